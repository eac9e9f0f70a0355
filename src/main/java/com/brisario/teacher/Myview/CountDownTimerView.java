/*
 * Counts down a set number of milliseconds and shows the remaining days, hours, minutes and
 * seconds in text views inflated from its layout, then tells an optional listener when the count
 * ends. Callers first store the duration with setCountDownTimes and then call startTimer, which
 * replaces any running timer with a new one that ticks once a second. Each tick passes the
 * remaining time to showTime, which splits it into units. The styling setters recolor or
 * re-background the inflated views and can be called at any time after construction.
 */
package com.brisario.teacher.Myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisario.teacher.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("HandlerLeak")
public class CountDownTimerView extends LinearLayout {
    private TextView dayUnitView;
    private TextView hourUnitView;
    private TextView minUnitView;
    private TextView secUnitView;
    private RelativeLayout dayLayout;
    private RelativeLayout hourLayout;
    private RelativeLayout minLayout;
    private RelativeLayout secLayout;
    /**
     * Duration in milliseconds. Ticks never lower it, so every startTimer call counts from the
     * full stored value again.
     */
    private long countDownTime;
    private TextView dayWordView,hourWordView,minWordView;
    private CountDownFinishListener onFinishListener;
    private CountDownTimer timer = null;

    @SuppressLint("SimpleDateFormat")
    private long parseTime(String time) throws ParseException {
        // The pattern is read in the device's default time zone, and format.parse throws
        // ParseException for text that does not match it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse = format.parse(time);
        return parse.getTime();
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_countdown_time, this);
        dayUnitView = (TextView) view.findViewById(R.id.tv_day_unit);
        hourUnitView = (TextView) view.findViewById(R.id.tv_hour_unit);
        minUnitView = (TextView) view.findViewById(R.id.tv_min_unit);
        secUnitView = (TextView) view.findViewById(R.id.tv_sec_unit);
        dayLayout = (RelativeLayout) view.findViewById(R.id.rl_day);
        hourLayout = (RelativeLayout) view.findViewById(R.id.rl_hour);
        minLayout = (RelativeLayout) view.findViewById(R.id.rl_min);
        secLayout = (RelativeLayout) view.findViewById(R.id.rl_sec);
        dayWordView = (TextView) view.findViewById(R.id.tv_day_word);
        hourWordView = (TextView) view.findViewById(R.id.tv_hour_word);
        minWordView = (TextView) view.findViewById(R.id.tv_min_word);
    }

    /**
     * Splits a millisecond count into whole units, dropping sub-second remainders; for example
     * 90061000 ms gives 90061 s, day 1, hour 25-24=1, minute 1501-1440-60=1 and second 1.
     */
    private void showTime(long time) {
        long totalSeconds = time / 1000;
        long day = totalSeconds / 60 / 60 / 24;
        long hour = (time / 1000 / 60 / 60) - (day * 24);
        long min = (time / 1000 / 60) - (day * 24 * 60) - (hour * 60);
        long sec = ((time / 1000) % 60);
        dayUnitView.setText(day + "");
        // Hours, minutes and seconds are zero-padded to two digits, while days are shown unpadded
        // at any length.
        hourUnitView.setText((hour < 10 ? "0" : "") + hour);
        minUnitView.setText((min < 10 ? "0" : "") + min);
        secUnitView.setText((sec < 10 ? "0" : "") + sec);
    }

    /**
     * Keeps the timer reference after cancelling; a later startTimer call replaces it with one of
     * the current countdown time.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Turns epoch milliseconds into local date-time text with the same pattern that parseTime
     * reads.
     */
    public String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public void startTimer() {
        // A negative duration is clamped to zero, so the new CountDownTimer finishes at once
        // without a tick.
        if (countDownTime < 0) {
            countDownTime = 0;
        }
        // The old timer is cancelled before being replaced, so two timers never write to the same
        // labels.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(countDownTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // With no listener set, the end of the count only stops the ticks.
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void setCountDownTimes(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setOnCountDownFinishListener(CountDownFinishListener listener) {
        this.onFinishListener = listener;
    }

    /**
     * Only the day, hour and minute word labels are recolored, because there is no word view for
     * seconds.
     */
    public void setTestWordColor(int color) {
        dayWordView.setTextColor(color);
        hourWordView.setTextColor(color);
        minWordView.setTextColor(color);
    }

    /**
     * Applies one background resource to all four unit boxes.
     */
    public void setTextBackgroundResource(int resId) {
        dayLayout.setBackgroundResource(resId);
        hourLayout.setBackgroundResource(resId);
        minLayout.setBackgroundResource(resId);
        secLayout.setBackgroundResource(resId);
    }

    public void setTextColor(int color) {
        dayUnitView.setTextColor(color);
        hourUnitView.setTextColor(color);
        minUnitView.setTextColor(color);
        secUnitView.setTextColor(color);
    }

    public interface CountDownFinishListener {
        void onFinish();
    }
}
