// Stand-in for BaseVideoView of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.widget): the
// base of the player views. It draws a black area with a centred status line and keeps the custom events
// the page sends (the video name, -90029, and the error that offers a retry, -80018); component events go
// to the page's listener.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseVideoView extends FrameLayout {
    public static final int EVENT_VIDEO_NAME = -90029;
    public static final int EVENT_SHOW_ERROR = -80018;

    public interface ComponentEventListener {
        void onReceiveEvent(int eventCode, Bundle bundle);
    }

    protected final TextView statusView;
    protected ComponentEventListener componentEventListener;
    protected String videoName;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setComponentEventListener(ComponentEventListener listener) {
        this.componentEventListener = listener;
    }

    /** Passes an event from the page to the player's components. */
    public void sendCustomEvent(int eventCode, Bundle bundle) {
        if (eventCode == EVENT_VIDEO_NAME && bundle != null) {
            videoName = bundle.getString("videoName");
        } else if (eventCode == EVENT_SHOW_ERROR) {
            showStatus("加载失败，点击重试");
        }
    }

    protected void showStatus(String text) {
        statusView.setText(text);
        statusView.bringToFront();
    }

    public void onDestroy() {
        componentEventListener = null;
    }
}
