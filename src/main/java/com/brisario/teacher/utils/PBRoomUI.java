/*
 * Builds intents that open the playback or video-player activities for a recorded lesson, either
 * from files downloaded under the external-storage folder bb_video_downloaded or online by room id
 * and token. enterLocalPBRoom and startPlayLocalVideo first rename matching "_hd" entries in the
 * video's folder to <videoId>_hd.mp4, so that the DownloadModel objects they attach point at that
 * name. enterPBRoom checks its context, room id and token, and reports a failure through
 * OnEnterPBRoomFailedListener instead of starting anything. Each method that starts an activity
 * puts a default VideoPlayerConfig when none is passed.
 */
package com.brisario.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.videoplayer.bean.PartnerConfig;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.brisario.teacher.BJVideo.BjPlayBackActivity;
import com.brisario.teacher.BJVideo.VideoPlayActivity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PBRoomUI {
    /**
     * Callback that enterPBRoom uses to report why it returned without starting playback; msg is
     * one of the short English messages passed below.
     */
    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    /**
     * Opens BjPlayBackActivity for a downloaded recording, passing a video DownloadModel chained
     * to a signal DownloadModel in the same folder. roomId and sessionId must be decimal longs,
     * because Long.parseLong throws NumberFormatException before the activity starts otherwise.
     * Example: videoId 42 gives the folder
     * <external>/bb_video_downloaded/<MD5Util.getMD5String("42")>, with the target files 42_hd.mp4
     * and s_42.
     */
    public static void enterLocalPBRoom(Context context, String roomId, String token,
                                        boolean isOffline, long courseId,
                                        long scheduleId, long recomdId, List<Long> timeList, boolean listenGift,
                                        int videoId, String name,
                                        String techerThumbnail, String sessionId, int version,
                                        VideoPlayerConfig config, OnEnterPBRoomFailedListener listener) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bb_video_downloaded"
                + File.separator + MD5Util.getMD5String("" + videoId);
        // signalPath is built exactly like filePath, so the signal file is expected in the same
        // folder as the video.
        String signalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bb_video_downloaded"
                + File.separator + MD5Util.getMD5String("" + videoId);

        File file = new File(filePath);
        // listFiles returns null when the folder is missing or is not a directory, so the null
        // check skips renaming in that case.
        File[] folderFile = file.listFiles();
        //视频文件
        if (folderFile != null && folderFile.length > 0) {
            for (File file1 : folderFile) {
                // Any entry whose name contains "_hd" but not ".mp4" is renamed to
                // <videoId>_hd.mp4, the targetName used by the models below; names that already
                // contain ".mp4" are left alone.
                if (file1.getName().contains("_hd") && !file1.getName().contains(".mp4")) {
                    File srcFile = new File(file1.getPath());
                    File newFile = new File(file.getPath() + "/" + videoId + "_hd.mp4");
                    srcFile.renameTo(newFile);
                }
            }

        }
        Intent intent = new Intent(context, BjPlayBackActivity.class);
        DownloadModel videoModel = new DownloadModel();
        videoModel.videoId = videoId;
        videoModel.roomId = Long.parseLong(roomId);
        videoModel.sessionId = Long.parseLong(sessionId);
        videoModel.version = version;
        videoModel.videoToken = token;
        videoModel.fileType = FileType.VIDEO;
        videoModel.targetFolder = filePath;
        videoModel.targetName = videoId + "_hd.mp4";
        videoModel.definition = VideoDefinition.HD;//配置下载的清晰度
        videoModel.partnerConfig = new PartnerConfig();
        videoModel.recordType = 1;
        DownloadModel signalModel = new DownloadModel();
        signalModel.roomId = Long.parseLong(roomId);
        signalModel.videoId = videoId;
        signalModel.sessionId = Long.parseLong(sessionId);
        signalModel.version = version;
        signalModel.videoToken = token;
        signalModel.fileType = FileType.SIGNAL;
        signalModel.targetFolder = signalPath;
        signalModel.targetName = "s_" + videoId;
        signalModel.definition = VideoDefinition.HD;//配置下载的清晰度
        signalModel.partnerConfig = new PartnerConfig();
        // nextModel chains the signal download after the video one; the signal model is also
        // passed on its own under "signalDownloadModel".
        videoModel.nextModel = signalModel;
        intent.putExtra("pb_room_id", roomId);
        intent.putExtra("pb_room_token", token);
        intent.putExtra("pb_room_deploy", 2);
        intent.putExtra("courseId", courseId);//课程id
        intent.putExtra("scheduleId", scheduleId);//排期Id
        intent.putExtra("isOff", isOffline);
        intent.putExtra("videoId", videoId);
        intent.putExtra("name", name);
        intent.putExtra("techerThumbnail", techerThumbnail);
        intent.putExtra("recommandGoodsId", recomdId);
        // timeList is added only when it is non-empty, so a null or empty list leaves the extra
        // absent; the cast needs the passed List implementation to be Serializable.
        if (timeList != null && timeList.size() > 0) {
            intent.putExtra("timeList", (Serializable) timeList);
        }
        intent.putExtra("listenGift", listenGift);
        // "isOff" carries the isOffline argument, but "isOffline" is always true for this local
        // entry point.
        intent.putExtra("isOffline", true);
        intent.putExtra("pb_room_record_type", videoModel.recordType);
        intent.putExtra("videoDownloadModel", videoModel);
        intent.putExtra("signalDownloadModel", signalModel);
        intent.putExtra("pb_room_session_id", sessionId);
        intent.putExtra("pb_room_version", version);
        // A null config is replaced with a default instance because the "videoPlayerConfig" extra
        // is always put.
        if (config == null) {
            config = new VideoPlayerConfig();
        }
        intent.putExtra("videoPlayerConfig", config);
        context.startActivity(intent);
    }

    /**
     * 进入回放
     *
     * @param context         context
     * @param roomId          room id
     * @param token           room token
     * @param playerConfig    播放器显示配置，为null时使用默认配置
     * @param failedListener  the failed callback
     */
    public static void enterPBRoom(Context context, String roomId, String token,
                                   boolean isOff, long courseId,
                                   long scheduleId, long recomdId, List<Long> timeList, boolean listenGift,
                                   String videoId, String name,
                                   String techerThumbnail, String sessionId, int version,
                                   VideoPlayerConfig playerConfig, OnEnterPBRoomFailedListener failedListener) {
        // Checks run in the order context, room id, token; the first one that fails calls the
        // listener, if any, and returns without starting an activity. Starting an activity from a
        // non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is not set here.
        if (!(context instanceof Activity)) {

            if (failedListener != null) {
                failedListener.onEnterPBRoomFailed("Please pass the context of an activity");
            }

            return;
        }

        try {
            // The room id must parse as a positive long: "0" or "-5" fail the <= 0 test, and null
            // short-circuits before parsing.
            if (roomId == null || Long.parseLong(roomId) <= 0) {

                if (failedListener != null) {
                    failedListener.onEnterPBRoomFailed("invalid room id");
                }

                return;
            }
        } catch (Exception e) {

            if (failedListener != null) {
                failedListener.onEnterPBRoomFailed("invalid room id");
            }
            return;
        }

        // TextUtils.isEmpty treats null and "" alike as a missing token.
        if (TextUtils.isEmpty(token)) {
            if (failedListener != null) {
                failedListener.onEnterPBRoomFailed("invalid room token");
            }
            return;
        }


        Intent intent = new Intent(context, BjPlayBackActivity.class);

        intent.putExtra("pb_room_id", roomId);
        intent.putExtra("pb_room_token", token);
        intent.putExtra("pb_room_deploy", 2);
        intent.putExtra("courseId", courseId);//课程id
        intent.putExtra("scheduleId", scheduleId);//排期Id
        intent.putExtra("isOff", isOff);
        // Here videoId is a String, while enterLocalPBRoom puts an int under the same key.
        intent.putExtra("videoId", videoId);
        intent.putExtra("name", name);
        intent.putExtra("techerThumbnail", techerThumbnail);
        intent.putExtra("recommandGoodsId", recomdId);
        if (timeList != null && timeList.size() > 0) {
            intent.putExtra("timeList", (Serializable) timeList);
        }
        intent.putExtra("listenGift", listenGift);
        // In this path "isOff" and "isOffline" both carry the same argument.
        intent.putExtra("isOffline", isOff);
        intent.putExtra("pb_room_session_id", sessionId);
        intent.putExtra("pb_room_version", version);

        if (playerConfig == null) {
            playerConfig = new VideoPlayerConfig();
        }

        intent.putExtra("videoPlayerConfig", playerConfig);

        context.startActivity(intent);
    }

    /**
     * 播放本地录播视频
     */
    public static void startPlayLocalVideo(Context context, String roomId, long courseId,
                                           long scheduleId, long videoId, String token, String name,
                                           VideoPlayerConfig playerConfig) {

        // Playback requires mounted external storage; otherwise only a toast is shown.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bb_video_downloaded"
                    + File.separator + MD5Util.getMD5String("" + videoId);

            File file = new File(filePath);
            File[] folderFile = file.listFiles();
            //视频文件
            if (folderFile != null && folderFile.length > 0) {
                for (File file1 : folderFile) {
                    // This is the same renaming as in enterLocalPBRoom, so the existence check
                    // below also finds a file that was saved under another "_hd" name.
                    if (file1.getName().contains("_hd") && !file1.getName().contains(".mp4")) {
                        File srcFile = new File(file1.getPath());
                        File newFile = new File(file.getPath() + "/" + videoId + "_hd.mp4");
                        srcFile.renameTo(newFile);
                    }
                }

            }

            String savePath = filePath + File.separator + videoId + "_hd.mp4";
            // Only an existing <videoId>_hd.mp4 starts VideoPlayActivity; otherwise a toast shows
            // the missing path.
            if (new File(savePath).exists()) {
                DownloadModel model = new DownloadModel();
                model.videoId = videoId;
                model.videoToken = token;
                model.fileType = FileType.VIDEO;
                // videoPath is built the same way as filePath, so the model points at the folder
                // that was just checked.
                String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bb_video_downloaded"
                        + File.separator + MD5Util.getMD5String("" + videoId);
                model.targetFolder = videoPath;
                model.targetName = videoId + "_hd.mp4";
                model.definition = VideoDefinition.HD;
                model.videoName = name;
                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("courseId", courseId);
                intent.putExtra("scheduleId", scheduleId);
                intent.putExtra("name", name);
                intent.putExtra("videoToken", token);
                intent.putExtra("videoId", videoId);
                // isOffline is always true here and is paired with the model describing the local
                // file.
                intent.putExtra("isOffline", true);
                intent.putExtra("videoDownloadModel", model);

                if (playerConfig == null) {
                    playerConfig = new VideoPlayerConfig();
                }

                intent.putExtra("videoPlayerConfig", playerConfig);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, savePath + "不存在的", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "找不到存储卡！", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * 播放录播视频
     */
    public static void startPlayVideo(Context context, String roomId, long courseId,
                                      long scheduleId, String videoId, String token, String name,
                                      VideoPlayerConfig playerConfig) {

        // The online counterpart does no file checks, sets isOffline to false, and passes the
        // token under both "videoToken" and "token".
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("videoToken", token);
        intent.putExtra("videoId", videoId);
        intent.putExtra("name", name);
        intent.putExtra("isOffline", false);
        intent.putExtra("videoId", videoId);
        intent.putExtra("token", token);
        if (playerConfig == null) {
            playerConfig = new VideoPlayerConfig();
        }
        intent.putExtra("videoPlayerConfig", playerConfig);
        context.startActivity(intent);
    }
}
