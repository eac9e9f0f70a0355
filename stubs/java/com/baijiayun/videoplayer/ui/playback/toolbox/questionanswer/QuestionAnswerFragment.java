// Stand-in for QuestionAnswerFragment of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.toolbox.questionanswer): the questions and answers of a
// playback. The rooms of this build carry none, so it says so.
package com.baijiayun.videoplayer.ui.playback.toolbox.questionanswer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.videoplayer.ui.base.BaseView;
import com.baijiayun.videoplayer.ui.playback.BaseDialogFragment;

public class QuestionAnswerFragment extends BaseDialogFragment implements BaseView<QuestionAnswerPresenter> {
    private QuestionAnswerPresenter presenter;

    @Override
    public void setPresenter(QuestionAnswerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return textView(inflater, "暂无问答");
    }
}
