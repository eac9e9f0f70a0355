/*
 * Shows the detail of one submitted feedback entry, identified by the "appFeedbackId" long extra.
 * onCreate reads the id, starts an asynchronous JSON POST and fills in the title bar. When the
 * reply arrives with code 200 and non-null data, the record is stored in feedbackData and
 * bindFeedbackViews draws it. The record appears both in the three header text views and as the
 * only row of the RecyclerView. Any other code shows the server's msg as a toast.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.FeedbackAdapter;
import com.brisario.teacher.modle.FeedbackBean;
import com.brisario.teacher.utils.TimeUtil;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_mycomment)
    public TextView tvMycomment;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_mytime)
    public TextView tvMytime;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;

    /**
     * Taken from the intent once in onCreate. It is 0 when the extra is absent, and that value is
     * still sent to the server.
     */
    private long feedbackId;
    /**
     * Assigned only inside the success callback, just before bindFeedbackViews reads it. That
     * method therefore must not run before a successful response.
     */
    private FeedbackBean.DataBean feedbackData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        // getLongExtra falls back to 0 when the extra is missing.
        feedbackId = getIntent().getLongExtra("appFeedbackId", 0);

        // 加载意见反馈详情
        requestFeedbackDetail();

        //设置标题栏
        initTitleBar();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载意见反馈详情
     */
    private void requestFeedbackDetail() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appFeedbackId", feedbackId);
        // Gson turns the one-entry map into the body {"appFeedbackId": id}. tag(this) labels the
        // request with this activity as its OkGo tag.
        HttpRequests.postJson(ApiUrls.myFeedbackUrl(), new Gson().toJson(hashMap)).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                FeedbackBean feedBackBean = new Gson().fromJson(response.body(), FeedbackBean.class);
                // Only code 200 counts as success. A 200 reply with null data leaves every view
                // empty and shows no toast.
                if (feedBackBean.getCode() == 200) {
                    if (feedBackBean.getData() != null) {
                        feedbackData = feedBackBean.getData();
                        bindFeedbackViews();
                    }
                } else {
                    showToast(feedBackBean.getMsg());
                }
            }
        });
    }

    /**
     * 绑定意见反馈视图
     */
    private void bindFeedbackViews() {
        String content = feedbackData.getContent();
        String nickName = feedbackData.getNickName();
        // feedbackTime is passed unchanged to TimeUtil, which alone decides the displayed date
        // format.
        String dateToString = TimeUtil.getInstance().getDateToStringFordot(feedbackData.getFeedbackTime());
        tvMycomment.setText(content);
        tvNickname.setText(nickName);
        tvMytime.setText(dateToString);

        // The adapter gets a new list holding just this one record, so the list always shows
        // exactly one item, drawn with the item_comments layout.
        List<FeedbackBean.DataBean> mList = new ArrayList<>();
        mList.add(feedbackData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ryList.setLayoutManager(layoutManager);
        FeedbackAdapter mediaMessageAdapter = new FeedbackAdapter(R.layout.item_comments, mList);
        ryList.setAdapter(mediaMessageAdapter);
    }

    /**
     * 设置标题栏
     */
    private void initTitleBar() {
        // The title text is a fixed string, set synchronously in onCreate after the request has
        // been started.
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("意见反馈");
    }
}
