/*
 * Attaches a MokaoTestAnswerPaperActivity to its views. The back icon, title and list are found
 * and stored on the activity. The back icon and the confirm area both get debounced listeners that
 * call onViewClicked, where the view id picks the action. The confirm area has no field of its own
 * and is held only in viewa8d, which unbind uses to detach its listener after clearing the three
 * fields.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MokaoTestAnswerPaperActivity_ViewBinding implements Unbinder {
    private MokaoTestAnswerPaperActivity target;
    private View view932;
    private View viewa8d;

    @UiThread
    public MokaoTestAnswerPaperActivity_ViewBinding(MokaoTestAnswerPaperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MokaoTestAnswerPaperActivity_ViewBinding(final MokaoTestAnswerPaperActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        // The view variable is reused here; its earlier value is already saved in view932, so the
        // back icon's listener can still be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'onViewClicked'");
        viewa8d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MokaoTestAnswerPaperActivity target = this.target;
        // A second call throws, since target and the saved views were cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.lvList = null;

        view932.setOnClickListener(null);
        view932 = null;
        viewa8d.setOnClickListener(null);
        viewa8d = null;
    }
}
