package com.brisario.teacher.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's TextureView, which Robolectric never gives a surface (the platform makes it on the first
 * hardware-accelerated draw): once the view is attached to a window and laid out, it gets a SurfaceTexture and
 * its listener hears onSurfaceTextureAvailable, so a player drawing into it (JiaoZi's JZTextureView) goes on to
 * prepare its media. Used by the start command and the tests through @Config(shadows), with HostMediaPlayer.
 */
@Implements(TextureView.class)
public class HostTextureView extends ShadowTextureView {

    @RealObject
    private TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        view.post(() -> {
            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
            if (view.isAttachedToWindow() && view.getSurfaceTexture() == null && listener != null) {
                SurfaceTexture surface = new SurfaceTexture(false);
                view.setSurfaceTexture(surface);
                listener.onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
            }
        });
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();
    }
}
