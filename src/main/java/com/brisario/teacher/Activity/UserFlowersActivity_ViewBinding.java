/*
 * Binds the red-flower screen's eleven views by resource id into UserFlowersActivity's public
 * fields, and clears them again on unbind. The activity calls ButterKnife.bind in onCreate right
 * after setContentView, so every id must be present in that layout or binding fails there; the
 * activity's own methods then use these fields directly. Unbinding clears its own link to the
 * target first, so a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserFlowersActivity_ViewBinding implements Unbinder {
    private UserFlowersActivity target;

    @UiThread
    public UserFlowersActivity_ViewBinding(UserFlowersActivity target) {
        // Searches the window's decor view, the root that ButterKnife.bind(activity) passes in, so
        // setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFlowersActivity_ViewBinding(UserFlowersActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        // line gets a plain View lookup; onCreate only sets its background colour, which any View
        // allows.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvMyHonghua = Utils.findRequiredViewAsType(source, R.id.tv_myHonghua, "field 'tvMyHonghua'", TextView.class);
        target.llRed = Utils.findRequiredViewAsType(source, R.id.ll_red, "field 'llRed'", LinearLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        // ptrLayout must be a PtrClassicFrameLayout, since initViews sets its handler and ends
        // refreshes on it.
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFlowersActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any code that still runs after this point, such as a late request reply, sees these view
        // fields as null.
        target.ivBack = null;
        target.tvTitile = null;
        target.line = null;
        target.tvLeftTitle = null;
        target.topLinearLayout = null;
        target.ivTouxiang = null;
        target.tvNickname = null;
        target.tvMyHonghua = null;
        target.llRed = null;
        target.lvList = null;
        target.ptrLayout = null;
    }
}
