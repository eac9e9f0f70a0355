/*
 * Connects MokaoIntroductionActivity's view fields to the widgets in its layout through
 * ButterKnife, and sends clicks on three of them to the activity's onViewClicked. The constructor
 * looks up each id under a root view, casts the view to the field's type and stores it straight
 * into the activity. unbind later nulls every one of those fields and detaches the listeners. One
 * binding object serves one bind/unbind cycle, and the stored target records that unbind has not
 * yet run.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MokaoIntroductionActivity_ViewBinding implements Unbinder {
  private MokaoIntroductionActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same widget also sits in target.ivBack,
   * but unbind nulls that field before it clears the listeners.
   */
  private View ivBackView;

  private View rlMockSpecCourseView;

  private View textConfirmView;

  @UiThread
  public MokaoIntroductionActivity_ViewBinding(MokaoIntroductionActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set;
    // if an id is not yet in the hierarchy, the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoIntroductionActivity_ViewBinding(final MokaoIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if no view
    // has this id, so a layout that lacks any bound id fails here instead of with a later null
    // pointer; castView likewise throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread runs a posted re-enable step, then hands the clicked view to onViewClicked;
    // textConfirm and rlMockSpecCourse use the same handler, so it must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound by type alone get no listener, so the activity field is the only reference this
    // binding creates for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.textConfirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = Utils.castView(view, R.id.textConfirm, "field 'textConfirm'", TextView.class);
    textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMockSpecCourse = Utils.findRequiredViewAsType(source, R.id.tv_mock_spec_course, "field 'tvMockSpecCourse'", TextView.class);
    target.tvMockSpecCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_mock_spec_course_price, "field 'tvMockSpecCoursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mock_spec_course, "field 'rlMockSpecCourse' and method 'onViewClicked'");
    target.rlMockSpecCourse = Utils.castView(view, R.id.rl_mock_spec_course, "field 'rlMockSpecCourse'", RelativeLayout.class);
    rlMockSpecCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_people_num, "field 'tvSignPeopleNum'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    // The field name and the id differ here; the description quotes the field, so an error names
    // rlIntroductionMain while the lookup uses normal_view.
    target.rlIntroductionMain = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'rlIntroductionMain'", RelativeLayout.class);
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", LinearLayout.class);
    target.vLocation = Utils.findRequiredView(source, R.id.v_location, "field 'vLocation'");
    target.vLocation1 = Utils.findRequiredView(source, R.id.v_location1, "field 'vLocation1'");
    target.tvShadow = Utils.findRequiredViewAsType(source, R.id.tv_shadow, "field 'tvShadow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MokaoIntroductionActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.lv_listview = null;
    target.textConfirm = null;
    target.tvTitleContent = null;
    target.rvList = null;
    target.tvMockSpecCourse = null;
    target.tvMockSpecCoursePrice = null;
    target.rlMockSpecCourse = null;
    target.tvSignPeopleNum = null;
    target.tvPeriod = null;
    target.rlIntroductionMain = null;
    target.rlHint = null;
    target.vLocation = null;
    target.vLocation1 = null;
    target.tvShadow = null;

    // Each anonymous listener captures target, so detaching them stops these views from keeping
    // the activity reachable after its fields are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
    rlMockSpecCourseView.setOnClickListener(null);
    rlMockSpecCourseView = null;
  }
}
