/*
 * Shows the deliveries of one order whose number arrives in the intent extra "orderNumber".
 * onCreate binds views, sets the title and fetches the deliveries, which either fill a
 * RecyclerView or show the empty view. Tapping a row's child view copies a tracking number or
 * opens the detail screen with the delivery's id. For a delivery with status 0 and trackState 1, a
 * tap can also launch the address picker. The delivery number chosen at that point waits in a
 * field until onActivityResult sends it with the picked address to the update endpoint, and a
 * successful update reloads the list.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.LogisticsListAdapter;
import com.brisario.teacher.modle.LogistcsListBean;
import com.brisario.teacher.modle.OrderModifyBean;
import com.brisario.teacher.utils.ClipboardUtils;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

import com.lzy.okgo.callback.StringCallback;

public class LogisticsListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;

    /**
     * Order number read from the launching intent; it is null if the extra was not supplied.
     */
    private String orderNumber;
    /**
     * Latest fetched deliveries; the positions passed to the row click handler index into this
     * list, so it must match the adapter's data.
     */
    private List<LogistcsListBean.DataBean.OrderDelivery> orderDeliveries;
    private BaseQuickAdapter adapter;
    /**
     * Delivery number of the row whose address change was started, read later by onActivityResult
     * once the picker returns.
     */
    private String deliveryNo;

    /**
     * On code 200 with a non-empty delivery list, it hides the empty view and rebuilds the list.
     * Null data or an empty list shows the empty view. Any other code only shows the server
     * message and leaves the current rows as they are.
     */
    private void requestLogistics(String orderNumber){
        HttpParams hp = new HttpParams();
        hp.put("orderNumber", orderNumber);
        HttpRequests.get(ApiUrls.orderExpressInfoUrl(), hp).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("物流列表==", response.body());
                LogistcsListBean bean = new Gson().fromJson(response.body(), LogistcsListBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        if (!CollectionsUtil.isEmpty(bean.getData().getOrderDelivery())) {
                            llEmpty.setVisibility(View.GONE);
                            orderDeliveries = bean.getData().getOrderDelivery();
                            // Each successful load installs a new layout manager and adapter
                            // instead of updating the existing adapter.
                            setupRecyclerView();
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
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

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("物流详情");
        ivBack.setOnClickListener(this::onBackClicked);
    }

    private void setupRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsListAdapter(R.layout.item_logistics_adapter, orderDeliveries);
        // isFirstOnly(false) lets the adapter's item animation run again each time a row appears,
        // not only on first display.
        adapter.isFirstOnly(false);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on which child view inside the row was tapped; taps on other child ids do
        // nothing.
        if (view.getId() == R.id.tv_logistics_number_copy) {
            ClipboardUtils.copyText(LogisticsListActivity.this,String.valueOf(orderDeliveries.get(position).getExpressNo()));
            Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.rl_item1) {
            // A null acceptStation counts as not yet picked up, so a toast is shown instead of the
            // details page.
            if (orderDeliveries.get(position).getAcceptStation() != null) {
                Intent intent = new Intent(LogisticsListActivity.this, LogisticsDetailsActivity.class);
                intent.putExtra("shippingRecordId",orderDeliveries.get(position).getId());
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "您的包裹正在等待揽收", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.rl_item2) {
            // The address is editable only when status is 0 and trackState is 1. For example,
            // status 0 with trackState 2 falls through to the "preparing" toast.
            if (orderDeliveries.get(position).getStatus() == 0 && orderDeliveries.get(position).getTrackState() == 1) {
                if (orderDeliveries.get(position).getUserAddress() != null) {
                    // Saved before launching the picker, because the result callback has no other
                    // way to know which delivery to update.
                    deliveryNo = orderDeliveries.get(position).getDeliveryNo();
                    Intent intent = new Intent(LogisticsListActivity.this, AddressListActivity.class);
                    intent.putExtra("orderNumber", orderNumber);
                    // type 2 selects the picker's mode, and request code 1000 is matched in
                    // onActivityResult.
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1000);
                } else {
                    showToast("UserAddress为null");
                }
            } else {
                showToast("发货准备中，不能修改地址");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("==onActivityResult==" + requestCode + "--" + resultCode);
        // An address was picked in AddressListActivity: submit it for the selected delivery
        if (requestCode == 1000 && resultCode == 101 && data != null) {
            // A missing extra yields address id 0, which is still sent.
            int userAddressId = data.getIntExtra("userAddressId", 0);
            // This local shadows the field; the order number is taken from the result intent, not
            // from the one this screen was opened with.
            String orderNumber = data.getStringExtra("orderNumber");
            HttpParams hp = new HttpParams();
            hp.put("orderNumber", orderNumber);
            hp.put("userAddressId", userAddressId);
            hp.put("deliveryNo", deliveryNo);
            HttpRequests.get(ApiUrls.orderUpdateAddressUrl(), hp)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("修改地址==", response.body());
                            OrderModifyBean bean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    // A result of 1 means the address was updated, so the list is
                                    // fetched again to show the new address; any other value
                                    // counts as a failure.
                                    if (bean.getData().getResult() == 1) {
                                        Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                        requestLogistics(orderNumber);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "返回data数据为空", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_list);
        // Binding must follow setContentView, since the generated binding searches the window's
        // decor view.
        ButterKnife.bind(this);

        orderNumber = getIntent().getStringExtra("orderNumber");
        initView();

        requestLogistics(orderNumber);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        // The click is still tracked after finish, because finish only asks for the activity to
        // close and returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
