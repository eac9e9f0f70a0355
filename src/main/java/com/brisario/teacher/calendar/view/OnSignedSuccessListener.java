package com.brisario.teacher.calendar.view;

/**
 * Told when a task day of the check-in calendar is tapped: the shown year and month, the day of
 * the month, and the day's number within the challenge.
 */
public interface OnSignedSuccessListener {

    void onSignedSuccess(int year, int month, int day, int paramDay);
}
