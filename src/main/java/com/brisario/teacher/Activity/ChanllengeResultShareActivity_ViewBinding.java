/*
 * Finds the views of a ChanllengeResultShareActivity layout by resource id, stores them in the
 * activity's fields, and sends clicks on eleven of them to the activity's single onViewClicked
 * handler. The constructor does every lookup and listener hookup in one pass. unbind reverses that
 * work: it clears the activity's fields and detaches the listeners, and it may run only once per
 * instance. The private View fields keep the clickable views so unbind can still reach them after
 * the activity's own fields are nulled.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChanllengeResultShareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks this binding as already cleared.
     */
    private ChanllengeResultShareActivity target;

    /**
     * Holds the clickable view only so unbind can remove its listener; the ten View fields below
     * serve the same purpose for their own ids.
     */
    private View rlFinishView;

    private View rlMainView;

    private View llWeixinView;

    private View llWeixinCircleView;

    private View llQqView;

    private View llQzoneView;

    private View llSaveView;

    private View rlCloseView;

    private View tvSaveView;

    private View tvShareView;

    private View ivCloseView;

    /**
     * Uses the window's decor view as the search root, so this constructor must run after the
     * activity's content view is set, or the lookups below find nothing.
     */
    @UiThread
    public ChanllengeResultShareActivity_ViewBinding(ChanllengeResultShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChanllengeResultShareActivity_ViewBinding(final ChanllengeResultShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are separate calls so the untyped view can be kept in
        // rlFinishView; castView throws if the found view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        rlFinishView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main loop runs again, so a
        // fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so onViewClicked must tell the
                // eleven sources apart by their id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and type-checked in one call, and no extra
        // reference to them is kept here.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
        // rlMain is a clickable container, so taps on any part of it that does not consume the
        // click also reach onViewClicked with rlMain's id.
        view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
        target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
        rlMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        llWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin_circle, "field 'llWeixinCircle' and method 'onViewClicked'");
        target.llWeixinCircle = Utils.castView(view, R.id.ll_weixin_circle, "field 'llWeixinCircle'", LinearLayout.class);
        llWeixinCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        llQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'onViewClicked'");
        target.llQzone = Utils.castView(view, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
        llQzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llBottom only gets its field assigned, with no listener, so unbind needs nothing for it
        // beyond nulling the field.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
        target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        rlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlBottom, like llBottom, is looked up as a plain RelativeLayout without a click handler.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two lookups also have no listener; they are the final views assigned before the
        // constructor returns.
        target.llSaveShare = Utils.findRequiredViewAsType(source, R.id.ll_save_share, "field 'llSaveShare'", LinearLayout.class);
        target.tvSharePrompt = Utils.findRequiredViewAsType(source, R.id.tv_share_prompt, "field 'tvSharePrompt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local variable and clears the field before any other work, so a
        // second call to unbind fails at the null check instead of running twice.
        ChanllengeResultShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, code that still reads these activity fields gets null, so any use of
        // them must stop once unbind has run.
        target.rlFinish = null;
        target.ivBg = null;
        target.tvMonth = null;
        target.tvDay = null;
        target.tvWeek = null;
        target.ivTouxiang = null;
        target.tvNickname = null;
        target.tvNum = null;
        target.tvNum1 = null;
        target.ivQRcode = null;
        target.rlMain = null;
        target.llWeixin = null;
        target.llWeixinCircle = null;
        target.llQq = null;
        target.llQzone = null;
        target.llSave = null;
        target.llBottom = null;
        target.rlClose = null;
        target.rlBottom = null;
        target.tvSave = null;
        target.tvShare = null;
        target.ivClose = null;
        target.llSaveShare = null;
        target.tvSharePrompt = null;

        // Each anonymous listener holds the final target parameter, so removing the listeners
        // drops the views' path back to the activity; a view clicked after unbind then does
        // nothing.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        rlMainView.setOnClickListener(null);
        rlMainView = null;
        llWeixinView.setOnClickListener(null);
        llWeixinView = null;
        llWeixinCircleView.setOnClickListener(null);
        llWeixinCircleView = null;
        llQqView.setOnClickListener(null);
        llQqView = null;
        llQzoneView.setOnClickListener(null);
        llQzoneView = null;
        llSaveView.setOnClickListener(null);
        llSaveView = null;
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        ivCloseView.setOnClickListener(null);
        // These fields are not null-checked, because the constructor sets every one of them or
        // throws before the object is created.
        ivCloseView = null;
    }
}
