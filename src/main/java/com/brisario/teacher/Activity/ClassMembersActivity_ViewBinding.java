/*
 * Connects ClassMembersActivity's view fields and its back-button click to the views under a given
 * root, and undoes that later. The constructor looks up each required id, casts it and writes it
 * straight into the activity's fields, so those fields must be reachable from this package. unbind
 * may run only once; after it the activity's view fields are null and the back button no longer
 * calls into the activity.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassMembersActivity_ViewBinding implements Unbinder {
  private ClassMembersActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back button.
   */
  private View ivBackView;

  @UiThread
  public ClassMembersActivity_ViewBinding(ClassMembersActivity target) {
    // The search root is the window's decor view, so this overload must run after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMembersActivity_ViewBinding(final ClassMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists; the description text only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores taps that arrive before the first click's reset has run on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    target.textRank = Utils.findRequiredViewAsType(source, R.id.textRank, "field 'textRank'", TextView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.redFlowerNum = Utils.findRequiredViewAsType(source, R.id.redFlowerNum, "field 'redFlowerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMembersActivity target = this.target;
    // Reading target first and then nulling it makes a second unbind throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.line = null;
    target.tvLeftTitle = null;
    target.topLinearLayout = null;
    target.tvNum = null;
    target.ryList = null;
    target.textRank = null;
    target.ivTouxiang = null;
    target.tvNickname = null;
    target.redFlowerNum = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
