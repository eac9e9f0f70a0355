/*
 * Shows a page of featured teachers as a two-column grid under an ad banner. onCreate binds the
 * views, initView sets up the grid, adapter, pull-to-refresh and banner size, and then both lists
 * are requested. A pull-to-refresh reloads them both. Teacher responses replace teacherList and
 * the adapter's data together, and ad responses fill bannerItems before the banner is built.
 * Tapping a teacher opens TeacherEvaluateActivity, the study button launches a WeChat mini program
 * path, and tapping a banner may jump to the ad target. A Sensors Data timer runs from onResume to
 * onStop to measure time on the page.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FamousTeacherBean;
import com.brisario.teacher.modle.SplashBean;
import com.brisario.teacher.utils.AdUtils;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideImageLoader;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.WxMiniUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 名师营
 */
public class FamousTeacherActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_titile)
    public TextView mTvTitle;
    @BindView(R.id.rv_teachers)
    public RecyclerView mRvTeachers;
    @BindView(R.id.smartRefreshLayout_famous_teacher)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.banner)
    public Banner banner;

    /**
     * Created in initView, which must run before loadTeachers' success callback uses it.
     */
    private TeacherAdapter teacherAdapter;
    /**
     * Shared with the adapter: after a successful load, both the field and the adapter point at
     * the same list, so click positions index the same items shown.
     */
    private List<FamousTeacherBean.Data> teacherList = new ArrayList<>();
    /**
     * Null until the first non-empty ad response. Its order matches the banner images, so
     * onBannerClick can index it by banner position.
     */
    private List<SplashBean.DataBean> bannerItems;

    /**
     * 广告数据接口
     */
    private void loadAdvert() {
        HttpParams params = new HttpParams();
        // terminal and positionType are fixed; the exam filters come from SharedPreferences, with
        // "" or 0 when they are unset.
        params.put("terminal", 1);
        params.put("positionType", 11);
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        // Uses a plain StringCallback, unlike loadTeachers.
        HttpRequests.get(ApiUrls.adListUrl(), params).tag(this).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("广告返回的数据==11", response.body());
                Gson gson = new Gson();
                SplashBean bean = gson.fromJson(response.body(), SplashBean.class);
                if (bean.getCode() == 200) {
                    // A non-empty list rebuilds the banner; an empty or null list hides it; a
                    // non-200 code only shows the message and leaves the banner as it was.
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        bannerItems = bean.getData();
                        loadBanner();
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                } else {
                    showToast(bean.getMsg());
                }

            }
        });
    }

    /**
     * 名师接口
     */
    private void loadTeachers() {
        HttpParams params = new HttpParams();
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        params.put("provinceId", SharedPreferences.getInstance().getString("examProvinceId", ""));
        params.put("cityId", SharedPreferences.getInstance().getString("examCityId", ""));
        HttpRequests.get(ApiUrls.famousTeacherAllUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request still ends the refresh animation, marked as failed.
                        mSmartRefreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("全部名师营列表==", response.body());
                        // The refresh is ended as successful before parsing, so a malformed body
                        // still stops the spinner.
                        mSmartRefreshLayout.finishRefresh(true);
                        FamousTeacherBean bean = null;
                        // Malformed JSON leaves bean null, and then nothing further happens.
                        try {
                            bean = new Gson().fromJson(response.body(), FamousTeacherBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                List<FamousTeacherBean.Data> data = bean.getData();
                                // An empty or null list keeps the teachers already shown rather
                                // than clearing them.
                                if (data != null && data.size() > 0) {
                                    teacherList = data;
                                    teacherAdapter.setNewData(teacherList);
                                }
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 加载 banner
     */
    private void loadBanner() {
        ArrayList<String> imageUrls = new ArrayList<>();
        // Collects one image URL per ad, in the same order as bannerItems.
        for (int i = 0; i < bannerItems.size(); i++) {
            imageUrls.add(bannerItems.get(i).getImageUrl());
        }
        // 设置banner 数据
        if (imageUrls.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // The images rotate every 3000 ms, with a circle indicator aligned to the right.
            banner.setImages(imageUrls)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .start();
        } else {
            banner.setVisibility(View.GONE);
        }

    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("名师营");

        // Two spans, so position % 2 in the decoration below tells the column: 0 is left and 1 is
        // right.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRvTeachers.setLayoutManager(layoutManager);
        mRvTeachers.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);

                // The negative offsets pull each column 4dp toward the other and each row 8dp into
                // the next, which narrows the gaps between cards.
                if (position % 2 == 0) {
                    outRect.left = 0;
                    outRect.right = -DeviceUtil.dp2px(FamousTeacherActivity.this, 4f);
                } else {
                    outRect.left = -DeviceUtil.dp2px(FamousTeacherActivity.this, 4f);
                    outRect.right = 0;
                }
                outRect.bottom = -DeviceUtil.dp2px(FamousTeacherActivity.this, 8f);
            }
        });
        teacherAdapter = new TeacherAdapter(R.layout.item_famous_teacher_study_club_teacher, teacherList);
        teacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTeacherItemClick(adapter, view, position);
        });
        mRvTeachers.setAdapter(teacherAdapter);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        // 动态修改banner宽高比例为 69:24
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Height is (screen width − 30dp) × 120 / 345, multiplied before the integer division; for
        // example, a 1080px screen at density 3 gives (1080 − 90) × 120 / 345 = 344px.
        layoutParams.height = (DeviceUtil.getWidth(this) - DeviceUtil.dp2px(this, 30)) * 120 / 345;
        banner.setLayoutParams(layoutParams);
        banner.setOnBannerListener(position -> onBannerClick(position));
    }

    /**
     * 点击老师，进入老师详情
     */
    private void onTeacherItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A click that antiShake.check() flags as repeated is dropped before anything is launched.
        if (antiShake.check()) return;
        Intent intent = new Intent(this, TeacherEvaluateActivity.class);
        intent.putExtra("teacherId", teacherList.get(position).getId());
        startActivity(intent);
    }

    /**
     * 刷新老师列表和banner
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Refreshing re-runs both requests; only loadTeachers ends the refresh animation.
        loadAdvert();
        loadTeachers();
    }

    /**
     * 点击banner
     */
    private void onBannerClick(int position) {
        if (antiShake.check()) return;
        // Relies on bannerItems being the list the banner was built from; the banner is shown only
        // after it is set.
        SplashBean.DataBean dataBean = bannerItems.get(position);
        // The banner id is tracked before the action check, so the click is recorded whether or
        // not it jumps.
        SensorsDataUtils.homeBannerClick(dataBean.getId() + "");
        // Only actionFlag 1 opens the ad target; any other value makes the banner non-clickable.
        if (dataBean.getActionFlag() == 1) {
            AdUtils.adJump(FamousTeacherActivity.this, dataBean);
        } else {
            banner.setClickable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_teacher);
        ButterKnife.bind(this);
        initView();
        // Both requests start after initView, so the adapter and banner exist when their callbacks
        // run.
        loadTeachers();
        loadAdvert();
    }

    @Override
    public void onResume() {
        super.onResume();
        //记录时长事件
        SensorsDataUtils.trackTimerStart("MslistView");
    }

    @Override
    public void onStop() {
        super.onStop();
        // A failure while building the tracking properties is printed and swallowed, so it cannot
        // break onStop.
        try {
            JSONObject jsonObject = SensorsDataUtils.getBaseViewJSONObject("名师营", this.getClass().getName(), lastScreenUrl);
            jsonObject.put("exam_type", SensorsDataUtils.getExamType());
            SensorsDataUtils.trackTimerEnd("MslistView", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (antiShake.check()) return;//判断是否多次点击
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    public class TeacherAdapter extends BaseQuickAdapter<FamousTeacherBean.Data, BaseViewHolder> {

        public TeacherAdapter(int layoutResId, @Nullable List<FamousTeacherBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FamousTeacherBean.Data item) {
            ImageView ivHead;
            ivHead = helper.getView(R.id.iv_head);
            // The thumbnail loads with ic_teacher_head_round as the fallback image.
            ImageLoader.load(mContext, item.getThumbnail(), R.drawable.ic_teacher_head_round, ivHead);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_introduce, item.getSlogan());
            ScaleRatingBar scaleRatingBar = helper.getView(R.id.ratingbar);
            // The same score drives both the star bar (as a float) and the text, e.g. 4.5 shows
            // four and a half stars and "4.5分".
            scaleRatingBar.setRating((float) item.getScore());
            helper.setText(R.id.tv_score, item.getScore() + "分");
            TextView textView;
            textView = helper.getView(R.id.tv_study_with_teacher);
            // The listener is set again on each bind and resolves the teacher from the holder at
            // click time, so recycled rows act on the item they currently show.
            textView.setOnClickListener(view -> onStudyButtonClick(helper, view));
        }

        /**
         * 跟随这位老师学习
         */
        @SensorsDataInstrumented
        private void onStudyButtonClick(final BaseViewHolder helper, View v) {
            // A repeated click is still reported to analytics before the method returns.
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Looks up the teacher by getLayoutPosition, which indexes teacherList directly
            // because this adapter adds no header.
            long id = teacherList.get(helper.getLayoutPosition()).getId();
            String statue = SharedPreferences.getInstance().getString("examTypeId", "");
            String statuss = SharedPreferences.getInstance().getString("examProvinceId", "");
            SensorsDataUtils.learnWithMsButtonClick("名师详情", String.valueOf(id), teacherList.get(helper.getLayoutPosition()).getName());
            // Builds a path with query parameters; for example, id 12, examTypeId "3" and
            // provinceId "5" give
            // "pages/teacherClub/teacherClub?teacherId=12&examTypeId=3&provinceId=5".
            WxMiniUtil.launchMP(mContext, "pages/teacherClub/teacherClub?teacherId=" + id + "&examTypeId=" + statue + "&provinceId=" + statuss);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
