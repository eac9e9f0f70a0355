package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Wires the activity's fields and sends clicks on the back arrow and the left title to
 * onViewClicked. unbind undoes this and may run only once.
 */
public class MokaoReportWebViewActivity_ViewBinding implements Unbinder {
    private MokaoReportWebViewActivity target;
    /**
     * These two views are kept only so unbind can detach the click listeners set on them.
     */
    private View view932;
    private View viewb08;

    @g1_2
    public MokaoReportWebViewActivity_ViewBinding(MokaoReportWebViewActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public MokaoReportWebViewActivity_ViewBinding(final MokaoReportWebViewActivity target, View source) {
        this.target = target;
        target.top = f_2.e(source, R.id.top, "field 'top'");
        // This one view fills the ivBack field and also takes a click listener.
        View view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view932 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = f_2.f(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = f_2.e(source, R.id.line, "field 'line'");
        View view1 = f_2.e(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
        target.tvLeftTitle = f_2.c(view1, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        // tvLeftTitle shares onViewClicked with the back arrow, so the handler must tell them
        // apart by view id.
        viewb08 = view1;
        view1.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        target.topLinearLayout = f_2.f(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.mWebView = f_2.f(source, R.id.wv_ad, "field 'mWebView'", WebView.class);
        target.progressBar = f_2.f(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @i_2
    @Override
    public void unbind() {
        MokaoReportWebViewActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call fails the null check.
        this.target = null;

        target.top = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.tvLeftTitle = null;
        target.topLinearLayout = null;
        target.mWebView = null;
        target.progressBar = null;

        // The listeners are removed so the views stop holding the activity through the anonymous
        // classes.
        view932.setOnClickListener(null);
        view932 = null;
        viewb08.setOnClickListener(null);
        viewb08 = null;
    }
}
