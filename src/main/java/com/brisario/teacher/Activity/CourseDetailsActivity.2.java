package com.brisario.teacher.Activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CouponStatus;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.JoinWishlistUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.ExitDialog;
import com.lzy.okgo.model.Response;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import com.yanzhenjie.permission.AndPermission;

import com.lzy.okgo.callback.StringCallback;

public class CourseDetailsActivity extends BaseErrorViewActivity {

    private NewCourseDetailBean.DataBean.CourseBean courseBean;
    private long courseId;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;
    private long goodsId;

    @BindView(R.id.tv_buy)
    public TextView tvBuy;

    private List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean> specItems;
    private List<NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean> goodsSkus;

    private String coursePrice;
    /**
     * -1 means no spec is selected.
     */
    private long specId = -1L;
    private long selectedSkuId = -1L;

    private boolean isLoaded = false;

    private NewCourseDetailBean.DataBean courseData;
    private String coursePriceV;
    private ArrayList<String> selectedSpecs;
    private HashMap<Object, Object> selectedSpecMap;
    private int courseType;

    private TextView priceView;
    private TextView shopAttr;
    private TextView buyInputMessage;
    private List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> teacherList;


    private void checkCouponStatus() {
        HttpParams httpParams = new HttpParams();
        ((GetRequest) HttpRequests.get(ApiUrls.couponStatusUrl(goodsId), httpParams).tag(this))
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("返回弹窗--", response.body());
                        CouponStatus status;
                        status = new Gson().fromJson(response.body(), CouponStatus.class);
                        // Nothing happens unless the code is 200 and data is non-null; a non-200
                        // code only shows the server message.
                        if (status.getCode() == 200) {
                            if (null != status.getData()) {
                                CouponStatus.DataBean data = status.getData();
                                String src = data.getSrc();
                                int type = data.getType();
                                int status1 = data.getStatus();
                                // Only type 1 with status 1 shows the dialog; type 1 with any
                                // other status does nothing, and any other type closes this
                                // screen.
                                if (type == 1) {
                                    if (status1 == 1) {
                                        GrowingIOUtil.viewGoodsUsePopup_12();
                                        ExitDialog exitDialog = new ExitDialog(CourseDetailsActivity.this);
                                        exitDialog.setImageUrl(src);
                                        exitDialog.setOnConfirmClickListener(v -> {
                                            GrowingIOUtil.clickGoodsUseButton_12();
                                            exitDialog.dismiss();
                                            // Dismisses first, then reuses the buy button's own
                                            // click path, so the purchase flow and its click guard
                                            // run exactly as if the user had tapped it.
                                            tvBuy.performClick();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        });
                                        exitDialog.setOnCancelClickListener(v -> {
                                            exitDialog.dismiss();
                                            // Declining the offer leaves the course screen, not
                                            // just the dialog.
                                            finish();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        });
                                        exitDialog.show();
                                    }
                                } else {
                                    CourseDetailsActivity.this.finish();
                                }
                            }
                        } else {
                            CourseDetailsActivity.this.showToast(status.getMsg());
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void openDoubleOneShopping(View view) {
        // A repeated tap is dropped but still reported, so tracking sees every click.
        if (ClickGuard.check()) {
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
        HttpParams params = new HttpParams();
        // position is fixed at 0; the response is only logged and changes nothing on screen.
        params.put("goodsId", goodsId, new boolean[0]);
        params.put("position", 0, new boolean[0]);
        ((GetRequest) HttpRequests.get(ApiUrls.goodsAlertInfoUrl(), params).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("返回弹窗--", response.body());
                    }

                });
    }

    private void onGiftItemClick(List list, BaseQuickAdapter adapter, View view, int position) {
        if (ClickGuard.check()) {
            return;
        }
        long id = ((NewCourseDetailBean.DataBean.GoodsBean.PromGiftListBean) list.get(position)).getRefId();
        // A refId of 0 means the gift has no linked course, so nothing opens.
        if (id != 0) {
            // Opens a new instance of this same screen for the gift course.
            Intent intent = new Intent(CourseDetailsActivity.this, CourseDetailsActivity.class);
            intent.putExtra("courseId", id);
            startActivity(intent);
        }
    }

    /**
     * The number is dialed only after CALL_PHONE is granted; a denial goes to
     * requestCallPermission.
     */
    private void callServicePhone(String url) {
        AndPermission.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted((list) -> dialServicePhone(url, list))
                .onDenied(this::requestCallPermission)
                .start();
    }

    public static List getTeachers(CourseDetailsActivity instance) {
        return instance.teacherList;
    }

    /**
     * Returns the list just assigned.
     */
    public static List setTeachers(CourseDetailsActivity instance, List teachers) {
        return instance.teacherList = teachers;
    }


    @SensorsDataInstrumented
    private void onBuyClick(View view) {
        if (ClickGuard.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // -1 means no SKU has been chosen; once one is, the wishlist entry uses the chosen specId.
        if (-1 != selectedSkuId) {
            JoinWishlistUtil.JoinWish(CourseDetailsActivity.this, goodsId, specId
                    , goodsBean.getCurrentPrice());
        } else {
            // A null or empty spec list means the goods have no specs.
            if (goodsBean.getSpecItems() == null || goodsBean.getSpecItems().size() == 0) {
                //没有规格
                if (courseBean.getAgreement() == 1) {
                    Intent intent = new Intent(CourseDetailsActivity.this, DealBuyActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("data", courseData);
                    intent.putExtra("type", 1);
                    intent.putExtra("qqkey", goodsBean.getAndroidKey());
                    if (-1 != selectedSkuId) {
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
                    if (-1 != selectedSkuId) {
                        intent.putExtra("specIds", specId);
                    }
                    startActivity(intent);
                } else {
                    // With specs and no agreement, the user must pick a SKU first.
                    showSkuDialog(3, 0);
                }
            }
        }
        // Every exit, including the guarded early return, reports the click once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateSpecSelection(int position, NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean item) {
        if (goodsSkus != null) {
            Collection<Object> values = selectedSpecMap.values(); // 拿到value的集合
            // Copied before the loop below; that loop only updates selectedSpecs, not this map.
            List<Object> savedSpecItemList = new ArrayList<>(values);

            // selectedSpecs is indexed in the same order as specItems, so both lists must have the
            // same size.
            for (int i = 0; i < specItems.size(); i++) {//页面规格ID与skuID
                if (item.getId() == specItems.get(i).getId()) {
                    selectedSpecs.set(i, ((NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean.ItemsBean) item.getItems().get(position)).getName()); //存value
                }
            }
            StringBuilder displayText = new StringBuilder();
            // Empty names mark rows with nothing chosen and are skipped, so ["Red", "", "L"] shows
            // "Red L ".
            for (String specsName : selectedSpecs) {
                if (!specsName.equals("")) {
                    displayText.append(specsName).append(" ");
                }
            }
            shopAttr.setText(displayText);
            // A SKU is looked up only once every spec row has a saved value; until then the button
            // stays disabled.
            if (specItems.size() == savedSpecItemList.size()) {
                for (NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean goodsSku : goodsSkus) {//查找与所选规格匹配的sku
                    List<String> allSpecList = Arrays.asList(goodsSku.getSpecs().split(","));//规格转集合
                    LogUtils.i("------我的选择----" + savedSpecItemList.toString());
                    LogUtils.i("------匹配的----" + allSpecList.toString());
                    // Matching ignores order but needs equal size, so SKU specs "12,34" match
                    // saved values [34, 12]. It relies on equals, so the saved values must be the
                    // same strings as the comma-separated tokens.
                    if (allSpecList.size() == savedSpecItemList.size() && allSpecList.containsAll(savedSpecItemList)) {
                        coursePrice = NumCalutil.formatPrice(goodsSku.getPrice());
                        priceView.setText(coursePrice);
                        buyInputMessage.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                        buyInputMessage.setClickable(true);
                        buyInputMessage.setText("确定");
                        // Stops at the first matching SKU. If none matches, the price and button
                        // keep their previous state.
                        return;
                    }
                }
            } else {
                buyInputMessage.setText("确定");
                buyInputMessage.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                buyInputMessage.setClickable(false);
            }
        } else {
            buyInputMessage.setText("已售罄");
            buyInputMessage.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            buyInputMessage.setClickable(false);
        }
    }

}
