/*
 * Connects a MokaoReportWebViewActivity to its layout. The constructor finds each required view
 * under a root, casts it to the field's type and stores it on the activity. The back icon and the
 * left title both get debounced click listeners that call the activity's onViewClicked. unbind
 * reverses this: it nulls every field, detaches both listeners, and may run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MokaoReportWebViewActivity_ViewBinding implements Unbinder {
    private MokaoReportWebViewActivity target;
    /**
     * Kept so unbind can detach the click listeners: view932 holds iv_back and viewb08 holds
     * tv_left_title.
     */
    private View view932;
    private View viewb08;

    @UiThread
    public MokaoReportWebViewActivity_ViewBinding(MokaoReportWebViewActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MokaoReportWebViewActivity_ViewBinding(final MokaoReportWebViewActivity target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException naming the field when the id is absent,
        // so a layout missing any of these ids fails at bind time rather than later.
        target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view932 = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        View view1 = Utils.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
        target.tvLeftTitle = Utils.castView(view1, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        viewb08 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_ad, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MokaoReportWebViewActivity target = this.target;
        // A second unbind finds target already null and throws, so the listener teardown below
        // cannot run twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.top = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.tvLeftTitle = null;
        target.topLinearLayout = null;
        target.mWebView = null;
        target.progressBar = null;

        view932.setOnClickListener(null);
        view932 = null;
        viewb08.setOnClickListener(null);
        viewb08 = null;
    }
}
