/*
 * Binds OffLineFuzzySearchActivity's annotated fields to views in its layout and routes clicks on
 * the delete, back and search views to its onViewClicked. ButterKnife.bind locates this class by
 * the activity's class name plus _ViewBinding and calls the single-argument constructor. unbind
 * reverses every assignment. The three clickable views are held in fields because unbind must
 * still reach them to detach their listeners after the target's own fields are nulled.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OffLineFuzzySearchActivity_ViewBinding implements Unbinder {
  private OffLineFuzzySearchActivity target;

  private View rlDelView;

  private View rlBackView;

  private View rlSearchView;

  @UiThread
  public OffLineFuzzySearchActivity_ViewBinding(OffLineFuzzySearchActivity target) {
    // Roots every lookup at the window's decor view, so the activity must have called
    // setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineFuzzySearchActivity_ViewBinding(final OffLineFuzzySearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onViewClicked'");
    target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    rlDelView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewdd) {
        target.onViewClicked(viewdd);
      }
    });
    target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlPostSection = Utils.findRequiredViewAsType(source, R.id.rl_post_section, "field 'rlPostSection'", TagFlowLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewdd) {
        target.onViewClicked(viewdd);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewdd) {
        target.onViewClicked(viewdd);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineFuzzySearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlDel = null;
    target.rlSearchResult = null;
    target.llSearch = null;
    target.rlPostSection = null;
    target.rvList = null;

    // Removing the listeners drops the anonymous click classes, and with them the views' path back
    // to the activity.
    rlDelView.setOnClickListener(null);
    rlDelView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
