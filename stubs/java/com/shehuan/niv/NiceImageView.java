/*
 * Stand-in for NiceImageView (com.shehuan.niv, 1.x; not served by any registry here).
 * The app only declares and inflates it (no own members are called), so it is a plain ImageView;
 * the library's corner/border attributes do not exist here.
 */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
