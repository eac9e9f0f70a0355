package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.MyCourseExpandableListView;
import com.brisario.teacher.R;

import annotation.CallSuper;
import annotation.UiThread;

import binding.ClickListener;
import binding.ViewFinder;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * This binds MyCourseActivity's view fields by id and routes clicks on nine of them to
 * target.onViewClicked. unbind reverses both and may run only once.
 */
public class MyCourseActivity_ViewBinding implements Unbinder {

    /**
     * This overload binds against the activity's own window.
     */
    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target) {
        // The window's decor view is used as the root. The activity's layout must already be set
        // when this runs, or the required lookups below will not find their ids.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * This overload binds against the given root view, which must contain every required id listed
     * below.
     */
    @UiThread
    public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
        this.target = target;
        View view;
        // Each view that also gets a click handler is first found as a plain View and kept in a
        // private field, then cast. unbind needs that saved field because the target's field is
        // nulled first.
        view = ViewFinder.findRequiredView(source, R.ViewIds.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = ViewFinder.castView(view, R.ViewIds.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // All nine listeners call the same target.onViewClicked with the clicked view. That method
        // must tell the sources apart by the view it receives, for example by its id.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step and are not kept here.
        target.tvTitile = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_titile, "field 'tvTitile'", TextView.class);
        target.line = ViewFinder.findRequiredView(source, R.ViewIds.line, "field 'line'");
        target.topLinearLayout = ViewFinder.findRequiredViewAsType(source, R.ViewIds.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvQq = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_qq, "field 'tvQq'", TextView.class);
        target.tvDowload = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_dowload, "field 'tvDowload'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.ViewIds.tv_class, "field 'tvClass' and method 'onViewClicked'");
        target.tvClass = ViewFinder.castView(view, R.ViewIds.tv_class, "field 'tvClass'", TextView.class);
        tvClassView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.ViewIds.tv_student_report, "field 'tvStudentReport' and method 'onViewClicked'");
        target.tvStudentReport = ViewFinder.castView(view, R.ViewIds.tv_student_report, "field 'tvStudentReport'", TextView.class);
        tvStudentReportView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbLiving = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rb_living, "field 'rbLiving'", RadioButton.class);
        target.rlLiving = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_living, "field 'rlLiving'", RelativeLayout.class);
        target.rbVod = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rb_vod, "field 'rbVod'", RadioButton.class);
        target.rlVod = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_vod, "field 'rlVod'", RelativeLayout.class);
        target.rlExpand = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_expand, "field 'rlExpand'", RelativeLayout.class);
        target.rg = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rg, "field 'rg'", RadioGroup.class);
        // The field name and the id differ here: lvMycourseLiving is bound to lv_mycourse.
        target.lvMycourseLiving = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lv_mycourse, "field 'lvMycourseLiving'", ListView.class);
        target.lvMycourseVod = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lv_mycourse_vod, "field 'lvMycourseVod'", ListView.class);
        target.lvMycourseExpand = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lv_mycourse_expand, "field 'lvMycourseExpand'", ListView.class);
        target.lvMycourseService = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lv_mycourse_service, "field 'lvMycourseService'", ListView.class);
        target.rlRoot = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_root, "field 'rlRoot'", LinearLayout.class);
        target.ivRed = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_red, "field 'ivRed'", ImageView.class);
        target.rlService = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_service, "field 'rlService'", RelativeLayout.class);
        target.rbService = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rb_service, "field 'rbService'", RadioButton.class);
        target.ivServiceRed = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_service_red, "field 'ivServiceRed'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.ViewIds.iv_go_scholarship, "field 'ivGoScholarship' and method 'onViewClicked'");
        target.ivGoScholarship = ViewFinder.castView(view, R.ViewIds.iv_go_scholarship, "field 'ivGoScholarship'", ImageView.class);
        ivGoScholarshipView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMy = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_my, "field 'tvMy'", TextView.class);
        target.tvTotal = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_total, "field 'tvTotal'", TextView.class);
        target.llMy = ViewFinder.findRequiredViewAsType(source, R.ViewIds.ll_my, "field 'llMy'", LinearLayout.class);
        target.llRank = ViewFinder.findRequiredViewAsType(source, R.ViewIds.ll_rank, "field 'llRank'", LinearLayout.class);
        target.llHonghua = ViewFinder.findRequiredViewAsType(source, R.ViewIds.ll_honghua, "field 'llHonghua'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.ViewIds.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = ViewFinder.castView(view, R.ViewIds.tv_protocol, "field 'tvProtocol'", TextView.class);
        tvProtocolView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRank = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_rank, "field 'tvRank'", TextView.class);
        target.iv = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv, "field 'iv'", ImageView.class);
        // The layout must declare this id as ZzHorizontalProgressBar for the typed lookup to
        // succeed.
        target.progressBar = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progressBar, "field 'progressBar'", ZzHorizontalProgressBar.class);
        target.tvGetnum = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_getnum, "field 'tvGetnum'", TextView.class);
        target.ivMid = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_mid, "field 'ivMid'", ImageView.class);
        target.ivMidGet = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_mid_get, "field 'ivMidGet'", ImageView.class);
        target.tvTotalnum = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_totalnum, "field 'tvTotalnum'", TextView.class);
        target.ivEnd = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_end, "field 'ivEnd'", ImageView.class);
        target.ivEndGet = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_end_get, "field 'ivEndGet'", ImageView.class);
        target.tvHoneyNum = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
        target.rlGetgift = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_getgift, "field 'rlGetgift'", RelativeLayout.class);
        target.rlGetgiftImag = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_getgiftImag, "field 'rlGetgiftImag'", RelativeLayout.class);
        target.ivGiftImage = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_giftImage, "field 'ivGiftImage'", ImageView.class);
        // The field layout_gift_desc is bound to id_layout_gift_desc, and its saved view is
        // layoutGiftDescView.
        view = ViewFinder.findRequiredView(source, R.ViewIds.id_layout_gift_desc, "field 'layout_gift_desc' and method 'onViewClicked'");
        target.layout_gift_desc = ViewFinder.castView(view, R.ViewIds.id_layout_gift_desc, "field 'layout_gift_desc'", LinearLayout.class);
        layoutGiftDescView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_gift_desc = ViewFinder.findRequiredViewAsType(source, R.ViewIds.id_gift_desc, "field 'tv_gift_desc'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.ViewIds.id_gift_desc_close, "field 'iv_gift_desc_close' and method 'onViewClicked'");
        target.iv_gift_desc_close = ViewFinder.castView(view, R.ViewIds.id_gift_desc_close, "field 'iv_gift_desc_close'", ImageView.class);
        ivGiftDescCloseView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.ViewIds.id_gift_quest, "field 'iv_gift_quest' and method 'onViewClicked'");
        target.iv_gift_quest = ViewFinder.castView(view, R.ViewIds.id_gift_quest, "field 'iv_gift_quest'", ImageView.class);
        ivGiftQuestView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.ViewIds.tv_protocol_check, "field 'tv_protocol_check' and method 'onViewClicked'");
        target.tv_protocol_check = ViewFinder.castView(view, R.ViewIds.tv_protocol_check, "field 'tv_protocol_check'", TextView.class);
        tvProtocolCheckView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_open_guide = ViewFinder.findRequiredViewAsType(source, R.ViewIds.id_open_guide, "field 'iv_open_guide'", ImageView.class);
        target.layout_protocol = ViewFinder.findRequiredViewAsType(source, R.ViewIds.id_protocol_layout, "field 'layout_protocol'", LinearLayout.class);
        target.rbComplete = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rb_complete, "field 'rbComplete'", RadioButton.class);
        target.rlComplete = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_complete, "field 'rlComplete'", RelativeLayout.class);
        // The view under this id must be declared in the layout as MyCourseExpandableListView, or
        // the typed lookup fails.
        target.myExpandablecourse = ViewFinder.findRequiredViewAsType(source, R.ViewIds.lv_myExpandablecourse, "field 'myExpandablecourse'", MyCourseExpandableListView.class);
        target.tvByMoney = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_by_money, "field 'tvByMoney'", TextView.class);
        target.tvBuy = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_buy, "field 'tvBuy'", TextView.class);
        target.rlBuy = ViewFinder.findRequiredViewAsType(source, R.ViewIds.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        target.tvDiscountPrice = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseActivity target = this.target;
        // A second unbind throws, because target is read and checked before anything is cleared.
        // That check is also the only guard against clearing listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeat call fails at the check above rather
        // than partway through.
        this.target = null;
        // After this point every bound field in the activity is null. Code that touches these
        // views after unbind must check for null first.
        target.ivBack = null;
        target.tvTitile = null;
        target.line = null;
        target.topLinearLayout = null;
        target.tvQq = null;
        target.tvDowload = null;
        target.tvClass = null;
        target.tvStudentReport = null;
        target.rbLiving = null;
        target.rlLiving = null;
        target.rbVod = null;
        target.rlVod = null;
        target.rlExpand = null;
        target.rg = null;
        target.lvMycourseLiving = null;
        target.lvMycourseVod = null;
        target.lvMycourseExpand = null;
        target.lvMycourseService = null;
        target.rlRoot = null;
        target.ivRed = null;
        target.rlService = null;
        target.rbService = null;
        target.ivServiceRed = null;
        target.ivGoScholarship = null;
        target.tvMy = null;
        target.tvTotal = null;
        target.llMy = null;
        target.llRank = null;
        target.llHonghua = null;
        target.tvProtocol = null;
        target.tvRank = null;
        target.iv = null;
        target.progressBar = null;
        target.tvGetnum = null;
        target.ivMid = null;
        target.ivMidGet = null;
        target.tvTotalnum = null;
        target.ivEnd = null;
        target.ivEndGet = null;
        target.tvHoneyNum = null;
        target.rlGetgift = null;
        target.rlGetgiftImag = null;
        target.ivGiftImage = null;
        target.layout_gift_desc = null;
        target.tv_gift_desc = null;
        target.iv_gift_desc_close = null;
        target.iv_gift_quest = null;
        target.tv_protocol_check = null;
        target.iv_open_guide = null;
        target.layout_protocol = null;
        target.rbComplete = null;
        target.rlComplete = null;
        target.myExpandablecourse = null;
        target.tvByMoney = null;
        target.tvBuy = null;
        target.rlBuy = null;
        target.tvDiscountPrice = null;

        // Listeners are cleared through the saved views because the target's fields are already
        // null here. Each anonymous listener holds the target, so a listener left in place would
        // keep the activity reachable from its view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvClassView.setOnClickListener(null);
        tvClassView = null;
        tvStudentReportView.setOnClickListener(null);
        tvStudentReportView = null;
        ivGoScholarshipView.setOnClickListener(null);
        ivGoScholarshipView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
        layoutGiftDescView.setOnClickListener(null);
        layoutGiftDescView = null;
        ivGiftDescCloseView.setOnClickListener(null);
        ivGiftDescCloseView = null;
        ivGiftQuestView.setOnClickListener(null);
        ivGiftQuestView = null;
        tvProtocolCheckView.setOnClickListener(null);
        tvProtocolCheckView = null;
    }

    /**
     * This is set once in the constructor and becomes null in unbind, so a non-null value means
     * the bindings are live.
     */
    private MyCourseActivity target;
    /**
     * These fields are kept only so unbind can remove the click listeners. There is one for each
     * view wired to onViewClicked.
     */
    private View ivBackView;
    private View tvClassView;
    private View tvStudentReportView;
    private View ivGoScholarshipView;
    private View tvProtocolView;
    private View layoutGiftDescView;
    private View ivGiftDescCloseView;
    private View ivGiftQuestView;
    private View tvProtocolCheckView;
}
