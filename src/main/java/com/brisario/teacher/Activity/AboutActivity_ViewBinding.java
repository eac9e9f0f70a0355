/*
 * Connects AboutActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id and stores it in the matching field. For the back arrow and
 * the link text it also installs a listener that forwards to onViewClicked. unbind reverses all of
 * this and clears the target, so a second call throws. ButterKnife.bind(activity) finds this class
 * by the activity's class name plus "_ViewBinding", so the two names must stay in step.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View backView;
    private View ourNetView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException if the id is missing from the layout,
        // and uses the quoted text to name the field and method in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_our_net, "field 'tvOurNet' and method 'onViewClicked'");
        target.tvOurNet = Utils.castView(view, R.id.tv_our_net, "field 'tvOurNet'", TextView.class);
        ourNetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvVersion = null;
        target.tvOurNet = null;

        backView.setOnClickListener(null);
        backView = null;
        ourNetView.setOnClickListener(null);
        ourNetView = null;
    }
}
