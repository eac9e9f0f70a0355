/*
 * Shows a sliding recommendation card for one course. The constructor inflates the layout, binds
 * the child views and requests the recommended goods. A successful response fills the title,
 * thumbnail, price and buyer count and then binds the click listeners. The icon toggles the card
 * by sliding it horizontally by the screen width over one second. After the card slides in, a
 * five-second countdown runs; its finish clicks the icon again, which slides the card out. The
 * card body and the look text open the course details screen, and clicks are reported to
 * analytics.
 */
package com.brisario.teacher.Myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.RecommandGoodsBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.callback.StringCallback;

public class RecommandGoodsView extends RelativeLayout {


    private ImageView dangIcon, closeIcon, recommendImage;
    private TextView titleText, priceText, buyCountText, lookText, timeText;

    private ConstraintLayout recommendLayout;
    private RelativeLayout rootLayout;
    /**
     * Ids are passed to the analytics calls as strings. courseId also selects the goods to load
     * and is sent to the details screen.
     */
    private long classId;
    private long sectionId;
    private long courseId;

    /**
     * Every child view is bound before loadGoods, because the response callback writes into them.
     */
    public RecommandGoodsView(Context context, long courseId, long classId, long sectionId) {
        super(context);
        this.classId = classId;
        this.sectionId = sectionId;
        this.courseId = courseId;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dang_dang_layout, this);
        dangIcon = view.findViewById(R.id.id_dang);
        closeIcon = view.findViewById(R.id.id_dang_close);
        recommendImage = view.findViewById(R.id.id_recomman_img);
        titleText = view.findViewById(R.id.id_dang_title);
        priceText = view.findViewById(R.id.id_price);
        buyCountText = view.findViewById(R.id.id_num);
        lookText = view.findViewById(R.id.id_look);
        timeText = view.findViewById(R.id.id_time);

        recommendLayout = view.findViewById(R.id.recommand_layout);
        rootLayout = view.findViewById(R.id.root_layout);
        loadGoods(courseId);
    }

    /**
     * Reloads the same course; on success the click listeners are bound again, replacing the
     * earlier ones.
     */
    public void refresh() {
        loadGoods(courseId);
    }

    private void loadGoods(long courseId) {
        HttpParams params = new HttpParams();
        // Tagged with this view, so the request can be cancelled through OkGo by tag.
        HttpRequests.get(ApiUrls.goodsRecommendUrl(courseId), params)
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("推荐课程==", response.body());
                        RecommandGoodsBean recommandGoodsBean = new Gson().fromJson(response.body(), RecommandGoodsBean.class);
                        // Only code 200 shows the root layout; any other code hides the whole
                        // view. With 200 and null data, the layout is shown but left unfilled and
                        // without listeners.
                        if (recommandGoodsBean.getCode() == 200) {

                            RecommandGoodsBean.DataBean data = recommandGoodsBean.getData();
                            if (data != null) {
                                titleText.setText(data.getGoodsName());
                                GlideApp.with(getContext())
                                        .load(data.getThumbnail())
                                        .into(recommendImage);

                                // The price is compared as text. Exactly "0.00" shows 免费 in dark
                                // grey; anything else gets a ¥ prefix in red, so "19.90" becomes
                                // "¥19.90".
                                if (data.getPrice().equals("0.00")) {
                                    priceText.setTextColor(Color.parseColor("#333333"));
                                    priceText.setText("免费");
                                } else {
                                    priceText.setText("¥" + data.getPrice());
                                    priceText.setTextColor(Color.parseColor("#fd6464"));
                                }

                                buyCountText.setText(data.getRealBuy() + "人已购买");
                                // Listeners are attached only after data arrives, so the icon does
                                // nothing before a successful load.
                                bindClickListeners();
                            }
                            rootLayout.setVisibility(VISIBLE);
                        } else {
                            rootLayout.setVisibility(GONE);
                        }
                    }
                });
    }


    /**
     * Inflates nothing and loads nothing, so every view field stays null.
     */
    public RecommandGoodsView(Context context) {
        super(context);
    }


    private void bindClickListeners() {
        // Casts the context to Activity, so this view needs an Activity context. The width is the
        // slide distance.
        int width = DeviceUtil.getWidth((Activity) getContext());

        dangIcon.setOnClickListener(v -> {

            // Current visibility picks the direction. A visible card slides right by the screen
            // width and is then hidden; a hidden card is made visible and slides in from the
            // right.
            if (recommendLayout.getVisibility() == View.VISIBLE) {

                //隐藏卡片
                ObjectAnimator animation = ObjectAnimator.ofFloat(recommendLayout, "translationX", 0, width);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        recommendLayout.setVisibility(GONE);
                        // Cancelling stops a countdown that is still running when the user closes
                        // the card, so onFinish cannot click the icon and reopen it. The label is
                        // reset to 5 for the next showing.
                        countDownTimer.cancel();

                        SpannableString spannableString2 = new SpannableString("5秒后自动关闭");
                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#fd6464")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        timeText.setText(spannableString2);


                    }
                });
                animatorSet.setDuration(1000);
                animatorSet.play(animation);
                animatorSet.start();


            } else {
                //显示卡片
                recommendLayout.setVisibility(VISIBLE);
                timeText.setVisibility(VISIBLE);
                ObjectAnimator animation = ObjectAnimator.ofFloat(recommendLayout, "translationX", width, 0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The auto-close countdown starts only once the card has fully slid in.
                        countDownTimer.start();

                    }
                });
                animatorSet.setDuration(1000);
                animatorSet.play(animation);
                animatorSet.start();


                // videoPlayCard is logged only when the card opens, while videoPlayClickDd below
                // is logged on every toggle.
                GrowingIOUtil.videoPlayCard(classId + "", sectionId + "", courseId + "");
            }
            GrowingIOUtil.videoPlayClickDd(classId + "", sectionId + "", courseId + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        // The look text and the card body both log a card click and open CourseDetailsActivity
        // with courseId and type 0.
        lookText.setOnClickListener(v -> {
            GrowingIOUtil.videoPlayClickCard(classId + "", sectionId + "", courseId + "");

            Intent intent = new Intent(getContext(), CourseDetailsActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("type", 0);
            getContext().startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        recommendLayout.setOnClickListener(v -> {
            GrowingIOUtil.videoPlayClickCard(classId + "", sectionId + "", courseId + "");

            Intent intent = new Intent(getContext(), CourseDetailsActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("type", 0);
            getContext().startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        closeIcon.setOnClickListener(v -> {
            // 等同于点击dang图标
            dangIcon.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }


    /**
     * Counts 5 seconds in 1-second ticks. Both toggle branches share it: one starts it after the
     * slide-in, the other cancels it after the slide-out.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so a tick with 4999 ms left shows 4. The span colours
            // the first character, the single digit, red.
            long seconds = millisUntilFinished / 1000;

            SpannableString spannableString = new SpannableString(seconds + "秒后自动关闭");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fd6464")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeText.setText(spannableString);
        }

        @Override
        public void onFinish() {
            // Hides the countdown and then clicks the icon; since the card is still visible, this
            // takes the slide-out branch.
            timeText.setVisibility(INVISIBLE);
            dangIcon.performClick();
        }
    };

    /**
     * Opens the card only when it is hidden, by clicking the icon; this has no effect until
     * bindClickListeners has run.
     */
    public void expandCard() {
        // 检查recommendLayout是否已经展开
        if (recommendLayout.getVisibility() != View.VISIBLE) {
            // 模拟点击dang图标以触发展开动作
            if (dangIcon != null) {
                dangIcon.performClick();
            }
        }
    }


}
