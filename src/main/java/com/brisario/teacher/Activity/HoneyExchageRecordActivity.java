/*
 * Shows the user's honey exchange orders in a pull-to-refresh list. From each row the user can
 * open the item, change the shipping address of an unshipped order, or view tracking for a shipped
 * one. requestRecords() fetches the whole list, and its success handler either rebuilds the
 * adapter or, when addressChanged is set, rebinds only the row at clickedPosition with a payload.
 * Those two fields are shared state. The row's button stores the position and opens the address
 * picker with request code 1000, and onActivityResult posts the chosen address and, on success,
 * reloads and sets the flag. Refresh and retry clear the flag.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.HoneyExchangeRecordViewHolder;
import com.brisario.teacher.modle.EditLogisticsAddressBean;
import com.brisario.teacher.modle.HoneyExchangeRecordBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoneyExchageRecordActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    private Unbinder butterKnifeUnbinder;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Latest list from the server, replaced on each successful load that has data. The adapter's
     * payload branch reads this list, so a partial rebind shows the freshly fetched row.
     */
    private List<HoneyExchangeRecordBean.DataBean> records;

    /**
     * Assigned only in setupRecyclerView(), so it stays null until the first non-empty list
     * arrives and is replaced on every full load.
     */
    private BaseQuickAdapter adapter;

    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    // 修改地址成功后为 true，此时只刷新点击的那一行
    private boolean addressChanged = false;
    /**
     * Layout position of the row whose address button opened the picker; it is set in the click
     * handler and used after the reload to choose which row to rebind.
     */
    private int clickedPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker started with request code 1000 that returns result code 101 with
        // data; other results are ignored, and missing extras default to 0.
        if (requestCode == 1000 && resultCode == 101 && data != null) {
            // 获得选择的地址和物流单记录id，请求修改地址
            int userAddressId = data.getIntExtra("userAddressId", 0);
            long shippingRecordId = data.getLongExtra("shippingRecordId", 0);
            Map<String, Object> map = new HashMap<>();
            // The picker echoes back the shopOrderId that was sent under the "shippingRecordId"
            // extra, and it is posted here as "shopOrderId" together with the chosen address id.
            map.put("shopOrderId", shippingRecordId);
            map.put("userAddressId", userAddressId);
            PostRequest<String> modifyAddress = HttpRequests.postJson(ApiUrls.updateShopItemAddressUrl(), new Gson().toJson(map));
            modifyAddress.tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("修改地址==", response.body());
                    Gson gson = new Gson();
                    // The body is parsed twice: first as SimpleBean to read the code, then, only
                    // for code 200, as EditLogisticsAddressBean to read the success flag. A 200
                    // with null data shows no toast and does not reload.
                    SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                    if (simpleBean.getCode() == 200) {
                        EditLogisticsAddressBean bean = gson.fromJson(response.body(), EditLogisticsAddressBean.class);
                        if (bean.getData() != null) {
                            if (bean.getData().isSuccess()) {
                                Toast.makeText(HoneyExchageRecordActivity.this.getApplicationContext(), "修改地址成功", Toast.LENGTH_SHORT).show();
                                // The flag is set right after the reload is issued. The list
                                // response is delivered later on the main thread, so its handler
                                // sees the flag as true and rebinds only the clicked row.
                                requestRecords();
                                addressChanged = true;
                            } else {
                                Toast.makeText(HoneyExchageRecordActivity.this.getApplicationContext(), "修改地址失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (simpleBean.getCode() == 9206) {
                        // Code 9206 comes with a shipment-in-preparation message; the list is
                        // reloaded without setting the flag, so the rows show their current state.
                        Toast.makeText(HoneyExchageRecordActivity.this.getApplicationContext(), "发货准备中，修改地址失败", Toast.LENGTH_SHORT).show();
                        requestRecords();
                    } else {
                        // Any other code shows the server's message and leaves the list unchanged.
                        Toast.makeText(HoneyExchageRecordActivity.this.getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before any listener or title setup touches them.
        butterKnifeUnbinder = ButterKnife.bind(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh clears the flag, so the whole list is rebuilt rather than one
                // row.
                addressChanged = false;
                requestRecords();
            }
        });
        applyTitleBar();
        requestRecords();
    }

    /**
     * 请求数据
     */
    private void requestRecords() {
        // Sends no parameters; each call fetches the complete record list.
        GetRequest<String> convertShopList = HttpRequests.get(ApiUrls.convertShopItemListUrl(), new HttpParams());
        convertShopList.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the spinner and loading dialog are dismissed, and the flag is left as
                // it was.
                mSwipeRefreshLayout.setRefreshing(false);
                HoneyExchageRecordActivity.this.dismissLoadingDialog();
            }


            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("蜂蜜兑换商品记录--", response.body());
                showNormalView();
                mSwipeRefreshLayout.setRefreshing(false);
                HoneyExchangeRecordBean bean = new Gson().fromJson(response.body(), HoneyExchangeRecordBean.class);
                // Outcomes: null data or an empty list shows the empty text; a non-empty list
                // hides it and then either rebinds one row or rebuilds the adapter; any code other
                // than 200 toasts the message and keeps the current list.
                if (bean.getCode() == 200) {
                    if (bean.getData() == null) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        records = bean.getData();
                        if (records != null && records.size() > 0) {
                            tvEmpty.setVisibility(View.GONE);
                            // While the flag is true, only the row at clickedPosition is rebound
                            // with a payload, which runs the payload branch of onBindViewHolder.
                            // Otherwise a new adapter is built. The flag is cleared once the row
                            // is rebound.
                            if (addressChanged) {
                                // 刷新某一行
                                adapter.getData().set(clickedPosition, records.get(clickedPosition));
                                adapter.notifyItemChanged(clickedPosition, records.get(clickedPosition));
                                addressChanged = false;
                            } else {
                                setupRecyclerView();
                            }
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Toast.makeText(HoneyExchageRecordActivity.this.getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupRecyclerView() {
        // Each full load creates a new layout manager and a new adapter wrapping the current
        // records list, replacing the previous ones.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HoneyExchangeRecordAdapter(R.layout.item_honey_exchange_record, records);
        adapter.isFirstOnly(false);
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_honey_exchange_record;
    }

    /**
     * Unbinding clears the bound view fields; the null check covers an activity whose binding
     * never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }

    /**
     * 顶部标题栏的样式
     */
    private void applyTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("兑换记录");
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, so it just finishes the activity.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onRetry() {
        addressChanged = false;
        requestRecords();
    }


    /**
     * Binds one exchange record per row. It also supports a partial rebind that refreshes only the
     * receiver line and the address.
     */
    public class HoneyExchangeRecordAdapter extends BaseQuickAdapter<HoneyExchangeRecordBean.DataBean, HoneyExchangeRecordViewHolder> {

        public HoneyExchangeRecordAdapter(int layoutResId, @Nullable List<HoneyExchangeRecordBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(HoneyExchangeRecordViewHolder holder, HoneyExchangeRecordBean.DataBean item) {
            holder.title.setText(item.getShopTitle());
            GlideApp.with(mContext).load(item.getThumbUrl()).centerCrop().into(holder.photo);
            String province = item.getReceiverProvinceName();
            String city = item.getReceiverCityName();
            String county = item.getReceiverCountyName();
            String pca;
            // For the four municipalities listed, the city part is dropped. City "上海市" gives
            // province + " " + county, while a city such as "广州市" gives province, city and county
            // joined by single spaces.
            if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city)) {
                pca = province + " " + county;
            } else {
                pca = province + " " + city + " " + county;
            }
            // State 0 shows the receiver, the full address and an address-change button. State 1
            // shows the latest track station or a waiting-for-pickup text. State 2 shows a signed
            // line naming the receiver. Other values set nothing in this switch.
            switch (item.getTrackState()) {
                case 0:
                    holder.packageName.setText("未发货");
                    holder.signLayout.setVisibility(View.GONE);
                    holder.logisticsAddress.setVisibility(View.VISIBLE);
                    holder.logisticsState.setText(item.getReceiverName() + "  " + item.getReceiverPhone());
                    holder.logisticsAddress.setText(pca + " " + item.getReceiverAddress());
                    holder.modifyAddress.setText("修改地址");
                    break;
                case 1:
                    holder.packageName.setText("已发货");
                    holder.signLayout.setVisibility(View.VISIBLE);
                    // Falls back to the waiting text when there is no latest track or its station
                    // text is empty.
                    if (item.getLatestTrack() != null && !item.getLatestTrack().getAcceptStation().isEmpty()) {
                        holder.logisticsState.setText(item.getLatestTrack().getAcceptStation());
                    } else {
                        holder.logisticsState.setText("包裹正在等待揽收");
                    }
                    holder.modifyAddress.setText("查看物流");
                    holder.logisticsAddress.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.packageName.setText("已签收");
                    holder.signLayout.setVisibility(View.VISIBLE);
                    holder.logisticsState.setText("包裹已签收 签收人：" + item.getReceiverName());
                    holder.modifyAddress.setText("查看物流");
                    holder.logisticsAddress.setVisibility(View.GONE);
                    break;
            }


            // Both listeners are set on every full bind and capture that bind's item; a payload
            // rebind does not replace them.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(HoneyExchageRecordActivity.this, HoneyMallDetailsActivity.class);
                    intent.putExtra("shopItemId", item.getShopItemId());
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.bottomModifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The same button edits the address in state 0 and opens tracking details in
                    // any other state. Editing also requires the item's edit-enabled flag,
                    // otherwise only a toast is shown.
                    if (item.getTrackState() == 0) {
                        if (item.isEnableEditAdderss()) {
                            Intent addresList = new Intent(HoneyExchageRecordActivity.this, AddressListActivity.class);
                            addresList.putExtra("type", 2);
                            addresList.putExtra("shippingRecordId", item.getShopOrderId());
                            // Request code 1000 matches the check in onActivityResult. The
                            // position is stored right after the launch, before any result can
                            // arrive.
                            startActivityForResult(addresList, 1000);
                            clickedPosition = holder.getLayoutPosition();
                        } else {
                            Toast.makeText(HoneyExchageRecordActivity.this.getApplicationContext(), "发货准备中，不能修改地址", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent details = new Intent(HoneyExchageRecordActivity.this, HoneyLogisticsDetailsActivity.class);
                        details.putExtra("shopOrderDeliveryId", item.getShopOrderDeliveryId());
                        details.putExtra("shopOrderId", item.getShopOrderId());
                        startActivity(details);
                    }
                    // The click is reported to the analytics helper after whichever branch ran.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull HoneyExchangeRecordViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Empty payloads take the normal path through convert. A non-empty payload updates
            // only the receiver line and the address text from records, and leaves the title,
            // image, state texts and listeners as they were.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                String province = records.get(position).getReceiverProvinceName();
                String city = records.get(position).getReceiverCityName();
                String county = records.get(position).getReceiverCountyName();
                String pca;
                // Same municipality rule as in convert, applied to the record at this position.
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city)) {
                    pca = province + " " + county;
                } else {
                    pca = province + " " + city + " " + county;
                }
                holder.logisticsState.setText(records.get(position).getReceiverName() + "  " + records.get(position).getReceiverPhone());
                holder.logisticsAddress.setText(pca + " " + records.get(position).getReceiverAddress());
            }
        }
    }

}
