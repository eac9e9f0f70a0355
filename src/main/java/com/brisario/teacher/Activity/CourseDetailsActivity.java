package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.Myview.NoScrollListView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewCourseListBean;
import com.brisario.teacher.modle.NewCourseListenerBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.FileUtils;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CourseDetailsActivity extends BaseErrorViewActivity {
    /**
     * This reads goodsBean.getGoodsName() without a null check, so it must only run after
     * goodsBean is loaded.
     */
    private void trackBuyClick(String commodity_buy_type) {
        SensorsDataUtils.buyCommodityClick(String.valueOf(goodsId), goodsBean.getGoodsName(), commodity_buy_type);
    }

    @BindView(R.id.imageView2)
    public ImageView imageView2;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public CollapsingToolbarLayout collapsingToolBarTestCtl;
    @BindView(R.id.id_appbarlayout)
    public AppBarLayout idAppbarlayout;
    @BindView(R.id.bt_qq)
    public TextView btQq;
    @BindView(R.id.iv_back1)
    public ImageView ivBack1;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.iv_title)
    public TextView ivTitle;
    @BindView(R.id.iv_wishlist)
    public ImageView ivWishlist;
    @BindView(R.id.ll_webview)
    public RelativeLayout ll_webview;
    @BindView(R.id.wv_coursedes)
    public WebView mWebView;
    @BindView(R.id.id_deal_layout)
    public RelativeLayout deal_layout;
    @BindView(R.id.tv_experiencable)
    public TextView tvExperiencable;
    // 拼团
    @BindView(R.id.ll_group_buy)
    public LinearLayout llGroupBuy;
    @BindView(R.id.tv_group_num)
    public TextView tvGroupNum;
    @BindView(R.id.tv_group_buy_money)
    public TextView tvGroupBuyMoney;
    @BindView(R.id.tv_group_buy)
    public TextView tvGroupBuy;

    @BindView(R.id.ll_group_buy_all)
    public LinearLayout llGroupBuyAll;
    @BindView(R.id.tv_group_num_all)
    public TextView tvGroupNumAll;
    @BindView(R.id.tv_group_buy_all_money)
    public TextView tvGroupBuyAllMoney;
    @BindView(R.id.tv_group_buy_all)
    public TextView tvGroupBuyAll;

    @BindView(R.id.ll_fast_pt)
    public LinearLayout llFastPt;
    @BindView(R.id.tv_pttag)
    public TextView tvPttag;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.state)
    public TextView state;
    @BindView(R.id.timing_pt)
    public CountdownView timingPt;
    @BindView(R.id.tv_join_pt)
    public TextView tvJoinPt;

    @BindView(R.id.tv_money_content)
    public TextView tvMoneyContent;
    @BindView(R.id.tvv_price)
    public TextView tvvPrice;
    @BindView(R.id.tv_by_money)
    public TextView tvByMoney;
    @BindView(R.id.rl_course)
    public RelativeLayout rlCourse;
    @BindView(R.id.coursenum)
    public TextView coursenum;
    @BindView(R.id.timing_count_down_view)
    public CountdownView countdownView;
    @BindView(R.id.id_course_list)
    public ExpandableListView expandableListView;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_hand_money)
    public TextView tvHandMoney;
    @BindView(R.id.rl_buy)
    public RelativeLayout rlBuy;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;

    //优惠券
    @BindView(R.id.tv_symbol)
    public TextView tvSymbol;
    @BindView(R.id.rl_conpon)
    public RelativeLayout rlConpon;
    @BindView(R.id.tv_conpon_money)
    public TextView tvConponMoney;

    //蜜豆抵扣
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.rl_honey)
    public RelativeLayout rlHoney;
    @BindView(R.id.tv_honey_money)
    public TextView tvHoneyMoney;

    //评价
    @BindView(R.id.tv_evaluate_degree)
    public TextView tvEvaluateDegree;
    @BindView(R.id.tv_evaluate_num)
    public TextView tvEvaluateNum;
    @BindView(R.id.rl_evaluate)
    public RelativeLayout rlEvaluate;
    @BindView(R.id.lv_coursetable)
    public NoScrollListView lvCoursetable;

    @BindView(R.id.updatel)
    public LinearLayout updatel;

    @BindView(R.id.lv_course_teacher)
    public NoScrollListView lvCourseTeacher;

    @BindView(R.id.rg)
    public RadioGroup radioGroup;
    @BindView(R.id.rb_course)
    public RadioButton rbCourse;
    @BindView(R.id.rb_teacher)
    public RadioButton rbTeacher;
    @BindView(R.id.rb_des)
    public RadioButton rbDes;
    @BindView(R.id.myMainScrollView)
    public MyScrollView myMainScrollView;
    @BindView(R.id.rl_money)
    public RelativeLayout rlMoney;

    @BindView(R.id.iv_touxiang1)
    public CircleImageView ivTouxiang1;
    @BindView(R.id.iv_touxiang2)
    public CircleImageView ivTouxiang2;
    @BindView(R.id.iv_touxiang3)
    public CircleImageView ivTouxiang3;
    @BindView(R.id.tv_vipstatus)
    public TextView tv_vipstatus;
    @BindView(R.id.rl_vip)
    public LinearLayout rl_vip;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(R.id.iv_11)
    public ImageView iv_11;
    @BindView(R.id.userScroreRe)
    public LinearLayout userScroreRe;

    @BindView(R.id.ll_honey_conpon)
    public LinearLayout llHoneyConpon;
    @BindView(R.id.rl_gift)
    public RelativeLayout rlGift;
    @BindView(R.id.iv_gift)
    public ImageView ivGift;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.rl_screen)
    public RelativeLayout rlScreen;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_selected)
    public TextView tvSelected;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rl_limit_time)
    public RelativeLayout rlLimitTime;
    @BindView(R.id.fl_gift)
    public TextView flGift;
    @BindView(R.id.tv_change_station)
    public TextView guigeTv;
    @BindView(R.id.tv_limit_time_original_price)
    public TextView tvLimitTimeOriginalPrice;
    @BindView(R.id.tv_limit_time_price)
    public TextView tvLimitTimePrice;
    private int courseType;
    private HashMap<Object, Object> params;
    private int buyMode;
    private String installmentPayText;
    private boolean isLoaded = false;
    private long courseId;

    private List<NewCourseListBean.DataBean> courseList;
    private List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean> specItems;
    private List<NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean> goodsSkus;
    private NewCourseDetailBean.DataBean courseData;
    private ArrayList<String> selectedSpecs;
    private List<NewCourseListenerBean.DataBean> listenerList;
    private int installment;
    private long goodsId;
    /**
     * specId and selectedSpecId both use -1 to mean no spec chosen.
     */
    private long specId = -1;
    private NewWechatBean wechatBean;
    /**
     * An empty qqGroupKey means there is no QQ group to open.
     */
    private String qqGroupKey = "";
    private boolean hasQq = false;
    private AntiShake antiShake5;
    private boolean hasPhone = false;
    private String servicePhone = "";
    private List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> teacherList;
    private NewCourseDetailBean.DataBean.CourseBean courseBean;
    private int autoClickWish;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;
    private String coursePrice;
    private long selectedSpecId = -1;
    private boolean isObjectCourse = false;
    private String goodsName = "";
    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    private boolean isFirst = true;
    private String tabTitle = "课程介绍";

    @SensorsDataInstrumented
    private void onDepositBuyClick(View view) {
        // Every path, including the early return when ClickGuard.check() is true, ends with
        // trackViewOnClick(view), so the auto-tracker records the click even when it is dropped.
        // The same pattern repeats in each click handler below.
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The tracked buy type is the button's current label, so changing that label changes the
        // analytics value.
        trackBuyClick(tvByMoney.getText().toString());
        Intent intent = new Intent(CourseDetailsActivity.this, DealBuyActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("data", courseData);
        intent.putExtra("qqkey", goodsBean.getAndroidKey());
        // The specIds extra is added only once selectedSpecId has left its initial -1. The value
        // sent is specId, so the receiver sees no specIds extra at all while nothing is selected.
        if (-1 != selectedSpecId) {
            intent.putExtra("specIds", specId);
        }
        // A deposit that is already paid opens DealBuyActivity in mode 2; otherwise it opens in
        // mode 1.
        if (goodsBean.isDepositPaid()) {
            intent.putExtra("mode", 2);
        } else {
            intent.putExtra("mode", 1);
        }
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDealBuyClick(View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        trackBuyClick(tvBuy.getText().toString());
        Intent intent = new Intent(CourseDetailsActivity.this,
                DealBuyActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("data", courseData);
        intent.putExtra("qqkey", goodsBean.getAndroidKey());
        if (-1 != selectedSpecId) {
            intent.putExtra("specIds", specId);
        }
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCallServiceClick(final Dialog bottomDialog, View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The number is copied into a final local so the confirm callback uses the value from
        // click time. If the field were null, the concatenation would yield the text "null"
        // instead of throwing.
        final String s = servicePhone + "";
        DlsDialogutil.showDialogBuilder(CourseDetailsActivity.this,
                s,
                "呼叫", "取消").onPositive((dialog, action) -> onServicePhoneConfirmed(s, dialog, action))
                .onNegative((dialog, which) -> dialog.dismiss()).show();
        // The bottom sheet closes right after the confirm dialog opens; the call itself happens
        // only from that dialog's callback.
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGroupBuyClick(View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The group-purchase share is used only when the goods is a group purchase and its status
        // is 1. Every other case falls back to the plain share.
        if (goodsBean.isGroupPurchase()
                && goodsBean.getGroupPurchaseStatus() == 1) {
            shareGroupPurchase();
        } else {
            share();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        checkExistAndFinish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWechatServiceClick(final Dialog bottomDialog, View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The bottom sheet is dismissed even when there is no WeChat data and only a toast is
        // shown.
        if (wechatBean == null) {
            showToast("没有微信号");
        } else {
            Intent intent = new Intent(CourseDetailsActivity.this,
                    JoinWeChatActivity.class);
            intent.putExtra("online", 0);
            intent.putExtra("wechatCustomerService", wechatBean);
            startActivity(intent);
        }
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onJoinQqGroupClick(final Dialog bottomDialog, View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The join click is tracked before the key check, so it is counted even when no group key
        // exists.
        GrowingIOUtil.courseDetailQun(goodsId + "", goodsBean.getCurrentPrice());
        // TextUtils.isEmpty covers both null and "", so no group is opened for either.
        if (!TextUtils.isEmpty(qqGroupKey))
            openQqGroup(qqGroupKey);
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGroupDetailClick(View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        trackBuyClick("单独购买");
        Intent intent = new Intent(this, AdWebViewActivity.class);
        intent.putExtra("title", "拼团详情");
        intent.putExtra("url", goodsBean.getGroupPurchaseUrl());
        intent.putExtra("type", "1");
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBuyCourseClick(View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        trackBuyClick("单独购买");
        // A getReqNewOrder() of 0 goes straight to BuyCourseActivity with all goods extras. Any
        // other value shows the buy dialog instead.
        if (goodsBean.getReqNewOrder() == 0) {
            Intent intent = new Intent(this, BuyCourseActivity.class);
            intent.putExtra("courseId", courseId);//课程id
            intent.putExtra("course_tittle", goodsBean.getGoodsName()); //课程名
            intent.putExtra("course_price", goodsBean.getCurrentPrice()); /*课程价格*/
            intent.putExtra("isObjects", isObjectCourse);  //是否有客观题
            intent.putExtra("isCoupon", goodsBean.isCoupon());  //是否有优惠券
            intent.putExtra("goodId", goodsBean.getGoodId());//商品id
            // Unlike the deal flow, specIds is always sent here, so the receiver can get -1 when
            // no spec was picked.
            intent.putExtra("specIds", specId); //规格id
            intent.putExtra("redirectType", goodsBean.getRedirectType());
            intent.putExtra("courseCate", courseBean.getCourseCate()); //课程类型
            intent.putExtra("startLearning", courseBean.isStartLearning());
            intent.putExtra("ascQQGroupJoinKeys", goodsBean.getAndroidKey());
            intent.putExtra("data", courseData);
            // Both benefit and the two points extras are optional. They are present only when the
            // matching coupon or points-deduct flag is set, so the receiver must handle their
            // absence.
            if (goodsBean.isCoupon())
                intent.putExtra("benefit", goodsBean.getCouponMoney());
            if (goodsBean.isEnablePointsDeduct()) {
                intent.putExtra("deductPoints", goodsBean.getDeductionHoneyNum());
                intent.putExtra("pointsDeductMoney", goodsBean.getPointsDeductMoney());
            }
            intent.putExtra("darkNumber", goodsBean.getDarkNumber());
            startActivity(intent);
        } else {
            showBuyDialog(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onActionClick(View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        shareGroupPurchase();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onInstallmentSelected(RadioButton rb_batches1, RadioButton rb_batches2, NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean installmentOptions1, View view) {
        // Both buttons are set explicitly so exactly one installment option shows as checked.
        rb_batches1.setChecked(true);
        rb_batches2.setChecked(false);
        installment = installmentOptions1.getInstallment();
        // buyMode receives the option's total final money, and installmentPayText keeps the
        // per-payment amount as text.
        buyMode = installmentOptions1.getTotalfinalMoeny();

        installmentPayText = installmentOptions1.getPayMoeny() + "";
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This closes the timer that trackDetailViewStart opened. Both use the event name
     * "CommodityDetailView", so the names must stay identical or the duration is lost.
     */
    private void trackDetailViewEnd(String commodityDetailType) {
        try {
            JSONObject baseViewJSONObject = SensorsDataUtils.getBaseViewJSONObject("课程详情",
                    getClass().getName(), pageSource);
            baseViewJSONObject.put("commodity_id", String.valueOf(goodsId));
            baseViewJSONObject.put("commodity_detail_type", commodityDetailType);
            // goodsBean may still be null if the page closes before the detail loads. In that case
            // the event is sent without commodity_name.
            if (goodsBean != null) {
                baseViewJSONObject.put("commodity_name", goodsBean.getGoodsName());
            }
            SensorsDataUtils.trackTimerEnd("CommodityDetailView", baseViewJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackDetailViewStart() {
        SensorsDataUtils.trackTimerStart("CommodityDetailView");
    }

    private void onCallPhoneConfirmed(final String servicePhone, MaterialDialog dialog, DialogAction which) {
        // The confirm dialog closes before the permission check, so it is gone whether the call
        // starts or the permission dialog appears.
        dialog.dismiss();
        // The call intent is started only when CALL_PHONE is already granted. Otherwise the
        // permission dialog receives the same number.
        if (Utils.checkPermissions(this, new String[]{"android.permission.CALL_PHONE"})) {
            startActivity(FileUtils.callPhone(servicePhone));
        } else {
            showCallPermissionDialog(servicePhone);
        }
    }

    // 倒计时结束后重新加载详情并通知刷新
    private void onCountdownEnd(CountdownView cv) {
        LogUtils.i("课程详情--", "倒计时");
        // The detail is reloaded before the "discount" message is posted.
        requestCourseDetail();
        EventBus.getDefault().postSticky(new MainMessage("discount"));
    }

    @SensorsDataInstrumented
    private void onOnlineServiceClick(final Dialog bottomDialog, View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        openOnlineService();
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
