// Stand-in for LPJsonModel of Baijiayun's playback SDK (com.baijiayun.playback.bean.models): a signalling
// message (for instance a quiz) as raw JSON.
package com.baijiayun.playback.bean.models;

import com.google.gson.JsonObject;

public class LPJsonModel {
    public JsonObject data;
}
