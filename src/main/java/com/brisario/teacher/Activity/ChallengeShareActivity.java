/*
 * Shows a shareable card for one challenge and lets the user share it or save it as an image.
 * onCreate reads challengeId from the launching intent and requests the challenge's share data. On
 * success, loadShareContent fills the on-screen card and starts three Glide loads for the avatar,
 * QR code and background. Each finished load stores its bitmap and calls buildShareBitmap, which
 * renders a separate off-screen layout into shareBitmap. The share buttons pass that bitmap to the
 * Umeng share API, and the save button writes it to the gallery after a storage-permission check;
 * closing, or any share outcome, ends the activity.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeShareBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.ImgUtils;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog.PermissionDialog;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

/**
 * 挑战分享
 */
public class ChallengeShareActivity extends Activity {

    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_touxiang)
    public CircleImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_num1)
    public TextView tvNum1;
    @BindView(R.id.iv_QRcode)
    public ImageView ivQRcode;
    @BindView(R.id.rl_main)
    public LinearLayout rlMain;
    @BindView(R.id.ll_weixin)
    public LinearLayout llWeixin;
    @BindView(R.id.ll_weixin_circle)
    public LinearLayout llWeixinCircle;
    @BindView(R.id.ll_qq)
    public LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    public LinearLayout llQzone;
    @BindView(R.id.ll_save)
    public LinearLayout llSave;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    /**
     * Read once in onCreate; it is 0 when the launching intent has no "challengeId" extra, and the
     * request is still sent with 0.
     */
    private long challengeId;
    /**
     * Set only by a response with code 200 and non-null data; buildShareBitmap dereferences it, so
     * it must not be called before this is assigned.
     */
    private ChallengeShareBean.DataBean data;
    /**
     * 头像
     */
    private Bitmap avatarBitmap;
    /**
     * 二维码
     */
    private Bitmap qrBitmap;
    /**
     * 分享图的背景
     */
    private Bitmap bgBitmap;

    /**
     * Stays null until the first build in loadShareContent runs. Sharing and saving silently do
     * nothing while it is null.
     */
    private Bitmap shareBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challeng_share);
        ButterKnife.bind(this);
        // getLongExtra falls back to 0 rather than failing when the extra is absent.
        challengeId = getIntent().getLongExtra("challengeId", 0);
        loadChallengeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // Cancels requests tagged with this activity in loadChallengeData, so a response still in
        // flight is dropped with the screen.
        OkGo.getInstance().cancelTag(this);
    }


    private void loadChallengeData() {
        GetRequest<String> request = HttpRequests.get(ApiUrls.challengeShareUrl(challengeId), new HttpParams());
        // The tag(this) call is what lets cancelTag in onDestroy find this request.
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("挑战分享" + response.body());
                ChallengeShareBean bean = new Gson().fromJson(response.body(), ChallengeShareBean.class);
                // Three outcomes: code 200 with data fills the card; code 200 with null data
                // leaves the screen blank and open; any other code shows the message and closes.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        data = bean.getData();
                        loadShareContent();
                    }
                } else {
                    // showToast ignores an empty or null message, so in that case the activity
                    // closes with no visible explanation.
                    showToast(bean.getMsg());
                    finish();
                }

            }
        });
    }

    private void loadShareContent() {
        // The HTTP response can arrive after the user has already left, so no views or image loads
        // are touched for a dying activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String challengeTitle = data.getChallengeTitle();
        // The title is parsed as HTML, so markup sent by the server is rendered rather than shown
        // as text.
        tvNum.setText(Html.fromHtml(challengeTitle));
        // The three loads finish in any order, and each rebuilds the share image with whatever
        // bitmaps have arrived so far. For example, if the QR code arrives first, that build has
        // blank avatar and background; the build after the last arrival holds all three.
        GlideApp.with(this)
                .asBitmap()
                .load(data.getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivTouxiang.setImageBitmap(resource);
                        avatarBitmap = resource;
                        shareBitmap = buildShareBitmap();
                    }
                });
        GlideApp.with(this)
                .asBitmap()
                .load(data.getAppQrcode())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivQRcode.setImageBitmap(resource);
                        qrBitmap = resource;
                        shareBitmap = buildShareBitmap();
                    }
                });
        GlideApp.with(this)
                .asBitmap()
                .load(data.getShareImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivBg.setImageBitmap(resource);
                        bgBitmap = resource;
                        shareBitmap = buildShareBitmap();
                    }
                });
        tvNickname.setText(data.getNickname());
        // The share image is composed one second after the three loads start, and again each time
        // one of the bitmaps arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shareBitmap = buildShareBitmap();
            }
        }, 1000);
    }


    /**
     * Inflates a fresh dialog_share_challenge view with no parent, fills it from data and the
     * three current bitmaps (a null bitmap leaves its image empty), sizes it to its own content,
     * and returns its drawing cache. Each call inflates a new view, so each returned bitmap
     * belongs to a different view.
     */
    public Bitmap buildShareBitmap() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_share_challenge, null);
        ImageView iv_bg = layout.findViewById(R.id.iv_bg);
        ImageView iv_QRcode = layout.findViewById(R.id.iv_QRcode);
        CircleImageView iv_touxiang = layout.findViewById(R.id.iv_touxiang);
        TextView tv_num = layout.findViewById(R.id.tv_num);
        TextView tv_nickname = layout.findViewById(R.id.tv_nickname);
        tv_num.setText(Html.fromHtml(data.getChallengeTitle()));
        tv_nickname.setText(data.getNickname());

        iv_bg.setImageBitmap(bgBitmap);
        iv_touxiang.setImageBitmap(avatarBitmap);
        iv_QRcode.setImageBitmap(qrBitmap);
        layout.setDrawingCacheEnabled(true);
        // UNSPECIFIED ignores the size value 0 and lets the view pick its own size; the same spec
        // is reused for the height, so both dimensions wrap the content.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = width;
        layout.measure(width, height);
        // A detached view has no size until layout runs; without this step the measured size is
        // not applied and the drawing cache would be empty.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.buildDrawingCache();
        return layout.getDrawingCache();
    }


    /**
     * The parameter is named qq but receives every platform; the call returns quietly if the share
     * image has not been built yet.
     */
    private void shareToPlatform(SHARE_MEDIA qq) {

        if (shareBitmap == null) {
            return;
        }
        UMImage image = new UMImage(this, shareBitmap);
        new ShareAction(this)
                .setPlatform(qq)
                .setCallback(new ShareListener(this))
                .withMedia(image)
                .share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share flow comes back through activity results; forwarding them lets UMShareAPI
        // finish the share and report to ShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * As an inner class, its finish() calls resolve to the enclosing activity, so success, error
     * and cancel all close the share screen; onStart does nothing.
     */
    public class ShareListener implements UMShareListener {
        private WeakReference<ChallengeShareActivity> activityRef;

        private ShareListener(ChallengeShareActivity activity) {
            activityRef = new WeakReference<ChallengeShareActivity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            finish();
        }
    }

    /**
     * One handler for every bound clickable view. rl_main has no case, so taps on it reach default
     * and do nothing.
     */
    @OnClick({R.id.ll_weixin, R.id.ll_weixin_circle, R.id.ll_qq, R.id.ll_qzone, R.id.ll_save, R.id.rl_close, R.id.rl_finish, R.id.rl_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
            case R.id.rl_finish:
                finish();
                break;
            case R.id.ll_qq:
                shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_qzone:
                shareToPlatform(SHARE_MEDIA.QZONE);
                break;
            case R.id.ll_save:
                // Without storage permission, an explanation dialog is shown first; its confirm
                // button leads to saveShareImage, which asks the system for the permission.
                if (!Utils.checkPermissions(this, Permission.Group.STORAGE)) {
                    showPermissionDialog();
                } else {
                    // Before the first build, shareBitmap is null and the tap does nothing.
                    if (shareBitmap != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.ll_weixin:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_weixin_circle:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;


            default:
                break;
        }
    }

    /**
     * 保存图片到相册
     */
    private void saveShareImage() {
        // Requests the storage group. If it is granted, the image is saved just like the direct
        // path in onViewClicked. If it is denied with "don't ask again", the app's permission
        // settings page is opened; a plain denial does nothing.
        AndPermission.with(this).permission(Permission.Group.STORAGE).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                if (shareBitmap != null) {
                    ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                    Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                if (AndPermission.hasAlwaysDeniedPermission(ChallengeShareActivity.this, permissions)) {
                    AndPermission.permissionSetting(ChallengeShareActivity.this).execute();
                }
            }
        }).start();
    }

    /**
     * 下载图片权限提示框
     */
    private void showPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(this, 1);
        dialog.setOkListener(view -> onPermissionConfirmed(dialog, view));
        dialog.setCancelListener(view -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The listeners are wired first, but the dialog is only shown while the activity is alive,
        // since a window cannot be shown for a finishing activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dialog.show();
    }

    @SensorsDataInstrumented
    private void onPermissionConfirmed(PermissionDialog dialog, View view) {
        saveShareImage();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Skips null or empty text, so callers may pass a server message directly without checking it.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


}
