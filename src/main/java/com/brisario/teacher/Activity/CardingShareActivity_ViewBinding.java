/*
 * Binds the share screen's views to fields of CardingShareActivity and sends taps on eleven of
 * them to its onViewClicked method. The two-argument constructor looks up each view by id under a
 * root view and checks its type. It stores each view in the activity. For each clickable view it
 * also keeps the view here and attaches a debouncing listener. unbind reverses this: it clears
 * every activity field, detaches each listener it attached and drops its own references. It may
 * run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardingShareActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private CardingShareActivity target;
    /**
     * Views that were given a click listener are kept here so unbind can remove those listeners
     * after the activity's own fields are cleared.
     */
    private View rlFinishView;
    private View ivCloseView;
    private View tvSaveView;
    private View tvShareView;
    private View rlMainView;
    private View llWeixinView;
    private View llWeixinCircleView;
    private View llQqView;
    private View llQzoneView;
    private View llSaveView;
    private View rlCloseView;

    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's content; call it after setContentView, or the required lookups find nothing and
     * throw.
     */
    @UiThread
    public CardingShareActivity_ViewBinding(CardingShareActivity cardingShareActivity) {
        this(cardingShareActivity, cardingShareActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws an
     * IllegalStateException that names the field from the description string. A layout change that
     * drops or retypes a view therefore fails here rather than later through a null field.
     */
    @UiThread
    public CardingShareActivity_ViewBinding(final CardingShareActivity cardingShareActivity, View view) {
        this.target = cardingShareActivity;
        // A view that is both a field and a click target is fetched once as a plain View and then
        // cast with a type check, so the same instance is stored in the activity and kept here.
        View view1 = Utils.findRequiredView(view, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        cardingShareActivity.rlFinish = Utils.castView(view1, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        this.rlFinishView = view1;
        // The debouncing listener ignores further clicks until the main thread has run its queued
        // reset, so a fast double tap calls onViewClicked once; the guard is shared, so a tap on
        // another bound view in that window is dropped too.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        // Display-only views are bound with a single typed lookup and get no listener, so unbind
        // has nothing of theirs to detach.
        cardingShareActivity.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        cardingShareActivity.tvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        cardingShareActivity.tvDay = Utils.findRequiredViewAsType(view, R.id.tv_day, "field 'tvDay'", TextView.class);
        cardingShareActivity.tvWeek = Utils.findRequiredViewAsType(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        // The layout's element must be a CircleImageView; a plain ImageView there fails the type
        // check.
        cardingShareActivity.ivTouxiang = Utils.findRequiredViewAsType(view, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
        cardingShareActivity.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        cardingShareActivity.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        cardingShareActivity.tvNum1 = Utils.findRequiredViewAsType(view, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        cardingShareActivity.ivQRcode = Utils.findRequiredViewAsType(view, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
        View view2 = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        cardingShareActivity.ivClose = Utils.castView(view2, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.ivCloseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        cardingShareActivity.tvSave = Utils.castView(view3, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.tvSaveView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        cardingShareActivity.tvShare = Utils.castView(view4, R.id.tv_share, "field 'tvShare'", TextView.class);
        this.tvShareView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        cardingShareActivity.llSaveShare = Utils.findRequiredViewAsType(view, R.id.ll_save_share, "field 'llSaveShare'", LinearLayout.class);
        // rlMain is checked against LinearLayout despite its prefix, so the layout's rl_main
        // element must be a LinearLayout or a subclass of it.
        View view5 = Utils.findRequiredView(view, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
        cardingShareActivity.rlMain = Utils.castView(view5, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
        this.rlMainView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        // The four share rows and the save row below all call the same onViewClicked with the
        // clicked view, so the activity has to tell them apart from that argument.
        View view6 = Utils.findRequiredView(view, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        cardingShareActivity.llWeixin = Utils.castView(view6, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        this.llWeixinView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.ll_weixin_circle, "field 'llWeixinCircle' and method 'onViewClicked'");
        cardingShareActivity.llWeixinCircle = Utils.castView(view7, R.id.ll_weixin_circle, "field 'llWeixinCircle'", LinearLayout.class);
        this.llWeixinCircleView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        cardingShareActivity.llQq = Utils.castView(view8, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        this.llQqView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.ll_qzone, "field 'llQzone' and method 'onViewClicked'");
        cardingShareActivity.llQzone = Utils.castView(view9, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
        this.llQzoneView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
        cardingShareActivity.llSave = Utils.castView(view10, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        this.llSaveView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        // llBottom, and rlBottom at the end, are display-only and get no listener.
        cardingShareActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        View view11 = Utils.findRequiredView(view, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
        cardingShareActivity.rlClose = Utils.castView(view11, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        this.rlCloseView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cardingShareActivity.onViewClicked(v);
            }
        });
        cardingShareActivity.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    /**
     * Clears in a fixed order: the target reference first, then each activity field, then each
     * listener and stored view.
     */
    @Override
    @CallSuper
    public void unbind() {
        CardingShareActivity cardingShareActivity = this.target;
        if (cardingShareActivity != null) {
            // Nulling target before anything else makes any later call take the throwing branch
            // below.
            this.target = null;
            cardingShareActivity.rlFinish = null;
            cardingShareActivity.ivBg = null;
            cardingShareActivity.tvMonth = null;
            cardingShareActivity.tvDay = null;
            cardingShareActivity.tvWeek = null;
            cardingShareActivity.ivTouxiang = null;
            cardingShareActivity.tvNickname = null;
            cardingShareActivity.tvNum = null;
            cardingShareActivity.tvNum1 = null;
            cardingShareActivity.ivQRcode = null;
            cardingShareActivity.ivClose = null;
            cardingShareActivity.tvSave = null;
            cardingShareActivity.tvShare = null;
            cardingShareActivity.llSaveShare = null;
            cardingShareActivity.rlMain = null;
            cardingShareActivity.llWeixin = null;
            cardingShareActivity.llWeixinCircle = null;
            cardingShareActivity.llQq = null;
            cardingShareActivity.llQzone = null;
            cardingShareActivity.llSave = null;
            cardingShareActivity.llBottom = null;
            cardingShareActivity.rlClose = null;
            cardingShareActivity.rlBottom = null;
            // Setting each listener to null releases the anonymous listener, so the view no longer
            // refers to the activity through it.
            this.rlFinishView.setOnClickListener(null);
            this.rlFinishView = null;
            this.ivCloseView.setOnClickListener(null);
            this.ivCloseView = null;
            this.tvSaveView.setOnClickListener(null);
            this.tvSaveView = null;
            this.tvShareView.setOnClickListener(null);
            this.tvShareView = null;
            this.rlMainView.setOnClickListener(null);
            this.rlMainView = null;
            this.llWeixinView.setOnClickListener(null);
            this.llWeixinView = null;
            this.llWeixinCircleView.setOnClickListener(null);
            this.llWeixinCircleView = null;
            this.llQqView.setOnClickListener(null);
            this.llQqView = null;
            this.llQzoneView.setOnClickListener(null);
            this.llQzoneView = null;
            this.llSaveView.setOnClickListener(null);
            this.llSaveView = null;
            this.rlCloseView.setOnClickListener(null);
            this.rlCloseView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind of the same
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
