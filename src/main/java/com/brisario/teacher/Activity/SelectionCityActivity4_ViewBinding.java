/*
 * Connects SelectionCityActivity4's annotated fields to views in the given root, and routes taps
 * on the back arrow and the province row to onViewClicked. The constructor must run after the
 * layout is set, since each lookup is required and fails when its id is absent. unbind reverses
 * every assignment and listener, and may be called only once.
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

public class SelectionCityActivity4_ViewBinding implements Unbinder {
    private SelectionCityActivity4 target;

    private View ivBackView;

    private View rlProvincesView;

    /**
     * Uses the window's decor view as the root, so the whole activity hierarchy is searched.
     */
    @UiThread
    public SelectionCityActivity4_ViewBinding(SelectionCityActivity4 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectionCityActivity4_ViewBinding(final SelectionCityActivity4 target, View source) {
        this.target = target;

        View view;
        // iv_back is both a field and a click source, so this one lookup serves both purposes, and
        // the view is kept so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // Clicks pass through a debouncing listener before reaching onViewClicked, which also
        // applies its own AntiShake check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'myScrollView'", MyScrollView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
        // rl_provinces has no field; the view is held only so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_provinces, "method 'onViewClicked'");
        this.rlProvincesView = view;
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
        SelectionCityActivity4 target = this.target;
        // A second unbind throws instead of silently clearing a target that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so even if a later step in this method fails, the binding is
        // already marked as released.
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

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous click handlers.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.rlProvincesView.setOnClickListener(null);
        this.rlProvincesView = null;
    }
}
