/*
 * Connects the activity's view fields to views in its layout and sends back-button clicks to
 * onViewClicked, undoing both in unbind. The constructor looks up every view by id and fails if
 * one is missing or has the wrong type. unbind clears the fields and the listener and may run only
 * once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ErroPractiseListActivity_ViewBinding implements Unbinder {
    private ErroPractiseListActivity target;

    private View ivBackView;

    @UiThread
    public ErroPractiseListActivity_ViewBinding(ErroPractiseListActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErroPractiseListActivity_ViewBinding(final ErroPractiseListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.elvErro = Utils.findRequiredViewAsType(source, R.id.elv_erro, "field 'elvErro'", ExpandableListView.class);
        target.erroBg = Utils.findRequiredViewAsType(source, R.id.erro_bg, "field 'erroBg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ErroPractiseListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.elvErro = null;
        target.erroBg = null;

        // Removing the listener drops the view's reference back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
