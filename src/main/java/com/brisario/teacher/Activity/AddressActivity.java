/*
 * Lets the user create or edit a delivery address. The screen has a form for name, phone, detailed
 * address and a default flag, plus a three-level province/city/county picker filled from the
 * server. Tapping the address label first fetches a timestamp, then fetches the area tree, which
 * is cached under a key built from that timestamp. The tree is flattened into three parallel name
 * lists held in fields, and the picker opens on those lists; a selection writes the chosen names
 * and ids back into fields. Tapping the confirm title checks the form and posts those fields as
 * JSON; on a 200 reply the screen may store the address in preferences and post a sticky EventBus
 * message, then sets result 100 and finishes.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.AddressMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AddAddressBean;
import com.brisario.teacher.modle.AddressListBean;
import com.brisario.teacher.modle.AddressPickerBean;
import com.brisario.teacher.modle.JsonBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.TreeUpdateBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class AddressActivity extends BaseActivity {


    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it.
     */
    private Unbinder unbinder;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.iv_del)
    public ImageView ivDel;
    @BindView(R.id.checkbox_defalt)
    public CheckBox checkBox;
    @BindView(R.id.editTel)
    public EditText editTel;
    @BindView(R.id.editname)
    public EditText editname;
    @BindView(R.id.address)
    public TextView tvAddress;
    @BindView(R.id.editAddress)
    public EditText editAddress;
    /**
     * Read from the "isFirst" extra; the value 1 forces the default checkbox on and locks it,
     * whatever the edited item says.
     */
    private int isFirst;

    /**
     * Parsed area tree. options1Items is set to this same list, so a picker's first index also
     * indexes this tree and its children.
     */
    private ArrayList<JsonBean> provinces;//城市地址

    /**
     * Province level of the picker; its entries hold the ids and child nodes that the picker
     * callback reads.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i, in the same order as that
     * province's children.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(c) holds the county names of city c in province i, with a single ""
     * when that city has no counties.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Sent as isDefault, 1 or 0. It is set from the edited item, from isFirst, or by the checkbox
     * listener.
     */
    private int isDefault;
    /**
     * Ids and names come either from the edited item or from the last picker selection, and
     * submitAddress sends them as they stand.
     */
    private int cityId;
    private int countyId;
    private int provinceId;
    private String cityName;
    private String countyName;
    private String provinceName;
    /**
     * From the "updateFlag" extra and passed to submitAddress; only "UPDATE" adds userAddressId to
     * the request.
     */
    private String updateFlag;
    private int userAddressId;
    /**
     * Existing address passed in as the "item" extra when editing; it is null for a new address,
     * and then the form starts empty.
     */
    private AddressListBean.DataBean addressItem;
    /**
     * The value 1 makes a successful save post a sticky AddressMessage before finishing.
     */
    private int type;

    /****
     * 请求城市地址
     */
    private void requestAddressTree() {

        HttpParams params = new HttpParams();
        // The first request fetches only the update timestamp of the area tree; the tree itself is
        // requested inside its callback.
        GetRequest request = HttpRequests.get(ApiUrls.areaTimestampJsonUrl(), params);
        request.tag(this);
        request.execute(new JsonCallback(AddressActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Gson gson = new Gson();
                TreeUpdateBean timeBean = gson.fromJson(response.body(), TreeUpdateBean.class);
                if (timeBean.getCode() == 200) {
                    if (timeBean.getData() != null) {
                        long updateTime = timeBean.getData().getUpdateTime();
                        GetRequest request = HttpRequests.get(ApiUrls.areaJsonUrl(), new HttpParams());
                        request.tag(this);
                        // The cache key contains updateTime, so with IF_NONE_CACHE_REQUEST the
                        // tree comes from cache while the timestamp is unchanged and is fetched
                        // again once it changes. For example, updateTime 42 gives the key "Key42".
                        request.cacheKey("Key" + updateTime).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
                        request.execute(new JsonCallback(AddressActivity.this) {
                            @Override
                            public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                                // Cached replies are routed through onSuccess so that cache hits
                                // and network replies are parsed by the same code.
                                onSuccess(response);
                            }

                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                LogUtils.i("选择城市--", response.body());
                                Gson gson = new Gson();
                                // The status code is checked through the small SimpleBean first;
                                // the full AddressPickerBean is parsed only on 200.
                                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                                if (simpleBean.getCode() == 200) {
                                    AddressPickerBean baseBean = gson.fromJson(response.body(), AddressPickerBean.class);
                                    if (baseBean != null && baseBean.getData() != null) {
                                        // The data part is turned back into JSON text so that
                                        // parseAddressJson can build JsonBean objects from it.
                                        String json = gson.toJson(baseBean.getData());
                                        provinces = parseAddressJson(json);
                                        options1Items = provinces;
                                        // Cleared before rebuilding, because every tap on the
                                        // label runs this again and would otherwise add a second
                                        // copy of the cities behind the first.
                                        options2Items.clear();
                                        options3Items.clear();
                                        // Example: if province 0 has cities A and B, and B has
                                        // counties x and y, then options2Items gets [A, B] at
                                        // index 0 and options3Items gets [[A's counties], [x, y]].
                                        for (int i = 0; i < provinces.size(); i++) {//遍历省份
                                            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                                            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                                            for (int c = 0; c < provinces.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                                                String CityName = provinces.get(i).getChildren().get(c).getName();
                                                CityList.add(CityName);//添加城市
                                                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                                                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                                                if (provinces.get(i).getChildren().get(c).getChildren().size() == 0) {
                                                    City_AreaList.add("");
                                                }
                                                for (int d = 0; d < provinces.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                                                    String AreaName = provinces.get(i).getChildren().get(c).getChildren().get(d).getName();

                                                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                                                }
                                                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                                            }

                                            /**
                                             * 添加城市数据
                                             */
                                            options2Items.add(CityList);

                                            /**
                                             * 添加地区数据
                                             */
                                            options3Items.add(Province_AreaList);
                                        }


                                        // The picker opens only after all three lists are built,
                                        // and only when the code is 200 and data is present.
                                        showAddressPicker();
                                    }
                                } else {
                                    showToast(simpleBean.getMsg());
                                }

                            }
                        });
                    }

                } else {
                    // A timestamp reply with a code other than 200 shows the server message, and
                    // no tree request is made.
                    showToast(timeBean.getMsg());
                }

            }


        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        unbinder = ButterKnife.bind(this);
        // Extras are read before initAddressForm, which depends on addressItem and isFirst.
        isFirst = getIntent().getIntExtra("isFirst", 0);
        type = getIntent().getIntExtra("type", 0);
        userAddressId = getIntent().getIntExtra("userAddressId", 0);
        updateFlag = getIntent().getStringExtra("updateFlag");
        addressItem = (AddressListBean.DataBean) getIntent().getSerializableExtra("item");

        // The same filter goes on the name and detailed address fields; the phone field gets none.
        InputFilter[] filters = {emojiFilter};
        editAddress.setFilters(filters);
        editname.setFilters(filters);
        initTitleBar();
        initAddressForm();
    }

    /******
     * 输入表情(特殊字符)过滤
     */
    public InputFilter emojiFilter = new InputFilter() {
        // Any match anywhere in the inserted text rejects the whole insertion, not just the
        // matching characters.
        public Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Returning "" drops the entire inserted chunk and shows a toast. Returning null keeps
            // the input as typed, as the InputFilter contract defines. For example, pasting two
            // letters together with one matching character inserts nothing.
            if (emojiPattern.matcher(source).find()) {
                android.widget.Toast.makeText(AddressActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };


    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("新建地址");
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("确定");
        tvLeftTitle.setTextColor(Color.parseColor("#FF760B"));
        // The right-hand title works as the confirm button and submits with the updateFlag from
        // the intent.
        tvLeftTitle.setOnClickListener(this::onSaveClicked);
    }

    private void initAddressForm() {
        editAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the detailed address has text.
                if (s.length() == 0) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivDel.setOnClickListener(this::onClearAddressClicked);


        // Edit mode fills the form from the passed item. A later picker selection overwrites these
        // names and ids.
        if (addressItem != null) {

            editAddress.setText(addressItem.getReceiverAddress());
            editname.setText(addressItem.getReveiverName());
            editTel.setText(addressItem.getReceiverPhone());
            provinceName = addressItem.getReceiverProvinceName();
            cityName = addressItem.getReceiverCityName();
            countyName = addressItem.getReceiverCountyName();
            String UserAddress = "";
            // For the four municipality names listed, the city level is left out of the label, the
            // same way the picker builds its label.
            if ("北京市".equals(provinceName) || "上海市".equals(provinceName)
                    || "天津市".equals(provinceName) || "重庆市".equals(provinceName)) {
                UserAddress = provinceName + " " + countyName;

            } else {
                UserAddress = provinceName + " " + cityName + " " + countyName;
            }

            tvAddress.setText(UserAddress);
            cityId = addressItem.getReceiverCityId();
            countyId = addressItem.getReceiverCountyId();
            provinceId = addressItem.getReceiverProvinceId();
            isDefault = addressItem.getIsDefault();
            // An address that is already the default keeps the checkbox checked and unclickable,
            // so it cannot be unset from this screen.
            if (isDefault == 1) {
                checkBox.setChecked(true);
                checkBox.setClickable(false);
            } else {
                checkBox.setChecked(false);
            }

        }

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The keyboard is hidden before the request so the picker is not covered when it
                // opens.
                Utils.hideSoftInput(AddressActivity.this);
                // Each tap starts with the timestamp request; the tree itself may then come from
                // cache.
                requestAddressTree();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Runs after the edit-mode prefill, so isFirst == 1 overrides the item's own default flag.
        if (isFirst == 1) {
            isDefault = 1;
            checkBox.setChecked(true);
            checkBox.setClickable(false);
        }
        // The listener is attached after the setChecked calls above, so those calls do not trigger
        // it; isDefault was already set directly in those branches.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @SensorsDataInstrumented
    private void onSaveClicked(View v) {
        // Validation and the network call happen in submitAddress; this handler only adds click
        // tracking.
        submitAddress(updateFlag);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearAddressClicked(View v) {
        // Empties the detailed address and hides its clear icon.
        editAddress.setText("");
        ivDel.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void showAddressPicker() {

        com.bigkoo.pickerview.OptionsPickerView pvOptions = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen indices are stored so that the next picker opens at the same position
                // through setSelectOptions.
                SharedPreferences.getInstance().putInt("options1", options1);
                SharedPreferences.getInstance().putInt("options2", options2);
                SharedPreferences.getInstance().putInt("options3", options3);

                // Names come from the flattened lists and ids from the tree in options1Items. The
                // same indices fit both because the lists were built in tree order.
                provinceName = options1Items.get(options1).getPickerViewText();
                cityName = options2Items.get(options1).get(options2);
                countyName = options3Items.get(options1).get(options2).get(options3);
                provinceId = options1Items.get(options1).getId();
                cityId = options1Items.get(options1).getChildren().get(options2).getId();
                // When the city has no counties, options3 points at the "" placeholder, so
                // countyName becomes "" and countyId is set to 0.
                countyId = options1Items.get(options1).getChildren().get(options2).getChildren().isEmpty() ? 0
                        : options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getId();

                String tx = "";
                // The label uses the same municipality rule as the prefill: for example, one of
                // the four listed names gives "province county", while any other province gives
                // "province city county".
                if ("北京市".equals(options1Items.get(options1).getPickerViewText()) || "上海市".equals(options1Items.get(options1).getPickerViewText())
                        || "天津市".equals(options1Items.get(options1).getPickerViewText()) || "重庆市".equals(options1Items.get(options1).getPickerViewText())) {
                    tx = options1Items.get(options1).getPickerViewText()
                            + " " +
                            options3Items.get(options1).get(options2).get(options3);

                } else {

                    tx = options1Items.get(options1).getPickerViewText() + " " + options2Items.get(options1).get(options2)
                            + " " +
                            options3Items.get(options1).get(options2).get(options3);
                }


                tvAddress.setText(tx);
            }
        })

                .setTitleText("选择省市")

                .setTextColorCenter(Color.BLACK).setTitleColor(Color.BLACK).setContentTextSize(14).setOutSideCancelable(false).setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setBgColor(Color.WHITE).setTextColorOut(Color.LTGRAY).setTitleSize(20)
                .setSelectOptions(SharedPreferences.getInstance().getInt("options1", 0),
                        SharedPreferences.getInstance().getInt("options2", 0),
                        SharedPreferences.getInstance().getInt("options3", 0))

                .build();

        // The three lists are passed together and must have matching shapes at every index, which
        // the flattening loop in requestAddressTree builds.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Same selection handling and label rules as showAddressPicker, with a different color scheme
     * for the picker.
     */
    private void showStyledAddressPicker() {

        com.bigkoo.pickerview.OptionsPickerView pvOptions = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                SharedPreferences.getInstance().putInt("options1", options1);
                SharedPreferences.getInstance().putInt("options2", options2);
                SharedPreferences.getInstance().putInt("options3", options3);
                provinceName = options1Items.get(options1).getPickerViewText();
                cityName = options2Items.get(options1).get(options2);
                countyName = options3Items.get(options1).get(options2).get(options3);
                provinceId = options1Items.get(options1).getId();
                cityId = options1Items.get(options1).getChildren().get(options2).getId();
                // Here the county id is read straight from the tree at the chosen indices.
                countyId = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getId();
                String tx = "";
                if ("北京市".equals(options1Items.get(options1).getPickerViewText()) || "上海市".equals(options1Items.get(options1).getPickerViewText())
                        || "天津市".equals(options1Items.get(options1).getPickerViewText()) || "重庆市".equals(options1Items.get(options1).getPickerViewText())) {
                    tx = options1Items.get(options1).getPickerViewText()
                            + " " +
                            options3Items.get(options1).get(options2).get(options3);

                } else {

                    tx = options1Items.get(options1).getPickerViewText() + " " + options2Items.get(options1).get(options2)
                            + " " +
                            options3Items.get(options1).get(options2).get(options3);
                }


                tvAddress.setText(tx);
            }
        })

                .setTitleText("选择省市")

                .setDividerColor(0xff706f7f)
                .setSubmitColor(0xff003c7f)
                .setCancelColor(0xff003c7f)
                .setTitleColor(0xff706f7f)
                .setTextColorOut(0xff434252)
                .setContentTextSize(14).setOutSideCancelable(false).setTitleBgColor(0xff12111f)
                .setBgColor(0xff191828).setTextColorCenter(0xff232333).setTitleSize(20)
                .setSelectOptions(SharedPreferences.getInstance().getInt("options1", 0),
                        SharedPreferences.getInstance().getInt("options2", 0),
                        SharedPreferences.getInstance().getInt("options3", 0))

                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 提交地址
     */
    private void submitAddress(String updateFlag) {
        // The checks run in order, and the first failure sets an error on its field and returns,
        // so only one error shows at a time. For example, a name "A" stops here before the address
        // is checked.
        if (editname.getText().toString().trim().length() < 2) {
            editname.setError("姓名过短");
            return;
        }

        // The trimmed detailed address must be 7 to 100 characters long: 6 fails here, and 101
        // fails on the next check.
        if (editAddress.getText().toString().trim().length() < 7) {
            editAddress.setError("详细地址过短");
            return;
        }

        if (editAddress.getText().toString().trim().length() > 100) {
            editAddress.setError("地址过长");
            return;
        }
        // The phone text is checked as entered, without trimming.
        if (!NumCalutil.isMobile(editTel.getText().toString())) {
            editTel.setError("请检查手机号");
            return;
        }

        // An empty label means no region was prefilled or picked.
        if (tvAddress.getText().toString().trim().isEmpty()) {
            tvAddress.setError("请选择省市区");
            return;
        }


        // The keys below make up the JSON request body, and the values are sent untrimmed.
        Map<String, Object> map = new HashMap<>();

        map.put("reveiverName", editname.getText().toString());
        map.put("receiverAddress", editAddress.getText().toString());
        map.put("receiverPhone", editTel.getText().toString());
        map.put("isDefault", isDefault);
        map.put("receiverCityId", cityId);
        map.put("receiverCityName", cityName);
        map.put("receiverCountyId", countyId);
        map.put("receiverCountyName", countyName);
        map.put("receiverProvinceId", provinceId);
        map.put("receiverProvinceName", provinceName);
        map.put("updateFlag", updateFlag);
        // Only "UPDATE" adds userAddressId from the intent; with any other flag the request
        // carries no address id.
        if (updateFlag.equals("UPDATE")) {
            map.put("userAddressId", userAddressId);
        }

        PostRequest postReq = HttpRequests.post(ApiUrls.userAddressUrl(), new Gson().toJson(map));
        postReq.tag(this);

        postReq.execute(new JsonCallback(AddressActivity.this) {


            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("修改地址==", response.body());
                Gson gson = new Gson();
                AddAddressBean addAddressBean = gson.fromJson(response.body(), AddAddressBean.class);
                if (addAddressBean.getCode() == 200) {
                    if (addAddressBean.getData() != null) {
                        // The id returned by the server shadows the field, and this returned id is
                        // the one stored and sent in the message.
                        int userAddressId = addAddressBean.getData().getUserAddressId();
                        String detailAddress = editAddress.getText().toString();
                        String address = "";
                        // Rebuilds the region label from the current names with the municipality
                        // rule, then joins it with the detailed address.
                        if ("北京市".equals(provinceName) || "上海市".equals(provinceName)
                                || "天津市".equals(provinceName) || "重庆市".equals(provinceName)) {
                            address = provinceName +
                                    " " +
                                    countyName
                            ;

                        } else {

                            address = provinceName +
                                    " " + cityName +
                                    " " + countyName;
                        }

                        // Only a default address is written to preferences, as a single string of
                        // region and detail plus name, phone and id.
                        if (isDefault == 1) {
                            SharedPreferences.getInstance().putString("receiverAddress", address + " " + detailAddress);
                            SharedPreferences.getInstance().putString("reveiverName", editname.getText().toString());
                            SharedPreferences.getInstance().putString("receiverPhone", editTel.getText().toString());
                            SharedPreferences.getInstance().putInt("userAddressId", userAddressId);
                        }

                        SensorsDataUtils.fillAddressFinish(address + " " + detailAddress);
                        Toast.makeText(getApplicationContext(), "设置成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // Result code 100 tells the calling screen that the save succeeded.
                        setResult(100, intent);
                        if (type == 1) {
                            // Posted as sticky, so a subscriber that registers after this screen
                            // finishes still gets it.
                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new AddressMessage(editname.getText().toString(), editTel.getText().toString(),
                                    address + " " + detailAddress, userAddressId));

                        }

                        // The screen closes only when the reply has code 200 and data; code 200
                        // with no data leaves the screen open without a message.
                        finish();
                    }
                } else {
                    showToast(addAddressBean.getMsg());
                }


            }


        });


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Bound through @OnClick to the back icon only; it closes the screen without saving.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Parses each element of the JSON array into a JsonBean, one at a time. If any step throws,
     * parsing stops and the items parsed so far are returned; invalid JSON gives an empty list, so
     * the picker gets empty lists.
     */
    public ArrayList<JsonBean> parseAddressJson(String json) {
        ArrayList<JsonBean> addressList = new ArrayList<>();
        try {
            JSONArray addressArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < addressArray.length(); i++) {
                addressList.add(gson.fromJson(addressArray.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the binding was made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
