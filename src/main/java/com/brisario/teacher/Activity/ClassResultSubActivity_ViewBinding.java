/*
 * Connects ClassResultSubActivity's view fields to their layout views by id and sends clicks on
 * the back icon to onViewClicked. The constructor looks up each view in the given root, which
 * defaults to the window's decor view. unbind clears every field and the click listener, after
 * which this binding can't be unbound again.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassResultSubActivity_ViewBinding implements Unbinder {
  private ClassResultSubActivity target;

  private View clickView;

  @UiThread
  public ClassResultSubActivity_ViewBinding(ClassResultSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassResultSubActivity_ViewBinding(final ClassResultSubActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener later.
    clickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", ListView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.ivSubPop = Utils.findRequiredViewAsType(source, R.id.iv_sub_pop, "field 'ivSubPop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassResultSubActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.tvLeftTitle = null;
    target.lvTitle = null;
    target.rlMain = null;
    target.ivSubPop = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
