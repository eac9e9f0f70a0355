/*
 * Shows the user's shipping addresses in a list, lets them add or edit one, and in selection mode
 * returns a chosen address to the caller. onCreate reads the launch extras, sets the title and
 * fetches the list. The response fills dataList, which a new AddressAdapter reads for every row.
 * The footer opens the add screen and each row opens the edit screen, both by starting
 * AddressActivity with request code 1004, and a result of 100 on that code triggers a fresh fetch.
 * In selection mode, checking a row's radio button sets result 101 with the address details and
 * finishes.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AddressListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AddressListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.listView)
    public ListView mListView;
    @BindView(R.id.newAddress)
    public LinearLayout newAddress;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    private Unbinder unbinder;

    /**
     * Null until the first successful response. It is replaced whole on each fetch and shared with
     * the adapter, which reads it for every row.
     */
    private List<AddressListBean.DataBean> dataList;
    /**
     * A value of 0 hides the radio buttons. Any other value shows them and makes a check return
     * the address. When the value is 1, opening the add or edit screen also closes this list.
     */
    private int type;
    /**
     * Address id from the caller, compared with each row's id to pick the radio button's icon; 0
     * when the extra is absent.
     */
    private int userAddressId;
    /**
     * Used here only to be passed back unchanged in the selection result, as is orderNumber.
     */
    private long shippingRecordId;
    private String orderNumber;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        unbinder = ButterKnife.bind(this);
        // Missing extras fall back to 0, or to null for orderNumber.
        type = getIntent().getIntExtra("type", 0);
        userAddressId = getIntent().getIntExtra("userAddressId", 0);
        shippingRecordId = getIntent().getLongExtra("shippingRecordId", 0);
        orderNumber = getIntent().getStringExtra("orderNumber");
        initTitleBar();

        // Runs after binding and title setup, so the callback can use tvEmpty and mListView.
        requestAddressList();

    }

    /**
     * Sends a GET with empty params, tagged with this activity. On code 200 it replaces dataList,
     * toggles the empty text and builds a new adapter; otherwise it shows the server message.
     */
    private void requestAddressList() {
        HttpParams params = new HttpParams();
        HttpRequests
                .get(ApiUrls.userAddressListUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("地址列表==", response.body());
                        Gson gson = new Gson();
                        // Parses the body once as SimpleBean just to read code and msg, then again
                        // as AddressListBean only when code is 200.
                        SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            AddressListBean bean = gson.fromJson(response.body(), AddressListBean.class);
                            dataList = bean.getData();
                            if (dataList == null || dataList.isEmpty()) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.GONE);
                            }
                            // A new adapter is set even when the list is empty, so its getCount
                            // returns 0 and any old rows disappear.
                            initAdapter();
                        } else {
                            showToast(simpleBean.getMsg());
                        }
                    }
                });
    }

    private void initAdapter() {
        AddressAdapter adapter = new AddressAdapter();
        mListView.setAdapter(adapter);
    }


    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("收货地址");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onCreate having stopped before the bind call; unbinding a second time
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 from the add or edit screen under request code 1004 refreshes the list;
        // any other result leaves it unchanged.
        if (requestCode == 1004 && resultCode == 100) {
            requestAddressList();

        }
    }

    @OnClick({R.id.iv_back, R.id.newAddress})
    public void onViewClicked(View view) {
        // A true result from antiShake.check() drops the click entirely.
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.newAddress:
                Intent intent = new Intent(AddressListActivity.this, AddressActivity.class);
                // isFirst is 1 when no addresses are loaded, including before the first response
                // arrives, and 0 otherwise.
                if (dataList == null || dataList.isEmpty()) {
                    intent.putExtra("isFirst", 1);
                } else {
                    intent.putExtra("isFirst", 0);
                }
                intent.putExtra("updateFlag", "ADD");
                intent.putExtra("type", type);
                startActivityForResult(intent, 1004);
                // With type 1 the list closes right after launching the add screen.
                if (type ==1) {
                    finish();
                }
                break;
        }
    }



    public class AddressAdapter extends BaseAdapter {

        /**
         * Shared by every row. It is set to the tapped row's position and used on rebinding so
         * that only that row's radio button is checked.
         */
        private int checkedPosition = -1;// 选中位置,-1表示未选择

        @Override
        public int getCount() {
            // Treats a null list as empty, so the list view can bind before any data arrives.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public AddressListBean.DataBean getItem(int position) {
            // Assumes dataList is non-null, which holds whenever getCount is above 0.
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHolder holder;
            // Reuses a recycled row and its ViewHolder from the tag, inflating and looking up
            // child views only for new rows.
            if (convertView == null) {
                convertView = View.inflate(AddressListActivity.this, R.layout.item_addresslist, null);
                holder = new ViewHolder();
                holder.radioButton = (RadioButton) convertView.findViewById(R.id.rb);
                holder.userNameText = (TextView) convertView.findViewById(R.id.username_textview);
                holder.mobileText = (TextView) convertView.findViewById(R.id.usermobile_textview);
                holder.defaultTag = (TextView) convertView.findViewById(R.id.tv_default);
                holder.addressText = (TextView) convertView.findViewById(R.id.address_textview);
                holder.editLayout = (LinearLayout) convertView.findViewById(R.id.edit_layout);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
                convertView.setTag(holder);
            } else {
                holder = ((ViewHolder) convertView.getTag());
            }

            AddressListBean.DataBean item = getItem(position);

            holder.userNameText.setText(item.getReveiverName());
            holder.mobileText.setText(item.getReceiverPhone());

            String province = item.getReceiverProvinceName();
            String city = item.getReceiverCityName();
            String area = item.getReceiverCountyName();
            String addressDetail = item.getReceiverAddress();
            // Joins province, city and county with spaces; the street detail is appended both for
            // display and in the returned result. For example, province P, city C, county A and
            // detail D give "P C A D", but for the four listed municipalities the city is left
            // out, giving "P A D".
            final String fullAddress;
            //如果是（北京市/上海市/天津市/重庆市）
            if ("北京市".equals(province) || "上海市".equals(province) || "天津市".equals(province) || "重庆市".equals(province)) {
                fullAddress = province + " " + area;
                holder.addressText.setText(fullAddress + " " + addressDetail);
            } else {
                fullAddress = province + " " + city + " " + area;
                holder.addressText.setText(fullAddress + " " + addressDetail);
            }
            int isDefault = item.getIsDefault();
            //默认为1
            if (isDefault == 1) {
                holder.defaultTag.setVisibility(View.VISIBLE);
            } else {
                holder.defaultTag.setVisibility(View.GONE);
            }

            if (type == 0) {
                holder.radioButton.setVisibility(View.GONE);
            } else {
                holder.radioButton.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind, so a recycled row's button acts for its
                // current position and item.
                holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a check acts. It stores the position, redraws the rows, returns
                        // result 101 with the address text, receiver, phone, address id and the
                        // passed-through ids, then finishes. An uncheck is only tracked.
                        if (isChecked) {
                            SensorsDataUtils.chooseAddress();
                            checkedPosition = position;
                            notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("receiverAddress", fullAddress + " " + addressDetail);
                            intent.putExtra("reveiverName", item.getReveiverName());
                            intent.putExtra("receiverPhone", item.getReceiverPhone());
                            intent.putExtra("userAddressId", item.getUserAddressId());
                            intent.putExtra("shippingRecordId", shippingRecordId);
                            intent.putExtra("orderNumber", orderNumber);
                            setResult(101, intent);
                            finish();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    }
                });

                // Restores the checked state from checkedPosition rather than keeping whatever
                // state the recycled view had.
                holder.radioButton.setChecked(checkedPosition == position);
                // A tap anywhere on the row checks its radio button, which runs the listener above
                // if the button was not already checked.
                holder.itemLayout.setOnClickListener(v -> {
                    holder.radioButton.setChecked(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // The address matching the caller's userAddressId gets the pay_select icon, and
                // every other row gets pay_checked_select.
                if (userAddressId == item.getUserAddressId()) {
                    holder.radioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pay_select), null, null, null);
                } else {
                    holder.radioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pay_checked_select), null, null, null);
                }
            }

            // Editing is offered in both modes, whatever the value of type.
            holder.editLayout.setOnClickListener(view -> openEditAddress(item,view));

            return convertView;
        }

        @SensorsDataInstrumented
        private void openEditAddress(AddressListBean.DataBean item,View view) {
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(AddressListActivity.this, AddressActivity.class);
            if (dataList.size() == 1) {
                intent.putExtra("isFirst", 1);
            } else {
                intent.putExtra("isFirst", 0);
            }

            intent.putExtra("userAddressId", item.getUserAddressId());
            intent.putExtra("updateFlag", "UPDATE");
            intent.putExtra("item", item);
            intent.putExtra("type", type);
            startActivityForResult(intent, 1004);
            if (type ==1) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Holds a row's child views so getView avoids repeated lookups on recycled rows.
     */
    public static class ViewHolder {
        public RadioButton radioButton;
        public TextView userNameText;
        public TextView mobileText;
        public TextView defaultTag;
        public TextView addressText;
        public LinearLayout editLayout;
        public LinearLayout itemLayout;
    }

}
