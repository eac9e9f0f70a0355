/*
 * Connects the views of a CourseRank1Activity layout to that activity's fields and releases them
 * again, as a ButterKnife Unbinder. The one-argument constructor passes the activity's window
 * decor view as the search root. The two-argument constructor does every lookup by resource id and
 * stores each result straight into a field of the target, so those fields cannot be private.
 * unbind() must follow construction and may run only once. It drops the target reference and nulls
 * each bound field, so the activity no longer holds the view tree.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CourseRank1Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how unbind() detects that the
   * bindings were already released.
   */
  private CourseRank1Activity target;

  @UiThread
  public CourseRank1Activity_ViewBinding(CourseRank1Activity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it. The layout must already be inflated into the window, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any view as the search root. Each required lookup below throws if its id is absent
   * from source or belongs to a view of another class. A layout change that removes or retypes one
   * of these ids therefore fails here, when the screen is bound, rather than later.
   */
  @UiThread
  public CourseRank1Activity_ViewBinding(CourseRank1Activity target, View source) {
    this.target = target;

    // The quoted string names the field only for the error message raised when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.ivLeftRed = Utils.findRequiredViewAsType(source, R.id.iv_left_red, "field 'ivLeftRed'", ImageView.class);
    target.relativeLayout9 = Utils.findRequiredViewAsType(source, R.id.relativeLayout9, "field 'relativeLayout9'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", CheckBox.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.mycomnewmesg = Utils.findRequiredViewAsType(source, R.id.mycomnewmesg, "field 'mycomnewmesg'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    // line, and vLine1 further down, are bound as plain View with no cast check, so any view type
    // in the layout is accepted for these ids.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.rlTouxiang = Utils.findRequiredViewAsType(source, R.id.rl_touxiang, "field 'rlTouxiang'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.relativeLayout12 = Utils.findRequiredViewAsType(source, R.id.relativeLayout12, "field 'relativeLayout12'", RelativeLayout.class);
    target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    // Bound as a CoordinatorLayout despite the field's name; the view with this id in the layout
    // must be that class.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CoordinatorLayout.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.rlSelfRank = Utils.findRequiredViewAsType(source, R.id.rl_self_rank, "field 'rlSelfRank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRank1Activity target = this.target;
    // A second call ends here, so each binding must be paired with exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is copied into a local and cleared before the views are released, so the guard
    // above trips on every repeat call.
    this.target = null;

    // Nulling every field stops the activity from holding the views. Code in the activity that
    // reads these fields after unbind() gets null.
    target.ivBack = null;
    target.tvTitile = null;
    target.ivLeftRed = null;
    target.relativeLayout9 = null;
    target.tvTitle2 = null;
    target.relativeLayout1 = null;
    target.radio1 = null;
    target.tvLeftTitle = null;
    target.mycomnewmesg = null;
    target.rlLayout = null;
    target.line = null;
    target.topLinearLayout = null;
    target.iv2 = null;
    target.iv1 = null;
    target.iv3 = null;
    target.rlTouxiang = null;
    target.tv2 = null;
    target.tvScore2 = null;
    target.tv1 = null;
    target.tvScore1 = null;
    target.tv3 = null;
    target.tvScore3 = null;
    target.rlTop = null;
    target.collapsingToolBarTestCtl = null;
    target.tvNum = null;
    target.tvTime = null;
    target.relativeLayout12 = null;
    target.idAppbarlayout = null;
    target.ryList = null;
    target.scrollview = null;
    target.vLine1 = null;
    target.tvRank = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvScore = null;
    target.llScore = null;
    target.rlSelfRank = null;
  }
}
