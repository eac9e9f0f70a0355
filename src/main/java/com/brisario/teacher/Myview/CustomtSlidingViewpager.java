/*
 * Filters touch input before the ViewPager sees it. On each move it measures horizontal speed
 * since the last press and swallows moves under 200 px or faster than 6 px/ms. The exception is a
 * diagonal move past 8 px on both axes that is mostly vertical, which passes straight through.
 * After setScrollble(false), moves whose x dropped since the previous event are swallowed too.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.utils.LogUtils;

public class CustomtSlidingViewpager extends ViewPager {
    private boolean scrollable = true;

    public CustomtSlidingViewpager(Context context) {
        super(context);
    }

    public CustomtSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float downX;
    private long downTime;
    private long moveTime;

    private int resolveDirection(float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            // Returns a character code as an int: r or l when horizontal travel dominates, b or t
            // otherwise, with ties counted as vertical.
            return dx > 0 ? 'r' : 'l';
        } else {
            return dy > 0 ? 'b' : 't';
        }
    }

    private float startX;
    private float startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downTime = System.currentTimeMillis();
                startX=x;
                startY=y;
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dltaX = ev.getX() - downX;
                moveTime = System.currentTimeMillis();
                long moveTimes = moveTime - downTime;
                // Pixels per millisecond; this is float division, so a zero interval gives
                // infinity or NaN instead of throwing.
                float speed = dltaX/moveTimes;
                LogUtils.d("滑动速度===",Math.abs(speed)+"");
                LogUtils.d("触摸时间===",""+moveTimes);
                LogUtils.d("触摸距离===",""+dltaX);
                float dx =  x - startX;
                float dy = y - startY;
                int dir;
                if(Math.abs(dx)> 8 && Math.abs(dy)> 8){
                    dir = resolveDirection(dx,dy);
                    if(dir == 'b'){
                        return super.dispatchTouchEvent(ev);
                    }else if(dir == 't'){
                        return super.dispatchTouchEvent(ev);
                    }
                }
                // Returning true consumes the event without passing it to the pager, so these
                // moves never scroll it.
                if(Math.abs(speed)!=0.0&&Math.abs(dltaX)<200){
                    return  true;
                }
                if(Math.abs(speed)>6.0){
                    return true;
                }
                break;
        }

        if (scrollable) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A leftward finger move, which in a ViewPager drags toward the next page, is
                // swallowed; lastX advances only on other moves.
                if (ev.getX() - lastX < 0) {
                    return true;
                }
                lastX = ev.getX();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private float lastX;

    public void setScrollble(boolean isCanScroll) {
        scrollable = isCanScroll;
    }
}
