/*
 * Connects MokaoReportShareActivity's bound fields and tap handling to the views under a root
 * view, and undoes this in unbind. The constructor looks up each view by id, assigns the eight
 * display views to the activity's fields, and gives seven tappable views a listener that routes to
 * onViewClicked. It keeps those seven views so unbind can detach their listeners. unbind clears
 * everything once and rejects a second call.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MokaoReportShareActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MokaoReportShareActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View rlFinishView;
    private View rlMainView;
    private View llWeixinView;
    private View llWeixinCircleView;
    private View llQqView;
    private View llSaveView;
    private View tvCancelView;

    @UiThread
    public MokaoReportShareActivity_ViewBinding(MokaoReportShareActivity target) {
        // Binds against the window's decor view, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MokaoReportShareActivity_ViewBinding(final MokaoReportShareActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is missing from the layout or its view has
        // another type, so layout changes fail at bind time rather than on first use.
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        target.tvBeatRate = Utils.findRequiredViewAsType(source, R.id.tv_beat_rate, "field 'tvBeatRate'", TextView.class);
        target.ivZing = Utils.findRequiredViewAsType(source, R.id.iv_zing, "field 'ivZing'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
        rlFinishView = view;
        // The debouncing listener ignores further taps on any debounced view until a re-enable
        // posted to the main thread runs. onViewClicked applies its own per-id anti-shake on top
        // of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_main is wired like the others, but onViewClicked has no branch for it.
        view = Utils.findRequiredView(source, R.id.rl_main, "method 'onViewClicked'");
        rlMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
        llWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin_circle, "method 'onViewClicked'");
        llWeixinCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
        llQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Bindings can be cleared only once; a second call throws.
        MokaoReportShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivTouxiang = null;
        target.tvTitle = null;
        target.tvTitle2 = null;
        target.ivLogo = null;
        target.tvMyScore = null;
        target.tvTotalScore = null;
        target.tvBeatRate = null;
        target.ivZing = null;

        // Each listener captures target, so removing the listeners keeps the views from holding on
        // to the activity after unbinding.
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
        llSaveView.setOnClickListener(null);
        llSaveView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
