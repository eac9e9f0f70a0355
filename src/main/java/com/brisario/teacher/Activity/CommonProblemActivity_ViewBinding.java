/*
 * Binds eight views of CommonProblemActivity by id under a root view and releases them in unbind.
 * The single-argument constructor takes the window's decor view as root, so the layout must be in
 * place before it runs; the two-argument form accepts any root that contains these ids. unbind
 * clears the target reference first and then nulls each field, and a second call throws because
 * target is already null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CommonProblemActivity_ViewBinding implements Unbinder {
    private CommonProblemActivity target;

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity commonProblemActivity) {
        this(commonProblemActivity, commonProblemActivity.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity commonProblemActivity, View view) {
        this.target = commonProblemActivity;
        commonProblemActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        commonProblemActivity.tvTitile = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        commonProblemActivity.mIvClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // line is fetched as a plain View, so no type check applies to it; every other lookup here
        // casts to the class passed in and throws if the view has another class.
        commonProblemActivity.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        commonProblemActivity.mTvContactUs = Utils.findRequiredViewAsType(view, R.id.tv_contact_us, "field 'mTvContactUs'", TextView.class);
        commonProblemActivity.top = Utils.findRequiredViewAsType(view, R.id.top, "field 'top'", RelativeLayout.class);
        commonProblemActivity.rlList = Utils.findRequiredViewAsType(view, R.id.normal_view, "field 'rlList'", RecyclerView.class);
        commonProblemActivity.mTvNewcomerGuide = Utils.findRequiredViewAsType(view, R.id.tv_newcomer_guide, "field 'mTvNewcomerGuide'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProblemActivity commonProblemActivity = this.target;
        // Makes unbind one-shot: after the first call target is null, so nothing can be cleared
        // twice.
        if (commonProblemActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        commonProblemActivity.ivBack = null;
        commonProblemActivity.tvTitile = null;
        commonProblemActivity.mIvClose = null;
        commonProblemActivity.line = null;
        commonProblemActivity.mTvContactUs = null;
        commonProblemActivity.top = null;
        commonProblemActivity.rlList = null;
        commonProblemActivity.mTvNewcomerGuide = null;
    }
}
