// Stand-in for LPKVModel of Baijiayun's live SDK (com.baijiayun.livecore.models): a key and its value, as
// broadcast in a room.
package com.baijiayun.livecore.models;

public class LPKVModel {
    public String key;
    public Object value;
}
