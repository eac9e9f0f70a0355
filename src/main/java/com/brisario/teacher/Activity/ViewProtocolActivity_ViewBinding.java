/*
 * Binds ViewProtocolActivity's eight view fields to views found by id and clears them again in
 * unbind. No click listeners are attached here, because the activity wires its back arrow itself
 * in initViews. Each lookup throws if the id is missing from the layout or the view has another
 * type.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ViewProtocolActivity_ViewBinding implements Unbinder {
    private ViewProtocolActivity target;

    @UiThread
    public ViewProtocolActivity_ViewBinding(ViewProtocolActivity target) {
        // With only the activity given, the search root is its window's decor view, so the content
        // view must already be set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewProtocolActivity_ViewBinding(ViewProtocolActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewProtocolActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvName = null;
        target.tvId = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.mWebView = null;
        target.llRoot = null;
    }
}
