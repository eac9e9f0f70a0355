// Stand-in for LPError of Baijiayun's playback SDK (com.baijiayun.playback.context): an error code and message.
package com.baijiayun.playback.context;

public class LPError {
    /** The playback data cannot be fetched (no server, or no local file). */
    public static final int CODE_ERROR_LOAD_FAILED = -2;
    /** The room parameters are missing or invalid. */
    public static final int CODE_ERROR_INVALID_PARAMS = -30;

    private final int code;
    private final String message;

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
