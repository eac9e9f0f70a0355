/*
 * Shows a list of messages, loads further pages as the user scrolls, and opens a screen chosen by
 * a tapped message's type. onCreate binds the views and calls loadMessages. That method posts an
 * empty JSON body for the first page. On a non-empty result it stores the server timestamp, copies
 * the items into dataList and builds the adapter in setupRecyclerView. Later pages come from
 * loadPage, which sends that timestamp with pageNum and appends to dataList. A tap flags the item
 * read locally, posts the read mark through requestMarkRead, then starts the activity matching the
 * message type.
 */
package com.brisario.teacher.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MyNewsAdapter;
import com.brisario.teacher.modle.MyNewsBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.WxMiniUtil;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class MyNewsActivity extends BaseErrorViewActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.normal_view)
    public RecyclerView ryList;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;

    /**
     * Created only in setupRecyclerView; loadPage uses it and is reached only through the
     * load-more listener registered there, so it is set whenever loadPage runs.
     */
    private MyNewsAdapter adapter;

    /**
     * Replaced by a new ArrayList on each successful first load, handed to the adapter, appended
     * to by loadPage and indexed by the click handler at the tapped position.
     */
    private ArrayList<MyNewsBean.DataBean> dataList;

    /**
     * Timestamp from the first-page response, sent back with every later page request; it stays 0
     * until a first load returns items.
     */
    private long latestSubmitTime;
    /**
     * Next page to request; it starts at 2 because loadMessages already fetched the first page. It
     * grows only when a page returns items, so an empty or failed page leaves it unchanged.
     */
    public int pageNum = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initTitleBar, which touches ivBack and tvTitile; those fields
        // are null until bound.
        ButterKnife.bind(this);

        initTitleBar();
        loadMessages();
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我的消息");
    }

    /**
     * A 200 response with no items shows the empty view, and a non-200 code only shows the server
     * message as a toast. A failed request shows the network error view, whose retry path calls
     * onRetry and lands back here.
     */
    private void loadMessages() {
        HashMap<String, Object> map = new HashMap<>();
        // The empty map serialises to an empty JSON object, so this first request carries neither
        // pageNum nor latestSubmitTime.
        String json = new Gson().toJson(map);
        // Tagging with the activity groups the request under this object in OkGo.
        PostRequest postRequest = HttpRequests.postJson(ApiUrls.userMessageUrl(), json).tag(this);
        postRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MyNewsBean myNewsBean = new Gson().fromJson(response.body(), MyNewsBean.class);
                if (myNewsBean.getCode() == 200) {
                    if (myNewsBean.getData() != null && myNewsBean.getData().size() > 0) {
                        showNormalView();
                        List<MyNewsBean.DataBean> data = myNewsBean.getData();
                        latestSubmitTime = myNewsBean.getTimestamp();
                        // Copies into a fresh mutable list so loadPage can append to it later.
                        dataList = new ArrayList<>(data);
                        // Runs on every successful first load, for example after onRetry, so a new
                        // adapter and listeners are set up each time.
                        setupRecyclerView();
                    } else {
                        showEmptyViewWithText("暂无消息");
                    }
                } else {
                    showToast(myNewsBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }
        });
    }

    /**
     * Fetches one more page after the first. An empty page ends load-more. A non-empty page is
     * appended to the list the adapter already holds. A failed request or a code other than 200
     * marks load-more as failed, so it can be requested again.
     */
    private void loadPage(int pagerNom) {
        Map<String, Object> map = new HashMap<>();
        // The timestamp saved from the first page accompanies every page request.
        map.put("latestSubmitTime", latestSubmitTime);
        map.put("pageNum", pagerNom);
        PostRequest postRequest = HttpRequests.postJson(ApiUrls.userMessageUrl(), new Gson().toJson(map)).tag(this);
        postRequest.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                MyNewsBean myNewsBean = new Gson().fromJson(response.body(), MyNewsBean.class);
                if (myNewsBean.getCode() == 200) {
                    if (myNewsBean.getData() == null || myNewsBean.getData().isEmpty()) {
                        adapter.loadMoreEnd();
                        Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                    } else {
                        // Example: the first page had 12 items and pageNum is 2. Page 2 returns 10
                        // items, so dataList grows to 22 and pageNum becomes 3. If page 3 comes
                        // back empty, the branch above ends load-more and shows the no-more toast.
                        pageNum++;
                        List<MyNewsBean.DataBean> data = myNewsBean.getData();
                        dataList.addAll(data);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                } else {
                    showToast(myNewsBean.getMsg());
                    // Marking load-more as failed lets the adapter offer it again, and the next
                    // try asks for the same pageNum because it was not incremented.
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                adapter.loadMoreFail();
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ryList.setLayoutManager(manager);
        adapter = new MyNewsAdapter(R.layout.item_mynews, dataList);
        ryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When antiShake.check() reports true, the tap is ignored and nothing below runs.
                if (antiShake.check()) {
                    return;
                }
                MyNewsBean.DataBean item = dataList.get(position);
                item.setRead(true);
                // The callback parameter named adapter hides the field, so the field is reached
                // through MyNewsActivity.this to redraw the read state.
                MyNewsActivity.this.adapter.notifyDataSetChanged();

                long refId = item.getRefId();
                long notificationMessageId = item.getNotificationMessageId();

                //标记已读
                requestMarkRead(notificationMessageId);
                GrowingIOUtil.clickMessageItem(String.valueOf(item.getMessageType()));

                // A type with no matching case only gets the read mark and the tracking call, and
                // no screen opens.
                switch (item.getMessageType()) {
                    // These three types share one branch: course details opened with refId as
                    // courseId and type 2.
                    case 1:
                    case 5:
                    case 13:
                        Intent intent = new Intent(MyNewsActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("courseId", refId);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        break;
                    case 2://活动评价
                        // refId is appended as recordId, and the page is shown in
                        // AdWebViewActivity with type "1".
                        String url = "https://web.example/satisfaction/record" +
                                "?fromChannel=0&recordId=" + refId;
                        Intent intentAd = new Intent(MyNewsActivity.this, AdWebViewActivity.class);
                        intentAd.putExtra("url", url);
                        intentAd.putExtra("type", "1");
                        startActivity(intentAd);
                        break;
                    case 3://评论
                        Intent commonentIntent = new Intent(MyNewsActivity.this, MyCommentsActivity.class);
                        commonentIntent.putExtra("courseScheduleCommentId", refId);
                        startActivity(commonentIntent);
                        break;
                    case 4://个人通知
                        Intent personalIntent = new Intent(MyNewsActivity.this, PersonalNoticeActivity.class);
                        personalIntent.putExtra("messageContent", item.getMessageContent());
                        personalIntent.putExtra("updateTime", item.getUpdateTime());
                        personalIntent.putExtra("messageTitle", item.getMessageTitle());
                        startActivity(personalIntent);
                        break;
                    case 7://错题订正
                        Intent intent1 = new Intent(MyNewsActivity.this, MistakeCorrectActivity.class);
                        // The extra is put as an int, so the long refId is narrowed by this cast.
                        intent1.putExtra("questionId", (int) refId);
                        startActivity(intent1);
                        break;
                    case 9://优惠券
                        Intent intent2 = new Intent(MyNewsActivity.this, CouponActivity.class);
                        startActivity(intent2);
                        break;
                    case 10://蜂蜜通知
                        Intent intent3 = new Intent(MyNewsActivity.this, HoneyRecordActivity.class);
                        startActivity(intent3);
                        break;
                    case 11://承包通知
                        Intent intent4 = new Intent(MyNewsActivity.this, ChallengeContractCarryCashActivity.class);
                        startActivity(intent4);
                        break;
                    case 12://线下课
                        Intent intent5 = new Intent(MyNewsActivity.this, OffLineCourseDetailsActivity.class);
                        intent5.putExtra("courseId", refId);
                        intent5.putExtra("type", 2);
                        startActivity(intent5);
                        break;
                    case 14:
                        try {
                            // An ActivityNotFoundException from the launch is caught, and a toast
                            // asks the user to install the needed app instead of the tap crashing.
                            WxMiniUtil.launchMP(MyNewsActivity.this,
                                    "pages/oneStepJoin/oneStepJoin?id=" + refId);

                        } catch (ActivityNotFoundException activityNotFoundException) {
                            showToast("检查到您手机没有安装微信，请安装后使用该功能");
                        }
                        break;
                }
            }
        });

        // With fewer than 10 first-page items, no load-more view or listener is installed. For
        // example, 7 messages means the list never requests page 2.
        if (dataList.size() < 10) {
            return;
        }
        adapter.setLoadMoreView(new SimpleLoadMoreView());

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms before loading, and reads pageNum when the runnable runs rather
                // than when load-more fires.
                ryList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPage(pageNum);
                    }
                }, 1000);
            }
        }, ryList);
    }

    /**
     * Only a successful response body is logged. The caller has already set the item's local read
     * flag whatever this request returns.
     */
    private void requestMarkRead(long notificationMessageId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("notificationMessageId", notificationMessageId);
        String jsonData = new Gson().toJson(map);
        PostRequest postRequest = HttpRequests.postJson(ApiUrls.userReadMessageUrl(), jsonData).tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d(response.body());
            }
        });
    }


    @Override
    public void onRetry() {
        // Retry from the error view reruns the first-page load.
        loadMessages();
    }

    /**
     * The generated binding attaches this to iv_back through a debouncing click listener.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

}
