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
 * Binds four views and routes iv_back taps to onViewClicked. mWebView is only bound, so unbind
 * clears the field without destroying the WebView.
 */
public class InterviewLibraryAttentionActivity_ViewBinding implements Unbinder {
    private InterviewLibraryAttentionActivity target;

    private View ivBackView;

    @g1_2
    public InterviewLibraryAttentionActivity_ViewBinding(InterviewLibraryAttentionActivity target) {
        // Uses the window decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public InterviewLibraryAttentionActivity_ViewBinding(final InterviewLibraryAttentionActivity target, View source) {
        this.target = target;

        View view;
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
        target.line = f_2.e(source, R.id.line, "field 'line'");
        target.topLinearLayout = f_2.f(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.mWebView = f_2.f(source, R.id.id_interview_webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @i_2
    public void unbind() {
        InterviewLibraryAttentionActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.mWebView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
