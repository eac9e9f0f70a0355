/*
 * Connects PrepareMaterialDetailActivity's view fields, including its WebView, to views in the
 * layout. Clicks on the back button and on the praise and download rows are routed to the
 * activity's onViewClicked. The constructor assigns eleven fields and wires three debounced
 * listeners, and unbind reverses that exactly once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrepareMaterialDetailActivity_ViewBinding implements Unbinder {
  private PrepareMaterialDetailActivity target;

  private View ivBackView;

  private View praiseLayout;

  private View downloadLayout;

  /**
   * Resolves the views under the window's decor view, so the activity's layout must already be set
   * for the required lookups to succeed.
   */
  @UiThread
  public PrepareMaterialDetailActivity_ViewBinding(PrepareMaterialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareMaterialDetailActivity_ViewBinding(final PrepareMaterialDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_back serves as both a field and a click source from a single lookup. A missing id raises
    // an error that quotes this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    // line is bound as a plain View, so no type cast is checked for it, unlike the other fields.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvBrowseNumber = Utils.findRequiredViewAsType(source, R.id.tv_browse_number, "field 'tvBrowseNumber'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'mWebView'", WebView.class);
    // rl_praise and rl_download have no field and are kept only so unbind can clear their
    // listeners. Their ids reach onViewClicked through p0.
    view = Utils.findRequiredView(source, R.id.rl_praise, "method 'onViewClicked'");
    praiseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'onViewClicked'");
    downloadLayout = view;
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
    PrepareMaterialDetailActivity target = this.target;
    // Clearing target first makes a repeated call throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLeftTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.tvDownload = null;
    target.tvTitleContent = null;
    target.tvBrowseNumber = null;
    target.mWebView = null;

    // Listeners are detached before the references are dropped, so these rows no longer call into
    // the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    praiseLayout.setOnClickListener(null);
    praiseLayout = null;
    downloadLayout.setOnClickListener(null);
    downloadLayout = null;
  }
}
