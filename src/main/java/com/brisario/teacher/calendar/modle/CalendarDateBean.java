/*
 * Serializable data holder for one month of a calendar: a year, a month and a list of per-day
 * entries. The nested DaysBean carries each day's timestamp, numbers, week label and display
 * string, plus flags for task, sign-in, status, current, start and end, and a make-up count.
 * Neither class has logic; callers fill them through setters, and DCalendarView passes the whole
 * bean to the adapter of its date grid.
 */
package com.brisario.teacher.calendar.modle;

import java.io.Serializable;
import java.util.List;

public class CalendarDateBean implements Serializable {

    /**
     * Null until setList is called; the setter stores the caller's list itself, so later changes
     * to that list show through this bean.
     */
    private List<DaysBean> list;
    private int year;
    /**
     * DCalendarView prints this value as stored, right after the year, so the caller's numbering
     * decides what the title shows.
     */
    private int month;

    public List<DaysBean> getList() {
        return list;
    }

    public void setList(List<DaysBean> list) {
        this.list = list;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Static nested, so a day entry can exist and be serialized without an enclosing
     * CalendarDateBean.
     */
    public static class DaysBean implements Serializable {
        private long date;
        private int dayNum;
        private String week;
        private int day;
        private String dateStr;
        private boolean cuur;

        public boolean isTask() {
            return task;
        }

        public void setTask(boolean task) {
            this.task = task;
        }

        /**
         * Plain flag with no derived logic; it stays false until setTask(true) is called.
         */
        private boolean task;

        public boolean isSignin() {
            return signin;
        }

        public void setSignin(boolean signin) {
            this.signin = signin;
        }

        private boolean signin;//用户是否已签到

        //补签天数
        private int compensate = 0;

        private boolean status;

        public int getCompensate() {
            return compensate;
        }

        public void setCompensate(int compensate) {
            this.compensate = compensate;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isCuur() {
            return cuur;
        }

        public void setCuur(boolean cuur) {
            this.cuur = cuur;
        }

        /**
         * The start and end flags are independent booleans, and nothing here stops both from being
         * true on one day.
         */
        private boolean start;

        public boolean isStart() {
            return start;
        }

        public void setStart(boolean start) {
            this.start = start;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        private boolean end;

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }
    }
}
