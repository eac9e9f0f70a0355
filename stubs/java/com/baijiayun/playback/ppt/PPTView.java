// Stand-in for PPTView of Baijiayun's playback SDK (com.baijiayun.playback.ppt): the courseware view of a
// playback. No courseware is loaded in this build, so it shows a plain page and never reports animated-PPT
// loading to its error listener.
package com.baijiayun.playback.ppt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PPTView extends FrameLayout {
    public interface OnPPTErrorListener {
        void onAnimPPTLoadStart();

        void onAnimPPTLoadFinish();

        void onAnimPPTLoadError(int errorCode, String description);
    }

    private OnPPTErrorListener pptErrorListener;
    private boolean animPPTEnable = true;

    public PPTView(Context context) {
        this(context, null);
    }

    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public void setPPTErrorListener(OnPPTErrorListener listener) {
        this.pptErrorListener = listener;
    }

    public void setAnimPPTEnable(boolean enable) {
        this.animPPTEnable = enable;
    }
}
