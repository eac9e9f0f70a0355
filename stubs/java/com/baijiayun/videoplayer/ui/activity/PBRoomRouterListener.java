// Stand-in for PBRoomRouterListener of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.activity):
// what the playback page offers its dialogs and tool fragments.
package com.baijiayun.videoplayer.ui.activity;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.LPAnswerModel;

public interface PBRoomRouterListener {
    PBRoom getPBRoom();

    void dismissQuizDlg();

    void showQuestionAnswer(boolean isAnswer);

    void setQuestionAnswerCache(LPAnswerModel answerModel);

    void answerEnd(boolean end);

    void removeAnswer();
}
