/*
 * Shows a challenge's share card and lets the user share it as an image to one of four platforms
 * or save it to the gallery. onCreate reads challengeId and periodId from the intent and requests
 * the share data. On code 200 with data, refreshChallengeInfo fills the on-screen card and starts
 * three independent image loads for the avatar, the QR code and the background. Each finished load
 * rebuilds shareImage through buildShareBitmap, which inflates a separate card layout off screen
 * and renders it, so shareImage reflects only the bitmaps present at that moment. Share and save
 * do nothing while shareImage is still null, and any share outcome closes the activity.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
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

public class ChallengeContractShareActivity extends Activity {
    /**
     * 挑战challengeId
     */
    private long challengeId;
    /**
     * Read from the intent (0 if absent) and sent as a query parameter, while challengeId goes
     * into the URL path.
     */
    private long periodId;
    /**
     * Null until the request succeeds with data. refreshChallengeInfo and buildShareBitmap both
     * dereference it, so neither may run before it is set.
     */
    private ChallengeShareBean.DataBean challengeData;
    @BindView(R.id.iv_QRcode)
    public ImageView ivQRcode;

    @BindView(R.id.ll_qq)
    public LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    public LinearLayout llQzone;
    @BindView(R.id.ll_weixin)
    public LinearLayout llWeixin;
    @BindView(R.id.ll_weixin_circle)
    public LinearLayout llWeixinCircle;
    @BindView(R.id.ll_save)
    public LinearLayout llSave;
    @BindView(R.id.rl_up_head)
    public RelativeLayout rlUpHead;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_touxiang)
    public CircleImageView ivTouxiang;
    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.rl_main)
    public LinearLayout rlMain;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_contract_total_money)
    public TextView tvContractTotalMoney;
    @BindView(R.id.tv_period)
    public TextView tvPeriod;
    @BindView(R.id.tv_people_num)
    public TextView tvPeopleNum;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_num1)
    public TextView tvNum1;
    /**
     * These three stay null until their own image load finishes. buildShareBitmap passes a null
     * straight to setImageBitmap, which leaves that image blank on the rendered card.
     */
    private Bitmap bgBitmap;
    private Bitmap avatarBitmap;
    private Bitmap qrBitmap;
    /**
     * The most recently rendered card. It is replaced on every rebuild, and while it is null the
     * share and save actions return without doing anything.
     */
    private Bitmap shareImage;

    /**
     * 保存图片
     */
    private void requestSaveImage() {
        // Asks at runtime for the storage permission group, and saves only from the granted
        // callback.
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> granted) {
                        // The grant can arrive before any card has been rendered; in that case
                        // nothing is saved and no toast appears.
                        if (shareImage != null) {
                            ImgUtils.saveImageToGallery(getApplicationContext(), shareImage);
                            Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> notGrantedPermissions) {
                        // Opens the app's permission settings only when the user has blocked
                        // future prompts; an ordinary denial ends without any message.
                        if (AndPermission.hasAlwaysDeniedPermission(ChallengeContractShareActivity.this, notGrantedPermissions)) {
                            AndPermission.permissionSetting(ChallengeContractShareActivity.this).execute();
                        }
                    }
                })
                .start();
    }

    private void loadChallengeData() {
        HttpParams params = new HttpParams();
        params.put("periodId", periodId);
        String requestUrl = ApiUrls.challengeShareUrl(challengeId);
        // Tagged with the activity so that the cancelTag call in onDestroy drops this request if
        // the screen closes first.
        HttpRequests.get(requestUrl, params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String json = response.body();
                        LogUtils.i("挑战分享" + json);
                        ChallengeShareBean challengeShareBean = new Gson().fromJson(json, ChallengeShareBean.class);


                        // Code 200 with null data leaves the screen open and unfilled. Any other
                        // code shows the server's msg (if it is not empty) and closes the
                        // activity.
                        if (challengeShareBean.getCode() == 200) {
                            if (challengeShareBean.getData() != null) {
                                challengeData = challengeShareBean.getData();
                                refreshChallengeInfo();
                            }
                        } else {
                            showMessage(challengeShareBean.getMsg());
                            ChallengeContractShareActivity.this.finish();
                        }
                    }
                });
    }

    private void refreshChallengeInfo() {
        rlUpHead.setVisibility(View.VISIBLE);
        // The period number is placed inside the label text, and the same text is written again on
        // the off-screen card.
        tvPeriod.setText("第" + challengeData.getPeriods() + "期");
        tvTitle.setText(challengeData.getChallengeTitle());
        tvContractTotalMoney.setText("¥" + challengeData.getTotalBonus());
        tvPeopleNum.setText(challengeData.getEnrolledQuantity() + "人已参加");
        // tvNum gets the challenge title parsed as HTML, so any markup in the title shows as
        // styling instead of literal tags.
        Spanned spanned = Html.fromHtml(challengeData.getChallengeTitle());
        tvNum.setText(spanned);


        // The three loads finish in any order. Each callback stores its bitmap and re-renders the
        // whole card, so the last one to arrive produces a card with all the images that have
        // loaded.
        GlideApp.with(this)
                .asBitmap()
                .load(challengeData.getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivTouxiang.setImageBitmap(resource);
                        avatarBitmap = resource;
                        shareImage = buildShareBitmap();
                    }
                });
        GlideApp.with(this)
                .asBitmap()
                .load(challengeData.getAppQrcode())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivQRcode.setImageBitmap(resource);
                        qrBitmap = resource;
                        shareImage = buildShareBitmap();
                    }
                });
        GlideApp.with(this)
                .asBitmap()
                .load(challengeData.getShareImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivBg.setImageBitmap(resource);
                        bgBitmap = resource;
                        shareImage = buildShareBitmap();
                    }
                });
        tvNickname.setText(challengeData.getNickname());
        // The share bitmap is composed one second later from whatever bitmaps have arrived by
        // then, and composed again as each later image arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                shareImage = buildShareBitmap();
            }
        }, 1000);
    }

    private void shareToPlatform(SHARE_MEDIA platform) {
        if (shareImage == null) {
            return;
        }
        // The card bitmap is wrapped for the share SDK. ShareCallback then closes this screen once
        // the share flow reports back.
        UMImage umImage = new UMImage(this, shareImage);
        new ShareAction(this)
                .setPlatform(platform)
                .setCallback(new ShareCallback(this))
                .withMedia(umImage)
                .share();
    }

    /**
     * Success, error and cancel all finish the enclosing activity, while onStart does nothing.
     * finish is reached through the outer instance, not through activityRef.
     */
    public class ShareCallback implements UMShareListener {
        private WeakReference<MedalDialogActivity> activityRef;

        private ShareCallback(ChallengeContractShareActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ChallengeContractShareActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ChallengeContractShareActivity.this.finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ChallengeContractShareActivity.this.finish();
        }
    }

    private void showPermissionDialog() {
        // Explains the storage permission before asking. Only the OK button goes on to the runtime
        // request.
        PermissionDialog dialog = new PermissionDialog(this, 1);
        dialog.setOkListener(v -> {
            requestSaveImage();
            dialog.dismiss();
            // Both buttons report the click to the analytics helper after handling it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setCancelListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Skips showing the dialog when the activity is finishing or destroyed, so it is never
        // attached to a window that is going away.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * 构造分享Bitmap
     */
    public Bitmap buildShareBitmap() {
        Bitmap bitmap = null;
        // Inflated with a null parent, so this card is never shown on screen and gets a fresh view
        // tree on every call.
        View shareContractView = LayoutInflater.from(this).inflate(R.layout.dialog_share_challenge_contract, null);
        ImageView ivBg1 = (ImageView) shareContractView.findViewById(R.id.iv_bg);
        ImageView ivQRcode1 = (ImageView) shareContractView.findViewById(R.id.iv_QRcode);
        CircleImageView ivTouxiang1 = (CircleImageView) shareContractView.findViewById(R.id.iv_touxiang);
        TextView tvNum1 = (TextView) shareContractView.findViewById(R.id.tv_num);
        TextView tvNickname1 = (TextView) shareContractView.findViewById(R.id.tv_nickname);
        TextView tvPeriod = (TextView) shareContractView.findViewById(R.id.tv_period);
        TextView tvTitle1 = (TextView) shareContractView.findViewById(R.id.tv_title);
        TextView tvContractTotalMoney1 = (TextView) shareContractView.findViewById(R.id.tv_contract_total_money);
        TextView tvPeopleNum1 = (TextView) shareContractView.findViewById(R.id.tv_people_num);

        // The texts repeat those in refreshChallengeInfo, so the shared image matches what the
        // user sees.
        tvPeriod.setText("第" + challengeData.getPeriods() + "期");
        tvTitle1.setText(challengeData.getChallengeTitle());
        tvContractTotalMoney1.setText("¥" + challengeData.getTotalBonus());
        tvPeopleNum1.setText(challengeData.getEnrolledQuantity() + "人已参加");
        Spanned spanned = Html.fromHtml(challengeData.getChallengeTitle());
        tvNum1.setText(spanned);
        tvNickname1.setText(challengeData.getNickname());

        ivBg1.setImageBitmap(bgBitmap);
        ivTouxiang1.setImageBitmap(avatarBitmap);
        ivQRcode1.setImageBitmap(qrBitmap);
        shareContractView.setDrawingCacheEnabled(true);
        // An UNSPECIFIED spec with size 0 puts no limit on the view, so it measures to its natural
        // content size in both directions.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        shareContractView.measure(measuredWidth, measuredHeight);
        // Lays the view out at the origin with its measured size. Without measure and layout an
        // unattached view has zero size and nothing to draw.
        shareContractView.layout(0, 0, shareContractView.getMeasuredWidth(), shareContractView.getMeasuredHeight());
        shareContractView.buildDrawingCache();
        // The returned bitmap is the drawing cache of this freshly inflated view, so each call
        // yields a separate bitmap.
        bitmap = shareContractView.getDrawingCache();
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so it can finish a share that returned from another
        // app's screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challeng_contract_share);
        ButterKnife.bind(this);

        // Missing extras default to 0, and the request is still sent with those values.
        challengeId = getIntent().getLongExtra("challengeId", 0);
        periodId = getIntent().getLongExtra("periodId", 0);
        loadChallengeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources and cancels any pending request tagged with this
        // activity.
        UMShareAPI.get(this).release();
        OkGo.getInstance().cancelTag(this);
    }


    @OnClick({R.id.ll_qq, R.id.ll_weixin, R.id.ll_qzone, R.id.ll_weixin_circle,
            R.id.ll_save, R.id.rl_finish, R.id.rl_close, 2131298181})
    public void onViewClicked(View view) {
        // Dispatches by view id. The four share entries map to their platforms, save either writes
        // the card or asks for permission first, and rl_close and rl_finish both close the screen.
        switch (view.getId()) {
            case R.id.ll_qq:
                shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_qzone:
                shareToPlatform(SHARE_MEDIA.QZONE);
                break;
            case R.id.ll_weixin:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_weixin_circle:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_save:
                // If the permission is already held, the card is saved at once (when rendered).
                // Otherwise the explanation dialog runs first.
                if (Utils.checkPermissions(this, Permission.Group.STORAGE)) {
                    if (shareImage != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), shareImage);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showPermissionDialog();
                }

                break;
            case R.id.rl_close:
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    /**
     * 显示toast提示
     */
    public void showMessage(String message) {
        // Null or empty messages show no toast, so a failed response without a msg closes the
        // screen silently.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the push tracking helper after the default handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
