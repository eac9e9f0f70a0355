/*
 * Binds the answer-card screen's back icon, title text and grid list into the activity's public
 * fields and forwards back-icon clicks to its onViewClicked method. The constructor looks up each
 * required view under the given root and assigns it. Unbind later nulls those fields and detaches
 * the click listener, and can run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ExerciseRecordAnswerCardActivity_ViewBinding implements Unbinder {
    private ExerciseRecordAnswerCardActivity target;

    private View ivBackView;

    @UiThread
    public ExerciseRecordAnswerCardActivity_ViewBinding(ExerciseRecordAnswerCardActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseRecordAnswerCardActivity_ViewBinding(final ExerciseRecordAnswerCardActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseRecordAnswerCardActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of silently nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.lvList = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
