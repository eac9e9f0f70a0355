/*
 * Holds the colours and pixel sizes a month view reads through its getters. The colours are fixed
 * in the field initialisers, the sizes are computed once in the constructor, and no method changes
 * any of them afterwards.
 */
package calendar;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * Colours and sizes a month view draws with. Sizes are in pixels, worked out from the display
 * density when the style is made.
 */
public class CalendarStyle {
    private int dayTextColor = Color.parseColor("#333333");
    private int todayTextColor = Color.parseColor("#4E89FE");
    private int selectedTextColor = Color.WHITE;
    private int selectedBackgroundColor = Color.parseColor("#4E89FE");
    private int schemeColor = Color.parseColor("#FF760B");
    private int labelTextColor = Color.parseColor("#999999");
    /**
     * Computed in the constructor from the system's scaled density.
     */
    private float dayTextSize;
    private float labelTextSize;
    private float schemeRadius;

    public CalendarStyle() {
        // Resources.getSystem() gives the device's own display metrics, so no Context is needed to
        // build a style.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // Text sizes use scaledDensity so they follow the user's font-size setting, while the
        // radius uses plain density. For example, with both at 3, day text is 42 px, labels are 27
        // px and the radius is 7.5 px.
        dayTextSize = 14 * scaledDensity;
        labelTextSize = 9 * scaledDensity;
        schemeRadius = 2.5f * density;
    }

    public int getDayTextColor() {
        return dayTextColor;
    }

    public int getTodayTextColor() {
        return todayTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public float getDayTextSize() {
        return dayTextSize;
    }

    public float getLabelTextSize() {
        return labelTextSize;
    }

    public float getSchemeRadius() {
        return schemeRadius;
    }
}
