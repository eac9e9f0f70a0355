/*
 * Stand-in for williamyyu SimpleRatingBar (com.willy.ratingbar, 1.4.x API; not served by any registry here).
 * The app only sets the rating on it; all drawing and touch handling is BaseRatingBar's.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
