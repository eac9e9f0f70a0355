/*
 * Shows one tab of the user's orders, where orderType filters the server query and is also
 * compared with order statuses when a single row is refreshed. onCreateView reads the tab type,
 * registers for EventBus messages and loads page 1. loadOrderList rebuilds orderList and a new
 * adapter, and loadMoreOrders appends later pages through pageNum. Row clicks open logistics,
 * address, payment, detail or share flows; delete and cancel go through a confirmation dialog
 * first. EventBus messages either re-fetch one order and patch its row, or reload the whole list.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.AddressListActivity;
import com.brisario.teacher.Activity.LogisticsDetailsActivity;
import com.brisario.teacher.Activity.LogisticsListActivity;
import com.brisario.teacher.Activity.OrderDetailsActivity;
import com.brisario.teacher.Activity.OrderSubmitActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.OrderMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.MyOrderListAdapter;
import com.brisario.teacher.modle.OrderDetailsBean;
import com.brisario.teacher.modle.OrderListBean;
import com.brisario.teacher.modle.OrderModifyBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import app.dialog.OrderModifyDialog;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment {
    /**
     * Tab filter taken from the arguments in onCreateView; it is 0 if the argument is absent, and
     * tab 0 is treated as showing orders of every status.
     */
    private int orderType;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private TextView addCourseText;
    /**
     * Next page number for loadMoreOrders to request. loadOrderList always fetches page 1 and
     * resets this to 2, so the first load-more asks for page 2.
     */
    private int pageNum = 2;
    private int pageSize = 20;
    /**
     * Rows shared by the adapter and every click handler. It is only assigned in loadOrderList,
     * immediately before initRecyclerView creates the adapter, so a non-empty list implies the
     * adapter exists.
     */
    private List<OrderListBean.DataBean.OrderList> orderList;
    private MyOrderListAdapter adapter;
    private Activity hostActivity;
    /**
     * Values of the installment option picked in the installment dialog; the dialog's buy button
     * reads them to choose the orderType extra.
     */
    private int installment;
    private int totalFinalMoney;

    /**
     * Asks the server to cancel the order. On a result of 1, the "all" tab (orderType 0) only
     * marks the row locally, while any other tab reloads page 1 from the server.
     */
    private void cancelOrder(String orderNumber) {
        HttpParams params = new HttpParams();
        params.put("orderNumber", orderNumber, new boolean[0]);
        HttpRequests.get(ApiUrls.orderCancelUrl(), params).tag(this)
                .execute(new JsonCallback(hostActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消订单==", response.body());
                        OrderModifyBean modifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                        // Three levels of checks: a non-200 code shows the server message, a null
                        // data object shows a fixed toast, and any result other than 1 shows the
                        // server message.
                        if (modifyBean.getCode() == 200) {
                            /* 说明返回数据不为空 */
                            if (modifyBean.getData() != null) {
                                if (modifyBean.getData().getResult() == 1) {
                                    Toast.makeText(hostActivity, "取消成功", Toast.LENGTH_SHORT).show();
                                    // In tab 0 the cancelled order stays in the list with its new
                                    // status, so patching the row avoids a reload that would also
                                    // discard pages already loaded.
                                    if (orderType == 0) {
                                        markOrderCancelled(orderNumber);
                                    } else {
                                        loadOrderList();
                                    }
                                } else {
                                    Toast.makeText(hostActivity, modifyBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(hostActivity, "返回data数据为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showToast(modifyBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server to delete the order, then reloads page 1 on success instead of removing the
     * row locally.
     */
    private void deleteOrder(String orderNumber) {
        HttpParams params = new HttpParams();
        params.put("orderNumber", orderNumber, new boolean[0]);
        HttpRequests.get(ApiUrls.orderDeleteUrl(), params).tag(this)
                .execute(new JsonCallback(hostActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("删除订单==", response.body());
                        OrderModifyBean modifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                        if (modifyBean.getCode() == 200) {
                            /* 说明返回数据不为空 */
                            if (modifyBean.getData() != null) {
                                if (modifyBean.getData().getResult() == 1) {
                                    Toast.makeText(hostActivity, "删除成功", Toast.LENGTH_SHORT).show();
                                    // A full reload resets pagination to page 1, so any rows from
                                    // later pages disappear until the user scrolls again.
                                    loadOrderList();
                                } else {
                                    Toast.makeText(hostActivity, modifyBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(hostActivity, "返回data数据为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showToast(modifyBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载订单列表
     */
    private void loadOrderList() {
        // Serialised by Gson into a JSON body such as {"orderType":2,"pageNum":1}.
        Map<String, Integer> map = new HashMap<>();
        map.put("orderType", orderType);
        // Always page 1: this is the refresh path, and loadMoreOrders handles later pages.
        map.put("pageNum", 1);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        HttpRequests.postJson(ApiUrls.orderListUrl(), json).tag(this)
                .execute(new JsonCallback(hostActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("++++++++++++++++下" + response.body());
                        LogUtils.i("下拉数据==", response.body());
                        OrderListBean orderListBean = new Gson().fromJson(response.body(), OrderListBean.class);
                        if (orderListBean.getCode() == 200) {
                            /* 说明返回数据不为空 */
                            if (orderListBean.getData() != null && !CollectionsUtil.isEmpty(orderListBean.getData().getOrderList())) {
                                emptyLayout.setVisibility(View.GONE);
                                List<OrderListBean.DataBean.OrderList> infos = orderListBean.getData().getOrderList();
                                // A fresh list is built each time and handed to a new adapter in
                                // initRecyclerView, replacing any earlier list and adapter.
                                orderList = new ArrayList<>();
                                orderList.addAll(infos);
                                // Page 1 is loaded now, so the next load-more must request page 2.
                                pageNum = 2;
                                initRecyclerView();
                            } else {
                                // An empty result shows the empty layout and clears the rows
                                // still held by the existing adapter.
                                emptyLayout.setVisibility(View.VISIBLE);
                                if (adapter != null) {
                                    orderList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            showToast(orderListBean.getMsg());
                        }
                    }
                });
    }

    /** 初始化列表 */
    private void initRecyclerView() {
        // Called on every successful page-1 load, so the layout manager, adapter and click
        // listener are all replaced each time.
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The adapter receives orderType as well as the rows.
        adapter = new MyOrderListAdapter(R.layout.item_my_order_list, orderList, orderType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //查看物流，查看物流列表
                if (view.getId() == R.id.tv_check_logistics) {
                    // A null or empty delivery list ignores the click. With exactly one package,
                    // the detail screen opens only if it has an accept station; with more than one
                    // package, the logistics list opens instead.
                    if (!CollectionsUtil.isEmpty(orderList.get(position).getOrderDelivery())) {
                        //接口返回物流详情数据list，其中一个对象为单个包裹的属性
                        if (orderList.get(position).getOrderDelivery().size() <= 1) {
                            // A single package with a null accept station gets the
                            // waiting-for-pickup toast and no navigation.
                            if (orderList.get(position).getOrderDelivery().get(0).getAcceptStation() != null) {
                                Intent intent = new Intent(hostActivity, LogisticsDetailsActivity.class);
                                intent.putExtra("shippingRecordId", orderList.get(position).getOrderDelivery().get(0).getId());
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            } else {
                                Toast.makeText(hostActivity, "您的包裹正在等待揽收", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // With several packages, only the order number is passed, so the list
                            // screen looks up the packages itself.
                            Intent intent = new Intent(hostActivity, LogisticsListActivity.class);
                            intent.putExtra("orderNumber", orderList.get(position).getOrderNumber());
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.tv_remind_delivery) {
                    //提醒发货
                    Toast.makeText(hostActivity, "小当当收到提醒啦，正在努力为您发货", Toast.LENGTH_SHORT).show();
                } else if (view.getId() == R.id.tv_delete_order) {
                    //删除订单
                    showActionDialog("delete", orderList.get(position).getOrderNumber());
                } else if (view.getId() == R.id.tv_cancel_order) {
                    //取消订单
                    showActionDialog("cancel", orderList.get(position).getOrderNumber());
                } else if (view.getId() == R.id.tv_modification_address) {
                    //修改地址
                    if (orderList.get(position).getOrderStatus() == 6) {
                        // Status 6 always allows an address change. Any other status allows it
                        // only when trackState is 1. Request code 1000 is matched in
                        // onActivityResult, together with result code 101, to send the new
                        // address.
                        Intent intent = new Intent(hostActivity, AddressListActivity.class);
                        intent.putExtra("orderNumber", orderList.get(position).getOrderNumber());
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 1000);
                    } else {
                        // Statuses other than 6 fall back to the tracking state.
                        if (orderList.get(position).getTrackState() == 1) {
                            Intent intent = new Intent(hostActivity, AddressListActivity.class);
                            intent.putExtra("orderNumber", orderList.get(position).getOrderNumber());
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 1000);
                        } else {
                            Toast.makeText(hostActivity, "现在不可修改地址", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (view.getId() == R.id.tv_pay) {
                    //去支付
                    if (orderList.get(position).getPayStatus() == 11 || orderList.get(position).getPayStatus() == 12) {
                        // Only pay statuses 11 and 12 lead to payment. Without an installment
                        // list, the submit screen opens with orderType 5 for status 12 or 2 for
                        // status 11. A list of two or more entries goes through the amount
                        // comparison below. A non-null list with fewer than two entries does
                        // nothing.
                        if (orderList.get(position).getBatchMoneyList() == null) {
                            Intent intent = new Intent(hostActivity, OrderSubmitActivity.class);
                            intent.putExtra("goodId", orderList.get(position).getGoodsId());
                            intent.putExtra("orderNumber", orderList.get(position).getOrderNumber());
                            if (orderList.get(position).getPayStatus() == 12) {
                                intent.putExtra("orderType", 5);
                            } else {
                                intent.putExtra("orderType", 2);
                            }
                            intent.putExtra("comeFrom", 1);
                            startActivity(intent);
                        } else if (orderList.get(position).getBatchMoneyList().size() >= 2) {
                            // Amounts are strings parsed with Double.valueOf, so a non-numeric
                            // value throws NumberFormatException.
                            String payMoeny1 = orderList.get(position).getBatchMoneyList().get(0).getPayMoeny();
                            String payMoeny2 = orderList.get(position).getBatchMoneyList().get(1).getPayMoeny();

                            // Example: entries of "100" and "80" give 80 <= 100, so the submit
                            // screen opens directly with orderType 5. Entries of "100" and "300"
                            // open the installment dialog instead.
                            if (Double.valueOf(payMoeny2) <= Double.valueOf(payMoeny1)) {
                                // 直接去订单页面
                                Intent intent = new Intent(hostActivity, OrderSubmitActivity.class);
                                intent.putExtra("goodId", orderList.get(position).getGoodsId());
                                intent.putExtra("orderNumber", orderList.get(position).getOrderNumber());
                                intent.putExtra("orderType", 5);
                                intent.putExtra("comeFrom", 1);
                                startActivity(intent);
                            } else {
                                // 去弹框选择尾款去支付
                                List<OrderListBean.DataBean.OrderList.BatchMoneyBean> infos = orderList.get(position).getBatchMoneyList();
                                // The dialog reads the entries at index 0 and 1, which the size
                                // check above guarantees exist.
                                showInstallmentDialog(infos, orderList.get(position));
                            }
                        }
                    } else {
                        // Any pay status other than 11 or 12 opens the order details instead of
                        // payment, passing this tab's type.
                        Intent intent = new Intent(hostActivity, OrderDetailsActivity.class);
                        intent.putExtra("orderNumber", orderList.get(position).getOrderNumber());
                        intent.putExtra("fromListTab", orderType);
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.rl_bg) {
                    //订单详情
                    Intent intent = new Intent(hostActivity, OrderDetailsActivity.class);
                    intent.putExtra("orderNumber", orderList.get(position).getOrderNumber());
                    intent.putExtra("fromListTab", orderType);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_invite) {
                    // 分享
                    if (orderList.get(position).getGroupPurchase() != null)
                        if (orderList.get(position).getGroupPurchase().getGroupPurchaseCount() != 0) {
                            // Sharing requires a group purchase whose count is non-zero; otherwise
                            // the click is ignored.
                            shareGroupPurchase(position);
                        }
                }
            }
        });

        // Load-more is attached only when the first page returned more than 10 rows. For example,
        // 20 rows enable it, while 8 rows leave the list without paging.
        if (orderList.size() > 10) {
            adapter.setLoadMoreView(new SimpleLoadMoreView());
            adapter.setOnLoadMoreListener(() -> loadMoreDelayed(), recyclerView);
        }
    }

    private void initListeners() {
        // With pull-to-refresh disabled, the list only reloads through delete or cancel actions
        // and EventBus messages.
        refreshLayout.setEnableRefresh(false);//启用或禁用下拉刷新功能。
        addCourseText.setOnClickListener(this::onAddCourseClick);
    }

    private void loadMoreDelayed() {
        // Posting on the RecyclerView delays the next-page request by 1000 ms.
        recyclerView.postDelayed(() -> loadMoreOrders(), 1000);
    }

    @SensorsDataInstrumented
    private void onAddCourseClick(View v) {
        // 添加课程
        EventBus.getDefault().post(new MainMessage("courseTag"));
        // The message is posted before the host activity finishes, so a subscriber registered
        // elsewhere can react to it.
        hostActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onInstallmentChecked(final RadioButton rb_batches1, final RadioButton rb_batches2,
            final OrderListBean.DataBean.OrderList.BatchMoneyBean installmentOptions1, View v) {
        rb_batches1.setChecked(true);
        rb_batches2.setChecked(false);
        // Copies the first option's values into the fields the buy button reads, and unchecks the
        // second radio button so only one appears selected.
        installment = installmentOptions1.getInstallment();
        totalFinalMoney = installmentOptions1.getTotalfinalMoeny();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onActionConfirmed(final String action, final String orderNumber, final OrderModifyDialog modifyDialog, View v) {
        // Any action string containing "delete" deletes the order; every other action cancels it.
        if (action.contains("delete")) {
            deleteOrder(orderNumber);
        } else {
            cancelOrder(orderNumber);
        }
        modifyDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The type is stored in the arguments bundle and read back in onCreateView. Because it is
     * unboxed here, a null argument throws NullPointerException.
     */
    public static MyOrderFragment newInstance(Integer orderType) {
        MyOrderFragment f = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        f.setArguments(args);
        return f;
    }

    /**
     * 标记订单为已取消
     *
     * @param orderNumber
     */
    private void markOrderCancelled(String orderNumber) {
        // Only the first row with a matching order number is changed. The adapter is notified even
        // if nothing matched.
        if (CollectionsUtil.isEmpty(orderList)) return;
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).getOrderNumber().equals(orderNumber)) {
                orderList.get(i).setOrderStatus(5);// 订单状态 已取消
                break;
            }
        }
        // The non-empty check above guarantees the adapter exists here, because orderList is only
        // filled right before the adapter is created.
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除订单
     *
     * @param orderNumber
     */
    private void removeOrder(String orderNumber) {
        if (CollectionsUtil.isEmpty(orderList)) return;
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).getOrderNumber().equals(orderNumber)) {
                orderList.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据 OrderDetailsBean.DataBean 更新 orderList 对应项
     *
     * @param orderDetailsData
     */
    private void refreshOrderItem(OrderDetailsBean.DataBean orderDetailsData) {
        LogUtils.i("++++++++++++++++refreshItemAdapter" + orderType);
        // The row is patched in place when this tab shows all orders, or when the order's new
        // status equals this tab's type. For example, in tab 2 a detail with status 2 is patched
        // here, while status 3 posts a sticky jumpOrderTab message carrying 3.
        if (orderType == 0 || orderDetailsData.getOrderStatus() == orderType) {
            if (!CollectionsUtil.isEmpty(orderList)) {
                for (int i = 0; i < orderList.size(); i++) {
                    if (orderList.get(i).getOrderNumber().equals(orderDetailsData.getOrderNumber())) {

                        // Copies from the detail response only the fields the list row holds,
                        // leaving the rest of the row as loaded.
                        orderList.get(i).setOrderStatus(orderDetailsData.getOrderStatus());
                        orderList.get(i).setOrderScene(orderDetailsData.getOrderScene());
                        orderList.get(i).setPayStatus(orderDetailsData.getPayStatus());
                        orderList.get(i).setWaitPayFee(orderDetailsData.getWaitPayFee());
                        orderList.get(i).setTrackState(orderDetailsData.getTrackState());
                        if (!CollectionsUtil.isEmpty(orderDetailsData.getDeductDetails())) {
                            // The row's pay fee comes from the first deduct-detail entry only;
                            // with no entries the old value is kept.
                            orderList.get(i).setPayFee(orderDetailsData.getDeductDetails().get(0).getPayFee());
                        }

                        // A new list-model group purchase is built from the detail-model values,
                        // because the two beans are different classes.
                        if (orderDetailsData.getGroupPurchase() != null) {
                            OrderListBean.DataBean.OrderList.GroupPurchase orderDatas = new OrderListBean.DataBean.OrderList.GroupPurchase();
                            orderDatas.setGroupPurchaseCount(orderDetailsData.getGroupPurchase().getGroupPurchaseCount());
                            orderDatas.setGroupPurchaseFoundId(orderDetailsData.getGroupPurchase().getGroupPurchaseFoundId());
                            orderDatas.setGroupPurchaseNum(orderDetailsData.getGroupPurchase().getGroupPurchaseNum());
                            orderDatas.setGroupPurchasePrice(orderDetailsData.getGroupPurchase().getGroupPurchasePrice());
                            orderDatas.setGroupPurchaseShareUrl(orderDetailsData.getGroupPurchase().getGroupPurchaseShareUrl());
                            orderDatas.setGroupPurchaseStatus(orderDetailsData.getGroupPurchase().getGroupPurchaseStatus());

                            orderList.get(i).setGroupPurchase(orderDatas);
                        }
                        // Each detail installment entry is converted to a list-model entry and
                        // replaces the row's whole list. A null or empty list keeps the old one.
                        if (!CollectionsUtil.isEmpty(orderDetailsData.getBatchMoneyList())) {
                            List<OrderListBean.DataBean.OrderList.BatchMoneyBean> batchMoneyBeans = new ArrayList<>();
                            for (OrderDetailsBean.DataBean.BatchMoneyBean batchMoneyBean : orderDetailsData.getBatchMoneyList()) {
                                OrderListBean.DataBean.OrderList.BatchMoneyBean bean = new OrderListBean.DataBean.OrderList.BatchMoneyBean();
                                bean.setPayMoeny(batchMoneyBean.getPayMoeny());
                                bean.setBalanceMoeny(batchMoneyBean.getBalanceMoeny());
                                bean.setInstallment(batchMoneyBean.getInstallment());
                                bean.setTotalfinalMoeny(batchMoneyBean.getTotalfinalMoeny());
                                batchMoneyBeans.add(bean);
                            }
                            orderList.get(i).setBatchMoneyList(batchMoneyBeans);
                        }
                        break;
                    }
                }
            }
            // If no adapter exists yet, no page has loaded, so a full page-1 load is done instead
            // of a notify.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                loadOrderList();
            }

        } else {
            //需要跳到其他TAB,先通知其他TAB刷新数据
            EventBus.getDefault()
                    .postSticky(new OrderMessage("jumpOrderTab", orderDetailsData.getOrderStatus()));
        }
    }

    /**
     * Fetches one order's details by number and passes non-null data to refreshOrderItem to patch
     * or redirect the row.
     */
    private void requestOrderItem(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        Gson gson = new Gson();
        String json = gson.toJson(map);

        // The body is JSON such as {"orderNumber":"..."}. The tag lets onDestroyView cancel the
        // request.
        HttpRequests.postJson(ApiUrls.orderDetailUrl(), json)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("++++++++++++++++指" + response.body());
                        LogUtils.i("指定订单==", response.body());
                        OrderDetailsBean orderDetailsBean = new Gson().fromJson(response.body(), OrderDetailsBean.class);
                        if (orderDetailsBean.getCode() == 200) {
                            /* 说明返回数据不为空 */
                            if (orderDetailsBean.getData() != null) {
                                OrderDetailsBean.DataBean orderDetailsData = orderDetailsBean.getData();
                                refreshOrderItem(orderDetailsData);
                            } else {
                                Toast.makeText(hostActivity, "返回数据为空", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            showToast(orderDetailsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds a web share card for the row's group purchase and opens the share panel with four
     * targets. The logo resource is used as the thumbnail, and the slogan as the description.
     */
    private void shareGroupPurchase(int position) {
        String shareUrl = orderList.get(position).getGroupPurchase().getGroupPurchaseShareUrl();
        int iconid = R.mipmap.dls_logo;
        String shareTitle = "";
        String groupPersonNum = orderList.get(position).getGroupPurchase().getGroupPurchaseNum() + "";
        String groupFee = orderList.get(position).getGroupPurchase().getGroupPurchasePrice() + "";
        String goodsName = orderList.get(position).getGoodsName();
        String originPrice = orderList.get(position).getPrice() + "";
        String shareMessage = "三人行，必有当老师";
        // A null share URL returns silently. A URL that does not start with "http" (which also
        // allows "https") shows an error toast instead.
        if (shareUrl == null) return;
        if (!shareUrl.startsWith("http")) {
            Toast.makeText(getActivity(), "网址错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: a 3-person group with goods name G gives "【3人团" + formatted group price +
        // "元,原价" + formatted original price + "元】G".
        shareTitle = "【" + groupPersonNum + "人团" + NumCalutil.formatPrice(groupFee) + "元,原价" + NumCalutil.formatPrice(originPrice) + "元】" + goodsName;
        UMImage image = new UMImage(getActivity(), iconid);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(image);
        web.setDescription(shareMessage);
        // The share result is delivered to ShareListener. onActivityResult also forwards results
        // to UMShareAPI for the share flow.
        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new ShareListener()).withMedia(web).open();
    }

    /**
     * Receives share callbacks; all four handlers are empty, so no share outcome changes the
     * screen.
     */
    public class ShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    }

    /**
     * The orderList parameter is the single row being paid and shadows the field of the same name
     * within this method. The caller must pass at least two installment entries, since indexes 0
     * and 1 are read.
     */
    private void showInstallmentDialog(List<OrderListBean.DataBean.OrderList.BatchMoneyBean> installmentOptions, OrderListBean.DataBean.OrderList orderList) {
        Dialog mCameraDialog = new Dialog(hostActivity, R.style.myBottomDialog);
        View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_offline_mycourse, null);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tvDiscountPrice = contentView.findViewById(R.id.tv_discount_price);
        TextView btn_buy_input_message = contentView.findViewById(R.id.btn_buy_input_message);
        TextView tv_batches1_price = contentView.findViewById(R.id.tv_batches1_price);
        TextView tv_batches1_des = contentView.findViewById(R.id.tv_batches1_des);
        RelativeLayout rl_batches1 = contentView.findViewById(R.id.rl_batches1);
        RadioButton rb_batches1 = contentView.findViewById(R.id.rb_batches1);
        TextView tv_batches2_price = contentView.findViewById(R.id.tv_batches2_price);
        TextView tv_batches2_des = contentView.findViewById(R.id.tv_batches2_des);
        RelativeLayout rl_batches2 = contentView.findViewById(R.id.rl_batches2);
        RadioButton rb_batches2 = contentView.findViewById(R.id.rb_batches2);

        // The first entry fills the partial-payment option, whose description shows the remaining
        // balance. The second entry shows only its price.
        OrderListBean.DataBean.OrderList.BatchMoneyBean installmentOptions1 = installmentOptions.get(0);
        OrderListBean.DataBean.OrderList.BatchMoneyBean installmentOptions2 = installmentOptions.get(1);

        tvDiscountPrice.setText(NumCalutil.formatPrice(orderList.getWaitPayFee()));
        tv_batches1_price.setText(NumCalutil.formatPrice(installmentOptions1.getPayMoeny()));
        tv_batches1_des.setText("分批支付，剩余¥" + NumCalutil.formatPrice(installmentOptions1.getBalanceMoeny()) + "下次支付");
        tv_batches2_price.setText(NumCalutil.formatPrice(installmentOptions2.getPayMoeny()));

        iv_close.setOnClickListener(v -> {
            mCameraDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Defaults to the second option before any tap, so confirming without choosing uses its
        // installment values.
        installment = installmentOptions2.getInstallment();
        totalFinalMoney = installmentOptions2.getTotalfinalMoeny();
        // Tapping either row checks its own radio button, unchecks the other, and overwrites both
        // shared fields with that option's values.
        rl_batches1.setOnClickListener(view -> onInstallmentChecked(rb_batches1, rb_batches2, installmentOptions1, view));
        rl_batches2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rb_batches2.setChecked(true);
                rb_batches1.setChecked(false);
                installment = installmentOptions2.getInstallment();
                totalFinalMoney = installmentOptions2.getTotalfinalMoeny();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btn_buy_input_message.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mCameraDialog.dismiss();
                Intent intent = new Intent(hostActivity, OrderSubmitActivity.class);
                intent.putExtra("goodId", orderList.getGoodsId());
                intent.putExtra("orderNumber", orderList.getOrderNumber());
                // The orderType extra depends on the chosen option. Installment 1 gives 3.
                // totalFinalMoney 1 gives 5, and because it is written later it wins when both are
                // 1. If neither is 1, no orderType is sent.
                if (installment == 1) {
                    intent.putExtra("orderType", 3);
                }
                if (totalFinalMoney == 1) {
                    intent.putExtra("orderType", 5);
                }
                intent.putExtra("comeFrom", 1);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //初始化视图
        mCameraDialog.setContentView(contentView);
        // Layout params are read after setContentView, which attaches the view with params. The
        // view was inflated with a null parent, so it had none before.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        mCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
        mCameraDialog.setCanceledOnTouchOutside(true);
        mCameraDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        mCameraDialog.show();
    }

    /** 操作确认弹窗 delete:删除 cancel:取消 */
    private void showActionDialog(String action, String orderNumber) {
        // The dialog shows the action. On confirm, onActionConfirmed starts the request and
        // dismisses the dialog.
        OrderModifyDialog modifyDialog = new OrderModifyDialog(hostActivity);
        modifyDialog.setAction(action);
        modifyDialog.setOkListener(view -> onActionConfirmed(action, orderNumber, modifyDialog, view));
        modifyDialog.show();
    }

    /** 加载更多订单 */
    private void loadMoreOrders() {
        Map<String, Integer> map = new HashMap<>();
        map.put("orderType", orderType);
        // Uses the current page without incrementing it, so a failed or empty response leaves the
        // same page to be requested again.
        map.put("pageNum", pageNum);
        Gson gson = new Gson();
        String json = gson.toJson(map);

        HttpRequests.postJson(ApiUrls.orderListUrl(), json).tag(this)
                .execute(new JsonCallback(hostActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("上拉数据==", response.body());
                        OrderListBean orderListBean = new Gson().fromJson(response.body(), OrderListBean.class);
                        if (orderListBean.getCode() == 200) {
                            /* 说明返回数据不为空 */
                            if (orderListBean.getData() != null && !CollectionsUtil.isEmpty(orderListBean.getData().getOrderList())) {
                                List<OrderListBean.DataBean.OrderList> infos = orderListBean.getData().getOrderList();
                                // Only a non-empty page advances pageNum. For example, a
                                // successful page 2 sets it to 3.
                                pageNum++;
                                orderList.addAll(infos);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            } else {
                                // A 200 response with no rows tells the adapter that no more pages
                                // exist, which stops further load-more calls.
                                adapter.loadMoreEnd(); //加载更多结束 后台没有数据了
                            }
                        } else {
                            // A non-200 code marks the load as failed so the adapter can retry,
                            // and shows the server message.
                            adapter.loadMoreFail();
                            showToast(orderListBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first, so the share SDK receives results from the share panel regardless of
        // the request code.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        LogUtils.i("==onActivityResult==" + requestCode + "--" + resultCode);
        // Only an address chosen from the screen opened with request code 1000 and returned with
        // result code 101 is sent to the server.
        if (requestCode == 1000 && resultCode == 101) {
            if (data != null) {
                // A missing address id defaults to 0. On success only a toast is shown, and the
                // list is not reloaded.
                int userAddressId = data.getIntExtra("userAddressId", 0);
                String orderNumber = data.getStringExtra("orderNumber");
                //修改地址
                HttpParams params = new HttpParams();
                params.put("orderNumber", orderNumber, new boolean[0]);
                params.put("userAddressId", userAddressId, new boolean[0]);
                HttpRequests.get(ApiUrls.orderUpdateAddressUrl(), params)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("修改地址==", response.body());
                                OrderModifyBean modifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                                if (modifyBean.getCode() == 200) {
                                    /* 说明返回数据不为空 */
                                    if (modifyBean.getData() != null) {
                                        if (modifyBean.getData().getResult() == 1) {
                                            Toast.makeText(hostActivity, "修改成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(hostActivity, "修改失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(hostActivity, "返回data数据为空", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    showToast(modifyBean.getMsg());
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching to a non-Activity context throws
        // ClassCastException. The cast activity is used for toasts, dialogs, intents and request
        // callbacks.
        this.hostActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_my_order, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read before loadOrderList, since the list request and the adapter both use it.
            orderType = arguments.getInt("orderType");
        }
        refreshLayout = fragment.findViewById(R.id.sl_swipe_refresh_layout);
        recyclerView = fragment.findViewById(R.id.rv_list);
        emptyLayout = fragment.findViewById(R.id.ll_empty);
        addCourseText = fragment.findViewById(R.id.tv_add_course);
        LogUtils.i("==onCreateView==" + orderType);
        // Registration is paired with unregister in onDestroyView, so a recreated view does not
        // register twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        initListeners();
        loadOrderList();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment, so callbacks do not touch views that no
        // longer exist.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because handlers touch views and the adapter. refreshOrderListItem
     * carries an order number in msg and re-fetches that one row; refreshOrderList reloads page 1.
     */
    @Subscribe(priority = 101, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(OrderMessage msg) {
        //事件处理...
        LogUtils.i("++++++++++++++++" + msg.type + "," + msg.msg);
        if (msg.type.equals("refreshOrderListItem")) {
            requestOrderItem(msg.msg);
        } else if (msg.type.equals("refreshOrderList")) {
            loadOrderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("==onResume==" + orderType);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("==onStart==" + orderType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.i("==onViewCreated==" + orderType);
    }

    @Override
    public void showToast(String msg) {
        // Null or empty server messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
