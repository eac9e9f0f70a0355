// Stand-in for BLiveDef of Baijiayun's BLive SDK (com.baijiayun.blive.context): the room parameters and
// the role, exit-reason and mix-stream definitions.
package com.baijiayun.blive.context;

public class BLiveDef {
    public enum BLiveRoleType {
        BLiveRoleAnchor(1), BLiveRoleAudience(2);

        public final int type;

        BLiveRoleType(int type) {
            this.type = type;
        }
    }

    /** Why the room was left; type is what onExitBLiveRoom receives. */
    public enum BLiveExitReason {
        SdkCloseSocket(0), Evicted(1), RoomClose(2), ReJoined(3);

        public final int type;

        BLiveExitReason(int type) {
            this.type = type;
        }
    }

    public enum MixStreamMode {
        Single(0), Float(1), Grid(2), Custom(3);

        public final int layout;

        MixStreamMode(int layout) {
            this.layout = layout;
        }
    }

    public static class BLiveParams {
        public String appId;
        public String roomId;
        public String userId;
        public String sig;
        public BLiveRoleType type = BLiveRoleType.BLiveRoleAudience;

        public BLiveParams(String appId, String roomId, String userId, String sig, BLiveRoleType type) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.sig = sig;
            this.type = type;
        }
    }

    public static class MixStreamParams {
        public String mixStreamId;
        public MixStreamMode mode = MixStreamMode.Single;

        public MixStreamParams(String mixStreamId, MixStreamMode mode) {
            this.mixStreamId = mixStreamId;
            this.mode = mode;
        }
    }
}
