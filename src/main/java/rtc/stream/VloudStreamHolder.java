/*
 * Holds the render state of one stream: a BRTCStream record of user, id and audio or video flags;
 * the canvases showing the stream; an optional external render sink; an optional frame saver; and
 * the VloudStream that feeds them all. Canvases and sinks may be registered before any VloudStream
 * is set. setVloudStream then attaches every registered sink, and swapping or clearing the stream
 * detaches them from the old one. Fill and mirror modes are kept here and pushed to canvases when
 * added or changed. Availability updates notify a BRTCListener only when a flag actually changes.
 */
package rtc.stream;

import com.baijiayun.ContextUtils;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.video.VideoFrameSaver;

public class VloudStreamHolder {
    private static final String LOG_TAG = "BRTCVloudStream";

    /**
     * findCanvas compares by reference, so addCanvas holds a given view object at most once;
     * addCanvases does no such check.
     */
    private final List<BRTCVideoView> canvases;
    private final BRTCStream stream;
    private BRTCDef.BRTCVideoFillMode fillMode;
    private BRTCDef.BRTCVideoStreamType streamType;
    private InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode;
    private InternalConstant.BRTCStreamState streamState;
    private boolean secondaryFlag;
    private boolean primaryFlag;
    private boolean subscribed;
    private VloudStream vloudStream;

    /**
     * External sink set through setRenderSink or bindCanvas. It is kept apart from the canvases,
     * so clearCanvases and setVloudStream handle it as a separate step.
     */
    private VideoSink renderSink;
    /**
     * Created on demand by startFrameSaving and attached like any other sink; it is dropped
     * whenever the render sink is replaced.
     */
    private VideoFrameSaver frameSaver;

    public VloudStreamHolder(String userId, String streamId) {
        mirrorMode = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
        streamState = InternalConstant.BRTCStreamState.INITED;
        canvases = new ArrayList<>();
        stream = new BRTCStream(userId, streamId);
        fillMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
        streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        LogUtil.i(LOG_TAG, "Ctor, uid=" + userId + ", streamId=" + streamId);
    }

    /**
     * Does nothing and returns false while no VloudStream is set, and an IllegalStateException
     * from the stream is printed and also gives false. Callers can ignore the result because
     * setVloudStream re-adds every stored sink.
     */
    private boolean addRenderer(VideoSink renderer) {
        boolean result = false;
        try {
            if (vloudStream != null) {
                VloudStream s = this.vloudStream;
                s.addRender(renderer);
                result = true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean removeRenderer(VideoSink renderer) {
        boolean result = false;
        try {
            if (vloudStream != null) {
                VloudStream s = this.vloudStream;
                s.removeRender(renderer);
                result = true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the canvas count. Only a VloudVideoView whose view exists is accepted. It gets the
     * holder's fill mode and mirror flags before its view is added as a sink, and it is listed
     * even while no VloudStream exists yet.
     */
    public int addCanvas(BRTCVideoView canvas) {
        BRTCVideoView exist = findCanvas(canvas);
        if (exist != null) {
            LogUtil.w(LOG_TAG, "Does not need to add this canvas since it exist in the list");
            return canvases.size();
        }
        if (canvas instanceof VloudVideoView && canvas.getView() != null) {
            if (canvas.getRenderMode() != fillMode) {
                canvas.setRenderMode(fillMode);
            }
            // Mirror mode maps onto two flags: HORIZONTAL gives true and false, VERTICAL gives
            // false and true, HORIZONTAL_VERTICAL gives both true, and NONE gives both false.
            boolean horizontalMirror = mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL || mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL;
            boolean verticalMirror = mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL || mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL;
            canvas.setMirror(horizontalMirror, verticalMirror);
            addRenderer((VideoSink) canvas.getView());
            canvases.add(canvas);
        } else {
            LogUtil.e(LOG_TAG, "Cannot add due to invalid canvas object (null or wrong type)");
        }
        return canvases.size();
    }

    /**
     * A null or unlisted canvas leaves the list as it was. The view's container is emptied later,
     * on the main thread, through clearViewContainer.
     */
    public int removeCanvas(BRTCVideoView canvas) {
        if (canvas != null && findCanvas(canvas) != null) {
            removeRenderer((VideoSink) canvas.getView());
            if (canvas instanceof VloudVideoView) {
                ((VloudVideoView) canvas).clearViewContainer();
            }
            canvases.remove(canvas);
        }
        return canvases.size();
    }

    /**
     * An IllegalStateException from either step is printed and swallowed; if it comes from
     * addCanvas, the render sink is not set.
     */
    public void bindCanvas(BRTCVideoView view, VideoSink externalRenderer) {
        try {
            addCanvas(view);
            setRenderSink(externalRenderer);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends without the duplicate check, sink registration or mode setup that addCanvas
     * performs. These views are only attached as sinks on the next setVloudStream.
     */
    public void addCanvases(List<BRTCVideoView> list) {
        canvases.addAll(list);
    }

    /**
     * Detaches every canvas view and the render sink from the current stream and empties the list;
     * the frame saver stays attached.
     */
    public void clearCanvases() {
        BRTCVideoView view;
        LogUtil.i(LOG_TAG, "Clear all canvas(" + canvases.size() + ") for stream " + getStreamId());
        for (int i = 0; i < canvases.size(); i++) {
            view = canvases.get(i);
            if (view != null) {
                VideoSink videoSink = (VideoSink) view.getView();
                removeRenderer(videoSink);
                if (view instanceof VloudVideoView) {
                    ((VloudVideoView) view).clearViewContainer();
                }
            }
        }
        canvases.clear();

        if (renderSink != null) {
            removeRenderer(renderSink);
            renderSink = null;
        }
    }

    /**
     * On the first call, creates the saver under the app's external files directory, keyed by user
     * id, and attaches it. Later calls reuse the same saver and only start saving again.
     */
    public void startFrameSaving() {
        if (frameSaver == null) {
            String cacheDir = ContextUtils.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
            frameSaver = new VideoFrameSaver(cacheDir, this.getUserId());
            addRenderer(frameSaver);
        }
        frameSaver.startSave();
    }

    public BRTCVideoView findCanvas(BRTCVideoView view) {
        BRTCVideoView result = null;
        BRTCVideoView element;
        for (int i = 0; i < canvases.size(); i++) {
            element = canvases.get(i);
            if (view == element) {
                result = element;
                break;
            }
        }
        return result;
    }

    public BRTCStream getStream() {
        return stream;
    }

    /**
     * Returns the live list, so changes made by callers skip the setup that addCanvas does.
     */
    public List<BRTCVideoView> getCanvases() {
        return canvases;
    }

    public InternalConstant.BRTC_VIDEO_MIRROR_MODE getMirrorMode() {
        return mirrorMode;
    }

    public String getStreamId() {
        return stream.getStreamId();
    }

    public InternalConstant.BRTCStreamState getStreamState() {
        return streamState;
    }

    public BRTCDef.BRTCVideoStreamType getStreamType() {
        return streamType;
    }

    public String getUserId() {
        return stream.getUserId();
    }

    public VloudStream getVloudStream() {
        return vloudStream;
    }

    public boolean hasAudio() {
        return stream.isHasAudio();
    }

    public boolean hasVideo() {
        return stream.isHasVideo();
    }

    public boolean isConnected() {
        return streamState == InternalConstant.BRTCStreamState.CONNECTED;
    }

    /**
     * Big and Small both count as main; only Sub counts as a sub stream.
     */
    public boolean isMainStream() {
        boolean result = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig ||
                streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall;
        return result;
    }

    public boolean isAudioMuted() {
        return stream.isMuteAudio();
    }

    public boolean isVideoMuted() {
        return stream.isMuteVideo();
    }

    public boolean isSecondaryFlag() {
        return secondaryFlag;
    }

    public boolean isPrimaryFlag() {
        return primaryFlag;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isSubStream() {
        return streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
    }

    public void setHasAudio(boolean b) {
        stream.setHasAudio(b);
    }

    public void setHasVideo(boolean b) {
        stream.setHasVideo(b);
    }

    /**
     * With manageCanvas true, the flags are pushed to every canvas even when the mode is
     * unchanged, for example to resync views added through addCanvases.
     */
    public void setMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode, boolean manageCanvas) {
        if (mode == this.mirrorMode && !manageCanvas) {
            return;
        }
        LogUtil.i(LOG_TAG, "Update video view mirror mode from " + mirrorMode + " to " + mode);
        this.mirrorMode = mode;
        boolean horizontal = mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL || mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL;
        boolean vertical = mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL || mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL;
        for (BRTCVideoView v : canvases) {
            if (v != null) {
                v.setMirror(horizontal, vertical);
            }
        }
    }

    public void setMuteAudio(boolean muted) {
        stream.setMuteAudio(muted);
    }

    public void setMuteVideo(boolean muted) {
        stream.setMuteVideo(muted);
    }

    /**
     * An unchanged mode returns without touching canvases; addCanvas applies the stored mode to
     * each new canvas instead.
     */
    public void setFillMode(BRTCDef.BRTCVideoFillMode mode) {
        if (this.fillMode == mode) {
            return;
        }
        this.fillMode = mode;
        for (BRTCVideoView v : canvases) {
            v.setRenderMode(mode);
        }
    }

    /**
     * The value is passed straight to each canvas, and VloudVideoView uses it as an index into the
     * BRTCVideoRotation values.
     */
    public void setRenderRotation(int mode) {
        for (BRTCVideoView v : canvases) {
            if (v != null) {
                v.setRenderRotation(mode);
            }
        }
    }

    public void setSecondaryFlag(boolean secondaryFlag) {
        this.secondaryFlag = secondaryFlag;
    }


    public void setPrimaryFlag(boolean primaryFlag) {
        this.primaryFlag = primaryFlag;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setStreamState(InternalConstant.BRTCStreamState state) {
        streamState = state;
    }

    public void setStreamType(BRTCDef.BRTCVideoStreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * Passing the current stream does nothing. When switching streams, the frame saver is first
     * removed from the old stream, then the recursive call with null detaches the canvases and
     * render sink. The new stream then receives every canvas view, the render sink and the saver,
     * in that order.
     */
    public void setVloudStream(VloudStream s) {
        if (vloudStream != s) {
            if (s != null) {
                if (vloudStream != null) {
                    if (frameSaver != null) {
                        removeRenderer(frameSaver);
                    }
                    setVloudStream(null);
                }
                vloudStream = s;
                for (BRTCVideoView v : canvases) {
                    if (v != null) {
                        addRenderer((VideoSink) v.getView());
                    }
                }

                if (renderSink != null) {
                    addRenderer(renderSink);
                }
                if (frameSaver != null) {
                    addRenderer(frameSaver);
                }
            } else {
                for (BRTCVideoView v : canvases) {
                    if (v != null) {
                        removeRenderer((VideoSink) v.getView());
                    }
                }
                if (renderSink != null) {
                    vloudStream.removeRender(renderSink);
                }
                vloudStream = s;
            }
        }
    }

    /**
     * Setting the current sink again does nothing. Replacing it detaches the previous sink and
     * also detaches and drops the frame saver, so saving needs a new startFrameSaving call.
     * Passing null only clears the sink.
     */
    public void setRenderSink(VideoSink externalRenderer) {
        if (renderSink != externalRenderer) {
            if (renderSink != null) {
                removeRenderer(renderSink);
                renderSink = null;
            }
            if (frameSaver != null) {
                removeRenderer(frameSaver);
                frameSaver = null;
            }
            if (externalRenderer != null) {
                renderSink = externalRenderer;
                addRenderer(externalRenderer);
            }
        }
    }

    /**
     * The listener is called only when the flag actually flips, and it must be non-null at that
     * point. userId is forwarded as given, not read from the stream.
     */
    public void updateAudioAvailable(String userId, boolean avail, BRTCListener listener) {
        if (stream.isAudioAvailable() != avail) {
            stream.setAudioAvailable(avail);
            listener.onUserAudioAvailable(userId, avail);
        }
    }

    /**
     * Reads and writes the stream's video-available flag, the same flag that updateVideoAvailable
     * uses.
     */
    public void updateSubStreamAvailable(String userId, boolean avail, BRTCListener listener) {
        if (stream.isVideoAvailable() != avail) {
            stream.setVideoAvailable(avail);
            listener.onUserSubStreamAvailable(userId, avail);
        }
    }

    public void updateVideoAvailable(String userId, boolean avail, BRTCListener listener) {
        if (stream.isVideoAvailable() != avail) {
            stream.setVideoAvailable(avail);
            listener.onUserVideoAvailable(userId, avail);
        }
    }
}
