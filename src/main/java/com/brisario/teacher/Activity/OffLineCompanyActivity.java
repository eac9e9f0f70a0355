/*
 * Lets the user choose a job category for a course: it posts courseId and jobCategoryId from the
 * launching intent to the course job category endpoint and shows the reply as tags (parent names)
 * and a list (items). onCreate and pull-to-refresh both call requestDepartments, whose success
 * handler stores the data, items and parents in fields and calls setupPostList to rebuild both
 * views. Tapping a list row repeats the request with that row's jobCategoryId and opens
 * OffLinePeriodActivity when the reply's type is 2, or OffLineConfirmActivity otherwise. Tapping a
 * tag opens OffLineDepartmentActivity, and the search button passes the stored data to
 * OffLineFuzzySearchActivity.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.DepartmengtViewHolder;
import com.brisario.teacher.adapter.PostAdapter;
import com.brisario.teacher.modle.DepartmengtBean;
import com.brisario.teacher.utils.AppManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zhy.view.flowlayout.TagAdapter;

public class OffLineCompanyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.rl_post_section)
    public TagFlowLayout rlPostSection;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the intent in onCreate and 0 when the extra is absent; sent with every request and
     * forwarded to each next screen.
     */
    private long courseId;
    /**
     * Used only for the first request and for refreshes; row taps send the tapped item's own id
     * instead.
     */
    private long jobCategoryId;
    /**
     * Rows of the list, replaced on each successful reply with data; the row click handler reads
     * it by position, which lines up with the adapter built from this same list.
     */
    private List<DepartmengtBean.DataBean.ItemsBean> items;
    /**
     * Tag labels; the tag flow shows each parent's name in list order.
     */
    private List<DepartmengtBean.DataBean.ParentsBean> parents;
    /**
     * Payload of the last successful reply, passed whole to the fuzzy search screen; null until
     * the first reply with data arrives.
     */
    private DepartmengtBean.DataBean departmentData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this activity with AppManager before super.onCreate runs.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_company);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        jobCategoryId = getIntent().getLongExtra("jobCategoryId", 0);
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // Pull-to-refresh reruns the same request. The spinner is stopped in onSuccess and onError.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestDepartments();
            }
        });
        setupTopBar();
        requestDepartments();
    }

    private void requestDepartments() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("jobCategoryId", jobCategoryId);
        // The body is the map serialized by Gson, such as {"courseId":5,"jobCategoryId":0} when
        // the intent carried no jobCategoryId.
        PostRequest postRequest = HttpRequests.postJson(ApiUrls.courseJobCategoryUrl(), new Gson().toJson(map));
        // The tag lets OkGo find and cancel requests by this key.
        postRequest.tag(this);
        postRequest.execute(new JsonCallback(OffLineCompanyActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is stopped before parsing, so it also stops when the code is not
                // 200.
                swipeRefreshLayout.setRefreshing(false);
                DepartmengtBean bean = new Gson().fromJson(response.body(), DepartmengtBean.class);
                // A code of 200 with null data leaves the fields and views as they were; any other
                // code shows the server's msg in a toast.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        departmentData = bean.getData();
                        items = departmentData.getItems();
                        parents = departmentData.getParents();
                        setupPostList();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The super call keeps JsonCallback's own error handling, and then the spinner is
                // stopped.
                super.onError(response);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupTopBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("选择报考岗位");
    }

    private void setupPostList() {
        // When parents is null the tag adapter still gets set, with an empty list.
        ArrayList<String> objects = new ArrayList<>();
        if (parents != null) {
            for (DepartmengtBean.DataBean.ParentsBean parent : parents) {
                objects.add(parent.getName());
            }
        }
        rlPostSection.setAdapter(new TagAdapter<String>(objects) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated with rlPostSection as parent for layout params but not attached, since
                // the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(OffLineCompanyActivity.this).inflate(R.layout.tag_post_item, rlPostSection, false);
                tv.setText(o);
                return tv;
            }
        });
        rlPostSection.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only courseId goes along: the tapped position is not used, so every tag opens
                // the same screen.
                Intent intent = new Intent(OffLineCompanyActivity.this, OffLineDepartmentActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                AppManager.getAppManager().exitTst();
                return false;
            }
        });
        //设置LinearLayoutManager，可以实现横向与垂直两种形式，默认为垂直
        rvList.setLayoutManager(new LinearLayoutManager(this));

        //设置Adapter，可以是继承了BaseQuickAdapter的adapter，也可以是MultipleItemRvAdapter
        BaseQuickAdapter<DepartmengtBean.DataBean.ItemsBean, DepartmengtViewHolder> baseQuickAdapter = new PostAdapter(R.layout.item_postlist, items);
        rvList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When antiShake.check() returns true the tap is dropped, so rapid repeats do not
                // start several requests.
                if (antiShake.check()) {
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("courseId", courseId);
                final DepartmengtBean.DataBean.ItemsBean clickedItem = items.get(position);
                // The request carries the row's own jobCategoryId in place of the screen's;
                // tapping a row with id 12 on course 5 posts {"courseId":5,"jobCategoryId":12}.
                map.put("jobCategoryId", clickedItem.getJobCategoryId());
                PostRequest postRequest = HttpRequests.postJson(ApiUrls.courseJobCategoryUrl(), new Gson().toJson(map));
                postRequest.tag(this);
                postRequest.execute(new JsonCallback(OffLineCompanyActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DepartmengtBean bean = new Gson().fromJson(response.body(), DepartmengtBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                // The reply's type picks the next screen: 2 leads to
                                // OffLinePeriodActivity, any other value to
                                // OffLineConfirmActivity, and both get the row's id and courseId.
                                if (bean.getData().getType() == 2) {
                                    Intent intent = new Intent(OffLineCompanyActivity.this, OffLinePeriodActivity.class);
                                    // The item is taken at tap time, so the id matches the tapped
                                    // row.
                                    intent.putExtra("jobCategoryId", clickedItem.getJobCategoryId());
                                    intent.putExtra("courseId", courseId);
                                    startActivity(intent);
                                } else {
                                    String name = clickedItem.getName();
                                    Intent intent = new Intent(OffLineCompanyActivity.this, OffLineConfirmActivity.class);
                                    intent.putExtra("jobCategoryId", clickedItem.getJobCategoryId());
                                    intent.putExtra("courseId", courseId);
                                    startActivity(intent);
                                }
                                // After navigating, both views are rebuilt from the fields, which
                                // this reply does not change.
                                setupPostList();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        // The same antiShake guard covers both the back button and search.
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(OffLineCompanyActivity.this, OffLineFuzzySearchActivity.class);
                // departmentData is null until a reply with data arrives, and it is passed on as
                // it is.
                intent.putExtra("data", departmentData);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
        }
    }
}
