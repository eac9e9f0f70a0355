// Stand-in for PBConstants of Baijiayun's playback SDK (com.baijiayun.playback.context).
package com.baijiayun.playback.context;

public class PBConstants {
    /** How a playback lays out video and courseware. */
    public enum TemplateType {
        PPT, VIDEO, LIVE_WALL
    }
}
