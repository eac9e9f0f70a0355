/*
 * Shows one person's class entry card from the PermitBean.DataBean passed as the serializable
 * extra "data". The avatar is loaded with Glide and cropped to a circle, and the course name, real
 * name, phone, student number and seat go into text views behind their labels. The close icon
 * finishes the screen.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.PermitBean;
import com.brisario.teacher.utils.GlideApp;

public class RegistrationCardActivity extends AppCompatActivity {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_tingke)
    public TextView tvTingke;
    @BindView(R.id.tv_en)
    public TextView tvEn;
    @BindView(R.id.tv_classnum)
    public TextView tvClassnum;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_seat)
    public TextView tvSeat;
    private PermitBean.DataBean data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_card);
        ButterKnife.bind(this);
        // A missing extra gives null, and showCardInfo then leaves every view as the layout
        // defines it.
        data = (PermitBean.DataBean) getIntent().getSerializableExtra("data");
        showCardInfo();
    }

    private void showCardInfo() {
        if (data == null) {
            return;
        }
        GlideApp.with(this).load(data.getAvatar()).circleCrop().into(ivTouxiang);
        tvClassnum.setText(data.getCourseName());
        tvName.setText(data.getRealName());
        // Each label is placed in front of the raw value; a seat number of 12, for example, shows
        // as 座位：12.
        tvPhone.setText("电话：" + data.getPhoneNo());
        tvNum.setText("学号：" + data.getSid());
        tvSeat.setText("座位：" + data.getSeatNum());
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
