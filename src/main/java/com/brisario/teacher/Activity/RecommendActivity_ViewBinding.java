/*
 * Connects RecommendActivity's view fields to views found by id under a root view, and routes
 * clicks on eight views to the activity's onViewClicked. Six of the clickable views are also
 * stored in fields, while rl_finish and rl_main get listeners only. All eight are kept here so
 * unbind can detach their listeners. Build it only after the content view is set, since every
 * lookup is required, and call unbind once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private RecommendActivity target;
    /**
     * This field and the seven below hold the views that got click listeners, one per clickable
     * id, for unbind to clear.
     */
    private View wxView;
    private View pyqView;
    private View qqView;
    private View qzoneView;
    private View saveView;
    private View archiorView;
    private View mainView;
    private View finishView;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing, and this text names the field and method
        // in that error. The view is then cast to LinearLayout.
        View view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        this.wxView = view;
        // Every listener forwards to the same onViewClicked, which switches on the view id. The
        // debouncing listener keeps rapid repeat taps from running the handler back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ll_weixin_circle, "field 'llWeixinCircle' and method 'onViewClicked'");
        target.llWeixinCircle = Utils.castView(view2, R.id.ll_weixin_circle, "field 'llWeixinCircle'", LinearLayout.class);
        this.pyqView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onViewClicked(view3);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view3, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        this.qqView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'onViewClicked'");
        target.llQzone = Utils.castView(view4, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
        this.qzoneView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onViewClicked(view5);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        target.llSave = Utils.castView(view5, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        this.saveView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onViewClicked(view6);
            }
        });
        // Views bound without a click handler are looked up and cast in one step.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
        target.rlClose = Utils.castView(view6, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        this.archiorView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                target.onViewClicked(view7);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
        // rl_finish and rl_main have no field in the activity, so they are only looked up to
        // attach a listener, and the error text mentions only the method.
        View view7 = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
        this.finishView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onViewClicked(view8);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.rl_main, "method 'onViewClicked'");
        this.mainView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view9) {
                target.onViewClicked(view9);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendActivity target = this.target;
        // A second unbind fails loudly instead of dereferencing views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only the sixteen view fields are nulled, while the activity's bitmaps and data are left
        // alone.
        target.llWeixin = null;
        target.llWeixinCircle = null;
        target.llQq = null;
        target.llQzone = null;
        target.llSave = null;
        target.llBottom = null;
        target.rlClose = null;
        target.rlBottom = null;
        target.ivBg = null;
        target.tvMonth = null;
        target.tvDay = null;
        target.tvWeek = null;
        target.ivTouxiang = null;
        target.tvNickname = null;
        target.tvNum = null;
        target.ivQRcode = null;
        // Removing each listener drops the anonymous listener's reference to the activity. This
        // includes rl_finish and rl_main, which have no activity field to null.
        this.wxView.setOnClickListener(null);
        this.wxView = null;
        this.pyqView.setOnClickListener(null);
        this.pyqView = null;
        this.qqView.setOnClickListener(null);
        this.qqView = null;
        this.qzoneView.setOnClickListener(null);
        this.qzoneView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.archiorView.setOnClickListener(null);
        this.archiorView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
        this.mainView.setOnClickListener(null);
        this.mainView = null;
    }
}
