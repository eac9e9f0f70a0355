/*
 * Binds the views of a ChallengeContractIntroductionActivity layout to that activity's fields, and
 * sends clicks on five of them (iv_back, iv_back1, tv_no_sign_up, tv_start, tv_share) to the
 * activity's single onViewClicked method. The constructor looks up each view by resource id under
 * a source root and casts it to the field's declared type. For each clickable view it also keeps
 * its own reference, so unbind can later detach that view's listener. unbind nulls every bound
 * field and every listener. It works only once: a second call throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.CountDownTimerView;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChallengeContractIntroductionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a later unbind call
     * knows the bindings are already cleared.
     */
    private ChallengeContractIntroductionActivity target;

    /**
     * The click views are held here as well as on the target, because unbind nulls the target's
     * fields before it removes the listeners and needs these references to do so.
     */
    private View ivBackView;
    private View ivBack1View;
    private View tvNoSignUpView;
    private View tvStartView;
    private View tvShareView;

    @UiThread
    public ChallengeContractIntroductionActivity_ViewBinding(ChallengeContractIntroductionActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view, and every id below must exist somewhere in it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeContractIntroductionActivity_ViewBinding(final ChallengeContractIntroductionActivity target, View source) {
        // Every lookup below uses this source root, and all five click listeners call back into
        // this target.
        this.target = target;

        // findRequiredViewAsType throws, quoting the field description, if the id is missing or
        // the view is not of the given class. A layout edit that drops or changes the type of any
        // of these views therefore fails at bind time, not at first use.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        View view;
        // This view is both a field and a click source, so it is found once without a type, then
        // cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this one handler, so the activity must tell them
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.tvEnrolmentnum = Utils.findRequiredViewAsType(source, R.id.tv_enrolmentnum, "field 'tvEnrolmentnum'", TextView.class);
        target.tvDaynum = Utils.findRequiredViewAsType(source, R.id.tv_daynum, "field 'tvDaynum'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        // The field and id names differ here: mWebView is filled from wv_coursedes.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_coursedes, "field 'mWebView'", WebView.class);
        target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", MyScrollView.class);
        // The second back icon follows the same find, cast, store and listen sequence as iv_back
        // and goes to the same handler.
        view = Utils.findRequiredView(source, R.id.iv_back1, "field 'ivBack1' and method 'onViewClicked'");
        target.ivBack1 = Utils.castView(view, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
        ivBack1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.v_countdown_time_view, "field 'countDownTimerView'", CountDownTimerView.class);
        target.tvCountdownTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time_label, "field 'tvCountdownTimeLabel'", TextView.class);
        // tv_no_sign_up, tv_start and tv_share repeat that sequence. Each one's listener reference
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_no_sign_up, "field 'tvNoSignUp' and method 'onViewClicked'");
        target.tvNoSignUp = Utils.castView(view, R.id.tv_no_sign_up, "field 'tvNoSignUp'", TextView.class);
        tvNoSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        tvStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSignUp = Utils.findRequiredViewAsType(source, R.id.rl_sign_up, "field 'rlSignUp'", RelativeLayout.class);
        target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
        target.tvContractTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_contract_total_money, "field 'tvContractTotalMoney'", TextView.class);
        target.tvEnrolledPrice = Utils.findRequiredViewAsType(source, R.id.tv_enrolled_price, "field 'tvEnrolledPrice'", TextView.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        // The field cotainer is filled from the normal_view id, not from an id matching its name.
        target.cotainer = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'cotainer'", RelativeLayout.class);
        target.tvSignTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip, "field 'tvSignTip'", TextView.class);
        target.tvChallengeTip = Utils.findRequiredViewAsType(source, R.id.tv_challenge_tip, "field 'tvChallengeTip'", TextView.class);
        target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'tvScoreTip'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // Bound as a plain View with no cast, so any view type carrying this id satisfies it.
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
        target.rlNoSignUp = Utils.findRequiredViewAsType(source, R.id.rl_no_sign_up, "field 'rlNoSignUp'", RelativeLayout.class);
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        target.rlOverTime = Utils.findRequiredViewAsType(source, R.id.rl_over_time, "field 'rlOverTime'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field. The rest of the method can still
        // reach the activity, while any later call sees null and throws.
        ChallengeContractIntroductionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the layout's views be collected even if the activity object
        // lives on. After unbind the activity must not use any of these fields.
        target.ivPhoto = null;
        target.ivBack = null;
        target.rlHeader = null;
        target.tvEnrolmentnum = null;
        target.tvDaynum = null;
        target.tvRole = null;
        target.tvTarget = null;
        target.mWebView = null;
        target.collapsingToolBarTestCtl = null;
        target.ivBack1 = null;
        target.tvTitile = null;
        target.rlTitle = null;
        target.countDownTimerView = null;
        target.tvCountdownTimeLabel = null;
        target.tvNoSignUp = null;
        target.tvStart = null;
        target.tvShare = null;
        target.rlSignUp = null;
        target.tvContractName = null;
        target.tvContractTotalMoney = null;
        target.tvEnrolledPrice = null;
        target.rlMoney = null;
        target.tvSign = null;
        target.cotainer = null;
        target.tvSignTip = null;
        target.tvChallengeTip = null;
        target.tvScoreTip = null;
        target.tvScore = null;
        target.vLine2 = null;
        target.rlBtn = null;
        target.rlNoSignUp = null;
        target.tvOverTime = null;
        target.llScore = null;
        target.rlOverTime = null;

        // The anonymous listeners capture the target parameter. Removing them drops the last
        // reference the views hold to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBack1View.setOnClickListener(null);
        ivBack1View = null;
        tvNoSignUpView.setOnClickListener(null);
        tvNoSignUpView = null;
        tvStartView.setOnClickListener(null);
        tvStartView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
