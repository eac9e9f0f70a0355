/*
 * Shows the management screen for one offline course: it fetches the course by the id passed in
 * the launching intent, then fills a header with the title, prices and buy bar, and one
 * RecyclerView that switches between schedule cards and service entries through two radio buttons.
 * loadCourseDetail drives the screen. It drops scene-1 schedules, numbers the remaining cards and
 * builds the service entries. In card mode it then rebinds every view through bindCourseViews; in
 * service mode it only swaps adapters through updateAdapter. The shared fields mode, courseData,
 * scheduleItems and serviceItems carry state between these steps. A swipe refresh or an
 * "update_comments" event bus message runs the load again, and onResume and onStop start and end
 * an analytics page timer.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arialyy.aria.core.Aria;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.CustomDigitalClock;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ClassCardViewHolder;
import com.brisario.teacher.ViewHodler.ServiceViewHolder;
import com.brisario.teacher.modle.MyClassServicesBean;
import com.brisario.teacher.modle.NewMyCourseBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.PermitBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.CourseCodeDialog;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OffLineClassManageActivity extends BaseActivity {
    /**
     * The view fields below are injected by ButterKnife.bind in onCreate, so they are null before
     * that call and are released by unbinder in onDestroy.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_service_red)
    public ImageView ivServiceRed;
    @BindView(R.id.tv_qq)
    public TextView tvQq;
    @BindView(R.id.tv_card)
    public TextView tvCard;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_discount_price)
    public TextView tvDiscountPrice;
    @BindView(R.id.tv_by_money)
    public TextView tvByMoney;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.rl_buy)
    public RelativeLayout rlBuy;
    @BindView(R.id.rb_class_card)
    public RadioButton rbClassCard;
    @BindView(R.id.rb_course_service)
    public RadioButton rbCoursService;
    @BindView(R.id.rl_course_service)
    public RelativeLayout rlService;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    private Unbinder unbinder;
    /**
     * Replaced on each successful load that has schedules. bindCourseViews and the click handlers
     * it installs read it, so they rely on a load having set it first.
     */
    private NewMyCourseBean.DataBean courseData;
    private long courseId;
    /**
     * Points at the list inside courseData, which the load trims in place, so courseData's own
     * schedule list loses the same items.
     */
    private List<NewMyCourseBean.DataBean.ScheduleListBean> scheduleList;
    /**
     * A separate copy of the trimmed schedules that the card adapters are built on. Each load
     * makes a new list, which is why the adapters are recreated after a reload rather than
     * notified.
     */
    private ArrayList<NewMyCourseBean.DataBean.ScheduleListBean> scheduleItems;
    private ClassCardAdapter classCardAdapter;
    private ServiceAdapter serviceAdapter;
    /**
     * Rebuilt from courseData's flags on every load. It holds between zero and three entries.
     */
    private ArrayList<MyClassServicesBean> serviceItems;

    /**
     * 1 means the card tab is active and 3 means the service tab. The check listeners set it, and
     * loadCourseDetail reads it to choose between a full rebind and an adapter swap.
     */
    private int mode = 1;
    private void handleMode(int mode) {
        switch (mode) {

        }
    }

    /**
     * Recreates the adapter for the current mode over the newly loaded lists and attaches it. The
     * check listeners read the adapter fields when they fire, so a later tab switch also uses
     * these new instances.
     */
    private void updateAdapter() {
        if (mode == 1) {
            classCardAdapter = new ClassCardAdapter(R.layout.item_class_card, scheduleItems);
            rvList.setAdapter(classCardAdapter);
            classCardAdapter.notifyDataSetChanged();
        } else if (mode == 3) {
            classCardAdapter = new ClassCardAdapter(R.layout.item_class_card, scheduleItems);
            // 服务列表适配器
            serviceAdapter = new ServiceAdapter(R.layout.item_mycourse_services, serviceItems);
            rvList.setAdapter(serviceAdapter);
            serviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the course detail for courseId, tagged with this activity. It runs on create, on
     * swipe refresh and on an "update_comments" event. The screen is only updated when the code is
     * 200, data is present and the schedule list is non-empty; otherwise the previous contents
     * stay as they were.
     */
    private void loadCourseDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        HttpRequests.get(ApiUrls.userCourseDetailUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the refresh spinner when the callback arrives after the views have
                        // been unbound.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        LogUtils.i("线下我的课程详情--", response.body());
                        llRoot.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // Parses the body once as SimpleBean just to read the status code and
                        // message, and parses it again as NewMyCourseBean only on success.
                        SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            NewMyCourseBean mCourseBans = gson.fromJson(response.body(), NewMyCourseBean.class);
                            if (mCourseBans.getData() == null) {
                                return;
                            }
                            courseData = mCourseBans.getData();
                            if (courseData.getScheduleList() != null && courseData.getScheduleList().size() > 0) {
                                // Removal goes through the iterator because removing from the list
                                // inside a for-each loop would throw
                                // ConcurrentModificationException.
                                scheduleList = courseData.getScheduleList();
                                // 移除scene为1的卡片
                                for (Iterator<NewMyCourseBean.DataBean.ScheduleListBean> iterator = scheduleList.iterator(); iterator.hasNext(); ) {
                                    NewMyCourseBean.DataBean.ScheduleListBean item = iterator.next();
                                    if (item.getScene() == 1) {
                                        iterator.remove(); // 安全地移除item
                                    }
                                }
                                // 设置卡片的位置信息为当前位置+1
                                for (int i = 0; i < scheduleList.size(); i++) {
                                    // Numbers the cards after filtering so the labels have no
                                    // gaps. For example, scenes [0, 1, 2] become two cards
                                    // labelled "1" and "2".
                                    scheduleList.get(i).setPositionNum((i + 1) + "");
                                }
                                buildServiceItems();
                                // Must run after buildServiceItems and before bindCourseViews or
                                // updateAdapter, because both build adapters from these two
                                // fields.
                                scheduleItems = new ArrayList<>();
                                scheduleItems.addAll(scheduleList);
                                // In card mode a reload rebinds every view, which recreates both
                                // adapters and resets the tab to cards. In services mode only the
                                // adapters are replaced, so the services tab stays selected.
                                if (mode == 1) {
                                    bindCourseViews();
                                } else {
                                    updateAdapter();
                                }


                            }
                        } else {
                            showToast(simpleBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Appends entries in a fixed order (shipping, materials, homework), each gated by its show
     * flag. The red-dot flag comes from the course, except for the materials entry, which never
     * shows a dot. The label text is what ServiceAdapter matches on clicks, so the two must change
     * together.
     */
    private void buildServiceItems() {
        serviceItems = new ArrayList<>();
        if (courseData.isNeedShippingShow())
            serviceItems.add(new MyClassServicesBean("查看物流", courseData.isNeedShippingRed(), R.drawable.ic_wuliu2));
        if (courseData.isNeedDatumShow())
            serviceItems.add(new MyClassServicesBean("资料下载", false, R.drawable.ic_folder));
        if (courseData.isNeedClassOverHomeworkShow())
            serviceItems.add(new MyClassServicesBean("课后练习", courseData.isNeedClassOverHomeworkRed(), R.drawable.ic_task));
    }

    // 绑定课程，卡片，服务列表处理
    private void bindCourseViews() {
        // The buy bar is hidden once payment is complete and shown otherwise.
        rlRoot.setVisibility(View.VISIBLE);
        if (courseData.isPayComplated()) {
            rlBuy.setVisibility(View.GONE);
        } else rlBuy.setVisibility(View.VISIBLE);
        // Both prices are prefixed with a yuan sign before NumCalutil.formatPrice formats them.
        tvDiscountPrice.setText(NumCalutil.formatPrice(
                "¥" + (courseData.getFinalMoney())
        ));
        tvByMoney.setText(NumCalutil.formatPrice("¥" + courseData.getDepositMoney()));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText(courseData.getName());
        // The listener must be set before performClick, because performClick only runs the
        // listener already attached. With the alert flag set, onQqClick fires on every full
        // rebind, including reloads while in card mode.
        tvQq.setOnClickListener(this::onQqClick);
        if (courseData.isAlertWechat()) {
            tvQq.performClick();
        }
        if (courseData.isCertificate()) {
            tvCard.setVisibility(View.VISIBLE);
            tvCard.setOnClickListener(this::onCertificateClick);
        } else {
            tvCard.setVisibility(View.GONE);
        }
        // The sign button only shows a toast and records the click.
        tvSign.setOnClickListener(v -> {
            showToast("该功能暂未开放");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens the course detail screen with the goods id under the "courseId" key and type 4,
        // then closes this screen.
        tvBuy.setOnClickListener(v -> {
            Intent intent = new Intent(this, OffLineCourseDetailsActivity.class);
            intent.putExtra("courseId", courseData.getGoodsId());
            intent.putExtra("type", 4);
            startActivity(intent);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // A linear layout manager is installed again on each rebind, and the two adapters below
        // are rebuilt over the current lists.
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // 卡片适配器


        classCardAdapter = new ClassCardAdapter(R.layout.item_class_card, scheduleItems);
// 服务列表适配器
        serviceAdapter = new ServiceAdapter(R.layout.item_mycourse_services, serviceItems);

        // CompoundButton notifies only on a real state change, so the setChecked calls inside
        // these listeners fire the other button's listener with false, which only records the
        // click. The card adapter is attached only when scheduleItems is non-empty, which can
        // happen if every schedule had scene 1.
        rbClassCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mode = 1; // 上课卡片模式
                if (!scheduleItems.isEmpty()) {
                    rvList.setAdapter(classCardAdapter);
                    rbClassCard.setChecked(true);
                    rbCoursService.setChecked(false);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

// 设置服务列表的选中事件
        rbCoursService.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The service tab always attaches the service adapter, even when it has no entries.
            if (isChecked) {
                mode = 3; // 服务列表模式
                rvList.setAdapter(serviceAdapter);
                rbClassCard.setChecked(false);
                rbCoursService.setChecked(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // 设置初始状态
        if (!scheduleItems.isEmpty()) {
            // Checking the card tab fires its listener if it was not already checked. Both
            // branches then attach a fresh card adapter, so the tab always starts on cards.
            rbClassCard.setChecked(true);
            rvList.setAdapter(new ClassCardAdapter(R.layout.item_class_card, scheduleItems));
        } else {
            rbClassCard.setChecked(true);
            rvList.setAdapter(new ClassCardAdapter(R.layout.item_class_card, scheduleItems));
        }

    }

    // 服务列表适配器
    public class ServiceAdapter extends BaseQuickAdapter<MyClassServicesBean, ServiceViewHolder> {
        public ServiceAdapter(int layoutResId, @Nullable List<MyClassServicesBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ServiceViewHolder helper, MyClassServicesBean item) {
            // item.id is a drawable resource id and is set as the icon. The red dot is shown or
            // hidden on every bind because recycled holders keep their last visibility.
            helper.titleImage.setImageResource(item.id);
            helper.name.setText(item.name);

            if (item.isRed) {
                helper.redDot.setVisibility(View.VISIBLE);
            } else {
                helper.redDot.setVisibility(View.GONE);
            }

            // Clicks are routed by exact label text. Materials opens the download screen and
            // homework opens the homework screen, both keyed by courseId. Any other label only
            // records the click.
            helper.item.setOnClickListener(v -> {
                if (item.name.equals("资料下载")) {
                    Intent intent = new Intent(OffLineClassManageActivity.this, DataDownloadActivity.class);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                } else if (item.name.equals("课后练习")) {
                    Intent intent = new Intent(OffLineClassManageActivity.this, HomeworkActivity.class);
                    intent.putExtra("courseId", courseId);
                    // The homework screen is started for a result with request code 1002.
                    startActivityForResult(intent, 1002);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
    public class ClassCardAdapter extends BaseQuickAdapter<NewMyCourseBean.DataBean.ScheduleListBean, ClassCardViewHolder> {
        public ClassCardAdapter(int layoutResId,  @Nullable List<NewMyCourseBean.DataBean.ScheduleListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ClassCardViewHolder helper, NewMyCourseBean.DataBean.ScheduleListBean item) {
            // A start time of 0 means the time is not set, and the card shows a "to be decided"
            // placeholder instead.
            helper.title.setText(item.getScheduleName());
            if (item.getStartTime() != 0) {
                String dateToString = TimeUtil.getInstance().getDateToString(item.getStartTime());
                // Keeps the first 16 characters of the start string and the end string from index
                // 5 up to 16, replacing '-' with '.'. substring throws if the formatted string is
                // shorter than 16 characters. Both strings are built even when the same-day branch
                // below ignores them.
                String substring = dateToString.substring(0, 16);
                String startDate = substring.replace("-", ".");

                String dateEndString = TimeUtil.getInstance().getDateToString(item.getEndTime());
                String dateEnd = dateEndString.substring(5, 16);
                String endDate = dateEnd.replace("-", ".");
                // A class that starts and ends on the same day gets a single range with a weekday
                // from CustomDigitalClock. Otherwise the card shows "start - end" using the
                // shortened strings above.
                if (TimeUtil.getInstance().isSameDayOfMillis(item.getStartTime(), item.getEndTime())) {
                    String dayOfWeek = CustomDigitalClock.formatRangeWithWeekday(item.getStartTime(), item.getEndTime(), getApplicationContext());
                    helper.time.setText(dayOfWeek);
                } else
                    helper.time.setText(startDate + " - " + endDate);
            } else {
                helper.time.setText("上课时间：待定");
            }
            // getPlace must not be null here, because equals is called on it. A blank place shows
            // the address placeholder.
            if (!item.getPlace().equals("")) {
                helper.address.setText(item.getPlace());
            } else {
                helper.address.setText("上课地址：待定");
            }
            // Shows the 1-based number assigned in loadCourseDetail.
            helper.picView.setText(item.getPositionNum());
        }
    }
    @SensorsDataInstrumented
    private void onQqClick(View view) {
        // The join event is recorded before branching, so it is counted even when no group or
        // account is available.
        GrowingIOUtil.joinClass(courseId + "");
        // ascServiceType 1 goes through the group-key path and 2 opens the WeChat contact screen.
        // Any other value only records the click.
        if (courseData.getAscServiceType() == 1) {
            if (courseData.getKeys() == null || TextUtils.isEmpty(courseData.getKeys().getAndroid())) {
                showToast("没有qq群");
            } else if (courseData.getDarkNumber() == null) {
                // Without a dark number the group is joined at once. With one, the code dialog is
                // shown first and its OK button joins.
                joinQqGroup(courseData.getKeys().getAndroid());
            } else {
                // The dialog's close button only dismisses it; its OK button goes through
                // onQqDialogJoin.
                final String code = courseData.getDarkNumber();
                CourseCodeDialog courseCodeDialog = new CourseCodeDialog(this);
                courseCodeDialog.setCode(code);
                courseCodeDialog.setCloseClickListener(view1 -> {
                    courseCodeDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                courseCodeDialog.setOkClickListener(view12 -> onQqDialogJoin(courseCodeDialog, view12));
                courseCodeDialog.show();
            }
        } else if (courseData.getAscServiceType() == 2) {
            if (courseData.getWechatCustomerService() == null) {
                showToast("没有微信号");
            } else {
                NewWechatBean customerService = courseData.getWechatCustomerService();
                Intent intent = new Intent(this, JoinWeChatActivity.class);
                // Passes online=1 and the customer service bean, which is sent as an intent extra
                // and so must be Parcelable or Serializable.
                intent.putExtra("online", 1);
                intent.putExtra("wechatCustomerService", customerService);
                startActivity(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCertificateClick(View view) {
        // Asks the server for the certificate state of this course. The reply decides which screen
        // opens, and nothing opens when the code is 200 but data is null.
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        HttpRequests.get(ApiUrls.userCourseCertificateUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        PermitBean homeBan = gson.fromJson(response.body(), PermitBean.class);
                        if (homeBan.getCode() == 200) {
                            if (homeBan.getData() != null) {
                                PermitBean.DataBean dataBean = homeBan.getData();
                                // A finished certificate opens RegistrationCardActivity; an
                                // unfinished one opens CreatePermitActivity. Both receive the same
                                // data bean and courseId.
                                if (homeBan.getData().isFinished()) {
                                    Intent intent = new Intent(OffLineClassManageActivity.this, RegistrationCardActivity.class);
                                    intent.putExtra("data", dataBean);
                                    intent.putExtra("courseId", courseId);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(OffLineClassManageActivity.this, CreatePermitActivity.class);
                                    intent.putExtra("data", dataBean);
                                    intent.putExtra("courseId", courseId);
                                    startActivity(intent);
                                }

                            }

                        } else {
                            showToast(homeBan.getMsg());
                        }
                    }
                });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bound by ButterKnife to the back arrow, which closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @SensorsDataInstrumented
    private void onQqDialogJoin(final CourseCodeDialog courseCodeDialog, View view) {
        // Reads the key again from courseData. This handler is only reached from the dialog that
        // onQqClick shows after it has checked that the key is non-empty.
        joinQqGroup(courseData.getKeys().getAndroid());
        courseCodeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showNoticeDialog() {
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_class_notice, null);
        RelativeLayout rlTitle = view.findViewById(R.id.rl_title);
        TextView tvContentTitle = view.findViewById(R.id.tv_content_title);
        TextView tvContentTime = view.findViewById(R.id.tv_content_time);
        TextView tvContent = view.findViewById(R.id.tv_content);


        TextView tv_i_know = view.findViewById(R.id.tv_i_know);
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rlTitle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OffLineClassManageActivity.this, OffLineClassNoticeActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so the annotated views can be
        // found.
        setContentView(R.layout.activity_off_line_class_manage);
        Aria.download(this).register();
        unbinder = ButterKnife.bind(this);
        // A missing extra gives 0, which is then sent as the courseId in every request.
        courseId = getIntent().getLongExtra("courseId", 0);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCourseDetail();
            }
        });
        // The registration check avoids a duplicate-registration error if onCreate runs again on
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadCourseDetail();
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate: the download listener, view bindings and event bus
        // subscription are each released.
        Aria.download(this).unRegister();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        // Priority 100 makes this subscriber run ahead of lower-priority ones on the main thread.
        // Only the "update_comments" message triggers a reload.
        if (msg.msg.equals("update_comments")) {
            loadCourseDetail();
        }
    }

    private void trackPageEnd() {
        try {
            // Sends the page-view timer end with the course id, the name when it is loaded, and
            // the fixed offline type. Any exception from building the JSON is printed and the
            // event is dropped.
            JSONObject p = SensorsDataUtils.getBaseViewJSONObject("我的课程详情", this.getClass().getName(), lastScreenUrl);
            p.put("course_id", String.valueOf(courseId));
            if (courseData != null && courseData.getName() != null) {
                p.put("course_name", courseData.getName());
            }
            p.put("course_detail_type", "线下课");
            SensorsDataUtils.trackTimerEnd("MyCourseDetailView", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackPageStart() {
        // Starts the named timer that trackPageEnd closes, so each visible period from onResume to
        // onStop is timed once.
        SensorsDataUtils.trackTimerStart("MyCourseDetailView");
    }

    /****************
     *
     * 发起添加QQ群流程
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返加false表示呼起失败
     ******************/
    public boolean joinQqGroup(String key) {
        Intent intent = new Intent();
        // The key is appended raw to the end of a fixed deep-link URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws when no installed app handles the URI. The catch turns that into a
        // toast and a false return, which the shown callers ignore.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(getApplicationContext(), "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with trackPageEnd in onStop, so returning to this screen starts a new timing
        // period.
        trackPageStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after super.onStop, once the screen is no longer visible, and closes the timer
        // opened in onResume.
        trackPageEnd();
    }

}
