/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget, 2.x API; not served by any registry here).
 * What onSeeking reports: the progress rounded to an int and as a float.
 */
package com.warkiz.widget;

public class SeekParams {

    public int progress;
    public float progressFloat;

    SeekParams() {
    }
}
