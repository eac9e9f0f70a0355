/*
 * Hosts a single coupon-list fragment under a white title bar. onCreate sets the content view,
 * binds the views and fetches the fragment manager before styling the header and adding the
 * fragment, because those later steps read the fields set earlier. Analytics time the screen from
 * onResume to onStop under the event name CouponView, and the view binding is released in
 * onDestroy.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.Fragment.OnlineCouponFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.SensorsDataUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.line)
    public View line;

    /**
     * Created on the first showCouponFragment call and reused afterwards; a later call shows it
     * instead of adding it again.
     */
    private OnlineCouponFragment couponFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private Unbinder unbinder;

    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;

    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    private void initViews() {
        this.topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        this.line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        this.ivBack.setVisibility(View.VISIBLE);
        this.tvTitile.setVisibility(View.VISIBLE);
        this.tvTitile.setText("我的优惠券");
    }

    private void showCouponFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();

        if (this.couponFragment == null) {
            this.couponFragment = new OnlineCouponFragment();
            // The tag "onlineCouponFragment" lets the fragment be found again through the fragment
            // manager.
            fragmentTransaction.add(R.id.fl_main, this.couponFragment, "onlineCouponFragment");
        } else {
            fragmentTransaction.show(this.couponFragment);
        }

        try {
            // commit throws IllegalStateException once the activity's state has been saved; the
            // catch then falls back to commitAllowingStateLoss.
            this.fragmentTransaction.commit();
        } catch (Exception e) {
            fragmentTransaction = fragmentManager.beginTransaction();
            e.printStackTrace();
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, and
        // STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_coupon);
        unbinder = ButterKnife.bind(this);

        this.fragmentManager = getSupportFragmentManager();
        initViews();
        showCouponFragment();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("CouponView");
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Any exception from building the properties or ending the timer is printed, and the
            // screen still stops normally.
            SensorsDataUtils.trackTimerEnd("CouponView", SensorsDataUtils.getBaseViewJSONObject("我的优惠券", getClass().getName(), this.lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through the debounced listeners set in CouponActivity_ViewBinding; a click on
     * iv_back finishes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_left_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
