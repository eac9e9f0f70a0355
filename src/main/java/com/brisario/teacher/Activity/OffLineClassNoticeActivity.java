/*
 * Shows a list of class notices in a RecyclerView under a white top bar, with a pull-to-refresh
 * layout and a back button. onCreate inflates the layout, binds the views through ButterKnife,
 * then styles the top bar and builds the list, and onDestroy releases the binding. The nested
 * NoticeAdapter draws the rows from a list of ClassNoticeBean objects built on the spot, and a tap
 * on any row opens OffLineNoticeDetailsActivity.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ClassNoticeViewHolder;
import com.brisario.teacher.modle.ClassNoticeBean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class OffLineClassNoticeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Returned by ButterKnife.bind in onCreate and used in onDestroy to clear the bound view
     * fields.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_class_notice);
        // Binding has to follow setContentView because the views are looked up in the window's
        // decor view; setupTopBar and initData below depend on the fields already being set.
        unbinder = ButterKnife.bind(this);
        setupTopBar();
        initData();
    }

    /**
     * Only the back button is routed here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Refresh setup runs before the list is built; both steps only touch views bound in onCreate.
     */
    private void initData() {
        // 下拉刷新
        setupRefresh();
        // RecyclerView
        setupList();
    }

    /**
     * 设置列表
     */
    private void setupList() {
        //设置LinearLayoutManager，可以实现横向与垂直两种形式，默认为垂直
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // Local list handed to the adapter as its data; its three entries give three rows.
        List<ClassNoticeBean> listBean = new ArrayList<>();
        listBean.add(new ClassNoticeBean());
        listBean.add(new ClassNoticeBean());
        listBean.add(new ClassNoticeBean());

        //设置Adapter，可以是继承了BaseQuickAdapter的adapter，也可以是MultipleItemRvAdapter
        BaseQuickAdapter rvAdapter = new NoticeAdapter(R.layout.item_class_notice, listBean);
        rvList.setAdapter(rvAdapter);
        // The position is not used: every row opens the same details screen with an intent that
        // carries no extras.
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OffLineClassNoticeActivity.this, OffLineNoticeDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setupTopBar() {
        // White bar with a light grey divider line beneath it.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));

        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("班级公告");
    }

    /**
     * 设置下拉刷新
     */
    private void setupRefresh() {
        // Colors the refresh spinner with the app's top_corlor resource.
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate never reached the bind call, so there is nothing to
        // clear then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Inner adapter that binds ClassNoticeBean items through ClassNoticeViewHolder, one row per
     * list entry.
     */
    public class NoticeAdapter extends BaseQuickAdapter<ClassNoticeBean, ClassNoticeViewHolder> {
        //在构造函数中将数据传递进来
        public NoticeAdapter(int layoutResId, @Nullable List<ClassNoticeBean> list) {
            // The list becomes the adapter's data and layoutResId is the row layout inflated for
            // each item.
            super(layoutResId, list);
        }

        @Override
        public void convert(ClassNoticeViewHolder helper, ClassNoticeBean item) {
        }


    }
}
