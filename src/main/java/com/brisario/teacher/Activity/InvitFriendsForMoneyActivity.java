/*
 * Builds and shares an invitation poster. onCreate binds the views, sets up the title bar and
 * requests the invitation data; a response with code 200 is stored in userInfo, and bindUserInfo
 * fills the text and starts three Glide image loads. Each finished load stores its bitmap and
 * schedules a poster build, which renders an offscreen layout into posterBitmap. The WeChat,
 * Moments, QQ and save buttons all need the three source bitmaps and the poster, and QQ and save
 * first need the storage permission, asked through a dialog that passes action code 1 or 2 on to
 * runWithStoragePermission.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InvitFriendInfoBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.ImgUtils;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.lang.ref.WeakReference;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.dialog.PermissionDialog;

import com.lzy.okgo.callback.StringCallback;

public class InvitFriendsForMoneyActivity extends BaseActivity {

    @BindView(R.id.ll_weixin)
    public LinearLayout llWeixin;
    @BindView(R.id.ll_weixin_circle)
    public LinearLayout llWeixinCircle;
    @BindView(R.id.ll_qq)
    public LinearLayout llQq;
    @BindView(R.id.ll_save)
    public LinearLayout llSave;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_touxiang)
    public CircleImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.iv_QRcode)
    public ImageView ivQRcode;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.id_day_num)
    public TextView dayNumTv;

    /**
     * Null until a response with code 200 arrives; bindUserInfo and createPosterBitmap read it, so
     * both run only after that.
     */
    private InvitFriendInfoBean.DataBean userInfo;

    /**
     * This and the two fields below are set by the image callbacks in bindUserInfo; null means
     * that image has not loaded yet, which the share and save paths check.
     */
    private Bitmap avatarBitmap;
    private Bitmap qrBitmap;
    private Bitmap bgBitmap;

    /**
     * The rendered poster that is shared or saved; every image load clears it and the delayed
     * build sets it again.
     */
    private Bitmap posterBitmap;

    /**
     * Ends the screen once a share finishes, fails or is cancelled; onStart does nothing.
     */
    public class ShareListener implements UMShareListener {

        private WeakReference<InvitFriendsForMoneyActivity> activityRef;

        private ShareListener(InvitFriendsForMoneyActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            InvitFriendsForMoneyActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            InvitFriendsForMoneyActivity.this.finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            InvitFriendsForMoneyActivity.this.finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invit_friend);
        // Binding must come before initViews, which sets text and listeners on the bound fields.
        ButterKnife.bind(this);

        initViews();
        // Runs asynchronously; the poster can only be built after this response arrives and its
        // images load.
        loadInviteInfo();

    }

    /**
     * action picks what runs once permission is granted: 1 shares the poster to QQ and 2 saves it to
     * the gallery. Any other value does nothing. The codes match those passed to
     * showPermissionDialog.
     */
    private void runWithStoragePermission(int action) {
        // Requests the storage group; onGranted runs the chosen action and onDenied handles a
        // refusal.
        com.yanzhenjie.permission.AndPermission.with(this).permission(com.yanzhenjie.permission.Permission.Group.STORAGE).onGranted(new com.yanzhenjie.permission.Action() {
            @Override
            public void onAction(List<String> list) {
                // shareImage checks the bitmaps itself, so no check is needed on this path.
                if (action == 1) {
                    InvitFriendsForMoneyActivity.this.shareImage(SHARE_MEDIA.QQ);
                } else if (action == 2) {
                    // The grant can arrive before the poster exists, so the save path repeats the
                    // same readiness check as onViewClicked.
                    if (InvitFriendsForMoneyActivity.this.bgBitmap == null || InvitFriendsForMoneyActivity.this.avatarBitmap == null || InvitFriendsForMoneyActivity.this.qrBitmap == null || InvitFriendsForMoneyActivity.this.posterBitmap == null) {
                        Toast.makeText(InvitFriendsForMoneyActivity.this.getApplicationContext(), "正在渲染中,请稍等", Toast.LENGTH_SHORT).show();
                    } else {
                        ImgUtils.saveImageToGallery(InvitFriendsForMoneyActivity.this.getApplicationContext(), InvitFriendsForMoneyActivity.this.posterBitmap);
                        Toast.makeText(InvitFriendsForMoneyActivity.this.getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }).onDenied(new com.yanzhenjie.permission.Action() {
            @Override
            public void onAction(@NonNull List<String> list) {
                // Opens the app's permission settings only when the user has chosen not to be
                // asked again; a plain refusal just returns.
                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(InvitFriendsForMoneyActivity.this, list)) {
                    com.yanzhenjie.permission.AndPermission.permissionSetting(InvitFriendsForMoneyActivity.this).execute();
                }
            }
        }).start();
    }

    /**
     * Each of the three image loads calls this, so the poster is built up to three times, each
     * 1000 ms after a load. The last build runs after the last image arrives and so sees all
     * three. Each call clears posterBitmap, so a build made before the last image is not kept.
     */
    private void schedulePosterBuild() {
        this.posterBitmap = null;
        // A Handler made with no looper posts to the current thread's looper; Glide delivers these
        // callbacks on the main thread, so the build runs there, as inflating views requires.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InvitFriendsForMoneyActivity.this.buildPoster();
            }
        }, (long) 1000);
    }

    private void loadInviteInfo() {
        // The request is tagged with this activity, and the callback receives the body as a
        // String.
        HttpRequests.get(ApiUrls.inviteInvitationUrl(), new HttpParams()).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> httpResponse) {
                LogUtils.i("分享数据--", httpResponse.body());
                // Parses the whole body into InvitFriendInfoBean with Gson.
                InvitFriendInfoBean invitFriendInfoBean = new Gson().fromJson(httpResponse.body(), InvitFriendInfoBean.class);
                // Any other code leaves userInfo null and the poster is never built, so share and
                // save keep showing the please-wait toast.
                if (invitFriendInfoBean.getCode() == 200) {
                    InvitFriendsForMoneyActivity.this.userInfo = invitFriendInfoBean.getData();
                    InvitFriendsForMoneyActivity.this.bindUserInfo();
                }
            }
        });
    }

    private void initViews() {
        this.ivBack.setVisibility(View.VISIBLE);
        this.tvTitile.setVisibility(View.VISIBLE);
        this.tvTitile.setText("邀请好友 拿奖励");
        this.tvLeftTitle.setVisibility(View.VISIBLE);
        this.tvLeftTitle.setText("活动规则");


        // The left title acts as a link to the rule page.
        this.tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View view) {
                InvitFriendsForMoneyActivity.this.openRuleActivity(view);

            }
        });


    }

    private void bindUserInfo() {
        // For example, learnDays 12 gives "已在当老师学习 12 天"; createPosterBitmap writes the same text
        // onto the poster.
        this.dayNumTv.setText("已在当老师学习 " + this.userInfo.getLearnDays() + " 天");
        this.tvNickname.setText(this.userInfo.getNickname());
        {
            // The three loads run independently and may finish in any order; each callback shows
            // its image, keeps the bitmap for the poster and schedules a rebuild.
            SimpleTarget<Bitmap> avatarTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    InvitFriendsForMoneyActivity.this.ivTouxiang.setImageBitmap(bitmap);
                    InvitFriendsForMoneyActivity.this.avatarBitmap = bitmap;
                    InvitFriendsForMoneyActivity.this.schedulePosterBuild();
                }
            };
            GlideApp.with(this).asBitmap().load(this.userInfo.getAvatar()).into(avatarTarget);
        }
        {
            SimpleTarget<Bitmap> qrTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    InvitFriendsForMoneyActivity.this.ivQRcode.setImageBitmap(bitmap);
                    InvitFriendsForMoneyActivity.this.qrBitmap = bitmap;
                    InvitFriendsForMoneyActivity.this.schedulePosterBuild();
                }
            };
            GlideApp.with(this).asBitmap().load(this.userInfo.getQrCodeUrl()).into(qrTarget);
        }
        {
            SimpleTarget<Bitmap> bgTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    InvitFriendsForMoneyActivity.this.ivBg.setImageBitmap(bitmap);
                    InvitFriendsForMoneyActivity.this.bgBitmap = bitmap;
                    InvitFriendsForMoneyActivity.this.schedulePosterBuild();
                }
            };
            // The background comes from a bundled drawable but still goes through Glide, so it
            // reaches bgBitmap the same way as the two remote images.
            GlideApp.with(this).asBitmap().load(Integer.valueOf(R.drawable.invit_friend_share)).into(bgTarget);
        }
    }

    private void buildPoster() {
        // Replaces posterBitmap with a fresh render from whichever bitmaps exist at that moment.
        this.posterBitmap = createPosterBitmap();
    }


    @OnClick({R.id.ll_weixin, R.id.ll_weixin_circle, R.id.ll_qq, R.id.ll_save, R.id.iv_back})
    public void onViewClicked(View view) {
        // All five bound views route here; the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.ll_qq:
                // QQ sharing needs the storage permission; without it the dialog asks, carrying
                // action 1.
                if (Utils.checkPermissions(this, com.yanzhenjie.permission.Permission.Group.STORAGE)) {
                    shareImage(SHARE_MEDIA.QQ);
                    return;
                } else {
                    showPermissionDialog(1);
                    return;
                }
            case R.id.ll_save:
                if (!Utils.checkPermissions(this, com.yanzhenjie.permission.Permission.Group.STORAGE)) {
                    showPermissionDialog(2);
                    return;
                } else if (this.bgBitmap == null || this.avatarBitmap == null || this.qrBitmap == null || this.posterBitmap == null) {
                    Toast.makeText(getApplicationContext(), "正在渲染中,请稍等", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ImgUtils.saveImageToGallery(getApplicationContext(), this.posterBitmap);
                    Toast.makeText(getApplicationContext(), "已下载到" + ImgUtils.getFilePath(), Toast.LENGTH_SHORT).show();
                    return;
                }
            // WeChat and Moments share without a permission check; shareImage still requires the
            // poster.
            case R.id.ll_weixin:
                shareImage(SHARE_MEDIA.WEIXIN);
                return;
            case R.id.ll_weixin_circle:
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                return;
            default:
                return;
        }
    }

    @SensorsDataInstrumented
    private void openRuleActivity(View view) {
        // Starts the rule page before recording the click for analytics.
        startActivity(new Intent(this, InvitFriendRuleActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPermissionDialogConfirmed(int action, PermissionDialog permissionDialog, View view) {
        // Starts the permission request for the given action code, then closes the dialog.
        runWithStoragePermission(action);
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void shareImage(SHARE_MEDIA share_media) {
        // All four must be present; for example, while the QR image is still loading, qrBitmap is
        // null and only the toast appears.
        if (this.bgBitmap == null || this.avatarBitmap == null || this.qrBitmap == null || this.posterBitmap == null) {
            Toast.makeText(getApplicationContext(), "正在渲染中,请稍等", Toast.LENGTH_SHORT).show();
            return;
        }
        UMImage uMImage = new UMImage(this, this.posterBitmap);
        // ShareListener finishes this activity when the share returns, whatever the outcome.
        new ShareAction(this).setPlatform(share_media).setCallback(new ShareListener(this)).withMedia(uMImage).share();
    }

    private void showPermissionDialog(int action) {
        // The dialog's OK and cancel buttons are wired below; OK forwards the action code.
        PermissionDialog permissionDialog = new PermissionDialog(this, 1);
        permissionDialog.setOkListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View view) {
                InvitFriendsForMoneyActivity.this.onPermissionDialogConfirmed(action, permissionDialog, view);

            }
        });
        permissionDialog.setCancelListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View view) {
                permissionDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Showing a dialog on a finishing or destroyed activity can fail for lack of a valid
        // window, so the dialog is skipped then.
        if (!isFinishing() && !isDestroyed()) {
            permissionDialog.show();
        }
    }

    // 将分享海报布局离屏测量、布局后渲染为位图
    public Bitmap createPosterBitmap() {
        // Inflated with no parent, so it is never on screen; it is filled with the current bitmaps
        // and the userInfo text.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_invit_friend, null);
        ((ImageView) inflate.findViewById(R.id.iv_bg)).setImageBitmap(this.bgBitmap);
        ((ImageView) inflate.findViewById(R.id.iv_QRcode)).setImageBitmap(this.qrBitmap);
        ((CircleImageView) inflate.findViewById(R.id.iv_touxiang)).setImageBitmap(this.avatarBitmap);
        ((TextView) inflate.findViewById(R.id.id_day_num)).setText("已在当老师学习 " + this.userInfo.getLearnDays() + " 天");
        ((TextView) inflate.findViewById(R.id.tv_nickname)).setText(this.userInfo.getNickname());
        // The drawing cache must be on before buildDrawingCache for getDrawingCache to return a
        // bitmap.
        inflate.setDrawingCacheEnabled(true);
        // With size 0 and mode UNSPECIFIED, the view takes its content's natural size, which may
        // be taller than the screen.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        inflate.measure(makeMeasureSpec, makeMeasureSpec);
        // Lays out at the measured size so the full poster, not a clipped part, is drawn.
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        inflate.buildDrawingCache();
        // Returns the bitmap held in the offscreen view's drawing cache.
        return inflate.getDrawingCache();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the apps the share SDK launched, so it can report them to the
        // share callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity after the normal teardown.
        UMShareAPI.get(this).release();
    }
}
