/*
 * Loads the spec options for one product, lets the user pick one item in each spec group, finds
 * the SKU that matches the full pick and opens that course's detail screen. onCreate reads the
 * goods id and entry type from the intent. loadSpecDetail fetches the spec JSON, and refreshUi
 * fills the header and builds one tag row per group. Each tag pick goes through selectSpecItem,
 * which records the choice and looks for a matching SKU. selectedMap, selectedNames and the SKU
 * fields are shared between the picker and onSaveClick, and save acts only once courseId holds a
 * matched on-sale SKU.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.AttrLayout;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.GuiGeBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class GuiGeChangeActivity extends BaseActivity {

    @BindView(R.id.id_bg)
    public ImageView guige_img;
    @BindView(R.id.tv_shop_name)
    public TextView guige_title;

    @BindView(R.id.tv_shop_price)
    public TextView guige_price;
    @BindView(R.id.tv_shop_attr)
    public TextView guige_model;

    @BindView(R.id.rv_list)
    public RecyclerView guige_list;
    @BindView(R.id.iv_close)
    public ImageView img_back;

    @BindView(R.id.btn_guige)
    public TextView guigeSave;
    @BindView(R.id.id_img_bg)
    public View img_bg;

    @BindView(R.id.id_select_tv)
    public TextView tv_selected;

    /**
     * Set only when a response has code 200 and non-null data; refreshUi reads it right after.
     */
    private GuiGeBean.DataBean specData;
    private List<GuiGeBean.DataBean.SpecItemsBean> specItems;
    private List<GuiGeBean.DataBean.GoodsSkuBean> goodsSkus;
    /**
     * Keyed by spec group id with values shaped "groupId-itemId", e.g. 3 -> "3-7". Each group has
     * one key, so a later pick in the same group overwrites the earlier one.
     */
    private HashMap<Object, Object> selectedMap;
    /**
     * Indexed like specItems; holds the picked item name for each group, or "" while that group
     * has no pick.
     */
    private ArrayList<String> selectedNames;
    /**
     * Stays -1 until a full pick matches an on-sale SKU; while it is -1, onSaveClick only records
     * the click.
     */
    private long courseId = -1;
    private long guigeGoodsId = -1;
    private long specId = -1;
    private String guigeName = "";
    /**
     * Taken from the matched SKU: 1 opens the online detail screen and 0 opens the offline one.
     */
    private int onlineStatus = -1;
    /**
     * Not used here except to pass it on to the detail screen under the same "typeto11" key.
     */
    private int entryType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_guige_change);
        ButterKnife.bind(this);

        // Falls back to 0 when the extra is missing, and the spec request is then built with 0.
        guigeGoodsId = getIntent().getLongExtra("guigeGoodsId", 0);
        entryType = getIntent().getIntExtra("typeto11", 0);

        // The request is asynchronous, so listeners are bound before any data exists; courseId is
        // still -1, so a save tap does nothing yet.
        loadSpecDetail();
        bindListeners();
    }


    private void loadSpecDetail() {
        HttpParams body = new HttpParams();
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.goodsSpecUrl(guigeGoodsId), body);
        // Tags the request with this activity, which OkGo uses to find requests when they are
        // cancelled by tag.
        stringGetRequest.tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("规格详情--", response.body());
                GuiGeBean betBean = new Gson().fromJson(response.body(), GuiGeBean.class);
                // A 200 response with null data changes nothing and shows no toast; any other code
                // shows the server message.
                if (betBean.getCode() == 200) {
                    if (betBean.getData() != null) {
                        specData = betBean.getData();
                        refreshUi();
                    }

                } else {
                    showToast(betBean.getMsg());
                }
            }
        });

    }

    private void bindListeners() {
        img_back.setOnClickListener(v -> onBackClick(v));
        img_bg.setOnClickListener(v -> onMaskClick(v));
        guigeSave.setOnClickListener(v -> onSaveClick(v));
    }

    private void refreshUi() {

        // Stays disabled until selectSpecItem finds an on-sale SKU for a complete pick.
        guigeSave.setEnabled(false);

        //背景图
        GlideApp.with(getApplicationContext())
                .load(specData.getBackgroundImg())
                .into(guige_img);
        //标题
        guige_title.setText(specData.getSpecName());
        //课程价格
        String minPrice = specData.getSpecPriceMin();
        String maxPrice = specData.getSpecPriceMax();
        // Shows one formatted price when min equals max, otherwise "min~max", e.g. "99" and "199"
        // give formatted 99~formatted 199. When min is null the price text is left as it was.
        if (minPrice != null) {
            if (minPrice.equals(maxPrice)) {
                guige_price.setText(NumCalutil.formatPrice(minPrice));
            } else {
                guige_price.setText(NumCalutil.formatPrice(minPrice) + "~" + NumCalutil.formatPrice(maxPrice));
            }
        }

        //课程规格
        specItems = specData.getSpecItems();
        goodsSkus = specData.getGoodsSku();
        // With no spec groups the maps stay null and the list gets no adapter.
        if (specItems != null && specItems.size() > 0) {
            selectedMap = new HashMap<>();
            selectedNames = new ArrayList<>();
            // Pre-fills one "" per group so selectSpecItem can call set(j, ...) on any index.
            for (int i = 0; i < specItems.size(); i++) {//初始化已选列表
                selectedNames.add(i, "");
            }

            LinearLayoutManager layoutManager = new AttrLayout(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            guige_list.setLayoutManager(layoutManager);

            SpecItemAdapter specItemAdapter = new SpecItemAdapter(R.layout.product_items, specItems);
            guige_list.setAdapter(specItemAdapter);

        }

    }

    /**
     * One row per spec group, with the group name and a TagFlowLayout of that group's item names.
     */
    public class SpecItemAdapter extends BaseQuickAdapter<GuiGeBean.DataBean.SpecItemsBean, BaseViewHolder> {
        public SpecItemAdapter(int layoutResId, @Nullable List<GuiGeBean.DataBean.SpecItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GuiGeBean.DataBean.SpecItemsBean item) {
            TagFlowLayout gvStyle = (TagFlowLayout) helper.getView(R.id.rl_shop_section);
            TextView xueduanTv = (TextView) helper.getView(R.id.tv_xueduan);

            // Limits each group to a single chosen tag; tapping another one replaces the choice.
            gvStyle.setMaxSelectCount(1);

            List<GuiGeBean.DataBean.SpecItemsBean.ItemsBean> items = item.getItems();
            List<String> strings = new ArrayList<>();
            for (GuiGeBean.DataBean.SpecItemsBean.ItemsBean bean : items) {
                strings.add(bean.getName());
            }
            xueduanTv.setText(item.getName());
            gvStyle.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_item2, gvStyle, false);
                    textView.setText(s);
                    return textView;
                }
            });

            // An empty set (the tag was deselected) only logs, so the group's previous entry stays
            // in selectedMap and selectedNames.
            gvStyle.setOnSelectListener(selectPosSet -> {
                if (selectPosSet.isEmpty()) {
                    LogUtils.i("------没选----", selectPosSet.toString());
                } else {

                    for (Integer id : selectPosSet) {
                        long specid = item.getId();
                        // The tag position indexes the same items list that built the tag labels,
                        // so it maps straight to the item id.
                        long itemsid = items.get(id).getId();
                        selectedMap.put(specid, specid + "-" + itemsid);
                        selectSpecItem(id, item);
                        tv_selected.setText("已选择  ");
                        LogUtils.i("------类型选择学段----" + specid + "-" + itemsid);
                    }

                }
            });

        }
    }

    /**
     * itemsid here is the tag position inside specItem's items, not an item id. Updates the shown
     * picked names, then tries to resolve a SKU when every group has a pick.
     */
    private void selectSpecItem(int itemsid, GuiGeBean.DataBean.SpecItemsBean specItem) {

        // When the response had no SKU list, neither the names nor the button are updated.
        if (goodsSkus != null) {

            Collection values = selectedMap.values();
            List<Object> checkedSpecs = new ArrayList<>(values);
            // Finds the group's index by id and stores the picked item's name at that index.
            for (int j = 0; j < specItems.size(); j++) { //更新UI
                if (specItem.getId() == (specItems.get(j).getId())) {
                    selectedNames.set(j, specItem.getItems().get(itemsid).getName());
                }
            }
            // Joins the non-empty names, each followed by two spaces, e.g. ["Grade 3", "", "Math"]
            // gives "Grade 3  Math  ". The result is also passed on as guigeName.
            StringBuilder builder = new StringBuilder();
            for (String s : selectedNames) {
                if (!s.equals("")) {
                    builder.append(s).append("  ");
                }
            }
            guigeName = builder.toString();
            guige_model.setText(builder);
            // A SKU lookup happens only when every group has an entry. Until then, and until a
            // SKU matches, the button is disabled.
            guigeSave.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            guigeSave.setEnabled(false);
            // With one key per group, the map size equals the group count only when every group
            // has been picked.
            if (specItems.size() == checkedSpecs.size()) {
                // Cleared first so a SKU matched by an earlier pick cannot be saved after the pick
                // changes.
                courseId = -1;
                for (GuiGeBean.DataBean.GoodsSkuBean goodsSku : goodsSkus) {
                    // A SKU's specs string lists its "groupId-itemId" pairs separated by commas.
                    List<String> originSpecs = Arrays.asList(goodsSku.getSpecs().split(","));
                    LogUtils.i("------我的选择----" + checkedSpecs.toString());
                    LogUtils.i("------匹配的----" + originSpecs.toString());
                    // Equal size plus containsAll matches regardless of order, e.g. checked
                    // ["3-7","5-9"] matches specs "5-9,3-7". If no SKU matches, the button stays
                    // disabled and no SKU is kept for saving.
                    if (originSpecs.size() == checkedSpecs.size() && originSpecs.containsAll(checkedSpecs)) {
                        // 找对了
                        if (goodsSku.getStatus() == 0) {
                            // Status 0 still shows that SKU's price, but the button is relabelled
                            // and kept disabled.
                            guige_price.setText(NumCalutil.formatPrice(goodsSku.getPrice()));
                            guigeSave.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                            guigeSave.setText("已下架");
                            guigeSave.setEnabled(false);

                        } else if (goodsSku.getStatus() == 1) {
                            // Status 1 keeps the ids needed by onSaveClick and enables the button.
                            courseId = goodsSku.getGoodId();
                            onlineStatus = goodsSku.getOnline();
                            specId = goodsSku.getId();
                            guige_price.setText(NumCalutil.formatPrice(goodsSku.getPrice()));
                            guigeSave.setText("确定");
                            guigeSave.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
                            guigeSave.setEnabled(true);
                        }
                        // Stops at the first SKU whose spec set matches.
                        break;
                    }
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        // The click is tracked after finish(), which only schedules the close.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    //背景点击事件
    private void onMaskClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        if (-1 != courseId) {

            // Other screens are told about the pick before the detail screen starts.
            EventBus.getDefault().post(new MainMessage("guige"));
            // Both branches send the same extras and differ only in the target screen. Any other
            // online value starts nothing but still closes this screen.
            if (onlineStatus == 1) {
                Intent intent = new Intent(this, CourseDetailsActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("type", 0);
                intent.putExtra("guigeId", guigeGoodsId);//规格ID
                intent.putExtra("specIds", specId);
                intent.putExtra("guigeName", guigeName);
                intent.putExtra("typeto11", entryType);
                startActivity(intent);
            } else if (onlineStatus == 0) {
                Intent intent = new Intent(this, OffLineCourseDetailsActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("type", 0);
                intent.putExtra("guigeId", guigeGoodsId);//规格ID
                intent.putExtra("specIds", specId);
                intent.putExtra("guigeName", guigeName);
                intent.putExtra("typeto11", entryType);
                startActivity(intent);
            }
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
