/*
 * Shows a list of common problems fetched from the server and lets the user open one, contact
 * support or leave the screen. onCreate binds the views, attaches click handlers, starts the list
 * request and registers for bus events. A successful reply fills problemList and only then builds
 * the RecyclerView adapter, so the item-click handler reads from the same list the adapter shows.
 * A failed request switches to the network-error view, and onRetry repeats the request. Home or
 * course-tag bus messages close the screen.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CommonProblemAdapter;
import com.brisario.teacher.modle.CommonProblem;
import com.brisario.teacher.modle.WechatServiceBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.ServiceDialog;

import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CommonProblemActivity extends BaseErrorViewActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @BindView(R.id.tv_contact_us)
    public TextView mTvContactUs;

    @BindView(R.id.tv_newcomer_guide)
    public TextView mTvNewcomerGuide;

    @BindView(R.id.normal_view)
    public RecyclerView rlList;

    @BindView(R.id.top)
    public RelativeLayout top;

    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    /**
     * Null until the first successful reply with a non-null list; click positions index into it
     * because the adapter is built over this same list.
     */
    private List<CommonProblem.DataBean.CommonProblemListBean> problemList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    /**
     * Must run after ButterKnife.bind, since each listener is set on a field that the binding
     * fills; an unbound field would be null here.
     */
    private void bindClickListeners() {
        this.ivBack.setOnClickListener(this::onBackClick);

        this.mTvContactUs.setOnClickListener(this::onContactUsClick);

        this.mTvNewcomerGuide.setOnClickListener(this::onNewcomerGuideClick);

        this.mIvClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * The click is reported to analytics after the action, so the report still runs once finish()
     * has been called.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContactUsClick(View view) {
        requestWechatService();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNewcomerGuideClick(View view) {
        startActivity(new Intent(this, NoviceGuideActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called from the error view to repeat the list request; each success builds a new adapter
     * instead of updating the old one.
     */
    @Override
    public void onRetry() {
        requestCommonProblems();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);

        bindClickListeners();
        requestCommonProblems();
        // The matching unregister is in onDestroy; registering twice without it would make
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    private void requestCommonProblems() {
        HttpParams httpParams = new HttpParams();
        // Tagged with the activity so the request can be looked up or cancelled by this tag.
        HttpRequests.get(ApiUrls.commonProblemListUrl(), httpParams).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("常见问题列表--", response.body());
                // The normal view is shown before the code check, so a non-200 reply leaves the
                // list area visible and only adds a toast.
                showNormalView();
                CommonProblem commonProblem = new Gson().fromJson(response.body(), CommonProblem.class);
                // A code other than 200 is a failure carried in the body; its msg is shown and any
                // adapter already set stays in place.
                if (commonProblem.getCode() != 200) {
                    showToast(commonProblem.getMsg());
                    return;
                }
                CommonProblem.DataBean dataBean = commonProblem.getData();
                // A missing data block or list keeps the current adapter; an empty list still
                // builds an adapter with no rows.
                if (dataBean != null && dataBean.getCommonProblemList() != null) {
                    problemList = dataBean.getCommonProblemList();
                    initRecyclerView();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }
        });
    }

    private void initRecyclerView() {
        this.rlList.setLayoutManager(new LinearLayoutManager(this));
        // Built over problemList itself, so adapter positions map directly to list entries.
        BaseQuickAdapter adapter = new CommonProblemAdapter(R.layout.item_common_problem, problemList);
        this.rlList.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onProblemItemClick);
    }

    /**
     * position is the clicked adapter position; the problem's id goes into the "id" extra for
     * SubProblemActivity to read.
     */
    private void onProblemItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonProblem.DataBean.CommonProblemListBean problemBean = problemList.get(position);
        Intent intent = new Intent(this, SubProblemActivity.class);
        intent.putExtra("id", problemBean.getId());
        startActivity(intent);
    }

    private void requestWechatService() {
        HttpRequests.get(ApiUrls.mycenterKefuJsonUrl(), new HttpParams()).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                WechatServiceBean wechatServiceBean = new Gson().fromJson(response.body(), WechatServiceBean.class);
                // A non-200 code and missing data both end in the same retry-later toast as a
                // transport error.
                if (wechatServiceBean.getCode() != 200 || wechatServiceBean.getData() == null) {
                    showToast("网络异常，请稍后重试");
                } else {
                    showServiceDialog(wechatServiceBean.getData().getList());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络异常，请稍后重试");
            }
        });
    }

    private void showServiceDialog(List<WechatServiceBean.Data.ServiceList> serviceList) {
        // A null or empty list shows nothing, not even a toast.
        if (serviceList != null && serviceList.size() > 0) {
            ServiceDialog dialog = new ServiceDialog(this, serviceList);
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 100 delivers MainMessage here before lower-priority main-thread subscribers;
     * "courseTag" and "home" both close the screen, and any other msg is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(MainMessage mainMessage) {
        if (mainMessage.msg.equals("courseTag")) {
            finish();
        } else if (mainMessage.msg.equals("home")) {
            finish();
        }
    }
}
