/*
 * Connects a ChallengeResultActivity to its layout by looking up sixteen views by id into the
 * activity's fields. For the back icon and the two answer buttons, it also keeps the view and
 * routes its clicks to the activity's onViewClicked through a debouncing listener. unbind reverses
 * both steps, nulling the fields and detaching the three listeners, and may be called only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChallengeResultActivity_ViewBinding implements Unbinder {
    private ChallengeResultActivity target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners later.
     */
    private View ivBackView;
    private View tvAnswerAnalysisView;
    private View tvAnswerExerciseView;

    @UiThread
    public ChallengeResultActivity_ViewBinding(ChallengeResultActivity target) {
        // Uses the activity window's decor view as the lookup root, so the content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeResultActivity_ViewBinding(final ChallengeResultActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredView followed by castView lets one lookup serve both the field and the
        // listener; the description names both, so a missing view reports everything that needs
        // it.
        view = Utils
                .findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // A debouncing listener ignores a click that arrives while an earlier click is still being
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'",
                TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'",
                TextView.class);
        target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'",
                TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'",
                TextView.class);
        target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'",
                TextView.class);
        target.rlRightRateProgressBar = Utils
                .findRequiredViewAsType(source, R.id.rl_right_rate_progress_bar,
                        "field 'rlRightRateProgressBar'",
                        RelativeLayout.class);
        target.tvAnswerResult = Utils
                .findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'",
                        TextView.class);
        target.rlAnswerResult = Utils
                .findRequiredViewAsType(source, R.id.rl_answer_result, "field 'rlAnswerResult'",
                        RelativeLayout.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view,
                "field 'myGridView'",
                GridView.class);

        // Same pattern as the back icon: look up once, cast into the field, keep the view, then
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_answer_analysis,
                "field 'tvAnswerAnalysis' and method 'onViewClicked'");
        target.tvAnswerAnalysis = Utils
                .castView(view, R.id.tv_answer_analysis, "field 'tvAnswerAnalysis'", TextView.class);
        tvAnswerAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The exercise button finishes the activity from its handler, so the debounce here keeps a
        // second tap from launching the exercise screen twice.
        view = Utils.findRequiredView(source, R.id.tv_answer_exercise,
                "field 'tvAnswerExercise' and method 'onViewClicked'");
        target.tvAnswerExercise = Utils
                .castView(view, R.id.tv_answer_exercise, "field 'tvAnswerExercise'", TextView.class);
        tvAnswerExerciseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'",
                RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'",
                RelativeLayout.class);
        target.ivChallengeResultBg = Utils
                .findRequiredViewAsType(source, R.id.iv_challenge_result_bg,
                        "field 'ivChallengeResultBg'",
                        ImageView.class);
        target.ivResultBg = Utils.findRequiredViewAsType(source, R.id.iv_result_bg,
                "field 'ivResultBg'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeResultActivity target = this.target;
        // The target is cleared before anything else, so a second unbind finds null here and
        // throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvStatus = null;
        target.tvAgain = null;
        target.tvNum = null;
        target.tvFen = null;
        target.rlRightRateProgressBar = null;
        target.tvAnswerResult = null;
        target.rlAnswerResult = null;
        target.myGridView = null;
        target.tvAnswerAnalysis = null;
        target.tvAnswerExercise = null;
        target.rlAnswer = null;
        target.rlRoot = null;
        target.ivChallengeResultBg = null;
        target.ivResultBg = null;

        // Detaching the listeners stops the kept views from holding the activity through the
        // anonymous listeners that capture target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAnswerAnalysisView.setOnClickListener(null);
        tvAnswerAnalysisView = null;
        tvAnswerExerciseView.setOnClickListener(null);
        tvAnswerExerciseView = null;
    }
}
