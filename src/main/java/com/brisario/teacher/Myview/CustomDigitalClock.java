/*
 * Shows a live countdown to endTime, refreshed on whole-second boundaries while the view is
 * attached, and tells a ClockListener when five minutes remain and when time runs out. Attaching
 * registers the settings observer, refreshes the 12/24-hour pattern field and starts a
 * self-rescheduling ticker. Detaching, or reaching zero, sets detached, removes pending ticks and
 * unregisters the observer. setEndTime and setClockListener belong before attach, since the first
 * tick runs at once. The static helpers format timestamps and durations with SimpleDateFormat in
 * the default locale and time zone, taking weekday names from string resources.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import com.brisario.teacher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomDigitalClock extends DigitalClock {
    private Runnable ticker;
    private Handler handler;
    private boolean detached = false;
    private long endTime;
    private ClockListener clockListener;
    public Calendar calendar;
    private String format;
    private SettingsObserver settingsObserver;
    private static final String FORMAT_12H = "h:mm aa";
    private static final String FORMAT_24H = "k:mm";

    public CustomDigitalClock(Context context) {
        super(context);
        init(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onAttachedToWindow() {
        // Cleared before scheduling so that a view detached and attached again resumes ticking
        // instead of returning early on every tick.
        detached = false;
        super.onAttachedToWindow();
        // Registered only while attached; onDetachedFromWindow unregisters it.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                settingsObserver);
        updateTimeFormat();
        // A fresh Handler and ticker are made on every attach; onDetachedFromWindow removes the
        // callbacks of whichever ticker is current.
        handler = new Handler();
        ticker = new Runnable() {
            public void run() {
                // Ends the chain: a tick already posted when the view detached returns here
                // without posting another.
                if (detached)
                    return;

                long now = System.currentTimeMillis();
                // notify once when five minutes remain
                if ((now / 1000) == (endTime / 1000 - 300) && clockListener != null) {
                    clockListener.onNearEnd();
                }
                // Integer division truncates, so 999 ms left gives 0 and takes the finish branch;
                // a past endTime, including the default 0, finishes on the first tick.
                long remaining = (endTime - now) / 1000;
                if (remaining <= 0) {
                    setText("00:00:00");
                    // Called directly to stop ticking: it sets detached and removes callbacks, so
                    // the reschedule below queues one more run that returns at the detached check.
                    onDetachedFromWindow();

                    if (clockListener != null) {
                        clockListener.onFinished();
                    }
                } else if (remaining < 0) {
                    setText("00:00:00");
                } else {
                    setText(buildCountdownText(remaining));
                }
                invalidate();
                // postAtTime uses the uptime clock, so the next run is aligned on it: now1 =
                // 12,345 gives next = 13,000.
                long now1 = SystemClock.uptimeMillis();
                long next = now1 + (1000 - now1 % 1000);
                handler.postAtTime(ticker, next);
            }
        };
        // Runs the first tick synchronously so the text is right as soon as the view attaches.
        ticker.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        if (handler != null) {
            handler.removeCallbacks(ticker);
        }
        getContext().getContentResolver().unregisterContentObserver(settingsObserver);
    }

    public interface ClockListener {
        void onFinished();

        void onNearEnd();
    }

    /**
     * Picks the pattern from the system 24-hour setting; runs on init, on attach and on each
     * settings change.
     */
    private void updateTimeFormat() {
        if (get24HourMode()) {
            format = FORMAT_24H;
        } else {
            format = FORMAT_12H;
        }
    }

    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(getContext());
    }

    public void setClockListener(ClockListener clockListener) {
        this.clockListener = clockListener;
    }

    /**
     * Absolute time in epoch milliseconds, compared with System.currentTimeMillis on every tick.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Splits seconds into days, hours, minutes and seconds by modulo: 90,061 gives 1, 1, 1, 1, so
     * the day count with its suffix then 01:01:01; below 86,400 the day part is left out.
     */
    private String buildCountdownText(long totalSeconds) {
        StringBuffer buffer = new StringBuffer();
        long day = totalSeconds / 86400;
        long hour = (totalSeconds % 86400) / 3600;
        long minute = ((totalSeconds % 86400) % 3600) / 60;
        long seconds = ((totalSeconds % 86400) % 3600) % 60;
        String timeDay = String.valueOf(day);
        String timeHour = padTwoDigits(String.valueOf(hour));
        String timeMinute = padTwoDigits(String.valueOf(minute));
        String timeSecond = padTwoDigits(String.valueOf(seconds));
        if (day > 0) {
            buffer.append(timeDay + "天 ").append(timeHour).append(":").append(timeMinute).append(":").append(timeSecond);
        } else {
            buffer.append(timeHour).append(":").append(timeMinute).append(":").append(timeSecond);
        }
        return buffer.toString();
    }

    /**
     * Pads only one-character strings: "7" becomes "07", while "12" stays as it is.
     */
    private static String padTwoDigits(String str) {
        return str.length() == 1 ? "0" + str : str;
    }

    /**
     * Takes seconds, not milliseconds, and multiplies by 1000 before formatting.
     */
    public static String formatDateMinute(long time) {
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return date.format(new Date(time * 1000));
    }

    /**
     * Builds yyyy.MM.dd HH:mm for the start, with dashes swapped for dots, then a hyphen and the
     * HH:mm of lastTime cut from characters 11 to 16 of a yyyy-MM-dd HH:mm:ss string; the single
     * space in the result is what the callers below replace.
     */
    public static String formatTimeRange(long startTime, long lastTime) {
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String start = date.format(new Date(startTime));
        String startWeek = start.substring(11, 13);
        start = start.replaceAll("-", ".");
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String end = date.format(new Date(lastTime)).substring(11, 16);
        String str1 = end.substring(0);
        if (str1.equals("0")) {
            end = end.substring(1, 5);
        }
        return start + "-" + end;

    }

    /**
     * Treats time as a duration in milliseconds and returns only the largest nonzero unit with its
     * resource suffix: 5,400,000 ms gives hour 1 and minute 30, so "1" plus the hourlater text;
     * under a minute gives the lessthan, "1" and minutes texts.
     */
    public static String formatRelativeTime(long time, Context mContext) {
        StringBuffer buffer = new StringBuffer();

        long day = time / 86400000;
        long hour = (time / 3600000) - day * 24;
        long minute = (time / 60000) - day * 24 * 60 - hour * 60;
        long seconds = (time / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

        String timeDay = String.valueOf(day);
        String timeHour = padTwoDigits(String.valueOf(hour));
        String timeMinute = padTwoDigits(String.valueOf(minute));
        String timeSecond = padTwoDigits(String.valueOf(seconds));
        if (day > 0) {
            buffer.append(timeDay + "天 ").append(timeHour).append(":").append(timeMinute).append(":").append(timeSecond);
        } else {
            buffer.append(timeHour).append(":").append(timeMinute).append(":").append(timeSecond);
        }
        String back = "";
        if (day > 0) {
            back = timeDay + mContext.getResources().getString(R.string.daylater) + " ";
        } else if (hour > 0) {
            back = hour + mContext.getResources().getString(R.string.hourlater) + " ";
        } else if (minute > 0) {
            back = minute + mContext.getResources().getString(R.string.minuteslater) + " ";
        } else {
            back = mContext.getResources().getString(R.string.lessthan) + "1"+mContext.getResources().getString(R.string.minutes) + " ";
        }
        back.replace("-", "");
        return back;
    }

    /**
     * Joins the date, the weekday in parentheses and HH:mm, with no space before the time.
     */
    public static String formatFullDate(long time, Context mContext) {
        String weekday = formatWeekday(time, mContext);
        return formatDateChinese(time) + "(" + weekday + ")" + formatHourMinute(time);
    }


    public static String formatDateChinese(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return dateFormat.format(date);
    }

    public static String formatMonthDayTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat.format(date);
    }

    public static String formatMonthDay(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        return dateFormat.format(date);
    }

    public static String formatHourMinute(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each value maps to its string
     * resource, and null is returned if no branch matches.
     */
    public static String formatWeekday(long timestamp, Context mContext) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String weekday = null;
        if (dayOfWeek == 1) {
            weekday = mContext.getResources().getString(R.string.sunday);
        } else if (dayOfWeek == 2) {
            weekday = mContext.getResources().getString(R.string.monday);
        } else if (dayOfWeek == 3) {
            weekday = mContext.getResources().getString(R.string.tuseday);
        } else if (dayOfWeek == 4) {
            weekday = mContext.getResources().getString(R.string.wensday);
        } else if (dayOfWeek == 5) {
            weekday = mContext.getResources().getString(R.string.thursday);
        } else if (dayOfWeek == 6) {
            weekday = mContext.getResources().getString(R.string.friday);
        } else if (dayOfWeek == 7) {
            weekday = mContext.getResources().getString(R.string.saturday);
        }
        return weekday;
    }

    /**
     * Puts the weekday in parentheses after the single space, then drops the first five
     * characters, the year and its dot, leaving MM.dd (weekday)HH:mm-HH:mm.
     */
    public static String formatShortRange(long startTime, long lastTime, Context mContext) {
        String start = formatTimeRange(startTime, lastTime);
        start = start.replace(" ", " (" + formatWeekday(startTime, mContext) + ")");
        start = start.substring(5, start.length());
        return start;

    }

    public static String formatDateRangeTimes(long startTime, long lastTime, Context mContext) {
        String weekday = formatWeekday(startTime, mContext);
        return formatMonthDay(startTime) + "(" + weekday + ") " + formatHourMinute(startTime) + "-" + formatHourMinute(lastTime);
    }

    public static String formatRangeWithWeekday(long startTime, long lastTime, Context mContext) {
        String start = formatTimeRange(startTime, lastTime);
        start = start.replace(" ", " (" + formatWeekday(startTime, mContext) + ")  ");
        start = start.substring(0, start.length());
        return start;
    }

    public static String formatDatePrefixWeekday(long startTime, long lastTime, Context mContext) {
        String timerange = formatTimeRange(startTime, lastTime);
        String weekday = formatWeekday(startTime, mContext);
        return timerange.substring(0, 10) + "(" + weekday + ")";
    }

    public static String formatDateTimeChinese(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        return dateFormat.format(date);
    }


    /**
     * Keeps any existing calendar. While the view is attached, the observer listens to all
     * Settings.System URIs and their descendants, so any change there refreshes the 12/24-hour
     * format.
     */
    private void init(Context context) {
        if (calendar == null)
            calendar = Calendar.getInstance();
        settingsObserver = new SettingsObserver();
        updateTimeFormat();
    }

    /**
     * Its Handler binds to the Looper of the thread that builds the view, so onChange runs on that
     * thread.
     */
    public class SettingsObserver extends ContentObserver {
        public SettingsObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            updateTimeFormat();
        }
    }
}
