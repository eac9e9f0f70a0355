/*
 * Shows one purchased course's lessons. onCreate fetches the course detail, splits the lessons
 * into live and replay lists, checks trial status and, for courses with a complete schedule,
 * fetches that schedule. Only then does renderCourseInfo build the screen; it sets dataLoaded,
 * after which each onResume refreshes the lessons, the ranking, the agreement pop-up, a pending
 * reward check and a pending gift dialog. Four radio buttons switch between the live, replay,
 * complete-schedule and service lists. Each inner adapter reads the activity's list fields, so
 * replacing a field and notifying redraws it. Courseware PDFs are sized on a worker thread, then
 * opened from a hashed cache path or offered for download.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.util.CommonUtil;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.Myview.GlideRoundedCornersTransform;
import com.brisario.teacher.Myview.MyCourseExpandableListView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseIsPopBean;
import com.brisario.teacher.modle.FlowerCheckBean;
import com.brisario.teacher.modle.ListenRewardBean;
import com.brisario.teacher.modle.MyClassServicesBean;
import com.brisario.teacher.modle.MyCourseExpandBean;
import com.brisario.teacher.modle.MyCourseRed;
import com.brisario.teacher.modle.NewAttachmentBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.NewMyCourseBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.ReceiveGiftBean;
import com.brisario.teacher.modle.RedFlowerRankBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserCourseIsVipBean;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.FileUtils;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.brisario.teacher.utils.ViewingCourses;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.storage.CacheDirs;

import androidx.annotation.NonNull;

import app.dialog.CouponMyCourseDialog;
import app.dialog.CourseCodeDialog;
import app.dialog.HoneyTipDialog;
import app.dialog.PermissionDialog;
import app.dialog.SupplementaryAgreementDialog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.request.RequestOptions;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.yanzhenjie.permission.Permission;

import com.lzy.okgo.callback.StringCallback;

/**
 * antiShake, showToast and lastScreenUrl are used throughout but not declared here, so they come
 * from BaseActivity or its ancestors. Every view field below is filled by ButterKnife.bind in
 * onCreate, and none may be touched before that call.
 */
public class MyCourseActivity extends BaseActivity {
    /**
     * Time of the tap before the latest one on the replay tab. Together with lastClickTime, it
     * lets the rbVod click listener detect a double tap.
     */
    public long previousClickTime = 0;
    /**
     * Time of the latest replay-tab tap. It is reset to 0 after a double tap, so a third quick tap
     * starts a new pair instead of firing again.
     */
    public long lastClickTime = 0;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    /**
     * Live lesson list. It is shown while the live tab is checked, and its rows come from
     * livingList through LivingCourseAdapter.
     */
    @BindView(R.id.lv_mycourse)
    public ListView lvMycourseLiving;
    /**
     * Replay lesson list, used only when isComplete is 0. Double-tapping the replay tab scrolls
     * this list.
     */
    @BindView(R.id.lv_mycourse_vod)
    public ListView lvMycourseVod;
    @BindView(R.id.rb_living)
    public RadioButton rbLiving;
    @BindView(R.id.rb_vod)
    public RadioButton rbVod;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.iv_red)
    public ImageView ivRed;
    @BindView(R.id.rl_living)
    public RelativeLayout rlLiving;
    @BindView(R.id.rl_vod)
    public RelativeLayout rlVod;
    @BindView(R.id.tv_qq)
    public TextView tvQq;
    @BindView(R.id.tv_class)
    public TextView tvClass;
    @BindView(R.id.tv_student_report)
    public TextView tvStudentReport;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_my)
    public TextView tvMy;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.rb_service)
    public RadioButton rbService;
    @BindView(R.id.rl_service)
    public RelativeLayout rlService;
    @BindView(R.id.tv_dowload)
    public TextView tvDowload;
    /**
     * Service list. It gets a fresh ServicesAdapter each time the service tab is checked or
     * loadRedDot rebuilds the rows.
     */
    @BindView(R.id.lv_mycourse_service)
    public ListView lvMycourseService;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;

    /**
     * Flat complete-schedule lessons, used when scheduleGroupFlag is not 1.
     * NotScheduleCourseAdapter reads this field on every call, so reassigning it and notifying
     * changes the rows.
     */
    private List<MyCourseExpandBean.DataBean.NotScheduleGroupBean> notScheduleGroups;
    /**
     * Data from the latest course detail response. It is null until the first load succeeds, and
     * many click handlers read it without a check, so they only work after that.
     */
    private NewMyCourseBean.DataBean courseData;
    /**
     * All lessons in server order. Each gets a one-based positionNum string before the list is
     * split.
     */
    private List<NewMyCourseBean.DataBean.ScheduleListBean> scheduleList;
    /**
     * Lessons with liveStatus 2, each stamped with the course name, id, image and total lesson
     * count. VodCourseAdapter reads this field on every call.
     */
    private ArrayList<NewMyCourseBean.DataBean.ScheduleListBean> vodList;

    /**
     * Lessons whose liveStatus is anything but 2. LivingCourseAdapter reads this field on every
     * call.
     */
    private ArrayList<NewMyCourseBean.DataBean.ScheduleListBean> livingList;
    private VodCourseAdapter vodAdapter;
    private LivingCourseAdapter livingAdapter;
    /**
     * Read from the launching intent's courseId extra, and 0 when the extra is absent. It is sent
     * with the course requests and is part of the keys for saved scroll positions.
     */
    private long courseId;

    @BindView(R.id.id_protocol_layout)
    public LinearLayout layout_protocol;
    @BindView(R.id.id_open_guide)
    public ImageView iv_open_guide;

    @BindView(R.id.iv_mid)
    public ImageView ivMid;
    @BindView(R.id.iv_end)
    public ImageView ivEnd;
    @BindView(R.id.progressBar)
    public ZzHorizontalProgressBar progressBar;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.rl_buy)
    public RelativeLayout rlBuy;
    @BindView(R.id.tv_discount_price)
    public TextView tvDiscountPrice;
    @BindView(R.id.tv_by_money)
    public TextView tvByMoney;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.rl_root)
    public LinearLayout rlRoot;
    @BindView(R.id.tv_getnum)
    public TextView tvGetnum;
    @BindView(R.id.tv_totalnum)
    public TextView tvTotalnum;
    @BindView(R.id.rl_getgift)
    public RelativeLayout rlGetgift;
    @BindView(R.id.iv_mid_get)
    public ImageView ivMidGet;
    @BindView(R.id.iv_end_get)
    public ImageView ivEndGet;
    @BindView(R.id.line)
    public View line;

    @BindView(R.id.rl_getgiftImag)
    public RelativeLayout rlGetgiftImag;
    @BindView(R.id.iv_giftImage)
    public ImageView ivGiftImage;
    @BindView(R.id.iv_go_scholarship)
    public ImageView ivGoScholarship;

    @BindView(R.id.tv_protocol_check)
    public TextView tv_protocol_check;

    @BindView(R.id.ll_honghua)
    public LinearLayout llHonghua;
    @BindView(R.id.ll_my)
    public LinearLayout llMy;
    @BindView(R.id.ll_rank)
    public LinearLayout llRank;

    @BindView(R.id.lv_myExpandablecourse)
    public MyCourseExpandableListView myExpandablecourse;
    @BindView(R.id.rl_complete)
    public RelativeLayout rlComplete;
    @BindView(R.id.rl_expand)
    public RelativeLayout rlExpand;
    @BindView(R.id.rb_complete)
    public RadioButton rbComplete;
    @BindView(R.id.lv_mycourse_expand)
    public ListView lvMycourseExpand;

    @BindView(R.id.id_gift_desc)
    public TextView tv_gift_desc;
    @BindView(R.id.id_layout_gift_desc)
    public LinearLayout layout_gift_desc;
    /**
     * Copied from the VIP check's flag. When true, the join-group and download buttons only show a
     * toast.
     */
    private boolean isTrial;
    /**
     * Complete-schedule response data, holding both the grouped and the flat lesson lists.
     */
    private MyCourseExpandBean.DataBean expandData;
    /**
     * Groups read by ScheduleGroupAdapter on every call. They are reassigned on refresh before the
     * adapter is notified.
     */
    private ArrayList<MyCourseExpandBean.DataBean.ScheduleGroupBean> scheduleGroups;
    private ScheduleGroupAdapter scheduleGroupAdapter;
    private NotScheduleCourseAdapter notScheduleAdapter;
    /**
     * Copy of scheduleGroupFlag. A value of 1 shows the grouped expandable list; any other value
     * shows the flat list.
     */
    private int groupMode;

    @BindView(R.id.id_gift_desc_close)
    public ImageView iv_gift_desc_close;
    @BindView(R.id.id_gift_quest)
    public ImageView iv_gift_quest;
    @BindView(R.id.iv_service_red)
    public ImageView ivServiceRed;
    @BindView(R.id.rg)
    public RadioGroup rg;
    /**
     * Rows for the service tab. They are built from courseData flags by buildServiceItems and
     * rebuilt from red-dot data by loadRedDot.
     */
    private ArrayList<MyClassServicesBean> serviceItems;
    /**
     * Indices in vodList whose homeStatus is 2. They are computed after the optional sort, so a
     * double tap scrolls to the first of them in on-screen order.
     */
    private List<Integer> vodHighlightPositions;
    /**
     * Latest red-dot response data, stored by loadRedDot whichever tab is checked.
     */
    private MyCourseRed.DataBean redDot;

    /**
     * False until renderCourseInfo finishes. Until then loadCourseSchedule does nothing, so an
     * onResume that comes before the first render does not send a second detail request.
     */
    private boolean dataLoaded;


    /**
     * Fetches this course's red-flower ranking. Success fills the user's count, the target and the
     * rank, and wires the two tappable rows; a network error hides the whole red-flower block; any
     * other code only shows the server message.
     */
    private void loadRedFlowerRank() {

        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        // The request is tagged with this activity, which lets OkGo cancel it by tag.
        GetRequest request = HttpRequests.get(ApiUrls.redFlowerRankingUrl(), params).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                llHonghua.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u6211\u7684\u8bfe\u7a0b\u8be6\u60c5\u7ea2\u82b1\u6392\u540d--", response.body());
                Gson gson = new Gson();
                RedFlowerRankBean simpleBean = gson.fromJson(response.body(), RedFlowerRankBean.class);
                // Only code 200 with data updates the block. Code 200 with null data keeps the
                // previous numbers and listeners.
                if (simpleBean.getCode() == 200) {
                    if (simpleBean.getData() != null) {
                        RedFlowerRankBean.DataBean myredData = simpleBean.getData();
                        // Concatenating with an empty string turns the number into text.
                        // TextView.setText with an int argument would look up a string resource
                        // instead.
                        tvMy.setText("" + myredData.getAcquiredRedFlowerNum());
                        // The target is prefixed with a slash, so a count of 3 and a target of 20
                        // read as 3 and /20 in the two views.
                        tvTotal.setText("/" + myredData.getTargetRedFlowerNum());
                        tvRank.setText("" + myredData.getRanking());
                        // The listener captures this response's data and is replaced on every
                        // successful refresh, so the count it passes is always the latest.
                        llMy.setOnClickListener(view -> {
                            // When antiShake.check() is true, the tap is dropped but still
                            // reported to SensorsDataAutoTrackHelper. The other click handlers
                            // here follow the same pattern, so each tap is tracked exactly once.
                            if (antiShake.check()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            // With zero flowers only a toast appears. Otherwise the flower list
                            // opens with the count passed as a string extra.
                            if (myredData.getAcquiredRedFlowerNum() == 0) {
                                Toast.makeText(getApplicationContext(), "\u8fd8\u6ca1\u6709\u83b7\u53d6\u7ea2\u82b1", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(MyCourseActivity.this, UserFlowersActivity.class);
                                intent.putExtra("courseId", courseId);
                                intent.putExtra("myRedFlower", myredData.getAcquiredRedFlowerNum() + "");
                                startActivity(intent);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        // The rank row always opens the class member list for this course,
                        // whatever the rank value.
                        llRank.setOnClickListener(view -> {

                            if (antiShake.check()) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            Intent intent = new Intent(MyCourseActivity.this, ClassMembersActivity.class);
                            intent.putExtra("courseId", courseId);
                            startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });

                    }
                } else {
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Asks for the attachments of one lesson in the grouped complete schedule. When the list is
     * non-empty, only the first file is sized and opened through downloadPdfInBackground. On
     * another code or an empty list, this callback takes no action.
     */
    private void downloadScheduleAttachment(MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean data) {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", data.getCourseScheduleId());
        GetRequest request = HttpRequests.get(ApiUrls.courseScheduleAttachmentUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Gson gson = new Gson();
                NewAttachmentBean simpleBean = gson.fromJson(response.body(), NewAttachmentBean.class);
                if (simpleBean.getCode() == 200) {
                    if (simpleBean.getData() != null && simpleBean.getData().size() > 0) {
                        List<NewAttachmentBean.DataBean> attachList = simpleBean.getData();
                        // Only the first attachment is used, even when the server returns several.
                        String attachfileUrl = attachList.get(0).getFileUrl();
                        long fileSize = attachList.get(0).getFileSize();
                        MyCourseActivity.this.downloadPdfInBackground(attachfileUrl, fileSize);
                    }
                }
            }
        });
    }

    /**
     * ButterKnife routes all of these ids to this one handler, and the switch dispatches by view
     * id. Unlike the per-view listeners, a tap dropped by antiShake is not tracked here.
     */
    @OnClick(value = {R.id.iv_back, R.id.id_gift_quest, R.id.id_gift_desc_close, R.id.id_layout_gift_desc,
            R.id.iv_go_scholarship, R.id.tv_class, R.id.tv_protocol, R.id.tv_protocol_check, R.id.tv_student_report})
    public void onViewClicked(View view) {
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The question icon reopens the gift bubble but leaves CLOSE_GIFT_DESC stored, so the
            // next reward load still keeps the bubble hidden.
            case R.id.id_gift_quest:
                layout_gift_desc.setVisibility(View.VISIBLE);
                break;
            // Closing the bubble, by its close icon or by tapping the bubble itself, stores
            // CLOSE_GIFT_DESC so loadListenReward keeps it hidden from then on.
            case R.id.id_gift_desc_close:
                layout_gift_desc.setVisibility(View.GONE);
                SharedPreferences.getInstance().putBoolean("CLOSE_GIFT_DESC", true);
                break;
            case R.id.id_layout_gift_desc:
                layout_gift_desc.setVisibility(View.GONE);
                SharedPreferences.getInstance().putBoolean("CLOSE_GIFT_DESC", true);
                break;
            case R.id.iv_go_scholarship:
                Intent intent = new Intent(this, ScholarshipActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
            case R.id.tv_class:
                Intent intent2 = new Intent(this, MyclassActivity.class);
                intent2.putExtra("courseId", courseId);
                startActivity(intent2);
                break;
            // courseData is read without a null check, so this branch and the other data-dependent
            // ones assume the detail has loaded. A course with presentCourse 1 gets a toast
            // instead of the protocol page.
            case R.id.tv_protocol:
                if (courseData.getPresentCourse() == 1) {
                    showToast("\u8d60\u9001\u8bfe\u7a0b\u65e0\u9700\u91cd\u590d\u7b7e\u7f72");
                } else {
                    Intent intent1 = new Intent(this, ViewProtocolActivity.class);
                    intent1.putExtra("courseId", courseId);
                    startActivity(intent1);
                }
                break;
            // Opening the agreement check clears the first-time guide flag and hides the guide
            // image, so the guide is not shown again. It passes the course title and a range made
            // of the formatted start and end times joined by a hyphen.
            case R.id.tv_protocol_check:
                SharedPreferences.getInstance().putBoolean("first_agreement_check_guide", false);
                if (iv_open_guide != null) {
                    iv_open_guide.setVisibility(View.GONE);
                }
                Intent yijianqian = new Intent(this, AgreementCheckActivity.class);
                yijianqian.putExtra("courseId", courseId);
                yijianqian.putExtra("title", courseData.getName());
                yijianqian.putExtra("time", TimeUtil.getInstance().getDateToStringFordot5(courseData.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(courseData.getEndTime()));
                startActivity(yijianqian);
                break;
            // Opens the course's pass-rate URL in AdWebViewActivity with type 1, like the other
            // web entries on this screen.
            case R.id.tv_student_report:
                Intent reportIntent = new Intent(this, AdWebViewActivity.class);
                reportIntent.putExtra("url", courseData.getPassRateUrl());
                reportIntent.putExtra("type", "1");
                reportIntent.putExtra("title", "\u5b66\u5458\u62a5\u544a");
                startActivity(reportIntent);
                break;
        }

    }

    /**
     * Shows a received coupon with its formatted value, name and validity range. The OK button
     * routes by actionType: 1 treats actionId as a goods id and resolves it through
     * openCouponCourse, 2 opens SubCourseActivity with it as goodsGroupId, and any other value
     * only shows a toast.
     */
    private void showCouponDialog(ReceiveGiftBean.DataBean.GiftBean giftBean) {
        CouponMyCourseDialog couponDialog = new CouponMyCourseDialog(this);
        couponDialog.setCouponInfo(NumCalutil.formatPrice(giftBean.getValue() + ""), giftBean.getName(), TimeUtil.getInstance().getDateToStringFordot5(giftBean.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(giftBean.getEndTime()));
        couponDialog.setPrompt(giftBean.getDescription());
        couponDialog.setOkListener(view -> {
            // The dialog is dismissed first in every branch, including the toast-only one.
            couponDialog.dismiss();
            if (giftBean.getActionType() == 1) {
                openCouponCourse(giftBean.getActionId());
            } else if (giftBean.getActionType() == 2) {
                Intent intent = new Intent(MyCourseActivity.this, SubCourseActivity.class);
                intent.putExtra("goodsGroupId", giftBean.getActionId());
                startActivity(intent);
            } else {
                Toast.makeText(MyCourseActivity.this, "\u6682\u4e0d\u652f\u6301\u8df3\u8f6c\uff0c\u53ef\u524d\u5f80\u8bfe\u7a0b\u5217\u8868\u67e5\u770b", Toast.LENGTH_SHORT).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        couponDialog.show();
    }

    /**
     * Shows a honey reward. The value is prefixed with x, so a value of 5 displays as x5.
     */
    private void showHoneyDialog(ReceiveGiftBean.DataBean.GiftBean gift) {
        HoneyTipDialog honeyDialog = new HoneyTipDialog(this);
        honeyDialog.setOkButton("\u6715\u77e5\u9053\u4e86", view -> {
            honeyDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        honeyDialog.setHoneyText("x" + gift.getValue());
        honeyDialog.setTip("\u5c0f\u63d0\u793a\uff1a\u8702\u871c\u5728\u8d2d\u4e70\u8bfe\u7a0b\u65f6\u53ef\u4ee5\u62b5\u73b0");
        honeyDialog.show();
    }

    /**
     * Posts the typed contact number with the course's goodsId as a JSON body. The response is
     * only logged, so a failure is not shown to the user.
     */
    private void submitContactQq(String qq) {
        HashMap<String, Object> qqmMap = new HashMap<>();
        qqmMap.put("goodsId", courseData.getGoodsId());
        qqmMap.put("userQq", qq);
        PostRequest<String> post = HttpRequests.postJson(ApiUrls.userQqUrl(), new Gson().toJson(qqmMap)).tag(this);
        post.execute(new StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u53d1\u9001qq--", response.body());
            }
        });
    }

    /**
     * When the input dialog's positive button is pressed, this submits the typed number first. It
     * then opens the join page with the Android key, or shows a toast if that key is empty.
     */
    private void showQqInputDialog() {
        DlsDialogutil.showQQ(this).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                String contactQq = dialog.getInputEditText().getText().toString();
                submitContactQq(contactQq);
                if (TextUtils.isEmpty(courseData.getKeys().getAndroid())) {
                    showToast("\u6ca1\u6709Androidkey");
                } else {
                    openQqChat(courseData.getKeys().getAndroid());
                }
            }
        }).show();
    }


    /**
     * Same flow as downloadScheduleAttachment, but for a row of the flat complete-schedule list.
     * Only the first attachment is sized and opened.
     */
    private void downloadNotScheduleAttachment(MyCourseExpandBean.DataBean.NotScheduleGroupBean data) {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", data.getCourseScheduleId());
        GetRequest request = HttpRequests.get(ApiUrls.courseScheduleAttachmentUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Gson gson = new Gson();
                NewAttachmentBean simpleBean = gson.fromJson(response.body(), NewAttachmentBean.class);
                if (simpleBean.getCode() == 200) {
                    if (simpleBean.getData() != null && simpleBean.getData().size() > 0) {
                        List<NewAttachmentBean.DataBean> attachList = simpleBean.getData();
                        String attachfileUrl = attachList.get(0).getFileUrl();
                        long fileSize = attachList.get(0).getFileSize();
                        MyCourseActivity.this.downloadPdfInBackground(attachfileUrl, fileSize);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the service rows from three course flags in a fixed order: shipping, materials,
     * then after-class practice. Each row holds a label, a red-dot flag and an icon resource, and
     * the materials row starts with no red dot. ServicesAdapter dispatches taps by comparing these
     * same label literals, so they must stay identical.
     */
    private void buildServiceItems() {
        serviceItems = new ArrayList<>();
        if (courseData.isNeedShippingShow()) {
            serviceItems.add(new MyClassServicesBean("\u67e5\u770b\u7269\u6d41", courseData.isNeedShippingRed(), R.drawable.ic_wuliu2));
        }
        if (courseData.isNeedDatumShow()) {
            serviceItems.add(new MyClassServicesBean("\u8d44\u6599\u4e0b\u8f7d", false, R.drawable.ic_folder));
        }
        if (courseData.isNeedClassOverHomeworkShow()) {
            serviceItems.add(new MyClassServicesBean("\u8bfe\u540e\u7ec3\u4e60", courseData.isNeedClassOverHomeworkRed(), R.drawable.ic_task));
        }
    }


    /**
     * Builds the whole screen from courseData, the two lesson lists and, for complete courses,
     * expandData. It must run after those are set, which loadVipStatus and reloadCompleteSchedule
     * ensure. It sets visibilities, adapters, tab listeners, the default tab and the join, class
     * and download buttons, and marks dataLoaded last. It runs again whenever loadCourseDetail
     * reloads, and each run replaces the adapters and listeners.
     */
    private void renderCourseInfo() {
        rlRoot.setVisibility(View.VISIBLE);
        // The buy bar shows only while payment is incomplete. Both prices get a currency sign
        // prefixed before NumCalutil.formatPrice formats them.
        if (courseData.isPayComplated()) {
            rlBuy.setVisibility(View.GONE);
        } else {
            rlBuy.setVisibility(View.VISIBLE);
        }
        tvDiscountPrice.setText(NumCalutil.formatPrice("\u00a5" + courseData.getFinalMoney()));
        tvByMoney.setText(NumCalutil.formatPrice("\u00a5" + courseData.getDepositMoney()));

        // A scholarShip value of 1 shows a thumbnail entry. The image load is skipped once the
        // activity is finishing or destroyed.
        if (courseData.getScholarShip() == 1) {
            ivGoScholarship.setVisibility(View.VISIBLE);
            if (!MyCourseActivity.this.isFinishing() && !MyCourseActivity.this.isDestroyed()) {
                GlideApp.with(getApplicationContext()).load(courseData.getScholarShipThumbnail()).centerCrop().into(ivGoScholarship);
            }
        } else {
            ivGoScholarship.setVisibility(View.GONE);
        }

        // The service tab's dot starts from isNeedServiceRed; loadRedDot may change it later while
        // the service tab is checked.
        if (courseData.isNeedServiceRed()) {
            ivServiceRed.setVisibility(View.VISIBLE);
        } else {
            ivServiceRed.setVisibility(View.GONE);
        }
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText(courseData.getName());
        // The replay tab's dot starts from isNeedVodRed; loadRedDot may change it later while the
        // replay tab is checked.
        if (!courseData.isNeedVodRed()) {
            ivRed.setVisibility(View.GONE);
        } else {
            ivRed.setVisibility(View.VISIBLE);
        }

        // One of two tab labels is chosen from isAllSchedulesNotShowTime.
        if (courseData.isAllSchedulesNotShowTime()) {
            rbVod.setText("\u8bfe\u65f6\u5217\u8868");
        } else {
            rbVod.setText("\u56de\u653e\u5217\u8868");
        }
        // A new live adapter is created on every render; it reads livingList itself.
        livingAdapter = new LivingCourseAdapter(livingList);
        lvMycourseLiving.setAdapter(livingAdapter);
        // When isComplete is 0, the plain replay list is used. When it is 1, the complete-schedule
        // view replaces it, either grouped or flat according to groupMode.
        if (courseData.getIsComplete() == 0) {
            vodAdapter = new VodCourseAdapter(vodList);
            lvMycourseVod.setAdapter(vodAdapter);
        } else {
            // Complete schedule: grouped or flat list
            if (groupMode == 1) {
                lvMycourseExpand.setVisibility(View.GONE);
                myExpandablecourse.setVisibility(View.VISIBLE);
                // Gson fills List fields with ArrayList by default, which is what this cast relies
                // on.
                scheduleGroups = (ArrayList<MyCourseExpandBean.DataBean.ScheduleGroupBean>) expandData.getScheduleGroup();
                scheduleGroupAdapter = new ScheduleGroupAdapter(scheduleGroups);
                myExpandablecourse.setAdapter(scheduleGroupAdapter);
                // The default group arrow is removed because getGroupView draws its own up or down
                // icon.
                myExpandablecourse.setGroupIndicator(null);
                // Every group starts expanded, so scrollToChild can reach any saved child.
                for (int i = 0; i < scheduleGroupAdapter.getGroupCount(); i++) {
                    myExpandablecourse.expandGroup(i);
                }
                // Restores the last watched child, stored per course. For course 42 the keys are
                // 42expandGroup and 42expandGroupChild. Both values at 0 means nothing was saved
                // or the first row was watched, so no scroll is needed.
                int group = SharedPreferences.getInstance().getInt(courseId + "expandGroup", 0);
                int child = SharedPreferences.getInstance().getInt(courseId + "expandGroupChild", 0);
                if (group != 0 || child != 0) {
                    myExpandablecourse.scrollToChild(group, child);
                }
            } else {
                lvMycourseExpand.setVisibility(View.VISIBLE);
                myExpandablecourse.setVisibility(View.GONE);
                notScheduleGroups = expandData.getNotScheduleGroup();
                // One-based numbers are assigned in list order and overwrite whatever positionNum
                // the server sent.
                for (int i = 0; i < notScheduleGroups.size(); i++) {
                    notScheduleGroups.get(i).setPositionNum((i + 1) + "");
                }
                notScheduleAdapter = new NotScheduleCourseAdapter(notScheduleGroups);
                lvMycourseExpand.setAdapter(notScheduleAdapter);
                // Restores the flat-list row saved by
                // NotScheduleCourseAdapter.onWatchVideoClicked. A value of 0 is already the top,
                // so no scroll is needed.
                int group = SharedPreferences.getInstance().getInt(courseId + "notScheduleGroup", 0);
                if (group != 0) {
                    lvMycourseExpand.setSelection(group);
                }
            }

        }

        // Opens the course detail for goodsId with type 4 and closes this screen, so returning
        // from the purchase does not land on this stale page.
        tvBuy.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(MyCourseActivity.this, CourseDetailsActivity.class);
                intent.putExtra("courseId", courseData.getGoodsId());
                intent.putExtra("type", 4);
                startActivity(intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The four tab buttons are kept mutually exclusive by hand: the checked one shows its
        // list, hides the others and unchecks the other buttons. The live and replay handlers
        // ignore a check when their list is empty. Unchecking another button fires its listener
        // with false, which only records the click.
        rbLiving.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b && !livingList.isEmpty()) {
                lvMycourseLiving.setVisibility(View.VISIBLE);
                lvMycourseVod.setVisibility(View.GONE);
                lvMycourseService.setVisibility(View.GONE);
                rlExpand.setVisibility(View.GONE);
                rbVod.setChecked(false);
                rbLiving.setChecked(true);
                rbService.setChecked(false);
                rbComplete.setChecked(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        rbVod.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b && !vodList.isEmpty()) {
                lvMycourseLiving.setVisibility(View.GONE);
                lvMycourseVod.setVisibility(View.VISIBLE);
                lvMycourseService.setVisibility(View.GONE);
                rlExpand.setVisibility(View.GONE);
                rbVod.setChecked(true);
                rbLiving.setChecked(false);
                rbService.setChecked(false);
                rbComplete.setChecked(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        // The service adapter is recreated on each check so it picks up the current serviceItems.
        rbService.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                lvMycourseLiving.setVisibility(View.GONE);
                lvMycourseVod.setVisibility(View.GONE);
                lvMycourseService.setVisibility(View.VISIBLE);
                rlExpand.setVisibility(View.GONE);
                lvMycourseService.setAdapter(new ServicesAdapter(serviceItems));
                rbVod.setChecked(false);
                rbLiving.setChecked(false);
                rbService.setChecked(true);
                rbComplete.setChecked(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        rbComplete.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                lvMycourseLiving.setVisibility(View.GONE);
                lvMycourseVod.setVisibility(View.GONE);
                lvMycourseService.setVisibility(View.GONE);
                rlExpand.setVisibility(View.VISIBLE);
                rbVod.setChecked(false);
                rbLiving.setChecked(false);
                rbService.setChecked(false);
                rbComplete.setChecked(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });


        // Built after the optional descending sort, so the indices match the rows on screen.
        // loadCourseSchedule does not rebuild this list.
        vodHighlightPositions = new ArrayList<>();
        for (int i = 0; i < vodList.size(); i++) {
            if (vodList.get(i).getHomeStatus() == 2) {
                vodHighlightPositions.add(i);
            }
        }

        // A double tap on the replay tab scrolls to the first lesson with pending homework
        rbVod.setOnClickListener(view -> {
            // A double tap is two taps less than 800 ms apart. Taps at 1,000 and 1,500 ms are 500
            // ms apart, so the list scrolls to the first highlighted row and lastClickTime becomes
            // 0. A tap at 1,700 ms is then measured against 0 and counts as a single tap.
            previousClickTime = lastClickTime;
            lastClickTime = System.currentTimeMillis();
            if (lastClickTime - previousClickTime < 800) {
                LogUtils.i("------rbVod---\u53cc\u51fb--");
                // With no homeStatus 2 rows, a double tap does nothing.
                if (vodHighlightPositions != null && vodHighlightPositions.size() > 0) {
                    lvMycourseVod.smoothScrollToPosition(vodHighlightPositions.get(0));
                }
                lastClickTime = 0;
            } else {
                LogUtils.i("------rbVod---\u5355\u51fb--");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        // Picks the default tab. With only replay lessons, the complete or replay tab is checked
        // and the live tab hidden; with only live lessons, live is checked and replay hidden;
        // otherwise live is checked and replay hidden, and the block below may show replay again.
        // The service tab shows only when isHaveServicePro is set. In the first two cases it is
        // hidden with INVISIBLE, keeping its space; in the last with GONE.
        if (livingList.isEmpty() && !vodList.isEmpty()) {
            if (courseData.isHaveServicePro()) {
                rlService.setVisibility(View.VISIBLE);
            } else {
                rlService.setVisibility(View.INVISIBLE);
            }
            if (courseData.getIsComplete() == 1) {
                rbComplete.setChecked(true);
            } else {
                rbVod.setChecked(true);
            }
            rlLiving.setVisibility(View.GONE);
        } else if (!livingList.isEmpty() && vodList.isEmpty()) {
            if (courseData.isHaveServicePro()) {
                rlService.setVisibility(View.VISIBLE);
            } else {
                rlService.setVisibility(View.INVISIBLE);
            }
            rbLiving.setChecked(true);
            rlVod.setVisibility(View.GONE);
        } else {
            if (courseData.isHaveServicePro()) {
                rlService.setVisibility(View.VISIBLE);
            } else {
                rlService.setVisibility(View.GONE);
            }
            rbLiving.setChecked(true);
            rlVod.setVisibility(View.GONE);
        }

        // Final tab visibility by isComplete. A value of 0 shows replay whenever vodList has
        // lessons and hides the complete tab; 1 hides replay and shows the complete tab.
        if (courseData.getIsComplete() == 0) {
            if (!vodList.isEmpty()) {
                rlVod.setVisibility(View.VISIBLE);
            }
            rlComplete.setVisibility(View.GONE);
        } else {
            rlVod.setVisibility(View.GONE);
            rlComplete.setVisibility(View.VISIBLE);
        }

        // Join-group button, with no antiShake check. Trial courses and courses with presentCourse
        // 1 get a toast. Otherwise ascServiceType 1 opens the join page through openQqChat with
        // the Android key, showing darkNumber in a code dialog first when it is present. Type 2
        // opens JoinWeChatActivity with the customer-service object.
        tvQq.setOnClickListener(view -> {
            // The tap is recorded through GrowingIOUtil before any branch, so trial and gifted
            // taps are counted too.
            GrowingIOUtil.joinClass(courseId + "");

            if (isTrial) {
                showToast("\u8be5\u8bfe\u7a0b\u4f53\u9a8c\u4e2d\uff0c\u8d2d\u4e70\u8bfe\u7a0b\u540e\u53ef\u4f53\u9a8c\u5b8c\u6574\u529f\u80fd");
            } else {
                if (courseData.getPresentCourse() == 1) {
                    showToast("\u8d60\u9001\u8bfe\u7a0b\u65e0\u9700\u91cd\u590d\u52a0\u7fa4");
                } else {
                    if (courseData.getAscServiceType() == 1) {
                        if (courseData.getKeys() == null || TextUtils.isEmpty(courseData.getKeys().getAndroid())) {
                            showToast("\u6ca1\u6709qq\u7fa4key");
                        } else {
                            // Without a darkNumber the join page opens at once. With one, the code
                            // is shown first and only the dialog's OK button opens the page.
                            if (courseData.getDarkNumber() == null) {
                                openQqChat(courseData.getKeys().getAndroid());
                            } else {
                                // Show the join code first, then open the QQ group
                                String darkNumber = courseData.getDarkNumber();
                                CourseCodeDialog codeDialog = new CourseCodeDialog(this);
                                codeDialog.setCode(darkNumber);
                                codeDialog.setCloseClickListener((view1) -> {
                                    codeDialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                                });
                                codeDialog.setOkClickListener((view1) -> {
                                    openQqChat(courseData.getKeys().getAndroid());
                                    codeDialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                                });
                                codeDialog.show();
                            }
                        }
                    } else if (courseData.getAscServiceType() == 2) {
                        if (courseData.getWechatCustomerService() == null) {
                            showToast("\u6ca1\u6709\u5fae\u4fe1\u53f7");
                        } else {
                            NewWechatBean wechat = courseData.getWechatCustomerService();

                            Intent intent = new Intent(MyCourseActivity.this, JoinWeChatActivity.class);
                            intent.putExtra("online", 0);
                            intent.putExtra("wechatCustomerService", wechat);
                            startActivity(intent);
                        }
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // When isAlertWechat is set, every render starts the join flow through performClick, which
        // also runs the tracking call.
        if (courseData.isAlertWechat()) {
            tvQq.performClick();
        }

        // A dividingClass of -1 leaves both buttons as the layout had them. A value of 1 shows the
        // class button, and the student report as well when isShow is 1; any other value hides
        // both.
        if (courseData.getDividingClass() != -1) {
            if (courseData.getDividingClass() == 1) {
                tvClass.setVisibility(View.VISIBLE);
                if (courseData.getIsShow() == 1) {
                    tvStudentReport.setVisibility(View.VISIBLE);
                } else {
                    tvStudentReport.setVisibility(View.GONE);
                }
            } else {
                tvClass.setVisibility(View.GONE);
                tvStudentReport.setVisibility(View.GONE);
            }
        }

        // The tap follows the same dividingClass rule: 1 opens the class page, -1 does nothing,
        // and any other value shows a toast.
        tvClass.setOnClickListener(view -> {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (courseData.getDividingClass() != -1) {
                if (courseData.getDividingClass() == 1) {
                    Intent intent = new Intent(MyCourseActivity.this, MyclassActivity.class);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                } else {
                    showToast("\u6ca1\u6709\u73ed\u7ea7");
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Download button. Trial courses get a toast. Otherwise storage permission is checked;
        // when it is missing, a PermissionDialog explains first, and its OK button starts the
        // system request. A grant opens CourseDowloadActivity with request code 100; a denial goes
        // to onStoragePermissionDenied.
        tvDowload.setOnClickListener(view -> {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (isTrial) {
                showToast("\u8be5\u8bfe\u7a0b\u4f53\u9a8c\u4e2d\uff0c\u8d2d\u4e70\u8bfe\u7a0b\u540e\u53ef\u4f53\u9a8c\u5b8c\u6574\u529f\u80fd");
            } else {
                if (Utils.checkPermissions(MyCourseActivity.this, Permission.Group.STORAGE)) {
                    Intent intent = new Intent(MyCourseActivity.this, CourseDowloadActivity.class);
                    intent.putExtra("courseId", courseId);
                    startActivityForResult(intent, 100);
                } else {

                    PermissionDialog permissionDialog = new PermissionDialog(MyCourseActivity.this, 1);
                    permissionDialog.setOkListener((view1) -> {
                        com.yanzhenjie.permission.AndPermission.with(MyCourseActivity.this)
                                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .onGranted(list -> {
                                    Intent intent = new Intent(MyCourseActivity.this, CourseDowloadActivity.class);
                                    intent.putExtra("courseId", courseId);
                                    startActivityForResult(intent, 100);
                                })
                                .onDenied(list -> onStoragePermissionDenied(list))
                                .start();
                        // The explanation dialog is dismissed right after the request starts; the
                        // grant and denial callbacks arrive later.
                        permissionDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                    });
                    permissionDialog.setCancelListener((view1) -> {
                        permissionDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                    });
                    // Showing a dialog on a finishing or destroyed activity fails with a window
                    // error, hence the check. The same guard protects every PermissionDialog here.
                    if (!MyCourseActivity.this.isFinishing() && !MyCourseActivity.this.isDestroyed()) {
                        permissionDialog.show();
                    }

                }

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Protocol courses show the protocol link and the red-flower block. A network error in
        // loadRedFlowerRank also hides that block, so whichever of the two runs last decides its
        // visibility.
        if (courseData.getIsProtocolCourse() == 1) {
            tvProtocol.setVisibility(View.VISIBLE);
            llHonghua.setVisibility(View.VISIBLE);
        } else {
            tvProtocol.setVisibility(View.GONE);
            llHonghua.setVisibility(View.GONE);
        }
        // The agreement-check row shows when isAgtReview is set. Its guide image shows until the
        // user first opens the check; first_agreement_check_guide defaults to true until then.
        if (courseData.isAgtReview()) {
            layout_protocol.setVisibility(View.VISIBLE);
            boolean firstAgtCheck = SharedPreferences.getInstance().getBoolean("first_agreement_check_guide", true);
            if (firstAgtCheck) {
                iv_open_guide.setVisibility(View.VISIBLE);
            } else {
                iv_open_guide.setVisibility(View.GONE);
            }
        } else {
            layout_protocol.setVisibility(View.GONE);
            iv_open_guide.setVisibility(View.GONE);
        }

        // Set last so loadCourseSchedule only ever refreshes a fully built screen.
        dataLoaded = true;

    }

    /**
     * Refreshes red dots after returning from the homework screens. Only the checked tab changes.
     * On replay, ivRed follows vodRedDot. On service, the rows are rebuilt with this response's
     * shipping and homework dots, a new adapter is set, and the tab dot follows serviceRedDot.
     * With another tab checked, the data is only stored in redDot.
     */
    private void loadRedDot() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest request = HttpRequests.get(ApiUrls.userCourseRedDotUrl(), params).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u5c0f\u7ea2\u70b9--", response.body());
                MyCourseRed myCourseRed = new Gson().fromJson(response.body(), MyCourseRed.class);
                if (myCourseRed.getCode() == 200) {
                    if (myCourseRed.getData() != null) {
                        redDot = myCourseRed.getData();
                        if (rbVod.isChecked()) {
                            if (redDot.isVodRedDot()) {
                                ivRed.setVisibility(View.VISIBLE);
                            } else {
                                ivRed.setVisibility(View.GONE);
                            }
                        } else if (rbService.isChecked()) {

                            // The adapter on screen keeps the list it was given, so a new
                            // adapter is set once the list is rebuilt.
                            serviceItems = new ArrayList<>();
                            // The row order and labels match buildServiceItems, so
                            // ServicesAdapter's label-based dispatch still works.
                            if (courseData != null && courseData.isNeedShippingShow()) {
                                serviceItems.add(new MyClassServicesBean("\u67e5\u770b\u7269\u6d41", redDot.isShippingRedDot(), R.drawable.ic_wuliu2));
                            }
                            if (courseData != null && courseData.isNeedDatumShow()) {
                                serviceItems.add(new MyClassServicesBean("\u8d44\u6599\u4e0b\u8f7d", false, R.drawable.ic_folder));
                            }

                            if (courseData != null && courseData.isNeedClassOverHomeworkShow()) {
                                serviceItems.add(new MyClassServicesBean("\u8bfe\u540e\u7ec3\u4e60", redDot.isHomeworkRedDot(), R.drawable.ic_task));
                            }
                            lvMycourseService.setAdapter(new ServicesAdapter(serviceItems));
                            if (redDot.isServiceRedDot()) {
                                ivServiceRed.setVisibility(View.VISIBLE);
                            } else {
                                ivServiceRed.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Checks whether the user is in trial for this course and stores isTrial, then continues the
     * first-load chain. Complete courses fetch the complete schedule before rendering; other
     * courses render directly. A non-200 code shows the message, and nothing renders.
     */
    private void loadVipStatus() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest request = HttpRequests.get(ApiUrls.userVipCourseCheckUrl(), params).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u662f\u5426vip--", response.body());
                UserCourseIsVipBean userCourseIsVipBean = new Gson().fromJson(response.body(), UserCourseIsVipBean.class);
                if (userCourseIsVipBean.getCode() == 200) {
                    if (userCourseIsVipBean.getData() != null) {
                        UserCourseIsVipBean.DataBean dataBean = userCourseIsVipBean.getData();
                        isTrial = dataBean.isFlag();
                        if (courseData.getIsComplete() == 1) {
                            reloadCompleteSchedule();
                        } else {
                            renderCourseInfo();
                        }
                    }
                } else {
                    showToast(userCourseIsVipBean.getMsg());
                }
            }
        });

    }

    /**
     * Fetches the complete schedule and parses the body twice: first as SimpleBean to read the
     * code, then as MyCourseExpandBean. With data, it sets expandData and groupMode and then
     * renders. Null data leaves the screen unrendered and dataLoaded false.
     */
    private void reloadCompleteSchedule() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest request = HttpRequests.get(ApiUrls.completeScheduleUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u5b8c\u6574\u8bfe\u8868--", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    MyCourseExpandBean myCourseExpandBean = new Gson().fromJson(response.body(), MyCourseExpandBean.class);
                    if (myCourseExpandBean.getData() != null) {
                        expandData = myCourseExpandBean.getData();
                        groupMode = expandData.getScheduleGroupFlag();
                        renderCourseInfo();
                    }
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * Resolves a coupon's target goods. It opens the online detail when online is 1 and the
     * offline detail otherwise, passing the returned goodsId as the courseId extra. Code 200 with
     * null data also falls to the toast branch.
     */
    private void openCouponCourse(long goodsId) {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        GetRequest request = HttpRequests.get(ApiUrls.goodsCouponActionUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {


            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u83b7\u53d6\u4f18\u60e0\u5377\u5217\u8868==", response.body());
                Gson gson = new Gson();
                NewCouponCourseBean simpleBean = gson.fromJson(response.body(), NewCouponCourseBean.class);
                if (simpleBean.getCode() == 200 && simpleBean.getData() != null) {

                    long gooid = simpleBean.getData().getGoodsId();
                    LogUtils.i("\u4f18\u60e0\u5377\u8df3\u8f6c" + gooid);
                    if (simpleBean.getData().getOnline() == 1) {
                        Intent intent = new Intent(MyCourseActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("courseId", gooid);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyCourseActivity.this, OffLineCourseDetailsActivity.class);
                        intent.putExtra("courseId", gooid);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(MyCourseActivity.this, simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds views, reads courseId, registers for EventBus once, records the page entry, and starts
     * the first-load chain with loadCourseDetail. The isRegistered check is needed because
     * EventBus throws when the same subscriber registers twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        // Sets the top bar to white and the divider under it to light grey.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        GrowingIOUtil.inMyCourseDetail(courseId + "");
        loadCourseDetail();
    }

    /**
     * Unregisters before super.onDestroy so no later EventBus message reaches a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread at priority 100, ahead of lower-priority subscribers. Two message
     * texts refresh the lessons through loadCourseSchedule, two close this screen, and one reloads
     * the full detail, which renders the screen again. Matching is exact, and any other text is
     * ignored. msg.msg is dereferenced, so the message text must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("\u8bfe\u65f6\u4f5c\u4e1a") || msg.msg.equals("update_comments")) {
            loadCourseSchedule();
        }

        if (msg.msg.equals("\u9000\u6b3e\u91cd\u4fee\u5173\u95ed")) {
            finish();
        }
        if (msg.msg.equals("\u91cd\u4fee\u5173\u95ed")) {
            finish();
        }

        if (msg.msg.equals("\u8865\u7b7e\u6210\u529f")) {
            loadCourseDetail();
        }
    }

    /**
     * Each return to the screen refreshes the lessons (only once dataLoaded is true), the
     * red-flower ranking and the agreement pop-up. It then acts on values other screens left in
     * SharedPreferences and starts the page-view timer that onStop ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCourseSchedule();
        loadRedFlowerRank();
        showSupplementaryAgreementIfNeeded();
        // The row handlers store the last opened id here: type 1 for video taps, type 2 for
        // homework taps. Both values must be non-zero before the reward check runs.
        long scheduleId = SharedPreferences.getInstance().getLong("scheduleId", 0);
        int type = SharedPreferences.getInstance().getInt("type", 0);
        if (scheduleId != 0 && type != 0) {
            checkRedFlowerReward(scheduleId, type);
        }
        // A stored gift JSON is shown through CouponCountDownTimeView unless the value is empty or
        // equals showed.
        String couponStr = SharedPreferences.getInstance().getString("COUPON_INFO", "");
        if (!TextUtils.isEmpty(couponStr) && !"showed".equals(couponStr)) {
            ReceiveGiftBean.DataBean.GiftBean gift = new Gson().fromJson(couponStr, ReceiveGiftBean.DataBean.GiftBean.class);
            CouponCountDownTimeView.showGiftDialog(gift, this);
        }
        startPageTimer();
    }

    /**
     * Ends the page-view timer, so each visible stretch from onResume to onStop is timed once.
     */
    @Override
    public void onStop() {
        super.onStop();
        trackPageViewEnd();
    }

    /**
     * Asks whether a supplementary agreement must be shown. When isPop is true, a dialog appears
     * whose OK button opens DealBuyActivity1 for this course. Because this runs on every onResume,
     * the dialog can reappear on each return while the server keeps answering true.
     */
    private void showSupplementaryAgreementIfNeeded() {

        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest request = HttpRequests.get(ApiUrls.courseAgreementPopUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                CourseIsPopBean simpleBean = new Gson().fromJson(response.body(), CourseIsPopBean.class);
                if (simpleBean.getCode() == 200) {
                    if (simpleBean.getData() != null) {
                        if (simpleBean.getData().isIsPop()) {
                            SupplementaryAgreementDialog dialog = new SupplementaryAgreementDialog(MyCourseActivity.this);
                            dialog.setOkClickListener((view) -> {
                                Intent intent = new Intent(MyCourseActivity.this, DealBuyActivity1.class);
                                intent.putExtra("courseId", courseId);
                                startActivity(intent);
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            });
                            dialog.show();
                        }
                    }
                } else {
                    showToast(simpleBean.getMsg());
                }
            }

        });
    }

    /**
     * Draws the listen-reward panel for one of three gift types. Type 1 is a two-step progress bar
     * with claim buttons; type 2 is an image that opens a link; type 3 is a rounded image with a
     * dismissible description bubble. It is called on each lesson load when listenGift is 1, and
     * again after a claim so the statuses refresh.
     */
    private void loadListenReward() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest request = HttpRequests.get(ApiUrls.courseListenRewardUrl(), params).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u542c\u8bfe\u9886\u793c\u5305=----", response.body());
                ListenRewardBean listenRewardBean = new Gson().fromJson(response.body(), ListenRewardBean.class);
                if (listenRewardBean.getCode() == 200) {
                    if (listenRewardBean.getData() != null) {
                        ListenRewardBean.DataBean rewardBeans = listenRewardBean.getData();
                        // The watched time arrives in milliseconds and is converted to whole
                        // minutes below.
                        long watchTime = rewardBeans.getWatchTime();

                        if (rewardBeans.getGiftType() == 1) {
                            rlGetgift.setVisibility(View.VISIBLE);
                            if (rewardBeans.getGiftLine() != null) {
                                List<ListenRewardBean.DataBean.GiftLineBean> lineBeans = rewardBeans.getGiftLine();
                                // The panel needs at least two gift lines. The first is the
                                // midpoint reward; the second is the final reward, whose minutes
                                // set the bar's maximum.
                                if (lineBeans.get(0) != null && lineBeans.get(1) != null) {
                                    ListenRewardBean.DataBean.GiftLineBean firstGiftLine = lineBeans.get(0);
                                    ListenRewardBean.DataBean.GiftLineBean secGiftLine = lineBeans.get(1);
                                    // Watched minutes
                                    int watchCourseTime = (int) watchTime / (1000 * 60);
                                    // watchCourseTime, computed above, applies the cast before the
                                    // integer division and drops partial minutes, so 150,000 ms
                                    // gives 2. The bar runs from 0 to the second line's minutes.
                                    progressBar.setMax(secGiftLine.getTime());
                                    progressBar.setProgress(watchCourseTime);
                                    // Once the first reward is past status 0, the bar shows at
                                    // least half. With a maximum of 60, 20 minutes watched and
                                    // first status 1, progress becomes 30. Above half, the real
                                    // value stays.
                                    if (firstGiftLine.getStatus() != 0 && watchCourseTime <= secGiftLine.getTime() / 2) {
                                        progressBar.setProgress(secGiftLine.getTime() / 2);
                                    }
                                    tvHoneyNum.setText("\u542c\u8bfe" + firstGiftLine.getTime() + "\u5206\u949f\uff0c\u5373\u53ef\u9886\u53d6\u5c0f\u5f53\u5f53\u89c1\u9762\u793c");
                                    tvGetnum.setText(firstGiftLine.getTime() + "\u5206\u949f");
                                    // Middle button: status 0 shows the mycourse_unget image;
                                    // status 1 shows mycourse_get and claims the first line's
                                    // refId on tap; any other status hides the button. The marker
                                    // below switches to mycourse_obtain_get only for status 2.
                                    if (firstGiftLine.getStatus() == 0) {
                                        ivMidGet.setVisibility(View.VISIBLE);
                                        ivMidGet.setClickable(true);
                                        ivMidGet.setBackgroundResource(R.drawable.mycourse_unget);

                                    } else if (firstGiftLine.getStatus() == 1) {
                                        ivMidGet.setBackgroundResource(R.drawable.mycourse_get);
                                        ivMidGet.setVisibility(View.VISIBLE);
                                        ivMidGet.setClickable(true);
                                        ivMidGet.setOnClickListener(view -> {
                                            receiveListenGift(firstGiftLine.getRefId());
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        });
                                    } else {
                                        ivMidGet.setVisibility(View.INVISIBLE);
                                        ivMidGet.setClickable(false);
                                    }

                                    if (firstGiftLine.getStatus() == 2) {
                                        ivMid.setBackgroundResource(R.drawable.mycourse_obtain_get);
                                    } else {
                                        ivMid.setBackgroundResource(R.drawable.mycourse_obtain);
                                    }

                                    tvTotalnum.setText(secGiftLine.getTime() + "\u5206\u949f");
                                    // End button: the same status rules as the middle button,
                                    // except that status 0 is made not clickable here.
                                    if (secGiftLine.getStatus() == 0) {
                                        ivEndGet.setVisibility(View.VISIBLE);
                                        ivEndGet.setClickable(false);
                                        ivEndGet.setBackgroundResource(R.drawable.mycourse_unget);

                                    } else if (secGiftLine.getStatus() == 1) {
                                        ivEndGet.setBackgroundResource(R.drawable.mycourse_get);
                                        ivEndGet.setVisibility(View.VISIBLE);
                                        ivEndGet.setClickable(true);
                                        ivEndGet.setOnClickListener(view -> {
                                            receiveListenGift(secGiftLine.getRefId());
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        });

                                    } else {
                                        ivEndGet.setVisibility(View.INVISIBLE);
                                        ivEndGet.setClickable(false);
                                    }
                                    if (secGiftLine.getStatus() == 2) {
                                        ivEnd.setBackgroundResource(R.drawable.mycourse_obtain_get);
                                    } else {
                                        ivEnd.setBackgroundResource(R.drawable.mycourse_obtain);
                                    }
                                    // A single toast appears if any line has status 1, however
                                    // many lines do.
                                    for (ListenRewardBean.DataBean.GiftLineBean line : lineBeans) {
                                        if (line.getStatus() == 1) {
                                            showToast("\u606d\u559c\u83b7\u5f97\u5c0f\u5f53\u5f53\u89c1\u9762\u793c\uff0c\u8bf7\u5728\u9875\u9762\u4e0a\u65b9\u9886\u53d6");
                                            break;
                                        }
                                    }
                                }
                            }

                        } else if (rewardBeans.getGiftType() == 2) {
                            // Gift type 2 shows a centre-cropped image; the load is skipped on a
                            // finishing or destroyed activity, because Glide refuses loads for a
                            // destroyed activity.
                            String pic = rewardBeans.getThumbImage();
                            rlGetgiftImag.setVisibility(View.VISIBLE);
                            if (!MyCourseActivity.this.isFinishing() && !MyCourseActivity.this.isDestroyed()) {
                                GlideApp.with(MyCourseActivity.this).load(pic).centerCrop().into(ivGiftImage);
                            }
                            // Without an hrefLink, the image gets no click listener.
                            if (rewardBeans.getHrefLink() != null) {
                                rlGetgiftImag.setOnClickListener(view -> {
                                    if (antiShake.check()) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        return;
                                    }
                                    Intent intent = new Intent(MyCourseActivity.this, AdWebViewActivity.class);
                                    intent.putExtra("url", rewardBeans.getHrefLink());
                                    intent.putExtra("type", "1");
                                    startActivity(intent);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                });
                            }

                        } else if (rewardBeans.getGiftType() == 3) {
                            String pic = rewardBeans.getThumbImage();
                            rlGetgiftImag.setVisibility(View.VISIBLE);
                            // The top corners are rounded with a radius of 10 through the
                            // project's GlideRoundedCornersTransform, applied after the centre
                            // crop.
                            com.bumptech.glide.request.BaseRequestOptions<RequestOptions> options = new RequestOptions();
                            options.optionalTransform(
                                    new GlideRoundedCornersTransform(10.0F,
                                            GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT));

                            if (!MyCourseActivity.this.isFinishing() && !MyCourseActivity.this.isDestroyed()) {
                                GlideApp.with(MyCourseActivity.this).load(pic).centerCrop().apply(options).into(ivGiftImage);
                            }

                            // The question icon appears only for type 3. The bubble shows
                            // automatically unless CLOSE_GIFT_DESC was stored.
                            iv_gift_quest.setVisibility(View.VISIBLE);
                            tv_gift_desc.setText(rewardBeans.getBubble());
                            if (!SharedPreferences.getInstance().getBoolean("CLOSE_GIFT_DESC", false)) {
                                layout_gift_desc.setVisibility(View.VISIBLE);
                            } else {
                                layout_gift_desc.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Claims the reward line identified by refid. On success with a gift, it reloads the reward
     * panel, then shows the honey dialog for type 1 or the coupon dialog for type 2; other types
     * only refresh the panel. A non-200 code shows the server message.
     */
    private void receiveListenGift(int refid) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("refId", refid);
        GetRequest request = HttpRequests.get(ApiUrls.userReceiveGiftUrl(), params).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u9886\u53d6\u542c\u8bfe\u5956\u52b1--", response.body());
                ReceiveGiftBean receiveGiftBean = new Gson().fromJson(response.body(), ReceiveGiftBean.class);
                if (receiveGiftBean.getCode() == 200) {
                    if (receiveGiftBean.getData() != null) {
                        ReceiveGiftBean.DataBean dataBean = receiveGiftBean.getData();

                        if (dataBean.getGift() != null) {
                            ReceiveGiftBean.DataBean.GiftBean giftBean = dataBean.getGift();
                            loadListenReward();
                            if (giftBean.getType() == 1) {
                                showHoneyDialog(giftBean);
                            } else if (giftBean.getType() == 2) {
                                showCouponDialog(giftBean);
                            }
                        }
                    }
                } else {
                    showToast(receiveGiftBean.getMsg());
                }
            }

        });
    }

    /**
     * Refreshes the lessons without rebuilding the screen. It repeats loadCourseDetail's parsing,
     * numbering, splitting and sorting, replaces courseData and the lists, then notifies the
     * existing adapters after 500 ms. Complete courses also refetch the complete schedule. It
     * skips loadVipStatus and renderCourseInfo, so isTrial, the tabs and the highlight positions
     * keep their earlier values.
     */
    private void loadCourseSchedule() {
        if (dataLoaded) {
            HttpParams params = new HttpParams();
            params.put("courseId", courseId);
            GetRequest request = HttpRequests.get(ApiUrls.userCourseDetailUrl(), params).tag(this);
            request.execute(new JsonCallback(this) {

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    LogUtils.i("\u6211\u7684\u8bfe\u7a0b\u8be6\u60c5--", response.body());
                    Gson gson = new Gson();
                    SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                    if (simpleBean.getCode() == 200) {
                        NewMyCourseBean myCourseBean = gson.fromJson(response.body(), NewMyCourseBean.class);
                        if (myCourseBean.getData() != null) {
                            // Replacing courseData and the list fields is enough for the adapters,
                            // which read the fields when they draw.
                            courseData = myCourseBean.getData();
                            if (courseData.getScheduleList() != null && courseData.getScheduleList().size() > 0) {
                                scheduleList = courseData.getScheduleList();
                                for (int i = 0; i < scheduleList.size(); i++) {
                                    scheduleList.get(i).setPositionNum((i + 1) + "");
                                }
                                // serviceItems is rebuilt here, but the service list only picks it
                                // up when its tab is checked again.
                                buildServiceItems();
                                livingList = new ArrayList<>();
                                vodList = new ArrayList<>();

                                // Finished lessons go to the replay list, the rest to the live list
                                for (NewMyCourseBean.DataBean.ScheduleListBean scheduleListBean : scheduleList) {
                                    if (scheduleListBean.getLiveStatus() == 2) {
                                        scheduleListBean.setCourseName(courseData.getName());
                                        scheduleListBean.setCourseId(courseId);
                                        scheduleListBean.setCourseImage(courseData.getCourseImage());
                                        scheduleListBean.setAllNum(scheduleList.size());
                                        vodList.add(scheduleListBean);
                                    } else {
                                        livingList.add(scheduleListBean);
                                    }
                                }

                                if (courseData.isPlaybackSortDesc()) {
                                    // Sorts descending by the one-based position strings set
                                    // above, parsed as floats, so positions 1, 2, 3 become 3, 2,
                                    // 1.
                                    Collections.sort(vodList, (t1, t2) -> {
                                        float num1 = Float.parseFloat(t1.getPositionNum());
                                        float num2 = Float.parseFloat(t2.getPositionNum());
                                        if (num1 < num2) {
                                            return 1;
                                        } else {
                                            return -1;
                                        }
                                    });
                                }

                                // The reward panel is reloaded on every refresh when listenGift is
                                // 1; otherwise it is hidden.
                                if (courseData.getListenGift() == 1) {
                                    loadListenReward();
                                } else {
                                    rlGetgift.setVisibility(View.GONE);
                                }

                                // Any non-null tip text is toasted on every refresh, not just
                                // once.
                                if (courseData.getListenGiftTips() != null) {
                                    showToast(courseData.getListenGiftTips());

                                }

                                // Complete courses also refetch the complete schedule. A new
                                // groupMode chooses which list field is replaced, but the visible
                                // view stays the one renderCourseInfo chose.
                                if (courseData.getIsComplete() == 1) {
                                    HttpParams params1 = new HttpParams();
                                    params1.put("courseId", courseId);
                                    GetRequest completeRequest = HttpRequests.get(ApiUrls.completeScheduleUrl(), params1).tag(this);
                                    completeRequest.execute(new JsonCallback(MyCourseActivity.this) {

                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            LogUtils.i("\u5b8c\u6574\u8bfe\u8868--", response.body());
                                            Gson gson = new Gson();
                                            SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                                            if (simpleBean.getCode() == 200) {

                                                MyCourseExpandBean myCourseExpandBean = gson.fromJson(response.body(), MyCourseExpandBean.class);
                                                if (myCourseExpandBean.getData() != null) {
                                                    expandData = myCourseExpandBean.getData();
                                                    groupMode = expandData.getScheduleGroupFlag();
                                                    if (livingAdapter != null) {
                                                        // Each notify is posted 500 ms later on a new
                                                        // Handler bound to the current thread's looper.
                                                        new Handler().postDelayed(() -> livingAdapter.notifyDataSetChanged(), 500);
                                                    }
                                                    if (groupMode == 1) {
                                                        scheduleGroups = (ArrayList<MyCourseExpandBean.DataBean.ScheduleGroupBean>) expandData.getScheduleGroup();
                                                        if (scheduleGroupAdapter != null) {
                                                            new Handler().postDelayed(() -> scheduleGroupAdapter.notifyDataSetChanged(), 500);
                                                        }
                                                    } else {
                                                        // The flat list is renumbered from 1, matching
                                                        // renderCourseInfo, so positions stay stable across
                                                        // refreshes.
                                                        notScheduleGroups = expandData.getNotScheduleGroup();
                                                        for (int i = 0; i < notScheduleGroups.size(); i++) {
                                                            notScheduleGroups.get(i).setPositionNum((i + 1) + "");
                                                        }
                                                        if (notScheduleAdapter != null) {
                                                            new Handler().postDelayed(() -> notScheduleAdapter.notifyDataSetChanged(), 500);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // Courses that are not complete only refresh the live and
                                    // replay adapters, whichever exist.
                                    if (livingAdapter != null) {
                                        new Handler().postDelayed(() -> livingAdapter.notifyDataSetChanged(), 500);
                                    }
                                    if (vodAdapter != null) {
                                        new Handler().postDelayed(() -> vodAdapter.notifyDataSetChanged(), 500);
                                    }
                                }

                            }

                        }
                    } else {
                        showToast(simpleBean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Ends the MyCourseDetailView timer started in onResume. The event carries the base page
     * properties plus the course id, the course name once loaded, and a fixed detail-type label.
     * If building the properties throws, the stack trace is printed and no end event is sent.
     */
    private void trackPageViewEnd() {
        try {
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("\u6211\u7684\u8bfe\u7a0b\u8be6\u60c5", this.getClass().getName(), lastScreenUrl);
            properties.put("course_id", String.valueOf(courseId));
            if (courseData != null) {
                properties.put("course_name", courseData.getName());
            }
            properties.put("course_detail_type", "\u7ebf\u4e0a\u666e\u901a\u8bfe");
            SensorsDataUtils.trackTimerEnd("MyCourseDetailView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the timer that trackPageViewEnd closes; the event name must match there.
     */
    private void startPageTimer() {
        SensorsDataUtils.trackTimerStart("MyCourseDetailView");
    }

    /**
     * Shared by the four lesson adapters across three row layouts. Each adapter fills only the
     * fields its layout has, so the other fields stay null for that row.
     */
    public static class CourseItemViewHolder {
        public TextView titleView;
        public TextView teacherView;
        public TextView timeView;
        public TextView descView;
        public TextView positionView;
        public TextView downloadView;
        public ImageView coursewareIcon;
        public TextView coursewareText;
        public ImageView redFlowerIcon;
        public TextView honghuaView;
        public ImageView taskIcon;
        public TextView taskText;
        public TextView commentCountView;
        public LinearLayout commentLayout;
        public LinearLayout coursewareLayout;
        public LinearLayout cumulateLayout;
        public LinearLayout taskLayout;
        public ImageView livingIcon;
        public LinearLayout descLayout;
        public RelativeLayout rootLayout;
        public RelativeLayout vodRootLayout;
        public RelativeLayout line2Layout;
        public RelativeLayout lineLayout;
        public LinearLayout bottomLayout;
        public TextView cumulateTimeView;
        public ImageView giftNotGetIcon;
    }

    /**
     * Rows for replay lessons. The adapter reads the activity's vodList on every call, so a
     * refreshed list appears after notifyDataSetChanged; the constructor stores nothing.
     */
    public class VodCourseAdapter extends BaseAdapter {

        private VodCourseAdapter(List<NewMyCourseBean.DataBean.ScheduleListBean> vodList) {

        }

        @Override
        public int getCount() {
            // A null list counts as empty, so an adapter attached before the lists exist draws
            // nothing.
            return vodList == null ? 0 : vodList.size();
        }

        @Override
        public NewMyCourseBean.DataBean.ScheduleListBean getItem(int i) {
            return vodList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates item_mycourse_vod once per recycled view and caches the lookups in a
         * CourseItemViewHolder tag. Every bind sets text, visibility and listeners again, because
         * a recycled view may still hold another lesson's state.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            CourseItemViewHolder viewHolder;
            if (view == null) {
                view = View.inflate(MyCourseActivity.this, R.layout.item_mycourse_vod, null);
                viewHolder = new CourseItemViewHolder();
                viewHolder.titleView = (TextView) view.findViewById(R.id.tv_tittle);
                viewHolder.teacherView = (TextView) view.findViewById(R.id.tv_teacher);
                viewHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
                viewHolder.positionView = (TextView) view.findViewById(R.id.iv_myImageView);
                viewHolder.downloadView = (TextView) view.findViewById(R.id.tv_isdownload);
                viewHolder.commentLayout = (LinearLayout) view.findViewById(R.id.tv_pingjia);
                viewHolder.coursewareLayout = (LinearLayout) view.findViewById(R.id.tv_kejian);
                viewHolder.coursewareIcon = (ImageView) view.findViewById(R.id.ivKejian);
                viewHolder.coursewareText = (TextView) view.findViewById(R.id.tvKejian);
                viewHolder.commentCountView = (TextView) view.findViewById(R.id.tv_commentNum);
                viewHolder.cumulateTimeView = (TextView) view.findViewById(R.id.tv_cumulateTime);
                viewHolder.vodRootLayout = (RelativeLayout) view.findViewById(R.id.rl_vod);
                viewHolder.cumulateLayout = (LinearLayout) view.findViewById(R.id.ll_cumulateTime);
                viewHolder.taskLayout = (LinearLayout) view.findViewById(R.id.tv_task);
                viewHolder.redFlowerIcon = (ImageView) view.findViewById(R.id.iv_red);
                viewHolder.taskIcon = (ImageView) view.findViewById(R.id.ivTask);
                viewHolder.taskText = (TextView) view.findViewById(R.id.tvTask);
                viewHolder.honghuaView = (TextView) view.findViewById(R.id.tv_honghua);
                viewHolder.giftNotGetIcon = (ImageView) view.findViewById(R.id.id_my_gift_not_get);
                view.setTag(viewHolder);
            } else {
                viewHolder = (CourseItemViewHolder) view.getTag();
            }

            NewMyCourseBean.DataBean.ScheduleListBean scheduleListBean = getItem(i);
            viewHolder.titleView.setText(scheduleListBean.getScheduleName());
            viewHolder.positionView.setText(scheduleListBean.getPositionNum());
            viewHolder.teacherView.setText(scheduleListBean.getTeacherName());

            // The formatted times are cut by index: characters 0 to 15 of the start and 10 to 15
            // of the end, then hyphens become dots. A formatted string shorter than 16 characters
            // would throw here.
            String startTime = TimeUtil.getInstance().getDateToString(scheduleListBean.getStartTime()).substring(0, 16);
            String endTime = TimeUtil.getInstance().getDateToString(scheduleListBean.getEndTime()).substring(10, 16);
            // A showTime of 1 shows the clock range. Any other value shows the lesson length from
            // TimeUtil.formatDuring of end minus start, in milliseconds.
            if (scheduleListBean.getShowTime() == 1) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(startTime.replace("-", ".") + " -" + endTime.replace("-", "."));
            } else {
                String diff = TimeUtil.formatDuring(scheduleListBean.getEndTime() - scheduleListBean.getStartTime());
                viewHolder.timeView.setText(diff);
            }

            // The gift marker follows isGiftFlag on every bind.
            if (scheduleListBean.isGiftFlag()) {
                viewHolder.giftNotGetIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.giftNotGetIcon.setVisibility(View.GONE);
            }

            // Homework controls appear only when isNeedHomework is set. homeStatus 0 and 1 use the
            // ic_task_no look and are not clickable; 4 opens the result page by exercise type; 5
            // and 6 open ClassResultSubActivity; every other value opens the exercise itself.
            if (!courseData.isNeedHomework()) {
                viewHolder.taskLayout.setVisibility(View.GONE);
            } else {
                viewHolder.taskLayout.setVisibility(View.VISIBLE);
                if (scheduleListBean.getHomeStatus() == 0) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    viewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    viewHolder.taskText.setText("\u65e0\u4f5c\u4e1a");
                    viewHolder.taskLayout.setClickable(false);
                } else if (scheduleListBean.getHomeStatus() == 4) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_finsh);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u4f5c\u4e1a\u5df2\u4ea4");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(view1 -> onExerciseClicked(scheduleListBean, view1));
                } else if (scheduleListBean.getHomeStatus() == 1) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    viewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    viewHolder.taskText.setText("\u672a\u53d1\u5e03");
                    viewHolder.taskLayout.setClickable(false);
                } else if (scheduleListBean.getHomeStatus() == 5 || scheduleListBean.getHomeStatus() == 6) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_see_comments_yes);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u67e5\u770b\u70b9\u8bc4");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(v -> onExerciseResultClicked(scheduleListBean, v));
                } else {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u8bfe\u540e\u4f5c\u4e1a");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(view1 -> onHomeworkClicked(scheduleListBean, viewHolder, view1));
                }

                // A red flower marks statuses 2 and 5. Status 2 rows are also the double-tap
                // targets.
                if (scheduleListBean.getHomeStatus() == 2 || scheduleListBean.getHomeStatus() == 5) {
                    viewHolder.redFlowerIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.redFlowerIcon.setVisibility(View.GONE);
                }
            }

            // Without an attachment, the row uses the ic_kejian_no look and a tap only shows a
            // toast. With one, a tap fetches and opens the first attachment.
            if (!scheduleListBean.isAttachment()) {
                viewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian_no);
                viewHolder.coursewareText.setTextColor(Color.parseColor("#a5a5a5"));
                viewHolder.coursewareText.setText("\u6682\u65e0\u8bfe\u4ef6");
                viewHolder.coursewareLayout.setOnClickListener(view1 -> onNoCoursewareClicked(view1));
            } else {
                viewHolder.coursewareLayout.setOnClickListener(view1 -> onCoursewareClicked(scheduleListBean, view1));
                viewHolder.coursewareLayout.setClickable(true);
                viewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian);
                viewHolder.coursewareText.setTextColor(Color.parseColor("#555555"));
                viewHolder.coursewareText.setText("\u67e5\u770b\u8bfe\u4ef6");
            }

            // Tapping the row body plays the lesson through onWatchVideoClicked, which checks the
            // tab and the status.
            viewHolder.vodRootLayout.setOnClickListener(view1 -> onWatchVideoClicked(scheduleListBean, view1));

            // Values captured for the comment screen at bind time, so the listener keeps this
            // lesson even if the list is later replaced.
            final String techerThumbnail = scheduleListBean.getTeacherImg();
            final String teacherName = scheduleListBean.getTeacherName();
            final String titleName = scheduleListBean.getScheduleName();
            final long courseScheduleId = scheduleListBean.getCourseScheduleId();
            // The comment count is shown inside the label text, between full-width brackets.
            viewHolder.commentCountView.setText("\u8bc4\u4ef7\uff08" + scheduleListBean.getCommentNumber() + "\uff09");
            viewHolder.commentLayout.setOnClickListener(view1 -> openEvaluateActivity(techerThumbnail, teacherName, titleName, scheduleListBean, courseScheduleId, view1));

            // The cumulative time row shows only when the server sends a value.
            if (scheduleListBean.getCumulateTime() != null) {
                viewHolder.cumulateLayout.setVisibility(View.VISIBLE);
                viewHolder.cumulateTimeView.setText(scheduleListBean.getCumulateTime());
            } else {
                viewHolder.cumulateLayout.setVisibility(View.GONE);
            }

            // An isShow of 1 shows the lesson's red-flower count. finishStatus 1 colours it red
            // with the red icon; any other value uses grey.
            if (scheduleListBean.getIsShow() == 1) {
                viewHolder.honghuaView.setVisibility(View.VISIBLE);
                viewHolder.honghuaView.setText(Html.fromHtml("x" + scheduleListBean.getRedFlowerNum()));
                if (scheduleListBean.getFinishStatus() == 1) {
                    viewHolder.honghuaView.setTextColor(Color.parseColor("#FF5253"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_red);
                    viewHolder.honghuaView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    viewHolder.honghuaView.setTextColor(Color.parseColor("#CCCCCC"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_gray);
                    viewHolder.honghuaView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            } else {
                viewHolder.honghuaView.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * Used for homeStatus 4. courseExerciseType 0 opens ClassResultActivity; any other type
         * opens ClassResultSubActivity. Both get the exercise and course ids.
         */
        @SensorsDataInstrumented
        private void onExerciseClicked(NewMyCourseBean.DataBean.ScheduleListBean listBean, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (listBean.getCourseExerciseType() == 0) {
                Intent intent = new Intent(MyCourseActivity.this, ClassResultActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(MyCourseActivity.this, ClassResultSubActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Used for statuses 5 and 6. It always opens ClassResultSubActivity, whatever the exercise
         * type.
         */
        @SensorsDataInstrumented
        private void onExerciseResultClicked(NewMyCourseBean.DataBean.ScheduleListBean listBean, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(MyCourseActivity.this, ClassResultSubActivity.class);
            intent.putExtra("exerciseId", listBean.getExerciseId());
            intent.putExtra("courseId", listBean.getCourseId());
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Saves the exercise id with type 2 so onResume can check for a homework red flower. It
         * then opens the exercise screen by type with request code 1003, whose result triggers
         * loadRedDot, and hides this row's red flower at once. The bean itself is unchanged, so a
         * rebind before the next refresh shows the flower again.
         */
        @SensorsDataInstrumented
        private void onHomeworkClicked(NewMyCourseBean.DataBean.ScheduleListBean listBean, CourseItemViewHolder viewHolder, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SharedPreferences.getInstance().putLong("scheduleId", listBean.getExerciseId());
            SharedPreferences.getInstance().putInt("type", 2);
            if (listBean.getCourseExerciseType() == 0) {
                Intent intent = new Intent(MyCourseActivity.this, ClassItemsActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivityForResult(intent, 1003);
            } else {
                Intent intent = new Intent(MyCourseActivity.this, ClassItemsSubActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivityForResult(intent, 1003);
            }
            viewHolder.redFlowerIcon.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Shows a toast only; this handler has no antiShake check, because it opens nothing.
         */
        @SensorsDataInstrumented
        private void onNoCoursewareClicked(View view) {
            Toast.makeText(getApplicationContext(), "\u6682\u65e0\u8bfe\u4ef6", Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Fetches the lesson's attachment list; the rest of the flow runs through
         * downloadPdfInBackground.
         */
        @SensorsDataInstrumented
        private void onCoursewareClicked(NewMyCourseBean.DataBean.ScheduleListBean listBean, View view) {
            downloadVodAttachment(listBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Plays only while the replay tab is checked and the lesson has liveStatus 2. It saves the
         * schedule id with type 1 for the red-flower check on resume, then hands off to
         * ViewingCourses.
         */
        @SensorsDataInstrumented
        private void onWatchVideoClicked(NewMyCourseBean.DataBean.ScheduleListBean listBean, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (rbVod.isChecked() && listBean.getLiveStatus() == 2) {
                GrowingIOUtil.clickMyCourseList(listBean.getCourseId() + "", listBean.getCourseScheduleId() + "");
                SharedPreferences.getInstance().putLong("scheduleId", listBean.getCourseScheduleId());
                SharedPreferences.getInstance().putInt("type", 1);
                ViewingCourses.getInstance().watchVideo(MyCourseActivity.this, listBean.getCourseScheduleId(), listBean.getCourseId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Opens the comment screen with the teacher, title, times and schedule id, plus the
         * activity's courseId and the course name from courseData.
         */
        @SensorsDataInstrumented
        private void openEvaluateActivity(String techerThumbnail, String teacherName, String titleName, NewMyCourseBean.DataBean.ScheduleListBean listBean, long courseScheduleId, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent commentIntent = new Intent(MyCourseActivity.this, EvaluateActivity.class);
            commentIntent.putExtra("techerThumbnail", techerThumbnail);
            commentIntent.putExtra("teacherName", teacherName);
            commentIntent.putExtra("titleName", titleName);
            commentIntent.putExtra("startTime", listBean.getStartTime());
            commentIntent.putExtra("endTime", listBean.getEndTime());
            commentIntent.putExtra("courseScheduleId", courseScheduleId);
            commentIntent.putExtra("courseId", courseId);
            commentIntent.putExtra("courseName", courseData.getName());
            startActivity(commentIntent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Rows for lessons that cannot be replayed yet. The adapter reads livingList on every call,
     * and row taps play only while the live tab is checked.
     */
    public class LivingCourseAdapter extends BaseAdapter {

        private LivingCourseAdapter(List<NewMyCourseBean.DataBean.ScheduleListBean> livingList) {
        }

        @Override
        public int getCount() {
            return livingList == null ? 0 : livingList.size();
        }

        @Override
        public NewMyCourseBean.DataBean.ScheduleListBean getItem(int i) {
            return livingList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Uses the item_mycoursedetail layout, which fills a smaller set of holder fields than
            // the replay rows.
            CourseItemViewHolder viewHolder = null;
            if (view == null) {
                view = View.inflate(MyCourseActivity.this, R.layout.item_mycoursedetail, null);
                viewHolder = new CourseItemViewHolder();
                viewHolder.titleView = (TextView) view.findViewById(R.id.tv_tittle);
                viewHolder.teacherView = (TextView) view.findViewById(R.id.tv_teacher);
                viewHolder.positionView = (TextView) view.findViewById(R.id.iv_myImageView);
                viewHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
                viewHolder.descView = (TextView) view.findViewById(R.id.tv_des);
                viewHolder.descLayout = (LinearLayout) view.findViewById(R.id.ll_des);
                viewHolder.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
                viewHolder.livingIcon = (ImageView) view.findViewById(R.id.iv_living);
                viewHolder.honghuaView = (TextView) view.findViewById(R.id.tv_honghua);
                view.setTag(viewHolder);
            } else {
                viewHolder = (CourseItemViewHolder) view.getTag();
            }

            NewMyCourseBean.DataBean.ScheduleListBean listBean = getItem(i);
            viewHolder.titleView.setText(listBean.getScheduleName());
            // liveStatus 0 greys the lesson number; other values use dark text.
            if (listBean.getLiveStatus() == 0) {
                viewHolder.positionView.setTextColor(Color.parseColor("#d0d0d0"));
            } else {
                viewHolder.positionView.setTextColor(Color.parseColor("#222222"));
            }
            viewHolder.positionView.setText(listBean.getPositionNum());
            viewHolder.teacherView.setText(listBean.getTeacherName());
            String startTime = TimeUtil.getInstance().getDateToString(listBean.getStartTime()).substring(0, 16);
            String endTime = TimeUtil.getInstance().getDateToString(listBean.getEndTime()).substring(10, 16);
            viewHolder.timeView.setText(startTime.replace("-", ".") + " -" + endTime.replace("-", "."));

            // Status 0 shows one of two labels, depending on whether the start falls on today's
            // date. Status 1 shows a live label and the live icon. Other values clear the label.
            if (listBean.getLiveStatus() == 0) {
                if (TimeUtil.getInstance().isSameDayOfMillis(System.currentTimeMillis(), listBean.getStartTime())) {
                    viewHolder.descView.setText("\u4eca\u65e5\u76f4\u64ad");
                    viewHolder.descView.setTextColor(Color.parseColor("#ffd72d"));
                    viewHolder.livingIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.descView.setText("\u672a\u5f00\u8bfe");
                    viewHolder.descView.setTextColor(Color.parseColor("#999999"));
                    viewHolder.livingIcon.setVisibility(View.GONE);
                }

            } else if (listBean.getLiveStatus() == 1) {
                viewHolder.descView.setText("\u76f4\u64ad\u4e2d");
                viewHolder.descView.setTextColor(Color.parseColor("#ffd72d"));
                viewHolder.livingIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.descView.setText("");
                viewHolder.livingIcon.setVisibility(View.GONE);
            }


            // Saves the schedule id with type 1, just as replay taps do, so the reward check on
            // resume covers live lessons too.
            viewHolder.rootLayout.setOnClickListener((view1) -> {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                    return;
                }
                if (rbLiving.isChecked()) {
                    SharedPreferences.getInstance().putLong("scheduleId", listBean.getCourseScheduleId());
                    SharedPreferences.getInstance().putInt("type", 1);
                    ViewingCourses.getInstance().watchVideo(MyCourseActivity.this, listBean.getCourseScheduleId(), listBean.getCourseId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });

            // Same red-flower display rules as the replay rows.
            if (listBean.getIsShow() == 1) {
                viewHolder.honghuaView.setVisibility(View.VISIBLE);
                viewHolder.honghuaView.setText(Html.fromHtml("x" + listBean.getRedFlowerNum()));

                if (listBean.getFinishStatus() == 1) {
                    viewHolder.honghuaView.setTextColor(Color.parseColor("#FF5253"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_red);
                    viewHolder.honghuaView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    viewHolder.honghuaView.setTextColor(Color.parseColor("#CCCCCC"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_gray);
                    viewHolder.honghuaView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

            } else {
                viewHolder.honghuaView.setVisibility(View.GONE);
            }
            return view;
        }
    }

    /**
     * Request codes 1001, 1002 and 1003 refresh the red dots; 1003 comes from the homework rows
     * and 1002 from the service tab's practice row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("-------", "requestCode:" + requestCode + "--resultCode" + resultCode);
        if (requestCode == 1001 || requestCode == 1002 || requestCode == 1003) {
            loadRedDot();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * First load and full reload. A code-200 response with data and at least one lesson numbers
     * the lessons, rebuilds the service rows, splits and sorts the lists, then calls
     * loadVipStatus, which leads to renderCourseInfo. An empty lesson list stops here: nothing
     * renders and dataLoaded stays false. The listen-reward panel and the tip toast are handled
     * alongside the VIP check.
     */
    private void loadCourseDetail() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest request = HttpRequests.get(ApiUrls.userCourseDetailUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u6211\u7684\u8bfe\u7a0b\u8be6\u60c5--", response.body());
                Gson gson = new Gson();
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    NewMyCourseBean myCourseBean = gson.fromJson(response.body(), NewMyCourseBean.class);
                    if (myCourseBean.getData() != null) {
                        courseData = myCourseBean.getData();
                        if (courseData.getScheduleList() != null && courseData.getScheduleList().size() > 0) {
                            scheduleList = courseData.getScheduleList();
                            // Numbers follow server order before the split, so lessons keep their
                            // course-wide number in either list. For example, lessons 1 to 5 with
                            // 2 and 4 finished give replay 2, 4 and live 1, 3, 5.
                            for (int i = 0; i < scheduleList.size(); i++) {
                                scheduleList.get(i).setPositionNum((i + 1) + "");
                            }
                            buildServiceItems();

                            livingList = new ArrayList<>();
                            vodList = new ArrayList<>();

                            // Finished lessons go to the replay list, the rest to the live list
                            for (NewMyCourseBean.DataBean.ScheduleListBean scheduleListBean : scheduleList) {
                                if (scheduleListBean.getLiveStatus() == 2) {
                                    // Replay rows are stamped with the course name, id, image and
                                    // lesson total; live rows are not.
                                    scheduleListBean.setCourseName(courseData.getName());
                                    scheduleListBean.setCourseId(courseId);
                                    scheduleListBean.setCourseImage(courseData.getCourseImage());
                                    scheduleListBean.setAllNum(scheduleList.size());
                                    vodList.add(scheduleListBean);
                                } else {
                                    livingList.add(scheduleListBean);
                                }
                            }

                            // Same descending sort as loadCourseSchedule; the highlight indices
                            // are taken after it.
                            if (courseData.isPlaybackSortDesc()) {
                                Collections.sort(vodList, (t1, t2) -> {
                                    float num1 = Float.parseFloat(t1.getPositionNum());
                                    float num2 = Float.parseFloat(t2.getPositionNum());
                                    if (num1 < num2) {
                                        return 1;
                                    } else {
                                        return -1;
                                    }
                                });
                            }

                            // Rendering waits for the VIP check, so isTrial is known before the
                            // buttons are wired.
                            loadVipStatus();
                            if (courseData.getListenGift() == 1) {
                                loadListenReward();
                            } else {
                                rlGetgift.setVisibility(View.GONE);
                            }
                            if (courseData.getListenGiftTips() != null) {
                                showToast(courseData.getListenGiftTips());

                            }
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Attachment lookup for replay rows. As with the other two lookups, only the first file is
     * sized and opened.
     */
    private void downloadVodAttachment(NewMyCourseBean.DataBean.ScheduleListBean data) {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", data.getCourseScheduleId());
        GetRequest request = HttpRequests.get(ApiUrls.courseScheduleAttachmentUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Gson gson = new Gson();
                NewAttachmentBean simpleBean = gson.fromJson(response.body(), NewAttachmentBean.class);
                if (simpleBean.getCode() == 200) {
                    if (simpleBean.getData() != null && simpleBean.getData().size() > 0) {
                        List<NewAttachmentBean.DataBean> attachList = simpleBean.getData();
                        String attachfileUrl = attachList.get(0).getFileUrl();
                        long fileSize = attachList.get(0).getFileSize();
                        MyCourseActivity.this.downloadPdfInBackground(attachfileUrl, fileSize);
                    }
                }
            }
        });
    }

    /**
     * Opens the QQ group join page for the given group key.
     *
     * @param key QQ group key
     * @return whether QQ could be started
     */
    public boolean openQqChat(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws ActivityNotFoundException when no installed app handles the scheme.
        // That is caught, a toast is shown and false is returned.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "\u672a\u5b89\u88c5QQ\u6216\u5b89\u88c5\u7684\u7248\u672c\u4e0d\u652f\u6301", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Reading the size is a network call, which Android forbids on the main thread, so it runs on
     * a new thread.
     */
    private void downloadPdfInBackground(String fileUrl, long fileSize) {
        new Thread(() -> fetchPdfAndOpen(fileUrl, fileSize)).start();
    }

    /**
     * Opens a connection only to read Content-Length, then disconnects. getContentLength returns
     * -1 when the header is missing or too large for an int. A malformed URL or a failed
     * connection leaves the value at 0. Either value is passed on unchanged.
     */
    private void fetchPdfAndOpen(String fileUrl, long fileSize) {
        int contentLength = 0;
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            contentLength = connection.getContentLength();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }

        int finalFileLength = contentLength;
        // Continues on the UI thread, because openPdf starts activities and shows dialogs.
        runOnUiThread(() -> openPdf(fileUrl, finalFileLength, fileSize));
    }

    /**
     * Reuses the cached file when it exists and its size equals the server length, for example
     * 204,800 bytes on both sides. A mismatch, including -1 from the size check, leads to the
     * download dialog, after storage permission when needed. Any exception shows a toast, for
     * example no PDF viewer, or the null path from an empty URL, which makes new File throw.
     */
    private void openPdf(String fileUrl, int fileLength, long fileSize) {
        try {
            File file = new File(getPdfCachePath(fileUrl));
            if (file.exists() && fileLength == file.length()) {
                Intent intent = FileUtils.getPdfFileIntent(getPdfCachePath(fileUrl));
                startActivity(intent);
            } else {
                if (Utils.checkPermissions(MyCourseActivity.this, Permission.Group.STORAGE)) {
                    showDownloadNetworkDialog(fileSize, fileUrl);
                } else {
                    PermissionDialog permissionDialog = new PermissionDialog(MyCourseActivity.this, 1);
                    permissionDialog.setOkListener((view) -> {
                        com.yanzhenjie.permission.AndPermission.with(MyCourseActivity.this)
                                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .onGranted(list -> showDownloadNetworkDialog(fileSize, fileUrl))
                                .onDenied(list -> onStoragePermissionDenied(list))
                                .start();
                        permissionDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    permissionDialog.setCancelListener((view) -> {
                        permissionDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    if (!MyCourseActivity.this.isFinishing() && !MyCourseActivity.this.isDestroyed()) {
                        permissionDialog.show();
                    }
                }

            }
        } catch (Exception e) {
            Toast.makeText(MyCourseActivity.this, "\u6ca1\u6709\u627e\u5230\u6253\u5f00\u8be5\u6587\u4ef6\u7684\u5e94\u7528\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With no active network only a toast appears. Only ConnectivityManager.TYPE_WIFI is named WIFI; every
     * other type is described as mobile data. fileSize is multiplied by 1024 before formatting, so
     * it is taken in units of 1024 bytes. Example: 2,048 becomes 2,097,152 bytes, shown as 2 MB.
     */
    private void showDownloadNetworkDialog(long fileSize, final String fileUrl) {
        NetworkInfo info = ((ConnectivityManager) MyCourseActivity.this.getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            Toast.makeText(getApplicationContext(), "\u8bf7\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
        } else {
            // The size text comes from CommonUtil.formatFileSize; the positive button is handed to
            // PdfDownloadClickListener with the URL.
            DlsDialogutil.showDialogBuilder(MyCourseActivity.this, "\u60a8\u5f53\u524d\u5904\u4e8e" + (ConnectivityManager.TYPE_WIFI == info.getType() ? "WIFI" : "\u79fb\u52a8\u6570\u636e") + "\u7f51\u7edc\uff0c\u8be5\u8bfe\u65f6\u8bb2\u4e49\u5927\u5c0f\uff1a" + CommonUtil.formatFileSize(fileSize * 1024) + "\uff0c\u662f\u5426\u4e0b\u8f7d\uff1f")
                    .onPositive(new PdfDownloadClickListener(this, fileUrl))
                    .onNegative((dialog, which) -> dialog.dismiss()).show();
        }
    }

    // Opens the app settings when storage permission was permanently denied
    private void onStoragePermissionDenied(List<String> permissionList) {
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, permissionList)) {
            com.yanzhenjie.permission.AndPermission.permissionSetting(MyCourseActivity.this).execute();
        }
    }

    /**
     * Maps a URL to a fixed cache file: the directory from CacheDirs, then the URL's MD5 with a
     * .pdf suffix, so the same URL always reaches the same file. An empty or null URL returns
     * null.
     */
    public String getPdfCachePath(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String pdfCacheDikPath = CacheDirs.getDownloadDir(url);
        return pdfCacheDikPath + File.separator + MD5Util.getMD5String(url) + ".pdf";
    }

    /**
     * Asks whether the last opened lesson (type 1) or homework (type 2) earned red flowers. With
     * show 1, a toast gives the count; a count of 3 appends x3. Other types or show values stay
     * silent.
     */
    private void checkRedFlowerReward(long scheduleId, int type) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", scheduleId);
        params.put("type", type);
        GetRequest request = HttpRequests.get(ApiUrls.redFlowerCheckUrl(), params).tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("\u83b7\u5f97\u7ea2\u82b1--", response.body());
                FlowerCheckBean flowerCheckBean = new Gson().fromJson(response.body(), FlowerCheckBean.class);
                if (flowerCheckBean.getCode() == 200) {
                    if (flowerCheckBean.getData() != null) {
                        FlowerCheckBean.DataBean dataBean = flowerCheckBean.getData();
                        if (dataBean.getShow() == 1) {
                            if (dataBean.getType() == 1) {
                                showToast("\u5b8c\u6210\u8bfe\u7a0b\u7ea2\u82b1x" + dataBean.getRedFlowerNum());
                            } else if (dataBean.getType() == 2) {
                                showToast("\u5b8c\u6210\u4f5c\u4e1a\u7ea2\u82b1x" + dataBean.getRedFlowerNum());
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Expandable complete-schedule view. Groups and children come from the activity's
     * scheduleGroups field on every call, so reassigning the field and notifying refreshes the
     * list. A group with a null child list counts as having no children.
     */
    public class ScheduleGroupAdapter extends BaseExpandableListAdapter {

        public ScheduleGroupAdapter(ArrayList<MyCourseExpandBean.DataBean.ScheduleGroupBean> scheduleGroup) {

        }

        @Override
        public int getGroupCount() {
            // scheduleGroups must be set before this adapter is attached; renderCourseInfo assigns
            // it just before creating the adapter.
            return scheduleGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return scheduleGroups.get(groupPosition).getList() == null ? 0 : scheduleGroups.get(groupPosition).getList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return scheduleGroups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return scheduleGroups.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, so they are declared unstable.
            return false;
        }

        /**
         * Group rows show the group name and an arrow drawn from course_up when expanded or
         * course_down when collapsed.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            if (convertView == null) {
                groupViewHolder = new GroupViewHolder();
                convertView = View.inflate(MyCourseActivity.this, R.layout.item_mycourse_group, null);
                groupViewHolder.titleView = (TextView) convertView.findViewById(R.id.id_course_name);
                groupViewHolder.iconView = (ImageView) convertView.findViewById(R.id.state_icon);
                groupViewHolder.lineView = convertView.findViewById(R.id.id_line);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }

            if (isExpanded) {
                groupViewHolder.iconView.setImageResource(R.drawable.course_up);
            } else {
                groupViewHolder.iconView.setImageResource(R.drawable.course_down);
            }
            groupViewHolder.titleView.setText(scheduleGroups.get(groupPosition).getGroupName());
            return convertView;
        }

        /**
         * Uses the same row layout as the flat list. Beyond the replay-row fields, it shows the
         * bottom action bar only for liveStatus 2 and a status label for the other states.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CourseItemViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new CourseItemViewHolder();
                convertView = View.inflate(MyCourseActivity.this, R.layout.item_mycourse_item_child, null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_tittle);
                viewHolder.teacherView = (TextView) convertView.findViewById(R.id.tv_teacher);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.positionView = (TextView) convertView.findViewById(R.id.iv_myImageView);
                viewHolder.downloadView = (TextView) convertView.findViewById(R.id.tv_isdownload);
                viewHolder.commentLayout = (LinearLayout) convertView.findViewById(R.id.tv_pingjia);
                viewHolder.coursewareLayout = (LinearLayout) convertView.findViewById(R.id.tv_kejian);
                viewHolder.coursewareIcon = (ImageView) convertView.findViewById(R.id.ivKejian);
                viewHolder.coursewareText = (TextView) convertView.findViewById(R.id.tvKejian);
                viewHolder.commentCountView = (TextView) convertView.findViewById(R.id.tv_commentNum);
                viewHolder.cumulateTimeView = (TextView) convertView.findViewById(R.id.tv_cumulateTime);
                viewHolder.vodRootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_vod);
                viewHolder.cumulateLayout = (LinearLayout) convertView.findViewById(R.id.ll_cumulateTime);
                viewHolder.taskLayout = (LinearLayout) convertView.findViewById(R.id.tv_task);
                viewHolder.redFlowerIcon = (ImageView) convertView.findViewById(R.id.iv_red);
                viewHolder.taskIcon = (ImageView) convertView.findViewById(R.id.ivTask);
                viewHolder.taskText = (TextView) convertView.findViewById(R.id.tvTask);
                viewHolder.honghuaView = (TextView) convertView.findViewById(R.id.tv_honghua);
                viewHolder.giftNotGetIcon = (ImageView) convertView.findViewById(R.id.id_my_gift_not_get);
                viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_des);
                viewHolder.livingIcon = (ImageView) convertView.findViewById(R.id.iv_living);
                viewHolder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
                viewHolder.lineLayout = (RelativeLayout) convertView.findViewById(R.id.rl_line);
                viewHolder.line2Layout = (RelativeLayout) convertView.findViewById(R.id.rl_line2);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CourseItemViewHolder) convertView.getTag();
            }
            // Returns the bare view when the group has no children; getChildrenCount reports 0 in
            // that case, so the list does not normally ask.
            if (scheduleGroups.get(groupPosition).getList() == null || scheduleGroups.get(groupPosition).getList().size() <= 0) {
                return convertView;
            }
            MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean listBean = scheduleGroups.get(groupPosition).getList().get(childPosition);
            // Comment, courseware and homework actions sit in the bottom bar, which only
            // replayable lessons show.
            if (listBean.getLiveStatus() == 2) {
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomLayout.setVisibility(View.GONE);
            }
            // Status 0 picks one of two labels, depending on whether the start is today. Status 1
            // shows a live label with the icon. Status 2 shows the icon with an empty label, and
            // any other status clears both.
            if (listBean.getLiveStatus() == 0) {
                if (TimeUtil.getInstance().isSameDayOfMillis(System.currentTimeMillis(), listBean.getStartTime())) {
                    viewHolder.descView.setText("\u4eca\u65e5\u76f4\u64ad");
                    viewHolder.descView.setTextColor(Color.parseColor("#ffd72d"));
                } else {
                    viewHolder.descView.setText("\u672a\u5f00\u8bfe");
                    viewHolder.descView.setTextColor(Color.parseColor("#999999"));
                }
                viewHolder.livingIcon.setVisibility(View.GONE);
            } else if (listBean.getLiveStatus() == 1) {
                viewHolder.descView.setText("\u76f4\u64ad\u4e2d");
                viewHolder.descView.setTextColor(Color.parseColor("#ffd72d"));
                viewHolder.livingIcon.setVisibility(View.VISIBLE);
            } else if (listBean.getLiveStatus() == 2) {
                viewHolder.descView.setText("");
                viewHolder.livingIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.descView.setText("");
                viewHolder.livingIcon.setVisibility(View.GONE);
            }


            viewHolder.titleView.setText(listBean.getScheduleName());
            viewHolder.positionView.setText(listBean.getPositionNum());
            viewHolder.teacherView.setText(listBean.getTeacherName());
            String startTime = TimeUtil.getInstance().getDateToString(listBean.getStartTime()).substring(0, 16);
            String endTime = TimeUtil.getInstance().getDateToString(listBean.getEndTime()).substring(10, 16);
            // Same time rules as the replay rows: the clock range for showTime 1, otherwise the
            // formatted duration.
            if (listBean.getShowTime() == 1) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(startTime.replace("-", ".") + " -" + endTime.replace("-", "."));
            } else {
                String diff = TimeUtil.formatDuring(listBean.getEndTime() - listBean.getStartTime());
                viewHolder.timeView.setText(diff);
            }

            if (listBean.isGiftFlag()) {
                viewHolder.giftNotGetIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.giftNotGetIcon.setVisibility(View.GONE);
            }
            // Same homework status rules as VodCourseAdapter, routed to this adapter's own
            // handlers.
            if (!courseData.isNeedHomework()) {
                viewHolder.taskLayout.setVisibility(View.GONE);
            } else {
                viewHolder.taskLayout.setVisibility(View.VISIBLE);
                if (listBean.getHomeStatus() == 0) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    viewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    viewHolder.taskText.setText("\u65e0\u4f5c\u4e1a");
                    viewHolder.taskLayout.setClickable(false);
                } else if (listBean.getHomeStatus() == 4) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_finsh);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u4f5c\u4e1a\u5df2\u4ea4");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(view -> onScheduleExerciseClicked(listBean, view));
                } else if (listBean.getHomeStatus() == 1) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    viewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    viewHolder.taskText.setText("\u672a\u53d1\u5e03");
                    viewHolder.taskLayout.setClickable(false);
                } else if (listBean.getHomeStatus() == 5 || listBean.getHomeStatus() == 6) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_see_comments_yes);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u67e5\u770b\u70b9\u8bc4");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(v -> onScheduleResultClicked(listBean, v));
                } else {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u8bfe\u540e\u4f5c\u4e1a");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(view -> onScheduleHomeworkClicked(listBean, viewHolder, view));
                }

                if (listBean.getHomeStatus() == 2 || listBean.getHomeStatus() == 5) {
                    viewHolder.redFlowerIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.redFlowerIcon.setVisibility(View.GONE);
                }
            }
            // Same courseware rules as the replay rows; the lookup uses
            // downloadScheduleAttachment.
            if (!listBean.isIsAttachment()) {
                viewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian_no);
                viewHolder.coursewareText.setTextColor(Color.parseColor("#a5a5a5"));
                viewHolder.coursewareText.setText("\u6682\u65e0\u8bfe\u4ef6");
                viewHolder.coursewareLayout.setOnClickListener(view -> onScheduleNoCoursewareClicked(view));
            } else {
                viewHolder.coursewareLayout.setOnClickListener(view -> onScheduleCoursewareClicked(listBean, view));
                viewHolder.coursewareLayout.setClickable(true);
                viewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian);
                viewHolder.coursewareText.setTextColor(Color.parseColor("#555555"));
                viewHolder.coursewareText.setText("\u67e5\u770b\u8bfe\u4ef6");

            }
            // The group and child positions are passed so the click can save them for scroll
            // restore.
            viewHolder.vodRootLayout.setOnClickListener(view -> onScheduleWatchVideoClicked(groupPosition, childPosition, listBean, view));
            final String techerThumbnail = listBean.getTeacherImg();
            final String teacherName = listBean.getTeacherName();
            final String titleName = listBean.getScheduleName();
            final long courseScheduleId = listBean.getCourseScheduleId();
            viewHolder.commentCountView.setText("\u8bc4\u4ef7\uff08" + listBean.getCommentNumber() + "\uff09");
            viewHolder.commentLayout.setOnClickListener(view -> openScheduleEvaluate(techerThumbnail, teacherName, titleName, listBean, courseScheduleId, view));
            if (listBean.getCumulateTime() != null) {
                viewHolder.cumulateLayout.setVisibility(View.VISIBLE);
                viewHolder.cumulateTimeView.setText(listBean.getCumulateTime());
            } else {
                viewHolder.cumulateLayout.setVisibility(View.GONE);
            }

            if (listBean.getIsShow() == 1) {
                viewHolder.honghuaView.setVisibility(View.VISIBLE);
                viewHolder.honghuaView.setText(Html.fromHtml("x" + listBean.getRedFlowerNum()));
                if (listBean.getFinishStatus() == 1) {
                    viewHolder.honghuaView.setTextColor(Color.parseColor("#FF5253"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_red);
                    viewHolder.honghuaView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    viewHolder.honghuaView.setTextColor(Color.parseColor("#CCCCCC"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_gray);
                    viewHolder.honghuaView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            } else {
                viewHolder.honghuaView.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Children report as not selectable; taps reach the row's own listeners instead.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Used for homeStatus 4 in the grouped list. courseExerciseType 0 opens
         * ClassResultActivity; other types open ClassResultSubActivity.
         */
        @SensorsDataInstrumented
        private void onScheduleExerciseClicked(MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean listBean, View view) {
            if (listBean.getCourseExerciseType() == 0) {
                Intent intent = new Intent(MyCourseActivity.this, ClassResultActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(MyCourseActivity.this, ClassResultSubActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Used for statuses 5 and 6. It always opens ClassResultSubActivity.
         */
        @SensorsDataInstrumented
        private void onScheduleResultClicked(MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean listBean, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(MyCourseActivity.this, ClassResultSubActivity.class);
            intent.putExtra("exerciseId", listBean.getExerciseId());
            intent.putExtra("courseId", listBean.getCourseId());
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Same as the replay homework handler: it saves the exercise id with type 2, opens the
         * exercise with request code 1003, and hides this row's flower until the next rebind.
         */
        @SensorsDataInstrumented
        private void onScheduleHomeworkClicked(MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean listBean, CourseItemViewHolder viewHolder, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SharedPreferences.getInstance().putLong("scheduleId", listBean.getExerciseId());
            SharedPreferences.getInstance().putInt("type", 2);
            if (listBean.getCourseExerciseType() == 0) {
                Intent intent = new Intent(MyCourseActivity.this, ClassItemsActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivityForResult(intent, 1003);
            } else {
                Intent intent = new Intent(MyCourseActivity.this, ClassItemsSubActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivityForResult(intent, 1003);
            }
            viewHolder.redFlowerIcon.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onScheduleNoCoursewareClicked(View view) {
            Toast.makeText(getApplicationContext(), "\u6682\u65e0\u8bfe\u4ef6", Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onScheduleCoursewareClicked(MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean listBean, View view) {
            downloadScheduleAttachment(listBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Plays only while the complete tab is checked. It first saves the group and child under
         * courseId-based keys so renderCourseInfo can scroll back; group 2, child 5 of course 42
         * are stored as 42expandGroup=2 and 42expandGroupChild=5.
         */
        @SensorsDataInstrumented
        private void onScheduleWatchVideoClicked(int groupPosition, int childPosition, MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean listBean, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (rbComplete.isChecked()) {
                SharedPreferences.getInstance().putInt(courseId + "expandGroup", groupPosition);
                SharedPreferences.getInstance().putInt(courseId + "expandGroupChild", childPosition);
                SharedPreferences.getInstance().putLong("scheduleId", listBean.getCourseScheduleId());
                SharedPreferences.getInstance().putInt("type", 1);
                ViewingCourses.getInstance().watchVideo(MyCourseActivity.this, listBean.getCourseScheduleId(), listBean.getCourseId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Same extras as the replay comment screen, taken from the grouped bean.
         */
        @SensorsDataInstrumented
        private void openScheduleEvaluate(String techerThumbnail, String teacherName, String titleName, MyCourseExpandBean.DataBean.ScheduleGroupBean.ListBean listBean, long courseScheduleId, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent commentIntent = new Intent(MyCourseActivity.this, EvaluateActivity.class);
            commentIntent.putExtra("techerThumbnail", techerThumbnail);
            commentIntent.putExtra("teacherName", teacherName);
            commentIntent.putExtra("titleName", titleName);
            commentIntent.putExtra("startTime", listBean.getStartTime());
            commentIntent.putExtra("endTime", listBean.getEndTime());
            commentIntent.putExtra("courseScheduleId", courseScheduleId);
            commentIntent.putExtra("courseId", courseId);
            commentIntent.putExtra("courseName", courseData.getName());
            startActivity(commentIntent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Caches the group row's views; it is stored as the row's tag.
         */
        public class GroupViewHolder {
            private TextView titleView;
            private ImageView iconView;
            private View lineView;
        }
    }

    /**
     * Flat complete-schedule rows, read from notScheduleGroups on every call. Its click handlers
     * mirror the replay adapter's but take NotScheduleGroupBean, and the watch handler stores the
     * flat position.
     */
    public class NotScheduleCourseAdapter extends BaseAdapter {

        public NotScheduleCourseAdapter(List<MyCourseExpandBean.DataBean.NotScheduleGroupBean> notScheduleGroup) {

        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return notScheduleGroups == null ? 0 : notScheduleGroups.size();
        }

        @Override
        public MyCourseExpandBean.DataBean.NotScheduleGroupBean getItem(int i) {
            return notScheduleGroups.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            CourseItemViewHolder viewHolder;
            if (view == null) {
                view = View.inflate(MyCourseActivity.this, R.layout.item_mycourse_item_child, null);
                viewHolder = new CourseItemViewHolder();
                viewHolder.titleView = (TextView) view.findViewById(R.id.tv_tittle);
                viewHolder.teacherView = (TextView) view.findViewById(R.id.tv_teacher);
                viewHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
                viewHolder.positionView = (TextView) view.findViewById(R.id.iv_myImageView);
                viewHolder.downloadView = (TextView) view.findViewById(R.id.tv_isdownload);
                viewHolder.commentLayout = (LinearLayout) view.findViewById(R.id.tv_pingjia);
                viewHolder.coursewareLayout = (LinearLayout) view.findViewById(R.id.tv_kejian);
                viewHolder.coursewareIcon = (ImageView) view.findViewById(R.id.ivKejian);
                viewHolder.coursewareText = (TextView) view.findViewById(R.id.tvKejian);
                viewHolder.commentCountView = (TextView) view.findViewById(R.id.tv_commentNum);
                viewHolder.cumulateTimeView = (TextView) view.findViewById(R.id.tv_cumulateTime);
                viewHolder.vodRootLayout = (RelativeLayout) view.findViewById(R.id.rl_vod);
                viewHolder.cumulateLayout = (LinearLayout) view.findViewById(R.id.ll_cumulateTime);
                viewHolder.taskLayout = (LinearLayout) view.findViewById(R.id.tv_task);
                viewHolder.redFlowerIcon = (ImageView) view.findViewById(R.id.iv_red);
                viewHolder.taskIcon = (ImageView) view.findViewById(R.id.ivTask);
                viewHolder.taskText = (TextView) view.findViewById(R.id.tvTask);
                viewHolder.honghuaView = (TextView) view.findViewById(R.id.tv_honghua);
                viewHolder.giftNotGetIcon = (ImageView) view.findViewById(R.id.id_my_gift_not_get);
                viewHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
                viewHolder.lineLayout = (RelativeLayout) view.findViewById(R.id.rl_line);
                viewHolder.line2Layout = (RelativeLayout) view.findViewById(R.id.rl_line2);
                viewHolder.descView = (TextView) view.findViewById(R.id.tv_des);
                viewHolder.livingIcon = (ImageView) view.findViewById(R.id.iv_living);
                view.setTag(viewHolder);
            } else {
                viewHolder = (CourseItemViewHolder) view.getTag();
            }


            // Same status, time, gift, homework, courseware and red-flower rules as the grouped
            // child rows.
            MyCourseExpandBean.DataBean.NotScheduleGroupBean listBean = getItem(i);
            if (listBean.getLiveStatus() == 2) {
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomLayout.setVisibility(View.GONE);
            }
            if (listBean.getLiveStatus() == 0) {
                if (TimeUtil.getInstance().isSameDayOfMillis(System.currentTimeMillis(), listBean.getStartTime())) {
                    viewHolder.descView.setText("\u4eca\u65e5\u76f4\u64ad");
                    viewHolder.descView.setTextColor(Color.parseColor("#ffd72d"));
                } else {
                    viewHolder.descView.setText("\u672a\u5f00\u8bfe");
                    viewHolder.descView.setTextColor(Color.parseColor("#999999"));
                }
                viewHolder.livingIcon.setVisibility(View.GONE);
            } else if (listBean.getLiveStatus() == 1) {
                viewHolder.descView.setText("\u76f4\u64ad\u4e2d");
                viewHolder.descView.setTextColor(Color.parseColor("#ffd72d"));
                viewHolder.livingIcon.setVisibility(View.VISIBLE);
            } else if (listBean.getLiveStatus() == 2) {
                viewHolder.descView.setText("");
                viewHolder.livingIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.descView.setText("");
                viewHolder.livingIcon.setVisibility(View.GONE);
            }


            viewHolder.titleView.setText(listBean.getScheduleName());
            viewHolder.positionView.setText(listBean.getPositionNum());
            viewHolder.teacherView.setText(listBean.getTeacherName());
            String startTime = TimeUtil.getInstance().getDateToString(listBean.getStartTime()).substring(0, 16);
            String endTime = TimeUtil.getInstance().getDateToString(listBean.getEndTime()).substring(10, 16);
            if (listBean.getShowTime() == 1) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(startTime.replace("-", ".") + " -" + endTime.replace("-", "."));
            } else {
                String diff = TimeUtil.formatDuring(listBean.getEndTime() - listBean.getStartTime());
                viewHolder.timeView.setText(diff);
            }

            if (listBean.isGiftFlag()) {
                viewHolder.giftNotGetIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.giftNotGetIcon.setVisibility(View.GONE);
            }

            if (!courseData.isNeedHomework()) {
                viewHolder.taskLayout.setVisibility(View.GONE);
            } else {
                viewHolder.taskLayout.setVisibility(View.VISIBLE);
                if (listBean.getHomeStatus() == 0) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    viewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    viewHolder.taskText.setText("\u65e0\u4f5c\u4e1a");
                    viewHolder.taskLayout.setClickable(false);
                } else if (listBean.getHomeStatus() == 4) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_finsh);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u4f5c\u4e1a\u5df2\u4ea4");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(view1 -> onExerciseClicked(listBean, view1));
                } else if (listBean.getHomeStatus() == 1) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task_no);
                    viewHolder.taskText.setTextColor(Color.parseColor("#a5a5a5"));
                    viewHolder.taskText.setText("\u672a\u53d1\u5e03");
                    viewHolder.taskLayout.setClickable(false);
                } else if (listBean.getHomeStatus() == 5 || listBean.getHomeStatus() == 6) {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_see_comments_yes);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u67e5\u770b\u70b9\u8bc4");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(v -> onExerciseResultClicked(listBean, v));
                } else {
                    viewHolder.taskIcon.setBackgroundResource(R.drawable.ic_task);
                    viewHolder.taskText.setTextColor(Color.parseColor("#555555"));
                    viewHolder.taskText.setText("\u8bfe\u540e\u4f5c\u4e1a");
                    viewHolder.taskLayout.setClickable(true);
                    viewHolder.taskLayout.setOnClickListener(view1 -> onHomeworkClicked(listBean, viewHolder, view1));
                }

                if (listBean.getHomeStatus() == 2 || listBean.getHomeStatus() == 5) {
                    viewHolder.redFlowerIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.redFlowerIcon.setVisibility(View.GONE);
                }
            }


            if (!listBean.isAttachment()) {
                viewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian_no);
                viewHolder.coursewareText.setTextColor(Color.parseColor("#a5a5a5"));
                viewHolder.coursewareText.setText("\u6682\u65e0\u8bfe\u4ef6");
                viewHolder.coursewareLayout.setOnClickListener(view1 -> onNoCoursewareClicked(view1));
            } else {
                viewHolder.coursewareLayout.setOnClickListener(view1 -> onCoursewareClicked(listBean, view1));
                viewHolder.coursewareLayout.setClickable(true);
                viewHolder.coursewareIcon.setBackgroundResource(R.drawable.ic_kejian);
                viewHolder.coursewareText.setTextColor(Color.parseColor("#555555"));
                viewHolder.coursewareText.setText("\u67e5\u770b\u8bfe\u4ef6");

            }

            // The row index is passed so the click can store it for scroll restore.
            viewHolder.vodRootLayout.setOnClickListener(view1 -> onWatchVideoClicked(i, listBean, view1));


            final String techerThumbnail = listBean.getTeacherImg();
            final String teacherName = listBean.getTeacherName();
            final String titleName = listBean.getScheduleName();
            final long courseScheduleId = listBean.getCourseScheduleId();


            viewHolder.commentCountView.setText("\u8bc4\u4ef7\uff08" + listBean.getCommentNumber() + "\uff09");
            viewHolder.commentLayout.setOnClickListener(view1 -> openEvaluateActivity(techerThumbnail, teacherName, titleName, listBean, courseScheduleId, view1));


            if (listBean.getCumulateTime() != null) {
                viewHolder.cumulateLayout.setVisibility(View.VISIBLE);
                viewHolder.cumulateTimeView.setText(listBean.getCumulateTime());
            } else {
                viewHolder.cumulateLayout.setVisibility(View.GONE);
            }

            if (listBean.getIsShow() == 1) {
                viewHolder.honghuaView.setVisibility(View.VISIBLE);
                viewHolder.honghuaView.setText(Html.fromHtml("x" + listBean.getRedFlowerNum()));

                if (listBean.getFinishStatus() == 1) {
                    viewHolder.honghuaView.setTextColor(Color.parseColor("#FF5253"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_red);
                    viewHolder.honghuaView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    viewHolder.honghuaView.setTextColor(Color.parseColor("#CCCCCC"));
                    Drawable drawable = getResources().getDrawable(R.drawable.red_flower_gray);
                    viewHolder.honghuaView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            } else {
                viewHolder.honghuaView.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * Plays only while the complete tab is checked. Tapping row 7 of course 42 stores 7 under
         * 42notScheduleGroup, and the next render calls setSelection(7).
         */
        @SensorsDataInstrumented
        private void onWatchVideoClicked(final int i, MyCourseExpandBean.DataBean.NotScheduleGroupBean listBean, View view1) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                return;
            }
            if (rbComplete.isChecked()) {
                SharedPreferences.getInstance().putInt(courseId + "notScheduleGroup", i);
                SharedPreferences.getInstance().putLong("scheduleId", listBean.getCourseScheduleId());
                SharedPreferences.getInstance().putInt("type", 1);
                ViewingCourses.getInstance().watchVideo(MyCourseActivity.this, listBean.getCourseScheduleId(), listBean.getCourseId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        }

        /**
         * Saves the exercise id with type 2, opens the exercise by type with request code 1003,
         * and hides this row's flower until the next rebind.
         */
        @SensorsDataInstrumented
        private void onHomeworkClicked(MyCourseExpandBean.DataBean.NotScheduleGroupBean listBean, CourseItemViewHolder viewHolder, View view1) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                return;
            }
            SharedPreferences.getInstance().putLong("scheduleId", listBean.getExerciseId());
            SharedPreferences.getInstance().putInt("type", 2);
            if (listBean.getCourseExerciseType() == 0) {
                Intent intent = new Intent(MyCourseActivity.this, ClassItemsActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivityForResult(intent, 1003);
            } else {
                Intent intent = new Intent(MyCourseActivity.this, ClassItemsSubActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivityForResult(intent, 1003);
            }
            viewHolder.redFlowerIcon.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        }

        /**
         * Attachment lookup goes through downloadNotScheduleAttachment, then the shared PDF flow.
         */
        @SensorsDataInstrumented
        private void onCoursewareClicked(MyCourseExpandBean.DataBean.NotScheduleGroupBean listBean, View view1) {
            downloadNotScheduleAttachment(listBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        }

        @SensorsDataInstrumented
        private void onNoCoursewareClicked(View view1) {
            Toast.makeText(getApplicationContext(), "\u6682\u65e0\u8bfe\u4ef6", Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        }

        /**
         * Used for statuses 5 and 6. It always opens ClassResultSubActivity.
         */
        @SensorsDataInstrumented
        private void onExerciseResultClicked(MyCourseExpandBean.DataBean.NotScheduleGroupBean listBean, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(MyCourseActivity.this, ClassResultSubActivity.class);
            intent.putExtra("exerciseId", listBean.getExerciseId());
            intent.putExtra("courseId", listBean.getCourseId());
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Used for status 4. courseExerciseType 0 opens ClassResultActivity; other types open
         * ClassResultSubActivity.
         */
        @SensorsDataInstrumented
        private void onExerciseClicked(MyCourseExpandBean.DataBean.NotScheduleGroupBean listBean, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (listBean.getCourseExerciseType() == 0) {
                Intent intent = new Intent(MyCourseActivity.this, ClassResultActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(MyCourseActivity.this, ClassResultSubActivity.class);
                intent.putExtra("exerciseId", listBean.getExerciseId());
                intent.putExtra("courseId", listBean.getCourseId());
                startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Same extras as the other comment screens, taken from the flat-list bean.
         */
        @SensorsDataInstrumented
        private void openEvaluateActivity(String techerThumbnail, String teacherName, String titleName, MyCourseExpandBean.DataBean.NotScheduleGroupBean listBean, long courseScheduleId, View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent commentIntent = new Intent(MyCourseActivity.this, EvaluateActivity.class);
            commentIntent.putExtra("techerThumbnail", techerThumbnail);
            commentIntent.putExtra("teacherName", teacherName);
            commentIntent.putExtra("titleName", titleName);
            commentIntent.putExtra("startTime", listBean.getStartTime());
            commentIntent.putExtra("endTime", listBean.getEndTime());
            commentIntent.putExtra("courseScheduleId", courseScheduleId);
            commentIntent.putExtra("courseId", courseId);
            commentIntent.putExtra("courseName", courseData.getName());
            startActivity(commentIntent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


    /**
     * Service tab rows from the list passed in, kept as given. A new adapter is set whenever the
     * rows are rebuilt and shown.
     */
    public class ServicesAdapter extends BaseAdapter {
        private List<MyClassServicesBean> services;

        public ServicesAdapter(List<MyClassServicesBean> services) {
            this.services = services;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return services == null ? 0 : services.size();
        }

        @Override
        public Object getItem(int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ServicesViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(MyCourseActivity.this, R.layout.item_mycourse_services, null);
                viewHolder = new ServicesViewHolder();
                viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_title_image);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.redDotView = (ImageView) convertView.findViewById(R.id.iv_red);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ServicesViewHolder) convertView.getTag();
            }
            // The id field is a drawable resource for the row icon, not an item id.
            viewHolder.iconView.setImageResource(services.get(position).id);
            viewHolder.nameView.setText(services.get(position).name);
            // The red dot follows the flag set when the rows were built, from either courseData or
            // loadRedDot.
            if (services.get(position).isRed) {
                viewHolder.redDotView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.redDotView.setVisibility(View.GONE);
            }

            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Taps are dispatched by comparing the row label with the literals used in
                    // buildServiceItems and loadRedDot. The materials label opens
                    // DataDownloadActivity after storage permission. The practice label opens
                    // HomeworkActivity with request code 1002, whose result refreshes the red
                    // dots.
                    if (services.get(position).name.equals("\u8d44\u6599\u4e0b\u8f7d")) {
                        if (Utils.checkPermissions(MyCourseActivity.this, Permission.Group.STORAGE)) {
                            Intent intent = new Intent(MyCourseActivity.this, DataDownloadActivity.class);
                            intent.putExtra("courseId", courseId);
                            startActivity(intent);
                        } else {

                            PermissionDialog permissionDialog = new PermissionDialog(MyCourseActivity.this, 1);
                            permissionDialog.setOkListener((view1) -> {
                                com.yanzhenjie.permission.AndPermission.with(MyCourseActivity.this)
                                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                        .onGranted(list -> {
                                            Intent intent = new Intent(MyCourseActivity.this, DataDownloadActivity.class);
                                            intent.putExtra("courseId", courseId);
                                            startActivity(intent);
                                        })
                                        .onDenied(list -> onStoragePermissionDenied(list))
                                        .start();
                                permissionDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                            });
                            permissionDialog.setCancelListener((view1) -> {
                                permissionDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                            });
                            if (!MyCourseActivity.this.isFinishing() && !MyCourseActivity.this.isDestroyed()) {
                                permissionDialog.show();
                            }
                        }

                    } else if (services.get(position).name.equals("\u8bfe\u540e\u7ec3\u4e60")) {
                        Intent intent = new Intent(MyCourseActivity.this, HomeworkActivity.class);
                        intent.putExtra("courseId", courseId);
                        startActivityForResult(intent, 1002);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the service row's views; it is stored as the row's tag.
     */
    public static class ServicesViewHolder {
        public TextView nameView;
        public ImageView redDotView;
        public ImageView iconView;
        public RelativeLayout itemLayout;
    }
}
