/*
 * Collects a delivery address for a course purchase, saves it to the server and then opens the
 * online or offline purchase screen. Course and purchase values arrive as intent extras in
 * onCreate and are kept in fields until submission forwards them. Tapping the region field fetches
 * the region tree's update time and then the tree itself, cached per update time. The tree is
 * flattened into three parallel lists that feed a three-level picker, whose selection fills the
 * province, city and county names and ids. Confirming validates the inputs, posts them with update
 * flag ADD, stores the returned address id and contact details in SharedPreferences, starts the
 * next screen and finishes.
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
import com.brisario.teacher.modle.NewCourseDetailBean;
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
import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class CourseAddressActivity extends BaseActivity {


    /**
     * Forwarded unchanged to the online purchase screen; false when the intent has no such extra.
     */
    private boolean groupPurchase;
    /**
     * Read from the intent (0 if absent) and forwarded, with choicePost, only to the offline
     * purchase screen.
     */
    private long jobId;


    private String choicePost;




    /**
     * Serves as the title bar's confirm button, not as a title; initTitleBar wires it to
     * onConfirmClick.
     */
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;

    /**
     * Province / city / county of the receiver
     */
    @BindView(R.id.Address)
    public TextView Address;
    /**
     * Detailed address
     */
    @BindView(R.id.editAddress)
    public EditText editAddress;
    /**
     * Receiver name
     */
    @BindView(R.id.editname)
    public EditText editname;

    /**
     * Mobile phone number
     */
    @BindView(R.id.editTel)
    public EditText editTel;

    /**
     * Whether this is the default address, 1 means yes
     */
    private int isDefault;
    /**
     * Shown checked and made unclickable in initViews, so it only displays the fixed isDefault
     * value.
     */
    @BindView(R.id.cb_defalt)
    public CheckBox cbDefalt;

    /**
     * Defaults to 0 when the intent has no courseId; forwarded to whichever purchase screen
     * follows.
     */
    private long courseId;


    private String coursePrice;


    /**
     * These names and ids, with provinceName and cityId below, are assigned only by the picker
     * listener in showAddressPicker, and submitAddress sends them as they stand.
     */
    private String cityName;
    private String countyName;
    private int provinceId;
    private int countyId;

    /**
     * Rejects emoji input
     */
    public InputFilter emojiFilter = new InputFilter() {

        // Compiled once for this filter instance and reused for every edit of both fields it is
        // attached to.
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            // find() succeeds if any part of the inserted text matches, so a paste containing one
            // such character is dropped whole, not only that character.
            if (emojiMatcher.find()) {
                Toast.makeText(CourseAddressActivity.this, "不支持输入表情", Toast.LENGTH_SHORT)
                        .show();
                // Returning an empty string replaces the inserted range with nothing; returning
                // null below keeps the input as typed.
                return "";
            }
            return null;
        }
    };

    private String provinceName;
    private int cityId;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    private String tvVersion;
    private String tvMoney;
    /**
     * -1 means no spec was passed; submitAddress forwards specIds only when it differs from -1.
     */
    private long specIds = -1;
    private String ascQQGroupJoinKeys;
    private long groupPurchaseFoundId;


    /**
     * Null when the intent carries no "data" extra; a successful save then finishes the screen
     * without opening a purchase screen.
     */
    private NewCourseDetailBean.DataBean courseDetail;
    private int mode;
    /**
     * The three lists are parallel: for province index i, cityList.get(i) holds its city names and
     * countyList.get(i).get(k) the county names of its k-th city, matching the index order the
     * picker reports.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_address);
        ButterKnife.bind(this);

        courseDetail = (NewCourseDetailBean.DataBean) getIntent().getSerializableExtra("data");
        courseId = getIntent().getLongExtra("courseId", 0);

        coursePrice = getIntent().getStringExtra("course_price");


        // The key is "tvMomey" as spelled here, and the same key is used when forwarding the
        // value.
        tvMoney = getIntent().getStringExtra("tvMomey");
        tvVersion = getIntent().getStringExtra("tvVersion");
        specIds = getIntent().getLongExtra("specIds", -1);
        groupPurchase = getIntent().getBooleanExtra("groupPurchase", false);
        // Only the detailed address and name fields get the emoji filter; the phone field is
        // checked later with NumCalutil.isMobile instead.
        InputFilter[] filters = {emojiFilter};

        editAddress.setFilters(filters);

        editname.setFilters(filters);

        mode = getIntent().getIntExtra("mode", 0);
        jobId = getIntent().getLongExtra("jobId", 0);
        groupPurchaseFoundId = getIntent().getLongExtra("groupPurchaseFoundId", 0);
        choicePost = getIntent().getStringExtra("choicePost");
        ascQQGroupJoinKeys = getIntent().getStringExtra("ascQQGroupJoinKeys");
        initTitleBar();
        initViews();
    }

    private void initTitleBar() {
        // 1. Back button
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        // 2. Title
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("收货详细信息");
        // 3. Confirm button
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("确定");
        tvLeftTitle.setTextColor(Color.parseColor("#FF760B"));
        // Every confirm submits with update flag "ADD".
        tvLeftTitle.setOnClickListener(this::onConfirmClick);
    }

    private void initViews() {
        /**
         * Opens the region picker after loading the region tree
         */
        Address.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Utils.hideSoftInput(CourseAddressActivity.this);
                // Each tap re-runs both requests and rebuilds the lists, so the picker opens only
                // after the cache or network responds.
                fetchAddressTree();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // isDefault is set to 1 here and changed nowhere else in this class, so every saved
        // address is sent as the default.
        isDefault = 1;
        cbDefalt.setChecked(true);
        cbDefalt.setClickable(false);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Confirm button
     *
     * @param v
     */

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        submitAddress("ADD");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void fetchAddressTree() {
        GetRequest<String> getAddress = HttpRequests.get(ApiUrls.areaTimestampJsonUrl(), new HttpParams())
                .tag(this);
        // This first request returns only the tree's update time; the tree itself comes from the
        // nested request.
        getAddress.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TreeUpdateBean treeUpdateBean = new Gson().fromJson(response.body(), TreeUpdateBean.class);
                if (treeUpdateBean.getCode() == 200) {
                    // With code 200 but no data, nothing further happens: no picker opens and no
                    // message is shown.
                    if (treeUpdateBean.getData() != null) {
                        final long updateTime = treeUpdateBean.getData().getUpdateTime();


                        // The tree is cached per update time, so it is only reloaded after a change
                        GetRequest<String> addressTree = HttpRequests
                                .get(ApiUrls.areaJsonUrl(), new HttpParams())
                                .tag(this)
                                .cacheKey("Key" + updateTime)
                                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
                        addressTree.execute(new JsonCallback(CourseAddressActivity.this) {

                            // With IF_NONE_CACHE_REQUEST a cached copy arrives through
                            // onCacheSuccess; forwarding it to onSuccess sends cached and network
                            // data through the same parsing path.
                            @Override
                            public void onCacheSuccess(Response<String> response) {
                                onSuccess(response);
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("选择城市--", response.body());
                                Gson gson = new Gson();
                                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                                if (simpleBean.getCode() == 200) {
                                    // The body is parsed twice: SimpleBean only for code and
                                    // message, then AddressPickerBean for the data, which is
                                    // serialized back to JSON so parseAddressJson can read it as
                                    // an array.
                                    AddressPickerBean addressPickerBean = gson.fromJson(response.body(), AddressPickerBean.class);
                                    if (addressPickerBean != null) {

                                        String json = gson.toJson(addressPickerBean.getData());
                                        ArrayList<JsonBean> jsonBean = parseAddressJson(json);
                                        // provinceList is replaced outright, while the other two
                                        // lists are cleared so repeated taps don't append a second
                                        // copy of every province's entries.
                                        provinceList = jsonBean;
                                        cityList.clear();
                                        countyList.clear();
                                        /**
                                         * Build the city and county items for each province
                                         */
                                        for (int i = 0; i < jsonBean.size(); i++) {
                                            ArrayList<String> cityList_item = new ArrayList<>();
                                            ArrayList<ArrayList<String>> county = new ArrayList<>();
                                            for (int k = 0; k < jsonBean.get(i).getChildren().size(); k++) {

                                                cityList_item.add(jsonBean.get(i).getChildren().get(k).getName());
                                                ArrayList<String> county_item = new ArrayList<>();
                                                // A city without counties gets one empty-string
                                                // entry so the third column still has an item at
                                                // index 0; e.g. a province with city A (counties x,
                                                // y) and city B (none) yields cityList entry [A, B]
                                                // and countyList entry [[x, y], [""]].
                                                if (jsonBean.get(i).getChildren().get(k).getChildren().size() == 0) {
                                                    county_item.add("");
                                                }
                                                for (int j = 0; j < jsonBean.get(i).getChildren().get(k).getChildren().size(); j++) {

                                                    county_item.add(jsonBean.get(i).getChildren().get(k).getChildren().get(j).getName());
                                                }
                                                county.add(county_item);
                                            }
                                            cityList.add(cityList_item);
                                            countyList.add(county);
                                        }

                                        // Called only after all three lists are rebuilt, since the
                                        // picker reads them by index.
                                        showAddressPicker();
                                    }
                                } else {
                                    showToast(simpleBean.getMsg());
                                }
                            }
                        });
                    }
                } else {
                    showToast(treeUpdateBean.getMsg());
                }
            }
        });


    }

    /**
     * Parses the region JSON array with Gson
     *
     * @param context
     * @return
     */
    public ArrayList<JsonBean> parseAddressJson(String context) {
        ArrayList<JsonBean> options = new ArrayList<>();
        try {
            // The input must be a JSON array of region objects; each element is mapped to a
            // JsonBean with its nested children.
            JSONArray jsonObject = new JSONArray(context);
            Gson gson = new Gson();
            for (int i = 0; i < jsonObject.length(); i++) {
                // optJSONObject returns null for a non-object element, and the resulting
                // exception, like any parse failure, is caught below and ends the loop.
                JsonBean entity = gson.fromJson(jsonObject.optJSONObject(i).toString(), JsonBean.class);
                options.add(entity);
            }
        } catch (Exception e) {
            // On failure the entities parsed before the error are still returned, so the result
            // may be partial or empty but is never null.
            e.printStackTrace();
        }
        return options;
    }

    private void showAddressPicker() {
        OnOptionsSelectListener options1SelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Selected positions of the three levels

                String s = "";
                // Names come from the flattened display lists and ids from the JsonBean tree, both
                // read at the same picker indices.
                provinceName = provinceList.get(options1).getPickerViewText();
                cityName = cityList.get(options1).get(option2);
                countyName = countyList.get(options1).get(option2).get(options3);
                provinceId = provinceList.get(options1).getId();
                cityId = provinceList.get(options1).getChildren().get(option2).getId();
                // When the city has no children the county column shows the "" placeholder, so
                // countyName becomes "" and countyId falls back to 0 instead of indexing an empty
                // list.
                countyId = provinceList.get(options1).getChildren().get(option2).getChildren().isEmpty() ? 0
                        : provinceList.get(options1).getChildren().get(option2).getChildren().get(options3).getId();

                // Municipalities show only the province and county
                String pickerViewText = provinceList.get(options1).getPickerViewText();
                // Example: for one of these four names with county item X the text is "<province>
                // X"; for any other province with city C and county X it is "<province> C X".
                // submitAddress rebuilds the same string for storage.
                if ("北京市".equals(pickerViewText) || "上海市".equals(pickerViewText) || "天津市".equals(pickerViewText) || "重庆市".equals(pickerViewText)) {
                    s = provinceList.get(options1).getPickerViewText() + " " + countyList.get(options1).get(option2).get(options3);
                } else {
                    s = provinceList.get(options1).getPickerViewText() + " " + cityList.get(options1).get(option2) + " " + countyList.get(options1).get(option2).get(options3);
                }

                Address.setText(s);

            }
        };
        // setOutSideCancelable(false) keeps a tap outside the picker from dismissing it.
        OptionsPickerView  pvOptions = new OptionsPickerView.Builder(this, options1SelectListener).setTitleText("选择省市").setTextColorCenter(Color.BLACK).setTitleColor(Color.BLACK).setContentTextSize(14).setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setBgColor(Color.WHITE)
                .setTextColorOut(Color.LTGRAY)
                .setTitleSize(20)
                .build();


        // The three lists must share the same province and city indexing, as built in
        // fetchAddressTree.
        pvOptions.setPicker(provinceList, cityList, countyList);
        pvOptions.show();
    }

    private void submitAddress(String updateFlag) {

        // Checks run in order and stop at the first failure, which marks that field with an error
        // and sends nothing. The name needs at least 2 characters after trimming.
        if (editname.getText().toString().trim().length() < 2) {
            editname.setError("姓名过短");
            return;
        }
        // The detailed address must be 7 to 100 trimmed characters inclusive; e.g. 6 characters
        // fail here and 101 fail on the next check.
        if (editAddress.getText().toString().trim().length() < 7) {
            editAddress.setError("详细地址过短");
            return;
        }
        if (editAddress.getText().toString().trim().length() > 100) {
            editAddress.setError("地址过长");
            return;
        }
        // The phone text is passed to isMobile untrimmed.
        if (!NumCalutil.isMobile(editTel.getText().toString())) {
            editTel.setError("请检查手机号");
            return;
        }
        // This class fills the region text only in the picker listener, which also assigns the
        // names and ids sent below.
        if (Address.getText().toString().trim().isEmpty()) {
            Address.setError("请选择省市区");
            return;
        }
        Map<String, Object> parameters = new HashMap<>();
        // Values are sent untrimmed even though the length checks used trimmed text; the key
        // "reveiverName" is reused as the preference key after saving.
        parameters.put("reveiverName", editname.getText().toString());
        parameters.put("receiverAddress", editAddress.getText().toString());
        parameters.put("receiverPhone", editTel.getText().toString());
        parameters.put("isDefault", isDefault);
        parameters.put("receiverCityId", cityId);
        parameters.put("receiverCityName", cityName);
        parameters.put("receiverCountyId", countyId);
        parameters.put("receiverCountyName", countyName);
        parameters.put("receiverProvinceId", provinceId);
        parameters.put("receiverProvinceName", provinceName);
        parameters.put("updateFlag", updateFlag);
        // The map is serialized with Gson and posted as a JSON body.
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.userAddressUrl(), new Gson().toJson(parameters))
                .tag(this);
        stringPostRequest.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("课程进来==", response.body());
                AddAddressBean addAddressBean = new Gson().fromJson(response.body(), AddAddressBean.class);
                // A non-200 code shows the server message and keeps the screen open; a 200 without
                // data does nothing.
                if (addAddressBean.getCode() == 200) {
                    if (addAddressBean.getData() != null) {

                        int userAddressId = addAddressBean.getData().getUserAddressId();

                        String receiver_address = editAddress.getText().toString();

                        String city = "";
                        // Rebuilds the region text with the same municipality rule the picker
                        // listener uses.
                        if ("北京市".equals(provinceName) || "上海市".equals(provinceName) || "天津市".equals(provinceName) || "重庆市".equals(provinceName)) {

                            city = provinceName + " " + countyName;
                        } else {

                            city = provinceName + " " + cityName + " " + countyName;
                        }

                        // The stored address is the region text, a space, then the detailed
                        // address, e.g. "P C X Street 1" for province P, city C, county X and
                        // detail "Street 1".
                        SharedPreferences.getInstance().putString("receiverAddress", city + " " + receiver_address);
                        SharedPreferences.getInstance().putString("reveiverName", editname.getText().toString());
                        SharedPreferences.getInstance().putString("receiverPhone", editTel.getText().toString());
                        SharedPreferences.getInstance().putInt("userAddressId", userAddressId);

                        // If the course detail, its course or its goods is null, no next screen
                        // opens, but finish below still runs.
                        if (courseDetail != null) {

                            if (courseDetail.getCourse() != null && courseDetail.getGoods() != null) {
                                int online = courseDetail.getCourse().getOnline();
                                // online == 1 selects the online purchase screen; any other value
                                // selects the offline one.
                                if (online == 1) {
                                    Intent intent = new Intent(getApplicationContext(), BuyCourseActivity.class);

                                    intent.putExtra("courseId", courseId);
                                    intent.putExtra("course_tittle",courseDetail.getGoods().getGoodsName());
                                    intent.putExtra("course_price", coursePrice);
                                    // True when the goods ship or need user contact.
                                    intent.putExtra("isObjects", courseDetail.getGoods().isShip() || courseDetail.getGoods().isNeedUserContact());
                                    intent.putExtra("isCoupon",courseDetail.getGoods().isCoupon());
                                    intent.putExtra("goodId",courseDetail.getGoods().getGoodId());
                                    intent.putExtra("redirectType",courseDetail.getGoods().getRedirectType());
                                    intent.putExtra("ascQQGroupJoinKeys", ascQQGroupJoinKeys);
                                    intent.putExtra("groupPurchase", groupPurchase);
                                    intent.putExtra("courseCate", courseDetail.getCourse().getCourseCate());
                                    intent.putExtra("startLearning", courseDetail.getCourse().isStartLearning());
                                    intent.putExtra("data", courseDetail);
                                    intent.putExtra("mode", mode);
                                    // Optional extras are added only when present, so the
                                    // receiving screen sees absent keys instead of null or -1.
                                    if (tvMoney != null) {
                                        intent.putExtra("tvMomey", tvMoney);
                                    }
                                    if (tvVersion != null) {
                                        intent.putExtra("tvVersion", tvVersion);
                                    }
                                    if (-1 != specIds) {

                                        intent.putExtra("specIds", specIds);
                                    }
                                    // The coupon amount is sent only for coupon goods, and the
                                    // points values only when points deduction is enabled.
                                    if (courseDetail.getGoods().isCoupon()){
                                        intent.putExtra("benefit",courseDetail.getGoods().getCouponMoney());
                                    }
                                    if (courseDetail.getGoods().isEnablePointsDeduct()){
                                        intent.putExtra("deductPoints",courseDetail.getGoods().getDeductionHoneyNum());
                                        intent.putExtra("pointsDeductMoney",courseDetail.getGoods().getPointsDeductMoney());
                                    }

                                    intent.putExtra("darkNumber",courseDetail.getGoods().getDarkNumber());
                                    intent.putExtra("groupPurchaseFoundId", groupPurchaseFoundId);
                                    startActivity(intent);
                                } else {
                                    // The offline screen receives a smaller set: course id, mode,
                                    // detail, jobId, choicePost and, when passed, specIds.
                                    Intent intent = new Intent(getApplicationContext(), OffLineBuyCourseActivity.class);
                                    intent.putExtra("courseId", courseId);
                                    intent.putExtra("mode", mode);
                                    intent.putExtra("data", courseDetail);
                                    intent.putExtra("jobId", jobId);
                                    intent.putExtra("choicePost", choicePost);
                                    if (-1 != specIds) {

                                        intent.putExtra("specIds", specIds);
                                    }
                                    startActivity(intent);
                                }
                            }


                        }
                        // Runs whenever data is non-null, whether or not a purchase screen was
                        // started.
                        finish();
                    }

                } else {
                    showToast(addAddressBean.getMsg());
                }


            }
        });
    }


}
