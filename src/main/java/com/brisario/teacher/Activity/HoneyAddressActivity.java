/*
 * Collects a shipping address for an item whose details arrive in the launching Intent, posts it
 * to the server, and on success opens HoneyBuyActivity with the same item details. onCreate reads
 * the extras, adds the emoji filter and wires the listeners. Tapping the region field runs
 * loadAddressTree, which fetches the region tree, fills three index-aligned lists and shows the
 * picker. A picker selection fills the province, city and county name and id fields, which
 * submitAddress later validates and sends. The saved address is also stored locally before
 * navigating on.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AddAddressBean;
import com.brisario.teacher.modle.AddressPickerBean;
import com.brisario.teacher.modle.JsonBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.TreeUpdateBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class HoneyAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.editname)
    public EditText editname;
    @BindView(R.id.editTel)
    public EditText editTel;
    @BindView(R.id.Address)
    public TextView Address;
    @BindView(R.id.editAddress)
    public EditText editAddress;
    @BindView(R.id.cb_defalt)
    public CheckBox cbDefalt;
    @BindView(R.id.newAddress)
    public LinearLayout newAddress;
    /**
     * Only initListeners sets this, to 1, and it also locks the checkbox, so each submit here is
     * sent as a default address and then cached locally.
     */
    private int isDefault;
    /**
     * Set only by a picker selection, so they stay null until the user picks a region.
     */
    private String provinceName, countyName, cityName;
    /**
     * Ids read from the JsonBean tree at the selected indexes; countyId is 0 when the chosen city
     * has no counties.
     */
    private int provinceId, cityId, countyId;
    /**
     * Item details from the launching Intent, forwarded unchanged to HoneyBuyActivity after a
     * successful submit.
     */
    private long shopItemId;
    private int shopItemType;
    private String points;
    private String thumbUrl;
    private String title;
    //输入框的表情过滤器
    public InputFilter emojiFilter = new InputFilter() {
        // The surrogate-pair ranges match U+1F000 to U+1F7FF, and the last range matches U+2600 to
        // U+27FF.
        public Pattern emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Only the inserted text is checked; returning "" drops the whole insertion, so
            // pasting "ab" plus one emoji inserts nothing, while null keeps the input unchanged.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(HoneyAddressActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };
    /**
     * The three lists are parallel: cityItems.get(p) holds the city names of provinceItems.get(p),
     * and countyItems.get(p).get(c) holds the county names of that city, which is the shape the
     * three-level picker expects.
     */
    private ArrayList<JsonBean> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyItems = new ArrayList<>();
    private int mode;
    private long jobId;
    private String choicePost;

    //加载数据的方法
    private void loadAddressTree() {
        // The first request fetches only the tree's update timestamp and is not cached.
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.areaTimestampJsonUrl(), new HttpParams())
                .tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                TreeUpdateBean bean = gson.fromJson(response.body(), TreeUpdateBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        long updateTime = bean.getData().getUpdateTime();
                        // The timestamp becomes the cache key, for example "Key42", so
                        // IF_NONE_CACHE_REQUEST reuses the stored tree until the server reports a
                        // new timestamp, which gives a new key and a fresh download.
                        GetRequest<String> request = HttpRequests.get(ApiUrls.areaJsonUrl(), new HttpParams())
                                .tag(this)
                                .cacheKey("Key" + updateTime)
                                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
                        request.execute(new JsonCallback(HoneyAddressActivity.this) {
                            @Override
                            public void onCacheSuccess(Response<String> response) {
                                // A cached response goes through the same parsing path, so the
                                // picker can open without a network request.
                                onSuccess(response);
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("选择城市--", response.body());
                                Gson gson = new Gson();
                                // The first parse reads only the status code; the full tree is
                                // parsed only when the code is 200.
                                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                                if (bean.getCode() == 200) {
                                    AddressPickerBean bean2 = gson.fromJson(response.body(), AddressPickerBean.class);
                                    if (bean2 != null) {
                                        // The data part is turned back into JSON so
                                        // parseJsonToBeans can rebuild it element by element as
                                        // JsonBean objects.
                                        String json = gson.toJson(bean2.getData());
                                        ArrayList<JsonBean> cityBeens = parseJsonToBeans(json);
                                        // The lists are replaced rather than appended to, so
                                        // tapping the region field again does not duplicate
                                        // entries.
                                        provinceItems = cityBeens;
                                        cityItems = new ArrayList<>();
                                        countyItems = new ArrayList<>();
                                        /**
                                         * 添加城市数据
                                         */
                                        for (int i = 0; i < cityBeens.size(); i++) {//遍历省份
                                            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                                            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                                            for (int c = 0; c < cityBeens.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                                                String CityName = cityBeens.get(i).getChildren().get(c).getName();
                                                CityList.add(CityName);//添加城市
                                                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                                                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                                                if (cityBeens.get(i).getChildren().get(c).getChildren().size() == 0) {
                                                    City_AreaList.add("");
                                                }
                                                for (int d = 0; d < cityBeens.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                                                    String AreaName = cityBeens.get(i).getChildren().get(c).getChildren().get(d).getName();
                                                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                                                }
                                                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                                            }
                                            /**
                                             * 添加城市数据
                                             */
                                            cityItems.add(CityList);
                                            /**
                                             * 添加地区数据
                                             */
                                            countyItems.add(Province_AreaList);
                                        }
                                        // A new picker is built and shown after each successful
                                        // load, so each tap on the region field costs one
                                        // timestamp request.
                                        showPicker();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Going back closes the screen without saving anything.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("收货详细信息");
    }

    private void initListeners() {
        Address.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the picker when it opens.
                Utils.hideSoftInput(HoneyAddressActivity.this);
                loadAddressTree();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The checkbox is forced on and made unclickable, so the user cannot send a non-default
        // address.
        isDefault = 1;
        cbDefalt.setChecked(true);
        cbDefalt.setClickable(false);
        newAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // "ADD" is sent as updateFlag, marking the request as a new address.
                submitAddress("ADD");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showPicker() {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = provinceItems.get(options1).getPickerViewText();
                cityName = cityItems.get(options1).get(options2);
                countyName = countyItems.get(options1).get(options2).get(options3);
                provinceId = provinceItems.get(options1).getId();
                cityId = provinceItems.get(options1).getChildren().get(options2).getId();
                //无地区数据的城市只有占位的空字符串，没有对应的地区
                JsonBean selectedCity = provinceItems.get(options1).getChildren().get(options2);
                // A city without counties has only the placeholder "" at index 0, so its countyId
                // becomes 0 and countyName becomes "".
                countyId = selectedCity.getChildren().isEmpty() ? 0 : selectedCity.getChildren().get(options3).getId();
                // For the four municipalities the city level is left out, so the text becomes the
                // province plus the county, such as "北京市" followed by a space and the county name;
                // other provinces show province, city and county.
                String opt1tx = "北京市".equals(provinceItems.get(options1).getPickerViewText()) ||
                        "上海市".equals(provinceItems.get(options1).getPickerViewText()) ||
                        "天津市".equals(provinceItems.get(options1).getPickerViewText()) ||
                        "重庆市".equals(provinceItems.get(options1).getPickerViewText()) ?
                        provinceItems.get(options1).getPickerViewText() + " "
                                + countyItems.get(options1).get(options2).get(options3)
                                : provinceItems.get(options1).getPickerViewText() + " "
                                + cityItems.get(options1).get(options2) + " "
                                + countyItems.get(options1).get(options2).get(options3);
                Address.setText(opt1tx);
            }
        })

                .setTitleText("选择省市")//标题
                .setDividerColor(0xFF000000)
                .setSubmitColor(0xFF000000)
                .setContentTextSize(14)
                .setCancelable(false)
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(0xFFCCCCCC)
                .setTitleSize(20)
                .build();

        // All three lists must have matching sizes at every level, which is why loadAddressTree
        // adds placeholders for empty cities.
        pvOptions.setPicker(provinceItems, cityItems, countyItems);//三级选择器

        pvOptions.show();
    }

    //提交收货地址
    private void submitAddress(String updateFlag) {

        // Checks run in order and stop at the first failure, which sets an error on that field and
        // sends no request. Name and detail lengths use trimmed text, so the detail must be 7 to
        // 100 characters. The phone is checked untrimmed.
        if (editname.getText().toString().trim().length() < 2) {
            editname.setError("姓名过短");

            return;
        }
        if (editAddress.getText().toString().trim().length() < 7) {
            editAddress.setError("详细地址过短");
            return;
        }
        if (editAddress.getText().toString().trim().length() > 100) {
            editAddress.setError("地址过长");
            return;
        }
        if (!NumCalutil.isMobile(editTel.getText().toString())) {
            editTel.setError("请检查手机号");
            return;
        }
        // This guards against submitting before a region is chosen, when the name and id fields
        // would still be null or 0.
        if (Address.getText().toString().trim().isEmpty()) {
            Address.setError("请选择省市区");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The raw field text is sent untrimmed, even though the checks above trimmed it.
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
        //updateFlag:ADD为添加
        map.put("updateFlag", updateFlag);
        // The map is serialized by Gson and posted as a JSON body; isDefault and the ids go as
        // numbers.
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.userAddressUrl(), new Gson().toJson(map))
                .tag(this);
        stringPostRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("课程进来==", response.body());
                Gson gson = new Gson();
                AddAddressBean bean = gson.fromJson(response.body(), AddAddressBean.class);
                if (bean.getCode() == 200) {
                    //默认地址时保存收货地址
                    int userAddressId = bean.getData().getUserAddressId();
                    String addressDetail = editAddress.getText().toString();
                    // Builds the region string the same way the picker did, then joins it with the
                    // detail address before storing it.
                    String provinceAddress = ("北京市".equals(provinceName) ||
                            "上海市".equals(provinceName) ||
                            "天津市".equals(provinceName) ||
                            "重庆市".equals(provinceName) ?
                            provinceName + " "
                                    + countyName
                                    : provinceName + " "
                                    + cityName + " "
                                    + countyName);
                    // Only a default address is saved locally, through the app's SharedPreferences
                    // wrapper, under the same keys used in the request.
                    if (isDefault == 1) {
                        SharedPreferences.getInstance().putString("receiverAddress", provinceAddress + " " + addressDetail);
                        SharedPreferences.getInstance().putString("reveiverName", editname.getText().toString());
                        SharedPreferences.getInstance().putString("receiverPhone", editTel.getText().toString());
                        SharedPreferences.getInstance().putInt("userAddressId", userAddressId);
                    }
                    //收货地址添加成功后跳转到兑换界面
                    Intent intent = new Intent(HoneyAddressActivity.this, HoneyBuyActivity.class);
                    intent.putExtra("shopItemId", shopItemId);
                    intent.putExtra("shopItemType", shopItemType);
                    intent.putExtra("points", points);
                    intent.putExtra("thumbUrl", thumbUrl);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each array element is parsed on its own. Any exception, including a null from optJSONObject
     * for an element that is not an object, is logged, and only the elements parsed before it are
     * returned. Input that is not an array gives an empty list, and the picker then shows no
     * provinces.
     */
    public ArrayList<JsonBean> parseJsonToBeans(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honey_address);
        // Binding has to happen before the filters and listeners below use the view fields.
        ButterKnife.bind(this);
        // Missing extras default to 0 or null and are forwarded as they are.
        shopItemId = getIntent().getLongExtra("shopItemId", 0);
        shopItemType = getIntent().getIntExtra("shopItemType", 0);
        thumbUrl = getIntent().getStringExtra("thumbUrl");
        title = getIntent().getStringExtra("title");
        points = getIntent().getStringExtra("points");
        //设置输入过滤
        InputFilter[] filters = {emojiFilter};
        editAddress.setFilters(filters);
        editname.setFilters(filters);
        mode = getIntent().getIntExtra("mode", 0);
        jobId = getIntent().getLongExtra("jobId", 0);
        choicePost = getIntent().getStringExtra("choicePost");
        initTitleBar();
        initListeners();

    }
}
