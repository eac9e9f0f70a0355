/*
 * Looks up the share screen's views in a root view, stores them into the activity's fields, and
 * sends clicks on eight of them to the activity's single onViewClicked(View) handler. The
 * constructor does every lookup and attaches every listener at once. unbind later reverses this by
 * nulling the activity's fields and detaching each listener. Every lookup is required, so a layout
 * that lacks a listed id, or holds a view of another class under it, fails during construction.
 * The instance may be unbound only once; a second unbind throws.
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

/**
 * Binds one activity instance. The private View fields below keep the clickable views so that
 * unbind can remove their listeners after the activity's own fields have been cleared.
 */
public class ChallengeContractShareActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private ChallengeContractShareActivity target;

    private View rlFinishView;
    private View llWeixinView;
    private View llWeixinCircleView;
    private View llQqView;
    private View llQzoneView;
    private View llSaveView;
    private View rlCloseView;
    private View rlMainView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity has set
     * its content view, or every required lookup fails.
     */
    @UiThread
    public ChallengeContractShareActivity_ViewBinding(ChallengeContractShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root. findRequiredView throws IllegalStateException with the given
     * description when the id is absent, and castView or findRequiredViewAsType throw when the
     * view has a different class.
     */
    @UiThread
    public ChallengeContractShareActivity_ViewBinding(final ChallengeContractShareActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the activity field,
        // remembered in its own holder field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        rlFinishView = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // re-enable has run on the main thread, so a double tap reaches onViewClicked once. The
        // handler receives the clicked view and must tell the buttons apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are assigned directly with a type check and no listener, so unbind
        // only needs to null them.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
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
        // llBottom is bound between the share buttons but, like rlBottom below, gets no click
        // handler.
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
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContractTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_contract_total_money, "field 'tvContractTotalMoney'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.rlUpHead = Utils.findRequiredViewAsType(source, R.id.rl_up_head, "field 'rlUpHead'", RelativeLayout.class);
    }

    /**
     * Releases the activity's view references and detaches the listeners. The anonymous listeners
     * hold the final target, so clearing them stops these views from calling into the activity
     * after release.
     */
    @CallSuper
    @Override
    public void unbind() {
        ChallengeContractShareActivity target = this.target;
        // Guards against a double release; without it, a second call would hit the already-null
        // holder fields and throw NullPointerException on setOnClickListener.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any repeated call stops at the guard above.
        this.target = null;

        target.rlFinish = null;
        target.ivBg = null;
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
        target.tvPeriod = null;
        target.tvTitle = null;
        target.tvContractTotalMoney = null;
        target.tvPeopleNum = null;
        target.rlUpHead = null;

        // Listeners are removed through the saved holders because the activity's own fields were
        // nulled just above.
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
    }
}
