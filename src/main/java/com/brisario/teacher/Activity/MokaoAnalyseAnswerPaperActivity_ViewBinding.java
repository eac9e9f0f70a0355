/*
 * Connects MokaoAnalyseAnswerPaperActivity's annotated fields to views found in a source view;
 * Utils throws when a required view is missing or has the wrong type. Back-button clicks go
 * through a DebouncingOnClickListener to onViewClicked. unbind reverses this by nulling the
 * target's view fields and detaching the listener.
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

public class MokaoAnalyseAnswerPaperActivity_ViewBinding implements Unbinder {
  private MokaoAnalyseAnswerPaperActivity target;

  private View view;

  @UiThread
  public MokaoAnalyseAnswerPaperActivity_ViewBinding(MokaoAnalyseAnswerPaperActivity target) {
    // Binds against the window's decor view, so it must be called after setContentView has created
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MokaoAnalyseAnswerPaperActivity_ViewBinding(final MokaoAnalyseAnswerPaperActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'listView'", ListView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MokaoAnalyseAnswerPaperActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.listView = null;
    target.mRlBottom = null;

    view.setOnClickListener(null);
    view = null;
  }
}
