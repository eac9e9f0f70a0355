/*
 * Shows a contact card (avatar, name, id and QR code) for a course retake and lets the user save
 * the QR code to the gallery. onCreate reads the course and activity ids from the intent and posts
 * them as JSON to the rebuild-confirm endpoint. A reply with code 200 and non-null data fills
 * confirmData and may broadcast the close message; refreshUi then loads both images with Glide.
 * The QR bitmap arrives later into qrBitmap, so every save path checks it for null first. Saving
 * needs storage permission; without it, a PermissionDialog leads to an AndPermission request.
 */
package com.brisario.teacher.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.RebuildConfirmBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.ImgUtils;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.PermissionDialog;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

public class AgreementRevisited2Activity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_wechat)
    public TextView tvWechat;
    @BindView(R.id.iv_qc)
    public ImageView ivQc;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    /**
     * Both ids default to 0 when the intent lacks the extra, and they are sent unchanged in the
     * request body.
     */
    private long courseId;
    private long activityId;
    /**
     * Read from the "type" extra. AgreementSelectionActivity does not set it, so screens opened
     * from there get 0 and post the close broadcast.
     */
    private int entryType;
    /**
     * Null until a successful response; refreshUi dereferences it without a check, so refreshUi
     * must only run after this is assigned.
     */
    private RebuildConfirmBean.DataBean confirmData;
    /**
     * Set only by the Glide callback. It stays null while the QR image is loading or if the load
     * fails, and the save paths then show a waiting toast instead.
     */
    private Bitmap qrBitmap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_revisited2);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        activityId = getIntent().getLongExtra("activityId", 0);
        entryType = getIntent().getIntExtra("type", 0);
        initTitleBar();
        loadRebuildConfirm();
    }

    private void loadRebuildConfirm() {
        HashMap course = new HashMap();
        course.put("courseId", courseId);
        course.put("activityId", activityId);
        // The body is a JSON object with courseId and activityId; tag(this) lets OkGo cancel the
        // request by this activity's tag.
        HttpRequests.postJson(ApiUrls.courseAgreementRebuildConfirmUrl(), new Gson().toJson(course))
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我要重修--", response.body());
                        RebuildConfirmBean rebuildConfirmBean = new Gson().fromJson(response.body(), RebuildConfirmBean.class);
                        // Only code 200 with non-null data changes the screen; any other code or
                        // empty data leaves the card blank with no message.
                        if (rebuildConfirmBean.getCode() == 200) {
                            if (rebuildConfirmBean.getData() != null) {
                                // Lets the agreement selection screen close itself
                                if (entryType == 0) {
                                    EventBus.getDefault().post(new MainMessage("重修关闭"));
                                }
                                // Must be assigned before refreshUi, which reads it immediately.
                                confirmData = rebuildConfirmBean.getData();
                                refreshUi();
                            }

                        }
                    }
                });

    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我要重修");
    }

    /**
     * Empty name or id values keep the layout's own text; for example, a blank wechatName leaves
     * tvNickname untouched. The save listener is attached only here, so the save button does
     * nothing before a successful response.
     */
    private void refreshUi() {
        String avatar = confirmData.getAvatar();
        GlideApp.with(AgreementRevisited2Activity.this)
                .load(avatar)
                .circleCrop()
                .into(ivAvatar);
        if (!TextUtils.isEmpty(confirmData.getWechatName())) {
            tvNickname.setText("班主任：" + confirmData.getWechatName());
        }
        if (!TextUtils.isEmpty(confirmData.getWechatId())) {
            tvWechat.setText("微信号：" + confirmData.getWechatId());
        }
        String qrcode = confirmData.getQrcodeUrl();
        // Loads into a custom target rather than straight into the view so that the same Bitmap
        // can also be kept in qrBitmap for saving.
        GlideApp.with(AgreementRevisited2Activity.this)
                .asBitmap()
                .load(qrcode)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivQc.setImageBitmap(resource);
                        qrBitmap = resource;
                    }
                });
        tvSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * On grant it saves the QR code or shows the waiting toast; on denial it may open the system
     * settings.
     */
    private void requestStoragePermission() {
        AndPermission.with(AgreementRevisited2Activity.this)
                .permission(Permission.Group.STORAGE)
                .onGranted((list) -> {
                    saveQrCodeToGallery(list);
                })
                .onDenied((list) -> {
                    onPermissionDenied(list);
                })
                .start();
    }

    /**
     * Uses the same null check as onSaveClick, so granting permission before the image loads gives
     * the waiting toast rather than a save.
     */
    private void saveQrCodeToGallery(List list) {
        if (qrBitmap != null) {
            ImgUtils.saveImageToGallery(getApplicationContext(), qrBitmap);
            showToast("二维码已保存至手机相册");
        } else {
            showToast("正在渲染中,请稍等");
        }
    }

    /**
     * Opens the app's permission settings only when a permission was denied permanently; an
     * ordinary denial just returns.
     */
    private void onPermissionDenied(List permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.permissionSetting(this).execute();
        }
    }

    /**
     * Users who already have storage permission save at once; others first see the explanatory
     * dialog before any system prompt. The analytics call runs on every path.
     */
    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        if (Utils.checkPermissions(this, Permission.Group.STORAGE)) {
            if (qrBitmap != null) {
                ImgUtils.saveImageToGallery(getApplicationContext(), qrBitmap);
                showToast("二维码已保存至手机相册");
            } else {
                showToast("正在渲染中,请稍等");
            }
        } else {
            showPermissionDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showPermissionDialog() {
        PermissionDialog inputToGroupDialog = new PermissionDialog(AgreementRevisited2Activity.this, 1);
        // OK starts the permission request and then dismisses; cancel only dismisses. Both report
        // the click to analytics.
        inputToGroupDialog.setOkListener((view) -> {
            requestStoragePermission();
            inputToGroupDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        inputToGroupDialog.setCancelListener((view) -> {
            inputToGroupDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Skips showing the dialog when the activity is finishing or destroyed, because a dialog
        // cannot be attached to a dead window.
        if (!isFinishing() && !isDestroyed()) {
            inputToGroupDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
