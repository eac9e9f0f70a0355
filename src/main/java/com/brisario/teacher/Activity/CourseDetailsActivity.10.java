package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CourseGiftAdapter;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.VipCourseBean;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.FileUtils;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import java.util.List;

import app.dialog.FailAddCourseDialog;
import app.dialog.PermissionDialog;
import com.yanzhenjie.permission.AndPermission;

/**
 * Course detail screen. It holds which consult channels the current goods offers and which
 * installment, coupon and VIP options apply when buying it.
 */
public class CourseDetailsActivity extends BaseErrorViewActivity {

    private NewWechatBean wechatBean;
    private int installment;
    private int buyMode;
    private long goodsId;
    private NewCourseDetailBean.DataBean.GoodsBean goodsBean;
    private String qqGroupKey = "";

    private boolean hasQq = false;
    private boolean isLoaded = false;
    private boolean hasPhone = false;
    private String servicePhone = "";
    private long selectedCouponId = -1L;

    /**
     * Four consult channels: QQ (hasQq), WeChat (isLoaded), online service (non-empty qidian URL)
     * and phone (hasPhone). If exactly one is available it opens directly; otherwise a bottom
     * sheet lists the available ones. goodsBean must be non-null here because its URL is read on
     * every path.
     */
    private void showConsultDialog() {
        if (hasQq && !isLoaded && TextUtils.isEmpty(goodsBean.getQidianServiceUrl()) && !hasPhone) {
            // An empty group key makes this path do nothing, with no message to the user.
            if (!TextUtils.isEmpty(qqGroupKey)) {
                openQqGroup(qqGroupKey);
            }
        } else if (!hasQq && isLoaded && TextUtils.isEmpty(goodsBean.getQidianServiceUrl()) && !hasPhone) {
            // isLoaded can be true while wechatBean is still null, so check the bean before
            // passing it on.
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
            // The confirmation dialog shows the number as its message, and the number is dialled
            // only from the positive button.
            String number = servicePhone + "";
            DlsDialogutil.showDialogBuilder(this, number, "呼叫", "取消")
                    .onPositive((dialog, action) -> onCallPhoneConfirm(number, dialog, action))
                    .onNegative((dialog, action) -> dialog.dismiss())
                    .show();
        } else {
            // Reached when two or more channels exist, and also when none do. With none, the sheet
            // shows only the cancel row.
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
                tv_online_consul.setOnClickListener(v -> onDismissClick(bottomDialog, v));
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

            // setContentView must come first. The view was inflated with a null parent and has no
            // LayoutParams until the dialog attaches it, so reading them earlier would give null.
            bottomDialog.setContentView(inflate);
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            // Full screen width, so the sheet spans the bottom edge instead of using the dialog's
            // default width.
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
     * Only calls buyCourse on the given instance with the order type unchanged.
     */
    public static void updateOrderType(CourseDetailsActivity activity, int orderType) {
        activity.buyCourse(orderType);
    }

    /**
     * Asks whether this goodsId can be taken through VIP. The request is tagged with the activity
     * so it can be cancelled by that tag.
     */
    private void loadVipStatus() {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        ((GetRequest) HttpRequests.get(ApiUrls.vipCourseCheckUrl(), params).tag(this))
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("VIP免费学--", response.body());
                        VipCourseBean bean = new Gson().fromJson(response.body(), VipCourseBean.class);
                        // A code other than 200 shows the server message. A 200 with null data
                        // leaves the VIP row as it is.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                VipCourseBean.DataBean data = bean.getData();
                                // This refresh runs on the first detail view and does not depend
                                // on whether the VIP button is shown.
                                if (data.isFirstGoodsDetaill()) {
                                    CourseDetailsActivity.invokeRefresh(CourseDetailsActivity.this);
                                }
                                // 是否展示VIP按钮
                                if (data.isIsDisplayVipButton()) {
                                    // rl_vip is null when the view binding is absent; return
                                    // before touching any bound view.
                                    if (rl_vip == null) {
                                        return;
                                    }
                                    rl_vip.setVisibility(View.VISIBLE);
                                    GlideApp.with(CourseDetailsActivity.this).load("https://static.courses.example/vip_icon.gif").into(iv_vip);
                                    if (data.isUserVipStatus()) {
                                        // An active VIP shows the time left until vipLastTime in
                                        // green; an inactive one shows the expired label in red.
                                        String time = TimeUtil.getInstance().getTimeDifference2(data.getVipLastTime());
                                        tv_vipstatus.setText(time);
                                        tv_vipstatus.setTextColor(Color.parseColor("#38B97F"));
                                    } else {
                                        tv_vipstatus.setText("已过期");
                                        tv_vipstatus.setTextColor(Color.parseColor("#FF5C5C"));
                                    }
                                    rl_vip.setOnClickListener(view -> {
                                        // check() returning true drops a repeated tap. Every path,
                                        // including this early return, still reports the click
                                        // once to the tracker.
                                        if (antiShake.check()) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            return;
                                        }
                                        if (data.isUserVipStatus()) {
                                            // The goods are already taken, so open the learning
                                            // page. courseCate 1 uses the carding detail screen
                                            // and any other value uses MyCourseActivity.
                                            if (data.isIsGetVipGoods()) {
                                                if (CourseDetailsActivity.getCourseBean(CourseDetailsActivity.this).getCourseCate() == 1) {
                                                    Intent intent = new Intent(CourseDetailsActivity.this, CourseCardingDetailsActivity.class);
                                                    intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(CourseDetailsActivity.this, MyCourseActivity.class);
                                                    intent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
                                                    startActivity(intent);
                                                }
                                            } else {
                                                invokeRefreshList(CourseDetailsActivity.this);
                                            }
                                        } else {
                                            // A user who is not VIP gets a dialog whose OK button
                                            // opens the H5 home URL with type "1".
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

    @BindView(R.id.rl_vip)
    public LinearLayout rl_vip;
    @BindView(R.id.tv_vipstatus)
    public TextView tv_vipstatus;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;


    /**
     * Shown instead of the installment choice when the deposit is already paid.
     */
    @SensorsDataInstrumented
    private void showDepositPaidTip(View v) {
        showToast("已交付定金,不能进行修改");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Installment chooser. batchMoneyBeans needs at least two entries: index 0 fills the first row
     * and index 1 the second, and any further entries are ignored. Fewer than two throws on get().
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
        // Only the first row gets a description: its balance amount, which is paid later.
        tv_batches1_des.setText("分批支付，剩余¥" + NumCalutil.formatPrice(installmentOptions1.getBalanceMoeny()) + "下次支付");
        // 第二期
        tv_batches2_price.setText(NumCalutil.formatPrice(installmentOptions2.getPayMoeny()));

        iv_close.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // These fields start from the second option before any row is tapped.
        installment = installmentOptions2.getInstallment();
        buyMode = installmentOptions2.getTotalfinalMoeny();
        rl_batches1.setOnClickListener(v -> {
            onInstallmentSelected(rb_batches1, rb_batches2, installmentOptions1, v);
        });
        rl_batches2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both buttons are set by hand so that exactly one stays checked.
                rb_batches2.setChecked(true);
                rb_batches1.setChecked(false);
                // What setMode and setShareUrl store is read back through getMode and getShareUrl
                // into the installment and payMoeny extras when buying. The pay amount is kept as
                // a string.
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
                // calls refreshMode with 0.
                if (CourseDetailsActivity.getGoodsBean(CourseDetailsActivity.this).getReqNewOrder() == 0) {
                    Intent mIntent = new Intent(CourseDetailsActivity.this, BuyCourseActivity.class);
                    mIntent.putExtra("courseId", getCourseId2(CourseDetailsActivity.this));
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
                    mIntent.putExtra("installment", getMode(CourseDetailsActivity.this));
                    // mode 2 means paying the balance after a paid deposit, and mode 1 means
                    // paying the deposit. setBuyType stores the matching label.
                    if (getGoodsBean(CourseDetailsActivity.this).isDepositPaid()) {
                        setBuyType(CourseDetailsActivity.this, "支付尾款");
                        mIntent.putExtra("mode", 2);
                    } else {
                        setBuyType(CourseDetailsActivity.this, "支付定金");
                        mIntent.putExtra("mode", 1);
                    }
                    // benefit is put only for coupon goods, and the two points extras only when
                    // points deduction is enabled. Otherwise BuyCourseActivity receives no such
                    // keys.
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
                    refreshMode(CourseDetailsActivity.this, 0);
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

    /**
     * The list is raw. Its elements are cast to BatchMoneyBean only when read in
     * showInstallmentDialog, and it must hold at least two.
     */
    public static void openInstallmentDialog(CourseDetailsActivity activity, List pfSpecMoneyResps) {
        activity.showInstallmentDialog(pfSpecMoneyResps);
    }

    /**
     * Bottom sheet listing promotion gifts. Item taps go to onGiftItemClick with the same list, so
     * the positions match.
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
     * Only opens the coupon dialog on the given instance.
     */
    public static void refreshPriceDetails(CourseDetailsActivity activity) {
        activity.loadCouponDialog();
    }

    private void callServicePhone(final String phone, List perms) {
        startActivity(FileUtils.callPhone(phone));
    }

    /**
     * Opens the consult choice first, then posts the goods action and reports the call event with
     * goodsId as a string and the current price.
     */
    @SensorsDataInstrumented
    private void onCallButtonClick(View v) {
        showConsultDialog();
        postGoodsAction();
        GrowingIOUtil.courseDetailCall(goodsId+"", goodsBean.getCurrentPrice());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the goods' deposit message. Both buttons only dismiss the sheet.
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

    /**
     * Only opens the QQ group dialog on the given instance.
     */
    public static void reloadCourseState(CourseDetailsActivity activity) {
        activity.showJoinQqGroupDialog();
    }

    /**
     * Permission explanation dialog (type 3). OK hands the number to dialServicePhone.
     */
    private void showCallPermissionDialog(final String phone) {
        PermissionDialog permissionDialog = new PermissionDialog(CourseDetailsActivity.this, 3);
        permissionDialog.setOkListener(v -> dialServicePhone(phone, permissionDialog, v));
        permissionDialog.setCancelListener(v -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Showing a dialog on a finishing or destroyed activity fails on the window token, so the
        // dialog is skipped in that state.
        if (!isFinishing() && !isDestroyed()) {
            permissionDialog.show();
        }
    }

    /**
     * Only shows the purchase success dialog on the given instance.
     */
    public static void refreshOrderInfo(CourseDetailsActivity activity) {
        activity.showBuySuccessDialog();
    }

    /**
     * Acts only when a permission in perms is permanently denied. Then the system settings page is
     * the only way left to grant it; in every other case this does nothing.
     */
    private void requestCallPermission(final List perms) {
        // 权限被永久拒绝时打开权限设置页
        if (AndPermission.hasAlwaysDeniedPermission(CourseDetailsActivity.this, perms)) {
            AndPermission.permissionSetting(this).execute();
        }
    }


}
