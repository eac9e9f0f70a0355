/*
 * Wires the layout of AccountBindingActivity into that activity's fields: a back arrow, a title, a
 * divider, the top bar, three SwitchButton toggles and a main linear layout. Only the back arrow
 * gets a click listener, which forwards to onViewClicked. The toggles are only looked up and
 * stored here. unbind nulls every field, detaches that one listener and clears the target, and it
 * throws if it is called again.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.Myview.SwitchButton;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AccountBindingActivity_ViewBinding implements Unbinder {
    private AccountBindingActivity target;

    private View backView;

    @UiThread
    public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
        // Searches from the decor view, so setContentView must run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops clicks that follow before its queued re-enable runs, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        // line is stored as a plain View, so no cast or type check is applied to it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The typed lookups throw an IllegalStateException when the view found under the id is of
        // another class than the one named.
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.switchButtonQQ = Utils.findRequiredViewAsType(source, R.id.switch_button_qq, "field 'switchButtonQQ'", SwitchButton.class);
        target.switchButtonWeixin = Utils.findRequiredViewAsType(source, R.id.switch_button_weixin, "field 'switchButtonWeixin'", SwitchButton.class);
        target.switchButtonWeibo = Utils.findRequiredViewAsType(source, R.id.switch_button_weibo, "field 'switchButtonWeibo'", SwitchButton.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountBindingActivity target = this.target;
        // Reading target and then clearing it makes a second unbind call throw instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.switchButtonQQ = null;
        target.switchButtonWeixin = null;
        target.switchButtonWeibo = null;
        target.llMain = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
