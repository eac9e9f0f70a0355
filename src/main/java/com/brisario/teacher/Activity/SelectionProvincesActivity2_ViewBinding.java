/*
 * Connects SelectionProvincesActivity2's annotated fields to views in the given root, and sends
 * taps on the back arrow and the city row to the activity's onViewClicked. Every lookup is
 * required, so the layout must contain each id before the constructor runs. unbind nulls each
 * field and removes both click listeners. Because target is cleared first, any second call to
 * unbind is rejected with an exception.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SelectionProvincesActivity2_ViewBinding implements Unbinder {
    private SelectionProvincesActivity2 target;

    private View ivBackView;

    /**
     * Kept only so that unbind can detach the listener set on the ll_city row.
     */
    private View llCityView;

    @UiThread
    public SelectionProvincesActivity2_ViewBinding(SelectionProvincesActivity2 target) {
        // The decor view is the search root, which covers the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectionProvincesActivity2_ViewBinding(final SelectionProvincesActivity2 target, View source) {
        this.target = target;

        View view;
        // Lookups happen in this order, and the first missing id stops binding with an error
        // naming the field and method it was meant for.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // The anonymous listener captures target, which is why unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field names need not match ids: here tvTitle comes from tv_titile.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'myScrollView'", MyScrollView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        // ll_city, like iv_back, is looked up once and serves as both the llCity field and a click
        // source.
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        this.llCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoSelected = Utils.findRequiredViewAsType(source, R.id.tv_no_selected, "field 'tvNoSelected'", TextView.class);
        target.ivLocationLabel = Utils.findRequiredViewAsType(source, R.id.iv_location_label, "field 'ivLocationLabel'", ImageView.class);
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
        // Two lists are bound: rvList and the separate mRvHotCity list.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.mRvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'mRvHotCity'", RecyclerView.class);
        target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
        // The rl_bottom view is stored in the field rlBottomPrompt.
        target.rlBottomPrompt = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottomPrompt'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectionProvincesActivity2 target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled so the activity stops holding its views.
        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.myScrollView = null;
        target.tvHeadTitle = null;
        target.llCity = null;
        target.tvNoSelected = null;
        target.ivLocationLabel = null;
        target.tvCityName = null;
        target.rvList = null;
        target.mRvHotCity = null;
        target.tvTitleDes = null;
        target.rlBottomPrompt = null;

        // Both click listeners are detached before the view references are dropped.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.llCityView.setOnClickListener(null);
        this.llCityView = null;
    }
}
