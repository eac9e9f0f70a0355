/*
 * Binds the activity's ButterKnife fields to views looked up by id in a root view, and wires
 * iv_back to onViewClicked through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the root. unbind sets every bound field to null and detaches the click
 * listener; a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.JzAvailableGestureVideoView;
import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InterviewLibraryRehearsalGuidanceActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private InterviewLibraryRehearsalGuidanceActivity target;

    /**
     * Kept so unbind can detach the click listener after the field on the target is cleared.
     */
    private View ivBackView;

    @UiThread
    public InterviewLibraryRehearsalGuidanceActivity_ViewBinding(InterviewLibraryRehearsalGuidanceActivity target) {
        // The decor view is the root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterviewLibraryRehearsalGuidanceActivity_ViewBinding(final InterviewLibraryRehearsalGuidanceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type; the quoted text names the
        // field in the error message.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // iv_back is looked up once and serves both the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener swallows rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", NestedScrollView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rlStance = Utils.findRequiredViewAsType(source, R.id.rl_stance, "field 'rlStance'", RelativeLayout.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.tv_anserly = Utils.findRequiredViewAsType(source, R.id.id_anslery, "field 'tv_anserly'", TextView.class);
        target.tv_mo_fan = Utils.findRequiredViewAsType(source, R.id.id_mo_fan, "field 'tv_mo_fan'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.ansl_layout = Utils.findRequiredViewAsType(source, R.id.id_ansl_layout, "field 'ansl_layout'", LinearLayout.class);
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzvdStd'", JzAvailableGestureVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewLibraryRehearsalGuidanceActivity target = this.target;
        // Calling unbind twice throws instead of silently repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTop = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.svScrollview = null;
        target.ivLocation = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.llContent = null;
        target.rlStance = null;
        target.rlVideo = null;
        target.tv_anserly = null;
        target.tv_mo_fan = null;
        target.tvLeftTitle = null;
        target.ansl_layout = null;
        target.jzvdStd = null;

        // Detaching the listener drops the anonymous class's reference to the activity held by the
        // view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
