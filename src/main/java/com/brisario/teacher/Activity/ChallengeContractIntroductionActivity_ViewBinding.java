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

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Binds the views of ChallengeContractIntroductionActivity by id and sends clicks on five of them
 * to onViewClicked. unbind undoes both.
 */
public class ChallengeContractIntroductionActivity_ViewBinding implements Unbinder {
    private ChallengeContractIntroductionActivity target;

    /**
     * The clickable views are kept here, apart from the activity fields, so unbind can still reach
     * them after those fields have been nulled.
     */
    private View ivBackView;
    private View ivBack1View;
    private View tvNoSignUpView;
    private View tvStartView;
    private View tvShareView;

    @g1_2
    public ChallengeContractIntroductionActivity_ViewBinding(ChallengeContractIntroductionActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole window. The ids exist there only once the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public ChallengeContractIntroductionActivity_ViewBinding(final ChallengeContractIntroductionActivity target, View source) {
        this.target = target;

        target.ivPhoto = f_2.f(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        View view;
        // Each clickable view is fetched once, stored in the activity field and remembered here so
        // its listener can be removed later. All five forward to the same onViewClicked, which
        // tells them apart by the view passed in.
        view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                // The listener holds the final target parameter, so each bound view refers back to
                // the activity until its listener is cleared.
                target.onViewClicked(p0);
            }
        });
        target.rlHeader = f_2.f(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.tvEnrolmentnum = f_2.f(source, R.id.tv_enrolmentnum, "field 'tvEnrolmentnum'", TextView.class);
        target.tvDaynum = f_2.f(source, R.id.tv_daynum, "field 'tvDaynum'", TextView.class);
        target.tvRole = f_2.f(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvTarget = f_2.f(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        target.mWebView = f_2.f(source, R.id.wv_coursedes, "field 'mWebView'", WebView.class);
        target.collapsingToolBarTestCtl = f_2.f(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", MyScrollView.class);
        view = f_2.e(source, R.id.iv_back1, "field 'ivBack1' and method 'onViewClicked'");
        target.ivBack1 = f_2.c(view, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
        ivBack1View = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = f_2.f(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.rlTitle = f_2.f(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.countDownTimerView = f_2.f(source, R.id.v_countdown_time_view, "field 'countDownTimerView'", CountDownTimerView.class);
        target.tvCountdownTimeLabel = f_2.f(source, R.id.tv_countdown_time_label, "field 'tvCountdownTimeLabel'", TextView.class);
        view = f_2.e(source, R.id.tv_no_sign_up, "field 'tvNoSignUp' and method 'onViewClicked'");
        target.tvNoSignUp = f_2.c(view, R.id.tv_no_sign_up, "field 'tvNoSignUp'", TextView.class);
        tvNoSignUpView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = f_2.e(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = f_2.c(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        tvStartView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = f_2.e(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = f_2.c(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSignUp = f_2.f(source, R.id.rl_sign_up, "field 'rlSignUp'", RelativeLayout.class);
        target.tvContractName = f_2.f(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
        target.tvContractTotalMoney = f_2.f(source, R.id.tv_contract_total_money, "field 'tvContractTotalMoney'", TextView.class);
        target.tvEnrolledPrice = f_2.f(source, R.id.tv_enrolled_price, "field 'tvEnrolledPrice'", TextView.class);
        target.rlMoney = f_2.f(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
        target.tvSign = f_2.f(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.cotainer = f_2.f(source, R.id.normal_view, "field 'cotainer'", RelativeLayout.class);
        target.tvSignTip = f_2.f(source, R.id.tv_sign_tip, "field 'tvSignTip'", TextView.class);
        target.tvChallengeTip = f_2.f(source, R.id.tv_challenge_tip, "field 'tvChallengeTip'", TextView.class);
        target.tvScoreTip = f_2.f(source, R.id.tv_score_tip, "field 'tvScoreTip'", TextView.class);
        target.tvScore = f_2.f(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // vLine2 is stored as a plain View, with no cast to a subclass.
        target.vLine2 = f_2.e(source, R.id.v_line2, "field 'vLine2'");
        target.rlBtn = f_2.f(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
        target.rlNoSignUp = f_2.f(source, R.id.rl_no_sign_up, "field 'rlNoSignUp'", RelativeLayout.class);
        target.tvOverTime = f_2.f(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
        target.llScore = f_2.f(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        target.rlOverTime = f_2.f(source, R.id.rl_over_time, "field 'rlOverTime'", RelativeLayout.class);
    }

    /**
     * Runs only once. target is cleared first, so a second call hits the IllegalStateException
     * instead of touching the activity again.
     */
    @Override
    @i_2
    public void unbind() {
        ChallengeContractIntroductionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its view tree.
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

        // Listeners are cleared last, through the views saved at bind time, because the activity
        // fields are already null by now. Removing them breaks each view's link back to the
        // activity through its anonymous listener.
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
