/*
 * Displays the phone number stored under "bindingPhone" and opens ChangePhoneActivity from the
 * binding button. The number is read once in onCreate and written to the view by showPhone;
 * nothing in this class reads it again when the user comes back from ChangePhoneActivity.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.et_phone)
    public TextView etPhone;
    @BindView(R.id.bt_binding)
    public TextView btBinding;

    /**
     * Holds an empty string when nothing is stored, which leaves the view blank.
     */
    private String bindingPhone;

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("手机号");

        // Opens ChangePhoneActivity without finishing this screen, then reports the tap to the
        // analytics tracker.
        btBinding.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhoneActivity.this, ChangePhoneActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showPhone() {
        etPhone.setText(bindingPhone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);
        // Read after binding and before showPhone, which needs both the view and this value.
        bindingPhone = SharedPreferences.getInstance().getString("bindingPhone", "");
        initViews();
        showPhone();
    }

    /**
     * Wired to the back icon by PhoneActivity_ViewBinding.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
