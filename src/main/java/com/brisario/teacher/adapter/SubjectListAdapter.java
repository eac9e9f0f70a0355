/*
 * Renders a vertical chapter list in which each row shows its chapter number, name, passed and
 * total counts, star counts and a pass icon. The row's position drives the chapter number and
 * which connector lines are hidden, so the first row has no upper line and the last row has no
 * lower line.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.SubjectListViewHolder;
import com.brisario.teacher.modle.SubjectListBean;

import androidx.annotation.Nullable;

import java.util.List;

public class SubjectListAdapter extends BaseQuickAdapter<SubjectListBean.DataBean, SubjectListViewHolder> {

    /**
     * Same list object handed to the constructor; convert reads its size to recognise the last
     * row.
     */
    private List<SubjectListBean.DataBean> dataList;

    public SubjectListAdapter(int layoutResId, @Nullable List<SubjectListBean.DataBean> data) {
        super(layoutResId, data);
        dataList = data;
    }

    @Override
    public void convert(SubjectListViewHolder helper, SubjectListBean.DataBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // Chapter numbers are 1-based, so layout position 0 shows "第1章" and position 4 shows
        // "第5章".
        String courseNum = "第" + (layoutPosition + 1) + "章";
        helper.courseNumber.setText(courseNum);
        if (layoutPosition == 0) {
            helper.line1.setVisibility(View.INVISIBLE);
        } else {
            helper.line1.setVisibility(View.VISIBLE);
        }

        // With three chapters, only position 2 hides the lower connector line.
        if (layoutPosition == dataList.size() - 1) {
            helper.line2.setVisibility(View.INVISIBLE);
        } else {
            helper.line2.setVisibility(View.VISIBLE);
        }

        if (!item.getChapterName().isEmpty()) {
            helper.courseName.setText(item.getChapterName());
        }


        String passNum = item.getPassNum();
        String totalNum = item.getTotalNum();

        if (!passNum.isEmpty()) {
            helper.passNum.setText(item.getPassNum());
        } else {
            helper.passNum.setText("");
        }

        if (!totalNum.isEmpty()) {
            helper.totalNum.setText(item.getTotalNum());
        } else {
            helper.totalNum.setText("");
        }

        if (!item.getStarNum().isEmpty()) {
            helper.getStarsNum.setText(item.getStarNum());
        }

        if (!item.getTotalStarNum().isEmpty()) {
            helper.starsTotalNum.setText(item.getTotalStarNum());
        }

        // The icon needs both counts, which are compared as strings: "3" and "3" give the pass
        // icon, "2" and "3" give the other one, and a missing count clears the image.
        if (!passNum.isEmpty() && !totalNum.isEmpty()) {
            if (passNum.equals(totalNum)) {
                helper.statusIcon.setImageResource(R.drawable.subject_pass_through_status);
            } else {
                helper.statusIcon.setImageResource(R.drawable.subject_no_pass_through_status);
            }
        } else {
            helper.statusIcon.setImageDrawable(null);
        }

    }
}
