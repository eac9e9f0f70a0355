/*
 * Connects InterviewLibraryAttentionActivity's bound fields to views found under the decor view or
 * a given root, and routes iv_back's debounced click to onViewClicked. unbind nulls the five
 * fields, detaches that listener, and throws if it is called a second time.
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

public class InterviewLibraryAttentionActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a null value means the bindings were already cleared.
     */
    private InterviewLibraryAttentionActivity target;

    private View ivBackView;

    @UiThread
    public InterviewLibraryAttentionActivity_ViewBinding(InterviewLibraryAttentionActivity target) {
        // Searches from the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterviewLibraryAttentionActivity_ViewBinding(final InterviewLibraryAttentionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debounced so rapid repeat taps on back are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        // Only iv_back gets a click listener; the WebView is bound as a field alone.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_interview_webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewLibraryAttentionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.mWebView = null;

        // Detaching the listener stops the back view from calling into the activity after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
