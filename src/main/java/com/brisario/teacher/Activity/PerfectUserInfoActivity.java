/*
 * Collects a user's real name, ID number and phone number before a course purchase or wishlist
 * join. It prefills the fields from SharedPreferences and enables the save button only while all
 * three are non-empty. It also loads a signing description for the course. On save it validates,
 * stores the values locally and posts an agreement-sign request. A successful sign either joins
 * the wishlist (type 1) or starts buying. Buying opens the buy screen directly or first checks the
 * server for an existing unpaid order for the goods. EventBus messages close the screen once the
 * flow finishes elsewhere.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.DealCourseBean;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.OrderCheckExistBean;
import com.brisario.teacher.modle.OrderModifyBean;
import com.brisario.teacher.modle.SignDesBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.JoinWishlistUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.OrderConfirmDialog;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife in onCreate, so no field below is usable before that call.
 */
public class PerfectUserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.editTel)
    public EditText editTel;
    @BindView(R.id.id_info)
    public EditText userID;
    @BindView(R.id.editname)
    public EditText editname;
    @BindView(R.id.ll_save_info)
    public LinearLayout saveLayout;
    @BindView(R.id.id_save)
    public TextView tvSave;
    @BindView(R.id.tv_des)
    public TextView tvDes;

    /**
     * Each flag tracks whether its field is non-empty. Prefill and the text watchers set them, and
     * updateSaveButton reads them.
     */
    private boolean userIdFilled;
    private boolean nameFilled;
    private boolean telFilled;
    /**
     * Read from the intent with default 0. It is sent with the description and sign requests and
     * forwarded to BuyCourseActivity.
     */
    private long courseId;
    /**
     * Serializable course data from the "data" extra. buyCourse returns without action when it,
     * its goods or its course is null.
     */
    private NewCourseDetailBean.DataBean courseDetail;
    /**
     * Forwarded to BuyCourseActivity under the key "ascQQGroupJoinKeys".
     */
    private String qqKey;
    /**
     * 1 makes a successful sign join the wishlist. Any other value, including the default 0,
     * starts the purchase flow.
     */
    private int type;
    private int mode;
    /**
     * Recomputed on every buyCourse call from the goods' contact and shipping flags, then
     * forwarded as "isObjects".
     */
    private boolean needContact = false;
    /**
     * -1 when the intent carries no "specIds" extra. The value is passed unchanged to the
     * wishlist, buy and order-submit screens.
     */
    private long specIds = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_perfect_user_info);
        // Must run before initViews, which uses every bound view.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded. This
        // covers the activity object being re-created onto an existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {    //判断是否注册
            EventBus.getDefault().register(this);//注册EventBus
        }
        // Views are configured first so tvDes exists when the description request returns.
        initViews();
        loadSignDescription();
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("完善个人信息");
        // Missing extras fall back to 0 for courseId, type and mode, and to null for the course
        // data and key.
        courseId = getIntent().getLongExtra("courseId", 0);
        courseDetail = (NewCourseDetailBean.DataBean) getIntent().getSerializableExtra("data");
        qqKey = getIntent().getStringExtra("qqkey");
        specIds = getIntent().getLongExtra("specIds", -1);
        type = getIntent().getIntExtra("type", 0);
        mode = getIntent().getIntExtra("mode",0);
        // These keys are written by submitUserInfo, so a returning user sees the last values they
        // submitted.
        String userName = SharedPreferences.getInstance().getString("deal_user_name", "");
        String userId = SharedPreferences.getInstance().getString("deal_user_id", "");
        String userPhone = SharedPreferences.getInstance().getString("deal_user_phone", "");
        // The watchers are attached later in this method. These setText calls therefore do not
        // fire them, and the flags must be set by hand here.
        if (!TextUtils.isEmpty(userName)) {
            editname.setText(userName);
            nameFilled = true;
        }
        if (!TextUtils.isEmpty(userId)) {
            userID.setText(userId);
            userIdFilled = true;
        }
        if (!TextUtils.isEmpty(userPhone)) {
            editTel.setText(userPhone);
            telFilled = true;
        }
        // Applies the prefilled state. With all three stored values present the button starts
        // enabled; otherwise it starts disabled.
        updateSaveButton();
        InputFilter[] emojiFilters = new InputFilter[]{emojiFilter};
        userID.setFilters(emojiFilters);
        editname.setFilters(emojiFilters);
        editTel.setFilters(emojiFilters);
        // setFilters replaces the whole array, so these two calls override the earlier ones. The
        // ID field ends with the emoji filter plus an 18-character cap, the phone field with an
        // 11-character cap, and the name field with the emoji filter only.
        userID.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(18)});
        editTel.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(11)});
        userID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to or from an empty field flips the flag and refreshes the button.
                // Typing "1" into an empty ID field sets userIdFilled to true.
                if (TextUtils.isEmpty(charSequence)) {
                    userIdFilled = false;
                } else {
                    userIdFilled = true;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    nameFilled = false;
                } else {
                    nameFilled = true;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    telFilled = false;
                } else {
                    telFilled = true;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Closing here skips submission entirely. The click is also reported to the analytics
        // tracker.
        ivBack.setOnClickListener(view -> {
            PerfectUserInfoActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Clicks only arrive while updateSaveButton has enabled this layout, that is, while all
        // three fields are non-empty.
        saveLayout.setOnClickListener(view -> {
            submitUserInfo();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Fetches the course's signing description, keyed by courseId. It shows the description in
     * tvDes when present and hides tvDes when the description is null.
     */
    private void loadSignDescription() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        HttpRequests.get(ApiUrls.courseSignDescUrl(), httpParams).tag(PerfectUserInfoActivity.this).execute(new JsonCallback(PerfectUserInfoActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.v("签约描述==", response.body());
                SignDesBean signDesBean = new Gson().fromJson(response.body(), SignDesBean.class);
                // When data itself is null, tvDes keeps its layout visibility. A non-200 code
                // shows the server message instead.
                if (signDesBean.getCode() == 200) {
                    if (signDesBean.getData() != null){
                        if (signDesBean.getData().getDescription() != null){
                            tvDes.setVisibility(View.VISIBLE);
                            String digestStr = signDesBean.getData().getDescription();
                            tvDes.setText(digestStr);
                        }else {
                            tvDes.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showToast(signDesBean.getMsg());
                }
            }
        });
    }

    /**
     * Enabling, background drawable and text colour change together, so the button's look always
     * matches whether it is clickable.
     */
    private void updateSaveButton() {
        if (userIdFilled && nameFilled && telFilled) {
            saveLayout.setEnabled(true);
            saveLayout.setBackground(getResources().getDrawable(R.drawable.bg_save_user_id_selected));
            tvSave.setTextColor(Color.parseColor("#222222"));
        } else {
            saveLayout.setEnabled(false);
            saveLayout.setBackground(getResources().getDrawable(R.drawable.bg_save_user_id_nomal));
            tvSave.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Rejects an entire insertion when any part of it matches the pattern. For example, pasting
     * "abc" followed by a matching symbol inserts nothing and shows a "emoji input not supported"
     * toast.
     */
    public InputFilter emojiFilter = new InputFilter() {
        public Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans the whole source rather than only start..end. Returning "" drops
            // the insertion, and returning null keeps it unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(PerfectUserInfoActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    /**
     * Validation runs in order: name, then ID, then phone. It stops at the first failure and sets
     * an error on that field, so only one error shows at a time.
     */
    private void submitUserInfo() {
        // The name is judged after trimming. "A" fails, and " AB " passes with a trimmed length of
        // 2. The untrimmed text is what gets stored and sent.
        if (editname.getText().toString().trim().length() < 2) {
            editname.setError("姓名过短");
            return;
        }
        // The trimmed ID must be exactly 18 characters. The input filter already caps it at 18, so
        // shorter entries fail here.
        if (userID.getText().toString().trim().length() == 18) {

        } else {
            userID.setError("请检查身份证号");
            return;
        }
        // The raw, untrimmed phone text is checked by NumCalutil.isMobile.
        if (NumCalutil.isMobile(editTel.getText().toString())) {

        } else {
            editTel.setError("请检查手机号");
            return;
        }
        // Values are stored before the request is sent, so they are kept for the next prefill even
        // if signing then fails.
        SharedPreferences.getInstance().putString("deal_user_name", editname.getText().toString());
        SharedPreferences.getInstance().putString("deal_user_id", userID.getText().toString());
        SharedPreferences.getInstance().putString("deal_user_phone", editTel.getText().toString());
        // Sent as a JSON body with the field names the sign endpoint reads: courseId, idNo,
        // phoneNo and realName.
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("idNo", userID.getText().toString());
        params.put("phoneNo", editTel.getText().toString());
        params.put("realName", editname.getText().toString());
        HttpRequests.postJson(ApiUrls.courseAgreementSignUrl(), new Gson().toJson(params)).tag(PerfectUserInfoActivity.this).execute(new JsonCallback(PerfectUserInfoActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.v("player==", response.body());
                DealCourseBean dealCourseBean = new Gson().fromJson(response.body(), DealCourseBean.class);
                // A 200 code with null data or isSuccess false produces no message and no
                // navigation. Only a non-200 code shows the server's message.
                if (dealCourseBean.getCode() == 200) {
                    if (dealCourseBean.getData() != null) {
                        if (dealCourseBean.getData().isSuccess()) {
                            Toast.makeText(PerfectUserInfoActivity.this, "提交信息成功", Toast.LENGTH_LONG).show();
                            // With type 1 the goods id, spec and current price from the course
                            // data are handed to JoinWishlistUtil. The screen closes when the
                            // wishlist success message arrives over EventBus.
                            if (type == 1) {
                                JoinWishlistUtil.JoinWish(PerfectUserInfoActivity.this, courseDetail.getGoods().getGoodId(), specIds, courseDetail.getGoods().getCurrentPrice());
                            } else {
                                //购买课程
                                buyCourse();
                            }
                        }
                    }
                } else {
                    showToast(dealCourseBean.getMsg());
                }
            }
        });
    }

    /**
     * Picks between opening BuyCourseActivity directly and checking for an existing order. It
     * bails out unless the course data, its goods and its course are all present.
     */
    private void buyCourse() {
        if (courseDetail != null) {

        } else {
            return;
        }
        if (courseDetail.getGoods() != null) {

        } else {
            return;
        }
        if (courseDetail.getCourse() != null) {

        } else {
            return;
        }
        // Contact details are needed when the goods either require user contact or are shipped.
        // Either flag set makes needContact true.
        if (courseDetail.getGoods().isNeedUserContact() || courseDetail.getGoods().isShip()) {
            needContact = true;
        } else {
            needContact = false;
        }
        // Free ("0.00") and paid goods take the same steps here. In both cases reqNewOrder 0 opens
        // the buy screen with the same extras, and any other value checks for an existing order.
        if (needContact) {
            if ("0.00".equals(courseDetail.getGoods().getCurrentPrice())) {
                // A reqNewOrder of 0 goes straight to BuyCourseActivity. Any other value first
                // asks the server whether an order for these goods already exists.
                if (courseDetail.getGoods().getReqNewOrder() == 0) {
                    //主动跳转
                    Intent intent = new Intent(PerfectUserInfoActivity.this, BuyCourseActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("course_tittle", courseDetail.getGoods().getGoodsName());
                    intent.putExtra("course_price", courseDetail.getGoods().getCurrentPrice());
                    intent.putExtra("isObjects", needContact);
                    intent.putExtra("isCoupon", courseDetail.getGoods().isCoupon());
                    intent.putExtra("specIds", specIds);
                    intent.putExtra("goodId", courseDetail.getGoods().getGoodId());
                    intent.putExtra("redirectType", courseDetail.getGoods().getRedirectType());
                    intent.putExtra("courseCate", courseDetail.getCourse().getCourseCate());
                    intent.putExtra("startLearning", courseDetail.getCourse().isStartLearning());
                    intent.putExtra("ascQQGroupJoinKeys", qqKey);
                    // The full course data is forwarded so the buy screen can read it.
                    intent.putExtra("data", courseDetail);
                    intent.putExtra("mode", mode);
                    // The coupon amount is only sent when the goods have a coupon. Likewise the
                    // points extras below are only sent when points deduction is enabled.
                    if (courseDetail.getGoods().isCoupon()) {
                        intent.putExtra("benefit", courseDetail.getGoods().getCouponMoney());
                    }
                    if (courseDetail.getGoods().isEnablePointsDeduct()) {
                        intent.putExtra("deductPoints", courseDetail.getGoods().getDeductionHoneyNum());
                        intent.putExtra("pointsDeductMoney", courseDetail.getGoods().getPointsDeductMoney());
                    }
                    startActivity(intent);
                } else {
                    checkExistingOrder(0);
                }
            } else {
                if (courseDetail.getGoods().getReqNewOrder() == 0) {
                    //主动跳转
                    Intent intent = new Intent(PerfectUserInfoActivity.this, BuyCourseActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("course_tittle", courseDetail.getGoods().getGoodsName());
                    intent.putExtra("course_price", courseDetail.getGoods().getCurrentPrice());
                    intent.putExtra("isObjects", needContact);
                    intent.putExtra("isCoupon", courseDetail.getGoods().isCoupon());
                    intent.putExtra("specIds", specIds);
                    intent.putExtra("goodId", courseDetail.getGoods().getGoodId());
                    intent.putExtra("redirectType", courseDetail.getGoods().getRedirectType());
                    intent.putExtra("courseCate", courseDetail.getCourse().getCourseCate());
                    intent.putExtra("startLearning", courseDetail.getCourse().isStartLearning());
                    intent.putExtra("ascQQGroupJoinKeys", qqKey);
                    intent.putExtra("data", courseDetail);
                    intent.putExtra("mode", mode);
                    if (courseDetail.getGoods().isCoupon()) {
                        intent.putExtra("benefit", courseDetail.getGoods().getCouponMoney());
                    }
                    if (courseDetail.getGoods().isEnablePointsDeduct()) {
                        intent.putExtra("deductPoints", courseDetail.getGoods().getDeductionHoneyNum());
                        intent.putExtra("pointsDeductMoney", courseDetail.getGoods().getPointsDeductMoney());
                    }
                    startActivity(intent);
                } else {
                    checkExistingOrder(0);
                }
            }
        } else {
            if (courseDetail.getGoods().getReqNewOrder() == 0) {
                Intent intent = new Intent(PerfectUserInfoActivity.this, BuyCourseActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("course_tittle", courseDetail.getGoods().getGoodsName());
                intent.putExtra("course_price", courseDetail.getGoods().getCurrentPrice());
                intent.putExtra("isObjects", needContact);
                intent.putExtra("isCoupon", courseDetail.getGoods().isCoupon());
                intent.putExtra("specIds", specIds);
                intent.putExtra("goodId", courseDetail.getGoods().getGoodId());
                intent.putExtra("courseCate", courseDetail.getCourse().getCourseCate());
                intent.putExtra("startLearning", courseDetail.getCourse().isStartLearning());
                intent.putExtra("redirectType", courseDetail.getGoods().getRedirectType());
                intent.putExtra("data", courseDetail);
                intent.putExtra("mode", mode);
                // Unlike the contact branches, this path adds the group key only when it is
                // non-empty.
                if (!TextUtils.isEmpty(qqKey)) {
                    intent.putExtra("ascQQGroupJoinKeys", qqKey);
                }
                if (courseDetail.getGoods().isCoupon()) {
                    intent.putExtra("benefit", courseDetail.getGoods().getCouponMoney());
                }
                if (courseDetail.getGoods().isEnablePointsDeduct()) {
                    intent.putExtra("deductPoints", courseDetail.getGoods().getDeductionHoneyNum());
                    intent.putExtra("pointsDeductMoney", courseDetail.getGoods().getPointsDeductMoney());
                }
                startActivity(intent);
            } else {
                checkExistingOrder(0);
            }
        }
    }

    /**
     * Every call in this class passes 0, so each type == 0 branch below runs. Inside this method
     * the parameter hides the type field.
     */
    private void checkExistingOrder(int type) {
        HttpParams params = new HttpParams();
        params.put("goodsId", courseDetail.getGoods().getGoodId());
        GetRequest request = HttpRequests.get(ApiUrls.orderCheckUrl(), params).tag(PerfectUserInfoActivity.this);
        request.execute(new JsonCallback(PerfectUserInfoActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("订单是否存==", response.body());
                OrderCheckExistBean orderCheckExistBean = new Gson().fromJson(response.body(), OrderCheckExistBean.class);
                // The outcome depends on the existing order. An unpaid order with scene 1 opens
                // its details. An unpaid order with any other scene asks whether to buy
                // separately. No order opens order submission. An order whose payStatus is not 0
                // leads to no action.
                if (orderCheckExistBean.getCode() == 200) {
                    if (orderCheckExistBean.getData() != null) {
                        if (orderCheckExistBean.getData().isExist()) {//存在
                            if (orderCheckExistBean.getData().getPayStatus() == 0) {//未支付
                                // For scene 1 the existing order is opened by its number. A
                                // missing number shows an "order does not exist" toast instead.
                                if (orderCheckExistBean.getData().getOrderScene() == 1) {
                                    if (type == 0) {
                                        //在跳转 订单详情
                                        if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                            Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                            intent.putExtra("orderNumber", orderCheckExistBean.getData().getOrderNumber());
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    if (type == 0) {
                                        // Asks whether to drop the unpaid group-buy order and buy
                                        // separately.
                                        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(PerfectUserInfoActivity.this);
                                        orderConfirmDialog.setMessage("您有未付款的拼团订单，是否重新单独购买");
                                        // Confirming cancels the old order through continueOrder,
                                        // which opens submission only if the cancel succeeds.
                                        // Nothing is sent when the order number is null.
                                        orderConfirmDialog.setOkListener(view -> {
                                            if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                                //弹出框是否去取消订单
                                                continueOrder(orderCheckExistBean.getData().getOrderNumber(), 0);
                                            }
                                            orderConfirmDialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        });
                                        // Declining opens the existing unpaid order's details
                                        // instead.
                                        orderConfirmDialog.setCancelListener(view -> {
                                            if (orderCheckExistBean.getData().getOrderNumber() != null) {
                                                Intent intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                                                intent.putExtra("orderNumber", orderCheckExistBean.getData().getOrderNumber());
                                                startActivity(intent);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "用户订单不存在", Toast.LENGTH_SHORT).show();
                                            }
                                            orderConfirmDialog.dismiss();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        });
                                        orderConfirmDialog.show();
                                    }
                                }
                            }
                        } else {//不存在
                            // With no existing order, order submission opens directly for the
                            // goods and spec.
                            if (type == 0) {
                                //直接开始订单提交提交
                                Intent intent = new Intent(PerfectUserInfoActivity.this, OrderSubmitActivity.class);
                                intent.putExtra("goodId", courseDetail.getGoods().getGoodId());
                                intent.putExtra("specIds", specIds);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    showToast(orderCheckExistBean.getMsg());
                }
            }
        });
    }

    /**
     * Calls the order-cancel endpoint for the given number. Only a result of 1 opens
     * OrderSubmitActivity, with type passed as "orderType". Any other result shows the server
     * message, and null data shows a toast saying the returned data is empty.
     */
    private void continueOrder(String orderNumber, int type) {
        HttpParams params = new HttpParams();
        params.put("orderNumber", orderNumber);
        GetRequest request = HttpRequests.get(ApiUrls.orderCancelUrl(), params).tag(PerfectUserInfoActivity.this);
        request.execute(new JsonCallback(PerfectUserInfoActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("取消订单==", response.body());
                OrderModifyBean modifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                if (modifyBean.getCode() == 200) {
                    if (modifyBean.getData() != null) {
                        if (modifyBean.getData().getResult() == 1) {
                            //直接开始订单提交提交
                            Intent intent = new Intent(PerfectUserInfoActivity.this, OrderSubmitActivity.class);
                            intent.putExtra("goodId",courseDetail.getGoods().getGoodId());
                            intent.putExtra("specIds",specIds);
                            intent.putExtra("orderType",type);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), modifyBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "返回data数据为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showToast(modifyBean.getMsg());
                }
            }
        });
    }

    /**
     * Runs on the main thread with priority 100, so it receives events ahead of lower-priority
     * subscribers. It closes this screen when the message ends with the wishlist-join success text
     * or the agreement-closed text.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mainMessage) {
        if (mainMessage.msg.endsWith("加入心愿单成功")) {
            finish();
        } else if (mainMessage.msg.endsWith("协议关闭")) {
            finish();
        }
    }

}
