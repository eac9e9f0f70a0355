// Stand-in for PPTView of Baijiayun's live SDK (com.baijiayun.livecore.ppt): the courseware view of a live
// room. No courseware is loaded in this build, so it shows a plain white page with no pages to swipe; taps
// are reported to the tap listener.
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LiveRoom;

public class PPTView extends FrameLayout {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final GestureDetector gestureDetector;
    private LiveRoom liveRoom;
    private OnViewTapListener onViewTapListener;
    private boolean flingEnable = true;

    public PPTView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                OnViewTapListener listener = onViewTapListener;
                if (listener != null) {
                    listener.onViewTap(PPTView.this, e.getX(), e.getY());
                    return true;
                }
                return false;
            }
        });
    }

    public void attachLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setFlingEnable(boolean flingEnable) {
        this.flingEnable = flingEnable;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
