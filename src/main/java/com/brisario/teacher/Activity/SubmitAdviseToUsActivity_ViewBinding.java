/*
 * Binds SubmitAdviseToUsActivity's back button, title and content box into its fields, and wires
 * both the back button and the submit button to the activity's onViewClicked. With the
 * one-argument constructor the root is the window's decor view, so the layout must already be set.
 * unbind clears the three fields and both listeners, and throws if called a second time.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitAdviseToUsActivity_ViewBinding implements Unbinder {
    private SubmitAdviseToUsActivity target;

    private View ivBackView;
    /**
     * The submit button has no field on the activity; this reference exists only so unbind can
     * detach its listener.
     */
    private View submitView;

    @UiThread
    public SubmitAdviseToUsActivity_ViewBinding(SubmitAdviseToUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitAdviseToUsActivity_ViewBinding(final SubmitAdviseToUsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // mismatch fails at bind time.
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
        // The submit view's id decides which branch of onViewClicked runs, because both listeners
        // call the same method.
        view = Utils.findRequiredView(source, R.id.submmit, "method 'onViewClicked'");
        submitView = view;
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
        SubmitAdviseToUsActivity target = this.target;
        // target is nulled first, so a repeated unbind throws instead of detaching listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etContent = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // stop referencing it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
