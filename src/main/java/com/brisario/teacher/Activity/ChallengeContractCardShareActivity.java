/*
 * Shows the two ways to earn a make-up check-in chance for a challenge: share a link to a social
 * platform, or spend honey. onCreate binds views, reads a serialized
 * ChallengeFullClockBean.DataBean plus challengeId and periodId from the intent, and fills the
 * description texts. Every click passes through an AntiShake filter in onViewClicked. A share
 * button builds a UMWeb link and starts a ShareAction, whose listener finishes the screen on
 * result, error or cancel. The honey path opens a dialog, then sends a request that posts a
 * MainMessage on EventBus and finishes once the server reports status 2.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeConsumeHoneyBean;
import com.brisario.teacher.modle.ChallengeFullClockBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.callback.StringCallback;

public class ChallengeContractCardShareActivity extends Activity {

    /**
     * Set to true in shareToPlatform and cleared on the next onResume.
     */
    private boolean sharing = false;
    /**
     * True from a share tap until the next onResume or the first onRestart after it, so onRestart
     * schedules its delayed check at most once per share.
     */
    private boolean shareStarted;
    /**
     * True only between onResume and onPause; the delayed runnable in onRestart reads it to see
     * whether the screen came back to the foreground.
     */
    private boolean resumed;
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
    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_des1)
    public TextView tvDes1;
    @BindView(R.id.tv_des2)
    public TextView tvDes2;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    /**
     * 0 until a share button is tapped; then 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4 QZONE, and it
     * keeps the last one chosen.
     */
    private int platformCode = 0;
    /**
     * Taken from the "fullClockData" extra; supplies the share URL, the day count, the honey cost
     * and the user's honey balance, and is dereferenced without a null check.
     */
    private ChallengeFullClockBean.DataBean clockData;
    /**
     * challengeId and periodId come from long extras that default to 0 and are only sent with the
     * honey request.
     */
    private long challengeId;
    private long periodId;
    private AntiShake antiShake;

    /**
     * The one handler for all nine clickable ids; the generated binding class forwards each view's
     * click here.
     */
    @OnClick({R.id.ll_weixin, R.id.ll_weixin_circle, R.id.ll_qq,
            R.id.ll_qzone, R.id.rl_close, R.id.rl_finish, R.id.rl_main, R.id.tv_share, R.id.tv_cancel})
    public void onViewClicked(View v) {
        // A true result from check ends handling, so a repeated tap on the same id does nothing.
        if (antiShake.check(v.getId())) { //判断是否多次点击
            return;
        }
        // platformCode is set after shareToPlatform returns, but onRestart can only run once this handler
        // has returned, so it still reads the new value. Codes 1 and 2 are the two WeChat targets
        // that onRestart checks.
        switch (v.getId()) {
            case R.id.ll_weixin:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                platformCode = 1;
                break;
            case R.id.ll_weixin_circle:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                platformCode = 2;
                break;
            case R.id.ll_qq:
                shareToPlatform(SHARE_MEDIA.QQ);
                platformCode = 3;
                break;
            case R.id.ll_qzone:
                shareToPlatform(SHARE_MEDIA.QZONE);
                platformCode = 4;
                break;
            case R.id.rl_close:
            case R.id.rl_finish:
                finish();
                break;
            // Makes rlBottom visible; nothing here hides it again.
            case R.id.tv_share:
                rlBottom.setVisibility(View.VISIBLE);
                break;
            // tv_cancel is relabelled with the honey text in showDescriptions, so this opens the
            // honey dialog rather than cancelling.
            case R.id.tv_cancel:
                showConsumeDialog();
                break;
        }

    }

    /**
     * Sends challengeId, the honey cost and periodId as a GET. tag(this) ties the request to this
     * activity for OkGo's cancel-by-tag. Only onSuccess is overridden, so a failed request leaves
     * the screen unchanged.
     */
    private void consumeHoney() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("challengeId", challengeId);
        httpParams.put("honeyNum", clockData.getConsumeHoneyNum());
        httpParams.put("periodId", periodId);
        HttpRequests.get(ApiUrls.challengeConsumeHoneyUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("消耗蜂蜜获得补卡==", response.body());
                        // Gson throws if the body is not valid JSON for the bean.
                        ChallengeConsumeHoneyBean challengeConsumeHoneyBean =
                                new Gson().fromJson(response.body(), ChallengeConsumeHoneyBean.class);
                        // Code 200 with a status other than 2 does nothing and shows no toast; any
                        // other code shows the server's message.
                        if (challengeConsumeHoneyBean.getCode() == 200) {
                            if (challengeConsumeHoneyBean.getData().getStatus() == 2) {
                                // The message is posted before finish so subscribers learn that
                                // honey was spent.
                                EventBus.getDefault().post(new MainMessage("消耗蜂蜜"));
                                finish();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), challengeConsumeHoneyBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Html.fromHtml renders the font tags in colour; for a honey cost of 50 the second line reads
     * "消耗50蜂蜜获得补卡机会".
     */
    private void showDescriptions() {
        tvDes1.setText(Html.fromHtml("分享链接邀请<a><font color=\"#f99e00\">一名新用户</a>，新用户下载并成功注册当老师即获得补卡机会"));
        String honeyNum = "消耗<a><font color=\"#f99e00\">" + clockData.getConsumeHoneyNum() + "蜂蜜</a>获得补卡机会";
        tvDes2.setText(Html.fromHtml(honeyNum));
        tvCancel.setText("消耗蜂蜜");
    }

    /**
     * Both flags are set before share() so that the onRestart which follows the return from the
     * other app sees shareStarted as true.
     */
    private void shareToPlatform(SHARE_MEDIA media) {
        sharing = true;
        shareStarted = true;
        String shareUrl = clockData.getHtmlUrl();
        // The title embeds the day count; for getDays() = 12 it reads "我在当老师学习的第12天，我想邀请你和我一起学习".
        String shareContent = "我在当老师学习的第" + clockData.getDays() + "天，我想邀请你和我一起学习";
        UMImage image = new UMImage(ChallengeContractCardShareActivity.this, R.mipmap.dls_logo);
        UMWeb web = new UMWeb(shareUrl);
        if (shareContent != null && !shareContent.equals("")) {
            web.setTitle(shareContent);//标题
        } else {
            web.setTitle("");//标题
        }
        web.setThumb(image);  //缩略图
        web.setDescription("三人行必有当老师");//描述
        // The share outcome arrives at ShareListener, and each outcome callback closes this
        // screen.
        new ShareAction(ChallengeContractCardShareActivity.this)
                .setPlatform(media)
                .setCallback(new ChallengeContractCardShareActivity.ShareListener(ChallengeContractCardShareActivity.this))
                .withMedia(web)
                .share();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challeng_contract_card_share);
        ButterKnife.bind(this);
        antiShake = new AntiShake();
        // getSerializableExtra returns null when the extra is absent, and showDescriptions then
        // fails on clockData.
        clockData = (ChallengeFullClockBean.DataBean) getIntent().getSerializableExtra("fullClockData");
        challengeId = getIntent().getLongExtra("challengeId", 0);
        periodId = getIntent().getLongExtra("periodId", 0);
        showDescriptions();

    }

    /**
     * onResult, onError and onCancel each call the enclosing activity's finish(); onStart does
     * nothing.
     */
    public class ShareListener implements UMShareListener {

        private WeakReference<ChallengeContractCardShareActivity> mActivity;

        private ShareListener(ChallengeContractCardShareActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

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
     * Hands the result to UMShareAPI, which passes a platform's reply back to the share callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI's hold on this activity once the activity is destroyed.
        UMShareAPI.get(this).release();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.i("------onRestart");
        // After a WeChat share, finish if the activity is not resumed shortly after restarting
        if (platformCode == 1 || platformCode == 2) {
            if (shareStarted) {
                shareStarted = false;
                // onRestart runs before onResume. If the user returns to this screen, onResume
                // sets resumed to true within the 200 ms delay and the runnable leaves it open. If
                // onPause has left resumed false, the screen is closed. The Handler uses the main
                // looper because onRestart runs on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!resumed) {
                            LogUtils.i("------", "分享成功，留在微信");
                            finish();
                            return;
                        }
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("-----onResume");
        if (sharing) {
            sharing = false;
        }
        // Clearing this here stops a later restart that is unrelated to a share from scheduling
        // the finish check.
        shareStarted = false;
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("-----onPause");
        resumed = false;
    }

    /**
     * 消耗 蜂蜜
     */
    private void showConsumeDialog() {
        // Touching outside the dialog does not dismiss it, so one of the buttons must close it.
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_challenge_consume_honey, null);
        TextView tvHoneyNum = (TextView) view.findViewById(R.id.tv_honey_num);
        // This local shadows the tvCancel field; it is the dialog's own cancel button.
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvIKnow = (TextView) view.findViewById(R.id.tv_i_know);
        LinearLayout llButton = (LinearLayout) view.findViewById(R.id.ll_button);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The request is asynchronous; the dialog closes at once and the result is handled
                // in consumeHoney's callback.
                consumeHoney();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (clockData.getConsumeHoneyNum() > clockData.getUserHoneyNum()) {//蜂蜜不足
            llButton.setVisibility(View.GONE);
            tvIKnow.setVisibility(View.VISIBLE);
            tvHoneyNum.setText(Html.fromHtml("您的蜂蜜不足<a><font color=\"#f99e00\">" + clockData.getConsumeHoneyNum() + "</a>，快去签到、做任务赚蜂蜜哦~"));
        } else {
            llButton.setVisibility(View.VISIBLE);
            tvIKnow.setVisibility(View.GONE);
            tvHoneyNum.setText(Html.fromHtml("获得补卡机会将要消耗" + clockData.getConsumeHoneyNum() + "蜂蜜（当前蜂蜜" + clockData.getUserHoneyNum() + "），是否继续？"));
        }
        dialog.setContentView(view);
        // getLayoutParams is read after setContentView, once the view has been given params by the
        // dialog; the width is then stretched to the full screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        Window mWindow = dialog.getWindow();
        // The window is centred regardless of the dialog style's own gravity.
        mWindow.setGravity(Gravity.CENTER);
        dialog.show();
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

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the Sensors push tracker.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
