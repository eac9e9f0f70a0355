/*
 * Shows a daily check-in card for one course day and lets the user share it or save it to the
 * gallery. onCreate reads courseId and dayNo from the intent and requests the card data. A 200
 * reply with data goes into shareData, and refreshCard fills the on-screen texts and starts three
 * image loads; any other code shows the message and closes the screen. createShareBitmap fills a
 * separate off-screen copy of the card with the same data and images and draws it into
 * shareBitmap. This picture is rebuilt as each image arrives and once more after a one-second
 * delay. Sharing and saving use shareBitmap as it is at that moment and do nothing while it is
 * null.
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CardingShareBean;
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

import app.dialog.PermissionDialog;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.List;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

public class CardingShareActivity extends Activity {
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_QRcode)
    public ImageView ivQRcode;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_num1)
    public TextView tvNum1;
    @BindView(R.id.iv_touxiang)
    public CircleImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.rl_main)
    public LinearLayout rlMain;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;
    @BindView(R.id.ll_qzone)
    public LinearLayout llQzone;
    @BindView(R.id.ll_qq)
    public LinearLayout llQq;
    @BindView(R.id.ll_weixin_circle)
    public LinearLayout llWeixinCircle;
    @BindView(R.id.ll_weixin)
    public LinearLayout llWeixin;
    @BindView(R.id.ll_save)
    public LinearLayout llSave;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_save_share)
    public LinearLayout llSaveShare;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;

    /**
     * Both default to 0 when the extra is missing. courseId goes into the request URL path, and
     * dayNo is sent as a query parameter.
     */
    private long courseId;
    private int dayNo;
    /**
     * Null until a 200 reply with non-null data arrives. createShareBitmap reads it without a null
     * check, so it may only run from the work that refreshCard starts.
     */
    private CardingShareBean.DataBean shareData;
    /**
     * Replaced on every rebuild and null until the first build. Share and save both skip their
     * action while it is null.
     */
    private Bitmap shareBitmap;  //分享图片
    /**
     * These three hold the last loaded avatar, QR code and background. Any of them still null when
     * the picture is built leaves that image view blank in the shared image.
     */
    private Bitmap avatarBitmap;
    private Bitmap qrBitmap;
    private Bitmap bgBitmap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_carding_share);
        // Views must be bound before the request starts, because its reply writes into them.
        ButterKnife.bind(this);

        courseId = getIntent().getLongExtra("courseId", 0);
        dayNo = getIntent().getIntExtra("dayNo", 0);
        loadShareData();
    }


    private void loadShareData() {
        HttpParams params = new HttpParams();
        params.put("dayNo", dayNo);
        GetRequest request = HttpRequests.get(ApiUrls.taskCourseClockInShareUrl(courseId), params);
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("打卡日签" + response.body());
                CardingShareBean data = new Gson().fromJson(response.body(), CardingShareBean.class);
                // A 200 reply with null data leaves the card blank with the screen open. Any other
                // code shows the message and finishes the activity.
                if (data.getCode() == 200) {
                    if (data.getData() != null) {
                        shareData = data.getData();
                        refreshCard();
                    }
                } else {
                    Toast.makeText(CardingShareActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    CardingShareActivity.this.finish();
                }
            }
        });
    }

    private void refreshCard() {
        String num1 = shareData.getTitle();
        tvNum.setText(Html.fromHtml(num1));
        // The attended count is wrapped in a font tag so that Html.fromHtml draws it in the given
        // colour. For example, attendDays 3 and days 21 put "3" in colour, followed by "/21" and
        // the suffix.
        String num2 = "已打卡<font color='#f99e00'>" + shareData.getAttendDays() + "</font>/" + shareData.getDays() + "天";
        tvNum1.setText(Html.fromHtml(num2));


        // The three loads can finish in any order. Each callback stores and shows its bitmap, then
        // rebuilds the whole share picture, so the last one to arrive produces the complete image.
        GlideApp.with(this)
                .asBitmap()
                .load(shareData.getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        ivTouxiang.setImageBitmap(bitmap);
                        avatarBitmap = bitmap;
                        shareBitmap = createShareBitmap();
                    }
                });
        GlideApp.with(this)
                .asBitmap()
                .load(shareData.getAppQrcode())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        ivQRcode.setImageBitmap(bitmap);
                        qrBitmap = bitmap;
                        shareBitmap = createShareBitmap();
                    }
                });
        GlideApp.with(this)
                .asBitmap()
                .load(shareData.getShareImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        ivBg.setImageBitmap(bitmap);
                        bgBitmap = bitmap;
                        shareBitmap = createShareBitmap();
                    }
                });
        tvNickname.setText(shareData.getNickname());
        tvMonth.setText(shareData.getMonth());
        tvDay.setText(shareData.getDay());
        tvWeek.setText(shareData.getWeek());
        // The share picture is built one second after the texts are set, and rebuilt whenever an
        // image finishes loading, so a slow image is added once it arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shareBitmap = createShareBitmap();
            }
        }, 1000);

    }

    @OnClick({2131298113, 2131298181, 2131297611, 2131297612, 2131297542, 2131297546, 2131297563, 2131298050,
            2131299241, 2131299273, 2131297130})
    public void onViewClicked(View view) {
        // The three close views each finish the activity. The four share rows each pick a
        // SHARE_MEDIA platform, and both save views go through the storage permission check.
        // tv_share swaps the save/share row for the platform row and hides the close icon.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.rl_close:
            case R.id.rl_finish:
                finish();
                break;
            case R.id.ll_qzone:
                shareTo(SHARE_MEDIA.QZONE);
                break;
            case R.id.ll_qq:
                shareTo(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_weixin_circle:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_weixin:
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_save:
            case R.id.tv_save:
                // If storage permission is already granted, the current picture is saved at once.
                // Otherwise an explanatory dialog comes first, and the system request starts only
                // from its OK button. A null picture saves nothing and shows no toast.
                if (Utils.checkPermissions(this, Permission.Group.STORAGE)) {
                    if (shareBitmap != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showPermissionDialog();
                }
                break;
            case R.id.tv_share:
                rlBottom.setVisibility(View.VISIBLE);
                llSaveShare.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 分享
     */
    private void shareTo(SHARE_MEDIA shareMedia) {
        // Nothing happens before the first picture is built, so a tap while the card is still
        // loading is ignored without feedback.
        if (shareBitmap == null) return;
        UMImage image = new UMImage(this, shareBitmap);
        // ShareListener finishes this screen on result, error or cancel, so any completed or
        // abandoned share leaves the card.
        new ShareAction(this)
                .setPlatform(shareMedia)
                .setCallback(new ShareListener(this))
                .withMedia(image)
                .share();
    }


    private void showPermissionDialog() {
        PermissionDialog permissionDialog = new PermissionDialog(this, 1);
        permissionDialog.setOkListener(v -> {
            onPermissionAllowed(permissionDialog, v);
        });

        permissionDialog.setCancelListener(v -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The dialog is shown only while the activity is neither finishing nor destroyed, so no
        // window is opened for a screen that is going away.
        if (!isFinishing() && !isDestroyed()) {
            permissionDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onPermissionAllowed(final PermissionDialog permissionDialog,
                                     View v) {
        // The system request starts before the dialog is dismissed, and its outcome arrives later
        // through the AndPermission callbacks.
        requestSavePermission();
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void requestSavePermission() {
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On grant, the picture is saved as it stands at that moment, with the
                        // same null check as the direct save path.
                        if (shareBitmap != null) {
                            ImgUtils.saveImageToGallery(getApplicationContext(), shareBitmap);
                            Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // permanently denied: send the user to the settings page
                        if (AndPermission.hasAlwaysDeniedPermission(CardingShareActivity.this, permissions)) {
                            AndPermission.permissionSetting(CardingShareActivity.this).execute();
                        }
                    }
                })
                .start();
    }

    /**
     * Inflates a new copy of the card layout on every call and fills it from shareData and the
     * three cached bitmaps. Because the view is never attached to a window, it is measured here
     * with UNSPECIFIED specs so it takes its natural size, laid out at that size, and only then
     * drawn into its drawing cache. Without the measure and layout steps the view would have zero
     * size.
     */
    public Bitmap createShareBitmap() {
        View view1 = LayoutInflater.from(CardingShareActivity.this).inflate(R.layout.dialog_share_challengedailysignature, null);
        ImageView ivBg = (ImageView) view1.findViewById(R.id.iv_bg);
        ImageView ivQRcode = (ImageView) view1.findViewById(R.id.iv_QRcode);
        CircleImageView ivTouxiang = view1.findViewById(R.id.iv_touxiang);
        TextView tvNum = (TextView) view1.findViewById(R.id.tv_num);
        TextView tvNum1 = (TextView) view1.findViewById(R.id.tv_num1);
        TextView tvMonth = (TextView) view1.findViewById(R.id.tv_month);
        TextView tvDay = (TextView) view1.findViewById(R.id.tv_day);
        TextView tvWeek = (TextView) view1.findViewById(R.id.tv_week);
        TextView tvNickname = (TextView) view1.findViewById(R.id.tv_nickname);

        tvNum.setText(Html.fromHtml(shareData.getTitle()));
        tvNum1.setText(Html.fromHtml("已打卡<font color='#f99e00'>" + shareData.getAttendDays() + "</font>/" + shareData.getDays() + "天"));
        tvNickname.setText(shareData.getNickname());
        tvMonth.setText(shareData.getMonth());
        tvDay.setText(shareData.getDay());
        tvWeek.setText(shareData.getWeek());

        ivBg.setImageBitmap(bgBitmap);
        ivTouxiang.setImageBitmap(avatarBitmap);
        ivQRcode.setImageBitmap(qrBitmap);

        view1.setDrawingCacheEnabled(true);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view1.measure(w, h);
        view1.layout(0, 0, view1.getMeasuredWidth(), view1.getMeasuredHeight());
        view1.buildDrawingCache();
        return view1.getDrawingCache();
    }


    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed only to the push tracker. courseId and dayNo are not read
        // again, so the card keeps its first data.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


    /**
     * Every share outcome except onStart finishes the outer activity.
     */
    public class ShareListener implements UMShareListener {
        private WeakReference<CardingShareActivity> activityRef;

        private ShareListener(CardingShareActivity activityRef) {
            this.activityRef = new WeakReference(activityRef);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            CardingShareActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CardingShareActivity.this.finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            CardingShareActivity.this.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API so it can complete share flows that come back
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the share API and cancelling the requests tagged with this activity here stops
        // replies from reaching a destroyed screen.
        UMShareAPI.get(this).release();
        OkGo.getInstance().cancelTag(this);
    }
}
