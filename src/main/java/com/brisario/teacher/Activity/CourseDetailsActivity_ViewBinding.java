/*
 * Connects the views of the course-details screen to the matching fields of a
 * CourseDetailsActivity, and later releases them. A constructor takes the activity and a root
 * view, looks up each layout id under that root with ButterKnife's Utils.findRequiredViewAsType,
 * and writes the typed view into the activity field. The single-argument constructor uses the
 * window's decor view as that root. The only state is the target reference: unbind reads it,
 * clears it, then nulls every field it set, so bind and unbind must come in that order and unbind
 * may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.Myview.NoScrollListView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder so whoever holds the binding can later call unbind to drop the
 * activity's view references.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; a null value means the bindings have already
     * been released, which unbind uses to refuse a second call.
     */
    private CourseDetailsActivity target;

    /**
     * Binds against the whole window, so the activity's content must already be set; otherwise the
     * lookups below find no views and the first required one fails.
     */
    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        // Delegates to the two-argument constructor with the decor view as the search root, so ids
        // anywhere in the window, including app-bar and toolbar views, are found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the main thread, since it reads views from the hierarchy; the root may be any
     * view that contains every id listed below.
     */
    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
        // The target is stored before any lookup, but if a lookup throws, the constructor never
        // returns and this binding object is never handed out.
        this.target = target;

        // Each lookup finds the id under source and checks it against the requested class; a
        // missing view or a view of another type makes ButterKnife throw, with the quoted field
        // description in the message, so every id here must exist in the layout.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.tvvPrice = Utils.findRequiredViewAsType(source, R.id.tvv_price, "field 'tvvPrice'", TextView.class);
        target.coursenum = Utils.findRequiredViewAsType(source, R.id.coursenum, "field 'coursenum'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.updatel = Utils.findRequiredViewAsType(source, R.id.updatel, "field 'updatel'", LinearLayout.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
        target.userScroreRe = Utils.findRequiredViewAsType(source, R.id.userScroreRe, "field 'userScroreRe'", LinearLayout.class);
        target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
        target.rbDes = Utils.findRequiredViewAsType(source, R.id.rb_des, "field 'rbDes'", RadioButton.class);
        target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
        target.rbTeacher = Utils.findRequiredViewAsType(source, R.id.rb_teacher, "field 'rbTeacher'", RadioButton.class);
        // The id and the field name differ here (rg is bound to radioGroup); renaming either side
        // means changing this line to match.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
        target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
        // The WebView comes from wv_coursedes, not from an id named after the field, so any layout
        // change must keep that id.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_coursedes, "field 'mWebView'", WebView.class);
        // The requested class is the app's own NoScrollListView, so the layout must declare that
        // exact custom view and not a plain ListView, or the type check fails.
        target.lvCoursetable = Utils.findRequiredViewAsType(source, R.id.lv_coursetable, "field 'lvCoursetable'", NoScrollListView.class);
        target.lvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.lv_course_teacher, "field 'lvCourseTeacher'", NoScrollListView.class);
        // The scroll container is the app's MyScrollView; the same rule holds, the declared view
        // must be that subclass.
        target.myMainScrollView = Utils.findRequiredViewAsType(source, R.id.myMainScrollView, "field 'myMainScrollView'", MyScrollView.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
        target.tvMoneyContent = Utils.findRequiredViewAsType(source, R.id.tv_money_content, "field 'tvMoneyContent'", TextView.class);
        target.tvHandMoney = Utils.findRequiredViewAsType(source, R.id.tv_hand_money, "field 'tvHandMoney'", TextView.class);
        target.tvByMoney = Utils.findRequiredViewAsType(source, R.id.tv_by_money, "field 'tvByMoney'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.btQq = Utils.findRequiredViewAsType(source, R.id.bt_qq, "field 'btQq'", TextView.class);
        target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        target.flGift = Utils.findRequiredViewAsType(source, R.id.fl_gift, "field 'flGift'", TextView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
        target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
        target.rlLimitTime = Utils.findRequiredViewAsType(source, R.id.rl_limit_time, "field 'rlLimitTime'", RelativeLayout.class);
        target.tvLimitTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_price, "field 'tvLimitTimePrice'", TextView.class);
        target.tvLimitTimeOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_original_price, "field 'tvLimitTimeOriginalPrice'", TextView.class);
        // This CountdownView comes from a third-party library; the field gets the library type, so
        // timer methods can be called on it without a cast.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.timing_count_down_view, "field 'countdownView'", CountdownView.class);
        target.rlEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
        target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        target.tvEvaluateDegree = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_degree, "field 'tvEvaluateDegree'", TextView.class);
        target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
        target.tvHoneyMoney = Utils.findRequiredViewAsType(source, R.id.tv_honey_money, "field 'tvHoneyMoney'", TextView.class);
        target.rlHoney = Utils.findRequiredViewAsType(source, R.id.rl_honey, "field 'rlHoney'", RelativeLayout.class);
        target.tvGroupBuy = Utils.findRequiredViewAsType(source, R.id.tv_group_buy, "field 'tvGroupBuy'", TextView.class);
        target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
        target.llGroupBuy = Utils.findRequiredViewAsType(source, R.id.ll_group_buy, "field 'llGroupBuy'", LinearLayout.class);
        target.llGroupBuyAll = Utils.findRequiredViewAsType(source, R.id.ll_group_buy_all, "field 'llGroupBuyAll'", LinearLayout.class);
        target.tvConponMoney = Utils.findRequiredViewAsType(source, R.id.tv_conpon_money, "field 'tvConponMoney'", TextView.class);
        target.tvGroupBuyAll = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_all, "field 'tvGroupBuyAll'", TextView.class);
        target.tvGroupNumAll = Utils.findRequiredViewAsType(source, R.id.tv_group_num_all, "field 'tvGroupNumAll'", TextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.rlConpon = Utils.findRequiredViewAsType(source, R.id.rl_conpon, "field 'rlConpon'", RelativeLayout.class);
        target.llHoneyConpon = Utils.findRequiredViewAsType(source, R.id.ll_honey_conpon, "field 'llHoneyConpon'", LinearLayout.class);
        target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        // The ExpandableListView is looked up under id_course_list; like the other lookups, it
        // fails at bind time if the layout lacks it.
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.id_course_list, "field 'expandableListView'", ExpandableListView.class);
        // The field name keeps its underscore form deal_layout while the id carries an id_ prefix;
        // both must stay in step with this line.
        target.deal_layout = Utils.findRequiredViewAsType(source, R.id.id_deal_layout, "field 'deal_layout'", RelativeLayout.class);
        // The field guigeTv is filled from tv_change_station, so the id and the field name give no
        // hint of each other.
        target.guigeTv = Utils.findRequiredViewAsType(source, R.id.tv_change_station, "field 'guigeTv'", TextView.class);
        target.tvExperiencable = Utils.findRequiredViewAsType(source, R.id.tv_experiencable, "field 'tvExperiencable'", TextView.class);
        target.tvPttag = Utils.findRequiredViewAsType(source, R.id.tv_pttag, "field 'tvPttag'", TextView.class);
        // The three avatar slots are bound as CircleImageView from a third-party library, so the
        // layout must use that class for each one.
        target.ivTouxiang1 = Utils.findRequiredViewAsType(source, R.id.iv_touxiang1, "field 'ivTouxiang1'", CircleImageView.class);
        target.ivTouxiang2 = Utils.findRequiredViewAsType(source, R.id.iv_touxiang2, "field 'ivTouxiang2'", CircleImageView.class);
        target.ivTouxiang3 = Utils.findRequiredViewAsType(source, R.id.iv_touxiang3, "field 'ivTouxiang3'", CircleImageView.class);
        target.llFastPt = Utils.findRequiredViewAsType(source, R.id.ll_fast_pt, "field 'llFastPt'", LinearLayout.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // A second CountdownView, separate from countdownView above; each has its own id and can
        // be driven on its own.
        target.timingPt = Utils.findRequiredViewAsType(source, R.id.timing_pt, "field 'timingPt'", CountdownView.class);
        target.tvJoinPt = Utils.findRequiredViewAsType(source, R.id.tv_join_pt, "field 'tvJoinPt'", TextView.class);
        target.ivWishlist = Utils.findRequiredViewAsType(source, R.id.iv_wishlist, "field 'ivWishlist'", ImageView.class);
        target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
        target.tvGroupBuyAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_all_money, "field 'tvGroupBuyAllMoney'", TextView.class);
        target.tvGroupBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_money, "field 'tvGroupBuyMoney'", TextView.class);
        // Although the field name begins with ll_, the requested class is RelativeLayout; the
        // check follows this class, so the layout view must be a RelativeLayout.
        target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", RelativeLayout.class);
        // Here the name begins with rl_ but the class is LinearLayout; as above, the type passed
        // here is what the layout must match.
        target.rl_vip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rl_vip'", LinearLayout.class);
        target.tv_vipstatus = Utils.findRequiredViewAsType(source, R.id.tv_vipstatus, "field 'tv_vipstatus'", TextView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    }

    /**
     * Overrides of unbind must call this version, since it is the one that clears the target and
     * each field.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so the field can be cleared first while the local is
        // still used to null the views.
        CourseDetailsActivity target = this.target;
        // A second call finds the target already null and throws, so callers must pair one unbind
        // with each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means that even if a later line failed, another
        // unbind call would still be rejected.
        this.target = null;

        // Each view field bound in the constructor is reset to null, letting the views be released
        // while the activity object lives on; any field added to the constructor needs a matching
        // line here.
        target.ivTitle = null;
        target.tvTime = null;
        target.num = null;
        target.tvvPrice = null;
        target.coursenum = null;
        target.state = null;
        target.tvSelected = null;
        target.tvScreen = null;
        target.updatel = null;
        target.imageView2 = null;
        target.rlScreen = null;
        target.userScroreRe = null;
        target.collapsingToolBarTestCtl = null;
        target.rbDes = null;
        target.rbCourse = null;
        target.rbTeacher = null;
        target.radioGroup = null;
        target.idAppbarlayout = null;
        target.mWebView = null;
        target.lvCoursetable = null;
        target.lvCourseTeacher = null;
        target.myMainScrollView = null;
        target.rlMoney = null;
        target.tvMoneyContent = null;
        target.tvHandMoney = null;
        target.tvByMoney = null;
        target.tvBuy = null;
        target.btQq = null;
        target.rlBuy = null;
        target.flGift = null;
        target.ivGift = null;
        target.ivBack1 = null;
        target.rlGift = null;
        target.rlLimitTime = null;
        target.tvLimitTimePrice = null;
        target.tvLimitTimeOriginalPrice = null;
        target.countdownView = null;
        target.rlEvaluate = null;
        target.tvEvaluateNum = null;
        target.tvEvaluateDegree = null;
        target.tvHoneyNum = null;
        target.tvHoneyMoney = null;
        target.rlHoney = null;
        target.tvGroupBuy = null;
        target.tvGroupNum = null;
        target.llGroupBuy = null;
        target.llGroupBuyAll = null;
        target.tvConponMoney = null;
        target.tvGroupBuyAll = null;
        target.tvGroupNumAll = null;
        target.tvSymbol = null;
        target.tvLeftTitle = null;
        target.rlConpon = null;
        target.llHoneyConpon = null;
        target.rlCourse = null;
        target.expandableListView = null;
        target.deal_layout = null;
        target.guigeTv = null;
        target.tvExperiencable = null;
        target.tvPttag = null;
        target.ivTouxiang1 = null;
        target.ivTouxiang2 = null;
        target.ivTouxiang3 = null;
        target.llFastPt = null;
        target.tvTitile = null;
        target.tvNum = null;
        target.timingPt = null;
        target.tvJoinPt = null;
        target.ivWishlist = null;
        target.iv_11 = null;
        target.tvGroupBuyAllMoney = null;
        target.tvGroupBuyMoney = null;
        target.ll_webview = null;
        target.rl_vip = null;
        target.tv_vipstatus = null;
        // The last field set in the constructor is cleared last, so the two lists stay in the same
        // order and are easy to check against each other.
        target.iv_vip = null;
    }
}
