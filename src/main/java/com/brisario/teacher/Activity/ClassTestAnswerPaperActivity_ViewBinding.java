/*
 * Looks up the activity's views by id, assigns them to its fields, and routes back-button clicks
 * through a debouncing listener to onViewClicked. Calling unbind clears those fields and the
 * listener.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassTestAnswerPaperActivity_ViewBinding implements Unbinder {
  private ClassTestAnswerPaperActivity target;

  private View sourceView;

  @UiThread
  public ClassTestAnswerPaperActivity_ViewBinding(ClassTestAnswerPaperActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTestAnswerPaperActivity_ViewBinding(final ClassTestAnswerPaperActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the click listener.
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTestAnswerPaperActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.lvList = null;
    target.rlConfirm = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
