/*
 * Binds MedalDialogActivity's annotated view fields and sends clicks on rl_close and tv_i_know to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must already be set. Each lookup throws if the id is missing or the view has
 * the wrong type, and the description string appears in the error. unbind clears the fields and
 * the listeners, and a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MedalDialogActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how unbind detects a second call.
     */
    private MedalDialogActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View rlCloseView;
    private View tvIKnowView;

    @UiThread
    public MedalDialogActivity_ViewBinding(MedalDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalDialogActivity_ViewBinding(final MedalDialogActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent. The description names the field and method to make the
        // error clear.
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
        target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        rlCloseView = view;
        // The debouncing listener drops a repeated click that arrives before it re-enables itself,
        // so onViewClicked is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Throws if the view is missing or is not an instance of the given class.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlMedalIcon = Utils.findRequiredViewAsType(source, R.id.rl_medal_icon, "field 'rlMedalIcon'", ImageView.class);
        target.ivMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'ivMedalIcon'", ImageView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvMedalTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_medal_task_title, "field 'tvMedalTaskTitle'", TextView.class);
        target.tvMedalTaskDes = Utils.findRequiredViewAsType(source, R.id.tv_medal_task_des, "field 'tvMedalTaskDes'", TextView.class);
        target.tvMyHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_honey_num, "field 'tvMyHoneyNum'", TextView.class);
        target.tvMyHoney = Utils.findRequiredViewAsType(source, R.id.tv_my_honey, "field 'tvMyHoney'", TextView.class);
        target.tvMyHoneyNumSuccess = Utils.findRequiredViewAsType(source, R.id.tv_my_honey_success, "field 'tvMyHoneyNumSuccess'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_i_know, "field 'tvIKnow' and method 'onViewClicked'");
        target.tvIKnow = Utils.castView(view, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
        tvIKnowView = view;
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
        // A local copy is kept because the field is cleared before the target's views are nulled.
        MedalDialogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rlClose = null;
            target.ivIcon = null;
            target.tvName = null;
            target.rlMedalIcon = null;
            target.ivMedalIcon = null;
            target.tvDes = null;
            target.tvMedalTaskTitle = null;
            target.tvMedalTaskDes = null;
            target.tvMyHoneyNum = null;
            target.tvMyHoney = null;
            target.tvMyHoneyNumSuccess = null;
            target.tvIKnow = null;
            // Removing the listeners stops these views from calling back into the activity after
            // unbinding.
            this.rlCloseView.setOnClickListener(null);
            this.rlCloseView = null;
            this.tvIKnowView.setOnClickListener(null);
            this.tvIKnowView = null;
        }
    }
}
