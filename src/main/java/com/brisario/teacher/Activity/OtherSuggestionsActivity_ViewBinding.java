/*
 * Looks up the feedback screen's views under a root view, stores them in the activity's fields,
 * and sends back and submit clicks to onViewClicked through debouncing listeners. unbind undoes
 * this once: it nulls the fields and detaches both click listeners, and a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class OtherSuggestionsActivity_ViewBinding implements Unbinder {
  private OtherSuggestionsActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public OtherSuggestionsActivity_ViewBinding(OtherSuggestionsActivity target) {
    // With no root given, every id is searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSuggestionsActivity_ViewBinding(final OtherSuggestionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, so a missing view shows up
    // here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The submit view only gets a listener and the activity has no field for it. It is kept here
    // just so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.submmit, "method 'onViewClicked'");
    submitView = view;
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
    OtherSuggestionsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvNum = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
