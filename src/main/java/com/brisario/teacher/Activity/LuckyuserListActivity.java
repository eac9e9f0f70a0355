/*
 * Lists the lucky users of one course. onCreate reads "courseId" from the intent, sets the title
 * and requests notices with rankType 1. On success it builds a RecyclerView whose inner adapter
 * shows each user's nickname and notice, with a divider on every row except the last. When there
 * are more than ten entries, a footer view is added below the list.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.LuckyuserListBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

public class LuckyuserListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Set to 0 when the intent carries no courseId; that value is still sent in the request.
     */
    private long courseId;
    private List<LuckyuserListBean.DataBean> luckyUsers;

    /**
     * On code 200 with non-null data, it stores the list and builds the view. Null data leaves the
     * screen empty with no message, and any other code toasts the server message.
     */
    private void requestLuckyUsers() {
        HttpParams hp = new HttpParams();
        hp.put("courseId",courseId);
        hp.put("rankType",1);
        HttpRequests.get(ApiUrls.leaningNoticesUrl(), hp).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(final Response<String> response) {
                LogUtils.i("幸运用户--",response.body());
                LuckyuserListBean bean = new Gson().fromJson(response.body(), LuckyuserListBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        luckyUsers = bean.getData();
                        setupRecyclerView();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClicked);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("幸运用户");
    }

    private void setupRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        LuckyuserAdapter adapter = new LuckyuserAdapter(R.layout.item_carding_luckyuser, luckyUsers);
        rvList.setAdapter(adapter);
        // Only lists longer than ten get the footer; for example, 11 entries show it and 10 do
        // not. The footer is inflated against the list's parent for layout params but not
        // attached, because the adapter adds it.
        if (luckyUsers.size() > 10) {
            View footerView = getLayoutInflater().inflate(R.layout.luckyuser_footer_view, (ViewGroup) rvList.getParent(), false);
            adapter.addFooterView(footerView);
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luckyuser_list);
        ButterKnife.bind(this);

        courseId = getIntent().getLongExtra("courseId", 0);
        initView();

        requestLuckyUsers();
    }

    /**
     * Inner, non-static class, so each adapter keeps a reference to the activity.
     */
    public class LuckyuserAdapter extends BaseQuickAdapter<LuckyuserListBean.DataBean, BaseViewHolder> {

        public LuckyuserAdapter(int layoutResId, @Nullable List<LuckyuserListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, LuckyuserListBean.DataBean item) {
            TextView tv_des = helper.getView(R.id.tv_des);
            TextView tv_nickname = helper.getView(R.id.tv_nickname);
            View line = helper.getView(R.id.line);
            // No divider under the last row
            if (helper.getAdapterPosition() == mData.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            tv_des.setText(item.getNotice());
            tv_nickname.setText(item.getNickname());
        }
    }
}
