/*
 * Connects the view fields of WriteReviewsActivity to the views in its layout and clears them
 * again. The constructor looks up each view by id in a source view and stores it in the activity's
 * public field. unbind nulls those fields and the stored target, after which any further unbind
 * call fails.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.willy.ratingbar.BaseRatingBar;

public class WriteReviewsActivity_ViewBinding implements Unbinder {
    private WriteReviewsActivity target;

    @UiThread
    public WriteReviewsActivity_ViewBinding(WriteReviewsActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteReviewsActivity_ViewBinding(WriteReviewsActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not of the given class; the
        // quoted field name goes into that error message.
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
        target.tvEvaluateSign = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_sign, "field 'tvEvaluateSign'", TextView.class);
        target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
        target.flSection = Utils.findRequiredViewAsType(source, R.id.fl_section, "field 'flSection'", RecyclerView.class);
        target.etEvaluateEditor = Utils.findRequiredViewAsType(source, R.id.et_evaluate_editor, "field 'etEvaluateEditor'", EditText.class);
        target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        target.rlEvaluateContent = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_content, "field 'rlEvaluateContent'", RelativeLayout.class);
        target.ivEvaluateSu = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_su, "field 'ivEvaluateSu'", ImageView.class);
        target.rlEvaluateResult = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_result, "field 'rlEvaluateResult'", RelativeLayout.class);
        // Bound as a plain View, so no type check is done for this one.
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WriteReviewsActivity target = this.target;
        // A null target means unbind already ran, and a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so this binding no longer holds on to
        // the activity.
        this.target = null;

        target.tvTitleContent = null;
        target.ivClose = null;
        target.rlTitle = null;
        target.ratingBar = null;
        target.tvEvaluateSign = null;
        target.rlTeacher = null;
        target.flSection = null;
        target.etEvaluateEditor = null;
        target.tvEvaluateNum = null;
        target.rlEvaluateContent = null;
        target.ivEvaluateSu = null;
        target.rlEvaluateResult = null;
        target.line2 = null;
        target.btConfirm = null;
        target.llBtn = null;
    }
}
