/*
 * Shows one course's scholarship page. onCreate reads the course id from the launching intent,
 * subscribes to the event bus, styles the title bar and requests the scholarship data. A
 * successful response is parsed with Gson and stored in scholarshipData, then rendered by
 * bindScholarshipData. That method fills the poster, reached-user counter, user info, flower and
 * rank figures, and picks the claim button's text, background and target screen. A matching
 * event-bus message reloads the data, and onDestroy unbinds the views and leaves the bus.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.NumberCodeInput;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ScholarshipBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ScholarshipActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; it stays null if binding
     * never ran.
     */
    private Unbinder unbinder;
    @BindView(R.id.rl_scholarship_main)
    public RelativeLayout rlScholarshipMain;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.nc_code_input)
    public NumberCodeInput numInput;
    @BindView(R.id.iv_user_avatar)
    public ImageView ivUserAvatar;
    @BindView(R.id.tv_user_nickname)
    public TextView tvUserNickname;
    @BindView(R.id.tv_user_grade)
    public TextView tvUserGrade;
    @BindView(R.id.tv_course_title)
    public TextView tvCourseTitle;
    @BindView(R.id.tv_my_flower_num)
    public TextView tvMyFlowerNum;
    @BindView(R.id.tv_my_flower_num_diff)
    public TextView tvMyFlowerNumDiff;
    @BindView(R.id.tv_obtain)
    public TextView tvObtain;
    @BindView(R.id.iv_image_is_finish)
    public ImageView ivImageFinish;
    @BindView(R.id.tv_my_rank)
    public TextView tvMyRank;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    /**
     * Read from the launching intent, defaulting to 0 when the extra is absent; sent as the query
     * parameter and forwarded to every screen opened from here.
     */
    private long courseId;

    /**
     * Null until the first successful load with non-null data; each reload replaces it, and the
     * click handlers read it when the click happens, not when they were set.
     */
    private ScholarshipBean.DataBean scholarshipData;

    /**
     * Issues a GET tagged with this activity. The callback touches the views only when the code is
     * 200 and data is non-null; any other code shows the server's message in a toast. Runs from
     * onCreate and again on each matching event-bus message.
     */
    private void loadScholarship() {
        HttpParams params = new HttpParams();
        params.put("courseId",courseId);
        HttpRequests.get(ApiUrls.getScholarshipUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("奖学金--", response.body());
                        ScholarshipBean scholarshipBean = new Gson().fromJson(response.body(), ScholarshipBean.class);
                        if (scholarshipBean.getCode() == 200) {
                            if (scholarshipBean.getData() != null) {
                                // The main panel becomes visible only once real data has arrived.
                                rlScholarshipMain.setVisibility(View.VISIBLE);
                                scholarshipData = scholarshipBean.getData();
                                bindScholarshipData();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), scholarshipBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setupTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("当老师奖学金");
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("活动规则");
    }

    /**
     * Must run only after scholarshipData is assigned, because every step below reads it.
     */
    private void bindScholarshipData() {
        //海报图
        GlideApp.with(getApplicationContext())
                .load(scholarshipData.getImgUrl())
                .centerCrop()
                .into(ivImage);
        //处理达标人数
        String num;
        // Left-pads the count to at least three digits: 7 becomes "007", 42 becomes "042", and
        // 1234 stays "1234". The code input then gets one box per character, so 1234 gets four
        // boxes.
        if (scholarshipData.getReachedUserNum() < 10) {
            num = "00" + scholarshipData.getReachedUserNum();
        } else if (scholarshipData.getReachedUserNum() < 100) {
            num = "0" + scholarshipData.getReachedUserNum();
        } else {
            num = scholarshipData.getReachedUserNum() + "";
        }
        numInput.setBox(num.length());
        numInput.setContent(num);

        GlideApp.with(this)
                .load(scholarshipData.getAvatar())
                .circleCrop()
                .placeholder(R.drawable.touxiang)
                .into(ivUserAvatar);

        //用户名
        tvUserNickname.setText(scholarshipData.getNickName());

        //课程名
        tvCourseTitle.setText(scholarshipData.getCourseName());

        // Values above 9999 are capped for display, so 12000 flowers shows as 9999.
        if (scholarshipData.getHasFlowerNum() > 9999) {
            tvMyFlowerNum.setText("9999");
        } else {
            tvMyFlowerNum.setText(String.valueOf(scholarshipData.getHasFlowerNum()));
        }

        int diffFlowerNum = scholarshipData.getNeedFlowerNum();
        // fromHtml turns the markup into styled text, so only the wrapped count and its unit
        // appear in the given red. With 5 still needed, the 5 is the coloured part.
        tvMyFlowerNumDiff.setText(Html.fromHtml("还差" + "<a>" + "<font color=\"#f75258\">" + diffFlowerNum + "朵" + "</a>" + "达成"));

        // Capped at 9999 in the same way as the flower count.
        if (scholarshipData.getUserRank() > 9999) {
            tvMyRank.setText("9999");
        } else {
            tvMyRank.setText(String.valueOf(scholarshipData.getUserRank()));
        }
        // Captured as locals, so the click lambda below uses the values from this bind, while the
        // needed-flower count is re-read from scholarshipData at click time.
        int startGrantScholarship = scholarshipData.getStartGrantScholarship();
        int isFinish = scholarshipData.getStatus();

        // Zero flowers still needed means the target is met. The branch then splits on whether
        // granting has started (1) and on status 0, 1 or any other value.
        if (scholarshipData.getNeedFlowerNum() == 0) {
            tvMyFlowerNumDiff.setVisibility(View.INVISIBLE);
            //达标了
            if (startGrantScholarship == 1) {
                if (isFinish == 0) {
                    tvObtain.setText("未达标");
                    ivImageFinish.setVisibility(View.GONE);
                    tvObtain.setBackgroundResource(R.drawable.scholarship_obtain_shap_bg_no);
                } else if (isFinish == 1) {
                    // With status 1 the red-packet screen opens right away during binding, without
                    // a click, carrying the same extras the button handler sends.
                    tvObtain.setText("领奖");
                    ivImageFinish.setVisibility(View.VISIBLE);
                    tvObtain.setBackgroundResource(R.drawable.scholarship_obtain_shap_bg);
                    Intent intent = new Intent(this, RedPacketActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("scholarshipActivityId", scholarshipData.getId());
                    intent.putExtra("startGrantScholarship", scholarshipData.getStartGrantScholarship());
                    intent.putExtra("receiveScholarshipTime", scholarshipData.getReceiveScholarshipTime());
                    intent.putExtra("status", scholarshipData.getStatus());
                    intent.putExtra("userScholarshipMoney", scholarshipData.getUserScholarshipMoney());
                    startActivity(intent);
                } else {
                    tvObtain.setText("已领取");
                    ivImageFinish.setVisibility(View.VISIBLE);
                    tvObtain.setBackgroundResource(R.drawable.scholarship_obtain_shap_bg);
                }
            } else {
                //没开始
                tvObtain.setText("领奖");
                ivImageFinish.setVisibility(View.VISIBLE);
                tvObtain.setBackgroundResource(R.drawable.scholarship_obtain_shap_bg);
            }
        } else {
            // 未达成
            if (startGrantScholarship == 1) {
                tvObtain.setText("未达成");
                ivImageFinish.setVisibility(View.GONE);
                tvMyFlowerNumDiff.setVisibility(View.INVISIBLE);
                tvObtain.setBackgroundResource(R.drawable.scholarship_obtain_shap_bg_no);
            } else {
                tvObtain.setText("如何获取?");
                ivImageFinish.setVisibility(View.GONE);
                tvMyFlowerNumDiff.setVisibility(View.VISIBLE);
                tvObtain.setBackgroundResource(R.drawable.scholarship_obtain_shap_bg);
            }
        }

        // Each bind sets a fresh listener, replacing the one from the previous load; the final
        // call reports the click to the analytics SDK.
        tvRank.setOnClickListener(view -> {
            Intent intent = new Intent(this, ScholarshipRankActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        tvObtain.setOnClickListener(view -> {

            // Follows the display branches. When the target is met, the red-packet screen opens
            // unless granting has started with status 0. When it is not met, the achievement-rule
            // screen opens only before granting starts; any other case just records the click.
            if (scholarshipData.getNeedFlowerNum() == 0) {
                //达标了
                if (startGrantScholarship == 0 || isFinish != 0) {
                    Intent intent = new Intent(this, RedPacketActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("scholarshipActivityId", scholarshipData.getId());
                    intent.putExtra("startGrantScholarship", scholarshipData.getStartGrantScholarship());
                    intent.putExtra("receiveScholarshipTime", scholarshipData.getReceiveScholarshipTime());
                    intent.putExtra("status", scholarshipData.getStatus());
                    intent.putExtra("userScholarshipMoney", scholarshipData.getUserScholarshipMoney());
                    startActivity(intent);
                }
            } else {
                // 未达成
                if (startGrantScholarship == 0) {
                    //没开始
                    Intent intent = new Intent(this, AchievementRuleActivity.class);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });

    }

    /**
     * The generated view binding routes both views here through debouncing listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_left_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ScholarshipActivity.this.finish();
                break;
            case R.id.tv_left_title:
                // Ignored until data has loaded, since the rule page URL comes from it.
                if(scholarshipData != null) {
                    Intent intent = new Intent(this, AdWebViewActivity.class);
                    intent.putExtra("url", scholarshipData.getRuleWebUrl());
                    intent.putExtra("type", "1");
                    intent.putExtra("title", "活动规则");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarship);
        // Binding must follow setContentView so the views exist, and must precede setupTitleBar,
        // which uses them.
        unbinder = ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        // The guard avoids a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupTitleBar();
        loadScholarship();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the reload and the view updates it leads to may touch
     * views. Priority 100 places this subscriber ahead of lower-priority ones for the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mainMessage) {
        // Only this one message text triggers a reload; all others are ignored.
        if (mainMessage.msg.equals("红包")) {
            loadScholarship();
        }
    }
}
