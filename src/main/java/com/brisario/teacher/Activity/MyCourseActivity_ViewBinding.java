/*
 * Binds MyCourseActivity's layout views into its fields with ButterKnife's Utils helpers, and
 * routes clicks on nine of those views to the single target.onViewClicked(View) handler. The
 * two-argument constructor does every lookup in one pass over the given root view. The
 * one-argument form passes the window's decor view, so it must run after the activity's content
 * view is set. The nine clickable views are also kept in private fields, so unbind() can detach
 * their listeners after clearing every target field. Each binding instance covers one bind and
 * unbind cycle, and a second unbind() throws.
 */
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MyCourseActivity_ViewBinding implements Unbinder {

    /**
     * Searches the whole window hierarchy. If the content view is not set yet, the first required
     * lookup fails with an exception.
     */
    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in declaration order. Any missing id or wrong view class aborts the constructor
     * part-way, leaving the earlier fields already assigned.
     */
    @UiThread
    public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
        this.target = target;
        // Scratch reference reused for each clickable view: it holds the raw View found, which is
        // then cast for the field and saved for unbind.
        View view;
        // findRequiredView throws when the id is absent from source. The description string goes
        // into that message, naming both the field and the handler, so a layout mismatch points at
        // this binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and fails with a message naming the
        // field otherwise.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The uncast view is kept here so unbind can still clear its listener after target.ivBack
        // has been set to null.
        ivBackView = view;
        // DebouncingOnClickListener drops further clicks on any debouncing listener until the main
        // thread runs its posted re-enable, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler in this constructor calls this same method with the clicked view,
                // so onViewClicked has to tell the nine views apart by their ids.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that get no click listener.
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        // Bound as a plain View, so no type check is made.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        target.tvDowload = Utils.findRequiredViewAsType(source, R.id.tv_dowload, "field 'tvDowload'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
        target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
        tvClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_student_report, "field 'tvStudentReport' and method 'onViewClicked'");
        target.tvStudentReport = Utils.castView(view, R.id.tv_student_report, "field 'tvStudentReport'", TextView.class);
        tvStudentReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbLiving = Utils.findRequiredViewAsType(source, R.id.rb_living, "field 'rbLiving'", RadioButton.class);
        target.rlLiving = Utils.findRequiredViewAsType(source, R.id.rl_living, "field 'rlLiving'", RelativeLayout.class);
        target.rbVod = Utils.findRequiredViewAsType(source, R.id.rb_vod, "field 'rbVod'", RadioButton.class);
        target.rlVod = Utils.findRequiredViewAsType(source, R.id.rl_vod, "field 'rlVod'", RelativeLayout.class);
        target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        // Field names and ids do not always match: lvMycourseLiving comes from R.id.lv_mycourse,
        // and several later fields use id_-prefixed ids. Renaming an id in the layout means
        // changing the id here, not the field.
        target.lvMycourseLiving = Utils.findRequiredViewAsType(source, R.id.lv_mycourse, "field 'lvMycourseLiving'", ListView.class);
        target.lvMycourseVod = Utils.findRequiredViewAsType(source, R.id.lv_mycourse_vod, "field 'lvMycourseVod'", ListView.class);
        target.lvMycourseExpand = Utils.findRequiredViewAsType(source, R.id.lv_mycourse_expand, "field 'lvMycourseExpand'", ListView.class);
        target.lvMycourseService = Utils.findRequiredViewAsType(source, R.id.lv_mycourse_service, "field 'lvMycourseService'", ListView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
        target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
        target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", RadioButton.class);
        target.ivServiceRed = Utils.findRequiredViewAsType(source, R.id.iv_service_red, "field 'ivServiceRed'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_go_scholarship, "field 'ivGoScholarship' and method 'onViewClicked'");
        target.ivGoScholarship = Utils.castView(view, R.id.iv_go_scholarship, "field 'ivGoScholarship'", ImageView.class);
        ivGoScholarshipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
        target.llHonghua = Utils.findRequiredViewAsType(source, R.id.ll_honghua, "field 'llHonghua'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // The cast requires the layout to declare this id as the library's
        // ZzHorizontalProgressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ZzHorizontalProgressBar.class);
        target.tvGetnum = Utils.findRequiredViewAsType(source, R.id.tv_getnum, "field 'tvGetnum'", TextView.class);
        target.ivMid = Utils.findRequiredViewAsType(source, R.id.iv_mid, "field 'ivMid'", ImageView.class);
        target.ivMidGet = Utils.findRequiredViewAsType(source, R.id.iv_mid_get, "field 'ivMidGet'", ImageView.class);
        target.tvTotalnum = Utils.findRequiredViewAsType(source, R.id.tv_totalnum, "field 'tvTotalnum'", TextView.class);
        target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
        target.ivEndGet = Utils.findRequiredViewAsType(source, R.id.iv_end_get, "field 'ivEndGet'", ImageView.class);
        target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
        target.rlGetgift = Utils.findRequiredViewAsType(source, R.id.rl_getgift, "field 'rlGetgift'", RelativeLayout.class);
        target.rlGetgiftImag = Utils.findRequiredViewAsType(source, R.id.rl_getgiftImag, "field 'rlGetgiftImag'", RelativeLayout.class);
        target.ivGiftImage = Utils.findRequiredViewAsType(source, R.id.iv_giftImage, "field 'ivGiftImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.id_layout_gift_desc, "field 'layout_gift_desc' and method 'onViewClicked'");
        target.layout_gift_desc = Utils.castView(view, R.id.id_layout_gift_desc, "field 'layout_gift_desc'", LinearLayout.class);
        layoutGiftDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_gift_desc = Utils.findRequiredViewAsType(source, R.id.id_gift_desc, "field 'tv_gift_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_gift_desc_close, "field 'iv_gift_desc_close' and method 'onViewClicked'");
        target.iv_gift_desc_close = Utils.castView(view, R.id.id_gift_desc_close, "field 'iv_gift_desc_close'", ImageView.class);
        ivGiftDescCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_gift_quest, "field 'iv_gift_quest' and method 'onViewClicked'");
        target.iv_gift_quest = Utils.castView(view, R.id.id_gift_quest, "field 'iv_gift_quest'", ImageView.class);
        ivGiftQuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol_check, "field 'tv_protocol_check' and method 'onViewClicked'");
        target.tv_protocol_check = Utils.castView(view, R.id.tv_protocol_check, "field 'tv_protocol_check'", TextView.class);
        tvProtocolCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_open_guide = Utils.findRequiredViewAsType(source, R.id.id_open_guide, "field 'iv_open_guide'", ImageView.class);
        target.layout_protocol = Utils.findRequiredViewAsType(source, R.id.id_protocol_layout, "field 'layout_protocol'", LinearLayout.class);
        target.rbComplete = Utils.findRequiredViewAsType(source, R.id.rb_complete, "field 'rbComplete'", RadioButton.class);
        target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
        // The cast fails unless the layout declares this id with the app's own
        // MyCourseExpandableListView class.
        target.myExpandablecourse = Utils.findRequiredViewAsType(source, R.id.lv_myExpandablecourse, "field 'myExpandablecourse'", MyCourseExpandableListView.class);
        target.tvByMoney = Utils.findRequiredViewAsType(source, R.id.tv_by_money, "field 'tvByMoney'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    }

    /**
     * Subclasses that override this must call super.unbind().
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's view fields are
        // still reachable for nulling.
        MyCourseActivity target = this.target;
        // A second call finds target already null and throws, so the clearing below runs at most
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling drops the activity's references to its views. Activity code that reads any of
        // these fields after unbind gets a NullPointerException.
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

        // Each anonymous listener holds the final target reference. Without removing them, a click
        // on a view that outlives the binding would still call onViewClicked.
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
     * Non-null from construction until unbind; null marks the cleared state that unbind checks.
     */
    private MyCourseActivity target;
    /**
     * The nine fields below hold exactly the views given click listeners in the constructor, one
     * per clickable view.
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
