/*
 * Shows one wish-list entry for the goods id passed in the intent. Each onResume fetches that
 * entry's detail from the server, fills the price, discount and coupon views, and stores the
 * returned wish goods in a field that the click handlers read. loadDetail is the only code here
 * that sets wishGoods and detailData. The pay and detail handlers and the delete request do
 * nothing while wishGoods is null. The goods' front-money flag decides which pay button is
 * visible, and each button opens a different purchase screen with values copied from wishGoods and
 * the displayed total. Deleting asks for confirmation, posts a removal request, and on success
 * notifies EventBus subscribers and closes the screen.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ShoppingCoponAdapter;
import com.brisario.teacher.modle.ConponBean;
import com.brisario.teacher.modle.DoubleOneShoppingDetailBean;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.ShoppingDetailDeleteBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.WishGoodsBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.callback.StringCallback;

public class DoubleOneShoppingActivity extends BaseActivity {

    /**
     * Bound fields must not be private, because the binding class in this package assigns them
     * directly during ButterKnife.bind.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tv_left_title;
    @BindView(R.id.id_conpon_list)
    public RecyclerView conponListView;
    @BindView(R.id.id_to_pay)
    public TextView tv_pay;
    @BindView(R.id.id_you_hui_layout)
    public LinearLayout yi_you_hui_Layout;
    @BindView(R.id.id_price_you_hui)
    public TextView tv_you_hui_price;
    @BindView(R.id.id_price_all)
    public TextView tv_all_price;
    @BindView(R.id.id_goods_student_price)
    public TextView tv_student_price;
    @BindView(R.id.id_goods_hui_price)
    public TextView tv_hui_price;
    @BindView(R.id.id_goods_price)
    public TextView tv_goods_price;
    @BindView(R.id.id_no_data)
    public LinearLayout no_data_layout;
    @BindView(R.id.id_add_shopping)
    public TextView tv_add_shopping;
    @BindView(R.id.id_shopping_goods_layout)
    public LinearLayout goods_layout;
    @BindView(R.id.id_shopping_title)
    public TextView tv_goods_title;
    @BindView(R.id.id_goods_name)
    public TextView tv_goods_name;
    @BindView(R.id.id_price_small)
    public TextView tv_goods_price_small;
    @BindView(R.id.id_num_people_join)
    public TextView tv_goods_people_join;
    @BindView(R.id.id_price_real)
    public TextView tv_goods_real_money;
    @BindView(R.id.id_to_ding_jin)
    public TextView tv_goods_ding_jin;
    @BindView(R.id.id_to_ding_jin_pay)
    public TextView tv_goods_ding_jin_pay;
    @BindView(R.id.id_double_one_bing_img)
    public ImageView iv_bing;
    @BindView(R.id.id_student_layout)
    public RelativeLayout student_layout;
    @BindView(R.id.id_detail_layout)
    public RelativeLayout detail_layout;

    /**
     * Holds -1 when the intent has no goodsId extra. The value is sent unchanged in the detail,
     * delete and order requests.
     */
    private long goodsId;

    /**
     * Stays null until a detail response with wish goods arrives, and it is replaced on each such
     * response. Every handler that reads it checks for null first, except buyFreeCourse,
     * openOfflineBuy and openBuyCourse, which rely on their callers.
     */
    private WishGoodsBean wishGoods;

    /**
     * Holds the last successful detail payload and is replaced on each reload.
     */
    private DoubleOneShoppingDetailBean.DataBean detailData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_double_one_shopping);
        // Binding must come after setContentView, because the views are looked up in the window
        // content that call creates.
        ButterKnife.bind(this);
        goodsId = getIntent().getLongExtra("goodsId", -1);
        ivBack.setVisibility(View.VISIBLE);
        // Sets the title text and the left title text; the left title acts as the delete button.
        tvTitile.setText("我的心愿单");
        tvTitile.setVisibility(View.VISIBLE);
        tv_left_title.setText("删除");
        ivBack.setOnClickListener(v -> onBackClick(v));
        tv_goods_ding_jin.setOnClickListener(v -> onDetailClick(v));
        tv_pay.setOnClickListener(v -> onPayClick(v));
        tv_goods_ding_jin_pay.setOnClickListener(v -> onDingJinPayClick(v));
        tv_left_title.setOnClickListener(v -> onDeleteClick(v));

        // The discount-summary layout starts hidden; this screen never shows it.
        yi_you_hui_Layout.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the prices and coupons after the user returns from
        // the detail or purchase screens.
        loadDetail();
    }

    /***
     * 删除心愿
     */
    private void deleteWish() {
        // The delete request needs the sku id from a loaded detail, so nothing is sent before
        // loadDetail has succeeded.
        if (wishGoods == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("skuId", wishGoods.getGoodsSkuId());
        // The body is a JSON object holding goodsId and skuId, and the request is tagged with this
        // activity.
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls
                .wishRemoveUrl(), new Gson().toJson(param))
                .tag(this);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("doubleOne--", response.body());
                ShoppingDetailDeleteBean bean = new Gson()
                        .fromJson(response.body(), ShoppingDetailDeleteBean.class);
                // A delete counts only when the code is 200, data is present and result is true.
                // Any other response is logged and otherwise ignored, which leaves the screen
                // open.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        if (bean.getData().isResult()) {
                            Toast.makeText(DoubleOneShoppingActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                            // Subscribers receive a MainMessage with this fixed text before the
                            // screen closes, so they can refresh their own lists.
                            EventBus.getDefault().post(new MainMessage("加入心愿单成功"));
                            finish();
                        }
                    }
                }
            }
        });
    }


    private void loadDetail() {
        // The list sits inside scrolling content, so its own nested scrolling is turned off. A new
        // vertical layout manager is set on every load.
        conponListView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        conponListView.setLayoutManager(manager);

        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        GetRequest<String> stringGetRequest = HttpRequests
                .get((ApiUrls
                                .userWishDetailUrl()),
                        params)
                .tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("doubleOne--", response.body());
                DoubleOneShoppingDetailBean bean = new Gson()
                        .fromJson(response.body(), DoubleOneShoppingDetailBean.class);
                // Nothing on screen changes unless the code is 200 and data is present, so a
                // failed load leaves the previous values in place.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        detail_layout.setVisibility(View.VISIBLE);
                        detailData = bean.getData();
                        // Shows the discount value as a negative amount, for example "-¥" followed
                        // by the formatted value.
                        tv_hui_price.setText("-¥" + NumCalutil
                                .formatPrice(bean.getData().getDistcountValue()));
                        // The student row appears only when the cash discount parses to a number
                        // above zero. An empty value or a value of zero or less hides it.
                        if (!TextUtils.isEmpty(bean.getData().getDistcountCash())) {
                            if (Float.valueOf(bean.getData().getDistcountCash())>0) {
                                tv_student_price.setText("-¥" + NumCalutil
                                        .formatPrice(bean.getData().getDistcountCash()));
                                student_layout.setVisibility(View.VISIBLE);
                            } else {
                                student_layout.setVisibility(View.GONE);
                            }
                        } else {
                            student_layout.setVisibility(View.GONE);
                        }

                        tv_you_hui_price.setText(NumCalutil.formatPrice(
                                bean.getData().getFinalDistcount()));
                        if (bean.getData().getWishGoods() != null) {
                            wishGoods = bean.getData().getWishGoods();
                            // Only wish goods in the response update the goods price, the total
                            // and the goods card. Without them, those views keep their old text.
                            tv_goods_price.setText("¥" + NumCalutil
                                    .formatPrice(bean.getData().getWishGoods().getPrice()));
                            String s = "";

                            // The total is the price minus the final discount, computed in float
                            // and then rounded half-up to two places to drop float noise. For
                            // example, price "100" and discount "33.33" give a float near 66.67,
                            // which rounds to 66.67. If either string is empty, the total text is
                            // left unchanged.
                            if (!TextUtils.isEmpty(bean.getData().getWishGoods().getPrice())) {
                                if (!TextUtils.isEmpty(bean.getData().getFinalDistcount())) {
                                    s = (Float.valueOf(bean.getData().getWishGoods().getPrice())
                                            - Float.valueOf(bean.getData().getFinalDistcount()))
                                            + "";
                                    String s1 = new BigDecimal(Float
                                            .valueOf(s)).setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .floatValue() + "";
                                    s1 = NumCalutil.formatPrice(s1);
                                    // When the formatted text's first dot is its last character,
                                    // the dot is cut off, so "148." is shown as "148". Any other
                                    // text is shown as it is.
                                    if (s1.indexOf(".") == s1.length() - 1) {
                                        s1 = s1.substring(0, s1.indexOf("."));
                                        tv_all_price.setText(s1);
                                    } else {
                                        tv_all_price.setText(s1);
                                    }

                                }
                            }
                            refreshGoods(wishGoods);
                        }

                        // The coupon list is built only when the server returns at least one
                        // coupon. The returned list itself is extended, so the server coupons come
                        // first, then the magic entry, then the optional student entry.
                        if (bean.getData().getCoupons() != null && bean.getData()
                                .getCoupons().size() > 0) {
                            List<ConponBean> coupons = bean.getData().getCoupons();
                            ConponBean mConpon = new ConponBean();
                            mConpon.setMic(true);
                            // The magic entry works like this: an empty value becomes "0" with
                            // status 0, a value above 1 is kept with status 1, and a value of 1 or
                            // less gets status 0 and no value.
                            if (TextUtils.isEmpty(bean.getData().getMagicValue())) {
                                mConpon.setMagicValue("0");
                                mConpon.setStatus(0);
                            } else {
                                if (!TextUtils.isEmpty(bean.getData().getMagicValue())) {
                                    if (Float.valueOf(bean.getData().getMagicValue())>1) {
                                        mConpon.setMagicValue(bean.getData().getMagicValue());
                                        mConpon.setStatus(1);
                                    } else {
                                        mConpon.setStatus(0);
                                    }
                                } else {
                                    mConpon.setStatus(0);
                                }
                            }
                            coupons.add(mConpon);
                            //添加学员券
                            if (!TextUtils.isEmpty(bean.getData().getDistcountCash())) {
                                if (Float.valueOf(bean.getData().getDistcountCash())>0) {
                                    ConponBean studentConpon = new ConponBean();
                                    studentConpon.setStudentPrice(bean.getData().getDistcountCash());
                                    studentConpon.setStatus(1);
                                    coupons.add(studentConpon);
                                }
                            }
                            ShoppingCoponAdapter adapter = new ShoppingCoponAdapter
                                    (R.layout.shopping_conpon_item, coupons);
                            // The adapter receives the prize and coupon URLs from the same
                            // response before it is attached.
                            adapter.setUrls(bean.getData().getPrizeUrl(), bean.getData().getCouponUrl());
                            conponListView.setAdapter(adapter);
                        }
                    }
                }


            }
        });
    }

    /**
     * Fills the goods card. A front-money flag of 1 shows the detail and deposit-pay buttons and
     * hides the normal pay button; any other value does the reverse.
     */
    private void refreshGoods(WishGoodsBean goodsBean) {

        if (goodsBean.getIsFrontMoney() == 1) {
            //菜单按钮改变
            tv_goods_ding_jin.setVisibility(View.VISIBLE);
            tv_goods_ding_jin_pay.setVisibility(View.VISIBLE);
            tv_pay.setVisibility(View.GONE);
        } else {
            tv_goods_ding_jin.setVisibility(View.GONE);
            tv_goods_ding_jin_pay.setVisibility(View.GONE);
            tv_pay.setVisibility(View.VISIBLE);
        }

        tv_goods_name.setText(goodsBean.getGoodsName());
        // The span runs from just after "有" to "人", so it colours exactly the count. With a count
        // of 35 the text is "已有35人加入心愿单", and characters 2 to 4 ("35") are coloured.
        String s = "已有" + goodsBean.getWishNum() + "人加入心愿单";
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(Color
                        .parseColor("#ff760b")),
                spannableString.toString().indexOf("有") + 1, spannableString.toString().indexOf("人")
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_goods_people_join.setText(spannableString);
        // The original price is blanked when it parses to zero and left unchanged when the string
        // is empty.
        if (!TextUtils.isEmpty(goodsBean.getOrgPrice())) {
            if (Float.valueOf(goodsBean.getOrgPrice()).floatValue() == 0) {
                tv_goods_real_money.setText("");
            } else {
                tv_goods_real_money.setText("¥" + NumCalutil.formatPrice(goodsBean.getOrgPrice()));
            }

        }
        // A zero price is shown as plain "0". Any other price goes through formatPrice without a
        // currency sign.
        if (!TextUtils.isEmpty(goodsBean.getPrice())) {
            if (Float.valueOf(goodsBean.getPrice()).floatValue() == 0) {
                tv_goods_price_small.setText("0");
            } else {
                tv_goods_price_small.setText("" + NumCalutil.formatPrice(goodsBean.getPrice()));
            }
        }
        // priceFlag 1 and 2 each show their own badge image. Any other value hides the badge,
        // clears the original price, and sets the small price again with the same rule as above.
        if (goodsBean.getPriceFlag() == 1) {
            iv_bing.setVisibility(View.VISIBLE);
            iv_bing.setImageResource(R.drawable.double_one_bing);
        } else if (goodsBean.getPriceFlag() == 2) {
            iv_bing.setVisibility(View.VISIBLE);
            iv_bing.setImageResource(R.drawable.double_one_price);
        } else {
            iv_bing.setVisibility(View.GONE);
            tv_goods_real_money.setText("");
            if (!TextUtils.isEmpty(goodsBean.getPrice())) {
                if (Float.valueOf(goodsBean.getPrice()).floatValue() == 0) {
                    tv_goods_price_small.setText("0");
                } else {
                    tv_goods_price_small.setText("" + NumCalutil.formatPrice(goodsBean.getPrice()));
                }
            }
        }
    }

    /**
     * Starts the asynchronous delete and closes the dialog at once, without waiting for the
     * response.
     */
    private void confirmDelete(MaterialDialog dialog, DialogAction action) {
        deleteWish();
        dialog.dismiss();
    }

    /**
     * Each click handler runs its action first and then reports the click to SensorsData tracking.
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDetailClick(View v) {
        //详情
        if (wishGoods != null) {
            // The goods id is passed under the "courseId" key.
            Intent intent = new Intent(DoubleOneShoppingActivity.this, OffLineCourseDetailsActivity.class);
            intent.putExtra("courseId", wishGoods.getGoodsId());
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPayClick(View v) {
        //支付流程
        if (wishGoods != null) {
            // Normal pay opens BuyCourseActivity; only reachable when tv_pay is visible, that is,
            // when the front-money flag is not 1.
            openBuyCourse();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDingJinPayClick(View v) {
        //支付定金
        if (wishGoods != null) {
            // Deposit pay opens OffLineBuyCourseActivity; its button is visible only when the
            // front-money flag is 1.
            openOfflineBuy();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        //删除
        new MaterialDialog.Builder(this)
                .title(getString(R.string.live_exit_hint_title))
                .content("确定要删除此心愿吗 ?")
                .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light))
                .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                .positiveText("确定")
                .negativeColor(ContextCompat.getColor(this, R.color.live_text_color))
                .negativeText("取消")
                .onPositive((dialog, action) -> confirmDelete(dialog,action))
                .onNegative((materialDialog, dialogAction) -> materialDialog.dismiss())
                .build()
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Creates an order directly with the goods id, the sku id unless it is -1, and fixed orderType
     * 0 and payType 9. Shows a success toast on code 200, otherwise the server's message. Needs
     * wishGoods to be non-null.
     */
    private void buyFreeCourse() {
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", goodsId);
        // An sku id of -1 is left out of the order body.
        if (-1 != wishGoods.getGoodsSkuId()) {
            param.put("goodsSkuId", wishGoods.getGoodsSkuId());
        }
        param.put("orderType", 0);
        param.put("payType", 9);
        PostRequest<String> stringPostRequest = HttpRequests
                .postJson((ApiUrls
                                .orderCreateUrl()),
                        new Gson().toJson(param))
                .tag(this);
        stringPostRequest.execute(new JsonCallback(DoubleOneShoppingActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("购买课程返回的--", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    LogUtils.i("免费课程购买成功---------");
                    Toast.makeText(DoubleOneShoppingActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DoubleOneShoppingActivity.this, simpleBean.getMsg(), Toast
                            .LENGTH_SHORT)
                            .show();
                }

            }
        });
    }

    private void openOfflineBuy() {
        // 打开线下课购买页
        Intent toBuyActivity = new Intent(getApplicationContext(), OffLineBuyCourseActivity.class);
        toBuyActivity.putExtra("courseId", wishGoods.getCourseId());

        toBuyActivity.putExtra("mode", 0);
        // Builds the payload OffLineBuyCourseActivity reads: an empty course plus goods fields
        // copied from wishGoods.
        NewCourseDetailBean.DataBean data = new NewCourseDetailBean.DataBean();
        NewCourseDetailBean.DataBean.CourseBean course = new NewCourseDetailBean.DataBean
                .CourseBean();
        NewCourseDetailBean.DataBean.GoodsBean goodsBeanNew = new NewCourseDetailBean.DataBean
                .GoodsBean();
        goodsBeanNew.setGoodId(wishGoods.getGoodsId());
        // The price is taken from the displayed total text, so it is whatever loadDetail last
        // wrote to tv_all_price.
        goodsBeanNew.setCurrentPrice(tv_all_price.getText().toString());
        // Final and front money are blank, coupon and points deduction are off, and job protection
        // is 0 for this entry path.
        goodsBeanNew.setFinalMoney("");
        goodsBeanNew.setFrontMoney("");
        goodsBeanNew.setRedirectType(wishGoods.getRedirectType());
        goodsBeanNew.setCoupon(false);
        goodsBeanNew.setEnablePointsDeduct(false);
        goodsBeanNew.setDarkNumber(wishGoods.getDarkNumber());

        goodsBeanNew.setJobProtect(0);
        // 收货信息是否是必填
        goodsBeanNew.setNeedUserContact(wishGoods.getNeedUserContact() == 1);
        // A ship flag of 1 maps to true and any other value to false.
        goodsBeanNew.setShip(wishGoods.getIsShip() == 1);
        data.setGoods(goodsBeanNew);
        data.setCourse(course);
        toBuyActivity.putExtra("data", data);
        toBuyActivity.putExtra("qqkey", wishGoods.getAndroidKey());
        // The sku id is passed under the "specIds" key, as in openBuyCourse.
        toBuyActivity.putExtra("specIds", wishGoods.getGoodsSkuId());
        startActivity(toBuyActivity);
    }

    private void openBuyCourse() {
        Intent intent2 = new Intent(DoubleOneShoppingActivity.this, BuyCourseActivity.class);
        intent2.putExtra("courseId", wishGoods.getCourseId());
        intent2.putExtra("course_tittle", wishGoods.getGoodsName());
        // The price passed on is the displayed total text, not a value recomputed from wishGoods.
        intent2.putExtra("course_price", tv_all_price.getText().toString());
        // isObjects is true when the goods needs user contact or ships.
        intent2.putExtra("isObjects", (wishGoods.getNeedUserContact() == 1||wishGoods.getIsShip()==1));
        intent2.putExtra("goodId", wishGoods.getGoodsId());
        intent2.putExtra("specIds", wishGoods.getGoodsSkuId());
        intent2.putExtra("courseCate", wishGoods.getCourseCate());
        intent2.putExtra("startLearning", wishGoods.isStartLearning());
        intent2.putExtra("redirectType", wishGoods.getRedirectType());
        // The group join key extra is added only when it is non-empty.
        if(!TextUtils.isEmpty(wishGoods.getAndroidKey())){
            intent2.putExtra("ascQQGroupJoinKeys", wishGoods.getAndroidKey());
        }
        intent2.putExtra("darkNumber", wishGoods.getDarkNumber());
        startActivity(intent2);
    }
}
