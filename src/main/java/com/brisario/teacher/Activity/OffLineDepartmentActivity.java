/*
 * Shows a pull-to-refresh list of job category entries for one course and opens
 * OffLineCompanyActivity for the entry the user taps. onCreate reads courseId from the launching
 * intent, binds views, styles the title bar and requests the list. loadData posts the courseId; on
 * a 200 code it stores the returned items and rebuilds the adapter from them. The items field and
 * the adapter are only set together, so a tapped position indexes items directly. The search view
 * opens OffLineSearchActivity for the same course.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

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

import java.util.HashMap;
import java.util.List;

public class OffLineDepartmentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line)
    public View line;
    /**
     * 0 when the intent carries no courseId extra; the value is sent unchanged to the server and
     * passed on to both follow-up screens.
     */
    private long courseId;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    /**
     * Null until the first successful load, and replaced on each successful refresh together with
     * the adapter built from it.
     */
    private List<DepartmengtBean.DataBean.ItemsBean> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(OffLineDepartmentActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_department);
        // Must follow setContentView so the annotated fields can be found; setupViews and loadData
        // below depend on them being set.
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId",0);
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);//设置进度动画颜色
        // A pull gesture reruns the same request. In the code shown, the spinner is stopped only
        // in the success callback.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        setupViews();
        loadData();
    }

    private void loadData() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("courseId", courseId);
        final PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.courseJobCategoryUrl(), new Gson().toJson(objectHashMap));
        // Tagging the request with the activity lets OkGo find and cancel it by that tag.
        stringPostRequest.tag(OffLineDepartmentActivity.this);
        stringPostRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the spinner before parsing, so it also ends when the response carries an
                // error code.
                swipeRefreshLayout.setRefreshing(false);
                DepartmengtBean departmengtBean = new Gson().fromJson(response.body(), DepartmengtBean.class);
                // With code 200 but null data nothing changes and the old list stays on screen;
                // any other code shows the server's msg as a toast.
                if (departmengtBean.getCode()==200) {
                    if (departmengtBean.getData() != null) {
                        DepartmengtBean.DataBean data = departmengtBean.getData();
                        items = data.getItems();
                        setupAdapter();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), departmengtBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupViews() {
        //设置界面基本样式
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("选择报考岗位");
    }

    /**
     * Creates a new layout manager and PostAdapter on each call, so a refresh replaces the whole
     * list instead of updating the old adapter.
     */
    private void setupAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<DepartmengtBean.DataBean.ItemsBean, DepartmengtViewHolder> itemsBeanDepartmengtViewHolderBaseQuickAdapter = new PostAdapter(R.layout.item_postlist, items);
        rvList.setAdapter(itemsBeanDepartmengtViewHolderBaseQuickAdapter        );
        itemsBeanDepartmengtViewHolderBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When antiShake.check() returns true the tap is ignored. Otherwise the tapped
                // row's jobCategoryId and the current courseId are sent to OffLineCompanyActivity.
                if(antiShake.check()){
                    return;
                }
                long jobCategoryId = items.get(position).getJobCategoryId();
                Intent intent = new Intent(OffLineDepartmentActivity.this,OffLineCompanyActivity.class);
                intent.putExtra("jobCategoryId",jobCategoryId);
                intent.putExtra("courseId",courseId);
                startActivity(intent);
            }
        });
    }

    /**
     * Wired to the back and search views by the binding class; the same antiShake check gates both
     * before the switch on view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        if(antiShake.check()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, OffLineSearchActivity.class);
                intent.putExtra("courseId",courseId);
                startActivity(intent);
                break;
        }
    }
}
