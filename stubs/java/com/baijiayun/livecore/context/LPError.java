// Stand-in for LPError of Baijiayun's live SDK (com.baijiayun.livecore.context): an error code and message.
package com.baijiayun.livecore.context;

public class LPError {
    /** The launch parameters are missing or invalid. */
    public static final long CODE_ERROR_INVALID_PARAMS = -30;

    private final long code;
    private final String message;

    public LPError(long code, String message) {
        this.code = code;
        this.message = message;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LPError{" + code + ", " + message + "}";
    }
}
