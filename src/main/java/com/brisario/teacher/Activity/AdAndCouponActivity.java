/*
 * Shows one promotional popup built from the first entry of the SplashBean passed in the launching
 * intent, and routes a tap on its image to a screen picked by the entry's action type. onCreate
 * registers with AppManager, binds the views and closes the activity at once when the entry list
 * is missing or empty. Otherwise showAd loads the image, wires the close and image listeners and
 * logs a view event. onAdClick reads the adData field that showAd sets, so it only works after
 * showAd has run. Separately, onResume scans the clipboard for a code between ∽ marks and asks the
 * server whether it belongs to a coupon bag.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewByCodeBean;
import com.brisario.teacher.modle.ObtainBean;
import com.brisario.teacher.modle.SplashBean;
import com.brisario.teacher.utils.AdUtils;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.ClipboardUtils;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.WxMiniUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.callback.StringCallback;

public class AdAndCouponActivity extends AppCompatActivity {
    /**
     * These fields are assigned by ButterKnife.bind in onCreate, which uses the generated binding
     * class, so they must stay non-private.
     */
    @BindView(R.id.iv_main)
    public ImageView ivMain;
    @BindView(R.id.iv_close1)
    public ImageView ivClose1;
    @BindView(R.id.fl_main)
    public RelativeLayout flMain;

    /**
     * Read from the "adBean" intent extra in onCreate.
     */
    private SplashBean adBean;
    /**
     * First entry of adBean's list, set in showAd and read later by the click handlers.
     */
    private SplashBean.DataBean adData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_ad_and_coupon);
        ButterKnife.bind(this);
        adBean = (SplashBean) getIntent().getSerializableExtra("adBean");
        // This check makes sure showAd can take entry 0 without going out of range or reading
        // null.
        if (adBean.getData() == null || adBean.getData().isEmpty() || adBean.getData().get(0) == null) {
            finish();
            return;
        }
        showAd();
    }

    private void showAd() {
        adData = adBean.getData().get(0);
        // With no image URL, the method returns before flMain is shown and before any click
        // listener is set.
        if (adData.getImageUrl() == null) {
            return;
        }
        String url = adData.getImageUrl();
        final int actionType = adData.getActionType();
        final long refId = adData.getRefId();
        SplashBean.DataBean.ActionParam actionParam = adData.getActionParam();
        flMain.setVisibility(View.VISIBLE);

        GlideApp.with(this)
                .load(url)
                .centerCrop()
                .into(ivMain);
        // The close icon is offered only when closeFlag is 1; for any other value it is hidden.
        if (adData.getCloseFlag() == 1) {
            ivClose1.setVisibility(View.VISIBLE);
            ivClose1.setOnClickListener(view -> onCloseClick(actionType, view));
        } else {
            ivClose1.setVisibility(View.GONE);
        }
        // The lambda captures the action type, refId and actionParam read above and hands them to
        // onAdClick.
        ivMain.setOnClickListener(view -> onAdClick(actionType, refId, actionParam, view));
        //growingIO活动弹屏埋点
        GrowingIOUtil.viewAdPopup(adData.getId() + "", actionType + "");
    }

    @SensorsDataInstrumented
    private void onCloseClick(int actionType, View v) {
        // For action type 7 the popup closes with the dialog exit animation; every other type
        // closes with no transition.
        if (actionType == 7) {
            exitWithAnimation();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAdClick(int actionType, long refId, SplashBean.DataBean.ActionParam actionParam, View v) {
        // Logs the click with the entry id before routing.
        SensorsDataUtils.homeDiglogClick((adData.getId() + ""));

        if (actionType == 0) {
            Intent intent = new Intent(this, AdWebViewActivity.class);
            intent.putExtra("url", adData.getLinkUrl());
            intent.putExtra("type", "1");
            intent.putExtra("title", adData.getTitle());
            String showLinkUrl = adData.getShareLinkUrl();
            // showFlag is 1 when there is no share link (null or ""), and 0 when a link such as a
            // non-empty URL is present.
            intent.putExtra("showFlag", showLinkUrl == null || showLinkUrl.equals("") ? 1 : 0);
            intent.putExtra("isShare", adData.getShareFlag() == 1);
            intent.putExtra("showImageUrl", adData.getShareImageUrl());
            intent.putExtra("showLinkUrl", adData.getShareLinkUrl());
            intent.putExtra("subTitle", adData.getSubTitle());
            List<String> shareChannel = adData.getShareChannels();
            // When the channel list is null, neither wxShare nor qqShare is put into the intent.
            if (shareChannel != null) {
                intent.putExtra("wxShare", shareChannel.contains("WX"));
                intent.putExtra("qqShare", shareChannel.contains("QQ"));
            }
            startActivity(intent);
            finish();
        } else if (actionType == 1) {
            Intent intent;
            // A positive refId opens that mock exam, with the id narrowed to int; zero or negative
            // opens the exam list.
            if (refId > 0) {
                intent = new Intent(this, MokaoIntroductionActivity.class);
                intent.putExtra("mockId", (int) refId);
            } else {
                intent = new Intent(this, MokaoListActivity.class);
            }
            startActivity(intent);
            finish();
        } else if (actionType == 2) {//新手礼包
            if (actionParam != null) {
                int type = actionParam.getType();
                // Only type 2 opens the gift screen; type 1, any other type and a null actionParam
                // all just close the popup.
                if (type == 1) {

                } else if (type == 2) {
                    Intent intent = new Intent(this, NoviceGiftActivity.class);
                    intent.putExtra("activityId", refId);
                    startActivity(intent);
                }
            }
            finish();
        } else if (actionType == 3) {//课程 id CourseId
            // online == 1 opens the online course page; a null actionParam or any other value goes
            // to the offline course page.
            if (actionParam != null && actionParam.getOnline() == 1) {//在线课程1，否则线下课
                Intent intent = new Intent(this, CourseDetailsActivity.class);
                intent.putExtra("courseId", refId);
                intent.putExtra("type", 3);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, OffLineCourseDetailsActivity.class);
                intent.putExtra("courseId", refId);
                intent.putExtra("type", 3);
                startActivity(intent);
                finish();
            }
        } else if (actionType == 4) {//商品套餐ID  GoodsGroupId
            Intent intent = new Intent(this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", refId);
            startActivity(intent);
            finish();
        } else if (actionType == 5) {//跳规格切换
            Intent intent = new Intent(this, GuiGeChangeActivity.class);
            intent.putExtra("guigeGoodsId", refId);
            startActivity(intent);
            finish();
        } else if (actionType == 6) {
            startActivity(new Intent(this, ChallengeListActivity.class));
            finish();
        } else if (actionType == 7) {//领取
            // Asks the server to grant the item with this refId. On code 200 with data, a grant
            // with isSuccess 1 opens the course and posts MainMessage("2"), and the popup closes
            // whether or not the grant succeeded. On any other code the server's message is shown
            // and the popup stays open.
            HttpParams params = new HttpParams();
            HttpRequests.get(ApiUrls.goodsGiveUrl(refId), params)
                    .tag(this).execute(new JsonCallback(this) {
                @Override
                public void onSuccess(Response<String> response) {
                    Gson gson = new Gson();
                    ObtainBean bean = gson.fromJson(response.body(), ObtainBean.class);
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            ObtainBean.DataBean dataBean = bean.getData();
                            if (dataBean.getIsSuccess() == 1) {
                                Intent intent = new Intent(AdAndCouponActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", dataBean.getCourseId());
                                startActivity(intent);
                                EventBus.getDefault().post(new MainMessage("2"));
                            }
                            finish();
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getMsg())) {
                            Toast.makeText(AdAndCouponActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else if (actionType == 8) {//准备资料
            startActivity(new Intent(this, PrepareMaterialActivity.class));
        } else if (actionType == 9) {//文章id
            Intent intent = new Intent(this, ArticleDetailsActivity.class);
            intent.putExtra("articleId", refId);
            intent.putExtra("fromType", 1);
            startActivity(intent);
            finish();
        } else if (actionType == 10) {
            Intent intent;
            // Challenge type 13 opens the contract page with the period id. Every other case opens
            // the standard page with mark 1 for type 14 and mark 0 otherwise, including when
            // actionParam is null.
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
            startActivity(intent);
            finish();
        } else if (actionType == 11) {//小程序跳转
            WxMiniUtil.launchMP(this, adData.getLinkUrl());
            finish();
        } else if (actionType == 12) {//邀请好友赚现金
            startActivity(new Intent(this, InvitFriendsForMoneyActivity.class));
            finish();
        } else {
            // Action types not handled above are passed to AdUtils.adJump.
            AdUtils.adJump(this, adData);
            finish();
        }
        // The click is logged after routing; for type 7 this happens before the asynchronous
        // request returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * The overridden finish sets a zero transition, and the overridePendingTransition call that
     * follows replaces it with the exit animation.
     */
    private void exitWithAnimation() {
        this.finish();
        overridePendingTransition(0, R.anim.dialog_ad_exit_anim);
    }

    /**
     * Every close, including the one in onCreate, suppresses the default exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clipboard is checked on every resume, so a code copied while this screen was in the
        // background is picked up when it returns.
        if (!ClipboardUtils.getText(this).equals("")) {
            CharSequence cs = ClipboardUtils.getText(this);
            // Captures exactly ten ASCII letters or digits between two ∽ marks; for
            // "x∽A1b2C3d4E5∽y", group 1 is "A1b2C3d4E5".
            String regex = "∽([a-zA-Z0-9]{10})∽";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(cs.toString());
            LogUtils.i(this.toString());
            if (m.find()) {
                HttpParams params = new HttpParams();
                params.put("certificateCode", m.group(1));
                Activity activity = this;
                HttpRequests.get(ApiUrls.couponBagDetailUrl(), params)
                        .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        NewByCodeBean bean = gson.fromJson(response.body(), NewByCodeBean.class);
                        // Only a 200 reply with data acts. If coupons are listed, the whole bean
                        // is passed to the coupon screen and the clipboard is left as it is.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            if (bean.getData().getCoupons() != null) {
                                Intent intent = new Intent(activity, MidFestivalActivity.class);
                                intent.putExtra("byCodeBean", bean);
                                startActivity(intent);
                            } else {
                                // Replacing the clipboard with an empty string means the same code
                                // no longer matches on later resumes.
                                ClipboardUtils.copyText(activity, "");
                            }
                        }
                    }
                });
            }
        }
    }
}
