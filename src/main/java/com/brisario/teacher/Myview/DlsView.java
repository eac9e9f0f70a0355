/*
 * Turns touches on a RelativeLayout into events for a DlsViewListener. Touches reach a
 * GestureDetector through the view's own OnTouchListener. Its callbacks report double taps, single
 * taps limited to one per 400 ms of press time, and horizontal drags as onSlide amounts scaled to
 * the measured width. onTouchEvent, which Android calls only when the listener returns false,
 * records the latest x on moves and reports onSlideEnd on release if a scroll or fling happened
 * since the last press.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brisario.teacher.utils.LogUtils;

import java.util.Calendar;

import app.dialog.DlsViewListener;

public class DlsView extends RelativeLayout implements View.OnTouchListener {
    private double minVelocity = 5.0F;
    private double minDistance = 10;
    private DlsViewListener listener;
    private int viewWidth;
    private int viewHeight;
    private Context context;

    private GestureDetector gestureDetector;

    private float downX;
    private long downTime = 0;
    private long lastSeekTime = 0;
    private boolean swiped = false;


    private float moveX;

    private int slideDistance = 0;

    /**
     * Minimum horizontal step per scroll event, in dp; at density 3 it becomes (int)(6 + 0.5) = 6
     * px.
     */
    private static final float SWIPE_FACTOR_X = 2.0F;
    private static final float SWIPE_FACTOR_Y = 2.0F;

    /**
     * Minimum gap between the press times of two reported single taps, in milliseconds.
     */
    private static final int DEBOUNCE_MS = 400;

    /**
     * Set by onScroll and never reset, so it carries over into later gestures.
     */
    private int gestureMode = 0;
    private static final int MODE_SEEK = 1;
    private static final int MODE_VOLUME = 2;
    private static final int MODE_BRIGHTNESS = 3;

    public DlsView(Context context) {
        super(context);
        init(context);
    }

    public DlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        gestureDetector = new GestureDetector(this.context, gestureListener);
        setOnTouchListener(this);
    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Returning true makes onTouch claim the press, so this view keeps receiving the gesture's
        // later events; it also stamps the press time that the tap debounce compares.
        public boolean onDown(MotionEvent e) {
            LogUtils.i("--GestureDetector---onDown--------" + e.getX());
            downTime = Calendar.getInstance().getTimeInMillis();
            downX = e.getX();
            swiped = false;
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtils.i("--GestureDetector---onSingleTapUp--------");

            return super.onSingleTapUp(e);
        }

        public void onShowPress(MotionEvent e) {

            LogUtils.i("--GestureDetector---onShowPress--------");
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            LogUtils.i("--GestureDetector---onDoubleTap------");

            if (listener != null) {
                listener.onDoubleClick();
            }


            return false;
        }

        // Fires only once the detector has ruled out a double tap. lastSeekTime takes this press's
        // time, so a press 300 ms after an accepted one is ignored while one 400 ms or more later
        // is reported; the first tap passes because lastSeekTime starts at 0.
        public boolean onSingleTapConfirmed(MotionEvent e) {
            LogUtils.i("--GestureDetector---onSingleTapConfirmed--------");
            if (isSeekDebounced()) {
                lastSeekTime = downTime;
                swiped = false;
                if (listener != null) {

                    listener.onSingleClick();
                }
            }

            return false;
        }

        public void onLongPress(MotionEvent e) {
            LogUtils.i("--GestureDetector---onLongPress--------");

        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Marks the gesture so that the release in onTouchEvent reports onSlideEnd.
            swiped = true;

            LogUtils.i("--GestureDetector---onFling------e1--" + e1.getX() + "--e2" + e2.getX());
            // Decide if it was a left or right swipe.
            if ((e1.getX() - e2.getX()) > minDistance && Math.abs(velocityX) > minVelocity) {
                // We've detected a right to left swipe.
                return false;
            } else if ((e2.getX() - e1.getX()) > minDistance && Math.abs(velocityX) > minVelocity) {
                // Left to right
                return false;
            }

            return false;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            swiped = true;

            float firstX = e1.getX();
            float firstY = e1.getY();
            LogUtils.i("--GestureDetector---onScrol------e1.getX():" + e1.getX() + "--e1.getRawX():" + e1.getRawX());

            // Horizontal-dominant steps select seek; vertical steps select volume in the right two
            // fifths of the width and brightness in the left two fifths, and leave the earlier
            // mode in the middle fifth.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                gestureMode = MODE_SEEK;
            } else if (firstX > viewWidth * 3.0 / 5.0) {
                LogUtils.i("-----onScroll---音量---");
                gestureMode = MODE_VOLUME;
            } else if (firstX < viewWidth * 2.0 / 5.0) {
                LogUtils.i("-----onScroll---亮度---");
                gestureMode = MODE_BRIGHTNESS;
            }

            if (gestureMode == MODE_SEEK) {

                if (Math.abs(distanceX) > Math.abs(distanceY)) {

                    // distanceX is the previous x minus the current x, so a positive value means
                    // the finger moved left.
                    if (distanceX >= dpToPx(context, SWIPE_FACTOR_X)) {
                        LogUtils.i("-----onScroll--向左--退---");
                        // moveX is the x of the previous move event, because onTouchEvent runs
                        // after the detector; a full-width drag maps to 600, so 250 px across a
                        // 1000 px view gives 150, negative for leftward drags.
                        slideDistance = (int) ((moveX - downX) / viewWidth * 10 * 60);

                        if (listener != null) {
                            listener.onSlide(slideDistance);
                        }
                    } else if (distanceX <= -dpToPx(context, SWIPE_FACTOR_X)) {
                        LogUtils.i("-----onScroll--向右--进---");
                        slideDistance = (int) ((moveX - downX) / viewWidth * 10 * 60);

                        if (listener != null) {
                            listener.onSlide(slideDistance);
                        }
                    }

                }
            } else if (gestureMode == MODE_VOLUME) {

                if (Math.abs(distanceY) > Math.abs(distanceX)) {

                    if (distanceY >= dpToPx(context, SWIPE_FACTOR_X)) {
                    } else if (distanceY <= -dpToPx(context, SWIPE_FACTOR_X)) {
                    }

                }
            } else if (gestureMode == MODE_BRIGHTNESS) {
            }

            // Returning false lets onTouch return false, so onTouchEvent also sees this move and
            // updates moveX.
            return false;
        }
    };

    private boolean isSeekDebounced() {
        // Compares press times, not release times.
        return (this.downTime - this.lastSeekTime) >= DEBOUNCE_MS;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for the zone split in onScroll and the slide scaling.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }


    public boolean onTouch(View v, MotionEvent event) {

        // The detector's result decides whether onTouchEvent also runs for this event.
        return gestureDetector.onTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                LogUtils.i("--GestureDetector---ACTION_MOVE--------" + ev.getX());
                moveX = ev.getX();

                LogUtils.i("--GestureDetector---ACTION_MOVE--------slideDis:" + slideDistance + "-cha-" + (moveX - downX));

                break;
            case MotionEvent.ACTION_UP:
                LogUtils.i("--GestureDetector---ACTION_UP--------" + ev.getX() + "--viewWidth-" + viewWidth);
                // swiped is cleared on each new press and when a single tap is reported.
                if (swiped == true) {
                    if (listener != null) {
                        listener.onSlideEnd();
                    }
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void setViewListenter(DlsViewListener iViewImpl) {
        listener = iViewImpl;
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 7 px at density 2
        // gives (int)(3.5 + 0.5) = 4.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
