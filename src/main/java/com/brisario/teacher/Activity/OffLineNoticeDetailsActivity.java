/*
 * Shows a notice-details screen with a white title bar titled for notice details and a back button
 * that closes it. onCreate binds the views before calling setupTitleBar because that method writes
 * to the bound fields.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.R;

public class OffLineNoticeDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_notice_details);
        unbinder = ButterKnife.bind(this);
        // 设置标题栏样式
        setupTitleBar();
    }

    private void setupTitleBar() {
        // Colours are parsed from hex strings on each call; the back icon and title are set
        // visible explicitly.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("公告详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // After unbinding, the view fields are null and the back listener is detached.
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
