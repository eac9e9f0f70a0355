/*
 * ButterKnife view binding for ChallengeShareActivity. The constructor looks up each view by id
 * under a root view, checks its type and stores it in the activity's public fields. For the eight
 * views handled by onViewClicked, it also installs a debouncing click listener that forwards the
 * tapped view to that method, keeping each such view in a field of its own. unbind clears the
 * activity's fields, removes those listeners and drops the target, and a second unbind throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChallengeShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ChallengeShareActivity target;

  /**
   * The clickable views are kept here rather than read back from the target, so unbind can still
   * remove their listeners after nulling the target's fields.
   */
  private View viewRlFinish;

  private View viewRlMain;

  private View viewLlWeixin;

  private View viewLlWeixinCircle;

  private View viewLlQq;

  private View viewLlQzone;

  private View viewLlSave;

  private View viewRlClose;

  @UiThread
  public ChallengeShareActivity_ViewBinding(ChallengeShareActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeShareActivity_ViewBinding(final ChallengeShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, with a message naming the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    // castView checks that the found view is really a RelativeLayout before assigning it, and
    // fails with the field name if it is not.
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    viewRlFinish = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap triggers one share or save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler only need a typed lookup, so no listener or extra view field is
    // kept for them.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
    // rl_main gets a listener like the buttons, so its taps are routed to onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    viewRlMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    viewLlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_circle, "field 'llWeixinCircle' and method 'onViewClicked'");
    target.llWeixinCircle = Utils.castView(view, R.id.ll_weixin_circle, "field 'llWeixinCircle'", LinearLayout.class);
    viewLlWeixinCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    viewLlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'onViewClicked'");
    target.llQzone = Utils.castView(view, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
    viewLlQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom is only looked up, not made clickable.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeShareActivity target = this.target;
    // Guards against unbinding twice; clearing target right after makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFinish = null;
    target.ivBg = null;
    target.ivTouxiang = null;
    target.tvNickname = null;
    target.tvNum = null;
    target.tvNum1 = null;
    target.ivQRcode = null;
    target.rlMain = null;
    target.llWeixin = null;
    target.llWeixinCircle = null;
    target.llQq = null;
    target.llQzone = null;
    target.llSave = null;
    target.llBottom = null;
    target.rlClose = null;
    target.rlBottom = null;

    // The anonymous listeners capture the activity through the final target parameter, so removing
    // them releases that reference from the views.
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
    viewRlMain.setOnClickListener(null);
    viewRlMain = null;
    viewLlWeixin.setOnClickListener(null);
    viewLlWeixin = null;
    viewLlWeixinCircle.setOnClickListener(null);
    viewLlWeixinCircle = null;
    viewLlQq.setOnClickListener(null);
    viewLlQq = null;
    viewLlQzone.setOnClickListener(null);
    viewLlQzone = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
  }
}
