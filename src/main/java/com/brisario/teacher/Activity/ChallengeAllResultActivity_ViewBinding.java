/*
 * Binds four views of the analysis screen to ChallengeAllResultActivity and sends taps on the back
 * icon and the analysis button to its onViewClicked, which picks the action by view id. The
 * constructor finds each view under the given root, which defaults to the window's decor view, and
 * type-checks it. unbind clears the fields, detaches both listeners and throws if it runs twice.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChallengeAllResultActivity_ViewBinding implements Unbinder {
    private ChallengeAllResultActivity target;
    /**
     * Kept only so unbind can remove the listeners attached below.
     */
    private View ivBackView;
    private View tvAnalysisView;

    @UiThread
    public ChallengeAllResultActivity_ViewBinding(ChallengeAllResultActivity challengeAllResultActivity) {
        this(challengeAllResultActivity, challengeAllResultActivity.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeAllResultActivity_ViewBinding(final ChallengeAllResultActivity challengeAllResultActivity, View view) {
        this.target = challengeAllResultActivity;
        View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        challengeAllResultActivity.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view1;
        // Debounced, so a fast repeat tap is dropped before it reaches onViewClicked; one quick
        // double tap on the analysis button therefore switches the mode only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                challengeAllResultActivity.onViewClicked(v);
            }
        });
        challengeAllResultActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        // vp_analyze must be a ViewPager, because the activity sets its adapter right after
        // binding.
        challengeAllResultActivity.vpAnalyze = Utils.findRequiredViewAsType(view, R.id.vp_analyze, "field 'vpAnalyze'", ViewPager.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
        challengeAllResultActivity.tvAnalysis = Utils.castView(view2, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        this.tvAnalysisView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                challengeAllResultActivity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeAllResultActivity challengeAllResultActivity = this.target;
        if (challengeAllResultActivity != null) {
            // target becomes null first, so a second call falls through to the throw.
            this.target = null;
            challengeAllResultActivity.ivBack = null;
            challengeAllResultActivity.tvTitle = null;
            challengeAllResultActivity.vpAnalyze = null;
            challengeAllResultActivity.tvAnalysis = null;
            // Removing the listeners stops the views from referring to the activity through them.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.tvAnalysisView.setOnClickListener(null);
            this.tvAnalysisView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
