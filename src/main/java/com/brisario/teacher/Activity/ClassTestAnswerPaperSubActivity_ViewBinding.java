/*
 * Binds ClassTestAnswerPaperSubActivity's views for ButterKnife. It looks up the back icon, title,
 * list and confirm views by ID, either from the activity's decor view or from a given root, and
 * assigns them to the activity's fields. It routes back-icon clicks to onViewClicked through a
 * debouncing listener. unbind clears the fields and that listener, and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassTestAnswerPaperSubActivity_ViewBinding implements Unbinder {
    private ClassTestAnswerPaperSubActivity target;

    private View ivBackView;

    @UiThread
    public ClassTestAnswerPaperSubActivity_ViewBinding(ClassTestAnswerPaperSubActivity target) {
        // With no root given, lookups start from the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassTestAnswerPaperSubActivity_ViewBinding(final ClassTestAnswerPaperSubActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent; the description names both the field and
        // the click method bound to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive too quickly after one
        // already handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassTestAnswerPaperSubActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.lvList = null;
        target.rlConfirm = null;

        // The back view is kept separately so its listener can be removed after the activity's
        // field is cleared.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
