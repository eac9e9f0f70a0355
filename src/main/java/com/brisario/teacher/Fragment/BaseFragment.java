/*
 * Abstract base for fragments that styles the status bar through ImmersionBar, gives each instance
 * an AntiShake helper and records the Sensors Data last screen URL at creation. Lifecycle and
 * visibility callbacks call super first, then forward to FragmentTrackHelper, so subclasses
 * overriding them must call super to keep the analytics tracking.
 */
package com.brisario.teacher.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.brisario.teacher.utils.AntiShake;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import androidx.annotation.Nullable;

import app.util.ToastUtil;

public abstract class BaseFragment extends Fragment {

    /**
     * Assigned in onCreate, so it is null for any code that reads it earlier.
     */
    public AntiShake antiShake;


    /**
     * 沉浸式实现
     *
     */
    public void initStatusBar(int color) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .init();

    }


    /**
     * 沉浸式实现
     *
     */
    public void initStatusBarDark(int color, boolean isStatusBarDarkFont) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(isStatusBarDarkFont, 0.2f)
                .init();
    }


    /**
     * Starts as an empty string until onCreate overwrites it with the SDK's value.
     */
    public String lastScreenUrl = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before onResume passes this fragment to the tracker, so it holds the
        // URL recorded earlier.
        lastScreenUrl = SensorsDataAPI.sharedInstance().getLastScreenUrl();

        antiShake = new AntiShake();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void showToast(String msg) {
        // Null or empty messages are skipped, so callers may pass unchecked text without producing
        // a blank toast.
        if (!TextUtils.isEmpty(msg))
            ToastUtil.show(msg);
    }

}
