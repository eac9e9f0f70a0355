/*
 * Shows the honey mall: the user's honey total and a two-column grid of shop items loaded page by
 * page. onCreate registers with EventBus, sets up the title bar and loads page 1. initGrid builds
 * a new adapter over items and, when the first page is large enough, lets loadPage fetch later
 * pages that append to the same items list. A HoneyMessage carrying "update_honey_mall_data"
 * reloads from page 1, and onDestroy unregisters. Clicking an item opens its details by id, and
 * the record row opens the exchange record screen.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.HoneyMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.HoneyMallAdapter;
import com.brisario.teacher.modle.HoneyMallBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class HoneymallActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.tv_honeymall_record)
    public TextView tvHoneymallRecord;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.normal_view)
    public RecyclerView rlList;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    /**
     * Honey total text from the latest first-page response, shown in tvHoneyNum with a suffix.
     */
    private String honeyNum;
    private long timestamp;
    private List<HoneyMallBean.DataBean.ShopItemListBean> shopItemList;
    /**
     * The list handed to the adapter and read by onItemClick; every first-page load replaces it
     * and loadPage extends it.
     */
    private List<HoneyMallBean.DataBean.ShopItemListBean> items;
    // next page to request; the first page is loaded by loadFirstPage
    private int pageNum = 2;
    private HoneyMallAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_honeymall;
    }

    @Override
    public void onRetry() {
        loadFirstPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, which is why registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {     //注册
            EventBus.getDefault().register(this);
        }

        initViews();
        loadFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {     //解绑
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread ahead of lower-priority subscribers; any other message text is
     * ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HoneyMessage msg) {
        if (msg.msg.equals("update_honey_mall_data")) {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        HttpParams params = new HttpParams();
        // Page 1 is always requested explicitly here, while pageNum tracks the next page for
        // loadPage.
        params.put("pageNum", 1);

        HttpRequests.get(ApiUrls.shopItemListUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The normal view is shown for every reply that reaches onSuccess, before
                        // the code is checked.
                        showNormalView();
                        HoneyMallBean bean = new Gson().fromJson(response.body(), HoneyMallBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                tvEmpty.setVisibility(View.GONE);
                                HoneyMallBean.DataBean data = bean.getData();

                                honeyNum = data.getTotalBonusPoints();
                                tvHoneyNum.setText(honeyNum + " " + "蜂蜜");

                                timestamp = bean.getTimestamp();
                                // A non-empty list replaces items, resets pageNum and rebuilds the
                                // grid. A null or empty list only shows tvEmpty and leaves the
                                // existing grid as it was.
                                if (data.getShopItemList() != null && !data.getShopItemList().isEmpty()) {
                                    shopItemList = data.getShopItemList();
                                    items = new ArrayList<>();
                                    items.addAll(shopItemList);
                                    // Reset so that a reload triggered by the event starts paging
                                    // at 2 again; for example, after pages 2 to 4 were loaded,
                                    // pageNum had reached 5.
                                    pageNum = 2;
                                    initGrid();
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                }

                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });

    }

    private void loadPage(int pageNo) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNo);

        HttpRequests.get(ApiUrls.shopItemListUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HoneyMallBean bean = new Gson().fromJson(response.body(), HoneyMallBean.class);

                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                // pageNum advances whenever data is present, even when its item
                                // list turns out empty and ends the paging.
                                pageNum++;
                                HoneyMallBean.DataBean data = bean.getData();
                                // A null or empty item list marks the end.
                                if (data.getShopItemList() != null && !data.getShopItemList().isEmpty()) {
                                    shopItemList = data.getShopItemList();
                                    items.addAll(shopItemList);
                                    adapter.notifyDataSetChanged();
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                    Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // The load is marked as failed rather than ended, so a later scroll
                            // can still ask for the same page.
                            adapter.loadMoreFail();
                            showToast(bean.getMsg());
                        }

                    }
                });
    }

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("蜂蜜商城");
    }

    private void initGrid() {
        // Two columns per row.
        rlList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HoneyMallAdapter(R.layout.item_honeymall, items);
        rlList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        // With fewer than 10 items on the first page no load more is set up. With exactly 10, the
        // listener is added and the next scroll to the end requests pageNum.
        if (items.size() < 10) {
            return;
        }
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(pageNum);
            }
        }, rlList);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when antiShake.check() reports the click should be ignored.
        if (antiShake.check()) {
            return;
        }
        // position indexes items, the same list the adapter shows, so the id belongs to the
        // clicked cell. It is passed as a long extra.
        long shopItemId = items.get(position).getShopItemId();
        Intent intent = new Intent(this, HoneyMallDetailsActivity.class);
        intent.putExtra("shopItemId", shopItemId);
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.rl})
    public void onViewClicked(View view) {
        // Uses the id-based check, so the early return is decided per clicked view.
        if (antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl:
                startActivity(new Intent(this, HoneyExchageRecordActivity.class));
                break;
        }
    }
}
