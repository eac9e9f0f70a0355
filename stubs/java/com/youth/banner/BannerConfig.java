// Stands in for youth Banner 1.4 (com.youth.banner, not served by any registry at that API):
// the values of setBannerStyle and setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** setBannerStyle: a row of dots, the current one white. */
    public static final int CIRCLE_INDICATOR = 1;

    /** setIndicatorGravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
