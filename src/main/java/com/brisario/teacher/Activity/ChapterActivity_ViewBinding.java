package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.CustomtSlidingViewpager;
import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

public class ChapterActivity_ViewBinding implements Unbinder {
    private ChapterActivity target;

    private View backView;

    @g1_2
    public ChapterActivity_ViewBinding(ChapterActivity target) {
        // With no view given, lookups search the whole window starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
        this.target = target;

        View view;
        // The back view fills the field and receives the click listener. It is kept in backView so
        // unbind can detach the listener.
        view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMainTitle = f_2.f(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.progressBar = f_2.f(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.vp_chapter = f_2.f(source, R.id.vp_chapter, "field 'vp_chapter'", CustomtSlidingViewpager.class);
        target.ivPassStar01 = f_2.f(source, R.id.iv_pass_through_star_01, "field 'ivPassStar01'", ImageView.class);
        target.ivPassStar02 = f_2.f(source, R.id.iv_pass_through_star_02, "field 'ivPassStar02'", ImageView.class);
        target.ivPassStar03 = f_2.f(source, R.id.iv_pass_through_star_03, "field 'ivPassStar03'", ImageView.class);
    }

    @Override
    @i_2
    public void unbind() {
        ChapterActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of being ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any repeat call reaches the exception above.
        this.target = null;

        target.ivBack = null;
        target.tvMainTitle = null;
        target.progressBar = null;
        target.vp_chapter = null;
        target.ivPassStar01 = null;
        target.ivPassStar02 = null;
        target.ivPassStar03 = null;

        // Detaching the listener stops the view from holding the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
    }
}
