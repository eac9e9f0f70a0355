/*
 * Shows a minutes-and-seconds countdown in a TextView and calls a listener when it reaches zero.
 * setCountDownTimes stores a length in milliseconds, startCountDown runs a one-second
 * CountDownTimer over it, and cancelTimer or release stops it. Text appearance changes are also
 * passed to the attached TextHelper.
 */
package com.brisario.teacher.Myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import style.Releasable;
import style.TextHelper;

/**
 * * describe 倒计时的TextView 格式为 00:00
 */
@SuppressLint("AppCompatCustomView")
public class TimeCountDownTextView extends TextView implements Releasable {


    private TextHelper helper;
    /**
     * Used as the timer's length in milliseconds, not a clock time; a negative value is clamped to
     * zero when starting.
     */
    private long endTime;
    private CountDownFinishListener finishListener;
    private CountDownTimer timer = null;

    public TimeCountDownTextView(Context context) {
        this(context, null);
    }

    public TimeCountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = TextHelper.attach(this);
        helper.applyAttributes(attrs, defStyleAttr);
    }

    @SuppressLint("SimpleDateFormat")
    private long parseEndTime(String startTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(startTime).getTime();
    }

    /**
     * Turns milliseconds into m:ss with unpadded minutes, so 125000 gives 2:05; zero or less gives
     * 00:00.
     */
    private String formatTime(long second) {
        if (second <= 0) {
            return "00:00";
        } else {
            long min = second / 1000 / 60;
            long sec = (second / 1000) % 60;
            return min + ":" + String.format("%02d", sec);
        }
    }

    /**
     * Nulling the field lets the next startCountDown build a timer with the current endTime.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public String formatDateTime(long timeMillis) {
        Date date = new Date(timeMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    public void startCountDown() {
        if (endTime < 0) {
            endTime = 0;
        }
        // An existing timer is cancelled and restarted with the length it was built with, so a new
        // setCountDownTimes value takes effect only after cancelTimer or release.
        if (timer != null) {
            timer.cancel();
        } else {
            timer = new CountDownTimer(endTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    TimeCountDownTextView.this.setText(Html.fromHtml(formatTime(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }
            };
        }
        timer.start();
    }

    @Override
    public void release() {
        cancelTimer();
        if (helper != null) {
            helper.clear();
        }
    }

    /**
     * Formats the value as a local date-time string and parses it back, which drops the sub-second
     * part, so 90500 becomes 90000; a parse failure keeps the previous endTime.
     */
    public void setCountDownTimes(long endTime) {
        try {
            this.endTime = parseEndTime(formatDateTime(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the one-argument form through the two-argument one so the helper is updated too.
     */
    @Override
    public void setTextAppearance(int appearance) {
        setTextAppearance(getContext(), appearance);
    }

    @Override
    public void setTextAppearance(Context context, int appearanceId) {
        super.setTextAppearance(context, appearanceId);
        if (helper != null) {
            helper.updateAppearance(context, appearanceId);
        }
    }

    public interface CountDownFinishListener {
        void onFinish();
    }

    public void setOnCountDownFinishListener(CountDownFinishListener countDownFinishListener) {
        this.finishListener = countDownFinishListener;
    }

}
