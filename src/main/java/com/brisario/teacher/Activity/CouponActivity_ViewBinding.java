/*
 * Binds CouponActivity's header views by id under a root view and routes clicks on iv_back and
 * tv_left_title to onViewClicked through debouncing listeners. The two clickable views are kept in
 * fields so that unbind can detach their listeners, which otherwise still reference the activity.
 * unbind clears target, nulls the four view fields and removes both listeners; a second call
 * throws because target is already null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;
    /**
     * Kept only so unbind can remove the listener; tv_left_title has no field in the activity, so
     * leftTitleView is its only reference here.
     */
    private View ivBackView;
    private View leftTitleView;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity couponActivity) {
        this(couponActivity, couponActivity.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity couponActivity, View view) {
        this.target = couponActivity;
        View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        couponActivity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view2;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // posted back to the main thread, so a rapid double tap calls onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                couponActivity.onViewClicked(view3);
            }
        });
        couponActivity.tvTitile = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        couponActivity.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        couponActivity.topLinearLayout = Utils.findRequiredViewAsType(view, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        // Looked up without a cast, since only its click is needed; the description names the
        // method, so a missing id reports which handler required it.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_left_title, "method 'onViewClicked'");
        leftTitleView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                couponActivity.onViewClicked(view3);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity couponActivity = this.target;
        if (couponActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        couponActivity.ivBack = null;
        couponActivity.tvTitile = null;
        couponActivity.line = null;
        couponActivity.topLinearLayout = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.leftTitleView.setOnClickListener(null);
        this.leftTitleView = null;
    }
}
