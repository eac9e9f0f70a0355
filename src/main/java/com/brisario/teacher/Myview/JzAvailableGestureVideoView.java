package com.brisario.teacher.Myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * A video view whose touch handling can be partly switched off through setAvailableGesture.
 */
public class JzAvailableGestureVideoView extends JzvdStd {
    private float downX, downY;
    // false 时在状态为 1 的情况下拦截触摸事件
    private boolean availableGesture = true;

    public JzAvailableGestureVideoView(Context context) {
        super(context);
    }

    public JzAvailableGestureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When gestures are off and the player is full screen, down, move and up events are
        // consumed here and never reach the parent's handling.
        if (!availableGesture) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    if (screen == SCREEN_FULLSCREEN) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (screen == SCREEN_FULLSCREEN) {
                        // The controls toggle and their hide timer restarts when the lift point
                        // matches the down point on either axis.
                        if (event.getX() == downX || event.getY() == downY) {
                            onClickUiToggle();
                            startDismissControlViewTimer();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (screen == SCREEN_FULLSCREEN) {
                        return true;
                    }
                    break;
            }
        }
        // All other cases fall through to the parent's handling.
        return super.onTouch(v, event);
    }

    public void setAvailableGesture(boolean availableGesture) {
        this.availableGesture = availableGesture;
    }
}
