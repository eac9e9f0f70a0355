/*
 * Binds each subject result row of an agreement-check response to three text views for the subject
 * name, the score and the pass status. Missing text fields are written as blank text, and the
 * numeric eligibility code picks the status label.
 */
package com.brisario.teacher.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AgreementCheckBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SubjectItemAdapter extends BaseQuickAdapter<AgreementCheckBean.DataBean.SubjectItemBean, BaseViewHolder> {
    public SubjectItemAdapter(int layoutResId, @Nullable List<AgreementCheckBean.DataBean.SubjectItemBean> dataBeans) {
        super(layoutResId, dataBeans);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AgreementCheckBean.DataBean.SubjectItemBean item) {
        TextView tvSubjectName = helper.getView(R.id.id_subject_name);
        TextView tvSubjectNum = helper.getView(R.id.id_subject_num);
        TextView tvSubjectStatus = helper.getView(R.id.id_subject_status);

        if (!TextUtils.isEmpty(item.getSubject())) {
            tvSubjectName.setText(item.getSubject());
        } else {
            tvSubjectName.setText("");
        }

        // TextUtils.isEmpty treats null and "" alike, so both give a blank score; otherwise the
        // unit character is appended, e.g. score "85" shows as "85分".
        if (!TextUtils.isEmpty(item.getScore())) {
            tvSubjectNum.setText(item.getScore() + "分");
        } else {
            tvSubjectNum.setText("");
        }

        // Code 1 maps to the fail label, 2 to the pass label and 0 to the absent label.
        if (item.getEligible() == 1) {
            tvSubjectStatus.setText("不合格");
        } else if (item.getEligible() == 2) {
            tvSubjectStatus.setText("合格");
        } else if (item.getEligible() == 0) {
            tvSubjectStatus.setText("缺考");
        }

    }
}
