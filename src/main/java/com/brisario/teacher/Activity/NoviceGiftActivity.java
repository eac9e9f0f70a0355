/*
 * Android screen for a three-day new-user gift activity that loads the activity by the id passed
 * in the intent, decides which day's prize to show, and lets the user claim it or open the claimed
 * course. Startup binds the views, sets up the title bar and posts the activity id. A successful
 * response fills `activityData`, `loginNum`, `receivedDays` and `prizeList`, picks `dayIndex`,
 * then renders the header and that day's prize. The day tabs and a successful claim both go back
 * through `showDayPrize`, which resets `dayIndex`. The claim button's image and click behaviour
 * follow the same rule: day N unlocks once the login count reaches N.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Myview.CustomDigitalClock;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.NoviceGiftViewHolder;
import com.brisario.teacher.modle.EveryDaySignSuccessBean;
import com.brisario.teacher.modle.NoviceGiftBean;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.annotation.Nullable;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新手礼包
 */
public class NoviceGiftActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.tv_one_day)
    public TextView tvOneDay;
    @BindView(R.id.tv_two_day)
    public TextView tvTwoDay;
    @BindView(R.id.tv_three_day)
    public TextView tvThreeDay;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.iv_title)
    public ImageView ivTitle;
    @BindView(R.id.iv_days_bg)
    public ImageView ivDaysBg;
    @BindView(R.id.iv_receive)
    public ImageView ivReceive;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;
    @BindView(R.id.iv_receive_sign)
    public ImageView ivReceiveSign;
    /**
     * Released in onDestroy after the views are bound in onCreate.
     */
    private Unbinder unbinder;
    /**
     * Replaced with a fresh adapter on every showDayPrize call that has a prize.
     */
    private ScheduleAdapter scheduleAdapter = null;
    /**
     * Falls back to 0 when the launching intent carries no "activityId" extra.
     */
    private long activityId;
    /**
     * One entry per day, indexed 0 to 2; stays unset until the first successful load, and may hold
     * fewer than three prizes.
     */
    private List<NoviceGiftBean.DataBean.NewPersonActivityPrizeListBean> prizeList;
    private NoviceGiftBean.DataBean activityData;
    /**
     * The button rules only handle 1, 2 and values above 2; any other count leaves dayIndex and
     * the button image unchanged.
     */
    private int loginNum; //登录次数
    /**
     * Holds one-based day numbers as strings, so "1" means day index 0 was claimed.
     */
    private List<String> receivedDays; //已经领取过的天数
    /**
     * Shared by the load callback, the tab clicks, the claim button listener and the success
     * dialog; whichever ran last decides which day they act on.
     */
    private int dayIndex = 0; //领取第几天的奖品
    /**
     * Set only after a successful claim, so later reloads keep the day just claimed on screen
     * instead of jumping to the next unclaimed day.
     */
    private boolean received = false; //是否领取了课程

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_gift);
        unbinder = ButterKnife.bind(this);
        activityId = getIntent().getLongExtra("activityId", 0);
        // The title bar is set up before the request goes out, so it is visible while the data
        // loads.
        initViews();
        loadGiftData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Each tab sets its own day background, then shows the prize at the same index, or null when
     * the server sent fewer prizes. A null prize hides the list and the claim button.
     */
    @OnClick({R.id.iv_back, R.id.tv_one_day, R.id.tv_two_day, R.id.tv_three_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_one_day:
                ivDaysBg.setBackgroundResource(R.drawable.iv_novice_gift_one_day);
                // The size check stops an index error when the list is shorter than three.
                if (prizeList.size() > 0) {
                    showDayPrize(prizeList.get(0), 0);
                } else {
                    showDayPrize(null, 0);
                }
                break;
            case R.id.tv_two_day:
                ivDaysBg.setBackgroundResource(R.drawable.iv_novice_gift_two_day);
                if (prizeList.size() > 1) {
                    showDayPrize(prizeList.get(1), 1);
                } else {
                    showDayPrize(null, 1);
                }
                break;
            case R.id.tv_three_day:
                ivDaysBg.setBackgroundResource(R.drawable.iv_novice_gift_three_day);
                if (prizeList.size() > 2) {
                    showDayPrize(prizeList.get(2), 2);
                } else {
                    showDayPrize(null, 2);
                }
                break;
        }
    }

    /**
     * Lists the schedule entries of one prize, under a header view that showDayPrize adds before
     * attaching the adapter.
     */
    public class ScheduleAdapter extends BaseQuickAdapter<NoviceGiftBean.DataBean.NewPersonActivityPrizeListBean.ScheduleListBean, NoviceGiftViewHolder> {

        public ScheduleAdapter(int layoutResId, @Nullable List<NoviceGiftBean.DataBean.NewPersonActivityPrizeListBean.ScheduleListBean> data) {
            super(layoutResId, data);
        }


        @Override
        public void convert(NoviceGiftViewHolder noviceGiftViewHolder, NoviceGiftBean.DataBean.NewPersonActivityPrizeListBean.ScheduleListBean item) {
            // The header takes layout position 0, so the first schedule row gets position 1.
            int position = noviceGiftViewHolder.getLayoutPosition();
            // Pads single digits to two characters, so position 3 shows "03" and position 12 shows
            // "12".
            if (position < 10) {
                noviceGiftViewHolder.number.setText("0" + String.valueOf(position));
            } else {
                noviceGiftViewHolder.number.setText(String.valueOf(position));
            }
            noviceGiftViewHolder.name.setText(item.getScheduleName());
        }
    }

    /**
     * 获取礼包信息
     */
    private void loadGiftData() {
        Map<String, Object> map = new HashMap<>();
        // Sent as the JSON body {"activityId": id}.
        map.put("activityId", activityId);

        PostRequest<String> request = HttpRequests.post(ApiUrls.newPersonActivityUrl(), new Gson().toJson(map));
        // Tagging the request with this activity groups it under the activity; only the success
        // path is handled here.
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("新手礼包--", response.body());
                NoviceGiftBean giftBean = new Gson().fromJson(response.body(), NoviceGiftBean.class);
                // Any other code shows the server's message. A 200 with no data returns without
                // making the main layout visible.
                if (giftBean.getCode() == 200) {
                    if (giftBean.getData() != null) {
                        rlMain.setVisibility(View.VISIBLE);
                        activityData = giftBean.getData();
                        loginNum = activityData.getLoginNum();
                        // A null list keeps the previous receivedDays value rather than clearing
                        // it.
                        if (giftBean.getData().getPrizeCates() != null) {
                            receivedDays = giftBean.getData().getPrizeCates();
                        }
                        // Picks the earliest unclaimed day among the unlocked ones. Example:
                        // loginNum 3 with receivedDays ["1"] means day 0 is claimed and day 1 is
                        // not, so dayIndex is 1. If all unlocked days are claimed, it stays on the
                        // last unlocked day.
                        if (!received) { //没领取课程
                            if (loginNum == 1) { //第一天登录
                                dayIndex = 0;
                            } else if (loginNum == 2) { //第二天登录
                                if (isDayReceived(0)) { //第一天领取了
                                    dayIndex = 1;
                                } else { //第一天没领取只能领取第一天
                                    dayIndex = 0;
                                }
                            } else if (loginNum >= 3) {
                                if (isDayReceived(0)) { //第一天领取了
                                    if (isDayReceived(1)) { //第二天领取了
                                        dayIndex = 2;
                                    } else {
                                        dayIndex = 1;
                                    }
                                } else {
                                    dayIndex = 0;
                                }
                            }
                        }

                        // This must be assigned before the switch below, because the switch and
                        // the later tab clicks read it.
                        prizeList = giftBean.getData().getNewPersonActivityPrizeList();
                        showActivityInfo();
                        // Repeats the tab click handling for the day chosen above, including the
                        // fallback when the list is short.
                        switch (dayIndex) {
                            case 0:
                                ivDaysBg.setBackgroundResource(R.drawable.iv_novice_gift_one_day);
                                if (prizeList.size() > 0) {
                                    showDayPrize(prizeList.get(0), 0);
                                } else {
                                    showDayPrize(null, 0);
                                }
                                break;
                            case 1:
                                ivDaysBg.setBackgroundResource(R.drawable.iv_novice_gift_two_day);
                                if (prizeList.size() > 1) {
                                    showDayPrize(prizeList.get(1), 1);
                                } else {
                                    showDayPrize(null, 1);
                                }
                                break;
                            case 2:
                                ivDaysBg.setBackgroundResource(R.drawable.iv_novice_gift_three_day);
                                if (prizeList.size() > 2) {
                                    showDayPrize(prizeList.get(2), 2);
                                } else {
                                    showDayPrize(null, 2);
                                }
                                break;
                        }
                    }
                } else {
                    showToast(giftBean.getMsg());
                }
            }
        });
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("新人礼包");
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
    }

    /**
     * Must run after activityData is set; the time line reads "活动时间：" followed by the start and
     * end formatted by formatMonthDay and joined with a dash.
     */
    private void showActivityInfo() {
        ImageLoader.load(this, activityData.getThumbnail(), ivTitle);
        String startTime = CustomDigitalClock.formatMonthDay(activityData.getStartTime());
        String endTime = CustomDigitalClock.formatMonthDay(activityData.getEndTime());

        tvTime.setText("活动时间：" + startTime + "—" + endTime);
    }

    /**
     * @param prize    第几天奖品
     * @param dayIndex 0、1、2标记第一天二天三天
     */
    private void showDayPrize(NoviceGiftBean.DataBean.NewPersonActivityPrizeListBean prize, int dayIndex) {
        // The parameter shadows the field. Copying it here lets the click listener and the success
        // dialog see the day now on screen.
        this.dayIndex = dayIndex;
        // Returns before the adapter is built and leaves any earlier click listener on the hidden
        // button.
        if (prize == null) {
            ryList.setVisibility(View.GONE);
            ivReceive.setVisibility(View.GONE);
            return;
        } else {
            ryList.setVisibility(View.VISIBLE);
            ivReceive.setVisibility(View.VISIBLE);
        }
        List<NoviceGiftBean.DataBean.NewPersonActivityPrizeListBean.ScheduleListBean> scheduleList = prize.getScheduleList();
        // A new layout manager, adapter and header are made on every call, so switching days
        // rebuilds the whole list.
        ryList.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new ScheduleAdapter(R.layout.item_novice_gift, scheduleList);
        View sheaderView = LayoutInflater.from(this).inflate(R.layout.item_novice_gift_header, null);
        RelativeLayout rlHeader = sheaderView.findViewById(R.id.rl_header);
        TextView tvHeaderTitle = sheaderView.findViewById(R.id.tv_header_title);
        TextView tvMoney = sheaderView.findViewById(R.id.tv_money);
        TextView tvNumberPeople = sheaderView.findViewById(R.id.tv_number_people);
        ImageView imgTeacher = sheaderView.findViewById(R.id.iv_teacher_icon);
        tvHeaderTitle.setText(prize.getCourseName());
        tvMoney.setText(formatMoney(prize.getMoney()));
        ImageLoader.load(this, prize.getThumbnail(), imgTeacher);
        // The header line shows the prize's real claim count, for example "已有25人领取".
        tvNumberPeople.setText("已有" + prize.getRealNum() + "人领取");
        scheduleAdapter.addHeaderView(sheaderView);
        ryList.setAdapter(scheduleAdapter);
        //设置底部图标
        if (loginNum == 1) {
            if (dayIndex == 0) { //登录第一天
                if (isDayReceived(dayIndex)) { //领取过了
                    ivReceive.setBackgroundResource(R.drawable.iv_novice_gift_see_course);
                } else {
                    ivReceive.setBackgroundResource(R.drawable.iv_novice_gift_receive);
                }
            } else { //还不能领取
                ivReceive.setBackgroundResource(R.drawable.iv_novice_gift_receive_no);
            }
        } else if (loginNum == 2) { //第二天登录
            if (dayIndex == 0 || dayIndex == 1) { //可以领取第一天和第二天的
                if (isDayReceived(dayIndex)) { //领取过了
                    ivReceive.setBackgroundResource(R.drawable.iv_novice_gift_see_course);
                } else {
                    ivReceive.setBackgroundResource(R.drawable.iv_novice_gift_receive);
                }
            } else { //还不能领取
                ivReceive.setBackgroundResource(R.drawable.iv_novice_gift_receive_no);
            }
        } else if (loginNum > 2) { //第三天以及以上可以领取所有天的
            if (isDayReceived(dayIndex)) { //领取过了
                ivReceive.setBackgroundResource(R.drawable.iv_novice_gift_see_course);
            } else {
                ivReceive.setBackgroundResource(R.drawable.iv_novice_gift_receive);
            }
        }

        // The listener reads the dayIndex field at click time but the captured prize from this
        // call; both are set by the same showDayPrize call. Claimed days open the course,
        // unclaimed unlocked days call receivePrize, and locked days show a toast naming the day
        // they unlock.
        ivReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginNum == 1) {
                    if (dayIndex == 0) {
                        if (isDayReceived(dayIndex)) { //领取过了
                            // A course category of 1 opens CourseCardingDetailsActivity; every
                            // other category opens MyCourseActivity. Both get the prize's
                            // courseId.
                            if (prize.getCourseCate() == 1) {
                                Intent intent = new Intent(NoviceGiftActivity.this, CourseCardingDetailsActivity.class);
                                intent.putExtra("courseId", prize.getCourseId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(NoviceGiftActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", prize.getCourseId());
                                startActivity(intent);
                            }
                        } else {
                            // Uses the activity id from the server data, not the id from the
                            // intent.
                            receivePrize(activityData.getActivityId(), prize.getActivityPrizeId(), prize.getCourseId());
                        }
                    } else if (dayIndex == 1) {
                        Toast.makeText(getApplicationContext(), "第2天登录后可领取哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "第3天登录后可领取哦~", Toast.LENGTH_SHORT).show();
                    }
                } else if (loginNum == 2) {
                    if (dayIndex == 0 || dayIndex == 1) { //可以领取第一天和第二天的
                        if (isDayReceived(dayIndex)) { //领取过了
                            if (prize.getCourseCate() == 1) {
                                Intent intent = new Intent(NoviceGiftActivity.this, CourseCardingDetailsActivity.class);
                                intent.putExtra("courseId", prize.getCourseId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(NoviceGiftActivity.this, MyCourseActivity.class);
                                intent.putExtra("courseId", prize.getCourseId());
                                startActivity(intent);
                            }
                        } else {
                            receivePrize(activityData.getActivityId(), prize.getActivityPrizeId(), prize.getCourseId());
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "第3天登录后可领取哦~", Toast.LENGTH_SHORT).show();
                    }
                } else if (loginNum > 2) {
                    if (isDayReceived(dayIndex)) { //领取过了
                        if (prize.getCourseCate() == 1) {
                            Intent intent = new Intent(NoviceGiftActivity.this, CourseCardingDetailsActivity.class);
                            intent.putExtra("courseId", prize.getCourseId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(NoviceGiftActivity.this, MyCourseActivity.class);
                            intent.putExtra("courseId", prize.getCourseId());
                            startActivity(intent);
                        }
                    } else {
                        receivePrize(activityData.getActivityId(), prize.getActivityPrizeId(), prize.getCourseId());
                    }
                }
            }
        });
    }

    /**
     * 某天是否已经领取过
     *
     * @param day 某天 0，1，2
     */
    private boolean isDayReceived(int day) {
        // Claims cannot be known before the first load or when the server never sent the list, so
        // this returns false.
        if (receivedDays == null)
            return false;
        // Converts the zero-based index to the stored one-based string: with receivedDays
        // ["1","3"], day 2 checks "3" and returns true.
        if (receivedDays.contains(String.valueOf(day + 1)))
            return true;
        return false;
    }

    /**
     * 领取奖品
     */
    private void receivePrize(long activityId, long activityPrizeId, long courseStaticId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("activityPrizeId", activityPrizeId);
        // The prize's course id is sent under the key courseStaticId.
        map.put("courseStaticId", courseStaticId);
        PostRequest<String> request = HttpRequests.post(ApiUrls.newPersonPrizeUrl(), new Gson().toJson(map));
        // Uses a plain StringCallback, unlike the JsonCallback used for loading.
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("领取课程--", response.body());
                EveryDaySignSuccessBean successBean = new Gson().fromJson(response.body(), EveryDaySignSuccessBean.class);
                // Only a 200 code whose data has a true result counts as success. A false result
                // shows a network hint, and a 200 with null data does nothing.
                if (successBean.getCode() == 200) {
                    if (successBean.getData() != null) {
                        if (successBean.getData().isResult()) {
                            // Setting this before the reload keeps dayIndex on the claimed day;
                            // the dialog also reads dayIndex before the reload finishes.
                            received = true; //已领取课程
                            showReceiveDialog(); //领取成功弹窗提醒
                            loadGiftData(); //刷新页面
                        } else {
                            Toast.makeText(NoviceGiftActivity.this, "请检查网络后再尝试", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showToast(successBean.getMsg());
                }
            }
        });
    }

    private void showReceiveDialog() {
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_novice_gift_receive_course, null);
        TextView tvIKnow = view.findViewById(R.id.tv_i_know);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        // Only the third day replaces the tip text; the other days keep the text from the dialog
        // layout.
        if (dayIndex == 2) {
            tvTips.setText("领取成功，快去听课吧~");
        }
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The view was inflated with a null parent and gets layout params only when setContentView
        // attaches it, so the width is set after that step.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Drops the decimals only from amounts ending in ".00": "12.00" becomes "12", while "12.0",
     * "12.50" and "100" come back unchanged. Null becomes an empty string.
     */
    private String formatMoney(String money) {
        if (money == null)
            return "";
        if (money.endsWith("0")) {
            if (money.indexOf(".") != -1) {
                // Removing one trailing zero first means the ".0" check below matches only when
                // two zeros followed the dot.
                String trimmed = money.substring(0, money.length() - 1);
                if (trimmed.endsWith(".0")) {
                    money = trimmed.substring(0, trimmed.length() - 2);
                }
            }
        }
        return money;
    }

}
