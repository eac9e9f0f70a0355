package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Binds the answer card's views and routes clicks on iv_back and relativeLayout to onViewClicked.
 */
public class ExersiseAnswerPaperCardActivity_ViewBinding implements Unbinder {
    private ExersiseAnswerPaperCardActivity target;

    private View ivBackView;
    private View relativeLayoutView;

    @g1_2
    public ExersiseAnswerPaperCardActivity_ViewBinding(ExersiseAnswerPaperCardActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public ExersiseAnswerPaperCardActivity_ViewBinding(final ExersiseAnswerPaperCardActivity target, View source) {
        this.target = target;

        View view;
        view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = f_2.f(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.myGridView = f_2.f(source, R.id.myGridView, "field 'myGridView'", GridView.class);
        // relativeLayout is only clicked, never stored in a field, so only its view is kept here
        // to detach the listener later.
        view = f_2.e(source, R.id.relativeLayout, "method 'onViewClicked'");
        relativeLayoutView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void a() {
        ExersiseAnswerPaperCardActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.myGridView = null;

        // Detaching the listeners drops their references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        relativeLayoutView.setOnClickListener(null);
        relativeLayoutView = null;
    }
}
