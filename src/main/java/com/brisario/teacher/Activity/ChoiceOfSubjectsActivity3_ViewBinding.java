/*
 * Binds ChoiceOfSubjectsActivity3's header, scroll view, three recycler lists with their
 * containers, bottom prompt and network-error stub by id. Back-icon clicks go to the activity's
 * onViewClicked through a debouncing listener. A lookup throws when its view is missing or has an
 * unexpected type, so construction needs the content view set first. unbind nulls each field,
 * detaches the back-icon listener, and rejects a second call.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.view.ViewStub;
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

import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

public class ChoiceOfSubjectsActivity3_ViewBinding implements Unbinder {
  private ChoiceOfSubjectsActivity3 target;

  private View backView;

  @UiThread
  public ChoiceOfSubjectsActivity3_ViewBinding(ChoiceOfSubjectsActivity3 target) {
    // Delegates with the decor view as the root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceOfSubjectsActivity3_ViewBinding(final ChoiceOfSubjectsActivity3 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click wiring, and the message mentions both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored separately because unbind needs the view to clear its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    // Bound without a type cast, so any view with this id fits.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'myScrollView'", MyScrollView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rvListLeixing = Utils.findRequiredViewAsType(source, R.id.rv_list_leixing, "field 'rvListLeixing'", RecyclerView.class);
    target.rvListXueduan = Utils.findRequiredViewAsType(source, R.id.rv_list_xueduan, "field 'rvListXueduan'", RecyclerView.class);
    target.rvListKemu = Utils.findRequiredViewAsType(source, R.id.rv_list_kemu, "field 'rvListKemu'", RecyclerView.class);
    target.llXueduan = Utils.findRequiredViewAsType(source, R.id.ll_xueduan, "field 'llXueduan'", LinearLayout.class);
    target.llKemu = Utils.findRequiredViewAsType(source, R.id.ll_kemu, "field 'llKemu'", LinearLayout.class);
    target.rlBottomPrompt = Utils.findRequiredViewAsType(source, R.id.rl_bottom_prompt, "field 'rlBottomPrompt'", RelativeLayout.class);
    // Refers to the uninflated stub; inflating it removes the stub from the layout, and this field
    // is not updated.
    target.mViewStubNetworkError = Utils.findRequiredViewAsType(source, R.id.viewStub_network_error, "field 'mViewStubNetworkError'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceOfSubjectsActivity3 target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.myScrollView = null;
    target.rlHead = null;
    target.rvListLeixing = null;
    target.rvListXueduan = null;
    target.rvListKemu = null;
    target.llXueduan = null;
    target.llKemu = null;
    target.rlBottomPrompt = null;
    target.mViewStubNetworkError = null;

    // The listener captures the activity, so clearing it ends that reference from the back view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
