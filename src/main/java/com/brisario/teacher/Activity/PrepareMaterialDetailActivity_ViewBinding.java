package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Binding for PrepareMaterialDetailActivity; every view set in the constructor is cleared again in
 * unbind.
 */
public class PrepareMaterialDetailActivity_ViewBinding implements Unbinder {
  private PrepareMaterialDetailActivity target;

  private View ivBackView;

  private View praiseLayout;

  private View downloadLayout;

  @g1_2
  public PrepareMaterialDetailActivity_ViewBinding(PrepareMaterialDetailActivity target) {
    // With the decor view as root, every id is looked up in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public PrepareMaterialDetailActivity_ViewBinding(final PrepareMaterialDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view serves the ivBack field and the click handler, so it is looked up once and
    // reused.
    view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = f_2.f(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.tvLeftTitle = f_2.f(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.line = f_2.e(source, R.id.line, "field 'line'");
    target.topLinearLayout = f_2.f(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.ivPraise = f_2.f(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = f_2.f(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvDownload = f_2.f(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvTitleContent = f_2.f(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvBrowseNumber = f_2.f(source, R.id.tv_browse_number, "field 'tvBrowseNumber'", TextView.class);
    target.mWebView = f_2.f(source, R.id.wv_web_view, "field 'mWebView'", WebView.class);
    // The praise and download layouts get only a click handler; they are kept in fields so unbind
    // can reach them.
    view = f_2.e(source, R.id.rl_praise, "method 'onViewClicked'");
    praiseLayout = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f_2.e(source, R.id.rl_download, "method 'onViewClicked'");
    downloadLayout = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    PrepareMaterialDetailActivity target = this.target;
    // Guards against unbinding twice, since target is cleared right after.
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

    // Detaching the listeners drops their references from these views back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    praiseLayout.setOnClickListener(null);
    praiseLayout = null;
    downloadLayout.setOnClickListener(null);
    downloadLayout = null;
  }
}
