/*
 * Abstract click listener that subclasses use to drop repeated taps: their onClick calls check,
 * which returns false and records the time when more than MIN_CLICK_DELAY_TIME ms have passed
 * since the last accepted click, and returns true otherwise. methodName is only stored and
 * returned.
 */
package app.dialog;

import android.view.View;

import java.util.Calendar;

/**
 * 防重复点击：check() 在最短间隔内再次点击时返回 true
 */
public abstract class SingleClickListener implements View.OnClickListener{
    /**
     * View的名字
     */
    private String methodName;
    /**
     * 最近一次点击的时间
     */
    private long lastClickTime;
    /**
     * 最短的点击间隔时间
     */
    public int MIN_CLICK_DELAY_TIME =1000 ;


    public SingleClickListener(String methodName) {
        super();
        lastClickTime = 0;
        this.methodName = methodName;
    }

    /**
     *
     * @param methodName view名字
     * @param MinClickDelayTime 最短时间间隔
     */
    public SingleClickListener(String methodName, int MinClickDelayTime) {
        super();
        lastClickTime = 0;
        this.methodName = methodName;
        MIN_CLICK_DELAY_TIME = MinClickDelayTime;
    }

    public boolean check(){
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example with the 1000 ms default: after a click accepted at 5000, a click at 5500 gives
        // true (500 ms), 6000 gives true (exactly 1000) and 6100 gives false; rejected clicks do
        // not move lastClickTime.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
           return false;
        }else {
           return true;
        }

    }
    public String getMethodName() {
        return methodName;
    }
}
