package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;

import hj.z_2;

import java.util.List;

public interface LiveEEVM {
    List<LPBranchHallInfo> getBranchHallInfoList();

    LPGraphicLiveConfigModel getGraphicConfig();

    z_2<List<LPBranchHallInfo>> getObservableOfBranchHallInfoList();

    z_2<LPGraphicLiveConfigModel> getObservableOfGraphicLiveConfigChange();

    z_2<LPGraphicDeleteMessageModel> getObservableOfGraphicLiveDeleteMessage();

    z_2<LPGraphicLiveContentModel> getObservableOfGraphicLiveNewMessage();

    z_2<LPGraphicLiveDataModel> requestGraphicLiveData(int i);
}
