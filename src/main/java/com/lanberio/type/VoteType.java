/*
 * Names four vote event strings and maps each to an integer code in a static map built at class
 * load; ClassRoomEventType.eventMap holds the same four pairs.
 */
package com.lanberio.type;

import androidx.collection.ArrayMap;

public final class VoteType {

    public static final String VSTART ="V_START";
    public static final String VEND = "V_END";
    public static final String VOTE = "VOTE";
    public static final String VCLOSE = "V_CLOSE";

    public static ArrayMap<String,Integer> voteMap = new ArrayMap<String,Integer>();

    static {
        voteMap.put(VSTART,35);
        voteMap.put(VEND,36);
        voteMap.put(VOTE,38);
        voteMap.put(VCLOSE,37);
    }
}
