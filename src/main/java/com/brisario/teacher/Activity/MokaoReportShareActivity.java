/*
 * Shows a mock-exam result card (paper name, score over total, beat rate, honour badge and a QR
 * code for the report link) and lets the user share it as an image or save it to the gallery.
 * onCreate reads the paper details, report URL and name from the intent. bindReportViews then
 * fills the on-screen views, and buildShareBitmap renders an off-screen copy of the same data into
 * reportBitmap, which each share and save action reads. The card is rebuilt when the avatar loads
 * and again one second after binding. shareToPlatform sets flags that onRestart, onResume and
 * ShareListener use to close the screen once a share ends or the user returns from a WEIXIN or
 * WEIXIN_CIRCLE share.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.MokaodetalBean3;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.ImgUtils;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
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

import java.lang.ref.WeakReference;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.dialog.PermissionDialog;

import qrcode.QrCodeUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

public class MokaoReportShareActivity extends Activity {

    /**
     * Filters repeated taps: onViewClicked drops a tap whenever check returns true for that view
     * id.
     */
    private AntiShake antiShake;
    @BindView(R.id.iv_touxiang)
    public CircleImageView ivTouxiang;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_my_score)
    public TextView tvMyScore;
    @BindView(R.id.tv_total_score)
    public TextView tvTotalScore;
    @BindView(R.id.tv_beat_rate)
    public TextView tvBeatRate;
    @BindView(R.id.iv_zing)
    public ImageView ivZing;
    /**
     * True between onResume and onPause; the delayed check started in onRestart reads it to tell
     * whether the screen has come back to the front.
     */
    private boolean resumed;
    /**
     * Set when a share is launched and cleared by onRestart or onResume, so the onRestart check is
     * armed at most once per launched share.
     */
    private boolean awaitingShareReturn;
    /**
     * Platform of the last share tapped: 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 0 before any share. Only
     * 1 and 2 enable the finish-on-restart check.
     */
    private int shareChannel;
    /**
     * Latest rendered share card; it stays null until the first buildShareBitmap call, and share
     * and save do nothing while it is null.
     */
    private Bitmap reportBitmap;
    private Bitmap avatarBitmap;
    /**
     * Built once in bindReportViews and drawn into every later share card.
     */
    private Bitmap qrBitmap;
    private boolean shareStarted = false;
    private Bitmap thumbBitmap;
    private MokaodetalBean3.DataBean.PaperDetailsBean paperDetails;
    private String mockReportUrl;
    private String mockName;
    private Bitmap logoBitmap;

    /**
     * Fills the on-screen card from paperDetails, mockName and mockReportUrl, so these must be set
     * first; paperDetails is dereferenced with no null check. The texts and badge here mirror
     * buildShareBitmap, so a change to one must be made in the other too.
     */
    private void bindReportViews() {
        SharedPreferences sp = SharedPreferences.getInstance();
        String reUrl = sp.getString("avatar", "");
        // The avatar arrives asynchronously; the share image is built again when it comes.
        GlideApp.with(this).asBitmap().load(reUrl)
                .placeholder(R.drawable.touxiang)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivTouxiang.setImageBitmap(resource);
                        avatarBitmap = resource;
                        // Rebuilt here so the shared image carries the avatar; builds that run
                        // before this callback draw a null avatarBitmap.
                        reportBitmap = buildShareBitmap();
                    }
                });
        tvTitle.setText(mockName);
        tvTitle2.setText(paperDetails.getPaperName());
        tvMyScore.setText(formatScore(paperDetails.getScore()));
        // The total is shown as '/total' with trailing zeros trimmed, e.g. 100.0 becomes '/100'.
        String explainCh = "/" + formatScore(String.valueOf(paperDetails.getTotalScore()));
        tvTotalScore.setText(explainCh);

        int myRank = paperDetails.getRank();
        int allPeopleNumber = paperDetails.getTotalNumberOfParticipants();
        // Rank -1 hides the beat-rate line. Rank 0 or zero participants shows 0%, which also
        // avoids dividing by zero.
        if (myRank == -1) {
            tvBeatRate.setVisibility(View.GONE);
        } else {
            tvBeatRate.setVisibility(View.VISIBLE);
            if (myRank == 0 || allPeopleNumber == 0) {
                tvBeatRate.setText("哎呀，超过了0%的人");
            } else {
                // Share of participants ranked at or below the user, counting the user, to one
                // decimal: 200 people at rank 10 gives 191*100/200 = 95.5; rank 1 gives 100.0,
                // which formatScore trims to 100.
                String beatRate = formatScore(String.format("%.1f", (allPeopleNumber - myRank + 1) * 100d / allPeopleNumber));
                tvBeatRate.setText("哎呀，超过了" + beatRate + "%的人");
            }
        }

        ivLogo.setImageResource(honourLogoRes(myRank));

        //生成二维码
        qrBitmap = QrCodeUtils.createQrCode(mockReportUrl + "&isShare=1", 100, 100, null);
        ivZing.setImageBitmap(qrBitmap);

        // This render runs after qrBitmap has been set just above, so its card includes the QR
        // code plus whatever the avatar load has delivered by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //生成bitmap
                reportBitmap = buildShareBitmap();
            }
        }, 1000);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mokao_report_share);
        ButterKnife.bind(this);
        antiShake = new AntiShake();
        // The extras are read before bindReportViews, which uses all three. ButterKnife.bind must
        // also run first because bindReportViews writes to the bound views.
        paperDetails = (MokaodetalBean3.DataBean.PaperDetailsBean) getIntent().getSerializableExtra("PaperDetailsBean");
        mockReportUrl = getIntent().getStringExtra("mockReportUrl");
        mockName = getIntent().getStringExtra("mockName");
        bindReportViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity.
        UMShareAPI.get(this).release();
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("-----onPause");
        resumed = false;




    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.i("------onRestart");
        // Runs when the screen returns from another app after a WEIXIN or WEIXIN_CIRCLE share. The
        // flag is cleared at once, so this check runs only once per share.
        if ((shareChannel == 1 || shareChannel == 2) && awaitingShareReturn) {
            awaitingShareReturn = false;
            //该方法只能用于微信，QQ调用不到
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If onResume has still not run 200 ms after the restart, the activity
                    // finishes instead of showing the card again.
                    if (!resumed) {
                        LogUtils.i("------", "分享成功，留在微信");
                        finish();
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("-----onResume");

        if (shareStarted) {
            shareStarted = false;
        }
        // Any return to the front disarms the pending onRestart check and marks the screen as in
        // front.
        awaitingShareReturn = false;

        resumed = true;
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
     * Asks for storage access through PermissionDialog. Its OK button goes through
     * onPermissionDialogConfirm, which requests the permission and saves on grant.
     */
    private void showPermissionDialog() {
        PermissionDialog permissionDialog = new PermissionDialog(this, 1);
        permissionDialog.setOkListener(v -> onPermissionDialogConfirm(permissionDialog, v));
        // Cancel only dismisses; the tap is still reported to analytics.
        permissionDialog.setCancelListener(v -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A dialog cannot be shown once the activity's window is going away, so it is skipped
        // while finishing or destroyed.
        if (!MokaoReportShareActivity.this.isFinishing() && !MokaoReportShareActivity.this.isDestroyed()) {
            permissionDialog.show();
        }
    }

    /**
     * Requests the storage permission group at runtime. On grant it saves reportBitmap if one has
     * been built. On a denial the system reports as permanent it opens the app's permission
     * settings, because the system will no longer prompt.
     */
    private void saveImageWithPermission() {
        AndPermission.with(MokaoReportShareActivity.this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> grantedPermissions) {
                        if (reportBitmap != null) {
                            ImgUtils.saveImageToGallery(getApplicationContext(), reportBitmap);
                            Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> denied) {
                        if (AndPermission.hasAlwaysDeniedPermission(MokaoReportShareActivity.this, denied)) {
                            AndPermission.permissionSetting(MokaoReportShareActivity.this).execute();
                        }
                    }
                })
                .start();
    }


    /**
     * Handles taps on the seven bound views. Each share branch calls shareToPlatform before it
     * records shareChannel. rl_main has no case, so its taps end after the anti-shake check.
     */
    @OnClick({R.id.rl_finish, R.id.ll_weixin, R.id.ll_weixin_circle, R.id.ll_qq, R.id.ll_save, R.id.tv_cancel, R.id.rl_main})
    public void onViewClicked(View view) {
        if (antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_weixin:

                shareToPlatform(SHARE_MEDIA.WEIXIN);
                shareChannel = 1;
                break;
            case R.id.ll_weixin_circle:

                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareChannel = 2;
                break;
            case R.id.ll_qq:

                shareToPlatform(SHARE_MEDIA.QQ);
                shareChannel = 3;
                break;
            case R.id.ll_save:

                // With storage already granted the card is saved at once; otherwise the user goes
                // through the permission dialog and saveImageWithPermission.
                if (Utils.checkPermissions(this, Permission.Group.STORAGE)) {
                    if (reportBitmap != null) {
                        ImgUtils.saveImageToGallery(getApplicationContext(), reportBitmap);
                        Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showPermissionDialog();
                }
                break;
            case R.id.tv_cancel:
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    private void shareToPlatform(SHARE_MEDIA platform) {
        // Both flags are set even when reportBitmap is still null and the method returns without
        // sharing.
        shareStarted = true;
        awaitingShareReturn = true;
        if (reportBitmap == null) {
            return;
        }
        UMImage image = new UMImage(MokaoReportShareActivity.this, reportBitmap);
        new ShareAction(MokaoReportShareActivity.this)
                .setPlatform(platform)
                .setCallback(new ShareListener(this))
                .withMedia(image)
                .share();
    }

    /**
     * The honour badge for the on-screen card and the shared card. A paper that was not passed
     * always shows xuemo, whatever the rank.
     */
    private int honourLogoRes(int myRank) {
        // For a passed paper the cut-offs are 5% and 30% of participants, rounded. With 100
        // participants, rank 1-5 gets xueshen, 6-30 gets xueba, and any other rank, including 0 or
        // -1, gets xuemin. With 10 participants the cut-offs are 1 and 3.
        int testNumber = paperDetails.getTotalNumberOfParticipants();
        if (paperDetails.isPassed()) {
            if (myRank > 0 && myRank <= Math.round(testNumber * 0.05)) {
                return R.drawable.mock_report_honour_xueshen;
            } else if (myRank > Math.round(testNumber * 0.05) && myRank <= Math.round(testNumber * 0.3)) {
                return R.drawable.mock_report_honour_xueba;
            } else {
                return R.drawable.mock_report_honour_xuemin;
            }
        }
        return R.drawable.mock_report_honour_xuemo;
    }

    /**
     * Inflates dialog_share_mokao_report off-screen, fills it with the same data as
     * bindReportViews plus the current avatarBitmap and qrBitmap, and renders it. Each call
     * inflates a fresh view, so its card replaces the previous one entirely.
     */
    public Bitmap buildShareBitmap() {
        View shareView = LayoutInflater.from(this).inflate(R.layout.dialog_share_mokao_report, null);
        CircleImageView iv_touxiang = (CircleImageView) shareView.findViewById(R.id.iv_touxiang);
        ImageView iv_logo = (ImageView) shareView.findViewById(R.id.iv_logo);
        TextView tv_title = (TextView) shareView.findViewById(R.id.tv_title);
        TextView tv_title2 = (TextView) shareView.findViewById(R.id.tv_title2);
        TextView tv_my_score = (TextView) shareView.findViewById(R.id.tv_my_score);
        TextView tv_total_score = (TextView) shareView.findViewById(R.id.tv_total_score);
        TextView tv_beat_rate = (TextView) shareView.findViewById(R.id.tv_beat_rate);
        ImageView iv_zing = (ImageView) shareView.findViewById(R.id.iv_zing);

        iv_touxiang.setImageBitmap(avatarBitmap);
        tv_title.setText(mockName);
        tv_title2.setText(paperDetails.getPaperName());
        tv_my_score.setText(formatScore(paperDetails.getScore()));
        String explain = "/" + formatScore(String.valueOf(paperDetails.getTotalScore()));
        tv_total_score.setText(explain);

        int myRank = paperDetails.getRank();
        int allPeopleNumber = paperDetails.getTotalNumberOfParticipants();
        if (myRank == -1) {
            tv_beat_rate.setVisibility(View.GONE);
        } else {
            tv_beat_rate.setVisibility(View.VISIBLE);
            if (myRank == 0 || allPeopleNumber == 0) {
                tv_beat_rate.setText("哎呀，超过了0%的人");
            } else {
                String beatRate = formatScore(String.format("%.1f", (allPeopleNumber - myRank + 1) * 100d / allPeopleNumber));
                tv_beat_rate.setText("哎呀，超过了" + beatRate + "%的人");
            }
        }

        iv_logo.setImageResource(honourLogoRes(myRank));

        iv_zing.setImageBitmap(qrBitmap);

        shareView.setDrawingCacheEnabled(true);
        // A zero size with UNSPECIFIED lets the detached view take its natural content size.
        // Measure and layout must run before the drawing cache can hold anything.
        int mode = View.MeasureSpec.UNSPECIFIED;
        shareView.measure(View.MeasureSpec.makeMeasureSpec(0, mode), View.MeasureSpec.makeMeasureSpec(0, mode));
        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
        shareView.buildDrawingCache();
        return shareView.getDrawingCache();
    }

    /**
     * Trims trailing zeros after a decimal point, then a bare trailing point: '85.50' becomes
     * '85.5' and '90.0' becomes '90'. A string with no point after its first character, such as
     * '100', is left alone so its integer zeros stay; null gives an empty string.
     */
    private String formatScore(String score) {
        if (score != null) {
            String temp = score;
            if (score.indexOf(".") > 0) {
                String temp2 = score.replaceAll("0+?$", "");
                temp = temp2.replaceAll("[.]$", "");
            }
            return temp;
        } else {
            return "";
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the analytics push tracker.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from platform activities to the share SDK so it can deliver callbacks
        // to ShareListener.
        UMShareAPI.get(MokaoReportShareActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callbacks for one share; every outcome except onStart closes this screen.
     */
    public class ShareListener implements UMShareListener {

        private WeakReference<MokaoReportShareActivity> activityRef;

        private ShareListener(MokaoReportShareActivity activity) {
            activityRef = new WeakReference<>(activity);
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
    private void onPermissionDialogConfirm(PermissionDialog permissionDialog, View v) {
        saveImageWithPermission();
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
