// Stand-in for LPRecorder of Baijiayun's live SDK (com.baijiayun.livecore.wrapper): the user's own camera
// and microphone and their publishing.
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;

public interface LPRecorder {
    void setPreview(LPCameraView cameraView);

    void setCaptureVideoDefinition(LPConstants.LPResolutionType definition);

    void attachVideo();

    void detachVideo();

    boolean isVideoAttached();

    void invalidVideo();

    void attachAudio();

    void detachAudio();

    boolean isAudioAttached();

    void publish();

    void stopPublishing();

    boolean isPublishing();
}
