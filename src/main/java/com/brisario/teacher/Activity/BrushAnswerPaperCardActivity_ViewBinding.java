/*
 * Binds BrushAnswerPaperCardActivity to its layout. The constructor looks up ivBack, tvTitle and
 * myGridView in the source view and routes clicks on iv_back and relativeLayout to onViewClicked.
 * unbind undoes both steps and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrushAnswerPaperCardActivity_ViewBinding implements Unbinder {
  private BrushAnswerPaperCardActivity target;

  private View backView;

  private View relativeLayoutView;

  @UiThread
  public BrushAnswerPaperCardActivity_ViewBinding(BrushAnswerPaperCardActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrushAnswerPaperCardActivity_ViewBinding(final BrushAnswerPaperCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing wrapper ignores a second click that arrives before the first one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", GridView.class);
    // relativeLayout is kept only in this binding, for unbind; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrushAnswerPaperCardActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.myGridView = null;

    // Clearing the listeners drops the views' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
