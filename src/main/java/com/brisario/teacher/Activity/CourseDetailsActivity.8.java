package com.brisario.teacher.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewCourseListBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.ShowConponDialogBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.CouponPayDialog;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Course goods detail screen. It loads goods and course data, shares the group-purchase link, and
 * shows the coupon dialog.
 */
public class CourseDetailsActivity extends BaseErrorViewActivity {
    private long courseId;
    private long goodsId;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;
    private List<NewCourseListBean.DataBean> courseList;
    private int buyMode;
    private boolean stateFlag = false;
    private String stateText = "";

    public class ShareCallback implements UMShareListener {
        /**
         * Held weakly so the share callback does not keep the activity alive once it is closed.
         */
        private WeakReference<CourseDetailsActivity> activityRef;

        private ShareCallback(CourseDetailsActivity activity, int type) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (share_media != SHARE_MEDIA.WEIXIN && share_media != SHARE_MEDIA.WEIXIN_CIRCLE
                    && share_media != SHARE_MEDIA.QQ) {
                SHARE_MEDIA media = SHARE_MEDIA.QZONE;
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }


    private void loadCourseDetail3() {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);

        // The request is tagged with this activity so it can be cancelled by that tag.
        HttpRequests.get(ApiUrls.goodsDetailUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure shows the error view, while a server-side failure only
                        // shows a toast.
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("课程详情--", response.body());
                        NewCourseDetailBean courseDetailBean = new Gson().fromJson(response.body(), NewCourseDetailBean.class);
                        // Only code 200 is handled as success; any other code shows the server's
                        // message as a toast. A 200 with null data, course or goods returns
                        // silently, with no toast and no error view.
                        if (courseDetailBean.getCode() == 200) {
                            if (courseDetailBean.getData() == null) return;
                            if (courseDetailBean.getData().getCourse() == null) return;
                            if (courseDetailBean.getData().getGoods() == null) return;
                            // Course and goods are stored before anything else, because every
                            // later read goes through getGoodsBean rather than the parsed
                            // response.
                            CourseDetailsActivity.setCourseBean(CourseDetailsActivity.this, courseDetailBean.getData().getCourse());
                            CourseDetailsActivity.setGoodsBean(CourseDetailsActivity.this, courseDetailBean.getData().getGoods());
                            boolean needBuyerInfo = CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).isNeedBuyerInfo();

                            // Set explicitly to false in the other branch, so a value from an
                            // earlier load never lingers.
                            if (CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).isNeedUserContact()
                                    || CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).isShip()) {
                                CourseDetailsActivity.setObjectsCourse(CourseDetailsActivity.this, true);
                            } else {
                                CourseDetailsActivity.setObjectsCourse(CourseDetailsActivity.this, false);
                            }

                            // Each advisory channel is applied only when its id is non-empty. An
                            // empty or null id leaves any earlier value in place rather than
                            // clearing it.
                            if (CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getAdvisoryList() != null) {
                                NewCourseDetailBean.DataBean.GoodsBean.AdvisoryListBean advisoryList = CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getAdvisoryList();
                                if (!TextUtils.isEmpty(advisoryList.getQqId())) {
                                    // The check is on getQqId, but the value stored is
                                    // getAndroidKey.
                                    CourseDetailsActivity.setQqGroupKey(CourseDetailsActivity.this, advisoryList.getAndroidKey());
                                    CourseDetailsActivity.setOnSale(CourseDetailsActivity.this, true);
                                }

                                if (!TextUtils.isEmpty(advisoryList.getWechatId())) {
                                    CourseDetailsActivity.setCouponUsed(CourseDetailsActivity.this, true);
                                    NewWechatBean wechatBean = new NewWechatBean();
                                    wechatBean.setWechatId(advisoryList.getWechatId());
                                    wechatBean.setNickName(advisoryList.getWechatName());
                                    wechatBean.setQrcodeUrl(advisoryList.getWechatQrcode());
                                    wechatBean.setAvatar(advisoryList.getWechatPhoto());
                                    wechatBean.setRemark(advisoryList.getRemark());
                                    CourseDetailsActivity.setWechatBean(CourseDetailsActivity.this, wechatBean);
                                }

                                if (!TextUtils.isEmpty(advisoryList.getPhone())) {
                                    CourseDetailsActivity.setLoaded(CourseDetailsActivity.this, true);
                                    CourseDetailsActivity.setCommodityDetailType(CourseDetailsActivity.this, advisoryList.getPhone());
                                }
                            }

                            // Persisted under "needBuyerQQ", so the flag outlives this activity
                            // and is overwritten on every successful load.
                            SharedPreferences.getInstance().putBoolean("needBuyerQQ", needBuyerInfo);

                            // Runs before the group-purchase check, so course data is reloaded
                            // even when another screen is opened next.
                            CourseDetailsActivity.reloadCourseData(CourseDetailsActivity.this);
                            // Any non-zero count opens the group-purchase screen, negative values
                            // included. This activity stays open beneath it.
                            if (CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseCount() != 0) {
                                Intent intent = new Intent(CourseDetailsActivity.this, GrouppurchaseActivity.class);
                                intent.putExtra("groupPurchaseNum", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseNum());
                                intent.putExtra("groupPurchaseCount", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseCount());
                                intent.putExtra("money", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getCurrentPrice());
                                intent.putExtra("groupPurchasePrice", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchasePrice());
                                intent.putExtra("courseName", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGoodsName());
                                intent.putExtra("url", CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getGroupPurchaseShareUrl());
                                CourseDetailsActivity.this.startActivity(intent);
                            }
                        } else {
                            showToast(courseDetailBean.getMsg());
                        }
                    }
                });
    }


    private void shareGroupPurchase() {
        String groupPurchaseShareUrl = goodsBean.getGroupPurchaseShareUrl();
        int groupPurchaseNum = goodsBean.getGroupPurchaseNum();
        // Both prices are turned into strings by concatenation only so they can be passed to
        // NumCalutil.formatPrice.
        String groupPurchasePrice = goodsBean.getGroupPurchasePrice() + "";
        String fName = goodsBean.getGoodsName();
        String currentPrice = goodsBean.getCurrentPrice() + "";


        final String url = groupPurchaseShareUrl;
        // For example, groupPurchaseNum 3 gives a title starting "【3人团", followed by the formatted
        // group price, "元,原价", the formatted current price, "元】" and the goods name.
        String title = "【" + groupPurchaseNum + "人团" + NumCalutil.formatPrice(groupPurchasePrice) + "元,原价" + NumCalutil.formatPrice(currentPrice) + "元】" + fName;
        String content = "三人行，必有当老师";

        // A null url aborts without feedback. A url not starting with "http" shows a toast
        // instead; https urls pass this check.
        if (url == null) {
            return;
        }
        if (!url.startsWith("http")) {
            Toast.makeText(CourseDetailsActivity.this, "网址错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // The app logo is used as the share thumbnail and compressed as PNG.
        UMImage image = new UMImage(CourseDetailsActivity.this, R.mipmap.dls_logo);
        image.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        // The share panel offers exactly WeChat, WeChat Moments, QQ and QZone.
        new ShareAction(CourseDetailsActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new ShareCallback(CourseDetailsActivity.this, 2))
                .withMedia(web).open();
    }

    // Static accessors for the course list
    public static List getCourseList(CourseDetailsActivity activity) {
        return activity.courseList;
    }

    /**
     * Stores the given list reference itself rather than a copy, and returns the same list.
     */
    public static List setCourseList(CourseDetailsActivity activity, List list) {
        activity.courseList = list;
        return list;
    }


    @BindView(R.id.iv_back1)
    public ImageView ivBack1;

    private void bindBackListener() {
        ivBack1.setOnClickListener(v -> onRefreshClick(v));
    }

    /**
     * The click is reported to Sensors Data after the handler has run.
     */
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        showSkuDialog(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadCouponDialog() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("goodsId", goodsId);
        // The request is tagged with this activity so it can be cancelled by that tag.
        HttpRequests.get(ApiUrls.queryCouponUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("支付弹窗--", response.body());
                        ShowConponDialogBean conponDialogBean = new Gson().fromJson(response.body(), ShowConponDialogBean.class);
                        if (conponDialogBean.getCode() == 200) {
                            // Null data returns without a dialog or a toast.
                            if (conponDialogBean.getData() == null) return;
                            ShowConponDialogBean.DataBean dataBean = conponDialogBean.getData();
                            // The ids are read once here, and the click listener uses these
                            // captured values.
                            long actionId = dataBean.getActionId();
                            long couponId = dataBean.getCouponId();
                            // Start and end are each formatted, then joined with "-" into a single
                            // range string.
                            String time = TimeUtil.getInstance().getDateToStringFordot5(dataBean.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(dataBean.getEndTime());
                            CouponPayDialog couponDialog = new CouponPayDialog(CourseDetailsActivity.this);
                            couponDialog
                                    .setCouponInfo(dataBean.getValue(), dataBean.getName(), time);
                            // The dialog is dismissed before any navigation, so it is not left
                            // attached to a finishing activity.
                            couponDialog.setOkListener(v -> {
                                couponDialog.dismiss();
                                // actionType 1 stays on this screen. Types 2 and 3, and every
                                // other value including 0, open another screen, call exitTst and
                                // finish this one.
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
}
