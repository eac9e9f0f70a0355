// Stand-in for LPConstants of Baijiayun's live SDK (com.baijiayun.livecore.context): the enums callers use.
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType {
        Student, Teacher, Assistant, Visitor
    }

    public enum LPVideoViewType {
        SURFACE_VIEW, TEXTURE_VIEW
    }

    public enum LPAspectRatio {
        Fit, Fill
    }

    public enum LPResolutionType {
        LOW, HIGH, _720, _1080
    }

    public enum MessageType {
        Text, Emoji, EmojiWithName, Image
    }
}
