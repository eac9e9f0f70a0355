/*
 * Looks up every view that CourseCardingDetailsActivity uses and writes each one into an activity
 * field, then sets all of them back to null in unbind. The views are of many classes, among them
 * three RecyclerViews, a CollapsingToolbarLayout, an AppBarLayout, a CoordinatorLayout, a
 * TickerView, a LottieAnimationView and a custom MyScrollView. Every lookup is required, so the
 * layout must contain each id with a compatible class. Otherwise binding stops with an exception
 * at the first id that fails.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.robinhood.ticker.TickerView;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CourseCardingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which makes any further unbind throw.
   */
  private CourseCardingDetailsActivity target;

  @UiThread
  public CourseCardingDetailsActivity_ViewBinding(CourseCardingDetailsActivity target) {
    // The one-argument form searches the window's decor view, so it only works after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCardingDetailsActivity_ViewBinding(CourseCardingDetailsActivity target, View source) {
    this.target = target;

    // Each field gets the view with the listed id, cast to the listed class. The quoted text only
    // names the field in the exception raised when a view is missing or of another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivLogistics = Utils.findRequiredViewAsType(source, R.id.iv_logistics, "field 'ivLogistics'", ImageView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    target.tvBigtitle = Utils.findRequiredViewAsType(source, R.id.tv_bigtitle, "field 'tvBigtitle'", TextView.class);
    target.tvSmalltitle = Utils.findRequiredViewAsType(source, R.id.tv_smalltitle, "field 'tvSmalltitle'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvForSignDays = Utils.findRequiredViewAsType(source, R.id.tv_for_sign_days, "field 'tvForSignDays'", TextView.class);
    // ll_my_course must be a RelativeLayout in this layout, whereas the calendar screen binds a
    // view with the same id as a LinearLayout.
    target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", RelativeLayout.class);
    // scroll_number is bound as a TickerView here, so the layout must use that class at this id;
    // the calendar screen binds the same id as a TextView.
    target.scrollNumber = Utils.findRequiredViewAsType(source, R.id.scroll_number, "field 'scrollNumber'", TickerView.class);
    // The field name and the id differ: llCourseDownload is bound to id_layout_look_rank, so a
    // change to either name means editing this line.
    target.llCourseDownload = Utils.findRequiredViewAsType(source, R.id.id_layout_look_rank, "field 'llCourseDownload'", RelativeLayout.class);
    target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivCalendarShodow = Utils.findRequiredViewAsType(source, R.id.iv_calendar_shodow, "field 'ivCalendarShodow'", ImageView.class);
    target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
    target.rvCoretaskslist = Utils.findRequiredViewAsType(source, R.id.rv_coretaskslist, "field 'rvCoretaskslist'", RecyclerView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
    target.rvExpansionlist = Utils.findRequiredViewAsType(source, R.id.rv_expansionlist, "field 'rvExpansionlist'", RecyclerView.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
    // The custom MyScrollView sits at myMainScrollView, while the field named scrollview holds the
    // CoordinatorLayout at R.id.scrollview.
    target.myMainScrollView = Utils.findRequiredViewAsType(source, R.id.myMainScrollView, "field 'myMainScrollView'", MyScrollView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CoordinatorLayout.class);
    // The fields ending in 1 bind ids of their own (iv_back1, iv_logistics1, iv_data1, iv_rule1),
    // separate from the iv_back, iv_logistics, iv_data and iv_rule views bound at the top.
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.ivLogistics1 = Utils.findRequiredViewAsType(source, R.id.iv_logistics1, "field 'ivLogistics1'", ImageView.class);
    target.ivData1 = Utils.findRequiredViewAsType(source, R.id.iv_data1, "field 'ivData1'", ImageView.class);
    target.ivRule1 = Utils.findRequiredViewAsType(source, R.id.iv_rule1, "field 'ivRule1'", ImageView.class);
    // findRequiredView without a class leaves the field a plain View, so only View methods apply
    // to it without a cast; start_point_progress below is bound the same way.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.layout_rank = Utils.findRequiredViewAsType(source, R.id.layout_rank, "field 'layout_rank'", RelativeLayout.class);
    target.tvDowload = Utils.findRequiredViewAsType(source, R.id.tv_dowload, "field 'tvDowload'", TextView.class);
    target.tvScholarship = Utils.findRequiredViewAsType(source, R.id.tv_scholarship, "field 'tvScholarship'", TextView.class);
    target.ivZeng = Utils.findRequiredViewAsType(source, R.id.iv_zeng, "field 'ivZeng'", ImageView.class);
    target.tvLifting = Utils.findRequiredViewAsType(source, R.id.tv_lifting, "field 'tvLifting'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
    target.tvCore = Utils.findRequiredViewAsType(source, R.id.tv_core, "field 'tvCore'", TextView.class);
    target.lottieSuc = Utils.findRequiredViewAsType(source, R.id.lottie_suc, "field 'lottieSuc'", LottieAnimationView.class);
    target.rlLottie = Utils.findRequiredViewAsType(source, R.id.rl_lottie, "field 'rlLottie'", FrameLayout.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.tvCreditnum = Utils.findRequiredViewAsType(source, R.id.tv_creditnum, "field 'tvCreditnum'", TextView.class);
    // From here on, several fields are bound to ids with an id_ prefix and a different name, such
    // as layoutLastPlay to id_last_play and ivPlayClose to id_close. Search the layout by the id
    // in each line, not by the field name.
    target.layoutLastPlay = Utils.findRequiredViewAsType(source, R.id.id_last_play, "field 'layoutLastPlay'", LinearLayout.class);
    target.ivPlayClose = Utils.findRequiredViewAsType(source, R.id.id_close, "field 'ivPlayClose'", ImageView.class);
    target.lastPlayContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'lastPlayContent'", TextView.class);
    target.lastPlayProgress = Utils.findRequiredViewAsType(source, R.id.id_progress, "field 'lastPlayProgress'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.id_play, "field 'ivPlay'", ImageView.class);
    target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
    target.tvStudyPercent = Utils.findRequiredViewAsType(source, R.id.tv_study_percent, "field 'tvStudyPercent'", TextView.class);
    target.progressBarPercent = Utils.findRequiredViewAsType(source, R.id.id_percent_progressBar, "field 'progressBarPercent'", ProgressBar.class);
    target.start_point_progress = Utils.findRequiredView(source, R.id.id_start_progress, "field 'start_point_progress'");
    // The last fields mix snake_case names with differently named ids, for example tv_fen at
    // id_schedules_fen and iv_schedule_to at id_to_schedules.
    target.tv_people_level = Utils.findRequiredViewAsType(source, R.id.id_people_level, "field 'tv_people_level'", TextView.class);
    target.iv_click_card_item_note = Utils.findRequiredViewAsType(source, R.id.id_click_card_item, "field 'iv_click_card_item_note'", ImageView.class);
    target.tv_miss_schedules_num = Utils.findRequiredViewAsType(source, R.id.id_miss_schedules_num, "field 'tv_miss_schedules_num'", TextView.class);
    target.tv_fen = Utils.findRequiredViewAsType(source, R.id.id_schedules_fen, "field 'tv_fen'", TextView.class);
    target.iv_schedule_to = Utils.findRequiredViewAsType(source, R.id.id_to_schedules, "field 'iv_schedule_to'", ImageView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.id_class_people_num, "field 'tv_people_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCardingDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so the null check above rejects a second unbind.
    this.target = null;

    // Every field bound in the constructor is set back to null here, in the same order. A field
    // added there must also be cleared here, or the activity keeps a reference to that view after
    // unbinding.
    target.ivBack = null;
    target.ivLogistics = null;
    target.ivData = null;
    target.ivRule = null;
    target.tvBigtitle = null;
    target.tvSmalltitle = null;
    target.rlHeader = null;
    target.tvForSignDays = null;
    target.llMyCourse = null;
    target.scrollNumber = null;
    target.llCourseDownload = null;
    target.collapsingToolBarTestCtl = null;
    target.ivCalendar = null;
    target.rvList = null;
    target.ivCalendarShodow = null;
    target.idAppbarlayout = null;
    target.rvCoretaskslist = null;
    target.tvSign = null;
    target.tvCompleteNum = null;
    target.rvExpansionlist = null;
    target.mainLinearLayout = null;
    target.myMainScrollView = null;
    target.scrollview = null;
    target.ivBack1 = null;
    target.tvTitile = null;
    target.ivLogistics1 = null;
    target.ivData1 = null;
    target.ivRule1 = null;
    target.line = null;
    target.rlTitle = null;
    target.rl = null;
    target.tvQq = null;
    target.tvRank = null;
    target.layout_rank = null;
    target.tvDowload = null;
    target.tvScholarship = null;
    target.ivZeng = null;
    target.tvLifting = null;
    target.tvExpand = null;
    target.ivFinger = null;
    target.tvCore = null;
    target.lottieSuc = null;
    target.rlLottie = null;
    target.ivGuide = null;
    target.tvCreditnum = null;
    target.layoutLastPlay = null;
    target.ivPlayClose = null;
    target.lastPlayContent = null;
    target.lastPlayProgress = null;
    target.ivPlay = null;
    target.rlCalendar = null;
    target.tvStudyPercent = null;
    target.progressBarPercent = null;
    target.start_point_progress = null;
    target.tv_people_level = null;
    target.iv_click_card_item_note = null;
    target.tv_miss_schedules_num = null;
    target.tv_fen = null;
    target.iv_schedule_to = null;
    target.tv_people_num = null;
  }
}
