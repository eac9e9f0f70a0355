// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.widget.PPTDraw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the Duobei (lanberio) SDK's PPTDrawView, the surface the teacher's strokes are drawn
 * on over a slide. A plain surface: the stand-in players send no strokes.
 */
public class PPTDrawView extends SurfaceView {

    public PPTDrawView(Context context) {
        super(context);
    }

    public PPTDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
