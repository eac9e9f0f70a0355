/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * four of them to onViewClicked. The fragment's ButterKnife.bind call returns this object as its
 * Unbinder. unbind later clears the fields and listeners.
 */
package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseDownloadingFragment_ViewBinding implements Unbinder {
  private CourseDownloadingFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View tvAllView;

  private View tvDeleteView;

  private View llStartView;

  private View llStopView;

  @UiThread
  public CourseDownloadingFragment_ViewBinding(final CourseDownloadingFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type; the
    // description string names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn1 = Utils.findRequiredViewAsType(source, R.id.ll_btn1, "field 'llBtn1'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stop, "field 'llStop' and method 'onViewClicked'");
    target.llStop = Utils.castView(view, R.id.ll_stop, "field 'llStop'", LinearLayout.class);
    llStopView = view;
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
    CourseDownloadingFragment target = this.target;
    // A second unbind throws instead of failing silently on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.rvList = null;
    target.tvStart = null;
    target.tvStop = null;
    target.llBtn = null;
    target.tvAll = null;
    target.tvDelete = null;
    target.llBtn1 = null;
    target.llEmpty = null;
    target.llStart = null;
    target.llStop = null;

    // Removing listeners stops the views from holding the fragment through the click callbacks.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llStopView.setOnClickListener(null);
    llStopView = null;
  }
}
