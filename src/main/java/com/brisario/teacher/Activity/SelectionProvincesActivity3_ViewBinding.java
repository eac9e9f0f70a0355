/*
 * Connects SelectionProvincesActivity3's ten view fields to the views of its layout, wires the
 * back button to onViewClicked, and later disconnects them. The one-argument constructor searches
 * from the activity window's decor view, so it must run after the layout has been set. Each lookup
 * is required, so a missing id or a view of the wrong type fails at bind time with the quoted
 * field name in the message. unbind clears the target and every bound field and detaches the
 * back-button listener; calling it a second time throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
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

public class SelectionProvincesActivity3_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can remove the click listener installed on it.
     */
    private View backView;
    private SelectionProvincesActivity3 target;

    @UiThread
    public SelectionProvincesActivity3_ViewBinding(SelectionProvincesActivity3 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectionProvincesActivity3_ViewBinding(final SelectionProvincesActivity3 selectionProvincesActivity3, View view) {
        this.target = selectionProvincesActivity3;

        // One lookup serves both the ivBack field and the click wiring, which is why the
        // description names both.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        selectionProvincesActivity3.ivBack = Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = findRequiredView;

        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs; the
        // activity's own AntiShake check still applies after this.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view2) {
                selectionProvincesActivity3.onViewClicked(view2);
            }
        });

        selectionProvincesActivity3.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitle'", TextView.class);

        // The line field is a plain View, so no cast to a subtype is needed.
        selectionProvincesActivity3.line = Utils.findRequiredView(view, R.id.line, "field 'line'");

        selectionProvincesActivity3.topLinearLayout = Utils.findRequiredViewAsType(view, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);

        selectionProvincesActivity3.myScrollView = Utils.findRequiredViewAsType(view, R.id.sv_scrollview, "field 'myScrollView'", MyScrollView.class);

        selectionProvincesActivity3.tvHeadTitle = Utils.findRequiredViewAsType(view, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);

        selectionProvincesActivity3.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);

        selectionProvincesActivity3.tvTitleDes = Utils.findRequiredViewAsType(view, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);

        selectionProvincesActivity3.rlBottomPrompt = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottomPrompt'", RelativeLayout.class);

        selectionProvincesActivity3.mRvHotCity = Utils.findRequiredViewAsType(view, R.id.rv_hot_city, "field 'mRvHotCity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target first makes any repeated unbind reach the exception branch.
        SelectionProvincesActivity3 target = this.target;
        if (target != null) {
            this.target = null;
            target.ivBack = null;
            target.tvTitle = null;
            target.line = null;
            target.topLinearLayout = null;
            target.myScrollView = null;
            target.tvHeadTitle = null;
            target.rvList = null;
            target.tvTitleDes = null;
            target.rlBottomPrompt = null;
            target.mRvHotCity = null;

            // Removing the listener drops its reference to the activity before backView itself is
            // cleared.
            backView.setOnClickListener(null);
            backView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
