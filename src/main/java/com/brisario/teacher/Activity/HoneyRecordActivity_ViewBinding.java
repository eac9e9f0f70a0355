/*
 * Connects HoneyRecordActivity's five view fields to the views with matching ids. The one-argument
 * constructor looks them up in the activity's decor view. Each lookup is required, so a missing id
 * or a wrong view type stops binding with an exception that names the field. unbind clears the
 * fields and may run only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class HoneyRecordActivity_ViewBinding implements Unbinder {
    private HoneyRecordActivity target;

    @UiThread
    public HoneyRecordActivity_ViewBinding(HoneyRecordActivity target) {
        // Searches the whole window, so every id in the activity's layout can be reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoneyRecordActivity_ViewBinding(HoneyRecordActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.ryList = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'ryList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoneyRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.line = null;
        target.topLinearLayout = null;
        target.ryList = null;
    }
}
