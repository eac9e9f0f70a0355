/*
 * Shows a medal's result in a full-screen, dialog-styled activity, using a MedalTaskBean.DataBean
 * passed in the "data" extra. onCreate binds the views, then bindMedalData picks the finished or
 * unfinished look, and for a finished medal it starts a Timer that restarts a 10-second rotation
 * on the main thread. The text on the action button decides whether a click claims the bonus or
 * opens a bottom share sheet. The share sheet renders an offscreen layout into a bitmap and hands
 * it to a ShareAction for the chosen platform. shareType, sharePending and resumed let onRestart
 * close the sheet after a WEIXIN or WEIXIN_CIRCLE share if the activity has not resumed 200 ms
 * later.
 */
package com.brisario.teacher.Activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.MedalTaskBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import androidx.annotation.Nullable;

import app.dialog.HoneyTipDialog;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 勋章
 */
public class MedalDialogActivity extends AppCompatActivity {

    /**
     * The generated binding sends clicks on this view and on tvIKnow to onViewClicked.
     */
    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    /**
     * bindMedalData sets the finished or unfinished background here, and startIconRotation spins
     * this view.
     */
    @BindView(R.id.rl_medal_icon) // 勋章背景
    public ImageView rlMedalIcon;
    @BindView(R.id.iv_medal_icon)
    public ImageView ivMedalIcon;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_medal_task_title)
    public TextView tvMedalTaskTitle;
    @BindView(R.id.tv_medal_task_des)
    public TextView tvMedalTaskDes;
    @BindView(R.id.tv_my_honey_num)
    public TextView tvMyHoneyNum;
    @BindView(R.id.tv_my_honey)
    public TextView tvMyHoney;
    /**
     * Shown in place of tvMyHoney once the bonus has been received.
     */
    @BindView(R.id.tv_my_honey_success)
    public TextView tvMyHoneyNumSuccess;
    /**
     * Its text also acts as state: onViewClicked compares it with the claim label to choose
     * between claiming and sharing.
     */
    @BindView(R.id.tv_i_know)
    public TextView tvIKnow;

    private Unbinder unbinder;
    /**
     * bindMedalData and createShareBitmap use this without a null check, so the "data" extra must
     * be present.
     */
    private MedalTaskBean.DataBean medalData;
    private int type;
    /**
     * Holds 0 until a platform is tapped, then 1 for WEIXIN, 2 for WEIXIN_CIRCLE, 3 for QQ and 4
     * for QZONE. onRestart acts only on 1 and 2.
     */
    private int shareType = 0;
    /**
     * shareToPlatform sets this to true. onResume and onRestart clear it, so only the first
     * restart after a share is handled.
     */
    private boolean sharePending;
    /**
     * True between onResume and onPause. The delayed check in onRestart reads it.
     */
    private boolean resumed;
    /**
     * Rebuilt each time the share sheet opens. shareToPlatform returns early while it is null.
     */
    private Bitmap shareBitmap;
    /**
     * Refers to the most recently created share sheet. dismissShareDialog does nothing while it is
     * null.
     */
    private Dialog shareDialog;
    /**
     * The platform click handlers share only when check() returns false.
     */
    private AntiShake antiShake;
    /**
     * Kept so onDestroy can cancel the timer and stop it posting animations.
     */
    private Timer rotationTimer;

    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the
     * activity's main thread here. Message 1 switches to the same received state as
     * bindMedalData's received branch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tvIKnow.setText("炫耀一下");
                tvMyHoney.setVisibility(View.GONE);
                tvMyHoneyNumSuccess.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can finish the platform screens it started
        // and fire the ShareListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medal);
        // This must run after setContentView, because the binding looks up views in the window's
        // decor view.
        unbinder = ButterKnife.bind(this);

        medalData = (MedalTaskBean.DataBean) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 0);

        antiShake = new AntiShake();

        // -1 equals MATCH_PARENT, so the window fills the screen in both directions whatever size
        // the theme gives it.
        getWindow().setLayout(-1, -1);
        getWindow().setGravity(Gravity.CENTER);

        // Needs both the bound views and medalData, so this call stays last.
        bindMedalData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // The timer thread would otherwise keep posting rotations to a destroyed activity every 10
        // 000 ms.
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on back, but the event still goes to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtils.i("-MedalDialogActivity-onKeyDown");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("-MedalDialogActivity-onPause");
        resumed = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //分享后，执行
        LogUtils.i("-MedalDialogActivity-onRestart");
        if (shareType == 1 || shareType == 2) {
            if (sharePending) {
                sharePending = false;
                // The 200 ms delay gives onStart and onResume time to run. The sheet is closed
                // only if resumed is still false by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!resumed) {
                            LogUtils.i("-MedalDialogActivity-", "分享成功，留在微信");
                            dismissShareDialog();
                        }
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("-MedalActivity-onResume");
        // Clears the pending flag so a later restart that has nothing to do with a share leaves
        // the sheet alone.
        sharePending = false;
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("-MedalDialogActivity-onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("-MedalDialogActivity-onStop");
    }

    /**
     * Reports share outcomes with toasts and closes the share sheet. The activity used as the
     * Toast context is held through a WeakReference.
     */
    public class ShareListener implements UMShareListener {

        private WeakReference<MedalDialogActivity> activityRef;

        private ShareListener(MedalDialogActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by its enum name, and only a toast is shown. The sheet
            // stays open.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // For the listed platforms no toast appears and the sheet stays open. Any other
                // platform gets the success toast and the sheet closes.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE
                        ) {
                    Toast.makeText(activityRef.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
                    dismissShareDialog();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult. t may be null, and only its message is
            // logged.
            if (platform != SHARE_MEDIA.MORE
                    && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE
                    ) {
                Toast.makeText(activityRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
                dismissShareDialog();
                if (t != null) {
                    LogUtils.d("throw", "throw:" + t.getMessage());
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel shows a toast and closes the sheet for every platform, with no exclusion
            // list.
            Toast.makeText(activityRef.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
            dismissShareDialog();
        }
    }

    /**
     * isFinished == 1 selects the finished look. Any other value shows the grey thumbnail and the
     * "keep trying" line. For example, taskDesc "Read", finishedParts 2 and partsNum 5 give
     * "Read(2/5)", and bonusPoints 30 shows "x30".
     */
    private void bindMedalData() {
        GlideApp.with(this).load(medalData.getAvatar()).circleCrop().into(ivIcon);

        //finished 是否是获得的勋章
        if (medalData.getIsFinished() == 1) {
            tvName.setText(medalData.getNick() + " 恭喜你获得新勋章");
            rlMedalIcon.setBackgroundResource(R.drawable.iv_medal_dialog_bg);
            GlideApp.with(this).load(medalData.getThumbnail()).centerCrop().into(ivMedalIcon);
            tvIKnow.setVisibility(View.VISIBLE);
            // isReceived == 1 sets the share label. Any other value sets the claim label and shows
            // the honey count that has not yet been claimed.
            if (medalData.getIsReceived() == 1) {
                tvIKnow.setText("炫耀一下");
                tvMyHoney.setVisibility(View.GONE);
                tvMyHoneyNumSuccess.setVisibility(View.VISIBLE);
            } else {
                tvIKnow.setText("领取奖励");
                tvMyHoney.setVisibility(View.VISIBLE);
                tvMyHoneyNumSuccess.setVisibility(View.GONE);
            }
            // Only finished medals rotate, so unfinished ones never create a timer.
            startIconRotation();
        } else {
            tvName.setText(medalData.getNick() + " 革命尚未成功，仍需努力");
            rlMedalIcon.setBackgroundResource(R.drawable.iv_medal_dialog_no_bg);
            GlideApp.with(this).load(medalData.getGrayThumbnail()).centerCrop().into(ivMedalIcon);
            // Hiding the button means onViewClicked can reach the claim or share branch only for
            // finished medals.
            tvIKnow.setVisibility(View.GONE);
        }

        tvDes.setText(medalData.getTaskDesc() + "(" + medalData.getFinishedParts() + "/" + medalData.getPartsNum() + ")");
        tvMedalTaskTitle.setText(medalData.getMedalName());
        tvMedalTaskDes.setText(medalData.getMedalDesc());
        tvMyHoneyNum.setText("x" + medalData.getBonusPoints());
    }

    @OnClick({R.id.tv_i_know, R.id.rl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                finish();
                break;
            case R.id.tv_i_know:
                // Any text other than the claim label, such as the share label set in
                // bindMedalData or the handler, opens the share sheet.
                if (tvIKnow.getText().equals("领取奖励")) {
                    claimBonus();
                } else {
                    showShareDialog();
                }
                break;
        }
    }

    /**
     * 领取奖励
     */
    private void claimBonus() {
    }

    /**
     * 分享弹框
     */
    private void showShareDialog() {
        // Each call creates a new Dialog and replaces the reference in shareDialog.
        shareDialog = new Dialog(this, R.style.myBottomDialog);
        View rootview = LayoutInflater.from(this).inflate(R.layout.dialog_share_custom_layout2, null);
        RelativeLayout rlClose = (RelativeLayout) rootview.findViewById(R.id.rl_close);
        ImageView ivImage = (ImageView) rootview.findViewById(R.id.iv_share_image);
        LinearLayout linweixin = (LinearLayout) rootview.findViewById(R.id.ll_weixin);
        LinearLayout linfriends = (LinearLayout) rootview.findViewById(R.id.ll_weixin_circle);
        LinearLayout linqq = (LinearLayout) rootview.findViewById(R.id.ll_qq);
        LinearLayout linzone = (LinearLayout) rootview.findViewById(R.id.ll_qzone);

        // The bitmap is rendered once per sheet and reused for every platform tapped while the
        // sheet is open.
        shareBitmap = createShareBitmap();
        ivImage.setBackground(new BitmapDrawable(shareBitmap));
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shareDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (!antiShake.check()) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN);
                    // shareType is set only after shareToPlatform returns, and only when antiShake
                    // lets the click through.
                    shareType = 1;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        linfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (!antiShake.check()) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    shareType = 2;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        linqq.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (!antiShake.check()) {
                    shareToPlatform(SHARE_MEDIA.QQ);
                    shareType = 3;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        linzone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (!antiShake.check()) {
                    shareToPlatform(SHARE_MEDIA.QZONE);
                    shareType = 4;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        shareDialog.setContentView(rootview);

        // The layout params are read after setContentView, which attaches the view and gives it
        // params. The width is set to the screen width so the sheet spans the whole screen.
        ViewGroup.LayoutParams layoutParams = rootview.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        rootview.setLayoutParams(layoutParams);

        // Bottom gravity, together with the style's window animation, makes this a bottom sheet
        // that a tap outside closes.
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        shareDialog.show();

    }

    /**
     * 创建分享的图片
     */
    public Bitmap createShareBitmap() {
        // The layout is inflated without a parent, so it never appears on screen. It is filled
        // from medalData and only rendered into a bitmap.
        View view = getLayoutInflater().inflate(R.layout.dialog_share_medal, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvFinishTaskNum = view.findViewById(R.id.tv_finish_task_num);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ImageView ivMedalIcon = view.findViewById(R.id.iv_medal_icon);
        TextView tvMedalTaskTitle = view.findViewById(R.id.tv_medal_task_title);
        TextView tvMedalTaskDes = view.findViewById(R.id.tv_medal_task_des);
        TextView tvDes = view.findViewById(R.id.tv_des);
        TextView tvDes2 = view.findViewById(R.id.tv_des2);
        GlideApp.with(this).load(medalData.getAvatar()).circleCrop().into(ivIcon);
        GlideApp.with(this).load(medalData.getThumbnail()).centerCrop().into(ivMedalIcon);
        tvName.setText(medalData.getNick());
        tvFinishTaskNum.setText(medalData.getTaskDesc());
        tvMedalTaskTitle.setText(medalData.getMedalName());
        tvMedalTaskDes.setText(medalData.getMedalDesc());

        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED on both axes lets the view take its natural content size. layout then places
        // it at that size so the drawing cache has real dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        // getDrawingCache returns the bitmap cached by this view, and that bitmap becomes
        // shareBitmap.
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }

    /**
     * 执行旋转动画
     */
    private void startIconRotation() {
        //Timer()启动定时器。其中schedule（）方法内参数（任务，执行延迟，间隔时间）
        Timer timer = new Timer();
        rotationTimer = timer;
        // The delay is 0 and the period is 10 000 ms. Timer runs each tick on its own background
        // thread, so the animation is posted back to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 必须放在主线程中，子线程会报错
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view turns from 360 to 0 degrees, one full counter-clockwise turn
                        // lasting 10 000 ms, which matches the timer period. The linear
                        // interpolator keeps the speed even, so each new turn joins the previous
                        // one without a visible pause.
                        Animator alpha = ObjectAnimator.ofFloat(rlMedalIcon, "rotation", 360, 0);
                        alpha.setDuration(10000);
                        alpha.setInterpolator(new LinearInterpolator());
                        alpha.start();
                    }
                });
            }
        }, 0, 10000);
    }

    /**
     * 显示小蜂蜜弹框
     */
    private void showHoneyTipDialog() {
        // Shows the bonus as "x" plus bonusPoints, for example "x30". build() is called before
        // show(), and the button only dismisses the dialog.
        HoneyTipDialog dialog = new HoneyTipDialog(this);
        dialog.setButton("朕知道了", new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialog.setHoneyNum("x" + String.valueOf(medalData.getBonusPoints()));
        dialog.setTip("小提示：蜂蜜在购买课时时可以抵现");
        dialog.build();
        dialog.show();
    }

    /**
     * 分享
     */
    private void shareToPlatform(SHARE_MEDIA SHARE) {

        // This flag is set even when no bitmap exists and nothing is shared, so the next onRestart
        // still checks for a share to finish.
        sharePending = true;

        if (shareBitmap == null) {
            return;
        }

        // The bitmap is wrapped as the shared image, and a new ShareListener reports the outcome
        // for this one share.
        UMImage thumb = new UMImage(this, shareBitmap);
        ShareAction shareAction = new ShareAction(this);
        shareAction.setPlatform(SHARE)
                .setCallback(new ShareListener(this))
                .withMedia(thumb)
                .share();
    }

    private void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }
}
