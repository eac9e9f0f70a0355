/*
 * Static launchers that copy their arguments into Intent extras and immediately start one of
 * several playback, video-on-demand or live-room activities, plus callback interfaces used around
 * those rooms. No method returns a value. Only enterRoom checks its input first; it reports a bad
 * room id or sign through LiveSDKEnterRoomListener instead of starting anything. Extra keys are
 * plain strings, so a receiving activity must read the same names and types that are written here.
 */
package com.brisario.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.livecore.models.LPUserModel;
import com.brisario.teacher.BJVideo.BJNewLivingActivity;
import com.brisario.teacher.duobei.CustomLiveActivity;
import com.brisario.teacher.duobei.DuoBYOfflinePlayerActivity;
import com.brisario.teacher.duobei.DuoBYPlaybackActivity;
import com.brisario.teacher.duobei.DuobeiVodActivity;
import com.brisario.teacher.guide.DuoBYPlaybackForGuideActivity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class LiveSDKWithUI {

    public static void enterDuoBYPlayBack(Context context, String url, String name,
                                          long scheduleId, long courseId, String type, long recommandGoodsId, List<Long> timeList, boolean listenGift, String uid, String uname, String h5url, boolean recommendFlag) {
        Intent intent = new Intent(context, DuoBYPlaybackActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("courseId", courseId);
        // The type argument is stored under the key roomId as a String.
        intent.putExtra("roomId", type);
        intent.putExtra("uid", uid);
        intent.putExtra("uname", uname);
        intent.putExtra("recommandGoodsId", recommandGoodsId);
        // A null or empty list adds no timeList extra at all. The cast selects the Serializable
        // overload of putExtra, and a list that is not Serializable throws ClassCastException
        // here.
        if (timeList != null && timeList.size() > 0)
            intent.putExtra("timeList", (Serializable) timeList);
        intent.putExtra("listenGift", listenGift);
        intent.putExtra("h5url", h5url);
        intent.putExtra("recommendFlag", recommendFlag);
        context.startActivity(intent);
    }

    /**
     * Writes the same keys as enterDuoBYPlayBack, including the conditional timeList, but targets
     * DuoBYPlaybackForGuideActivity.
     */
    public static void enterDuoBYPlayBackFromGuide(Context context, String url, String name,
                                                   long scheduleId, long courseId, String type, long recommandGoodsId, List<Long> timeList, boolean listenGift, String uid, String uname, String h5url, boolean recommendFlag) {
        Intent intent = new Intent(context, DuoBYPlaybackForGuideActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("roomId", type);
        intent.putExtra("uid", uid);
        intent.putExtra("uname", uname);
        intent.putExtra("recommandGoodsId", recommandGoodsId);
        if (timeList != null && timeList.size() > 0)
            intent.putExtra("timeList", (Serializable) timeList);
        intent.putExtra("listenGift", listenGift);
        intent.putExtra("h5url", h5url);
        intent.putExtra("recommendFlag", recommendFlag);
        context.startActivity(intent);
    }

    /**
     * Sends no url; only the type under roomId, the name and the two ids.
     */
    public static void enterDuoBYOffPlayBack(Context context, String name, long scheduleId
            , long courseId, String type) {
        Intent intent = new Intent(context, DuoBYOfflinePlayerActivity.class);
        intent.putExtra("roomId", type);
        intent.putExtra("name", name);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    /**
     * Carries only url, name and the two ids, with no room, user or gift data.
     */
    public static void enterDuoBYVod(Context context, String url, String name,
                                     long scheduleId, long courseId) {
        Intent intent = new Intent(context, DuobeiVodActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    public static void enterDuoBYLiving(Context context, int livingType, long scheduleId, long courseId
            , long recommandGoodsId, boolean listenGift, String url, String name, String h5url, boolean recommendFlag
    ) {


        Intent intent = new Intent(context, CustomLiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("courseId", courseId);
        // livingType goes out as an int under the key raiseHands, the same key that enterRoom
        // uses.
        intent.putExtra("raiseHands", livingType);
        intent.putExtra("recommandGoodsId", recommandGoodsId);
        intent.putExtra("listenGift", listenGift);
        intent.putExtra("h5url", h5url);
        intent.putExtra("recommendFlag", recommendFlag);
        context.startActivity(intent);


    }

    /**
     * Unlike the DuoBY launchers, the room id here is a long and must be positive, and sign must
     * be non-empty. Each failure calls onError once and returns before any Intent is built.
     */
    public static void enterRoom(@NonNull Context context, int livingType, long roomId, @NonNull String sign,
                                 long courseId, long scheduleId, long recommandGoodsId, boolean listenGift, String name, @NonNull LPUserModel lpUserModel,
                                 @NonNull LiveSDKEnterRoomListener liveSDKEnterRoomListener) {
        if (roomId <= 0) {
            // For example, roomId 0 reports "room id =0".
            liveSDKEnterRoomListener.onError("room id =" + roomId);
            return;
        }

        if (TextUtils.isEmpty(sign)) {
            // A null sign reports "sign =null" and an empty one reports "sign =".
            liveSDKEnterRoomListener.onError("sign =" + sign);
            return;
        }
        Intent intent = new Intent(context, BJNewLivingActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("sign", sign);
        // The user model travels as a single object extra under user.
        intent.putExtra("user", lpUserModel);
        intent.putExtra("courseId", courseId);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("name", name);
        intent.putExtra("raiseHands", livingType);
        intent.putExtra("recommandGoodsId", recommandGoodsId);
        intent.putExtra("listenGift", listenGift);
        context.startActivity(intent);
    }


    /**
     * Carries a target room id and sign, both as strings, for a room switch.
     */
    public interface LPRoomChangeRoomListener {
        /**
         * 切换房间
         *
         * @param roomId
         * @param sign
         */
        void changeRoom(String roomId, String sign);
    }

    /**
     * Passed to LPRoomExitListener.onRoomExit so the implementer can answer with either cancel()
     * or exit().
     */
    public interface LPRoomExitCallback {
        void cancel();

        void exit();
    }

    public interface LPRoomExitListener {
        void onRoomExit(Context context, LiveSDKWithUI.LPRoomExitCallback exitCallback);
    }

    /**
     * onResume hands over an LPRoomChangeRoomListener that the implementer can call with a new
     * room id and sign.
     */
    public interface LPRoomResumeListener {
        void onResume(Context context, LiveSDKWithUI.LPRoomChangeRoomListener changeRoomListener);
    }

    /**
     * Receives the validation messages built in enterRoom.
     */
    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    /**
     * Declares no methods.
     */
    public interface RoomEnterConflictListener {
    }
}
