/*
 * Binds HoneymallActivity's nine view fields by id and routes clicks on iv_back and rl to
 * onViewClicked, which matches the @OnClick on that method. Each lookup is required, so a missing
 * view or a wrong type throws with a message naming the field. backView and rlView are kept only
 * so unbind can remove their listeners. unbind nulls every field and listener and throws
 * IllegalStateException if it is called a second time.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HoneymallActivity_ViewBinding implements Unbinder {
    private HoneymallActivity target;

    private View backView;
    private View rlView;

    @UiThread
    public HoneymallActivity_ViewBinding(HoneymallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoneymallActivity_ViewBinding(final HoneymallActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the type cast are separate steps so the same View can both fill the field
        // and receive the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession and forwards the
        // clicked view to onViewClicked, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
        target.tvHoneymallRecord = Utils.findRequiredViewAsType(source, R.id.tv_honeymall_record, "field 'tvHoneymallRecord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
        // Same pattern as the back button: typed field, kept reference and debounced click routed
        // to onViewClicked.
        target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        rlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlList = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'rlList'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoneymallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.line = null;
        target.topLinearLayout = null;
        target.tvHoneyNum = null;
        target.tvHoneymallRecord = null;
        target.rl = null;
        target.rlList = null;
        target.tvEmpty = null;

        // Removing the listeners drops their captured reference to the activity, since each
        // anonymous listener holds the final target parameter.
        backView.setOnClickListener(null);
        backView = null;
        rlView.setOnClickListener(null);
        rlView = null;
    }
}
