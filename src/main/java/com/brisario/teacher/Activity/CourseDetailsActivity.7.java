package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.NoScrollListView;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.TeacherListBean;
import com.brisario.teacher.modle.WechatServiceBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.JoinWishlistUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.callback.StringCallback;

import app.dialog.AddCourseSuccessDialog;

import app.adapter.TeacherDescAdapter;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen for one goods item and its course. The goods detail is loaded by goodsId, and the
 * teacher list and evaluations by courseId. Network requests are tagged with this activity.
 */
public class CourseDetailsActivity extends BaseErrorViewActivity {
    @BindView(R.id.lv_course_teacher)
    public NoScrollListView lvCourseTeacher;
    @BindView(R.id.tv_limit_time_price)
    public TextView tvLimitTimePrice;
    @BindView(R.id.tv_limit_time_original_price)
    public TextView tvLimitTimeOriginalPrice;
    @BindView(R.id.timing_count_down_view)
    public CountdownView countdownView;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.tv_selected)
    public TextView tvSelected;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.tvv_price)
    public TextView tvvPrice;
    private long courseId;
    private long goodsId;
    private NewCourseDetailBean.DataBean courseData;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;
    /**
     * -1 means no SKU has been matched yet. submitOrder then leaves goodsSkuId out of the order
     * body.
     */
    private long specId = -1L;
    private HashMap<Object, Object> params;
    private List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean> specItems;
    private List<NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean> goodsSkus;
    private TextView shopAttr;
    private String coursePrice;
    private boolean isLoaded = false;
    private long guigeGoodsId = -1L;
    private String goodsName = "";
    private int selectedPosition;
    private String installmentPayText;
    private int currentTab;
    private int buyMode;
    private String courseIntro = "课程介绍";

    /**
     * These static accessors let the anonymous callbacks below read and write private state. Each
     * setter returns the value it stored.
     */
    public static int setBuyMode(CourseDetailsActivity courseDetailsActivity, int buyMode) {
        courseDetailsActivity.buyMode = buyMode;
        return buyMode;
    }

    public static NewCourseDetailBean.DataBean setCourseData(CourseDetailsActivity courseDetailsActivity,
            NewCourseDetailBean.DataBean courseData) {
        courseDetailsActivity.courseData = courseData;
        return courseData;
    }

    /**
     * This writes installmentPayText, and getShareUrl reads the same field.
     */
    public static String setShareUrl(CourseDetailsActivity courseDetailsActivity, String installmentPayText) {
        courseDetailsActivity.installmentPayText = installmentPayText;
        return installmentPayText;
    }

    public static String getShareUrl(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.installmentPayText;
    }

    public static void callUpdateSelection(CourseDetailsActivity courseDetailsActivity, int value) {
        courseDetailsActivity.updateSelection(value);
    }

    /**
     * Holds the activity weakly, so a listener kept by the share SDK does not keep the screen
     * alive. The type argument is not stored, and every callback is empty.
     */
    public class ShareCallback implements UMShareListener {
        private WeakReference<CourseDetailsActivity> activityRef;

        private ShareCallback(CourseDetailsActivity activity, int type) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    }

    /**
     * Picks a customer service entry from two flags. isExist selects after-sale over pre-sale, and
     * ascription 1 selects the online link. Pre-sale with any other ascription shows the WeChat
     * dialog instead of opening a URL.
     */
    private void loadServiceInfo() {
        ((GetRequest) HttpRequests.get(ApiUrls.kefuJsonUrl(), new HttpParams()).tag(this)).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WechatServiceBean wechatServiceBean = new Gson().fromJson(response.body(), WechatServiceBean.class);
                // A 200 code with null data counts as a failure and gets the same toast as a
                // network error.
                if (wechatServiceBean.getCode() == 200 && wechatServiceBean.getData() != null) {
                    if (getGoodsBean(CourseDetailsActivity.this).isExist()) {
                        if (getGoodsBean(CourseDetailsActivity.this).getAscription() == 1) {
                            openUrl(CourseDetailsActivity.this, wechatServiceBean.getData().getAfterSaleOnline());
                        } else {
                            openUrl(CourseDetailsActivity.this, wechatServiceBean.getData().getAfterSaleOffline());
                        }
                    } else {
                        if (getGoodsBean(CourseDetailsActivity.this).getAscription() == 1) {
                            openUrl(CourseDetailsActivity.this, wechatServiceBean.getData().getPreSaleOnline());
                        } else {
                            showWechatService(CourseDetailsActivity.this, wechatServiceBean.getData());
                        }
                    }
                } else {
                    showToast("网络异常，请稍后重试");
                }
            }
        });
    }

    /**
     * A network error clears the adapter. A 200 response with null data leaves whatever list is
     * already shown.
     */
    private void loadTeacherList() {
        ((GetRequest) HttpRequests.get(ApiUrls.teacherListUrl(courseId), new HttpParams()).tag(this)).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                lvCourseTeacher.setAdapter(null);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("老师列表--", response.body());
                TeacherListBean teacherListBean = new Gson().fromJson(response.body(), TeacherListBean.class);
                if (teacherListBean.getCode() == 200) {
                    if (teacherListBean.getData() != null) {
                        setTeacherList(CourseDetailsActivity.this, teacherListBean.getData());
                        lvCourseTeacher.setAdapter(new TeacherDescAdapter(CourseDetailsActivity.this,
                                getTeacherList(CourseDetailsActivity.this), getCourseId2(CourseDetailsActivity.this)));
                    }
                } else {
                    showToast(teacherListBean.getMsg());
                }
            }
        });
    }

    /**
     * Posts an empty JSON object ("{}") to the VIP goods URL.
     */
    private void receiveVipCourse() {
        HashMap hashMap = new HashMap();
        ((PostRequest) HttpRequests.postJson(ApiUrls.vipGoodsUrl(goodsId), new Gson().toJson(hashMap)).tag(this)).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> str) {
                LogUtils.i("获取vip课程--", str.body());
                // This runs before the response code is checked, so the timer is refreshed on
                // failed claims too.
                invokeRefreshTimer(CourseDetailsActivity.this);
                SimpleBean simpleBean = new Gson().fromJson(str.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    AddCourseSuccessDialog addCourseSuccessDialog = new AddCourseSuccessDialog(CourseDetailsActivity.this);
                    addCourseSuccessDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            addCourseSuccessDialog.dismiss();
                            // courseCate 1 opens the card-style course page. Every other category
                            // opens MyCourseActivity with the same courseId.
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                CourseDetailsActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                CourseDetailsActivity.this.startActivity(intent);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    addCourseSuccessDialog.show();
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * Opens a WeChat customer service chat for the given URL. Installs below the required support
     * level only get a toast.
     */
    private void openWechatService(String str) {
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // minimum WeChat SDK version that supports the customer service chat
        if (createWXAPI.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WECHAT_CORP_ID";
            req.url = str;
            createWXAPI.sendReq(req);
            return;
        }
        showToast("微信版本过低");
    }

    /**
     * The order body always carries goodsId, orderType and payType 9. goodsSkuId is added only
     * once a SKU was matched. Example: goodsId 12, specId -1, orderType 1 gives goodsId 12,
     * orderType 1, payType 9 and no goodsSkuId.
     */
    private void submitOrder(int orderType) {
        Map map = new HashMap<>();
        map.put("goodsId", goodsId);
        long skuId = specId;
        if (-1L != skuId) {
            map.put("goodsSkuId", skuId);
        }
        map.put("orderType", orderType);
        map.put("payType", 9);
        ((PostRequest) HttpRequests.postJson(ApiUrls.createOrderUrl(), new Gson().toJson(map)).tag(this)).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("购买课程返回的--", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    LogUtils.i("免费课程购买成功---------");
                    // currentPrice must be a numeric string here. Double.parseDouble throws
                    // otherwise, and the rest of this success branch would not run.
                    SensorsDataUtils.buyCourseComplete("" + getGoodsId(CourseDetailsActivity.this),
                            Double.parseDouble(getGoodsBean(CourseDetailsActivity.this).getCurrentPrice()));
                    EventBus.getDefault().postSticky(new MainMessage("2"));
                    EventBus.getDefault().post(new MainMessage("refresh"));
                    // Redirect types 3 and 5 have their own handlers. Any other value, including
                    // unset, takes the default redirect.
                    if (getGoodsBean(CourseDetailsActivity.this).getRedirectType() == 3) {
                        handleRedirectTypeThree(CourseDetailsActivity.this);
                    } else if (getGoodsBean(CourseDetailsActivity.this).getRedirectType() == 5) {
                        handleRedirectTypeFive(CourseDetailsActivity.this);
                    } else {
                        handleDefaultRedirect(CourseDetailsActivity.this);
                    }
                    Toast.makeText(CourseDetailsActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                    // After a successful purchase the buy button is rewired to open the bought
                    // course instead of buying again.
                    tvBuy.setText("立即查看");
                    tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                    tvBuy.setClickable(true);
                    tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            // When antiShake.check() is true the tap is dropped. It is still
                            // reported to tracking, as on every exit path of these instrumented
                            // handlers.
                            if (antiShake.check()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            GrowingIOUtil.courseDetailLook("" + getGoodsId(CourseDetailsActivity.this));
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                CourseDetailsActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                CourseDetailsActivity.this.startActivity(intent);
                            }
                            // The course screen is started first, then this screen finishes, so
                            // Back does not return to the purchase page.
                            AppManager.getAppManager().exitTst();
                            CourseDetailsActivity.this.finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * The error view appears only on a network error. A 200 response missing data, course or goods
     * changes nothing on screen.
     */
    private void loadCourseDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId, new boolean[0]);
        ((GetRequest) HttpRequests.get(ApiUrls.goodsDetailUrl(), httpParams).tag(this)).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("课程详情--", response.body());
                NewCourseDetailBean detailBean = new Gson().fromJson(response.body(), NewCourseDetailBean.class);
                if (detailBean.getCode() == 200) {
                    if (detailBean.getData() != null && detailBean.getData().getCourse() != null
                            && detailBean.getData().getGoods() != null) {
                        setCourseData(CourseDetailsActivity.this, detailBean.getData());
                        setCourseBean(CourseDetailsActivity.this, detailBean.getData().getCourse());
                        setGoodsBean(CourseDetailsActivity.this, detailBean.getData().getGoods());
                        setCoursePrice(CourseDetailsActivity.this, getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        boolean needBuyerInfo = getGoodsBean(CourseDetailsActivity.this).isNeedBuyerInfo();
                        setCourseId(CourseDetailsActivity.this, getCourseBean(CourseDetailsActivity.this).getCourseId());
                        setCoursePrice(CourseDetailsActivity.this, getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        // Contact info is required when the goods needs user contact or is
                        // shipped. It is skipped only when neither flag is set.
                        if (!getGoodsBean(CourseDetailsActivity.this).isNeedUserContact()
                                && !getGoodsBean(CourseDetailsActivity.this).isShip()) {
                            setNeedContactInfo(CourseDetailsActivity.this, false);
                        } else {
                            setNeedContactInfo(CourseDetailsActivity.this, true);
                        }
                        if (getGoodsBean(CourseDetailsActivity.this).getAdvisoryList() != null) {
                            NewCourseDetailBean.DataBean.GoodsBean.AdvisoryListBean advisoryList =
                                    getGoodsBean(CourseDetailsActivity.this).getAdvisoryList();
                            // QQ presence is decided by qqId, but the value kept is the Android
                            // key.
                            if (!TextUtils.isEmpty(advisoryList.getQqId())) {
                                setQqKey(CourseDetailsActivity.this, advisoryList.getAndroidKey());
                                setHasQq(CourseDetailsActivity.this, true);
                            }
                            if (!TextUtils.isEmpty(advisoryList.getWechatId())) {
                                setHasWechat(CourseDetailsActivity.this, true);
                                NewWechatBean wechatBean = new NewWechatBean();
                                wechatBean.setWechatId(advisoryList.getWechatId());
                                wechatBean.setNickName(advisoryList.getWechatName());
                                wechatBean.setQrcodeUrl(advisoryList.getWechatQrcode());
                                wechatBean.setAvatar(advisoryList.getWechatPhoto());
                                wechatBean.setRemark(advisoryList.getRemark());
                                setWechatBean(CourseDetailsActivity.this, wechatBean);
                            }
                            if (!TextUtils.isEmpty(advisoryList.getPhone())) {
                                setHasPhone(CourseDetailsActivity.this, true);
                                setPhone(CourseDetailsActivity.this, advisoryList.getPhone());
                            }
                        }
                        // These preference values are overwritten on every successful detail load
                        // with the current goods' flags.
                        SharedPreferences.getInstance().putBoolean("needBuyerQQ", needBuyerInfo);
                        SharedPreferences.getInstance().putString("treasureUrl",
                                getGoodsBean(CourseDetailsActivity.this).getTreasureUrl());
                        initCourseViews(CourseDetailsActivity.this);
                        boolean alertFlag = getGoodsBean(CourseDetailsActivity.this).isAlertFlag();
                        SharedPreferences.getInstance().putBoolean("alertFlag", alertFlag);
                        GrowingIOUtil.viewGoodsDetail("" + getGoodsId(CourseDetailsActivity.this));
                    }
                } else {
                    showToast(detailBean.getMsg());
                }
            }
        });
    }

    private void initFlashSaleView() {
        String actualPayMoney = "" + goodsBean.getActualPayMoney();
        String originalPrice = "" + goodsBean.getOriginalPrice();
        tvLimitTimePrice.setText(NumCalutil.formatPrice(actualPayMoney));
        tvLimitTimeOriginalPrice.setText(NumCalutil.formatPrice(originalPrice));
        // strike-through the original price
        tvLimitTimeOriginalPrice.getPaint().setFlags(16);
        // remaining seconds plus a two second margin, in milliseconds
        long remainMillis = (goodsBean.getFlashSaleRemainSecond() + 2L) * 1000L;
        // Example: with 58 seconds remaining, the countdown starts at (58 + 2) * 1000 = 60000 ms.
        countdownView.start(remainMillis);
        countdownView.setOnCountdownEndListener(view -> onCountdownEnd(view));
    }

    private void shareCourse() {
        String shareUrl = Utils.encodeUrl(goodsBean.getShareUrl());
        // A null or empty goods name gives a title of a single space rather than an empty string.
        String title = goodsBean.getGoodsName() != null && !goodsBean.getGoodsName().equals("")
                ? "hello，我在当老师听《" + goodsBean.getGoodsName() + "》，快来加入我吧" : " ";
        String description = "已有" + goodsBean.getPayCount() + "人购买过该课程，快来当老师APP，开启你的追梦之旅吧~";
        UMImage image = new UMImage(this, R.mipmap.dls_logo);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(description);
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new ShareCallback(this, 1)).withMedia(web).open();
    }

    /**
     * The spec editor receives guigeGoodsId, which stays -1 until something assigns it.
     */
    @SensorsDataInstrumented
    private void onSpecEditClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this, GuiGeChangeActivity.class);
        intent.putExtra("guigeGoodsId", guigeGoodsId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEvaluateClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this, CourseStudentEvaluateActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * params holds one chosen value per spec item. A SKU matches when its comma-separated specs
     * hold the same number of values as the selection and include all of them, in any order.
     * Example: SKU specs "red,L" match a selection of L and red.
     */
    private void onSkuSelected(int status, Dialog dialog, int position) {
        Collection<Object> values = this.params.values();
        List selectedSpecsAttr = new ArrayList(values);
        // Returns before dialog.dismiss(), so the spec dialog stays open until every spec item has
        // a value.
        if (this.specItems.size() != selectedSpecsAttr.size()) {
            Toast.makeText(CourseDetailsActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
            return;
        }
        tvSelected.setText("已选择");
        tvScreen.setText(shopAttr.getText().toString());
        tvvPrice.setText(coursePrice);
        // The loop does not stop at the first match, so a later matching SKU overwrites specId. If
        // nothing matches, specId keeps its previous value, -1 at first.
        for (NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean skuBean : goodsSkus) {
            List<String> attrSkuItems = Arrays.asList(skuBean.getSpecs().split(","));
            if (attrSkuItems.size() == selectedSpecsAttr.size() && attrSkuItems.containsAll(selectedSpecsAttr)) {
                specId = skuBean.getId();
            }
        }
        // Status 1 continues to purchase and status 3 adds to the wishlist. Any other status only
        // updates the labels and closes the dialog.
        if (status == 1) {
            startBuyCourse(position);
        }
        if (status == 3) {
            JoinWishlistUtil.JoinWish(this, goodsId, specId, coursePrice);
        }

        dialog.dismiss();
    }

    @SensorsDataInstrumented
    private void onFrontMoneyClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The deposit prompt appears only once goods detail has loaded and carries a non-empty
        // deposit message. Otherwise the click is only tracked.
        if (this.goodsBean != null && this.goodsBean.getFrontMoneyMsg() != null && !this.goodsBean.getFrontMoneyMsg().equals("")) {
            showDepositPromptDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
