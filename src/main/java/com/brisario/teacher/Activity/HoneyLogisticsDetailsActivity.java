/*
 * Shows logistics details for one exchange order. onCreate sets the layout, binds the views, reads
 * the delivery and order ids from the intent, styles the title and calls loadLogistics(). That
 * request sends both ids as request parameters. On code 200 it stores the response data and its
 * trace list in fields, and refreshViews() then fills the timeline and the receiver, address,
 * courier and tracking-number texts from them. Any other code only shows the server message.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.LogisticsDetailsAdapter;
import com.brisario.teacher.modle.LogisticsDetaiBean;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

/**
 * 弹出物流跟踪之后的详情页面
 */
public class HoneyLogisticsDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_peple)
    public TextView tvPeple;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_produce)
    public TextView tvProduce;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    private Unbinder butterKnifeUnbinder;
    private long shopOrderDeliveryId;
    private LogisticsDetaiBean.DataBean detailData;
    private List<LogisticsDetaiBean.DataBean.ExpressTracesBean> traces;
    private long shopOrderId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honey_logistics_details);
        // This activity sets its own content view, so binding must follow setContentView for the
        // views to exist.
        butterKnifeUnbinder = ButterKnife.bind(this);
        // Missing extras default to 0 and are sent as 0.
        shopOrderDeliveryId = getIntent().getLongExtra("shopOrderDeliveryId", 0);
        shopOrderId = getIntent().getLongExtra("shopOrderId", 0);
        applyTitleBar();
        loadLogistics();
    }

    /**
     * 获取物流跟踪详情
     */
    private void loadLogistics() {
        HttpParams params = new HttpParams();
        params.put("shopOrderDeliveryId", shopOrderDeliveryId);
        params.put("shopOrderId", shopOrderId);
        GetRequest<String> trace = HttpRequests.get(ApiUrls.shopItemExpressTracksUrl(), params);
        trace.tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("商城物流轨迹==", response.body());
                        LogisticsDetaiBean bean = new Gson().fromJson(response.body(), LogisticsDetaiBean.class);
                        // Both fields are filled before refreshViews(), because it reads
                        // detailData and traces.
                        if (bean.getCode() == 200) {
                            detailData = bean.getData();
                            traces = detailData.getExpressTraces();
                            refreshViews();
                        } else {
                            Toast.makeText(HoneyLogisticsDetailsActivity.this.getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });



    }

    /**
     * 刷新界面上的字段
     */
    private void refreshViews() {
        // Each call builds a new layout manager and adapter around the current trace list.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        LogisticsDetailsAdapter adapter = new LogisticsDetailsAdapter(R.layout.item_logistics_details_time_line, traces);
        rvList.setAdapter(adapter);
        tvPeple.setText("收货人：" + detailData.getReceiverName() + "   " + detailData.getReceiverPhone());
        String province = detailData.getReceiverProvinceName();
        String city = detailData.getReceiverCityName();
        String county = detailData.getReceiverCountyName();
        String pca;
        // The four municipality names drop the city part, so city "天津市" gives province + " " +
        // county. Otherwise province, city and county are joined with spaces, as on the record
        // list.
        if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city)) {
            pca = province + " " + county;
        } else {
            pca = province + " " + city + " " + county;
        }
        tvAddress.setText("收货地址：" + pca + " " + detailData.getReceiverAddress());
        tvProduce.setText("快递公司：" + detailData.getExpressName());
        tvNum.setText("快递单号：" + detailData.getExpressNo());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }

    /**
     * 顶部标题栏的样式
     */
    private void applyTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("物流跟踪");
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button reaches this handler, so it closes the page.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
