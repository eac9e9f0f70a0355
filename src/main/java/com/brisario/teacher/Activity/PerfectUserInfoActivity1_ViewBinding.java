/*
 * Looks up eight views of PerfectUserInfoActivity1 by resource id, stores them in its public
 * fields, and clears those fields again in unbind.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class PerfectUserInfoActivity1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark the binding as cleared.
     */
    private PerfectUserInfoActivity1 target;

    @UiThread
    public PerfectUserInfoActivity1_ViewBinding(PerfectUserInfoActivity1 target) {
        // Uses the window decor view as the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public PerfectUserInfoActivity1_ViewBinding(PerfectUserInfoActivity1 target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);

        target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
        target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
        target.userID = Utils.findRequiredViewAsType(source, R.id.id_info, "field 'userID'", EditText.class);
        target.saveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_info, "field 'saveLayout'", LinearLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.id_save, "field 'tvSave'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        PerfectUserInfoActivity1 target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the activity.
        this.target = null;
        target.ivBack = null;
        target.tvTitile = null;

        target.editname = null;
        target.editTel = null;
        target.userID = null;
        target.saveLayout = null;
        target.tvSave = null;
        target.tvDes = null;
    }
}
