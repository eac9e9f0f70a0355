/*
 * Hosts a video player's output inside a FrameLayout inflated with shutter, artwork, buffering,
 * error and overlay views, adding an OfflineTextureView to the content frame. setPlayer detaches
 * listeners and the texture from any previous Player, refreshes buffering, error and track views,
 * then binds the texture and listeners to the new Player. The inner ComponentListener turns player
 * events into view changes. The first frame hides the shutter, track changes toggle shutter and
 * artwork, state changes refresh buffering and error, and size changes apply rotation.
 * textureViewRotation is shared between onVideoSizeChanged and onLayoutChange, which reapplies it
 * after each layout.
 */
package com.lanberio.widget.offplayer_base;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duobei.android.exoplayer2.ExoPlaybackException;
import com.duobei.android.exoplayer2.source.TrackGroupArray;
import com.duobei.dbysdk.R;
import com.lanberio.util.view_help.ViewHelper;

import androidx.annotation.Nullable;

import com.duobei.android.exoplayer2.Player;

import com.duobei.android.exoplayer2.trackselection.TrackSelectionArray;

import com.duobei.android.exoplayer2.util.ErrorMessageProvider;

import com.duobei.android.exoplayer2.video.VideoListener;

public class PlayerView extends FrameLayout {

    private Context context;
    private FrameLayout contentFrame;
    private View shutterView;
    private OfflineTextureView surfaceView;
    private ImageView artworkView;
    private View bufferingView;
    private @Nullable
    TextView errorMessageView;
    private FrameLayout overlayFrameLayout;
    private @Nullable
    ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider;
    private @Nullable
    CharSequence customErrorMessage = null;

    private int textureViewRotation;
    private Player player;
    private ComponentListener componentListener;

    /**
     * Rotates about the view centre, then scales so the rotated bounding box fits back into the
     * view. For a 1920x1080 view at 90 degrees, the mapped rect is 1080x1920, so the scale is
     * 1920/1080 by 1080/1920, restoring the original footprint. A zero size or zero rotation
     * resets the transform instead, which also avoids dividing by a zero-width rect.
     */
    private static void applyTextureViewRotation(TextureView textureView, int textureViewRotation) {
        Matrix matrix = new Matrix();
        float textureViewWidth = textureView.getWidth();
        float textureViewHeight = textureView.getHeight();
        if (textureViewWidth != 0 && textureViewHeight != 0 && textureViewRotation != 0) {
            float pivotX = textureViewWidth / 2;
            float pivotY = textureViewHeight / 2;
            matrix.postRotate((float) textureViewRotation, pivotX, pivotY);
            RectF originalTextureRect = new RectF(0.0F, 0.0F, textureViewWidth, textureViewHeight);
            RectF rotatedTextureRect = new RectF();
            matrix.mapRect(rotatedTextureRect, originalTextureRect);
            matrix.postScale(textureViewWidth / rotatedTextureRect.width(), textureViewHeight / rotatedTextureRect.height(), pivotX, pivotY);
            textureView.setTransform(matrix);
        } else {
            textureView.setTransform(null);
        }
    }

    private void closeShutter() {
        if (this.shutterView != null) {
            this.shutterView.setVisibility(View.VISIBLE);
        }
    }

    private void hideArtwork() {
        if (this.artworkView != null) {
            this.artworkView.setImageResource(android.R.color.transparent); // Clears any bitmap reference.
            this.artworkView.setVisibility(INVISIBLE);
        }
    }

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();

    }

    private void init() {

        // Inflation must come before the findViewById calls below. Views absent from the layout
        // come back null, which is why the helpers null-check them.
        LayoutInflater.from(context).inflate(R.layout.exo_simple_plaer_view, this);
        contentFrame = findViewById(R.id.exo_content_frame);
        shutterView = findViewById(R.id.exo_shutter);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceView = new OfflineTextureView(context);
        surfaceView.setLayoutParams(params);
        // Index 0 places the texture behind any children the content frame already holds from the
        // layout.
        contentFrame.addView(surfaceView, 0);

        artworkView = findViewById(R.id.exo_artwork);
        bufferingView = findViewById(R.id.exo_buffering);
        errorMessageView = findViewById(R.id.exo_error_message);

        if (errorMessageView != null) {
            errorMessageView.setVisibility(GONE);
        }

        overlayFrameLayout = findViewById(R.id.exo_overlay);

        // Created once and reused across setPlayer calls, so the same instance can later be
        // removed from the old player.
        componentListener = new ComponentListener();


    }

    /**
     * Shown only while buffering with playWhenReady set; a paused player that is buffering keeps
     * the indicator hidden.
     */
    private void updateBuffering() {
        if (bufferingView != null) {
            // Playback state 2: buffering
            boolean showBuffering = player != null
                    && player.getPlaybackState() == 2
                    && player.getPlayWhenReady();
            bufferingView.setVisibility(showBuffering ? VISIBLE : GONE);
        }
    }

    /**
     * A custom message takes priority over any player error. Otherwise an error is shown only when
     * the player is idle and a provider exists to turn it into text, using the second element of
     * the provider's pair. With no player, the view is hidden.
     */
    private void updateErrorMessage() {
        if (errorMessageView != null) {
            if (customErrorMessage != null) {
                errorMessageView.setText(customErrorMessage);
                errorMessageView.setVisibility(VISIBLE);
            } else {
                // Playback state 1: idle
                ExoPlaybackException error =
                        player != null && player.getPlaybackState() == 1 && errorMessageProvider != null
                                ? player.getPlaybackError()
                                : null;
                if (error != null) {
                    CharSequence errorMessage = errorMessageProvider.getErrorMessage(error).second;
                    errorMessageView.setText(errorMessage);
                    errorMessageView.setVisibility(VISIBLE);
                } else {
                    errorMessageView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Scans renderers for a video renderer with a selected track. Finding one hides the artwork
     * and leaves the shutter as it is. Finding none closes the shutter. With no player, or no
     * track groups, the views are left unchanged.
     */
    private void updateForCurrentTrackSelections(boolean isNewPlayer) {
        if (player == null || player.getCurrentTrackGroups().isEmpty()) {
            return;
        }


        TrackSelectionArray selections = player.getCurrentTrackSelections();
        for (int i = 0; i < selections.length; i++) {
            // Renderer type 2: video
            if (player.getRendererType(i) == 2 && selections.get(i) != null) {
                // Video enabled, so artwork must be hidden. If the shutter is closed, it will be opened
                // in onRenderedFirstFrame().
                hideArtwork();
                return;
            }
        }
        // Video disabled so the shutter must be closed.
        closeShutter();
        // Artwork is not shown, so hide it.
        hideArtwork();
    }

    public void setPlayer(Player player) {
        // Passing the current player again is a no-op, which also keeps listeners from being added
        // twice.
        if (this.player == player) {
            return;
        }
        // The old player is fully detached first, so it stops updating these views and stops
        // rendering into the texture.
        if (this.player != null) {
            this.player.removeListener(componentListener);
            Player.VideoComponent oldVideoComponent = this.player.getVideoComponent();
            if (oldVideoComponent != null) {
                oldVideoComponent.removeVideoListener(componentListener);
                if (surfaceView instanceof TextureView) {
                    oldVideoComponent.clearVideoTextureView((TextureView) surfaceView);
                }
            }
        }
        this.player = player;
        // Views are refreshed before listeners attach, so passing null immediately hides the
        // buffering and error views.
        updateBuffering();
        updateErrorMessage();
        updateForCurrentTrackSelections(true);
        if (player != null) {
            Player.VideoComponent newVideoComponent = player.getVideoComponent();
            if (newVideoComponent != null) {
                // True whenever surfaceView is non-null, since the field is typed as an
                // OfflineTextureView.
                if (surfaceView instanceof TextureView) {
                    newVideoComponent.setVideoTextureView((TextureView) surfaceView);
                }
                newVideoComponent.addVideoListener(componentListener);
            }
            player.addListener(componentListener);
        }
    }


    /**
     * Exposes the texture so callers can set its PPT size, orientation, move flag or translation.
     */
    public OfflineTextureView getVideoVideo() {
        return surfaceView;
    }


    /**
     * One object serves as the player, video and layout listener, so setPlayer can add and remove
     * it as a single unit.
     */
    public final class ComponentListener extends Player.DefaultEventListener implements VideoListener
            , OnLayoutChangeListener {

        private ComponentListener() {
        }

        @Override
        public void onRenderedFirstFrame() {
            if (shutterView != null) {
                shutterView.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray tracks, TrackSelectionArray selections) {
            updateForCurrentTrackSelections(false);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateBuffering();
            updateErrorMessage();
        }
        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onVideoSizeChanged(
                int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            if (contentFrame == null) {
                return;
            }

            if (surfaceView instanceof TextureView) {
                // Try to apply rotation transformation when our surface is a TextureView.
                if (textureViewRotation != 0) {
                    // Removes the listener registered for the previous nonzero rotation, so it is
                    // not attached twice.
                    surfaceView.removeOnLayoutChangeListener(this);
                }
                textureViewRotation = unappliedRotationDegrees;
                if (textureViewRotation != 0) {
                    // The texture view may not be laid out yet; onLayoutChange reapplies the rotation.
                    surfaceView.addOnLayoutChangeListener(this);
                }
                // Applied immediately as well; if the view has no size yet, the helper resets the
                // transform and the layout listener applies the rotation later.
                applyTextureViewRotation((TextureView) surfaceView, textureViewRotation);
            }

        }

        @Override
        public void onLayoutChange(
                View view,
                int left,
                int top,
                int right,
                int bottom,
                int oldLeft,
                int oldTop,
                int oldRight,
                int oldBottom) {
            // Reapplies on every layout, because the scale factors depend on the current width and
            // height.
            applyTextureViewRotation((TextureView) view, textureViewRotation);
        }
    }

    /**
     * TextureView that stores PPT size, orientation, last touch position, screen size and a move
     * flag through its setters. resetTranslation returns it to its laid-out position.
     */
    public static class OfflineTextureView extends TextureView{

        private Context context;
        private int mPPTHeight;
        private int mPPTWidth;
        private int mLastX;
        private int mLastY;
        private int screenHeight;
        private int screenWidth;
        private boolean orientation_portarait = true;

        public void setPPTWidth(int PPTWidth) {
            this.mPPTWidth = PPTWidth;
        }

        public void setPPTHeight(int PPTHeight) {
            this.mPPTHeight = PPTHeight;
        }

        public void setOrientation(boolean orientation_portarait) {
            this.orientation_portarait = orientation_portarait;
        }

        public void setCanMove(boolean canMoveLocal) {
            this.canMove = canMoveLocal;
        }

        private boolean canMove;


        public OfflineTextureView(Context context) {
            this(context, null);
        }

        public OfflineTextureView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public OfflineTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            init();
        }

        private void init() {


        }


        public void resetTranslation() {
            // Zero translation on both axes removes any offset applied to the view.
            ViewHelper.setTranslationX(this, 0);
            ViewHelper.setTranslationY(this, 0);
        }
    }
}
