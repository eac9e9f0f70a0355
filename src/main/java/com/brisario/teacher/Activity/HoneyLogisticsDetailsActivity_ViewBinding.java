/*
 * Connects a HoneyLogisticsDetailsActivity to the views of its layout with ButterKnife. The
 * constructor looks up each required view by id in a source view and stores it in the activity's
 * fields. Clicks on the back image are forwarded to the activity's onViewClicked. unbind reverses
 * this by clearing those fields and the back image's listener, and it may run only once per
 * binding.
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

import com.brisario.teacher.R;

public class HoneyLogisticsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private HoneyLogisticsDetailsActivity target;

    /**
     * Kept only so that unbind can detach the click listener set on it.
     */
    private View ivBackView;

    @UiThread
    public HoneyLogisticsDetailsActivity_ViewBinding(HoneyLogisticsDetailsActivity target) {
        // With no source given, the window's decor view is searched, so the activity's layout must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoneyLogisticsDetailsActivity_ViewBinding(final HoneyLogisticsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent, and its message
        // names the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener swallows rapid repeat clicks before forwarding to the activity's
        // click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvPeple = Utils.findRequiredViewAsType(source, R.id.tv_peple, "field 'tvPeple'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvProduce = Utils.findRequiredViewAsType(source, R.id.tv_produce, "field 'tvProduce'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoneyLogisticsDetailsActivity target = this.target;
        // A second call finds target already null and fails here instead of touching released
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.line = null;
        target.topLinearLayout = null;
        target.tvPeple = null;
        target.tvAddress = null;
        target.tvProduce = null;
        target.tvNum = null;
        target.rvList = null;

        // The listener is cleared so the view no longer reaches the activity through the anonymous
        // listener after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
