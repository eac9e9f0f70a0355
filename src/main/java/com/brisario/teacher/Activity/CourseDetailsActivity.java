/*
 * Drives a goods detail screen from loading to purchase. onCreate reads the goods id, an optional
 * preselected spec and an auto-wishlist flag from the intent, prepares the WebView, registers for
 * EventBus and calls loadCourseDetail. On success that stores the detail, course and goods beans
 * and runs showCourseDetails, which sets each button's text, visibility and listener from the
 * goods flags. Purchase taps open BuyCourseActivity when getReqNewOrder() is 0 and otherwise go
 * through checkExistingOrder. Spec picks flow through showSkuDialog, SkuAdapter,
 * updateSpecSelection and onSkuSelected, which share params, selectedSpecs, specItems and
 * goodsSkus and end by setting specId.
 */
package com.brisario.teacher.Activity;

import android.Manifest;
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.AttrLayout;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.Myview.MyDialog;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.Myview.NoScrollListView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CourseGiftAdapter;
import com.brisario.teacher.modle.CouponStatus;
import com.brisario.teacher.modle.CourseGroupBean;
import com.brisario.teacher.modle.ExperienceBean;
import com.brisario.teacher.modle.FastGroupingBean;
import com.brisario.teacher.modle.JoinWxBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewCourseListBean;
import com.brisario.teacher.modle.NewCourseListenerBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.OrderCheckExistBean;
import com.brisario.teacher.modle.OrderModifyBean;
import com.brisario.teacher.modle.ReceiveGiftBean;
import com.brisario.teacher.modle.ShowConponDialogBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.TeacherListBean;
import com.brisario.teacher.modle.VipCourseBean;
import com.brisario.teacher.modle.WechatServiceBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.FileUtils;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.JoinWishlistUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import app.adapter.CourseExpandableAdapter;
import app.adapter.CourseTableAdapter;
import app.adapter.TeacherDescAdapter;
import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.AddCourseSuccessDialog;
import app.dialog.CouponPayDialog;
import app.dialog.ExitDialog;
import app.dialog.FailAddCourseDialog;
import app.dialog.OrderConfirmDialog;
import app.dialog.PaySuccessDialog;
import app.dialog.PermissionDialog;
import app.dialog.VipCourseDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 课程详情: the detail screen for one goods item and its course. It loads goods and course data (the
 * goods detail by goodsId, the teacher list and evaluations by courseId; network requests are tagged
 * with this activity), shares the group-purchase link and shows the coupon dialog. It holds which
 * consult channels the current goods offers and which installment, coupon and VIP options apply when
 * buying it. Most click handlers end by calling SensorsDataAutoTrackHelper.trackViewOnClick, also on
 * their early-return paths, so every click that reaches the handler is tracked.
 */
public class CourseDetailsActivity extends BaseErrorViewActivity {
    /**
     * Reports a buy-button tap with goodsId as text, the goods name and the given buy type.
     * Callers pass either the tapped button's label, such as "支付定金", or a fixed label such as
     * "单独购买" or "我要开团". It reads goodsBean without a null check, so it must only run after
     * loadCourseDetail has stored a bean. The callers in this class are click handlers that
     * showCourseDetails binds, and showCourseDetails itself runs only after a successful load.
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
    /**
     * Shows the goods description page. showCourseDetails loads it only while the description tab
     * is checked. onDestroy destroys it and sets this field to null, which is why
     * showCourseDetails checks for null before using it.
     */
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
    /**
     * Countdown for the quick group-join panel. loadFastGrouping starts it with the remaining time
     * of the group the server returns, and only when that group has at least one avatar.
     */
    @BindView(R.id.timing_pt)
    public CountdownView timingPt;
    @BindView(R.id.tv_join_pt)
    public TextView tvJoinPt;

    @BindView(R.id.tv_money_content)
    public TextView tvMoneyContent;
    @BindView(R.id.tvv_price)
    public TextView tvvPrice;
    /**
     * Second purchase button, used for the deposit and final-payment actions. showCourseDetails
     * sets its text to "支付定金" or "支付尾款". It hides the button when the goods has no deposit, is
     * already bought, is sold out or is not on sale.
     */
    @BindView(R.id.tv_by_money)
    public TextView tvByMoney;
    @BindView(R.id.rl_course)
    public RelativeLayout rlCourse;
    @BindView(R.id.coursenum)
    public TextView coursenum;
    /**
     * Flash-sale countdown started by initFlashSaleView. When it reaches zero, onCountdownEnd
     * reloads the detail and posts the sticky "discount" message.
     */
    @BindView(R.id.timing_count_down_view)
    public CountdownView countdownView;
    /**
     * Grouped schedule list, shown in place of lvCoursetable when the course's getScheduleGroup()
     * is 1. loadCourseGroup fills it and expands every group.
     */
    @BindView(R.id.id_course_list)
    public ExpandableListView expandableListView;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_hand_money)
    public TextView tvHandMoney;
    @BindView(R.id.rl_buy)
    public RelativeLayout rlBuy;
    /**
     * Main purchase button. Its click listener is replaced on every detail load and again after a
     * free order succeeds, so whatever showCourseDetails or submitOrder bound last decides what a
     * tap does. The exit dialog in checkCouponStatus also fires it through performClick.
     */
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
    /**
     * Flat schedule list for courses without grouped schedules. It is filled once from courseList
     * by loadCourseTable.
     */
    @BindView(R.id.lv_coursetable)
    public NoScrollListView lvCoursetable;

    @BindView(R.id.updatel)
    public LinearLayout updatel;

    /**
     * Teacher list. loadTeacherList fills it the first time the teacher tab is checked while
     * teacherList is still null.
     */
    @BindView(R.id.lv_course_teacher)
    public NoScrollListView lvCourseTeacher;

    @BindView(R.id.rg)
    public RadioGroup radioGroup;
    /**
     * rbCourse, rbTeacher and rbDes each get a checked listener in showCourseDetails. Each
     * listener unchecks the other two buttons itself, then shows only its own content view.
     */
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
    /**
     * Shows the chosen spec text. onSkuSelected copies the dialog's selection here. startBuyCourse
     * sends the current text as the "tvMomey" extra.
     */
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
    /**
     * Spec-change hint. It is set INVISIBLE, keeping its space, when a spec was preselected
     * through the "guigeId" extra.
     */
    @BindView(R.id.tv_change_station)
    public TextView guigeTv;
    @BindView(R.id.tv_limit_time_original_price)
    public TextView tvLimitTimeOriginalPrice;
    @BindView(R.id.tv_limit_time_price)
    public TextView tvLimitTimePrice;
    private int courseType;
    /**
     * Current spec picks in the SKU dialog, keyed by spec group id with values "groupId-itemId".
     * For example, group 3 item 7 gives key 3 and value "3-7". showSkuDialog replaces it with an
     * empty map on every open, so it stays null until the dialog first opens. onSkuSelected and
     * updateSpecSelection compare its values with each SKU's comma-separated spec string.
     */
    private HashMap<Object, Object> params;
    /**
     * Total final money of the chosen installment option. showInstallmentDialog presets it from
     * option 2, and the row taps overwrite it with the tapped option's value.
     */
    private int buyMode;
    /**
     * Pay amount of the chosen installment option as text, sent as the "payMoeny" extra.
     * setShareUrl writes this field and getShareUrl reads it. It stays null until the installment
     * dialog opens or setShareUrl is called.
     */
    private String installmentPayText;
    /**
     * Becomes true once a load finds a WeChat id in the advisory list; it turns on the WeChat row
     * of the consult sheet. loadCourseDetail only ever sets it to true. A later load without a
     * WeChat id therefore leaves it as it was.
     */
    private boolean isLoaded = false;
    /**
     * Course id used by the schedule, teacher, evaluation, VIP and after-sale requests. It starts
     * at 0 and takes the course bean's id on each successful detail load. It is separate from
     * goodsId, even though the intent extra read into goodsId is named "courseId".
     */
    private long courseId;

    /**
     * Cached flat schedule; null means not loaded yet. onCourseTableChecked calls loadCourseTable
     * only while it is null, so the flat schedule is fetched once per screen. The exception is
     * when a load returns no rows, in which case the next tab check fetches again.
     */
    private List<NewCourseListBean.DataBean> courseList;
    /**
     * Spec groups of the goods. showCourseDetails fills this only when no spec was preselected and
     * the goods has specs. showSkuDialog and updateSpecSelection iterate it, so they expect it to
     * be set before they run.
     */
    private List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean> specItems;
    /**
     * SKUs of the goods. Each has a comma-separated spec string that is matched against the values
     * in params. When this is null, updateSpecSelection shows "已售罄" and disables the dialog's
     * confirm button.
     */
    private List<NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean> goodsSkus;
    /**
     * Whole detail payload. Other screens receive it as the "data" extra. showCourseDetails reads
     * its experience flag, its group description and its show-group flag from it.
     */
    private NewCourseDetailBean.DataBean courseData;
    /**
     * One display name per spec group, in the same order as specItems. "" marks a group that has
     * no pick yet; such entries are skipped when the selected-spec text is built.
     */
    private ArrayList<String> selectedSpecs;
    private List<NewCourseListenerBean.DataBean> listenerList;
    /**
     * Installment number of the chosen option, sent as the "installment" extra. The static getMode
     * and setMode read and write this field.
     */
    private int installment;
    /**
     * Goods id used by most requests. onCreate overwrites the initial -1 with the "courseId"
     * extra, which defaults to 0 when the extra is absent.
     */
    private long goodsId = -1;
    /**
     * specId and guigeId both use -1 to mean no spec chosen.
     */
    private long specId = -1;
    private NewWechatBean wechatBean;
    /**
     * Android join key for the QQ group. It stays empty unless the advisory list had a QQ id, and
     * openQqGroup is only called with it when it is non-empty.
     */
    private String qqGroupKey = "";
    /**
     * hasQq and hasPhone are set to true by loadCourseDetail when the advisory list has a QQ id or
     * a phone number. showConsultDialog combines them with isLoaded and the online-service URL to
     * pick either a direct action or the bottom sheet.
     */
    private boolean hasQq = false;
    private AntiShake antiShake5;
    private boolean hasPhone = false;
    /**
     * Service phone number. It is shown in the call confirmation and dialled once CALL_PHONE is
     * granted.
     */
    private String servicePhone = "";
    private List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> teacherList;
    private NewCourseDetailBean.DataBean.CourseBean courseBean;
    /**
     * Copied from the "typeto11" extra. A value of 1 makes showCourseDetails click the wishlist
     * icon once and then reset this field to 0, so a later reload does not click again.
     */
    private int autoClickWish;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;
    /**
     * Price used by startBuyCourse and the wishlist join in onSkuSelected. Each detail load sets
     * it to the goods' current price. updateSpecSelection replaces it with the matched SKU's
     * formatted price, so after a spec pick it holds the SKU price until the next load.
     */
    private String coursePrice;
    private long selectedSpecId = -1;
    /**
     * Set by setNeedContactInfo on each load. When true, purchases go through BuyCourseActivity
     * even for free goods. When false, free goods are ordered directly through submitOrder.
     */
    private boolean isObjectCourse = false;
    /**
     * Spec name from the "guigeName" extra. It is shown in tvScreen when a spec was preselected
     * and the goods is not bought yet.
     */
    private String goodsName = "";
    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    /**
     * Makes the courseDetail analytics call run only on the first showCourseDetails of this
     * screen, not on each reload.
     */
    private boolean isFirstLoad = true;
    private String tabTitle = "课程介绍";

    private long selectedSkuId = -1L;
    private String coursePriceV;
    private HashMap<Object, Object> selectedSpecMap;

    /**
     * priceView, shopAttr and buyInputMessage belong to the SKU dialog and are reassigned each
     * time showSkuDialog opens one. updateSpecSelection therefore always writes to the dialog that
     * opened last.
     */
    private TextView priceView;
    private TextView shopAttr;
    private TextView buyInputMessage;

    private boolean taskCompleted = false;
    /**
     * Name of the visible tab. It is passed to trackDetailViewEnd so the viewing time is
     * attributed to that tab. Each tab listener updates it only after ending the previous tab's
     * timer.
     */
    private String courseIntro = "课程介绍";

    private long lastId = -1L;

    private long guigeGoodsId = -1L;
    private int selectedPosition;
    private int currentTab;

    private boolean stateFlag = false;
    private String stateText = "";

    private int extraFlag;

    private long selectedCouponId = -1L;
    // 购买弹窗数据
    private long guigeId;//已选规格id

    /**
     * Deposit-button handler on the signing path for goods with specs. It opens DealBuyActivity
     * with the course, the detail data and the QQ key, plus mode 2 when the deposit is already
     * paid and 1 otherwise. showCourseDetails binds it only while the deposit is unpaid, but
     * isDepositPaid() is read again at tap time.
     */
    @SensorsDataInstrumented
    private void onDepositBuyClick(View view) {
        // Every path, including the early return when antiShake.check() is true, ends with
        // trackViewOnClick(view), so the auto-tracker records the click even when it is dropped.
        // The same pattern repeats in each click handler below.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The button's current label, for example "支付定金", is reported as the buy type.
        trackBuyClick(tvByMoney.getText().toString());
        Intent intent = new Intent(CourseDetailsActivity.this, DealBuyActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("data", courseData);
        intent.putExtra("qqkey", goodsBean.getAndroidKey());
        // The specIds extra is added only once guigeId has left its initial -1. The value
        // sent is specId, so the receiver sees no specIds extra at all while nothing is selected.
        if (-1 != guigeId) {
            intent.putExtra("specIds", specId);
        }
        if (goodsBean.isDepositPaid()) {
            intent.putExtra("mode", 2);
        } else {
            intent.putExtra("mode", 1);
        }
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Signing-path handler for tvBuy on goods with specs. It builds the same DealBuyActivity
     * intent as onDepositBuyClick but adds no mode extra.
     */
    @SensorsDataInstrumented
    private void onDealBuyClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        trackBuyClick(tvBuy.getText().toString());
        Intent intent = new Intent(CourseDetailsActivity.this,
                DealBuyActivity.class);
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
    private void onCallServiceClick(final Dialog bottomDialog, View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Captures the number at tap time for the lambda. Concatenating with "" also turns a null
        // into the text "null".
        final String phone = servicePhone + "";
        DlsDialogutil.showDialogBuilder(CourseDetailsActivity.this,
                phone,
                "呼叫", "取消").onPositive((dialog, action) -> callServiceConfirm(phone, dialog, action))
                .onNegative((dialog, which) -> dialog.dismiss()).show();
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Share-button handler, bound to tvLeftTitle only when the goods has a share URL. While
     * isGroupPurchase() is true and the group status is 1 it shares the group link; otherwise it
     * shares the course page.
     */
    @SensorsDataInstrumented
    private void onGroupBuyClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (goodsBean.isGroupPurchase()
                && goodsBean.getGroupPurchaseStatus() == 1) {
            shareGroupPurchase();
        } else {
            shareCourse();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Back-arrow handler. It runs the same exit check as the system back button, so leaving may
     * first show the coupon retention dialog.
     */
    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        checkExistAndFinish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * WeChat row of the consult sheet. It opens JoinWeChatActivity with the WeChat contact built
     * during the detail load, or shows a toast when none was built. The sheet closes either way.
     */
    @SensorsDataInstrumented
    private void onWechatServiceClick(final Dialog bottomDialog, View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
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

    /**
     * QQ row of the consult sheet. It reports the event with goods id and price, opens the QQ
     * group only with a non-empty key, and closes the sheet whether or not the group opened.
     */
    @SensorsDataInstrumented
    private void onJoinQqGroupClick(final Dialog bottomDialog, View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        GrowingIOUtil.courseDetailQun(goodsId + "", goodsBean.getCurrentPrice());
        if (!TextUtils.isEmpty(qqGroupKey))
            openQqGroup(qqGroupKey);
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bound to llGroupBuyAll while getGroupPurchaseStatus() is 1, when that button reads "拼团详情".
     * It reports "单独购买" as the buy type and opens the group detail URL in AdWebViewActivity with
     * type "1".
     */
    @SensorsDataInstrumented
    private void onGroupDetailClick(View view) {
        if (antiShake.check()) {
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

    /**
     * Solo-purchase handler for object courses with a non-zero price, bound to llGroupBuyAll. With
     * getReqNewOrder() 0 it opens BuyCourseActivity with the goods' current price and the current
     * specId. Any other value goes to showBuyDialog(0), which first asks the server whether an
     * order already exists.
     */
    @SensorsDataInstrumented
    private void onBuyCourseClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        trackBuyClick("单独购买");
        if (goodsBean.getReqNewOrder() == 0) {
            Intent intent = new Intent(this, BuyCourseActivity.class);
            intent.putExtra("courseId", courseId);//课程id
            intent.putExtra("course_tittle", goodsBean.getGoodsName()); //课程名
            intent.putExtra("course_price", goodsBean.getCurrentPrice()); /*课程价格*/
            intent.putExtra("isObjects", isObjectCourse);  //是否有客观题
            intent.putExtra("isCoupon", goodsBean.isCoupon());  //是否有优惠券
            intent.putExtra("goodId", goodsBean.getGoodId());//商品id
            intent.putExtra("specIds", specId); //规格id
            intent.putExtra("redirectType", goodsBean.getRedirectType());
            intent.putExtra("courseCate", courseBean.getCourseCate()); //课程类型
            intent.putExtra("startLearning", courseBean.isStartLearning());
            intent.putExtra("ascQQGroupJoinKeys", goodsBean.getAndroidKey());
            intent.putExtra("data", courseData);
            // Discount extras are added only when they apply. Otherwise BuyCourseActivity finds
            // them missing rather than set to zero.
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

    /**
     * Bound to llGroupBuy while getGroupPurchaseStatus() is 1, when that button reads "邀请好友"; it
     * shares the group link.
     */
    @SensorsDataInstrumented
    private void onActionClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        shareGroupPurchase();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * First-row handler of the installment dialog. It checks row 1 and unchecks row 2 itself. It
     * then copies option 1's installment, total final money and pay amount into the fields that
     * the confirm button reads through getMode and getShareUrl.
     */
    @SensorsDataInstrumented
    private void onInstallmentSelected(RadioButton rb_batches1, RadioButton rb_batches2, NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean installmentOptions1, View view) {
        rb_batches1.setChecked(true);
        rb_batches2.setChecked(false);
        installment = installmentOptions1.getInstallment();
        buyMode = installmentOptions1.getTotalfinalMoeny();

        installmentPayText = installmentOptions1.getPayMoeny() + "";
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Ends the "CommodityDetailView" timer, attaching goodsId, the tab name and the goods name
     * once loaded. Before the first load goodsBean is null and the name is left out. If building
     * the JSON throws, the exception is printed and trackTimerEnd is not called.
     */
    private void trackDetailViewEnd(String commodityDetailType) {
        try {
            JSONObject baseViewJSONObject = SensorsDataUtils.getBaseViewJSONObject("课程详情",
                    getClass().getName(), lastScreenUrl);
            baseViewJSONObject.put("commodity_id", String.valueOf(goodsId));
            baseViewJSONObject.put("commodity_detail_type", commodityDetailType);
            if (goodsBean != null) {
                baseViewJSONObject.put("commodity_name", goodsBean.getGoodsName());
            }
            SensorsDataUtils.trackTimerEnd("CommodityDetailView", baseViewJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the detail-view timer. onResume calls it, and so does each tab change after ending
     * the running timer. For example, switching from 课程介绍 to 课程表 closes one timed view for 课程介绍
     * and opens another.
     */
    private void trackDetailViewStart() {
        SensorsDataUtils.trackTimerStart("CommodityDetailView");
    }

    /**
     * Positive action of the call prompt shown when phone is the only consult channel. With
     * CALL_PHONE already granted it dials at once; otherwise it shows the permission explanation
     * first.
     */
    private void onCallPhoneConfirmed(final String servicePhone, MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        if (Utils.checkPermissions(this, new String[]{"android.permission.CALL_PHONE"})) {
            startActivity(FileUtils.callPhone(servicePhone));
        } else {
            showCallPermissionDialog(servicePhone);
        }
    }

    // 倒计时结束后重新加载详情并通知刷新
    private void onCountdownEnd(CountdownView cv) {
        LogUtils.i("课程详情--", "倒计时");
        loadCourseDetail(false);
        // The message is posted as sticky, so a subscriber that registers later still receives
        // "discount".
        EventBus.getDefault().postSticky(new MainMessage("discount"));
    }

    @SensorsDataInstrumented
    private void onOnlineServiceClick(final Dialog bottomDialog, View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        loadServiceInfo();
        bottomDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs when leaving a goods that is not bought. The exit dialog's go button closes the dialog
     * and taps tvBuy, so it runs whatever purchase listener is bound at that moment. Its exit
     * button closes this screen.
     */
    private void checkCouponStatus() {
        HttpParams httpParams = new HttpParams();
        HttpRequests.get(ApiUrls.couponStatusUrl(goodsId), httpParams).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("返回弹窗--", response.body());
                        CouponStatus status;
                        status = new Gson().fromJson(response.body(), CouponStatus.class);
                        // A non-200 code only shows the server message; a 200 with no data
                        // closes this screen.
                        if (status.getCode() == 200) {
                            CouponStatus.DataBean data = status.getData();
                            // Only type 1 with status 1 shows the dialog; every other case
                            // closes this screen.
                            if (data != null && data.getType() == 1 && data.getStatus() == 1) {
                                GrowingIOUtil.viewGoodsUsePopup_12();
                                ExitDialog exitDialog = new ExitDialog(CourseDetailsActivity.this);
                                exitDialog.loadBackground(data.getSrc());
                                exitDialog.setGoListener(v -> {
                                    GrowingIOUtil.clickGoodsUseButton_12();
                                    exitDialog.dismiss();
                                    // performClick runs tvBuy's current listener even when tvBuy
                                    // was made non-clickable, for example by the 学员专享 branch of
                                    // showCourseDetails.
                                    tvBuy.performClick();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                exitDialog.setExitListener(v -> {
                                    exitDialog.dismiss();
                                    finish();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                exitDialog.show();
                            } else {
                                CourseDetailsActivity.this.finish();
                            }
                        } else {
                            CourseDetailsActivity.this.showToast(status.getMsg());
                        }
                    }
                });
    }

    /**
     * Wishlist-icon handler for a goods already in the wishlist. It opens
     * DoubleOneShoppingActivity for this goods id.
     */
    @SensorsDataInstrumented
    private void openDoubleOneShopping(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this, DoubleOneShoppingActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 请求商品弹窗信息，仅记录返回结果
     */
    private void recordGoodsView() {
        // Triggered by the "返回弹窗" EventBus message. The request always sends position 0.
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        params.put("position", 0);
        HttpRequests.get(ApiUrls.goodsAlertInfoUrl(), params).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("返回弹窗--", response.body());
                    }

                });
    }

    /**
     * Gift-row tap. A refId of 0 means the gift links to no goods, and nothing opens. Otherwise a
     * new detail screen opens with refId under "courseId", which its onCreate reads as the goods
     * id. Fast repeat taps are dropped without click analytics, because this is an adapter
     * callback rather than an instrumented view handler.
     */
    private void onGiftItemClick(List list, BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) {
            return;
        }
        long id = ((NewCourseDetailBean.DataBean.GoodsBean.PromGiftListBean) list.get(position)).getRefId();
        if (id != 0) {
            Intent intent = new Intent(CourseDetailsActivity.this, CourseDetailsActivity.class);
            intent.putExtra("courseId", id);
            startActivity(intent);
        }
    }

    /**
     * Requests CALL_PHONE through AndPermission. When granted it dials through the two-argument
     * overload. When denied, requestCallPermission opens the permission settings only if the
     * permission is permanently denied.
     */
    private void callServicePhone(String url) {
        AndPermission.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted((list) -> callServicePhone(url, list))
                .onDenied(this::requestCallPermission)
                .start();
    }

    /**
     * Static accessors like this one let anonymous callbacks read and write the activity's fields
     * through an instance. Each returns or assigns the field at call time, so a callback always
     * sees the latest loaded value rather than the value it was created with.
     */
    public static List getTeachers(CourseDetailsActivity instance) {
        return instance.teacherList;
    }

    public static List setTeachers(CourseDetailsActivity instance, List teachers) {
        return instance.teacherList = teachers;
    }

    /**
     * Wishlist-join icon handler. With a preselected spec it joins using specId. Without one,
     * goods without specs either go to DealBuyActivity when signing is required or join with spec
     * 0. Goods with specs either go to DealBuyActivity or open the SKU dialog as type 3.
     * Confirming that dialog joins the wishlist with the matched specId and coursePrice.
     */
    @SensorsDataInstrumented
    private void onBuyClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (-1 != guigeId) {
            JoinWishlistUtil.JoinWish(CourseDetailsActivity.this, goodsId, specId
                    , goodsBean.getCurrentPrice());
        } else {
            if (goodsBean.getSpecItems() == null || goodsBean.getSpecItems().size() == 0) {
                //没有规格
                if (courseBean.getAgreement() == 1) {
                    Intent intent = new Intent(CourseDetailsActivity.this, DealBuyActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("data", courseData);
                    intent.putExtra("type", 1);
                    intent.putExtra("qqkey", goodsBean.getAndroidKey());
                    if (-1 != guigeId) {
                        intent.putExtra("specIds", specId);
                    }
                    startActivity(intent);
                } else {
                    //加入心愿单
                    JoinWishlistUtil.JoinWish(CourseDetailsActivity.this, goodsId, 0
                            , goodsBean.getCurrentPrice());
                }
            } else {
                if (courseBean.getAgreement() == 1) {
                    Intent intent = new Intent(CourseDetailsActivity.this, DealBuyActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("data", courseData);
                    intent.putExtra("type", 1);
                    intent.putExtra("qqkey", goodsBean.getAndroidKey());
                    if (-1 != guigeId) {
                        intent.putExtra("specIds", specId);
                    }
                    startActivity(intent);
                } else {
                    showSkuDialog(3, 0);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called from SkuAdapter after params has been updated for the tapped group. It writes the
     * picked name into selectedSpecs at the index of the matching group and rebuilds the
     * selected-spec text. When every group has a pick, it looks for a SKU whose spec string holds
     * exactly the same parts. For example, params {3:"3-7", 5:"5-9"} matches a SKU with specs
     * "5-9,3-7", because the size check plus containsAll ignores order.
     */
    private void updateSpecSelection(int position, NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean item) {
        if (goodsSkus != null) {
            // The params values are copied into a list before the loops, so the list already
            // includes the pick just made.
            Collection<Object> values = params.values(); // 拿到value的集合
            List<Object> savedSpecItemList = new ArrayList<>(values);

            for (int i = 0; i < specItems.size(); i++) {//页面规格ID与skuID
                if (item.getId() == specItems.get(i).getId()) {
                    selectedSpecs.set(i, item.getItems().get(position).getName()); //存value
                }
            }
            StringBuilder displayText = new StringBuilder();
            for (String specsName : selectedSpecs) {
                if (!specsName.equals("")) {
                    displayText.append(specsName).append(" ");
                }
            }
            shopAttr.setText(displayText);
            // Fewer picks than groups means the selection is incomplete. The SKU search is skipped
            // and the confirm button is disabled below.
            if (specItems.size() == savedSpecItemList.size()) {
                for (NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean goodsSku : goodsSkus) {//查找与所选规格匹配的sku
                    List<String> allSpecList = Arrays.asList(goodsSku.getSpecs().split(","));//规格转集合
                    LogUtils.i("------我的选择----" + savedSpecItemList.toString());
                    LogUtils.i("------匹配的----" + allSpecList.toString());
                    if (allSpecList.size() == savedSpecItemList.size() && allSpecList.containsAll(savedSpecItemList)) {
                        // The matched SKU's price becomes coursePrice, which onSkuSelected copies
                        // to the page and startBuyCourse sends.
                        coursePrice = NumCalutil.formatPrice(goodsSku.getPrice());
                        priceView.setText(coursePrice);
                        buyInputMessage.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                        buyInputMessage.setClickable(true);
                        buyInputMessage.setText("确定");
                        // Stops at the first matching SKU. If none matches, the button is
                        // disabled below.
                        return;
                    }
                }
            }
            buyInputMessage.setText("确定");
            buyInputMessage.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            buyInputMessage.setClickable(false);
        } else {
            // Without any SKU list the dialog shows the goods as sold out and disables confirming.
            buyInputMessage.setText("已售罄");
            buyInputMessage.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            buyInputMessage.setClickable(false);
        }
    }

    // Sets up the buy and pay-by-money buttons and wires their click handlers to the enrolment flow.
    private void bindBuyButtons() {
        // Resets tvBuy to its default enrolment look. The four branches below bind both tvBuy and
        // tvByMoney according to whether this is an object course and whether the current price is
        // exactly "0.00". Every listener reads goodsBean and courseBean through the static getters
        // when tapped, so a reload between binding and tapping decides which extras are sent.
        tvBuy.setText("立即报名");
        tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
        tvBuy.setClickable(true);
        if (isObjectCourse) {
            // The test is an exact string match. "0.00" takes the free branch, while "0" or "0.0"
            // take the priced branch.
            if ("0.00".equals(goodsBean.getCurrentPrice())) {
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                        // getGoodsId(...) is concatenated with "" to pass it as a String. The
                        // price goes through as the raw string from the goods bean.
                        GrowingIOUtil.courseDetailBao(getGoodsId(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        // A getReqNewOrder() of 0 opens BuyCourseActivity directly. Any other
                        // value goes through callUpdateSelection(..., 0), and nothing is started here.
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                            intent3.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                            intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                            intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                            intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                            intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                            intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                            intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                            intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                            intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                            intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                            intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                            intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                            if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                            if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                            }
                            intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                            startActivity(intent3);
                        } else {
                            callUpdateSelection(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            // A null list, or one with fewer than the two entries the installment
                            // dialog shows, skips the dialog.
                            if (getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList() == null || getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList().size() < 2) {
                                Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent3.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                // payMoeny carries installmentPayText. Here that holds whatever an
                                // earlier installment choice left, or null if the dialog never
                                // opened.
                                intent3.putExtra("payMoeny", getShareUrl(CourseDetailsActivity.this));
                                // This path runs only without two installment options, so mode
                                // here depends on isDepositPaid() alone.
                                if (getGoodsBean(CourseDetailsActivity.this).isDepositPaid()) {
                                    intent3.putExtra("mode", 2);//定金支付
                                } else {
                                    intent3.putExtra("mode", 1);//分批支付
                                }
                                if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                    intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                                if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                    intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                    intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                                }
                                intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                startActivity(intent3);
                            } else {
                                List<NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean> batchMoneyList = getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList();
                                openInstallmentDialog(CourseDetailsActivity.this, batchMoneyList);
                            }
                        } else {
                            callUpdateSelection(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                tvBuy.setClickable(true);
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                            intent3.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                            intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                            intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                            intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                            intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                            intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                            intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                            intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                            intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                            intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                            intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                            intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                            if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                            if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                            }
                            intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                            startActivity(intent3);
                        } else {
                            callUpdateSelection(CourseDetailsActivity.this, 0);
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            if (getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList() == null || getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList().size() < 2) {
                                Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent3.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                if (getGoodsBean(CourseDetailsActivity.this).isDepositPaid()) {
                                    intent3.putExtra("mode", 2);//定金支付
                                } else {
                                    intent3.putExtra("mode", 1);//分批支付
                                }
                                if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                    intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                                if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                    intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                    intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                                }
                                intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                startActivity(intent3);
                            } else {
                                List<NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean> batchMoneyList = getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList();
                                openInstallmentDialog(CourseDetailsActivity.this, batchMoneyList);
                            }
                        } else {
                            callUpdateSelection(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            // Free non-object goods skip the checkout screen. With getReqNewOrder() 0, both
            // buttons create the order directly through updateOrderType.
            if ("0.00".equals(goodsBean.getCurrentPrice())) {
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            // updateOrderType passes 0 to submitOrder. That posts the create-order
                            // request and, on success, turns tvBuy into "立即查看".
                            updateOrderType(CourseDetailsActivity.this, 0);
                        } else {
                            callUpdateSelection(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            updateOrderType(CourseDetailsActivity.this, 0);
                        } else {
                            callUpdateSelection(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                tvBuy.setClickable(true);
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                            intent3.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                            intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                            intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                            intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                            intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                            intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                            intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                            intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                            intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                            intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                            intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                            // In the non-object branches the QQ key extra is added only when
                            // non-empty. The object-course branches always add it.
                            if (!TextUtils.isEmpty(getGoodsBean(CourseDetailsActivity.this).getAndroidKey()))
                                intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                            if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                            if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                            }
                            intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                            startActivity(intent3);
                        } else {
                            callUpdateSelection(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Same batch-list split as the object-course tvByMoney handlers: null or fewer than
                // two entries goes straight to BuyCourseActivity, otherwise the installment dialog.
                tvByMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                        GrowingIOUtil.courseDetailBao(getGoodsId(CourseDetailsActivity.this) + "", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                            if (getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList() == null || getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList().size() < 2) {
                                Intent intent3 = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent3.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                intent3.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent3.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent3.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent3.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent3.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent3.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent3.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent3.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent3.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                intent3.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                intent3.putExtra("payMoeny", getShareUrl(CourseDetailsActivity.this));
                                if (getGoodsBean(CourseDetailsActivity.this).isDepositPaid()) {
                                    intent3.putExtra("mode", 2);//定金支付
                                } else {
                                    intent3.putExtra("mode", 1);//分批支付
                                }
                                if (!TextUtils.isEmpty(getGoodsBean(CourseDetailsActivity.this).getAndroidKey()))
                                    intent3.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                if (getGoodsBean(CourseDetailsActivity.this).isCoupon())
                                    intent3.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                                if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                    intent3.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                    intent3.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                                }
                                intent3.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                startActivity(intent3);
                            } else {
                                List<NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean> batchMoneyList = getGoodsBean(CourseDetailsActivity.this).getBatchMoneyList();
                                openInstallmentDialog(CourseDetailsActivity.this, batchMoneyList);
                            }
                        } else {
                            callUpdateSelection(CourseDetailsActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

    }

    /**
     * Description-area tap, bound when treasureFlag is set. It opens treasureUrl for a bought
     * goods and treasureNotUrl otherwise, both in AdWebViewActivity with type "1".
     */
    @SensorsDataInstrumented
    private void openTreasureWebPage(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String url;
        if (goodsBean.isExist()) {
            url = goodsBean.getTreasureUrl();
        } else {
            url = goodsBean.getTreasureNotUrl();
        }
        Intent intent = new Intent(this, AdWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", "1");
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * OK action of the call-permission explanation. It starts the runtime permission request and
     * closes the dialog. The call itself happens only in AndPermission's granted callback.
     */
    @SensorsDataInstrumented
    private void dialServicePhone(final String phoneNumber, final PermissionDialog dialog, View view) {
        callServicePhone(phoneNumber);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets up the two group buttons. showCourseDetails calls this only for an on-sale, unbought
     * group-purchase goods without specs. Status 1 relabels the buttons "邀请好友" and "拼团详情" and
     * binds share and group detail. Any other status shows the solo and group prices and binds
     * purchase listeners chosen by course kind and price.
     */
    private void updateGroupBuyViews() {
        if (goodsBean.isGroupPurchase() && goodsBean.getGroupPurchaseStatus() == 1) {
            tvGroupBuyAllMoney.setVisibility(View.GONE);
            tvGroupBuyAll.setText("拼团详情");
            tvGroupBuyAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvGroupNumAll.setVisibility(View.GONE);
            tvGroupBuyMoney.setVisibility(View.GONE);
            tvGroupBuy.setText("邀请好友");
            tvGroupBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvGroupNum.setVisibility(View.GONE);

        } else {
            tvGroupBuyAll.setText(NumCalutil.formatPrice(goodsBean.getCurrentPrice() + ""));
            tvGroupNumAll.setText("单独购买");
            tvGroupBuy.setText(NumCalutil.formatPrice(goodsBean.getGroupPurchasePrice()));
            tvGroupNum.setText("我要开团");
            tvGroupNum.setVisibility(View.VISIBLE);
        }
        llGroupBuy.setVisibility(View.VISIBLE);
        llGroupBuyAll.setVisibility(View.VISIBLE);
        // For a status other than 1, llGroupBuy starts a new group (onGroupBuyClick2 for object
        // courses, onStartGroupClick otherwise) and llGroupBuyAll buys alone.
        if (goodsBean.getGroupPurchaseStatus() != 1) {
            if (isObjectCourse) {
                llGroupBuy.setOnClickListener(this::onGroupBuyClick2);
            } else {
                llGroupBuy.setOnClickListener(this::onStartGroupClick);
            }
            if (isObjectCourse) {
                if ("0.00".equals(goodsBean.getCurrentPrice())) {
                    llGroupBuyAll.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            if (antiShake.check()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            setBuyType(CourseDetailsActivity.this, "单独购买");
                            // goodsBean is read when the click happens, not when the listener was
                            // set, so a bean refreshed in between decides this branch. When
                            // getReqNewOrder() is anything other than 0, no screen is opened and
                            // callUpdateSelection(…, 0) runs instead.
                            if (goodsBean.getReqNewOrder() == 0) {
                                Intent intent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                intent.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                intent.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                intent.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                if (getGoodsBean(CourseDetailsActivity.this).isCoupon()) {
                                    intent.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                                }
                                if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                    intent.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                    intent.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                                }
                                intent.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                startActivity(intent);
                            } else {
                                callUpdateSelection(CourseDetailsActivity.this, 0);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                } else {
                    llGroupBuyAll.setOnClickListener(this::onBuyCourseClick);
                }
            } else {
                if ("0.00".equals(goodsBean.getCurrentPrice())) {
                    llGroupBuyAll.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            if (antiShake.check()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            setBuyType(CourseDetailsActivity.this, "单独购买");
                            // For free non-object goods, a solo tap on llGroupBuyAll orders
                            // directly through updateOrderType, the same as the free tvBuy path.
                            if (goodsBean.getReqNewOrder() == 0) {
                                updateOrderType(CourseDetailsActivity.this, 0);
                            } else {
                                callUpdateSelection(CourseDetailsActivity.this, 0);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                } else {
                    llGroupBuyAll.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            if (antiShake.check()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            setBuyType(CourseDetailsActivity.this, "单独购买");
                            if (goodsBean.getReqNewOrder() == 0) {
                                Intent intent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                intent.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                intent.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                if (!TextUtils.isEmpty(getGoodsBean(CourseDetailsActivity.this).getAndroidKey())) {
                                    intent.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                }
                                if (getGoodsBean(CourseDetailsActivity.this).isCoupon()) {
                                    intent.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                                }
                                if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                    intent.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                                    intent.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                                }
                                intent.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                startActivity(intent);
                            } else {
                                callUpdateSelection(CourseDetailsActivity.this, 0);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }
        } else {
            // With status 1, both buttons stop purchasing: one shares the group link, the other
            // opens the group detail page.
            llGroupBuy.setOnClickListener(this::onActionClick);
            llGroupBuyAll.setOnClickListener(this::onGroupDetailClick);
        }
    }

    public static long getCourseId(CourseDetailsActivity activity) {
        return activity.courseId;
    }

    public static long setCourseId(CourseDetailsActivity activity, long courseId) {
        return activity.courseId = courseId;
    }

    public static String setServicePhone(CourseDetailsActivity activity, String servicePhone) {
        return activity.servicePhone = servicePhone;
    }

    /**
     * Exit path for both the back arrow and the system back button. With no goods loaded, or a
     * goods already bought, it finishes at once. Otherwise checkCouponStatus decides, and the
     * screen closes only inside that request's success callback, either directly or from the exit
     * dialog. A non-200 response shows only a toast and leaves the screen open.
     */
    private void checkExistAndFinish() {
        if (goodsBean == null) {
            finish();
        } else {
            if (goodsBean.isExist()) {
                finish();
            } else {
                checkCouponStatus();
            }
        }
    }

    /**
     * Purchase after a spec is chosen, reached through applyMode or from onSkuSelected with status
     * 1. Unlike the no-spec handlers it sends coursePrice, which may be the SKU price, plus the
     * spec text as "tvMomey" and the given mode. Free non-object goods order directly through
     * submitOrder(0). Any getReqNewOrder() other than 0 goes through showBuyDialog(0).
     */
    private void startBuyCourse(int mode) {
        if (isObjectCourse) {
            // The free object-course branch sends no ascQQGroupJoinKeys extra; the two priced
            // branches add it.
            if ("0.00".equals(coursePrice)) {
                if (goodsBean.getReqNewOrder() == 0) {
                    Intent intent = new Intent(this, BuyCourseActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("course_tittle", goodsBean.getGoodsName());
                    intent.putExtra("course_price", coursePrice);
                    intent.putExtra("isObjects", isObjectCourse);
                    intent.putExtra("isCoupon", goodsBean.isCoupon());
                    intent.putExtra("goodId", goodsBean.getGoodId());
                    intent.putExtra("specIds", specId);
                    intent.putExtra("tvMomey", tvScreen.getText().toString());
                    intent.putExtra("redirectType", goodsBean.getRedirectType());
                    intent.putExtra("courseCate", courseBean.getCourseCate());
                    intent.putExtra("startLearning", courseBean.isStartLearning());
                    intent.putExtra("data", courseData);
                    // Mode 0 comes from the "立即报名" path and mode 1 from the deposit path.
                    intent.putExtra("mode", mode);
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
            } else {
                if (goodsBean.getReqNewOrder() == 0) {

                    Intent intent = new Intent(this, BuyCourseActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("course_tittle", goodsBean.getGoodsName());
                    intent.putExtra("course_price", coursePrice);
                    intent.putExtra("isObjects", isObjectCourse);
                    intent.putExtra("isCoupon", goodsBean.isCoupon());
                    intent.putExtra("goodId", goodsBean.getGoodId());
                    intent.putExtra("specIds", specId);
                    intent.putExtra("tvMomey", tvScreen.getText().toString());
                    intent.putExtra("redirectType", goodsBean.getRedirectType());
                    intent.putExtra("courseCate", courseBean.getCourseCate());
                    intent.putExtra("startLearning", courseBean.isStartLearning());
                    intent.putExtra("ascQQGroupJoinKeys", goodsBean.getAndroidKey());
                    intent.putExtra("data", courseData);
                    intent.putExtra("mode", mode);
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
            }
        } else {
            if ("0.00".equals(coursePrice)) {
                if (goodsBean.getReqNewOrder() == 0) {
                    submitOrder(0);
                } else {
                    showBuyDialog(0);
                }
            } else {
                if (goodsBean.getReqNewOrder() == 0) {
                    Intent intent = new Intent(this, BuyCourseActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("course_tittle", goodsBean.getGoodsName());
                    intent.putExtra("course_price", coursePrice);
                    intent.putExtra("isObjects", isObjectCourse);
                    intent.putExtra("isCoupon", goodsBean.isCoupon());
                    intent.putExtra("goodId", goodsBean.getGoodId());
                    intent.putExtra("specIds", specId);
                    intent.putExtra("tvMomey", tvScreen.getText().toString());
                    intent.putExtra("redirectType", goodsBean.getRedirectType());
                    intent.putExtra("courseCate", courseBean.getCourseCate());
                    intent.putExtra("startLearning", courseBean.isStartLearning());
                    intent.putExtra("ascQQGroupJoinKeys", goodsBean.getAndroidKey());
                    intent.putExtra("data", courseData);
                    intent.putExtra("mode", mode);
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
            }
        }
    }

    /**
     * Confirm button of the SKU dialog. The dialog type arrives as mode and is passed on as
     * onSkuSelected's status. The buy mode arrives as scene and becomes onSkuSelected's position
     * argument.
     */
    @SensorsDataInstrumented
    private void onBottomSheetItemClick(final int mode, final MyDialog mBottomSheetDialog, final int scene,
                                        View view) {
        onSkuSelected(mode, mBottomSheetDialog, scene);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static NewWechatBean setWechatBean(CourseDetailsActivity activity, NewWechatBean wechatBean) {
        return activity.wechatBean = wechatBean;
    }

    /**
     * Schedule tab. It ends the previous tab's timer, then shows either the grouped list, which is
     * requested again on every check, or the flat list, which is fetched only while courseList is
     * null.
     */
    @SensorsDataInstrumented
    private void onCourseTableChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            trackDetailViewEnd(courseIntro);
            trackDetailViewStart();
            courseIntro = "课程表";
            mWebView.setVisibility(View.GONE);
            iv_11.setVisibility(View.GONE);
            if (courseBean.getScheduleGroup() == 1) {
                lvCoursetable.setVisibility(View.GONE);
                lvCourseTeacher.setVisibility(View.GONE);
                expandableListView.setVisibility(View.VISIBLE);
                loadCourseGroup();//加载列表
            } else {
                lvCoursetable.setVisibility(View.VISIBLE);
                lvCourseTeacher.setVisibility(View.GONE);
                expandableListView.setVisibility(View.GONE);
                if (courseList == null) {
                    loadCourseTable();//加载列表
                }
            }
            myMainScrollView.setBackgroundColor(getResources().getColor(R.color.white));
            rbDes.setChecked(false);
            rbTeacher.setChecked(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onDesTabChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            trackDetailViewEnd(courseIntro);
            trackDetailViewStart();
            courseIntro = "课程介绍";
            if (goodsBean.getIconFlag() == 1) iv_11.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            lvCoursetable.setVisibility(View.GONE);
            lvCourseTeacher.setVisibility(View.GONE);
            expandableListView.setVisibility(View.GONE);
            myMainScrollView.setBackgroundColor(getResources().getColor(R.color.white));
            rbCourse.setChecked(false);
            rbTeacher.setChecked(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Cancels an unpaid order; it is reached through handleOrder from checkExistingOrder's confirm
     * dialogs. On result 1 it opens OrderSubmitActivity for the same goods and specId with the
     * given order type: 4 to regroup, 0 to buy alone. Other results show the server message, and a
     * 200 without data shows a fixed toast.
     */
    private void cancelOrder(String orderNumber, int orderType) {
        HttpParams params = new HttpParams();
        params.put("orderNumber", orderNumber);
        HttpRequests.get(ApiUrls.orderCancelUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消订单==", response.body());
                        OrderModifyBean orderModifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                        if (orderModifyBean.getCode() == 200) {
                            if (orderModifyBean.getData() != null) {
                                if (orderModifyBean.getData().getResult() == 1) {
                                    Intent intent = new Intent(CourseDetailsActivity.this, OrderSubmitActivity.class);
                                    intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                    intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                    intent.putExtra("orderType", orderType);
                                    CourseDetailsActivity.this.startActivity(intent);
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

    public static boolean setLoaded(CourseDetailsActivity activity, boolean isLoaded) {
        return activity.isLoaded = isLoaded;
    }

    /**
     * Scene 0 is a solo purchase and 1 opens a group. No group data is passed here, so only
     * joining an existing group goes through showFastGrouping.
     */
    private void showBuyDialog(int scene) {
        checkExistingOrder(scene, null);
    }

    public static void triggerRefreshDetail(CourseDetailsActivity activity) {
        activity.loadCourseDetail(false);
    }

    /**
     * Asks the server whether this goods already has an order before submitting. orderType 0 is
     * solo, 1 opens a group and 2 joins the group in groupPurchaseData. With no order it opens
     * OrderSubmitActivity, adding orderType 4 for types 1 and 2 and the found-group id for 2. An
     * existing order whose payStatus is not 0 leads to no action at all.
     */
    private void checkExistingOrder(final int orderType, final FastGroupingBean.DataBean groupPurchaseData) {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsBean.getGoodId());
        HttpRequests.get(ApiUrls.orderCheckUrl(), params)
                .tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(final Response<String> response) {
                LogUtils.i("订单是否存==", response.body());
                final OrderCheckExistBean orData = new Gson().fromJson(response.body(), OrderCheckExistBean.class);
                if (orData.getCode() != 200) {
                    CourseDetailsActivity.this.showToast(orData.getMsg());
                    return;
                }
                if (orData.getData() == null) {
                    return;
                }
                if (!orData.getData().isExist()) {
                    if (orderType == 1) {
                        Intent intent;
                        intent = new Intent(CourseDetailsActivity.this, OrderSubmitActivity.class);
                        intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                        intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                        intent.putExtra("orderType", 4);
                        startActivity(intent);
                    } else if (orderType == 2) {
                        // Joining needs the group data; when it is null, nothing opens.
                        if (groupPurchaseData != null) {
                            Intent intent = new Intent(CourseDetailsActivity.this, OrderSubmitActivity.class);
                            intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                            intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                            intent.putExtra("orderType", 4);
                            intent.putExtra("groupPurchaseFoundId", groupPurchaseData.getGroupPurchaseFoundId());
                            startActivity(intent);
                        }

                    } else {
                        Intent intent = new Intent(CourseDetailsActivity.this, OrderSubmitActivity.class);
                        intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                        intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                        startActivity(intent);
                    }

                    return;
                }
                // For an unpaid order, scene 1 with a solo tap, or another scene with a group tap,
                // opens the order details. The other two pairings offer to cancel and resubmit.
                // For example, a solo tap with an unpaid order of a scene other than 1 shows
                // "您有未付款的拼团订单，是否重新单独购买". OK then cancels the order and resubmits it as solo, while
                // cancel opens its details.
                if (orData.getData().getPayStatus() == 0) {
                    if (orData.getData().getOrderScene() == 1) {
                        if (orderType == 0) {
                            if (orData.getData().getOrderNumber() != null) {
                                Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                intent.putExtra("orderNumber", orData.getData().getOrderNumber());
                                startActivity(intent);
                            } else {
                                Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            final OrderConfirmDialog confirmDialog = new OrderConfirmDialog(CourseDetailsActivity.this);
                            confirmDialog.setMessage("您有未付款的订单，是否重新拼团购买");
                            confirmDialog.setOkListener(v -> {
                                if (orData.getData().getOrderNumber() != null) {
                                    handleOrder(CourseDetailsActivity.this, orData.getData().getOrderNumber(), 4);
                                }
                                confirmDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            confirmDialog.setCancelListener(v -> {
                                if (orData.getData().getOrderNumber() != null) {
                                    Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                    intent.putExtra("orderNumber", orData.getData().getOrderNumber());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                                }
                                confirmDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            confirmDialog.show();
                        }
                    } else {
                        if (orderType == 0) {
                            final OrderConfirmDialog confirmDialog = new OrderConfirmDialog(CourseDetailsActivity.this);
                            confirmDialog.setMessage("您有未付款的拼团订单，是否重新单独购买");
                            confirmDialog.setOkListener(v -> {
                                if (orData.getData().getOrderNumber() != null) {
                                    handleOrder(CourseDetailsActivity.this, orData.getData().getOrderNumber(), 0);
                                }
                                confirmDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            confirmDialog.setCancelListener(v -> {
                                if (orData.getData().getOrderNumber() != null) {
                                    Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                    intent.putExtra("orderNumber", orData.getData().getOrderNumber());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                                }
                                confirmDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            confirmDialog.show();
                        } else {
                            if (orData.getData().getOrderNumber() != null) {
                                Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                intent.putExtra("orderNumber", orData.getData().getOrderNumber());
                                startActivity(intent);
                            } else {
                                Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Teacher tab. It ends the previous tab's timer, shows only the teacher list on the common
     * grey background, and fetches teachers while teacherList is null.
     */
    @SensorsDataInstrumented
    private void onTabChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            trackDetailViewEnd(courseIntro);
            trackDetailViewStart();
            courseIntro = "老师简介";
            mWebView.setVisibility(View.GONE);
            iv_11.setVisibility(View.GONE);
            lvCoursetable.setVisibility(View.GONE);
            lvCourseTeacher.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            myMainScrollView.setBackgroundColor(getResources().getColor(R.color.bg_common));
            if (teacherList == null) {
                loadTeacherList();
            }
            rbDes.setChecked(false);
            rbCourse.setChecked(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public static long getGoodsId(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.goodsId;
    }

    /**
     * Records a consult action (type 0) for this goods; the response is ignored. onCallButtonClick
     * calls it on each consult tap.
     */
    private void postGoodsAction() {
        HashMap params = new HashMap();
        params.put("type", 0);
        params.put("goodsId", goodsId);
        PostRequest request = HttpRequests.postJson(ApiUrls.advisoryRecordingUrl(), new Gson().toJson(params));
        request.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                });
    }

    /**
     * OK action of the VIP dialog. It posts the VIP goods claim and asks for a detail reload
     * whatever the response code is. The reload is asynchronous, so the courseCate checked just
     * after it still comes from the bean already held. Code 200 opens the course by courseCate;
     * any other code shows the server message.
     */
    @SensorsDataInstrumented
    private void onVipCourseConfirmed(VipCourseDialog vipCourseDialog, View view) {
        vipCourseDialog.dismiss();
        HashMap hashMap = new HashMap();
        PostRequest request = HttpRequests.postJson(ApiUrls.vipGoodsUrl(goodsId), new Gson().toJson(hashMap));
                request.tag(this).execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取vip课程--", response.body());
                        triggerRefreshDetail(CourseDetailsActivity.this);
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                startActivity(intent);
                            }
                        } else {
                            CourseDetailsActivity.this.showToast(bean.getMsg());
                        }
                    }
                });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void setBuyType(CourseDetailsActivity activity, String commodity_buy_type) {
        activity.trackBuyClick(commodity_buy_type);
    }

    /**
     * Opens the experience version returned for this goods. Online courses open
     * CourseCardingDetailsActivity when courseType is 1 and MyCourseActivity otherwise; offline
     * ones open OffLineClassManageActivity. All of them use the course id from the response, not
     * this screen's courseId. A 200 with no data does nothing.
     */
    private void openExperienceCourse() {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        GetRequest request = HttpRequests.get(ApiUrls.experienceGoodsUrl(), params);
                request.tag(this).execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("试学---");
                        ExperienceBean bean = new Gson().fromJson(response.body(), ExperienceBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                ExperienceBean.DataBean dataBean = bean.getData();
                                if (dataBean.getOnline() == 1) {
                                    if (dataBean.getCourseType() == 1) {
                                        Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                        intent.putExtra("courseId", dataBean.getCourseId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                        intent.putExtra("courseId", dataBean.getCourseId());
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(CourseDetailsActivity.this, OffLineClassManageActivity.class);
                                    intent.putExtra("courseId", dataBean.getCourseId());
                                    startActivity(intent);
                                }
                            }
                        } else {
                            CourseDetailsActivity.this.showToast(bean.getMsg());
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void goToDealBuy(final View view) {
        // ignore repeated fast clicks
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this, DealBuyActivity.class);
        intent.putExtra("courseId", this.courseId);
        intent.putExtra("data", this.courseData);
        intent.putExtra("qqkey", this.goodsBean.getAndroidKey());
        // The spec extra is added only when guigeId is not -1.
        if (-1 != this.guigeId) {
            intent.putExtra("specIds", this.specId);
        }
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static long getSpecIds(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.specId;
    }

    /**
     * Loads the open group the user can join. A missing group, or a found id of 0, hides the
     * panel. Otherwise the panel is shown and filled with avatars, the remaining count, a
     * countdown and a join or invite button.
     */
    private void loadFastGrouping() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId);
        HttpRequests.get(ApiUrls.groupPurchaseInfoUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 LogUtils.i("快速拼团--", response.body());

                                 Gson gson = new Gson();
                                 FastGroupingBean fastGroupingBean = gson.fromJson(response.body(), FastGroupingBean.class);
                                 if (fastGroupingBean.getCode() == 200) {
                                     if (fastGroupingBean.getData()==null||fastGroupingBean.getData().getGroupPurchaseFoundId()==0){
                                         llFastPt.setVisibility(View.GONE);
                                     }else {
                                         llFastPt.setVisibility(View.VISIBLE);
                                         FastGroupingBean.DataBean data = fastGroupingBean.getData();
                                         // With no avatars it returns before the count, countdown
                                         // and button are set, so those keep whatever they showed
                                         // before.
                                         if (data.getHeadPortrait()==null||data.getHeadPortrait().isEmpty()){
                                             return;
                                         }
                                         List<String> headPortrait = data.getHeadPortrait();
                                         //空位先显示默认头像
                                         if (data.getLimitNum()==2&&headPortrait.size()==1){
                                             GlideApp.with(CourseDetailsActivity.this).load(R.drawable.pt_touxiang).circleCrop().into(ivTouxiang2);
                                         }else if (data.getLimitNum()>=3) {
                                             if (headPortrait.size() == 1) {
                                                 GlideApp.with(CourseDetailsActivity.this).load(R.drawable.pt_touxiang).circleCrop().into(ivTouxiang2);
                                                 GlideApp.with(CourseDetailsActivity.this).load(R.drawable.pt_touxiang).circleCrop().into(ivTouxiang3);
                                             } else if (headPortrait.size() == 2) {
                                                 GlideApp.with(CourseDetailsActivity.this).load(R.drawable.pt_touxiang).circleCrop().into(ivTouxiang3);
                                             }
                                         }
                                         if (headPortrait.size()>0&&headPortrait.get(0)!=null){
                                             GlideApp.with(CourseDetailsActivity.this).load(headPortrait.get(0)).circleCrop().into(ivTouxiang1);
                                         }
                                         if (headPortrait.size()>1&&headPortrait.get(1)!=null){
                                             GlideApp.with(CourseDetailsActivity.this).load(headPortrait.get(1)).circleCrop().into(ivTouxiang2);
                                         }
                                         if (headPortrait.size()>2&&headPortrait.get(2)!=null){
                                             GlideApp.with(CourseDetailsActivity.this).load(headPortrait.get(2)).circleCrop().into(ivTouxiang3);
                                         }
                                         String text = "还差<font color='#FF7608'>"+data.getRemainderNumber()+"</font>人成团";
                                         tvNum.setText(Html.fromHtml(text));
                                         timingPt.start(data.getRemainderTime());
                                         // While getGroupPurchaseStatus() is 1, the button shares
                                         // the group link instead of joining.
                                         if (getGoodsBean(CourseDetailsActivity.this).isGroupPurchase()
                                                 && getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseStatus()==1){
                                             tvJoinPt.setText("邀请好友");
                                             tvJoinPt.setOnClickListener((v) -> {
                                                 invokeAction(CourseDetailsActivity.this);
                                                 SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                             });
                                         }else {
                                             tvJoinPt.setText("立即参团");
                                             tvJoinPt.setOnClickListener((v) -> {
                                                 if (antiShake.check()) {
                                                     SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                     return;
                                                 }
                                                 setBuyType(CourseDetailsActivity.this, "立即参团");
                                                 // Joining sends the group price, the groupPurchase
                                                 // flag and the found-group id. When getReqNewOrder()
                                                 // is not 0 it goes through showFastGrouping, which
                                                 // calls checkExistingOrder with orderType 2 and this
                                                 // group's data.
                                                 if (isObjectsCourse(CourseDetailsActivity.this)) {
                                                     if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder()==0){
                                                     Intent intent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                                     intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                                     intent.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                                     intent.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getGroupPurchasePrice());
                                                     intent.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                                     intent.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                                     intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                                     intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                                     intent.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                                     intent.putExtra("groupPurchase", true);
                                                     //是否是选课卡课程
                                                     intent.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                                     intent.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                                     intent.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                                     intent.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                                     //是否存在优惠券
                                                     if (getGoodsBean(CourseDetailsActivity.this).isCoupon()) {
                                                         intent.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());  //优惠金额
                                                     }
                                                     //是否支持积分抵扣
                                                     if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                                         intent.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());  //抵扣积分
                                                         intent.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());//抵扣金额
                                                     }
                                                     intent.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                                     intent.putExtra("groupPurchaseFoundId",data.getGroupPurchaseFoundId());
                                                     startActivity(intent);
                                                 }else {
                                                         showFastGrouping(CourseDetailsActivity.this, 2, data);
                                                     }
                                                 } else {
                                                     if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder()==0){
                                                         Intent intent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                                         intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                                         intent.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                                         intent.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getGroupPurchasePrice());
                                                         intent.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                                         intent.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                                         intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                                         //是否是选课卡课程
                                                         intent.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                                         intent.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                                         intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                                         intent.putExtra("groupPurchase", true);
                                                         intent.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                                         intent.putExtra("data", getCourseData(CourseDetailsActivity.this));
                                                         if (!TextUtils.isEmpty(getGoodsBean(CourseDetailsActivity.this).getAndroidKey())) {
                                                             intent.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                                                         }
                                                         //课程是否存在优惠券
                                                         if (getGoodsBean(CourseDetailsActivity.this).isCoupon()) {
                                                             intent.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());  //优惠金额
                                                         }
                                                         //课程是否支持积分抵扣
                                                         if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                                                             intent.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());  //抵扣积分
                                                             intent.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());//抵扣金额
                                                         }
                                                         intent.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                                                         intent.putExtra("groupPurchaseFoundId",data.getGroupPurchaseFoundId());
                                                         startActivity(intent);
                                                     }else {
                                                         showFastGrouping(CourseDetailsActivity.this, 2, data);
                                                     }
                                                 }
                                                 SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                             });
                                         }
                                     }

                                 }

                             }
                         }

                );
    }

    /**
     * 加入qq群并退出
     */
    @SensorsDataInstrumented
    private void joinQqGroupAndExit(PaySuccessDialog paySuccessDialog, View view) {
        // Reached from the purchase-success dialog when redirectType is 2. An empty key only shows
        // a toast. In both cases the dialog closes, AppManager.exitTst() runs and this screen
        // finishes.
        if (!TextUtils.isEmpty(goodsBean.getAndroidKey())) {
            openQqGroup(goodsBean.getAndroidKey());
        } else {
            Toast.makeText(CourseDetailsActivity.this, "qqkey为空", Toast.LENGTH_SHORT).show();
        }
        paySuccessDialog.dismiss();
        AppManager.getAppManager().exitTst();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 打开课程并退出
     */
    @SensorsDataInstrumented
    private void openCourseAndExit(PaySuccessDialog paySuccessDialog, View view) {
        // Posts the same sticky "2" message that submitOrder posts after a purchase. It opens
        // CourseCardingDetailsActivity when courseCate is 1 and MyCourseActivity otherwise, then
        // closes the dialog and exits this screen.
        EventBus.getDefault().postSticky(new MainMessage("2"));
        if (courseBean.getCourseCate() == 1) {
            Intent intent1 = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
            intent1.putExtra("courseId", courseId);
            startActivity(intent1);
        } else {
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        }
        paySuccessDialog.dismiss();
        AppManager.getAppManager().exitTst();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加入微信客服
     */
    @SensorsDataInstrumented
    private void openWeChatService(PaySuccessDialog paySuccessDialog, View view) {
        // Fetches the after-sale WeChat contact for courseId and opens JoinWeChatActivity with it.
        // A 200 with no data shows a toast, and any other code shows nothing. The dialog is
        // dismissed right after the request starts, before any response.
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.wechatAfterServiceUrl(), params)
                .tag(this)
                .execute(new JsonCallback(CourseDetailsActivity.this) {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 LogUtils.i("获取加微信信息--", response.body());
                                 Gson gson = new Gson();
                                 JoinWxBean joinWxBean = gson.fromJson(response.body(), JoinWxBean.class);
                                 if (joinWxBean.getCode() == 200) {
                                     if (joinWxBean.getData() != null) {
                                         NewWechatBean offlineWeChatBean = joinWxBean.getData();
                                         Intent intent = new Intent(CourseDetailsActivity.this, JoinWeChatActivity.class);
                                         intent.putExtra("online", 0);
                                         intent.putExtra("wechatCustomerService", offlineWeChatBean);
                                         startActivity(intent);
                                     } else {
                                         showToast("没有微信号");
                                     }
                                 }
                             }
                         }

                );
        paySuccessDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击加入服务区
     *
     * @param bean 服务区数据
     */
    private void loadWechatServiceArea(WechatServiceBean.Data bean) {
        // Reached from loadServiceInfo for unbought goods whose ascription is not 1. Area 0 opens
        // bean.getShanXi(), area 1 opens bean.getHeBei(), and any other area opens
        // getPreSaleOffline(), each through openWechatService. A failed request or missing data
        // shows the network toast.
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.goodsAreaUrl(goodsId), params)
                .tag(this)
                .execute(new JsonCallback(CourseDetailsActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        WechatServiceBean wechatServiceBean = gson.fromJson(response.body(), WechatServiceBean.class);
                        if (wechatServiceBean.getCode() == 200 && wechatServiceBean.getData() != null) {
                            if (wechatServiceBean.getData().getArea() == 0) {
                                openUrl(CourseDetailsActivity.this, bean.getShanXi());
                            } else if (wechatServiceBean.getData().getArea() == 1) {
                                openUrl(CourseDetailsActivity.this, bean.getHeBei());
                            } else {
                                openUrl(CourseDetailsActivity.this, bean.getPreSaleOffline());
                            }
                        } else {
                            showToast("网络异常，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Bound to tvExperiencable, which is visible only when the course is experienceable and has no
     * deposit.
     */
    @SensorsDataInstrumented
    private void onExperienceCourseClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        openExperienceCourse();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 加载课程分组列表并全部展开
     */
    private void loadCourseGroup() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        HttpRequests.get(ApiUrls.courseScheduleGroupListUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CourseGroupBean courseGroupBean = gson.fromJson(response.body(), CourseGroupBean.class);
                        if (courseGroupBean.getCode() == 200) {
                            if (courseGroupBean.getData() != null && courseGroupBean.getData().size() > 0) {
                                LogUtils.i("课程详情--", "新==课表==个数==" + courseGroupBean.getData().size());
                                ArrayList<CourseGroupBean.DataBean> data = courseGroupBean.getData();
                                // A new adapter replaces the old one on each successful call; an
                                // empty list leaves the previous adapter in place.
                                // setGroupIndicator(null) removes the default expand arrow, and
                                // the loop opens every group.
                                CourseExpandableAdapter adapter = new CourseExpandableAdapter(CourseDetailsActivity.this, data);
                                expandableListView.setAdapter(adapter);
                                expandableListView.setGroupIndicator(null);
                                for (int i = 0; i < adapter.getGroupCount(); i++) {
                                    expandableListView.expandGroup(i);
                                }
                            } else {
                                LogUtils.i("课程详情--", "新==课表==无");
                            }
                        } else {
                            showToast(courseGroupBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载课表
     */
    private void loadCourseTable() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        LogUtils.i("课程详情--", "课表==" + courseId);
        HttpRequests.get(ApiUrls.courseScheduleListUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        NewCourseListBean newCourseListBean = gson.fromJson(response.body(), NewCourseListBean.class);
                        if (newCourseListBean.getCode() == 200) {
                            // Only a non-empty list is stored. An empty or failed result leaves
                            // courseList null, so the next tab check asks again.
                            if (newCourseListBean.getData() != null && newCourseListBean.getData().size() > 0) {
                                LogUtils.i("课程详情--", "课表==个数==" + newCourseListBean.getData().size());
                                setCourseList(CourseDetailsActivity.this, newCourseListBean.getData());
                                lvCoursetable.setAdapter(new CourseTableAdapter(CourseDetailsActivity.this,
                                        getCourseList(CourseDetailsActivity.this)));
                            }
                        } else {
                            showToast(newCourseListBean.getMsg());
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void onGiftListClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (goodsBean.getPromGiftList() != null && goodsBean.getPromGiftList().size() > 0) {
            showGiftListDialog(goodsBean.getPromGiftList());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 按价格分档：0元为1，0到90元为2，90元及以上为3，其余情况为1
     */
    private int getPriceLevel(String currentPrice) {
        if (currentPrice != null && !currentPrice.equals("")) {
            // Float.valueOf throws NumberFormatException on text that is not a number. For
            // example, "0.00" gives 1, "89.9" gives 2, "90" gives 3, and a negative price falls
            // through to 1.
            float price = Float.valueOf(currentPrice);
            if (price == 0.0F) {
                return 1;
            }
            if (price > 0.0F && price < 90.0F) {
                return 2;
            }
            if (price >= 90.0F) {
                return 3;
            }
        }
        return 1;
    }

    /**
     * This and the following static wrappers forward to private methods. applyMode runs
     * startBuyCourse with the given mode, and setTypeAndMode opens showSkuDialog with a dialog
     * type and a buy mode.
     */
    public static void applyMode(CourseDetailsActivity activity, int mode) {
        activity.startBuyCourse(mode);
    }

    public static void setTypeAndMode(CourseDetailsActivity activity, int type, int mode) {
        activity.showSkuDialog(type, mode);
    }

    /**
     * Returns the installment field, not buyMode.
     */
    public static int getMode(CourseDetailsActivity activity) {
        return activity.installment;
    }

    public static int setMode(CourseDetailsActivity activity, int type) {
        activity.installment = type;
        return type;
    }

    public static NewCourseDetailBean.DataBean getCourseData(CourseDetailsActivity activity) {
        return activity.courseData;
    }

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
     * setShareUrl and getShareUrl store and return installmentPayText, the chosen installment's
     * pay amount as text.
     */
    public static String setShareUrl(CourseDetailsActivity courseDetailsActivity, String installmentPayText) {
        courseDetailsActivity.installmentPayText = installmentPayText;
        return installmentPayText;
    }

    public static String getShareUrl(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.installmentPayText;
    }

    /**
     * Passes the value to showBuyDialog as the scene; every caller here passes 0, the solo case.
     */
    public static void callUpdateSelection(CourseDetailsActivity courseDetailsActivity, int value) {
        courseDetailsActivity.showBuyDialog(value);
    }

    /**
     * Fetches the service links and picks one by bought state and ascription. Bought with
     * ascription 1 uses the after-sale online link, and bought otherwise the after-sale offline
     * link. Unbought with ascription 1 uses the pre-sale online link; unbought otherwise first
     * asks loadWechatServiceArea for the area. Each link opens through openWechatService.
     */
    private void loadServiceInfo() {
        HttpRequests.get(ApiUrls.kefuJsonUrl(), new HttpParams()).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WechatServiceBean wechatServiceBean = new Gson().fromJson(response.body(), WechatServiceBean.class);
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
     * Fetches teacher profiles by courseId. An error clears the adapter, and a 200 with no data
     * leaves teacherList null, so the next teacher-tab check fetches again.
     */
    private void loadTeacherList() {
        HttpRequests.get(ApiUrls.teacherProfileInfoUrl(courseId), new HttpParams()).tag(this).execute(new StringCallback() {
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
                        setTeachers(CourseDetailsActivity.this, teacherListBean.getData());
                        lvCourseTeacher.setAdapter(new TeacherDescAdapter(CourseDetailsActivity.this,
                                getTeachers(CourseDetailsActivity.this), getCourseId(CourseDetailsActivity.this)));
                    }
                } else {
                    showToast(teacherListBean.getMsg());
                }
            }
        });
    }

    /**
     * Claims the VIP goods for a VIP user who has not received it yet. As in onVipCourseConfirmed,
     * the detail reload is requested before the code is checked. Code 200 shows a success dialog
     * whose confirm opens the course by courseCate; any other code shows the server message.
     */
    private void receiveVipCourse() {
        HashMap hashMap = new HashMap();
        HttpRequests.postJson(ApiUrls.vipGoodsUrl(goodsId), new Gson().toJson(hashMap)).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> str) {
                LogUtils.i("获取vip课程--", str.body());
                triggerRefreshDetail(CourseDetailsActivity.this);
                SimpleBean simpleBean = new Gson().fromJson(str.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    AddCourseSuccessDialog addCourseSuccessDialog = new AddCourseSuccessDialog(CourseDetailsActivity.this);
                    addCourseSuccessDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            addCourseSuccessDialog.dismiss();
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                CourseDetailsActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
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
     * Opens a WeChat customer-service chat at the given URL through the WeChat SDK. A new IWXAPI
     * is created on each call. When the installed WeChat reports a lower support level than
     * required, only a toast is shown.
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
     * Creates an order directly, without the checkout screen; callers reach it only when a price
     * string equals "0.00". The body holds goodsId, then goodsSkuId only when specId is not -1,
     * then the order type and payType 9; for example, specId 42 adds goodsSkuId 42. On success it
     * reports the purchase, shows the follow-up chosen by redirectType, and rebinds tvBuy to open
     * the course.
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
        HttpRequests.postJson(ApiUrls.orderCreateUrl(), new Gson().toJson(map)).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("购买课程返回的--", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    LogUtils.i("免费课程购买成功---------");
                    SensorsDataUtils.buyCourseComplete("" + getGoodsId(CourseDetailsActivity.this),
                            Double.parseDouble(getGoodsBean(CourseDetailsActivity.this).getCurrentPrice()));
                    // The sticky "2" stays available to later subscribers; "refresh" reaches only
                    // the subscribers registered now.
                    EventBus.getDefault().postSticky(new MainMessage("2"));
                    EventBus.getDefault().post(new MainMessage("refresh"));
                    // redirectType 3 shows the coupon dialog, 5 the WeChat join dialog, and
                    // anything else the purchase-success dialog.
                    if (getGoodsBean(CourseDetailsActivity.this).getRedirectType() == 3) {
                        refreshPriceDetails(CourseDetailsActivity.this);
                    } else if (getGoodsBean(CourseDetailsActivity.this).getRedirectType() == 5) {
                        reloadCourseState(CourseDetailsActivity.this);
                    } else {
                        refreshOrderInfo(CourseDetailsActivity.this);
                    }
                    Toast.makeText(CourseDetailsActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                    tvBuy.setText("立即查看");
                    tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                    tvBuy.setClickable(true);
                    tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            if (antiShake.check()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            GrowingIOUtil.courseDetailLook("" + getGoodsId(CourseDetailsActivity.this));
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                CourseDetailsActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                CourseDetailsActivity.this.startActivity(intent);
                            }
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
     * changes nothing on screen. afterGroupPurchase is set when a group purchase was just paid ("pt"):
     * the group-purchase screen then opens once the detail is reloaded.
     */
    private void loadCourseDetail(final boolean afterGroupPurchase) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId);
        HttpRequests.get(ApiUrls.goodsDetailUrl(), httpParams).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("课程详情--", response.body());
                NewCourseDetailBean detailBean = new Gson().fromJson(response.body(), NewCourseDetailBean.class);
                if (detailBean.getCode() == 200) {
                    if (detailBean.getData() != null && detailBean.getData().getCourse() != null
                            && detailBean.getData().getGoods() != null) {
                        // The three beans are stored before anything reads them, because
                        // showCourseDetails, reached through initCourseViews below, uses all
                        // three.
                        setCourseData(CourseDetailsActivity.this, detailBean.getData());
                        setCourseBean(CourseDetailsActivity.this, detailBean.getData().getCourse());
                        setGoodsBean(CourseDetailsActivity.this, detailBean.getData().getGoods());
                        setCoursePrice(CourseDetailsActivity.this, getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        boolean needBuyerInfo = getGoodsBean(CourseDetailsActivity.this).isNeedBuyerInfo();
                        setCourseId(CourseDetailsActivity.this, getCourseBean(CourseDetailsActivity.this).getCourseId());
                        setCoursePrice(CourseDetailsActivity.this, getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                        // isObjectCourse is recomputed on every load, so it always follows the
                        // latest contact and shipping flags.
                        if (!getGoodsBean(CourseDetailsActivity.this).isNeedUserContact()
                                && !getGoodsBean(CourseDetailsActivity.this).isShip()) {
                            setNeedContactInfo(CourseDetailsActivity.this, false);
                        } else {
                            setNeedContactInfo(CourseDetailsActivity.this, true);
                        }
                        // Each consult channel is turned on only when its field is non-empty.
                        // Nothing here turns one off, so a channel found on an earlier load stays
                        // on after a reload.
                        if (getGoodsBean(CourseDetailsActivity.this).getAdvisoryList() != null) {
                            NewCourseDetailBean.DataBean.GoodsBean.AdvisoryListBean advisoryList =
                                    getGoodsBean(CourseDetailsActivity.this).getAdvisoryList();
                            if (!TextUtils.isEmpty(advisoryList.getQqId())) {
                                setQqKey(CourseDetailsActivity.this, advisoryList.getAndroidKey());
                                setHasQq(CourseDetailsActivity.this, true);
                            }
                            if (!TextUtils.isEmpty(advisoryList.getWechatId())) {
                                setLoaded(CourseDetailsActivity.this, true);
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
                                setServicePhone(CourseDetailsActivity.this, advisoryList.getPhone());
                            }
                        }
                        SharedPreferences.getInstance().putBoolean("needBuyerQQ", needBuyerInfo);
                        SharedPreferences.getInstance().putString("treasureUrl",
                                getGoodsBean(CourseDetailsActivity.this).getTreasureUrl());
                        initCourseViews(CourseDetailsActivity.this);
                        boolean alertFlag = getGoodsBean(CourseDetailsActivity.this).isAlertFlag();
                        SharedPreferences.getInstance().putBoolean("alertFlag", alertFlag);
                        GrowingIOUtil.viewGoodsDetail("" + getGoodsId(CourseDetailsActivity.this));
                        // After a paid group purchase (the "pt" message), the group screen opens
                        // only when the group count is not 0. It receives the group size, count,
                        // both prices, the name and the share URL.
                        if (afterGroupPurchase
                                && CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseCount() != 0) {
                            Intent intent = new Intent(CourseDetailsActivity.this, GrouppurchaseActivity.class);
                            intent.putExtra("groupPurchaseNum", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseNum());
                            intent.putExtra("groupPurchaseCount", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseCount());
                            intent.putExtra("money", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                            intent.putExtra("groupPurchasePrice", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchasePrice());
                            intent.putExtra("courseName", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                            intent.putExtra("url", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseShareUrl());
                            CourseDetailsActivity.this.startActivity(intent);
                        }
                    }
                } else {
                    showToast(detailBean.getMsg());
                }
            }
        });
    }

    /**
     * Shows the flash-sale price and the struck-through original price, then starts the sale
     * countdown. For example, 58 seconds left gives (58 + 2) * 1000 = 60000 ms. A new end listener
     * is set on each load, replacing the previous one.
     */
    private void initFlashSaleView() {
        String actualPayMoney = "" + goodsBean.getActualPayMoney();
        String originalPrice = "" + goodsBean.getOriginalPrice();
        tvLimitTimePrice.setText(NumCalutil.formatPrice(actualPayMoney));
        tvLimitTimeOriginalPrice.setText(NumCalutil.formatPrice(originalPrice));
        // strike-through the original price
        tvLimitTimeOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // remaining seconds plus a two second margin, in milliseconds
        long remainMillis = (goodsBean.getFlashSaleRemainSecond() + 2L) * 1000L;
        countdownView.start(remainMillis);
        countdownView.setOnCountdownEndListener(view -> onCountdownEnd(view));
    }

    /**
     * Shares the course page to the four listed SHARE_MEDIA targets. The title names the goods, or
     * is a single space when the name is null or empty. The description includes the purchase
     * count.
     */
    private void shareCourse() {
        String shareUrl = Utils.encodeUrl(goodsBean.getShareUrl());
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
     * The spec editor receives guigeGoodsId, set on each tap to guigeId, the spec goods whose SKU
     * this screen shows.
     */
    @SensorsDataInstrumented
    private void onSpecEditClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this, GuiGeChangeActivity.class);
        guigeGoodsId = guigeId;
        intent.putExtra("guigeGoodsId", guigeGoodsId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the evaluation list for courseId. The listener is bound on every load, even while
     * rlEvaluate is hidden because there are no evaluations.
     */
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
     * Confirms the SKU dialog. Fewer picks than groups shows a toast and keeps the dialog open.
     * Otherwise it copies the spec text and price to the page and sets specId to the matching SKU.
     * The loop has no break, so the last match wins; with no match specId keeps its previous
     * value. Status 1 buys with position as the mode, 3 joins the wishlist, and 0 only records the
     * choice.
     */
    private void onSkuSelected(int status, Dialog dialog, int position) {
        Collection<Object> values = this.params.values();
        List selectedSpecsAttr = new ArrayList(values);
        if (this.specItems.size() != selectedSpecsAttr.size()) {
            Toast.makeText(CourseDetailsActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
            return;
        }
        tvSelected.setText("已选择");
        tvScreen.setText(shopAttr.getText().toString());
        tvvPrice.setText(coursePrice);
        for (NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean skuBean : goodsSkus) {
            List<String> attrSkuItems = Arrays.asList(skuBean.getSpecs().split(","));
            if (attrSkuItems.size() == selectedSpecsAttr.size() && attrSkuItems.containsAll(selectedSpecsAttr)) {
                specId = skuBean.getId();
            }
        }
        if (status == 1) {
            startBuyCourse(position);
        }
        if (status == 3) {
            JoinWishlistUtil.JoinWish(this, goodsId, specId, coursePrice);
        }

        dialog.dismiss();
    }

    /**
     * Deposit-notice tap. The prompt dialog opens only when the goods has a non-empty deposit
     * message.
     */
    @SensorsDataInstrumented
    private void onFrontMoneyClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.goodsBean != null && this.goodsBean.getFrontMoneyMsg() != null && !this.goodsBean.getFrontMoneyMsg().equals("")) {
            showDepositPromptDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shares the group link. The title is built first: for a 3-person group it reads "【3人团", the
     * group price, "元,原价", the current price, "元】" and the goods name. A null URL returns
     * silently. A URL not starting with "http" shows "网址错误" and nothing is shared.
     */
    private void shareGroupPurchase() {
        String groupPurchaseShareUrl = goodsBean.getGroupPurchaseShareUrl();
        int groupPurchaseNum = goodsBean.getGroupPurchaseNum();
        String groupPurchasePrice = goodsBean.getGroupPurchasePrice() + "";
        String fName = goodsBean.getGoodsName();
        String currentPrice = goodsBean.getCurrentPrice() + "";

        final String url = groupPurchaseShareUrl;
        String title = "【" + groupPurchaseNum + "人团" + NumCalutil.formatPrice(groupPurchasePrice) + "元,原价" + NumCalutil.formatPrice(currentPrice) + "元】" + fName;
        String content = "三人行，必有当老师";

        if (url == null) {
            return;
        }
        if (!url.startsWith("http")) {
            Toast.makeText(CourseDetailsActivity.this, "网址错误", Toast.LENGTH_SHORT).show();
            return;
        }

        UMImage image = new UMImage(CourseDetailsActivity.this, R.mipmap.dls_logo);
        image.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        new ShareAction(CourseDetailsActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new ShareCallback(CourseDetailsActivity.this, 2))
                .withMedia(web).open();
    }

    // Static accessors for the course list
    public static List getCourseList(CourseDetailsActivity activity) {
        return activity.courseList;
    }

    public static List setCourseList(CourseDetailsActivity activity, List list) {
        activity.courseList = list;
        return list;
    }

    private void bindBackListener() {
        ivBack1.setOnClickListener(v -> onRefreshClick(v));
    }

    /**
     * Bound to rlScreen for goods with specs and no preselected spec. It opens the SKU dialog as
     * type 0, so confirming only records the chosen spec and price without buying.
     */
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        showSkuDialog(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Follow-up after a free order with redirectType 3. It shows a coupon dialog with the value,
     * the name and the validity range. OK routes by action type: 1 opens the linked goods through
     * loadCouponCourse, 2 opens a goods group, 3 opens the coupon's course list, and any other
     * type opens the coupon page. The last three also exit this screen.
     */
    private void loadCouponDialog() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("goodsId", goodsId);
        HttpRequests.get(ApiUrls.queryCouponUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("支付弹窗--", response.body());
                        ShowConponDialogBean conponDialogBean = new Gson().fromJson(response.body(), ShowConponDialogBean.class);
                        if (conponDialogBean.getCode() == 200) {
                            if (conponDialogBean.getData() == null) return;
                            ShowConponDialogBean.DataBean dataBean = conponDialogBean.getData();
                            long actionId = dataBean.getActionId();
                            long couponId = dataBean.getCouponId();
                            String time = TimeUtil.getInstance().getDateToStringFordot5(dataBean.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(dataBean.getEndTime());
                            CouponPayDialog couponDialog = new CouponPayDialog(CourseDetailsActivity.this);
                            couponDialog
                                    .setCouponInfo(dataBean.getValue(), dataBean.getName(), time);
                            couponDialog.setOkListener(v -> {
                                couponDialog.dismiss();
                                if (dataBean.getActionType() == 1) {
                                    CourseDetailsActivity.fetchCourseByGoods(CourseDetailsActivity.this, actionId);
                                } else if (dataBean.getActionType() == 2) {
                                    Intent intent = new Intent(CourseDetailsActivity.this, SubCourseActivity.class);
                                    intent.putExtra("goodsGroupId", actionId);
                                    CourseDetailsActivity.this.startActivity(intent);
                                    AppManager.getAppManager().exitTst();
                                    CourseDetailsActivity.this.finish();
                                } else if (dataBean.getActionType() == 3) {
                                    Intent intent = new Intent(CourseDetailsActivity.this, CouponcourseListActivity.class);
                                    intent.putExtra("couponId", couponId);
                                    CourseDetailsActivity.this.startActivity(intent);
                                    AppManager.getAppManager().exitTst();
                                    CourseDetailsActivity.this.finish();
                                } else {
                                    Intent intent = new Intent(CourseDetailsActivity.this, CouponActivity.class);
                                    CourseDetailsActivity.this.startActivity(intent);
                                    AppManager.getAppManager().exitTst();
                                    CourseDetailsActivity.this.finish();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            couponDialog.show();
                        } else {
                            showToast(conponDialogBean.getMsg());
                        }
                    }
                });
    }
    /**
     * Renders the loaded goods and binds every listener. It assumes goodsBean, courseBean and
     * courseData are set. It runs again on every reload, so each listener and visibility is
     * reassigned rather than stacked, and the branch taken decides which handler a button ends up
     * with.
     */
    private void showCourseDetails() {
        showNormalView();
        // Reports screen entry with the stored user id and a price level of 1, 2 or 3 from
        // getPriceLevel.
        GrowingIOUtil.EnterCourseDetail(SharedPreferences.getInstance().getString("user_id_light",""),String.valueOf(getPriceLevel(goodsBean.getCurrentPrice())));
        if (goodsBean.getShareUrl()==null||goodsBean.getShareUrl().equals("")){
            tvLeftTitle.setVisibility(View.GONE);
        }else {
            tvLeftTitle.setVisibility(View.VISIBLE);
            tvLeftTitle.setOnClickListener(this::onGroupBuyClick);
        }
        if (goodsBean.isCoupon() || goodsBean.isEnablePointsDeduct()) {//优惠券或蜂蜜的显示
            llHoneyConpon.setVisibility(View.VISIBLE);
        } else {
            llHoneyConpon.setVisibility(View.GONE);
        }

        if (!goodsBean.isCoupon()) { //优惠券
            rlConpon.setVisibility(View.GONE);
        } else {
            rlConpon.setVisibility(View.VISIBLE);
            String mCoupon = "" + goodsBean.getCouponMoney();
            String couponMoney = NumCalutil.formatPrice(mCoupon);
            tvConponMoney.setText("¥" + couponMoney);

        }
        if (goodsBean.isEnablePointsDeduct()) { //蜂蜜抵现
            rlHoney.setVisibility(View.VISIBLE);
            String mHoney = "" + goodsBean.getPointsDeductMoney();
            String honeyMoney = NumCalutil.formatPrice(mHoney);

            tvHoneyMoney.setText("¥" + honeyMoney);
        } else {//蜂蜜抵现
            rlHoney.setVisibility(View.GONE);
        }
        // 限时折扣
        if (goodsBean.getPromotionType() == 1) {
            rlLimitTime.setVisibility(View.VISIBLE);
            initFlashSaleView();
        } else {
            rlLimitTime.setVisibility(View.GONE);
        }

        // 是否有赠品
        boolean hasProm = goodsBean.isHasPromGift();
        List<String> promGiftTypeNames = goodsBean.getPromGiftTypeNames();
        if (hasProm) {
            rlGift.setVisibility(View.VISIBLE);
            // Gift type names are joined with "/"; for example, names A and B give "A/B".
            String gifTTypes = TextUtils.join("/", promGiftTypeNames);
            flGift.setText(gifTTypes);
            rlGift.setOnClickListener(this::onGiftListClick);
        } else {
            rlGift.setVisibility(View.GONE);
        }

        //评价
        if (courseBean.getTotalNum() <= 0) {
            rlEvaluate.setVisibility(View.GONE);
        } else {
            rlEvaluate.setVisibility(View.VISIBLE);
            tvEvaluateNum.setText(courseBean.getTotalNum() + "条");
            // For example, a favorable rate of 0.9876 gives 98.76, rounded half-up to one place as
            // "98.8". A rate of 1 gives "100.0", shown as "100" after ".0" is removed. Anything
            // above 100 is capped at 100.
            float rate = 100 * courseBean.getFavorableRate();
            float temp = rate >= 100 ? 100 : rate;
            String string = new BigDecimal(temp).setScale(1, BigDecimal.ROUND_HALF_UP).toString().replace(".0", "");
            tvEvaluateDegree.setText(Html.fromHtml("好评度<a><font color=\"#FF2D2D\">" + string + "%</a>"));
        }
        rlEvaluate.setOnClickListener(this::onEvaluateClick);

        ivTitle.setText(goodsBean.getGoodsName());
        // Keeps the first ten characters of the formatted time and swaps "-" for ".". A string
        // starting yyyy-MM-dd therefore shows as yyyy.MM.dd.
        String StartDate = TimeUtil.getInstance().getDateToString(courseBean.getCourseStartTime()).substring(0, 10).replace("-", ".");
        String EndDate = TimeUtil.getInstance().getDateToString(courseBean.getCourseEndTime()).substring(0, 10).replace("-", ".");

        tvTime.setText(StartDate + " ~ " + EndDate);
        if (courseBean.getCourseCount() == 0) {
            num.setText("");
        } else {
            num.setText(courseBean.getCourseCount() + "课时");
        }
        String SPrice = "" + goodsBean.getCurrentPrice();
        // 判断这门课程是否已购买
        boolean isByd = goodsBean.isExist();
        // 已购买字段
        if (isByd) {
            tvSymbol.setVisibility(View.GONE);
            tvvPrice.setText("已购买");
            // 免费字段
        } else {
            if ("0.00".equals(SPrice)) {
                tvSymbol.setVisibility(View.GONE);
                tvvPrice.setText("免费");
            } else {
                tvSymbol.setVisibility(View.VISIBLE);
                tvvPrice.setText(NumCalutil.formatPrice(SPrice));
            }
        }
        // A preselected spec shows its name: the goods' spec name once bought, otherwise the name
        // from the extra. The spec row then opens the spec editor, and specItems is not filled on
        // this path.
        if (-1 != guigeId) {
            tvSelected.setText("已选择");
            guigeTv.setVisibility(View.INVISIBLE);
            if (goodsBean.isExist()) {
                tvScreen.setText(goodsBean.getSpecName());
            } else {
                String sname = goodsName;
                tvScreen.setText(sname);
            }
            rlScreen.setOnClickListener(this::onSpecEditClick);
        } else {
            if (goodsBean.getSpecItems() != null && goodsBean.getSpecItems().size() > 0) {
                specItems = goodsBean.getSpecItems();
                goodsSkus = goodsBean.getGoodsSku();
                rlScreen.setOnClickListener(this::onBackClicked);
            } else {
                rlScreen.setVisibility(View.GONE);
            }
        }
        // A non-empty spec name from the goods overrides the text set above.
        if (goodsBean.getSpecName() != null && !"".equals(goodsBean.getSpecName())) {
            tvScreen.setText(goodsBean.getSpecName());
        }
        // With the deposit paid, the spec row's listener is replaced by a tip, so the spec can no
        // longer be changed here.
        if (goodsBean.isDepositPaid()) {
            rlScreen.setOnClickListener(this::showDepositPaidTip);
        }
        // Remaining seats never go below zero; for example, a limit of 50 with 53 paid gives 0. A
        // limit of -1 shows no remaining count: the line is empty before the sale and shows only
        // the paid count once the goods is on sale.
        int lastNum = goodsBean.getLimitCount() - goodsBean.getPayCount();
        lastNum = lastNum < 0 ? 0 : lastNum;
        // 限购和剩余份数
        if (goodsBean.getProductStatus() == 0) {            // 商品未开售
            if (goodsBean.getLimitCount() == -1) {
                coursenum.setText("");
            } else {
                coursenum.setText(goodsBean.getPayCount() + "人已购买，还剩" + (lastNum) + "名额");
            }
        } else {
            if (goodsBean.getLimitCount() == -1) {
                coursenum.setText(goodsBean.getPayCount() + "人已购买");
            } else {
                coursenum.setText(goodsBean.getPayCount() + "人已购买，还剩" + (lastNum) + "名额");
            }
        }

        //  开售时间显示
        if (goodsBean.getSellStartTime() == 0) {
            state.setVisibility(View.GONE);
        } else {
            String starttime = TimeUtil.getInstance().getDateToString(goodsBean.getSellStartTime());
            String endtime = TimeUtil.getInstance().getDateToString(goodsBean.getSellEndTime());
            if (goodsBean.getProductStatus() == 0) {            // 商品未开售
                state.setText(Html.fromHtml("距离开售：" + TimeUtil.getInstance().getTimeDifference(TimeUtil.getInstance().getNowTime(), starttime)));
            } else if (goodsBean.getProductStatus() == 1) {
                if (TimeUtil.getInstance().getTimeDifferenceDay(TimeUtil.getInstance().getNowTime(), endtime) < 3) {
                    state.setText(Html.fromHtml("距离停售：" + TimeUtil.getInstance().getTimeDifference(TimeUtil.getInstance().getNowTime(), endtime)));
                } else {
                    state.setVisibility(View.GONE);
                }
            } else {
                state.setVisibility(View.GONE);
            }
        }

        // The consult button opens the consult choice, records the action and reports it.
        btQq.setOnClickListener(this::onCallButtonClick);

        // Deposit goods show the deposit row and button, but a null deposit amount hides both. A
        // paid deposit hides tvBuy and turns tvByMoney into the final-payment button in the filled
        // style.
        if (goodsBean.isFrontMoney()) {
            tvByMoney.setVisibility(View.VISIBLE);
            if (goodsBean.getFrontMoney() != null) {
                rlMoney.setVisibility(View.VISIBLE);
                String Money = "" + goodsBean.getFrontMoney();
                String frontMoney = NumCalutil.formatPrice(Money);
                tvMoneyContent.setText(Html.fromHtml("交<a><font color=\"#ff760b\">" + frontMoney + "元定金</a>可占座报名"));
            } else {
                rlMoney.setVisibility(View.GONE);
                tvByMoney.setVisibility(View.GONE);
            }
            if (goodsBean.isDepositPaid()) {
                tvBuy.setVisibility(View.GONE);
                if (goodsBean.getFrontMoney() != null) {
                    tvHandMoney.setVisibility(View.VISIBLE);
                    tvHandMoney.setText("已付定金¥" + NumCalutil.formatPrice(goodsBean.getFrontMoney()));
                } else {
                    tvHandMoney.setVisibility(View.GONE);
                }
                tvByMoney.setText("支付尾款");
                tvByMoney.setClickable(true);
                tvByMoney.setTextColor(Color.parseColor("#ffffff"));
                tvByMoney.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
            } else {
                tvBuy.setVisibility(View.VISIBLE);
                tvHandMoney.setVisibility(View.GONE);
                tvByMoney.setText("支付定金");
                tvByMoney.setClickable(true);
                tvByMoney.setTextColor(Color.parseColor("#FF760B"));
                tvByMoney.setBackgroundResource(R.drawable.pt_btn_bg);
            }

        } else {
            rlMoney.setVisibility(View.GONE);
            tvByMoney.setVisibility(View.GONE);
            tvHandMoney.setVisibility(View.GONE);
        }
        // 课程限购人数的判断...
        if (goodsBean.getPayCount() >= goodsBean.getLimitCount() && goodsBean.getLimitCount() > 0) {
            tvByMoney.setVisibility(View.GONE);
            if (goodsBean.isExist()) {
                tvBuy.setText("立即查看");
                tvBuy.setClickable(true);
                tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                // This listener and the bought-goods one below carry no click analytics. A fast
                // repeat tap is dropped by the negated antiShake check.
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!antiShake.check()) {   // 判断是否多次点击
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent courseCAtegoryintent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                courseCAtegoryintent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                startActivity(courseCAtegoryintent);
                            } else {
                                Intent mycourseintent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                mycourseintent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                startActivity(mycourseintent);
                            }
                            finish();
                        }
                    }
                });
            } else {
                tvBuy.setText("售罄");
                tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                tvBuy.setClickable(false);
            }
            llGroupBuy.setVisibility(View.GONE);
            llGroupBuyAll.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
        } else {
            // --- 判断这门课程是否已购买（byd），已购买时除掉"定金"按钮，并把“立即报名”改成“立即查看”
            if (goodsBean.isExist()) {
                tvByMoney.setVisibility(View.GONE);
                tvBuy.setText("立即查看");
                tvBuy.setClickable(true);
                tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!antiShake.check()) {   // 判断是否多次点击
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent cIntent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                cIntent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                startActivity(cIntent);
                            } else {
                                Intent myIntent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                myIntent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                startActivity(myIntent);
                            }
                            finish();
                        }
                    }
                });
                llGroupBuy.setVisibility(View.GONE);
                llGroupBuyAll.setVisibility(View.GONE);
                tvBuy.setVisibility(View.VISIBLE);

            } else {
                // 商品可售状态  0：未开售，1：在售，2：停售
                if (goodsBean.getProductStatus() == 0) {
                    tvByMoney.setVisibility(View.GONE);
                    tvBuy.setText("未开售");
                    tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                    tvBuy.setClickable(false);
                    llGroupBuy.setVisibility(View.GONE);
                    llGroupBuyAll.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                } else if (goodsBean.getProductStatus() == 1) {
                    if (goodsBean.isFrontMoney()) {
                        tvByMoney.setVisibility(View.VISIBLE);
                    } else {
                        tvByMoney.setVisibility(View.GONE);
                    }
                    // Goods without specs: group-purchase goods use the two group buttons. Others
                    // use tvBuy, with the signing path when an agreement is required and the goods
                    // is not bought.
                    if (goodsBean.getSpecItems() == null || goodsBean.getSpecItems().size() == 0) {
                        if (goodsBean.isGroupPurchase()){
                            updateGroupBuyViews();
                        }else {
                            if (goodsBean.isDepositPaid()) {
                                tvBuy.setVisibility(View.GONE);
                            } else {
                                tvBuy.setVisibility(View.VISIBLE);
                            }
                            if (courseBean.getAgreement() == 1 && !goodsBean.isExist()) {//是否需要签约
                                tvBuy.setText("签约报名");
                                tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                                tvBuy.setClickable(true);
                                tvBuy.setOnClickListener(this::onBuyClick2);
                                // With the deposit paid, bindBuyButtons also rebinds the hidden
                                // tvBuy and resets its text, and tvByMoney becomes the
                                // final-payment button.
                                if(goodsBean.isDepositPaid()) {
                                    bindBuyButtons();
                                }else {
                                    tvByMoney.setOnClickListener(this::onBuyByMoneyClick);  //签约报名的点击事件
                                }

                            } else {
                                bindBuyButtons();
                            }
                        }
                    } else {//选择规格  //有多个规格
                        if (courseBean.getAgreement() == 1 && !goodsBean.isExist()) {
                            if (goodsBean.isDepositPaid()) {
                                tvBuy.setVisibility(View.GONE);
                            } else {
                                tvBuy.setVisibility(View.VISIBLE);
                            }
                            tvBuy.setText("签约报名");
                            tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                            tvBuy.setClickable(true);
                            tvBuy.setOnClickListener(this::onDealBuyClick);
                            if (goodsBean.isDepositPaid()) {
                                bindBuyButtons();
                            } else {
                                tvByMoney.setOnClickListener(this::onDepositBuyClick);
                            }
                        } else {
                            if (goodsBean.isDepositPaid()) {
                                tvBuy.setVisibility(View.GONE);
                            } else {
                                tvBuy.setVisibility(View.VISIBLE);
                            }
                            tvBuy.setText("立即报名");
                            tvBuy.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                            tvBuy.setClickable(true);
                            tvBuy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!antiShake.check()) {
                                        setBuyType(CourseDetailsActivity.this, tvBuy.getText().toString());
                                        GrowingIOUtil.courseDetailBao("" + getGoodsId(CourseDetailsActivity.this), getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                        // specId -1 means no SKU has been chosen. The SKU dialog
                                        // then opens as type 1, and confirming it buys with mode
                                        // 0; with a SKU already chosen, the purchase starts at
                                        // once.
                                        if (getSpecIds(CourseDetailsActivity.this) == -1L) {
                                            setTypeAndMode(CourseDetailsActivity.this, 1, 0);
                                        } else {
                                            applyMode(CourseDetailsActivity.this, 0);
                                        }
                                    }
                                }
                            });
                            if (goodsBean.isDepositPaid()) {
                                bindBuyButtons();
                            } else {
                                tvByMoney.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!antiShake.check()) {
                                            setBuyType(CourseDetailsActivity.this, tvByMoney.getText().toString());
                                            GrowingIOUtil.courseDetailBao("" + getGoodsId(CourseDetailsActivity.this), getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                            if (getSpecIds(CourseDetailsActivity.this) == -1L) {
                                                // Same as tvBuy but with buy mode 1, the deposit
                                                // mode.
                                                setTypeAndMode(CourseDetailsActivity.this, 1, 1);
                                            } else {
                                                applyMode(CourseDetailsActivity.this, 1);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        llGroupBuy.setVisibility(View.GONE);
                        llGroupBuyAll.setVisibility(View.GONE);
                    }
                } else if (goodsBean.getProductStatus() == 2) {
                    tvByMoney.setVisibility(View.GONE);
                    tvBuy.setText("停售");
                    tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                    tvBuy.setClickable(false);
                    llGroupBuy.setVisibility(View.GONE);
                    llGroupBuyAll.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                } else {
                    tvByMoney.setVisibility(View.GONE);
                    tvBuy.setText("不可购买");
                    tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                    tvBuy.setClickable(false);
                    llGroupBuy.setVisibility(View.GONE);
                    llGroupBuyAll.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                }
            }

            // The wishlist icon shows only when the goods allows wishes. If already joined, it
            // opens DoubleOneShoppingActivity; otherwise it joins through onBuyClick.
            if (goodsBean.getIsWish() == 1) {
                ivWishlist.setVisibility(View.VISIBLE);
                if (goodsBean.getIsJoinWish() == 1) {
                    ivWishlist.setBackgroundResource(R.drawable.look_wishlist);
                    ivWishlist.setOnClickListener(this::openDoubleOneShopping);
                } else {
                    ivWishlist.setBackgroundResource(R.drawable.join_wishlist);
                    ivWishlist.setOnClickListener(this::onBuyClick);
                }
                if (autoClickWish == 1) {
                    ivWishlist.performClick();
                    autoClickWish = 0;
                }
            } else {
                ivWishlist.setVisibility(View.GONE);
            }
        }
        // 学员专享
        if (goodsBean.isVipPeculiar() && !goodsBean.isVip()) {
            tvBuy.setText("学员专享");
            tvBuy.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            tvBuy.setClickable(false);
        }
        if (goodsBean.isTreasureFlag()) {
            ll_webview.setOnClickListener(this::openTreasureWebPage);
        }
        // The description page loads only while its tab is checked. onDesTabChecked later only
        // changes visibility; it does not load the page.
        if (rbDes.isChecked() && mWebView != null) {
            if (goodsBean.getIconFlag() == 1) {
                iv_11.setVisibility(View.VISIBLE);
            }
            mWebView.setVisibility(View.VISIBLE);
            String url = ApiUrls.goodsDescUrl(goodsId);

            mWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        }
        // Tab listeners are set only here, so tab changes before the first successful load run
        // none of them.
        rbDes.setOnCheckedChangeListener(this::onDesTabChecked);
        rbCourse.setOnCheckedChangeListener(this::onCourseTableChecked);
        rbTeacher.setOnCheckedChangeListener(this::onTabChecked);

        if (courseBean.getAgreement() == 1) {
            deal_layout.setVisibility(View.VISIBLE);
        } else {
            deal_layout.setVisibility(View.GONE);
        }
        // Bound on every load. The signing row is visible only when an agreement is required.
        deal_layout.setOnClickListener(this::goToDealBuy);
        if (courseData.isExperienceable()) {//判断是否可以体验课程
            if (!goodsBean.isFrontMoney()) {//没有设置定金的情况下
                tvExperiencable.setVisibility(View.VISIBLE);
                tvExperiencable.setOnClickListener(this::onExperienceCourseClick);
            } else {
                tvExperiencable.setVisibility(View.GONE);
            }
        } else {
            tvExperiencable.setVisibility(View.GONE);
        }
        if (isFirstLoad) {
            GrowingIOUtil.courseDetail("" + goodsId, goodsBean.getCurrentPrice());
            isFirstLoad = false;
        }
        if (TextUtils.isEmpty(courseData.getGroupDescription())) {//独立拼团视图处理
            tvPttag.setVisibility(View.GONE);
        } else {
            tvPttag.setVisibility(View.VISIBLE);
            tvPttag.setText(courseData.getGroupDescription());
        }

        // The quick-join panel shows only for unbought goods with the group flag, and
        // loadFastGrouping may still hide it.
        if (courseData.isShowGroupFlag() && !goodsBean.isExist()) {
            llFastPt.setVisibility(View.VISIBLE);
            loadFastGrouping();
        } else {
            llFastPt.setVisibility(View.GONE);
        }
        rlMoney.setOnClickListener(this::onFrontMoneyClick);
    }

    /**
     * Opens the consult channel. When exactly one channel exists (QQ, WeChat, online service or
     * phone), it acts on that channel directly. Any other combination, including none, opens a
     * bottom sheet with one row per available channel plus cancel. For example, with only hasPhone
     * true the call confirmation shows without the sheet.
     */
    private void showConsultDialog() {
        if (hasQq && !isLoaded && TextUtils.isEmpty(goodsBean.getQidianServiceUrl()) && !hasPhone) {
            if (!TextUtils.isEmpty(qqGroupKey)) {
                openQqGroup(qqGroupKey);
            }
        } else if (!hasQq && isLoaded && TextUtils.isEmpty(goodsBean.getQidianServiceUrl()) && !hasPhone) {
            if (wechatBean == null) {
                showToast("没有微信号");
            } else {
                Intent intent = new Intent(CourseDetailsActivity.this, JoinWeChatActivity.class);
                intent.putExtra("online", 0);
                intent.putExtra("wechatCustomerService", wechatBean);
                startActivity(intent);
            }
        } else if (!hasQq && !isLoaded && !TextUtils.isEmpty(goodsBean.getQidianServiceUrl()) && !hasPhone) {
            loadServiceInfo();
        } else if (!hasQq && !isLoaded && TextUtils.isEmpty(goodsBean.getQidianServiceUrl()) && hasPhone) {
            String number = servicePhone + "";
            DlsDialogutil.showDialogBuilder(this, number, "呼叫", "取消")
                    .onPositive((dialog, action) -> onCallPhoneConfirmed(number, dialog, action))
                    .onNegative((dialog, action) -> dialog.dismiss())
                    .show();
        } else {
            Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_consul, null);
            TextView tv_online_consul = inflate.findViewById(R.id.tv_online_consul);
            View v_online_consul = inflate.findViewById(R.id.v_online_consul);
            TextView tv_qq_consul = inflate.findViewById(R.id.tv_qq_consul);
            View v_qq_consul = inflate.findViewById(R.id.v_qq_consul);
            TextView tv_wx_consul = inflate.findViewById(R.id.tv_wx_consul);
            View v_wx_consul = inflate.findViewById(R.id.v_wx_consul);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            TextView tv_phone = inflate.findViewById(R.id.tv_phone);
            View v_phone = inflate.findViewById(R.id.v_phone);

            // QQ 咨询
            if (hasQq) {
                tv_qq_consul.setVisibility(View.VISIBLE);
                v_qq_consul.setVisibility(View.VISIBLE);
                tv_qq_consul.setOnClickListener(v -> onJoinQqGroupClick(bottomDialog, v));
            } else {
                tv_qq_consul.setVisibility(View.GONE);
                v_qq_consul.setVisibility(View.GONE);
            }

            // 微信咨询
            if (isLoaded) {
                tv_wx_consul.setVisibility(View.VISIBLE);
                v_wx_consul.setVisibility(View.VISIBLE);
                tv_wx_consul.setOnClickListener(v -> onWechatServiceClick(bottomDialog, v));
            } else {
                tv_wx_consul.setVisibility(View.GONE);
                v_wx_consul.setVisibility(View.GONE);
            }

            // 在线客服
            if (!TextUtils.isEmpty(goodsBean.getQidianServiceUrl())) {
                tv_online_consul.setVisibility(View.VISIBLE);
                v_online_consul.setVisibility(View.VISIBLE);
                tv_online_consul.setOnClickListener(v -> onOnlineServiceClick(bottomDialog, v));
            } else {
                tv_online_consul.setVisibility(View.GONE);
                v_online_consul.setVisibility(View.GONE);
            }

            // 电话
            if (hasPhone) {
                tv_phone.setVisibility(View.VISIBLE);
                v_phone.setVisibility(View.VISIBLE);
                tv_phone.setOnClickListener(v -> onCallServiceClick(bottomDialog, v));
            } else {
                tv_phone.setVisibility(View.GONE);
                v_phone.setVisibility(View.GONE);
            }

            tv_cancel.setOnClickListener(v -> {
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            bottomDialog.setContentView(inflate);
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            // The sheet is stretched to the screen width and anchored to the bottom. The other
            // bottom dialogs here repeat the same layout steps.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            inflate.setLayoutParams(layoutParams);
            Window window = bottomDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
            bottomDialog.show();
        }
    }

    /**
     * Only calls submitOrder on the given instance with the order type unchanged.
     */
    public static void updateOrderType(CourseDetailsActivity activity, int orderType) {
        activity.submitOrder(orderType);
    }

    /**
     * Checks VIP status on every onResume, and a first visit opens the VIP dialog. When the VIP
     * button shows, its text is the time left for an active VIP or "已过期". A tap opens the course
     * if it is already claimed, claims it for an active VIP, and otherwise offers the H5 home
     * page.
     */
    private void loadVipStatus() {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        HttpRequests.get(ApiUrls.vipCourseCheckUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("VIP免费学--", response.body());
                        VipCourseBean bean = new Gson().fromJson(response.body(), VipCourseBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                VipCourseBean.DataBean data = bean.getData();
                                if (data.isFirstGoodsDetaill()) {
                                    CourseDetailsActivity.invokeRefresh(CourseDetailsActivity.this);
                                }
                                // 是否展示VIP按钮
                                if (data.isIsDisplayVipButton()) {
                                    if (rl_vip == null) {
                                        return;
                                    }
                                    rl_vip.setVisibility(View.VISIBLE);
                                    GlideApp.with(CourseDetailsActivity.this).load("https://static.courses.example/vip_icon.gif").into(iv_vip);
                                    if (data.isUserVipStatus()) {
                                        String time = TimeUtil.getInstance().getTimeDifference2(data.getVipLastTime());
                                        tv_vipstatus.setText(time);
                                        tv_vipstatus.setTextColor(Color.parseColor("#38B97F"));
                                    } else {
                                        tv_vipstatus.setText("已过期");
                                        tv_vipstatus.setTextColor(Color.parseColor("#FF5C5C"));
                                    }
                                    rl_vip.setOnClickListener(view -> {
                                        if (antiShake.check()) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            return;
                                        }
                                        // The listener reads the data captured from this response,
                                        // not from a later check.
                                        if (data.isUserVipStatus()) {
                                            if (data.isIsGetVipGoods()) {
                                                if (CourseDetailsActivity.getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                                    Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                                    intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                                    intent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                                                    startActivity(intent);
                                                }
                                            } else {
                                                invokeRefreshList(CourseDetailsActivity.this);
                                            }
                                        } else {
                                            FailAddCourseDialog addCourseFailDialog = new FailAddCourseDialog(CourseDetailsActivity.this);
                                            addCourseFailDialog.setOkClickListener(v1 -> {
                                                addCourseFailDialog.dismiss();
                                                Intent intent = new Intent(CourseDetailsActivity.this, AdWebViewActivity.class);
                                                intent.putExtra("url", data.getH5HomeUrl());
                                                intent.putExtra("type", "1");
                                                CourseDetailsActivity.this.startActivity(intent);
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                                            });
                                            addCourseFailDialog.show();
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    });
                                } else {
                                    if (rl_vip != null) {
                                        rl_vip.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Spec-row tap after the deposit is paid; it only shows the tip.
     */
    @SensorsDataInstrumented
    private void showDepositPaidTip(View v) {
        showToast("已交付定金,不能进行修改");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Installment chooser. batchMoneyBeans needs at least two entries: index 0 fills the first row
     * and index 1 the second, and any further entries are ignored. Callers open it only with two.
     */
    private void showInstallmentDialog(List<NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean> batchMoneyBeans) {
        Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_offline_mycourse, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        TextView tv_discount_price = inflate.findViewById(R.id.tv_discount_price);
        TextView btn_buy_input_message = inflate.findViewById(R.id.btn_buy_input_message);
        TextView tv_batches1_price = inflate.findViewById(R.id.tv_batches1_price);
        TextView tv_batches1_des = inflate.findViewById(R.id.tv_batches1_des);
        RelativeLayout rl_batches1 = inflate.findViewById(R.id.rl_batches1);
        RadioButton rb_batches1 = inflate.findViewById(R.id.rb_batches1);
        TextView tv_batches2_price = inflate.findViewById(R.id.tv_batches2_price);
        TextView tv_batches2_des = inflate.findViewById(R.id.tv_batches2_des);
        RelativeLayout rl_batches2 = inflate.findViewById(R.id.rl_batches2);
        RadioButton rb_batches2 = inflate.findViewById(R.id.rb_batches2);
        NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean installmentOptions1 = batchMoneyBeans.get(0);
        NewCourseDetailBean.DataBean.GoodsBean.BatchMoneyBean installmentOptions2 = batchMoneyBeans.get(1);
        // 优惠信息
        tv_discount_price.setText(NumCalutil.formatPrice(goodsBean.getFinalMoney()));
        // 第一期
        tv_batches1_price.setText(NumCalutil.formatPrice(installmentOptions1.getPayMoeny()));
        tv_batches1_des.setText("分批支付，剩余¥" + NumCalutil.formatPrice(installmentOptions1.getBalanceMoeny()) + "下次支付");
        // 第二期
        tv_batches2_price.setText(NumCalutil.formatPrice(installmentOptions2.getPayMoeny()));

        iv_close.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Option 2 is preset before any tap, so confirming without touching a row buys with option
        // 2. Only option 1 gets a description text here.
        installment = installmentOptions2.getInstallment();
        buyMode = installmentOptions2.getTotalfinalMoeny();
        installmentPayText = installmentOptions2.getPayMoeny() + "";
        rl_batches1.setOnClickListener(v -> {
            onInstallmentSelected(rb_batches1, rb_batches2, installmentOptions1, v);
        });
        // Row 2 writes option 2's values through the static setters, mirroring
        // onInstallmentSelected for option 1.
        rl_batches2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rb_batches2.setChecked(true);
                rb_batches1.setChecked(false);
                setMode(CourseDetailsActivity.this, installmentOptions2.getInstallment());
                setBuyMode(CourseDetailsActivity.this, installmentOptions2.getTotalfinalMoeny());
                setShareUrl(CourseDetailsActivity.this,installmentOptions2.getPayMoeny() + "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btn_buy_input_message.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // reqNewOrder 0 opens the purchase screen. Any other value closes the sheet and
                // calls callUpdateSelection with 0.
                if (CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                    Intent mIntent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                    mIntent.putExtra("courseId", getCourseId(CourseDetailsActivity.this));
                    mIntent.putExtra("course_tittle", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                    mIntent.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                    mIntent.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                    mIntent.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                    mIntent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                    mIntent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                    mIntent.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                    mIntent.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                    mIntent.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                    mIntent.putExtra("ascQQGroupJoinKeys", getGoodsBean(CourseDetailsActivity.this).getAndroidKey());
                    mIntent.putExtra("data", getCourseData(CourseDetailsActivity.this));
                    mIntent.putExtra("payMoeny", getShareUrl(CourseDetailsActivity.this));
                    // The installment extra is read through getMode, which returns the installment
                    // field.
                    mIntent.putExtra("installment", getMode(CourseDetailsActivity.this));
                    // The reported buy type follows the deposit state, not the tapped button:
                    // "支付尾款" when the deposit is paid, "支付定金" otherwise. With reqNewOrder 0 the
                    // sheet stays open behind the new screen.
                    if (getGoodsBean(CourseDetailsActivity.this).isDepositPaid()) {
                        setBuyType(CourseDetailsActivity.this, "支付尾款");
                        mIntent.putExtra("mode", 2);
                    } else {
                        setBuyType(CourseDetailsActivity.this, "支付定金");
                        mIntent.putExtra("mode", 1);
                    }
                    if (getGoodsBean(CourseDetailsActivity.this).isCoupon()) {
                        mIntent.putExtra("benefit", getGoodsBean(CourseDetailsActivity.this).getCouponMoney());
                    }
                    if (getGoodsBean(CourseDetailsActivity.this).isEnablePointsDeduct()) {
                        mIntent.putExtra("deductPoints", getGoodsBean(CourseDetailsActivity.this).getDeductionHoneyNum());
                        mIntent.putExtra("pointsDeductMoney", getGoodsBean(CourseDetailsActivity.this).getPointsDeductMoney());
                    }
                    mIntent.putExtra("darkNumber", getGoodsBean(CourseDetailsActivity.this).getDarkNumber());
                    startActivity(mIntent);
                } else {
                    bottomDialog.dismiss();
                    callUpdateSelection(CourseDetailsActivity.this, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bottomDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        bottomDialog.show();
    }

    public static void openInstallmentDialog(CourseDetailsActivity activity, List pfSpecMoneyResps) {
        activity.showInstallmentDialog(pfSpecMoneyResps);
    }

    /**
     * Lists the goods' gifts in a bottom sheet; tapping one goes to onGiftItemClick.
     */
    private void showGiftListDialog(List<NewCourseDetailBean.DataBean.GoodsBean.PromGiftListBean> promGiftList) {
        Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_gift_list, null);
        RecyclerView rvListItem = inflate.findViewById(R.id.rv_list_item);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rvListItem.setLayoutManager(new LinearLayoutManager(CourseDetailsActivity.this));
        BaseQuickAdapter mAdapter = new CourseGiftAdapter(R.layout.item_course_gift, promGiftList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onGiftItemClick(promGiftList, adapter, view, position));
        rvListItem.setAdapter(mAdapter);

        bottomDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * refreshPriceDetails, reloadCourseState and refreshOrderInfo forward to the three follow-ups
     * that submitOrder picks by redirectType.
     */
    public static void refreshPriceDetails(CourseDetailsActivity activity) {
        activity.loadCouponDialog();
    }

    /**
     * Granted callback of AndPermission; dialling does not use the permission list.
     */
    private void callServicePhone(final String phone, List perms) {
        startActivity(FileUtils.callPhone(phone));
    }

    /**
     * Consult button: opens the consult choice, records the consult action on the server, and
     * reports the event with the goods id and price.
     */
    @SensorsDataInstrumented
    private void onCallButtonClick(View v) {
        showConsultDialog();
        postGoodsAction();
        GrowingIOUtil.courseDetailCall(goodsId+"", goodsBean.getCurrentPrice());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the goods' deposit message in a bottom sheet. Both the confirm text and the close icon
     * only dismiss it.
     */
    private void showDepositPromptDialog() {
        Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_show_deposit_prompt, null);
        TextView tv_i_know = inflate.findViewById(R.id.tv_i_know);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        TextView tv_prompt_content = inflate.findViewById(R.id.tv_prompt_content);
        tv_prompt_content.setText(goodsBean.getFrontMoneyMsg());
        tv_i_know.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        iv_close.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bottomDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        bottomDialog.show();
    }

    public static void reloadCourseState(CourseDetailsActivity activity) {
        activity.showJoinQqGroupDialog();
    }

    /**
     * Explains the phone permission before requesting it, using PermissionDialog type 3. The
     * dialog is shown only while this activity is neither finishing nor destroyed.
     */
    private void showCallPermissionDialog(final String phone) {
        PermissionDialog permissionDialog = new PermissionDialog(CourseDetailsActivity.this, 3);
        permissionDialog.setOkListener(v -> dialServicePhone(phone, permissionDialog, v));
        permissionDialog.setCancelListener(v -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (!isFinishing() && !isDestroyed()) {
            permissionDialog.show();
        }
    }

    public static void refreshOrderInfo(CourseDetailsActivity activity) {
        activity.showBuySuccessDialog();
    }

    private void requestCallPermission(final List perms) {
        // 权限被永久拒绝时打开权限设置页
        if (AndPermission.hasAlwaysDeniedPermission(CourseDetailsActivity.this, perms)) {
            AndPermission.permissionSetting(this).execute();
        }
    }

    /**
     * Reapplies the field defaults. onCreate later replaces guigeId, specId and goodsName from the
     * intent.
     */
    public CourseDetailsActivity() {
        this.guigeId = -1L;
        this.specId = -1L;
        this.goodsName = "";
        this.courseIntro = "课程介绍";
    }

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

    public static NewCourseDetailBean.DataBean.GoodsBean getGoodsBean(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.goodsBean;
    }

    public static NewCourseDetailBean.DataBean.GoodsBean setGoodsBean(CourseDetailsActivity courseDetailsActivity, NewCourseDetailBean.DataBean.GoodsBean goodsBean2) {
        courseDetailsActivity.goodsBean = goodsBean2;
        return goodsBean2;
    }

    public static boolean isObjectsCourse(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.isObjectCourse;
    }

    /**
     * A goods that needs the buyer's contact (or is shipped) is bought through the object-course
     * path, so this sets isObjectCourse.
     */
    public static boolean setNeedContactInfo(CourseDetailsActivity courseDetailsActivity, boolean needContactInfo) {
        courseDetailsActivity.isObjectCourse = needContactInfo;
        return needContactInfo;
    }

    public static String setCoursePrice(CourseDetailsActivity courseDetailsActivity, String coursePrice) {
        courseDetailsActivity.coursePrice = coursePrice;
        return coursePrice;
    }

    public static String setQqKey(CourseDetailsActivity courseDetailsActivity, String qqGroupKey) {
        courseDetailsActivity.qqGroupKey = qqGroupKey;
        return qqGroupKey;
    }

    public static boolean setHasQq(CourseDetailsActivity courseDetailsActivity, boolean hasQq) {
        courseDetailsActivity.hasQq = hasQq;
        return hasQq;
    }

    public static boolean setHasPhone(CourseDetailsActivity courseDetailsActivity, boolean hasPhone) {
        courseDetailsActivity.hasPhone = hasPhone;
        return hasPhone;
    }

    public static void initCourseViews(CourseDetailsActivity courseDetailsActivity) {
        courseDetailsActivity.showCourseDetails();
    }

    public static void openUrl(CourseDetailsActivity courseDetailsActivity, String url) {
        courseDetailsActivity.openWechatService(url);
    }

    public static void showWechatService(CourseDetailsActivity courseDetailsActivity, WechatServiceBean.Data data) {
        courseDetailsActivity.loadWechatServiceArea(data);
    }

    public static void invokeAction(CourseDetailsActivity courseDetailsActivity) {
        courseDetailsActivity.shareGroupPurchase();
    }

    /**
     * invokeRefresh shows the VIP dialog; invokeRefreshList claims the VIP course through
     * receiveVipCourse.
     */
    public static void invokeRefresh(CourseDetailsActivity courseDetailsActivity) {
        courseDetailsActivity.showVipCourseDialog();
    }

    public static void invokeRefreshList(CourseDetailsActivity courseDetailsActivity) {
        courseDetailsActivity.receiveVipCourse();
    }

    public static void handleOrder(CourseDetailsActivity courseDetailsActivity, String orderNumber, int orderType) {
        courseDetailsActivity.cancelOrder(orderNumber, orderType);
    }

    /**
     * Passes the join data to checkExistingOrder; loadFastGrouping calls this with orderType 2,
     * the join case.
     */
    public static void showFastGrouping(CourseDetailsActivity courseDetailsActivity, int orderType, FastGroupingBean.DataBean data) {
        courseDetailsActivity.checkExistingOrder(orderType, data);
    }

    public static void selectSpec(CourseDetailsActivity courseDetailsActivity, int position, NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean item) {
        courseDetailsActivity.updateSpecSelection(position, item);
    }

    /**
     * loadCouponCourse sends the given id as its "goodsId" request parameter.
     */
    public static void fetchCourseByGoods(CourseDetailsActivity courseDetailsActivity, long goodsId) {
        courseDetailsActivity.loadCouponCourse(goodsId);
    }

    /**
     * Finds the goods a coupon action points to. Online goods open a new CourseDetailsActivity
     * with the returned goods id under "courseId"; offline ones open OffLineCourseDetailsActivity.
     * In both cases this screen exits. Failures show the server message.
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
        // The key is appended to a fixed URI without encoding. When no app handles the URI,
        // startActivity throws; the exception is caught, a toast shows and the method returns
        // false. The callers here ignore the result.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + keys));

        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(this, "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Open-group handler for object courses. It opens BuyCourseActivity at the group price with
     * the groupPurchase flag, or goes through showBuyDialog(1) when getReqNewOrder() is not 0.
     */
    @SensorsDataInstrumented
    private void onGroupBuyClick2(View view) {

        // When antiShake.check() is true the click is dropped. The click is still reported, since
        // each exit path of an instrumented handler calls trackViewOnClick.
        if (antiShake.check()) {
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
            intent.putExtra("specIds", specId);
            intent.putExtra("redirectType", goodsBean.getRedirectType());
            intent.putExtra("groupPurchase", true);
            intent.putExtra("courseCate", courseBean.getCourseCate());
            intent.putExtra("startLearning", courseBean.isStartLearning());
            intent.putExtra("ascQQGroupJoinKeys", goodsBean.getAndroidKey());
            intent.putExtra("data", courseData);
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

    /**
     * Signing-path handler for tvBuy on goods without specs; it sends the same intent as
     * onDealBuyClick.
     */
    @SensorsDataInstrumented
    private void onBuyClick2(View view) {

        if (antiShake.check()) {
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

    /**
     * Open-group handler for non-object courses. It matches onGroupBuyClick2 except that the QQ
     * key is added only when non-empty.
     */
    @SensorsDataInstrumented
    private void onStartGroupClick(View view) {

        if (antiShake.check()) {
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

    /**
     * Signing-path deposit handler for goods without specs: mode 2 when the deposit is paid, 1
     * otherwise.
     */
    @SensorsDataInstrumented
    private void onBuyByMoneyClick(View view) {

        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        trackBuyClick(tvByMoney.getText().toString());
        Intent intent = new Intent(this, DealBuyActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("data", courseData);
        intent.putExtra("qqkey", goodsBean.getAndroidKey());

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

    /**
     * Positive action of the consult-sheet call prompt; it performs the same permission check as
     * onCallPhoneConfirmed.
     */
    private void callServiceConfirm(final String servicePhone, MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();

        if (Utils.checkPermissions(CourseDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE})) {
            startActivity(FileUtils.callPhone(servicePhone));
        } else {
            showCallPermissionDialog(servicePhone);
        }
    }

    /**
     * Follow-up after a free order with redirectType 5. Its button requests the after-sale WeChat
     * contact through openWeChatService.
     */
    private void showJoinQqGroupDialog() {
        final PaySuccessDialog payDialog = new PaySuccessDialog(this);
        payDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
        payDialog.setOkAction("立即加群", (View v11) -> openWeChatService(payDialog, v11));
        payDialog.show();
    }

    /**
     * Follow-up for the other redirect types after a free order. It reports a zero-price purchase,
     * then offers the QQ group when redirectType is 2 and opening the course otherwise. Both
     * actions exit this screen.
     */
    private void showBuySuccessDialog() {

        GrowingIOUtil.buySuccessTrack("0", courseId);
        SensorsDataUtils.buyCourseComplete("" + goodsId, 0.0);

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
     * Handles app messages on the main thread at priority 100. "pt" reloads and opens the group
     * screen. A message ending in "加入心愿单成功", or "courseRefresh", reloads. "guige" and "courseTag"
     * close this screen. "直播获取勋章" fetches medal info, and "返回弹窗" records the goods view. The
     * wishlist case matches by suffix, so any text ending that way reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("pt")) {
            loadCourseDetail(true);
        } else if (msg.msg.equals("直播获取勋章")) {
            MedalSingleInfoUtil.getInfo(CourseDetailsActivity.this, 7, 0L, 7);
        } else if (msg.msg.equals("guige")) {
            finish();
        } else if (msg.msg.endsWith("加入心愿单成功")) {
            loadCourseDetail(false);
        } else if (msg.msg.equals("courseRefresh")) {
            loadCourseDetail(false);
        } else if (msg.msg.equals("courseTag")) {
            finish();
        } else if (msg.msg.equals("返回弹窗")) {
            recordGoodsView();
        }

    }

    /**
     * super.onBackPressed() is not called; checkExistAndFinish decides whether and when the screen
     * closes.
     */
    @Override
    public void onBackPressed() {
        checkExistAndFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI after the base handling so the share flow receives
        // them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AppManager.getAppManager().addtestActy(this);
        // ButterKnife must bind before mWebView is configured below, or the field is still null.
        ButterKnife.bind(this);

        // The goods id arrives under the "courseId" extra and defaults to 0. courseId itself is
        // set only later, from the loaded course.
        goodsId = getIntent().getLongExtra("courseId", 0);
        courseType = getIntent().getIntExtra("type", 0);

        guigeId = getIntent().getLongExtra("guigeId", -1);
        autoClickWish = getIntent().getIntExtra("typeto11", 0);
        // specIds and guigeName are read only with a preselected spec; otherwise specId stays -1.
        if (-1 != guigeId) {
            specId = getIntent().getLongExtra("specIds", -1);
            goodsName = getIntent().getStringExtra("guigeName");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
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
            // Pages with certificate errors are not loaded, because every such request is
            // cancelled.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            // Every link loads in this same WebView, and returning true tells the WebView the URL
            // is handled.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                SensorsDataAutoTrackHelper.loadUrl2(webView, s);
                return true;
            }
        });
        antiShake5 = new AntiShake();
        // Registration happens before loadCourseDetail, so messages posted while the detail loads
        // reach this screen.
        EventBus.getDefault().register(this);
        bindBackListener();
        loadCourseDetail(false);
        // A stored gift JSON that is non-empty and not "showed" opens the gift dialog.
        String couponInfo = SharedPreferences.getInstance().getString("COUPON_INFO", "");
        if (!TextUtils.isEmpty(couponInfo) && !"showed".equals(couponInfo)) {

            ReceiveGiftBean.DataBean.GiftBean giftBean = new Gson().fromJson(couponInfo, ReceiveGiftBean.DataBean.GiftBean.class);
            CouponCountDownTimeView.showGiftDialog(giftBean, CourseDetailsActivity.this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a non-sticky "discount", unregisters from EventBus, releases the share SDK, then
        // destroys the WebView and clears the field so later code sees null.
        EventBus.getDefault().post(new MainMessage("discount"));
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();

        if (null != mWebView) {
            try {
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

    /**
     * Listener given to ShareAction by both share methods. It holds the activity only through a
     * WeakReference, which does not keep the activity reachable.
     */
    public class ShareCallback implements UMShareListener {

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

    /**
     * Renders one row per spec group in the SKU dialog. Each row's tag picks update params and,
     * through selectSpec, the dialog's text, price and confirm button.
     */
    public class SkuAdapter extends BaseQuickAdapter<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean, BaseViewHolder> {

        public SkuAdapter(int layoutResId, @Nullable List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean> data) {
            super(layoutResId, data);
        }

        /**
         * The flow layout allows at most one selection, so the set holds at most one index. An
         * empty set means the tag was deselected, and the entry for this spec is removed from
         * params.
         */
        private void onSelectSpec(final NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean specItemsBean, final List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean.ItemsBean> itemsBeanList, Set<Integer> set) {

            if (set.isEmpty()) {
                params.remove(specItemsBean.getId());
                LogUtils.i("------没选----", set.toString());
            } else {
                for (Integer index : set) {
                    NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean.ItemsBean itemsBean = itemsBeanList.get(index); //具体学段

                    int spec_id = specItemsBean.getId();
                    int items_id = itemsBean.getId();
                    // Stores "groupId-itemId"; for example, group 3 item 7 gives "3-7". The int
                    // key is boxed to Integer, the same type that remove uses.
                    params.put(spec_id, spec_id + "-" + items_id);

                    // Runs after the put, so updateSpecSelection sees the new pick.
                    selectSpec(CourseDetailsActivity.this, index, specItemsBean);
                    LogUtils.i("------类型选择学段----" + spec_id + "-" + items_id);

                }
            }

        }

        @Override
        public void convert(final BaseViewHolder baseViewHolder, final NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean specItemsBean) {
            final TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.rl_shop_section);
            TextView tv_xueduan = baseViewHolder.getView(R.id.tv_xueduan);
            // Builds the tag list from the group's item names and limits the flow layout to one
            // selected tag.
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
        }

    }

    /**
     * Shows the VIP dialog on the first goods-detail visit; its OK claims the course through
     * onVipCourseConfirmed.
     */
    private void showVipCourseDialog() {
        VipCourseDialog vipCourseDialog = new VipCourseDialog(this);
        vipCourseDialog.setOkClickListener((View v) -> onVipCourseConfirmed(vipCourseDialog, v));
        vipCourseDialog.show();
    }

    /**
     * Opens the SKU dialog. params and selectedSpecs are recreated, so earlier picks are not kept,
     * and selectedSpecs gets one "" per group so updateSpecSelection can set by index. type is 0
     * from the spec row, 1 from the buy buttons and 3 from the wishlist. mode11 is the buy mode
     * passed on for type 1.
     */
    private void showSkuDialog(int type, int mode11) {

        //初始化数据
        this.params = new HashMap<>();
        this.selectedSpecs = new ArrayList<>();
        for (int i = 0; i < specItems.size(); i++) {
            selectedSpecs.add(i, "");
        }

        final MyDialog mBottomSheetDialog = new MyDialog(CourseDetailsActivity.this, R.style.GoodDialog);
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

        // The dialog views go into fields because updateSpecSelection, called from SkuAdapter,
        // updates them.
        buyInputMessage = (TextView) rootView.findViewById(R.id.btn_buy_input_message);

        priceView = (TextView) rootView.findViewById(R.id.tv_shop_price);
        shopAttr = (TextView) rootView.findViewById(R.id.tv_shop_attr);
        RecyclerView rv_list = rootView.findViewById(R.id.rv_list); // 规格参数
        LinearLayoutManager linearLayoutManager = new AttrLayout(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);

        SkuAdapter productAdapter = new SkuAdapter(R.layout.product_items, specItems);
        rv_list.setAdapter(productAdapter);

        // The price starts at the goods' current price until a full selection matches a SKU.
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
        loadCourseDetail(false);
    }

    @Override
    public void onResume() {
        // VIP status is checked again on every resume, and the detail-view timer restarts.
        super.onResume();
        loadVipStatus();
        trackDetailViewStart();
    }

    @Override
    public void onStop() {
        // Stopping ends the timer for the visible tab, pairing with the start in onResume.
        super.onStop();
        trackDetailViewEnd(courseIntro);
    }
}
