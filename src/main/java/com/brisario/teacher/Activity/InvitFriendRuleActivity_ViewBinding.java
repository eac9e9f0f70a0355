/*
 * Binds InvitFriendRuleActivity's views in the ButterKnife style: the constructor looks up the
 * three views in the activity's window and stores them in its public fields, and unbind nulls them
 * again.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class InvitFriendRuleActivity_ViewBinding implements Unbinder {
    private InvitFriendRuleActivity target;

    @UiThread
    public InvitFriendRuleActivity_ViewBinding(InvitFriendRuleActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call reach the throw below.
        InvitFriendRuleActivity invitFriendRuleActivity = target;
        if (invitFriendRuleActivity != null) {
            target = null;
            invitFriendRuleActivity.ivBack = null;
            invitFriendRuleActivity.tvTitile = null;
            invitFriendRuleActivity.mwebView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public InvitFriendRuleActivity_ViewBinding(InvitFriendRuleActivity target, View source) {
        this.target = target;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.mwebView = Utils.findRequiredViewAsType(source, R.id.id_web_view, "field 'mwebView'", WebView.class);
    }
}
