/*
 * Lets the user search for a post by its job code within one course and pick it. A click on search
 * hides the keyboard and, when the trimmed text is not empty, posts the course id and code as
 * JSON. A 200 reply stores the result items and the parent path, and showSearchResult draws the
 * path as tags, lists the items and enables confirm when the first item's num is not "0". Confirm
 * posts a JobMessage on EventBus with the joined path and the first item's name. Tapping a path
 * tag opens that level's screen instead, passing courseId along.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.JobMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ConfirmPostAdapter;
import com.brisario.teacher.modle.DepartmengtBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OffLineSearchActivity extends BaseActivity {

    @BindView(R.id.et_search_content)
    public EditText etSearch;
    @BindView(R.id.rl_del)
    public RelativeLayout rlDel;
    @BindView(R.id.rl_search_result)
    public RelativeLayout rlSearchResult;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.rl_post_section)
    public TagFlowLayout rlPostSection;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_confirm)
    public TextView subMmit;
    @BindView(R.id.rl_confirm)
    public RelativeLayout rlConfirm;

    /**
     * Reset to false on each 200 reply and set true only when the first item can be confirmed.
     */
    private boolean hasResult;
    /**
     * Both lists come from the latest successful search and are read by showSearchResult and its
     * tag and confirm listeners; each search replaces them.
     */
    private List<DepartmengtBean.DataBean.ItemsBean> items;
    /**
     * Read from the launching intent; 0 when the extra is absent.
     */
    private long courseId;

    private Unbinder unbinder;
    private List<DepartmengtBean.DataBean.ParentsBean> parents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_offline_search);
        // Binding must come after setContentView so the annotated views exist; it returns the
        // unbinder released in onDestroy.
        unbinder = ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        // Needs etSearch, so it runs after binding.
        bindSearchWatcher();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Clears the bound view fields and the click listeners the binding set.
            unbinder.unbind();
        }
    }

    @OnClick({R.id.rl_search, R.id.rl_back, R.id.rl_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_del:
                etSearch.setText("");
                rlDel.setVisibility(View.GONE);
                break;
            case R.id.rl_search:
                Utils.hideSoftInput(this);
                // Blank or spaces-only input shows a prompt and sends nothing.
                if (etSearch.getText().toString().trim().equals("")) {
                    showToast("请输入岗位编码");
                } else {
                    requestSearch();
                }

                break;
        }
    }

    private void requestSearch() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        // The untrimmed text is sent, so spaces around the code reach the server as typed.
        params.put("jobCode", etSearch.getText().toString());
        String user = new Gson().toJson(params);
        HttpRequests.postJson(ApiUrls.courseJobCategoryUrl(), user).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a DepartmengtBean; any code other than 200 only
                        // shows the server's msg, and a 200 with null data leaves the screen as it
                        // was.
                        DepartmengtBean bean = new Gson().fromJson(response.body(), DepartmengtBean.class);
                        if (bean.getCode() == 200) {
                            hasResult = false;
                            if (bean.getData() != null) {
                                DepartmengtBean.DataBean data = bean.getData();
                                items = data.getItems();
                                parents = data.getParents();
                                // Only a null list hides the result. An empty list still goes to
                                // showSearchResult, which shows the views and greys out the
                                // confirm button.
                                if (items == null) {
                                    rlSearchResult.setVisibility(View.GONE);
                                    llSearch.setVisibility(View.GONE);
                                    rlConfirm.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                    rlPostSection.setVisibility(View.GONE);
                                    showToast("没有搜索到您要的结果");
                                } else {
                                    showSearchResult();

                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }


                    }
                });
    }

    /**
     * Shows all result views, then builds the path from parents: each name becomes a tag and is
     * also appended to sb with a trailing "-", e.g. parents A and B give tags [A, B] and sb
     * "A-B-".
     */
    private void showSearchResult() {
        rlSearchResult.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
        rlConfirm.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.VISIBLE);
        rlPostSection.setVisibility(View.VISIBLE);
        List<String> tags = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        if (parents != null) {
            for (DepartmengtBean.DataBean.ParentsBean item : parents) {
                tags.add(item.getName());
                sb.append(item.getName());
                sb.append("-");
            }
        }
        rlPostSection.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing rlPostSection with attach false gives the tag its layout params without
                // adding it to the parent here.
                TextView view = (TextView) LayoutInflater.from(OffLineSearchActivity.this).inflate(R.layout.tag_post_item, rlPostSection, false);
                view.setText(s);
                return view;
            }
        });
        // Each tag of the path opens its level again: department, company or period.
        rlPostSection.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position 0 goes back to the department list and calls exitTst. Position n of 1
                // or 2 opens the next level with the jobCategoryId of parents[n-1], so tag 1 uses
                // the first parent's id and tag 2 the second's, and this screen finishes. Other
                // positions do nothing.
                if (position == 0) {
                    Intent newCourseDetailIntent = new Intent(OffLineSearchActivity.this, OffLineDepartmentActivity.class);
                    newCourseDetailIntent.putExtra("courseId", courseId);
                    startActivity(newCourseDetailIntent);
                    AppManager.getAppManager().exitTst();
                } else if (position == 1) {
                    long jobCategoryId = parents.get(position - 1).getJobCategoryId();
                    Intent newCourseDetailIntent = new Intent(OffLineSearchActivity.this, OffLineCompanyActivity.class);
                    newCourseDetailIntent.putExtra("jobCategoryId", jobCategoryId);
                    newCourseDetailIntent.putExtra("courseId", courseId);
                    startActivity(newCourseDetailIntent);
                    finish();
                } else if (position == 2) {
                    Intent newCourseDetailIntent = new Intent(OffLineSearchActivity.this, OffLinePeriodActivity.class);
                    newCourseDetailIntent.putExtra("jobCategoryId", parents.get(position - 1).getJobCategoryId());
                    newCourseDetailIntent.putExtra("courseId", courseId);
                    startActivity(newCourseDetailIntent);
                    finish();
                }
                // Returning false reports the click as not consumed to TagFlowLayout.
                return false;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets items as they are, including an empty list.
        ConfirmPostAdapter postAdapter = new ConfirmPostAdapter(R.layout.item_confirm_postlist, items);
        rvList.setAdapter(postAdapter);
        if (items != null && !items.isEmpty()) {
            DepartmengtBean.DataBean.ItemsBean first = items.get(0);
            // Only the first item is considered: it is pre-checked and confirm is enabled when its
            // num is anything but "0". Inside this branch num is not "0", so hasResult becomes
            // true.
            if (!first.getNum().equals("0")) {
                first.setChecked(true);
                if (first.getNum().equals("0")) {
                    hasResult = false;
                } else {
                    hasResult = true;
                }
                subMmit.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                subMmit.setTextColor(Color.parseColor("#924B00"));
                subMmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        String finalJobName;
                            // Joins the path and the first item's name, e.g. sb "A-B-" and item C
                            // give "A-B-C"; with no parents it is just "C".
                            finalJobName = sb + first.getName();
                        // The message carries the joined name and the first item's job id to
                        // EventBus subscribers.
                        EventBus.getDefault().post(new JobMessage(finalJobName, first.getJobId()));
                        AppManager.getAppManager().exitTst();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                // The first item has num "0": confirm is greyed and made unclickable.
                subMmit.setClickable(false);
                subMmit.setTextColor(Color.parseColor("#666666"));
                subMmit.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
            }

        } else {
            // Empty list: the same greyed, unclickable confirm as above.
            subMmit.setClickable(false);
            subMmit.setTextColor(Color.parseColor("#666666"));
            subMmit.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
        }

    }

    private void bindSearchWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                LogUtils.i("before" + start + "," + count + "," + after + ">" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i("onTextChanged" + start + "," + before + "," + count + ">" + charSequence);
                // The delete button shows only while the box has text; clearing through rl_del
                // also hides it directly.
                if (charSequence.length() == 0) {
                    rlDel.setVisibility(View.GONE);
                } else {
                    rlDel.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.i("after" + editable);
            }
        });
    }
}
