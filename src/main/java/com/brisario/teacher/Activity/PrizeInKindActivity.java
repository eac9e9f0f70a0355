/*
 * Shows the physical prizes for one course and lets the user attach a delivery address to a prize
 * that has none yet. onCreate reads courseId, sets up the title bar and fetches the list, and each
 * successful fetch rebuilds the RecyclerView. Tapping an item without an address opens
 * AddressListActivity with request code 1000. The picked address returns through onActivityResult
 * and is shown in a confirmation dialog. Confirming posts it to the server and then fetches the
 * list again, while the dialog's change button reopens the picker with the same record id, so the
 * pick-and-confirm cycle can repeat.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.PrizeInKindAdapter;
import com.brisario.teacher.modle.EditLogisticsAddressBean;
import com.brisario.teacher.modle.PrizeInKindBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.AddressDialog;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.callback.StringCallback;

public class PrizeInKindActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Null until the first fetch returns code 200 with data, then replaced by every later
     * successful fetch; initRecylerView runs only after it is set.
     */
    private List<PrizeInKindBean.DataBean> mDataBeanList;
    /**
     * Falls back to 0 when the launching intent carries no "courseId", and is sent as the query
     * parameter on every list fetch.
     */
    private long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_in_kind);
        // Must come after setContentView and before initView, because initView dereferences the
        // bound views.
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId",0L);
        initView();
        initNearNetData();
    }

    /**
     * Sends a JSON body holding both ids and reads the reply in two passes. The first parse reads
     * only the code; for 200 the same body is parsed again to read the nested success flag. A 200
     * reply with null data shows nothing and does not reload.
     */
    private void editLogisticsAddress(long receiveRecordId, long userAddressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveRecordId", receiveRecordId);
        params.put("userAddressId", userAddressId);
        HttpRequests.postJson(ApiUrls.prizeFillAddressUrl(), new Gson().toJson(params)).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("修改地址==", response.body());
                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    EditLogisticsAddressBean editLogisticsAddressBean = gson.fromJson(response.body(), EditLogisticsAddressBean.class);
                    if (editLogisticsAddressBean.getData()!=null){
                        if (editLogisticsAddressBean.getData().isSuccess()){
                            Toast.makeText(getApplicationContext(),"填写地址成功",Toast.LENGTH_SHORT).show();
                            // Reloads so the item now reports its address as filled and can no
                            // longer be tapped into the picker.
                            initNearNetData();

                        }else{
                            Toast.makeText(getApplicationContext(),"填写地址失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (bean.getCode() == 9206) {
                    // the shipment is already being prepared, so the address can no longer be set
                    Toast.makeText(getApplicationContext(),"发货准备中，填写地址失败",Toast.LENGTH_SHORT).show();
                    // Reloads so the list shows the record's current server state.
                    initNearNetData();

                }else {
                    // Any code other than 200 or 9206 surfaces the server's own message.
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the prize list for courseId. On code 200 with non-null data it stores the list and
     * rebuilds the view; with null data the previously shown list stays as it was.
     */
    private void initNearNetData() {
        HttpParams params = new HttpParams();
        params.put("courseId",courseId);
        HttpRequests.get(ApiUrls.physicalPrizesUrl(), params).tag(this).execute(new JsonCallback(PrizeInKindActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("实物----", response.body());
                final PrizeInKindBean cardingNear = new Gson().fromJson(response.body(), PrizeInKindBean.class);
                if (cardingNear.getCode() == 200) {
                    if (cardingNear.getData() != null) {
                        mDataBeanList = cardingNear.getData();
                        // Each call builds a new layout manager and adapter instead of updating
                        // the existing adapter.
                        initRecylerView();
                    }

                } else {
                    showToast(cardingNear.getMsg());
                }
            }
        });
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes first and the click is reported to analytics afterwards.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("实物奖品");
    }


    /**
     * Sets up a vertical list over mDataBeanList, using the item_carding_prizeinkind row layout.
     * Item taps are routed to chooseLocation.
     */
    private void initRecylerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);

        final PrizeInKindAdapter adapter = new PrizeInKindAdapter(this, R.layout.item_carding_prizeinkind, mDataBeanList);
        rvList.setAdapter(adapter);
        adapter.setPrizeClickListener(bean -> chooseLocation(bean));

    }

    private void chooseLocation(PrizeInKindBean.DataBean bean) {
        // Prizes that already have an address are ignored, so only unfilled ones open the picker.
        if (!bean.isFillAddress()){
            Intent intent = new Intent(PrizeInKindActivity.this, AddressListActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("shippingRecordId", bean.getId());
            // Request code 1000 is the only code onActivityResult acts on.
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Every result is forwarded to UMShareAPI first. Only requestCode 1000 with a non-null data
     * intent opens the address dialog; resultCode is not consulted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (data != null) {
                // Defaults to 0 when absent; the int is widened to long when passed to
                // editLogisticsAddress.
                int userAddressId = data.getIntExtra("userAddressId", 0);
                String receiverAddress = data.getStringExtra("receiverAddress");
                String reveiverName = data.getStringExtra("reveiverName");
                String receiverPhone = data.getStringExtra("receiverPhone");
                // Read back under the same "shippingRecordId" key used when launching the picker;
                // defaults to 0 if the result lacks it.
                long receiveRecordId = data.getLongExtra("shippingRecordId", 0L);


                final AddressDialog addressDialog = new AddressDialog(this);
                addressDialog.setReceiverName(reveiverName);
                addressDialog.setReceiverPhone(receiverPhone);
                addressDialog.setReceiverAddress(receiverAddress);

                // Dismisses and relaunches the picker with the same record id and request code, so
                // the next result opens a fresh dialog here.
                addressDialog.setOnChangeAddressListener(v -> {
                    addressDialog.dismiss();
                    Intent intent = new Intent(PrizeInKindActivity.this, AddressListActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("shippingRecordId", receiveRecordId);
                    startActivityForResult(intent, 1000);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Posts the ids captured from this result; the list is reloaded only from
                // editLogisticsAddress's callbacks.
                addressDialog.setOnConfirmListener(v -> {
                    addressDialog.dismiss();
                    editLogisticsAddress(receiveRecordId, userAddressId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                addressDialog.show();
                LogUtils.i(reveiverName + receiverPhone + receiverAddress);
            }
        }

    }
}
