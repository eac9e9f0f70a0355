/*
 * Connects the fourteen view fields of SelectionProvincesActivity4 to its layout and routes
 * back-button clicks to its onViewClicked, following the same pattern as the
 * SelectionProvincesActivity3 binding. Beyond that binding's fields, it also binds llCity,
 * tvNoSelected, ivLocationLabel and tvCityName. The single-argument constructor searches from the
 * window's decor view, so the layout must already be set. Each lookup is required and
 * type-checked, so a missing id or a wrong view class fails at bind time and names the field.
 * unbind nulls the target and all fourteen fields and removes the back listener; a second call
 * throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target activity until unbind, and the back view so its listener can be removed later.
 */
public class SelectionProvincesActivity4_ViewBinding implements Unbinder {
    private View backView;
    private SelectionProvincesActivity4 target;

    @UiThread
    public SelectionProvincesActivity4_ViewBinding(SelectionProvincesActivity4 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectionProvincesActivity4_ViewBinding(final SelectionProvincesActivity4 selectionProvincesActivity4, View view) {
        this.target = selectionProvincesActivity4;

        // The back view is fetched once and reused, first cast into ivBack and then given the
        // click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        selectionProvincesActivity4.ivBack = Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = findRequiredView;

        // The debouncing wrapper ignores clicks that arrive before it re-enables itself, then
        // forwards the clicked view unchanged to the activity's handler.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view2) {
                selectionProvincesActivity4.onViewClicked(view2);
            }
        });

        selectionProvincesActivity4.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitle'", TextView.class);

        // The line field is declared as a plain View, so this lookup skips the type check that the
        // other fields get.
        selectionProvincesActivity4.line = Utils.findRequiredView(view, R.id.line, "field 'line'");

        selectionProvincesActivity4.topLinearLayout = Utils.findRequiredViewAsType(view, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);

        selectionProvincesActivity4.myScrollView = Utils.findRequiredViewAsType(view, R.id.sv_scrollview, "field 'myScrollView'", MyScrollView.class);

        selectionProvincesActivity4.tvHeadTitle = Utils.findRequiredViewAsType(view, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);

        // These four fields exist only in this binding, not in the SelectionProvincesActivity3
        // one.
        selectionProvincesActivity4.llCity = Utils.findRequiredViewAsType(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);

        selectionProvincesActivity4.tvNoSelected = Utils.findRequiredViewAsType(view, R.id.tv_no_selected, "field 'tvNoSelected'", TextView.class);

        selectionProvincesActivity4.ivLocationLabel = Utils.findRequiredViewAsType(view, R.id.iv_location_label, "field 'ivLocationLabel'", ImageView.class);

        selectionProvincesActivity4.tvCityName = Utils.findRequiredViewAsType(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);

        selectionProvincesActivity4.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);

        selectionProvincesActivity4.mRvHotCity = Utils.findRequiredViewAsType(view, R.id.rv_hot_city, "field 'mRvHotCity'", RecyclerView.class);

        selectionProvincesActivity4.tvTitleDes = Utils.findRequiredViewAsType(view, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);

        selectionProvincesActivity4.rlBottomPrompt = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottomPrompt'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local and nulling this.target first ensures that a second
        // unbind call takes the throwing branch.
        SelectionProvincesActivity4 target = this.target;
        if (target != null) {
            this.target = null;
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

            // Detaching the listener removes its captured reference to the activity; backView is
            // nulled afterwards.
            backView.setOnClickListener(null);
            backView = null;
        } else {
            // Reached only when unbind has already run once on this binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
