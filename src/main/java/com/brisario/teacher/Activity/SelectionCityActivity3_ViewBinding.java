/*
 * Wires SelectionCityActivity3 to its layout. Six views are looked up by id under a root and
 * stored in the activity's public fields, and a tap on iv_back is forwarded to onViewClicked
 * through a debouncing listener. unbind nulls those fields and detaches that one listener, and
 * throws if it is called a second time.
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

public class SelectionCityActivity3_ViewBinding implements Unbinder {
    private SelectionCityActivity3 target;

    /**
     * Held only so unbind can detach the back arrow's listener.
     */
    private View ivBackView;

    @UiThread
    public SelectionCityActivity3_ViewBinding(SelectionCityActivity3 target) {
        // The decor view is the root, so ids are searched across the activity's entire view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectionCityActivity3_ViewBinding(final SelectionCityActivity3 target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is missing from the layout; castView then requires an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'myScrollView'", MyScrollView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectionCityActivity3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.myScrollView = null;
        target.rvList = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
