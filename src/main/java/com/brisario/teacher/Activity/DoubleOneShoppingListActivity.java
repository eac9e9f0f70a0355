/*
 * Fetches the user's wish list from the wish-list endpoint and shows it in a vertical
 * RecyclerView, loading it again on every resume and on pull-to-refresh. onCreate binds the views
 * and wires the back button and the refresh gesture, while onResume and the refresh listener both
 * call loadShoppingList. Its success callback parses the JSON, stops the refresh spinner, and then
 * either installs a new adapter or hides the list when no items come back. Tapping a row uses the
 * item's state, online flag and course category to pick one of four screens, passing the item's
 * course id or goods id.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ShoppingCarAdapter;
import com.brisario.teacher.modle.DoubleOneShoppingListBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

public class DoubleOneShoppingListActivity extends BaseActivity {

    @BindView(R.id.iv_back) // 返回
    public ImageView ivBack;

    @BindView(R.id.tv_titile) // 标题
    public TextView tvTitile;

    @BindView(R.id.id_shopping_list) // 列表
    public RecyclerView shoppingListView;

    @BindView(R.id.swipeRefreshLayout) // 刷新
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_one_shopping_list);
        // Fills the four @BindView fields from the inflated layout, so it must follow
        // setContentView or the lookups find nothing.
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setText("我的心愿单");
        tvTitile.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(view -> onBackClick(view));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        // Pull-to-refresh reuses the same load path, and the spinner is turned off only inside the
        // success callback.
        mSwipeRefreshLayout.setOnRefreshListener(() -> reload());
    }

    /**
     * The list is not loaded in onCreate; onResume always follows it, so this covers the first
     * load and every return from a screen opened from the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadShoppingList();
    }

    private void reload() {
        loadShoppingList();
    }

    /**
     * Finishes first, then reports the click to the Sensors Data auto-tracking helper.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadShoppingList() {
        // A new vertical LinearLayoutManager is set on every load, before the request, so the list
        // has one before any adapter is attached.
        shoppingListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HttpParams params = new HttpParams();
        // Sends a GET with empty parameters; tag(this) ties the request to this activity so OkGo
        // can cancel it by tag.
        HttpRequests.get(ApiUrls.userWishListUrl(), params).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("doubleOneUserList--", response.body());
                // The spinner is stopped before parsing, so it ends even when the response code is
                // not 200.
                mSwipeRefreshLayout.setRefreshing(false);
                final DoubleOneShoppingListBean doubleOneBean = new Gson().fromJson(response.body(),
                        DoubleOneShoppingListBean.class);
                // Any code other than 200 leaves the list as it was, while a 200 with null or
                // empty data hides it.
                if (doubleOneBean.getCode() == 200) {
                    if (doubleOneBean.getData() != null && doubleOneBean.getData().size() > 0) {
                        shoppingListView.setVisibility(View.VISIBLE);
                        // A fresh adapter is built on each successful load instead of updating the
                        // old one.
                        ShoppingCarAdapter adapter = new ShoppingCarAdapter(R.layout.shopping_car_item,
                                doubleOneBean.getData());
                        shoppingListView.setAdapter(adapter);
                        // The lambda captures this response's bean, so a tap indexes the same list
                        // the adapter was built from.
                        adapter.setOnItemClickListener((mAdapter,
                                view,
                                position) -> navigateByItem(doubleOneBean, mAdapter, view, position));
                    } else {
                        if (shoppingListView != null) {
                            shoppingListView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Purchased items (state 2) open the course, others open the goods page
            private void navigateByItem(final DoubleOneShoppingListBean doubleOneBean, BaseQuickAdapter mAdapter,
                    View view, int position) {
                // When state is 2, online 1 with category 1 opens CourseCardingDetailsActivity and
                // online 1 with any other category opens MyCourseActivity. Any other online value
                // opens OffLineClassManageActivity, and all three receive the item's courseId. For
                // example, state 2 with online 0 goes to the offline class screen.
                if (doubleOneBean.getData()
                        .get(position)
                        .getState() == 2) {
                    if (doubleOneBean.getData()
                            .get(position)
                            .getOnline() == 1) {
                        if (doubleOneBean.getData()
                                .get(position)
                                .getCourseCate() == 1) {
                            Intent intent = new Intent(DoubleOneShoppingListActivity.this,
                                    CourseCardingDetailsActivity.class);
                            intent.putExtra("courseId", doubleOneBean.getData()
                                    .get(position)
                                    .getCourseId());
                            DoubleOneShoppingListActivity.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(DoubleOneShoppingListActivity.this, MyCourseActivity.class);
                            intent.putExtra("courseId", doubleOneBean.getData()
                                    .get(position)
                                    .getCourseId());
                            DoubleOneShoppingListActivity.this.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(DoubleOneShoppingListActivity.this,
                                OffLineClassManageActivity.class);
                        intent.putExtra("courseId", doubleOneBean.getData()
                                .get(position)
                                .getCourseId());
                        DoubleOneShoppingListActivity.this.startActivity(intent);
                    }
                } else {
                    // Any state other than 2 sends the item's goodsId instead of a courseId.
                    Intent intent = new Intent(DoubleOneShoppingListActivity.this, DoubleOneShoppingActivity.class);
                    intent.putExtra("goodsId", doubleOneBean.getData()
                            .get(position)
                            .getGoodsId());
                    startActivity(intent);
                }
            }
        });
    }
}
