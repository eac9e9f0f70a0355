package com.brisario.teacher.EventBusMes;

/**
 * Posted by CircleCalendarView when the shown month changes. month is 0-based, as in
 * java.util.Calendar; day is the day selected in the new month.
 */
public class MyCalendarMessage {
    public int year;
    public int month;
    public int day;

    public MyCalendarMessage(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
