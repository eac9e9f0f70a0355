package com.brisario.teacher.Activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.NoScrollListView;
import com.brisario.teacher.modle.CourseGroupBean;
import com.brisario.teacher.modle.FastGroupingBean;
import com.brisario.teacher.modle.JoinWxBean;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewCourseListBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.WechatServiceBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.dialog.PaySuccessDialog;

import com.lzy.okgo.callback.StringCallback;

import app.adapter.CourseExpandableAdapter;
import app.adapter.CourseTableAdapter;

import com.lzy.okgo.model.Response;

/*
 ***课程详情
 */
public class CourseDetailsActivity extends BaseErrorViewActivity {
    /**
     * The course id keys the group, table and WeChat requests and is passed on to the course
     * screens.
     */
    private long courseId;
    //课程信息
    private NewCourseDetailBean.DataBean.CourseBean courseBean;

    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;

    private NewCourseDetailBean.DataBean courseData;
    @BindView(R.id.id_course_list)
    public ExpandableListView expandableListView;
    @BindView(R.id.lv_coursetable)
    public NoScrollListView lvCoursetable;
    @BindView(R.id.iv_touxiang1)
    public CircleImageView ivTouxiang1;
    @BindView(R.id.iv_touxiang2)
    public CircleImageView ivTouxiang2;
    @BindView(R.id.iv_touxiang3)
    public CircleImageView ivTouxiang3;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.timing_pt)
    public CountdownView timingPt;
    @BindView(R.id.tv_join_pt)
    public TextView tvJoinPt;
    @BindView(R.id.ll_fast_pt)
    public LinearLayout llFastPt;
    
    /**
     * The goods id is the query parameter for the group-purchase info and a path part of the area
     * lookup.
     */
    private long goodsId;

    /**
     * Only getMode and setMode read or write this value.
     */
    private int installment;
    private boolean isLoaded = false;
    private long lastId = -1L;

    private void loadCourseDetail() {
        HttpParams httpParams = new HttpParams();
        // An empty boolean array leaves the parameter with the library's default handling.
        httpParams.put("goodsId", goodsId, new boolean[0]);
        // The request is tagged with the activity so it can be found and cancelled by that tag.
        HttpRequests.get(ApiUrls.groupPurchaseInfoUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 LogUtils.i("快速拼团--", response.body());

                                 Gson gson = new Gson();
                                 FastGroupingBean fastGroupingBean = gson.fromJson(response.body(), FastGroupingBean.class);
                                 if (fastGroupingBean.getCode() == 200) {
                                     // A found id of 0 counts as no open group, the same as
                                     // missing data, so the whole fast-group panel is hidden.
                                     if (fastGroupingBean.getData()==null||fastGroupingBean.getData().getGroupPurchaseFoundId()==0){
                                         llFastPt.setVisibility(View.GONE);
                                     }else {
                                         llFastPt.setVisibility(View.VISIBLE);
                                         FastGroupingBean.DataBean data = fastGroupingBean.getData();
                                         // Returning here keeps the panel visible but leaves the
                                         // count text, countdown and join button as they were
                                         // before this response.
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
                                         // The remaining count is inserted as HTML. With 2 left,
                                         // the text reads 还差2人成团 with the 2 shown in orange.
                                         String text = "还差<font color='#FF7608'>"+data.getRemainderNumber()+"</font>人成团";
                                         tvNum.setText(Html.fromHtml(text));
                                         timingPt.start(data.getRemainderTime());
                                         // Both checks read the goods bean. When it is a group
                                         // purchase with status 1, the button invites friends
                                         // instead of joining. The listener is replaced on every
                                         // load.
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
                                                 // A click rejected by the anti-shake check is still
                                                 // tracked. Every exit of this listener calls
                                                 // trackViewOnClick exactly once.
                                                 if (antiShake.check()) {
                                                     SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                     return;
                                                 }
                                                 setBuyType(CourseDetailsActivity.this, "立即参团");
                                                 if (isObjectsCourse(CourseDetailsActivity.this)) {
                                                     // A reqNewOrder of 0 goes straight to
                                                     // BuyCourseActivity at the group price. Any other
                                                     // value opens the fast-group dialog in mode 2 with
                                                     // this group's data.
                                                     if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder()==0){
                                                     Intent intent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                                     intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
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
                                                     // The found id ties the purchase to the group shown
                                                     // in this panel rather than to a new group.
                                                     intent.putExtra("groupPurchaseFoundId",data.getGroupPurchaseFoundId());
                                                     startActivity(intent);
                                                 }else {
                                                         showFastGrouping(CourseDetailsActivity.this, 2, data);
                                                     }
                                                 } else {
                                                     if (getGoodsBean(CourseDetailsActivity.this).getReqNewOrder()==0){
                                                         Intent intent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                                                         intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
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
                                                         // In this branch the QQ key extra is left out when
                                                         // the key is empty. The branch above always puts it,
                                                         // so the receiver can see either an absent or an
                                                         // empty value.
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
        if (!TextUtils.isEmpty(goodsBean.getAndroidKey())) {
            openQqGroup(goodsBean.getAndroidKey());
        } else {
            Toast.makeText(CourseDetailsActivity.this, "qqkey为空", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed before finish so it does not outlive its activity's window.
        paySuccessDialog.dismiss();
        // The dialog is dismissed and the app manager is called before this activity finishes.
        AppManager.getAppManager().exitTst();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 打开课程并退出
     */
    @SensorsDataInstrumented
    private void openCourseAndExit(PaySuccessDialog paySuccessDialog, View view) {
        EventBus.getDefault().postSticky(new MainMessage("2"));
        // courseCate 1 opens CourseCardingDetailsActivity. Any other value opens MyCourseActivity,
        // both with the same course id.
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
        HttpParams params = new HttpParams();
        params.put("courseId", courseId, new boolean[0]);
        HttpRequests.get(ApiUrls.wechatAfterServiceUrl(), params)
                .tag(this)
                .execute(new JsonCallback(CourseDetailsActivity.this) {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 LogUtils.i("获取加微信信息--", response.body());
                                 Gson gson = new Gson();
                                 JoinWxBean joinWxBean = gson.fromJson(response.body(), JoinWxBean.class);
                                 // Codes other than 200 are dropped silently, with no toast.
                                 if (joinWxBean.getCode() == 200) {
                                     if (joinWxBean.getData() != null) {
                                         NewWechatBean offlineWeChatBean = joinWxBean.getData();
                                         Intent intent = new Intent(CourseDetailsActivity.this, JoinWeChatActivity.class);
                                         // online is always 0 from this path.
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
        // The dialog closes as soon as the request is sent. The WeChat screen opens later, and
        // only on code 200 with data.
        paySuccessDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击加入服务区
     *
     * @param bean 服务区数据
     */
    private void loadWechatServiceArea(WechatServiceBean.Data bean) {
        HttpParams params = new HttpParams();
        // The goods id goes into the URL itself, so the params stay empty.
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
                            // Area 0 opens the ShanXi link and 1 opens the HeBei link. Every other
                            // value, including unknown ones, falls back to the pre-sale offline
                            // link.
                            if (wechatServiceBean.getData().getArea() == 0) {
                                openUrl(CourseDetailsActivity.this, bean.getShanXi());
                            } else if (wechatServiceBean.getData().getArea() == 1) {
                                openUrl(CourseDetailsActivity.this, bean.getHeBei());
                            } else {
                                openUrl(CourseDetailsActivity.this, bean.getPreSaleOffline());
                            }
                        } else {
                            // A non-200 code or null data shows the same toast as a network error.
                            showToast("网络异常，请稍后重试");
                        }
                    }
                });
    }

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
        httpParams.put("courseId", courseId, new boolean[0]);
        HttpRequests.get(ApiUrls.courseGroupUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CourseGroupBean courseGroupBean = gson.fromJson(response.body(), CourseGroupBean.class);
                        if (courseGroupBean.getCode() == 200) {
                            // An empty or null list leaves the previous adapter, if any, in place.
                            if (courseGroupBean.getData() != null && courseGroupBean.getData().size() > 0) {
                                LogUtils.i("课程详情--", "新==课表==个数==" + courseGroupBean.getData().size());
                                ArrayList<CourseGroupBean.DataBean> data = courseGroupBean.getData();
                                CourseExpandableAdapter adapter = new CourseExpandableAdapter(CourseDetailsActivity.this, data);
                                expandableListView.setAdapter(adapter);
                                // The null indicator removes the default expand arrow. Groups can
                                // only be expanded after setAdapter, so the loop must stay below
                                // it.
                                expandableListView.setGroupIndicator(null);
                                // Every group starts expanded, so the full lesson list is visible
                                // without taps.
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
        httpParams.put("courseId", courseId, new boolean[0]);
        LogUtils.i("课程详情--", "课表==" + courseId);
        HttpRequests.get(ApiUrls.courseTableUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        NewCourseListBean newCourseListBean = gson.fromJson(response.body(), NewCourseListBean.class);
                        if (newCourseListBean.getCode() == 200) {
                            // An empty or null table with code 200 shows nothing and no toast.
                            if (newCourseListBean.getData() != null && newCourseListBean.getData().size() > 0) {
                                LogUtils.i("课程详情--", "课表==个数==" + newCourseListBean.getData().size());
                                // The list is stored on the activity first, and the adapter reads
                                // it back through getCourseList. Swapping these two lines would
                                // hand the adapter the old list.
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
        // With no gifts, the click does nothing beyond tracking.
        if (goodsBean.getPromGiftList() != null && goodsBean.getPromGiftList().size() > 0) {
            showGiftListDialog(goodsBean.getPromGiftList());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 按价格分档：0元为1，0到90元为2，90元及以上为3，其余情况为1
     */
    private int getPriceLevel(String currentPrice) {
        // A null or empty price gives tier 1. A negative value or NaN also falls through every
        // test to tier 1. A non-numeric string makes Float.valueOf throw NumberFormatException.
        if (currentPrice != null && !currentPrice.equals("")) {
            float price = Float.valueOf(currentPrice);
            // Exact float equality is enough here because "0", "0.0" and "0.00" all parse to 0.0F.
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
     * These static helpers take the activity as an argument and reach its private members for code
     * holding only a reference to it.
     */
    public static void applyMode(CourseDetailsActivity activity, int mode) {
        activity.startBuyCourse(mode);
    }

    public static void setTypeAndMode(CourseDetailsActivity activity, int type, int mode) {
        activity.showSkuDialog(type, mode);
    }

    /**
     * Reads installment, the same field setMode writes.
     */
    public static int getMode(CourseDetailsActivity activity) {
        return activity.installment;
    }

    /**
     * Stores the value in installment and returns it unchanged.
     */
    public static int setMode(CourseDetailsActivity activity, int type) {
        activity.installment = type;
        return type;
    }

    /**
     * This is the object sent as the data extra to BuyCourseActivity.
     */
    public static NewCourseDetailBean.DataBean getCourseData(CourseDetailsActivity activity) {
        return activity.courseData;
    }

}
