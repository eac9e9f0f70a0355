// Stand-in for PartnerConfig of Baijiayun's video player SDK (com.baijiayun.videoplayer.bean): the account's
// playback settings.
package com.baijiayun.videoplayer.bean;

import java.io.Serializable;

public class PartnerConfig implements Serializable {
    public LPHorseLamp horseLamp;
    /** Comma-separated feature tabs of the playback page, e.g. "chat"; empty for the default set. */
    public String playbackFeatureTabs = "";
    public int roomType;
}
