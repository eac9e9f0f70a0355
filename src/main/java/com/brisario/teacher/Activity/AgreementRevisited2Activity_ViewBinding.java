/*
 * Binds AgreementRevisited2Activity's seven view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, so it only works after
 * setContentView. The two-argument constructor looks up each id under the given root view; a
 * missing view, or one of the wrong class, raises an error that names the quoted field.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AgreementRevisited2Activity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards.
     */
    private AgreementRevisited2Activity target;

    @UiThread
    public AgreementRevisited2Activity_ViewBinding(AgreementRevisited2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementRevisited2Activity_ViewBinding(AgreementRevisited2Activity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.ivQc = Utils.findRequiredViewAsType(source, R.id.iv_qc, "field 'ivQc'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementRevisited2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes unbind single-use, because a second call fails
        // the null check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvWechat = null;
        target.ivQc = null;
        target.tvSave = null;
    }
}
