/*
 * Wires ClassResultActivity's four view fields to the views under a given root. It routes taps on
 * the back icon and on the left title label to the activity's onViewClicked, passing the tapped
 * view so that method can switch on its id. unbind clears the fields, removes both listeners and
 * may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassResultActivity_ViewBinding implements Unbinder {
  private ClassResultActivity target;

  private View ivBackView;

  /**
   * Kept alongside ivBackView so that unbind can remove both click listeners.
   */
  private View tvLeftTitleView;

  @UiThread
  public ClassResultActivity_ViewBinding(ClassResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassResultActivity_ViewBinding(final ClassResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, and onViewClicked switches on its id to either close
        // the screen or open the ranking screen.
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    // This is the same required lookup as for the back icon; a layout without this id makes the
    // constructor throw, naming this field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    tvLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassResultActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.tvLeftTitle = null;
    target.lvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLeftTitleView.setOnClickListener(null);
    tvLeftTitleView = null;
  }
}
