/*
 * Connects ExersiseAnswerPaperCardActivity to its layout: it looks up the back icon, title, grid
 * and submit area, stores them in the activity's fields, and routes clicks on the back icon and
 * the relativeLayout area to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExersiseAnswerPaperCardActivity_ViewBinding implements Unbinder {
    private ExersiseAnswerPaperCardActivity target;

    private View ivBackView;
    private View relativeLayoutView;

    @UiThread
    public ExersiseAnswerPaperCardActivity_ViewBinding(ExersiseAnswerPaperCardActivity target) {
        // With no source given, the views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExersiseAnswerPaperCardActivity_ViewBinding(final ExersiseAnswerPaperCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so a layout without these views fails at
        // bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debouncing listeners drop repeated clicks that arrive before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
        relativeLayoutView = view;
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
        ExersiseAnswerPaperCardActivity target = this.target;
        // The target acts as a flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.myGridView = null;

        // Listeners are removed before the references are dropped, so a later click cannot reach
        // the cleared activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        relativeLayoutView.setOnClickListener(null);
        relativeLayoutView = null;
    }
}
