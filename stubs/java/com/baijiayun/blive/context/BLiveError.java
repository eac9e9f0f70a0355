// Stand-in for BLiveError of Baijiayun's BLive SDK (com.baijiayun.blive.context): an error code and
// message.
package com.baijiayun.blive.context;

public class BLiveError {
    /** The room server cannot be reached. */
    public static final int ERROR_ROOM_SERVER_UNREACHABLE = -1;
    /** The call needs the anchor role. */
    public static final int ERROR_NOT_ANCHOR = -72;

    public final int code;
    public final String message;

    public BLiveError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static BLiveError getNewError(int code) {
        String message;
        switch (code) {
            case ERROR_ROOM_SERVER_UNREACHABLE:
                message = "The room server cannot be reached";
                break;
            case ERROR_NOT_ANCHOR:
                message = "Only an anchor can do this";
                break;
            default:
                message = "Error " + code;
                break;
        }
        return new BLiveError(code, message);
    }

    @Override
    public String toString() {
        return "BLiveError{" + code + ", " + message + "}";
    }
}
