/*
 * Looks up the same eight view ids, with the same types and field names as the
 * PerfectUserInfoActivity1 binding, and stores them in the public fields of
 * PerfectUserInfoActivity; unbind sets them back to null.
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

public class PerfectUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a repeated unbind is detected.
     */
    private PerfectUserInfoActivity target;

    @UiThread
    public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target) {
        // Uses the window decor view as root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view is not of
        // the requested class.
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
        PerfectUserInfoActivity target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
