/*
 * Finds the four bound views of RealTestAnswerPaperNewActivity, stores them in its public fields,
 * and routes clicks on the back and finish views to onViewClicked. It does this as the Unbinder
 * that ButterKnife.bind returns. The one-argument constructor looks the views up under the
 * window's decor view. unbind clears the fields and listeners and may succeed only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealTestAnswerPaperNewActivity_ViewBinding implements Unbinder {
    private RealTestAnswerPaperNewActivity target;
    /**
     * Kept so that unbind can remove the click listeners it set.
     */
    private View ivBackView;
    private View finishTestView;

    @UiThread
    public RealTestAnswerPaperNewActivity_ViewBinding(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity) {
        // The decor view must already hold the layout, so this has to run after setContentView.
        this(paramAnswerPaperCardActivity, paramAnswerPaperCardActivity.getWindow().getDecorView());
    }

    @UiThread
    public RealTestAnswerPaperNewActivity_ViewBinding(
            final RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity, View paramView) {
        this.target = paramAnswerPaperCardActivity;
        // findRequiredView throws when the id is missing, and the description string is used in
        // its error message.
        View view = Utils.findRequiredView(paramView, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        paramAnswerPaperCardActivity.ivBack = Utils.castView(view, R.id.iv_back,
                "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself, then passes the view to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                paramAnswerPaperCardActivity.onViewClicked(clickedView);
            }
        });
        paramAnswerPaperCardActivity.tvTitle = Utils.findRequiredViewAsType(paramView, R.id.tv_titile,
                "field 'tvTitle'", TextView.class);
        paramAnswerPaperCardActivity.listView = Utils.findRequiredViewAsType(paramView, R.id.lv_title,
                "field 'listView'", ListView.class);
        View finishView = Utils.findRequiredView(paramView, R.id.finishTest,
                "field 'mTvFinishTest' and method 'onViewClicked'");
        paramAnswerPaperCardActivity.mTvFinishTest = Utils.castView(finishView,
                R.id.finishTest, "field 'mTvFinishTest'", TextView.class);
        this.finishTestView = finishView;
        // Both clickable views share onViewClicked, which tells them apart by view id.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                paramAnswerPaperCardActivity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity = target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException.
        if (paramAnswerPaperCardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        paramAnswerPaperCardActivity.ivBack = null;
        paramAnswerPaperCardActivity.tvTitle = null;
        paramAnswerPaperCardActivity.listView = null;
        paramAnswerPaperCardActivity.mTvFinishTest = null;
        // Removing the listeners drops their references to the activity along with the cleared
        // fields.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        finishTestView.setOnClickListener(null);
        finishTestView = null;
    }
}
