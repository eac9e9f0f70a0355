/*
 * Holds a static lookup from classroom event name strings to integer codes, filled once when the
 * class loads.
 */
package com.lanberio.type;

import androidx.collection.ArrayMap;

/**
 * 课堂中收到的事件类型
 */
public class ClassRoomEventType {

    public static final String TEACHER_HANDED_FINISH_CLASS="CIO";

    public static ArrayMap<String,Integer> eventMap = new ArrayMap<>();
    static{
        eventMap.put("V_START",35);
        eventMap.put("V_END",36);
        eventMap.put("VOTE",38);
        eventMap.put("V_CLOSE",37);
        // Same key as TEACHER_HANDED_FINISH_CLASS; the four vote entries above repeat
        // VoteType.voteMap's pairs exactly.
        eventMap.put("CIO",85);
    }

}
