package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import annotation.CallSuper;
import annotation.UiThread;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds the nickname screen's views and routes clicks on the back icon and the save label to
 * onViewClicked.
 */
public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity activity;

  private View ivBackView;

  private View tvLeftTitleView;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Binding uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.activity = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    ivBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = ViewFinder.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = ViewFinder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    tvLeftTitleView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = ViewFinder.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameActivity target = activity;
    // The target is cleared first, so a second unbind throws instead of passing silently.
    // onDestroy must therefore unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.tvLeftTitle = null;
    target.etNickname = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLeftTitleView.setOnClickListener(null);
    tvLeftTitleView = null;
  }
}
