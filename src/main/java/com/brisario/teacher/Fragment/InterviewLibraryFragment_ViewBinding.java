/*
 * Binds the views of InterviewLibraryFragment's layout to its public fields and sends clicks on
 * the ji, liu and lian text views to the fragment's onViewClicked through debouncing listeners.
 * Those three views are also kept here so unbind can remove their listeners after clearing all
 * nine fragment fields; unbind nulls target first and throws on a second call.
 */
package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InterviewLibraryFragment_ViewBinding implements Unbinder {
    private InterviewLibraryFragment target;

    private View viewInterviewJi;

    private View viewInterviewLiu;

    private View viewInterviewLian;

    /**
     * source must contain every id below; a missing one makes the lookup throw with the quoted
     * field description.
     */
    @UiThread
    public InterviewLibraryFragment_ViewBinding(final InterviewLibraryFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_interview_ji, "field 'tv_interview_ji' and method 'onViewClicked'");
        target.tv_interview_ji = Utils.castView(view, R.id.id_interview_ji, "field 'tv_interview_ji'", TextView.class);
        viewInterviewJi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_interview_liu, "field 'tv_interview_liu' and method 'onViewClicked'");
        target.tv_interview_liu = Utils.castView(view, R.id.id_interview_liu, "field 'tv_interview_liu'", TextView.class);
        viewInterviewLiu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_interview_lian, "field 'tv_interview_lian' and method 'onViewClicked'");
        target.tv_interview_lian = Utils.castView(view, R.id.id_interview_lian, "field 'tv_interview_lian'", TextView.class);
        viewInterviewLian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_study_progress = Utils.findRequiredViewAsType(source, R.id.tv_study_progress, "field 'tv_study_progress'", TextView.class);
        target.tv_study_num = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tv_study_num'", TextView.class);
        target.layout_interview_lian = Utils.findRequiredViewAsType(source, R.id.id_interview_lian_layout, "field 'layout_interview_lian'", RelativeLayout.class);
        target.double_one = Utils.findRequiredViewAsType(source, R.id.double_one, "field 'double_one'", ImageView.class);
        // mViewGuide is bound as a plain View, so the guide highlight accepts whatever view type
        // carries that id.
        target.mViewGuide = Utils.findRequiredView(source, R.id.view_subject_item_guide, "field 'mViewGuide'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after target is nulled, and the null check makes
        // a second unbind throw.
        InterviewLibraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the fragment's late network callbacks find rvList or double_one
        // null and skip their view work.
        target.rvList = null;
        target.tv_interview_ji = null;
        target.tv_interview_liu = null;
        target.tv_interview_lian = null;
        target.tv_study_progress = null;
        target.tv_study_num = null;
        target.layout_interview_lian = null;
        target.double_one = null;
        target.mViewGuide = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment.
        viewInterviewJi.setOnClickListener(null);
        viewInterviewJi = null;
        viewInterviewLiu.setOnClickListener(null);
        viewInterviewLiu = null;
        viewInterviewLian.setOnClickListener(null);
        viewInterviewLian = null;
    }
}
