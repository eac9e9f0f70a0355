/*
 * Keeps a named list of VloudStreamHolder entries, one per stream id and stream type pair, guarded
 * by one lock. Every query takes a snapshot copy through getStreams and searches it outside the
 * lock. Add, remove and clear hold the lock only around the list change itself. clearStreams and
 * removeStream also detach canvases from holders before dropping them.
 */
package rtc.stream;

import java.util.ArrayList;
import java.util.List;

import org.jaltavia.sdk.BRTCDef;

public class StreamManager {
    private String name;
    private List<VloudStreamHolder> streams = new ArrayList<>();
    private final Object lock = new Object();

    public StreamManager(String name) {
        this.name = name;
    }

    /**
     * Returns the list size after the call. When the id and type pair already exists, nothing is
     * added and the size read at the start is returned. The same stream id can be held twice under
     * different types, for example once as Big and once as Sub.
     */
    public int addStream(String uid, String streamId, BRTCDef.BRTCVideoStreamType streamType) {
        int size;
        synchronized (lock) {
            size = streams.size();
        }
        if (!hasStream(streamId, streamType)) {
            VloudStreamHolder stream = new VloudStreamHolder(uid, streamId);
            stream.setStreamType(streamType);
            synchronized (lock) {
                streams.add(stream);
                size = streams.size();
            }
        }
        return size;
    }

    /**
     * Returns a fresh copy made under the lock, so callers can iterate it while other threads add
     * or remove holders.
     */
    public List<VloudStreamHolder> getStreams() {
        List<VloudStreamHolder> result = null;
        synchronized (lock) {
            result = new ArrayList<>(streams);
        }
        return result;
    }

    public VloudStreamHolder findStreamByType(BRTCDef.BRTCVideoStreamType type) {
        VloudStreamHolder result = null;
        // Any type other than Sub, including Small, counts as main. A request for Small can
        // therefore return the first Big holder, and a request for Big the first Small holder.
        boolean mainStream = type != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
        List<VloudStreamHolder> streams = getStreams();
        VloudStreamHolder stream;
        for (int i = 0; i < streams.size(); i++) {
            stream = streams.get(i);
            if (mainStream && stream.isMainStream() || !mainStream && stream.isSubStream()) {
                result = stream;
                break;
            }
        }
        return result;
    }

    public String getName() {
        return name;
    }

    /**
     * Both the id and the type must match; an id held only under another type returns false.
     */
    public boolean hasStream(String streamId, BRTCDef.BRTCVideoStreamType streamType) {
        boolean result = false;
        VloudStreamHolder stream;
        List<VloudStreamHolder> streams = getStreams();
        for (int i = 0; i < streams.size(); i++) {
            stream = streams.get(i);
            if (stream.getStreamId().equals(streamId)) {
                if (stream.getStreamType() == streamType) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public boolean hasStreamOfType(BRTCDef.BRTCVideoStreamType streamType) {
        boolean result = false;
        VloudStreamHolder stream;
        List<VloudStreamHolder> streams = getStreams();
        for (int i = 0; i < streams.size(); i++) {
            stream = streams.get(i);
            if (stream.getStreamType() == streamType) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Each holder in the snapshot loses its canvases, render sink and VloudStream before the list
     * is emptied under the lock.
     */
    public void clearStreams() {
        List<VloudStreamHolder> streams = getStreams();
        VloudStreamHolder stream;
        for (int i = 0; i < streams.size(); i++) {
            stream = streams.get(i);
            if (stream != null) {
                stream.clearCanvases();
                stream.setVloudStream(null);
            }
        }
        synchronized (lock) {
            this.streams.clear();
        }
    }

    /**
     * A null argument changes nothing and returns the current size. Otherwise canvases are cleared
     * first, and the size is returned whether or not the holder was in the list.
     */
    public int removeStream(VloudStreamHolder stream) {
        int size;
        synchronized (lock) {
            size = streams.size();
        }
        if (stream != null) {
            stream.clearCanvases();
            synchronized (lock) {
                streams.remove(stream);
                size = streams.size();
            }
        }
        return size;
    }
}
