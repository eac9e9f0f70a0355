/*
 * Connects JoinWeChatActivity's @BindView fields to views in the activity's layout and routes
 * clicks on five of them to onViewClicked. The constructor looks up each required view by ID and
 * casts it. For ll_weixin, ll_save, rl_close, rl_finish and rl_main it also keeps the view in a
 * field and installs a DebouncingOnClickListener. unbind reverses this by clearing the activity's
 * fields and those listeners. A second call to unbind throws, because target is already null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class JoinWeChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are cleared.
   */
  private JoinWeChatActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View llSaveView;

  private View llWeixinView;

  private View rlCloseView;

  private View rlFinishView;

  private View rlMainView;

  @UiThread
  public JoinWeChatActivity_ViewBinding(JoinWeChatActivity target) {
    // The window's decor view is the search root, so lookups cover the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinWeChatActivity_ViewBinding(final JoinWeChatActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the ID is missing from the layout or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    // Debouncing drops a rapid second click, so a double tap does not start two shares or two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not stored for unbind.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickName'", TextView.class);
    target.tvUserWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_wechat_number, "field 'tvUserWechatNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    rlMainView = view;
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
    JoinWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the check above.
    this.target = null;

    target.llWeixin = null;
    target.llSave = null;
    target.rlClose = null;
    target.ivUserAvatar = null;
    target.tvUserNickName = null;
    target.tvUserWechatNumber = null;
    target.tvRemark = null;
    target.ivQRcode = null;
    target.rlFinish = null;
    target.rlBg = null;
    target.rlMain = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
