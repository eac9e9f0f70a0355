/*
 * Fills the activity's six view fields by looking up each id under a root view and casting it to
 * the field's type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root. unbind can run only once: it nulls the stored target first, so
 * a second call finds null and throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class MyHiddenCourseActivity_ViewBinding implements Unbinder {
    private MyHiddenCourseActivity target;

    @UiThread
    public MyHiddenCourseActivity_ViewBinding(MyHiddenCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHiddenCourseActivity_ViewBinding(MyHiddenCourseActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type fails here, with the quoted field name in the message.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitle'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_hidden_course, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRvHiddenCourse = Utils.findRequiredViewAsType(source, R.id.rv_hidden_course, "field 'mRvHiddenCourse'", RecyclerView.class);
        target.mGroupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'mGroupEmpty'", Group.class);
        target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide_my_hidden_course, "field 'rlGuide'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHiddenCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what lets the activity's callbacks detect, through their null
        // checks, that the views are gone.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSmartRefreshLayout = null;
        target.mRvHiddenCourse = null;
        target.mGroupEmpty = null;
        target.rlGuide = null;

    }
}
