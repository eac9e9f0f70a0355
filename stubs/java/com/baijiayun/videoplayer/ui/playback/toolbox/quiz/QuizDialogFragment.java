// Stand-in for QuizDialogFragment of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.toolbox.quiz): shows a quiz that starts during a playback; its
// button closes it through the presenter's router.
package com.baijiayun.videoplayer.ui.playback.toolbox.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.videoplayer.ui.base.BaseView;
import com.baijiayun.videoplayer.ui.playback.BaseDialogFragment;

public class QuizDialogFragment extends BaseDialogFragment implements BaseView<QuizDialogPresenter> {
    private QuizDialogPresenter presenter;
    private LPJsonModel quiz;

    @Override
    public void setPresenter(QuizDialogPresenter presenter) {
        this.presenter = presenter;
    }

    public void onStartArrived(LPJsonModel quiz) {
        this.quiz = quiz;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        String text = quiz == null || quiz.data == null ? "随堂测验" : "随堂测验\n" + quiz.data.toString();
        layout.addView(textView(inflater, text));
        Button close = new Button(inflater.getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.close();
            } else {
                dismissAllowingStateLoss();
            }
        });
        layout.addView(close);
        return layout;
    }
}
