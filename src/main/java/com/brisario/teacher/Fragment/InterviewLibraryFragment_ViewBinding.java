package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

public class InterviewLibraryFragment_ViewBinding implements Unbinder {
    private InterviewLibraryFragment target;

    /**
     * These references exist so that unbind() can remove listeners from these exact views.
     */
    private View viewInterviewJi;

    private View viewInterviewLiu;

    private View viewInterviewLian;

    @g1_2
    public InterviewLibraryFragment_ViewBinding(final InterviewLibraryFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = f_2.f(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = f_2.e(source, R.id.id_interview_ji, "field 'tv_interview_ji' and method 'onViewClicked'");
        target.tv_interview_ji = f_2.c(view, R.id.id_interview_ji, "field 'tv_interview_ji'", TextView.class);
        viewInterviewJi = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = f_2.e(source, R.id.id_interview_liu, "field 'tv_interview_liu' and method 'onViewClicked'");
        target.tv_interview_liu = f_2.c(view, R.id.id_interview_liu, "field 'tv_interview_liu'", TextView.class);
        viewInterviewLiu = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = f_2.e(source, R.id.id_interview_lian, "field 'tv_interview_lian' and method 'onViewClicked'");
        target.tv_interview_lian = f_2.c(view, R.id.id_interview_lian, "field 'tv_interview_lian'", TextView.class);
        viewInterviewLian = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_study_progress = f_2.f(source, R.id.tv_study_progress, "field 'tv_study_progress'", TextView.class);
        target.tv_study_num = f_2.f(source, R.id.tv_study_num, "field 'tv_study_num'", TextView.class);
        target.layout_interview_lian = f_2.f(source, R.id.id_interview_lian_layout, "field 'layout_interview_lian'", RelativeLayout.class);
        target.double_one = f_2.f(source, R.id.double_one, "field 'double_one'", ImageView.class);
        // mViewGuide is a plain View, so no class is passed for a cast.
        target.mViewGuide = f_2.e(source, R.id.view_subject_item_guide, "field 'mViewGuide'");
    }

    @Override
    @i_2
    public void unbind() {
        // target is nulled first, so a second unbind() throws.
        InterviewLibraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tv_interview_ji = null;
        target.tv_interview_liu = null;
        target.tv_interview_lian = null;
        target.tv_study_progress = null;
        target.tv_study_num = null;
        target.layout_interview_lian = null;
        target.double_one = null;
        target.mViewGuide = null;

        // Detaching the listeners stops the views from calling into the fragment after unbind.
        viewInterviewJi.setOnClickListener(null);
        viewInterviewJi = null;
        viewInterviewLiu.setOnClickListener(null);
        viewInterviewLiu = null;
        viewInterviewLian.setOnClickListener(null);
        viewInterviewLian = null;
    }
}
