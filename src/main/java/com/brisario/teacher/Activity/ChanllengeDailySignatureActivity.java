/*
 * Shows a daily check-in poster for one challenge item and lets the user save it or share it.
 * loadShareData fetches the share data and renderShareData fills the on-screen views. Three Glide
 * loads cache the avatar, QR code and background bitmaps, and one second later buildPosterBitmap
 * renders a detached copy of the layout into posterBitmap. The save and share buttons both use
 * that bitmap, and a share reported as successful posts shareSuccess=1 and may open
 * HoneyDialogActivity. For the two WEIXIN platforms, onRestart, onPause and onResume infer a
 * finished share from the shared flags awaitingShareReturn, resumed and pendingShareSuccess.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeConsumeHoneyBean;
import com.brisario.teacher.modle.ChallengeShareBean;
import com.brisario.teacher.utils.AntiShake;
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

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.dialog.PermissionDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import com.lzy.okgo.callback.StringCallback;

public class ChanllengeDailySignatureActivity extends Activity {

    /**
     * Set only when loadShareData gets code 200 with non-null data; renderShareData,
     * buildPosterBitmap and ShareListener.onResult all read it without a null check.
     */
    private ChallengeShareBean.DataBean shareData;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_QRcode)
    public ImageView ivQRcode;
    @BindView(R.id.iv_touxiang)
    public CircleImageView ivTouxiang;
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
    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_num1)
    public TextView tvNum1;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.rl_main)
    public LinearLayout rlMain;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    /**
     * The three source bitmaps are filled asynchronously by the Glide targets in renderShareData
     * and stay null until their loads finish.
     */
    private Bitmap avatarBitmap;
    private Bitmap qrcodeBitmap;
    private Bitmap backgroundBitmap;
    /**
     * Stays null until the delayed build in renderShareData runs; while it is null, saving does
     * nothing and shareToPlatform returns before launching a share.
     */
    private Bitmap posterBitmap;
    private AntiShake antiShake;
    /**
     * Set when a share starts and cleared in onResume.
     */
    private boolean sharing = false;
    private long challengeId;
    private long challengeItemId;
    private long periodId;
    private int contractType;
    /**
     * 0 means no share yet; 1 is WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ and 4 QZONE, and onRestart acts
     * only on 1 and 2.
     */
    private int sharePlatform = 0;
    /**
     * Raised when a share is launched; onRestart clears it so its delayed check is scheduled at
     * most once per share, and onResume clears it too.
     */
    private boolean awaitingShareReturn;
    /**
     * Set by the delayed check in onRestart when the activity has not resumed within 200 ms;
     * onResume then reports success and finishes.
     */
    private boolean pendingShareSuccess = false;
    /**
     * True from onResume until onPause, so the delayed check in onRestart can tell whether
     * onResume has already run.
     */
    private boolean resumed;
    /**
     * Holds the reply from uploadShareResult and is passed to HoneyDialogActivity.
     */
    private ChallengeConsumeHoneyBean.DataBean honeyData;

    /**
     * Requests the storage permission group at runtime; is reached from the OK button of the
     * explanation dialog.
     */
    private void saveImageWithPermission() {
        AndPermission.with(this).permission(Permission.Group.STORAGE).onGranted(new Action() {
            @Override
            public void onAction(List<String> granted) {
                // The grant can arrive before the delayed poster build, so nothing is saved while
                // posterBitmap is null.
                if (posterBitmap != null) {
                    ImgUtils.saveImageToGallery(getApplicationContext(), posterBitmap);
                    Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> denied) {
                // Only when a permission is marked as always denied, meaning the system will no
                // longer prompt, is the user sent to the app's settings page; otherwise a denial
                // is silently ignored.
                if (AndPermission.hasAlwaysDeniedPermission(ChanllengeDailySignatureActivity.this, denied)) {
                    AndPermission.permissionSetting(ChanllengeDailySignatureActivity.this).execute();
                }
            }
        }).start();
    }

    /**
     * ButterKnife binds this one handler to every listed view; an id that matches no case in the
     * switch does nothing.
     */
    @OnClick({2131298113, 2131298181, 2131297611, 2131297612, 2131297542, 2131297546, 2131297563, 2131298050})
    public void onViewClicked(View view) {
        // When antiShake.check returns true for this view id, the click is dropped before any
        // action runs.
        if (antiShake.check(Integer.valueOf(view.getId()))) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_close:
            case R.id.rl_finish:
                finish();
                break;
            case R.id.ll_save:
                // If storage access is already granted, the poster is saved at once; otherwise the
                // explanation dialog is shown, and its OK button leads to saveImageWithPermission.
                if (Utils.checkPermissions(this, Permission.Group.STORAGE)) {
                    if (posterBitmap != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), posterBitmap);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showPermissionDialog();
                }
                break;
            case R.id.ll_qq:
                // The platform code is stored after shareToPlatform returns; onRestart reads it
                // once the user comes back to this activity.
                shareToPlatform(SHARE_MEDIA.QQ);
                sharePlatform = 3;
                break;
            case R.id.ll_qzone:
                shareToPlatform(SHARE_MEDIA.QZONE);
                sharePlatform = 4;
                break;
            case R.id.ll_weixin:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                sharePlatform = 1;
                break;
            case R.id.ll_weixin_circle:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                sharePlatform = 2;
                break;
        }
    }

    /**
     * Builds the query from the intent extras. A contractType of 0 sends no parameters, and any
     * other value adds periodId; for example, contractType 1 with periodId 42 requests
     * challengeItemShareUrl(challengeItemId) with periodId=42.
     */
    private void loadShareData() {
        HttpParams params;

        if (contractType == 0) {
            params = new HttpParams();
        } else {
            params = new HttpParams();
            params.put("periodId", periodId);
        }

        HttpRequests.get(ApiUrls.challengeItemShareUrl(challengeItemId), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("打卡日签" + response.body());
                ChallengeShareBean bean = new Gson().fromJson(response.body(), ChallengeShareBean.class);

                // Code 200 with null data leaves the screen unfilled; any other code shows the
                // server message and closes the activity.
                if (bean.getCode() == 200) {
                    //填写数据
                    if (bean.getData() != null) {
                        shareData = bean.getData();
                        renderShareData();
                    }
                } else {
                    Toast.makeText(ChanllengeDailySignatureActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    private void renderShareData() {
        // The challenge title is treated as HTML, so markup sent by the server is rendered rather
        // than shown as text.
        String numericContent = shareData.getChallengeTitle();

        tvNum.setText(Html.fromHtml(numericContent));
        // For example, attendDays 5 and days 21 produce 已打卡<font color='#f99e00'>5</font>/21天,
        // which displays 已打卡5/21天 with the 5 in orange.
        String numericContent1 = "已打卡<font color='#f99e00'>" + shareData.getAttendDays() + "</font>/" + shareData.getDays() + "天";

        tvNum1.setText(Html.fromHtml(numericContent1));

        // Skips the image loads when the activity is finishing or destroyed, since GlideApp.with
        // rejects a destroyed activity.
        if (!isFinishing() && !isDestroyed()) {
            GlideApp.with(this)
                    .asBitmap()
                    .load(shareData.getAvatar())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivTouxiang.setImageBitmap(resource);
                            // Keeps each loaded bitmap in a field as well as in its view, because
                            // buildPosterBitmap draws from these fields, not from the on-screen
                            // views.
                            avatarBitmap = resource;
                        }
                    });

            GlideApp.with(this)
                    .asBitmap()
                    .load(shareData.getAppQrcode())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivQRcode.setImageBitmap(resource);
                            qrcodeBitmap = resource;
                        }
                    });

            GlideApp.with(this)
                    .asBitmap()
                    .load(shareData.getShareImg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivBg.setImageBitmap(resource);
                            backgroundBitmap = resource;
                        }
                    });
        }

        tvNickname.setText(shareData.getNickname());
        tvMonth.setText(shareData.getMonth());
        tvDay.setText(shareData.getDay());
        tvWeek.setText(shareData.getWeek());

        // Waits one second so the three image loads can finish. The poster uses whatever bitmaps
        // are set at that moment, so an image that arrives later is missing from the saved or
        // shared picture.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                posterBitmap = buildPosterBitmap();
            }
        }, 1000L);
    }

    /**
     * 授权回调后的继续执行
     *
     * @param permissionDialog
     */
    @SensorsDataInstrumented
    private void onPermissionDialogConfirm(PermissionDialog permissionDialog, View view) {
        // Starts the runtime permission request, then closes the dialog and reports the click to
        // Sensors Data.
        saveImageWithPermission();
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void shareToPlatform(SHARE_MEDIA platform) {
        // Both flags are raised before the poster check, so they are set even when no share is
        // launched.
        sharing = true;
        awaitingShareReturn = true;
        if (posterBitmap == null) {
            return;
        }
        // Shares the prebuilt poster as an image. ShareListener keeps only a weak reference to
        // this activity.
        UMImage image = new UMImage(this, posterBitmap);
        ShareListener shareListener = new ShareListener(this);
        new ShareAction(this)
                .setPlatform(platform)
                .setCallback(shareListener)
                .withMedia(image)
                .share();
    }

    private void showPermissionDialog() {
        // The OK button goes through onPermissionDialogConfirm and Cancel only closes the dialog;
        // both buttons report the click.
        PermissionDialog permissionDialog = new PermissionDialog(this, 1);

        permissionDialog.setOkListener(view -> onPermissionDialogConfirm(permissionDialog, view));
        permissionDialog.setCancelListener(v -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The dialog is shown only while the activity is alive, since showing a dialog on a dead
        // window fails.
        if (!this.isFinishing() && !this.isDestroyed()) {
            permissionDialog.show();
        }
    }

    /**
     * 分享成功 -> 跳转到 弹框
     */
    private void openHoneyDialog() {
        Intent intent = new Intent(getApplicationContext(), HoneyDialogActivity.class);

        // Passes the bean that uploadShareResult has just stored under the key dataBean.
        intent.putExtra("dataBean", honeyData);
        startActivity(intent);
    }

    // 状态
    private void uploadShareResult(int result) {
        // Sends a JSON body such as {"shareSuccess":1} for result 1. The honey dialog opens only
        // when the code is 200, the data is non-null and isResult is true; a code other than 200
        // shows the server message.
        Map<String, Integer> map = new HashMap();

        map.put("shareSuccess", result);
        HttpRequests.postJson(ApiUrls.challengeShareHoneyUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("分享日签获取蜂蜜--", response.body());
                        ChallengeConsumeHoneyBean bean = new Gson().fromJson(response.body(), ChallengeConsumeHoneyBean.class);

                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                honeyData = bean.getData();
                                if (honeyData.isResult()) {
                                    openHoneyDialog();
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public Bitmap buildPosterBitmap() {
        // Inflates a separate copy of the poster layout that is never attached to a window, then
        // fills it with the same texts as renderShareData and the cached bitmaps.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_challengedailysignature, null);
        ImageView ivBg;
        ImageView ivQRcode;
        CircleImageView ivTouxiang;
        TextView tvNum;
        TextView tvNum1;
        TextView tvMonth;
        TextView tvDay;
        TextView tvWeek;

        ivBg = view.findViewById(R.id.iv_bg);
        ivQRcode = view.findViewById(R.id.iv_QRcode);
        ivTouxiang = view.findViewById(R.id.iv_touxiang);
        tvNum = view.findViewById(R.id.tv_num);
        tvNum1 = view.findViewById(R.id.tv_num1);
        tvMonth = view.findViewById(R.id.tv_month);
        tvDay = view.findViewById(R.id.tv_day);
        tvWeek = view.findViewById(R.id.tv_week);

        TextView tvNickname = view.findViewById(R.id.tv_nickname);

        String numericContent = shareData.getChallengeTitle();
        tvNum.setText(Html.fromHtml(numericContent));
        String numericContent1 = "已打卡<font color='#f99e00'>" + shareData.getAttendDays() + "</font>/" + shareData.getDays() + "天";
        tvNum1.setText(Html.fromHtml(numericContent1));
        tvNickname.setText(shareData.getNickname());
        tvMonth.setText(shareData.getMonth());
        tvDay.setText(shareData.getDay());
        tvWeek.setText(shareData.getWeek());
        // A bitmap that has not loaded yet is null here, which leaves that image view empty in the
        // poster.
        ivBg.setImageBitmap(backgroundBitmap);
        ivTouxiang.setImageBitmap(avatarBitmap);
        ivQRcode.setImageBitmap(qrcodeBitmap);
        view.setDrawingCacheEnabled(true);

        // UNSPECIFIED with size 0 lets the detached view measure to its natural content size in
        // both directions.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(width, height);
        // A detached view is never measured or laid out by the system, so without these calls its
        // size would be zero and there would be nothing to draw.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        // Returns the view's drawing cache, which was enabled before the build so that a bitmap is
        // produced.
        return view.getDrawingCache();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that returns from the target app can reach
        // ShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to Sensors Data push tracking.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_chanllenge_daily_signature);
        ButterKnife.bind(this);
        // Any missing extra falls back to 0; loadShareData reads challengeItemId, periodId and
        // contractType, so they must be set before it is called.
        this.challengeId = this.getIntent().getLongExtra("challengeId", 0L);
        this.challengeItemId = this.getIntent().getLongExtra("challengeItemId", 0L);
        this.periodId = this.getIntent().getLongExtra("periodId", 0L);
        this.contractType = this.getIntent().getIntExtra("contractType", 0);
        this.antiShake = new AntiShake();
        // Runs after ButterKnife.bind because the response callback writes into the bound views.
        this.loadShareData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK state held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("-----onPause");
        // Clearing this flag lets the delayed check in onRestart detect that onResume has not
        // followed yet.
        resumed = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.i("------onRestart");
        // Applies only to the WEIXIN platforms and only while a share is pending. If onResume runs
        // within 200 ms, resumed is true and nothing is recorded. Otherwise pendingShareSuccess is
        // set, and the next onResume reports the share and finishes.
        if (sharePlatform == 1 || sharePlatform == 2) {
            // 微信分享
            if (awaitingShareReturn) {
                awaitingShareReturn = false;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!resumed) {
                            LogUtils.i("------", "分享成功，留在微信");
                            pendingShareSuccess = true;
                        }
                    }
                }, 200L);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("-----onResume");
        // Coming back to the front ends any pending share, so both share flags are cleared here.
        if (sharing) {
            sharing = false;
        }
        awaitingShareReturn = false;
        resumed = true;
        // A success recorded by onRestart's delayed check is reported here, and the activity then
        // closes.
        if (pendingShareSuccess) {
            uploadShareResult(1);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("-----onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("------onStop");
    }

    /**
     * Receives the share SDK's outcome. A result posts the material-share counter, reports
     * shareSuccess=1 and finishes; an error or a cancel only finishes, and onStart does nothing.
     */
    public class ShareListener implements UMShareListener {
        private WeakReference<ChanllengeDailySignatureActivity> activityRef;

        private ShareListener(ChanllengeDailySignatureActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Posts an empty JSON object to the counter for this material; the reply is only
            // logged.
            HttpRequests.postJson(ApiUrls.challengeMaterialShareUrl(shareData.getChallengeMaterialId()), "{}")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("统计--", response.body());
                        }
                    });
            // Reports the share and then finishes, so the honey dialog, if any, is started from an
            // activity that is already closing.
            uploadShareResult(1);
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
}
