/*
 * Binds InvitFriendsForMoneyActivity's views and clicks. The constructor finds each view in the
 * activity's window and stores it in the matching public field; for the five clickable views it
 * also keeps its own reference and sets a listener that calls onViewClicked. unbind reverses this,
 * nulling the activity's fields and removing the five listeners, and may run only once per binder.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitFriendsForMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that to detect a second call.
     */
    private InvitFriendsForMoneyActivity target;
    /**
     * Kept, like the four view fields below, only so unbind can remove the click listener from the
     * exact view it was set on.
     */
    private View weixinView;

    @UiThread
    public InvitFriendsForMoneyActivity_ViewBinding(InvitFriendsForMoneyActivity target) {
        // Searches from the window's decor view, so the activity's content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    private View weixinCircleView;
    private View qqView;
    private View saveView;
    private View backView;

    @Override
    @CallSuper
    public void unbind() {
        InvitFriendsForMoneyActivity invitFriendsForMoneyActivity = target;
        if (invitFriendsForMoneyActivity != null) {
            // Nulled before anything else so a repeat call reaches the throw below.
            target = null;
            invitFriendsForMoneyActivity.llWeixin = null;
            invitFriendsForMoneyActivity.llWeixinCircle = null;
            invitFriendsForMoneyActivity.llQq = null;
            invitFriendsForMoneyActivity.llSave = null;
            invitFriendsForMoneyActivity.ivBg = null;
            invitFriendsForMoneyActivity.ivTouxiang = null;
            invitFriendsForMoneyActivity.tvNickname = null;
            invitFriendsForMoneyActivity.ivQRcode = null;
            invitFriendsForMoneyActivity.ivBack = null;
            invitFriendsForMoneyActivity.tvTitile = null;
            invitFriendsForMoneyActivity.tvLeftTitle = null;
            invitFriendsForMoneyActivity.dayNumTv = null;
            // Removing each listener also drops its reference to the activity, since every
            // listener captures target.
            weixinView.setOnClickListener(null);
            weixinView = null;
            weixinCircleView.setOnClickListener(null);
            weixinCircleView = null;
            qqView.setOnClickListener(null);
            qqView = null;
            saveView.setOnClickListener(null);
            saveView = null;
            backView.setOnClickListener(null);
            backView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public InvitFriendsForMoneyActivity_ViewBinding(final InvitFriendsForMoneyActivity target, View source) {
        this.target = target;
        // The view is found untyped first because it is needed both for the field and as the
        // listener's source; castView then checks the LinearLayout type. The quoted text names the
        // field and method in the error thrown when the id is missing.
        View view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        this.weixinView = view;
        // ButterKnife's debouncing listener ignores clicks on any bound view until the main thread
        // runs its re-enable post, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ll_weixin_circle, "field 'llWeixinCircle' and method 'onViewClicked'");
        target.llWeixinCircle = Utils.castView(view2, R.id.ll_weixin_circle, "field 'llWeixinCircle'", LinearLayout.class);
        this.weixinCircleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view3, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        this.qqView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = Utils.castView(view4, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        this.saveView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The image and text views need no listener, so each is found and type-checked in one
        // call.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
        // The back button both fills ivBack and routes to onViewClicked, whose iv_back case
        // finishes the activity.
        View view5 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view5, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // As with the views above, a missing id or wrong type here throws from the constructor
        // before binding completes.
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.dayNumTv = Utils.findRequiredViewAsType(source, R.id.id_day_num, "field 'dayNumTv'", TextView.class);
    }
}
