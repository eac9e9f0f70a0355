/*
 * Binds SubmitMistakeNewActivity's back button, title, text box and option list into its fields,
 * and wires both the back button and the submit button to onViewClicked. The activity's setup code
 * depends on these fields, so binding has to finish before it runs. With the one-argument
 * constructor the root is the window's decor view. unbind nulls all four fields, detaches both
 * listeners, and throws on a second call.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitMistakeNewActivity_ViewBinding implements Unbinder {
    private SubmitMistakeNewActivity target;

    private View ivBackView;
    /**
     * The submit button has no field on the activity; this reference is kept only so unbind can
     * clear its listener.
     */
    private View submitView;

    @UiThread
    public SubmitMistakeNewActivity_ViewBinding(SubmitMistakeNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitMistakeNewActivity_ViewBinding(final SubmitMistakeNewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or has the wrong type, so a layout
        // mismatch shows up as soon as the activity binds.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // tv_submit must be the same id that onViewClicked switches on, or a submit tap falls
        // through the switch and does nothing.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        // The debouncing listener ignores a click that arrives before the previous one is handled,
        // which keeps a double tap from sending two reports.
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
        SubmitMistakeNewActivity target = this.target;
        // The stored target is cleared before anything else, so a repeated unbind throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etContent = null;
        target.rvList = null;

        // Detaching both listeners drops the anonymous classes that hold the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
