package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.f_2;

/**
 * Binds the title, back button and WebView. unbind clears all three fields.
 */
public class InvitFriendRuleActivity_ViewBinding implements Unbinder {
    private InvitFriendRuleActivity target;

    @g1_2
    public InvitFriendRuleActivity_ViewBinding(InvitFriendRuleActivity target) {
        // Binding against the decor view searches the whole window for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @i_2
    public void unbind() {
        InvitFriendRuleActivity invitFriendRuleActivity = target;
        if (invitFriendRuleActivity != null) {
            target = null;
            invitFriendRuleActivity.ivBack = null;
            invitFriendRuleActivity.tvTitile = null;
            invitFriendRuleActivity.mwebView = null;
            return;
        }
        // A second unbind throws, because target is already null after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }

    @g1_2
    public InvitFriendRuleActivity_ViewBinding(InvitFriendRuleActivity target, View source) {
        this.target = target;
        target.ivBack = f_2.f(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = f_2.f(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.mwebView = f_2.f(source, R.id.id_web_view, "field 'mwebView'", WebView.class);
    }
}
