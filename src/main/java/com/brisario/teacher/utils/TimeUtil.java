/*
 * Turns epoch-millisecond timestamps into display strings, turns "yyyy-MM-dd…" text back into
 * timestamps or comparisons, and renders millisecond spans as day/hour/minute text. The static
 * relative-time labels all rest on getDayBetween, which counts calendar days between local
 * midnights. Instance methods are meant to be reached through the lazily created shared instance
 * from getInstance. The getDateToString* family reassigns the shared sf field on every call.
 * compareNowTime, compareTwoTime3 and the date-window checks compare against the string built by
 * getNowTime. Parse failures inside the try blocks are printed and swallowed, so callers get the
 * initial value (false, 0 or "") instead of an exception.
 */
package com.brisario.teacher.utils;

import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * Holds whichever formatter the last getDateToString* call created; each of those calls
     * overwrites it before formatting.
     */
    private SimpleDateFormat sf = null;
    private int SECONDS_IN_DAY = 60 * 60 * 24;
    /**
     * 1000 × 86,400 = 86,400,000 ms per day; used by toDay and isSameDayOfMillis.
     */
    private long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TimeUtil timeUtil;

    /**
     * Splits a decimal hour count at its last dot and turns the fraction into minutes, truncated.
     * For "2.5": t1 = "2", t2 = "0.5", 0.5 × 60 = "30.0", cut to "30", giving "2小时30分". The input
     * must contain a dot; without one, substring(0, -1) throws.
     */
    private String convertTime(String time) {
        int index = time.lastIndexOf(".");
        String t1 = time.substring(0, index);
        String t2 = "0." + time.substring(time.lastIndexOf(".") + 1, time.length());
        String t3 = Float.toString(Float.parseFloat(t2) * 60);
        t3 = t3.substring(0, t3.lastIndexOf("."));
        return t1 + "小时" + t3 + "分";
    }

    public static String convertTimeToFormatForClass(long time) {
        Date date = new Date(time);
        SimpleDateFormat sd = new SimpleDateFormat("MM月dd日");
        return sd.format(date);
    }

    /**
     * Labels a timestamp by calendar days before today: 0 gives "今天", 1 gives "昨天". Every other
     * count, including future days (negative counts), gives the literal "日月".
     */
    public static String convertTimeToFormatForFlower(long time) {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(time);
        Date date1 = new Date(currentTime);
        Integer dayBetween = getDayBetween(date, date1);
        if (dayBetween == 0) {
            return "今天";
        } else if ((dayBetween > 0) && (dayBetween <= 30)) {
            if (dayBetween == 1) {
                return "昨天";
            }
            return "日月";
        } else {
            return "日月";
        }
    }

    /**
     * Returns 0 for today and 1 for any earlier calendar day. It returns 2 only when the timestamp
     * falls on a later day than now, because getDayBetween is then negative.
     */
    public static int convertTimeToFormatForFlower2(long time) {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(time);
        Date date1 = new Date(currentTime);
        Integer dayBetween = getDayBetween(date, date1);
        if (dayBetween == 0) {
            return 0;
        } else if (dayBetween > 0) {
            return 1;
        }

        return 2;
    }

    public static String convertTimeToFormatForFlowerDay(long time) {
        Date date = new Date(time);
        SimpleDateFormat sd = new SimpleDateFormat("dd");
        return sd.format(date);
    }

    public static String convertTimeToFormatForFlowerMonth(long time) {
        Date date = new Date(time);
        SimpleDateFormat sd = new SimpleDateFormat("MM月");
        return sd.format(date);
    }

    //一天的日期显示
    public static String convertTimeToFormatForOneday(long time) {
        long currentTime = System.currentTimeMillis();
        long diff = (currentTime - time) / 1000;
        Date date = new Date(time);
        Date date1 = new Date(currentTime);
        Integer dayBetween = getDayBetween(date, date1);
        if (dayBetween == 0) {
            return "今天";
        } else if ((dayBetween > 0) && (dayBetween <= 30)) {
            if (dayBetween == 1) {
                return "昨天";
            }
            return dayBetween + "天前";
        } else if ((diff >= 30 * 24 * 60 * 60) && (diff < 12 * 30 * 24 * 60 * 60)) {
            return (diff / 3600 / 24 / 30) + "个月前";
        } else if (diff >= 12 * 30 * 24 * 60 * 60) {
            return (diff / 3600 / 24 / 30 / 12) + "年前";
        }
        return "刚刚";
    }

    /**
     * Same ladder as convertTimeToFormatForOneday, except a timestamp from today is shown as its
     * HH:mm clock time.
     */
    public static String convertTimeToFormatForclass(long time) {
        long currentTime = System.currentTimeMillis();
        long diff = (currentTime - time) / 1000;
        Date date = new Date(time);
        Date date1 = new Date(currentTime);
        Integer dayBetween = getDayBetween(date, date1);
        if (dayBetween == 0) {
            SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
            return sd.format(date);
        } else if ((dayBetween > 0) && (dayBetween <= 30)) {
            if (dayBetween == 1) {
                return "昨天";
            }
            return dayBetween + "天前";
        } else if ((diff >= 30 * 24 * 60 * 60) && (diff < 12 * 30 * 24 * 60 * 60)) {
            return (diff / 3600 / 24 / 30) + "个月前";
        } else if (diff >= 12 * 30 * 24 * 60 * 60) {
            return (diff / 3600 / 24 / 30 / 12) + "年前";
        }
        return "刚刚";
    }

    /**
     * Truncates to whole minutes, so 90,000 ms gives "1分钟" and anything under 60,000 ms gives
     * "0分钟".
     */
    public static String formatDuring(long mss) {
        long minutes = mss / (1000 * 60);
        return minutes + "分钟";
    }


    /**
     * Moves both dates to local midnight, then divides the gap by 86,400,000. Rounding lets a 23-
     * or 25-hour daylight-saving day still count as one day. The result is positive when e falls
     * on a later day than s, so 23:50 one day against 00:10 the next gives 1.
     */
    public static final Integer getDayBetween(Date s, Date e) {
        Calendar a = Calendar.getInstance();
        a.setTime(s);
        a.set(Calendar.HOUR_OF_DAY, 0);
        a.set(Calendar.MINUTE, 0);
        a.set(Calendar.SECOND, 0);
        a.set(Calendar.MILLISECOND, 0);

        Calendar b = Calendar.getInstance();
        b.setTime(e);
        b.set(Calendar.HOUR_OF_DAY, 0);
        b.set(Calendar.MINUTE, 0);
        b.set(Calendar.SECOND, 0);
        b.set(Calendar.MILLISECOND, 0);

        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
    }

    public static TimeUtil getInstance() {
        if (timeUtil == null) {
            timeUtil = new TimeUtil();
        }
        return timeUtil;
    }


    /**
     * The minute difference is truncated toward zero before the absolute value is taken. So
     * anything under 6 minutes on either side passes: 359 s gives 5, which is true.
     */
    public static boolean isMinfor5(long value) {
        long time = value;
        long curren = System.currentTimeMillis();
        time = (time - curren) / 1000 / 60;
        return (Math.abs(time) <= 5);
    }

    /**
     * Adds the default zone's offset for that instant to the UTC millis, then divides by a day,
     * giving a local day index that isSameDayOfMillis compares.
     */
    private long toDay(long millis) {
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
    }

    /**
     * Days in month m (1-based) of year y, using judge for February. Any m other than 2, 4, 6, 9
     * or 11, including values outside 1–12, gives 31.
     */
    public int calculate(int y, int m) {
        boolean flag = false;
        flag = judge(y);

        if (flag && m == 2) {
            return 29;
        } else if (!flag && m == 2) {
            return 28;
        } else if (m == 4 || m == 6 || m == 9 || m == 11) {
            return 30;
        }
        return 31;
    }

    /**
     * True when cha is at or after the current time to the second (now − cha ≤ 0). It is false
     * when cha has passed or does not parse.
     */
    public boolean compareNowTime(String cha) {
        boolean is = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date;
        Date date1;
        try {
            date = sdf.parse(cha);
            date1 = sdf.parse(getNowTime());
            long time = date1.getTime() - date.getTime();
            if (time <= 0) {
                is = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return is;
    }

    /**
     * Compares calendar dates only and is true when end is on or after start. DateFormat.parse
     * stops after the pattern, so any text following the date is ignored.
     */
    public boolean compareTwoTime(String starTime, String endString) {
        boolean is = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date;
        Date date1;
        try {
            date = sdf.parse(starTime);
            date1 = sdf.parse(endString);
            long time = date1.getTime() - date.getTime();
            if (time >= 0) {
                is = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return is;
    }

    public boolean compareTwoTime2(String starTime, String endString) {
        boolean is = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date date;
        Date date1;
        try {
            date = sdf.parse(starTime);
            date1 = sdf.parse(endString);
            long time = date1.getTime() - date.getTime();
            if (time >= 0) {
                is = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return is;
    }

    /**
     * getNowTime's seconds lie beyond this pattern and are not parsed, so "now" is truncated to
     * the minute. An endString equal to the current minute therefore counts as true.
     */
    public boolean compareTwoTime3(String endString) {
        boolean is = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date date;
        Date date1;
        try {
            date = sdf.parse(getNowTime());
            date1 = sdf.parse(endString);
            long time = date1.getTime() - date.getTime();
            if (time >= 0) {
                is = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return is;
    }


    /**
     * Returns 0 both for unparsable text and for the epoch itself.
     */
    public long dataOne(String temp) {

        long time = 0;
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);//小写的mm表示的是分钟
        try {
            time = simpleDate.parse(temp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * The pattern comes from the caller; an invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public String getDateToString(long inMillSec, String time) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat(time);
        return sf.format(date);
    }

    public String getDateToString(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(date);
    }

    /**
     * Single-letter fields print without leading zeros, unlike getDateToString.
     */
    public String getDateToString2(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy-M-d H:m:s");
        return sf.format(date);
    }

    public String getDateToString3(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy-M-d H:m");
        return sf.format(date);
    }

    public String getDateToString4(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return sf.format(date);
    }

    public String getDateToStringFordot(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return sf.format(date);
    }

    public String getDateToStringFordot1(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return sf.format(date);
    }

    public String getDateToStringFordot2(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("M月d日");
        return sf.format(date);
    }

    public String getDateToStringFordot5(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy.MM.dd");
        return sf.format(date);
    }

    public String getDateToStringFordot6(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("HH:mm");
        return sf.format(date);
    }

    public String getDateToStringFordot3(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("M.d");
        return sf.format(date);
    }

    public String getDateToStringFordot7(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("MM.dd");
        return sf.format(date);
    }

    public String getDateToStringFordot4(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("MM.dd HH:mm");
        return sf.format(date);
    }


    public String getDateToStringFordot8(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sf.format(date);
    }

    public String getDateToStringForday(long inMillSec) {
        Date date = new Date(inMillSec);
        sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(date);
    }

    //json 解析时间
    public String getJsonParseShiJian(String date, int a) {
        String year = date.substring(0, date.indexOf("-"));
        String month = date.substring(date.indexOf("-") + 1, date.lastIndexOf("-"));
        String day = date.substring(date.lastIndexOf("-") + 1, date.indexOf(" "));
        String minute = date.substring(date.indexOf(" ") + 1, date.lastIndexOf(":"));
        String miao = date.substring(date.lastIndexOf(":") + 1, date.length());
        switch (a) {
            case 1:
                return year;
            case 2:
                return month;
            case 3:
                return day;
            case 4:
                return minute;
            case 5:
                return miao;
        }
        return null;
    }

    public String getMonthAndDayToStringForHoney(long inMillisec) {
        Date date = new Date(inMillisec);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH:mm");
        return sdf.format(date);
    }

    public String getMonthAndDayToString(long inMillisec) {
        Date date = new Date(inMillisec);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(date);
    }

    public String getMonthAndDayToString2(long inMillisec) {
        Date date = new Date(inMillisec);
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日H点");
        return sdf.format(date);
    }

    public String getMonthAndDayToString3(long inMillisec) {
        Date date = new Date(inMillisec);
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日HH:mm");
        return sdf.format(date);
    }

    /**
     * Time.month is 0-based, hence the +1. thanTen zero-pads each field so the string matches the
     * "yyyy-MM-dd HH:mm:ss" pattern that compareNowTime parses.
     */
    public String getNowTime() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间
        int year = t.year;
        int month = t.month;
        int monthday = t.monthDay;
        int hour = t.hour;
        int minute = t.minute;
        int second = t.second;
        return (thanTen(year) + "-" + thanTen(month + 1) + "-" + thanTen(monthday)
                + " " + thanTen(hour) + ":" + thanTen(minute) + ":"
                + thanTen(second));
    }

    /**
     * Only year and month are read, so the result is local midnight on the first of that month.
     */
    public long getStringTimestamp(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        long aa = 0;
        try {
            aa = sdf.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return aa;
    }


    /**
     * A false compareNowTime means the boundary has passed. So 1 means now is after the first
     * start and at or before its end, and 2 means the same for the second window. The first window
     * is checked first; outside both it returns 0.
     */
    public int skin() {
        boolean is1 = getInstance().compareNowTime("2020-01-16 00:00:00");
        boolean is2 = getInstance().compareNowTime("2020-02-08 23:59:59");
        boolean is3 = getInstance().compareNowTime("2020-01-01 00:00:00");
        boolean is4 = getInstance().compareNowTime("2020-01-15 23:59:59");
        if (!is1 && is2) {
            return 1;
        } else if (!is3 && is4) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns 1 after the first boundary up to the second, 2 after the second up to the third, and
     * 0 before the first or after the third.
     */
    public int skin1() {
        boolean is1 = getInstance().compareNowTime("2021-03-03 00:00:00");
        boolean is2 = getInstance().compareNowTime("2021-03-13 09:00:00");
        boolean is3 = getInstance().compareNowTime("2021-04-01 00:00:00");
        if (is2 && !is1) {
            return 1;
        } else if (!is2 && is3) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns 2 up to the first boundary, 1 after it up to the second, and 0 once both have
     * passed.
     */
    public int skin2() {
        boolean is1 = getInstance().compareNowTime("2021-04-01 00:00:00");
        boolean is3 = getInstance().compareNowTime("2021-06-01 00:00:00");
        if (is1) {
            return 2;
        } else if (!is1 && is3) {
            return 1;
        }
        return 0;
    }

    /**
     * @param s string
     * @return int 字符串转换成的整数
     */
    public int strToInt(String s) {
        int i = 0;
        i = Integer.parseInt(s);
        return i;
    }

    /**
     * Only values below 10 get a "0" prefix; the output always has at least two characters.
     */
    public String thanTen(int i) {
        String s = "";
        if (i < 10)
            s = "0" + i;
        else
            s = "" + i;
        return s;
    }


    // 时间计算
    public String getTimeDifference(long time) {
        String returnString = "";
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        if (day > 0) {
            returnString = day + "天" + hour + "小时" + min + "分钟";
        } else if (hour > 0) {
            returnString = hour + "小时" + min + "分钟";
        } else {
            returnString = min + "分钟";
        }
        return returnString;
    }

    // 时间计算
    public String getTimeDifference2(long time) {
        String returnString = "";
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        if (day > 0) {
            returnString = day + "天" + hour + "时" + min + "分";
        } else if (hour > 0) {
            returnString = hour + "时" + min + "分";
        } else {
            returnString = min + "分";
        }
        return returnString;
    }

    // 时间计算
    public String getTimeDifference(String starTime, String endTime) {
        String returnString = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date;
        Date date1;
        try {
            date = sdf.parse(starTime);
            date1 = sdf.parse(endTime);
            long time = date1.getTime() - date.getTime();
            long day = time / (24 * 60 * 60 * 1000);
            long hour = (time / (60 * 60 * 1000) - day * 24);
            long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min
                    * 60);
            returnString = day + "天" + hour + "小时" + min + "分钟";

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return returnString;
    }

    /**
     * Both strings are parsed as dates only, so the hour count is normally a multiple of 24: a
     * two-day span gives "48.0".
     */
    public String getTimeDifferenceHour(String starTime, String endTime) {
        float f = 0;
        String re = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date;
        Date date1;
        try {
            date = sdf.parse(starTime);
            date1 = sdf.parse(endTime);
            long time = date1.getTime() - date.getTime();
            String temp = Long.toString(time);
            f = Float.parseFloat(Long.toString(time)) / (1 * 60 * 60 * 1000);
            re = Float.toString(f);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return re;
    }


    // 时间计算
    public long getTimeDifferenceDay(String starTime, String endTime) {
        long amountDay = 0;// 相差天数
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date;
        Date date1;
        try {
            date = sdf.parse(starTime);
            date1 = sdf.parse(endTime);
            long time = date1.getTime() - date.getTime();
            amountDay = time / (24 * 60 * 60 * 1000);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return amountDay;
    }


    //    时间截取
    public String getTimeYear(String time) {
        int index = time.lastIndexOf(" ");
        return time.substring(0, index);
    }

    /**
     * && binds tighter than ||, so this reads: divisible by 400, or divisible by 4 but not by 100.
     */
    public boolean judge(int year) {
        if (year % 400 == 0 || year % 4 == 0 && year % 100 != 0) {
            return true;
        }
        return false;
    }

    //	时间转换成2013 12 03这种转换
    public String[] getYearMonthDay(long inMillisec) {
        Date date = new Date(inMillisec);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date).toString().split("-");
    }

    //中国新年
    public boolean isChineseNewYear() {
        boolean is1 = getInstance().compareNowTime("2023-01-16 00:00:00");
        boolean is2 = getInstance().compareNowTime("2023-02-05 23:59:59");
        if (!is1 && is2) {
            return true;
        }
        return false;
    }


    /**
     * Rejects pairs a full day or more apart before comparing local day indices. 23:00 and 01:00
     * the next day are only 2 h apart, but their toDay values differ, so the result is false.
     */
    public boolean isSameDayOfMillis(final long ms1, final long ms2) {
        final long interval = ms1 - ms2;
        return interval < MILLIS_IN_DAY
                && interval > -1 * MILLIS_IN_DAY
                && toDay(ms1) == toDay(ms2);
    }

}
