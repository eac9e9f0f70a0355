/*
 * Shows a course's incentive screen: the credit total, progress toward the next gift pack, rolling
 * notices and a list of gift packs. Data is fetched on every onResume, so returning from a reward
 * or record screen shows fresh values. The success callback fills the header, copies the total
 * credits into every gift pack, builds the list, stores activityId and only then configures the
 * title bar. activityId is later read by the rule button and by gift-pack clicks, while courseId
 * from the starting intent is passed on to each screen opened from here.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jkb.rollinglayout.RollingLayout;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.CustomLinearLayoutManager;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CardingIncentiveAdapter;
import com.brisario.teacher.modle.IncentiveBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

import app.adapter.IncentiveMessageAdapter;

public class CourseCardingIncentiveActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.tv_top)
    public TextView tvTop;
    @BindView(R.id.tv_currentcredits)
    public TextView tvCurrentcredits;
    @BindView(R.id.tv_credits)
    public TextView tvCredits;
    @BindView(R.id.rl_header)
    public LinearLayout rlHeader;
    @BindView(R.id.ll_my_record)
    public LinearLayout llMyRecord;
    @BindView(R.id.ll_reward)
    public LinearLayout llReward;
    @BindView(R.id.ll_record)
    public LinearLayout llRecord;
    @BindView(R.id.rollingleftRight)
    public RollingLayout rollingleftRight;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;
    @BindView(R.id.root)
    public RelativeLayout root;
    /**
     * 0 when the starting intent has no courseId extra.
     */
    private long courseId;
    /**
     * A boxed Long taken from the latest successful response, and null until one arrives.
     */
    private Long activityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_carding_incentive);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0L);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the screen each time the user comes back
        // to it.
        loadIncentiveData();
    }

    /**
     * Each call installs a new layout manager and adapter, replacing the previous ones, so
     * repeated loads do not stack rows.
     */
    private void setupGiftList(List<IncentiveBean.DataBean.GiftPacksBean> data) {
        final CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryList.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter mAdapter = new CardingIncentiveAdapter(R.layout.item_carding_incentive, data);
        ryList.setAdapter(mAdapter);
        // The click handler keeps this same data list, so position indexes the list the adapter
        // was built from.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onGiftPackClick(data, adapter, view, position));
    }


    private void loadIncentiveData() {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        final String url = ApiUrls.leaningMotivateDetailUrl();
        HttpRequests.get(url, httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        LogUtils.i("激励礼包----", json);
                        final IncentiveBean bean = new Gson().
                                fromJson(json, IncentiveBean.class);
                        // Code 200 counts as success, and other codes show msg. A 200 with null
                        // data leaves the screen as it was, including root's visibility.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                root.setVisibility(View.VISIBLE);
                                final IncentiveBean.DataBean data = bean.getData();
                                refreshHeader(data);
                                if (data.getGiftPacks() != null) {
                                    final List<IncentiveBean.DataBean.GiftPacksBean> giftPacks = data.getGiftPacks();
                                    // Every pack gets the response's total credits, so each list
                                    // item carries the course total alongside its own fields. For
                                    // example, a total of 120 sets 120 on each pack.
                                    for (IncentiveBean.DataBean.GiftPacksBean giftPack : giftPacks) {
                                        giftPack.setTotalCredits(data.getTotalCredits());
                                    }
                                    setupGiftList(giftPacks);
                                }
                                // Stored before setupTitleBar, so the rule button, which reads
                                // activityId when clicked, sees the value from this response.
                                activityId = data.getActivityId();
                                setupTitleBar();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        //返回
        ivBack.setOnClickListener(v -> onBackClick(v));
        //title
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("激励礼包");


        tvLeftTitle.setVisibility(View.VISIBLE);
        // Puts the rule icon on the left side of the left title. Its click opens the rules page
        // built from activityId.
        tvLeftTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_carding_rule_black_1), null, null, null);
        tvLeftTitle.setOnClickListener(v -> onRuleClick(v));
    }

    private void refreshHeader(IncentiveBean.DataBean data) {
        // Appending an empty string turns the number into text, because passing an int straight to
        // setText would be taken as a string resource id. A total of 120 shows as 120.
        tvCurrentcredits.setText(data.getTotalCredits() + "");
        // When credits are not enough, the message embeds the gap. For example, a gap of 15 places
        // 15 into the text.
        if (data.isCreditsEnough()) {
            tvCredits.setText("恭喜你这么努力，已获得所有礼包");
        } else {
            tvCredits.setText("距离领取下一个礼包还差" + data.getGainNextGiftPackCreditsGap() + "学分");
        }
        // A null or empty notice list hides the rolling view. Otherwise the view gets a new
        // adapter, and its timing values are set before startRolling is called.
        if (data.getDrawNotices() != null && !data.getDrawNotices().isEmpty()) {
            rollingleftRight.setVisibility(View.VISIBLE);
            List<String> list = data.getDrawNotices();
            IncentiveMessageAdapter incentiveMessageAdapter = new IncentiveMessageAdapter(this, list);
            rollingleftRight.setAdapter(incentiveMessageAdapter);
            rollingleftRight.setRollingEachTime(3000);
            rollingleftRight.setRollingPauseTime(2000);
            rollingleftRight.startRolling();
            // Every notice opens the same lucky-user list for the course, whichever position was
            // clicked.
            rollingleftRight.setOnRollingItemClickListener((view, root123, position) -> onLuckyUserClick(view, root123, position));
        } else {
            rollingleftRight.setVisibility(View.GONE);
        }
        // The record and reward listeners are set again on each header refresh, replacing the
        // earlier ones.
        llMyRecord.setOnClickListener(v -> onRecordClick(v));
        llReward.setOnClickListener(v -> onRewardClick(v));

    }

    /**
     * data is a raw List, so the item at position is cast to GiftPacksBean. Status 3 shows a toast
     * and still opens the reward screen, status 2 opens it without a toast, and every other status
     * only shows a toast.
     */
    private void onGiftPackClick(final List data, BaseQuickAdapter adapter, View view, int position) {
        //如果领取状态
        IncentiveBean.DataBean.GiftPacksBean giftpacksBean = (IncentiveBean.DataBean.GiftPacksBean) data.get(position);
        if (giftpacksBean.getGainStatus() == 3) {
            showToast("您已开过此礼包啦");
            //已领取
            final Intent intent = new Intent(this, GiftRewardActivity.class);
            // The reward screen receives the pack id, courseId and the activityId stored from the
            // response.
            intent.putExtra("giftPackId", giftpacksBean.getGiftPackId());
            intent.putExtra("courseId", courseId);
            intent.putExtra("activityId", activityId);
            startActivity(intent);
        } else if (giftpacksBean.getGainStatus() == 2) {
            //可以领取
            Intent intent = new Intent(this, GiftRewardActivity.class);
            intent.putExtra("giftPackId", giftpacksBean.getGiftPackId());
            intent.putExtra("courseId", courseId);
            intent.putExtra("activityId", activityId);
            startActivity(intent);
        } else {
            showToast("还不能开礼包哦，快去赚学分吧");
        }
    }

    /**
     * Ignores view, root and position; the lucky-user screen receives only courseId.
     */
    private void onLuckyUserClick(View view, ViewGroup root, int position) {
        final Intent intent = new Intent(this, LuckyuserListActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRuleClick(View v) {
        // The rules URL is built from activityId, and this button is only wired up once
        // setupTitleBar has run after a response.
        String urlSource = ApiUrls.activityDescUrl(activityId);
        final Intent intent = new Intent(this, AdWebViewActivity.class);
        intent.putExtra("url", urlSource);
        // The web view screen receives type "1" and a fixed title along with the URL.
        intent.putExtra("type", "1");
        intent.putExtra("title", "礼包规则");
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRecordClick(View v) {
        Intent intent = new Intent(this, CreditRecordActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRewardClick(View v) {
        Intent intent = new Intent(this, CourseMyRewardActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
