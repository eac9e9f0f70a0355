/*
 * Shows a course's listening-reward icon, which either counts down to the next reward or can be
 * tapped to claim one. The constructor takes a list of reward entries, but a JSON list saved in
 * SharedPreferences under "HONEY_INFO" plus courseId and scheduleId replaces it when present. It
 * sorts the list by minutes, then picks the first status-2 entry as readyPattern and the first
 * status-1 entry as countingPattern. startCountDown runs a one-second CountDownTimer for
 * countingPattern; when it ends, entries become status 2 and the next status-1 entry is timed from
 * the gap in minutes. Tapping claims readyPattern on the server, marks entries status 3 and saves
 * the list, while stopCountDown saves the remaining milliseconds so a later startCountDown resumes
 * from them.
 */
package com.brisario.teacher.Myview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.Activity.CouponActivity;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.GuiGeChangeActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.SubCourseActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CouponListenerThreeBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.ReceiveGiftBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.Collections;
import java.util.List;

import app.dialog.HoneyTipDialog;
import app.dialog.CouponMyCourseDialog;

import com.lzy.okgo.callback.StringCallback;

/**
 * * describe 三级蜂蜜控件
 */
public class ThreeLevelCouponCountDownTimeView extends RelativeLayout {

    /**
     * The context this view was built with; its dialogs and intents open on it.
     */
    private Context appContext;
    /**
     * Shows the remaining time as minutes and seconds, and is hidden while a reward is ready to
     * claim.
     */
    private TextView downTimeText;
    /**
     * couponImage shows either the count image or the receive image and takes the claim tap;
     * getBoxImage is visible only while a reward is ready.
     */
    private ImageView couponImage, getBoxImage;
    private boolean hasReadyPattern = false;//是否有可领取的优惠劵
    //可领取蜂蜜信息
    private CouponListenerThreeBean.DataBean.PatternBean readyPattern = null;
    //正在计时的蜂蜜信息
    private CouponListenerThreeBean.DataBean.PatternBean countingPattern = null;
    /**
     * Null when no timer runs; startCountDown returns early while it is set, so it must be nulled
     * before a new timer can start, as onFinish and stopCountDown do.
     */
    private CountDownTimer countDownTimer;

    /**
     * Sorted by minutes in the constructor; the constructor, the click handler and onFinish all
     * read and change the statuses of these shared entries, and each change is written back to
     * SharedPreferences as JSON.
     */
    private List<CouponListenerThreeBean.DataBean.PatternBean> patterns;

    /**
     * Both form the SharedPreferences keys by plain string concatenation and are sent with each
     * claim request.
     */
    private long courseId, scheduleId;
    /**
     * Updated on every tick and zeroed in onFinish; stopCountDown saves it as the resume point, so
     * it is only as precise as one tick, about a second.
     */
    private long millisLeft;

    /**
     * Leaves every field unset; only the four-argument constructor inflates the layout and loads
     * the entries.
     */
    public ThreeLevelCouponCountDownTimeView(Context context) {
        super(context);
    }

    /**
     * When nothing is saved, patternList itself is kept and sorted in place, so the caller's list
     * changes order too.
     */
    public ThreeLevelCouponCountDownTimeView(Context context, long courseId, long scheduleId, List<CouponListenerThreeBean.DataBean.PatternBean> patternList) {
        super(context);
        appContext = context;
        this.courseId = courseId;
        this.scheduleId = scheduleId;
        this.patterns = patternList;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.coupon_down_time_layout, this);
        couponImage = view.findViewById(R.id.id_coupon_view);
        downTimeText = view.findViewById(R.id.id_down_time);
        getBoxImage = view.findViewById(R.id.id_get_box);

        // A saved list takes priority over patternList, so statuses changed by earlier claims and
        // finished timers survive recreating the view.
        String honeyPatterns = SharedPreferences.getInstance().getString("HONEY_INFO" + courseId + scheduleId, "");
        if (!TextUtils.isEmpty(honeyPatterns)) {
            Gson gson = new Gson();
            this.patterns = gson.fromJson(honeyPatterns, new TypeToken<List<CouponListenerThreeBean.DataBean.PatternBean>>() {
            }.getType());
        }
        //先按照“分钟”升序排序
        Collections.sort(this.patterns, (lhs, rhs) -> (lhs.getMinutes() - rhs.getMinutes()));
        //遍历一遍蜂蜜，看看是否有可领取状态的
        for (int i = 0; i < patterns.size(); i++) {
            // Only the first status-2 entry becomes readyPattern; later ones are picked up one at
            // a time after each claim.
            if (patterns.get(i).getStatus() == 2) {
                readyPattern = patterns.get(i);
                if (appContext != null) {
                    GlideApp.with(appContext.getApplicationContext()).load(readyPattern.getReceiveImg()).into(couponImage);
                }
                downTimeText.setVisibility(GONE);
                getBoxImage.setVisibility(VISIBLE);
                hasReadyPattern = true;
                Log.v("couponTimer==", "初次进入状态" + readyPattern.getMinutes() + "==");
                break;
            }
        }
        CouponListenerThreeBean.DataBean.PatternBean patternBean;
        // Only the first status-1 entry is timed, and because the list is sorted this is the one
        // with the fewest minutes.
        for (int i = 0; i < patterns.size(); i++) {
            if (patterns.get(i).getStatus() == 1) {
                patternBean = patterns.get(i);
                countingPattern = patternBean;
                // Uses the saved milliseconds when there are any, otherwise the entry's full
                // minutes.
                startCountDown();
                // A claimable reward keeps the box image showing while the timer runs underneath.
                if (readyPattern == null) {
                    downTimeText.setVisibility(VISIBLE);
                    getBoxImage.setVisibility(GONE);
                    if (appContext != null) {
                        GlideApp.with(appContext.getApplicationContext()).load(patternBean.getCountImg()).into(couponImage);
                    }
                }
                break;
            }
        }




        // A tap with nothing ready does nothing except the analytics call.
        couponImage.setOnClickListener(v -> {
            if (readyPattern != null) {
                // The request is sent before the local state changes, and the UI does not wait for
                // the reply; any reward dialog appears later from the callback.
                requestReceiveGift(readyPattern.getRefId());
                //多个相同分钟数的要全部清除
                for (int i = 0; i < patterns.size(); i++) {
                    // Entries are matched by minutes, so two entries at 30 minutes both get status
                    // 3 from one tap, while only readyPattern's refId is sent to the server.
                    if (readyPattern.getMinutes() == patterns.get(i).getMinutes()) {
                        patterns.get(i).setStatus(3);
                        //读状态保存到sp
                        SharedPreferences.getInstance().putString("HONEY_INFO" + courseId + scheduleId, new Gson().toJson(patterns));
                    }
                }
                // Cleared so the scan below can pick another claimable entry, such as one whose
                // timer finished while this one was still waiting.
                readyPattern = null;
                //看看有没有下一个可以领取状态的红包
                for (int i = 0; i < patterns.size(); i++) {
                    if (patterns.get(i).getStatus() == 2) {
                        readyPattern = patterns.get(i);
                        if (appContext != null) {
                            GlideApp.with(appContext.getApplicationContext()).load(readyPattern.getReceiveImg()).into(couponImage);
                        }
                        downTimeText.setVisibility(GONE);
                        getBoxImage.setVisibility(VISIBLE);
                        hasReadyPattern = true;
                        Log.v("couponTimer==", readyPattern.getMinutes() + "=有下一个领取状态=");
                        break;
                    }
                }
                //都领完了
                if (readyPattern == null && countingPattern != null) {
                    // With nothing left to claim, the view goes back to the current timer's
                    // countdown; if there is no timer either, the whole view is hidden.
                    downTimeText.setVisibility(VISIBLE);
                    getBoxImage.setVisibility(GONE);
                    if (appContext != null) {
                        GlideApp.with(appContext.getApplicationContext()).load(countingPattern.getCountImg()).into(couponImage);
                    }
                } else if (readyPattern == null && countingPattern == null) {
                    //全部领完了，没有正在计时的了
                    setVisibility(View.GONE);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 请求技术接口拿真实结果
     */
    private void requestReceiveGift(long refId) {
        // Sends courseId, refId and scheduleId, and tags the request with this view so OkGo can
        // cancel it by that tag.
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("refId", refId);
        params.put("scheduleId", scheduleId);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.userReceiveGiftUrl(), params);
        stringGetRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("领取听课奖励--", response.body());
                ReceiveGiftBean receiveGiftBean = new Gson().fromJson(response.body(), ReceiveGiftBean.class);
                // Something is shown only for code 200 with data and a gift: gift type 1 opens the
                // honey dialog, type 2 the coupon dialog, and any other type is ignored.
                if (receiveGiftBean.getCode() == 200 && receiveGiftBean.getData() != null) {
                    ReceiveGiftBean.DataBean data = receiveGiftBean.getData();
                    if (data.getGift() != null) {
                        if (data.getGift().getType() == 1) {
                            showHoneyDialog(data.getGift());
                        } else if (data.getGift().getType() == 2) {
                            showCouponGiftDialog(data.getGift(), appContext);
                        }
                    }
                }
            }
        });
    }

    /**
     * 优惠券的礼包奖励
     */
    public void showCouponGiftDialog(ReceiveGiftBean.DataBean.GiftBean gift, Context context) {
        // The caller passes the context for the dialog and intents. Action type 1 goes through
        // openCourseDetail, which uses this view's appContext.
        CouponMyCourseDialog dialog = new CouponMyCourseDialog(context);
        // The value is formatted as a price string, and the validity reads as the formatted start
        // time, a dash, then the formatted end time.
        String formatPrice = NumCalutil.formatPrice(gift.getValue() + "");
        String validityTime = TimeUtil.getInstance().getDateToStringFordot5(gift.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(gift.getEndTime());
        dialog.setCouponInfo(formatPrice, gift.getName(), validityTime);
        dialog.setPrompt(gift.getDescription());
        dialog.setOkListener(v -> {
            // The dialog closes before navigation; action type 2 opens a course series by
            // goodsGroupId, type 4 opens GuiGeChangeActivity by guigeGoodsId, and any type other
            // than 1, 2 or 4 falls back to the coupon list.
            dialog.dismiss();
            if (gift.getActionType() == 1) {
                //直接去课程详情即可
                openCourseDetail(gift.getActionId());
            } else if (gift.getActionType() == 2) {
                //系列课
                Intent intent = new Intent(context, SubCourseActivity.class);
                intent.putExtra("goodsGroupId", gift.getActionId());
                context.startActivity(intent);
            } else if (gift.getActionType() == 4) {
                //定制课
                Intent intent = new Intent(context, GuiGeChangeActivity.class);
                intent.putExtra("guigeGoodsId", gift.getActionId());
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, CouponActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
    }

    /**
     * 展示获得蜂蜜的弹窗
     */
    private void showHoneyDialog(ReceiveGiftBean.DataBean.GiftBean gift) {
        HoneyTipDialog dialog = new HoneyTipDialog(appContext);
        // A non-empty multiple image switches to the other title and shows that image; otherwise
        // only the plain title is set.
        if (!TextUtils.isEmpty(gift.getMultipleImg())) {
            dialog.setTitle("人品大爆发");
            dialog.setImage(gift.getMultipleImg());
        } else {
            dialog.setTitle("获得蜂蜜奖励");
        }
        dialog.setPositiveButton("立即收下", v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Shown as x followed by the amount, so a value of 5 reads x5.
        dialog.setValue("x" + gift.getValue());
        dialog.setTip("小提示：蜂蜜可在商城兑换礼品哦~");
        dialog.show();
    }

    /**
     * 根据id获取优惠券类型，进入不同课程详情
     */
    private void openCourseDetail(long goodsId) {
        // Asks the server which kind of course goodsId belongs to; the callback casts appContext
        // to Activity, so this view must be created with an Activity context or the cast throws.
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.goodsCouponActionUrl(), params);
        stringGetRequest.tag(appContext).execute(new JsonCallback((Activity) appContext) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取优惠卷列表==", response.body());
                NewCouponCourseBean couponCourseBean = new Gson().fromJson(response.body(), NewCouponCourseBean.class);
                if (couponCourseBean.getCode() == 200 && couponCourseBean.getData() != null) {
                    long resultGoodId = couponCourseBean.getData().getGoodsId();
                    // An online value of 1 opens the online course page and any other value the
                    // offline one; both get the goodsId from the response as courseId.
                    if (couponCourseBean.getData().getOnline() == 1) {
                        //线上
                        Intent intent = new Intent(appContext, CourseDetailsActivity.class);
                        intent.putExtra("courseId", resultGoodId);
                        appContext.startActivity(intent);
                    } else {
                        //线下
                        Intent intent = new Intent(appContext, OffLineCourseDetailsActivity.class);
                        intent.putExtra("courseId", resultGoodId);
                        appContext.startActivity(intent);
                    }
                } else if (!TextUtils.isEmpty(couponCourseBean.getMsg())) {
                    Toast.makeText(appContext, couponCourseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 真正开始计时的方法
     */
    public void startCountDown() {
        // min stays -1 only when countingPattern is null.
        int min = -1;
        if (null != countingPattern) {
            // An entry that has left status 1 is never timed again.
            if (countingPattern.getStatus() != 1) {
                return;
            }
            min = countingPattern.getMinutes();
        }
        // Saved progress takes priority over the entry's minutes: after a pause it holds the
        // remaining time, and after onFinish it holds the gap to the next entry.
        long mi = SharedPreferences.getInstance().getLong("HONEY_COUNT_DOWN_TIMER_" + courseId + scheduleId, -1);
        if (mi == -1) {
            //没有存储的进度信息
            mi = min * 60 * 1000;
        }
        // Checked after the read, so a second call while a timer runs leaves that timer untouched.
        if (countDownTimer != null) {
            //已经在计时中了
            return;
        }
        Log.v("couponTimer=", "-----开始计时=" + mi);
        long finalMi = mi;
        countDownTimer = new CountDownTimer(finalMi, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes and leftover seconds, each padded to two digits: 754000 ms shows
                // 12:34 and 65000 ms shows 01:05, while minutes above 99 print all their digits.
                long hour = millisUntilFinished / 1000 / 60;
                long second = millisUntilFinished / 1000 % 60;
                String hourStr, secondStr;
                if (hour > 9) {
                    hourStr = hour + "";
                } else {
                    hourStr = "0" + hour;
                }
                secondStr = String.valueOf(second);
                if (secondStr.length() < 2) {
                    secondStr = "0" + secondStr;
                }
                downTimeText.setText(hourStr + ":" + secondStr);
                millisLeft = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                millisLeft = 0;
                // The finished entry becomes claimable at once only if nothing is already waiting;
                // otherwise it just gets status 2 below and is offered after the current one is
                // claimed.
                if (readyPattern == null && countingPattern != null) {
                    readyPattern = countingPattern;
                    readyPattern.setStatus(2);

                    //当前时间段全部领取中心
                    downTimeText.setVisibility(GONE);
                    getBoxImage.setVisibility(VISIBLE);
                    if (appContext != null) {
                        GlideApp.with(appContext.getApplicationContext()).load(readyPattern.getReceiveImg())
                                .into(couponImage);
                    }
                }
                //设置该时间段蜂蜜的状态为可领取状态
                if (null != patterns && !patterns.isEmpty() && null != countingPattern) {
                    for (int i = 0; i < patterns.size(); i++) {
                        // Every entry with the same minutes as the finished one becomes claimable,
                        // and the whole list is saved after each match.
                        if (countingPattern.getMinutes() == patterns.get(i).getMinutes()) {
                            patterns.get(i).setStatus(2);
                            //状态保存到sp
                            SharedPreferences.getInstance().putString("HONEY_INFO" + courseId + scheduleId, new Gson().toJson(patterns));
                        }
                    }
                }
                //获取下一个蜂蜜时间段继续倒计时
                countingPattern = null;
                if (patterns != null && !patterns.isEmpty()) {
                    // The first status-1 entry in sorted order is the next one to time.
                    for (int i = 0; i < patterns.size(); i++) {
                        CouponListenerThreeBean.DataBean.PatternBean patternBean;
                        if (patterns.get(i).getStatus() == 1) {
                            patternBean = patterns.get(i);
                            countingPattern = patternBean;
                            // True for every index from 1 up; with a previous entry, the next
                            // timer runs only the difference between the two entries' minutes,
                            // saved as the resume value that startCountDown reads.
                            if (i - 1 == 0 || i - 1 > 0) {
                                //新的计时器需要补齐分钟
                                millisLeft = (countingPattern.getMinutes() - patterns.get(i - 1).getMinutes()) * 60 * 1000L;
                                //继续保存该蜂蜜bean的计时进度
                                SharedPreferences.getInstance().putLong("HONEY_COUNT_DOWN_TIMER_" + courseId + scheduleId, millisLeft);
                            }
                            if (readyPattern == null) {
                                downTimeText.setVisibility(VISIBLE);
                                getBoxImage.setVisibility(GONE);
                                if (appContext != null) {
                                    GlideApp.with(appContext.getApplicationContext()).load(countingPattern.getCountImg()).into(couponImage);
                                }
                            }
                            // The gap in minutes becomes milliseconds, 15 * 60 * 1000 = 900000,
                            // and a fresh timer is built from the saved value.
                            countDownTimer = null;
                            // The old timer reference is cleared just above, because
                            // startCountDown returns early while countDownTimer is set.
                            startCountDown();
                            break;
                        }
                    }

                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 暂停计时
     */
    public void stopCountDown() {
        // Does nothing once the counted entry has left status 1; otherwise cancels the timer and
        // saves millisLeft, so pausing with 120000 ms left makes the next start run a two-minute
        // timer.
        if (null != countingPattern) {
            if (countingPattern.getStatus() != 1) {
                return;
            }
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //存储时间段蜂蜜的计时进度
        SharedPreferences.getInstance().putLong("HONEY_COUNT_DOWN_TIMER_" + courseId + scheduleId, millisLeft);
    }

}
