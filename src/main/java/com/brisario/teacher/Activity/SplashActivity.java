/*
 * Decides where the app goes at launch: a first-run consent dialog, the login screen, or a splash
 * ad that can lead to the main or challenge screens. On first run a ProtocolDialog asks for
 * consent. Agreeing starts the analytics SDKs and then routes like a normal launch; refusing
 * closes the app. Later launches go to login when no userId is stored, and otherwise request the
 * ad list. When the request succeeds, a three-second CountDownTimer fills a circular progress bar
 * and then opens login, while taps on the ad image or on the surrounding layout leave earlier. The
 * navigation methods cancel the shared timer before leaving, and onDestroy cancels it as well.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.Myview.CircularProgressBar;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.SplashBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;

import app.api.ApiUrls;
import app.api.HttpRequests;

import app.dialog.ProtocolDialog;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.callback.StringCallback;

public class SplashActivity extends AppCompatActivity {

    /**
     * Handle returned by ButterKnife.bind, released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.circular_progress_bar)
    public CircularProgressBar circular_progress_bar;
    @BindView(R.id.iv_guide_image)
    public ImageView ivGuideImage;
    @BindView(R.id.rl_splash)
    public RelativeLayout rl_splash;

    /**
     * Runs 3000 ms, ticking every 100 ms, and drives the progress bar from empty toward its
     * maximum of 300.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Progress rises as time runs out. With 2000 ms left, 2000/10 = 200 and 300 - 200 =
            // 100, a third of the bar.
            int progress = 300 - (int) (millisUntilFinished / 10);
            circular_progress_bar.setProgress(progress);
        }

        @Override
        public void onFinish() {
            // When time runs out, the bar is reset and the app goes to login whether or not an ad
            // was tapped.
            circular_progress_bar.setProgress(0);
            goToLogin(SplashActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //沉浸式状态栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        // Binding must follow setContentView so the views exist; the progress-bar setup below
        // depends on it.
        unbinder = ButterKnife.bind(this);

        circular_progress_bar.setBackgroundColor(Color.parseColor("#80CACBCB"));
        circular_progress_bar.setPrimaryColor(Color.RED);
        // A maximum of 300 matches the 3000 ms timer divided by 10 in onTick.
        circular_progress_bar.setMax(300);

        // The flag defaults to true when the key has never been written, so the consent dialog
        // appears until onAgreeClicked stores false.
        boolean isFirst = SharedPreferences.getInstance().getBoolean("firstTimeUseNew", true);
        if (isFirst) {//第一次使用应用
            SharedPreferences.getInstance().removeAll();
            ProtocolDialog protocolDialog = new ProtocolDialog(this);
            protocolDialog.setOkClickListener(view -> onAgreeClicked(protocolDialog, view));
            protocolDialog.setCancelClickListener(view -> onRefuseClicked(protocolDialog, view));
            protocolDialog.show();
        } else {
            // An empty userId counts as logged out; only logged-in users get the ad request.
            if (SharedPreferences.getInstance().getString("userId", "").equals("")) {
                openLoginActivity();
            } else {
                requestSplashData();
            }
        }

        GrowingIOUtil.sendTrack("n_open_show"); //  n_open_show APP启动展示次数
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind runs only if binding happened. The timer is cancelled and set to null so that
        // late network callbacks, which check for null, cannot start it again.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the default back handling is never started,
        // so the back key cannot leave the splash screen. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestSplashData() {
        HttpParams params = new HttpParams();
        params.put("terminal", 1);
        params.put("positionType", 1);
        HttpRequests.get(ApiUrls.adListUrl(), params).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("闪屏返回的数据==", response.body());
                // The countdown starts only when the response arrives, so the three seconds begin
                // after the network call. The null check covers a response that arrives after
                // onDestroy.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                // The bound views are null after unbind, so a response that arrives after
                // destruction is not parsed.
                if (ivGuideImage != null && rl_splash != null) {
                    forwardSplashResponse(SplashActivity.this, response.body());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any network error skips the ad and goes straight to login.
                goToLogin(SplashActivity.this);
            }
        });
    }

    /**
     * 解析启动页请求回来的结果
     */
    private void parseSplashResponse(String response) {
        // The body is parsed twice: first as SimpleBean to read code and msg, then, only when code
        // is 200, as SplashBean for the ad list.
        SimpleBean simpleBean;
        try {
            simpleBean = new Gson().fromJson(response, SimpleBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            simpleBean = null;
        }
        if (simpleBean != null && simpleBean.getCode() == 200) {
            SplashBean splashBean = new Gson().fromJson(response, SplashBean.class);
            // A missing or empty ad list goes straight to login, which also cancels the timer
            // started in onSuccess.
            if (splashBean.getData() == null || splashBean.getData().isEmpty()) {
                openLoginActivity();
            } else {
                ivGuideImage.setVisibility(View.VISIBLE);
                rl_splash.setVisibility(View.VISIBLE);
                // Only the first entry of the list is shown.
                SplashBean.DataBean dataBean = splashBean.getData().get(0);
                ImageLoader.load(this, dataBean.getImageUrl(), ivGuideImage);
                // An actionFlag of 1 makes the image tappable; any other value turns taps off.
                if (dataBean.getActionFlag() == 1) {
                    ivGuideImage.setOnClickListener(view -> {
                        onSplashImageClicked(dataBean, view);
                    });
                } else {
                    ivGuideImage.setClickable(false);
                }
            }
        } else {
            // The server's message is shown only when the body parsed but the code was not 200.
            if (simpleBean != null) {
                Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            openLoginActivity();
        }
        // Tapping the surrounding layout skips the ad. This listener is installed in every branch.
        rl_splash.setOnClickListener(view -> onSplashSkipClicked(view));
    }

    /**
     * 隐私政策弹窗点击同意
     */
    @SensorsDataInstrumented
    private void onAgreeClicked(ProtocolDialog protocolDialog, View v) {
        // The analytics and other SDKs start only after consent. Routing follows, using the same
        // userId check as a normal launch.
        initSensorsData();
        AppContext.getInstance().initSdks();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                AnalyticsConfig.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
        AppContext.getInstance().configureSharePlatforms();
        GrowingIOUtil.newDeviceRegister(this);

        boolean isLogin = !SharedPreferences.getInstance().getString("userId", "").equals("");//是否登录了
        if (isLogin) {
            requestSplashData();
        } else {
            openLoginActivity();
        }
        // The first-run flag is cleared only here, so a user who refuses or leaves without
        // answering sees the dialog again on the next launch.
        SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);
        protocolDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 隐私政策弹窗点击不同意
     */
    @SensorsDataInstrumented
    private void onRefuseClicked(ProtocolDialog protocolDialog, View v) {
        protocolDialog.dismiss();
        // Refusing calls AppManager and then finishes this activity, without starting any other
        // screen.
        AppManager.getAppManager().exitTst();
        AppManager.getAppManager().finishAllActivity();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 闪屏页面跳过点击事件
     */
    @SensorsDataInstrumented
    private void onSplashSkipClicked(View v) {
        openLoginActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 闪屏页面点击广告
     */
    @SensorsDataInstrumented
    private void onSplashImageClicked(SplashBean.DataBean dataBean, View v) {
        // Reports the click with the ad's id before routing.
        SensorsDataUtils.splashScreenClick(String.valueOf(dataBean.getId()));
        SplashBean.DataBean.ActionParam actionParam = dataBean.getActionParam();
        int actionType = dataBean.getActionType();
        long refId = dataBean.getRefId();
        // Action type 10 opens a challenge. challengeType 13 opens the contract introduction with
        // challengeId and periodId. Any other type, or a missing actionParam, opens the regular
        // introduction with mark 1 for type 14 and mark 0 otherwise; for example, type 14 gives
        // ChallengeIntroductionActivity with mark=1.
        if (actionType == 10) {//挑战赛
            Intent intent = null;
            if (actionParam != null && actionParam.getChallengeType() == 13) {
                intent = new Intent(this, ChallengeContractIntroductionActivity.class);
                intent.putExtra("challengeId", refId);
                intent.putExtra("periodId", actionParam.getPeriodId());
            } else {
                intent = new Intent(this, ChallengeIntroductionActivity.class);
                intent.putExtra("challengeId", refId);
                if (actionParam != null && actionParam.getChallengeType() == 14) {
                    intent.putExtra("mark", 1);
                } else {
                    intent.putExtra("mark", 0);
                }
            }
            // Starting both activities together puts MainActivity under the challenge page, so
            // backing out of the challenge lands on the main screen.
            Intent[] intentArr = new Intent[2];
            intentArr[0] = new Intent(this, MainActivity.class);
            intentArr[1] = intent;
            startActivities(intentArr);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        } else {
            // Any other action type hands the whole ad entry to MainActivity.
            openMainActivity(dataBean);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 去看主页面
     */
    private void openMainActivity(SplashBean.DataBean dataBean) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        mainIntent.putExtra("splashInfo", dataBean);
        startActivity(mainIntent);
        finish();
    }

    /**
     * 去看登陆页面
     */
    private void openLoginActivity() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A "jpushMsg" extra on the launch intent is passed on to the login screen, but only when
        // it is non-empty.
        String jpushMsg = getIntent().getStringExtra("jpushMsg");
        Intent mainIntent = new Intent(SplashActivity.this, OauthLoginActivity.class);
        if (!TextUtils.isEmpty(jpushMsg)) {
            mainIntent.putExtra("jpushMsg", jpushMsg);
        }
        startActivity(mainIntent);
        finish();
    }

    // 去看游客页面
    private void openTouristOrSubjectChoice() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Both examPeriodId and examTypeId must be non-empty to open the tourist screen; otherwise
        // subject choice opens.
        boolean subjectFlag = !SharedPreferences.getInstance().getString("examPeriodId", "").equals("") && !SharedPreferences.getInstance().getString("examTypeId", "").equals("");
        if (subjectFlag) {
            startActivity(new Intent(this, TouristModeActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, ChoiceOfSubjectsActivity3.class));
            finish();
        }
    }

    /**
     * Static entry point used by the timer's onFinish and by the request's error callback.
     */
    public static void goToLogin(SplashActivity splashActivity) {
        splashActivity.openLoginActivity();
    }

    /**
     * 初始化神策数据统计
     */
    public void initSensorsData() {
        SensorsDataAPI.startWithConfigOptions(this, AppContext.getInstance().createSensorsConfig()); // 初始化SDK
        SensorsDataUtils.trackAppInstall(AnalyticsConfig.getChannel(this));
        SensorsDataUtils.setPlatformType();
        // The user is reported as logged in only when userId, examPeriodId and examTypeId are all
        // non-empty.
        SensorsDataUtils.isLogin(!SharedPreferences.getInstance().getString("userId", "").equals("")
                && !SharedPreferences.getInstance().getString("examPeriodId", "").equals("")
                && !SharedPreferences.getInstance().getString("examTypeId", "").equals(""));
    }
    /**
     * Returns the activity's current timer, which is null after onDestroy.
     */
    public static CountDownTimer getCountDownTimer(SplashActivity splashActivity) {
        return splashActivity.countDownTimer;
    }

    /**
     * Static bridge into parseSplashResponse, called from the request's success callback.
     */
    public static void forwardSplashResponse(SplashActivity splashActivity, String response) {
        splashActivity.parseSplashResponse(response);
    }
}
