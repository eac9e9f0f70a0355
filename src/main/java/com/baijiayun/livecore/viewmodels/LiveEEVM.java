/*
 * Declares the view-model contract for branch halls and graphic live. It offers snapshot getters
 * for the current branch-hall list and graphic config, streams for list changes and for config,
 * delete and new-message events, and a paged request for graphic live data.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;

import io.reactivex.Observable;

import java.util.List;

public interface LiveEEVM {
    List<LPBranchHallInfo> getBranchHallInfoList();

    LPGraphicLiveConfigModel getGraphicConfig();

    Observable<List<LPBranchHallInfo>> getObservableOfBranchHallInfoList();

    Observable<LPGraphicLiveConfigModel> getObservableOfGraphicLiveConfigChange();

    Observable<LPGraphicDeleteMessageModel> getObservableOfGraphicLiveDeleteMessage();

    Observable<LPGraphicLiveContentModel> getObservableOfGraphicLiveNewMessage();

    /**
     * The int is forwarded by the implementation as the paging offset.
     */
    Observable<LPGraphicLiveDataModel> requestGraphicLiveData(int i);
}
