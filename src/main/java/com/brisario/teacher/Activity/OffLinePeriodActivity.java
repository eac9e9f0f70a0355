/*
 * Shows one level of job categories for a course: the ancestor path as tappable tags and the
 * children as a list. It reads courseId and jobCategoryId from the intent and posts them to the
 * job-category endpoint in loadData. On success it stores items and parents and rebuilds the tag
 * row and list in initPostList. Pull-to-refresh repeats the same request. Tapping a child opens
 * OffLineConfirmActivity and closes this screen, while tapping a tag returns to the department
 * screen or opens the company screen for an ancestor.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.PostAdapter;
import com.brisario.teacher.modle.DepartmengtBean;
import com.brisario.teacher.utils.AppManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.zhy.view.flowlayout.TagAdapter;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OffLinePeriodActivity extends BaseActivity {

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
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced on every successful load; initPostList and the item click handler both read it.
     */
    private List<DepartmengtBean.DataBean.ItemsBean> items;
    /**
     * Ancestor path from the last load; tag positions after the first are offset by one into this
     * list.
     */
    private List<DepartmengtBean.DataBean.ParentsBean> parents;
    /**
     * Category whose children are loaded; fixed for the screen's lifetime, defaulting to 0 when
     * absent.
     */
    private long jobCategoryId;
    private long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes this activity to AppManager's addtestActy, as the fuzzy search screen does, here
        // before super.onCreate.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_period);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        jobCategoryId = getIntent().getLongExtra("jobCategoryId", 0);
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-sends the same request and rebuilds both adapters from the new
                // response.
                loadData();
            }
        });
        setupTitleBar();
        loadData();


    }

    private void loadData() {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("courseId", courseId);
        map1.put("jobCategoryId", jobCategoryId);
        HttpRequests.postJson(ApiUrls.courseJobCategoryUrl(), new Gson().toJson(map1))
                .tag(this)
                .execute(new JsonCallback(OffLinePeriodActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner is stopped before parsing, so it also ends when the code is
                        // not 200.
                        swipeRefreshLayout.setRefreshing(false);
                        DepartmengtBean departmengtBean = new Gson().fromJson(response.body(), DepartmengtBean.class);
                        // Success with null data keeps the previous lists and adapters; a non-200
                        // code shows the server's msg.
                        if (departmengtBean.getCode() == 200) {
                            if (departmengtBean.getData() != null) {
                                DepartmengtBean.DataBean dataBean = departmengtBean.getData();
                                items = dataBean.getItems();
                                parents = dataBean.getParents();
                                // Builds new adapters from the fresh lists rather than updating
                                // the old ones.
                                initPostList();

                            }
                        } else {
                            showToast(departmengtBean.getMsg());
                        }
                    }
                });

    }

    private void setupTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("选择报考岗位");
    }


    private void initPostList() {
        ArrayList<String> arrayList = new ArrayList<>();
        // A null parents list leaves the tag row empty.
        if (parents != null) {
            for (DepartmengtBean.DataBean.ParentsBean parentsBean : parents) {
                arrayList.add(parentsBean.getName());
            }
        }
        rlPostSection.setAdapter(new TagAdapter<String>(arrayList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(OffLinePeriodActivity.this).inflate(R.layout.tag_post_item, rlPostSection, false);
                textView.setText(s);
                return textView;
            }
        });
        rlPostSection.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag 0 returns to the department screen with only courseId. Any other tag at
                // position p opens OffLineCompanyActivity for parents[p-1], so with three parents,
                // tapping position 2 sends the second parent's id, and this screen then finishes.
                if (position == 0) {
                    Intent intent = new Intent(OffLinePeriodActivity.this, OffLineDepartmentActivity.class);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    AppManager.getAppManager().exitTst();
                } else {
                    long jobCategoryId = parents.get(position - 1).getJobCategoryId();
                    Intent intent = new Intent(OffLinePeriodActivity.this, OffLineCompanyActivity.class);
                    intent.putExtra("jobCategoryId", jobCategoryId);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    finish();
                }

                return false;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Adapter positions index straight into items, which the click handler reads; a reload
        // replaces both items and this adapter together.
        PostAdapter mAdapter = new PostAdapter(R.layout.item_postlist, items);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Opens confirmation for the tapped category and finishes this screen, so pressing
                // back skips past it.
                Intent intent = new Intent(OffLinePeriodActivity.this, OffLineConfirmActivity.class);
                intent.putExtra("jobCategoryId", items.get(position).getJobCategoryId());
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                finish();
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back only finishes this screen; no AppManager call is made.
        finish();
    }
}
