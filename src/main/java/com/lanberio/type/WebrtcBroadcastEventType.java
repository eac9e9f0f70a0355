/*
 * Maps two teacher broadcast event names to the integer codes 86 and 87 in a static map filled at
 * class load; any other name looks up as null.
 */
package com.lanberio.type;

import androidx.collection.ArrayMap;

/**
 * 课堂中收到的事件类型
 */
public class WebrtcBroadcastEventType {

    public static final String TYPE_TEACHER_INVITE="TEACHER_INVITE";

    public static final String TYPE_TEACHER_KICK_OUT ="TEACHER_KICK_OUT";

    public static ArrayMap<String,Integer> eventMap = new ArrayMap<>();
    static{
        eventMap.put(TYPE_TEACHER_INVITE,86);
        eventMap.put(TYPE_TEACHER_KICK_OUT, 87);
    }
}
