/*
 * Fetches a lesson's viewing configuration from the server and routes the user to live playback,
 * online replay or offline replay, or to a toast or dialog explaining why nothing can play.
 * watchVideo is the entry point: it sends the GET request, parses the JSON into
 * CourseCardingVideo, checks the server timestamp, posts a close message on EventBus and then
 * hands the data bean to watch. watch branches on live status, then on the third-party type (2 or
 * 3), then on replay type and network kind, and calls LiveSDKWithUI or PBRoomUI. For offline
 * replay it looks up a finished Aria download and, if the package is not ready yet, unzips it in a
 * background task before playing.
 */
package com.brisario.teacher.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.CardingDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.AbsEntity;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.lanberio.util.LanbeRioClient;
import com.lanberio.util.FileUtil;
import com.lanberio.util.Unzip;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.DuoBeiMessage;
import com.brisario.teacher.Myview.UnzipProgressDialog;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseCardingVideo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.storage.CacheDirs;

/**
 * Used as one lazily created instance through getInstance, and keeps no per-call state, so each
 * watchVideo call works only from its arguments and the server response.
 */
public class ViewingCourses {
    //单例初始化
    private static ViewingCourses viewingCourses;

    /**
     * Scans every Aria download task for one whose state is 1 and whose stored extra string
     * contains the JSON fragment refId":<refId>, and returns the first match or null. For refId 42
     * the searched text is refId":42, so a task saved with ..."refId":42... is found; tasks with a
     * null or empty extra string are skipped.
     */
    private AbsEntity getDownloadCourse(Context context, long refId) {
        String refIdStr = "refId" + "\":" + refId;
        for (AbsEntity absDownloadEntity : Aria.download(context).getTotleTaskList()) {
            // 状态 1 为下载完成
            if (null != absDownloadEntity.getStr() && !absDownloadEntity.getStr().equals("") &&
                    absDownloadEntity.getState() == 1 && absDownloadEntity.getStr().contains(refIdStr)) {
                return absDownloadEntity;
            }
        }
        return null;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ViewingCourses getInstance() {
        if (viewingCourses == null) {
            viewingCourses = new ViewingCourses();
        }
        return viewingCourses;
    }

    /**
     * Decides how to play from the data bean. Only liveStatus 0, 1 and 2 have branches; any other
     * value shows the no-video toast.
     */
    @SuppressLint("StaticFieldLeak")
    private void watch(CourseCardingVideo.DataBean dataBean, Activity mActivity) {
        //直播状态(0未开始、1直播中、2已结束)
        int liveStatus = dataBean.getLiveStatus();
        //是否有回看
        boolean hasVod = dataBean.isHasVod();
        //观看地址
        String studentUrl = dataBean.getStudentUrl();
        //直播名称
        String liveName = dataBean.getName();
        //课程计划ID
        long courseScheduleId = dataBean.getCourseScheduleId();
        //课程id
        long courseId = dataBean.getCourseId();
        //第三方直播类型
        int thirdLiveType = dataBean.getThirdLiveType();
        long recommendGoodsId = dataBean.getRecommendGoodsId();
        //是否开启打赏功能
        boolean listenGift = dataBean.isListenGift();
        // h5url and recommendFlag are passed on only for type-2 live playback, not for type 3 or
        // for replays.
        String h5url = dataBean.getH5url();
        //是否开启推荐购买功能
        boolean recommendFlag = dataBean.isRecommendFlag();
        // Network state is read once, up front. A null manager and a null active network both
        // count as offline. Only the live and replay branches check it, so status 0 shows its
        // toast even with no connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        if (liveStatus == 0) {
            //课程还没开始
            Toast.makeText(mActivity, "课程未开始", Toast.LENGTH_SHORT).show();
        } else if (liveStatus == 1) {
            //直播中
            if (activeNetworkInfo == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                // 2-多贝云直播，3-百家云直播
                if (2 == thirdLiveType) {
                    // 移动数据网络时先确认
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // On mobile data the user must confirm first. The null check on the URL
                        // runs inside the positive handler, so a missing address is reported only
                        // after the user confirms.
                        DlsDialogutil.showDialogBuilder(mActivity, "您当前处于移动数据网络，是否继续观看？")
                                .onPositive((dialog, which) -> {
                                    if (studentUrl != null) {
                                        LiveSDKWithUI.enterDuoBYLiving(mActivity, dataBean.getRaiseHands(), courseScheduleId, courseId, recommendGoodsId, listenGift, studentUrl, liveName, h5url, recommendFlag);
                                    } else {
                                        Toast.makeText(mActivity, "直播地址为空", Toast.LENGTH_SHORT).show();
                                    }
                                    dialog.dismiss();
                                }).onNegative((dialog, which) -> dialog.dismiss()).show();
                    } else {
                        if (studentUrl != null) {
                            LiveSDKWithUI.enterDuoBYLiving(mActivity, dataBean.getRaiseHands(), courseScheduleId, courseId, recommendGoodsId, listenGift, studentUrl, liveName, h5url, recommendFlag);
                        } else {
                            Toast.makeText(mActivity, "直播地址为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    // Only type 3 is handled here; any other type during a live lesson does
                    // nothing and shows no message.
                    if (thirdLiveType == 3) {
                        String key = dataBean.getKey();
                        int raiseHands = dataBean.getRaiseHands();
                        String roomId = dataBean.getRoomId();
                        // roomId arrives as text and must be a decimal number; Long.parseLong
                        // throws NumberFormatException for null or non-numeric text, and this
                        // method does not catch it.
                        long room = Long.parseLong(roomId);
                        // The room identifies the viewer through this model: the uid becomes the
                        // user number, and the user always joins as a student in group 0.
                        LPUserModel model = new LPUserModel();
                        model.name = dataBean.getUserName();
                        model.avatar = dataBean.getUserAvatar();
                        model.type = LPConstants.LPUserType.Student;
                        model.groupId = 0;
                        model.number = dataBean.getUid();
                        // Errors from entering the room come back through the callback and are
                        // shown as a toast.
                        LiveSDKWithUI.enterRoom(mActivity, raiseHands, room, key, courseId, courseScheduleId, recommendGoodsId, listenGift, liveName, model, errmsg -> Toast.makeText(mActivity, errmsg, Toast.LENGTH_SHORT).show());

                    }
                }
            }
        } else if (liveStatus == 2) {
            if (hasVod) {
                //回看状态
                if (activeNetworkInfo == null) {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    // 2-多贝云回看，3-百家云回看
                    if (2 == thirdLiveType) {
                        // 1-下载后离线观看 2-在线观看
                        if (1 == dataBean.getVodType()) {
                            // Offline replay needs a finished download for this refId; without
                            // one, the user is told to download the lesson first.
                            AbsEntity downloadCourse = getDownloadCourse(mActivity, dataBean.getRefId());
                            String roomId = dataBean.getRoomId();
                            if (downloadCourse != null && !TextUtils.isEmpty(downloadCourse.getStr())) {
                                // The download's URL (CourseDowloadActivity) is the key of the
                                // cached zip. The _v check picks the unzip folder.
                                String filePath = ApiUrls.duobeiPackageUrl(dataBean.getRoomId());
                                // If both LanbeRioClient checks pass for roomId, playback starts
                                // at once; otherwise the package is unpacked first.
                                if (LanbeRioClient.isResourceExist(roomId) && LanbeRioClient.isUnzipSuccess(roomId)) {
                                    LiveSDKWithUI.enterDuoBYOffPlayBack(mActivity, liveName, courseScheduleId, courseId, roomId);
                                } else {
                                    // The progress dialog stays up until onPostExecute, while the
                                    // toast after execute() appears at once, during unpacking.
                                    UnzipProgressDialog myProgressBar = new UnzipProgressDialog(mActivity, R.style.LoadingProgressDialog);
                                    myProgressBar.show();
                                    new AsyncTask<Void, Void, Boolean>() {
                                        @Override
                                        public Boolean doInBackground(Void... voids) {
                                            try {
                                                //解压下载的课程包
                                                if (!filePath.contains("_v")){
                                                    Unzip.unzip(new File(CacheDirs.getDownloadPath(filePath)),
                                                            new File(LanbeRioClient.savePath + File.separator
                                                                    + LanbeRioClient.NORMAL_DIR));
                                                }else {
                                                    Unzip.unzip(new File(CacheDirs.getDownloadPath(filePath)),
                                                            new File(LanbeRioClient.savePath + File.separator
                                                                    + LanbeRioClient.VIDEO_DIR));
                                                }

                                                //创建解压完成标记
                                                boolean flag = LanbeRioClient.createTxtFlag(roomId);
                                                //删除解压前课程包
                                                FileUtil.deleteFile(CacheDirs.getDownloadPath(filePath));
                                                // Returns the result of writing the flag; the delete
                                                // call runs before this return whatever that result
                                                // was.
                                                return flag;
                                            } catch (IOException e) {
                                                // An IOException while unpacking skips the flag and
                                                // delete steps and reports failure, which leads to
                                                // the redownload toast.
                                                return false;
                                            }

                                        }

                                        @Override
                                        public void onPostExecute(Boolean isSuccess) {
                                            // The dialog is dismissed only while the activity is
                                            // still alive, so no dismiss runs on a finishing or
                                            // destroyed window. Playback or the failure toast
                                            // follows in either case.
                                            if (myProgressBar != null && myProgressBar.isShowing() && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                                                myProgressBar.dismiss();
                                            }
                                            if (isSuccess) {
                                                LiveSDKWithUI.enterDuoBYOffPlayBack(mActivity, liveName, courseScheduleId, courseId, roomId);
                                            } else {
                                                showToast("视频损坏,请重新下载", mActivity);
                                            }
                                        }
                                    }.execute();
                                    showToast("正在解压视频,请稍后再试", mActivity);

                                }
                            } else {
                                showToast("该课程需要下载后观看", mActivity);
                            }
                        } else if (2 == dataBean.getVodType()) {
                            // Online replay on mobile data asks for confirmation first, as live
                            // playback does; vodType values other than 1 and 2 do nothing.
                            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                //类型为移动数据网络
                                DlsDialogutil.showDialogBuilder(mActivity, "您当前处于移动数据网络，是否继续观看？").onPositive((dialog, which) -> {
                                    LiveSDKWithUI.enterDuoBYVod(mActivity, studentUrl, liveName, courseScheduleId, courseId);
                                    dialog.dismiss();
                                }).onNegative((dialog, which) -> dialog.dismiss()).show();
                            } else {
                                LiveSDKWithUI.enterDuoBYVod(mActivity, studentUrl, liveName, courseScheduleId, courseId);
                            }
                        }
                    } else {
                        if (thirdLiveType == 3) {
                            // Type-3 replays play only the first entry of vods; a null or empty
                            // list does nothing.
                            List<CourseCardingVideo.DataBean.VodsBean> vods = dataBean.getVods();
                            if (vods != null && !vods.isEmpty()) {
                                CourseCardingVideo.DataBean.VodsBean vodsBean = vods.get(0);
                                int vodType = vodsBean.getVodType();
                                String roomId = vodsBean.getRoomId() + "";
                                String vodId = vodsBean.getVodId();
                                List popTime = dataBean.getPopTime();
                                String token = vodsBean.getToken();
                                // The viewer nickname comes from the app's stored preferences and
                                // defaults to an empty string.
                                String nickname = SharedPreferences.getInstance().getString("nickname", "");
                                VideoPlayerConfig playConfig = new VideoPlayerConfig(nickname, dataBean.getUid());
                                // vodType 1 opens the full replay room with popTime, gift and
                                // recommendation options, vodType 2 plays the video directly, and
                                // other values do nothing.
                                if (vodType == 1) {
                                    PBRoomUI.enterPBRoom(mActivity, roomId, token, false, courseId, courseScheduleId, recommendGoodsId, popTime, listenGift, vodId, liveName, dataBean.getTecherThumbnail(), "0", -1, playConfig, errmsg -> Toast.makeText(mActivity, errmsg, Toast.LENGTH_SHORT).show());
                                } else if (vodType == 2) {
                                    PBRoomUI.startPlayVideo(mActivity, roomId, courseId, courseScheduleId, vodId, token, liveName, playConfig);
                                }
                            }
                        }
                    }
                }
            } else {
                //弹出回看未开通的提醒
                CardingDialog cardingDialog = new CardingDialog(mActivity);
                // With no replay available, confirming only closes the dialog and reports the
                // click to the analytics tracker; the user is not sent anywhere.
                cardingDialog.setConfirmClickListener(v -> {
                    cardingDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                cardingDialog.show();
            }
        } else {
            //暂无视频
            Toast.makeText(mActivity, "暂无视频", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null or empty messages are dropped, so a server response with no msg shows nothing.
     */
    public void showToast(String str, Activity mActivity) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server for the lesson's viewing configuration and, on success, goes on into watch.
     * The request is tagged with the activity so OkGo can cancel it by that tag.
     */
    public void watchVideo(Activity mActivity, long courseScheduleId, long courseId) {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", courseScheduleId);
        params.put("courseId", courseId);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.listeningCourseConfigUrl(), params).tag(mActivity);
        stringGetRequest.execute(new JsonCallback(mActivity) {
            @Override
            public void onSuccess(Response<String> objectHttpResponse) {
                LogUtils.i("课时观看--", objectHttpResponse.body());
                CourseCardingVideo beans = new Gson().fromJson(objectHttpResponse.body(), CourseCardingVideo.class);
                // Only code 200 with non-null data goes on; code 200 with null data does nothing,
                // and any other code shows the server's msg.
                if (beans.getCode() == 200) {
                    if (beans.getData() != null) {
                        long timestamp = beans.getTimestamp();
                        // isMinfor5 judges the server timestamp; when it returns false the user
                        // can open the date settings or continue anyway.
                        boolean minfor5 = TimeUtil.isMinfor5(timestamp);
                        if (minfor5) {
                            CourseCardingVideo.DataBean dataBean = beans.getData();
                            // The direct path and the continue-anyway path both post the close
                            // message and then call watch with the same bean.
                            EventBus.getDefault().post(new DuoBeiMessage("close"));
                            watch(dataBean, mActivity);
                        } else {
                            DlsDialogutil.showDialogBuilder(mActivity, "系统时间不正确，请前往设置", "设置", "继续观看").onPositive((dialog, which1) -> {
                                dialog.dismiss();
                                // Choosing settings only opens the system date screen; watch is
                                // not called, so the user has to start again.
                                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                                mActivity.startActivity(intent);
                            }).onNegative((dialog, which) -> {
                                dialog.dismiss();
                                CourseCardingVideo.DataBean dataBean = beans.getData();
                                EventBus.getDefault().post(new DuoBeiMessage("close"));
                                watch(dataBean, mActivity);
                            }).show();
                        }
                    }
                } else {
                    showToast(beans.getMsg(), mActivity);
                }
            }
        });
    }
}
