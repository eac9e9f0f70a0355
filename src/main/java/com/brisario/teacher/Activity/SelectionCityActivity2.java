/*
 * Shows a three-column grid of the cities in the province passed in the intent, highlights the
 * city already stored under "examCityId", and saves a tapped city to the server. On code 200 the
 * save writes the province and city into SharedPreferences and posts a sticky MainMessage. It then
 * sets the JPush alias and tags from the stored exam ids, and either opens MainActivity (type 0)
 * or calls AppManager.exitTst(). The submitting flag is set when a save starts and cleared in that
 * request's onFinish; the grid ignores taps while it is set. ButterKnife.bind must run before any
 * method that touches the bound views.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ProvinceListBean;
import com.brisario.teacher.modle.ProvinceSaveBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择考试地区下的城市
 */
public class SelectionCityActivity2 extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.sv_scrollview)
    public MyScrollView myScrollView;
    @BindView(R.id.tv_head_title)
    public TextView tvHeadTitle;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_title_des)
    public TextView tvTitleDes;

    /**
     * Filled only by a successful, non-empty city response. showCityGrid, its click handler and
     * the preselection loop all index into it, so it stays null until then.
     */
    private List<ProvinceListBean.DataBean> cities;
    /**
     * Intent extra "type", 0 when absent. 0 shows tvTitleDes, tracks the area choice and opens
     * MainActivity after saving; 2 also clears "userLastCourseCategory"; any value other than 0
     * ends with AppManager.exitTst() instead.
     */
    private int type;
    private String provinceId;
    private String provinceName;
    private String cityName;
    private AntiShake antiShake13;
    /**
     * True from the moment submitCity sends a save until that request's onFinish runs; the grid's
     * click handler returns early while it is set.
     */
    private boolean submitting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_city2);
        // Must come before initTitleBar and setupHeader, which read the bound views.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        antiShake13 = new AntiShake();

        // provinceId keys both the city-list request and the save; provinceName is only shown in
        // the header and stored after a successful save.
        provinceId = getIntent().getStringExtra("examProvinceId");
        provinceName = getIntent().getStringExtra("examProvinceName");

        initTitleBar();
        // The list request is asynchronous, so the grid is built later in onSuccess; setupHeader
        // runs at once and does not depend on it.
        getProvinceList();
        setupHeader();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Closes the "ExamCityPageView" timer opened in onResume; an exception while building
            // the event is printed and caught, so it does not propagate out of onPause.
            SensorsDataUtils.trackTimerEnd("ExamCityPageView",
                    SensorsDataUtils.getBaseViewJSONObject("选择考试地区",getClass().getName(),
                            lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("ExamCityPageView");
    }

    /**
     * 名称中含“市”时去掉最后一个字
     */
    private String removeCitySuffix(String info) {
        // Example: "广州市" becomes "广州". The test is contains, so the last character is cut whenever
        // "市" appears anywhere in the name; a null argument throws NullPointerException.
        return info.contains("市") ? info.substring(0, info.length() - 1) : info;
    }

    /**
     * 头布局
     */
    private void setupHeader(){
        if (type == 0){
            tvTitleDes.setVisibility(View.VISIBLE);
        } else {
            tvTitleDes.setVisibility(View.INVISIBLE);
        }
        myScrollView.setOnScrollListener(scrollY -> {
            // Float division: with a header 120 px tall, scrollY 30 gives 0.25 and shows the
            // title, while scrollY 0 gives 0 and hides it. If the height is still 0, a positive
            // scroll gives Infinity (shown) and scrollY 0 gives NaN, which fails the > 0 test
            // (hidden).
            float percentage = (scrollY / Float.valueOf( tvHeadTitle.getMeasuredHeight()));
            if (percentage > 0) {
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        });
        tvProvince.setText(Utils.cleanString(provinceName));
    }
    /**
     * 获取省份下的城市列表
     */
    private void getProvinceList() {
        HttpParams params = new HttpParams();
        params.put("provinceId", provinceId);
        HttpRequests.get(ApiUrls.appAreaListUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("市地区列表--", response.body());
                        // Only code 200 with a non-null, non-empty data list builds the grid. A
                        // 200 with no cities leaves the grid empty and shows no message; any other
                        // code shows the server's msg.
                        ProvinceListBean bean = new Gson().fromJson(response.body(), ProvinceListBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                cities = bean.getData();
                                showCityGrid();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        // Starts hidden; only the scroll listener in setupHeader makes it visible, once the page
        // has scrolled down.
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("选择考试地区");
    }

    // 展示城市列表
    private void showCityGrid() {
        // GridLayoutManager extends LinearLayoutManager. With three spans per row, 7 cities lay
        // out as rows of 3, 3 and 1.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvList.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        CityAdapter cityAdapter = new CityAdapter(R.layout.dialog_choose_city_gridview, cities);
        rvList.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole grid is redrawn so the previously highlighted cell loses its
                // highlight. Taps are ignored while an earlier save request is still running.
                if (submitting) {
                    return;
                }
                cityAdapter.setSelectedPosition(position);
                cityAdapter.notifyDataSetChanged();
                // The numeric id is turned into a string. That string is sent to the server, later
                // stored under "examCityId", and compared against by the preselection loop below.
                String cityId = String.valueOf(cities.get(position).getId());
                submitCity(cityId, cities.get(position).getName());
                // Tracked when type is 0, right after the save is sent and whatever its outcome.
                if (type == 0){
                    GrowingIOUtil.chooseAreaTrack();
                }
            }
        });
        // Preselects the stored city by comparing string ids. Example: stored "12" with city ids
        // [5, 12, 30] highlights position 1. An empty value or no match leaves selectedPosition at
        // -1, so nothing is highlighted.
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        if (!TextUtils.isEmpty(cityId)) {
            for (int i = 0; i < cities.size(); i++) {
                if (String.valueOf(cities.get(i).getId()).equals(cityId)) {
                    cityAdapter.setSelectedPosition(i);
                    cityAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Keeps a single selected index, so at most one cell is highlighted; -1 means none.
     */
    public class CityAdapter extends BaseQuickAdapter<ProvinceListBean.DataBean, BaseViewHolder> {
        private int selectedPosition = -1;

        public CityAdapter(int layoutResId, @Nullable List<ProvinceListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ProvinceListBean.DataBean item) {
            // The layout position is compared with selectedPosition to pick the highlighted
            // drawable with #886E00 text, or else the plain drawable with #666666 text.
            int position = helper.getLayoutPosition();
            RelativeLayout rl_main = helper.getView(R.id.rl_main);
            TextView tv_content = helper.getView(R.id.tv_content);
            tv_content.setText(item.getName());

            if (position == getSelectedPosition()) {
                rl_main.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tv_content.setTextColor(Color.parseColor("#886E00"));
            } else {
                rl_main.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tv_content.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Only stores the index; callers must call notifyDataSetChanged for the change to show.
         */
        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }
    }

    /**
     * 提交地区
     */
    private void submitCity(String cityId,String cityName1) {
        // Set before the request is built so that a second tap during the save is ignored. It is
        // cleared in onFinish, which OkGo calls after both success and failure.
        submitting = true;
        Map<String,String> param = new HashMap<>();
        param.put("provinceId",provinceId);
        param.put("cityId",cityId);
        // The body is the JSON object {"provinceId": ..., "cityId": ...} built from the map.
        HttpRequests.postJson(ApiUrls.userAreaSaveUrl(), new Gson().toJson(param))
                .tag(this)
                .execute(new JsonCallback(SelectionCityActivity2.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("提交报考类型--", response.body());
                        ProvinceSaveBean bean = new Gson().fromJson(response.body(), ProvinceSaveBean.class);
                        if (bean.getCode() == 200) {
                            // Preferences are written only on code 200. On any other code the
                            // previous choice stays stored and only the message is shown.
                            SharedPreferences.getInstance().putString("examProvinceId", provinceId);
                            SharedPreferences.getInstance().putString("examProvince", provinceName);
                            SharedPreferences.getInstance().putString("examCityId", cityId);
                            SharedPreferences.getInstance().putString("examCity", cityName1);
                            if (type == 2){
                                // 清除上次的课程分类记录
                                SharedPreferences.getInstance().remove("userLastCourseCategory");
                            }
                            // Posted sticky, so a subscriber that registers later still receives
                            // this MainMessage.
                            EventBus.getDefault().postSticky(new MainMessage("1"));
                            // 推送别名与标签
                            Set<String> tagList = new HashSet<>();
                            // The province and city tags read back the values just stored, so they
                            // carry the new choice. Type and period ids come from earlier saves
                            // and give tags such as "exam_type_" when absent.
                            tagList.add("exam_type_" + SharedPreferences.getInstance().getString("examTypeId", ""));
                            tagList.add("exam_level_" + SharedPreferences.getInstance().getString("examPeriodId", ""));
                            tagList.add("province_" + SharedPreferences.getInstance().getString("examProvinceId", ""));
                            tagList.add("district_" + SharedPreferences.getInstance().getString("examCityId", ""));
                            tagList.add("device_type_1");
                            // The alias is the MD5 of the stored userId; the result callback is
                            // empty.
                            JPushInterface.setAliasAndTags(SelectionCityActivity2.this, "" + MD5Util.getMD5String(SharedPreferences.getInstance().getString("userId", "")), tagList, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                }
                            });
                            GrowingIOUtil.setUserVariable();
                            GrowingIOUtil.addExamType();
                            if (type == 0){
                                goToMainAndFinish();
                            } else {
                                AppManager.getAppManager().exitTst();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        submitting = false;
                    }
                });
    }



    private void goToMainAndFinish() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        AppManager.getAppManager().finishAllActivity();
    }

    @OnClick({R.id.iv_back, R.id.rl_provinces})
    public void onViewClicked(View view) {
        // A click is dropped when antiShake13.check reports true for the view's id. This check
        // sits on top of the debouncing listener set in the binding class.
        if (antiShake13.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the province row closes this screen just like the back arrow.
            case R.id.rl_provinces:
                finish();
                break;
        }
    }
}
