/*
 * Shows each major's evaluation as a name label and a progress bar filled in proportion to its
 * score.
 */
package com.brisario.teacher.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MajorInfo;

import androidx.annotation.Nullable;

import java.util.List;

public class TeacherEvaluateScoreAdapter extends BaseQuickAdapter<MajorInfo, BaseViewHolder> {
    public TeacherEvaluateScoreAdapter(int layoutResId, @Nullable List<MajorInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MajorInfo item) {
        helper.setText(R.id.tv_teacher_evaluate_name, item.getName());

        ProgressBar progressBar = helper.getView(R.id.progress_teacher_evaluate);
        // Score is out of 5; scale it to a percentage capped at 100
        int score = (int) (item.getScore() * 100.0 / 5.0);
        // The int cast truncates, so a score of 4.33 gives 86, while a score of 6 gives 120 and is
        // clamped to 100.
        progressBar.setProgress(score > 100 ? 100 : score);
    }
}
