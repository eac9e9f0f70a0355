/*
 * Fills in a course attendance certificate from the data passed in the intent, which is the
 * certificate ID, seat number and any existing avatar. Choosing a photo deletes camera.jpg, opens
 * SelectPicDanimicActivity, and on return uploads camera.jpg if it exists and keeps the returned
 * URL. Confirm checks the avatar, name and phone, asks for confirmation and posts the fields as
 * JSON. After a successful post it fetches the certificate for courseId again. It then opens
 * RegistrationCardActivity when the certificate is finished, or reopens this screen with the new
 * data when it is not.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AvatarBean;
import com.brisario.teacher.modle.NewPermitBean;
import com.brisario.teacher.modle.PermitBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.Utils;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GlideApp;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.HashMap;

/**
 * 听课证信息
 */

public class CreatePermitActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_sid)
    public TextView tvSid;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_seatid)
    public TextView tvSeatid;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.rl_photo)
    public RelativeLayout rlPhoto;
    @BindView(R.id.bt_confirm)
    public TextView btConfirm;
    @BindView(R.id.tv_touxiang)
    public TextView tvTouxiang;
    @BindView(R.id.tv_photo)
    public TextView tvPhoto;
    /**
     * Read from the "data" extra. When it is absent, bindPermitData returns early and neither the
     * confirm nor the photo click listener is attached.
     */
    private PermitBean.DataBean permitData;
    private long courseId;
    /**
     * Stays null until an upload succeeds, and onConfirmClick refuses to continue while it is
     * null.
     */
    private String avatarUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_permit);
        ButterKnife.bind(this);
        permitData = (PermitBean.DataBean) getIntent().getSerializableExtra("data");
        courseId = getIntent().getLongExtra("courseId", 0);
        initTitleBar();
        bindPermitData();
    }

    /**
     * 上传头像
     */
    private void uploadCameraPhoto() {
        // Reads the photo the picker saved (camera.jpg under Utils.getDLSPath()). Nothing is
        // uploaded when the file is missing or empty.
        File fileUri = new File(Utils.getDLSPath(), "camera.jpg");
        if (!fileUri.exists() || fileUri.length() <= 0) {
            return;
        }
        String url = ApiUrls.uploadPictureUrl();
        PostRequest<String> request = HttpRequests.uploadFile(url, fileUri, "camera.jpg");
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                handleAvatarResponse(response.body());
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("听课证");
    }

    /**
     * 绑定听课证数据
     */
    private void bindPermitData() {
        if (permitData == null) {
            return;
        }
        // With no avatar, a text prompt is shown in place of the image view.
        if (permitData.getAvatar() == null) {
            tvTouxiang.setVisibility(View.VISIBLE);
            ivTouxiang.setVisibility(View.GONE);
        } else {
            tvTouxiang.setVisibility(View.GONE);
            ivTouxiang.setVisibility(View.VISIBLE);
        }
        GlideApp.with(this).load(permitData.getAvatar()).circleCrop().into(ivTouxiang);
        tvSid.setText(permitData.getSid());
        tvSeatid.setText(permitData.getSeatNum());

        // The listeners are attached only here, after the null check, so submitPermit can rely on
        // permitData being non-null.
        btConfirm.setOnClickListener(v -> onConfirmClick(v));
        rlPhoto.setOnClickListener(v -> selectPhoto(v));
    }

    /**
     * 处理确认点击事件
     */
    private void onConfirmClick(View view) {
        //提交数据
        if (avatarUrl == null) {
            // The checks run in order and stop at the first failure: avatar first, then a name of
            // at least 2 characters, then a phone of exactly 11 characters. For example the name
            // "A" stops at the name toast even with a valid phone. The phone is checked by length
            // only.
            showToast("请上传头像");
            return;
        }
        if (etName.getText().toString().length() < 2) {
            showToast("请填写真实姓名");
            return;
        }
        if (etPhone.getText().toString().length() != 11) {
            showToast("请填写正确的电话号码");
            return;
        }
        showConfirmDialog();
    }

    /**
     * 选择头像点击事件
     */
    private void selectPhoto(View view) {
        // Deleting the old file first means that a picker closed without saving leaves nothing, so
        // uploadCameraPhoto returns instead of re-sending a stale photo.
        new File(Utils.getDLSPath(), "camera.jpg").delete();
        Intent intent = new Intent(this, SelectPicDanimicActivity.class);
        // Request code 1001 is matched in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    /**
     * 提交听课证
     */
    private void submitPermit(MaterialDialog dialog, DialogAction action) {
        // The JSON body pairs the uploaded avatar URL and the certificate ID with the typed phone
        // number and name.
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("avatar", avatarUrl);
        jsonParams.put("userCourseCertificateId", permitData.getUserCourseCertificateId());
        jsonParams.put("phoneNo", etPhone.getText().toString());
        jsonParams.put("realName", etName.getText().toString());
        String content = new Gson().toJson(jsonParams);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.userCourseCertificateUrl(), content);
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The confirmation dialog stays open until the response reaches onSuccess.
                dialog.dismiss();
                NewPermitBean bean = new Gson().fromJson(response.body(), NewPermitBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().isSuccess()) {
                        checkCourseStatus();
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 处理上传头像结果
     */
    private void handleAvatarResponse(String response) {
        Gson gson = new Gson();
        // The body is parsed twice: first for the code and message, then as AvatarBean, whose data
        // field is the uploaded image URL.
        SimpleBean avatarBean = gson.fromJson(response, SimpleBean.class);
        if (avatarBean.getCode() == 200) {
            AvatarBean bean = gson.fromJson(response, AvatarBean.class);
            if (bean.getData() != null) {
                avatarUrl = bean.getData();
                tvTouxiang.setVisibility(View.GONE);
                ivTouxiang.setVisibility(View.VISIBLE);
                // A gray placeholder shows while the new avatar loads, and the image is drawn
                // circle-cropped.
                GlideApp.with(this)
                        .load(avatarUrl)
                        .centerCrop()
                        .placeholder(R.drawable.user_gray_skin)
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivTouxiang);
            }
        } else {
            Toast.makeText(getApplicationContext(), avatarBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示确认生成对话框
     */
    private void showConfirmDialog() {
        // The positive button submits the certificate, and the negative button only closes the
        // dialog.
        DlsDialogutil.showDialogBuilder(this, "确定生成听课证吗？听课证一旦生成就不能修改了哦~")
                .onPositive((dialog, which) -> submitPermit(dialog, which))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 检查课程状态
     */
    private void checkCourseStatus() {
        // Uses the same endpoint as the submit, as a GET with courseId, to read back the
        // certificate's current state.
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        String url = ApiUrls.userCourseCertificateUrl();
        GetRequest<String> request = HttpRequests.get(url, params);
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                PermitBean bean = new Gson().fromJson(response.body(), PermitBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        PermitBean.DataBean data = bean.getData();
                        boolean isFinished = bean.getData().isFinished();
                        // Both branches pass the fresh data and finish this screen. The unfinished
                        // branch also forwards courseId, so the reopened screen can repeat this
                        // check.
                        if (isFinished) {
                            Intent intent = new Intent(CreatePermitActivity.this, RegistrationCardActivity.class);
                            intent.putExtra("data", data);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(CreatePermitActivity.this, CreatePermitActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("courseId", courseId);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The upload is triggered when either code equals 1001, even if the picker was cancelled.
        // In that case the missing-file check in uploadCameraPhoto stops it.
        if (requestCode == 1001 || resultCode == 1001) {
            try {
                uploadCameraPhoto();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
