/*
 * Wires SelectionCityActivity2 to its layout. Each bound id is looked up under a root view and
 * stored in the activity's public fields, and taps on iv_back and rl_provinces are forwarded to
 * onViewClicked. unbind reverses this by nulling those fields and detaching both click listeners;
 * it may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

public class SelectionCityActivity2_ViewBinding implements Unbinder {
    private SelectionCityActivity2 target;

    /**
     * Kept only so unbind can remove the click listeners. rl_provinces has no field in the
     * activity and is held solely here.
     */
    private View ivBackView;
    private View provincesView;

    @UiThread
    public SelectionCityActivity2_ViewBinding(SelectionCityActivity2 target) {
        // Uses the window's decor view as the root, so lookups search the whole activity view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectionCityActivity2_ViewBinding(final SelectionCityActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, naming the field and method in the
        // message. castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been re-enabled, then forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        // Bound as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'myScrollView'", MyScrollView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
        // Looked up only as a click target; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.rl_provinces, "method 'onViewClicked'");
        provincesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectionCityActivity2 target = this.target;
        // A second unbind throws, since target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.myScrollView = null;
        target.tvHeadTitle = null;
        target.rvList = null;
        target.tvProvince = null;
        target.tvTitleDes = null;

        // Removing the listeners drops the references to the activity held by the anonymous
        // classes above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        provincesView.setOnClickListener(null);
        provincesView = null;
    }
}
