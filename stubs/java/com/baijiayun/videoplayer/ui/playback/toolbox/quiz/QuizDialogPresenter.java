// Stand-in for QuizDialogPresenter of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.toolbox.quiz).
package com.baijiayun.videoplayer.ui.playback.toolbox.quiz;

import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;
import com.baijiayun.videoplayer.ui.base.BasePresenter;

public class QuizDialogPresenter implements BasePresenter {
    private final QuizDialogFragment view;
    private PBRoomRouterListener router;

    public QuizDialogPresenter(QuizDialogFragment view) {
        this.view = view;
    }

    @Override
    public void setRouter(PBRoomRouterListener router) {
        this.router = router;
    }

    void close() {
        if (router != null) {
            router.dismissQuizDlg();
        } else {
            view.dismissAllowingStateLoss();
        }
    }
}
