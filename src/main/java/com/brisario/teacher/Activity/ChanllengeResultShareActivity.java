/*
 * Shows a challenge check-in card and lets the user save it or share it to a social platform.
 * onCreate reads the ids from the intent and fetches the card data, which fills the on-screen
 * views and starts Glide loads for the avatar, QR code and background bitmaps. Each bitmap that
 * arrives, plus a one-second timer, renders a separate off-screen layout into shareBitmap. The
 * save buttons write that bitmap to the gallery, and the platform buttons pass it to the Umeng
 * ShareAction. After a share result, or a qualifying return from the WEIXIN platforms, it posts
 * shareSuccess=1 to the honey endpoint and may open HoneyDialogActivity; the lifecycle methods
 * coordinate through inForeground, awaitingShareReturn, honeyPending and sharePlatform.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.R.id;
import com.brisario.teacher.R.layout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.PermissionDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import com.lzy.okgo.callback.StringCallback;

//打卡日签
public class ChanllengeResultShareActivity extends Activity {

    @BindView(id.iv_bg)
    public ImageView ivBg;
    @BindView(id.iv_touxiang)
    public CircleImageView ivTouxiang;
    @BindView(id.tv_num)
    public TextView tvNum;
    @BindView(id.tv_num1)
    public TextView tvNum1;
    @BindView(id.tv_month)
    public TextView tvMonth;
    @BindView(id.tv_day)
    public TextView tvDay;
    @BindView(id.tv_week)
    public TextView tvWeek;
    @BindView(id.iv_QRcode)
    public ImageView ivQRcode;
    @BindView(id.ll_weixin)
    public LinearLayout llWeixin;
    @BindView(id.ll_weixin_circle)
    public LinearLayout llWeixinCircle;
    @BindView(id.ll_qq)
    public LinearLayout llQq;
    @BindView(id.ll_qzone)
    public LinearLayout llQzone;
    @BindView(id.ll_save)
    public LinearLayout llSave;
    @BindView(id.tv_save)
    public TextView tvSave;
    @BindView(id.tv_share)
    public TextView tvShare;
    @BindView(id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(id.rl_close)
    public RelativeLayout rlClose;
    @BindView(id.rl_main)
    public LinearLayout rlMain;
    @BindView(id.ll_save_share)
    public LinearLayout llSaveShare;
    @BindView(id.iv_close)
    public ImageView ivClose;
    @BindView(id.tv_share_prompt)
    public TextView tvSharePrompt;
    @BindView(id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(id.tv_nickname)
    public TextView tvNickname;
    private int contractType; //为0时请求不带periodId
    private Bitmap shareBitmap, bgBitmap;//分享图，底图
    private Bitmap avatarBitmap, qrCodeBitmap; //头像。二维码
    /**
     * Drops repeated clicks: onViewClicked ignores a click whenever check() returns true for that
     * view id.
     */
    private AntiShake antiShake;
    /**
     * Read from the intent in onCreate, 0 when the extra is missing; nothing else in this class
     * reads it.
     */
    private long challengeId;
    /**
     * Part of the share-data URL path, so it picks which card is fetched.
     */
    private long challengeItemId;
    /**
     * Sent as a query parameter only when contractType is nonzero.
     */
    private long periodId;
    /**
     * Null until the share-data request returns code 200 with data; buildShareBitmap and
     * ShareListener.onResult dereference it, and they only run after it is set.
     */
    private ChallengeShareBean.DataBean shareData;

    /**
     * Filled from the honey response and passed to HoneyDialogActivity under the extra "dataBean".
     */
    private ChallengeConsumeHoneyBean.DataBean honeyData;

    /**
     * True between onResume and onPause; the delayed check in onRestart reads it to see whether
     * the screen came back.
     */
    private boolean inForeground;

    /**
     * 0 before any share, then 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4 QZONE; onRestart acts only on 1
     * and 2.
     */
    private int sharePlatform = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout.activity_chanllenge_result_share);
        // Binding must come before loadShareData, because its callback writes to the bound views.
        ButterKnife.bind(this);
        challengeId = getIntent().getLongExtra("challengeId", 0);
        challengeItemId = getIntent().getLongExtra("challengeItemId", 0);
        periodId = getIntent().getLongExtra("periodId", 0);
        contractType = getIntent().getIntExtra("contractType", 0);
        // 防止重复点击
        antiShake = new AntiShake();
        // The rest of the screen is driven from this request's callback.
        loadShareData();


    }


    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * GET with challengeItemId in the URL path; for example contractType 2 with periodId 15 sends
     * periodId=15, while contractType 0 sends no parameters.
     */
    private void loadShareData() {
        HttpParams params;
        if (contractType == 0) {
            params = new HttpParams();
        } else {
            params = new HttpParams();
            params.put("periodId", periodId);
        }
        HttpRequests.get(ApiUrls.challengeItemShareUrl(challengeItemId), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("打卡日签" + response.body());
                        ChallengeShareBean resultBean = new Gson().fromJson(response.body(), ChallengeShareBean.class);
                        // On code 200 with null data nothing happens and the screen stays open and
                        // empty; any other code toasts the server message and closes the screen.
                        if (resultBean.getCode() == 200) {
                            if (resultBean.getData() != null) {
                                shareData = resultBean.getData();
                                onShareDataReady();
                            }
                        } else {
                            showMessage(resultBean.getMsg());
                            finish();
                        }
                    }
                });
    }

    private void onShareDataReady() {
        // getHoney == 1 hides the prompt; any other value shows it.
        if (shareData.getGetHoney() == 1) {
            tvSharePrompt.setVisibility(View.GONE);
        } else {
            tvSharePrompt.setVisibility(View.VISIBLE);
        }
        String name = shareData.getChallengeTitle();
        tvNum.setText(Html.fromHtml(name));
        // With attendDays 5 and days 21 this reads 已打卡5/21天, and Html.fromHtml turns the font tag
        // so the 5 shows orange.
        String challenge = "已打卡" + "<font color='#f99e00'>" + shareData.getAttendDays() + "</font>" + "/" + shareData.getDays() + "天";
        tvNum1.setText(Html.fromHtml(challenge));
        // Glide rejects requests made for a destroyed activity, so the three loads are skipped
        // once the screen is closing.
        if (!isFinishing() && !isDestroyed()) {
            GlideApp.with(this)
                    .asBitmap()
                    .load(shareData.getAvatar())
                    .into(new SimpleTarget<Bitmap>() {
                        // Each target keeps its bitmap in a field and rebuilds shareBitmap; any
                        // bitmap that has not arrived yet is simply left empty in the render.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivTouxiang.setImageBitmap(resource);
                            avatarBitmap = resource;
                            shareBitmap = buildShareBitmap();
                        }
                    });
            GlideApp.with(this)
                    .asBitmap()
                    .load(shareData.getAppQrcode())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivQRcode.setImageBitmap(resource);
                            qrCodeBitmap = resource;
                            shareBitmap = buildShareBitmap();
                        }

                    });
            GlideApp.with(this)
                    .asBitmap()
                    .load(shareData.getShareImg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivBg.setImageBitmap(resource);
                            bgBitmap = resource;
                            shareBitmap = buildShareBitmap();
                        }
                    });
        }
        tvNickname.setText(shareData.getNickname());
        tvMonth.setText(shareData.getMonth());
        tvDay.setText(shareData.getDay());
        tvWeek.setText(shareData.getWeek());
        // The share image is taken one second after the data arrives, and again each time one of
        // the three Glide bitmaps arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shareBitmap = buildShareBitmap();
            }
        }, 1000);
    }


    @OnClick({id.iv_close, id.rl_close, id.rl_finish, id.ll_weixin, id.ll_weixin_circle, id.ll_qq, id.ll_qzone, id.ll_save, 2131298050, id.tv_save, id.tv_share})
    public void onViewClicked(View view) {
        if (antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case id.iv_close:
            case id.rl_close:
            case id.rl_finish:
                finish();
                break;
            case id.tv_save: //保存图片
            case id.ll_save:
                // If storage access is already granted, the bitmap is saved at once; otherwise an
                // explanatory dialog comes first and then the permission request.
                if (Utils.checkPermissions(this, Permission.Group.STORAGE)) {
                    // Before the first render finishes, shareBitmap is null and the tap does
                    // nothing.
                    if (shareBitmap != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    showSavePermissionDialog();
                }
                break;
            case id.ll_weixin: //微信
                share(SHARE_MEDIA.WEIXIN);
                // sharePlatform is set after share() returns, but still before any lifecycle
                // callback, since onRestart cannot run until this handler finishes on the main
                // thread.
                sharePlatform = 1;
                break;
            case id.ll_weixin_circle: //朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                sharePlatform = 2;
                break;
            case id.ll_qq:  //qq
                share(SHARE_MEDIA.QQ);
                sharePlatform = 3;
                break;
            case id.ll_qzone: //qq空间
                share(SHARE_MEDIA.QZONE);
                sharePlatform = 4;
                break;
            case id.tv_share: //分享
                // The share button swaps the save/share row and close icon for the platform bar.
                rlBottom.setVisibility(View.VISIBLE);
                llSaveShare.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A grant runs the same save as the direct path; a denial marked always-denied opens the app's
     * system settings page, and other denials do nothing.
     */
    private void requestSavePermission() {
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (shareBitmap != null) {
                            ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                            Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(ChanllengeResultShareActivity.this, permissions)) {
                            AndPermission.permissionSetting(ChanllengeResultShareActivity.this).execute();
                        }
                    }
                }).start();
    }

    /**
     * Both flags are set before the null check, so a tap before the bitmap exists marks a share as
     * pending even though nothing is sent.
     */
    private void share(SHARE_MEDIA media) {
        shareStarted = true;
        awaitingShareReturn = true;
        if (shareBitmap == null) {
            return;
        }
        UMImage bitmap = new UMImage(this, shareBitmap);
        new ShareAction(this)
                .setPlatform(media)
                .setCallback(new ShareListener(this))
                .withMedia(bitmap)
                .share();
    }

    private void showSavePermissionDialog() {
        // Both buttons dismiss the dialog and report the click to Sensors Data; only OK goes on to
        // request the permission.
        PermissionDialog saveDialog = new PermissionDialog(this, 1);
        saveDialog.setOkListener(v -> {
            requestSavePermission();

            saveDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        saveDialog.setCancelListener(v -> {
            saveDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Showing a dialog on a finishing or destroyed activity is avoided by this guard.
        if (!isFinishing() && !isDestroyed()) {
            saveDialog.show();
        }

    }

    private boolean shareStarted = false;
    /**
     * True from share() until the next onResume or onRestart; onRestart uses it to know that this
     * return follows a share call.
     */
    private boolean awaitingShareReturn = false;

    /**
     * Clears awaitingShareReturn and marks the screen as visible; if the delayed check in
     * onRestart set honeyPending, this resume posts the reward and closes the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("-----onResume");

        if (shareStarted) {
            shareStarted = false;
        }
        awaitingShareReturn = false;
        inForeground = true; // 标记界面已恢复
        if (honeyPending) {
            postShareResult(1);
            finish();
        }
    }

    /**
     * Set only by the 200 ms check in onRestart; it is never cleared, because the onResume that
     * reads it also finishes the activity.
     */
    private boolean honeyPending = false;

    /**
     * onRestart runs before onStart and onResume. In a normal return, onResume sets inForeground
     * within the 200 ms, so the delayed check does nothing. Only when the screen is still not in
     * the foreground by then is honeyPending set, for the next onResume to handle.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.i("------onRestart");
        // 只有从微信/朋友圈分享回来，且之前确实调用了分享才处理
        if ((sharePlatform == 1 || sharePlatform == 2) && awaitingShareReturn) {
            awaitingShareReturn = false; // 重置标记
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!inForeground) {
                        LogUtils.i("------", "分享成功，留在微信");
                        honeyPending = true; // 标记有待处理的蜂蜜
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("-----onPause");
        // Cleared here so the delayed check in onRestart can tell that the screen has not come
        // back.
        inForeground = false; // 标记界面不在前台
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("------onStop");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("-----onStart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * An inner class, so its callbacks read shareData and call finish and postShareResult on the
     * enclosing activity directly.
     */
    public class ShareListener implements UMShareListener {
        private WeakReference<ChanllengeResultShareActivity> activityRef;

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A separate statistics POST with an empty JSON body to the material-share URL; its
            // response is only logged.
            HttpRequests.post(ApiUrls.challengeMaterialShareUrl(shareData.getChallengeMaterialId()), "{}")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("统计--", response.body());
                        }
                    });

            // The reward request is sent and the screen is finished without waiting; any honey
            // dialog opens later from the response callback.
            postShareResult(1);
            finish();
        }

        /**
         * Failure and cancel close the screen without posting a reward.
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // 分享失败
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // 取消分享
            finish();
        }

        /**
         * Private, yet still callable from share() because the outer class can reach its nested
         * class's private members.
         */
        private ShareListener(ChanllengeResultShareActivity sanliDetailsActivity) {
            activityRef = new WeakReference<ChanllengeResultShareActivity>(sanliDetailsActivity);
        }
    }

    /**
     * The dialog activity gets the whole honey result under "dataBean".
     */
    private void openHoneyDialog() {
        Intent intent = new Intent(getApplicationContext(), HoneyDialogActivity.class);
        intent.putExtra("dataBean", honeyData);
        startActivity(intent);
    }


    /**
     * Body is {"shareSuccess":1} from both callers. With code 200 and data whose isResult() is
     * true, it opens the honey dialog; null data or false does nothing, and any other code toasts
     * the server message.
     */
    private void postShareResult(int shareSuccess) {
        Map<String, Object> data = new HashMap<>();
        data.put("shareSuccess", shareSuccess);
        PostRequest<String> post = HttpRequests.post(ApiUrls.challengeShareHoneyUrl(), new Gson().toJson(data))
                .tag(this);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("分享日签获取蜂蜜--", response.body());
                ChallengeConsumeHoneyBean resultBean = new Gson().fromJson(response.body(), ChallengeConsumeHoneyBean.class);
                if (resultBean.getCode() == 200) {
                    if (resultBean.getData() != null) {
                        honeyData = resultBean.getData();
                        if (resultBean.getData().isResult() == true) {
                            openHoneyDialog();
                        }

                    }
                } else {
                    showMessage(resultBean.getMsg());
                }
            }
        });
    }

    /**
     * Inflates a fresh copy of the card layout, apart from the on-screen views, fills it with the
     * same texts and whatever bitmaps have loaded, and renders it off screen into a bitmap.
     */
    public Bitmap buildShareBitmap() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_share_challengedailysignature, null);

        android.widget.ImageView ivBg = layout.findViewById(R.id.iv_bg);
        android.widget.ImageView ivQRcode = layout.findViewById(R.id.iv_QRcode);
        de.hdodenhof.circleimageview.CircleImageView ivTouxiang = layout.findViewById(R.id.iv_touxiang);


        TextView tvNum = layout.findViewById(R.id.tv_num);
        TextView tvNum1 = layout.findViewById(R.id.tv_num1);
        TextView tvMonth = layout.findViewById(R.id.tv_month);
        TextView tvDay = layout.findViewById(R.id.tv_day);
        TextView tvWeek = layout.findViewById(R.id.tv_week);
        TextView tvNickname = layout.findViewById(id.tv_nickname);

        String name = shareData.getChallengeTitle();
        tvNum.setText(Html.fromHtml(name));
        // Same markup as the on-screen counter, so the saved image matches what is shown.
        String challenge = "已打卡" + "<font color='#f99e00'>" + shareData.getAttendDays() + "</font>" + "/" + shareData.getDays() + "天";
        tvNum1.setText(Html.fromHtml(challenge));

        tvNickname.setText(shareData.getNickname());

        tvMonth.setText(shareData.getMonth());
        tvDay.setText(shareData.getDay());
        tvWeek.setText(shareData.getWeek());

        ivBg.setImageBitmap(bgBitmap);
        ivTouxiang.setImageBitmap(avatarBitmap);
        ivQRcode.setImageBitmap(qrCodeBitmap);

        layout.setDrawingCacheEnabled(true);
        // UNSPECIFIED in both directions lets the layout take its natural size, since it is never
        // attached to a window to be measured.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = widthMeasureSpec;
        layout.measure(widthMeasureSpec, heightMeasureSpec);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        // The returned bitmap is this detached view's drawing cache, captured after the manual
        // measure and layout passes.
        layout.buildDrawingCache();
        Bitmap bitMap = layout.getDrawingCache();
        return bitMap;
    }

    public void showMessage(String message) {
        // TextUtils.isEmpty also covers null, so a missing server message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library, so it receives results from screens
        // that it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
