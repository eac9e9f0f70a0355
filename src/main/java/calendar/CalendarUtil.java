package calendar;

import java.util.Calendar;

/**
 * Date helpers of the calendars. The no-argument methods work on the current month; the others
 * take a year and a month counted from 0, as java.util.Calendar does.
 */
public class CalendarUtil {

    /**
     * Number of days of the given month, e.g. (2024, 1) gives 29.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Weekday of the first day of the given month, from 1 (Sunday) to 7 (Saturday).
     */
    public static int getFirstWeekday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Number of days of the current month.
     */
    public static int getDaysOfMonth() {
        Calendar now = Calendar.getInstance();
        return getDaysInMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    /**
     * Weekday of the first day of the current month, from 1 (Monday) to 7 (Sunday).
     */
    public static int getFirstDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return toMondayFirst(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Weekday of the last day of the current month, from 1 (Monday) to 7 (Sunday).
     */
    public static int getLastDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return toMondayFirst(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Today's day of the month.
     */
    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Today's day of the month, the same as getDayOfMonth.
     */
    public static int getCurrentDay() {
        return getDayOfMonth();
    }

    private static int toMondayFirst(int dayOfWeek) {
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }
}
