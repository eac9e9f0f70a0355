/*
 * Lets the user pick a post for a course and job category, then hands the choice back through
 * EventBus. onCreate reads courseId and jobCategoryId from the intent, styles the title bar, and
 * posts both as JSON to the course job category endpoint. On a 200 reply the returned items and
 * parents are stored, and setupLists builds two views from them. Parent names become tags that
 * jump to other selection screens, and items fill a list where one can be checked. Once a checked
 * item has places left, submit posts a sticky JobMessage and calls exitTst on the AppManager.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.JobMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ConfirmPostAdapter;
import com.brisario.teacher.modle.DepartmengtBean;
import com.brisario.teacher.utils.AppManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OffLineConfirmActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.submmit)
    public TextView subMmit;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rl_post_section)
    public TagFlowLayout rlPostSection;
    /**
     * Both come from the intent extras and are 0 when the extra is absent.
     */
    private long courseId, jobCategoryId;
    /**
     * Filled only by a successful loadDepartments reply; setupLists and its click handlers read
     * these lists.
     */
    private List<DepartmengtBean.DataBean.ItemsBean> items;
    private List<DepartmengtBean.DataBean.ParentsBean> parents;
    // Set when the selected post still has places left
    private boolean submitEnabled;


    /**
     * The request is tagged with this activity. A 200 reply with null data changes nothing, and
     * any other code shows the server's msg as a toast.
     */
    private void loadDepartments() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("jobCategoryId", jobCategoryId);
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.courseJobCategoryUrl(), jsonString)
                .tag(this);
        request.execute(new JsonCallback(OffLineConfirmActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                DepartmengtBean info = new Gson().fromJson(response.body(), DepartmengtBean.class);
                if (info.getCode() == 200) {
                    if (info.getData() != null) {
                        DepartmengtBean.DataBean data = info.getData();
                        items = data.getItems();
                        parents = data.getParents();
                        // The views are built inside the callback because items and parents do not
                        // exist until the reply arrives.
                        setupLists();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), info.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        // Sets the fixed title text shown in the bar.
        tvTitile.setText("选择报考岗位");
    }

    /**
     * Shows each parent name as a tag and each item as a row, and wires both kinds of clicks.
     */
    private void setupLists() {
        final List<String> postList = new ArrayList<>();
        // Collects the path prefix for submit. For example, parents named A and B give "A-B-", so
        // picking item C sends "A-B-C".
        final StringBuffer nameBuffer = new StringBuffer();
        if (parents != null) {
            for (DepartmengtBean.DataBean.ParentsBean parentsBean : parents) {
                postList.add(parentsBean.getName());
                nameBuffer.append(parentsBean.getName());
                nameBuffer.append("-");
            }
        }
        rlPostSection.setAdapter(new TagAdapter<String>(postList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(OffLineConfirmActivity.this).inflate(R.layout.tag_post_item,
                        rlPostSection, false);
                tv.setText(o);
                return tv;
            }
        });
        rlPostSection.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag position picks the screen. Position 0 opens the department screen with only
                // courseId and calls exitTst. Position 1 opens the company screen and position 2
                // opens the period screen, each with a parent's jobCategoryId, and both finish
                // this screen. Positions above 2 do nothing.
                if (position == 0) {
                    Intent intent = new Intent(OffLineConfirmActivity.this, OffLineDepartmentActivity.class);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    AppManager.getAppManager().exitTst();

                } else if (position == 1) {
                    // Position 1 reads parents[0] and position 2 reads parents[1], so the tag at
                    // position n uses the parent before it.
                    long jobCategoryId1 = parents.get(position - 1).getJobCategoryId();
                    Intent intent = new Intent(OffLineConfirmActivity.this, OffLineCompanyActivity.class);
                    intent.putExtra("jobCategoryId", jobCategoryId1);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    finish();

                } else if (position == 2) {
                    Intent intent = new Intent(OffLineConfirmActivity.this, OffLinePeriodActivity.class);
                    intent.putExtra("jobCategoryId", parents.get(position - 1).getJobCategoryId());
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    finish();

                }
                return false;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        final ConfirmPostAdapter postAdapter = new ConfirmPostAdapter(R.layout.item_confirm_postlist, items);
        rvList.setAdapter(postAdapter);
        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String num = items.get(position).getNum();
                DepartmengtBean.DataBean.ItemsBean itemsBean = items.get(position);
                // Clears every flag before checking the tapped row, so at most one item is checked
                // at a time.
                for (DepartmengtBean.DataBean.ItemsBean bean : items
                ) {
                    bean.setChecked(false);
                }
                postAdapter.notifyDataSetChanged();
                itemsBean.setChecked(true);
                postAdapter.notifyDataSetChanged();

                // A num of "0" means the post has no places, so submit stays disabled.
                if (num.equals("0")) {
                    submitEnabled = false;
                } else {
                    submitEnabled = true;
                }
                // isChecked was just set to true, so in practice this branch depends only on
                // submitEnabled.
                if (submitEnabled && items.get(position).isChecked()) {
                    subMmit.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    subMmit.setTextColor(Color.parseColor("#924B00"));
                    // Each qualifying tap installs a new listener that replaces the last one, so
                    // submit always acts on the most recently tapped item.
                    subMmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String s = nameBuffer + items.get(position).getName();
                            EventBus.getDefault().postSticky(new JobMessage(s, items.get(position).getJobId()));
                            AppManager.getAppManager().exitTst();
                        }
                    });
                } else {
                    // Restores the gray, white-text look used for the disabled state.
                    subMmit.setClickable(false);
                    subMmit.setTextColor(Color.parseColor("#ffffff"));
                    subMmit.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers the activity with the AppManager before super.onCreate, so that exitTst calls
        // made from this screen can act on it.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_confirm);
        // Must follow setContentView so that the views exist. setupTitleBar depends on these bound
        // fields.
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        jobCategoryId = getIntent().getLongExtra("jobCategoryId", 0);
        setupTitleBar();
        loadDepartments();

    }

    /**
     * The back arrow simply closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
