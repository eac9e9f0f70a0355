/*
 * Implements that contract on top of the shared SDK context. The snapshot getters read the global
 * view model's branch-hall observable and the room info. Each graphic-live stream filters the
 * single broadcast-receive subject by key and parses the value's JSON into a model with the shared
 * Gson. Because the three streams share one source, a subscriber sees only broadcasts whose key
 * matches its own filter. requestGraphicLiveData forwards the room id, room token and offset to
 * the web server.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.viewmodels.LiveEEVM;

import io.reactivex.Observable;

import java.util.List;

public class LPLiveEEViewModel extends LPBaseViewModel implements LiveEEVM {
    public LPLiveEEViewModel(LPSDKContext context) {
        super(context);
    }

    /**
     * The helpers declare Exception so they can be called inside the Rx filter and map lambdas,
     * whose functional interfaces allow checked exceptions.
     */
    private static boolean isDeleteGraphicMessage(LPKVModel kvModel) throws Exception {
        // Putting the constant first makes a null key yield false instead of throwing.
        return "delete_graphic_message".equals(kvModel.key);
    }

    private static boolean isNewGraphicConfig(LPKVModel kvModel) throws Exception {
        return "new_graphic_config".equals(kvModel.key);
    }

    private static boolean isNewGraphicMessage(LPKVModel kvModel) throws Exception {
        return "new_graphic_message".equals(kvModel.key);
    }

    private static LPGraphicDeleteMessageModel parseGraphicDeleteMessage(LPKVModel kvModel) throws Exception {
        // The value is turned into a JsonObject and then bound by Gson; a malformed value throws
        // inside map, which ends that subscriber's stream with onError.
        return LPJsonUtils.gson.fromJson(LPJsonUtils.toJsonObject(kvModel.value), LPGraphicDeleteMessageModel.class);
    }

    private static LPGraphicLiveConfigModel parseGraphicLiveConfig(LPKVModel modelWrap) throws Exception {
        return LPJsonUtils.gson.fromJson(LPJsonUtils.toJsonObject(modelWrap.value), LPGraphicLiveConfigModel.class);
    }

    private static LPGraphicLiveContentModel parseGraphicLiveContent(LPKVModel kvModel) throws Exception {
        return LPJsonUtils.gson.fromJson(LPJsonUtils.toJsonObject(kvModel.value), LPGraphicLiveContentModel.class);
    }

    @Override
    public List<LPBranchHallInfo> getBranchHallInfoList() {
        // Returns the current value of the same observable that getObservableOfBranchHallInfoList
        // exposes, through a raw List cast.
        return (List) getLPSDKContext().getGlobalVM().getObservableOfBranchHallInfoList().getValue();
    }

    @Override
    public LPGraphicLiveConfigModel getGraphicConfig() {
        return getLPSDKContext().getRoomInfo().graphicLiveConfig;
    }

    @Override
    public Observable<List<LPBranchHallInfo>> getObservableOfBranchHallInfoList() {
        return getLPSDKContext().getGlobalVM().getObservableOfBranchHallInfoList();
    }

    @Override
    public Observable<LPGraphicLiveConfigModel> getObservableOfGraphicLiveConfigChange() {
        // Nothing is parsed until subscription, and each subscriber gets its own filter and map
        // chain on the shared subject.
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastRev()
                .filter(kvModel -> isNewGraphicConfig(kvModel))
                .map(modelWrap -> parseGraphicLiveConfig(modelWrap));
    }

    @Override
    public Observable<LPGraphicDeleteMessageModel> getObservableOfGraphicLiveDeleteMessage() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastRev()
                .filter(kvModel -> isDeleteGraphicMessage(kvModel))
                .map(kvModel -> parseGraphicDeleteMessage(kvModel));
    }

    @Override
    public Observable<LPGraphicLiveContentModel> getObservableOfGraphicLiveNewMessage() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastRev()
                .filter(kvModel -> isNewGraphicMessage(kvModel))
                .map(kvModel -> parseGraphicLiveContent(kvModel));
    }

    @Override
    public Observable<LPGraphicLiveDataModel> requestGraphicLiveData(int offset) {
        // roomId is sent as text, so a room id of 12345 is passed as "12345".
        return getLPSDKContext().getWebServer().requestGraphicLiveData(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken(), offset);
    }
}
