/*
 * Shows the user's parcels as a pull-to-refresh list and lets the delivery address of an unshipped
 * parcel be changed. loadLogistics fetches the list, filtered by the courseId extra when one is
 * given. It then either builds a new adapter, or, when itemChangePending is set, updates only the
 * row at changedPosition. Tapping an editable unshipped row stores that row's position and opens
 * AddressListActivity for a result. onActivityResult then posts the chosen address, reloads the
 * list and sets itemChangePending, so the reload refreshes that one row through a payload bind.
 * Shipped or signed rows open LogisticsDetailsActivity instead.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.LogisticsViewHolder;
import com.brisario.teacher.modle.EditLogisticsAddressBean;
import com.brisario.teacher.modle.NewLogisticsListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.callback.StringCallback;

/**
 * The base class takes the layout from getLayoutId and provides the normal and network-error views
 * used below; onRetry answers with a fresh load.
 */
public class LogisticsActivity extends BaseErrorViewActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Replaced by a new LogisticsAdapter on each full reload; single-row updates change this
     * adapter's own data list instead.
     */
    private BaseQuickAdapter adapter;

    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;

    private Unbinder unbinder;
    /**
     * Latest list from the server. The payload branch of onBindViewHolder reads rows from here, so
     * it must be assigned before notifyItemChanged is sent.
     */
    private List<NewLogisticsListBean.DataBean> logisticsList;
    /**
     * Taken from the courseId extra; 0 means no productId filter is sent.
     */
    private long courseId;

    /**
     * Both ids come from the address picker's reply and default to 0 when the extra is absent.
     */
    private int userAddressId = 0;

    private long shippingRecordId = 0;
    /**
     * Layout position of the row whose address edit was started. It indexes both the adapter data
     * and the reloaded list, so the reload must return that row at the same index.
     */
    private int changedPosition;
    /**
     * True between a successful address update and the reload that updates the row in place. While
     * true, a successful load updates one row instead of rebuilding the list.
     */
    private boolean itemChangePending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void onRetry() {
        loadLogistics();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 1000 that returns result 101 with data leads
        // to an update request.
        if (requestCode == 1000 && resultCode == 101 && data != null) {
            userAddressId = data.getIntExtra("userAddressId", 0);
            shippingRecordId = data.getLongExtra("shippingRecordId", 0);

            // The JSON body links the parcel's delivery record to the chosen address, e.g.
            // {"orderDeliveryId":57,"userAddressId":3}.
            Map<String, Object> param = new HashMap<>();
            param.put("orderDeliveryId", shippingRecordId);
            param.put("userAddressId", userAddressId);
            PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.orderReceiverUpdateAddressUrl(), new Gson().toJson(param)).tag(this);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("修改地址==", response.body());
                    Gson gson = new Gson();
                    // The body is parsed first as SimpleBean to read code and msg. Only on 200 is
                    // it parsed again as EditLogisticsAddressBean to reach the success flag.
                    SimpleBean status = gson.fromJson(response.body(), SimpleBean.class);
                    if (status.getCode() == 200) {
                        EditLogisticsAddressBean logisticsAddressBean = gson.fromJson(response.body(), EditLogisticsAddressBean.class);
                        if (logisticsAddressBean.getData() != null) {
                            if (logisticsAddressBean.getData().isSuccess()) {
                                Toast.makeText(getApplicationContext(), "修改地址成功", Toast.LENGTH_SHORT).show();
                                loadLogistics();
                                // The flag can be set after the call because the GET runs
                                // asynchronously; when its response is handled it sees true, so
                                // only the edited row is rebound.
                                itemChangePending = true;
                            } else {
                                Toast.makeText(getApplicationContext(), "修改地址失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // On code 200 nothing below runs; a null data object ends here with no
                        // message shown.
                        return;
                    }
                    // Code 9206 also reloads the list, so the row's edit state is refreshed from
                    // the server.
                    if (status.getCode() == 9206) {
                        Toast.makeText(getApplicationContext(), "发货准备中，修改地址失败", Toast.LENGTH_SHORT).show();
                        loadLogistics();
                    } else {
                        showToast(status.getMsg()
                        );
                    }
                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before the swipe layout and title bar below are used.
        unbinder = ButterKnife.bind(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared so that a manual pull rebuilds the whole list instead of updating one
                // stored position.
                itemChangePending = false;
                loadLogistics();
            }
        });
        courseId = getIntent().getLongExtra("courseId", 0);
        // The request is asynchronous, so the adapter built by initRecyclerView below has no rows
        // until the response rebuilds it.
        loadLogistics();
        initTitleBar();
        initRecyclerView();
    }


    /**
     * Each call creates a new adapter over the current logisticsList and attaches it, discarding
     * the previous adapter.
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter(R.layout.item_logistics_list, logisticsList);
        // The item animation runs each time a row appears, not only the first time.
        adapter.isFirstOnly(false);
        rvList.setAdapter(adapter);
        if (itemChangePending) {
            rvList.scrollToPosition(changedPosition);
        }
    }


    /**
     * Fetches the parcel list and routes the result: a pending edit updates one row in place,
     * otherwise the adapter is rebuilt. A null or empty list shows llEmpty, and a code other than
     * 200 shows the server message.
     */
    private void loadLogistics() {
        final HttpParams params = new HttpParams();
        if (courseId != 0) {
            params.put("productId", courseId);
        }
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.expressParcelInfoUrl(), params).tag(this);
        stringGetRequest.execute(new JsonCallback(this) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // A network failure switches to the base class's error view.
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("物流列表==", response.body());

                showNormalView();
                // The spinner stops for every successful HTTP response, including codes other than
                // 200.
                mSwipeRefreshLayout.setRefreshing(false);
                NewLogisticsListBean bean = new Gson().fromJson(response.body(), NewLogisticsListBean.class);

                if (bean.getCode() == 200) {
                    // Null and empty data both show the empty view; the adapter is left as it was.
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        llEmpty.setVisibility(View.GONE);
                        logisticsList = bean.getData();
                        if (itemChangePending) {
                            // Replaces the stored row and notifies with the new item as payload.
                            // That call goes to the payload branch of onBindViewHolder: e.g. after
                            // editing row 2, only row 2's receiver name, phone and address are
                            // rewritten.
                            adapter.getData().set(changedPosition, logisticsList.get(changedPosition));
                            adapter.notifyItemChanged(changedPosition, logisticsList.get(changedPosition));
                            // Cleared so that the next load rebuilds the full list.
                            itemChangePending = false;
                        }else {
                            initRecyclerView();
                        }
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }


    private void initTitleBar() {
        topLinearLayout.setBackgroundResource(R.color.white);
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("物流信息");
    }


    @Override
    public void onDestroy() {
        // Result code 1001 is returned to whichever screen started this one for a result.
        setResult(1001);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * An inner class, so that a row click can start activities for a result on LogisticsActivity
     * and write changedPosition.
     */
    public class LogisticsAdapter extends BaseQuickAdapter<NewLogisticsListBean.DataBean, LogisticsViewHolder> {

        public LogisticsAdapter(int layoutResId, @Nullable List<NewLogisticsListBean.DataBean> data) {
            super(layoutResId, data);
        }

        /**
         * Full bind of one parcel row: product image and name, parcel label, a block that depends
         * on trackState, and a click handler whose action also depends on trackState.
         */
        @Override
        public void convert(LogisticsViewHolder helper, NewLogisticsListBean.DataBean item) {

            helper.title.setText(item.getGoodsName());
            GlideApp.with(mContext).load(item.getGoodsThumbnail()).centerCrop().into(helper.photo);
            // A null or empty parcel name falls back to a fixed first-parcel label.
            if (item.getParcelName() != null && !item.getParcelName().equals("")) {
                helper.packageName.setText(item.getParcelName());
            } else {
                helper.packageName.setText("包裹1：");
            }

            //地址处理
            String province = item.getReceiverProvince();//省
            String city = item.getReceiverCity();//市
            String area = item.getReceiverCounty();//区
            String addressText;
            // When the city is one of the four listed names, the city part is left out: province
            // 上海市, city 上海市, county 徐汇区 gives "上海市 徐汇区"; any other city gives "province city
            // county".
            if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city)) {
                addressText = province + " " + area;
            } else {
                addressText = province + " " + city + " " + area;
            }

            // State 0 shows the receiver's name, phone and full address with an address-change
            // action. State 1 shows the latest track station, and state 2 a signed label, both
            // with a view-tracking action and the phone row hidden.
            int trackState = item.getTrackState();
            if (trackState == 0) {
                helper.packageState.setText("未发货");
                helper.signIcon.setImageResource(R.drawable.logister_shou);
                helper.logisticsState.setText(item.getReceiverName());
                helper.logisticsPhone.setText("" + item.getReceiverPhone());
                helper.logisticsAddress.setText(addressText + " " + item.getReceiverAddress());
                helper.modifyAddress.setText("修改地址");
                helper.phoneLayout.setVisibility(View.VISIBLE);
            } else if (trackState == 1) {
                helper.packageState.setText("已发货");
                helper.signIcon.setImageResource(R.drawable.logister_tank);
                // A missing latest track or an empty station both fall back to a
                // waiting-for-pickup text.
                if (item.getLatestTrack() != null && !TextUtils.isEmpty(item.getLatestTrack().getAcceptStation())) {
                    helper.logisticsAddress.setText(item.getLatestTrack().getAcceptStation());
                } else {
                    helper.logisticsAddress.setText("包裹正在等待揽收");
                }
                helper.modifyAddress.setText("查看物流");
                helper.phoneLayout.setVisibility(View.GONE);
            } else if (trackState == 2) {
                helper.packageState.setText("已签收");
                helper.signIcon.setImageResource(R.drawable.logister_done);
                helper.logisticsAddress.setText("已签收");
                helper.modifyAddress.setText("查看物流");
                helper.phoneLayout.setVisibility(View.GONE);
            }

            // An unshipped row opens the address picker only if editing is enabled for it,
            // otherwise it shows a toast. Every other state opens the detail screen with this
            // record's id.
            helper.bottomModifyLayout.setOnClickListener(view -> {

                //修改地址
                if (item.getTrackState() == 0) {

                    if (item.isEnableEditAdderss()) {
                        Intent intent = new Intent(LogisticsActivity.this, AddressListActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("shippingRecordId", item.getId());
                        startActivityForResult(intent, 1000);
                        // The position is stored here and read later in onActivityResult and in
                        // the reload that follows.
                        changedPosition = helper.getLayoutPosition();
                    } else {
                        Toast.makeText(getApplicationContext(), "发货准备中，不能修改地址", Toast.LENGTH_SHORT).show();
                    }

                } else { //查物流
                    Intent intent = new Intent(LogisticsActivity.this, LogisticsDetailsActivity.class);
                    intent.putExtra("shippingRecordId", item.getId());
                    startActivity(intent);
                }
            });

        }



        @Override
        public void onBindViewHolder(@NonNull LogisticsViewHolder helper, int position, @NonNull List<Object> payloads) {
            // With no payload, the row gets a full bind through convert. With a payload, sent
            // after an address change, only receiver name, phone and address are rewritten. These
            // are read from logisticsList, the latest loaded list.
            if (payloads.isEmpty()) {
                // With no payload, this falls back to the normal bind, which runs convert.
                onBindViewHolder(helper, position);
            } else {
                //地址处理
                String province =  logisticsList.get(position).getReceiverProvince();//省
                String city = logisticsList.get(position).getReceiverCity();//市
                String area = logisticsList.get(position).getReceiverCounty();//区
                String addressText;
                // Same city rule as convert, so an updated row formats its address exactly like a
                // fully bound one.
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city)) {
                    addressText = province + " " + area;
                } else {
                    addressText = province + " " + city + " " + area;
                }
                helper.logisticsState.setText(logisticsList.get(position).getReceiverName());
                helper.logisticsPhone.setText(""+logisticsList.get(position).getReceiverPhone());
                helper.logisticsAddress.setText(addressText + " " + logisticsList.get(position).getReceiverAddress());
            }
        }


    }
}
