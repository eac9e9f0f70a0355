/*
 * Connects InterviewLibraryAnswerActivity's bound fields and onViewClicked to the inflated views.
 * The constructor looks up each required view by id, casts it to the field type, and attaches
 * debounced click listeners for iv_back and tv_no_sign_up that both call onViewClicked. unbind
 * reverses this by nulling every bound field and detaching both listeners, and a second call
 * throws because target is already null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InterviewLibraryAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to detect a repeated call.
     */
    private InterviewLibraryAnswerActivity target;

    /**
     * Kept so unbind can remove the listeners it attached.
     */
    private View ivBackView;
    private View noSignUpView;

    @UiThread
    public InterviewLibraryAnswerActivity_ViewBinding(InterviewLibraryAnswerActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterviewLibraryAnswerActivity_ViewBinding(final InterviewLibraryAnswerActivity target, View source) {
        this.target = target;

        View view;
        // Fails when the id is missing; the description string names the field and method in the
        // error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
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
        target.rlNoSignUp = Utils.findRequiredViewAsType(source, R.id.rl_no_sign_up, "field 'rlNoSignUp'", RelativeLayout.class);
        target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", NestedScrollView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        // tv_no_sign_up has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_no_sign_up, "method 'onViewClicked'");
        noSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewLibraryAnswerActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.tvLeftTitle = null;
        target.vpAnalyze = null;
        target.rlNoSignUp = null;
        target.svScrollview = null;
        target.tv_rule = null;
        target.tv_notice = null;

        // Listeners are removed so the views no longer call into the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        noSignUpView.setOnClickListener(null);
        noSignUpView = null;
    }
}
