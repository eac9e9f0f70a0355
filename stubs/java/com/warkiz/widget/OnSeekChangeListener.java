/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget, 2.x API; not served by any registry here).
 * onSeeking hears every progress change; the other two bracket a drag.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
