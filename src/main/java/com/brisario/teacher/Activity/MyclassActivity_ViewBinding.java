/*
 * Connects MyclassActivity's @BindView fields to views in its layout and wires the back button to
 * onViewClicked; unbind reverses both. Each lookup is required, so a missing view or one of the
 * wrong type fails when the binding is made instead of leaving a null field. The back view is kept
 * in a field of its own because its click listener must be detached during unbind, after the
 * activity's fields are cleared.
 */
package com.brisario.teacher.Activity;

import android.view.View;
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

import com.brisario.teacher.Myview.AutoRollRecyclerView;
import com.brisario.teacher.R;
import com.warkiz.widget.IndicatorSeekBar;

public class MyclassActivity_ViewBinding implements Unbinder {
  private MyclassActivity target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View backClickView;

  @UiThread
  public MyclassActivity_ViewBinding(MyclassActivity target) {
    // Searches the activity's whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyclassActivity_ViewBinding(final MyclassActivity target, View source) {
    this.target = target;

    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    View view;
    // The back button is looked up once and used for both the field and the listener, so the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before storing it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not call onViewClicked, and finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.rollingleftRight = Utils.findRequiredViewAsType(source, R.id.rollingleftRight, "field 'rollingleftRight'", AutoRollRecyclerView.class);
    target.rlMyRed = Utils.findRequiredViewAsType(source, R.id.rl_myRed, "field 'rlMyRed'", RelativeLayout.class);
    target.rlClassDy = Utils.findRequiredViewAsType(source, R.id.rl_classDy, "field 'rlClassDy'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvClassnum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tvClassnum'", TextView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
    target.rlClassNum = Utils.findRequiredViewAsType(source, R.id.rl_classNum, "field 'rlClassNum'", RelativeLayout.class);
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.indicatorSeekBar, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    target.rlMyProgress = Utils.findRequiredViewAsType(source, R.id.rl_myProgress, "field 'rlMyProgress'", RelativeLayout.class);
    target.llFinished = Utils.findRequiredViewAsType(source, R.id.ll_finished, "field 'llFinished'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyclassActivity target = this.target;
    // Calling unbind twice throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTouxiang = null;
    target.ivTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNickname = null;
    target.tvNum = null;
    target.rlList = null;
    target.rollingleftRight = null;
    target.rlMyRed = null;
    target.rlClassDy = null;
    target.llMain = null;
    target.tvClassnum = null;
    target.tvPro = null;
    target.rlClassNum = null;
    target.indicatorSeekBar = null;
    target.rlMyProgress = null;
    target.llFinished = null;

    // Removing the listener means the back view no longer holds the anonymous listener, which
    // captures the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
