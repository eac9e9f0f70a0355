/*
 * Binds the views of a QuestionBankFragment layout to the fragment's fields and routes clicks on
 * eight of them to the fragment's single onViewClicked handler, using ButterKnife helpers. The
 * constructor finds each view by resource id under the given source root, checks its type and
 * stores it on the target. For each clickable view it also keeps the raw View in a private field
 * so that unbind can detach the listener later. unbind may be called only once; afterwards the
 * target's bound fields are null and none of the eight listeners is still attached.
 */
package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SimpleSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brisario.teacher.Myview.DrawableTextView;
import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * An instance is single use: unbind clears target, and any later call to unbind throws.
 */
public class QuestionBankFragment_ViewBinding implements Unbinder {

    /**
     * Stays non-null from construction until unbind, which treats a null value as proof that it
     * already ran.
     */
    private QuestionBankFragment target;

    /**
     * This and the next seven fields hold the clickable views only so unbind can remove their
     * listeners; each is the same object that is cast and stored on the target.
     */
    private View mockView;

    private View pastExamPaperView;

    private View challengeView;

    private View learningCenterView;

    private View selectQuestionBankView;

    private View examTypeView;

    private View searchView;

    private View versionClickableView;

    /**
     * Must run on the UI thread, with source being an inflated root that contains every id used
     * below. A missing id or a view of the wrong class makes the ButterKnife lookup throw, and the
     * quoted string names the field, and the method where relevant, in that error. Fields bound
     * before a failing lookup stay set on the target.
     */
    @UiThread
    public QuestionBankFragment_ViewBinding(final QuestionBankFragment target, View source) {
        this.target = target;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout_question_bank, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlQuestionBankTop = Utils.findRequiredViewAsType(source, R.id.ll_question_top, "field 'mLlQuestionBankTop'", LinearLayout.class);
        target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);


        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        // Clickable views are first fetched as a plain View, so one reference can be cast for the
        // field and also kept in mockView for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_mock, "field 'mLlMock' and method 'onViewClicked'");
        target.mLlMock = Utils.castView(view, R.id.ll_mock, "field 'mLlMock'", LinearLayout.class);
        mockView = view;
        // The debouncing listener drops a click that arrives before the main thread has run the
        // re-enable it posted for an earlier click, so a quick double tap calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view forwards here, so onViewClicked must tell the views apart
                // by the clicked view's id, for example R.id.ll_mock for this one.
                target.onViewClicked(view);
            }
        });

        target.mIvMock = Utils.findRequiredViewAsType(source, R.id.iv_mock, "field 'mIvMock'", ImageView.class);
        target.mTvMock = Utils.findRequiredViewAsType(source, R.id.tv_mock, "field 'mTvMock'", TextView.class);


        View view2 = Utils.findRequiredView(source, R.id.ll_past_exam_paper, "field 'mLlPastExamPaper' and method 'onViewClicked'");
        target.mLlPastExamPaper = Utils.castView(view2, R.id.ll_past_exam_paper, "field 'mLlPastExamPaper'", LinearLayout.class);
        pastExamPaperView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mIvPastExamPaper = Utils.findRequiredViewAsType(source, R.id.iv_past_exam_paper, "field 'mIvPastExamPaper'", ImageView.class);
        target.mTvPastExamPaper = Utils.findRequiredViewAsType(source, R.id.tv_past_exam_paper, "field 'mTvPastExamPaper'", TextView.class);

        View view3 = Utils.findRequiredView(source, R.id.ll_challenge, "field 'mLlChallenge' and method 'onViewClicked'");
        target.mLlChallenge = Utils.castView(view3, R.id.ll_challenge, "field 'mLlChallenge'", LinearLayout.class);
        challengeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mIvChallenge = Utils.findRequiredViewAsType(source, R.id.iv_challenge, "field 'mIvChallenge'", ImageView.class);
        target.mTvChallenge = Utils.findRequiredViewAsType(source, R.id.tv_challenge, "field 'mTvChallenge'", TextView.class);


        // The icon is bound before its clickable container here, unlike the other groups; this
        // order has no effect because each lookup is independent of the others.
        target.mIvLearningCenter = Utils.findRequiredViewAsType(source, R.id.iv_learning_center, "field 'mIvLearningCenter'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.ll_learning_center, "field 'mLearningCenter' and method 'onViewClicked'");
        target.mLearningCenter = Utils.castView(view4, R.id.ll_learning_center, "field 'mLearningCenter'", LinearLayout.class);
        learningCenterView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTvLearningCenter = Utils.findRequiredViewAsType(source, R.id.tv_learning_center, "field 'mTvLearningCenter'", TextView.class);
        target.rl_course_tag = Utils.findRequiredViewAsType(source, R.id.rl_course_tag, "field 'rl_course_tag'", RelativeLayout.class);
        // An ImageView is clickable here, so the target's ivSelectQuestionBank field must be
        // declared as ImageView or a supertype of it.
        View view5 = Utils.findRequiredView(source, R.id.iv_select_question_bank, "field 'ivSelectQuestionBank' and method 'onViewClicked'");
        target.ivSelectQuestionBank = Utils.castView(view5, R.id.iv_select_question_bank, "field 'ivSelectQuestionBank'", ImageView.class);
        selectQuestionBankView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SimpleSlidingTabLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.ll_question_bank_exam_type, "field 'mLlExamType' and method 'onViewClicked'");
        target.mLlExamType = Utils.castView(view6, R.id.ll_question_bank_exam_type, "field 'mLlExamType'", LinearLayout.class);
        examTypeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'mTvExamType'", TextView.class);
        target.mTvPaperType = Utils.findRequiredViewAsType(source, R.id.tv_paper_type, "field 'mTvPaperType'", TextView.class);
        target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'mTvPeriod'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.iv_search_exam, "field 'iv_search' and method 'onViewClicked'");
        target.iv_search = Utils.castView(view7, R.id.iv_search_exam, "field 'iv_search'", ImageView.class);
        searchView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mVpCalendar = Utils.findRequiredViewAsType(source, R.id.vp_calendar, "field 'mVpCalendar'", ViewPager2.class);
        target.mFlFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'mFlFragment'", FrameLayout.class);
        // Bound as DrawableTextView, so the layout's view with this id must be that class or a
        // subclass, or castView throws.
        View view8 = Utils.findRequiredView(source, R.id.dtv_version_clickable, "field 'mTvVersionClickable' and method 'onViewClicked'");
        target.mTvVersionClickable = Utils.castView(view8, R.id.dtv_version_clickable, "field 'mTvVersionClickable'", DrawableTextView.class);
        versionClickableView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mTvVersionNotClickable = Utils.findRequiredViewAsType(source, R.id.tv_version_not_clickable, "field 'mTvVersionNotClickable'", TextView.class);
        target.mTvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'mTvSignDays'", TextView.class);
        target.mTvAnswerDays = Utils.findRequiredViewAsType(source, R.id.tv_answer_days, "field 'mTvAnswerDays'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local variable before the field is cleared, so the lines
        // below can still null its fields.
        QuestionBankFragment target = this.target;
        // A second call ends here with an IllegalStateException instead of calling
        // setOnClickListener on views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field the constructor set, so the fragment keeps no references to views
        // after unbinding; these fields must be bound again before they are used.
        target.mAppBarLayout = null;
        target.mSmartRefreshLayout = null;
        target.mLlQuestionBankTop = null;
        target.mIvBackground = null;

        target.mRlTitle = null;
        target.mLlMock = null;
        target.mIvMock = null;
        target.mTvMock = null;
        target.mLlPastExamPaper = null;
        target.mIvPastExamPaper = null;
        target.mTvPastExamPaper = null;
        target.mLlChallenge = null;
        target.mIvChallenge = null;
        target.mTvChallenge = null;
        target.mIvLearningCenter = null;
        target.mLearningCenter = null;
        target.mTvLearningCenter = null;
        target.rl_course_tag = null;
        target.ivSelectQuestionBank = null;
        target.mTabLayout = null;


        target.mLlExamType = null;
        target.mTvExamType = null;
        target.mTvPaperType = null;
        target.mTvPeriod = null;
        target.iv_search = null;
        target.mVpCalendar = null;
        target.mFlFragment = null;
        target.mTvVersionClickable = null;
        target.mTvVersionNotClickable = null;
        target.mTvSignDays = null;
        target.mTvAnswerDays = null;

        // Each anonymous listener captured the target fragment, so removing it stops the views
        // from keeping the fragment reachable; the held view is then dropped as well.
        mockView.setOnClickListener(null);
        mockView = null;
        pastExamPaperView.setOnClickListener(null);
        pastExamPaperView = null;
        challengeView.setOnClickListener(null);
        challengeView = null;
        learningCenterView.setOnClickListener(null);
        learningCenterView = null;
        selectQuestionBankView.setOnClickListener(null);
        selectQuestionBankView = null;
        examTypeView.setOnClickListener(null);
        examTypeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        versionClickableView.setOnClickListener(null);
        versionClickableView = null;
    }
}
