package com.brisario.teacher.Activity;

import com.lzy.okgo.model.HttpParams;

import app.api.ApiUrls;
import app.api.HttpRequests;

// Requests the payment status of the order; the result is handled by OrderStatusCallback
public class OrderStatusTask implements Runnable {
    public final OrderDetailsActivity activity;
    /**
     * Selects what OrderStatusCallback shows after a paid status: 2, 3 and 4 have their own
     * branches, and other values get the purchase dialog.
     */
    public final int redirectType;

    public OrderStatusTask(final OrderDetailsActivity activity, final int redirectType) {
        this.activity = activity;
        this.redirectType = redirectType;
    }

    @Override
    public void run() {
        HttpParams params = new HttpParams();
        // The order number from getOrderSn is the only parameter sent.
        params.put("orderSn", OrderDetailsActivity.getOrderSn(this.activity), new boolean[0]);
        HttpRequests.get(ApiUrls.paymentStatusUrl(), params).execute(new OrderStatusCallback(this, this.activity));
    }
}
