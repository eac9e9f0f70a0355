package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

public class MedalDialogActivity_ViewBinding implements Unbinder {
    private MedalDialogActivity target;

    private View rlCloseView;
    private View tvIKnowView;

    /**
     * Binds against the window's decor view, so every id below is looked up across the whole
     * activity layout.
     */
    @g1_2
    public MedalDialogActivity_ViewBinding(MedalDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public MedalDialogActivity_ViewBinding(final MedalDialogActivity target, View source) {
        this.target = target;

        View view;
        // rl_close and tv_i_know each get both a field and a click listener. Both listeners
        // forward to onViewClicked, which tells them apart by view id.
        view = f_2.e(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
        target.rlClose = f_2.c(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        // The clickable views are kept here so unbind can detach their listeners afterwards.
        rlCloseView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIcon = f_2.f(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = f_2.f(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlMedalIcon = f_2.f(source, R.id.rl_medal_icon, "field 'rlMedalIcon'", ImageView.class);
        target.ivMedalIcon = f_2.f(source, R.id.iv_medal_icon, "field 'ivMedalIcon'", ImageView.class);
        target.tvDes = f_2.f(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvMedalTaskTitle = f_2.f(source, R.id.tv_medal_task_title, "field 'tvMedalTaskTitle'", TextView.class);
        target.tvMedalTaskDes = f_2.f(source, R.id.tv_medal_task_des, "field 'tvMedalTaskDes'", TextView.class);
        target.tvMyHoneyNum = f_2.f(source, R.id.tv_my_honey_num, "field 'tvMyHoneyNum'", TextView.class);
        target.tvMyHoney = f_2.f(source, R.id.tv_my_honey, "field 'tvMyHoney'", TextView.class);
        target.tvMyHoneyNumSuccess = f_2.f(source, R.id.tv_my_honey_success, "field 'tvMyHoneyNumSuccess'", TextView.class);
        view = f_2.e(source, R.id.tv_i_know, "field 'tvIKnow' and method 'onViewClicked'");
        target.tvIKnow = f_2.c(view, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
        tvIKnowView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        // Unbinding works only once. A second call finds target already null and throws
        // IllegalStateException.
        MedalDialogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as used. The view fields are then nulled, so
            // the activity stops referencing its views.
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
            this.rlCloseView.setOnClickListener(null);
            this.rlCloseView = null;
            this.tvIKnowView.setOnClickListener(null);
            this.tvIKnowView = null;
        }
    }
}
