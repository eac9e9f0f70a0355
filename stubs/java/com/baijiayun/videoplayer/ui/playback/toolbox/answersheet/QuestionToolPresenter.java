// Stand-in for QuestionToolPresenter of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.toolbox.answersheet).
package com.baijiayun.videoplayer.ui.playback.toolbox.answersheet;

import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;
import com.baijiayun.videoplayer.ui.base.BasePresenter;

public class QuestionToolPresenter implements BasePresenter {
    private PBRoomRouterListener router;
    private QuestionToolFragment view;
    private LPAnswerModel answerModel;

    @Override
    public void setRouter(PBRoomRouterListener router) {
        this.router = router;
    }

    public void setView(QuestionToolFragment view) {
        this.view = view;
    }

    public void setLpQuestionToolModel(LPAnswerModel answerModel) {
        this.answerModel = answerModel;
    }

    /** Keeps the sheet for the results and closes it without showing them. */
    void close() {
        if (router != null) {
            router.setQuestionAnswerCache(answerModel);
            router.answerEnd(false);
        }
    }
}
