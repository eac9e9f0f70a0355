/*
 * Shows a screen for picking an exam region, where two GET requests fill a four-column hot-city
 * grid and a four-column province grid. Tapping an entry either reports a final province and city
 * choice or opens the city picker. onCreate binds the views and then starts the province request
 * and the hot-city setup; both grids are filled from JsonCallback success handlers, so
 * provinceGroups stays null until the province response arrives, and hotCities starts as an empty
 * list that is later replaced. A final choice is posted as a TestInformationMessage on the default
 * EventBus and followed by AppManager's exitTst. Provinces outside a fixed name set instead go to
 * SelectionCityActivity3 with their id and name as extras.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.TestInformationMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.HotCityBean;
import com.brisario.teacher.modle.ProvinceBean;
import com.brisario.teacher.modle.ProvinceListBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.brisario.teacher.Myview.GridSectionDecoration;
import com.brisario.teacher.Myview.SectionDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectionProvincesActivity3 extends BaseActivity {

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
    @BindView(R.id.tv_title_des)
    public TextView tvTitleDes;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottomPrompt;

    @BindView(R.id.rv_hot_city)
    public RecyclerView mRvHotCity;
    /**
     * Filters repeated taps on the back button; it is created in onCreate before any click can
     * arrive.
     */
    private AntiShake antiShake17;
    /**
     * Letter buckets for grouping provinces: a first-spell value that is a substring of
     * firstLetters goes to the first group, otherwise one that is a substring of secondLetters
     * goes to the second, and anything else goes to the third.
     */
    private final String firstLetters = "ABCDEFG";
    private final String secondLetters = "HIJKLMNOPQ";
    private final String thirdLetters = "RSTUVWXYZ";
    /**
     * Raw province list from the server; provinceGroups below is built from it entry by entry.
     */
    private List<ProvinceListBean.DataBean> provinceData;
    /**
     * Holds one ProvinceBean per provinceData entry, in the same order, each carrying its group
     * title. It is null until the province request succeeds, and the grid decoration, header
     * provider and click handler all read it.
     */
    private List<ProvinceBean> provinceGroups;
    /**
     * Backing list for the hot-city grid; the server list replaces it and is also handed to the
     * adapter, so click positions index the items on screen.
     */
    private List<HotCityBean.HotCity> hotCities;
    private HotCityAdapter hotCityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers with AppManager before super.onCreate; both selection handlers later call
        // exitTst on that same manager.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_provinces3);
        // Binding must follow setContentView because it looks the views up in the inflated layout,
        // and it must precede the setup calls below, which all touch bound fields.
        ButterKnife.bind(this);
        antiShake17 = new AntiShake();

        setupTitleBar();
        // This only starts the request; the province grid is built later in its callback, because
        // provinceGroups is still null here.
        requestProvinces();
        setupScrollListener();
        setupHotCityGrid();
    }

    /**
     * Builds the hot-city grid around an empty list first, so the RecyclerView has an adapter
     * before any data exists, then requests the data. A tap highlights the item and reports that
     * city, together with its parent province, as the final choice.
     */
    private void setupHotCityGrid() {
        hotCities = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRvHotCity.setLayoutManager(gridLayoutManager);
        hotCityAdapter = new HotCityAdapter(R.layout.dialog_choose_province_gridview, hotCities);
        mRvHotCity.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting the position and then notifying every item rebinds all cells, which
                // clears the old highlight and draws the new one.
                hotCityAdapter.setSelectedPosition(position);
                hotCityAdapter.notifyDataSetChanged();
                HotCityBean.HotCity hotCity = hotCities.get(position);
                // The province fields come from the city's parent and the city fields from the
                // city itself; all ids are sent as strings.
                String examProvinceId = String.valueOf(hotCity.getParentId());
                String provinceName = hotCity.getParentName();
                String examCityId = String.valueOf(hotCity.getId());
                String cityName = hotCity.getName();
                org.greenrobot.eventbus.EventBus.getDefault().post(new TestInformationMessage(examProvinceId, provinceName, examCityId, cityName));
                AppManager.getAppManager().exitTst();
            }
        });

        requestHotCities();
    }

    /**
     * Only a response with code 200 and non-null data replaces the grid contents. A non-200
     * response shows its message, and a body that parses to null is ignored.
     */
    private void requestHotCities() {
        HttpParams params = new HttpParams();
        GetRequest request = HttpRequests.get(ApiUrls.hotCitysJsonUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                HotCityBean hotCityBean = new Gson().fromJson(response.body(), HotCityBean.class);
                if (hotCityBean != null && hotCityBean.getCode() == 200) {
                    if (hotCityBean.getData() != null) {
                        // Assigning the field as well as calling setNewData keeps the click
                        // handler's hotCities.get(position) in step with the rows on screen.
                        hotCities = hotCityBean.getData();
                        hotCityAdapter.setNewData(hotCities);
                    }
                } else if (hotCityBean != null) {
                    showToast(hotCityBean.getMsg());
                }
            }
        });
    }

    /**
     * The title text is set here but stays hidden; updateTitleVisibility shows it once the page
     * scrolls.
     */
    private void setupTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("选择考试地区");
    }

    private void setupScrollListener() {
        myScrollView.setOnScrollListener(scrollY -> updateTitleVisibility(scrollY));
    }

    /**
     * Called only from the province callback, after provinceGroups is filled. The decoration takes
     * each item's group title as its section name and inflates a header per position that shows
     * that title.
     */
    private void setupProvinceGrid() {
        SectionDecoration provinceindexBar = new GridSectionDecoration(provinceGroups.size(), 4) {
            @Override
            public String getSectionName(int position) {
                return provinceGroups.get(position).getTitle();
            }
        };

        provinceindexBar.setHeaderViewProvider(new SectionDecoration.HeaderViewProvider() {
            @Override
            public View getHeaderView(int position) {
                View view = LayoutInflater.from(SelectionProvincesActivity3.this).inflate(R.layout.dialog_choose_city_gridview_head, null);
                TextView tv = view.findViewById(R.id.tv_head_title);
                tv.setText(provinceGroups.get(position).getTitle());
                return view;
            }
        });
        GridLayoutManager layoutManager3 = new GridLayoutManager(SelectionProvincesActivity3.this, 4);

        rvList.addItemDecoration(provinceindexBar);
        rvList.setLayoutManager(layoutManager3);
        // Turning off nested scrolling lets the enclosing MyScrollView do the scrolling instead of
        // the list.
        rvList.setNestedScrollingEnabled(false);
        final ProvinceAdapter provinceAdapter = new ProvinceAdapter(R.layout.dialog_choose_province_gridview, provinceGroups);
        rvList.setAdapter(provinceAdapter);
        // The lambda passes the final adapter itself so that the handler can update its selection.
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> onProvinceItemClick(provinceAdapter, adapter, view, position));
    }

    /**
     * Fetches the province list and maps each entry to a ProvinceBean with a group title, id and
     * name. A null or empty data list shows the response message instead of building the grid.
     */
    private void requestProvinces() {
        HttpParams params = new HttpParams();
        GetRequest request = HttpRequests.get(ApiUrls.appAreaListUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("省地区列表--", response.body());
                ProvinceListBean provinceListBean = new Gson().fromJson(response.body(), ProvinceListBean.class);
                if (provinceListBean.getData() != null && provinceListBean.getData().size() > 0) {
                    provinceData = provinceListBean.getData();
                    provinceGroups = new ArrayList<>();

                    // Example: first spells "B", "J" and "S" land in the first, second and third
                    // groups; a value found in neither of the first two strings also falls into
                    // the third.
                    for (int i1 = 0; i1 < provinceData.size(); i1++) {
                        if (firstLetters.contains(provinceData.get(i1).getFirstSpell())) {
                            ProvinceBean pb = new ProvinceBean();
                            pb.setTitle("A-B-C-F-G");
                            pb.setId(provinceData.get(i1).getId());
                            pb.setName(provinceData.get(i1).getName());
                            provinceGroups.add(pb);
                        } else if (secondLetters.contains(provinceData.get(i1).getFirstSpell())) {
                            ProvinceBean pb = new ProvinceBean();
                            pb.setTitle("H-J-L-N-Q");
                            pb.setId(provinceData.get(i1).getId());
                            pb.setName(provinceData.get(i1).getName());
                            provinceGroups.add(pb);

                        } else {
                            ProvinceBean pb = new ProvinceBean();
                            pb.setTitle("S-T-X-Y-Z");
                            pb.setId(provinceData.get(i1).getId());
                            pb.setName(provinceData.get(i1).getName());
                            provinceGroups.add(pb);
                        }
                    }
                    // Building the grid here, after the loop, means the decoration is created with
                    // the final item count.
                    setupProvinceGrid();
                } else {
                    showToast(provinceListBean.getMsg());
                }
            }
        });
    }

    /**
     * Highlights the tapped province, then branches on its name. A name containing one of the
     * listed region strings finishes the selection at once, using the province name as the city
     * name and resolveCityId for the city id. Any other name opens SelectionCityActivity3 with
     * examProvinceId and provinceName string extras.
     */
    private void onProvinceItemClick(final ProvinceAdapter provinceAdapter, BaseQuickAdapter adapter, View view, int position) {
        provinceAdapter.setSelectedPosition(position);
        provinceAdapter.notifyDataSetChanged();
        if (isSpecialRegion(provinceGroups.get(position).getName())) {
            String examProvinceId = String.valueOf(provinceGroups.get(position).getId());
            String provinceName = provinceGroups.get(position).getName();
            String examCityId = String.valueOf(resolveCityId(provinceGroups.get(position).getId(), provinceGroups.get(position).getName()));
            String cityName = provinceGroups.get(position).getName();
            org.greenrobot.eventbus.EventBus.getDefault().post(new TestInformationMessage(examProvinceId, provinceName, examCityId, cityName));
            AppManager.getAppManager().exitTst();
        } else {
            startActivity(new Intent(this, SelectionCityActivity3.class)
                    .putExtra("examProvinceId", String.valueOf(provinceGroups.get(position).getId()))
                    .putExtra("provinceName", String.valueOf(provinceGroups.get(position).getName())));
        }
    }

    /**
     * True when the name contains any of seven fixed substrings; because it uses contains, a
     * longer name that includes one of them still counts.
     */
    private boolean isSpecialRegion(String name) {
        return name.contains("澳门") || name.contains("北京")
                || name.contains("重庆") || name.contains("台湾")
                || name.contains("上海") || name.contains("天津")
                || name.contains("香港");
    }

    // Municipalities are mapped to their single city-level id; other regions keep their own id.
    private int resolveCityId(int provinceId, String provinceName) {
        // Each check matches on either the id or the name, so id 120000 returns 120100 whatever
        // the name, and a matching name returns the mapped id whatever the id. Special regions
        // that match none of the four checks fall through and use the province id as the city id.
        if (provinceId == 110000 || provinceName.contains("北京")) {
            return 110100;
        }
        if (provinceId == 120000 || provinceName.contains("天津")) {
            return 120100;
        }
        if (provinceId == 500000 || provinceName.contains("重庆")) {
            return 500100;
        }
        if (provinceId == 310000 || provinceName.contains("上海")) {
            return 310100;
        }
        return provinceId;
    }

    private void updateTitleVisibility(int scrollY) {
        // The ratio is positive only when scrollY is positive; e.g. scrollY 30 over a height of 60
        // gives 0.5 and shows the title, and scrollY 0 gives 0 and hides it. With an unmeasured
        // height of 0, a zero scroll gives NaN, which also hides it, and a positive scroll gives
        // Infinity, which shows it.
        float rang = scrollY / (float) tvHeadTitle.getMeasuredHeight();

        if (rang > 0.0f) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // When antiShake17.check returns true for this view id, the click is dropped as a repeat.
        if (antiShake17.check(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Province grid adapter that keeps one selected position, where -1 means none. convert
     * compares each row's layout position with it to pick the highlighted or plain style, so
     * callers must notify the adapter after changing the selection.
     */
    public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

        private int selectedPosition = -1;

        public ProvinceAdapter(int layoutId, @Nullable List<ProvinceBean> data) {
            super(layoutId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ProvinceBean data) {
            int position = helper.getLayoutPosition();
            TextView tv = helper.getView(R.id.tv_content);
            // The name passes through Utils.cleanString before display, whereas the hot-city
            // adapter shows the raw name.
            tv.setText(Utils.cleanString(data.getName()));

            if (position == getSelectedPosition()) {
                tv.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tv.setTextColor(Color.parseColor("#886E00"));
            } else {
                tv.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tv.setTextColor(Color.parseColor("#666666"));
            }

        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

    }

    /**
     * Hot-city counterpart of ProvinceAdapter, with the same selection rule and the same two
     * styles.
     */
    public class HotCityAdapter extends BaseQuickAdapter<HotCityBean.HotCity, BaseViewHolder> {

        private int selectedPosition = -1;

        public HotCityAdapter(int layoutId, @Nullable List<HotCityBean.HotCity> data) {
            super(layoutId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HotCityBean.HotCity data) {
            int position = helper.getLayoutPosition();
            TextView tv = helper.getView(R.id.tv_content);
            tv.setText(data.getName());
            if (position == getSelectedPosition()) {
                tv.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tv.setTextColor(Color.parseColor("#886E00"));
            } else {
                tv.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tv.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
