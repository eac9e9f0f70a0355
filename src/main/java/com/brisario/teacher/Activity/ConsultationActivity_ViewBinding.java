/*
 * Binds the back icon, button layout and image of ConsultationActivity by id under a root view,
 * and unbind nulls them again. The one-argument constructor uses the window's decor view as root,
 * so the content view must be set before it runs.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ConsultationActivity_ViewBinding implements Unbinder {
    private ConsultationActivity target;

    @UiThread
    public ConsultationActivity_ViewBinding(ConsultationActivity consultationActivity) {
        this(consultationActivity, consultationActivity.getWindow().getDecorView());
    }

    @UiThread
    public ConsultationActivity_ViewBinding(ConsultationActivity consultationActivity, View view) {
        this.target = consultationActivity;
        // Throws an exception naming the quoted field if iv_back is absent under the root or is
        // not an ImageView.
        consultationActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        consultationActivity.rlBtn = Utils.findRequiredViewAsType(view, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
        consultationActivity.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultationActivity consultationActivity = this.target;
        if (consultationActivity == null) {
            // Thrown on a second unbind, because the first one sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        consultationActivity.ivBack = null;
        consultationActivity.rlBtn = null;
        consultationActivity.ivImg = null;
    }
}
