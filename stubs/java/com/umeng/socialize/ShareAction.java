/*
 * Stand-in for Umeng U-Share (com.umeng.socialize, share-core; not served by any registry here).
 * Written from the app's callers. open() shows a plain share board listing the display list; a tap
 * goes to the board callback when one is set, or else shares to that target. share() reaches no
 * platform app: it reports the content handed on (the log line "[share] ..." and lastShared) and
 * answers the callback's onStart then onResult on the main thread, so the app's after-share path runs.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private Object media;

    /** What the last share() handed on: "PLATFORM media". */
    public static volatile String lastShared;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list != null ? list : new SHARE_MEDIA[0];
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        lastShared = target + " " + media;
        System.out.println("[share] " + lastShared);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onResult(target);
            }
        });
    }

    public void open() {
        open(null);
    }

    public void open(ShareBoardConfig config) {
        if (activity == null || activity.isFinishing() || displayList.length == 0) {
            return;
        }
        final String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = label(displayList[i]);
        }
        AlertDialog board = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SHARE_MEDIA picked = displayList[which];
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(picked, labels[which]), picked);
                        } else {
                            platform = picked;
                            share();
                        }
                    }
                })
                .create();
        board.show();
        Window window = board.getWindow();
        if (window != null && (config == null || !config.isCentered())) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    static String label(SHARE_MEDIA platform) {
        if (platform == null) {
            return "";
        }
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case WEIXIN_FAVORITE:
                return "微信收藏";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            case SMS:
                return "短信";
            case EMAIL:
                return "邮件";
            default:
                return platform.name();
        }
    }
}
