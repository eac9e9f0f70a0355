// Stand-in for BRTCDef of the BRTC SDK (org.jaltavia.sdk, a renamed vendor RTC SDK modelled on Tencent
// TRTC): the parameter beans and enums of the engine API. Values follow TRTC's, which the adapters map
// one to one (stream types 0/1/2, audio quality 1/2/3, error codes -33xx).
package org.jaltavia.sdk;

public class BRTCDef {
    public enum BRTCRoleType {
        BRTCRoleAnchor, BRTCRoleAudience
    }

    public enum BRTCVideoStreamType {
        BRTCVideoStreamTypeBig(0), BRTCVideoStreamTypeSmall(1), BRTCVideoStreamTypeSub(2);

        private final int value;

        BRTCVideoStreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Unknown values give the Big stream. */
        public static BRTCVideoStreamType fromInt(int value) {
            for (BRTCVideoStreamType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return BRTCVideoStreamTypeBig;
        }
    }

    public enum BRTCAudioQuality {
        BRTCAudioQualitySpeech(1), BRTCAudioQualityDefault(2), BRTCAudioQualityMusic(3);

        private final int value;

        BRTCAudioQuality(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCAudioRoute {
        BRTCAudioModeSpeakerphone(0), BRTCAudioModeEarpiece(1);

        private final int value;

        BRTCAudioRoute(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCGSensorMode {
        BRTC_GSENSOR_MODE_DISABLE, BRTC_GSENSOR_MODE_UIAUTOLAYOUT, BRTC_GSENSOR_MODE_UIFIXLAYOUT
    }

    /** Same order as TRTC's log levels (verbose 0 ... none 6). */
    public enum BRTCLogLevel {
        BRTCLogLevelVerbose, BRTCLogLevelDebug, BRTCLogLevelInfo, BRTCLogLevelWarn, BRTCLogLevelError,
        BRTCLogLevelFatal, BRTCLogLevelNone
    }

    public enum BRTCVideoQosPreference {
        BRTCVideoQosPreferenceSmooth(1), BRTCVideoQosPreferenceClear(2);

        private final int value;

        BRTCVideoQosPreference(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCSystemVolumeType {
        BRTCSystemVolumeTypeAuto, BRTCSystemVolumeTypeMedia, BRTCSystemVolumeTypeVOIP
    }

    public enum BRTCVideoFillMode {
        BRTCVideoFillMode_Fill, BRTCVideoFillMode_Fit
    }

    public enum BRTCVideoMirrorType {
        BRTCVideoMirrorTypeAuto, BRTCVideoMirrorTypeEnable, BRTCVideoMirrorTypeDisable
    }

    /** In degrees 0, 90, 180, 270; callers index values() by the ordinal. */
    public enum BRTCVideoRotation {
        BRTCVideoRotation_0, BRTCVideoRotation_90, BRTCVideoRotation_180, BRTCVideoRotation_270
    }

    /** Reasons given to onExitRoom, by ordinal (0 left, 1 evicted, 2 room closed, 3 rejoined). */
    public enum BRTC_EXIT_ROOM_REASON {
        ACTIVE, EVICTED, CLOSED, REJOIN
    }

    /** Reasons given to onRemoteUserLeaveRoom, by ordinal (0 left, 1 timed out, 2 evicted). */
    public enum BRTC_REMOTE_USER_LEAVE_REASON {
        ACTIVE, TIMEOUT, EVICTED
    }

    public static class BRTCParams {
        public String appId;
        public String roomId;
        public String userId;
        public String sign;
        public BRTCRoleType role;

        public BRTCParams(String appId, String roomId, String userId, String sign, BRTCRoleType role) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.sign = sign;
            this.role = role;
        }

        /** 0 when usable, else the error code of the first missing field. */
        public int isValid() {
            if (appId == null || appId.isEmpty()) {
                return -3317;
            }
            if (roomId == null || roomId.isEmpty()) {
                return -3318;
            }
            if (userId == null || userId.isEmpty()) {
                return -3319;
            }
            if (sign == null || sign.isEmpty()) {
                return -3320;
            }
            return 0;
        }
    }

    public static class BRTCNetworkQosParam {
        public BRTCVideoQosPreference preference = BRTCVideoQosPreference.BRTCVideoQosPreferenceClear;
        public int controlMode = 1;
    }

    public static class BRTCRenderParams {
        public BRTCVideoRotation rotation = BRTCVideoRotation.BRTCVideoRotation_0;
        public BRTCVideoFillMode fillMode = BRTCVideoFillMode.BRTCVideoFillMode_Fill;
        public BRTCVideoMirrorType mirrorType = BRTCVideoMirrorType.BRTCVideoMirrorTypeAuto;
    }

    public static class BRTCVideoEncParam {
    }

    public static class BRTCScreenShareParams {
    }

    public static class BRTCVolumeInfo {
        public String userId;
        public int volume;

        public BRTCVolumeInfo(String userId, int volume) {
            this.userId = userId;
            this.volume = volume;
        }
    }
}
