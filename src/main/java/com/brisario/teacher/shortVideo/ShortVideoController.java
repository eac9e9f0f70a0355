/*
 * Controller with no layout of its own. The visible controls come from components such as
 * ShortVideoView, and the network warning is turned off.
 */
package com.brisario.teacher.shortVideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class ShortVideoController extends BaseVideoController {
    public ShortVideoController(@NonNull Context context) {
        super(context);
    }

    public ShortVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so this controller supplies no layout resource id.
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        // Returns false to the base class's network-warning query.
        return false;
    }
}
