// Stand-in for QuestionToolFragment of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.toolbox.answersheet): the answer sheet shown while a question
// runs; its button closes the sheet through the presenter.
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

public class QuestionToolFragment extends Fragment implements BaseView<QuestionToolPresenter> {
    private QuestionToolPresenter presenter;

    @Override
    public void setPresenter(QuestionToolPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(inflater.getContext());
        title.setText("答题器");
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
