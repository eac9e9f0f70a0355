/*
 * Links the answer-card activity's @BindView fields and its back-arrow @OnClick handler to the
 * views of its layout, following the same scheme as the question screen's binding. The constructor
 * looks up six required views by id and throws a message naming the field if one is missing or has
 * the wrong type. The back arrow gets a debouncing listener that calls onViewClicked. unbind nulls
 * those fields and detaches the listener, and only the first call succeeds.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class InterviewLibraryStructureAnswerCardActivity_ViewBinding implements Unbinder {
    private InterviewLibraryStructureAnswerCardActivity target;

    /**
     * Held so that unbind can remove the listener from the back arrow.
     */
    private View ivBackView;

    @UiThread
    public InterviewLibraryStructureAnswerCardActivity_ViewBinding(InterviewLibraryStructureAnswerCardActivity target) {
        // Searches the window's decor view, so the lookup covers every view in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        InterviewLibraryStructureAnswerCardActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.tvLeftTitle=null;
        target.myGridView=null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

    @UiThread
    public InterviewLibraryStructureAnswerCardActivity_ViewBinding(final InterviewLibraryStructureAnswerCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Rapid repeat taps are filtered here, so the back handler runs once per burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", GridView.class);
    }
}
