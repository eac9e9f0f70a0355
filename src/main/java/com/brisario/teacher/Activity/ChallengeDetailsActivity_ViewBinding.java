/*
 * Binds the challenge details screen. It finds the app bar, list, web view, text and image views
 * inside a root view, assigns them to the activity's fields, and attaches debouncing click
 * listeners that forward clicks on thirteen views to the activity's onViewClicked(View). Three of
 * the clickable views (llOpen, tvSign, tvCheckAnalysis) are also stored in activity fields; the
 * other ten are bound for clicks only and are referenced just by this object's holder fields.
 * unbind reverses the constructor by clearing the activity's fields, removing every listener and
 * dropping the holders, and it may be called only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity until unbind, plus one View per clickable id so that the listeners can be
 * removed later.
 */
public class ChallengeDetailsActivity_ViewBinding implements Unbinder {
    private ChallengeDetailsActivity target;

    /**
     * The first three holders mirror activity fields. The remaining ten are the only references
     * kept to views bound for clicks alone, so unbind depends on them to detach those listeners.
     */
    private View llOpenView;
    private View tvSignView;
    private View tvCheckAnalysisView;
    private View ivBackView;
    private View ivBack1View;
    private View ivRulesView;
    private View ivShareView;
    private View ivCalendarView;
    private View tvPracticeView;
    private View tvLeftTitleView;
    private View tvRecordView;
    private View rlUserMainView;
    private View ivHelpView;

    /**
     * Binds against the window's decor view. Call it only after setContentView, since every lookup
     * here is required and throws IllegalStateException when the id is absent.
     */
    @UiThread
    public ChallengeDetailsActivity_ViewBinding(ChallengeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs the lookups in a fixed order. The first missing id or mismatched type throws,
     * leaving the activity's later fields unset while earlier listeners are already attached.
     */
    @UiThread
    public ChallengeDetailsActivity_ViewBinding(final ChallengeDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so one local carries the found view from lookup to cast,
        // holder and listener.
        View view;
        // The Material app bar and collapsing toolbar are typed lookups, so a layout that uses
        // another class for these ids fails here with IllegalStateException.
        target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
        target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The field name and resource id differ here: mWebView is bound from wv_challenge_des.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_challenge_des, "field 'mWebView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvForSignDays = Utils.findRequiredViewAsType(source, R.id.tv_for_sign_days, "field 'tvForSignDays'", TextView.class);
        target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
        // Clickable and stored: the view is found untyped for the click, then cast into the
        // activity field, so a wrong view class still fails before the listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onViewClicked'");
        target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
        llOpenView = view;
        // Every listener calls the same onViewClicked(View), and the activity tells the source
        // apart by the view passed in. The debouncing base drops a click that arrives before the
        // previous click's re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOpenText = Utils.findRequiredViewAsType(source, R.id.tv_open_text, "field 'tvOpenText'", TextView.class);
        target.ivOpenImage = Utils.findRequiredViewAsType(source, R.id.iv_open_image, "field 'ivOpenImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
        target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        tvSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_analysis, "field 'tvCheckAnalysis' and method 'onViewClicked'");
        target.tvCheckAnalysis = Utils.castView(view, R.id.tv_check_analysis, "field 'tvCheckAnalysis'", TextView.class);
        tvCheckAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlUserData = Utils.findRequiredViewAsType(source, R.id.rl_user_data, "field 'rlUserData'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickName'", TextView.class);
        // ivUserSignNum is bound as a TextView, and the cast is checked against that class.
        target.ivUserSignNum = Utils.findRequiredViewAsType(source, R.id.iv_user_sign_num, "field 'ivUserSignNum'", TextView.class);
        target.tvTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tvTimeNum'", TextView.class);
        target.tvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_num, "field 'tvSubjectNum'", TextView.class);
        target.tvRateNum = Utils.findRequiredViewAsType(source, R.id.tv_rate_num, "field 'tvRateNum'", TextView.class);
        target.tvScoreNum = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'tvScoreNum'", TextView.class);
        // tvTitle2 is bound from id tv_titile, separately from tvTitle, which is bound from
        // tv_title above.
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle2'", TextView.class);
        // From here on, each view is bound only for its click. Its description names just the
        // method, so an absent id reports the handler rather than a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onViewClicked'");
        ivBack1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rules, "method 'onViewClicked'");
        ivRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClicked'");
        ivCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_practice, "method 'onViewClicked'");
        tvPracticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_title, "method 'onViewClicked'");
        tvLeftTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
        tvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_main, "method 'onViewClicked'");
        rlUserMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        ivHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor. The guard makes a second call throw instead of failing on the
     * already-null holders.
     */
    @CallSuper
    @Override
    public void unbind() {
        ChallengeDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so any later call stops at the guard.
        this.target = null;

        // Nulls every view field the constructor set, releasing the activity's references to the
        // view tree.
        target.idAppbarlayout = null;
        target.collapsingToolBarTestCtl = null;
        target.rlHeader = null;
        target.rlTitle = null;
        target.rvList = null;
        target.mWebView = null;
        target.tvTitle = null;
        target.tvForSignDays = null;
        target.tvSignDays = null;
        target.llOpen = null;
        target.tvOpenText = null;
        target.ivOpenImage = null;
        target.tvSign = null;
        target.tvCompleteNum = null;
        target.tvCheckAnalysis = null;
        target.rlUserData = null;
        target.ivAvatar = null;
        target.tvUserNickName = null;
        target.ivUserSignNum = null;
        target.tvTimeNum = null;
        target.tvSubjectNum = null;
        target.tvRateNum = null;
        target.tvScoreNum = null;
        target.tvTitle2 = null;

        // Detaching through the holders is needed for the ten click-only views, which have no
        // activity field. Dropping the listeners also removes their reference to the captured
        // target.
        llOpenView.setOnClickListener(null);
        llOpenView = null;
        tvSignView.setOnClickListener(null);
        tvSignView = null;
        tvCheckAnalysisView.setOnClickListener(null);
        tvCheckAnalysisView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBack1View.setOnClickListener(null);
        ivBack1View = null;
        ivRulesView.setOnClickListener(null);
        ivRulesView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivCalendarView.setOnClickListener(null);
        ivCalendarView = null;
        tvPracticeView.setOnClickListener(null);
        tvPracticeView = null;
        tvLeftTitleView.setOnClickListener(null);
        tvLeftTitleView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
        rlUserMainView.setOnClickListener(null);
        rlUserMainView = null;
        ivHelpView.setOnClickListener(null);
        ivHelpView = null;
    }
}
