/*
 * Connects ChallengeContractCardShareActivity's annotated fields and its onViewClicked handler to
 * the inflated layout. The constructor looks up each view by id and fails fast if a required one
 * is missing. It casts the view into the matching target field and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. Nine ids get click listeners, seven of
 * which also fill fields, and three more views are looked up for display only. unbind reverses all
 * of this and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChallengeContractCardShareActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind call is detected.
     */
    private ChallengeContractCardShareActivity target;

    /**
     * Each clickable view is kept so unbind can detach its listener, including rl_finish and
     * tv_share, which have no activity field.
     */
    private View rlMainView;
    private View llWeixinView;
    private View llWeixinCircleView;
    private View llQqView;
    private View llQzoneView;
    private View rlCloseView;
    private View tvCancelView;
    private View rlFinishView;
    private View tvShareView;

    @UiThread
    public ChallengeContractCardShareActivity_ViewBinding(ChallengeContractCardShareActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after setContentView;
        // onCreate calls ButterKnife.bind only after setting the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeContractCardShareActivity_ViewBinding(final ChallengeContractCardShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, if the id
        // is not in the layout.
        view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
        // castView throws if the view found is not a LinearLayout.
        target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
        rlMainView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, on top of the AntiShake check in onViewClicked.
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
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
        target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        rlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are only looked up and cast; none of them gets a click listener.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvDes1'", TextView.class);
        target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_finish and tv_share have no activity field; only the view is kept so its listener can
        // be removed later.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeContractCardShareActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no views after unbinding.
        target.rlMain = null;
        target.llWeixin = null;
        target.llWeixinCircle = null;
        target.llQq = null;
        target.llQzone = null;
        target.rlClose = null;
        target.rlBottom = null;
        target.tvDes1 = null;
        target.tvDes2 = null;
        target.tvCancel = null;

        // Removing each listener drops the anonymous listeners, which hold the target activity.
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
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        rlFinishView.setOnClickListener(null);
        rlFinishView = null;

        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
