/*
 * Shows one parcel's receiver, address, carrier, tracking number and a timeline of tracking
 * events. onCreate reads shippingRecordId from the intent and calls loadDetail. On a 200 response,
 * loadDetail stores the detail and its tracks, and populateDetail then fills the views and builds
 * the timeline adapter. The copy action reads the same stored detail, so it does nothing until a
 * load has succeeded.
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
import com.brisario.teacher.adapter.NewLogisticsDetailsAdapter;
import com.brisario.teacher.modle.NewLogisticsDetailBean;
import com.brisario.teacher.utils.ClipboardUtils;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

public class LogisticsDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_peple)
    public TextView tvPeple;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_produce)
    public TextView tvProduce;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    private Unbinder unbinder;
    /**
     * Taken from the launching intent; it is 0 when the extra is absent and is still sent as
     * orderDeliveryId.
     */
    private long shippingRecordId;


    /**
     * Null until a 200 response arrives; the copy handler checks for this.
     */
    private NewLogisticsDetailBean.DataBean detail;
    private List<NewLogisticsDetailBean.DataBean.TracksBean> tracks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_details);
        unbinder = ButterKnife.bind(this);
        shippingRecordId = getIntent().getLongExtra("shippingRecordId",0);
        initTitleBar();
        loadDetail();
    }


    private void loadDetail(){
        final HttpParams params = new HttpParams();
        params.put("orderDeliveryId", shippingRecordId);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.expressLogisticsInfoUrl(), params).tag(this);
        stringGetRequest.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("物流==",response.body());
                NewLogisticsDetailBean bean = new Gson().fromJson(response.body(), NewLogisticsDetailBean.class);
                // Only code 200 fills the screen; other codes show the server message and leave
                // the views empty.
                if (bean.getCode() == 200){
                    detail = bean.getData();
                    tracks = detail.getTracks();
                    populateDetail();
                }else {
                    showToast(bean.getMsg());
                }
            }
        });
    }


    private void populateDetail(){
        // A new layout manager and adapter are created on each call, with the tracks as the
        // timeline rows.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        NewLogisticsDetailsAdapter adapter = new NewLogisticsDetailsAdapter(R.layout.item_logistics_details_time_line,tracks);
        rvList.setAdapter(adapter);

        // Name and phone share one line, separated by three spaces.
        tvPeple.setText(detail.getReceiverName() + "   " + detail.getReceiverPhone());

        String province = detail.getReceiverProvince();//省
        String city = detail.getReceiverCity();//市
        String area = detail.getReceiverCounty();//区
        String addressText;
        // Same rule as the list screen: when the city is one of the four listed names, only
        // province and county are joined.
        if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city)) {
            addressText = province + " " + area;
        } else {
            addressText = province + " " + city + " " + area;
        }

        tvAddress.setText(addressText + " " + detail.getReceiverAddress());

        // Concatenating with an empty string turns the value into text whatever its type.
        tvProduce.setText(""+detail.getExpressName());

        tvNum.setText(""+detail.getExpressNo());
    }


    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("物流信息");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_order_copy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();

        }else if (view.getId() == R.id.tv_order_copy){
            // Copying needs a loaded detail with a tracking number; otherwise the tap is ignored
            // and no toast appears.
            if (detail == null){ return;}
            if (detail.getExpressNo() == null) { return;}
            ClipboardUtils.copyText(this,detail.getExpressNo() );
            Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
        }
    }
}
