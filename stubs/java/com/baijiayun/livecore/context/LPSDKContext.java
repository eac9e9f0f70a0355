// Stand-in for LPSDKContext of Baijiayun's live SDK (com.baijiayun.livecore.context): what the SDK's view
// models share (room info, the global view model, the web server). The web server cannot be reached in
// this build, so its requests fail.
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public interface LPSDKContext {
    /** Room-wide state and broadcasts. */
    class GlobalVM {
        private final BehaviorSubject<List<LPBranchHallInfo>> branchHallInfoList =
                BehaviorSubject.createDefault((List<LPBranchHallInfo>) new ArrayList<LPBranchHallInfo>());
        private final PublishSubject<LPKVModel> broadcastRev = PublishSubject.create();

        public BehaviorSubject<List<LPBranchHallInfo>> getObservableOfBranchHallInfoList() {
            return branchHallInfoList;
        }

        /** Key/value broadcasts received in the room. */
        public PublishSubject<LPKVModel> getPublishSubjectForBroadcastRev() {
            return broadcastRev;
        }
    }

    /** The room's settings as the server gave them. */
    class RoomInfo {
        public long roomId;
        public LPGraphicLiveConfigModel graphicLiveConfig;
    }

    /** Requests to the vendor's web server; unreachable in this build. */
    class WebServer {
        public Observable<LPGraphicLiveDataModel> requestGraphicLiveData(String roomId, String token, int offset) {
            return Observable.error(new IOException("The live web server cannot be reached in this build"));
        }
    }

    GlobalVM getGlobalVM();

    RoomInfo getRoomInfo();

    WebServer getWebServer();

    String getRoomToken();
}
