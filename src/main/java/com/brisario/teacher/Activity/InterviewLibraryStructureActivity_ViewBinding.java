/*
 * Links the question activity's @BindView fields and its back-arrow @OnClick handler to the views
 * of its layout, and is created when ButterKnife.bind is called on the activity. The two-argument
 * constructor looks up each view by id in the given root view and stores it on the activity. If a
 * view is missing or has the wrong type, the lookup throws with a message naming the field. The
 * back arrow gets a debouncing listener that forwards to onViewClicked. unbind clears every field
 * and that listener, and a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class InterviewLibraryStructureActivity_ViewBinding implements Unbinder {
    private InterviewLibraryStructureActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back-arrow view.
     */
    private View ivBackView;

    @UiThread
    public InterviewLibraryStructureActivity_ViewBinding(InterviewLibraryStructureActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        InterviewLibraryStructureActivity target = this.target;
        // target is nulled on the first call, so this check makes a repeat unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.tvLeftTitle=null;
        target.vpAnalyze=null;
        target.rlGuideMokao=null;
        target.ivGuideMokao=null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

    @UiThread
    public InterviewLibraryStructureActivity_ViewBinding(final InterviewLibraryStructureActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error message when the id is not found.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores clicks that quickly follow an accepted one, so a double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.vpAnalyze = Utils.findRequiredViewAsType(source, R.id.vp_analyze, "field 'vpAnalyze'", ViewPager.class);
        target.rlGuideMokao = Utils.findRequiredViewAsType(source, R.id.rl_guide_mokao, "field 'rlGuideMokao'", RelativeLayout.class);
        target.ivGuideMokao = Utils.findRequiredViewAsType(source, R.id.iv_guide_mokao, "field 'ivGuideMokao'", ImageView.class);
    }
}
