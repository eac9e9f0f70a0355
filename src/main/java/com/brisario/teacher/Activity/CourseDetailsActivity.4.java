package com.brisario.teacher.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.Myview.MyDialog;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.Myview.NoScrollListView;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewCourseListBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.OrderModifyBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.HttpRequests;
import app.api.ApiUrls;
import app.api.JsonCallback;
import app.dialog.PermissionDialog;
import com.lzy.okgo.model.Response;
import java.util.List;

/**
 * Course detail screen. Most click handlers below end by calling
 * SensorsDataAutoTrackHelper.trackViewOnClick, and they also call it on their early-return paths,
 * so every click that reaches the handler is tracked.
 */
public class CourseDetailsActivity extends BaseErrorViewActivity {

    private long courseId;
    @BindView(R.id.myMainScrollView)
    public MyScrollView myMainScrollView;
    @BindView(R.id.wv_coursedes)
    public WebView mWebView;
    @BindView(R.id.lv_coursetable)
    public NoScrollListView lvCoursetable;
    @BindView(R.id.lv_course_teacher)
    public NoScrollListView lvCourseTeacher;
    @BindView(R.id.iv_11)
    public ImageView iv_11;
    @BindView(R.id.rb_des)
    public RadioButton rbDes;
    @BindView(R.id.rb_course)
    public RadioButton rbCourse;
    @BindView(R.id.rb_teacher)
    public RadioButton rbTeacher;
    @BindView(R.id.tv_group_num_all)
    public TextView tvGroupNumAll;
    @BindView(R.id.tv_group_buy_all)
    public TextView tvGroupBuyAll;
    @BindView(R.id.tv_group_buy_all_money)
    public TextView tvGroupBuyAllMoney;
    @BindView(R.id.tv_group_num)
    public TextView tvGroupNum;
    @BindView(R.id.tv_group_buy)
    public TextView tvGroupBuy;
    @BindView(R.id.tv_group_buy_money)
    public TextView tvGroupBuyMoney;
    @BindView(R.id.ll_group_buy)
    public LinearLayout llGroupBuy;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.ll_group_buy_all)
    public LinearLayout llGroupBuyAll;
    @BindView(R.id.id_course_list)
    public ExpandableListView expandableListView;
    private String coursePrice;
    private int installment;
    private String servicePhone = "";
    private boolean isObjectCourse = false;
    private boolean taskCompleted = false;
    private boolean isLoaded = false;
    private String courseIntro = "课程介绍";
    private NewCourseDetailBean.DataBean courseData;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;
    private NewCourseDetailBean.DataBean.CourseBean courseBean;
    private NewWechatBean wechatBean;
    private int buyMode;
    /**
     * Starts at -1 and is passed to the purchase screens as "specIds" exactly as it is, so the
     * receiver sees -1 when nothing has replaced it.
     */
    private long specId = -1L;
    /**
     * Stays null until the flat course table has been loaded. The course-table tab reloads it only
     * while it is null.
     */
    private List<NewCourseListBean.DataBean> courseList;

    @SensorsDataInstrumented
    private void openTreasureWebPage(View view) {
        // A repeated tap inside the anti-shake window is still tracked but opens nothing.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String url;
        // goodsBean must be non-null here. isExist() chooses which treasure URL is opened.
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

    @SensorsDataInstrumented
    private void dialServicePhone(final String phoneNumber, final PermissionDialog dialog, View view) {
        // The call is placed before the permission dialog is dismissed.
        callServicePhone(phoneNumber);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Labels depend on both isGroupPurchase() and status 1, but the click listeners further down
     * depend on status 1 alone. A bean with status 1 and no group purchase therefore keeps the
     * price labels while getting the group-detail listeners.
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
        // Both bars are made visible on every path, so this method must only run once goodsBean is
        // set.
        llGroupBuy.setVisibility(View.VISIBLE);
        llGroupBuyAll.setVisibility(View.VISIBLE);
        // Listeners are chosen once, when this runs. If the price or status changes later, the
        // matching listener is only picked after this method is called again.
        if (goodsBean.getGroupPurchaseStatus() != 1) {
            if (isObjectCourse) {
                llGroupBuy.setOnClickListener(this::onGroupBuyClick2);
            } else {
                llGroupBuy.setOnClickListener(this::onStartGroupClick);
            }
            if (isObjectCourse) {
                // Free is detected by an exact string match, so "0", "0.0" or an empty price all
                // take the paid branch.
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
                            // refreshMode(…, 0) runs instead.
                            if (goodsBean.getReqNewOrder() == 0) {
                                Intent intent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                intent.putExtra("course_tittle", getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent.putExtra("course_price", getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent.putExtra("isObjects", isObjectsCourse(CourseDetailsActivity.this));
                                intent.putExtra("isCoupon", getGoodsBean(CourseDetailsActivity.this).isCoupon());
                                intent.putExtra("goodId", getGoodsBean(CourseDetailsActivity.this).getGoodId());
                                intent.putExtra("courseCate", getCourseBean(CourseDetailsActivity.this).getCourseCate());
                                intent.putExtra("startLearning", getCourseBean(CourseDetailsActivity.this).isStartLearning());
                                intent.putExtra("specIds", getSpecIds(CourseDetailsActivity.this));
                                intent.putExtra("redirectType", getGoodsBean(CourseDetailsActivity.this).getRedirectType());
                                // On this path the key is put even when it is empty or null. The
                                // paid path below only adds it when it is non-empty, so there the
                                // extra can be absent.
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
                                refreshMode(CourseDetailsActivity.this, 0);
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
                            // For a free, non-object course no purchase screen is opened. The
                            // order type is updated directly with 0.
                            if (goodsBean.getReqNewOrder() == 0) {
                                updateOrderType(CourseDetailsActivity.this, 0);
                            } else {
                                refreshMode(CourseDetailsActivity.this, 0);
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
                                intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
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
                                // Leaves the extra absent rather than empty when the goods has no
                                // Android key.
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
                                refreshMode(CourseDetailsActivity.this, 0);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }
        } else {
            // In status 1, tapping the group bar runs the share/invite action and tapping the
            // single-buy bar opens the group details.
            llGroupBuy.setOnClickListener(this::onActionClick);
            llGroupBuyAll.setOnClickListener(this::onGroupDetailClick);
        }
    }

    public static long getCourseId2(CourseDetailsActivity activity) {
        return activity.courseId;
    }

    /**
     * Returns the value it assigned, so callers can use it inside an expression. The other static
     * setters below follow the same pattern.
     */
    public static long setCourseId(CourseDetailsActivity activity, long courseId) {
        return activity.courseId = courseId;
    }

    public static String setServicePhone(CourseDetailsActivity activity, String servicePhone) {
        return activity.servicePhone = servicePhone;
    }

    /**
     * Finishes the screen when no goods is loaded or when isExist() is true. The coupon status is
     * checked only when the goods is loaded and isExist() is false.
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
     * mode is passed on to BuyCourseActivity only. Every showBuyDialog call in this method uses
     * scene 0, whatever mode is.
     */
    private void startBuyCourse(int mode) {
        if (isObjectCourse) {
            // Uses the coursePrice field, not goodsBean.getCurrentPrice() as updateGroupBuyViews
            // does, so both must hold the same string for the free check to match. The match is
            // exact: "0.00" only.
            if ("0.00".equals(coursePrice)) {
                // 0 means go straight to the purchase screen. Any other value shows the
                // buy-options dialog instead.
                if (goodsBean.getReqNewOrder() == 0) {
                    Intent intent = new Intent(this, BuyCourseActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("course_tittle", goodsBean.getGoodsName());
                    intent.putExtra("course_price", coursePrice);
                    intent.putExtra("isObjects", isObjectCourse);
                    intent.putExtra("isCoupon", goodsBean.isCoupon());
                    intent.putExtra("goodId", goodsBean.getGoodId());
                    intent.putExtra("specIds", specId);
                    // Passes whatever tvScreen is showing at the moment of the tap.
                    intent.putExtra("tvMomey", tvScreen.getText().toString());
                    intent.putExtra("redirectType", goodsBean.getRedirectType());
                    intent.putExtra("courseCate", courseBean.getCourseCate());
                    intent.putExtra("startLearning", courseBean.isStartLearning());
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
                    // A free, non-object course is bought directly without opening
                    // BuyCourseActivity.
                    buyCourse(0);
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

    @SensorsDataInstrumented
    private void onBottomSheetItemClick(final int mode, final MyDialog mBottomSheetDialog, final int scene,
                                        View view) {
        // The sheet item callback hands the chosen mode, the dialog and the scene to onSkuSelected
        // before the click is tracked.
        onSkuSelected(mode, mBottomSheetDialog, scene);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static NewWechatBean setWechatBean(CourseDetailsActivity activity, NewWechatBean wechatBean) {
        return activity.wechatBean = wechatBean;
    }

    @SensorsDataInstrumented
    private void onCourseTableChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Order matters: the end event is sent with the previous tab's name before courseIntro
            // is renamed, so each timing event carries the tab that was actually viewed.
            trackDetailEnd(courseIntro);
            trackDetailStart();
            courseIntro = "课程表";
            mWebView.setVisibility(View.GONE);
            iv_11.setVisibility(View.GONE);
            // 1 selects the grouped (expandable) schedule. It is reloaded every time this tab is
            // checked, while the flat table is fetched only once per screen.
            if (courseBean.getScheduleGroup() == 1) {
                lvCoursetable.setVisibility(View.GONE);
                lvCourseTeacher.setVisibility(View.GONE);
                expandableListView.setVisibility(View.VISIBLE);
                loadCourseGroups();//加载列表
            } else {
                lvCoursetable.setVisibility(View.VISIBLE);
                lvCourseTeacher.setVisibility(View.GONE);
                expandableListView.setVisibility(View.GONE);
                if (courseList == null) {
                    loadCourseTable();//加载列表
                }
            }
            // The other two tabs are unchecked by hand, so these three buttons stay mutually
            // exclusive through these handlers.
            myMainScrollView.setBackgroundColor(getResources().getColor(R.color.white));
            rbDes.setChecked(false);
            rbTeacher.setChecked(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }


    @SensorsDataInstrumented
    private void onDesTabChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            trackDetailEnd(courseIntro);
            trackDetailStart();
            courseIntro = "课程介绍";
            // The badge image is shown only when iconFlag is 1. It is never hidden on this path,
            // so it keeps whatever visibility it already had.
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

    private void cancelOrder(String orderNumber, int orderType) {
        HttpParams params = new HttpParams();
        params.put("orderNumber", orderNumber);
        ((GetRequest) HttpRequests.get(ApiUrls.orderCancelUrl(), params).tag(this))
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消订单==", response.body());
                        // Parsing assumes the body is JSON shaped like OrderModifyBean. A null
                        // parse result would fail at the code check.
                        OrderModifyBean orderModifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                        if (orderModifyBean.getCode() == 200) {
                            if (orderModifyBean.getData() != null) {
                                // Result 1 means the old order was cancelled, and only then is a
                                // new order submitted with the same goods, spec and the given
                                // orderType. Any other result shows the server's message.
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
                                // Success code 200 with no data is reported to the user, not
                                // ignored.
                                Toast.makeText(getApplicationContext(), "返回data数据为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Non-200 responses show the server message through showToast, not
                            // through a Toast built here.
                            showToast(orderModifyBean.getMsg());
                        }

                    }
                });
    }

    public static boolean setLoaded(CourseDetailsActivity activity, boolean isLoaded) {
        return activity.isLoaded = isLoaded;
    }

    /**
     * Convenience for showing the buy options with no preselected item, passed as null.
     */
    private void showBuyDialog(int scene) {
        showBuyOptionsDialog(scene, null);
    }

    public static void triggerRefreshDetail(CourseDetailsActivity activity) {
        activity.refreshDetail();
    }

}
