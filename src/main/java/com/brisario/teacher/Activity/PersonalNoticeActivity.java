/*
 * Shows one notice whose title, content and update time arrive as intent extras. onCreate binds
 * the views, reads the extras, styles the header in initViews and fills the notice views in
 * bindNoticeData. The Unbinder returned from binding is released in onDestroy, and the back icon,
 * wired through the binding class, finishes the activity.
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
import com.brisario.teacher.utils.TimeUtil;

public class PersonalNoticeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_notice)
    public TextView tvNotice;
    @BindView(R.id.tv_notice_content)
    public TextView tvNoticeContent;
    @BindView(R.id.tv_notice_time)
    public TextView tvNoticeTime;

    private String messageTitle;
    private String messageContent;
    /**
     * Stays 0 when the extra is absent.
     */
    private long updateTime;

    /**
     * Kept so onDestroy can clear the bound view fields.
     */
    private Unbinder unbinder;

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("通知");
    }

    private void bindNoticeData() {
        tvNotice.setText(messageTitle);
        tvNoticeContent.setText(messageContent);
        // Takes the first 16 characters of the TimeUtil string and turns dashes into dots; a value
        // shaped yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd HH:mm. A string shorter than 16 characters
        // makes substring throw.
        String time_notice = TimeUtil.getInstance().getDateToString(updateTime).substring(0, 16).replace("-", ".");
        tvNoticeTime.setText(time_notice + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional_notice);
        unbinder = ButterKnife.bind(this);
        messageContent = getIntent().getStringExtra("messageContent");
        messageTitle = getIntent().getStringExtra("messageTitle");
        updateTime = getIntent().getLongExtra("updateTime", 0);
        // Both run after binding because they write to the bound views.
        initViews();
        bindNoticeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
