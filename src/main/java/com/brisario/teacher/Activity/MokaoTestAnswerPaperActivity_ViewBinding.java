package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Binds ivBack, tvTitle and lvList. The back arrow and the confirm button both call onViewClicked.
 */
public class MokaoTestAnswerPaperActivity_ViewBinding implements Unbinder {
    private MokaoTestAnswerPaperActivity target;
    private View view932;
    private View viewa8d;

    @g1_2
    public MokaoTestAnswerPaperActivity_ViewBinding(MokaoTestAnswerPaperActivity target) {
        // Uses the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public MokaoTestAnswerPaperActivity_ViewBinding(final MokaoTestAnswerPaperActivity target, View source) {
        this.target = target;
        View view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view932 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = f_2.f(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.lvList = f_2.f(source, R.id.lv_list, "field 'lvList'", ListView.class);
        // The confirm view has no field. It is kept only so unbind can remove its listener.
        view = f_2.e(source, R.id.rl_confirm, "method 'onViewClicked'");
        viewa8d = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @i_2
    @Override
    public void unbind() {
        MokaoTestAnswerPaperActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.lvList = null;

        // Detaching the listeners drops the views' hold on the activity through the anonymous
        // classes.
        view932.setOnClickListener(null);
        view932 = null;
        viewa8d.setOnClickListener(null);
        viewa8d = null;
    }
}
