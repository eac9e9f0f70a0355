/*
 * Connects the layout's views to ChapterActivity's fields and its back-arrow click to
 * onViewClicked, and undoes both in unbind. The constructors look up each view by ID and fail if
 * it is missing or of the wrong type. unbind nulls the fields and the click listener and may be
 * called only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.CustomtSlidingViewpager;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChapterActivity_ViewBinding implements Unbinder {
    private ChapterActivity target;

    private View backView;

    @UiThread
    public ChapterActivity_ViewBinding(ChapterActivity target) {
        // With no source view given, views are looked up from the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow's view is kept in backView so unbind can detach its listener. The
        // debouncing listener passes its clicks on to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.vp_chapter = Utils.findRequiredViewAsType(source, R.id.vp_chapter, "field 'vp_chapter'", CustomtSlidingViewpager.class);
        target.ivPassStar01 = Utils.findRequiredViewAsType(source, R.id.iv_pass_through_star_01, "field 'ivPassStar01'", ImageView.class);
        target.ivPassStar02 = Utils.findRequiredViewAsType(source, R.id.iv_pass_through_star_02, "field 'ivPassStar02'", ImageView.class);
        target.ivPassStar03 = Utils.findRequiredViewAsType(source, R.id.iv_pass_through_star_03, "field 'ivPassStar03'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvMainTitle = null;
        target.progressBar = null;
        target.vp_chapter = null;
        target.ivPassStar01 = null;
        target.ivPassStar02 = null;
        target.ivPassStar03 = null;

        // Removing the click listener stops later clicks from reaching the activity through the
        // captured target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
