/*
 * Links RedPacketActivity's annotated fields to views found by id in the decor view, or in a root
 * view that is passed in. Clicks on three views go to onViewClicked with the tapped view: the
 * close button, the claim button and the opened panel's close button. Each uses a debouncing
 * listener. unbind sets every bound field to null and removes the three listeners; a second call
 * throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedPacketActivity_ViewBinding implements Unbinder {
    private RedPacketActivity target;

    /**
     * Kept so that unbind can remove each click listener. Only the three clickable views are held
     * here.
     */
    private View viewIvClose, viewIvBtn, viewIvCloseOpen;

    @UiThread
    public RedPacketActivity_ViewBinding(RedPacketActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        // RedPacketActivity calls setContentView before it binds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
        this.target = target;

        View view;
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // Clickable views use findRequiredView and then castView, so one View both fills the field
        // and gets the listener. The other views use findRequiredViewAsType in a single step.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so that onViewClicked can switch on its id. All three
                // listeners call the same method.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
        target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
        viewIvBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlNotopen = Utils.findRequiredViewAsType(source, R.id.rl_notopen, "field 'rlNotopen'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close_open, "field 'ivCloseOpen' and method 'onViewClicked'");
        target.ivCloseOpen = Utils.castView(view, R.id.iv_close_open, "field 'ivCloseOpen'", ImageView.class);
        viewIvCloseOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBgOpen = Utils.findRequiredViewAsType(source, R.id.iv_bg_open, "field 'ivBgOpen'", ImageView.class);
        target.tvTitleOpen = Utils.findRequiredViewAsType(source, R.id.tv_title_open, "field 'tvTitleOpen'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvMoneyOpen = Utils.findRequiredViewAsType(source, R.id.tv_money_open, "field 'tvMoneyOpen'", TextView.class);
        target.tvTimeOpen = Utils.findRequiredViewAsType(source, R.id.tv_time_open, "field 'tvTimeOpen'", TextView.class);
        target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketActivity target = this.target;
        // A second unbind call throws here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.ivBtn = null;
        target.tvTime = null;
        target.rlNotopen = null;
        target.ivCloseOpen = null;
        target.ivBgOpen = null;
        target.tvTitleOpen = null;
        target.ll = null;
        target.tvMoneyOpen = null;
        target.tvTimeOpen = null;
        target.rlOpen = null;

        // Listeners are removed through the held views, because the activity's fields are already
        // null at this point.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvBtn.setOnClickListener(null);
        viewIvBtn = null;
        viewIvCloseOpen.setOnClickListener(null);
        viewIvCloseOpen = null;
    }
}
