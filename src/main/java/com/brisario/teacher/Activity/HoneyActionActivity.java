/*
 * Shows the user's honey points: avatar, nickname, balance, and a list that switches between usage
 * records and ways to gain points. Each onResume posts a request, and on a 200 reply stores the
 * data and its two lists in fields. setupPage then fills the header, builds one adapter per list
 * and attaches the one that matches tabIndex. The two radio buttons' listeners swap adapter,
 * underline and tabIndex, so the chosen tab survives the next reload. Header clicks close the
 * screen or open the rule page or the record page.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.HoneyActionAdapter;
import com.brisario.teacher.adapter.HoneyActionAdapter1;
import com.brisario.teacher.modle.HoneyActionBean;
import com.brisario.teacher.utils.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 蜂蜜管理页面
 */
public class HoneyActionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_rule)
    public TextView tvRule;
    @BindView(R.id.rl_honey_record)
    public RelativeLayout rlHoneyRecord;
    @BindView(R.id.iv_touxiang)
    public CircleImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.rb_des)
    public RadioButton rbDes;
    @BindView(R.id.rb_action)
    public RadioButton rbAction;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;
    @BindView(R.id.view_line)
    public View vLine;
    @BindView(R.id.view_line1)
    public View vLine1;
    @BindView(R.id.iv_editor)
    public ImageView ivEditor;

    /**
     * Value 0 shows pointsUsage with rbAction checked and vLine visible; value 1 shows pointsGain
     * with rbDes checked and vLine1 visible. Reloads do not reset it.
     */
    private int tabIndex = 0;  // 0收支明细 1获取攻略

    /**
     * Null until the first successful load; the rule click checks it before reading the rule URL.
     */
    private HoneyActionBean.DataBean data;
    private List<HoneyActionBean.DataBean.PointsUsageBean> pointsUsage;
    private List<HoneyActionBean.DataBean.PointsGainBean> pointsGain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorAndFont(R.color.home_top_bg, true);
        setContentView(R.layout.activity_honey_action);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again every time the screen comes back to the front, and each successful reply
        // rebuilds the page.
        loadData();
    }

    private void loadData() {
        // The body is an empty JSON object, so no parameters are sent.
        PostRequest<String> request = HttpRequests.post(ApiUrls.pointsUsageAndGainUrl(),"{}");
        // Tagging ties the request to this activity so it can be found or cancelled by tag.
        request.tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> t) {
                        HoneyActionBean mData = new Gson().fromJson(t.body(), HoneyActionBean.class);
                        if (mData.getCode() == 200) {
                            // A 200 reply without data leaves the page as it was and shows no
                            // toast.
                            if (mData.getData() != null) {
                                data = mData.getData();
                                pointsUsage = data.getPointsUsage();
                                pointsGain = data.getPointsGain();
                                setupPage();
                            }
                        } else {
                            showToast(mData.getMsg());
                        }
                    }
                });
    }

    private void setupPage() {
        String nickName = data.getNickName();
        // A null or empty nickname keeps whatever text the view already has.
        if (nickName != null && !nickName.isEmpty()) {
            tvNickname.setText(nickName);
        }
        ImageLoader.load(this, data.getAvatar(), ivTouxiang);
        // Concatenating with "" turns the balance into a String for display.
        tvHoneyNum.setText(data.getPointsBalance() + "");

        ryList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are built anew on each load; adapter holds the gain list, adapter1 holds
        // the usage list, and only the gain list reacts to item taps.
        HoneyActionAdapter adapter = new HoneyActionAdapter(R.layout.item_honeyaction, pointsGain);
        HoneyActionAdapter1 adapter1 = new HoneyActionAdapter1(R.layout.item_honeyaction_1, pointsUsage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes pointsGain, the list this adapter was built from; only
                // redirect type 21 leads anywhere, to the daily tasks screen.
                if (pointsGain.get(position).getRedirectType() == 21){
                    // 每日任务
                    Intent intent = new Intent(HoneyActionActivity.this, DailyTasksActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Restores the tab picked before this reload; the buttons are set here, before the new
        // listeners below are attached.
        if (tabIndex == 0) {
            ryList.setAdapter(adapter1);
            rbDes.setChecked(false);
            rbAction.setChecked(true);
            vLine1.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);
        } else if (tabIndex == 1) {
            ryList.setAdapter(adapter);
            rbDes.setChecked(true);
            rbAction.setChecked(false);
            vLine1.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.GONE);
        }

        rbAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each listener sets both buttons to keep them exclusive. Example: tapping
                // rbAction runs this with true, which unchecks rbDes. rbDes's listener then gets
                // false and calls setChecked with values the buttons already hold. That raises no
                // further callback, so the chain ends, and control returns here to apply adapter1,
                // tabIndex 0 and vLine.
                rbDes.setChecked(!isChecked);
                rbAction.setChecked(isChecked);
                // Only the newly checked side switches the list; the unchecked call only keeps the
                // buttons in step.
                if (isChecked) {
                    ryList.setAdapter(adapter1);
                    tabIndex = 0;
                    vLine1.setVisibility(View.GONE);
                    vLine.setVisibility(View.VISIBLE);
                }
                // Reports the toggle to the analytics SDK as a click on that button.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        rbDes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirror of the rbAction listener: a true value here shows the gain list and sets
                // tabIndex to 1.
                rbAction.setChecked(!isChecked);
                rbDes.setChecked(isChecked);
                if (isChecked) {
                    ryList.setAdapter(adapter);
                    tabIndex = 1;
                    vLine1.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.rl_honey_record})
    public void onViewClicked(View view) {
        // Tells apart the three clickable views wired in the binding class by their id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                // Until the first load finishes there is no rule URL, so the tap is ignored.
                if (data != null) {
                    Intent intent = new Intent(this, AdWebViewActivity.class);
                    intent.putExtra("url", data.getRuleUrl());
                    intent.putExtra("type", "1");
                    intent.putExtra("title", "蜂蜜规则");
                    startActivity(intent);
                }
                break;
            case R.id.rl_honey_record:
                startActivity(new Intent(this, HoneyRecordActivity.class));
                break;
        }
    }

}
