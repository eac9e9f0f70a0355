/*
 * Shows a contact card built from the NewWechatBean passed as "wechatCustomerService", with
 * nickname, WeChat ID, remark, avatar and QR code. The user can share or save an off-screen
 * rendered copy of that card. Avatar and QR code load through Glide. Each finished load, and a
 * timer 1000 ms after start, rebuilds shareBitmap by inflating dialog_share_join_wechat, filling
 * it with the same data and capturing its drawing cache. Sharing to WeChat goes through a Umeng
 * ShareAction. Saving writes shareBitmap to the gallery after a storage-permission check, using
 * PermissionDialog and AndPermission when the permission is not yet granted. Both actions do
 * nothing while shareBitmap is still null.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.ImgUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.dialog.PermissionDialog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 入群二维码页，可保存或分享生成的二维码图片
 */
public class JoinWeChatActivity extends Activity {

    @BindView(R.id.ll_weixin)
    public LinearLayout llWeixin;
    @BindView(R.id.ll_save)
    public LinearLayout llSave;
    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;
    @BindView(R.id.iv_user_avatar)
    public ImageView ivUserAvatar;
    @BindView(R.id.tv_user_nickname)
    public TextView tvUserNickName;
    @BindView(R.id.tv_user_wechat_number)
    public TextView tvUserWechatNumber;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.iv_QRcode)
    public ImageView ivQRcode;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.rl_bg)
    public RelativeLayout rlBg;
    @BindView(R.id.rl_main)
    public LinearLayout rlMain;

    /**
     * Read from the intent in onCreate and dereferenced straight away in populateViews, so the
     * caller must supply it.
     */
    private NewWechatBean wechatBean;
    /**
     * 1 switches both the on-screen card and the share image to a green background with white
     * remark text; a missing extra gives 0.
     */
    private int onlineFlag;
    /**
     * Latest Glide results, null until their loads finish; createShareBitmap reads them as they
     * are at call time.
     */
    private Bitmap avatarBitmap;
    private Bitmap qrcodeBitmap;
    private Bitmap shareBitmap;
    private Bitmap pendingBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_wechat);
        ButterKnife.bind(this);

        wechatBean = (NewWechatBean) getIntent().getSerializableExtra("wechatCustomerService");
        onlineFlag = getIntent().getIntExtra("online", 0);
        populateViews();
    }

    private void populateViews() {
        tvUserNickName.setText("班主任：" + wechatBean.getNickName());
        tvUserWechatNumber.setText("微信号：" + wechatBean.getWechatId());
        tvRemark.setText(wechatBean.getRemark());
        if (onlineFlag == 1) {
            rlBg.setBackgroundColor(Color.parseColor("#1ac786"));
            tvRemark.setTextColor(Color.parseColor("#ffffff"));
        }
        GlideApp.with(this).asBitmap().load(wechatBean.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ivUserAvatar.setImageBitmap(bitmap);
                avatarBitmap = bitmap;
                // The card is rebuilt after each load, so the build that follows the later of the
                // two loads contains both images.
                shareBitmap = createShareBitmap();
            }
        });
        GlideApp.with(this).asBitmap().load(wechatBean.getQrcodeUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ivQRcode.setImageBitmap(bitmap);
                qrcodeBitmap = bitmap;
                shareBitmap = createShareBitmap();
            }
        });
        // The share image is built 1000 ms after start and again as each image load finishes. It
        // uses whatever avatarBitmap and qrcodeBitmap hold at that moment, and shareBitmap is null
        // until the first build.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shareBitmap = createShareBitmap();
            }
        }, 1000);

    }

    /**
     * 生成分享图片
     */
    public Bitmap createShareBitmap() {
        // Inflated with no parent and never attached to the window, so it has to be measured and
        // laid out by hand before it can be drawn.
        View submenuItemView = LayoutInflater.from(this).inflate(R.layout.dialog_share_join_wechat, null);

        ImageView ivUserAvatar = (ImageView) submenuItemView.findViewById(R.id.iv_user_avatar);
        ImageView ivQRcode = (ImageView) submenuItemView.findViewById(R.id.iv_QRcode);
        TextView tvUserNickName = (TextView) submenuItemView.findViewById(R.id.tv_user_nickname);
        TextView tvUserWechatNumber = (TextView) submenuItemView.findViewById(R.id.tv_user_wechat_number);
        TextView tvRemark = (TextView) submenuItemView.findViewById(R.id.tv_remark);
        RelativeLayout rlBg = (RelativeLayout) submenuItemView.findViewById(R.id.rl_bg);

        tvUserNickName.setText("班主任：" + wechatBean.getNickName());
        tvUserWechatNumber.setText("微信号：" + wechatBean.getWechatId());
        tvRemark.setText(wechatBean.getRemark());
        if (onlineFlag == 1) {
            rlBg.setBackgroundColor(Color.parseColor("#1ac786"));
            tvRemark.setTextColor(Color.parseColor("#ffffff"));
        }
        // A bitmap that has not loaded yet is passed as null, which leaves that ImageView empty in
        // the captured image.
        ivUserAvatar.setImageBitmap(avatarBitmap);
        ivQRcode.setImageBitmap(qrcodeBitmap);

        submenuItemView.setDrawingCacheEnabled(true);
        // Zero-size UNSPECIFIED specs let the layout take its own content size, so the captured
        // bitmap's size comes from the layout rather than the screen.
        int iWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int iHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        submenuItemView.measure(iWidthSpec,
                iHeightSpec);
        // 确定子布局的大小和位置
        submenuItemView.layout(0, 0, submenuItemView.getMeasuredWidth(), submenuItemView.getMeasuredHeight());
        // 生成绘图缓存
        submenuItemView.buildDrawingCache();
        // The bitmap is valid only because measure, layout and buildDrawingCache ran first on the
        // view that has its cache enabled.
        return submenuItemView.getDrawingCache();
    }

    /**
     * 保存图片到相册
     */
    private void saveToGalleryWithPermission() {
        // Requests the storage group. On grant the card is saved. On denial the app's permission
        // settings open only if the permission was permanently denied; an ordinary denial just
        // returns.
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> granted) {
                        if (shareBitmap != null) {
                            ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                            Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permanentlyDenied) {
                        if (AndPermission.hasAlwaysDeniedPermission(JoinWeChatActivity.this, permanentlyDenied)) {
                            AndPermission.permissionSetting(JoinWeChatActivity.this)
                                    .execute();
                        }
                    }
                })
                .start();
    }

    /**
     * Clicks are routed here by JoinWeChatActivity_ViewBinding; rl_main matches no case, so its
     * clicks are consumed without action.
     */
    @OnClick({R.id.ll_weixin, R.id.ll_save, R.id.rl_close, R.id.rl_finish, R.id.rl_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_save:
                // With storage already granted the card is saved at once; otherwise the
                // explanatory dialog appears, and its OK button starts the AndPermission request.
                if (Utils.checkPermissions(this, Permission.Group.STORAGE)) {
                    if (shareBitmap != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showPermissionDialog();
                }
                break;
            case R.id.rl_close:
            case R.id.rl_finish:
                this.finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng gets the result of the screen it launched while sharing, so that its share
        // callback can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    private void shareToPlatform(SHARE_MEDIA platform) {
        // Nothing is shared until shareBitmap has been built.
        if (shareBitmap == null) {
            return;
        }

        UMImage image = new UMImage(this, shareBitmap);//图片
        ShareAction shareAction = new ShareAction(this)
                .setPlatform(platform)//传入平台
                .setCallback(new ShareCallback(this))//回调监听器
                .withMedia(image);
        shareAction.share();
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * 分享回调
     */
    public class ShareCallback implements UMShareListener {
        private WeakReference<MedalDialogActivity> activityRef;

        private ShareCallback(JoinWeChatActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            finish();
        }
    }

    @SensorsDataInstrumented
    private void onPermissionDialogConfirm(final PermissionDialog dialog, View v) {
        saveToGalleryWithPermission();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showPermissionDialog() {
        final PermissionDialog dialog = new PermissionDialog(this, 1);
        dialog.setOkListener(v -> onPermissionDialogConfirm(dialog, v));
        dialog.setCancelListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Showing a dialog on an activity that is finishing or destroyed can fail for lack of a
        // valid window, so it is shown only while the activity is alive.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

}
