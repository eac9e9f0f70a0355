// Stand-in for QuestionShowPresenter of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.toolbox.answersheet).
package com.baijiayun.videoplayer.ui.playback.toolbox.answersheet;

import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;
import com.baijiayun.videoplayer.ui.base.BasePresenter;

public class QuestionShowPresenter implements BasePresenter {
    private PBRoomRouterListener router;
    private QuestionShowFragment view;
    private LPAnswerModel answerModel;

    @Override
    public void setRouter(PBRoomRouterListener router) {
        this.router = router;
    }

    public void setView(QuestionShowFragment view) {
        this.view = view;
    }

    public void setLpQuestionToolModel(LPAnswerModel answerModel) {
        this.answerModel = answerModel;
    }

    void close() {
        if (router != null) {
            router.removeAnswer();
        }
    }
}
