package com.brisario.teacher.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.Myview.NoScrollListView;
import com.brisario.teacher.modle.ExperienceBean;
import com.brisario.teacher.modle.FastGroupingBean;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.OrderCheckExistBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.OrderConfirmDialog;
import app.dialog.VipCourseDialog;
import com.lzy.okgo.model.Response;
import java.util.HashMap;
import java.util.List;

import com.lzy.okgo.callback.StringCallback;

public class CourseDetailsActivity extends BaseErrorViewActivity {
    @BindView(R.id.rb_course)
    public RadioButton rbCourse;
    @BindView(R.id.rb_des)
    public RadioButton rbDes;
    @BindView(R.id.wv_coursedes)
    public WebView mWebView;
    @BindView(R.id.iv_11)
    public ImageView iv_11;
    @BindView(R.id.lv_coursetable)
    public NoScrollListView lvCoursetable;
    @BindView(R.id.lv_course_teacher)
    public NoScrollListView lvCourseTeacher;
    @BindView(R.id.id_course_list)
    public ExpandableListView expandableListView;
    @BindView(R.id.myMainScrollView)
    public MyScrollView myMainScrollView;




    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;

    private long courseId;

    private long goodsId;



    private boolean isLoaded = false;

    /**
     * Label of the detail section whose view time is being tracked. onTabChecked ends it before
     * switching.
     */
    private String courseIntro = "课程介绍";

    private NewCourseDetailBean.DataBean courseData;
    private List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> teacherList;

    /**
     * -1 means no spec. getSpecIds returns it as is, so order submit receives -1 when nothing was
     * set.
     */
    private long specId = -1;
    private int installment;
    private long selectedSpecId = -1;




    /**
     * Routes a buy click by the server's order check for this goods. When no order exists,
     * orderType 1 or 2 opens order submit with orderType 4, and any other value opens it with no
     * orderType extra. Type 2 also needs groupPurchaseData; when it is null, nothing opens.
     */
    private void checkExistingOrder(final int orderType, final FastGroupingBean.DataBean groupPurchaseData) {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsBean.getGoodId());
        // Tagged with this activity so the request can be cancelled by tag along with the others
        // from this screen.
        HttpRequests.get(ApiUrls.orderCheckUrl(), params)
                .tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(final Response<String> response) {
                LogUtils.i("订单是否存==", response.body());
                final OrderCheckExistBean orData = new Gson().fromJson(response.body(), OrderCheckExistBean.class);
                // A non-200 code shows the server message and stops. A 200 with null data stops
                // silently.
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
                // Only an unpaid order, with payStatus 0, is acted on. Any other pay status of an
                // existing order leaves the click with no effect.
                if (orData.getData().getPayStatus() == 0) {
                    // Order scene 1 with orderType 0 opens the order directly. Any other type
                    // offers to buy again through handleOrder with type 4.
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
                            // OK re-buys only when an order number is present. Otherwise the
                            // dialog just closes.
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
                        // In any other order scene, orderType 0 offers a single purchase through
                        // handleOrder with type 0. Any other type opens the existing order.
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
     * The end event must use the previous tab label before courseIntro changes. Otherwise the
     * closing event would be tagged with the new tab.
     */
    @SensorsDataInstrumented
    private void onTabChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            trackDetailEnd(courseIntro);
            trackDetailStart();
            courseIntro = "老师简介";
            mWebView.setVisibility(View.GONE);
            iv_11.setVisibility(View.GONE);
            lvCoursetable.setVisibility(View.GONE);
            lvCourseTeacher.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            myMainScrollView.setBackgroundColor(getResources().getColor(R.color.bg_common));
            // Teachers load on first selection only. Once teacherList is set, later switches reuse
            // it.
            if (teacherList == null) {
                loadTeachers();
            }
            // The other two tabs are unchecked by hand, so only this tab stays checked.
            rbDes.setChecked(false);
            rbCourse.setChecked(false);
        }
        // The click is tracked on both check and uncheck.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public static long getGoodsId3(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.goodsId;
    }

    /**
     * Records a type-0 advisory action for the current goods. The response is ignored, so failures
     * are not reported.
     */
    private void postGoodsAction() {
        HashMap h = new HashMap();
        h.put("type", 0);
        h.put("goodsId", goodsId);
        PostRequest p = HttpRequests.postJson(ApiUrls.advisoryRecordingUrl(), new Gson().toJson(h));
        p.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                });
    }

    @SensorsDataInstrumented
    private void onVipCourseConfirmed(VipCourseDialog vipCourseDialog, View view) {
        vipCourseDialog.dismiss();
        HashMap hashMap = new HashMap();
        PostRequest request = HttpRequests.postJson(ApiUrls.vipGoodsUrl(goodsId), new Gson().toJson(hashMap));
                request.tag(this).execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取vip课程--", response.body());
                        // The refresh runs before the code check, so it happens on failure too.
                        invokeRefreshTimer(CourseDetailsActivity.this);
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            // Course category 1 opens the carding detail screen. Every other
                            // category opens the regular course screen.
                            if (getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                startActivity(intent);
                            }
                        } else {
                            CourseDetailsActivity.this.showToast(bean.getMsg());
                        }
                    }
                });
        // Tracked as soon as the request is queued, not after the response.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Static entry point that forwards the buy-type label to trackBuyClick.
     */
    public static void setBuyType(CourseDetailsActivity activity, String commodity_buy_type) {
        activity.trackBuyClick(commodity_buy_type);
    }

    /**
     * Opens the trial course the server returns for this goods.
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
                            // A 200 response with no data does nothing.
                            if (bean.getData() != null) {
                                ExperienceBean.DataBean dataBean = bean.getData();
                                // Online 1 picks the screen by course type, with type 1 going to
                                // carding detail. Any other online value goes to offline class
                                // management.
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
        if (ClickFilter.check()) {
            // A filtered click is still reported to tracking, so every tap is counted.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this, DealBuyActivity.class);
        intent.putExtra("courseId", this.courseId);
        intent.putExtra("data", this.courseData);
        intent.putExtra("qqkey", this.goodsBean.getAndroidKey());
        // The spec extra is added only when selectedSpecId is not -1.
        if (-1 != this.selectedSpecId) {
            intent.putExtra("specIds", this.specId);
        }
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static long getSpecIds(CourseDetailsActivity courseDetailsActivity) {
        return courseDetailsActivity.specId;
    }
}
