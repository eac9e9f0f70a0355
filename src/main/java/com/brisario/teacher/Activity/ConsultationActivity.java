/*
 * Shows a consultation image for a category and lets the user copy a contact id and then open a
 * chat app. onCreate reads categoryId from the intent and requests the guide data; on a 200 reply
 * with data, mData is stored and bindContent loads the image and installs the back and copy
 * handlers. Until that reply arrives no click handlers exist, so the copy action cannot run while
 * mData is still null. The copy handler puts the id on the clipboard and opens a dialog whose
 * confirm button launches the app.
 */
package com.brisario.teacher.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ConsultationBean;
import com.brisario.teacher.utils.ClipboardUtils;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.ConsultationDialog;

import com.lzy.okgo.model.Response;

public class ConsultationActivity extends BaseActivity {
    /**
     * Read from the "categoryId" extra; 0 when the extra is missing, and that 0 is still sent as
     * the request parameter.
     */
    private long categoryId;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.iv_img)
    public ImageView ivImg;
    private ConsultationBean.DataBean mData;

    @BindView(R.id.rl_btn)
    public RelativeLayout rlBtn;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_consultation);
        ButterKnife.bind(this);

        categoryId = getIntent().getLongExtra("categoryId", 0L);
        requestConsultation();

    }

    private void bindContent() {

        this.ivBack.setVisibility(View.VISIBLE);
        this.ivBack.setOnClickListener(this::onBackClick);

        // Reads mData without a null check, which holds because this method is only called right
        // after mData is assigned a non-null value.
        GlideApp.with(this).load(this.mData.getImg()).into(this.ivImg);

        this.rlBtn.setOnClickListener(this::onCopyWechatClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCopyWechatClick(View view) {
        ClipboardUtils.copyText(this, this.mData.getWxId());

        ConsultationDialog consultationDialog = new ConsultationDialog(this);
        consultationDialog.setTeacherInfo(this.mData.getWxNick(), this.mData.getWxName(), this.mData.getWxId());
        consultationDialog.setOkListener(this::openWechat);

        consultationDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openWechat(View view) {
        try {
            // getLaunchIntentForPackage returns null when com.tencent.mm is not installed or has
            // no launcher entry, which takes the toast branch; the catch covers a start that finds
            // no matching activity.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                startActivity(intent);
            } else {
                showToast("检查到您手机没有安装微信，请安装后使用该功能");
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestConsultation() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("categoryId", this.categoryId);
        HttpRequests.get(ApiUrls.articleCategoryGuideUrl(), httpParams).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("微信引流--", response.body());
                ConsultationBean consultationBean = new Gson().fromJson(response.body(), ConsultationBean.class);
                // A non-200 code shows the server msg; a missing data block returns silently,
                // leaving the screen without image or click handlers.
                if (consultationBean.getCode() != 200) {
                    showToast(consultationBean.getMsg());
                    return;
                }
                ConsultationBean.DataBean data = consultationBean.getData();
                if (data == null) {
                    return;
                }
                mData = data;
                bindContent();
            }
        });
    }

}
