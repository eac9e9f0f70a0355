/*
 * Shows one purchased course: it fetches the course detail, splits its lessons into live and
 * replay lists, and fills tabbed lists for live lessons, replays, a complete schedule and course
 * services, plus a listening-reward bar, a red-flower ranking and links to chat groups, downloads,
 * class and protocol screens. Loading runs as a chain of callbacks: onCreate calls
 * loadCourseDetail, whose success calls loadVipStatus, which either binds at once or first calls
 * loadCompleteSchedule. Only bindCourseData sets the loaded flag that lets onResume and EventBus
 * messages refresh. The four schedule and service adapters draw from activity fields, so refreshes
 * reassign those fields and notify the adapters, while shared preferences carry the last opened
 * lesson or homework, saved scroll positions and one-time tip flags between visits.
 */
package com.brisario.teacher.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.util.CommonUtil;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.AgreementCheckActivity;
import com.brisario.teacher.Activity.BaseActivity;
import com.brisario.teacher.Activity.ClassItemsActivity;
import com.brisario.teacher.Activity.ClassItemsSubActivity;
import com.brisario.teacher.Activity.ClassMembersActivity;
import com.brisario.teacher.Activity.ClassResultActivity;
import com.brisario.teacher.Activity.ClassResultSubActivity;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.CourseDowloadActivity;
import com.brisario.teacher.Activity.DataDownloadActivity;
import com.brisario.teacher.Activity.EvaluateActivity;
import com.brisario.teacher.Activity.HomeworkActivity;
import com.brisario.teacher.Activity.JoinWeChatActivity;
import com.brisario.teacher.Activity.MyCourseCategoryListActivity;
import com.brisario.teacher.Activity.MyclassActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.ScholarshipActivity;
import com.brisario.teacher.Activity.SubCourseActivity;
import com.brisario.teacher.Activity.UserFlowersActivity;
import com.brisario.teacher.Activity.ViewProtocolActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.Myview.GlideRoundedCornersTransform;
import com.brisario.teacher.Myview.MyCourseExpandableListView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FlowerCheckBean;
import com.brisario.teacher.modle.ListenRewardBean;
import com.brisario.teacher.modle.MyClassServicesBean;
import com.brisario.teacher.modle.MyCourseExpandBean;
import com.brisario.teacher.modle.MyCourseRed;
import com.brisario.teacher.modle.NewAttachmentBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.NewMyCourseBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.ReceiveGiftBean;
import com.brisario.teacher.modle.RedFlowerRankBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserCourseIsVipBean;
import com.brisario.teacher.utils.DefaultRationale;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.FileUtils;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.PermissionSetting;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.brisario.teacher.utils.ViewingCourses;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.callback.StringCallback;

import app.dialog.CourseCodeDialog;
import app.dialog.CouponMyCourseDialog;
import app.dialog.HoneyTipDialog;
import app.dialog.PermissionDialog;

import com.lzy.okgo.model.Response;

import app.storage.CacheDirs;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.ThreadMode;

import com.yanzhenjie.permission.Rationale;

public class MyCourseForGuideActivity extends BaseActivity {
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.lv_mycourse)
    public ListView lvMycourseLiving;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.lv_mycourse_vod)
    public ListView lvMycourseVod;
    @BindView(R.id.iv_red)
    public ImageView ivRed;
    @BindView(R.id.lv_mycourse_service)
    public ListView lvMycourseService;
    @BindView(R.id.tv_qq)
    public TextView tvQq;
    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.tv_dowload)
    public TextView tvDowload;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.rl_living)
    public RelativeLayout rlLiving;
    @BindView(R.id.rl_vod)
    public RelativeLayout rlVod;
    @BindView(R.id.rl_service)
    public RelativeLayout rlService;
    @BindView(R.id.tv_student_report)
    public TextView tvStudentReport;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.rb_living)
    public RadioButton rbLiving;
    @BindView(R.id.rb_vod)
    public RadioButton rbVod;
    @BindView(R.id.rb_service)
    public RadioButton rbService;
    @BindView(R.id.rb_complete)
    public RadioButton rbComplete;
    @BindView(R.id.rl_complete)
    public RelativeLayout rlComplete;
    @BindView(R.id.ll_honghua)
    public LinearLayout llHonghua;
    @BindView(R.id.ll_my)
    public LinearLayout llMy;
    @BindView(R.id.ll_rank)
    public LinearLayout llRank;
    @BindView(R.id.tv_my)
    public TextView tvMy;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.tv_totalnum)
    public TextView tvTotalnum;
    @BindView(R.id.progressBar)
    public ZzHorizontalProgressBar progressBar;
    @BindView(R.id.iv_mid)
    public ImageView ivMid;
    @BindView(R.id.iv_end)
    public ImageView ivEnd;
    @BindView(R.id.tv_getnum)
    public TextView tvGetnum;
    @BindView(R.id.iv_mid_get)
    public ImageView ivMidGet;
    @BindView(R.id.iv_end_get)
    public ImageView ivEndGet;
    @BindView(R.id.rl_getgift)
    public RelativeLayout rlGetgift;
    @BindView(R.id.rl_getgiftImag)
    public RelativeLayout rlGetgiftImag;
    @BindView(R.id.iv_giftImage)
    public ImageView ivGiftImage;
    @BindView(R.id.rl_root)
    public LinearLayout rlRoot;
    @BindView(R.id.iv_go_scholarship)
    public ImageView ivGoScholarship;
    @BindView(R.id.iv_service_red)
    public ImageView ivServiceRed;
    @BindView(R.id.lv_mycourse_expand)
    public ListView lvMycourseExpand;

    /**
     * Caches the four views of one service row so ServicesAdapter.getView looks them up once per
     * inflated row and reuses them through the row's tag when the list recycles it.
     */
    public static class ServiceViewHolder2 {
        public RelativeLayout itemLayout;
        public ImageView titleImage;
        public ImageView redDot;
        public TextView nameText;
    }


    /**
     * Read from the "courseId" intent extra in onCreate, defaulting to 0 when absent. It is sent
     * with every request, forwarded to each screen opened from here, and prefixes the preference
     * keys that remember scroll positions, so positions are kept per course.
     */
    private long courseId;
    /**
     * Latest course detail, replaced on every successful load or refresh. bindCourseData, all
     * adapters and the click handlers read it without a null check, so none of them may run before
     * the first successful loadCourseDetail.
     */
    private NewMyCourseBean.DataBean courseData;
    /**
     * Entries for the service tab, rebuilt by buildServiceList from the detail's show and red
     * flags, and by loadRedDot from the red-dot response.
     */
    private ArrayList<MyClassServicesBean> serviceList;
    /**
     * Created the first time a service row asks for storage permission and then reused by the
     * download and attachment permission requests.
     */
    private Rationale permissionRationale;
    private PermissionSetting permissionSetting;
    /**
     * Set only at the end of bindCourseData. refreshCourseDetail does nothing while it is false,
     * so the onResume that directly follows onCreate does not send a second detail request while
     * the first is still in flight.
     */
    private boolean loaded;
    /**
     * Lessons whose liveStatus is anything other than 2. LivingAdapter reads this field on every
     * call, so assigning a new list and notifying the adapter is enough to show new rows.
     */
    private ArrayList<NewMyCourseBean.DataBean.ScheduleListBean> livingList;
    /**
     * Lessons with liveStatus 2, in server order or reversed when the detail asks for descending
     * playback. VodAdapter and the homework double-tap index both read this field.
     */
    private ArrayList<NewMyCourseBean.DataBean.ScheduleListBean> vodList;
    private LivingAdapter livingAdapter;
    private VodAdapter vodAdapter;
    /**
     * Last red-dot response; kept here but read only inside the loadRedDot callback that sets it.
     */
    private MyCourseRed.DataBean redData;
    /**
     * Groups of the complete schedule when groupMode is 1. ScheduleGroupAdapter reads this field
     * directly, so a refresh that reassigns it is picked up on the next notify.
     */
    private ArrayList<MyCourseExpandBean.DataBean.ScheduleGroupBean> scheduleGroups;
    /**
     * Flat complete schedule used when groupMode is 0, numbered 1..n before display;
     * NotScheduleAdapter reads this field directly.
     */
    private List<MyCourseExpandBean.DataBean.NotScheduleGroupBean> notScheduleGroups;
    /**
     * Set from the VIP check before bindCourseData runs. When true, the chat-group and download
     * buttons only show a toast instead of acting.
     */
    private boolean isTrial;
    /**
     * Full lesson list from the last detail response, before the split into live and replay lists.
     */
    private List<NewMyCourseBean.DataBean.ScheduleListBean> scheduleList;
    private int groupMode;// 0不分组,1分组
    /**
     * Last complete-schedule response; bindCourseData reads its group lists when getIsComplete is
     * 1.
     */
    private MyCourseExpandBean.DataBean expandData;
    private ScheduleGroupAdapter scheduleAdapter;
    private NotScheduleAdapter notScheduleAdapter;
    /**
     * Positions in vodList of lessons with homework status 2, filled once in bindCourseData and
     * used by the double tap on the replay tab.
     */
    private List<Integer> homeworkPositions;
    /**
     * Time of the tap before lastClickTime; the replay tab's click listener compares the two to
     * detect a double tap.
     */
    public long previousClickTime = 0L;
    public long lastClickTime = 0L;

    /**
     * First load of the screen. On success it stores the detail, numbers and splits the lessons,
     * builds the service list, then hands off to loadVipStatus, which decides when bindCourseData
     * runs.
     */
    private void loadCourseDetail() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.userCourseDetailUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("我的课程详情--", response.body());
                        // The body is parsed once as SimpleBean only to read the result code; the
                        // full NewMyCourseBean parse runs only for code 200, and any other code
                        // shows the server's message as a toast.
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            NewMyCourseBean entity = new Gson().fromJson(response.body(), NewMyCourseBean.class);
                            if (entity.getData() != null) {
                                courseData = entity.getData();
                                // When data is null or the lesson list is empty nothing further
                                // happens: bindCourseData is never reached, the screen stays
                                // unfilled and loaded stays false, so later refreshes are skipped
                                // too.
                                if (courseData.getScheduleList() != null && courseData.getScheduleList().size() > 0) {
                                    scheduleList = courseData.getScheduleList();
                                    // Numbers lessons 1..n in server order as strings before the
                                    // split, so a replay keeps the number it had in the full list;
                                    // with three lessons they become "1", "2" and "3".
                                    for (int i = 0; i < scheduleList.size(); i++) {
                                        int index = i + 1;
                                        scheduleList.get(i).setPositionNum(index + "");
                                    }
                                    //  1. 构建固定服务列表
                                    buildServiceList();
                                    livingList = new ArrayList<>();
                                    vodList = new ArrayList<>();
                                    // Only replay entries get the course name, id, image and the
                                    // total lesson count copied in; live entries keep exactly what
                                    // the server sent.
                                    for (NewMyCourseBean.DataBean.ScheduleListBean bean : scheduleList) {
                                        if (bean.getLiveStatus() == 2) {  ///回放(点播）
                                            bean.setCourseName(courseData.getName());
                                            bean.setCourseId(courseId);
                                            bean.setCourseImage(courseData.getCourseImage());
                                            bean.setAllNum(scheduleList.size());
                                            vodList.add(bean);
                                        } else {   //直播
                                            livingList.add(bean);
                                        }
                                    }
                                    if (courseData.isPlaybackSortDesc()) {  //回放倒序排列
                                        // Returns 1 when o1's number is smaller, so larger numbers
                                        // sort first: replays numbered "1", "2", "3" end up as 3,
                                        // 2, 1. The strings set above are parsed as floats for the
                                        // comparison.
                                        Collections.sort(vodList, (o1, o2) -> {
                                            if ((Float.parseFloat(o1.getPositionNum()) < (Float.parseFloat(o2.getPositionNum()))))
                                                return 1;
                                            return -1;
                                        });
                                    }

                                    // 2.查询vip
                                    loadVipStatus();

                                    // A listen gift of 1 loads the reward bar; any other value
                                    // hides the reward row.
                                    if (courseData.getListenGift() == 1) {
                                        loadListenReward();
                                    } else {
                                        rlGetgift.setVisibility(View.GONE);
                                    }

                                    // Any non-null tip text from the server is shown as a toast on
                                    // every load and refresh.
                                    if (courseData.getListenGiftTips() != null) {
                                        showToast(courseData.getListenGiftTips());
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 重新加载课程详情并刷新列表
    private void refreshCourseDetail() {
        // Repeats the parse, numbering and split of loadCourseDetail but calls neither
        // loadVipStatus nor bindCourseData. It reassigns the list fields and asks the adapters
        // that already exist to redraw, so tab visibility, listeners, homeworkPositions and
        // isTrial stay as they were first bound.
        if (loaded) {
            HttpParams params = new HttpParams();
            params.put("courseId", courseId);
            HttpRequests.get(ApiUrls.userCourseDetailUrl(), params)
                    .tag(this)
                    .execute(new JsonCallback(this) {
                        @Override
                        public void onSuccess(final Response<String> response) {
                            LogUtils.i("我的课程详情--", response.body());
                            SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                            if (simpleBean.getCode() == 200) {
                                NewMyCourseBean entity = new Gson().fromJson(response.body(), NewMyCourseBean.class);
                                if (entity.getData() != null) {
                                    courseData = entity.getData();
                                    if (courseData.getScheduleList() != null && courseData.getScheduleList().size() > 0) {
                                        scheduleList = courseData.getScheduleList();
                                        for (int i = 0; i < scheduleList.size(); i++) {
                                            int index = i + 1;
                                            scheduleList.get(i).setPositionNum(index + "");
                                        }
                                        buildServiceList();
                                        livingList = new ArrayList<>();
                                        vodList = new ArrayList<>();
                                        for (NewMyCourseBean.DataBean.ScheduleListBean bean : scheduleList) {
                                            if (bean.getLiveStatus() == 2) {
                                                bean.setCourseName(courseData.getName());
                                                bean.setCourseId(courseId);
                                                bean.setCourseImage(courseData.getCourseImage());
                                                bean.setAllNum(scheduleList.size());
                                                vodList.add(bean);
                                            } else {
                                                livingList.add(bean);
                                            }
                                        }
                                        if (courseData.isPlaybackSortDesc()) {
                                            Collections.sort(vodList, (o1, o2) -> {
                                                if ((Float.parseFloat(o1.getPositionNum()) < (Float.parseFloat(o2.getPositionNum()))))
                                                    return 1;
                                                return -1;
                                            });
                                        }

                                        if (courseData.getListenGift() == 1) {
                                            loadListenReward();
                                        } else {
                                            rlGetgift.setVisibility(View.GONE);
                                        }

                                        if (courseData.getListenGiftTips() != null) {
                                            showToast(courseData.getListenGiftTips());
                                        }

                                        // For a complete schedule the schedule data is fetched
                                        // again and groupMode is taken from the new response; only
                                        // the adapter matching that mode is notified, and only if
                                        // it was created during binding.
                                        if (courseData.getIsComplete() == 1) {
                                            HttpParams completeParams = new HttpParams();
                                            completeParams.put("courseId", courseId);
                                            HttpRequests.get(ApiUrls.completeScheduleUrl(), completeParams)
                                                    .tag(this)
                                                    .execute(new JsonCallback(MyCourseForGuideActivity.this) {
                                                        @Override
                                                        public void onSuccess(final Response<String> response) {
                                                            LogUtils.i("完整课表--", response.body());
                                                            if (new Gson().fromJson(response.body(), SimpleBean.class).getCode() == 200) {
                                                                MyCourseExpandBean expandBean = new Gson().fromJson(response.body(), MyCourseExpandBean.class);
                                                                if (expandBean.getData() != null) {
                                                                    expandData = expandBean.getData();
                                                                    groupMode = expandData.getScheduleGroupFlag();
                                                                    if (livingAdapter != null) {
                                                                        // Each redraw is posted 500 ms later through a new
                                                                        // Handler on the callback's thread, so the lists
                                                                        // repaint after the reassigned fields are in place.
                                                                        new Handler().postDelayed(() -> livingAdapter.notifyDataSetChanged(), 500);
                                                                    }
                                                                    if (groupMode == 1) {
                                                                        scheduleGroups = (ArrayList<MyCourseExpandBean.DataBean.ScheduleGroupBean>) expandData.getScheduleGroup();
                                                                        if (scheduleAdapter != null) {
                                                                            new Handler().postDelayed(() -> scheduleAdapter.notifyDataSetChanged(), 500);
                                                                        }
                                                                    } else {
                                                                        notScheduleGroups = expandData.getNotScheduleGroup();
                                                                        // Renumbers the flat schedule 1..n exactly as
                                                                        // bindCourseData does, since the fresh response
                                                                        // carries no display numbers.
                                                                        for (int i = 0; i < notScheduleGroups.size(); i++) {
                                                                            int index = i + 1;
                                                                            notScheduleGroups.get(i).setPositionNum(index + "");
                                                                        }
                                                                        if (notScheduleAdapter != null) {
                                                                            new Handler().postDelayed(() -> notScheduleAdapter.notifyDataSetChanged(), 500);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    });
                                        } else {
                                            // Without a complete schedule both the live and replay
                                            // adapters are notified; either may still be null if
                                            // binding never ran, hence the checks.
                                            if (livingAdapter != null) {
                                                new Handler().postDelayed(() -> livingAdapter.notifyDataSetChanged(), 500);
                                            }
                                            if (vodAdapter != null) {
                                                new Handler().postDelayed(() -> vodAdapter.notifyDataSetChanged(), 500);
                                            }
                                        }
                                    }
                                }
                            } else {
                                showToast(simpleBean.getMsg());
                            }
                        }
                    });
        }
    }

    //查询小红点
    private void loadRedDot() {
        // Called after returning from homework screens (request codes 1001 to 1003). Only the
        // checked tab is updated: the replay dot for the replay tab, or the service list and the
        // service tab dot for the service tab; with another tab checked the response only updates
        // redData.
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.userCourseRedDotUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("小红点--", response.body());
                        MyCourseRed entity = new Gson().fromJson(response.body(), MyCourseRed.class);
                        if (entity.getCode() == 200) {
                            if (entity.getData() != null) {
                                redData = entity.getData();
                                if (rbVod.isChecked()) {
                                    if (redData.isVodRedDot()) {
                                        ivRed.setVisibility(View.VISIBLE);
                                    } else {
                                        ivRed.setVisibility(View.GONE);
                                    }
                                } else if (rbService.isChecked()) {
                                    // Rebuilds the entries with the same show flags as
                                    // buildServiceList but takes the shipping and homework dots
                                    // from this response instead of from courseData, then gives
                                    // the list a fresh adapter.
                                    serviceList = new ArrayList<>();
                                    if (courseData.isNeedShippingShow()) {
                                        serviceList.add(new MyClassServicesBean("查看物流", redData.isShippingRedDot(), R.drawable.ic_wuliu2));
                                    }
                                    if (courseData.isNeedDatumShow()) {
                                        serviceList.add(new MyClassServicesBean("资料下载", false, R.drawable.ic_folder));
                                    }
                                    if (courseData.isNeedClassOverHomeworkShow()) {
                                        serviceList.add(new MyClassServicesBean("课后练习", redData.isHomeworkRedDot(), R.drawable.ic_task));
                                    }
                                    lvMycourseService.setAdapter(new ServicesAdapter(serviceList));
                                    if (redData.isServiceRedDot()) {
                                        ivServiceRed.setVisibility(View.VISIBLE);
                                    } else {
                                        ivServiceRed.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //查询红花排名
    private void loadRedFlowerRank() {
        // Fills the flower bar with acquired count, target and rank: 3 acquired of 10 at rank 5
        // reads "3", "/10" and "5". On a request error the bar is hidden, while bindCourseData
        // shows it only for protocol courses, so whichever runs last decides its visibility.
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.redFlowerRankingUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("我的课程详情红花排名--", response.body());
                        RedFlowerRankBean flowerRankBean = new Gson().fromJson(response.body(), RedFlowerRankBean.class);
                        if (flowerRankBean.getCode() == 200) {
                            if (flowerRankBean.getData() != null) {
                                final RedFlowerRankBean.DataBean bean = flowerRankBean.getData();
                                tvMy.setText(bean.getAcquiredRedFlowerNum() + "");
                                tvTotal.setText("/" + bean.getTargetRedFlowerNum());
                                tvRank.setText(bean.getRanking() + "");

                                // The listeners capture this response's bean, so each resume
                                // rebinds them with fresh counts; with 0 flowers the flower list
                                // screen is not opened and a toast appears instead.
                                llMy.setOnClickListener(v -> {
                                    if (bean.getAcquiredRedFlowerNum() == 0) {
                                        Toast.makeText(getApplicationContext(), "还没有获取红花", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(MyCourseForGuideActivity.this, UserFlowersActivity.class);
                                        intent.putExtra("courseId", courseId);
                                        intent.putExtra("myRedFlower", bean.getAcquiredRedFlowerNum() + "");
                                        startActivity(intent);
                                    }
                                });
                                llRank.setOnClickListener(v -> {
                                    Intent intent = new Intent(MyCourseForGuideActivity.this, ClassMembersActivity.class);
                                    intent.putExtra("courseId", courseId);
                                    startActivity(intent);
                                });
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), flowerRankBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        llHonghua.setVisibility(View.GONE);
                    }
                });
    }

    //查询是否获得红花
    private void checkRedFlower(long scheduleId, int type) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", scheduleId);
        params.put("type", type);
        HttpRequests.get(ApiUrls.redFlowerCheckUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("获得红花--", response.body());
                        FlowerCheckBean flowerCheckBean = new Gson().fromJson(response.body(), FlowerCheckBean.class);
                        if (flowerCheckBean.getCode() == 200 && flowerCheckBean.getData() != null) {
                            FlowerCheckBean.DataBean data = flowerCheckBean.getData();
                            if (data.getShow() == 1) {
                                if (data.getType() == 1) {
                                    showToast("完成课程红花x" + data.getRedFlowerNum());
                                } else if (data.getType() == 2) {
                                    showToast("完成作业红花x" + data.getRedFlowerNum());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Posts the course's goods id and the QQ number typed by the user as a JSON body. The response
     * is only logged, and showQqDialog opens the group without waiting for it.
     */
    private void sendQq(String keyn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", courseData.getGoodsId());
        map.put("userQq", keyn);
        String json = new Gson().toJson(map);
        PostRequest request = HttpRequests.postJson(ApiUrls.userQqUrl(), json);
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                LogUtils.i("发送qq--", response.body());
            }
        });
    }

    /**
     * Up to three entries in fixed order, shipping, materials and homework, each added only when
     * its show flag is set; the materials entry never carries a dot. The Chinese labels double as
     * the action keys compared in ServicesAdapter's click handler, so they must match exactly.
     */
    private void buildServiceList() {
        // 1. 创建服务列表
        serviceList = new ArrayList<>();
        if (courseData.isNeedShippingShow()) {
            serviceList.add(new MyClassServicesBean("查看物流", courseData.isNeedShippingRed(), R.drawable.ic_wuliu2));
        }
        if (courseData.isNeedDatumShow()) {
            serviceList.add(new MyClassServicesBean("资料下载", false, R.drawable.ic_folder));
        }
        if (courseData.isNeedClassOverHomeworkShow()) {
            serviceList.add(new MyClassServicesBean("课后练习", courseData.isNeedClassOverHomeworkRed(), R.drawable.ic_task));
        }
    }

    /**
     * Shows a received coupon with its formatted price, name and validity range. The confirm
     * button closes the dialog and routes by actionType: 1 resolves a goods id through
     * openCouponCourse, 2 opens the course group list by goodsGroupId, and any other value only
     * shows a toast.
     */
    private void showGiftDialog(ReceiveGiftBean.DataBean.GiftBean gift) {
        CouponMyCourseDialog dialog = new CouponMyCourseDialog(this);
        String price = NumCalutil.formatPrice(gift.getValue() + "");
        String time = TimeUtil.getInstance().getDateToStringFordot5(gift.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(gift.getEndTime());
        dialog.setCouponInfo(price, gift.getName(), time);
        dialog.setPrompt(gift.getDescription());
        dialog.setOkListener(v -> {
            dialog.dismiss();
            if (gift.getActionType() == 1) {
                openCouponCourse(gift.getActionId());
            } else if (gift.getActionType() == 2) {
                Intent intent = new Intent(MyCourseForGuideActivity.this, SubCourseActivity.class);
                intent.putExtra("goodsGroupId", gift.getActionId());
                startActivity(intent);
            } else {
                Toast.makeText(MyCourseForGuideActivity.this, "暂不支持跳转，可前往课程列表查看", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Shows the honey reward count as "x" plus the gift value, so a value of 20 reads "x20"; the
     * only button closes the dialog.
     */
    private void showHoneyDialog(ReceiveGiftBean.DataBean.GiftBean gift) {
        HoneyTipDialog dialog = new HoneyTipDialog(this);
        dialog.setButton("朕知道了", v -> dialog.dismiss());
        dialog.setHoneyCount("x" + gift.getValue());
        dialog.setTip("小提示：蜂蜜在购买课程时可以抵现");
        dialog.show();
    }

    //查询是否为体验课程
    private void loadVipStatus() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.userVipCourseCheckUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("是否vip--", response.body());
                        UserCourseIsVipBean vipBean = new Gson().fromJson(response.body(), UserCourseIsVipBean.class);
                        if (vipBean.getCode() == 200) {
                            if (vipBean.getData() != null) {
                                UserCourseIsVipBean.DataBean data = vipBean.getData();
                                isTrial = data.isFlag();
                                if (courseData.getIsComplete() == 1) {
                                    loadCompleteSchedule();
                                } else {
                                    bindCourseData();
                                }
                            }
                        } else {
                            showToast(vipBean.getMsg());
                        }
                    }
                });
    }

    //完整课表
    private void loadCompleteSchedule() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.completeScheduleUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("完整课表--", response.body());
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            MyCourseExpandBean expandBean = new Gson().fromJson(response.body(), MyCourseExpandBean.class);
                            if (expandBean.getData() != null) {
                                expandData = expandBean.getData();
                                groupMode = expandData.getScheduleGroupFlag();
                                bindCourseData();
                            }
                        } else {
                            showToast(simpleBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Looks up which goods a coupon applies to. online 1 opens the online detail screen, any other
     * value the offline one; both receive the resolved goods id under the "courseId" extra.
     */
    private void openCouponCourse(long goodsId) {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        HttpRequests.get(ApiUrls.goodsCouponActionUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("获取优惠卷列表==", response.body());
                        NewCouponCourseBean couponCourseBean = new Gson().fromJson(response.body(), NewCouponCourseBean.class);
                        if (couponCourseBean.getCode() == 200 && couponCourseBean.getData() != null) {
                            long targetGoodsId = couponCourseBean.getData().getGoodsId();
                            LogUtils.i("优惠卷跳转" + targetGoodsId);
                            if (couponCourseBean.getData().getOnline() == 1) {
                                Intent intent = new Intent(MyCourseForGuideActivity.this, CourseDetailsActivity.class);
                                intent.putExtra("courseId", targetGoodsId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MyCourseForGuideActivity.this, OffLineCourseDetailsActivity.class);
                                intent.putExtra("courseId", targetGoodsId);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(MyCourseForGuideActivity.this, couponCourseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //听课领礼包
    private void loadListenReward() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.courseListenRewardUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("听课领礼包=----", response.body());
                        ListenRewardBean rewardBean = new Gson().fromJson(response.body(), ListenRewardBean.class);
                        if (rewardBean.getCode() == 200 && rewardBean.getData() != null) {
                            final ListenRewardBean.DataBean data = rewardBean.getData();
                            long watchTime = data.getWatchTime();
                            if (data.getGiftType() == 1) {
                                rlGetgift.setVisibility(View.VISIBLE);
                                if (data.getGiftLine() != null) {
                                    List<ListenRewardBean.DataBean.GiftLineBean> giftLine = data.getGiftLine();
                                    // Needs at least two gift-line entries: index 0 is the midway
                                    // gift and index 1 the final gift, whose time also sets the
                                    // bar's maximum.
                                    if (giftLine.get(0) != null && giftLine.get(1) != null) {
                                        final ListenRewardBean.DataBean.GiftLineBean midGift = giftLine.get(0);
                                        final ListenRewardBean.DataBean.GiftLineBean endGift = giftLine.get(1);
                                        // watchTime is cast to int and then divided by 60000 to
                                        // give whole minutes, so 1,830,000 gives 30.
                                        int watchMinutes = (int) watchTime / 60000;
                                        progressBar.setMax(endGift.getTime());
                                        progressBar.setProgress(watchMinutes);
                                        // Once the midway gift is claimable or claimed the bar is
                                        // shown at least half full: with a 60-minute final gift,
                                        // midway status 1 and 20 minutes watched, progress is
                                        // raised from 20 to 30.
                                        if (midGift.getStatus() != 0 && watchMinutes <= endGift.getTime() / 2) {
                                            progressBar.setProgress(endGift.getTime() / 2);
                                        }
                                        tvHoneyNum.setText("听课" + midGift.getTime() + "分钟，即可领取小当当见面礼");
                                        tvGetnum.setText(midGift.getTime() + "分钟");
                                        // Midway status 0 shows the locked button, 1 the claim
                                        // button whose tap calls receiveListenReward with that
                                        // gift's refId, and any other value hides the button; the
                                        // gift icon switches to its obtained image only at status
                                        // 2.
                                        if (midGift.getStatus() == 0) {
                                            ivMidGet.setVisibility(View.VISIBLE);
                                            ivMidGet.setClickable(true);
                                            ivMidGet.setBackgroundResource(R.drawable.mycourse_unget);
                                        } else if (midGift.getStatus() == 1) {
                                            ivMidGet.setBackgroundResource(R.drawable.mycourse_get);
                                            ivMidGet.setVisibility(View.VISIBLE);
                                            ivMidGet.setClickable(true);
                                            ivMidGet.setOnClickListener(v -> receiveListenReward(midGift.getRefId()));
                                        } else {
                                            ivMidGet.setVisibility(View.INVISIBLE);
                                            ivMidGet.setClickable(false);
                                        }
                                        if (midGift.getStatus() != 2) {
                                            ivMid.setBackgroundResource(R.drawable.mycourse_obtain);
                                        } else {
                                            ivMid.setBackgroundResource(R.drawable.mycourse_obtain_get);
                                        }
                                        tvTotalnum.setText(endGift.getTime() + "分钟");
                                        // The final gift follows the same status rules as the
                                        // midway gift, except that status 0 leaves its button
                                        // visible but not clickable.
                                        if (endGift.getStatus() == 0) {
                                            ivEndGet.setVisibility(View.VISIBLE);
                                            ivEndGet.setClickable(false);
                                            ivEndGet.setBackgroundResource(R.drawable.mycourse_unget);
                                        } else if (endGift.getStatus() == 1) {
                                            ivEndGet.setBackgroundResource(R.drawable.mycourse_get);
                                            ivEndGet.setVisibility(View.VISIBLE);
                                            ivEndGet.setClickable(true);
                                            ivEndGet.setOnClickListener(v -> receiveListenReward(endGift.getRefId()));
                                        } else {
                                            ivEndGet.setVisibility(View.INVISIBLE);
                                            ivEndGet.setClickable(false);
                                        }
                                        if (endGift.getStatus() != 2) {
                                            ivEnd.setBackgroundResource(R.drawable.mycourse_obtain);
                                        } else {
                                            ivEnd.setBackgroundResource(R.drawable.mycourse_obtain_get);
                                        }
                                        // 有可领取的礼包时提示
                                        for (ListenRewardBean.DataBean.GiftLineBean lineBean : giftLine) {
                                            if (lineBean.getStatus() == 1) {
                                                showToast("恭喜获得小当当见面礼，请在页面上方领取");
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else if (data.getGiftType() == 2) {
                                String thumbImage = data.getThumbImage();
                                rlGetgiftImag.setVisibility(View.VISIBLE);
                                GlideApp.with(MyCourseForGuideActivity.this).load(thumbImage).centerCrop().into(ivGiftImage);
                                if (data.getHrefLink() != null) {
                                    rlGetgiftImag.setOnClickListener(v -> {
                                        Intent intent = new Intent(MyCourseForGuideActivity.this, AdWebViewActivity.class);
                                        intent.putExtra("url", data.getHrefLink());
                                        intent.putExtra("type", "1");
                                        startActivity(intent);
                                    });
                                }
                            } else if (data.getGiftType() == 3) {
                                String thumbImage = data.getThumbImage();
                                rlGetgiftImag.setVisibility(View.VISIBLE);
                                com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> options = new com.bumptech.glide.request.RequestOptions();
                                options.optionalTransform(new GlideRoundedCornersTransform(10.0F, GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT));
                                GlideApp.with(MyCourseForGuideActivity.this).load(thumbImage).centerCrop().apply(options).into(ivGiftImage);
                                iv_gift_quest.setVisibility(View.VISIBLE);
                                tv_gift_desc.setText(data.getBubble());
                                // The bubble opens automatically until the user closes it once;
                                // closing it stores CLOSE_GIFT_DESC as true in onViewClicked.
                                if (!SharedPreferences.getInstance().getBoolean("CLOSE_GIFT_DESC", false)) {
                                    layout_gift_desc.setVisibility(View.VISIBLE);
                                } else {
                                    layout_gift_desc.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    //领取听课奖励
    private void receiveListenReward(int refId) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("refId", refId);
        HttpRequests.get(ApiUrls.userReceiveGiftUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtils.i("领取听课奖励--", response.body());
                        ReceiveGiftBean giftBean = new Gson().fromJson(response.body(), ReceiveGiftBean.class);
                        if (giftBean.getCode() == 200) {
                            if (giftBean.getData() != null) {
                                ReceiveGiftBean.DataBean data = giftBean.getData();
                                if (data.getGift() != null) {
                                    ReceiveGiftBean.DataBean.GiftBean gift = data.getGift();
                                    loadListenReward();
                                    if (gift.getType() == 1) {
                                        showHoneyDialog(gift);
                                    } else if (gift.getType() == 2) {
                                        showGiftDialog(gift);
                                    }
                                }
                            }
                        } else {
                            showToast(giftBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs once per successful load chain and needs courseData, livingList and vodList set, plus
     * expandData and groupMode when getIsComplete is 1. It fills the header, creates the adapters,
     * registers the tab listeners, picks the starting tab and finally sets loaded.
     */
    private void bindCourseData() {
        rlRoot.setVisibility(View.VISIBLE);

        // A scholarship course shows its thumbnail as a button that opens the scholarship screen
        // through onViewClicked.
        if (courseData.getScholarShip() == 1) {
            ivGoScholarship.setVisibility(View.VISIBLE);
            GlideApp.with(getApplicationContext()).load(courseData.getScholarShipThumbnail()).centerCrop().into(ivGoScholarship);
        } else {
            ivGoScholarship.setVisibility(View.GONE);
        }
        if (courseData.isNeedServiceRed()) { //小红点
            ivServiceRed.setVisibility(View.VISIBLE);
        } else {
            ivServiceRed.setVisibility(View.GONE);
        }
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText(courseData.getName());

        if (!courseData.isNeedVodRed()) {   //回放小红点
            ivRed.setVisibility(View.GONE);
        } else {   //回放小红点
            ivRed.setVisibility(View.VISIBLE);
        }

        // When no lesson shows its time, the replay tab is labelled as a lesson list instead of a
        // replay list; only the label changes.
        if (courseData.isAllSchedulesNotShowTime()) {
            rbVod.setText("课时列表");
        } else {
            rbVod.setText("回放列表");
        }

        // The live adapter is always created, even with an empty list, because refreshCourseDetail
        // notifies it later; the replay adapter exists only for courses without a complete
        // schedule.
        livingAdapter = new LivingAdapter(livingList);
        lvMycourseLiving.setAdapter(livingAdapter);
        if (courseData.getIsComplete() == 0) { //不完整课表
            vodAdapter = new VodAdapter(vodList);
            lvMycourseVod.setAdapter(vodAdapter);
        } else {  //完整课表
            if (groupMode == 1) {
                lvMycourseExpand.setVisibility(View.GONE);
                myExpandablecourse.setVisibility(View.VISIBLE);
                // The cast relies on Gson building List fields as ArrayList, which is its default
                // for List-typed fields.
                scheduleGroups = (ArrayList<MyCourseExpandBean.DataBean.ScheduleGroupBean>) expandData.getScheduleGroup();
                scheduleAdapter = new ScheduleGroupAdapter(scheduleGroups);
                myExpandablecourse.setAdapter(scheduleAdapter);
                myExpandablecourse.setGroupIndicator(null);

                // Every group starts expanded, so all lessons are visible without tapping group
                // headers.
                for (int i = 0; i < scheduleAdapter.getGroupCount(); i++) {
                    myExpandablecourse.expandGroup(i);
                }

                // Restores the group and child saved when a lesson was last opened from this list;
                // 0 and 0 is skipped because the list already starts at the top.
                int gposition = SharedPreferences.getInstance().getInt(courseId + "expandGroup", 0);
                int cposition = SharedPreferences.getInstance().getInt(courseId + "expandGroupChild", 0);
                if (gposition != 0 || cposition != 0) {
                    myExpandablecourse.setSelectedGroupAndChild(gposition, cposition);
                }

            } else {
                lvMycourseExpand.setVisibility(View.VISIBLE);
                myExpandablecourse.setVisibility(View.GONE);
                notScheduleGroups = expandData.getNotScheduleGroup();
                for (int i = 0; i < notScheduleGroups.size(); i++) {
                    int index = i + 1;
                    notScheduleGroups.get(i).setPositionNum(index + "");
                }


                notScheduleAdapter = new NotScheduleAdapter(notScheduleGroups);
                lvMycourseExpand.setAdapter(notScheduleAdapter);
                // Restores the row saved by NotScheduleAdapter when a lesson was last opened;
                // position 0 is skipped for the same reason.
                int nposition = SharedPreferences.getInstance().getInt(courseId + "notScheduleGroup", 0);
                if (nposition != 0) {
                    lvMycourseExpand.setSelection(nposition);
                }
            }
        }


        // Tab listeners act only on check. Unchecking the other three buttons calls their
        // listeners with false, which do nothing, and rechecking this one does not fire again, so
        // the calls do not recurse. The live tab ignores a check while livingList is empty,
        // leaving the previous list visible.
        rbLiving.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!livingList.isEmpty()) {
                    lvMycourseLiving.setVisibility(View.VISIBLE);
                    lvMycourseVod.setVisibility(View.GONE);
                    lvMycourseService.setVisibility(View.GONE);
                    rlExpand.setVisibility(View.GONE);
                    rbVod.setChecked(false);
                    rbLiving.setChecked(true);
                    rbService.setChecked(false);
                    rbComplete.setChecked(false);
                }
            }
        });

        // Same as the live tab but for replays; it ignores a check while vodList is empty.
        rbVod.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!vodList.isEmpty()) {
                    lvMycourseLiving.setVisibility(View.GONE);
                    lvMycourseVod.setVisibility(View.VISIBLE);
                    lvMycourseService.setVisibility(View.GONE);
                    rlExpand.setVisibility(View.GONE);
                    rbVod.setChecked(true);
                    rbLiving.setChecked(false);
                    rbService.setChecked(false);
                    rbComplete.setChecked(false);
                }
            }
        });
        // The service tab switches even with no entries, since serviceList may be empty but is
        // never null after loadCourseDetail.
        rbService.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                lvMycourseLiving.setVisibility(View.GONE);
                lvMycourseVod.setVisibility(View.GONE);
                lvMycourseService.setVisibility(View.VISIBLE);
                rlExpand.setVisibility(View.GONE);
                // A new ServicesAdapter is built from serviceList on every check.
                lvMycourseService.setAdapter(new ServicesAdapter(serviceList));
                rbVod.setChecked(false);
                rbLiving.setChecked(false);
                rbService.setChecked(true);
                rbComplete.setChecked(false);
            }
        });

        // The complete-schedule tab shows the container holding both the grouped and flat views;
        // bindCourseData has already made only one of them visible.
        rbComplete.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                lvMycourseLiving.setVisibility(View.GONE);
                lvMycourseVod.setVisibility(View.GONE);
                lvMycourseService.setVisibility(View.GONE);
                rlExpand.setVisibility(View.VISIBLE);
                rbVod.setChecked(false);
                rbLiving.setChecked(false);
                rbService.setChecked(false);
                rbComplete.setChecked(true);
            }
        });

        //查询作业位置
        homeworkPositions = new ArrayList<>();
        // Positions are taken after any reverse sort, so they index the rows as drawn; status 2 is
        // the same value that shows a row's homework dot. They are computed here only, not on
        // refresh.
        for (int i = 0; i < vodList.size(); i++) {
            if (vodList.get(i).getHomeStatus() == 2) {
                homeworkPositions.add(i);
            }
        }


        // Fires on every tap, including when the tab is already checked. Taps at 1000 and 1500 ms
        // differ by 500, under 800, so the list scrolls to the first homework row and
        // lastClickTime resets to 0; a third tap at 1900 then compares with 0 and counts as a
        // single tap.
        rbVod.setOnClickListener(v -> {
            previousClickTime = lastClickTime;
            lastClickTime = System.currentTimeMillis();

            if (lastClickTime - previousClickTime < 800) {
                //两次点击间隔小于800ms则判定为双击
                LogUtils.i("------rbVod---" + "双击--");
                if (homeworkPositions != null && homeworkPositions.size() > 0) {
                    lvMycourseVod.smoothScrollToPosition(homeworkPositions.get(0));
                }
                lastClickTime = 0;
            } else {
                LogUtils.i("------rbVod---" + "单击--");
            }
        });

        // Picks the starting tab; this must follow the listener registration, because setChecked
        // is what makes the matching list visible. bindCourseData is only reached with at least
        // one lesson, so at least one of the two lists is non-empty.
        if (livingList.isEmpty() && !vodList.isEmpty()) {
            if (courseData.isHaveServicePro()) {
                rlService.setVisibility(View.VISIBLE);
            } else {
                rlService.setVisibility(View.INVISIBLE);
            }
            if (courseData.getIsComplete() == 1) {
                rbComplete.setChecked(true);
            } else {
                rbVod.setChecked(true);
            }
            rlLiving.setVisibility(View.GONE);
        } else if ((!livingList.isEmpty() && vodList.isEmpty())) {
            if (courseData.isHaveServicePro()) {
                rlService.setVisibility(View.VISIBLE);
            } else {
                rlService.setVisibility(View.INVISIBLE);
            }
            rbLiving.setChecked(true);
            rlVod.setVisibility(View.GONE);
        } else {
            if (courseData.isHaveServicePro()) {
                rlService.setVisibility(View.VISIBLE);
            } else {
                rlService.setVisibility(View.GONE);
            }
            rbLiving.setChecked(true);
            rlVod.setVisibility(View.GONE);
        }

        // Final tab visibility: the replay tab reappears here for a course with replays and no
        // complete schedule, even after a branch above hid it; with a complete schedule it stays
        // hidden and the complete tab shows.
        if (courseData.getIsComplete() == 0) {
            if (!vodList.isEmpty()) {
                rlVod.setVisibility(View.VISIBLE);
            }
            rlComplete.setVisibility(View.GONE);
        } else {
            rlVod.setVisibility(View.GONE);
            rlComplete.setVisibility(View.VISIBLE);
        }
        // Registered before the automatic click below so that performClick reaches onQqClick;
        // isTrial is already set because loadVipStatus ran first.
        tvQq.setOnClickListener(this::onQqClick);

        // The course can ask for the join flow to open by itself on every bind, which goes through
        // the same trial and service-type checks as a manual tap.
        if (courseData.isAlertWechat()) {
            tvQq.performClick();
        }


        // A value of -1 leaves the class and report buttons as the layout set them; 1 shows the
        // class button and, when getIsShow is 1, the report button; anything else hides both.
        if (courseData.getDividingClass() != -1) {
            if (courseData.getDividingClass() == 1) {
                tvClass.setVisibility(View.VISIBLE);
                if (courseData.getIsShow() == 1) {
                    tvStudentReport.setVisibility(View.VISIBLE);
                } else {
                    tvStudentReport.setVisibility(View.GONE);
                }
            } else {
                tvClass.setVisibility(View.GONE);
                tvStudentReport.setVisibility(View.GONE);
            }
        }
        // setOnClickListener replaces the listener ButterKnife bound for tv_class, so after
        // binding taps go through onClassClick rather than the tv_class case in onViewClicked.
        tvClass.setOnClickListener(this::onClassClick);
        tvDowload.setOnClickListener(this::onDownloadClick);
        // Protocol courses show both the protocol link and the flower bar; loadRedFlowerRank may
        // hide the bar again on a request error.
        if (courseData.getIsProtocolCourse() == 1) {
            tvProtocol.setVisibility(View.VISIBLE);
            llHonghua.setVisibility(View.VISIBLE);
        } else {
            tvProtocol.setVisibility(View.GONE);
            llHonghua.setVisibility(View.GONE);
        }
        // The guide image over the protocol check stays until the user taps that check once, which
        // stores first_agreement_check_guide as false.
        if (courseData.isAgtReview()) {
            layout_protocol.setVisibility(View.VISIBLE);
            Boolean aBoolean = SharedPreferences.getInstance().getBoolean("first_agreement_check_guide", true);
            if (aBoolean) {
                iv_open_guide.setVisibility(View.VISIBLE);
            } else {
                iv_open_guide.setVisibility(View.GONE);
            }
        } else {
            layout_protocol.setVisibility(View.GONE);
            iv_open_guide.setVisibility(View.GONE);
        }

        // Set last, after every adapter and listener exists, so refreshCourseDetail never notifies
        // a half-built screen.
        loaded = true;
    }

    /**
     * ButterKnife routes taps on the listed ids here. The gift question icon opens the bubble; the
     * close icon and the bubble itself hide it and persist CLOSE_GIFT_DESC, so it no longer opens
     * on load.
     */
    @OnClick({R.id.iv_back, R.id.iv_go_scholarship, R.id.tv_student_report, R.id.tv_protocol, R.id.tv_protocol_check, R.id.tv_class, R.id.id_gift_quest, R.id.id_gift_desc_close, R.id.id_layout_gift_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBackToCategories();
                break;
            case R.id.iv_go_scholarship:
                Intent intent = new Intent(MyCourseForGuideActivity.this, ScholarshipActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
            case R.id.id_gift_quest:
                layout_gift_desc.setVisibility(View.VISIBLE);
                break;
            case R.id.id_gift_desc_close:
            case R.id.id_layout_gift_desc:
                layout_gift_desc.setVisibility(View.GONE);
                SharedPreferences.getInstance().putBoolean("CLOSE_GIFT_DESC", true);
                break;
            case R.id.tv_protocol: {
                Intent intent1 = new Intent(this, ViewProtocolActivity.class);
                intent1.putExtra("courseId", courseId);
                startActivity(intent1);
                break;
            }
            // Clears the first-visit guide before opening the check screen, so the guide is gone
            // when the user comes back; the time extra joins start and end dates with a dash.
            case R.id.tv_protocol_check: {
                SharedPreferences.getInstance().putBoolean("first_agreement_check_guide", false);
                if (iv_open_guide != null) {
                    iv_open_guide.setVisibility(View.GONE);
                }

                Intent intent1 = new Intent(this, AgreementCheckActivity.class);
                intent1.putExtra("courseId", courseId);
                intent1.putExtra("title", courseData.getName());
                String time = TimeUtil.getInstance().getDateToStringFordot5(courseData.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(courseData.getEndTime());
                intent1.putExtra("time", time);
                startActivity(intent1);
                break;
            }
            case R.id.tv_class: {
                Intent intent1 = new Intent(MyCourseForGuideActivity.this, MyclassActivity.class);
                intent1.putExtra("courseId", courseId);
                startActivity(intent1);
                break;
            }
            // Opens the student report in the web view with the course's pass-rate URL and a fixed
            // title.
            case R.id.tv_student_report:
                Intent intent2 = new Intent(this, AdWebViewActivity.class);
                intent2.putExtra("url", courseData.getPassRateUrl());
                intent2.putExtra("type", "1");
                intent2.putExtra("title", "学员报告");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by all schedule adapters; each fills only the fields its row layout has, so
     * LivingAdapter rows leave the homework, courseware and bottom fields null.
     */
    public static class ChildViewHolder {
        public TextView titleText, timeText, teacherText, statusText, numberText, downloadText, coursewareText, commentNumText, cumulateTimeText, taskText, redFlowerText;
        public LinearLayout desLayout, evaluateLayout, coursewareLayout, cumulateTimeLayout, taskLayout, bottomLayout;
        public ImageView livingIcon, coursewareIcon, taskRedDot, taskIcon, giftNotGetIcon;
        public RelativeLayout vodLayout, rootLayout, line2Layout, lineLayout;
    }

    /**
     * Expandable list for the grouped complete schedule. Groups and children are always read from
     * the scheduleGroups field, so reassigning that field and notifying redraws the new data.
     */
    public class ScheduleGroupAdapter extends BaseExpandableListAdapter {

        public ScheduleGroupAdapter(ArrayList<MyCourseExpandBean.DataBean.ScheduleGroupBean> gList) {
        }


        @Override
        public Object getChild(int i, int i1) {
            // Child ids are child indexes within a group, matching hasStableIds returning false.
            return scheduleGroups.get(i).getList().get(i1);

        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public View getChildView(final int gposition, final int position, boolean b, View view, ViewGroup viewGroup) {
            final ChildViewHolder childViewHolder;
            // Views are looked up once per inflated row and then reused through the tag on
            // recycled rows; every branch below must set each view it touches, since a recycled
            // row keeps the previous row's state.
            if (view == null) {
                childViewHolder = new ChildViewHolder();
                view = View.inflate(getApplication(), R.layout.item_mycourse_item_child, null);
                childViewHolder.titleText = (TextView) view.findViewById(R.id.tv_tittle);
                childViewHolder.teacherText = (TextView) view.findViewById(R.id.tv_teacher);
                childViewHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
                childViewHolder.numberText = (TextView) view.findViewById(R.id.iv_myImageView);
                childViewHolder.downloadText = (TextView) view.findViewById(R.id.tv_isdownload);
                childViewHolder.evaluateLayout = (LinearLayout) view.findViewById(R.id.tv_pingjia);
                childViewHolder.coursewareLayout = (LinearLayout) view.findViewById(R.id.tv_kejian);
                childViewHolder.coursewareIcon = (ImageView) view.findViewById(R.id.ivKejian);
                childViewHolder.coursewareText = (TextView) view.findViewById(R.id.tvKejian);
                childViewHolder.commentNumText = (TextView) view.findViewById(R.id.tv_commentNum);
                childViewHolder.cumulateTimeText = (TextView) view.findViewById(R.id.tv_cumulateTime);
                childViewHolder.vodLayout = (RelativeLayout) view.findViewById(R.id.rl_vod);
                childViewHolder.cumulateTimeLayout = (LinearLayout) view.findViewById(R.id.ll_cumulateTime);
                childViewHolder.taskLayout = (LinearLayout) view.findViewById(R.id.tv_task);
                childViewHolder.taskRedDot = (ImageView) view.findViewById(R.id.iv_red);
                childViewHolder.taskIcon = (ImageView) view.findViewById(R.id.ivTask);
                childViewHolder.taskText = (TextView) view.findViewById(R.id.tvTask);
                childViewHolder.redFlowerText = (TextView) view.findViewById(R.id.tv_honghua);
                childViewHolder.giftNotGetIcon = (ImageView) view.findViewById(R.id.id_my_gift_not_get);
                childViewHolder.statusText = (TextView) view.findViewById(R.id.tv_des);
                childViewHolder.livingIcon = (ImageView) view.findViewById(R.id.iv_living);
                childViewHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
                childViewHolder.lineLayout = (RelativeLayout) view.findViewById(R.id.rl_line);
                childViewHolder.line2Layout = (RelativeLayout) view.findViewById(R.id.rl_line2);
                view.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) view.getTag();
            }
            // A group with a null or empty list draws nothing, so the recycled row keeps whatever
            // it showed before.
            if (scheduleGroups.get(gposition).getList() != null && scheduleGroups.get(gposition).getList().size() > 0) {
                final MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean bean = scheduleGroups.get(gposition).getList().get(position);
                // Only replays show the bottom bar with homework, courseware and rating buttons.
                if (bean.getLiveStatus() == 2) {
                    childViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.bottomLayout.setVisibility(View.GONE);
                }
                // Status 0 reads "today's live" in yellow when the start falls on today's date and
                // "not started" in grey otherwise; status 1 shows the live label and icon; replays
                // show only the icon.
                if (bean.getLiveStatus() == 0) {
                    boolean jinTian = TimeUtil.getInstance().isSameDayOfMillis(System.currentTimeMillis(), bean.getStartTime());
                    if (jinTian) {
                        childViewHolder.statusText.setText("今日直播");
                        childViewHolder.statusText.setTextColor(Color.parseColor("#ffd72d"));
                    } else {
                        childViewHolder.statusText.setText("未开课");
                        childViewHolder.statusText.setTextColor(Color.parseColor("#999999"));
                    }
                    childViewHolder.livingIcon.setVisibility(View.GONE);
                } else if (bean.getLiveStatus() == 1) {
                    childViewHolder.statusText.setText("直播中");
                    childViewHolder.statusText.setTextColor(Color.parseColor("#ffd72d"));
                    childViewHolder.livingIcon.setVisibility(View.VISIBLE);
                } else if (bean.getLiveStatus() == 2) {
                    childViewHolder.statusText.setText("");
                    childViewHolder.livingIcon.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.statusText.setText("");
                    childViewHolder.livingIcon.setVisibility(View.GONE);
                }
                childViewHolder.titleText.setText(bean.getScheduleName());

                childViewHolder.numberText.setText(bean.getPositionNum());
                childViewHolder.teacherText.setText(bean.getTeacherName());
                // Relies on getDateToString returning at least 16 characters: the first 16 of the
                // start string and characters 10 to 15 of the end string are joined, with dashes
                // swapped for dots.
                String date = TimeUtil.getInstance().getDateToString(bean.getStartTime()).substring(0, 16);
                String end = TimeUtil.getInstance().getDateToString(bean.getEndTime()).substring(10, 16);
                // Lessons that hide their time show the duration from start to end instead; the
                // visible state set in the other branch stays on a recycled row.
                if (bean.getShowTime() == 1) {
                    childViewHolder.timeText.setVisibility(View.VISIBLE);
                    childViewHolder.timeText.setText(date.replace("-", ".") + " -" + end.replace("-", "."));
                } else {
                    String dateAll = TimeUtil.formatDuring(bean.getEndTime() - bean.getStartTime());
                    childViewHolder.timeText.setText(dateAll);
                }

                //礼包领取状态
                if (bean.isGiftFlag()) {
                    childViewHolder.giftNotGetIcon.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.giftNotGetIcon.setVisibility(View.GONE);
                }
                // Homework mapping: 0 no homework and 1 not published are inert, 4 submitted opens
                // the result screen by exercise type, 5 and 6 open the comments screen, and every
                // other value opens the exercise for work.
                if (!courseData.isNeedHomework()) {
                    childViewHolder.taskLayout.setVisibility(View.GONE);
                } else {
                    childViewHolder.taskLayout.setVisibility(View.VISIBLE);
                    if (bean.getHomeStatus() == 0) {  //0无作业

                        childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                        childViewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                        childViewHolder.taskText.setText("无作业");
                        // setClickable(false) keeps a listener left from a recycled row from
                        // firing, since a view that is not clickable does not perform clicks on
                        // tap.
                        childViewHolder.taskLayout.setClickable(false);
                    } else if (bean.getHomeStatus() == 4) {   //4作业已提交

                        childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_finsh);
                        childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                        childViewHolder.taskText.setText("作业已交");
                        childViewHolder.taskLayout.setClickable(true);
                        childViewHolder.taskLayout.setOnClickListener(v -> {
                            if (bean.getCourseExerciseType() == 0) {
                                Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultActivity.class);
                                it.putExtra("exerciseId", bean.getExerciseId());
                                it.putExtra("courseId", bean.getCourseId());
                                startActivity(it);
                            } else {
                                Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultSubActivity.class);
                                it.putExtra("exerciseId", bean.getExerciseId());
                                it.putExtra("courseId", bean.getCourseId());
                                startActivity(it);
                            }
                        });
                    } else if (bean.getHomeStatus() == 1) {   //1未发布

                        childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                        childViewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                        childViewHolder.taskText.setText("未发布");
                        childViewHolder.taskLayout.setClickable(false);
                    } else {
                        if (bean.getHomeStatus() == 5 ||
                                bean.getHomeStatus() == 6) {  //查看点评

                            childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_see_comments_yes);
                            childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                            childViewHolder.taskText.setText("查看点评");
                            childViewHolder.taskLayout.setClickable(true);
                            childViewHolder.taskLayout.setOnClickListener(v -> {
                                Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultSubActivity.class);
                                it.putExtra("exerciseId", bean.getExerciseId());
                                it.putExtra("courseId", bean.getCourseId());
                                startActivity(it);
                            });
                        } else {
                            childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task);
                            childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                            childViewHolder.taskText.setText("课后作业");
                            childViewHolder.taskLayout.setClickable(true);
                            // Saves the exercise id with type 2 so the next onResume asks whether
                            // the homework earned flowers; request code 1003 makes
                            // onActivityResult refresh the red dots on return.
                            childViewHolder.taskLayout.setOnClickListener(v -> {
                                //sp保存scheduleId
                                SharedPreferences.getInstance().putLong("scheduleId", bean.getExerciseId());
                                SharedPreferences.getInstance().putInt("type", 2);

                                if (bean.getCourseExerciseType() == 0) {
                                    Intent it = new Intent(MyCourseForGuideActivity.this, ClassItemsActivity.class);
                                    it.putExtra("exerciseId", bean.getExerciseId());
                                    it.putExtra("courseId", bean.getCourseId());
                                    startActivityForResult(it, 1003);
                                } else {
                                    Intent it = new Intent(MyCourseForGuideActivity.this, ClassItemsSubActivity.class);
                                    it.putExtra("exerciseId", bean.getExerciseId());
                                    it.putExtra("courseId", bean.getCourseId());
                                    startActivityForResult(it, 1003);
                                }
                                // Hides the dot at once; the server's state arrives later through
                                // loadRedDot.
                                childViewHolder.taskRedDot.setVisibility(View.GONE);
                            });
                        }
                    }

                    // Status 2 and 5 show the homework dot; the second one shows on rows with new
                    // comments too.
                    if (bean.getHomeStatus() == 2 || bean.getHomeStatus() == 5) {  //作业小红点
                        childViewHolder.taskRedDot.setVisibility(View.VISIBLE);
                    } else {
                        childViewHolder.taskRedDot.setVisibility(View.GONE);
                    }
                }
                // Rows without attachments still respond to a tap with a toast; rows with one
                // fetch the first attachment and open or download it.
                if (!bean.isIsAttachment()) {
                    childViewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian_no);
                    childViewHolder.coursewareText.setTextColor(Color.parseColor("#a5a5a5"));
                    childViewHolder.coursewareText.setText("暂无课件");
                    childViewHolder.coursewareLayout.setOnClickListener(v -> Toast.makeText(getApplicationContext(), "暂无课件", Toast.LENGTH_SHORT).show());
                } else {
                    childViewHolder.coursewareLayout.setOnClickListener(v -> {
                        downloadGroupAttachment(bean);
                    });
                    childViewHolder.coursewareLayout.setClickable(true);
                    childViewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian);
                    childViewHolder.coursewareText.setTextColor(Color.parseColor("#555555"));
                    childViewHolder.coursewareText.setText("查看课件");
                }
                // Opens the lesson only while the complete tab is checked. It saves the group and
                // child for restoring the scroll position, and the schedule id with type 1 for the
                // flower check on resume.
                childViewHolder.vodLayout.setOnClickListener(v -> {
                    if (rbComplete.isChecked()) {
                        SharedPreferences.getInstance().putInt(courseId + "expandGroup", gposition);
                        SharedPreferences.getInstance().putInt(courseId + "expandGroupChild", position);
                        SharedPreferences.getInstance().putLong("scheduleId", bean.getCourseScheduleId());
                        SharedPreferences.getInstance().putInt("type", 1);
                        ViewingCourses.getInstance().watchVideo(MyCourseForGuideActivity.this, bean.getCourseScheduleId(), bean.getCourseId());
                    }
                });


                final String techerThumbnail = bean.getTeacherImg();
                final String teacherName = bean.getTeacherName();
                final String titleName = bean.getScheduleName();
                final long courseScheduleId = bean.getCourseScheduleId();

                // The rating button shows the comment count, and its tap passes teacher, title,
                // times and ids to the evaluation screen.
                childViewHolder.commentNumText.setText("评价（" + bean.getCommentNumber() + "）");

                childViewHolder.evaluateLayout.setOnClickListener(v -> {
                    Intent intent1 = new Intent(MyCourseForGuideActivity.this, EvaluateActivity.class);
                    intent1.putExtra("techerThumbnail", techerThumbnail);
                    intent1.putExtra("teacherName", teacherName);
                    intent1.putExtra("titleName", titleName);
                    intent1.putExtra("startTime", bean.getStartTime());
                    intent1.putExtra("endTime", bean.getEndTime());
                    intent1.putExtra("courseScheduleId", courseScheduleId);
                    intent1.putExtra("courseId", courseId);
                    startActivity(intent1);
                });
                // The accumulated-time row appears only when the server sends a value.
                if (bean.getCumulateTime() != null) {   //累计时长
                    childViewHolder.cumulateTimeLayout.setVisibility(View.VISIBLE);
                    childViewHolder.cumulateTimeText.setText(bean.getCumulateTime());
                } else {
                    childViewHolder.cumulateTimeLayout.setVisibility(View.GONE);
                }


                // The flower count is red with the red icon once the lesson is finished, grey
                // otherwise.
                if (bean.getIsShow() == 1) {   //是否显示红花
                    childViewHolder.redFlowerText.setVisibility(View.VISIBLE);
                    childViewHolder.redFlowerText.setText(Html.fromHtml("x" + bean.getRedFlowerNum()));
                    if (bean.getFinishStatus() == 1) {
                        childViewHolder.redFlowerText.setTextColor(Color.parseColor("#FF5253"));
                        Drawable drawable = getResources().getDrawable(R.drawable.red_flower_red);
                        childViewHolder.redFlowerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        childViewHolder.redFlowerText.setTextColor(Color.parseColor("#CCCCCC"));
                        Drawable drawable = getResources().getDrawable(R.drawable.red_flower_gray);
                        childViewHolder.redFlowerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                } else {
                    childViewHolder.redFlowerText.setVisibility(View.GONE);
                }
            }
            return view;
        }

        @Override
        public int getChildrenCount(int i) {
            // A null child list counts as zero children, so an empty group still draws its header.
            if (scheduleGroups.get(i).getList() == null) return 0;
            return scheduleGroups.get(i).getList().size();
        }

        @Override
        public Object getGroup(int i) {
            return scheduleGroups.get(i);
        }

        @Override
        public int getGroupCount() {
            return scheduleGroups.size();
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        // 设置分组 View
        @Override
        public View getGroupView(int gposition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group headers follow the same holder pattern as children; only the title and the
            // arrow change per group.
            GroupViewHolder groupViewHolder;
            View view;
            if (convertView == null) {
                groupViewHolder = new GroupViewHolder();
                view = View.inflate(getApplication(), R.layout.item_mycourse_group, null);
                groupViewHolder.titleView = (TextView) view.findViewById(R.id.id_course_name);
                groupViewHolder.stateIcon = (ImageView) view.findViewById(R.id.state_icon);
                groupViewHolder.dividerView = view.findViewById(R.id.id_line);
                view.setTag(groupViewHolder);
            } else {
                view = convertView;
                groupViewHolder = (GroupViewHolder) view.getTag();
            }
            // The arrow follows isExpanded; bindCourseData removes the default group indicator, so
            // this icon is the only one shown.
            if (isExpanded) {
                groupViewHolder.stateIcon.setImageResource(R.drawable.course_up);
            } else {
                groupViewHolder.stateIcon.setImageResource(R.drawable.course_down);
            }

            groupViewHolder.titleView.setText(scheduleGroups.get(gposition).getGroupName());
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Children report not selectable; taps are handled by the listeners set on each row's
         * inner layouts in getChildView.
         */
        @Override
        public boolean isChildSelectable(int i, int i1) {   //i分组  i1子项
            return false;
        }

        public class GroupViewHolder {
            private TextView titleView;
            private ImageView stateIcon;
            private View dividerView;
        }
    }


    /**
     * Replay list for courses without a complete schedule; rows come from the vodList field at
     * each call, so a refresh that reassigns the field and notifies shows the new rows.
     */
    public class VodAdapter extends BaseAdapter {

        private VodAdapter(List<NewMyCourseBean.DataBean.ScheduleListBean> dataList) {
        }

        @Override
        public int getCount() {
            // A null list counts as empty so the list can be drawn before the first load.
            return vodList == null ? 0 : vodList.size();
        }

        @Override
        public NewMyCourseBean.DataBean.ScheduleListBean getItem(int position) {
            return vodList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplication(), R.layout.item_mycourse_vod, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_tittle);
                childViewHolder.teacherText = (TextView) convertView.findViewById(R.id.tv_teacher);
                childViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                childViewHolder.numberText = (TextView) convertView.findViewById(R.id.iv_myImageView);
                childViewHolder.downloadText = (TextView) convertView.findViewById(R.id.tv_isdownload);
                childViewHolder.evaluateLayout = (LinearLayout) convertView.findViewById(R.id.tv_pingjia);
                childViewHolder.coursewareLayout = (LinearLayout) convertView.findViewById(R.id.tv_kejian);
                childViewHolder.coursewareIcon = (ImageView) convertView.findViewById(R.id.ivKejian);
                childViewHolder.coursewareText = (TextView) convertView.findViewById(R.id.tvKejian);
                childViewHolder.commentNumText = (TextView) convertView.findViewById(R.id.tv_commentNum);
                childViewHolder.cumulateTimeText = (TextView) convertView.findViewById(R.id.tv_cumulateTime);
                childViewHolder.vodLayout = (RelativeLayout) convertView.findViewById(R.id.rl_vod);
                childViewHolder.cumulateTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_cumulateTime);
                childViewHolder.taskLayout = (LinearLayout) convertView.findViewById(R.id.tv_task);
                childViewHolder.taskRedDot = (ImageView) convertView.findViewById(R.id.iv_red);
                childViewHolder.taskIcon = (ImageView) convertView.findViewById(R.id.ivTask);
                childViewHolder.taskText = (TextView) convertView.findViewById(R.id.tvTask);
                childViewHolder.redFlowerText = (TextView) convertView.findViewById(R.id.tv_honghua);
                childViewHolder.giftNotGetIcon = (ImageView) convertView.findViewById(R.id.id_my_gift_not_get);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            final NewMyCourseBean.DataBean.ScheduleListBean bean = getItem(position);
            childViewHolder.titleText.setText(bean.getScheduleName());

            childViewHolder.numberText.setText(bean.getPositionNum());
            childViewHolder.teacherText.setText(bean.getTeacherName());

            // Same date precondition and formatting as the grouped rows: at least 16 characters
            // from getDateToString.
            String date = TimeUtil.getInstance().getDateToString(bean.getStartTime()).substring(0, 16);
            String end = TimeUtil.getInstance().getDateToString(bean.getEndTime()).substring(10, 16);
            if (bean.getShowTime() == 1) {
                childViewHolder.timeText.setVisibility(View.VISIBLE);
                childViewHolder.timeText.setText(date.replace("-", ".") + " -" + end.replace("-", "."));
            } else {
                String dateAll = TimeUtil.formatDuring(bean.getEndTime() - bean.getStartTime());
                childViewHolder.timeText.setText(dateAll);
            }

            //礼包领取状态
            if (bean.isGiftFlag()) {
                childViewHolder.giftNotGetIcon.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.giftNotGetIcon.setVisibility(View.GONE);
            }
            // Homework buttons use the same status mapping as the grouped schedule rows, including
            // request code 1003 for the work screen.
            if (!courseData.isNeedHomework()) {
                childViewHolder.taskLayout.setVisibility(View.GONE);
            } else {
                childViewHolder.taskLayout.setVisibility(View.VISIBLE);
                if (bean.getHomeStatus() == 0) {  //0无作业
                    childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    childViewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    childViewHolder.taskText.setText("无作业");
                    childViewHolder.taskLayout.setClickable(false);
                } else if (bean.getHomeStatus() == 4) {   //4作业已提交
                    childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_finsh);
                    childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    childViewHolder.taskText.setText("作业已交");
                    childViewHolder.taskLayout.setClickable(true);
                    childViewHolder.taskLayout.setOnClickListener(v -> {
                        if (bean.getCourseExerciseType() == 0) {
                            Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultActivity.class);
                            it.putExtra("exerciseId", bean.getExerciseId());
                            it.putExtra("courseId", bean.getCourseId());
                            startActivity(it);
                        } else {
                            Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultSubActivity.class);
                            it.putExtra("exerciseId", bean.getExerciseId());
                            it.putExtra("courseId", bean.getCourseId());
                            startActivity(it);
                        }
                    });
                } else if (bean.getHomeStatus() == 1) {   //1未发布
                    childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    childViewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    childViewHolder.taskText.setText("未发布");
                    childViewHolder.taskLayout.setClickable(false);
                } else {
                    if (bean.getHomeStatus() == 5 ||
                            bean.getHomeStatus() == 6) {  //查看点评
                        childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_see_comments_yes);
                        childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                        childViewHolder.taskText.setText("查看点评");
                        childViewHolder.taskLayout.setClickable(true);
                        childViewHolder.taskLayout.setOnClickListener(v -> {
                            Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultSubActivity.class);
                            it.putExtra("exerciseId", bean.getExerciseId());
                            it.putExtra("courseId", bean.getCourseId());
                            startActivity(it);
                        });
                    } else {
                        childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task);
                        childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                        childViewHolder.taskText.setText("课后作业");
                        childViewHolder.taskLayout.setClickable(true);
                        childViewHolder.taskLayout.setOnClickListener(v -> {
                            //sp保存scheduleId
                            SharedPreferences.getInstance().putLong("scheduleId", bean.getExerciseId());
                            SharedPreferences.getInstance().putInt("type", 2);

                            if (bean.getCourseExerciseType() == 0) {
                                Intent it = new Intent(MyCourseForGuideActivity.this, ClassItemsActivity.class);
                                it.putExtra("exerciseId", bean.getExerciseId());
                                it.putExtra("courseId", bean.getCourseId());
                                startActivityForResult(it, 1003);
                            } else {
                                Intent it = new Intent(MyCourseForGuideActivity.this, ClassItemsSubActivity.class);
                                it.putExtra("exerciseId", bean.getExerciseId());
                                it.putExtra("courseId", bean.getCourseId());
                                startActivityForResult(it, 1003);
                            }
                            childViewHolder.taskRedDot.setVisibility(View.GONE);
                        });
                    }
                }

                // Dots follow the same status 2 and 5 rule as in the grouped schedule.
                if (bean.getHomeStatus() == 2 || bean.getHomeStatus() == 5) {  //作业小红点
                    childViewHolder.taskRedDot.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.taskRedDot.setVisibility(View.GONE);
                }
            }

            // Attachments are fetched through downloadAttachment, which opens or downloads only
            // the first file returned.
            if (!bean.isAttachment()) {
                childViewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian_no);
                childViewHolder.coursewareText.setTextColor(Color.parseColor("#a5a5a5"));
                childViewHolder.coursewareText.setText("暂无课件");
                childViewHolder.coursewareLayout.setOnClickListener(v -> Toast.makeText(getApplicationContext(), "暂无课件", Toast.LENGTH_SHORT).show());
            } else {
                childViewHolder.coursewareLayout.setOnClickListener(v -> {
                    downloadAttachment(bean);
                });
                childViewHolder.coursewareLayout.setClickable(true);
                childViewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian);
                childViewHolder.coursewareText.setTextColor(Color.parseColor("#555555"));
                childViewHolder.coursewareText.setText("查看课件");
            }
            // Opens the replay only while the replay tab is checked and the lesson is a replay.
            // The tap is recorded through GrowingIOUtil, and the schedule id with type 1 is saved
            // for the flower check on resume.
            childViewHolder.vodLayout.setOnClickListener(v -> {
                if (rbVod.isChecked() && bean.getLiveStatus() == 2) {
                    GrowingIOUtil.clickMyCourseList(bean.getCourseId() + "", bean.getCourseScheduleId() + "");
                    SharedPreferences.getInstance().putLong("scheduleId", bean.getCourseScheduleId());
                    SharedPreferences.getInstance().putInt("type", 1);
                    ViewingCourses.getInstance().watchVideo(MyCourseForGuideActivity.this, bean.getCourseScheduleId(), bean.getCourseId());
                }

            });


            final String techerThumbnail = bean.getTeacherImg();
            final String teacherName = bean.getTeacherName();
            final String titleName = bean.getScheduleName();
            final long courseScheduleId = bean.getCourseScheduleId();

            // The evaluation screen receives the same extras as from the grouped rows.
            childViewHolder.commentNumText.setText("评价（" + bean.getCommentNumber() + "）");

            childViewHolder.evaluateLayout.setOnClickListener(v -> {
                Intent intent1 = new Intent(MyCourseForGuideActivity.this, EvaluateActivity.class);
                intent1.putExtra("techerThumbnail", techerThumbnail);
                intent1.putExtra("teacherName", teacherName);
                intent1.putExtra("titleName", titleName);
                intent1.putExtra("startTime", bean.getStartTime());
                intent1.putExtra("endTime", bean.getEndTime());
                intent1.putExtra("courseScheduleId", courseScheduleId);
                intent1.putExtra("courseId", courseId);
                startActivity(intent1);
            });
            if (bean.getCumulateTime() != null) {   //累计时长
                childViewHolder.cumulateTimeLayout.setVisibility(View.VISIBLE);
                childViewHolder.cumulateTimeText.setText(bean.getCumulateTime());
            } else {
                childViewHolder.cumulateTimeLayout.setVisibility(View.GONE);
            }


            // Flower display follows the same finished-or-not colouring as the other adapters.
            if (bean.getIsShow() == 1) {   //是否显示红花
                childViewHolder.redFlowerText.setVisibility(View.VISIBLE);
                childViewHolder.redFlowerText.setText(Html.fromHtml("x" + bean.getRedFlowerNum()));
                if (bean.getFinishStatus() == 1) {
                    childViewHolder.redFlowerText.setTextColor(Color.parseColor("#FF5253"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_red);
                    childViewHolder.redFlowerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    childViewHolder.redFlowerText.setTextColor(Color.parseColor("#CCCCCC"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_gray);
                    childViewHolder.redFlowerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

            } else {
                childViewHolder.redFlowerText.setVisibility(View.GONE);
            }
            return convertView;
        }

    }


    /**
     * Live list; rows come from the livingList field at each call, and its rows have no homework,
     * courseware or rating buttons.
     */
    public class LivingAdapter extends BaseAdapter {

        private LivingAdapter(List<NewMyCourseBean.DataBean.ScheduleListBean> livingList) {
        }

        @Override
        public int getCount() {
            return livingList == null ? 0 : livingList.size();
        }

        @Override
        public NewMyCourseBean.DataBean.ScheduleListBean getItem(int position) {
            return livingList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplication(), R.layout.item_mycoursedetail, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_tittle);
                childViewHolder.teacherText = (TextView) convertView.findViewById(R.id.tv_teacher);
                childViewHolder.numberText = (TextView) convertView.findViewById(R.id.iv_myImageView);
                childViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                childViewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_des);
                childViewHolder.desLayout = (LinearLayout) convertView.findViewById(R.id.ll_des);
                childViewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root);
                childViewHolder.livingIcon = (ImageView) convertView.findViewById(R.id.iv_living);
                childViewHolder.redFlowerText = (TextView) convertView.findViewById(R.id.tv_honghua);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            final NewMyCourseBean.DataBean.ScheduleListBean bean = getItem(position);
            childViewHolder.titleText.setText(bean.getScheduleName());
            // Not-started lessons get a lighter number colour; every other status gets the dark
            // one.
            if (bean.getLiveStatus() == 0) {
                childViewHolder.numberText.setTextColor(Color.parseColor("#d0d0d0"));
            } else {
                childViewHolder.numberText.setTextColor(Color.parseColor("#222222"));
            }
            childViewHolder.numberText.setText(bean.getPositionNum());
            childViewHolder.teacherText.setText(bean.getTeacherName());
            String date = TimeUtil.getInstance().getDateToString(bean.getStartTime()).substring(0, 16);
            String end = TimeUtil.getInstance().getDateToString(bean.getEndTime()).substring(10, 16);
            // Live rows always show the start and end time, unlike the replay rows, which may show
            // a duration.
            childViewHolder.timeText.setText(date.replace("-", ".") + " -" + end.replace("-", "."));
            // Status 0 reads today or not started as in the grouped rows, status 1 shows the live
            // icon, any other value clears the label and hides the icon.
            if (bean.getLiveStatus() == 0) {
                boolean jinTian = TimeUtil.getInstance().isSameDayOfMillis(System.currentTimeMillis(), bean.getStartTime());
                if (jinTian) {
                    childViewHolder.statusText.setText("今日直播");
                    childViewHolder.statusText.setTextColor(Color.parseColor("#ffd72d"));
                    childViewHolder.livingIcon.setVisibility(View.GONE);
                } else {
                    childViewHolder.statusText.setText("未开课");
                    childViewHolder.statusText.setTextColor(Color.parseColor("#999999"));
                    childViewHolder.livingIcon.setVisibility(View.GONE);
                }
            } else if (bean.getLiveStatus() == 1) {
                childViewHolder.statusText.setText("直播中");
                childViewHolder.statusText.setTextColor(Color.parseColor("#ffd72d"));
                childViewHolder.livingIcon.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.statusText.setText("");
                childViewHolder.livingIcon.setVisibility(View.GONE);
            }

            // Opens the lesson only while the live tab is checked, saving the schedule id with
            // type 1 for the flower check on resume.
            childViewHolder.rootLayout.setOnClickListener(v -> {
                if (rbLiving.isChecked()) {
                    SharedPreferences.getInstance().putLong("scheduleId", bean.getCourseScheduleId());
                    SharedPreferences.getInstance().putInt("type", 1);
                    ViewingCourses.getInstance().watchVideo(MyCourseForGuideActivity.this, bean.getCourseScheduleId(), bean.getCourseId());
                }
            });

            // Flower display follows the same finished-or-not colouring as the other adapters.
            if (bean.getIsShow() == 1) {   //是否显示红花
                childViewHolder.redFlowerText.setVisibility(View.VISIBLE);
                childViewHolder.redFlowerText.setText(Html.fromHtml("x" + bean.getRedFlowerNum()));
                if (bean.getFinishStatus() == 1) {
                    childViewHolder.redFlowerText.setTextColor(Color.parseColor("#FF5253"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_red);
                    childViewHolder.redFlowerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    childViewHolder.redFlowerText.setTextColor(Color.parseColor("#CCCCCC"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_gray);
                    childViewHolder.redFlowerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            } else {
                childViewHolder.redFlowerText.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Unlike the schedule adapters, this one keeps the list it was given. A later reassignment of
     * serviceList does not reach an adapter that already exists. The new list is shown when
     * loadRedDot or the rbService listener builds the next ServicesAdapter.
     */
    public class ServicesAdapter extends BaseAdapter {
        private List<MyClassServicesBean> services;

        public ServicesAdapter(List<MyClassServicesBean> services) {
            this.services = services;
        }

        @Override
        public int getCount() {
            return services == null ? 0 : services.size();
        }

        @Override
        public Object getItem(final int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ServiceViewHolder2 serviceViewHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplication(), R.layout.item_mycourse_services, null);
                serviceViewHolder = new ServiceViewHolder2();
                serviceViewHolder.itemLayout = convertView.findViewById(R.id.rl_item);
                serviceViewHolder.titleImage = convertView.findViewById(R.id.iv_title_image);
                serviceViewHolder.nameText = convertView.findViewById(R.id.tv_name);
                serviceViewHolder.redDot = convertView.findViewById(R.id.iv_red);
                convertView.setTag(serviceViewHolder);
            } else {
                serviceViewHolder = (ServiceViewHolder2) convertView.getTag();
            }

            // Each entry supplies the icon resource, the label and whether its dot shows.
            serviceViewHolder.titleImage.setImageResource(services.get(position).id);
            serviceViewHolder.nameText.setText(services.get(position).name);
            if (services.get(position).isRed) {
                serviceViewHolder.redDot.setVisibility(View.VISIBLE);
            } else {
                serviceViewHolder.redDot.setVisibility(View.GONE);
            }

            serviceViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Actions are chosen by comparing the label text, so renaming a label in
                    // buildServiceList or loadRedDot changes which branch runs; a label matching
                    // neither does nothing on tap.
                    if (services.get(position).name.equals("资料下载")) {

                        // Created lazily because only these taps and the downloads need them.
                        if (permissionRationale == null) {
                            permissionRationale = new DefaultRationale();
                        }

                        if (permissionSetting == null) {
                            permissionSetting = new PermissionSetting(MyCourseForGuideActivity.this);
                        }

                        // 申请存储权限，通过后进入资料下载
                        com.yanzhenjie.permission.AndPermission.with(MyCourseForGuideActivity.this)
                                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .rationale(permissionRationale)
                                .onGranted(permissions -> {
                                    // Runs only after both storage permissions are granted; the
                                    // materials screen receives only the course id.
                                    Intent intent = new Intent(MyCourseForGuideActivity.this, DataDownloadActivity.class);
                                    intent.putExtra("courseId", courseId);
                                    startActivity(intent);
                                })
                                .onDenied(permissions -> showSettingsDialog(permissions))
                                .start();

                    } else if (services.get(position).name.equals("课后练习")) {
                        // Request code 1002 makes onActivityResult refresh the red dots when the
                        // homework screen returns.
                        Intent intent = new Intent(MyCourseForGuideActivity.this, HomeworkActivity.class);
                        intent.putExtra("courseId", courseId);
                        startActivityForResult(intent, 1002);
                    }
                }

                // The settings prompt appears only for permissions denied permanently; a plain
                // denial does nothing further.
                private void showSettingsDialog(List<String> permissions) {
                    if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(MyCourseForGuideActivity.this, permissions)) {
                        permissionSetting.showSetting(permissions);
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * 加群
     */
    private void onQqClick(View v) {

        // The join attempt is recorded before any check, so trial and gift-course taps are counted
        // too. Trial courses and gifted courses stop here with a toast; otherwise service type 1
        // opens a QQ group by key and type 2 opens the WeChat service screen.
        GrowingIOUtil.joinClass(courseId + "");
        if (isTrial) {
            showToast("该课程体验中，购买课程后可体验完整功能");
        } else {
            if (courseData.getPresentCourse() == 1) {
                showToast("赠送课程无需重复加群");
                return;
            }

            if (courseData.getAscServiceType() == 1) {
                // A missing keys object or an empty Android key stops the QQ path with a toast.
                if (courseData.getKeys() == null || TextUtils.isEmpty(courseData.getKeys().getAndroid())) {
                    showToast("没有qq群key");
                } else {
                    // When the course has a code, it is shown in a dialog first so the user can
                    // note it before joining; without one the group opens at once.
                    if (courseData.getDarkNumber() == null) {
                        openQqGroup(courseData.getKeys().getAndroid());
                    } else {
                        String code = courseData.getDarkNumber();
                        CourseCodeDialog dialog = new CourseCodeDialog(MyCourseForGuideActivity.this);
                        dialog.setCode(code);
                        dialog.setCloseClickListener(v1 -> {
                            dialog.dismiss();
                        });
                        dialog.setOkClickListener(v12 -> {
                            joinQqGroup(dialog, v12);
                        });
                        dialog.show();
                    }
                }
            } else if (courseData.getAscServiceType() == 2) {
                // A missing WeChat service stops with a toast; otherwise the service object goes
                // to the join screen with online set to 0.
                if (courseData.getWechatCustomerService() == null) {
                    showToast("没有微信号");
                } else {
                    NewWechatBean bean = courseData.getWechatCustomerService();
                    Intent intent1 = new Intent(MyCourseForGuideActivity.this, JoinWeChatActivity.class);
                    intent1.putExtra("online", 0);
                    intent1.putExtra("wechatCustomerService", bean);
                    startActivity(intent1);
                }
            }
        }

    }

    /**
     * Used by the code dialog's confirm button: opens the group by the Android key, which
     * onQqClick has already checked, then closes the dialog.
     */
    private void joinQqGroup(CourseCodeDialog dialog, View v) {
        openQqGroup(courseData.getKeys().getAndroid());
        dialog.dismiss();
    }

    /**
     * QQ
     */
    private void showQqDialog() {
        // 确定：提交QQ号后加群
        DlsDialogutil.showQQ(this)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Sends the typed number first and opens the group right away. getKeys
                        // must be non-null here, since only the Android key inside it is checked.
                        String keyn = dialog.getInputEditText().getText().toString();
                        sendQq(keyn);
                        if (TextUtils.isEmpty(courseData.getKeys().getAndroid())) {
                            showToast("没有Androidkey");
                        } else {
                            openQqGroup(courseData.getKeys().getAndroid());
                        }
                    }
                })
                .show();
    }

    /**
     * 下载
     */
    private void onDownloadClick(View v) {
        // Trial courses get a toast; others request both storage permissions and open the download
        // screen only when granted.
        if (isTrial) {
            showToast("该课程体验中，购买课程后可体验完整功能");
        } else {
            // 申请存储权限，通过后进入下载页面
            com.yanzhenjie.permission.AndPermission.with(this)
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .rationale(permissionRationale)
                    .onGranted(this::openCourseDownloadActivity)
                    .onDenied(this::showPermissionSettings)
                    .start();

        }
    }

    // 跳转到下载页面
    private void openCourseDownloadActivity(List<String> permissions) {
        // Request code 100 is not in onActivityResult's list, so returning from downloads does not
        // refresh the red dots.
        Intent intent = new Intent(this, CourseDowloadActivity.class);
        intent.putExtra("courseId", courseId);
        startActivityForResult(intent, 100);
    }

    // 展示设置权限
    private void showPermissionSettings(List<String> permissions) {
        // showSetting runs only when AndPermission.hasAlwaysDeniedPermission returns true for the
        // denied permissions.
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            permissionSetting.showSetting(permissions);
        }
    }

    private void onClassClick(View v) {
        // A value of -1 does nothing, 1 opens the class screen, and any other value shows a toast
        // saying there is no class.
        if (courseData.getDividingClass() != -1) {
            if (courseData.getDividingClass() == 1) {
                Intent intent1 = new Intent(MyCourseForGuideActivity.this, MyclassActivity.class);
                intent1.putExtra("courseId", courseId);
                startActivity(intent1);
            } else {
                showToast("没有班级");
            }


        }
    }

    private void goBackToCategories() {
        // Back always lands on the course category list, starting it afresh, and finishes this
        // screen; the system back behaviour is not used.
        startActivity(new Intent(this, MyCourseCategoryListActivity.class));
        finish();
    }

    /**
     * Requests a replay's attachments by its schedule id and opens only the first one; an empty
     * list or a non-200 code does nothing. The two methods below do the same for the other bean
     * types.
     */
    private void downloadAttachment(NewMyCourseBean.DataBean.ScheduleListBean bean) {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", bean.getCourseScheduleId());
        HttpRequests.get(ApiUrls.courseScheduleAttachmentUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        NewAttachmentBean attachmentBean = new Gson().fromJson(response.body(), NewAttachmentBean.class);
                        if (attachmentBean.getCode() == 200 && attachmentBean.getData() != null && attachmentBean.getData().size() > 0) {
                            List<NewAttachmentBean.DataBean> dataBeans = attachmentBean.getData();
                            String fileUrl = dataBeans.get(0).getFileUrl();
                            long fileSize = dataBeans.get(0).getFileSize();
                            openAttachment(fileUrl, fileSize);
                        }
                    }
                });
    }

    /**
     * Same attachment lookup for a row of the grouped complete schedule.
     */
    private void downloadGroupAttachment(MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean bean) {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", bean.getCourseScheduleId());
        HttpRequests.get(ApiUrls.courseScheduleAttachmentUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        NewAttachmentBean attachmentBean = new Gson().fromJson(response.body(), NewAttachmentBean.class);
                        if (attachmentBean.getCode() == 200 && attachmentBean.getData() != null && attachmentBean.getData().size() > 0) {
                            List<NewAttachmentBean.DataBean> dataBeans = attachmentBean.getData();
                            String fileUrl = dataBeans.get(0).getFileUrl();
                            long fileSize = dataBeans.get(0).getFileSize();
                            openAttachment(fileUrl, fileSize);
                        }
                    }
                });
    }

    /**
     * Same attachment lookup for a row of the flat complete schedule.
     */
    private void downloadNotScheduleAttachment(MyCourseExpandBean.DataBean.NotScheduleGroupBean bean) {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", bean.getCourseScheduleId());
        HttpRequests.get(ApiUrls.courseScheduleAttachmentUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        NewAttachmentBean attachmentBean = new Gson().fromJson(response.body(), NewAttachmentBean.class);
                        if (attachmentBean.getCode() == 200 && attachmentBean.getData() != null && attachmentBean.getData().size() > 0) {
                            List<NewAttachmentBean.DataBean> dataBeans = attachmentBean.getData();
                            String fileUrl = dataBeans.get(0).getFileUrl();
                            long fileSize = dataBeans.get(0).getFileSize();
                            openAttachment(fileUrl, fileSize);
                        }
                    }
                });
    }

    // 在子线程中获取文件大小后再打开或下载
    private void openAttachment(String pdfUrl, long fileSize) {
        // The size check needs a network connection, which Android does not allow on the main
        // thread, so it runs on a new plain thread.
        new Thread(() -> fetchContentLength(pdfUrl, fileSize)).start();
    }

    private void fetchContentLength(final String pdfUrl, final long fileSize) {
        int contentLength;
        try {
            // Only the length header is read; the connection is closed without reading the body.
            // getContentLength returns -1 when the server sends no length.
            HttpURLConnection connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
            contentLength = connection.getContentLength();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed request counts as length 0, so only an empty local file could match it and
            // any other file goes to the download path.
            contentLength = 0;
        }
        final int fileLength = contentLength;
        // Back on the main thread, because the next step starts activities and shows dialogs.
        runOnUiThread(() -> openOrDownloadPdf(pdfUrl, fileLength, fileSize));
    }

    // 本地已有完整文件则直接打开，否则提示下载
    private void openOrDownloadPdf(final String pdfUrl, final int fileLength, final long fileSize) {
        try {
            // A local file opens only when its size equals the server's length; with 120,000 bytes
            // on disk and 240,000 reported, the download prompt appears instead.
            File file = new File(getPdfPath(pdfUrl));
            if (file.exists() && fileLength == file.length()) {
                startActivity(FileUtils.getPdfFileIntent(getPdfPath(pdfUrl)));
            } else if (Utils.checkPermissions(this, com.yanzhenjie.permission.Permission.Group.STORAGE)) {
                showDownloadDialog(fileSize, pdfUrl);
            } else {
                PermissionDialog permissionDialog = new PermissionDialog(this, 1);
                permissionDialog.setOkListener(v -> requestStoragePermission(fileSize, pdfUrl, permissionDialog));
                permissionDialog.setCancelListener(v1 -> permissionDialog.dismiss());
                // The dialog is skipped when the screen is finishing or destroyed, since the check
                // can return after the user has left.
                if (!isFinishing() && !isDestroyed()) {
                    permissionDialog.show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * start returns before the user answers, so the explanation dialog is dismissed at once rather
     * than after the result; a grant shows the download prompt.
     */
    private void requestStoragePermission(final long fileSize, final String pdfUrl, final PermissionDialog permissionDialog) {
        // 申请存储权限，通过后提示下载
        com.yanzhenjie.permission.AndPermission.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(permissionRationale)
                .onGranted(permissions -> showDownloadDialog(fileSize, pdfUrl))
                .onDenied(permissions -> {
                    if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        permissionSetting.showSetting(permissions);
                    }
                })
                .start();
        permissionDialog.dismiss();
    }

    private void showDownloadDialog(long size, final String pdfUrl) {
        // With no active network a toast replaces the prompt; otherwise the prompt names Wi-Fi or
        // mobile data from the network type.
        NetworkInfo networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null) {
            Toast.makeText(getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            // The size argument is multiplied by 1024 before formatting, so a value of 2048 is
            // formatted as 2,097,152 bytes.
            String networkName = networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "移动数据";
            // 确定下载，取消关闭
            DlsDialogutil.showDialogBuilder(this, "您当前处于" + networkName + "网络，该课时讲义大小：" + CommonUtil.formatFileSize(size * 1024L) + "，是否下载？")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Aria saves to the same path getPdfPath gives, so openOrDownloadPdf
                            // finds the file on the next tap once its size matches.
                            Aria.download(MyCourseForGuideActivity.this).load(pdfUrl).setFilePath(getPdfPath(pdfUrl)).start();
                        }
                    })
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Names the cached file by the MD5 of the URL, so the same URL always maps to the same path
     * inside the download directory for that URL; an empty or null URL gives null.
     */
    public String getPdfPath(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return CacheDirs.getDownloadDir(url) + File.separator + MD5Util.getMD5String(url) + ".pdf";
    }

    /**
     * Builds a QQ deep-link URI with the group key appended and starts it. Returns true when an
     * app accepted it; when none can handle it, the exception is caught, a toast says QQ is
     * missing or too old, and it returns false.
     */
    public boolean openQqGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("-------", "requestCode:" + requestCode + "--resultCode" + resultCode);
        // The three request codes used by homework screens trigger loadRedDot; the call then goes
        // on to the base class.
        if (requestCode == 1001 || requestCode == 1002 || requestCode == 1003) {
            loadRedDot();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Routes back through goBackToCategories instead of calling super, so back opens the
        // category list.
        goBackToCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind right after setContentView, because the very next lines use bound
        // views.
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
        // A missing extra gives course id 0, which is still sent to the server as is.
        courseId = getIntent().getLongExtra("courseId", 0L);
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        // Guarded by isRegistered(this) here and in onDestroy, so register and unregister each run
        // at most once for this instance.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        GrowingIOUtil.inMyCourseDetail(courseId + "");
        // Created here so the download and attachment permission denials can show the settings
        // prompt; the rationale is created later, on the first service tap.
        permissionSetting = new PermissionSetting(this);
        // Starts the load chain; the onResume that follows finds loaded false and skips its
        // refresh.
        loadCourseDetail();
    }

    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        // Homework and comment updates from other screens refresh the lists in place; the two
        // close messages finish this screen.
        if (msg.msg.equals("课时作业") || msg.msg.equals("update_comments")) {
            refreshCourseDetail();
        }
        if (msg.msg.equals("退款重修关闭")) {
            finish();
        }
        if (msg.msg.equals("重修关闭")) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refreshes the lists once bound and reloads the flower ranking,
        // which runs even before the first bind.
        refreshCourseDetail();
        loadRedFlowerRank();
        // Reads the id and type saved when a lesson or homework was last opened; nothing in this
        // class clears them, so each resume repeats the check for the last one opened.
        long scheduleId = SharedPreferences.getInstance().getLong("scheduleId", 0L);
        int type = SharedPreferences.getInstance().getInt("type", 0);
        if (scheduleId != 0L && type != 0) {
            checkRedFlower(scheduleId, type);
        }
        // Shows the coupon dialog when COUPON_INFO holds gift JSON; an empty value or the marker
        // "showed" skips it.
        String couponInfo = SharedPreferences.getInstance().getString("COUPON_INFO", "");
        if (!TextUtils.isEmpty(couponInfo) && !"showed".equals(couponInfo)) {
            CouponCountDownTimeView.showGiftDialog(new Gson().fromJson(couponInfo, ReceiveGiftBean.DataBean.GiftBean.class), this);
        }
    }


    /**
     * Declared after the methods but bound by ButterKnife in onCreate like the fields at the top;
     * the grouped complete schedule is drawn here.
     */
    @BindView(R.id.lv_myExpandablecourse)
    public MyCourseExpandableListView myExpandablecourse;

    @BindView(R.id.tv_protocol_check)
    public TextView tv_protocol_check;
    @BindView(R.id.id_protocol_layout)
    public LinearLayout layout_protocol;
    @BindView(R.id.id_open_guide)
    public ImageView iv_open_guide;
    @BindView(R.id.id_gift_desc)
    public TextView tv_gift_desc;
    @BindView(R.id.id_gift_quest)
    public ImageView iv_gift_quest;
    @BindView(R.id.id_layout_gift_desc)
    public LinearLayout layout_gift_desc;
    @BindView(R.id.id_gift_desc_close)
    public ImageView iv_gift_desc_close;

    /**
     * Flat list for the complete schedule when groupMode is 0; rows come from the
     * notScheduleGroups field at each call.
     */
    public class NotScheduleAdapter extends BaseAdapter {

        public NotScheduleAdapter(List<MyCourseExpandBean.DataBean.NotScheduleGroupBean> notScheduleGroup) {
        }

        @Override
        public int getCount() {
            return notScheduleGroups == null ? 0 : notScheduleGroups.size();
        }

        @Override
        public MyCourseExpandBean.DataBean.NotScheduleGroupBean getItem(int position) {
            return notScheduleGroups.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplication(), R.layout.item_mycourse_item_child, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.titleText = convertView.findViewById(R.id.tv_tittle);
                childViewHolder.teacherText = convertView.findViewById(R.id.tv_teacher);
                childViewHolder.timeText = convertView.findViewById(R.id.tv_time);
                childViewHolder.numberText = convertView.findViewById(R.id.iv_myImageView);
                childViewHolder.downloadText = convertView.findViewById(R.id.tv_isdownload);//是否下载
                childViewHolder.evaluateLayout = convertView.findViewById(R.id.tv_pingjia);
                childViewHolder.coursewareLayout = convertView.findViewById(R.id.tv_kejian);
                childViewHolder.coursewareIcon = convertView.findViewById(R.id.ivKejian);
                childViewHolder.coursewareText = convertView.findViewById(R.id.tvKejian);
                childViewHolder.commentNumText = convertView.findViewById(R.id.tv_commentNum);
                childViewHolder.cumulateTimeText = convertView.findViewById(R.id.tv_cumulateTime);
                childViewHolder.vodLayout = convertView.findViewById(R.id.rl_vod);
                childViewHolder.cumulateTimeLayout = convertView.findViewById(R.id.ll_cumulateTime);
                childViewHolder.taskLayout = convertView.findViewById(R.id.tv_task);
                childViewHolder.taskRedDot = convertView.findViewById(R.id.iv_red);
                childViewHolder.taskIcon = convertView.findViewById(R.id.ivTask);
                childViewHolder.taskText = convertView.findViewById(R.id.tvTask);
                childViewHolder.redFlowerText = convertView.findViewById(R.id.tv_honghua);
                childViewHolder.giftNotGetIcon =  convertView.findViewById(R.id.id_my_gift_not_get);
                childViewHolder.bottomLayout = convertView.findViewById(R.id.ll_bottom);
                childViewHolder.lineLayout = convertView.findViewById(R.id.rl_line);
                childViewHolder.line2Layout = convertView.findViewById(R.id.rl_line2);
                childViewHolder.statusText = convertView.findViewById(R.id.tv_des);
                childViewHolder.livingIcon = convertView.findViewById(R.id.iv_living);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }


            // Rows share the grouped schedule's layout, so the bottom bar, status label and icon
            // follow the same rules as in ScheduleGroupAdapter.
            final MyCourseExpandBean.DataBean.NotScheduleGroupBean bean = getItem(position);
            if (bean.getLiveStatus() == 2) {
                childViewHolder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.bottomLayout.setVisibility(View.GONE);
            }

            if (bean.getLiveStatus() == 0) {
                boolean jinTian = TimeUtil.getInstance().isSameDayOfMillis(System.currentTimeMillis(), bean.getStartTime());
                if (jinTian) {
                    childViewHolder.statusText.setText("今日直播");
                    childViewHolder.statusText.setTextColor(Color.parseColor("#ffd72d"));
                } else {
                    childViewHolder.statusText.setText("未开课");
                    childViewHolder.statusText.setTextColor(Color.parseColor("#999999"));
                }
                childViewHolder.livingIcon.setVisibility(View.GONE);
            } else if (bean.getLiveStatus() == 1) {
                childViewHolder.statusText.setText("直播中");
                childViewHolder.statusText.setTextColor(Color.parseColor("#ffd72d"));
                childViewHolder.livingIcon.setVisibility(View.VISIBLE);
            } else if (bean.getLiveStatus() == 2) {
                childViewHolder.statusText.setText("");
                childViewHolder.livingIcon.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.statusText.setText("");
                childViewHolder.livingIcon.setVisibility(View.GONE);
            }


            childViewHolder.titleText.setText(bean.getScheduleName());
            childViewHolder.numberText.setText(bean.getPositionNum());
            childViewHolder.teacherText.setText(bean.getTeacherName());


            // Same date precondition as the other adapters: getDateToString must return at least
            // 16 characters.
            String date = TimeUtil.getInstance().getDateToString(bean.getStartTime()).substring(0, 16);
            String end = TimeUtil.getInstance().getDateToString(bean.getEndTime()).substring(10, 16);
            if (bean.getShowTime() == 1) {
                childViewHolder.timeText.setVisibility(View.VISIBLE);
                childViewHolder.timeText.setText(date.replace("-", ".") + " -" + end.replace("-", "."));
            } else {
                String dateAll = TimeUtil.formatDuring(bean.getEndTime() - bean.getStartTime());
                childViewHolder.timeText.setText(dateAll);
            }

            //礼包领取状态
            if (bean.isGiftFlag()) {
                childViewHolder.giftNotGetIcon.setVisibility(View.VISIBLE);
            }else {
                childViewHolder.giftNotGetIcon.setVisibility(View.GONE);
            }

            // Homework buttons use the same status mapping as the grouped schedule, including
            // request code 1003 for the work screen.
            if (!courseData.isNeedHomework()) {
                childViewHolder.taskLayout.setVisibility(View.GONE);
            } else {
                childViewHolder.taskLayout.setVisibility(View.VISIBLE);
                if (bean.getHomeStatus() == 0) {  //0无作业
                    childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    childViewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    childViewHolder.taskText.setText("无作业");
                    childViewHolder.taskLayout.setClickable(false);
                } else if (bean.getHomeStatus() == 4) {   //4作业已提交

                    childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_finsh);
                    childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    childViewHolder.taskText.setText("作业已交");
                    childViewHolder.taskLayout.setClickable(true);
                    childViewHolder.taskLayout.setOnClickListener(v -> {
                        if (bean.getCourseExerciseType() == 0) {
                            Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultActivity.class);
                            it.putExtra("exerciseId", bean.getExerciseId());
                            it.putExtra("courseId", bean.getCourseId());
                            startActivity(it);
                        } else {
                            Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultSubActivity.class);
                            it.putExtra("exerciseId", bean.getExerciseId());
                            it.putExtra("courseId", bean.getCourseId());
                            startActivity(it);
                        }
                    });
                } else if (bean.getHomeStatus() == 1) {   //1未发布

                    childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    childViewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    childViewHolder.taskText.setText("未发布");
                    childViewHolder.taskLayout.setClickable(false);
                } else {
                    if (bean.getHomeStatus() == 5 ||
                            bean.getHomeStatus() == 6) {  //查看点评

                        childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_see_comments_yes);
                        childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                        childViewHolder.taskText.setText("查看点评");
                        childViewHolder.taskLayout.setClickable(true);
                        childViewHolder.taskLayout.setOnClickListener(v -> {
                            Intent it = new Intent(MyCourseForGuideActivity.this, ClassResultSubActivity.class);
                            it.putExtra("exerciseId", bean.getExerciseId());
                            it.putExtra("courseId", bean.getCourseId());
                            startActivity(it);
                        });
                    } else {
                        childViewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task);
                        childViewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                        childViewHolder.taskText.setText("课后作业");
                        childViewHolder.taskLayout.setClickable(true);
                        childViewHolder.taskLayout.setOnClickListener(v -> {
                            //sp保存scheduleId
                            SharedPreferences.getInstance().putLong("scheduleId", bean.getExerciseId());
                            SharedPreferences.getInstance().putInt("type", 2);

                            if (bean.getCourseExerciseType() == 0) {
                                Intent it = new Intent(MyCourseForGuideActivity.this, ClassItemsActivity.class);
                                it.putExtra("exerciseId", bean.getExerciseId());
                                it.putExtra("courseId", bean.getCourseId());
                                startActivityForResult(it, 1003);
                            } else {
                                Intent it = new Intent(MyCourseForGuideActivity.this, ClassItemsSubActivity.class);
                                it.putExtra("exerciseId", bean.getExerciseId());
                                it.putExtra("courseId", bean.getCourseId());
                                startActivityForResult(it, 1003);
                            }
                            childViewHolder.taskRedDot.setVisibility(View.GONE);
                        });
                    }
                }

                if (bean.getHomeStatus() == 2 || bean.getHomeStatus() == 5) {
                    childViewHolder.taskRedDot.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.taskRedDot.setVisibility(View.GONE);
                }
            }

            // Attachments go through downloadNotScheduleAttachment, which opens or downloads only
            // the first file returned.
            if (!bean.isAttachment()) {
                childViewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian_no);
                childViewHolder.coursewareText.setTextColor(Color.parseColor("#a5a5a5"));
                childViewHolder.coursewareText.setText("暂无课件");
                childViewHolder.coursewareLayout.setOnClickListener(v -> Toast.makeText(getApplicationContext(), "暂无课件", Toast.LENGTH_SHORT).show());
            } else {
                childViewHolder.coursewareLayout.setOnClickListener(v -> {
                    downloadNotScheduleAttachment(bean);
                });
                childViewHolder.coursewareLayout.setClickable(true);
                childViewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian);
                childViewHolder.coursewareText.setTextColor(Color.parseColor("#555555"));
                childViewHolder.coursewareText.setText("查看课件");
            }

            // Opens the lesson only while the complete tab is checked and saves this row's
            // position under the course's key, which bindCourseData restores on the next bind.
            childViewHolder.vodLayout.setOnClickListener(v -> {
                if (rbComplete.isChecked()) {

                    SharedPreferences.getInstance().putInt(courseId + "notScheduleGroup", position);
                    SharedPreferences.getInstance().putLong("scheduleId", bean.getCourseScheduleId());
                    SharedPreferences.getInstance().putInt("type", 1);
                    ViewingCourses.getInstance().watchVideo(MyCourseForGuideActivity.this, bean.getCourseScheduleId(), bean.getCourseId());
                }

            });
            final String techerThumbnail = bean.getTeacherImg();
            final String teacherName = bean.getTeacherName();
            final String titleName = bean.getScheduleName();
            final long courseScheduleId = bean.getCourseScheduleId();

            childViewHolder.commentNumText.setText("评价（" + bean.getCommentNumber() + "）");

            childViewHolder.evaluateLayout.setOnClickListener(v -> {
                Intent intent1 = new Intent(MyCourseForGuideActivity.this, EvaluateActivity.class);
                intent1.putExtra("techerThumbnail", techerThumbnail);
                intent1.putExtra("teacherName", teacherName);
                intent1.putExtra("titleName", titleName);
                intent1.putExtra("startTime", bean.getStartTime());
                intent1.putExtra("endTime", bean.getEndTime());
                intent1.putExtra("courseScheduleId", courseScheduleId);
                intent1.putExtra("courseId", courseId);
                startActivity(intent1);
            });
            if (bean.getCumulateTime() != null) {   //累计时长
                childViewHolder.cumulateTimeLayout.setVisibility(View.VISIBLE);
                childViewHolder.cumulateTimeText.setText(bean.getCumulateTime());
            } else {
                childViewHolder.cumulateTimeLayout.setVisibility(View.GONE);
            }

            // Flower display follows the same finished-or-not colouring as the other adapters.
            if (bean.getIsShow() == 1) {   //是否显示红花
                childViewHolder.redFlowerText.setVisibility(View.VISIBLE);
                childViewHolder.redFlowerText.setText(Html.fromHtml("x" + bean.getRedFlowerNum()));
                if (bean.getFinishStatus() == 1) {
                    childViewHolder.redFlowerText.setTextColor(Color.parseColor("#FF5253"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_red);
                    childViewHolder.redFlowerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    childViewHolder.redFlowerText.setTextColor(Color.parseColor("#CCCCCC"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_gray);
                    childViewHolder.redFlowerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            } else {
                childViewHolder.redFlowerText.setVisibility(View.GONE);
            }
            return convertView;
        }
    }


    /**
     * Container shown by the complete-schedule tab and hidden by the other three tabs; it holds
     * both the grouped and the flat schedule views.
     */
    @BindView(R.id.rl_expand)
    public RelativeLayout rlExpand;

}
