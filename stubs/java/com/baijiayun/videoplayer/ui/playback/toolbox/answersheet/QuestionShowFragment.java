// Stand-in for QuestionShowFragment of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.toolbox.answersheet): the results of an answer sheet; its button
// removes them through the presenter.
package com.baijiayun.videoplayer.ui.playback.toolbox.answersheet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baijiayun.videoplayer.ui.base.BaseView;

public class QuestionShowFragment extends Fragment implements BaseView<QuestionShowPresenter> {
    private QuestionShowPresenter presenter;

    @Override
    public void setPresenter(QuestionShowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(inflater.getContext());
        title.setText("答题结果");
        title.setTextColor(Color.BLACK);
        layout.addView(title);
        Button close = new Button(inflater.getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.close();
            }
        });
        layout.addView(close);
        return layout;
    }
}
