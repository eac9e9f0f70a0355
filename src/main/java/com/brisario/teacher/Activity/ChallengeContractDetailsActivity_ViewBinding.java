/*
 * Connects the challenge details screen's views to fields of a ChallengeContractDetailsActivity
 * and sends clicks from fourteen views to that activity's onViewClicked method. The constructor
 * looks up each view by resource id under a root view, casts it to the field's type and assigns
 * it. It also keeps every click source in a private field of this binding. unbind reverses this:
 * it clears the activity's view fields and removes each stored listener, and it may succeed only
 * once per binding. Construction belongs on the UI thread after the layout is in place, because
 * every lookup here is required.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brisario.teacher.Myview.JzAvailableGestureVideoView;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity and the click-source views, and implements Unbinder so the owner can
 * release everything with one call.
 */
public class ChallengeContractDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the two-argument constructor and cleared first in unbind. Null afterwards marks the
     * binding as spent, which is how a second unbind is detected.
     */
    private ChallengeContractDetailsActivity target;

    /**
     * Each of these fields keeps a view whose click listener this binding installed, so unbind can
     * remove the listener. This works even when the activity has no field for that view, as with
     * the back, rules and calendar buttons below.
     */
    private View llOpenView;
    private View tvSignView;
    private View tvCheckAnalysisView;
    private View rlNoticeView;
    private View ivBackView;
    private View ivBack1View;
    private View ivRulesView;
    private View ivCalendarView;
    private View tvPracticeView;
    private View tvRecordView;
    private View ivHelpView;
    private View tvJoinClassGroupView;
    private View rlMyBonusView;
    private View rlUserMainView;

    @UiThread
    public ChallengeContractDetailsActivity_ViewBinding(ChallengeContractDetailsActivity target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // window can be found. The content view must already be set, or the required lookups that
        // follow will throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order, and each throws IllegalStateException when the id is absent or the
     * view has another type, naming the field through its quoted description. A failure partway
     * through leaves earlier fields assigned and no later listener installed.
     */
    @UiThread
    public ChallengeContractDetailsActivity_ViewBinding(final ChallengeContractDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts, so the declared field type must match the
        // view class in the layout. For example, if the layout used a plain View for
        // id_appbarlayout, this line would throw.
        target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
        target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_challenge_des, "field 'mWebView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvForSignDays = Utils.findRequiredViewAsType(source, R.id.tv_for_sign_days, "field 'tvForSignDays'", TextView.class);
        target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
        // A view that is both a field and a click source takes two steps: findRequiredView, whose
        // description also names the handler method, then castView to the field type. The raw View
        // is kept so its listener can be removed later.
        View llOpen = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onViewClicked'");
        target.llOpen = Utils.castView(llOpen, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
        llOpenView = llOpen;
        // DebouncingOnClickListener drops a click that arrives before its re-enable post has run
        // on the main thread, so a quick double tap reaches onViewClicked only once. doClick is
        // called only for the click that was accepted.
        llOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener in this constructor forwards the clicked view to the same
                // handler, so that view is the only thing that tells the sources apart. The
                // anonymous class also captures target, which is why unbind detaches it.
                target.onViewClicked(view);
            }
        });
        target.tvOpenText = Utils.findRequiredViewAsType(source, R.id.tv_open_text, "field 'tvOpenText'", TextView.class);
        target.ivOpenImage = Utils.findRequiredViewAsType(source, R.id.iv_open_image, "field 'ivOpenImage'", ImageView.class);
        View tvSign = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
        target.tvSign = Utils.castView(tvSign, R.id.tv_sign, "field 'tvSign'", TextView.class);
        tvSignView = tvSign;
        tvSign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
        View tvCheckAnalysis = Utils.findRequiredView(source, R.id.tv_check_analysis, "field 'tvCheckAnalysis' and method 'onViewClicked'");
        target.tvCheckAnalysis = Utils.castView(tvCheckAnalysis, R.id.tv_check_analysis, "field 'tvCheckAnalysis'", TextView.class);
        tvCheckAnalysisView = tvCheckAnalysis;
        tvCheckAnalysis.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Plain field lookups with no listener. rlUserData is not made clickable here, while
        // rl_user_main gets a click listener further down.
        target.rlUserData = Utils.findRequiredViewAsType(source, R.id.rl_user_data, "field 'rlUserData'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickName'", TextView.class);
        target.ivUserSignNum = Utils.findRequiredViewAsType(source, R.id.iv_user_sign_num, "field 'ivUserSignNum'", TextView.class);
        target.tvTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tvTimeNum'", TextView.class);
        target.tvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_num, "field 'tvSubjectNum'", TextView.class);
        target.tvRateNum = Utils.findRequiredViewAsType(source, R.id.tv_rate_num, "field 'tvRateNum'", TextView.class);
        target.tvScoreNum = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'tvScoreNum'", TextView.class);
        // Field tvTitle2 is bound to the id tv_titile, which is separate from tv_title bound to
        // tvTitle above. Renaming either id in the layout means changing the matching line here.
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle2'", TextView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
        target.myMainScrollView = Utils.findRequiredViewAsType(source, R.id.myMainScrollView, "field 'myMainScrollView'", MyScrollView.class);
        target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", LinearLayout.class);
        target.tvChallenge = Utils.findRequiredViewAsType(source, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvRemainPeople = Utils.findRequiredViewAsType(source, R.id.tv_remain_people, "field 'tvRemainPeople'", TextView.class);
        target.tvOutPeople = Utils.findRequiredViewAsType(source, R.id.tv_out_people, "field 'tvOutPeople'", TextView.class);
        target.tvNoSign = Utils.findRequiredViewAsType(source, R.id.tv_no_sign, "field 'tvNoSign'", TextView.class);
        target.tvMarkCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_mark_card_label, "field 'tvMarkCardLabel'", TextView.class);
        target.ivChallengeState = Utils.findRequiredViewAsType(source, R.id.iv_challenge_state, "field 'ivChallengeState'", ImageView.class);
        target.ivHomeNoticeRed = Utils.findRequiredViewAsType(source, R.id.iv_home_notice_red, "field 'ivHomeNoticeRed'", ImageView.class);
        // Same two-step pattern as llOpen, because rlNotice is both an activity field and a click
        // source; the red marker just above is only a field.
        View rlNotice = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
        target.rlNotice = Utils.castView(rlNotice, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        rlNoticeView = rlNotice;
        rlNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvNotice1 = Utils.findRequiredViewAsType(source, R.id.tv_notice1, "field 'tvNotice1'", TextView.class);
        target.tvNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_notice2, "field 'tvNotice2'", TextView.class);
        // The video player is cast to its custom view class, so the layout element must be that
        // class or a subclass for the cast to succeed.
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzvdStd'", JzAvailableGestureVideoView.class);
        // From here on the views are click sources only: the activity gets no field for them, and
        // only this binding keeps a reference, via the fields declared at the top.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ivBack1View = Utils.findRequiredView(source, R.id.iv_back1, "method 'onViewClicked'");
        ivBack1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ivRulesView = Utils.findRequiredView(source, R.id.iv_rules, "method 'onViewClicked'");
        ivRulesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ivCalendarView = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClicked'");
        ivCalendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        tvPracticeView = Utils.findRequiredView(source, R.id.tv_practice, "method 'onViewClicked'");
        tvPracticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        tvRecordView = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
        tvRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ivHelpView = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        ivHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        tvJoinClassGroupView = Utils.findRequiredView(source, R.id.tv_join_class_group, "method 'onViewClicked'");
        tvJoinClassGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        rlMyBonusView = Utils.findRequiredView(source, R.id.rl_my_bonus, "method 'onViewClicked'");
        rlMyBonusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        rlUserMainView = Utils.findRequiredView(source, R.id.rl_user_main, "method 'onViewClicked'");
        rlUserMainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before any other clearing, so a repeated
        // call fails at once with "Bindings already cleared." instead of calling methods on views
        // that were already nulled.
        ChallengeContractDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the views be released while the activity object
        // itself may still be referenced. Any activity code that reads these fields after unbind
        // will see null.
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
        target.rlVideo = null;
        target.rlHead = null;
        target.rlCalendar = null;
        target.myMainScrollView = null;
        target.rlFoot = null;
        target.tvChallenge = null;
        target.tvPrice = null;
        target.tvRemainPeople = null;
        target.tvOutPeople = null;
        target.tvNoSign = null;
        target.tvMarkCardLabel = null;
        target.ivChallengeState = null;
        target.ivHomeNoticeRed = null;
        target.rlNotice = null;
        target.tvNotice1 = null;
        target.tvNotice2 = null;
        target.jzvdStd = null;

        // Removing each listener breaks the chain from view to anonymous listener to activity, and
        // nulling the stored view then drops this binding's own reference. The listener has to be
        // removed first, because once the field is null the view can no longer be reached.
        llOpenView.setOnClickListener(null);
        llOpenView = null;
        tvSignView.setOnClickListener(null);
        tvSignView = null;
        tvCheckAnalysisView.setOnClickListener(null);
        tvCheckAnalysisView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBack1View.setOnClickListener(null);
        ivBack1View = null;
        ivRulesView.setOnClickListener(null);
        ivRulesView = null;
        ivCalendarView.setOnClickListener(null);
        ivCalendarView = null;
        tvPracticeView.setOnClickListener(null);
        tvPracticeView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
        ivHelpView.setOnClickListener(null);
        ivHelpView = null;
        tvJoinClassGroupView.setOnClickListener(null);
        tvJoinClassGroupView = null;
        rlMyBonusView.setOnClickListener(null);
        rlMyBonusView = null;
        // Last click source cleared, so after this the binding holds no reference to any view or
        // to the activity.
        rlUserMainView.setOnClickListener(null);
        rlUserMainView = null;
    }
}
