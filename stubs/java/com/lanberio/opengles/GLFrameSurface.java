// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.opengles;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the Duobei (lanberio) SDK's GLFrameSurface, the GL surface a live or playback video
 * is rendered into. The stand-in decodes no video, so no renderer is ever attached; onResume and
 * onPause only reach GLSurfaceView once one is (GLSurfaceView needs a renderer for them).
 */
public class GLFrameSurface extends GLSurfaceView {

    private boolean hasRenderer;

    public GLFrameSurface(Context context) {
        super(context);
    }

    public GLFrameSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        hasRenderer = true;
    }

    @Override
    public void onResume() {
        if (hasRenderer) {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (hasRenderer) {
            super.onPause();
        }
    }
}
