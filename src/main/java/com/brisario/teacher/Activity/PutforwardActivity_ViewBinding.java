package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

public class PutforwardActivity_ViewBinding implements Unbinder {
    private PutforwardActivity target;
    private View ivBackView;

    @g1_2
    public PutforwardActivity_ViewBinding(PutforwardActivity putforwardActivity) {
        // With no root given, lookups start from the window's decor view.
        this(putforwardActivity, putforwardActivity.getWindow().getDecorView());
    }

    @g1_2
    public PutforwardActivity_ViewBinding(final PutforwardActivity putforwardActivity, View view) {
        this.target = putforwardActivity;
        View findRequiredView = f_2.e(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        putforwardActivity.ivBack = f_2.c(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back view is kept so unbind can remove its click listener.
        this.ivBackView = findRequiredView;
        // A back click goes to the activity's onViewClicked, which finishes it.
        findRequiredView.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                putforwardActivity.onViewClicked();
            }
        });
        putforwardActivity.tvTitile = f_2.f(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        putforwardActivity.line = f_2.e(view, R.id.line, "field 'line'");
        putforwardActivity.topLinearLayout = f_2.f(view, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        putforwardActivity.tvBind = f_2.f(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        putforwardActivity.tvOk = f_2.f(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        putforwardActivity.tvMoneyOpen = f_2.f(view, R.id.tv_money_open, "field 'tvMoneyOpen'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        PutforwardActivity putforwardActivity = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (putforwardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears every bound field and the back listener, so the activity and the back view stop
        // referring to each other.
        this.target = null;
        putforwardActivity.ivBack = null;
        putforwardActivity.tvTitile = null;
        putforwardActivity.line = null;
        putforwardActivity.topLinearLayout = null;
        putforwardActivity.tvBind = null;
        putforwardActivity.tvOk = null;
        putforwardActivity.tvMoneyOpen = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
