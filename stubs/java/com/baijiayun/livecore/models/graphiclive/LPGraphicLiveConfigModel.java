// Stand-in for LPGraphicLiveConfigModel of Baijiayun's live SDK (com.baijiayun.livecore.models.graphiclive): a graphic-live
// bean read with Gson. Callers only pass it on.
package com.baijiayun.livecore.models.graphiclive;

public class LPGraphicLiveConfigModel {
}
