/*
 * Shows a change-password screen with old and new password fields and a back button. Views are
 * bound in onCreate before initTitleBar sets the title. onViewClicked sends the back tap to finish
 * and the confirm tap to submitPassword.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.R;

public class ModifyPasswordActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.et_old_password)
    public EditText etOldPassword;
    @BindView(R.id.et_new_password)
    public EditText etNewPassword;
    /**
     * Released in onDestroy; unbinding twice would throw.
     */
    private Unbinder binder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must come before initTitleBar, which uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        binder = ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("修改密码");
    }

    /**
     * bt_confirm has no field here; it is bound by id for the click only.
     */
    @OnClick({R.id.iv_back, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm:
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
    }


}
