/*
 * Shows the challenge list screen. It has a common list, in which in-progress challenges are
 * merged ahead of the ordinary ones, and a separate contract list; one GET request fills both. The
 * request runs on every onResume, on pull-to-refresh and on the error view's retry. Each
 * successful response is parsed into a fresh ChallengeListBean, whose lists are stored in the
 * fields that the item click handlers read by position. Taps go to an introduction or a details
 * screen according to each item's status, and a page-view timer runs from onResume to onPause.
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

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ChallengeContractListViewHolder;
import com.brisario.teacher.adapter.ChallengeContractListAdapter;
import com.brisario.teacher.adapter.ChallengeListAdapter;
import com.brisario.teacher.modle.ChallengeListBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

import org.json.JSONObject;

public class ChallengeListActivity extends BaseErrorViewActivity {

    @BindView(R.id.line)
    public View line;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rv_list_contract)
    public RecyclerView rvListContract;

    @BindView(R.id.normal_view)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_contract_title)
    public TextView tvContractTitle;

    @BindView(R.id.tv_common_title)
    public TextView tvCommonTitle;



    /**
     * commonChallenges and contractChallenges are the same list objects handed to the adapters, so
     * the click handlers can index them by adapter position; progressChallenges is only read while
     * merging.
     */
    private List<ChallengeListBean.DataBean.CommonChallengeDtosBean> commonChallenges;
    private List<ChallengeListBean.DataBean.CommonProgressChallengeDtosBean> progressChallenges;
    private List<ChallengeListBean.DataBean.ContractGoldChallengeDtosBean> contractChallenges;//合同挑战

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before setupViews and the listener setup below touch them.
        ButterKnife.bind(this);
        setupViews();

        // Disabling nested scrolling on both lists stops each RecyclerView from dispatching nested
        // scroll events to its parents.
        rvList.setNestedScrollingEnabled(false);
        rvListContract.setNestedScrollingEnabled(false);

        //刷新控件颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);

        //刷新控件
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        //进行数据加载操作
                        loadChallenges();
                    }
                }

        );
    }

    @Override
    public void onRetry() {
        // Retry hook from the base activity; it reruns the same load that failed.
        loadChallenges();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the page-view timer started in onResume, passing the screen name, class name and
        // lastScreenUrl. If building or sending the properties throws, the exception is printed
        // and the pause continues.
        try {
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("挑战列表", this.getClass().getName(), lastScreenUrl);
            properties.put("core_func_name", "趣挑战");
            SensorsDataUtils.trackTimerEnd("CoreFuncPageView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The list is reloaded on every resume, which covers the first start after onCreate and
        // every return from a screen opened here.
        super.onResume();
        // 加载挑战列表
        loadChallenges();

        // Paired with trackTimerEnd in onPause under the same event name.
        SensorsDataUtils.trackTimerStart("CoreFuncPageView");
    }

    /**
     * Fetches the list with no parameters. The response is parsed and shown only for code 200. Any
     * other code shows the server message as a toast and leaves the current lists as they are, and
     * a null data object also leaves them unchanged.
     */
    private void loadChallenges() {
        // 加载挑战列表
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.challengeListV2Url(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the base class swaps in the network error view, whose retry
                        // comes back through onRetry.
                        showNetworkErrorView();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success restores the normal view and stops the pull-to-refresh spinner
                        // before parsing.
                        showNormalView();
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        LogUtils.i("挑战列表"+response.body());
                        ChallengeListBean challengeListBean = new Gson().fromJson(response.body(), ChallengeListBean.class);
                        if (challengeListBean.getCode() == 200) {
                            if (challengeListBean.getData() != null) {
                                // The common section is shown whenever the common list is
                                // non-null, even when it is empty. Progress challenges are read
                                // only on this branch, so without a common list they are not
                                // shown.
                                if (challengeListBean.getData().getCommonChallengeDtos() != null) {
                                    commonChallenges = challengeListBean.getData().getCommonChallengeDtos();

                                    tvCommonTitle.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.VISIBLE);

                                    progressChallenges = challengeListBean.getData().getCommonProgressChallengeDtos();
                                    setupCommonList();
                                }else {
                                    tvCommonTitle.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                }
                                // Unlike the common section, the contract section needs at least
                                // one item to be shown.
                                if (challengeListBean.getData().getContractGoldChallengeDtos() != null
                                 && challengeListBean.getData().getContractGoldChallengeDtos().size() > 0 ) {
                                    contractChallenges = challengeListBean.getData().getContractGoldChallengeDtos();
                                    tvContractTitle.setVisibility(View.VISIBLE);
                                    rvListContract.setVisibility(View.VISIBLE);
                                    setupContractList();
                                }else {
                                    tvContractTitle.setVisibility(View.GONE);
                                    rvListContract.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            showToast(challengeListBean.getMsg());

                        }
                    }
                });
    }

    private void setupViews() {
        // Sets the title bar colours for this screen: a white bar and a light grey divider.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        //返回
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClicked);

        //标题
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("挑战列表");

        //我的挑战
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("我的挑战");
        // When antiShake.check() reports a repeat click, the tap is only tracked. Otherwise it
        // opens ChallengeForMeActivity and is tracked afterwards, so both paths report the click
        // once.
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if(antiShake.check()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                Intent intent = new Intent(ChallengeListActivity.this, ChallengeForMeActivity.class);
                startActivity(intent);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Merges in-progress challenges into the front of commonChallenges, copying each one into a
     * CommonChallengeDtosBean with mark 1, then builds a fresh adapter over the merged list.
     * Inserting at index i keeps their order: progress [P0, P1] and common [C0] become [P0, P1,
     * C0]. Because each load parses a new bean, commonChallenges starts without earlier merges, so
     * repeated loads don't stack duplicates.
     */
    private void setupCommonList(){
        // 合并普通挑战和进行中挑战的列表
        if (progressChallenges != null && progressChallenges.size() > 0 ) {
            for (int i = 0; i < progressChallenges.size(); i++) {
                ChallengeListBean.DataBean.CommonChallengeDtosBean commonChallengeDtosBean = new ChallengeListBean.DataBean.CommonChallengeDtosBean();
                commonChallengeDtosBean.setChallengeId(progressChallenges.get(i).getChallengeId());
                commonChallengeDtosBean.setTitle(progressChallenges.get(i).getTitle());
                commonChallengeDtosBean.setThumbImg(progressChallenges.get(i).getThumbImg());
                commonChallengeDtosBean.setDays(progressChallenges.get(i).getDays());
                commonChallengeDtosBean.setEnrolledQuantity(progressChallenges.get(i).getEnrolledQuantity());
                commonChallengeDtosBean.setAttendDays(progressChallenges.get(i).getAttendDays());
                commonChallengeDtosBean.setCurrDays(progressChallenges.get(i).getCurrDays());
                commonChallengeDtosBean.setStatus(progressChallenges.get(i).getStatus());
                commonChallengeDtosBean.setTodayInsisted(progressChallenges.get(i).isTodayInsisted());
                commonChallengeDtosBean.setNewChallenge(progressChallenges.get(i).isNewChallenge());
                commonChallengeDtosBean.setStartTime(progressChallenges.get(i).getStartTime());
                commonChallengeDtosBean.setEndTime(progressChallenges.get(i).getEndTime());
                // 标记为进行中的挑战
                commonChallengeDtosBean.setMark(1);
                // The copied mark reaches the next screen as the "mark" extra in
                // onCommonItemClick; items parsed from the common list keep their own mark value.
                commonChallenges.add(i, commonChallengeDtosBean);
            }
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // A new layout manager and adapter are created on every load, replacing the previous ones
        // rather than updating them.
        BaseQuickAdapter adapter = new ChallengeListAdapter(R.layout.item_challengelist, commonChallenges);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onCommonItemClick(adapter1, view, position));
    }

    private void setupContractList() {
        rvListContract.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<ChallengeListBean.DataBean.ContractGoldChallengeDtosBean, ChallengeContractListViewHolder> adapter = new ChallengeContractListAdapter(R.layout.item_challenge_contract_list, contractChallenges);
        rvListContract.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeat taps flagged by antiShake.check() are dropped without opening anything.
                if (antiShake.check()) return;

                ChallengeListBean.DataBean.ContractGoldChallengeDtosBean contractGoldChallengeDtosBean = contractChallenges.get(position);
                // Status -1 or 4 opens the contract introduction and any other status opens the
                // contract details; both intents carry challengeId and periodId.
                if (contractGoldChallengeDtosBean.getStatus() == -1 || contractGoldChallengeDtosBean.getStatus() == 4) {
                    Intent intent = new Intent(ChallengeListActivity.this, ChallengeContractIntroductionActivity.class);
                    intent.putExtra("challengeId", contractGoldChallengeDtosBean.getChallengeId());
                    intent.putExtra("periodId", contractGoldChallengeDtosBean.getPeriodId());
                    startActivity(intent);
                } else {//跳到挑战详情
                    Intent intent = new Intent(ChallengeListActivity.this, ChallengeContractDetailsActivity.class);


                    intent.putExtra("challengeId", contractGoldChallengeDtosBean.getChallengeId());
                    intent.putExtra("periodId", contractGoldChallengeDtosBean.getPeriodId());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Closes the screen; the click is tracked after finish, which only schedules the close.
     */
    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 普通、进行中挑战的点击事件
     */
    private void onCommonItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) return;
        ChallengeListBean.DataBean.CommonChallengeDtosBean commonChallengeDtosBean = commonChallenges.get(position);
        // Status -1 or 5 opens ChallengeIntroductionActivity and any other status opens
        // ChallengeDetailsActivity. The position indexes the merged list, so progress items come
        // first. Both intents carry challengeId and mark.
        if (commonChallengeDtosBean.getStatus() == -1 || commonChallengeDtosBean.getStatus() == 5) {
            Intent intent = new Intent(this, ChallengeIntroductionActivity.class);
            intent.putExtra("challengeId", commonChallengeDtosBean.getChallengeId());
            intent.putExtra("mark", commonChallengeDtosBean.getMark());
            startActivity(intent);
        } else {//跳到挑战详情
            Intent intent = new Intent(this, ChallengeDetailsActivity.class);
            intent.putExtra("challengeId", commonChallengeDtosBean.getChallengeId());
            intent.putExtra("mark", commonChallengeDtosBean.getMark());
            startActivity(intent);
        }
    }
}
