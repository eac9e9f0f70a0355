/*
 * Shows the courses a coupon applies to and opens the matching detail screen when one is tapped.
 * onCreate reads the "title" and "couponId" extras, builds the title bar and calls loadCourses. On
 * a code-200 reply with a non-empty list, loadCourses stores the list in courses and rebuilds the
 * RecyclerView through initList. Each tap goes to onCourseClick, which reads the tapped entry from
 * that same courses list and picks a target screen by its isGorup value. An EventBus message whose
 * text ends with the wishlist-success phrase repeats the fetch.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券适用课程列表
 */
public class CouponcourseListActivity extends BaseActivity {

    /**
     * 标题栏的返回键
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * 标题栏中的标题
     */
    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    /**
     * Filled by ButterKnife.bind in onCreate; it has no adapter until the first successful load
     * reaches initList.
     */
    @BindView(R.id.rv_list)
    public RecyclerView rvList;


    //课程列表数据
    private List<CourseListBean.DataBean> courses;

    //优惠券id
    private long couponId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setStatusBarColorAndFont(R.color.white, true);
        setContentView(R.layout.activity_couponcourse_list);
        //butterkinfe绑定
        ButterKnife.bind(this);
        //eventbus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, hence the isRegistered
            // check.
            EventBus.getDefault().register(this);
        }

        String title = getIntent().getStringExtra("title");
        // A missing extra gives couponId 0, which is still sent as the query parameter.
        couponId=getIntent().getLongExtra("couponId",0);
        initTitle(title);

        loadCourses();
    }

    /**
     * 获取适用该优惠券适用的课程列表
     */
    private void loadCourses() {
        HttpParams params = new HttpParams();
        params.put("couponId",couponId);

        // tag(this) lets OkGo look up or cancel this request by the activity.
        HttpRequests.get(ApiUrls.couponGoodsUrl(),
                params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.i("优惠券适用课程--", response.body());

                        CourseListBean bean = new Gson().fromJson(response.body(), CourseListBean.class);

                        // On code 200 with null or empty data nothing changes, so any list already
                        // shown stays as it is; any other code shows the server's msg as a toast.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && !bean.getData().isEmpty())
                            {
                                courses = bean.getData();
                                // Each successful load builds a new adapter over the new list
                                // rather than updating the old one.
                                initList();
                            }
                        } else {
                            Toast.makeText(CouponcourseListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 初始化列表
     */
    private void initList() {

        rvList.setLayoutManager(new LinearLayoutManager(this));

        Course2Adapter courseAdapter = new Course2Adapter(R.layout.item_courselist, courses);

        rvList.setAdapter(courseAdapter);

        courseAdapter.setOnItemClickListener((adapter, view, position) -> onCourseClick(adapter, view, position));
    }

    /**
     * 点击课程进行跳转
     * @param adapter 适配器
     * @param view 点击的view
     * @param position 点击的位置
     */
    private void onCourseClick(BaseQuickAdapter adapter, View view, int position) {
        // isGorup picks the target: 1 opens the group screen with goodId as goodsGroupId, 0 opens
        // a course detail screen, and 2 opens either a detail screen or GuiGeChangeActivity
        // depending on isExist; any other value does nothing.
        if (courses.get(position).getIsGorup() == 1) {
            Intent intent = new Intent(this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", courses.get(position).getGoodId());
            startActivity(intent);
        } else if (courses.get(position).getIsGorup() == 0) {
            if (courses.get(position).getCourse() != null) {
                // A scenes value of 1 goes to CourseDetailsActivity and any other value goes to
                // OffLineCourseDetailsActivity; both pass goodId as courseId with type 1.
                if (courses.get(position).getCourse().getScenes() == 1) {

                    Intent intent = new Intent(this, CourseDetailsActivity.class);
                    intent.putExtra("courseId", courses.get(position).getGoodId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OffLineCourseDetailsActivity.class);
                    intent.putExtra("courseId", courses.get(position).getGoodId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, "缺少Course字段", Toast.LENGTH_SHORT).show();
            }
        } else if (courses.get(position).getIsGorup() == 2) {
            // When isExist is true, courseId carries userGoodsId while goodId moves to guigeId
            // with type 0; otherwise only goodId is passed, as guigeGoodsId.
            if(courses.get(position).isExist()){
                Intent intent = new Intent(this, CourseDetailsActivity.class);
                intent.putExtra("courseId", courses.get(position).getUserGoodsId());
                intent.putExtra("type", 0);
                intent.putExtra("guigeId",courses.get(position).getGoodId());
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, GuiGeChangeActivity.class);
                intent.putExtra("guigeGoodsId",courses.get(position).getGoodId());
                startActivity(intent);
            }
        }
    }

    /**
     * 标题栏的初始化
     */
    private void initTitle(String title) {
        ivBack.setVisibility(View.VISIBLE);
        //返回键的点击监听
        ivBack.setOnClickListener(view -> onBackClick(view));
        //标题
        tvTitile.setVisibility(View.VISIBLE);

        // A null or empty title extra falls back to the default title text.
        if (TextUtils.isEmpty(title))
            tvTitile.setText("优惠券适用课程");
        else
            tvTitile.setText(title);
    }

    /**
     * 点击标题栏返回键的响应事件
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        // The click is reported to the Sensors Analytics SDK after finish has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs on the main thread with priority 100, so it is called before lower-priority MainMessage
     * subscribers and can rebuild the list views directly.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mainMessage) {
        if (mainMessage.msg.endsWith("加入心愿单成功")) {
            loadCourses();
        }
    }

}
