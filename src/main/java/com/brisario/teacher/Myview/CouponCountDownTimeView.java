/*
 * Shows a countdown for a course reward and, once the reward is ready, a tappable image that opens
 * a dialog for the fetched gift. The coupon status decides the start. Status 1 runs a timer whose
 * remaining time stopTimer saves in SharedPreferences under a key made from the course id, and
 * startTimer resumes from that saved value. Status 2 shows the receive image and requests the gift
 * at once. receiveGift stores the gift and its JSON under COUPON_INFO, or sets giftFetchFailed so
 * a later tap retries. The context is held in a static field, so all instances and the static
 * dialog helpers share whichever context was passed in last.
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
import com.lzy.okgo.model.HttpParams;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.JsonCallback;
import app.api.ApiUrls;
import app.api.HttpRequests;

import app.dialog.HoneyTipDialog;
import app.dialog.CouponMyCourseDialog;

import com.lzy.okgo.callback.StringCallback;

public class CouponCountDownTimeView extends RelativeLayout {
    /**
     * Static, so each new instance overwrites it; openGoodsCourse casts it to Activity, and the
     * tick handler casts it the same way.
     */
    private static Context appContext;
    private ImageView couponImage;
    private TextView downTimeText;
    private ImageView getBoxImage;
    private CouponListenerThreeBean.DataBean couponBean;
    private CountDownTimer timer;
    private ReceiveGiftBean.DataBean.GiftBean gift;
    /**
     * Once set, a tap on the image asks for the gift again instead of showing the waiting toast.
     */
    private boolean giftFetchFailed = false;
    private long courseId, courseSectionId;
    /**
     * Updated on every tick and set to zero on finish; stopTimer saves it so the next startTimer
     * can resume from it.
     */
    private long remainingTime;


    public CouponCountDownTimeView(Context context) {
        super(context);
    }

    public CouponCountDownTimeView(Context context, long cId,
                                   long cSId, CouponListenerThreeBean.DataBean dataBean) {
        super(context);
        appContext = context;
        this.courseId = cId;
        this.courseSectionId = cSId;
        this.couponBean = dataBean;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.coupon_down_time_layout, this);
        this.couponImage = view.findViewById(R.id.id_coupon_view);
        this.downTimeText = view.findViewById(R.id.id_down_time);
        this.getBoxImage = view.findViewById(R.id.id_get_box);
        // Only statuses 1 and 2 set up an image. Any other status leaves the view with no timer or
        // gift, so a tap only shows the waiting toast.
        if (couponBean != null) {
            if (1 == couponBean.getStatus()) {
                downTimeText.setVisibility(View.VISIBLE);
                if (appContext != null) {
                    GlideApp.with(appContext.getApplicationContext()).load(dataBean.getCountImg()).into(couponImage);
                }
                startTimer();
                // Clears the stored gift info when a new countdown starts; receiveGift later
                // writes the gift JSON here, and showGiftDialog writes a marker after it is shown.
                SharedPreferences.getInstance().putString("COUPON_INFO", "");
            } else if (2 == couponBean.getStatus()) {
                downTimeText.setVisibility(View.GONE);
                getBoxImage.setVisibility(View.VISIBLE);
                if (appContext != null) {
                    GlideApp.with(appContext.getApplicationContext()).load(dataBean.getReceiveImg()).into(couponImage);
                }
                // In the already-finished state there is no tick to trigger the request, so it is
                // made right away.
                receiveGift(couponBean.getRefId());
            }
        }
        this.couponImage.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Type 1 gifts open the honey dialog and type 2 gifts open the coupon dialog. Any
                // gift that has arrived hides the widget after the tap, whatever its type.
                if (gift != null) {
                    if (gift.getType() == 1) {
                        showHoneyDialog(gift);
                    } else if (gift.getType() == 2) {
                        showGiftDialog(gift, appContext);
                    }
                    // inflate with a root and attach enabled returns that root, so view is this
                    // widget itself and the whole widget disappears.
                    view.setVisibility(View.GONE);
                } else {
                    if (giftFetchFailed) {
                        receiveGift(couponBean.getRefId());
                    } else {
                        Toast.makeText(appContext, "礼物正在途中...稍后再点", Toast.LENGTH_LONG).show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The request is tagged with this view. Only a 200 code with non-null data and a non-null gift
     * sets gift; each other success path, and onError, sets giftFetchFailed instead.
     */
    private void receiveGift(long refId) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("refId", refId);
        HttpRequests
                .get(ApiUrls.userReceiveGiftUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("领取听课奖励--", response.body());
                        ReceiveGiftBean receiveGiftBean =
                                new Gson().fromJson(response.body(), ReceiveGiftBean.class);
                        if (receiveGiftBean.getCode() == 200) {
                            if (receiveGiftBean.getData() != null) {
                                ReceiveGiftBean.DataBean dataBean = receiveGiftBean.getData();
                                if (dataBean.getGift() != null) {
                                    gift = dataBean.getGift();
                                    // Saves the gift as JSON so other code can read it from
                                    // preferences after this view is gone.
                                    SharedPreferences.getInstance().
                                            putString("COUPON_INFO", new Gson().toJson(gift));
                                } else {
                                    giftFetchFailed = true;
                                }
                            } else {
                                giftFetchFailed = true;
                            }
                        } else {
                            giftFetchFailed = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        giftFetchFailed = true;
                    }
                });
    }

    /**
     * Static so it can be called with only a gift and a context. The coupon value is formatted as
     * a price, and the validity dates are joined as start-end. The OK button routes by action
     * type: 1 looks up the goods first, 2 opens SubCourseActivity with goodsGroupId, 4 opens
     * GuiGeChangeActivity with guigeGoodsId, and any other value opens CouponActivity.
     */
    public static void showGiftDialog(ReceiveGiftBean.DataBean.GiftBean gift, Context appContext) {
        CouponMyCourseDialog dialog = new CouponMyCourseDialog(appContext);
        String value = NumCalutil.formatPrice(gift.getValue() + "");
        String startTimeStr =
                TimeUtil.getInstance().getDateToStringFordot5(gift.getStartTime());
        String endTimeStr =
                TimeUtil.getInstance().getDateToStringFordot5(gift.getEndTime());
        String time = startTimeStr + "-" + endTimeStr;
        dialog.setCouponInfo(value, gift.getName(), time);
        dialog.setPrompt(gift.getDescription());
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (gift.getActionType() == 1) {
                    // Unlike the other branches, this one uses the static appContext rather than
                    // the context passed to this method, because openGoodsCourse reads it itself.
                    openGoodsCourse(gift.getActionId());
                } else if (gift.getActionType() == 2) {
                    Intent intent = new Intent(appContext, SubCourseActivity.class);
                    intent.putExtra("goodsGroupId", gift.getActionId());
                    appContext.startActivity(intent);
                } else if (gift.getActionType() == 4) {
                    Intent intent = new Intent(appContext, GuiGeChangeActivity.class);
                    intent.putExtra("guigeGoodsId", gift.getActionId());
                    appContext.startActivity(intent);
                } else {
                    appContext.startActivity(new Intent(appContext, CouponActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
        // Marks the gift as shown right after the dialog opens, overwriting the gift JSON that
        // receiveGift stored.
        SharedPreferences.getInstance().putString("COUPON_INFO", "showed");
    }

    /**
     * The honey amount is shown as "x" followed by the gift value, for example "x20" for a value
     * of 20.
     */
    private void showHoneyDialog(ReceiveGiftBean.DataBean.GiftBean gift) {
        HoneyTipDialog dialog = new HoneyTipDialog(appContext);
        dialog.setConfirmButton("朕知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setHoneyCount("x" + gift.getValue());
        dialog.setTipText("小提示：蜂蜜在购买课程时可以抵现");
        dialog.show();
    }


    /**
     * The callback is built with appContext cast to Activity. On a 200 code with data, the goods
     * id opens CourseDetailsActivity when online is 1 and OffLineCourseDetailsActivity otherwise.
     * On any other response, the server message is shown as a toast if it is non-empty.
     */
    private static void openGoodsCourse(long goodsId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId);
        HttpRequests
                .get(ApiUrls.goodsCouponActionUrl(), httpParams)
                .tag(appContext)
                .execute(new JsonCallback((Activity) appContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取优惠卷列表==", response.body());
                        // The shared context can change between the request and its response, so
                        // it is read again here.
                        if (getAppContext() == null) {
                            return;
                        }
                        NewCouponCourseBean bean = new Gson()
                                .fromJson(response.body(), NewCouponCourseBean.class);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            long courseId = bean.getData().getGoodsId();
                            if (bean.getData().getOnline() == 1) {
                                Intent intent = new Intent(getAppContext(), CourseDetailsActivity.class);
                                intent.putExtra("courseId", courseId);
                                getAppContext().startActivity(intent);
                            } else {
                                Intent intent = new Intent(getAppContext(), OffLineCourseDetailsActivity.class);
                                intent.putExtra("courseId", courseId);
                                getAppContext().startActivity(intent);
                            }
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                Toast.makeText(getAppContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

    /**
     * Returns without doing anything unless the status is 1. A saved value of -1 (the default)
     * means no saved run, so the duration comes from the coupon minutes; for example 5 minutes
     * gives 5*60*1000 = 300000 ms. Any other saved value is used as is, so a saved 0 gives a timer
     * that finishes at once.
     */
    public void startTimer() {
        int minutes = -1;
        if (couponBean != null) {
            if (1 != couponBean.getStatus()) {
                return;
            }
            minutes = couponBean.getMinutes();
        }
        long mRemainingTime = SharedPreferences.getInstance()
                .getLong("COUPON_COUNT_DOWN_TIMER_" + courseId, -1);
        long countDownTime;
        if (mRemainingTime == -1) {
            countDownTime = minutes * 60 * 1000;
        } else {
            countDownTime = mRemainingTime;
        }
        // A running timer is kept rather than restarted, so repeated calls do not reset the
        // countdown; stopTimer clears the field to allow a new start.
        if (timer != null) {
            return;
        }
        // Below 3 s no tick reaches the fetch point, so the gift is requested now.
        if (countDownTime < 3000 && couponBean != null && gift == null) {
            receiveGift(couponBean.getRefId());
        }
        Log.v("couponTimer=", "-----开始计时");
        timer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onFinish() {
                remainingTime = 0;
                downTimeText.setVisibility(GONE);
                getBoxImage.setVisibility(VISIBLE);
                if (appContext != null) {
                    GlideApp.with(appContext.getApplicationContext())
                            .load(couponBean.getReceiveImg()).into(couponImage);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as minutes and seconds; for example 125400 ms gives
                // 125 s, "02" and "05", shown as 02:05. Minutes above 99 show more digits.
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                //拼接分钟和秒数的格式
                String minuteString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String secondString = String.valueOf(seconds);
                if (secondString.length() < 2) {
                    secondString = "0" + secondString;
                }
                downTimeText.setText(minuteString + ":" + secondString);
                remainingTime = millisUntilFinished;
                // With one-second ticks, this fetches the gift about three seconds before the end,
                // so it is usually ready when the receive image appears. The request is skipped if
                // the shared context's activity is finishing, and the cast sits inside the try
                // block.
                if (totalSeconds == 3) {
                    try {
                        if (timer != null) {
                            if (getAppContext() != null && !((Activity) getAppContext()).isFinishing()) {
                                receiveGift(couponBean.getRefId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        timer.start();
    }

    /**
     * Does nothing unless the status is 1. It cancels and clears the timer so startTimer can build
     * a new one, then saves the last remaining time. After a finished run that value is 0, so the
     * next start ends at once and, if no gift is held, requests it.
     */
    public void stopTimer() {
        if (couponBean != null) {
            if (1 != couponBean.getStatus()) {
                return;
            }
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        SharedPreferences.getInstance()
                .putLong("COUPON_COUNT_DOWN_TIMER_" + courseId, remainingTime);
    }

    /**
     * Returns the shared static context, which is the one passed to the most recently built
     * instance.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
