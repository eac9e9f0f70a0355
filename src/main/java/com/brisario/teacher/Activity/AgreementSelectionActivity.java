/*
 * Lets the user choose between a retake and a refund under a course agreement. onCreate copies the
 * ids, amount, title, exam time and three retake texts from the intent, registers with EventBus
 * and fills the views. The retake row opens AgreementSelectDialog, and confirming it opens
 * AgreementRevisited2Activity. The refund row opens AgreementRefundActivity with status 0.
 * Follow-up screens can close this one by posting a MainMessage, which is why registration in
 * onCreate is paired with unregistering in onDestroy.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.CollectionsUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.AgreementSelectDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AgreementSelectionActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;

    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_reLearn1)
    public TextView tvReLearn1;
    @BindView(R.id.tv_reLearn2)
    public TextView tvReLearn2;
    @BindView(R.id.tv_reLearn3)
    public TextView tvReLearn3;

    @BindView(R.id.rl_revisited)
    public RelativeLayout rlRevisited;

    @BindView(R.id.rl_refund)
    public RelativeLayout rlRefund;
    private long courseId;
    private long activityId;
    /**
     * reMoney, pageTitle and examTime are null when their extras are absent; they are passed
     * unchanged to the refund screen.
     */
    private String reMoney;
    private String pageTitle;
    private String examTime;
    /**
     * Expected to hold exactly three strings, one per retake row.
     */
    private ArrayList<String> reLearnTexts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_selection);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        activityId = getIntent().getLongExtra("activityId", 0);
        reMoney = getIntent().getStringExtra("reMoney");
        pageTitle = getIntent().getStringExtra("title");
        examTime = getIntent().getStringExtra("time");
        reLearnTexts = getIntent().getStringArrayListExtra("reLearn");
        // EventBus keeps a reference to this activity until the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitleBar();
        bindSelectionInfo();
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("协议审核");
    }

    private void bindSelectionInfo() {
        // An empty amount keeps the layout's default text.
        if (!TextUtils.isEmpty(reMoney)) {
            tvMoney.setText(reMoney);
        }
        // For example, a three-item list fills rows 1 to 3 and makes the retake row clickable,
        // while a two-item list skips all of this. The refund row is wired either way. Each text
        // is shown in an orange font tag after a fixed prefix.
        if (!CollectionsUtil.isEmpty(reLearnTexts) && reLearnTexts.size() == 3) {
            String getText1 = reLearnTexts.get(0);
            tvReLearn1.setText(Html.fromHtml("免费赠送" + "<a><font color=\"#FF760B\">" + getText1 + "</a>"));
            String getText2 = reLearnTexts.get(1);
            tvReLearn2.setText(Html.fromHtml("免费赠送" + "<a><font color=\"#FF760B\">" + getText2 + "</a>"));
            String getText3 = reLearnTexts.get(2);
            tvReLearn3.setText(Html.fromHtml("下次考试不过，满足协议要求" + "<a><font color=\"#FF760B\">" + getText3 + "</a>"));
            rlRevisited.setOnClickListener(this::onRevisitClick);
        }
        rlRefund.setOnClickListener(this::onRefundClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does not navigate itself; the dialog's confirm button does, through onRevisitDialogConfirm.
     */
    @SensorsDataInstrumented
    private void onRevisitClick(View view) {
        AgreementSelectDialog selectDialog = new AgreementSelectDialog(AgreementSelectionActivity.this);
        selectDialog.setOnConfirmClickListener((view1) -> {
            onRevisitDialogConfirm(selectDialog, view1);
        });
        selectDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forwards courseId but not activityId, with status fixed at 0.
     */
    @SensorsDataInstrumented
    private void onRefundClick(View view) {
        Intent intentAgreement = new Intent(AgreementSelectionActivity.this, AgreementRefundActivity.class);
        intentAgreement.putExtra("courseId", courseId);
        intentAgreement.putExtra("status", 0);
        intentAgreement.putExtra("title", pageTitle);
        intentAgreement.putExtra("reMoney", reMoney);
        intentAgreement.putExtra("time", examTime);
        startActivity(intentAgreement);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * No "type" extra is added, so the retake screen reads 0. Once its data loads, it posts the
     * close message that finishes this activity.
     */
    @SensorsDataInstrumented
    private void onRevisitDialogConfirm(AgreementSelectDialog selectDialog, View view) {
        selectDialog.dismiss();
        Intent intentAgreement = new Intent(AgreementSelectionActivity.this, AgreementRevisited2Activity.class);
        intentAgreement.putExtra("courseId", courseId);
        intentAgreement.putExtra("activityId", activityId);
        startActivity(intentAgreement);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread with priority 100, so it is called ahead of lower-priority
     * subscribers. Either of two close strings finishes the screen, and the second is the one
     * AgreementRevisited2Activity posts; any other text is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("退款重修关闭")) {
            finish();
        }
        if (msg.msg.equals("重修关闭")) {
            finish();
        }
    }
}
