/*
 * Shows the signed-in user's list of supplementary fee records and lets them open the screen to
 * pay a new one. onCreate binds the views, registers for EventBus messages, sets up the title bar
 * and pull-to-refresh, then builds the list and makes the first request. Pull-to-refresh, the
 * retry action from the error view and a pay-success event all reload the list through
 * loadFeeList. Each response either fills the adapter or switches to the empty or error view.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SupplementaryFeeBean;
import com.brisario.teacher.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplementaryFeeActivity extends BaseErrorViewActivity {
    /**
     * List adapter that fills one row per fee record. It relies on the item layout containing
     * every view id used in convert.
     */
    public static class SupplementaryFeeAdapter extends BaseQuickAdapter<SupplementaryFeeBean.Data, BaseViewHolder> {
        public SupplementaryFeeAdapter(int layoutResId, @Nullable List<SupplementaryFeeBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SupplementaryFeeBean.Data item) {

            TextView tvTitle = helper.getView(R.id.tv_item_supplementary_fee_title);
            // A missing or empty title hides the view, so a recycled row never keeps a title from
            // an earlier item.
            if (TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getTitle());
            }

            helper.setText(R.id.tv_item_supplementary_fee_order_num, item.getOrderSn());
            helper.setText(R.id.tv_item_supplementary_type, item.getTypeName());
            helper.setText(R.id.tv_item_supplementary_time, TimeUtil.getInstance().getDateToStringFordot1(item.getCreateTime()));
            // The stored amount is divided by 100 and shown with two decimals
            helper.setText(R.id.tv_item_supplementary_amount, BigDecimal.valueOf(item.getMoney()).divide(new BigDecimal(100)).setScale(2).toString());
        }
    }


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.rv_supplementary_fee)
    public RecyclerView rvSupplementaryFee;
    @BindView(R.id.normal_view)
    public SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_supplementary_fee)
    public Button btnSupplementaryFee;
    /**
     * Holds the most recent non-null data list from the server, replacing the empty list created
     * in initRecyclerView. onDestroy clears it and sets it to null.
     */
    private List<SupplementaryFeeBean.Data> feeList;
    private SupplementaryFeeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplementary_fee;
    }


    /**
     * Fetches the fee list and picks one of three views: the list when data is present, the empty
     * view when it is null or empty, or the error view on failure. It needs adapter to exist
     * first.
     */
    private void loadFeeList() {
        String url = ApiUrls.renewalListUrl();
        HttpParams params = new HttpParams();
        HttpRequests.<String>get(url, params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The refresh indicator is stopped on every outcome so a pull-to-refresh never
                // stays spinning. The null check covers a callback that arrives after the views
                // are unbound.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.finishRefresh(true);
                }
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.finishRefresh(true);
                }
                SupplementaryFeeBean bean = new Gson().fromJson(response.body(), SupplementaryFeeBean.class);
                if (bean != null) {
                    // Only code 200 counts as success. Any other code shows the error view and the
                    // server's message as a toast.
                    if (bean.getCode() == 200) {
                        feeList = bean.getData();
                        if (feeList != null && feeList.size() > 0) {
                            showNormalView();
                            adapter.setNewData(feeList);
                        } else {
                            showEmptyViewWithText("还没有补费信息哦");
                        }

                    } else {
                        showNetworkErrorView();
                        showToast(bean.getMsg());
                    }
                } else {
                    showNetworkErrorView();
                }
            }
        });
    }


    /**
     * The adapter must exist before loadFeeList runs, because onSuccess calls adapter.setNewData.
     */
    private void initRecyclerView() {
        feeList = new ArrayList<>();
        adapter = new SupplementaryFeeAdapter(R.layout.item_supplementary_fee, feeList);
        rvSupplementaryFee.setLayoutManager(new LinearLayoutManager(this));
        rvSupplementaryFee.setAdapter(adapter);
        loadFeeList();
    }


    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的补费");
        // Pulling down the list reloads it through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        loadFeeList();

    }


    @Override
    public void onRetry() {
        loadFeeList();
    }

    @OnClick({R.id.iv_back, R.id.btn_supplementary_fee})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_supplementary_fee:
                startActivity(new Intent(this, SupplementaryConfirmFeeActivity.class));
                break;
        }
        // Reports every handled click to the analytics helper after the switch, including the back
        // button that has just called finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initTitleBar and initRecyclerView, which use the bound fields
        // directly.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTitleBar();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so no events are sent to this
        // screen after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (feeList != null) {
            feeList.clear();
            feeList = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        // Only this message text triggers a refresh. autoRefresh runs the refresh listener, which
        // calls loadFeeList, so a successful payment elsewhere updates this list.
        if ("SupplementaryFeePaySuccess".equals(msg.msg)) {
            mSwipeRefreshLayout.autoRefresh();
        }
    }

}
