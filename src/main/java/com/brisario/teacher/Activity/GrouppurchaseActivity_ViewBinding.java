/*
 * Connects GrouppurchaseActivity's ten view fields to the layout and attaches debouncing click
 * listeners for the close area and the four share layouts. The close area calls the no-argument
 * onViewClicked, while the share layouts call onViewClicked(View) so the activity can pick a
 * platform by id. The five clickable views are kept so unbind can detach their listeners after
 * nulling every field. The activity's own listeners on rlMain and tvOk are set in its initViews,
 * not here.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class GrouppurchaseActivity_ViewBinding implements Unbinder {
  private GrouppurchaseActivity target;

  private View rlCloseView;

  private View llWeixinView;

  private View llWeixinCircleView;

  private View llQqView;

  private View llQzoneView;

  @UiThread
  public GrouppurchaseActivity_ViewBinding(GrouppurchaseActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrouppurchaseActivity_ViewBinding(final GrouppurchaseActivity target, View source) {
    this.target = target;

    View view;
    // rl_close is looked up once and then used both as the rlClose field and as the click source.
    // castView fails with an error naming the field if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which only finishes the activity.
        target.onViewClicked();
      }
    });
    // These three text views are fields only; no listener is attached to them here.
    target.tvSuc = Utils.findRequiredViewAsType(source, R.id.tv_suc, "field 'tvSuc'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // Each share layout is cast to LinearLayout for its field and passes the clicked view on, so
    // onViewClicked(View) can choose the platform by id.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_circle, "field 'llWeixinCircle' and method 'onViewClicked'");
    target.llWeixinCircle = Utils.castView(view, R.id.ll_weixin_circle, "field 'llWeixinCircle'", LinearLayout.class);
    llWeixinCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'onViewClicked'");
    target.llQzone = Utils.castView(view, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
    llQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBottom and rlMain are bound as fields only; the listener on rlMain is set later in the
    // activity's initViews.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouppurchaseActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all ten fields so the activity no longer holds the views after unbinding.
    target.rlClose = null;
    target.tvSuc = null;
    target.tvNum = null;
    target.tvOk = null;
    target.llWeixin = null;
    target.llWeixinCircle = null;
    target.llQq = null;
    target.llQzone = null;
    target.rlBottom = null;
    target.rlMain = null;

    // Removes the listeners from the five clickable views and drops the binding's own references
    // to them.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llWeixinCircleView.setOnClickListener(null);
    llWeixinCircleView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llQzoneView.setOnClickListener(null);
    llQzoneView = null;
  }
}
