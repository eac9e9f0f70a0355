/*
 * Tracks the local streams published under one stream id through a StreamManager and finds them by
 * video stream type, by stream object, or by main/sub role. Big and Small types both map to the
 * main stream, and any other type maps to the sub stream. releaseAll disables tracks, unpublishes
 * and releases each stream, removes it from the client, then clears the manager. releaseStream by
 * type only drops the holder from the manager.
 */
package rtc.stream;

import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudStream;

public class LocalStreamWrapper {

    private final static String TAG = "LocalStreamWrapper";

    private String streamId;
    private StreamManager streamManager;

    /**
     * Returned by getBigWrapper and getSubWrapper instead of null, so a missing stream shows up
     * as the "null" ids.
     */
    private final VloudStreamHolder emptyWrapper = new VloudStreamHolder("null", "null");

    private final VloudClient client;

    public LocalStreamWrapper(String streamId, VloudClient client){
        this.streamId = streamId;
        this.client = client;
        streamManager = new StreamManager(streamId);
    }

    /**
     * Returns false only for a null stream; otherwise it returns true even when release throws
     * IllegalStateException, which is caught and printed.
     */
    private boolean releaseStream(VloudStream stream, boolean doUnpublish) {
        LogUtil.i(TAG, "Release local stream, do unpublish: " + doUnpublish);
        if (stream == null) {
            return false;
        }
        if(doUnpublish){
            // Both tracks are disabled before unPublish when unpublishing is requested.
            stream.enableAudioTrack(false);
            stream.enableVideoTrack(false);
            stream.unPublish();
        }
        try {
            stream.release();
            // Removal from the client is skipped when the wrapper was built without one.
            if (client != null) {
                client.removeStream(stream);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return true;
    }

    public int createStream(String codecName, BRTCDef.BRTCVideoStreamType streamType) {
        // All streams added here share this wrapper's streamId; the result is whatever
        // StreamManager.addStream returns.
        return streamManager.addStream(streamId, codecName, streamType);
    }

    public void releaseAll() {
        // The manager's list is walked before clearStreams, so every holder's stream is
        // unpublished and released first.
        for (VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            releaseStream(streamWrapper.getVloudStream(), true);
        }
        streamManager.clearStreams();
    }

    public BRTCStream getBrtcStreamByType(BRTCDef.BRTCVideoStreamType streamType) {
        // Example: BRTCVideoStreamTypeSmall sets isBigStream to true, so the main-stream holder is
        // returned; any other type searches for the sub stream.
        boolean isBigStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig || streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall;
        for(VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            // && binds tighter than ||, so this reads (big and main) or (not big and sub); the
            // first match wins.
            if (isBigStream && streamWrapper.isMainStream() || !isBigStream && streamWrapper.isSubStream()) {
                return streamWrapper.getStream();
            }
        }
        return null;
    }

    public VloudStreamHolder findWrapperByType(BRTCDef.BRTCVideoStreamType streamType) {
        // Uses the same type mapping as getBrtcStreamByType but returns the holder itself, or null
        // when none matches.
        boolean isBigStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig || streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall;
        for(VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            if (isBigStream && streamWrapper.isMainStream() || !isBigStream && streamWrapper.isSubStream()) {
                return streamWrapper;
            }
        }
        return null;
    }

    public VloudStreamHolder findWrapperByStream(VloudStream stream){
        if(stream == null){
            return null;
        }
        for(VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            // Ids are compared ignoring case, and the first holder whose id matches is returned.
            if (streamWrapper.getStreamId().equalsIgnoreCase(stream.getStreamId())) {
                return streamWrapper;
            }
        }
        return null;
    }

    public VloudStreamHolder getBigWrapper() {
        for(VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            if (streamWrapper.isMainStream()) {
                return streamWrapper;
            }
        }
        return emptyWrapper;
    }

    public VloudStreamHolder getSubWrapper() {
        for(VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            if (streamWrapper.isSubStream()) {
                return streamWrapper;
            }
        }
        return emptyWrapper;
    }

    public VloudStream getVloudStreamByType(BRTCDef.BRTCVideoStreamType streamType) {
        // Uses the same type mapping again and returns the holder's VloudStream, or null when no
        // holder matches.
        boolean isBigStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig || streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall;
        for(VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            if (isBigStream && streamWrapper.isMainStream() || !isBigStream && streamWrapper.isSubStream()) {
                return streamWrapper.getVloudStream();
            }
        }
        return null;
    }

    public boolean hasBigStream() {
        for (VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            // A main holder whose VloudStream is null does not count as having a big stream.
            if (streamWrapper.isMainStream() && streamWrapper.getVloudStream() != null) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSmallStream() {
        for (VloudStreamHolder streamWrapper : streamManager.getStreams()) {
            if (streamWrapper.isSubStream() && streamWrapper.getVloudStream() != null) {
                return true;
            }
        }
        return false;
    }

    public void releaseStream(BRTCDef.BRTCVideoStreamType streamType) {
        // When no holder matches the type, null is passed on to removeStream.
        VloudStreamHolder wrapper = findWrapperByType(streamType);
        streamManager.removeStream(wrapper);
    }

}
