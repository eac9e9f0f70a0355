/*
 * Wires HoneyMallDetailsActivity to its layout. The constructor finds each required view by id in
 * a source view and assigns it to the matching activity field. It also installs debouncing click
 * listeners on the action button and the back image, and both call onViewClicked. The views
 * carrying listeners are kept here so that unbind can detach them; unbind may run only once and
 * also nulls the activity's fields.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.youth.banner.Banner;

public class HoneyMallDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind nulls it, and that is what makes a repeated unbind fail.
     */
    private HoneyMallDetailsActivity target;

    /**
     * These two references exist only so that unbind can remove the listeners set on them.
     */
    private View tvOkView;
    private View ivBackView;

    @UiThread
    public HoneyMallDetailsActivity_ViewBinding(HoneyMallDetailsActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoneyMallDetailsActivity_ViewBinding(final HoneyMallDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // lacking any of these views fails at bind time.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvXian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tvXian'", TextView.class);
        target.tvLimitedpurchase = Utils.findRequiredViewAsType(source, R.id.tv_limitedpurchase, "field 'tvLimitedpurchase'", TextView.class);
        target.tvCurSurplus = Utils.findRequiredViewAsType(source, R.id.tv_cur_surplus, "field 'tvCurSurplus'", TextView.class);
        target.tvCurrentsurplus = Utils.findRequiredViewAsType(source, R.id.tv_currentsurplus, "field 'tvCurrentsurplus'", TextView.class);
        target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.llDetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_detail_title, "field 'llDetailTitle'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        // The debouncing listener drops rapid repeat taps before calling onViewClicked with the
        // tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back image has no activity field; only its click is bound, so this is the binding's
        // only reference to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        HoneyMallDetailsActivity target = this.target;
        // A repeated call fails here instead of clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.banner = null;
        target.tvTitle = null;
        target.tvHoneyNum = null;
        target.tvDes = null;
        target.tvXian = null;
        target.tvLimitedpurchase = null;
        target.tvCurSurplus = null;
        target.tvCurrentsurplus = null;
        target.rlNum = null;
        target.rlRoot = null;
        target.tvTime = null;
        target.rlContent = null;
        target.tvDetailTitle = null;
        target.llDetailTitle = null;
        target.webview = null;
        target.tvOk = null;

        // Detaching the listeners stops these views from calling into the activity after
        // unbinding.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
