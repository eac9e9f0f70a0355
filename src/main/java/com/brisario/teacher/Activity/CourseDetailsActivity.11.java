package com.brisario.teacher.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.AttrLayout;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.Myview.MyDialog;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.ReceiveGiftBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.FileUtils;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.dialog.PaySuccessDialog;
import app.dialog.VipCourseDialog;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import com.zhy.view.flowlayout.TagAdapter;

public class CourseDetailsActivity extends BaseErrorViewActivity {


    @BindView(R.id.wv_coursedes)
    public WebView mWebView;

    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.tv_by_money)
    public TextView tvByMoney;

    private boolean isLoaded = false;
    private List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean> specItems;  //商品规格


    private AntiShake antiShake5;
    private NewCourseDetailBean.DataBean courseData;
    private long courseId;
    private long goodsId;
    private boolean hasPhone = false;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;
    private int autoClickWish;
    private HashMap<Object, Object> params;
    // 课程数据
    private NewCourseDetailBean.DataBean.CourseBean courseBean;
    private TextView priceView;
    private TextView buyInputMessage;
    private TextView shopAttr;
    private ArrayList<String> selectedSpecs;
    private int courseType;
    private boolean isObjectCourse = false;               // 商品是否是对象课程
    // 购买弹窗数据
    private long guigeId;//已选规格id
    private long specId;//规格id
    private String goodsName;//规格名字
    private String courseIntro;

    /**
     * guigeId and specId start at -1, which means no spec was chosen. The buy handlers add
     * "specIds" only when guigeId is not -1.
     */
    public CourseDetailsActivity() {
        this.guigeId = -1L;
        this.specId = -1L;
        this.goodsName = "";
        this.courseIntro = "课程介绍";
    }

    /**
     * Static accessors for private fields of the given instance. setCourseBean returns the value
     * it stored.
     */
    public static NewCourseDetailBean.DataBean.CourseBean getCourseBean(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.courseBean;
    }

    public static HashMap getSpecSelectionMap(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.params;
    }

    public static NewCourseDetailBean.DataBean.CourseBean setCourseBean(CourseDetailsActivity courseDetailsActivity, NewCourseDetailBean.DataBean.CourseBean courseBean2) {
        courseDetailsActivity.courseBean = courseBean2;
        return courseBean2;
    }

    public static void fetchCourseByGoods(CourseDetailsActivity courseDetailsActivity, long goodsId) {
        courseDetailsActivity.loadCouponCourse(goodsId);
    }

    /**
     * The argument is sent as "goodsId". The page that opens depends on getOnline(): 1 opens this
     * activity again, anything else opens the offline detail page. The current page then closes.
     */
    private void loadCouponCourse(long courseId) {
        HttpParams params = new HttpParams();
        params.put("goodsId", courseId);
        HttpRequests.get(ApiUrls.goodsCouponActionUrl(), params).tag(this).execute(new JsonCallback(CourseDetailsActivity.this) {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取优惠券列表==", response.body());
                NewCouponCourseBean bean = new Gson().fromJson(response.body(), NewCouponCourseBean.class);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    long courseid = bean.getData().getGoodsId();
                    LogUtils.i("优惠券跳转" + courseid);
                    if (bean.getData().getOnline() == 1) {
                        Intent intent = new Intent(CourseDetailsActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("courseId", courseid);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CourseDetailsActivity.this, OffLineCourseDetailsActivity.class);
                        intent.putExtra("courseId", courseid);
                        startActivity(intent);
                    }
                    // Runs only after the new page has been started, so the user is not left
                    // without a detail page.
                    AppManager.getAppManager().exitTst();
                    CourseDetailsActivity.this.finish();
                } else {
                    CourseDetailsActivity.this.showToast(bean.getMsg());
                }
            }


        });
    }

    /**
     * 调用腾讯SDK打开QQ群 名片界面
     */
    public boolean openQqGroup(String keys) {
        // The keys are appended to the URL without encoding.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + keys));

        // If no installed app accepts this URI, startActivity throws. The method then shows a
        // toast and returns false.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(this, "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @SensorsDataInstrumented
    private void onGroupBuyClick2(View view) {

        // When ClickGuard.check() is true the click is dropped. The click is still reported, since
        // each exit path of an instrumented handler calls trackViewOnClick.
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        trackBuyClick("我要开团");


        // getReqNewOrder() of 0 opens the purchase page directly at the group price. Any other
        // value goes through showBuyDialog(1).
        if (goodsBean.getReqNewOrder() == 0) {
            Intent intent = new Intent(this, BuyCourseActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("course_tittle", goodsBean.getGoodsName());
            intent.putExtra("course_price", goodsBean.getGroupPurchasePrice());
            intent.putExtra("isObjects", isObjectCourse);
            intent.putExtra("isCoupon", goodsBean.isCoupon());
            intent.putExtra("goodId", goodsBean.getGoodId());
            intent.putExtra("specIds", specId);
            intent.putExtra("redirectType", goodsBean.getRedirectType());
            intent.putExtra("groupPurchase", true);
            intent.putExtra("courseCate", courseBean.getCourseCate());
            intent.putExtra("startLearning", courseBean.isStartLearning());
            intent.putExtra("ascQQGroupJoinKeys", goodsBean.getAndroidKey());
            intent.putExtra("data", courseData);
            // "benefit", "deductPoints" and "pointsDeductMoney" are added only when their flags
            // are set, so the receiving page must handle them being absent.
            if (goodsBean.isCoupon()) {
                intent.putExtra("benefit", goodsBean.getCouponMoney());
            }
            if (goodsBean.isEnablePointsDeduct()) {
                intent.putExtra("deductPoints", goodsBean.getDeductionHoneyNum());
                intent.putExtra("pointsDeductMoney", goodsBean.getPointsDeductMoney());
            }
            intent.putExtra("darkNumber", goodsBean.getDarkNumber());
            startActivity(intent);
        } else {
            showBuyDialog(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBuyClick2(View view) {

        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        trackBuyClick(tvBuy.getText().toString());
        Intent intent = new Intent(this, DealBuyActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("data", courseData);
        intent.putExtra("qqkey", goodsBean.getAndroidKey());
        if (-1 != guigeId) {
            intent.putExtra("specIds", specId);
        }
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStartGroupClick(View view) {

        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        trackBuyClick("我要开团");


        if (goodsBean.getReqNewOrder() == 0) {
            Intent intent = new Intent(this, BuyCourseActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("course_tittle", goodsBean.getGoodsName());
            intent.putExtra("course_price", goodsBean.getGroupPurchasePrice());
            intent.putExtra("isObjects", isObjectCourse);
            intent.putExtra("isCoupon", goodsBean.isCoupon());
            intent.putExtra("goodId", goodsBean.getGoodId());
            intent.putExtra("courseCate", courseBean.getCourseCate());
            intent.putExtra("startLearning", courseBean.isStartLearning());
            intent.putExtra("specIds", specId);
            intent.putExtra("groupPurchase", true);
            intent.putExtra("redirectType", goodsBean.getRedirectType());
            intent.putExtra("data", courseData);
            // Unlike onGroupBuyClick2, this handler sends the group key only when it is non-empty.
            if (!TextUtils.isEmpty(goodsBean.getAndroidKey())) {
                intent.putExtra("ascQQGroupJoinKeys", goodsBean.getAndroidKey());
            }
            if (goodsBean.isCoupon()) {
                intent.putExtra("benefit", goodsBean.getCouponMoney());
            }
            if (goodsBean.isEnablePointsDeduct()) {
                intent.putExtra("deductPoints", goodsBean.getDeductionHoneyNum());
                intent.putExtra("pointsDeductMoney", goodsBean.getPointsDeductMoney());
            }
            intent.putExtra("darkNumber", goodsBean.getDarkNumber());
            startActivity(intent);
        } else {
            showBuyDialog(1);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBuyByMoneyClick(View view) {

        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        trackBuyClick(tvByMoney.getText().toString());
        Intent intent = new Intent(this, DealBuyActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("data", courseData);
        intent.putExtra("qqkey", goodsBean.getAndroidKey());

        // Mode 2 is sent once the deposit is paid, mode 1 otherwise.
        if (goodsBean.isDepositPaid()) {//已支付定金状态
            intent.putExtra("mode", 2);
        } else {
            intent.putExtra("mode", 1);
        }
        if (-1 != guigeId) {
            intent.putExtra("specIds", specId);
        }
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void callServiceConfirm(final String servicePhone, MaterialDialog dialog, DialogAction which) {
        // The dialog closes first. The number is dialled only when CALL_PHONE is already granted;
        // otherwise the permission dialog is shown.
        dialog.dismiss();

        if (Utils.checkPermissions(CourseDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE})) {
            startActivity(FileUtils.callPhone(servicePhone));
        } else {
            showCallPermissionDialog(servicePhone);
        }
    }

    private void showJoinQqGroupDialog() {
        final PaySuccessDialog payDialog = new PaySuccessDialog(this);
        payDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
        payDialog.setOkAction("立即加群", (View v11) -> openWeChatService(payDialog, v11));
        payDialog.show();
    }

    private void showBuySuccessDialog() {

        // The purchase is reported with an amount of 0.0.
        GrowingIOUtil.buySuccessTrack("0", courseId);
        SensorsDataUtils.buyCourseComplete("" + goodsId, 0.0);

        // redirectType 2 offers to join the student group. Any other value points the user to
        // their course list.
        if (goodsBean.getRedirectType() == 2) {
            final PaySuccessDialog payDialog = new PaySuccessDialog(CourseDetailsActivity.this);
            payDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
            payDialog.setOkAction("立即加群", (View view11) -> {
                joinQqGroupAndExit(payDialog, view11);
            });
            payDialog.show();
        } else {
            PaySuccessDialog payDialog = new PaySuccessDialog(CourseDetailsActivity.this);
            payDialog.setContent("您已成功购买课程，可在【我的课程】页面进行查看");
            payDialog.setOkAction("立即查看", (View view11) -> {
                openCourseAndExit(payDialog, view11);
            });
            payDialog.show();
        }
    }

    /**
     * Handles bus messages on the main thread at priority 100. Messages match by exact text,
     * except the wish-list message, which matches any text ending with "加入心愿单成功".
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("pt")) {
            loadCourseDetail3();
        } else if (msg.msg.equals("直播获取勋章")) {
            MedalSingleInfoUtil.getInfo(CourseDetailsActivity.this, 7, 0L, 7);
        } else if (msg.msg.equals("guige")) {
            finish();
        } else if (msg.msg.endsWith("加入心愿单成功")) {
            loadCourseDetail2();
        } else if (msg.msg.equals("courseRefresh")) {
            loadCourseDetail2();
        } else if (msg.msg.equals("courseTag")) {
            finish();
        } else if (msg.msg.equals("返回弹窗")) {
            recordGoodsView();
        }

    }

    @Override
    public void onBackPressed() {
        checkExistAndFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are forwarded so the share SDK can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        AppManager.getAppManager().addtestActy(this);
        ButterKnife.bind(this);


        // The extra named "courseId" carries the goods id and is stored in goodsId;
        // loadCouponCourse sends the next page its id under the same key.
        goodsId = getIntent().getLongExtra("courseId", 0);
        courseType = getIntent().getIntExtra("type", 0);

        // specId and goodsName are read only when a spec id was passed. Otherwise specId stays at
        // -1 from the constructor.
        guigeId = getIntent().getLongExtra("guigeId", -1);
        autoClickWish = getIntent().getIntExtra("typeto11", 0);
        if (-1 != guigeId) {
            specId = getIntent().getLongExtra("specIds", -1);
            goodsName = getIntent().getStringExtra("guigeName");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            // A page with a certificate error is cancelled, never loaded.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            // Returning true keeps every link inside this WebView instead of handing it to another
            // app. The second call reports the load to analytics.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                SensorsDataAutoTrackHelper.loadUrl2(webView, s);
                return true;
            }
        });
        antiShake5 = new AntiShake();
        EventBus.getDefault().register(this);
        bindBackListener();
        loadCourseDetail2();
        String couponInfo = SharedPreferences.getInstance().getString("COUPON_INFO", "");
        // "showed" marks a gift that was already displayed. Any other non-empty value must be a
        // GiftBean JSON.
        if (!TextUtils.isEmpty(couponInfo) && !"showed".equals(couponInfo)) {

            ReceiveGiftBean.DataBean.GiftBean giftBean = new Gson().fromJson(couponInfo, ReceiveGiftBean.DataBean.GiftBean.class);
            CouponCountDownTimeView.showGiftDialog(giftBean, CourseDetailsActivity.this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is posted before unregistering, so other listeners are told this page is closing.
        // It does not reach this activity.
        EventBus.getDefault().post(new MainMessage("discount"));
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();

        if (null != mWebView) {
            try {
                // Child views are removed before destroy, and the field is cleared so nothing
                // touches the destroyed WebView.
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    public class ShareCallback implements UMShareListener {

        /**
         * A weak reference, so a pending share does not keep the activity alive.
         */
        private WeakReference<CourseDetailsActivity> activityRef;

        private ShareCallback(CourseDetailsActivity activity, int i) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable th) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    }

    public class SkuAdapter extends BaseQuickAdapter<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean, BaseViewHolder> {

        public SkuAdapter(int layoutResId, @Nullable List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean> data) {
            super(layoutResId, data);
        }

        /**
         * The flow layout allows at most one selection, so the set holds at most one index. An
         * empty set means the tag was deselected, and the earlier entry for this spec stays in
         * params.
         */
        private void onSelectSpec(final NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean specItemsBean, final List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean.ItemsBean> itemsBeanList, Set<Integer> set) {

            if (set.isEmpty()) {
                LogUtils.i("------没选----", set.toString());
            } else {
                for (Integer index : set) {
                    NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean.ItemsBean itemsBean = itemsBeanList.get(index); //具体学段

                    int spec_id = specItemsBean.getId();
                    int items_id = itemsBean.getId();
                    // params is keyed by spec id, so picking again in the same row overwrites that
                    // row. For spec 3 and item 12 the value is "3-12".
                    params.put(spec_id, spec_id + "-" + items_id);

                    selectSpec(CourseDetailsActivity.this, index, specItemsBean);
                    LogUtils.i("------类型选择学段----" + spec_id + "-" + items_id);

                }
            }


        }

        @Override
        public void convert(final BaseViewHolder baseViewHolder, final NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean specItemsBean) {
            final TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.rl_shop_section);
            TextView tv_xueduan = baseViewHolder.getView(R.id.tv_xueduan);
            // One choice per spec row.
            tagFlowLayout.setMaxSelectCount(1);
            final List<String> dataBeanList = new ArrayList<>();
            final List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean.ItemsBean> itemsBeanList = specItemsBean.getItems();
            for (NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean.ItemsBean itemsBean : itemsBeanList) {
                dataBeanList.add(itemsBean.getName());
            }
            tv_xueduan.setText(specItemsBean.getName());
            tagFlowLayout.setAdapter(new TagAdapter<String>(dataBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SkuAdapter.this.mContext).inflate(R.layout.tag_item2,
                            tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

            /**
             * 向集合中加入一个选中位置
             */
            tagFlowLayout.setOnSelectListener((set) -> onSelectSpec(specItemsBean, itemsBeanList, set));

            // Only the tapped tag in this row stays clickable; every other tag is made
            // unclickable.
            tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (i != position) {
                        parent.getChildAt(i).setClickable(false);
                    } else {
                        parent.getChildAt(i).setClickable(true);
                    }
                }

                return false;
            });
        }


    }

    private void showVipCourseDialog() {
        VipCourseDialog vipCourseDialog = new VipCourseDialog(this);
        vipCourseDialog.setOkClickListener((View v) -> onVipCourseConfirmed(vipCourseDialog, v));
        vipCourseDialog.show();
    }

    private void showSkuDialog(int type, int mode11) {

        //初始化数据
        this.params = new HashMap<>();
        this.selectedSpecs = new ArrayList<>();
        // One empty slot per spec row, so each row can be set by its index later.
        for (int i = 0; i < specItems.size(); i++) {
            selectedSpecs.add(i, "");
        }

        final MyDialog mBottomSheetDialog = new MyDialog(CourseDetailsActivity.this, R.style.GoodDialog);
        // Full width, with height wrapping the content.
        mBottomSheetDialog.setWidthScale(100);
        mBottomSheetDialog.setHeightScale(100);
        mBottomSheetDialog.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View rootView = LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.product_pop_items, null);

        mBottomSheetDialog.setContentView(rootView);

        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener((view) -> {


            mBottomSheetDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });


        buyInputMessage = (TextView) rootView.findViewById(R.id.btn_buy_input_message);

        priceView = (TextView) rootView.findViewById(R.id.tv_shop_price);
        shopAttr = (TextView) rootView.findViewById(R.id.tv_shop_attr);
        RecyclerView rv_list = rootView.findViewById(R.id.rv_list); // 规格参数
        LinearLayoutManager linearLayoutManager = new AttrLayout(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);

        SkuAdapter productAdapter = new SkuAdapter(R.layout.product_items, specItems);
        rv_list.setAdapter(productAdapter);

        // The dialog opens showing the current price. A pick does not change it here.
        priceView.setText(NumCalutil.formatPrice(goodsBean.getCurrentPrice()));


        TextView shopName = (TextView) rootView.findViewById(R.id.tv_shop_name);

        shopName.setText(goodsBean.getGoodsName());

        buyInputMessage.setOnClickListener((view) -> {

            onBottomSheetItemClick(type, mBottomSheetDialog, mode11, view);

        });

        mBottomSheetDialog.show();
    }

    @Override
    public void onRetry() {
        loadCourseDetail2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so the VIP status reflects changes made elsewhere.
        loadVipStatus();
        trackDetailStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the default "课程介绍" unless courseIntro was changed.
        trackDetailEnd(courseIntro);
    }

}
