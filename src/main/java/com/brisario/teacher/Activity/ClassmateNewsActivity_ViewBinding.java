/*
 * Wires the views of ClassmateNewsActivity to its fields and clears them again. The constructors
 * look up five views by resource id under a root view and assign them to the activity, and unbind
 * nulls the same fields. The one-argument constructor uses the window's decor view as that root,
 * so the activity's content view must already be set. unbind works once per binding, because it
 * clears target and a second call then throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ClassmateNewsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this
     * to reject a second call.
     */
    private ClassmateNewsActivity target;

    @UiThread
    public ClassmateNewsActivity_ViewBinding(ClassmateNewsActivity classmateNewsActivity) {
        this(classmateNewsActivity, classmateNewsActivity.getWindow().getDecorView());
    }

    @UiThread
    public ClassmateNewsActivity_ViewBinding(ClassmateNewsActivity classmateNewsActivity, View view) {
        this.target = classmateNewsActivity;
        // Each lookup throws an exception naming the quoted field if the id is absent under the
        // root or the view has another type, so a layout lacking any of these ids cannot be bound.
        classmateNewsActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        classmateNewsActivity.tvTitile = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        classmateNewsActivity.topLinearLayout = Utils.findRequiredViewAsType(view, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        classmateNewsActivity.lvList = Utils.findRequiredViewAsType(view, R.id.lv_list, "field 'lvList'", ListView.class);
        classmateNewsActivity.ptrLayout = Utils.findRequiredViewAsType(view, R.id.ptr_layout, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassmateNewsActivity classmateNewsActivity = this.target;
        if (classmateNewsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        classmateNewsActivity.ivBack = null;
        classmateNewsActivity.tvTitile = null;
        classmateNewsActivity.topLinearLayout = null;
        classmateNewsActivity.lvList = null;
        classmateNewsActivity.ptrLayout = null;
    }
}
