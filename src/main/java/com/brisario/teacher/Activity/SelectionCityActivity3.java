/*
 * Shows a three-column grid of the cities in the province given by the intent, with a synthetic
 * "全部" entry (id 0) put in front. A tap highlights the cell and posts a TestInformationMessage
 * carrying the province and the chosen city's id and name, then calls AppManager.exitTst().
 * Nothing is sent to the server or written to preferences. The city list is fetched asynchronously
 * in onCreate, and the grid is built only when it arrives.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.TestInformationMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ProvinceListBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectionCityActivity3 extends BaseActivity {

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
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    private AntiShake antiShake14;
    private String provinceId;
    /**
     * Read from the "provinceName" extra, a different key from the "examProvinceName" used by
     * SelectionCityActivity2; it is only passed on in the posted message.
     */
    private String provinceName;
    /**
     * Once loaded, holds the "全部" entry at index 0 followed by the server's cities, so every
     * server city sits one position later.
     */
    private List<ProvinceListBean.DataBean> cities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_city3);
        ButterKnife.bind(this);
        antiShake14 = new AntiShake();
        provinceId = getIntent().getStringExtra("examProvinceId");
        provinceName = getIntent().getStringExtra("provinceName");
        initTitleBar();
        // No preselection happens here: the adapter starts at -1, so no cell is highlighted until
        // a tap.
        getProvinceList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 获取省份下的城市列表，首项为“全部”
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
                        ProvinceListBean bean = new Gson().fromJson(response.body(), ProvinceListBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                cities = bean.getData();
                                // Example: a server list [A(5), B(9)] becomes [全部(0), A(5), B(9)],
                                // and tapping B at position 2 sends cityId "9". The entry is added
                                // only when the server returned at least one city.
                                ProvinceListBean.DataBean dataBean = new ProvinceListBean.DataBean();
                                dataBean.setName("全部");
                                dataBean.setId(0);
                                cities.add(0,dataBean);
                                showCityGrid();
                            }
                        } else {
                            // Any code other than 200 shows the server message; a 200 with no
                            // cities shows nothing and builds no grid.
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("选择考试地区");
    }

    // 展示城市列表
    private void showCityGrid() {
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvList.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        CityAdapter cityAdapter = new CityAdapter(R.layout.dialog_choose_city_gridview, cities);
        rvList.setAdapter(cityAdapter);
        // There is no in-flight guard here; each tap posts its message at once.
        cityAdapter.setOnItemClickListener((adapter, view, i) -> onCityClicked(cityAdapter, adapter, view, i));
    }

    private void onCityClicked(final CityAdapter examTypeAdapter, BaseQuickAdapter adapter, View view, int position) {
        examTypeAdapter.setSelectedPosition(position);
        examTypeAdapter.notifyDataSetChanged();
        String cityId = String.valueOf(cities.get(position).getId());
        String cityName = cities.get(position).getName();
        // Posted with post, not postSticky, so only subscribers registered at this moment receive
        // it. Picking "全部" sends cityId "0".
        EventBus.getDefault().post(new TestInformationMessage(provinceId,provinceName,cityId,cityName));
        // Called on every tap, right after the message is posted.
        AppManager.getAppManager().exitTst();

    }

    /**
     * Same single-selection adapter as in SelectionCityActivity2: one stored index, -1 for none,
     * with changes shown through notifyDataSetChanged.
     */
    public class CityAdapter extends BaseQuickAdapter<ProvinceListBean.DataBean, BaseViewHolder> {
        private int selectedPosition = -1;

        public CityAdapter(int layoutResId, @Nullable List<ProvinceListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ProvinceListBean.DataBean item) {
            int position = helper.getLayoutPosition();
            RelativeLayout rl_main = helper.getView(R.id.rl_main);
            TextView tv_content = helper.getView(R.id.tv_content);
            tv_content.setText(item.getName());

            // The "全部" cell at position 0 is styled like any city.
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

        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // A click is dropped when antiShake14.check reports true for the view's id.
        if (antiShake14.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
