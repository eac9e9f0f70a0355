/*
 * Confirms and pays for a course order. onCreate reads goods, SKU, job, group-purchase and order
 * identifiers from the launching intent, registers a broadcast receiver, and posts a confirm
 * request; the response fills the price breakdown through refreshOrderView. The submit button
 * calls submitNewOrder when no orderNumber came in, or submitTailPayment for an existing order.
 * Each picks the WeChat, Alipay or zero-amount channel from the radio buttons and payFee. Alipay
 * results return through handler and other payment outcomes through the status broadcast; both end
 * in dispatchPayResult or in EventBus refresh posts plus OrderDetailsActivity. Fields such as
 * payFee, orderSn, newOrderNumber and payResult are written by earlier steps and read by later
 * ones, so the confirm response must arrive before submit and the submit response before any
 * payment call.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.EventBusMes.AddressMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.OrderMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.OrderSubmitBean;
import com.brisario.teacher.modle.PayBean;
import com.brisario.teacher.modle.PayStatusBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.DrawableSpan;

import com.lzy.okgo.model.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.brisario.teacher.pay.AuthResult;
import com.brisario.teacher.pay.PayResult;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单确认
 */
public class OrderSubmitActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;

    @BindView(R.id.rb_wxpay)
    public RadioButton rbWxpay;
    @BindView(R.id.rb_zhifubao)
    public RadioButton rbZhifubao;

    @BindView(R.id.rl_exist_no)
    public RelativeLayout rlExistNo;
    @BindView(R.id.rl_exist_yes)
    public RelativeLayout rlExistYes;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_tittle)
    public TextView tvTittle;
    @BindView(R.id.tv_time_and_class)
    public TextView tvTimeAndClass;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_teachers)
    public TextView tvTeacher;
    @BindView(R.id.tv_sub)
    public TextView tvSub;

    @BindView(R.id.rl_group_purchase)
    public RelativeLayout rlGroupPurchase;
    @BindView(R.id.tv_group_purchase_price)
    public TextView tvGroupPurchasePrice;
    @BindView(R.id.rl_limit_time)
    public RelativeLayout rlLimitTime;
    @BindView(R.id.tv_limit_time)
    public TextView tvLimitTime;
    @BindView(R.id.tv_limit_time_price)
    public TextView tvLimitTimePrice;
    @BindView(R.id.tv_conpon_price)
    public TextView tvConponPrice;
    @BindView(R.id.rl_conpon)
    public RelativeLayout rlConpon;
    @BindView(R.id.tv_discounts_gold_price)
    public TextView tvDiscountsGoldPrice;
    @BindView(R.id.rl_discounts_gold)
    public RelativeLayout rlDiscountsGold;
    @BindView(R.id.ll_honey)
    public LinearLayout llHoney;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.tv_price1)
    public TextView tvPrice1;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_zeng)
    public TextView tvZeng;
    @BindView(R.id.iv_zeng_show)
    public ImageView ivZengShow;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;
    @BindView(R.id.rl_alipay)
    public RelativeLayout rlAlipay;
    @BindView(R.id.rl_wxpay)
    public RelativeLayout rlWxpay;
    @BindView(R.id.switch_button)
    public CheckBox switchButton;
    @BindView(R.id.rl_gifts)
    public RelativeLayout rlGifts;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.ll_prob)
    public LinearLayout llProb;
    @BindView(R.id.tv_real_price)
    public TextView tvRealPrice;
    @BindView(R.id.tv_price_display)
    public TextView tvPriceDisplay;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;


    private int userAddressId = 0;//用户地址id
    /**
     * Order kind from the intent; the values 0 to 5 are mapped to server scenes in submitNewOrder
     * and submitTailPayment. 0 and 4 also choose the title tag, 1 labels the total as a deposit,
     * and 5 is sent to the confirm endpoint as 2.
     */
    private int orderType;
    private long goodsId;
    /**
     * -1 means no SKU was chosen, matching the getLongExtra default in onCreate; only other values
     * are sent as skuId or goodsSkuId.
     */
    private long skuId = -1;
    private long groupPurchaseFoundId;
    private long jobId;
    private String choicePost;

    /**
     * Null for a new order and set when the balance of an existing order is being paid. Almost
     * every method branches on this null check, so it must stay unchanged after onCreate.
     */
    private String orderNumber;

    /**
     * Picks the navigation after a successful balance payment: 1 refreshes the list item and opens
     * details, 2 refreshes both lists and just closes, and any other value refreshes the course
     * list and opens details.
     */
    private int comeFrom;
    /**
     * Only the value 1 shows choicePost as the subtitle and sends jobId when a new order is
     * created.
     */
    private int jobProtect;

    private String receiverAddress;
    private String reveiverName;
    private String receiverPhone;

    private OrderSubmitBean.DataBean orderData;
    /**
     * Channel payload from the submit response; payWithWeChat and payWithAlipay read it, so it has
     * to be assigned before either is called.
     */
    private PayBean.DataBean.ResultBean payResult;
    /**
     * Amount to pay, always a two-decimal string such as "25.00". The exact text "0.00" routes
     * submit to channel 9. It stays null until refreshOrderView has run, so submit depends on the
     * confirm request having succeeded.
     */
    private String payFee;
    /**
     * Payment serial from the submit response; the status polling in dispatchPayResult queries by
     * this value.
     */
    private String orderSn;
    private String newOrderNumber; //提交后生成的订单
    private OrderStatusReceiver receiver;
    /**
     * onSubmitClick ignores a click whenever check() returns true.
     */
    private AntiShake antiShake10;
    /**
     * Holds the ubt* tracking values and sellerId that submitNewOrder copies into headers and the
     * body.
     */
    private ACache cache;

    /**
     * Receives the "com.brisario.teacher.ordersuccessful" broadcast registered in onCreate. Its
     * branches mirror the Alipay success and failure handling in handler.
     */
    public class OrderStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards the broadcast to the analytics SDK before any handling, as the SDK's
            // receiver instrumentation expects.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // A missing extra defaults to 0, so a broadcast without "status" is treated as
            // success; any other value is failure.
            int status = intent.getIntExtra("status", 0);
            System.out.println("收到的广播" + status);

            if (status == 0) {
                //成功
                if (orderNumber == null) {
                    //新订单
                    dispatchPayResult(1, 2);
                } else {

                    LogUtils.i("++++++++++++++++comeFrom" + comeFrom);

                    //尾款
                    if (comeFrom == 1) {
                        // Sticky posts are kept by EventBus, so screens that register later still
                        // receive the refresh.
                        EventBus.getDefault().postSticky(new OrderMessage("refreshOrderListItem", orderNumber));
                        //跳转到详情
                        Intent orderDetails = new Intent(OrderSubmitActivity.this, OrderDetailsActivity.class);
                        orderDetails.putExtra("orderNumber", orderNumber);
                        startActivity(orderDetails);
                        finish();
                    } else if (comeFrom == 2) {
                        EventBus.getDefault().postSticky(new OrderMessage("refreshOrderListItem", orderNumber));
                        EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                        finish();
                    } else {
                        EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                        //跳转到详情
                        Intent orderDetails = new Intent(OrderSubmitActivity.this, OrderDetailsActivity.class);
                        orderDetails.putExtra("orderNumber", orderNumber);
                        startActivity(orderDetails);
                        finish();
                    }
                }
            } else {
                //失败
                if (orderNumber == null)
                    dispatchPayResult(2, 2);

            }
        }
    }


    /**
     * Created in a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch views after the Alipay worker thread posts to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_PAY:
                    // msg.obj is the Map returned by PayTask.payV2 in payWithAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (orderNumber == null) {
                            //新订单
                            dispatchPayResult(1, 2);
                        } else {
                            //尾款
                            if (comeFrom == 1) {
                                EventBus.getDefault().postSticky(new OrderMessage("refreshOrderListItem", orderNumber));

                                //跳转到详情
                                Intent orderDetails = new Intent(OrderSubmitActivity.this, OrderDetailsActivity.class);
                                orderDetails.putExtra("orderNumber", orderNumber);
                                startActivity(orderDetails);
                                finish();
                            } else if (comeFrom == 2) {
                                EventBus.getDefault().postSticky(new OrderMessage("refreshOrderListItem", orderNumber));
                                EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                                finish();
                            } else {
                                //刷新个人中心
                                EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                                //跳转到详情
                                Intent orderDetails = new Intent(OrderSubmitActivity.this, OrderDetailsActivity.class);
                                orderDetails.putExtra("orderNumber", orderNumber);
                                startActivity(orderDetails);
                                finish();
                            }
                        }
                        // The toast is shown even after finish() in the success branches, because
                        // it is not tied to this activity's window.
                        Toast.makeText(OrderSubmitActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // On failure only a new order is routed to the details screen with payRet
                        // 2; a balance payment just shows the failure toast.
                        if (orderNumber == null)
                            dispatchPayResult(2, 2);

                        Toast.makeText(OrderSubmitActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case WHAT_AUTH:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderSubmitActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderSubmitActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Message tags for handler: payWithAlipay sends WHAT_PAY with the pay result map.
     */
    private static final int WHAT_PAY = 1;
    private static final int WHAT_AUTH = 2;

    /**
     * Builds the confirm body from only the identifiers that differ from their defaults. For
     * example goodsId 12, skuId -1, jobId 0 and orderType 5 give {"goodsId":12,"orderType":2}. On
     * code 200 with data, it reveals rlMain and renders through refreshOrderView; any other code
     * shows the server message.
     */
    private void requestConfirmOrder() {
        Map<String, Object> params = new HashMap<>();
        if (goodsId != 0) {
            params.put("goodsId", goodsId);
        }
        if (skuId != -1) {
            params.put("skuId", skuId);
        }
        if (jobId != 0) {
            params.put("jobId", jobId);
        }
        if (groupPurchaseFoundId != 0) {
            params.put("groupPurchaseFoundId", groupPurchaseFoundId);
        }

        // Type 5 is confirmed as type 2 here, but submit still sends it as payScene 4.
        if (orderType == 5) {
            params.put("orderType", 2);
        } else {
            params.put("orderType", orderType);
        }

        if (orderNumber != null) {
            params.put("orderNumber", orderNumber);
        }

        // Tagging with this lets the request be matched to this activity by tag.
        PostRequest request = HttpRequests.postJson(ApiUrls.orderConfirmUrl(), new Gson().toJson(params)).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("确认订单==", response.body());
                OrderSubmitBean bean = new Gson().fromJson(response.body(), OrderSubmitBean.class);
                if (bean.getCode() == 200) {
                    //请求成功
                    if (bean.getData() != null) {
                        rlMain.setVisibility(View.VISIBLE);
                        orderData = bean.getData();
                        refreshOrderView();
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        antiShake10 = new AntiShake();
        cache = ACache.get(this);

        // The intent keys differ from the field names: "goodId" fills goodsId and "specIds" fills
        // skuId.
        goodsId = getIntent().getLongExtra("goodId", 0);
        skuId = getIntent().getLongExtra("specIds", -1);
        groupPurchaseFoundId = getIntent().getLongExtra("groupPurchaseFoundId", 0);
        jobId = getIntent().getLongExtra("jobId", 0);
        choicePost = getIntent().getStringExtra("choicePost");

        orderType = getIntent().getIntExtra("orderType", 0);
        jobProtect = getIntent().getIntExtra("jobProtect", 0);
        // Absent for a new order, which leaves orderNumber null and selects every new-order branch
        // below.
        orderNumber = getIntent().getStringExtra("orderNumber");

        comeFrom = getIntent().getIntExtra("comeFrom", 0);

        // Registered before the confirm request so that a status broadcast arriving at any later
        // point is received; onDestroy unregisters it.
        receiver = new OrderStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brisario.teacher.ordersuccessful");
        // 注册广播 (the flag argument exists from API 33)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        // Listeners and the title bar need the views that ButterKnife.bind has already set, and
        // requestConfirmOrder comes last because its callback calls refreshOrderView.
        initTitleBar();
        bindClickListeners();
        requestConfirmOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver and EventBus.register calls in onCreate; each
        // registration must be undone exactly once.
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(AddressMessage addressMessage) {
        if (addressMessage != null) {
            tvName.setText(addressMessage.realname);
            tvPhone.setText(addressMessage.exphone);
            tvAddress.setText(addressMessage.address);
            userAddressId = addressMessage.userAddressId;

            rlExistYes.setVisibility(View.VISIBLE);
            rlExistNo.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("订单确认");
        // Back only closes this screen; no payment state is saved.
        ivBack.setOnClickListener(v -> onBackClick(v));
    }


    /**
     * Renders orderData, so it must only run after the confirm response has set that field. It
     * decides address, title, subtitle, teachers, gifts, the deduction rows and the final payFee.
     */
    private void refreshOrderView() {
        if (orderNumber == null) {
            //新订单
            if (orderData.isNeedUserContact() || orderData.isShip()) {
                //需要显示收货地址
                rlAddress.setVisibility(View.VISIBLE);
                // The saved default address id; 0 means none is saved and the "add address" row is
                // shown instead.
                userAddressId = SharedPreferences.getInstance().getInt("userAddressId", 0);
                //有地址 还是 没地址
                if (userAddressId == 0) {
                    //没地址
                    rlExistYes.setVisibility(View.GONE);
                    rlExistNo.setVisibility(View.VISIBLE);
                } else {
                    //有默认地址
                    rlExistYes.setVisibility(View.VISIBLE);
                    rlExistNo.setVisibility(View.GONE);
                    reveiverName = SharedPreferences.getInstance().getString("reveiverName", "");
                    receiverPhone = SharedPreferences.getInstance().getString("receiverPhone", "");
                    receiverAddress = SharedPreferences.getInstance().getString("receiverAddress", "");

                    tvName.setText(reveiverName);
                    tvPhone.setText(receiverPhone);
                    tvAddress.setText(receiverAddress);
                }

            } else {
                //不需要显示收货地址
                rlAddress.setVisibility(View.GONE);
            }

        } else {
            //尾款
            rlAddress.setVisibility(View.GONE);
        }

        // Types 4 and other non-zero types prefix two spaces and replace the first with a tag
        // image through DrawableSpan, so the name keeps one space before it.
        if (orderData.getGoodsName() != null) {
            if (orderType == 0) {
                tvTittle.setText(orderData.getGoodsName());
            } else if (orderType == 4) {
                SpannableString ss = new SpannableString("  " + orderData.getGoodsName());
                // Bounds must be set before the span draws the drawable; here they are its
                // intrinsic minimum size.
                Drawable drawable = getResources().getDrawable(R.drawable.order_group_tag);
                int ivHeight = drawable.getMinimumHeight();
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), ivHeight);//设置此Drawable能显示的范围
                DrawableSpan span = new DrawableSpan(drawable);
                //用图片替换第一个字符
                ss.setSpan(span, 0, 1, 1);
                tvTittle.setText(ss);
            } else {
                SpannableString ss = new SpannableString("  " + orderData.getGoodsName());
                Drawable drawable = getResources().getDrawable(R.drawable.order_deposit_tag);
                int ivHeight = drawable.getMinimumHeight();
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), ivHeight);//设置此Drawable能显示的范围
                DrawableSpan span = new DrawableSpan(drawable);
                //用图片替换第一个字符
                ss.setSpan(span, 0, 1, 1);
                tvTittle.setText(ss);
            }
        }

        tvPrice.setText("¥" + NumCalutil.solveAmount(orderData.getPrice()));
        if (orderNumber == null) {
            // Job orders show the chosen post only when jobProtect is 1; other orders show the SKU
            // name with each "|" widened to two spaces, e.g. "Red|L" becomes "Red  L".
            if (this.jobId != 0) {
                if (jobProtect == 1) {
                    //护岗
                    tvSub.setVisibility(View.VISIBLE);
                    tvSub.setText(choicePost);
                } else {
                    tvSub.setVisibility(View.GONE);
                }

            } else {
                if (orderData.getGoodsSkuName() != null) {
                    tvSub.setVisibility(View.VISIBLE);
                    tvSub.setText(orderData.getGoodsSkuName().replace("|", "  "));
                } else {
                    tvSub.setVisibility(View.GONE);
                }
            }

            // Joins teacher nicknames with "/", e.g. A, B and C give "A/B/C"; nicknames that are
            // null are skipped.
            if (!CollectionsUtil.isEmpty(orderData.getTeachers())) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < orderData.getTeachers().size(); i++) {
                    if (i == orderData.getTeachers().size() - 1) {
                        if (orderData.getTeachers().get(i).getNickName() != null) {
                            sb.append(orderData.getTeachers().get(i).getNickName());
                        }
                    } else {
                        if (orderData.getTeachers().get(i).getNickName() != null) {
                            sb.append(orderData.getTeachers().get(i).getNickName()).append("/");
                        }
                    }
                }
                tvTeacher.setVisibility(View.VISIBLE);
                tvTeacher.setText(sb.toString());
            } else {
                tvTeacher.setVisibility(View.GONE);
            }

            String startTime = TimeUtil.getInstance().getDateToStringFordot5(orderData.getStartTime());
            String endTime = TimeUtil.getInstance().getDateToStringFordot5(orderData.getEndTime());
            // Shows "start-end" dates followed by the lesson count.
            tvTimeAndClass.setText(startTime + "-" + endTime + "   " + orderData.getCourseScheduleNum() + "课时");

            // A non-empty promotion list shows the gift row with its count and fills rvList.
            if (!CollectionsUtil.isEmpty(orderData.getPromotion())) {
                rlGifts.setVisibility(View.VISIBLE);
                int num = orderData.getPromotion().size();
                tvZeng.setText("赠品*" + num);
                initPromotionList();
            } else {
                rlGifts.setVisibility(View.GONE);
            }
        } else {
            // Balance payments hide llProb and the gift row; the date, teacher and subtitle views
            // keep their layout defaults.
            llProb.setVisibility(View.GONE);

            rlGifts.setVisibility(View.GONE);
        }

        if (orderType == 1) {
            tvTotal.setText("商品定金");
        } else {
            //不是定金
            if (orderNumber == null) {
                tvTotal.setText("商品总价");
            } else {
                //尾款
                tvTotal.setText("商品尾款");
            }
        }
        // The label above was chosen by orderType and orderNumber, but the amount is always the
        // scene price.
        tvTotalPrice.setText("¥" + NumCalutil.solveAmount(orderData.getScenePrice()));

        // Each deduction row is hidden only when the server string is exactly "0"; any other text,
        // including "0.00", is shown prefixed with "- ¥".
        if (orderData.getGroupPurchaseDeductAmount().equals("0")) {
            rlGroupPurchase.setVisibility(View.GONE);
        } else {
            rlGroupPurchase.setVisibility(View.VISIBLE);
            tvGroupPurchasePrice.setText("- ¥" + orderData.getGroupPurchaseDeductAmount());
        }

        // A non-zero VIP price takes the limit-time row over any promotion; promotionType 1 and
        // every type other than 0 or 1 show promotionPrice under different labels.
        if (orderData.getVipPrice().equals("0")) {
            if (orderData.getPromotionType() == 0) {
                //啥也不是
                rlLimitTime.setVisibility(View.GONE);

            } else if (orderData.getPromotionType() == 1) {
                //限时特惠
                rlLimitTime.setVisibility(View.VISIBLE);
                tvLimitTime.setText("限时特惠");
                tvLimitTimePrice.setText("- ¥" + orderData.getPromotionPrice());


            } else {
                //定时价
                rlLimitTime.setVisibility(View.VISIBLE);
                tvLimitTime.setText("定时价");
                tvLimitTimePrice.setText("- ¥" + orderData.getPromotionPrice());
            }
        } else {
            //会员价
            rlLimitTime.setVisibility(View.VISIBLE);
            tvLimitTime.setText("学员价");
            tvLimitTimePrice.setText("- ¥" + orderData.getVipPrice());
        }

        if (orderData.getCouponDeductAmount().equals("0")) {
            rlConpon.setVisibility(View.GONE);
        } else {
            rlConpon.setVisibility(View.VISIBLE);
            tvConponPrice.setText("- ¥" + orderData.getCouponDeductAmount());
        }

        if (orderData.getGoldDeductAmount().equals("0")) {
            rlDiscountsGold.setVisibility(View.GONE);
        } else {
            rlDiscountsGold.setVisibility(View.VISIBLE);
            tvDiscountsGoldPrice.setText("- ¥" + orderData.getGoldDeductAmount());
        }


        // The honey row is offered only when a points deduction exists; toggling it changes payFee
        // through switchButton.
        if (orderData.getPointsDeductPrice().equals("0")) {
            llHoney.setVisibility(View.GONE);
        } else {
            llHoney.setVisibility(View.VISIBLE);
            tvHoneyNum.setText("可用" + orderData.getPointsTotal() + "蜂蜜抵扣¥" + orderData.getPointsDeductPrice() + "元");
        }
        // Pattern "######0.00" always gives two decimals and at least one integer digit, e.g.
        // "12.5" becomes "12.50" and "0" becomes "0.00", which is what the "0.00" checks in
        // onSubmitClick compare against.
        DecimalFormat df = new DecimalFormat("######0.00");
        payFee = df.format(Double.parseDouble(orderData.getPayFee()));
        String showPayfee = NumCalutil.formatPrice(payFee);
        tvRealPrice.setText("¥" + showPayfee);
        tvPriceDisplay.setText(showPayfee);

    }


    /**
     * Non-scrolling nested list so it sizes with the page; onZengToggleClick later hides or shows
     * it.
     */
    private void initPromotionList() {
        rvList.setVisibility(View.VISIBLE);
        // 不滚动
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        PromotionAdapter promotionAdapter = new PromotionAdapter(R.layout.item_list_zeng, orderData.getPromotion());
        rvList.setAdapter(promotionAdapter);

    }

    /**
     * Binds each promotion's name into the row's tv_name view.
     */
    public class PromotionAdapter extends BaseQuickAdapter<OrderSubmitBean.DataBean.Promotion, BaseViewHolder> {

        public PromotionAdapter(int layoutResId, @Nullable List<OrderSubmitBean.DataBean.Promotion> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, OrderSubmitBean.DataBean.Promotion item) {
            TextView tv = helper.getView(R.id.tv_name);
            tv.setText(item.getName());
        }
    }


    private void bindClickListeners() {
        rlExistNo.setOnClickListener(v -> onExistNoClick(v));
        rlExistYes.setOnClickListener(v -> onExistYesClick(v));

        // Recomputes payFee from the server payFee each time rather than from the current value,
        // so toggling repeatedly never subtracts twice. The checked state is also sent as
        // usePoints on submit.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // For example payFee "30" with points "5" gives 25.0 and "25.00"; points "40"
                    // gives -10, clamped to 0 and "0.00", which then sends the order as channel 9.
                    Double d = Double.parseDouble(orderData.getPayFee())
                            - Double.parseDouble(orderData.getPointsDeductPrice());
                    if (d < 0) {
                        d = 0.0;
                    }
                    DecimalFormat df = new DecimalFormat("######0.00");
                    payFee = df.format(d);
                    String showPayfee = NumCalutil.formatPrice(payFee);
                    tvRealPrice.setText("¥" + showPayfee);
                    tvPriceDisplay.setText(showPayfee);
                } else {
                    DecimalFormat df = new DecimalFormat("######0.00");
                    payFee = df.format(Double.parseDouble(orderData.getPayFee()));
                    String showPayfee = NumCalutil.formatPrice(payFee);
                    tvRealPrice.setText("¥" + showPayfee);
                    tvPriceDisplay.setText(showPayfee);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        ivZengShow.setOnClickListener(v -> onZengToggleClick(v));
        // The two radio buttons are not in one group, so each row click sets both to keep exactly
        // one checked.
        rlWxpay.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                rbWxpay.setChecked(true);
                rbZhifubao.setChecked(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                rbWxpay.setChecked(false);
                rbZhifubao.setChecked(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // tvPrice1 acts as the submit button.
        tvPrice1.setOnClickListener(v -> onSubmitClick(v));
    }

    @SensorsDataInstrumented
    private void onExistNoClick(View v) {
        Intent intentZL = new Intent(OrderSubmitActivity.this, AddressListActivity.class);
        intentZL.putExtra("userAddressId", userAddressId);
        intentZL.putExtra("type",1);
        startActivityForResult(intentZL, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onExistYesClick(View v) {
        Intent intentZL = new Intent(OrderSubmitActivity.this, AddressListActivity.class);
        intentZL.putExtra("userAddressId", userAddressId);
        intentZL.putExtra("type",1);
        startActivityForResult(intentZL, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onZengToggleClick(View v) {
        if (rvList.getVisibility() == View.VISIBLE) {
            //隐藏
            rvList.setVisibility(View.GONE);
            ivZengShow.setImageResource(R.drawable.im_order_arrow_down);
        } else {
            //展示
            rvList.setVisibility(View.VISIBLE);
            ivZengShow.setImageResource(R.drawable.im_order_arrow_up);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        if (antiShake10.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (orderNumber == null) {
            //创建订单

            if (orderData.isNeedUserContact() || orderData.isShip()) {
                if (userAddressId == 0) {
                    Toast.makeText(getApplicationContext(), "请选择地址", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }

            if (payFee.equals("0.00")) {
                //0元直接下单
                submitNewOrder(9);
            } else {
                if (rbWxpay.isChecked()) {
                    submitNewOrder(0);
                } else if (rbZhifubao.isChecked()) {
                    submitNewOrder(1);
                } else {
                    Toast.makeText(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            //尾款
            if (payFee.equals("0.00")) {
                //0元直接下单
                submitTailPayment(9);
            } else {
                if (rbWxpay.isChecked()) {
                    submitTailPayment(0);
                } else if (rbZhifubao.isChecked()) {
                    submitTailPayment(1);
                } else {
                    Toast.makeText(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void payWithAlipay() {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
        // result map is handed to handler as WHAT_PAY for main-thread handling.
        final String orderInfo = payResult.getPayStr();   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderSubmitActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = WHAT_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payWithWeChat() {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(AppContext.appContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = payResult.getPartnerId();
        request.prepayId = payResult.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payResult.getNoncestr();
        request.timeStamp = payResult.getTimestamp() + "";
        request.sign = payResult.getSign();
        msgApi.sendReq(request);
    }

    /**
     * Creates a new order and starts payment. orderType maps to orderScene and payScene as
     * 0→(1,0), 4→(3,0), 1→(2,1), 2→(2,2), 3→(2,3) and 5→(2,4); any other type sends neither key.
     */
    private void submitNewOrder(int payChnl) {
        Map<String, Object> params = new HashMap<>();
        params.put("payChnl", payChnl);
        params.put("goodsId", goodsId);
        params.put("usePoints", switchButton.isChecked());
        if (orderType == 0) {
            params.put("orderScene", 1);
            params.put("payScene", 0);
        } else if (orderType == 4) {
            params.put("orderScene", 3);
            params.put("payScene", 0);
        } else if (orderType == 1) {
            //定金
            params.put("orderScene", 2);
            params.put("payScene", 1);
        } else if (orderType == 2) {
            params.put("orderScene", 2);
            params.put("payScene", 2);
        } else if (orderType == 3) {
            params.put("orderScene", 2);
            params.put("payScene", 3);
        } else if (orderType == 5) {
            params.put("orderScene", 2);
            params.put("payScene", 4);
        }

        if (-1 != skuId) {
            params.put("goodsSkuId", skuId);
        }

        if (userAddressId != 0) {
            params.put("userAddressId", userAddressId);
        }
        // A seller saved for this goods id ("targetId_" + goodsId) is sent as sellerId, but a
        // non-empty cached sellerId put later replaces it, since the map keeps the last value per
        // key.
        if (!SharedPreferences.getInstance().getString("targetId_" + goodsId, "").equals("")) {
            params.put("sellerId", SharedPreferences.getInstance().getString("targetId_" + goodsId, ""));
        }
        if (groupPurchaseFoundId != 0) {
            params.put("groupPurchaseFoundId", groupPurchaseFoundId);
        }

        // jobId is sent only for protected job orders, unlike the confirm request which sends any
        // non-zero jobId.
        if (jobProtect == 1) {
            if (jobId != 0) {
                params.put("jobId", jobId);
            }
        }

        // Each tracking header is added only when the cache holds a non-empty value for it.
        HttpHeaders headers = new HttpHeaders();
        if (!TextUtils.isEmpty(cache.getAsString("ubtOwnerId"))) {
            headers.put("ubtOwnerId", cache.getAsString("ubtOwnerId"));
        }
        if (!TextUtils.isEmpty(cache.getAsString("ubtChannelId"))) {
            headers.put("ubtChannelId", cache.getAsString("ubtChannelId"));
        }
        if (!TextUtils.isEmpty(cache.getAsString("ubtFlowrateId"))) {
            headers.put("ubtFlowrateId", cache.getAsString("ubtFlowrateId"));
        }
        if (!TextUtils.isEmpty(cache.getAsString("ubtActionId"))) {
            headers.put("ubtActionId", cache.getAsString("ubtActionId"));
        }
        if (!TextUtils.isEmpty(cache.getAsString("sellerId"))) {
            headers.put("sellerId", cache.getAsString("sellerId"));
        }

        if (!TextUtils.isEmpty(cache.getAsString("sellerId"))) {
            params.put("sellerId", cache.getAsString("sellerId"));
        }

        PostRequest request = HttpRequests.postJson(ApiUrls.tradePaymentUrl(), new Gson().toJson(params)).tag(this).headers(headers);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("提交订单==", response.body());
                Gson gson = new Gson();
                // Parsed first as SimpleBean to read the code, and only on 200 again as PayBean
                // for the data.
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    //请求成功
                    PayBean bean1 = gson.fromJson(response.body(), PayBean.class);
                    if (bean1.getData() != null) {
                        // Stored before any branch, since openOrderDetails and the status polling
                        // need these values whatever the channel.
                        newOrderNumber = bean1.getData().getOrderNumber();
                        orderSn = bean1.getData().getOrderSn();
                        // Status 0 means unpaid, so the chosen channel is started; channel 9 is
                        // treated as done at once. Status 1 means already paid and skips polling;
                        // any other status only shows a toast.
                        if (bean1.getData().getStatus() == 0) {
                            //未支付
                            if (payChnl == 0) {
                                //微信
                                payResult = bean1.getData().getResult();
                                payWithWeChat();
                            } else if (payChnl == 1) {
                                //支付宝
                                payResult = bean1.getData().getResult();
                                payWithAlipay();
                            } else if (payChnl == 9) {
                                //0元下单
                                dispatchPayResult(1, 1);
                            }
                        } else if (bean1.getData().getStatus() == 1) {
                            //已支付
                            dispatchPayResult(1, 1);
                        } else {
                            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }


                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 支付尾款
     */
    private void submitTailPayment(int payChnl) {
        // Same scene mapping as submitNewOrder, but it sends the existing orderNo instead of
        // goodsId and adds no address, seller, job or tracking headers before posting to the
        // pay-again endpoint.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("payChnl", payChnl);
        params1.put("orderNo", orderNumber);
        params1.put("usePoints", switchButton.isChecked());
        if (orderType == 0) {
            params1.put("orderScene", 1);
            params1.put("payScene", 0);
        } else if (orderType == 4) {
            params1.put("orderScene", 3);
            params1.put("payScene", 0);
        } else if (orderType == 1) {
            //定金
            params1.put("orderScene", 2);
            params1.put("payScene", 1);
        } else if (orderType == 2) {
            params1.put("orderScene", 2);
            params1.put("payScene", 2);
        } else if (orderType == 3) {
            params1.put("orderScene", 2);
            params1.put("payScene", 3);
        } else if (orderType == 5) {
            params1.put("orderScene", 2);
            params1.put("payScene", 4);
        }


        PostRequest request = HttpRequests.postJson(ApiUrls.tradePaymentAgainUrl(), new Gson().toJson(params1)).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("尾款提交订单==", response.body());
                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    //请求成功
                    PayBean bean1 = gson.fromJson(response.body(), PayBean.class);
                    if (bean1.getData() != null) {
                        // Results are read as in submitNewOrder, with status 0, 1 and other
                        // statuses handled the same way.
                        orderSn = bean1.getData().getOrderSn();
                        newOrderNumber = bean1.getData().getOrderNumber();
                        if (bean1.getData().getStatus() == 0) {
                            //未支付
                            if (payChnl == 0) {
                                //微信
                                payResult = bean1.getData().getResult();
                                payWithWeChat();
                            } else if (payChnl == 1) {
                                //支付宝
                                payResult = bean1.getData().getResult();
                                payWithAlipay();
                            } else if (payChnl == 9) {
                                //0元下单
                                dispatchPayResult(1, 1);
                            }

                        } else if (bean1.getData().getStatus() == 1) {
                            //已支付
                            dispatchPayResult(1, 1);

                        } else {
                            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }


                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 支付结果处理
     *
     * @param payRet 1，成功，2，失败
     * @param method 方法 1，立即返回，2，轮询
     */
    private void dispatchPayResult(int payRet, int method) {
        // Method 1 trusts the result and opens details at once. Method 2 waits one second, queries
        // the status by orderSn and, unless the status is 1, calls itself to schedule another
        // query one second later. A non-200 code shows the message and stops; failure goes
        // straight to details with payRet 2.
        if (payRet == 1) {
            // 成功

            if (method == 1) {
                // 1，立即返回
                EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                openOrderDetails(payRet);
            } else {

                // 2，轮询
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HttpParams params = new HttpParams();
                        params.put("orderSn", orderSn);
                        HttpRequests.get(ApiUrls.paymentStatusUrl(), params).execute(new JsonCallback(OrderSubmitActivity.this) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("订单状态--", response.body());
                                PayStatusBean bean = new Gson().fromJson(response.body(), PayStatusBean.class);
                                if (bean.getCode() == 200) {
                                    if (bean.getData().getStatus() == 1) {
                                        //成功
                                        EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                                        openOrderDetails(1);
                                    } else {
                                        //未成功，继续轮询
                                        dispatchPayResult(payRet, 2);
                                    }
                                } else {
                                    showToast(bean.getMsg());
                                }
                            }
                        });
                    }
                }, 1000);

            }
        } else {
            //失败
            openOrderDetails(payRet);
        }

    }

    /**
     * Opens details for newOrderNumber from the submit response; the payResult extra is added only
     * for new orders. It then posts a plain, non-sticky MainMessage for listeners registered now,
     * and finishes this screen.
     */
    private void openOrderDetails(int payRet) {
        Intent intent = new Intent(OrderSubmitActivity.this, OrderDetailsActivity.class);
        intent.putExtra("orderNumber", newOrderNumber);
        if (orderNumber == null)
            intent.putExtra("payResult", payRet);
        startActivity(intent);
        EventBus.getDefault().post(new MainMessage("协议关闭"));
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == 101) {
                    if (data != null) {
                        receiverAddress = data.getStringExtra("receiverAddress");
                        reveiverName = data.getStringExtra("reveiverName");
                        receiverPhone = data.getStringExtra("receiverPhone");
                        userAddressId = data.getIntExtra("userAddressId", 0);

                        tvName.setText(reveiverName);
                        tvPhone.setText(receiverPhone);
                        tvAddress.setText(receiverAddress);

                        rlExistYes.setVisibility(View.VISIBLE);
                        rlExistNo.setVisibility(View.GONE);
                    }
                }
                break;
        }

    }
}
