/*
 * Shows a recommendation card built from the data in the launching Intent, and lets the user share
 * a snapshot of it to four social targets or save it to the gallery. onCreate binds views and
 * reads the extra. populateViews then fills the text and starts three asynchronous bitmap loads. A
 * delayed task renders an off-screen copy of the card into shareBitmap, and each load that
 * finishes later renders it again. Share and save act only once shareBitmap is set, and any share
 * result, error or cancel closes the activity.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.RecommendBean;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.dialog.PermissionDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

public class RecommendActivity extends Activity {

    @BindView(R.id.ll_save)
    public LinearLayout llSave;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_QRcode)
    public ImageView ivQRcode;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.iv_touxiang)
    public CircleImageView ivTouxiang;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_qq)
    public LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    public LinearLayout llQzone;
    @BindView(R.id.ll_weixin)
    public LinearLayout llWeixin;
    @BindView(R.id.ll_weixin_circle)
    public LinearLayout llWeixinCircle;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;

    /**
     * The three loaded bitmaps stay null until their loads finish. createShareImage reads whatever
     * is present at the time it is called.
     */
    private Bitmap bgBitmap;
    private Bitmap avatarBitmap;
    private Bitmap qrcodeBitmap;
    /**
     * Read from the "data" extra. populateViews and createShareImage dereference it without a
     * check, so a missing extra fails on first use.
     */
    private RecommendBean.DataBean data;


    /**
     * The rendered card used for sharing and saving. While it is null, those actions do nothing.
     */
    private Bitmap shareBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        // The cast assumes the extra was stored as a RecommendBean.DataBean.
        data = (RecommendBean.DataBean) getIntent().getSerializableExtra("data");
        populateViews();
    }

    private void populateViews() {
        // Wraps the active-day count in font and big tags, so Html.fromHtml shows it coloured and
        // enlarged. createShareImage builds the same string for the snapshot.
        String numText = "今天是我在当老师学习的第" + " <font color='#ff8041'><big>" + data.getActivieDays() + "</big></font> " + "天";
        tvNum.setText(Html.fromHtml(numText));

        // Each load callback stores its bitmap for later renders. It re-renders only if the first
        // delayed render has already happened. For example, an avatar that arrives at 1.5 s was
        // missing from the 1 s render, so it triggers a new one. An avatar that arrives at 0.5 s
        // is simply picked up by the 1 s render.
        GlideApp.with(this).asBitmap().load(data.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivTouxiang.setImageBitmap(resource);
                avatarBitmap = resource;
                if (shareBitmap != null) shareBitmap = createShareImage();
            }
        });
        GlideApp.with(this).asBitmap().load(data.getQrcodeUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivQRcode.setImageBitmap(resource);
                qrcodeBitmap = resource;
                if (shareBitmap != null) shareBitmap = createShareImage();
            }
        });
        GlideApp.with(this).asBitmap().load(data.getBgImgUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivBg.setImageBitmap(resource);
                bgBitmap = resource;
                if (shareBitmap != null) shareBitmap = createShareImage();
            }
        });
        // The text fields are set right away. Only the three images arrive later.
        tvNickname.setText(data.getNick());

        tvMonth.setText(data.getMonth());
        tvDay.setText(data.getDay());
        tvWeek.setText(data.getWeek());


        // Render the share image once the images above have had time to load
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // shareBitmap stays null until this runs, so sharing and saving do nothing in the
                // first second. An image that arrives later triggers a new capture in its callback.
                shareBitmap = createShareImage();
            }
        }, 1000);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push-tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @OnClick({R.id.ll_weixin, R.id.ll_weixin_circle, R.id.ll_qq, R.id.ll_qzone, R.id.ll_save, R.id.rl_close, R.id.rl_main, R.id.rl_finish})
    public void onViewClicked(View view) {
        // rl_main is in the click set but has no case, so taps on it fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_weixin:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_weixin_circle:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qq:
                shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_qzone:
                shareToPlatform(SHARE_MEDIA.QZONE);
                break;
            case R.id.ll_save:
                // With storage access already granted, the snapshot is saved at once. Otherwise a
                // dialog comes first, and its OK button leads to saveImage. In both paths nothing
                // is saved while shareBitmap is null.
                if (Utils.checkPermissions(this, com.yanzhenjie.permission.Permission.Group.STORAGE)) {
                    //有保存图片权限
                    if (shareBitmap != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //没有权限
                    showPermissionDialog();
                }
                break;
            // Both ids close the screen.
            case R.id.rl_finish:
            case R.id.rl_close:
                finish();
                break;
        }
    }

    private void showPermissionDialog() {
        final PermissionDialog permissionDialog = new PermissionDialog(this, 1);
        permissionDialog.setOkListener(v -> onSaveConfirmed(permissionDialog, v));
        permissionDialog.setCancelListener(v -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Showing a dialog on an activity that is finishing or destroyed can fail, so the dialog
        // is simply skipped in that state.
        if (!isFinishing() && !isDestroyed()) {
            permissionDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onSaveConfirmed(final PermissionDialog permissionDialog, View v) {
        // The permission request only starts here. Its outcome arrives later through the callbacks
        // in saveImage, after this dialog is already dismissed.
        saveImage();
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void saveImage() {
        // Asks for the storage group. On grant it saves the current snapshot, if one exists.
        AndPermission.with(this)
                .permission(com.yanzhenjie.permission.Permission.Group.STORAGE)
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
                        // The follow-up call runs only when AndPermission.hasAlwaysDeniedPermission returns true
                        // for the permissions passed to this callback.
                        if (AndPermission.hasAlwaysDeniedPermission(RecommendActivity.this, permissions)) {
                            AndPermission.permissionSetting(RecommendActivity.this).execute();
                        }
                    }
                })
                .start();

    }

    public Bitmap createShareImage() {
        // Inflates a separate copy of the card with no parent, so it is never on screen. It is
        // filled from the same data and bitmaps as the visible views.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_recommend, null);
        ImageView bg = view.findViewById(R.id.iv_bg);
        ImageView qrcode = view.findViewById(R.id.iv_QRcode);
        CircleImageView avatar = view.findViewById(R.id.iv_touxiang);
        TextView num = view.findViewById(R.id.tv_num);
        TextView month = view.findViewById(R.id.tv_month);
        TextView day = view.findViewById(R.id.tv_day);
        TextView week = view.findViewById(R.id.tv_week);
        TextView nickname = view.findViewById(R.id.tv_nickname);
        String numText = "今天是我在当老师学习的第" + " <font color='#ff8041'><big>" + data.getActivieDays() + "</big></font> " + "天";
        num.setText(Html.fromHtml(numText));
        nickname.setText(data.getNick());
        month.setText(data.getMonth());
        day.setText(data.getDay());
        week.setText(data.getWeek());

        // A bitmap that has not loaded yet is null, which leaves that image empty in the snapshot.
        bg.setImageBitmap(bgBitmap);
        avatar.setImageBitmap(avatarBitmap);
        qrcode.setImageBitmap(qrcodeBitmap);

        // Lay the off-screen view out at its natural size and capture it
        int specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // With UNSPECIFIED, the size argument of 0 is ignored, so the layout's content alone
        // decides the width and height used below.
        int specSize1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The drawing cache must be enabled before buildDrawingCache, otherwise getDrawingCache
        // returns null.
        view.setDrawingCacheEnabled(true);
        view.measure(specSize, specSize1);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned bitmap is the fresh view's drawing cache. Each call inflates a new view and
        // produces a new bitmap.
        return view.getDrawingCache();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the target app so the share SDK can deliver its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void shareToPlatform(SHARE_MEDIA type) {
        // Does nothing until the snapshot has been rendered.
        if (shareBitmap == null) return;
        // Wraps the current snapshot. If a later load updates shareBitmap, only shares started
        // after that see the new image.
        UMImage image = new UMImage(this, shareBitmap);
        new ShareAction(this)
                .setPlatform(type)
                .setCallback(new ShareCallback(this))
                .withMedia(image)
                .share();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's state for this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }


    /**
     * An inner class, so each finish() below closes the RecommendActivity that started the share.
     */
    public class ShareCallback implements UMShareListener {

        private WeakReference<RecommendActivity> activityRef;

        /**
         * Private, so only this activity creates it, through shareToPlatform.
         */
        private ShareCallback(RecommendActivity qqActivity) {
            activityRef = new WeakReference<>(qqActivity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Closing on success, error and cancel means every share attempt ends the screen.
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

    /**
     * Static accessors for the bitmap fields. Each setter assigns the field and returns the same
     * bitmap, so it can be used inside an expression.
     */
    public static Bitmap setShareBitmap(RecommendActivity activty, Bitmap bitmap) {
        activty.shareBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap getShareBitmap(RecommendActivity activty) {
        return activty.shareBitmap;
    }

    public static Bitmap setBgBitmap(RecommendActivity activty, Bitmap bitmap) {
        activty.bgBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap setQrcodeBitmap(RecommendActivity activty, Bitmap bitmap) {
        activty.qrcodeBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap setAvatarBitmap(RecommendActivity activty, Bitmap bitmap) {
        activty.avatarBitmap = bitmap;
        return bitmap;
    }
}
