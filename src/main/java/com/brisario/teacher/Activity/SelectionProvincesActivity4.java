/*
 * Lets a user pick an exam area: it fetches a province list and a hot-city list, shows each in a
 * four-column grid, and saves the chosen area to the server and to SharedPreferences. Province
 * rows are regrouped under three letter-range headings before they reach ProvinceAdapter, while
 * hot cities go straight into HotCityAdapter. Picking a hot city, or a province that isSpecialCity
 * accepts, saves the area at once; any other province opens SelectionCityActivity4 with the same
 * extras. The int extra "type" chooses how saving happens: 0 calls submitTourist, which creates
 * the tourist record and switches to TouristModeActivity, and any other value calls saveProvince,
 * which updates the area of the stored touristId.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.HotCityBean;
import com.brisario.teacher.modle.ProvinceBean;
import com.brisario.teacher.modle.ProvinceListBean;
import com.brisario.teacher.modle.ProvinceSaveBean;
import com.brisario.teacher.modle.TouristBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.brisario.teacher.Myview.GridSectionDecoration;
import com.brisario.teacher.Myview.SectionDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectionProvincesActivity4 extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_titile)
    public TextView tvTitle;

    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;

    private static final int TYPE_TOURIST = 2;

    private static final int TYPE_NORMAL = 1;

    @BindView(R.id.sv_scrollview)
    public MyScrollView myScrollView;

    @BindView(R.id.tv_title_des)
    public TextView tvTitleDes;

    @BindView(R.id.tv_no_selected)
    public TextView tvNoSelected;

    @BindView(R.id.ll_city)
    public LinearLayout llCity;

    @BindView(R.id.tv_city_name)
    public TextView tvCityName;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.tv_head_title)
    public TextView tvHeadTitle;

    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottomPrompt;

    @BindView(R.id.iv_location_label)
    public ImageView ivLocationLabel;

    /**
     * Raw rows from the area-list response, kept as returned; provinceList is built from them.
     */
    private List<ProvinceListBean.DataBean> provinceDataList;

    /**
     * Rows the province grid and its section headers read; each one carries the heading title of
     * its letter group. It stays null until the province request succeeds.
     */
    private List<ProvinceBean> provinceList;

    /**
     * Read from the "type" extra, with 0 when the extra is absent; 0 selects the submitTourist
     * path and any other value selects saveProvince.
     */
    private int type;

    //考试类型id
    private String examTypeId;

    //考试类型名称
    private String examTypeName;

    //考试时间id
    private String examPeriodId;

    //考试时间名称
    private String examPeriod;

    //考试科目id
    private String subjectId;

    //试卷类型
    private int paperTypeNum;

    //考试省份
    private String examProvince;

    //考试城市
    private String examCity;

    @BindView(R.id.rv_hot_city)
    public RecyclerView mRvHotCity;

    private HotCityAdapter hotCityAdapter;

    /**
     * Replaced by the list from the hot-city response, so the click handler reads the same list
     * the adapter shows.
     */
    private List<HotCityBean.HotCity> hotCityList;

    private AntiShake antiShake18;

    /**
     * Letter sets tested against each province's first spell to choose its group heading; a letter
     * in none of the first two sets falls into the third group.
     */
    private final String LETTERS_A_G = "ABCDEFG";
    private final String LETTERS_H_Q = "HIJKLMNOPQ";
    private final String LETTERS_R_Z = "RSTUVWXYZ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is registered with AppManager before anything else, so the later
        // finishAllActivity and exitTst calls can reach it.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_provinces2);
        // Views must be bound here, because initTitleBar, initViews and the request callbacks all
        // use the bound fields.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        examTypeId = getIntent().getStringExtra("examTypeId");
        // With no "paperTypeId" extra this stays -1, and that value is then sent and stored as it
        // is.
        paperTypeNum = getIntent().getIntExtra("paperTypeId", -1);
        examPeriodId = getIntent().getStringExtra("examPeriodId");
        subjectId = getIntent().getStringExtra("subjectId");
        examTypeName = getIntent().getStringExtra("examTypeName");
        examPeriod = getIntent().getStringExtra("examPeriod");

        antiShake18 = new AntiShake();
        initTitleBar();

        // The request is asynchronous, so the province grid is built later in the success
        // callback, not here.
        loadProvinces();

        initViews();
        //初始化热门城市
        initHotCity();

        GrowingIOUtil.sendTrack("n_loc_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // When antiShake18.check reports this view id, the click is dropped and the activity stays
        // open.
        if (antiShake18.check(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Called only after provinceList is filled. It adds the section decoration, which asks each
     * position for its title, a header view per section and the grid adapter to rvList.
     */
    private void showProvinceGrid() {
        // Built with the item count and the span of 4, the same values as the grid layout manager
        // below.
        SectionDecoration sectionAdapter = new GridSectionDecoration(provinceList.size(), 4) {
            @Override
            public String getSectionName(int position) {
                return provinceList.get(position).getTitle();
            }
        };

        sectionAdapter.setHeaderViewProvider(new SectionDecoration.HeaderViewProvider() {

            @Override
            public View getHeaderView(int section) {
                View headView = LayoutInflater.from(SelectionProvincesActivity4.this).inflate(R.layout.dialog_choose_city_gridview_head, null);
                TextView cityKey = headView.findViewById(R.id.tv_head_title);
                cityKey.setText(provinceList.get(section).getTitle());
                return headView;
            }
        });

        GridLayoutManager manager4 = new GridLayoutManager(this, 4);
        rvList.addItemDecoration(sectionAdapter);
        rvList.setLayoutManager(manager4);
        // Nested scrolling is turned off so the grid scrolls with the outer MyScrollView rather
        // than by itself.
        rvList.setNestedScrollingEnabled(false);

        //设置adapter
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(R.layout.dialog_choose_province_gridview, provinceList);
        rvList.setAdapter(provinceAdapter);

        //监听
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored and the whole list is redrawn, so the earlier
                // highlighted cell goes back to its plain style.
                provinceAdapter.setSelectedPosition(position);
                provinceAdapter.notifyDataSetChanged();
                // A special name counts as both province and city: the name fills examProvince and
                // examCity, and resolveCityId turns the province id into a city id. For example,
                // id 110000 is sent with city id 110100.
                if (isSpecialCity(provinceList.get(position).getName())) {
                    if (type == 0) {
                        examProvince = provinceList.get(position).getName();
                        examCity = provinceList.get(position).getName();
                        submitTourist(String.valueOf(provinceList.get(position).getId()), String.valueOf(resolveCityId(provinceList.get(position).getId(), provinceList.get(position).getName())));
                    } else {
                        examProvince = provinceList.get(position).getName();
                        examCity = provinceList.get(position).getName();
                        saveProvince(String.valueOf(provinceList.get(position).getId()), String.valueOf(resolveCityId(provinceList.get(position).getId(), provinceList.get(position).getName())));
                    }
                } else {
                    // Other provinces go to city selection. Every exam extra is passed on, so that
                    // screen can finish the same save path.
                    Intent intent = new Intent(SelectionProvincesActivity4.this, SelectionCityActivity4.class);
                    intent.putExtra("examProvinceId", String.valueOf(provinceList.get(position).getId()));
                    intent.putExtra("examProvinceName", provinceList.get(position).getName());
                    intent.putExtra("type", type);
                    intent.putExtra("examTypeId", examTypeId);
                    intent.putExtra("paperTypeId", paperTypeNum);
                    intent.putExtra("examPeriodId", examPeriodId);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("examPeriod", examPeriod);
                    intent.putExtra("examTypeName", examTypeName);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 省地区请求
     */
    private void loadProvinces() {
        // 参数请求体
        HttpParams params = new HttpParams();
        // 网络请求
        GetRequest request = HttpRequests.get(ApiUrls.appAreaListUrl(),
                params).tag(this);
        request.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("省地区列表--", response.body());
                ProvinceListBean provinceListBean = new Gson().fromJson(response.body(), ProvinceListBean.class);
                // If the response has no data or an empty list, only the server message is toasted
                // and the grid is never built.
                if (provinceListBean.getData() != null && provinceListBean.getData().size() > 0) {
                    //获取全部地区数据
                    provinceDataList = provinceListBean.getData();
                    //申请空间
                    provinceList = new ArrayList<>();
                    //重新封装
                    for (int i = 0; i < provinceDataList.size(); i++) {
                        if (LETTERS_A_G.contains(provinceDataList.get(i).getFirstSpell())) {
                            ProvinceBean provinceBean = new ProvinceBean();
                            provinceBean.setTitle("A-B-C-F-G");
                            provinceBean.setId(provinceDataList.get(i).getId());
                            provinceBean.setName(provinceDataList.get(i).getName());
                            provinceList.add(provinceBean);
                        } else if (LETTERS_H_Q.contains(provinceDataList.get(i).getFirstSpell())) {
                            ProvinceBean provinceBean = new ProvinceBean();
                            provinceBean.setTitle("H-J-L-N-Q");
                            provinceBean.setId(provinceDataList.get(i).getId());
                            provinceBean.setName(provinceDataList.get(i).getName());
                            provinceList.add(provinceBean);
                        } else {
                            ProvinceBean provinceBean = new ProvinceBean();
                            provinceBean.setTitle("S-T-X-Y-Z");
                            provinceBean.setId(provinceDataList.get(i).getId());
                            provinceBean.setName(provinceDataList.get(i).getName());
                            provinceList.add(provinceBean);
                        }
                    }
                    showProvinceGrid();
                } else {
                    Toast.makeText(getApplicationContext(), provinceListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void initHotCity() {
        hotCityList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvHotCity.setLayoutManager(manager);
        hotCityAdapter = new HotCityAdapter(R.layout.dialog_choose_province_gridview, hotCityList);
        mRvHotCity.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The hot-city grid highlights the selection the same way the province grid does;
                // the two adapters keep separate selected positions.
                hotCityAdapter.setSelectedPosition(position);
                hotCityAdapter.notifyDataSetChanged();
                HotCityBean.HotCity hotCity = hotCityList.get(position);

                // A hot city supplies both levels: its parent gives the province name and id, and
                // the city itself gives the city name and id.
                examProvince = hotCity.getParentName();
                examCity = hotCity.getName();
                if (type == 0) {
                    submitTourist(String.valueOf(hotCity.getParentId()), String.valueOf(hotCity.getId()));
                } else {
                    saveProvince(String.valueOf(hotCity.getParentId()), String.valueOf(hotCity.getId()));
                }
                GrowingIOUtil.sendTrack("n_loc_hotcity_click");

            }
        });
        loadHotCities();
    }

    /**
     * 加载热门城市
     */
    private void loadHotCities() {
        // 参数请求体
        HttpParams params = new HttpParams();
        // 网络请求
        GetRequest request = HttpRequests.get(ApiUrls.hotCitysJsonUrl(),
                params).tag(this);
        request.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                HotCityBean hotCityBean = new Gson().fromJson(response.body(), HotCityBean.class);
                // A null body or any code other than 200 leaves the grid empty; a message is shown
                // only when the body could be parsed.
                if (null == hotCityBean || hotCityBean.getCode() != 200) {
                    if (hotCityBean != null) showToast(hotCityBean.getMsg());
                } else {
                    if (hotCityBean.getData() != null) {
                        hotCityList = hotCityBean.getData();
                        // setNewData replaces the adapter list, so the click handler and the
                        // adapter read the same list after this call.
                        hotCityAdapter.setNewData(hotCityList);
                    }
                }
            }
        });
    }

    /**
     * The title text is set but hidden; onScrollChanged shows it once the page has scrolled.
     */
    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("选择考试地区");
    }

    private void initViews() {
        // Only the tourist flow (type 0) shows the top description and the bottom prompt.
        // INVISIBLE keeps the space of the description in the layout, while GONE removes the
        // prompt's space.
        if (type == 0) {
            tvTitleDes.setVisibility(View.VISIBLE);//顶部介绍文案
            rlBottomPrompt.setVisibility(View.VISIBLE);//底部文案
        } else {
            tvTitleDes.setVisibility(View.INVISIBLE);//顶部介绍文案
            rlBottomPrompt.setVisibility(View.GONE);//底部文案
        }

        // The page starts in the "nothing selected" state, with the current-city row hidden.
        llCity.setVisibility(View.GONE);
        tvNoSelected.setVisibility(View.VISIBLE);

        myScrollView.setOnScrollListener((scrollY) -> {
            onScrollChanged(scrollY);
        });

    }

    /**
     * Matched with contains, so a name that only includes one of these words also counts. These
     * names are saved directly instead of opening city selection.
     */
    private boolean isSpecialCity(String provicneName) {
        return provicneName.contains("澳门") ||
                provicneName.contains("北京") ||
                provicneName.contains("重庆") ||
                provicneName.contains("台湾") ||
                provicneName.contains("上海") ||
                provicneName.contains("天津") ||
                provicneName.contains("香港");
    }

    private void onScrollChanged(int scrollY) {
        // scrollY就是滚动的距离
        float h = (float) scrollY / tvHeadTitle.getMeasuredHeight();
        if (h > 0) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class, so it can be built with the activity's layout resources. Cell state depends
     * only on whether the layout position equals selectedPosition.
     */
    public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

        /**
         * -1 means no cell is selected, so every cell draws in the unselected style until the
         * first click.
         */
        private int selectedPosition = -1;

        public ProvinceAdapter(int layoutResId, @Nullable List<ProvinceBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ProvinceBean item) {
            // The layout position is compared with the stored selection. After each selection
            // change the list is redrawn with notifyDataSetChanged, so every cell picks up its new
            // style.
            int position = helper.getLayoutPosition();
            TextView tvProvince = helper.getView(R.id.tv_content);

            // The shown name goes through Utils.cleanString, while the click handler works with
            // the raw name from provinceList.
            tvProvince.setText(Utils.cleanString(item.getName()));
            if (position == getSelectedPosition()) {
                tvProvince.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tvProvince.setTextColor(Color.parseColor("#886E00"));
            } else {
                tvProvince.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tvProvince.setTextColor(Color.parseColor("#666666"));
            }

        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }
    }

    /**
     * Same selection logic as ProvinceAdapter, but it shows the city name without cleanString.
     */
    public class HotCityAdapter extends BaseQuickAdapter<HotCityBean.HotCity, BaseViewHolder> {

        /**
         * -1 means nothing is selected; the value persists through setNewData, because only clicks
         * change it.
         */
        private int selectedPosition = -1;

        public HotCityAdapter(int layoutResId, @Nullable List<HotCityBean.HotCity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HotCityBean.HotCity item) {
            int position = helper.getLayoutPosition();
            TextView tvProvince = helper.getView(R.id.tv_content);

            tvProvince.setText(item.getName());
            if (position == getSelectedPosition()) {
                tvProvince.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tvProvince.setTextColor(Color.parseColor("#886E00"));
            } else {
                tvProvince.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tvProvince.setTextColor(Color.parseColor("#666666"));
            }

        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }
    }


    /**
     * 将北京、天津、重庆、上海的省份id转换为对应的城市id
     */
    private int resolveCityId(int id, String name) {
        // The numeric id or the name alone is enough to match, and the first match wins. Any other
        // province, such as the special names not listed here, returns its own id unchanged.
        if (id == 110000 || name.contains("北京")) return 110100;
        if (id == 120000 || name.contains("天津")) return 120100;
        if (id == 500000 || name.contains("重庆")) return 500100;
        if (id == 310000 || name.contains("上海")) return 310100;
        return id;
    }

    /**
     * 游客页面
     */
    private void submitTourist(String provinceId, String id) {
        // The body holds the device id, all exam choices and the chosen area. provinceId and
        // cityId arrive as strings, and paperTypeNum is sent as a number.
        Map map = new HashMap();
        map.put("deviceId", SensorsDataUtils.getDeviceId());
        map.put("examTypeId", examTypeId);
        map.put("paperTypeNum", paperTypeNum);
        map.put("examPeriodId", examPeriodId);
        map.put("subjectId", subjectId);
        map.put("provinceId", provinceId);
        map.put("cityId", id);
        // 参数
        String jsonStr = new Gson().toJson(map);
        PostRequest request = HttpRequests.post(ApiUrls.saveTouristUrl(), jsonStr).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> responseInfo) {
                LogUtils.i("特殊地区提交--", responseInfo.body());
                TouristBean touristBean = new Gson().fromJson(responseInfo.body(), TouristBean.class);
                // On code 200 the tourist ids, exam choices and area are stored, and MainMessage
                // tells other screens about the change; any other code only toasts the message.
                if (touristBean.getCode() == 200) {
                    SharedPreferences.getInstance().putString("touristId", touristBean.getData().getId());
                    SharedPreferences.getInstance().putString("encryptId", touristBean.getData().getEncryptId());
                    SharedPreferences.getInstance().putString("examPeriodId", examPeriodId);
                    SharedPreferences.getInstance().putString("examPeriod", examPeriod);
                    SharedPreferences.getInstance().putString("examTypeId", examTypeId);
                    SharedPreferences.getInstance().putString("examType", examTypeName);
                    SharedPreferences.getInstance().putInt("paperType", paperTypeNum);
                    SharedPreferences.getInstance().putString("examProvinceId", provinceId);
                    SharedPreferences.getInstance().putString("examProvince", examProvince);
                    SharedPreferences.getInstance().putString("examCityId", id);
                    SharedPreferences.getInstance().putString("examCity", examCity);
                    EventBus.getDefault().post(new MainMessage("游客选择"));

                    // The tags are built from the values just stored. The province and city tags
                    // read them back from SharedPreferences and fall back to "0" only if the keys
                    // are missing.
                    Set<String> set = new HashSet<>();
                    set.add("exam_type_" + examTypeId);
                    set.add("exam_level_" + examPeriodId);
                    set.add("province_" + SharedPreferences.getInstance().getString("examProvinceId", "0"));
                    set.add("district_" + SharedPreferences.getInstance().getString("examCityId", "0"));
                    set.add("device_type_1");
                    // The JPush alias is the MD5 of the returned encryptId; the callback only logs
                    // the result code and does not change the flow.
                    JPushInterface.setAliasAndTags(SelectionProvincesActivity4.this, "" + MD5Util.getMD5String(touristBean.getData().getEncryptId()),
                            set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int code, String s, Set<String> set) {
                                    LogUtils.i("注册极光信息--", "" + code);
                                }
                            });
                    // Called only after everything above is stored and the event is posted, so the
                    // tourist screen starts with the new data.
                    enterTouristMode();
                } else {
                    Toast.makeText(getApplicationContext(), touristBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 进入游客模式
     */
    private void enterTouristMode() {
        // The new screen is started before this activity and the others registered in AppManager
        // are finished, so an activity is still in place when the stack is cleared.
        startActivity(new Intent(SelectionProvincesActivity4.this, TouristModeActivity.class));
        finish();
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 保存省地区
     */
    private void saveProvince(String provinceId, String cityId) {
        // The record to update comes from the touristId stored by an earlier submitTourist; if
        // none is stored, an empty string is sent.
        String touristId = SharedPreferences.getInstance().getString("touristId", "");
        Map map = new HashMap();
        map.put("touristId", touristId);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        // 参数
        String jsonStr = new Gson().toJson(map);
        PostRequest request = HttpRequests.post(ApiUrls.touristUpdateAreaUrl(), jsonStr).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> responseInfo) {
                LogUtils.i("特殊地区提交--", responseInfo.body());
                ProvinceSaveBean provinceSaveBean = new Gson().fromJson(responseInfo.body(), ProvinceSaveBean.class);
                // Only the four area keys are overwritten here; the exam choices stored earlier
                // are left as they are.
                if (provinceSaveBean.getCode() == 200) {
                    SharedPreferences.getInstance().putString("examProvinceId", provinceId);
                    SharedPreferences.getInstance().putString("examProvince", examProvince);
                    SharedPreferences.getInstance().putString("examCityId", cityId);
                    SharedPreferences.getInstance().putString("examCity", examCity);
                    EventBus.getDefault().post(new MainMessage("游客选择"));
                    // After the event, exitTst on AppManager closes the screens; this activity
                    // registered with it in onCreate.
                    AppManager.getAppManager().exitTst();
                } else {
                    Toast.makeText(getApplicationContext(), provinceSaveBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
