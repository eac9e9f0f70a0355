/*
 * Lets the user search, by substring, a list of job-category items handed over by the launching
 * screen, then pick one to continue the offline registration flow. onCreate reads items, parents
 * and type from the "data" extra and courseId from the intent. The search button runs filterItems,
 * which passes the matches to showSearchResult. Picking a match either goes straight to
 * OffLineConfirmActivity (type 2) or first posts to the job-category endpoint (type 3) and routes
 * by the type the server returns. ButterKnife.bind runs right after setContentView because
 * watchSearchText and the click handler use the bound views.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.PostAdapter;
import com.brisario.teacher.modle.DepartmengtBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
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

public class OffLineFuzzySearchActivity extends BaseActivity {
    @BindView(R.id.et_search_content)
    public EditText etSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.rl_del)
    public RelativeLayout rlDel;
    @BindView(R.id.rl_search_result)
    public RelativeLayout rlSearchResult;
    @BindView(R.id.rl_post_section)
    public TagFlowLayout rlPostSection;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    private Unbinder unbinder;
    /**
     * Full candidate list from the launching intent; filterItems scans it on every search and
     * never changes it.
     */
    private List<DepartmengtBean.DataBean.ItemsBean> items;
    /**
     * Ancestor entries whose names become the tag row above the results; when null, the row stays
     * empty.
     */
    private List<DepartmengtBean.DataBean.ParentsBean> parents;
    /**
     * Decides what a result click does: 3 fetches the next level, 2 opens confirmation, and any
     * other value makes the click do nothing.
     */
    private int type;
    /**
     * Defaults to 0 when the intent lacks "courseId"; it is forwarded to every screen and request
     * started here.
     */
    private long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_offline_fuzzy_search);
        unbinder = ButterKnife.bind(this);
        // The intent must carry a DepartmengtBean.DataBean under "data", or the next line throws
        // on null; items, parents and type are read once here and never refreshed.
        DepartmengtBean.DataBean serializableExtra = (DepartmengtBean.DataBean) getIntent().getSerializableExtra("data");
        items = serializableExtra.getItems();
        parents = serializableExtra.getParents();
        type = serializableExtra.getType();
        courseId = getIntent().getLongExtra("courseId", 0);
        // Only toggles the clear button; searching is triggered by the search button, not by
        // typing.
        watchSearchText();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Lets the generated binder clear the view fields and detach the click listeners it
            // installed.
            unbinder.unbind();
        }
    }

    //模糊搜索查询
    private void filterItems() {
        ArrayList<DepartmengtBean.DataBean.ItemsBean> consultList = new ArrayList<>();
        for (DepartmengtBean.DataBean.ItemsBean item : items) {
            // Case-sensitive substring match on the raw query, re-read for each item: with names
            // "Math Teacher" and "English Teacher", "Teacher" keeps both while "teacher" keeps
            // none.
            if (item.getName().contains(etSearch.getText().toString())) {
                consultList.add(item);
            }
        }
        // No matches leaves any earlier result list on screen and only shows a toast.
        if (consultList.isEmpty()) {
            showToast("没有搜索到您输入的岗位");
        } else {
            showSearchResult(consultList);
        }
    }

    private void showSearchResult(ArrayList<DepartmengtBean.DataBean.ItemsBean> consultList) {
        // Each search rebuilds the tag adapter, list adapter and their listeners, so the
        // consultList captured below is always the latest search's matches.
        rlSearchResult.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
        ArrayList<String> arrayList = new ArrayList<>();
        if (parents != null) {
            for (DepartmengtBean.DataBean.ParentsBean parentsBean : parents) {
                arrayList.add(parentsBean.getName());
            }
        }
        rlPostSection.setAdapter(new TagAdapter<String>(arrayList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(OffLineFuzzySearchActivity.this).inflate(R.layout.tag_post_item, rlPostSection, false);
                textView.setText(s);
                return textView;
            }
        });
        rlPostSection.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Every tag, whatever its position, leads back to OffLineDepartmentActivity
                // carrying only courseId.
                Intent intent = new Intent(OffLineFuzzySearchActivity.this, OffLineDepartmentActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                // Runs AppManager's exitTst after launching the department screen, the same
                // pairing OffLinePeriodActivity uses for its first tag.
                AppManager.getAppManager().exitTst();
                return false;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Adapter positions match indices in consultList, which the click handler below relies on.
        PostAdapter mAdapter = new PostAdapter(R.layout.item_postlist, consultList);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //type: 3 表示级联查询下一级 2 表示直接到确认界面
                if (type == 3) {
                    //                下一级
                    Map<String, Object> map1 = new HashMap<>();
                    // Asks the server for the level below the tapped category; the body carries
                    // courseId and that item's jobCategoryId.
                    map1.put("courseId", courseId);
                    map1.put("jobCategoryId", consultList.get(position).getJobCategoryId());
                    HttpRequests.postJson(ApiUrls.courseJobCategoryUrl(), new Gson().toJson(map1))
                            .tag(this)
                            .execute(new JsonCallback(OffLineFuzzySearchActivity.this) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // A non-200 code shows the server's msg; a 200 with null data
                                    // does nothing.
                                    DepartmengtBean departmengtBean = new Gson().fromJson(response.body(), DepartmengtBean.class);
                                    if (departmengtBean.getCode() == 200) {
                                        if (departmengtBean.getData() != null) {
                                            DepartmengtBean.DataBean dataBean = departmengtBean.getData();
                                            // Response type 2 means another level of choices,
                                            // handled by OffLinePeriodActivity, which loads the
                                            // same endpoint itself from the ids it is given and
                                            // does not read the "data" extra. Any other type goes
                                            // to confirmation.
                                            if (dataBean.getType() == 2) {
                                                String name = consultList.get(position).getName();
                                                Intent intent = new Intent(OffLineFuzzySearchActivity.this, OffLinePeriodActivity.class);
                                                intent.putExtra("jobCategoryId", consultList.get(position).getJobCategoryId());
                                                intent.putExtra("courseId", courseId);
                                                intent.putExtra("data", dataBean);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(OffLineFuzzySearchActivity.this, OffLineConfirmActivity.class);
                                                intent.putExtra("jobCategoryId", consultList.get(position).getJobCategoryId());
                                                intent.putExtra("courseId", courseId);
                                                startActivity(intent);
                                            }
                                            watchSearchText();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), departmengtBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });


                } else if (type == 2) {
                    // Type 2 skips the request and confirms the tapped match directly.
                    Intent intent = new Intent(OffLineFuzzySearchActivity.this, OffLineConfirmActivity.class);
                    intent.putExtra("jobCategoryId", consultList.get(position).getJobCategoryId());
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                }
            }
        });
    }

    private void watchSearchText() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i("before" + start + "," + count + "," + after + ">" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i("onTextChanged" + start + "," + before + "," + count + ">" + s);
                // Checks the length of the whole new text, so deleting the last character hides
                // rlDel and typing the first character shows it.
                if (s.length() == 0) {
                    rlDel.setVisibility(View.GONE);
                } else {
                    rlDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i("after" + s);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_del, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_del:
                // Setting empty text also fires onTextChanged, which hides rlDel as well.
                etSearch.setText("");
                rlDel.setVisibility(View.GONE);
                break;
            case R.id.rl_search:
                // The keyboard is hidden whether or not the query is accepted.
                Utils.hideSoftInput(OffLineFuzzySearchActivity.this);

                // Blank or whitespace-only input is rejected here, but filterItems uses the
                // untrimmed text, so "  math" searches with its leading spaces.
                if (etSearch.getText().toString().trim().equals("")) {
                    showToast("请输入岗位编码");
                } else {
                    filterItems();
                }
                break;
        }
    }
}
