/*
 * Holds one day of a check-in calendar: the day number and whether that day was checked in.
 */
package com.brisario.teacher.modle;

/***
 * 打卡日历日期记录
 */
public class QuestionBankCalendarItemBean {
    /**
     * 日期 ，是几号
     */
    private int day;
    /**
     * 是否打卡
     */
    private boolean isSign;

    /**
     * Leaves day at 0 and isSign false until the setters are called.
     */
    public QuestionBankCalendarItemBean() {
    }

    public int getDay() {
        return day;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public QuestionBankCalendarItemBean(int day, boolean isSign) {
        this.day = day;
        this.isSign = isSign;
    }
}
