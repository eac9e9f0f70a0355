/*
 * Wires RealTestActivity's view fields to the views with matching ids in the given root and routes
 * clicks on the back button and answer card to onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. unbind clears every field and both click listeners, and
 * may be called only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class RealTestActivity_ViewBinding implements Unbinder {
    private RealTestActivity target;

    private View backView;
    private View answerCardView;

    @UiThread
    public RealTestActivity_ViewBinding(RealTestActivity target) {
        // Uses the whole window as the search root, so every bound id must be in the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealTestActivity_ViewBinding(final RealTestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener lets only one click through at a time before calling doClick,
        // which forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.vpTest = Utils.findRequiredViewAsType(source, R.id.vp_test, "field 'vpTest'", ViewPager.class);
        target.rlGuideRealTest = Utils.findRequiredViewAsType(source, R.id.rl_guide_real_test, "field 'rlGuideRealTest'", RelativeLayout.class);
        target.ivGuideRealTest = Utils.findRequiredViewAsType(source, R.id.iv_guide_real_test, "field 'ivGuideRealTest'", ImageView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'mTvAnswerCard' and method 'onViewClicked'");
        target.mTvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'mTvAnswerCard'", TextView.class);
        answerCardView = view;
        // The answer-card view goes to the same handler as the back button; onViewClicked tells
        // them apart by view id.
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
        RealTestActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.vpTest = null;
        target.rlGuideRealTest = null;
        target.ivGuideRealTest = null;
        target.mLlBottom = null;
        target.mTvAnswerCard = null;

        // Removing the listeners stops the cleared views from calling back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        answerCardView.setOnClickListener(null);
        answerCardView = null;
    }
}
