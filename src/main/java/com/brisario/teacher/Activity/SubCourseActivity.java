/*
 * Shows the goods in one course group, and opens the right detail screen when an item is tapped.
 * onCreate reads the group id from the intent and starts two independent GET requests: the group's
 * goods list, filtered by the stored exam province and city, and a promotional banner. A
 * successful list response stores the title and list and rebuilds the RecyclerView adapter through
 * initViews. A failed one shows the base class's network error view, whose onRetry reloads both
 * requests. Swipe-to-refresh and the "discount" and wishlist EventBus messages reload only the
 * list.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.modle.DoubleOneBean;
import com.brisario.teacher.modle.GroupItemBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubCourseActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.normal_view)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Replaced on every successful list load and handed straight to the adapter, so tap positions
     * from the adapter index this same list.
     */
    private List<CourseListBean.DataBean> courseList;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.double_one)
    public ImageView double_one;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    /**
     * Sent twice, in the URL built by goodsListUrl and again as the "groupId" query parameter.
     */
    private long groupId;
    private String goodsName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_course;
    }

    /**
     * Called from the error view, so it repeats both startup requests, not just the list.
     */
    @Override
    public void onRetry() {
        loadCourseGroup();
        loadBanner();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Falls back to 0 when the extra is missing, and the requests still go out with 0.
        groupId = getIntent().getLongExtra("goodsGroupId", 0);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // Refresh reloads the list only; the spinner is stopped at the top of onSuccess.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCourseGroup();
            }
        });
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivBack.setVisibility(View.VISIBLE);
        loadCourseGroup();
        loadBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so it can touch views. Priority 100 puts it ahead of lower-priority
     * subscribers to the same post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(MainMessage msg) {
        // "discount" must match exactly, while the wishlist message only needs to end with the
        // success text, so any prefix is accepted.
        if (msg.msg.equals("discount")) {
            loadCourseGroup();
        } else if (msg.msg.endsWith("加入心愿单成功")) {
            loadCourseGroup();
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * 子分组课程列表
     */
    private void loadCourseGroup() {
        // Both ids default to the string "0" when they have never been stored.
        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "0");
        HttpParams params = new HttpParams();
        params.put("groupId", groupId);
        params.put("examProvinceId", provinceId);
        params.put("examCityId", cityId);
        // Tagging with the activity groups this request under the activity so it can be addressed
        // by tag.
        HttpRequests.get(ApiUrls.goodsListUrl(groupId), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // super.onError runs first, then the error view replaces the normal view.
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stopped before parsing, so a successful response always ends the refresh
                        // spinner, whatever its code.
                        mSwipeRefreshLayout.setRefreshing(false);
                        LogUtils.i("课程分组--===", response.body());
                        GroupItemBean courseBean = new Gson().fromJson(
                                response.body(),
                                GroupItemBean.class
                        );
                        // Only code 200 with non-null data updates the screen; code 200 with null
                        // data leaves the previous title and list in place. Any other code only
                        // shows the server's message.
                        if (courseBean.getCode() == 200) {
                            GroupItemBean.DataBean data = courseBean.getData();
                            if (data != null) {
                                goodsName = data.getGoodsName();
                                courseList = data.getGoodsItemDTOS();
                                // initViews builds a new adapter every time, so each reload
                                // replaces the whole list.
                                initViews();
                            }
                        } else {
                            showToast(courseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载广告
     */
    private void loadBanner() {
        // Requests position type 2 for the stored exam type, which defaults to "0".
        HttpParams params = new HttpParams();
        params.put("positionType", 2);
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId", "0"));
        HttpRequests.get(ApiUrls.activityNowUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("doubleOne--", response.body());
                        DoubleOneBean doubleOneBean = new Gson().fromJson(
                                response.body(),
                                DoubleOneBean.class
                        );
                        // The banner is shown only when all three hold: code 200, non-null data,
                        // and a non-empty image URL.
                        if (doubleOneBean.getCode() == 200 && doubleOneBean.getData() != null && !TextUtils.isEmpty(doubleOneBean.getData().getImgUrl())) {
                            double_one.setVisibility(View.VISIBLE);
                            // Read once when the banner loads, so the click handler uses this
                            // value until the next banner response.
                            String linkUrl = doubleOneBean.getData().getLinkUrl();
                            GlideApp.with(SubCourseActivity.this).load(
                                    doubleOneBean.getData().getImgUrl()
                            ).into(double_one);
                            double_one.setOnClickListener(new View.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(final View view) {
                                    // With an empty link the tap opens nothing but is still
                                    // tracked below.
                                    if (!TextUtils.isEmpty(linkUrl)) {
                                        Intent intent = new Intent(
                                                SubCourseActivity.this,
                                                AdWebViewActivity.class
                                        );
                                        intent.putExtra("url", linkUrl);
                                        intent.putExtra("type", "1");
                                        startActivity(intent);
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);//这行代码是神策的，用来埋点的
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 初始化相关view
     */
    private void initViews() {
        // Swaps the error view back to the normal content, which matters after a retry.
        showNormalView();
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText(goodsName);

        // Nested scrolling is turned off for the RecyclerView before the layout manager is set.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // A null list still sets the title, but no adapter is set, so any earlier adapter stays on
        // screen.
        if (courseList != null) {
            setupAdapter();
        }
    }

    /**
     * 创建adapter
     */
    private void setupAdapter() {
        // The adapter is given this activity's list itself, which keeps positions aligned with
        // courseList.
        BaseQuickAdapter adapter = new Course2Adapter(R.layout.item_courselist, courseList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onCourseItemClick((BaseQuickAdapter<?, ?>) adapter1, view, position);
        });
    }

    /**
     * 课程列表item的点击事件
     */
    private void onCourseItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tap is dropped whenever antiShake.check() returns true.
        if (antiShake.check()) return;
        // position comes from the adapter built over courseList, so it is in range for this list.
        if (courseList != null) {
            long goodId = courseList.get(position).getGoodId();
            // For example, an item with getIsGorup 2 that isExist opens CourseDetailsActivity with
            // type 0, its userGoodsId as courseId and its goodId as guigeId. If not bought, it
            // opens GuiGeChangeActivity with only the goodId.
            if (courseList.get(position).getIsGorup() == 2) {//规格
                if (courseList.get(position).isExist()) {//购买了
                    Intent intent = new Intent(SubCourseActivity.this, CourseDetailsActivity.class);
                    intent.putExtra("courseId", courseList.get(position).getUserGoodsId());
                    intent.putExtra("type", 0);
                    intent.putExtra("guigeId", courseList.get(position).getGoodId());
                    startActivity(intent);
                } else {// 未购买
                    Intent intent = new Intent(SubCourseActivity.this, GuiGeChangeActivity.class);
                    intent.putExtra("guigeGoodsId", goodId);
                    startActivity(intent);
                }

            } else if (courseList.get(position).getIsGorup() == 0) {//课程
                if (courseList.get(position).getCourse() != null) {
                    // Scenes 1 goes to the online detail screen. Every other value goes to the
                    // offline screen, and both receive goodId as courseId with type 1.
                    if (courseList.get(position).getCourse().getScenes() == 1) {//线上课
                        Intent intent = new Intent(SubCourseActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("courseId", goodId);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {//线下课
                        Intent intent = new Intent(SubCourseActivity.this, OffLineCourseDetailsActivity.class);
                        intent.putExtra("courseId", goodId);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                } else {
                    // A course item with no course object cannot be routed, so a short toast is
                    // shown instead.
                    Toast.makeText(SubCourseActivity.this, "缺少Course字段", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
