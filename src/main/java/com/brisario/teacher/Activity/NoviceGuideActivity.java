/*
 * Shows a two-column grid of guide entries loaded from the server, and opens a video screen for
 * the entry the user taps. onCreate binds the views, sets up the title bar, starts the request and
 * registers on EventBus. On success the JSON is parsed with Gson, and when the code is 200 and the
 * list is present the list is kept in guideList and the grid is built from it. On a failed request
 * the error view is shown, and its retry hook issues the same request again. A "courseTag" or
 * "home" MainMessage finishes this screen; NoviceGuideVideoActivity posts both of these messages.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.GridSpacingItemDecoration;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.NoviceGuideAdapter;
import com.brisario.teacher.modle.NoviceGuideBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新手引导
 */
public class NoviceGuideActivity extends BaseErrorViewActivity {

    /**
     * Fields are public so the generated NoviceGuideActivity_ViewBinding can assign them directly.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.iv_close_right)
    public ImageView mIvClose;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.normal_view)
    public RecyclerView rvList;

    /**
     * Null until a successful load. The adapter is built from this same list, and item clicks
     * index into it by adapter position.
     */
    private List<NoviceGuideBean.DataBean.GuideListBean> guideList;


    /**
     * 请求新手引导列表
     */
    private void loadGuideList() {
        HttpParams requestParams = new HttpParams();
        // No query parameters are sent, so the request is a plain GET to the guide-list URL.
        GetRequest getRequest =
                HttpRequests.get(ApiUrls.commonProblemGuideListUrl(), requestParams);
        // Tagging the request with this activity lets OkGo cancel it by that tag.
        getRequest.tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Switches to the error view; onRetry below calls loadGuideList again.
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("新手引导--", response.body());
                        // The normal view is shown before the response code is checked, so a
                        // non-200 response leaves an empty normal view and a toast rather than the
                        // error view.
                        showNormalView();
                        NoviceGuideBean bean = new Gson().fromJson(response.body(), NoviceGuideBean.class);
                        // Only code 200 fills the grid. If data or the guide list is null, the
                        // grid stays unset and no message appears.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                NoviceGuideBean.DataBean dataBean = bean.getData();
                                if (dataBean.getGuideList() != null){
                                    guideList = dataBean.getGuideList();
                                    initRecyclerView();
                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 初始化标题样式
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> onBackClick(v));
        tvTitile.setText("新手引导");
        mIvClose.setVisibility(View.VISIBLE);
        mIvClose.setOnClickListener(view -> onCloseClick(view));
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The grid uses two columns, and the span count passed to the item decoration is also 2 to
        // match.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        NoviceGuideAdapter guideAdapter = new NoviceGuideAdapter(R.layout.item_noviceguide, guideList);
        rvList.setAdapter(guideAdapter);
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dp2px(this, 2.0F), DeviceUtil.dp2px(this, 11.0F)));
        // Item clicks go to onItemClick with the adapter position.
        guideAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void onRetry() {
        loadGuideList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitleBar, because that method uses the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        loadGuideList();
        // The subscriber is registered in onCreate and unregistered in onDestroy, so messages are
        // handled only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 100 makes EventBus deliver to this subscriber ahead of lower-priority subscribers
     * in the same thread mode. MAIN mode runs the handler on the UI thread, where finish() is
     * called.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mes) {
        // "courseTag" and "home" are handled the same way, and any other message is ignored.
        if (mes.msg.equals("courseTag")) {
            finish();
        } else if (mes.msg.equals("home")) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_novice_guide;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Opens MainActivity without calling finish, so this activity stays on the back stack
        // until a "home" or "courseTag" message arrives.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps straight into guideList because the adapter was built from that same
        // list.
        NoviceGuideBean.DataBean.GuideListBean bean = guideList.get(position);
        String guideVideoUrl = bean.getVideoUrl();
        int type = bean.getType();
        Intent intent = new Intent(this, NoviceGuideVideoActivity.class);
        intent.putExtra("videoUrl", guideVideoUrl);
        // NoviceGuideVideoActivity uses type to pick its title and the destination of its goto
        // button.
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
