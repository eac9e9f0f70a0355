/*
 * Binds the signature activity's layout views to its fields and routes clicks on eight of them to
 * one handler, target.onViewClicked. The constructor looks each view up by id in a source view,
 * casts it, stores it on the target, and for clickable views also keeps a private reference and
 * installs a debouncing click listener. unbind reverses all of this once: it clears the target's
 * fields, detaches the listeners and drops the references. The layout must already be inflated
 * when the constructor runs, because every lookup is required.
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

public class ChanllengeDailySignatureActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null is the signal that the bindings were
     * already cleared.
     */
    private ChanllengeDailySignatureActivity target;

    /**
     * Each of these eight fields holds a view that got a click listener, so unbind can detach that
     * listener after the target's own fields are cleared.
     */
    private View rlFinishView;
    private View rlMainView;
    private View llWeixinView;
    private View llWeixinCircleView;
    private View llQqView;
    private View llQzoneView;
    private View llSaveView;
    private View rlCloseView;

    @UiThread
    public ChanllengeDailySignatureActivity_ViewBinding(ChanllengeDailySignatureActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChanllengeDailySignatureActivity_ViewBinding(final ChanllengeDailySignatureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this field and method if the id
        // is absent from the source hierarchy, so a layout change that removes a view fails here
        // rather than later.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        rlFinishView = view;
        // All eight listeners call the same onViewClicked with the clicked view, so the handler
        // must tell them apart by the view's id; the debouncing base class drops a second click
        // that arrives before it resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only found and cast in one step, so no reference to them
        // is kept here.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
        // The root layout also forwards clicks to onViewClicked, so a tap on its background that
        // no child consumes reaches the same handler as the share buttons.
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
        // llBottom is bound without a listener, unlike its children above, so taps on its empty
        // area do not reach onViewClicked.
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
        // The last required lookup; if any lookup before it threw, the fields set so far stay
        // assigned and no Unbinder is returned.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChanllengeDailySignatureActivity target = this.target;
        // A second call, or a call after the target reference was cleared, throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the instance reads as unbound from this point on.
        this.target = null;

        // Nulling the target's fields stops it from holding the view hierarchy after unbinding;
        // any use of these fields afterwards will hit null.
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

        // Removing each listener breaks the link from the view back to the anonymous listener and
        // through it to the target, and nulling the reference releases the view from this binding.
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
