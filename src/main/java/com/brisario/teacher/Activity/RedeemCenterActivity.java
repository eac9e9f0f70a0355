/*
 * Lets the user redeem an exchange code in two steps: the typed code is sent in a GET query, and
 * the reply decides what happens next. If the goods have no specifications and need no shipping,
 * the exchange is submitted at once. Otherwise a second panel opens for picking an address, or for
 * choosing one value per specification row. Each choice goes into selectedPositions, and
 * resolveSelectedGoods joins the choices into a key that it looks up in goodsInfoMap to find
 * selectedGoods. submitExchange needs redeemData and selectedGoods from a successful query; on
 * success it stores resultBean, which the success dialog reads to decide which course screen to
 * open.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.RedeemCenterBean;
import com.brisario.teacher.modle.RedeemCenterResultBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.RedeemSuccessDialog;

import com.lzy.okgo.model.Response;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * antiShake and showToast are not declared here, so they come from BaseActivity.
 */
public class RedeemCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.ll_redeem_code)
    public LinearLayout llRedeemCode;
    @BindView(R.id.ll_choice_specifications)
    public LinearLayout llChoiceSpecifications;
    @BindView(R.id.rv_specification)
    public RecyclerView rvSpecification;

    @BindView(R.id.btn_confirm_open_courses)
    public Button btnConfirmOpenCourse;
    @BindView(R.id.et_redeem_code)
    public EditText etRedeemCode;

    @BindView(R.id.ll_address)
    public LinearLayout llAddressArea;
    @BindView(R.id.ll_address_content)
    public LinearLayout llAddressContent;
    @BindView(R.id.tv_add_address)
    public TextView tvAddAddress;
    @BindView(R.id.tv_name_phone)
    public TextView tvNamePhone;
    @BindView(R.id.tv_address_content)
    public TextView tvAddress;

    /**
     * Set only by a successful code query and cleared by handleBack; while it is null, the
     * open-courses button does nothing.
     */
    private RedeemCenterBean.Data redeemData;
    /**
     * One entry per specification row, so its size is the number of choices that must all be made
     * before goods can be resolved.
     */
    private List<RedeemCenterBean.Data.SpecificationsItems> specificationsItems;
    private RedeemCenterBean.Data.GoodsInfo selectedGoods;//最终选中的可以兑换的商品
    /**
     * Keys are the chosen value ids joined with "-" in row order, so choosing ids 12 and 5 in rows
     * 0 and 1 gives the key "12-5".
     */
    private Map<String, RedeemCenterBean.Data.GoodsInfo> goodsInfoMap;//判断已选取goodsID是否存在于goodsInfoMap中
    /**
     * Maps a row's layout position to the id of the chosen value, not to the tag index;
     * onTagsSelected removes the entry when the row is deselected.
     */
    private HashMap<Integer, Integer> selectedPositions;//记录已选中的商品

    /**
     * -1 means no address is known yet; updateAddressArea can load one from preferences, and
     * onActivityResult sets the one picked by the user.
     */
    private int userAddressId = -1; //地址id
    private String receiverAddress;
    private String receiverName;
    private String receiverPhone;
    /**
     * Kept as a field so the success dialog's click handler can read the course data after
     * submitExchange returns.
     */
    private RedeemCenterResultBean resultBean;


    /**
     * Runs after every tag change. It builds the lookup key only once every row has a choice, then
     * restyles the confirm button: enabled if the goods need no shipping, or if they need shipping
     * and an address id is known; disabled otherwise.
     */
    private void resolveSelectedGoods() {
        // Comparing sizes works because each row adds at most one key, its own position from 0 to
        // n-1, as only one tag per row can be selected.
        boolean allFilled = specificationsItems.size() == selectedPositions.size();
        if (allFilled) {
            String selectedGoodsId = "";
            for (int i = 0; i < specificationsItems.size(); i++) {
                if (i == 0) {
                    // Reading by index i assumes that row i's layout position is i. With rows 0
                    // and 1 set to 12 and 5, the loop builds "12", then "12-5".
                    selectedGoodsId = selectedGoodsId + String.valueOf(selectedPositions.get(i));
                } else {
                    selectedGoodsId = selectedGoodsId + "-" + String.valueOf(selectedPositions.get(i));
                }
            }

            // Cleared before the lookup so that goods matched by an earlier combination are not
            // kept when the new key has no match.
            selectedGoods = null;
            for (String key : goodsInfoMap.keySet()) {
                if (key.equals(selectedGoodsId)) {//所有商品规格都已选择
                    selectedGoods = goodsInfoMap.get(key);
                    break;
                }
            }
            if (selectedGoods != null) {
                if (selectedGoods.getIsShip() == 0) {//不需要地址
                    updateAddressArea(false);
                    setConfirmButtonState(1);
                } else {
                    updateAddressArea(true);
                    if (userAddressId != -1) {
                        setConfirmButtonState(1);
                    } else {
                        //禁用
                        setConfirmButtonState(2);
                    }
                }
            } else {
                // A full set of choices whose key is not in goodsInfoMap gives no goods, so the
                // button is shown as disabled.
                setConfirmButtonState(2);
            }
        } else {
            setConfirmButtonState(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_center);
        ButterKnife.bind(this);


        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("兑换中心");

        // Only restyles btn_confirm. The click handler checks the trimmed text again, so a code of
        // spaces looks active here but still gets the "enter a code" toast.
        etRedeemCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    btnConfirm.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    btnConfirm.setTextColor(getResources().getColor(R.color.text_color_brown_button));
                } else {
                    btnConfirm.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                    btnConfirm.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * From the choice panel this goes back to code entry and clears redeemData and selectedGoods,
     * so the open-courses button stops working until a new query succeeds; from code entry it
     * closes the activity.
     */
    private void handleBack() {
        if (llChoiceSpecifications.getVisibility() == View.VISIBLE) {
            llChoiceSpecifications.setVisibility(View.GONE);
            llRedeemCode.setVisibility(View.VISIBLE);
            redeemData = null;
            selectedGoods = null;
            setConfirmButtonState(2);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * A repeated tap caught by antiShake returns early. Every exit path, including each early
     * return below, still calls trackViewOnClick.
     */
    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.ll_address_content, R.id.tv_add_address, R.id.btn_confirm_open_courses})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (antiShake.check(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.btn_confirm:
                // The query is sent only with a network connection and a non-empty trimmed code,
                // so queryExchangeCode always has a code to put in its URL.
                if (Utils.isNetworkConnected(this)) {
                    if (!TextUtils.isEmpty(etRedeemCode.getText().toString().trim())) {
                        queryExchangeCode();
                    } else {
                        showToast("请输入兑换码");
                    }
                } else {
                    showToast(getResources().getString(R.string.net_error_to_check));
                }
                break;

            case R.id.btn_confirm_open_courses:
                if (!Utils.isNetworkConnected(this)) {
                    showToast(getResources().getString(R.string.net_error_to_check));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // No successful query yet, or the user went back, so there is nothing to redeem.
                if (redeemData == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // For goods without specifications, queryExchangeCode already set selectedGoods
                // from getGoodsInfo, so only the address needs checking here.
                if (redeemData.getGoodsType() == 0) {//无规格
                    if (redeemData.getGoodsInfo().getIsShip() == 1 && userAddressId == -1) {
                        showToast("请填写地址");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                } else {
                    // These checks repeat the conditions in resolveSelectedGoods, because the
                    // button's look does not stop clicks.
                    if (specificationsItems.size() != selectedPositions.size()) {
                        showToast("请选择课程");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (selectedGoods == null) {
                        showToast("请选择课程");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (selectedGoods.getIsShip() == 1 && userAddressId == -1) {
                        showToast("请填写地址");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                submitExchange();
                break;
            case R.id.ll_address_content:
            case R.id.tv_add_address:
                // Opens the address picker with request code 100; onActivityResult accepts only
                // this code, together with result code 101.
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("userAddressId", SharedPreferences.getInstance().getInt("userAddressId", 0));
                intent.putExtra("type", 2);
                startActivityForResult(intent, 100);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends a JSON object of string values, e.g. {"exchangeCode":"ABC","goodsId":"12"}.
     * userAddressId is left out while it is -1, and goodsSkuId is left out when it is 0.
     */
    private void submitExchange() {
        Map<String, String> params = new HashMap<>();
        params.put("exchangeCode", etRedeemCode.getText().toString().trim());
        params.put("goodsId", String.valueOf(selectedGoods.getGoodsId()));
        if (userAddressId != -1) {
            params.put("userAddressId", userAddressId + "");
        }

        if (selectedGoods != null && selectedGoods.getGoodsSkuId() != 0) {
            params.put("goodsSkuId", selectedGoods.getGoodsSkuId() + "");
        }
        String json = new Gson().toJson(params);
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.orderExchangeUrl(), json);
        // Tags the request with this activity.
        stringPostRequest.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getApplicationContext(), "兑换失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("兑换", response.body());
                Gson gson = new Gson();
                // Stored in the field for showCourseDialog. Success needs code 200 and a true data
                // status; any other reply shows the server message.
                resultBean = gson.fromJson(response.body(), RedeemCenterResultBean.class);
                if (resultBean == null || resultBean.getCode() != 200) {
                    Toast.makeText(getApplicationContext(), resultBean == null ? "兑换失败" : resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {//兑换成功
                    if (resultBean.getData().isStatus()) {
                        showCourseDialog();
                    } else {
                        Toast.makeText(getApplicationContext(), resultBean == null ? "兑换失败" : resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The trimmed code is put into the query URL itself, so no extra parameters are sent.
     */
    private void queryExchangeCode() {
        GetRequest<String> exchangeQueryRequest = HttpRequests.get(ApiUrls.exchangeCodeInfoUrl(etRedeemCode.getText().toString().trim()), new HttpParams());
        exchangeQueryRequest.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getApplicationContext(), "查询异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("兑换码查询", response.body());
                Gson gson = new Gson();
                RedeemCenterBean redeemCenterBean = null;
                // A malformed body is caught and leaves the bean null, which falls through to the
                // "query failed" toast below.
                try {
                    redeemCenterBean = gson.fromJson(response.body(), RedeemCenterBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (redeemCenterBean == null || redeemCenterBean.getCode() != 200) {
                    Toast.makeText(getApplicationContext(), redeemCenterBean == null ? "查询兑换码失败" : redeemCenterBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {//查询成功
                    redeemData = redeemCenterBean.getData();
                    // A goods type of 0 means no specifications; any other value opens the
                    // row-by-row selection list.
                    if (redeemData.getGoodsType() == 0) {//无规格的课程
                        selectedGoods = redeemData.getGoodsInfo();
                        // With no specifications and no shipping there is nothing to choose, so
                        // the exchange is submitted straight away without showing the second
                        // panel.
                        if (selectedGoods.getIsShip() == 0) {//不需要地址，直接兑换
                            submitExchange();
                        } else {
                            Utils.hideSoftInput(RedeemCenterActivity.this);
                            llRedeemCode.setVisibility(View.GONE);
                            // The list stays hidden because there are no specifications; only the
                            // address area and the open-courses button are shown.
                            rvSpecification.setVisibility(View.GONE);
                            llChoiceSpecifications.setVisibility(View.VISIBLE);
                            updateAddressArea(true);
                            if (userAddressId != -1) {
                                setConfirmButtonState(1);
                            } else {
                                //禁用
                                setConfirmButtonState(2);
                            }
                        }
                    } else {
                        Utils.hideSoftInput(RedeemCenterActivity.this);
                        llRedeemCode.setVisibility(View.GONE);
                        rvSpecification.setVisibility(View.VISIBLE);
                        llChoiceSpecifications.setVisibility(View.VISIBLE);
                        // The address area stays hidden until resolveSelectedGoods finds goods
                        // that need shipping.
                        llAddressArea.setVisibility(View.GONE);
                        specificationsItems = redeemData.getSpecificationsItems();
                        goodsInfoMap = redeemData.getGoodsInfoMap();
                        // A fresh map for each query keeps choices made for an earlier code from
                        // counting toward this one.
                        selectedPositions = new HashMap<>();
                        bindSpecificationList();
                    }
                }
            }
        });
    }

    /**
     * With an empty list no adapter is set; nothing can then be chosen, and the confirm click
     * stops at the null selectedGoods check.
     */
    private void bindSpecificationList() {
        if (specificationsItems != null && specificationsItems.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSpecification.setLayoutManager(manager);
            SpecificationAdapter specificationAdapter = new SpecificationAdapter(R.layout.redeem_product_items, specificationsItems);
            rvSpecification.setAdapter(specificationAdapter);
        }
    }

    /**
     * Saved address data is read from preferences only while userAddressId is -1, so an address
     * picked in onActivityResult is not replaced by the saved one.
     */
    private void updateAddressArea(boolean show) {
        if (show) {
            llAddressArea.setVisibility(View.VISIBLE);
            if (userAddressId == -1) {
                receiverName = SharedPreferences.getInstance().getString("reveiverName", "");
                receiverPhone = SharedPreferences.getInstance().getString("receiverPhone", "");
                receiverAddress = SharedPreferences.getInstance().getString("receiverAddress", "");
                // Defaulting to -1 keeps the meaning "no address" when nothing has been saved.
                userAddressId = SharedPreferences.getInstance().getInt("userAddressId", -1);
            }
            // If any one of name, phone or address is empty, the add-address prompt is shown
            // instead of a partly filled card.
            if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress)) {
                llAddressContent.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.VISIBLE);
            } else {
                llAddressContent.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                tvNamePhone.setText(receiverName + "    " + Utils.formatPhoneForSubstring(receiverPhone));
                tvAddress.setText(receiverAddress);
            }
        } else {
            llAddressArea.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one row per specification item: the item's key name as a label, plus a tag group of
     * its value names.
     */
    public class SpecificationAdapter extends BaseQuickAdapter<RedeemCenterBean.Data.SpecificationsItems, BaseViewHolder> {

        public SpecificationAdapter(int layoutResId, @Nullable List<RedeemCenterBean.Data.SpecificationsItems> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, RedeemCenterBean.Data.SpecificationsItems item) {
            TagFlowLayout rltagFlowLayout = helper.getView(R.id.rl_shop_section);
            TextView textView = helper.getView(R.id.tv_xueduan);

            // One selection per row means each row contributes exactly one value id to the lookup
            // key.
            rltagFlowLayout.setMaxSelectCount(1);
            List<String> li = new ArrayList<>();
            for (RedeemCenterBean.Data.SpecificationsItems.Values values : item.getValues()) {
                li.add(values.getName());
            }
            textView.setText(item.getKey().getName());
            // Tags are inflated in the order of item.getValues(), so a tag's position is also the
            // index into that list.
            TagAdapter<String> menuTagAdaper = new TagAdapter<String>(li) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.redeem_tag_item, parent, false);
                    tv.setText(s);
                    return tv;
                }
            };
            rltagFlowLayout.setAdapter(menuTagAdaper);
            // Every tag stays clickable, so the row's choice can be changed or deselected.
            rltagFlowLayout.setOnSelectListener(selectPosSet -> onTagsSelected(helper, item, selectPosSet));
        }

        /**
         * The set holds tag indices. For example, tapping the second tag in row 1 gives index 1,
         * and the id of values.get(1) is stored under key 1.
         */
        private void onTagsSelected(BaseViewHolder helper, RedeemCenterBean.Data.SpecificationsItems item, Set selectPosSet) {
            // An empty set, which means the row was deselected, removes the row's earlier entry
            // from selectedPositions.
            if (selectPosSet.isEmpty()) {
                LogUtils.i("------没选----", selectPosSet.toString());
                selectedPositions.remove(helper.getLayoutPosition());
                resolveSelectedGoods();
            } else {
                // As only one tag per row can be selected, this loop runs at most once per event.
                for (Object pos : selectPosSet) {
                    int goodsId = ((Integer) pos).intValue();
                    selectedPositions.put(helper.getLayoutPosition(), item.getValues().get(goodsId).getId());
                    resolveSelectedGoods();
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result from the address picker with code 101 is applied; a null intent is
        // ignored.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                receiverAddress = data.getStringExtra("receiverAddress");
                receiverName = data.getStringExtra("reveiverName");
                receiverPhone = data.getStringExtra("receiverPhone");

                // If the extra is missing, the id becomes -1, which means no address.
                userAddressId = data.getIntExtra("userAddressId", -1);

                llAddressContent.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                tvNamePhone.setText(receiverName + "    " + Utils.formatPhoneForSubstring(receiverPhone));
                tvAddress.setText(receiverAddress);

                // Styles the button as enabled even if not all specifications are chosen; the
                // click handler still checks the selection before submitting.
                setConfirmButtonState(1);
            }
        }
    }


    /**
     * 确认按钮样式：1 为可用，其他为禁用
     */
    private void setConfirmButtonState(int i) {
        // Changes only the background and text color; the button stays clickable, so the checks in
        // onClick are what stop an early submit.
        if (i == 1) {
            btnConfirmOpenCourse.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            btnConfirmOpenCourse.setTextColor(getApplication().getResources().getColor(R.color.text_color_brown_button));
        } else {
            btnConfirmOpenCourse.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            btnConfirmOpenCourse.setTextColor(getApplication().getResources().getColor(R.color.white));
        }
    }


    /**
     * 兑换成功提示
     */
    private void showCourseDialog() {
        // Reads resultBean from the last successful submit. Online courses open
        // CourseCardingDetailsActivity when courseCate is 1 and MyCourseActivity otherwise;
        // offline courses open OffLineClassManageActivity. Each screen receives the courseId.
        RedeemSuccessDialog dialog = new RedeemSuccessDialog(this);
        dialog.setGoToCourseClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                if(resultBean.getData().getOnline() == 1){
                    Intent intent;
                    if(resultBean.getData().getCourseCate() == 1){
                        intent = new Intent(RedeemCenterActivity.this, CourseCardingDetailsActivity.class);
                    }else {
                        intent = new Intent(RedeemCenterActivity.this, MyCourseActivity.class);
                    }
                    intent.putExtra("courseId", resultBean.getData().getCourseId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(RedeemCenterActivity.this, OffLineClassManageActivity.class);
                    intent.putExtra("courseId", resultBean.getData().getCourseId());
                    startActivity(intent);
                }
                // Closes this screen after opening the course screen, so Back does not return to a
                // code that has already been used.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }
}
