/*
 * Lets the user pick a city within a province chosen on an earlier screen, then records that
 * choice with the server. onCreate reads the province and exam details from the launching Intent.
 * loadCities then fetches the province's cities and, on success, setupCityGrid shows them in a
 * three-column grid through CityGridAdapter. Tapping a cell highlights it and, depending on the
 * "type" extra, either registers a new tourist profile (submitExamType, then openTouristMode) or
 * updates the area of the tourist already stored in preferences (submitSpecialRegion). Both paths
 * save the province and city to SharedPreferences and post a MainMessage on EventBus.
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

import androidx.annotation.Nullable;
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
import com.brisario.teacher.modle.TouristBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectionCityActivity4 extends BaseActivity {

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
     * Cities of the province returned by loadCities. It stays null until a non-empty list arrives.
     * The grid's click handler indexes it by the tapped position, so it must be the same list the
     * adapter was built with.
     */
    private List<ProvinceListBean.DataBean> cityList;

    /**
     * Taken from the "type" extra, defaulting to 0. A value of 0 means a first-time choice that
     * creates a tourist record; any other value means updating the area of an existing one. It
     * also decides whether tvTitleDes is visible.
     */
    private int mode;
    private String provinceId;
    private String provinceName;
    private String examTypeId;
    private String examTypeName;
    /**
     * Read with a default of -1 when the extra is missing. It is sent as paperTypeNum and stored
     * as paperType without any further check.
     */
    private int paperTypeId;
    private String examPeriodId;
    private String examPeriod;
    private String subjectId;

    /**
     * Guards onViewClicked against repeated taps on the same view id.
     */
    private AntiShake antiShake15;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_city2);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout, and every setup call below depends on them.
        ButterKnife.bind(this);
        mode = getIntent().getIntExtra("type", 0);
        antiShake15 = new AntiShake();
        provinceId = getIntent().getStringExtra("examProvinceId");
        provinceName = getIntent().getStringExtra("examProvinceName");

        examTypeId = getIntent().getStringExtra("examTypeId");
        paperTypeId = getIntent().getIntExtra("paperTypeId", -1);
        examPeriodId = getIntent().getStringExtra("examPeriodId");
        subjectId = getIntent().getStringExtra("subjectId");

        examTypeName = getIntent().getStringExtra("examTypeName");
        examPeriod = getIntent().getStringExtra("examPeriod");
        setupTitleBar();
        // This request is asynchronous: the grid is built only when the response arrives, while
        // setupScrollAndProvince runs right away with the intent data.
        loadCities();
        setupScrollAndProvince();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.rl_provinces})
    public void onViewClicked(View view) {
        if (antiShake15.check(view.getId())) {//判断是否多次点击

            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
            // Both the back arrow and the province row simply close this screen, returning to the
            // previous screen in the back stack.
            case R.id.rl_provinces:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Binds each city as a grid cell and highlights at most one of them. selectedPosition starts
     * at -1, so nothing is highlighted until the user taps a cell.
     */
    public class CityGridAdapter extends BaseQuickAdapter<ProvinceListBean.DataBean, BaseViewHolder> {
        private int selectedPosition = -1;// 选中的位置

        public CityGridAdapter(int layoutResId, @Nullable List<ProvinceListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ProvinceListBean.DataBean bean) {
            // The holder's layout position is compared with selectedPosition to choose between the
            // highlighted and the plain background and text colour.
            int position = helper.getLayoutPosition();
            RelativeLayout rlMain = helper.getView(R.id.rl_main);
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(bean.getName());
            if (position == getSelectedPosition()) {
                rlMain.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tvContent.setTextColor(Color.parseColor("#886E00"));
            } else {
                rlMain.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tvContent.setTextColor(Color.parseColor("#666666"));
            }

        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Only stores the index. The caller must then call notifyDataSetChanged so that both the
         * newly selected cell and the previously selected cell are rebound.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    /**
     * 含“市”时截掉最后一个字符
     */
    private String subCharForEnd(String string) {
        return string.contains("市") ? string.substring(0, string.length() - 1) : string;
    }

    private void setupCityGrid() {
        // Nested scrolling is turned off so the outer MyScrollView does the scrolling, and its
        // listener drives the title visibility.
        rvList.setNestedScrollingEnabled(false);
        // The grid has three columns laid out vertically; for example, seven cities fill rows of
        // 3, 3 and 1.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvList.setLayoutManager(gridLayoutManager);
        CityGridAdapter cityGridAdapter = new CityGridAdapter(R.layout.dialog_choose_city_gridview, cityList);
        rvList.setAdapter(cityGridAdapter);
        cityGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped cell is selected and rebound first, so it shows as highlighted while
                // the request for that city is in flight.
                cityGridAdapter.setSelectedPosition(position);
                cityGridAdapter.notifyDataSetChanged();
                // Mode 0 creates a tourist profile with the full exam context; any other mode only
                // changes the area of the stored tourist.
                if (mode == 0) {
                    submitExamType(String.valueOf(cityList.get(position).getId()), cityList.get(position).getName());
                } else {
                    submitSpecialRegion(String.valueOf(cityList.get(position).getId()), cityList.get(position).getName());
                }

            }
        });
    }

    private void loadCities() {
        //获取指定省份下的市地区列表
        HttpParams params1 = new HttpParams();
        params1.put("provinceId", provinceId);
        HttpRequests.get(ApiUrls.appAreaListUrl(), params1)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("市地区列表--", response.body());
                        ProvinceListBean data = new Gson().fromJson(response.body(), ProvinceListBean.class);
                        // Only code 200 with a non-empty list builds the grid. An empty or null
                        // list leaves the grid unset with no message, and any other code shows the
                        // server's msg as a toast.
                        if (data.getCode() == 200) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                cityList = data.getData();
                                setupCityGrid();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                });
    }

    private void setupTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        // The bar title starts hidden; updateTitleVisibility shows it once the content has
        // scrolled.
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("选择考试地区");
    }

    private void setupScrollAndProvince() {
        if (mode == 0) {
            tvTitleDes.setVisibility(View.VISIBLE);
        } else {
            tvTitleDes.setVisibility(View.INVISIBLE);
        }
        myScrollView.setOnScrollListener(i -> updateTitleVisibility(i));
        tvProvince.setText(Utils.cleanString(provinceName));
    }

    private void updateTitleVisibility(int scrollY) {
        // Only the sign of the ratio matters. With a 120 px header, scrollY 30 gives 0.25 and
        // shows the title, while scrollY 0 gives 0 and hides it.
        float alpha = (float) scrollY / tvHeadTitle.getMeasuredHeight();
        if (alpha > 0) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the device id together with the exam type, paper type, period, subject, province and
     * chosen city as one JSON body to create the tourist record.
     */
    private void submitExamType(String cityId, String cityName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", SensorsDataUtils.getDeviceId());
        params.put("examTypeId", examTypeId);
        params.put("paperTypeNum", paperTypeId);
        params.put("examPeriodId", examPeriodId);
        params.put("subjectId", subjectId);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        HttpRequests.postJson(ApiUrls.saveTouristUrl(),
                new Gson().toJson(params)).tag(this)
                .execute(new JsonCallback(SelectionCityActivity4.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("提交报考类型--", response.body());
                        TouristBean data = new Gson().fromJson(response.body(), TouristBean.class);
                        if (data.getCode() == 200) {
                            // On success, the returned ids and every part of the selection are
                            // persisted, so later screens can read them from SharedPreferences
                            // instead of from this activity's fields.
                            SharedPreferences.getInstance().putString("touristId", data.getData().getId());
                            SharedPreferences.getInstance().putString("encryptId", data.getData().getEncryptId());
                            SharedPreferences.getInstance().putString("examPeriodId", examPeriodId);
                            SharedPreferences.getInstance().putString("examPeriod", examPeriod);
                            SharedPreferences.getInstance().putString("examTypeId", examTypeId);
                            SharedPreferences.getInstance().putString("examType", examTypeName);
                            SharedPreferences.getInstance().putInt("paperType", paperTypeId);
                            SharedPreferences.getInstance().putString("examProvinceId", provinceId);
                            SharedPreferences.getInstance().putString("examProvince", provinceName);
                            SharedPreferences.getInstance().putString("examCityId", cityId);
                            SharedPreferences.getInstance().putString("examCity", cityName);
                            // Notifies subscribers that the tourist selection has changed.
                            EventBus.getDefault().post(new MainMessage("游客选择"));
                            // The push tags combine the selection. For example, examTypeId 3,
                            // examPeriodId 5, provinceId 10 and cityId 101 give exam_type_3,
                            // exam_level_5, province_10 and district_101, plus device_type_1.
                            Set<String> tags = new HashSet<>();
                            tags.add("exam_type_" + examTypeId);
                            tags.add("exam_level_" + examPeriodId);
                            tags.add("province_" + provinceId);
                            tags.add("district_" + cityId);
                            tags.add("device_type_1");
                            // The alias is the MD5 of the server's encryptId. The callback only
                            // logs the result code and neither retries nor holds up navigation.
                            JPushInterface.setAliasAndTags(SelectionCityActivity4.this, ""
                                    + MD5Util.getMD5String(data.getData().getEncryptId()), tags, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    LogUtils.i("注册极光信息--", i + "");
                                }
                            });
                            // Navigation happens right after the push registration call is made,
                            // without waiting for its callback.
                            openTouristMode();
                        } else {
                            Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                });
    }

    private void openTouristMode() {
        // The new screen is started before this one and the other activities tracked by AppManager
        // are finished.
        startActivity(new Intent(this, TouristModeActivity.class));
        finish();
        AppManager.getAppManager().finishAllActivity();
    }

    private void submitSpecialRegion(String cityId, String cityName) {
        // Reads the tourist id saved by an earlier submitExamType; if none was saved, an empty
        // string is sent.
        String touristId = SharedPreferences.getInstance().getString("touristId", "");
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("touristId", touristId);
        params1.put("provinceId", provinceId);
        params1.put("cityId", cityId);
        HttpRequests.postJson(ApiUrls.touristUpdateAreaUrl(),
                new Gson().toJson(params1)).tag(this)
                .execute(new JsonCallback(SelectionCityActivity4.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("特殊地区提交--", response.body());
                        ProvinceSaveBean data = new Gson().fromJson(response.body(), ProvinceSaveBean.class);
                        // On success, only the province and city entries are overwritten; the exam
                        // type, period and tourist ids keep their stored values.
                        if (data.getCode() == 200) {
                            SharedPreferences.getInstance().putString("examProvinceId", provinceId);
                            SharedPreferences.getInstance().putString("examProvince", provinceName);
                            SharedPreferences.getInstance().putString("examCityId", cityId);
                            SharedPreferences.getInstance().putString("examCity", cityName);
                            EventBus.getDefault().post(new MainMessage("游客选择"));
                            AppManager.getAppManager().exitTst();
                        } else {
                            Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                });
    }

}
