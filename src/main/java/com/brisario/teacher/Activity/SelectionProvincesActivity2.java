/*
 * Lets the user pick an exam region and saves it both to the server and to local preferences.
 * onCreate starts the province-list request and the hot-city request; each success handler
 * increments loadCount and calls restoreSelection, which re-highlights the stored province and
 * city only after both have arrived. Tapping a province either saves at once (municipalities and
 * special regions) or opens SelectionCityActivity2. Tapping a hot city saves at once, and tapping
 * the located-city row saves the geocoded names. Location fixes go from startLocating or
 * locationListener into handleLocation, then GeocodeTask, then the Handler, which shows or hides
 * the located-city row. provinceName and cityName are shared state written by geocoding and
 * hot-city picks and read by submitProvince.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.HotCityBean;
import com.brisario.teacher.modle.ProvinceBean;
import com.brisario.teacher.modle.ProvinceListBean;
import com.brisario.teacher.modle.ProvinceSaveBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DefaultRationale;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.PermissionSetting;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.brisario.teacher.Myview.GridSectionDecoration;
import com.brisario.teacher.Myview.SectionDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import com.yanzhenjie.permission.Rationale;

/**
 * 选择考试地区
 *
 */
public class SelectionProvincesActivity2 extends BaseActivity {

    // 把定位到的城市信息传递到 Handler 处理
    private static final int MSG_CITY_LOCATED = 1;
    /**
     * Handler message codes: MSG_CITY_LOCATED carries the cleaned city name in obj and reveals the
     * located-city row, while MSG_LOCATION_FAILED hides that row and shows the no-selection text
     * instead.
     */
    private static final int MSG_LOCATION_FAILED = 2;
    
    @BindView(R.id.sv_scrollview)
    public MyScrollView myScrollView;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Created only in initProvinceGrid after the province request returns data, so it stays null
     * when that request yields an empty list.
     */
    private ProvinceAdapter adapter;
    private Rationale rationale;
    private PermissionSetting setting;
    /**
     * Screen mode from the "type" intent extra, default 0. Type 0 shows the description and bottom
     * prompt and opens MainActivity after a save. Type 2 also removes the stored last course
     * category. Any non-zero type calls AppManager.exitTst after a save.
     */
    private int type;
    /**
     * Counts handled responses of the province and hot-city requests; restoreSelection acts only
     * when it equals exactly 2, so whichever request finishes second triggers the restore.
     */
    private int loadCount;

    private AntiShake antiShake;

    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_title_des)
    public TextView tvTitleDes;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.iv_location_label)
    public ImageView ivLocationLabel;
    @BindView(R.id.tv_head_title)
    public TextView tvHeadTitle;
    @BindView(R.id.tv_no_selected)
    public TextView tvNoSelected;
    @BindView(R.id.tv_city_name)
    public TextView tvCityName;
    @BindView(R.id.ll_city)
    public LinearLayout llCity;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottomPrompt;
    @BindView(R.id.rv_hot_city)
    public RecyclerView mRvHotCity;
    /**
     * Backs hotCityAdapter; starts as an empty list in initHotCities and is replaced by the server
     * list, which pickHotCity indexes by adapter position.
     */
    private List<HotCityBean.HotCity> hotCities;
    private HotCityAdapter hotCityAdapter;
    /**
     * Names sent by submitProvince. They are written by both geocoding paths (adminArea plus the
     * chosen city-level name) and by pickHotCity, so whichever wrote last is what gets saved.
     */
    private String provinceName;
    private String cityName;
    private List<ProvinceListBean.DataBean> provinceListBeanList;
    /**
     * Flattened province rows, each tagged with one of three section titles; indexes here are the
     * same positions used by the adapter, the section decoration and restoreSelection.
     */
    private List<ProvinceBean> provinces;
    private boolean visible = false;
    /**
     * Letter groups for each province's first-spell code: a code found in gridA goes to the first
     * section, one found in gridH to the second, and everything else to the third. The test is
     * String.contains, so a single letter such as "K" matches gridH.
     */
    private final String gridA = "ABCDEFG";
    private final String gridH = "HIJKLMNOPQ";
    private final String gridS = "RSTUVWXYZ";

    /**
     * Maps a municipality to its city id by numeric id or name substring. For example, (110000,
     * any name) or (0, "北京市") both give 110100, while (440000, "广东省") falls through and returns
     * 440000. Hong Kong, Macau and Taiwan are not listed here, so their province id is reused as
     * the city id.
     */
    private int mapMunicipalCityId(int provinceId, String provinceName) {
        // 北京
        if (provinceId == 110000 || provinceName.contains("北京")) {
            return 110100;
        }
        // 天津
        if (provinceId == 120000 || provinceName.contains("天津")) {
            return 120100;
        }
        // 重庆
        if (provinceId == 500000 || provinceName.contains("重庆")) {
            return 500100;
        }
        // 上海
        if (provinceId == 310000 || provinceName.contains("上海")) {
            return 310100;
        }
        return provinceId;
    }

    /**
     * Saves the located region by name only. On code 200 it stores the ids returned by the server
     * next to the local names, then runs the shared post-save steps.
     */
    private void submitProvince() {
        Map<String, String> bean = new HashMap<>();
        bean.put("provinceName", provinceName);
        bean.put("cityName", cityName);
        HttpRequests.postJson(ApiUrls.userAreaSaveUrl(), new Gson().toJson(bean)).tag(this)
                .execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("定位提交地区--", response.body());
                        ProvinceSaveBean bean = new Gson().fromJson(response.body(), ProvinceSaveBean.class);
                        // Any non-200 code only shows the server message; nothing is stored and
                        // the screen stays open.
                        if (bean.getCode() == 200) {
                            // Ids come from the response because the request carried names only;
                            // the names stored are the fields as they are when the callback runs,
                            // not when the request was sent.
                            SharedPreferences.getInstance().putString("examProvinceId", bean.getData().getProvinceId() + "");
                            SharedPreferences.getInstance().putString("examProvince", provinceName);
                            SharedPreferences.getInstance().putString("examCityId", bean.getData().getCityId() + "");
                            SharedPreferences.getInstance().putString("examCity", cityName);
                            // Only in type 2 is the stored last course category removed.
                            if (type == 2) {
                                SharedPreferences.getInstance().remove("userLastCourseCategory");
                            }
                            // Posted as sticky, so a MainMessage subscriber that registers later
                            // still receives this "1" message.
                            EventBus.getDefault().postSticky(new MainMessage("1"));
                            // Push tags are built from preferences after the writes above, so
                            // province_ and district_ carry the new ids; for example,
                            // examProvinceId "440000" gives "province_440000". The alias is the
                            // MD5 of the stored userId, and the result callback ignores the
                            // outcome.
                            Set<String> tags = new HashSet<>();
                            tags.add("exam_type_" + SharedPreferences.getInstance().getString("examTypeId", ""));
                            tags.add("exam_level_" + SharedPreferences.getInstance().getString("examPeriodId", ""));
                            tags.add("province_" + SharedPreferences.getInstance().getString("examProvinceId", ""));
                            tags.add("district_" + SharedPreferences.getInstance().getString("examCityId", ""));
                            tags.add("device_type_1");
                            JPushInterface.setAliasAndTags(SelectionProvincesActivity2.this, "" + MD5Util.getMD5String(SharedPreferences.getInstance().getString("userId", "")), tags, new TagAliasCallback() {

                                @Override
                                public void gotResult(int arg0, String arg1, Set<String> arg2) {
                                }
                            });
                            GrowingIOUtil.setUserVariable();
                            GrowingIOUtil.addExamType();
                            // Type 0 opens MainActivity and finishes every activity AppManager
                            // tracks; any other type calls AppManager.exitTst instead.
                            if (type == 0) {
                                startMainAndFinish();
                            } else {
                                AppManager.getAppManager().exitTst();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Same save flow as submitProvince, but it sends ids instead of names and stores the caller's
     * ids and names directly rather than values from the response. Hot-city taps and provinces
     * passing isDirectCityName use it.
     */
    private void submitSpecialRegion(final String provinceId, final String provinceName, String cityId, final String cityName) {
        Map<String, String> bean = new HashMap<>();
        bean.put("provinceId", provinceId);
        bean.put("cityId", cityId);
        HttpRequests.postJson(ApiUrls.userAreaSaveUrl(), new Gson().toJson(bean)).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("特殊地区提交--", response.body());
                        ProvinceSaveBean bean = new Gson().fromJson(response.body(), ProvinceSaveBean.class);
                        if (bean.getCode() == 200) {
                            SharedPreferences.getInstance().putString("examProvinceId", provinceId);
                            SharedPreferences.getInstance().putString("examProvince", provinceName);
                            SharedPreferences.getInstance().putString("examCityId", cityId);
                            SharedPreferences.getInstance().putString("examCity", cityName);
                            if (type == 2) {
                                SharedPreferences.getInstance().remove("userLastCourseCategory");
                            }
                            EventBus.getDefault().postSticky(new MainMessage("1"));
                            Set<String> tags = new HashSet<>();
                            tags.add("exam_type_" + SharedPreferences.getInstance().getString("examTypeId", ""));
                            tags.add("exam_level_" + SharedPreferences.getInstance().getString("examPeriodId", ""));
                            tags.add("province_" + SharedPreferences.getInstance().getString("examProvinceId", ""));
                            tags.add("district_" + SharedPreferences.getInstance().getString("examCityId", ""));
                            tags.add("device_type_1");
                            JPushInterface.setAliasAndTags(SelectionProvincesActivity2.this, "" + MD5Util.getMD5String(SharedPreferences.getInstance().getString("userId", "")), tags, new TagAliasCallback() {

                                @Override
                                public void gotResult(int arg0, String arg1, Set<String> arg2) {
                                }
                            });
                            GrowingIOUtil.setUserVariable();
                            GrowingIOUtil.addExamType();
                            if (type == 0) {
                                startMainAndFinish();
                            } else {
                                AppManager.getAppManager().exitTst();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Highlights the hot city at position and copies its parent name and name into provinceName
     * and cityName. Passing -1 clears the highlight, because no row's layout position equals -1.
     * It then leaves the names untouched and returns a new empty HotCity.
     */
    @NonNull
    private HotCityBean.HotCity pickHotCity(int position) {
        // 更新热门城市的选中状态并刷新
        hotCityAdapter.setSelectedPosition(position);
        hotCityAdapter.notifyDataSetChanged();

        // position 为 -1 时只清除选中状态
        HotCityBean.HotCity hotCity = new HotCityBean.HotCity();
        if (position != -1) {
            hotCity = hotCities.get(position);
            provinceName = hotCity.getParentName();
            cityName = hotCity.getName();
        }
        return hotCity;
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, the
     * main thread, so the view changes below run there whichever thread posted the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CITY_LOCATED:
                    // visible records whether the located-city row is currently shown.
                    visible = true;
                    tvCityName.setText((String) msg.obj);
                    llCity.setVisibility(View.VISIBLE);
                    tvNoSelected.setVisibility(View.GONE);
                    break;
                case MSG_LOCATION_FAILED:
                    visible = false;
                    llCity.setVisibility(View.GONE);
                    tvNoSelected.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Wraps the code and a string payload in a new Message and queues it; the views change later,
     * when the main looper dispatches it to handler.
     */
    private void postStatusMessage(int what, String msg) {
        Message message = new Message();
        message.what = what;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_provinces2);
        ButterKnife.bind(this);
        // type must be read before initCityView, which branches on it, and ButterKnife.bind must
        // come before initTitleBar and initCityView, which use bound views.
        type = getIntent().getIntExtra("type", 0);
        antiShake = new AntiShake();
        rationale = new DefaultRationale();
        setting = new PermissionSetting(this);
        initTitleBar();


        // 加载省份信息
        loadProvinces();
        // 初始化地区布局
        initCityView();

        // initHotCities creates hotCityAdapter and starts the second request; restoreSelection,
        // run by whichever response arrives last, reaches that adapter through pickHotCity.
        initHotCities();
    }

    /**
     * Starts MainActivity, finishes this screen, then finishes every activity tracked by
     * AppManager.
     */
    private void startMainAndFinish() {
        startActivity(new Intent(SelectionProvincesActivity2.this, MainActivity.class));
        SelectionProvincesActivity2.this.finish();
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Logs the coordinates and a name from the synchronous resolveLocationName, then starts a
     * GeocodeTask whose result drives the UI; both geocoding paths write provinceName and
     * cityName.
     */
    private void handleLocation(Location location) {
        String currentPosition = "纬度：" + location.getLatitude() + "经度：" + location.getLongitude();
        LogUtils.i("================" + currentPosition);
        LogUtils.i("================" + resolveLocationName(location));

        // 在后台把经纬度解析为地址信息
        geocodeTask = new GeocodeTask();
        geocodeTask.execute(location);
    }

    /**
     * Called after each list response and returns early until loadCount is 2.
     */
    private void restoreSelection() {
        if (loadCount != 2) return;

        // 热门城市和省份两个请求都完成后，恢复上次的选中状态
        if (hotCities != null) {
            // Hot cities are matched by id string against the stored examCityId; an empty stored
            // id skips the search, and the first match goes through pickHotCity, which also
            // refills provinceName and cityName.
            String cityId = SharedPreferences.getInstance().getString("examCityId", "");
            if (!TextUtils.isEmpty(cityId)) {
                for (int j = 0; j < hotCities.size(); j++) {
                    if (hotCities.get(j).getId().equals(cityId)) {
                        pickHotCity(j);
                        break;
                    }
                }
            }
        }

        // provinces is null when the list request returned no data, which also means adapter was
        // never created, so this check guards both.
        if (provinces != null) {
            // With nothing stored the comparison is against 0. Integer.parseInt runs on each loop
            // step, so a non-numeric stored id throws NumberFormatException here.
            String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
            if (!TextUtils.isEmpty(provinceId)) {
                for (int i = 0; i < provinces.size(); i++) {
                    if (provinces.get(i).getId() == Integer.parseInt(provinceId)) {
                        adapter.setSelectedPosition(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Requests fine and coarse location through AndPermission. When they are granted,
     * startLocating runs. When they are denied with "don't ask again", PermissionSetting shows its
     * settings prompt. A plain denial does nothing.
     */
    private void requestLocationPermission() {
        com.yanzhenjie.permission.AndPermission.with(this).permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .rationale(rationale) // 拒绝后继续申请，但需要说明原因。
                .onGranted(new com.yanzhenjie.permission.Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startLocating(SelectionProvincesActivity2.this);
                    }
                }).onDenied(new com.yanzhenjie.permission.Action() {
            @Override
            public void onAction(List<String> permissions) {
                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(SelectionProvincesActivity2.this, permissions)) {
                    // 用户拒绝掉了，并且选择了拒绝并不再提示，这时跳转到应用详情让用户重新授权。
                    setting.showSetting(permissions);
                }
            }
        }).start();
    }

    /**
     * Receives the updates registered in startLocating; each fix goes through handleLocation, so
     * every update starts a new GeocodeTask and replaces geocodeTask.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // 当定位信息发生改变时，更新位置
            handleLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtils.i("===============onStatusChanged===");
        }

        /**
         * provider被enable时触发此函数，比如GPS被打开
         */
        @Override
        public void onProviderEnabled(String provider) {
            LogUtils.i("===============onProviderEnabled=" + "开启定位服务触发==");
        }
        /**
         * provider被disable时触发此函数，比如GPS被关闭
         */
        @Override
        public void onProviderDisabled(String provider) {
            LogUtils.i("===============onProviderDisabled=" + "关闭定位服务触发==");
            // Turning the provider off hides the located-city row and shows the manual-pick text.
            postStatusMessage(MSG_LOCATION_FAILED, "无法获取位置\n请手动点选");
        }
    };


    /**
     * Reverse-geocodes one Location off the main thread and returns a display name, using the same
     * name rule as resolveLocationName; provinceName and cityName are written from the background
     * thread.
     */
    public class GeocodeTask extends AsyncTask<Location, Void, String> {

        @Override
        public String doInBackground(Location... locations) {
            // Only the first argument is used, and at most one Address is requested.
            if (locations[0] != null) {
                Geocoder gc = new Geocoder(SelectionProvincesActivity2.this, Locale.getDefault());
                try {
                    List<Address> result = gc.getFromLocation(locations[0].getLatitude(),
                            locations[0].getLongitude(), 1);
                    LogUtils.i("===================address===" + result);
                    // A subAdminArea containing "街道" (subdistrict) falls back to locality, any
                    // other non-empty subAdminArea is used as is, and a null or empty one also
                    // falls back to locality. For example, subAdminArea "南山区" with adminArea "广东省"
                    // gives city "南山区" and province "广东省".
                    if (result.size() > 0) {
                        String data = "";
                        if (result.get(0).getSubAdminArea() != null && !result.get(0).getSubAdminArea().equals("")) {
                            if (result.get(0).getSubAdminArea().contains("街道")) {
                                data = result.get(0).getLocality();
                                provinceName = result.get(0).getAdminArea();
                                cityName = result.get(0).getLocality();
                            } else {
                                data = result.get(0).getSubAdminArea();
                                provinceName = result.get(0).getAdminArea();
                                cityName = result.get(0).getSubAdminArea();
                            }
                        } else {
                            data = result.get(0).getLocality();
                            provinceName = result.get(0).getAdminArea();
                            cityName = result.get(0).getLocality();
                        }
                        return data;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached when the location is null, no address comes back, or the geocoder throws
            // IOException.
            return null;
        }


        /**
         * Runs on the main thread; a non-null name is passed through Utils.cleanString and handed
         * to handler, and a null result leaves the UI as it was.
         */
        @Override
        public void onPostExecute(String result) {
            // 此处的result是经纬度转化的地址信息，可以使用handler将result更新到UI线程中
            if (result != null && result != "") {
                LogUtils.i("===============onPostExecute=" + result);
                postStatusMessage(MSG_CITY_LOCATED, Utils.cleanString(result));
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Set in startLocating, so it stays null until permission is granted and locating begins,
     * which is why onDestroy checks it.
     */
    private LocationManager locationManager;
    private String provider;
    private GeocodeTask geocodeTask;

    /**
     * Returns at most one Address for the location, or null when the location is null or the
     * geocoder throws.
     */
    private List<Address> getLocationName(Location location) {
        List<Address> search = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(this, Locale.getDefault());
                search = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return search;
    }

    /**
     * Synchronous counterpart of GeocodeTask.doInBackground with the same name rule and the same
     * writes to provinceName and cityName. It catches every Exception and then returns the initial
     * data string.
     */
    private String resolveLocationName(Location location) {
        String data = "";
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(this, Locale.getDefault());
                List<Address> result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                LogUtils.i("===================result===" + result);
                if (result.size() > 0) {
                    if (result.get(0).getSubAdminArea() != null && !result.get(0).getSubAdminArea().equals("")) {
                        if (result.get(0).getSubAdminArea().contains("街道")) {
                            data = result.get(0).getLocality();
                            provinceName = result.get(0).getAdminArea();
                            cityName = result.get(0).getLocality();
                        } else {
                            data = result.get(0).getSubAdminArea();
                            provinceName = result.get(0).getAdminArea();
                            cityName = result.get(0).getSubAdminArea();
                        }
                    } else {
                        data = result.get(0).getLocality();
                        provinceName = result.get(0).getAdminArea();
                        cityName = result.get(0).getLocality();
                    }
                    return data;

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * These query the current state of one provider and need locationManager, which startLocating
     * sets.
     */
    private boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Builds the province grid once the list exists; the 4 columns of GridLayoutManager match the
     * 4 given to GridSectionDecoration, which reads each position's section name from its title.
     */
    private void initProvinceGrid() {
        SectionDecoration decoration = new GridSectionDecoration(provinces.size(), 4) {
            @Override
            public String getSectionName(int position) {
                return provinces.get(position).getTitle();
            }
        };
        // 设置 HeaderView 的数据填充
        decoration.setHeaderViewProvider(new SectionDecoration.HeaderViewProvider() {
            @Override
            public View getHeaderView(int position) {
                // Each header is a newly inflated view showing the section title of the given
                // position.
                View view = LayoutInflater.from(SelectionProvincesActivity2.this).inflate(R.layout.dialog_choose_city_gridview_head, null);
                TextView tvHead = view.findViewById(R.id.tv_head_title);
                tvHead.setText(provinces.get(position).getTitle());  // 为 HeaderView 设置数据
                return view;
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvList.addItemDecoration(decoration);
        rvList.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off so the list moves with the enclosing MyScrollView, whose scroll
        // offset drives updateTitleVisibility.
        rvList.setNestedScrollingEnabled(false);

        // 初始化适配器并为 RecyclerView 绑定数据
        adapter = new ProvinceAdapter(R.layout.dialog_choose_province_gridview, provinces);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击省份时清除热门城市的选中状态
                pickHotCity(-1);

                // 更新省份选中状态并刷新
                ProvinceAdapter indexAdapter = SelectionProvincesActivity2.this.adapter;
                // A province tap first clears any hot-city highlight, then moves the province
                // highlight; notifyDataSetChanged redraws the previously selected row plain.
                indexAdapter.setSelectedPosition(position);
                indexAdapter.notifyDataSetChanged();

                // Municipalities and special regions skip the city step and save at once with the
                // city id from mapMunicipalCityId; for example, 北京 gives 110000 and 110100, while
                // 香港 keeps its own id as city id. Other provinces open SelectionCityActivity2 with
                // id, name and type.
                if (isDirectCityName(provinces.get(position).getName())) {
                    String provinceId = String.valueOf(provinces.get(position).getId());
                    String examTypeName = provinces.get(position).getName();
                    submitSpecialRegion(provinceId, examTypeName, String.valueOf(mapMunicipalCityId(provinces.get(position).getId(), provinces.get(position).getName())), provinces.get(position).getName());
                    // Area-choice tracking fires only in type 0, and the click label separates
                    // city picks ("城市") from province picks ("省份").
                    if (type == 0) {
                        GrowingIOUtil.chooseAreaTrack();
                    }
                    SensorsDataUtils.examProvinceClick("城市");

                } else {
                    SensorsDataUtils.examProvinceClick("省份");
                    Intent intent = new Intent(SelectionProvincesActivity2.this, SelectionCityActivity2.class);
                    intent.putExtra("examProvinceId", String.valueOf(provinces.get(position).getId()));
                    intent.putExtra("examProvinceName", provinces.get(position).getName());
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Fetches the province list and tags each entry, in server order, with one of three section
     * titles. For example, first spell "G" lands under "A-B-C-F-G", "J" under "H-J-L-N-Q", and "S"
     * under "S-T-X-Y-Z". It then builds the grid.
     */
    private void loadProvinces() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.appAreaListUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("省地区列表--", response.body());
                        ProvinceListBean bean = new Gson().fromJson(response.body(), ProvinceListBean.class);
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            provinceListBeanList = bean.getData();

                            provinces = new ArrayList<>();
                            for (int i = 0; i < provinceListBeanList.size(); i++) {
                                if (gridA.contains(provinceListBeanList.get(i).getFirstSpell())) {
                                    ProvinceBean provinceBean = new ProvinceBean();
                                    provinceBean.setTitle("A-B-C-F-G");
                                    provinceBean.setId(provinceListBeanList.get(i).getId());
                                    provinceBean.setName(provinceListBeanList.get(i).getName());
                                    provinces.add(provinceBean);
                                } else if (gridH.contains(provinceListBeanList.get(i).getFirstSpell())) {
                                    ProvinceBean provinceBean = new ProvinceBean();
                                    provinceBean.setTitle("H-J-L-N-Q");
                                    provinceBean.setId(provinceListBeanList.get(i).getId());
                                    provinceBean.setName(provinceListBeanList.get(i).getName());
                                    provinces.add(provinceBean);
                                } else {
                                    ProvinceBean provinceBean = new ProvinceBean();
                                    provinceBean.setTitle("S-T-X-Y-Z");
                                    provinceBean.setId(provinceListBeanList.get(i).getId());
                                    provinceBean.setName(provinceListBeanList.get(i).getName());
                                    provinces.add(provinceBean);
                                }
                            }
                            initProvinceGrid(); // 加载数据后初始化省份列表
                        } else {
                            // An empty or missing list only shows the server message; provinces
                            // stays null and no grid is built.
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Counted whether or not data arrived, so the restore still runs after the
                        // other request completes.
                        loadCount++;
                        restoreSelection();
                    }
                });

    }

    /**
     * Attaches an adapter over an empty list first so it exists before any data or restore, wires
     * taps to an immediate save, then starts the request.
     */
    private void initHotCities() {
        hotCities = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRvHotCity.setLayoutManager(gridLayoutManager);
        hotCityAdapter = new HotCityAdapter(R.layout.dialog_choose_province_gridview, hotCities);
        mRvHotCity.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // pickHotCity highlights the row and sets the shared names, while the save itself
                // uses the city's own ids and names.
                HotCityBean.HotCity hotCity = pickHotCity(position);
                SensorsDataUtils.examProvinceClick("城市");
                submitSpecialRegion(String.valueOf(hotCity.getParentId()), hotCity.getParentName(), String.valueOf(hotCity.getId()), hotCity.getName());
            }
        });

        loadHotCities();
    }

    /**
     * 加载热门城市列表
     */
    private void loadHotCities() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.hotCitysJsonUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // A null parse shows nothing, and a non-200 code shows the server message.
                        // Only code 200 with data replaces hotCities and the adapter's list.
                        HotCityBean bean = new Gson().fromJson(response.body(), HotCityBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                hotCities = bean.getData();
                                if (hotCities != null) {
                                    hotCityAdapter.setNewData(hotCities);
                                }
                            }
                        } else if (bean != null) {
                            showToast(bean.getMsg());
                        }
                        // Incremented even when no cities were loaded, so the restore is not
                        // blocked.
                        loadCount++;
                        restoreSelection();
                    }
                });
    }

    /**
     * Within this class it is called only from the permission grant callback. It prefers the
     * network provider over GPS among enabled providers, and with neither it posts the failure
     * message and stops. A cached last fix is handled at once; otherwise updates are requested
     * with zero interval and distance on the main looper.
     */
    @SuppressLint("MissingPermission")
    private void startLocating(Context context) {
        // 根据设置的条件，判断有效的 LocationProvider
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> enabledProviders = locationManager.getProviders(true);
        if (enabledProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (enabledProviders.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            postStatusMessage(MSG_LOCATION_FAILED, "无法获取位置\n请手动点选");
            return;
        }
        // 获取上次更新的系统位置信息
        Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
        if (lastKnownLocation != null) {
            LogUtils.i("==============获取上次的位置=");
            // 显示位置信息
            handleLocation(lastKnownLocation);
        } else {
            // 请求周期性定位
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
        }
    }

    /**
     * Removes the listener on destroy; this is skipped when locating never started and
     * locationManager is still null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止定位
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private void initTitleBar() {
        // The title text is set here but kept hidden; updateTitleVisibility shows it once the page
        // scrolls.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("选择考试地区");
    }

    /**
     * 初始化地区布局
     */
    private void initCityView() {
        // Type 0 shows the description and bottom prompt. Other types hide them, the description
        // as INVISIBLE so its space is kept. The located-city row starts hidden until handler
        // receives MSG_CITY_LOCATED.
        if (type == 0) {
            tvTitleDes.setVisibility(View.VISIBLE);
            rlBottomPrompt.setVisibility(View.VISIBLE);
        } else {
            tvTitleDes.setVisibility(View.INVISIBLE);
            rlBottomPrompt.setVisibility(View.GONE);
        }
        llCity.setVisibility(View.GONE);
        tvNoSelected.setVisibility(View.VISIBLE);
        myScrollView.setOnScrollListener(scrollY -> updateTitleVisibility(scrollY));
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Ends the page-view timer started in onResume; any exception while building the event
            // properties is caught and logged so pausing continues.
            SensorsDataUtils.trackTimerEnd("ExamProvincePageView", SensorsDataUtils.getBaseViewJSONObject("选择考试地区", this.getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("ExamProvincePageView");
    }

    /**
     * 判断是否是直辖市或港澳台地区
     */
    private boolean isDirectCityName(String name) {
        // Substring test on the name, so "北京市" and "香港特别行政区" both match; provinces that don't
        // match go through the city screen.
        return name.contains("澳门") || name.contains("北京") || name.contains("重庆") || name.contains("台湾") || name.contains("上海") || name.contains("天津") || name.contains("香港");
    }

    @OnClick({R.id.iv_back, R.id.ll_city})
    public void onViewClicked(View view) {
        // Clicks that antiShake.check flags for this view id are dropped before any handling.
        if (antiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_city:
                LogUtils.i("===================" + provinceName + "=" + cityName);
                // Located-city tap highlights the row, then saves whatever provinceName and
                // cityName hold at this moment.
                llCity.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                ivLocationLabel.setImageResource(R.drawable.chose_exam_type_location_label_yes);
                tvCityName.setTextColor(Color.parseColor("#886E00"));
                submitProvince();
                if (type == 0) {
                    GrowingIOUtil.chooseAreaTrack();
                }
                break;
            default:
                break;
        }
    }

    private void updateTitleVisibility(int scrollY) {
        // Only the sign of the ratio matters. For example, scrollY 0 gives alpha 0 and hides the
        // title, while scrollY 12 with a 48 px header gives 0.25 and shows it.
        float alpha = (float) scrollY / (float) tvHeadTitle.getMeasuredHeight();
        if (alpha > 0f) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Province grid adapter with single selection: convert highlights only the row whose layout
     * position equals selectedPosition, so callers call notifyDataSetChanged after
     * setSelectedPosition to redraw the old row.
     */
    public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
        private int selectedPosition = -1; // 默认未选中任何地区

        public ProvinceAdapter(int layoutResId, @Nullable List<ProvinceBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ProvinceBean item) {
            int layoutPosition = helper.getLayoutPosition();
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(Utils.cleanString(item.getName()));
            // 设置选中状态
            if (layoutPosition == getSelectedPosition()) {
                tvContent.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tvContent.setTextColor(Color.parseColor("#886E00"));
            } else {
                tvContent.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tvContent.setTextColor(Color.parseColor("#666666"));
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
     * Same single-selection scheme as ProvinceAdapter, for hot cities; unlike it, names are shown
     * without Utils.cleanString.
     */
    public class HotCityAdapter extends BaseQuickAdapter<HotCityBean.HotCity, BaseViewHolder> {
        private int selectedPosition = -1; // 默认未选中任何地区

        public HotCityAdapter(int layoutResId, @Nullable List<HotCityBean.HotCity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HotCityBean.HotCity hotCity) {
            int layoutPosition = helper.getLayoutPosition();
            TextView tvTitle = helper.getView(R.id.tv_content);
            tvTitle.setText(hotCity.getName());
            // 设置选中状态
            if (layoutPosition == getSelectedPosition()) {
                tvTitle.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tvTitle.setTextColor(Color.parseColor("#886E00"));
            } else {
                tvTitle.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tvTitle.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }
    }
}
