/*
 * Shows the subject name of each challenge question in a row, using the generic view holder and
 * looking views up by id.
 */
package com.brisario.teacher.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeQuestion;

import androidx.annotation.Nullable;

import java.util.List;

public class DayTopicAdapter extends BaseQuickAdapter<ChallengeQuestion.DataBean, BaseViewHolder> {

    public DayTopicAdapter(int layoutResId, @Nullable List<ChallengeQuestion.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChallengeQuestion.DataBean item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView seeQuestion = helper.getView(R.id.tv_see);
        // Only the title is filled here. The other view in the row keeps its layout defaults.
        title.setText(item.getSubjectName());
    }
}
