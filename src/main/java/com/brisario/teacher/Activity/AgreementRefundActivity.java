/*
 * Shows a refund request screen. The amount, title and time arrive as intent extras and are
 * displayed unchanged, and the status extra decides whether the confirm button can submit.
 * Submitting posts the courseId as JSON; on a 200 reply the screen marks itself as submitted,
 * disables the button and posts a close message on the default EventBus, which
 * AgreementCheckActivity listens for. Both back paths post that message only when reviseMode is 1,
 * then finish.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class AgreementRefundActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.rl_ok)
    public RelativeLayout rlOk;
    /**
     * Kept as the string received and shown with a ¥ prefix, without parsing.
     */
    private String reMoney;                //退费金额
    private String time;
    private String title;
    private long courseId;
    /**
     * 0 allows submission; it is set to 2 after a successful submit.
     */
    private int status;
    private int reviseMode = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_refund);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        status = getIntent().getIntExtra("status", 0);
        reMoney = getIntent().getStringExtra("reMoney");
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        initTitleBar();
        fillRefundInfo();
    }

    private void fillRefundInfo() {
        // Null or empty extras leave the layout's own text in place.
        if (!TextUtils.isEmpty(reMoney)) {
            tvMoney.setText("¥" + reMoney);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(time)){
            tvTime.setText(time);
        }
        // Status 0 enables submission. Any other value, including the 2 that
        // AgreementCheckActivity passes, gets the inactive background and a listener that only
        // records the click.
        if (status == 0) {
            tvOk.setBackgroundResource(R.drawable.item_buybtn_bg);
            tvOk.setOnClickListener(this::onSubmitClick);
        } else {
            tvOk.setBackgroundResource(R.drawable.item_no_buybtn_bg);
            tvOk.setOnClickListener(v->{SensorsDataAutoTrackHelper.trackViewOnClick(v);});
        }
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我要退款");
    }

    @Override
    public void onBackPressed() {
        // finish is called directly instead of super.onBackPressed, so the close message is posted
        // before the screen goes away.
        if (reviseMode == 1) {
            EventBus.getDefault().post(new MainMessage("退款重修关闭"));
        }
        finish();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        if (reviseMode == 1) {
            EventBus.getDefault().post(new MainMessage("退款重修关闭"));
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //退款申请
    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        submitRefund();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //退款申请
    private void submitRefund() {
        // Gson turns the map into {"courseId": n} as the JSON request body.
        Map<String, Long> patmap = new HashMap<>();
        patmap.put("courseId", courseId);
        PostRequest request = HttpRequests.postJson(ApiUrls.courseReturnMoneyUrl(), new Gson().toJson(patmap)).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> stringHttpResponse) {
                LogUtils.i("我要退款--", stringHttpResponse.body());
                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(stringHttpResponse.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    // After success the button is switched to the same inactive state as the
                    // status-not-0 branch in fillRefundInfo, so a second tap cannot resubmit.
                    status = 2;
                    tvOk.setBackgroundResource(R.drawable.item_no_buybtn_bg);
                    tvOk.setOnClickListener(v->{SensorsDataAutoTrackHelper.trackViewOnClick(v);});
                    showToast("退款申请已提交，请等待审核");
                    // Closes AgreementCheckActivity if it is still registered; this screen itself
                    // stays open.
                    EventBus.getDefault().post(new MainMessage("退款重修关闭"));
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
