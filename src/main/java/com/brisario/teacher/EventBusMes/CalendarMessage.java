/*
 * Serializable holder of one int day value set by the constructor.
 */
package com.brisario.teacher.EventBusMes;

import java.io.Serializable;

public class CalendarMessage implements Serializable {
    public int day;

    public CalendarMessage(int day) {
        this.day = day;
    }

}
