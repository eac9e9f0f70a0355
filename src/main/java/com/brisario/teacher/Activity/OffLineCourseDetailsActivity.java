/*
 * Shows the detail page of an offline course and drives its purchase flow. onCreate reads a goods
 * id and options from the launching intent, and loadCourseDetail fetches the detail JSON. On
 * success it stores the course, goods and contact data in fields, and refreshCourseInfo then fills
 * the views and wires the buttons. A buy tap runs trackAndBuy, then startBuy, which goes either to
 * goBuy or to checkExistingOrder, in both cases possibly through the instalment sheet whose choice
 * is kept in fields. EventBus messages can set the chosen job, reload the page or close it. The
 * consult button routes to QQ, WeChat, online service or phone, depending on which channels the
 * last load reported.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.FinishMessage;
import com.brisario.teacher.EventBusMes.JobMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.OrderCheckExistBean;
import com.brisario.teacher.modle.OrderModifyBean;
import com.brisario.teacher.modle.ReceiveGiftBean;
import com.brisario.teacher.modle.WechatServiceBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.FileUtils;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.JoinWishlistUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import app.dialog.OrderConfirmDialog;
import app.dialog.PermissionDialog;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 线下课程详情页
 */
public class OffLineCourseDetailsActivity extends BaseErrorViewActivity {
    /**
     * Course id taken from the loaded course, not from the intent. It is zero until the first
     * successful load and is passed to the job picker, listener-card, class-manage, agreement and
     * old buy screens.
     */
    private long courseId;
    private int type;
    @BindView(R.id.iv_title)
    public TextView ivTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.wv_coursedes)
    public WebView mWebView;
    @BindView(R.id.tv_time1)
    public TextView tvTime1;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_course_num)
    public TextView tvCourseNum;

    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.rl_buy)
    public RelativeLayout rlBuy;
    @BindView(R.id.rl)
    public LinearLayout rl;
    @BindView(R.id.ll_money_sign)
    public LinearLayout llMoneySign;
    @BindView(R.id.ll_money)
    public LinearLayout llMoney;
    @BindView(R.id.tv_youhui)
    public TextView tvYouhui;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_symbol)
    public TextView tvSymbol;
    @BindView(R.id.ll_time)
    public LinearLayout llTime;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.userScroreRe)
    public LinearLayout userScroreRe;
    @BindView(R.id.bt_qq)
    public TextView btQQ;
    @BindView(R.id.rl_screen)
    public RelativeLayout rlScreen;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.normal_view)
    public RelativeLayout rlAllContent;
    @BindView(R.id.rl_station)
    public RelativeLayout rlStation;
    @BindView(R.id.ll_gangwei)
    public LinearLayout llGangwei;
    @BindView(R.id.id_deal_layout)
    public RelativeLayout deal_layout;
    @BindView(R.id.tv_selected)
    public TextView tvSelected;
    @BindView(R.id.tv_selected_content)
    public TextView tvSelectedContent;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.tv_by_money)
    public TextView tvByMoney;
    @BindView(R.id.rl_money)
    public RelativeLayout rlMoney;
    @BindView(R.id.tv_money_content)
    public TextView tvMoneyContent;
    @BindView(R.id.iv_wishlist)
    public ImageView ivWishlist;
    @BindView(R.id.tv_change_station)
    public TextView guigeTv;
    @BindView(R.id.tv_selected_guige)
    public TextView tvSelectedGuige;
    @BindView(R.id.rl_conpon)
    public RelativeLayout rlConpon;
    @BindView(R.id.tv_conpon_money)
    public TextView tvConponMoney;
    @BindView(R.id.tv_conpon_num)
    public TextView tvConponNum;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.tv_honey_money)
    public TextView tvHoneyMoney;
    @BindView(R.id.rl_honey)
    public RelativeLayout rlHoney;
    @BindView(R.id.ll_honey_conpon)
    public LinearLayout llHoneyConpon;
    @BindView(R.id.rl_countdown)
    public RelativeLayout rlCountdown;
    @BindView(R.id.tv_count_down_title)
    public TextView tvCountDownTitle;
    @BindView(R.id.rl_limit_time)
    public RelativeLayout rlLimitTime;
    @BindView(R.id.tv_limit_time_price)
    public TextView tvLimitTimePrice;
    @BindView(R.id.tv_limit_time_original_price)
    public TextView tvLimitTimeOriginalPrice;
    @BindView(R.id.timing_count_down_view)
    public CountdownView countdownView;
    @BindView(R.id.tv_limit_time_sign)
    public TextView tvLimitTimeSign;
    @BindView(R.id.rl_limit_time_money)
    public LinearLayout rlLimitTimeMoney;
    @BindView(R.id.updatel)
    public LinearLayout updatel;
    @BindView(R.id.iv_11)
    public ImageView iv_11;
    @BindView(R.id.id_dd)
    public ImageView idDd;
    @BindView(R.id.id_listener_card_guide_layout)
    public RelativeLayout layout_listener_card;
    @BindView(R.id.id_listener_card_x)
    public ImageView iv_listener_x;
    @BindView(R.id.id_listener_card_c)
    public ImageView idListenerCardC;
    @BindView(R.id.id_listener_card_know)
    public ImageView iv_listener_card_know;
    @BindView(R.id.id_listener_card_viewss)
    public ImageView idListenerCardViewss;
    @BindView(R.id.tv_hand_money)
    public TextView tvHandMoney;
    @BindView(R.id.iv_money_more)
    public ImageView ivMoneyMore;
    @BindView(R.id.ll_change_station)
    public LinearLayout llChangeStation;
    @BindView(R.id.ll_change_station_guige)
    public LinearLayout llChangeStationGuige;
    @BindView(R.id.tv_scholarship_status)
    public TextView tvScholarshipStatus;
    @BindView(R.id.imageView2)
    public ImageView imageView2;
    @BindView(R.id.imageView_guige)
    public ImageView imageViewGuige;
    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy releases the bound views through
     * it.
     */
    private Unbinder unbinder;
    /**
     * Id of the job picked for job-protected goods. It comes from the loaded goods or from a
     * JobMessage and is forwarded in every buy intent together with choicePost.
     */
    private long jobId;

    /**
     * Set by the instalment sheet. When the sheet opens it holds the second option; a row tap
     * replaces it. The final-payment branch of checkExistingOrder reads installment == 1 to choose
     * order type 3.
     */
    private int installment;
    /**
     * Set together with installment from the chosen instalment option. A value of 1 makes
     * checkExistingOrder send order type 5, overriding the 3 chosen from installment.
     */
    private int totalFinalMoney;
    /**
     * Amount of the tapped instalment row, as text. It is assigned only inside the row click
     * handlers, not when the sheet first opens, and is sent as the "payMoeny" extra on the old buy
     * path.
     */
    private String payMoney;

    /**
     * Filled from the intent extra named "courseId" (default 0). It keys the detail request, the
     * description page, the goods-area lookup, wishlist joins and all tracking calls.
     */
    private long goodsId;


    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;//left 图标
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    /**
     * These three fields are replaced together only by a successful detail load, so they are null
     * before it. Nearly every click handler dereferences goods, which makes those handlers depend
     * on a finished load.
     */
    private NewCourseDetailBean.DataBean.CourseBean course;
    private NewCourseDetailBean.DataBean.GoodsBean goods;
    private NewCourseDetailBean.DataBean courseDetail;
    /**
     * Name of the chosen job. When it is null or empty and the goods has jobProtect 1, trackAndBuy
     * opens the job picker instead of buying.
     */
    private String choicePost;

    /**
     * Contact channels reported in the goods' advisory list. The load only ever sets the flags to
     * true, so a channel seen once stays enabled for the life of the activity. contactConsultant
     * uses the combination of flags to pick a direct route or the chooser sheet.
     */
    private String qqKey = "";
    private boolean hasQq = false;
    private boolean hasWechat = false;
    private boolean hasPhone = false;
    private String phoneNumber = "";
    /**
     * Built from the advisory list's WeChat fields and passed to JoinWeChatActivity. It stays null
     * when no WeChat id was ever returned.
     */
    private NewWechatBean wechatService;
    /**
     * From the "typeto11" extra. When it equals 1, refreshCourseInfo clicks the wishlist button
     * once and then resets it to 0, so later reloads do not click again.
     */
    private int autoClickWishlist;
    /**
     * -1 means the intent carried no guigeId. Any other value makes onCreate read specIds and
     * guigeName, shows the rlScreen row, and sends specIds with wishlist joins.
     */
    private long guigeId = -1;
    private String guigeName = "";
    /**
     * Stays -1 unless a guigeId was passed. It is forwarded unchanged in every buy and order
     * intent.
     */
    private long specIds = -1;

    /**
     * One ButterKnife handler for the listed views. antiShake.check() returning true means a
     * repeated tap arrived too soon, so the click is dropped before any case runs. Ids without a
     * case fall through the switch and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_money, R.id.rl_station, R.id.bt_qq, 2131298707, 2131298706,
            R.id.id_listener_card_know, R.id.id_listener_card_x, R.id.iv_card, R.id.id_listener_card_guide_layout})
    public void onViewClicked(View view) {
        if (antiShake.check()) {//false则没在抖动
            return;
        }
        switch (view.getId()) {
            case R.id.bt_qq://联系咨询
                // startConsult opens a contact route and also posts an advisory record. The
                // tracking call after it reads goods, so it needs a finished load.
                startConsult();
                // 神策 - 课程详情页 - 免费电话点击事件
                GrowingIOUtil.courseDetailCall(goodsId + "", goods.getCurrentPrice());
                break;
            case R.id.id_listener_card_guide_layout:
            case R.id.id_listener_card_x:
                // Writing false here stops refreshCourseInfo from showing the guide again, because
                // refreshCourseInfo reads this flag with a default of true.
                SharedPreferences.getInstance().putBoolean("first_listener_card_guide", false);
                layout_listener_card.setVisibility(View.GONE);
                break;
            case R.id.id_listener_card_know:
            case R.id.iv_card:
                // Both the guide's confirm button and the card icon open the card info screen.
                // They also clear the guide flag, so the guide never returns after either tap.
                Intent intent = new Intent(this, ListenerCardUserInfoActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                SharedPreferences.getInstance().putBoolean("first_listener_card_guide", false);
                layout_listener_card.setVisibility(View.GONE);
                break;
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.rl_money://是否支持定金
                // The prompt opens only when frontMoneyMsg is non-empty. Before the first load
                // goods is null, so the tap does nothing.
                if (null != goods && null != goods.getFrontMoneyMsg() && !goods.getFrontMoneyMsg().equals("")) {
                    showDepositPrompt();//显示是否支持定金对话框
                }
                break;
            case R.id.rl_station://岗位
                // Opens the job picker. A JobMessage later posted on the bus updates choicePost
                // and jobId through onMainEventBus(JobMessage).
                Intent intent1 = new Intent(this, OffLineDepartmentActivity.class);
                intent1.putExtra("courseId", courseId);
                startActivity(intent1);
                break;

        }
    }

    //type = 0 正常报名，type =1 定金支付，type =2 支付尾款
    private void trackAndBuy(int type) {
        // Logs the button label chosen by type before any navigation: 0 is register, 1 is deposit,
        // 2 is final payment. Another type value logs nothing but still continues to the job
        // check.
        switch (type) {
            case 0:
                SensorsDataUtils.buyCommodityClick(String.valueOf(goodsId), goods.getGoodsName(), "立即报名");
                break;
            case 1:
                SensorsDataUtils.buyCommodityClick(String.valueOf(goodsId), goods.getGoodsName(), "支付定金");
                break;
            case 2:
                SensorsDataUtils.buyCommodityClick(String.valueOf(goodsId), goods.getGoodsName(), "支付尾款");
                break;
        }
        //点击报名按钮出现选择岗位弹框
        if (goods.getJobProtect() == 1 && (choicePost == null || choicePost.equals(""))) {
            Intent intent = new Intent(this, OffLineDepartmentActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        } else {
            startBuy(type);//0立即报名  1立即支付定金 2立即支付余款
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // The extra named "courseId" actually holds the goods id and is stored as goodsId. The
        // course id is only known after the detail load.
        goodsId = getIntent().getLongExtra("courseId", 0);
        type = getIntent().getIntExtra("type", 0);
        autoClickWishlist = getIntent().getIntExtra("typeto11", 0);
        // specIds and guigeName are read only when a guigeId was passed. Otherwise they keep their
        // defaults of -1 and "".
        guigeId = getIntent().getLongExtra("guigeId", -1);
        if (-1 != guigeId) {
            specIds = getIntent().getLongExtra("specIds", -1);
            guigeName = getIntent().getStringExtra("guigeName");
        }


        // setMixedContentMode exists only from API 21, hence the version check. On API 21 and
        // later the description page may load http resources inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        //启用JS脚本
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片

        mWebView.setWebChromeClient(new WebChromeClient());
        // The description WebView cancels pages that fail certificate checks. Every link it
        // follows loads in this same WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书校验失败时不加载页面
            }

            // Returning true tells the WebView the app handled the navigation. The URL is loaded
            // here and also reported to the analytics helper.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

        });

        // EventBus throws if the same subscriber registers twice, so registration is guarded. It
        // happens before the first load so the job, reload and finish messages reach this
        // activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bindClickListeners();
        // The load is asynchronous. Fields such as goods stay null until its success callback runs
        // refreshCourseInfo, so the listeners bound through ButterKnife can fire before the data
        // exists.
        loadCourseDetail();

        // 展示领取到的优惠券
        String couponInfo = SharedPreferences.getInstance().getString("COUPON_INFO", "");

        // A stored coupon is shown unless the preference is empty or holds the marker "showed".
        // The stored text is parsed as a GiftBean JSON object and handed to the countdown view's
        // gift dialog.
        if (!TextUtils.isEmpty(couponInfo) && !"showed".equals(couponInfo)) {
            Gson gson = new Gson();
            ReceiveGiftBean.DataBean.GiftBean giftBean = gson.fromJson(couponInfo, ReceiveGiftBean.DataBean.GiftBean.class);
            CouponCountDownTimeView.showGiftDialog(giftBean, OffLineCourseDetailsActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the field set to null, so refreshCourseInfo's null check
        // skips loading the description after teardown. Any exception from teardown is only
        // printed.
        if (mWebView != null) {
            if (mWebView != null) {
                try {
                    mWebView.removeAllViews();
                    mWebView.destroy();
                    mWebView = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Releases the ButterKnife bindings made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregisters this subscriber to match the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it writes to views. A null event is ignored. Setting
     * choicePost lets the next trackAndBuy go on to startBuy instead of reopening the picker.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JobMessage event) {
        if (event != null) {
            choicePost = event.name;
            jobId = event.jobId;
            tvSelected.setText("已选");
            tvSelectedContent.setText(choicePost);
            tvSelectedContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "offline", "courseRefresh" and any message ending with 加入心愿单成功 reload the detail, and
     * "guige" closes the page. Other messages, such as the "discount" that onFlashSaleEnd posts,
     * fall through without effect.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage event) {
        if (event.msg.equals("offline")) {
            loadCourseDetail();
        } else if (event.msg.equals("guige")) {
            finish();
        } else if (event.msg.endsWith("加入心愿单成功")) {
            loadCourseDetail();
        } else if (event.msg.equals("courseRefresh")) {
            loadCourseDetail();
        }
    }

    /**
     * Any FinishMessage closes this page, whatever it contains.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FinishMessage event) {
        finish();
    }

    //课程详情列表
    private void loadCourseDetail() {
        // GET request keyed only by goodsId. Tagging it with this activity groups it with the
        // other requests made here.
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.goodsDetailUrl(), params);

        getRequest.tag(this).execute(new JsonCallback(this) {

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> httpResponse) {
                LogUtils.i("线下课程详情--", httpResponse.body());
                // The normal view is shown before the code is checked, so a non-200 reply leaves
                // the normal layout with a toast of the server message.
                showNormalView();
                NewCourseDetailBean newCourseOfflineBean = new Gson().fromJson(httpResponse.body(), NewCourseDetailBean.class);
                if (newCourseOfflineBean.getCode() == 200) {
                    // Only a reply containing data, course and goods replaces the fields.
                    // Otherwise the previous values and views stay as they were, with no message
                    // to the user.
                    if (newCourseOfflineBean.getData() != null && newCourseOfflineBean.getData().getCourse() != null && newCourseOfflineBean.getData().getGoods() != null) {
                        courseDetail = newCourseOfflineBean.getData();
                        course = courseDetail.getCourse();
                        goods = courseDetail.getGoods();
                        courseId = course.getCourseId();
                        // A non-null jobDesc from the server overwrites any job picked earlier
                        // through a JobMessage. A reload therefore shows the server's job, not the
                        // local one.
                        if (goods.getJobDesc() != null) {
                            choicePost = goods.getJobDesc();
                            jobId = goods.getJobId();
                        }

                        rlAllContent.setVisibility(View.VISIBLE);

                        //详情信息刷新
                        if (null != goods.getAdvisoryList()) {
                            // hasQq depends on qqId, but the key used to open QQ is androidKey. A
                            // non-empty qqId with an empty androidKey enables the QQ route, while
                            // openQq is then skipped by its empty-key checks.
                            NewCourseDetailBean.DataBean.GoodsBean.AdvisoryListBean advisoryListBean = goods.getAdvisoryList();
                            if (!TextUtils.isEmpty(advisoryListBean.getQqId())) {
                                qqKey = advisoryListBean.getAndroidKey();
                                hasQq = true;
                            }

                            if (!TextUtils.isEmpty(advisoryListBean.getWechatId())) {
                                hasWechat = true;
                                wechatService = new NewWechatBean();
                                wechatService.setWechatId(advisoryListBean.getWechatId());
                                wechatService.setNickName(advisoryListBean.getWechatName());
                                wechatService.setQrcodeUrl(advisoryListBean.getWechatQrcode());
                                wechatService.setAvatar(advisoryListBean.getWechatPhoto());
                            }

                            if (!TextUtils.isEmpty(advisoryListBean.getPhone())) {
                                hasPhone = true;
                                phoneNumber = advisoryListBean.getPhone();
                            }
                        }

                        // Runs after the contact fields are filled, so the consult handlers wired
                        // later see the current channels.
                        refreshCourseInfo();

                        // 神策 - 课程详情页 - 商品浏览事件
                        GrowingIOUtil.viewGoodsDetail(goodsId + "");


                    }

                } else {
                    showToast(newCourseOfflineBean.getMsg());
                }
            }
        });

    }

    /**
     * Called after ButterKnife.bind, so this listener replaces the one bound to iv_back. The back
     * arrow therefore finishes the page without the anti-shake check.
     */
    private void bindClickListeners() {

        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 分享课程
    private void shareCourse() {
        // The share URL passes through Utils.encodeUrl first. The title falls back to a single
        // space when the goods name is null or empty. The description embeds payCount: 12 gives
        // "已有12人购买过该课程…".
        String url = Utils.encodeUrl(goods.getShareUrl());
        String title = " ";
        if (null != goods.getGoodsName() && !goods.getGoodsName().equals("")) {
            title = "hello，我在当老师听《" + goods.getGoodsName() + "》，快来加入我吧";
        }
        String destination = "已有" + goods.getPayCount() + "人购买过该课程，快来当老师APP，开启你的追梦之旅吧~";

        //组装圖片
        UMImage thumb = new UMImage(OffLineCourseDetailsActivity.this, R.mipmap.dls_logo);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;

        //组装url
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(destination);//描述

        // The share panel is limited to WeChat, WeChat Moments, QQ and QZone.
        new ShareAction(OffLineCourseDetailsActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web)
                .open();
    }

    // 分享拼团
    private void shareGroupPurchase() {
        // The values are read before the URL is checked. A null URL returns silently, and a URL
        // not starting with "http" only shows a toast; "https" passes because it starts with
        // "http".
        String url = goods.getGroupPurchaseShareUrl();
        int num = goods.getGroupPurchaseNum();
        String price = goods.getGroupPurchasePrice() + "";
        String goodsName = goods.getGoodsName();
        String currentPrice = goods.getCurrentPrice() + "";

        if (url == null) {
            return;
        }

        if (!url.startsWith("http")) {
            Toast.makeText(OffLineCourseDetailsActivity.this, "网址错误", Toast.LENGTH_SHORT).show();
            return;
        }
        UMImage thumb = new UMImage(OffLineCourseDetailsActivity.this, R.mipmap.dls_logo);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb(url);
        // Example: with num 3 the title reads "【3人团" + formatted group price + "元,原价" + formatted
        // current price + "元】" + goods name.
        web.setTitle("【" + num + "人团" + NumCalutil.formatPrice(price) + "元,原价" + NumCalutil.formatPrice(currentPrice) + "元】" + goodsName);
        web.setThumb(thumb);
        web.setDescription("三人行，必有当老师");

        new ShareAction(OffLineCourseDetailsActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web)
                .open();
    }


    /**
     * Layout resource used for this screen. ButterKnife.bind in onCreate runs after super.onCreate
     * and looks up its views by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_course_details;
    }


    //课程名及价格信息刷新
    private void refreshCourseInfo() {
        // The share button shows only for a non-empty shareUrl. Its listener chooses the group-buy
        // share when isGroupPurchase is true and groupPurchaseStatus is 1, and the plain course
        // share otherwise.
        if (null != goods.getShareUrl() && !goods.getShareUrl().equals("")) {
            tvLeftTitle.setVisibility(View.VISIBLE);
            //点击跳转分享
            tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (goods.isGroupPurchase() && goods.getGroupPurchaseStatus() == 1) {
                        shareGroupPurchase();
                    } else {
                        shareCourse();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            tvLeftTitle.setVisibility(View.GONE);
        }

        // promotionType 1 shows the flash-sale row and restarts its countdown. Every reload calls
        // setupFlashSale again, so the timer is reset from the server's remaining seconds.
        if (goods.getPromotionType() == 1) {
            rlLimitTime.setVisibility(View.VISIBLE);
            setupFlashSale();
        } else {
            rlLimitTime.setVisibility(View.GONE);
        }

        // The combined row stays visible when either a coupon or points deduction is offered. The
        // two sub-rows below then show or hide each part on its own.
        if (goods.isCoupon() || goods.isEnablePointsDeduct()) {
            llHoneyConpon.setVisibility(View.VISIBLE);
        } else {
            llHoneyConpon.setVisibility(View.GONE);
        }

        // Reports the price band from getPriceLevel. For example, a current price of "59.9" gives
        // band 2.
        GrowingIOUtil.EnterCourseDetail(SharedPreferences.getInstance().getString("user_id_light", ""), String.valueOf(getPriceLevel(goods.getCurrentPrice())));

        //优惠券
        if (!goods.isCoupon()) {
            rlConpon.setVisibility(View.GONE);
        } else {
            rlConpon.setVisibility(View.VISIBLE);
            // The coupon amount is turned into a string and formatted by NumCalutil before the
            // currency sign is added.
            String couponMoney = "" + goods.getCouponMoney();
            tvConponMoney.setText("¥" + NumCalutil.formatPrice(couponMoney));
        }
        //蜜豆
        if (!goods.isEnablePointsDeduct()) {
            rlHoney.setVisibility(View.GONE);
        } else {
            rlHoney.setVisibility(View.VISIBLE);
            String pointsDeductMoney = "" + goods.getPointsDeductMoney();
            tvHoneyMoney.setText("¥" + NumCalutil.formatPrice(pointsDeductMoney));
        }

        //标题
        ivTitle.setText(goods.getGoodsName());

        //上课日期时间
        String beginTime = TimeUtil.getInstance().getDateToString(course.getCourseStartTime()).substring(0, 10).replace("-", ".");
        String endTime = TimeUtil.getInstance().getDateToString(course.getCourseEndTime()).substring(0, 10).replace("-", ".");
        tvTime.setText(beginTime + " ~ " + endTime);

        //课程课时
        if (course.getCourseCount() == 0) {
            tvNum.setText("");
        } else {
            tvNum.setText(course.getCourseCount() + "课时");
        }

        //价格
        String currentPrice = NumCalutil.formatPrice(goods.getCurrentPrice() + "");
        tvPrice.setText(currentPrice);
        if (goods.isExist()) {
            tvSymbol.setVisibility(View.GONE);
            tvPrice.setText("已购买");
            tvPrice.setTextColor(Color.parseColor("#ff8901"));
        } else if ("0.00".equals(currentPrice)) {
            tvSymbol.setVisibility(View.GONE);
            tvPrice.setText("免费");
            tvPrice.setTextColor(Color.parseColor("#ff3c32"));
        } else {
            tvSymbol.setVisibility(View.VISIBLE);
            tvPrice.setText(NumCalutil.formatPrice(currentPrice));
            tvPrice.setTextColor(Color.parseColor("#ff3c32"));
        }


        //商品剩余
        int residueNum = goods.getLimitCount() - goods.getPayCount();
        if (residueNum < 0) {
            residueNum = 0;
        }
        if (goods.getProductStatus() == 0) {
            if (goods.getLimitCount() == -1) {
                tvCourseNum.setText("");
            } else
                tvCourseNum.setText("限售" + residueNum + "名额");
        } else {
            if (goods.getLimitCount() == -1) {
                tvCourseNum.setText(goods.getPayCount() + "人已购买");
            } else
                tvCourseNum.setText(goods.getPayCount() + "人已购买，还剩" + residueNum + "名额");
        }

        // A sellStartTime of 0 hides the state line. Status 0 counts down to the sale start.
        // Status 1 counts down to the stop only when fewer than 3 whole days remain. Every path
        // here either hides the line or leaves its visibility unchanged, so once hidden it stays
        // hidden on later reloads.
        if (goods.getSellStartTime() == 0) {
            tvState.setVisibility(View.GONE);
        } else {
            String beginTime2 = TimeUtil.getInstance().getDateToString(goods.getSellStartTime());
            String endTime2 = TimeUtil.getInstance().getDateToString(goods.getSellEndTime());
            if (goods.getProductStatus() == 0) {//未开售
                tvState.setText(Html.fromHtml("距离开售：" + "<a><font color=\"#f75258\">" + TimeUtil.getInstance().getTimeDifference(TimeUtil.getInstance().getNowTime(), beginTime2) + "</a>"));
            } else if (goods.getProductStatus() == 1) {//售卖中
                long timeDifferenceDay = TimeUtil.getInstance().getTimeDifferenceDay(TimeUtil.getInstance().getNowTime(), endTime2);
                if (timeDifferenceDay < 3) {
                    tvState.setText(Html.fromHtml("距离停售：" + "<a><font color=\"#f75258\">" + TimeUtil.getInstance().getTimeDifference(TimeUtil.getInstance().getNowTime(), endTime2) + "</a>"));
                } else {
                    tvState.setVisibility(View.GONE);
                }
            } else {//停售
                tvState.setVisibility(View.GONE);
            }
        }

        // With a guigeId, a purchased course shows the server's specName and an unpurchased one
        // shows the guigeName from the intent. Tapping the row opens GuiGeChangeActivity with that
        // id.
        if (-1 != guigeId) {
            tvSelectedGuige.setText("已选择");
            guigeTv.setVisibility(View.INVISIBLE);
            if (goods.isExist()) {
                tvScreen.setText(goods.getSpecName());
            } else {
                tvScreen.setText(guigeName);
            }
            rlScreen.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Intent intent = new Intent(OffLineCourseDetailsActivity.this, GuiGeChangeActivity.class);
                    intent.putExtra("guigeGoodsId", guigeId);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            rlScreen.setVisibility(View.GONE);
        }

        //选择岗位
        if (goods.getJobProtect() == 1) {
            rlStation.setVisibility(View.VISIBLE);
            if (goods.getJobSelected() == 1) {
                tvSelected.setText("已选");
                tvSelectedContent.setText(choicePost);
                tvSelectedContent.setVisibility(View.VISIBLE);
                rlStation.setClickable(false);
            } else {
                tvSelected.setText("选择");
                tvSelectedContent.setText("报考岗位");
                tvSelectedContent.setVisibility(View.VISIBLE);
                rlStation.setClickable(true);
            }

        } else {
            rlStation.setVisibility(View.GONE);
        }

        //定金与支付尾款
        if (goods.isFrontMoney()) {
            tvByMoney.setVisibility(View.VISIBLE);
            //是否展示定金
            if (goods.getFrontMoney() != null) {
                rlMoney.setVisibility(View.VISIBLE);
                String s = NumCalutil.formatPrice(goods.getFrontMoney() + "");
                tvMoneyContent.setText(Html.fromHtml("交" + "<a><font color=\"#ff760b\">" + s + "元定金</a>" + "可占座报名"));
            } else {
                rlMoney.setVisibility(View.GONE);
                tvByMoney.setVisibility(View.GONE);
            }

            if (goods.isDepositPaid()) {//已支付定金
                tvBuy.setVisibility(View.GONE);
                if (goods.getFrontMoney() != null) {
                    tvHandMoney.setVisibility(View.VISIBLE);
                    tvHandMoney.setText("已付定金" + "¥" + NumCalutil.formatPrice(goods.getFrontMoney()));
                } else {
                    tvHandMoney.setVisibility(View.GONE);
                }
                tvByMoney.setText("支付尾款");
                tvByMoney.setClickable(true);
                tvByMoney.setTextColor(Color.parseColor("#ffffff"));
                tvByMoney.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        trackAndBuy(2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                tvBuy.setVisibility(View.VISIBLE);
                tvHandMoney.setVisibility(View.GONE);
                tvByMoney.setText("支付定金");
                tvByMoney.setClickable(true);
                tvByMoney.setTextColor(Color.parseColor("#FF760B"));
                tvByMoney.setBackgroundResource(R.drawable.pt_btn_bg);
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        trackAndBuy(1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            rlMoney.setVisibility(View.GONE);
            tvByMoney.setVisibility(View.GONE);
            tvHandMoney.setVisibility(View.GONE);
        }

        // This free check uses the raw price string, not the formatted one, so it hides the
        // deposit views only when the server sends exactly "0.00".
        String currentPrice1 = goods.getCurrentPrice() + "";
        if ("0.00".equals(currentPrice1)) {
            rlMoney.setVisibility(View.GONE);
            tvByMoney.setVisibility(View.GONE);
            tvHandMoney.setVisibility(View.GONE);
        }

        if (goods.isExist()) {
            tvHandMoney.setVisibility(View.GONE);
        }

        //先判断名额是否已满，再判断是否支付了定金
        if (goods.getPayCount() >= goods.getLimitCount() && goods.getLimitCount() > 0 && !(goods.isFrontMoney() && goods.isDepositPaid())) {
            tvByMoney.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            // Even when sold out, a buyer gets "立即查看", which opens the class management screen and
            // closes this page.
            if (goods.isExist()) {//已经购买
                tvBuy.setText("立即查看");
                tvBuy.setClickable(true);
                tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // 神策 - 课程详情页 - 行为路径 -（查看）点击按钮数
                        GrowingIOUtil.courseDetailLook(goodsId + "");
                        Intent intent = new Intent(OffLineCourseDetailsActivity.this, OffLineClassManageActivity.class);
                        intent.putExtra("courseId", courseId);
                        startActivity(intent);
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                tvBuy.setText("售罄");
                tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                tvBuy.setClickable(false);
            }

        } else if (goods.isExist()) {//已经购买
            tvByMoney.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("立即查看");
            tvBuy.setClickable(true);
            tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // 神策 - 课程详情页 - 行为路径 -（查看）点击按钮数
                    GrowingIOUtil.courseDetailLook(goodsId + "");
                    Intent intent = new Intent(OffLineCourseDetailsActivity.this, OffLineClassManageActivity.class);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (goods.getProductStatus() == 0) {//未开售
            tvByMoney.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("未开售");
            tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            tvBuy.setClickable(false);
        } else if (goods.getProductStatus() == 1) {//售卖中
            if (goods.isFrontMoney()) {
                tvByMoney.setVisibility(View.VISIBLE);
            } else {
                tvByMoney.setVisibility(View.GONE);
            }
            if (goods.isDepositPaid()) {
                tvBuy.setVisibility(View.GONE);
            } else {
                tvBuy.setVisibility(View.VISIBLE);
            }
            tvBuy.setText("立即报名");
            tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
            tvBuy.setClickable(true);

            tvBuy.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // 神策 - 课程详情页 - 行为路径 - 点击按钮数 - 课程报名  商品编号   商品单价
                    GrowingIOUtil.courseDetailBao(goodsId + "", goods.getCurrentPrice());
                    trackAndBuy(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (goods.getProductStatus() == 2) {//停售
            tvByMoney.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("已停售");
            tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            tvBuy.setClickable(false);
        } else {
            tvByMoney.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("不可购买");
            tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            tvBuy.setClickable(false);
        }
        //课程详情
        if (mWebView != null) {
            String url1 = ApiUrls.goodsDescUrl(goodsId);
            mWebView.loadUrl(url1);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url1);
        }

        // iconFlag 1 shows iv_11; any other value hides it.
        if (goods.getIconFlag() == 1) {
            iv_11.setVisibility(View.VISIBLE);
        } else {
            iv_11.setVisibility(View.GONE);
        }

        if (course.getAgreement() == 1) {
            deal_layout.setVisibility(View.GONE);

        } else {
            deal_layout.setVisibility(View.GONE);
        }
        deal_layout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(OffLineCourseDetailsActivity.this, DealBuyActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //加入心愿之按钮
        if (goods.getIsWish() == 1) {
            ivWishlist.setVisibility(View.VISIBLE);
            if (goods.getIsJoinWish() == 1) {
                ivWishlist.setBackgroundResource(R.drawable.look_wishlist);
                ivWishlist.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        Intent intent = new Intent(OffLineCourseDetailsActivity.this, DoubleOneShoppingActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                ivWishlist.setBackgroundResource(R.drawable.join_wishlist);
                ivWishlist.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (-1 != guigeId) {
                            JoinWishlistUtil.JoinWish(OffLineCourseDetailsActivity.this, goodsId, specIds, goods.getCurrentPrice());
                        } else {
                            JoinWishlistUtil.JoinWish(OffLineCourseDetailsActivity.this, goodsId, 0, goods.getCurrentPrice());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
            // The automatic click runs after the listener above is set, so it triggers the join or
            // view action. Resetting the flag to 0 keeps later reloads, such as the one after a
            // 加入心愿单成功 message, from clicking again.
            if (autoClickWishlist == 1) {
                ivWishlist.performClick();
                autoClickWishlist = 0;
            }
        } else {
            // Without a wishlist, the listener-card icon shows when offlineCard is 1. Its guide
            // shows until either guide action stores false in "first_listener_card_guide".
            ivWishlist.setVisibility(View.GONE);
            if (goods.getOfflineCard() == 1) {
                ivCard.setVisibility(View.VISIBLE);
                boolean first_listener_card_guide = SharedPreferences.getInstance().getBoolean("first_listener_card_guide", true);
                if (first_listener_card_guide) {
                    layout_listener_card.setVisibility(View.VISIBLE);
                } else {
                    layout_listener_card.setVisibility(View.GONE);
                }
            } else {
                ivCard.setVisibility(View.GONE);
            }
        }

        // 神策 - 课程详情页 - 头部显示事件  商品编号   商品单价
        GrowingIOUtil.courseDetail(goodsId + "", goods.getCurrentPrice());
    }


    /**
     * reqNewOrder 0 takes the old path through goBuy. Otherwise an empty instalment list checks
     * for an existing order with flag 0, and a non-empty list opens the sheet, whose confirm
     * checks with flag 1. The flag records whether an instalment choice was made.
     */
    private void startBuy(int type) {//0立即报名  1立即支付定金 2立即支付余款
        if (goods.getReqNewOrder() == 0) {
            goBuy(type);
        } else {
            if (CollectionsUtil.isEmpty(goods.getBatchMoneyList())) {//batchMoneyList为空，走旧的逻辑
                checkExistingOrder(type, 0);
            } else {//batchMoneyList有值 弹出分期支付对话框
                showInstallmentDialog(goods.getBatchMoneyList(), type);
            }
        }


    }

    //分期/全额支付
    private void showInstallmentDialog(List<NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean> batchMoneyList, int type) {
        // Bottom sheet offering the first two entries of the list. The first row shows its pay
        // amount and the remaining balance. The second row shows only its pay amount.
        // goods.getFinalMoney() is shown as the discounted total.
        final Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_offline_mycourse, null);


        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView btn_buy_input_message = contentView.findViewById(R.id.btn_buy_input_message);

        TextView tv_discount_price = contentView.findViewById(R.id.tv_discount_price);

        TextView tv_batches1_price = contentView.findViewById(R.id.tv_batches1_price);
        TextView tv_batches1_des = contentView.findViewById(R.id.tv_batches1_des);
        RelativeLayout rl_batches1 = contentView.findViewById(R.id.rl_batches1);
        RadioButton rb_batches1 = contentView.findViewById(R.id.rb_batches1);

        TextView tv_batches2_price = contentView.findViewById(R.id.tv_batches2_price);
        TextView tv_batches2_des = contentView.findViewById(R.id.tv_batches2_des);
        RelativeLayout rl_batches2 = contentView.findViewById(R.id.rl_batches2);
        RadioButton rb_batches2 = contentView.findViewById(R.id.rb_batches2);

        NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean installmentOptions1 = batchMoneyList.get(0);
        NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean installmentOptions2 = batchMoneyList.get(1);

        tv_discount_price.setText(NumCalutil.formatPrice(goods.getFinalMoney()));
        tv_batches1_price.setText(NumCalutil.formatPrice(installmentOptions1.getPayMoeny()));
        tv_batches1_des.setText("分批支付，剩余" + "¥" + NumCalutil.formatPrice(installmentOptions1.getBalanceMoeny()) + "下次支付");
        tv_batches2_price.setText(NumCalutil.formatPrice(installmentOptions2.getPayMoeny()));

        iv_close.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Defaults to the second option before any tap, so confirming without a tap uses its
        // installment and totalFinalMoney values. payMoney is set only when a row is tapped.
        installment = installmentOptions2.getInstallment();
        totalFinalMoney = installmentOptions2.getTotalfinalMoeny();
        rl_batches1.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Each row checks its own radio and unchecks the other explicitly, so exactly one
                // option looks selected after a tap.
                rb_batches1.setChecked(true);
                rb_batches2.setChecked(false);
                installment = installmentOptions1.getInstallment();
                totalFinalMoney = installmentOptions1.getTotalfinalMoeny();
                payMoney = installmentOptions1.getPayMoeny() + "";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rl_batches2.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                rb_batches2.setChecked(true);
                rb_batches1.setChecked(false);
                installment = installmentOptions2.getInstallment();
                totalFinalMoney = installmentOptions2.getTotalfinalMoeny();
                payMoney = installmentOptions2.getPayMoeny() + "";
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btn_buy_input_message.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With reqNewOrder 0 (reached through goBuy), this opens the old buy screen with
                // the instalment extras and leaves the sheet open. Otherwise the sheet closes and
                // the order check runs with flag 1.
                if (goods.getReqNewOrder() == 0) {//老的跳转

                    Intent intent = new Intent(getApplicationContext(), OffLineBuyCourseActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("mode", type);
                    intent.putExtra("data", courseDetail);//过渡期赋值
                    intent.putExtra("jobId", jobId);
                    intent.putExtra("choicePost", choicePost);
                    intent.putExtra("installment", installment);
                    intent.putExtra("totalfinalMoeny", totalFinalMoney);
                    intent.putExtra("payMoeny", payMoney);
                    intent.putExtra("qqkey", goods.getAndroidKey());
                    intent.putExtra("specIds", specIds);
                    startActivity(intent);
                } else {
                    bottomDialog.dismiss();
                    checkExistingOrder(type, 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The sheet is stretched to the full screen width, anchored at the bottom and closed by a
        // touch outside. getLayoutParams is only non-null after setContentView has attached the
        // view.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        bottomDialog.show();
    }

    private void goBuy(int type) {

        // A null or empty list goes straight to the old buy screen; otherwise the instalment sheet
        // opens first.
        if (CollectionsUtil.isEmpty(goods.getBatchMoneyList())) {
            // The old buy screen receives the whole detail bean as "data", together with the job,
            // QQ key and specIds. No instalment extras are sent on this path.
            Intent intent = new Intent(getApplicationContext(), OffLineBuyCourseActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("mode", type);
            intent.putExtra("data", courseDetail);//过渡期赋值
            intent.putExtra("jobId", jobId);
            intent.putExtra("choicePost", choicePost);
            intent.putExtra("qqkey", goods.getAndroidKey());
            intent.putExtra("specIds", specIds);
            startActivity(intent);
        } else {
            //弹出分期支付对话框
            showInstallmentDialog(goods.getBatchMoneyList(), type);
        }
    }

    //秒杀到时结束刷新整页
    private void onFlashSaleEnd(CountdownView cv) {
        // When the flash-sale timer ends, the detail reloads so prices and state come from the
        // server. A sticky "discount" MainMessage is also posted, so subscribers that register
        // later still receive it.
        LogUtils.i("课程详情--", "倒计时");
        //列表刷新
        loadCourseDetail();
        EventBus.getDefault().postSticky(new MainMessage("discount"));
    }

    //查询订单是否存在
    private void checkExistingOrder(int type, int flag) {
        HttpParams params = new HttpParams();
        // Uses goods.getGoodId() from the loaded goods instead of the goodsId field that keyed the
        // detail request.
        params.put("goodsId", goods.getGoodId());
        HttpRequests.get(ApiUrls.orderCheckUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                LogUtils.i("订单是否存==", httpResponse.body());
                OrderCheckExistBean orderCheckExistBean = new Gson().fromJson(httpResponse.body(), OrderCheckExistBean.class);
                if (orderCheckExistBean.getCode() == 200) {
                    if (orderCheckExistBean.getData() != null) {
                        if (orderCheckExistBean.getData().isExist()) {//是否存在
                            if (orderCheckExistBean.getData().getPayStatus() == 0) {//待付款
                                // An unpaid full-payment order opens directly for type 0. For a
                                // deposit or final-payment tap a dialog opens: confirm cancels the
                                // old order and restarts with order type 1, and dismiss opens the
                                // existing order's details.
                                if (orderCheckExistBean.getData().getOrderScene() == 1) {//全款订单
                                    if (type == 0) {

                                        if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                            Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                            intent.putExtra("orderNumber", orderCheckExistBean.getData().getOrderNumber());
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(OffLineCourseDetailsActivity.this);
                                        orderConfirmDialog.setMessage("您有未付款的全款订单，是否重新购买");
                                        orderConfirmDialog.setOkListener(new View.OnClickListener() {
                                            @SensorsDataInstrumented
                                            @Override
                                            public void onClick(View v) {//继续购买

                                                if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                                    cancelOrder(orderCheckExistBean.getData().getOrderNumber(), 1);
                                                }
                                                orderConfirmDialog.dismiss();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                        orderConfirmDialog.setCancelListener(new View.OnClickListener() {
                                            @SensorsDataInstrumented
                                            @Override
                                            public void onClick(View v) {

                                                if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                                    Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                                    intent.putExtra("orderNumber", orderCheckExistBean.getData().getOrderNumber());
                                                    startActivity(intent);
                                                } else {
                                                    Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                                                }
                                                orderConfirmDialog.dismiss();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                        orderConfirmDialog.show();
                                    }
                                } else {//定金
                                    // An unpaid deposit order asks the user only on type 0:
                                    // confirm cancels it and restarts with order type 0. For types
                                    // 1 and 2 its details open directly, with a toast when no
                                    // order number came back.
                                    if (type == 0) {
                                        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(OffLineCourseDetailsActivity.this);
                                        orderConfirmDialog.setMessage("您有未付款的定金订单，是否重新购买");
                                        orderConfirmDialog.setOkListener(new View.OnClickListener() {
                                            @SensorsDataInstrumented
                                            @Override
                                            public void onClick(View v) {//继续购买

                                                if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                                    cancelOrder(orderCheckExistBean.getData().getOrderNumber(), 0);
                                                }
                                                orderConfirmDialog.dismiss();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                        orderConfirmDialog.setCancelListener(new View.OnClickListener() {
                                            @SensorsDataInstrumented
                                            @Override
                                            public void onClick(View v) {

                                                if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                                    Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                                    intent.putExtra("orderNumber", orderCheckExistBean.getData().getOrderNumber());
                                                    startActivity(intent);
                                                } else {
                                                    Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                                                }
                                                orderConfirmDialog.dismiss();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                        orderConfirmDialog.show();
                                    } else {
                                        if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                            Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                            intent.putExtra("orderNumber", orderCheckExistBean.getData().getOrderNumber());
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } else {
                                //支付尾款带上订单号  其他情况按订单类型跳转订单提交页
                                if (type == 2) {
                                    if (flag == 1) {
                                        Intent intent = new Intent(getApplicationContext(), OrderSubmitActivity.class);
                                        intent.putExtra("goodId", goods.getGoodId());
                                        intent.putExtra("specIds", specIds);
                                        intent.putExtra("jobId", jobId);
                                        intent.putExtra("choicePost", choicePost);
                                        intent.putExtra("jobProtect", goods.getJobProtect());
                                        if (installment == 1) {
                                            intent.putExtra("orderType", 3);
                                        }
                                        if (totalFinalMoney == 1) {
                                            intent.putExtra("orderType", 5);
                                        }
                                        intent.putExtra("orderNumber", orderCheckExistBean.getData().getOrderNumber());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), OrderSubmitActivity.class);
                                        intent.putExtra("goodId", goods.getGoodId());
                                        intent.putExtra("specIds", specIds);
                                        intent.putExtra("jobId", jobId);
                                        intent.putExtra("choicePost", choicePost);
                                        intent.putExtra("jobProtect", goods.getJobProtect());
                                        if (goods.isUserIsBatchPay()) {
                                            intent.putExtra("orderType", 5);
                                        } else
                                            intent.putExtra("orderType", 2);
                                        intent.putExtra("orderNumber", orderCheckExistBean.getData().getOrderNumber());
                                        startActivity(intent);
                                    }
                                } else {
                                    // Register or deposit taps on an order that is not pending go
                                    // to the submit screen with orderType equal to type and no
                                    // order number.
                                    Intent intent = new Intent(getApplicationContext(), OrderSubmitActivity.class);
                                    intent.putExtra("goodId", goods.getGoodId());
                                    intent.putExtra("specIds", specIds);
                                    intent.putExtra("jobId", jobId);
                                    intent.putExtra("choicePost", choicePost);
                                    intent.putExtra("jobProtect", goods.getJobProtect());
                                    intent.putExtra("orderType", type);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // With no existing order, the submit screen opens with the tap's type
                            // as orderType.
                            Intent intent = new Intent(getApplicationContext(), OrderSubmitActivity.class);
                            intent.putExtra("goodId", goods.getGoodId());
                            intent.putExtra("specIds", specIds);
                            intent.putExtra("jobId", jobId);
                            intent.putExtra("choicePost", choicePost);
                            intent.putExtra("jobProtect", goods.getJobProtect());
                            intent.putExtra("orderType", type);
                            startActivity(intent);
                        }
                    }

                } else {
                    // A non-200 code shows the server message. A 200 reply with null data does
                    // nothing.
                    showToast(orderCheckExistBean.getMsg());
                }
            }
        });
    }

    //取消订单做跳转
    private void cancelOrder(String orderNumber, int type) {
        // The type parameter here is not a button type but the orderType for the new submit
        // screen. The callers pass 1 for full-payment orders and 0 for deposit orders.
        HttpParams params = new HttpParams();
        params.put("orderNumber", orderNumber);

        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.orderCancelUrl(), params);
        getRequest.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                LogUtils.i("取消订单==", httpResponse.body());
                OrderModifyBean orderModifyBean = new Gson().fromJson(httpResponse.body(), OrderModifyBean.class);
                if (orderModifyBean.getCode() == 200) {
                    if (orderModifyBean.getData() != null) {
                        // Only a result of 1 counts as cancelled and continues to a fresh submit
                        // screen. Any other result shows the server message and stays on this
                        // page.
                        if (orderModifyBean.getData().getResult() == 1) {

                            Intent intent = new Intent(getApplicationContext(), OrderSubmitActivity.class);
                            intent.putExtra("goodId", goods.getGoodId());
                            intent.putExtra("specIds", specIds);
                            intent.putExtra("jobId", jobId);
                            intent.putExtra("choicePost", choicePost);
                            intent.putExtra("jobProtect", goods.getJobProtect());
                            intent.putExtra("orderType", type);
                            startActivity(intent);

                        } else {
                            Toast.makeText(getApplicationContext(), orderModifyBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "返回data数据为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showToast(orderModifyBean.getMsg());
                }
            }
        });
    }

    public boolean openQq(String key) {
        // The key is appended to a fixed QQ deep-link string. When no installed app handles the
        // URI, startActivity throws, the exception is caught and a toast explains. The method
        // returns true only when the launch succeeded.
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(getApplicationContext(), "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }
        return false;
    }


    /**
     * Bottom sheet showing goods.getFrontMoneyMsg(). Both of its buttons simply dismiss it.
     */
    private void showDepositPrompt() {
        final Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_deposit_prompt, null);
        TextView tv_i_know = contentView.findViewById(R.id.tv_i_know);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_prompt_content = contentView.findViewById(R.id.tv_prompt_content);
        tv_prompt_content.setText(goods.getFrontMoneyMsg());
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {//我知道了
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {//取消
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        bottomDialog.show();
    }

    private void startConsult() {
        // The contact route opens first and the advisory record is then posted without waiting for
        // the route.
        contactConsultant();
        reportCourseView();
    }

    private void contactConsultant() {
        // When exactly one channel exists among QQ, WeChat, online service and phone, it opens
        // directly. With no channel or several, the chooser sheet lists those present. Example: QQ
        // plus phone gives a sheet with those two rows; no channel gives a sheet with only cancel.
        if (hasQq && !hasWechat && TextUtils.isEmpty(goods.getQidianServiceUrl()) && !hasPhone) {
            //只有QQ，直接QQ客服
            if (!TextUtils.isEmpty(qqKey)) {
                openQq(qqKey);
            }
        } else if (!hasQq && hasWechat && TextUtils.isEmpty(goods.getQidianServiceUrl()) && !hasPhone) {
            //只有微信，直接微信客服
            if (null == wechatService) {
                showToast("没有微信号");
                return;
            }
            Intent intent = new Intent(this, JoinWeChatActivity.class);
            intent.putExtra("online", 0);
            intent.putExtra("wechatCustomerService", wechatService);
            startActivity(intent);
        } else if (!hasQq && !hasWechat && !TextUtils.isEmpty(goods.getQidianServiceUrl()) && !hasPhone) {
            //只有在线客服，走在线客服逻辑
            loadServiceWechat();
        } else if (!hasQq && !hasWechat && TextUtils.isEmpty(goods.getQidianServiceUrl()) && hasPhone) {
            //只有电话直接拨打
            final String phone = phoneNumber + "";
            // The phone number appears in a confirm dialog. Confirming dials when the app already
            // holds call permission, and otherwise asks for it.
            DlsDialogutil.showDialogBuilder(this, phone, "呼叫", "取消")
                    .onPositive((dialog, which) -> onCallPhoneConfirm(phone, dialog, which))
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            final Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_consul, null);
            TextView tv_online_consul = (TextView) contentView.findViewById(R.id.tv_online_consul);
            View v_online_consul = contentView.findViewById(R.id.v_online_consul);
            TextView tv_qq_consul = (TextView) contentView.findViewById(R.id.tv_qq_consul);
            View v_qq_consul = contentView.findViewById(R.id.v_qq_consul);
            TextView tv_wx_consul = (TextView) contentView.findViewById(R.id.tv_wx_consul);
            View v_wx_consul = contentView.findViewById(R.id.v_wx_consul);
            TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            TextView tv_phone = (TextView) contentView.findViewById(R.id.tv_phone);
            View v_phone = contentView.findViewById(R.id.v_phone);

            // Each option in the sheet is shown with its divider only when its channel exists.
            // Each handler dismisses the sheet after acting.
            if (hasQq) {
                tv_qq_consul.setVisibility(View.VISIBLE);
                v_qq_consul.setVisibility(View.VISIBLE);
                tv_qq_consul.setOnClickListener(v -> onQqConsultClick(bottomDialog, v));
            } else {
                tv_qq_consul.setVisibility(View.GONE);
                v_qq_consul.setVisibility(View.GONE);
            }

            if (hasWechat) {
                tv_wx_consul.setVisibility(View.VISIBLE);
                v_wx_consul.setVisibility(View.VISIBLE);
                tv_wx_consul.setOnClickListener(v -> onWechatConsultClick(bottomDialog, v));
            } else {
                tv_wx_consul.setVisibility(View.GONE);
                v_wx_consul.setVisibility(View.GONE);
            }

            // qidianServiceUrl
            if (!TextUtils.isEmpty(goods.getQidianServiceUrl())) {
                tv_online_consul.setVisibility(View.VISIBLE);
                v_online_consul.setVisibility(View.VISIBLE);
                tv_online_consul.setOnClickListener(v -> onOnlineConsultClick(bottomDialog, v));
            } else {
                tv_online_consul.setVisibility(View.GONE);
                v_online_consul.setVisibility(View.GONE);
            }

            if (hasPhone) {
                tv_phone.setVisibility(View.VISIBLE);
                v_phone.setVisibility(View.VISIBLE);
                tv_phone.setOnClickListener(v -> onPhoneCallClick(bottomDialog, v));
            } else {
                tv_phone.setVisibility(View.GONE);
                v_phone.setVisibility(View.GONE);
            }

            tv_cancel.setOnClickListener(v -> {
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            bottomDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
            bottomDialog.show();
        }

    }

    /**
     * Dials at once when CALL_PHONE is already granted. Otherwise an explanation dialog comes
     * first, and the system request is made only from its confirm button.
     */
    private void onCallPhoneConfirm(String phone, MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        if (Utils.checkPermissions(this, new String[]{"android.permission.CALL_PHONE"})) {
            Intent intent = FileUtils.callPhone(phone);
            startActivity(intent);
        } else {
            showCallPermissionDialog(phone);
        }
    }

    private void showCallPermissionDialog(final String phone) {
        // The dialog is shown only while the activity is alive, because showing a dialog for a
        // finishing or destroyed activity fails.
        final PermissionDialog permissionDialog = new PermissionDialog(this, 3);
        permissionDialog.setOkListener(v -> onCallPermissionConfirm(phone, permissionDialog, v));
        permissionDialog.setCancelListener(v -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (!isFinishing() && !isDestroyed()) {
            permissionDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onCallPermissionConfirm(String phone, PermissionDialog permissionDialog, View v) {
        // Starts the runtime permission request and then closes the explanation dialog.
        callServicePhone(phone);
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The runtime request goes through AndPermission: a grant dials the number, and a denial is
     * passed to requestCallPermission.
     */
    private void callServicePhone(final String phone) {
        AndPermission.with(this).permission("android.permission.CALL_PHONE")
                .onGranted(objects -> callPhoneGranted(phone, objects))
                .onDenied(this::requestCallPermission).start();
    }

    private void callPhoneGranted(final String phone, List<String> objects) {
        Intent intent = FileUtils.callPhone(phone);
        startActivity(intent);
    }

    private void requestCallPermission(List<String> objects) {
        // Only a permanent denial opens the app's settings page. A plain denial returns without a
        // message.
        if (AndPermission.hasAlwaysDeniedPermission(this, objects)) {
            AndPermission.permissionSetting(this).execute();
        }
    }

    /**
     * Maps a price string to a band. Null, empty, zero or negative gives 1, above 0 and below 90
     * gives 2, and 90 or more gives 3. Example: "45.5" gives 2 and "90" gives 3.
     */
    private int getPriceLevel(String currentPrice) {
        if (currentPrice == null || currentPrice.equals("")) {
            return 1;
        }
        float v = Float.valueOf(currentPrice);
        if (v == 0) {
            return 1;
        } else if (v > 0 && v < 90) {
            return 2;
        } else if (v >= 90) {
            return 3;
        }
        return 1;
    }

    @Override
    public void onRetry() {
        // Retry from the error view repeats the detail load, which restores the normal view on
        // success.
        loadCourseDetail();
    }

    @SensorsDataInstrumented
    private void onQqConsultClick(Dialog bottomDialog, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 神策 - 课程详情页 - QQ群点击事件    商品编号   商品单价
        GrowingIOUtil.courseDetailQun(goodsId + "", goods.getCurrentPrice());
        // The QQ choice is tracked even when qqKey is empty. In that case nothing opens and the
        // sheet just closes.
        if (!TextUtils.isEmpty(qqKey)) {
            openQq(qqKey);
        }
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onWechatConsultClick(Dialog bottomDialog, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without WeChat data this only shows a toast. The sheet closes either way.
        if (null == wechatService) {
            showToast("没有微信号");
        } else {
            Intent intent = new Intent(this, JoinWeChatActivity.class);
            intent.putExtra("online", 0);
            intent.putExtra("wechatCustomerService", wechatService);

            startActivity(intent);
        }
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPhoneCallClick(Dialog bottomDialog, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The chooser sheet closes as soon as the call dialog appears, so dismissing the call
        // dialog returns to the page itself.
        final String phone = phoneNumber + "";
        DlsDialogutil.showDialogBuilder(this, phone, "呼叫", "取消")
                .onPositive((dialog, which) -> onCallPhoneConfirmFromDialog(phone, dialog, which))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same permission check as onCallPhoneConfirm, used for the call dialog opened from the
     * chooser sheet.
     */
    private void onCallPhoneConfirmFromDialog(String phone, MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        if (Utils.checkPermissions(this, new String[]{"android.permission.CALL_PHONE"})) {
            Intent intent = FileUtils.callPhone(phone);
            startActivity(intent);
        } else {
            showCallPermissionDialog(phone);
        }
    }

    @SensorsDataInstrumented
    private void onOnlineConsultClick(Dialog bottomDialog, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Starts the two-step online-service lookup and closes the sheet without waiting for the
        // network reply.
        loadServiceWechat();
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 获取微信客服数据
    private void loadServiceWechat() {
        // Fetches the service link set. A purchased course uses the after-sale link and an
        // unpurchased one the pre-sale link; ascription 1 picks the online variant. Pre-sale
        // offline goes through a second lookup by area.
        HttpRequests.get(ApiUrls.kefuJsonUrl(), new HttpParams()).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                final WechatServiceBean wechatServiceBean = new Gson().fromJson(response.body(), WechatServiceBean.class);
                if (wechatServiceBean.getCode() == 200 && wechatServiceBean.getData() != null) {
                    if (goods.isExist()) {
                        if (goods.getAscription() == 1) {
                            openWechatCustomerService(wechatServiceBean.getData().getAfterSaleOnline());
                        } else {
                            openWechatCustomerService(wechatServiceBean.getData().getAfterSaleOffline());
                        }
                    } else {
                        if (goods.getAscription() == 1) {
                            openWechatCustomerService(wechatServiceBean.getData().getPreSaleOnline());
                        } else {
                            loadWechatService(wechatServiceBean.getData());
                        }
                    }
                } else {
                    showToast("网络异常，请稍后重试");
                }

            }
        });
    }

    private void loadWechatService(final WechatServiceBean.Data data) {
        // Asks the server for the goods' area. Area 0 uses getShanXi, area 1 uses getHeBei, and
        // any other area falls back to the pre-sale offline link. Failures show the same network
        // toast.
        HttpRequests.get(ApiUrls.goodsAreaUrl(goodsId), new HttpParams()).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WechatServiceBean wechatServiceBeanNew = new Gson().fromJson(response.body(), WechatServiceBean.class);
                if (wechatServiceBeanNew.getCode() == 200 && wechatServiceBeanNew.getData() != null) {
                    if (wechatServiceBeanNew.getData().getArea() == 0) {
                        openWechatCustomerService(data.getShanXi());
                    } else if (wechatServiceBeanNew.getData().getArea() == 1) {
                        openWechatCustomerService(data.getHeBei());
                    } else {
                        openWechatCustomerService(data.getPreSaleOffline());
                    }
                } else {
                    showToast("网络异常，请稍后重试");
                }
            }
        });
    }


    private void openWechatCustomerService(String url) {
        // A WeChat API object is created on every call. The customer-service request is sent only
        // when the installed WeChat reports a supported API level at or above the threshold;
        // otherwise a too-old toast appears.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(OffLineCourseDetailsActivity.this, "YOUR_WECHAT_APP_ID");
        int wxSdkVersion = msgApi.getWXAppSupportAPI();
        if (wxSdkVersion >= 671090490) {//判断是否支持微信客服入口
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WECHAT_CORP_ID"; // 企业ID
            req.url = url;
            msgApi.sendReq(req);
        } else {
            showToast("微信版本过低");

        }
    }

    private void reportCourseView() {
        // Posts a JSON body with type 0 and goodsId. The reply is ignored and failures are not
        // reported, so consulting never waits on this call.
        Map<Object, Object> params = new HashMap();
        params.put("type", 0);
        params.put("goodsId", goodsId);
        HttpRequests.postJson(ApiUrls.advisoryRecordingUrl(), new Gson().toJson(params)).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    private void setupFlashSale() {
        // actualPayMoney is shown as the sale price and originalPrice is struck through. The
        // countdown adds 2 seconds to the server's remaining seconds: 58 gives 60 seconds, started
        // as 60000 ms.
        String currentPrice = goods.getActualPayMoney() + "";
        String originalPrice = goods.getOriginalPrice() + "";
        tvLimitTimePrice.setText(NumCalutil.formatPrice(currentPrice));
        tvLimitTimeOriginalPrice.setText(NumCalutil.formatPrice(originalPrice));
        //原价加中划线
        tvLimitTimeOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        long seconds = goods.getFlashSaleRemainSecond() + 2L;
        long millisUntilFinished = seconds * 1000;
        countdownView.start(millisUntilFinished);

        //倒计时结束监听
        countdownView.setOnCountdownEndListener(this::onFlashSaleEnd);
    }

    /**
     * Starts the analytics timer for the detail-view event. It is called from onResume, so each
     * return to the page starts a new timing.
     */
    private void trackViewStart() {
        // 页面开始调用
        SensorsDataUtils.trackTimerStart("CommodityDetailView");
    }

    private void trackViewEnd() {
        // 页面结束调用
        try {
            // Ends the timer started in onResume and attaches page, goods id and detail-type
            // properties. The goods name is added only after a load. Exceptions from building the
            // properties are only printed.
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("课程详情", getClass().getName(), lastScreenUrl);
            properties.put("commodity_id", String.valueOf(goodsId));
            properties.put("commodity_detail_type", "课程介绍");
            if (goods != null) {
                properties.put("commodity_name", goods.getGoodsName());
            }
            SensorsDataUtils.trackTimerEnd("CommodityDetailView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new view timing that the next onStop closes.
        trackViewStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the view timing opened in onResume, so a page that is stopped and resumed reports
        // two timings.
        trackViewEnd();
    }

}
