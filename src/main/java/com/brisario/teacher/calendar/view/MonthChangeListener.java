package com.brisario.teacher.calendar.view;

/**
 * Told when one of DCalendarView's arrows is tapped; the listener loads and sets the other month.
 */
public interface MonthChangeListener {

    void onPrevMonth();

    void onNextMonth();
}
