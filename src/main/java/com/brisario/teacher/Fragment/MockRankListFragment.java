/*
 * Shows a mock-exam leaderboard: the ids passed to newInstance come back out of the arguments in
 * onViewCreated, which then sends one GET request for the ranking. The success callback checks the
 * response code, then parses the body into rankBean and fills myRanking and rankingList. These
 * fields feed updateMyRankView, which fills the user's own row, and showRankingList, which builds
 * the RecyclerView. A positive jobId switches both the endpoint and the visible job label. The
 * other lifecycle overrides only forward events to FragmentTrackHelper for analytics.
 */
package com.brisario.teacher.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MokaoRankBean2;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class MockRankListFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.rv_mock_rank)
    public RecyclerView ryList;
    @BindView(R.id.tv_name_user)
    public TextView tvNickName;
    @BindView(R.id.tv_score_user)
    public TextView tvScore;
    @BindView(R.id.tv_make_up_user)
    public TextView tvMakeUp;
    @BindView(R.id.tv_rank_user)
    public TextView tvRank;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    /**
     * All three ids are filled only in onViewCreated and stay 0 when the arguments lack them.
     */
    private int examPaperId;
    private int mockExamId;
    private long jobId;
    /**
     * Kept null until a response brings at least one ranking entry.
     */
    private List<MokaoRankBean2.DataBean.RankingBean> rankingList;//排行列表
    private MokaoRankBean2 rankBean;//接口返回全部数据实体
    private MokaoRankBean2.DataBean.MyRankingBean myRanking;//我的排名信息

    /**
     * The bundle keys here must match those read in onViewCreated; a fragment built without this
     * factory keeps jobId 0 and uses the general ranking endpoint.
     */
    public static MockRankListFragment newInstance(int mockExamId, int examPaperId, long jobId) {
        MockRankListFragment fragment = new MockRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("examPaperId", examPaperId);
        bundle.putInt("mockExamId", mockExamId);
        bundle.putLong("jobId", jobId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mock_rank_list, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the list with the view; a later response sets it again before showing it.
        if (rankingList != null) {
            rankingList = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            examPaperId = bundle.getInt("examPaperId", 0);
            mockExamId = bundle.getInt("mockExamId", 0);
            jobId = bundle.getLong("jobId", 0L);
        }
        // The same jobId > 0 test picks the job endpoint in requestRankList, so the label and the
        // data always agree.
        if (jobId > 0L) {
            tvJob.setVisibility(View.VISIBLE);
        } else {
            tvJob.setVisibility(View.GONE);
        }
        requestRankList();
        // Analytics calls come after the fragment's own setup.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 展示排行列表
     */
    private void showRankingList() {
        // With an empty or missing list, no adapter is set and the RecyclerView keeps any earlier
        // content.
        if (ryList != null && rankingList != null && rankingList.size() > 0) {
            ryList.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new adapter is made on each call, wrapping the same list object held in
            // rankingList.
            RankAdapter adapter = new RankAdapter(R.layout.item_mokao_record_rank, rankingList);
            ryList.setAdapter(adapter);
        }
    }

    public static class RankAdapter extends BaseQuickAdapter<MokaoRankBean2.DataBean.RankingBean, BaseViewHolder> {
        public RankAdapter(int layoutResId, @Nullable List<MokaoRankBean2.DataBean.RankingBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MokaoRankBean2.DataBean.RankingBean item) {
            helper.setText(R.id.tv_name, item.getNick());
            // The raw score is formatted by NumCalutil.solveAmount, the same formatting as the
            // user's own row.
            helper.setText(R.id.tv_score, NumCalutil.solveAmount(item.getScore()));
            helper.setText(R.id.tv_rank, item.getRanking());
        }
    }

    /**
     * 请求排行榜列表
     */
    private void requestRankList() {
        HttpParams params = new HttpParams();
        // mockId and paperId are always sent; jobId is added only for the job endpoint.
        params.put("mockId", mockExamId);
        params.put("paperId", examPaperId);
        String url = ApiUrls.mockRankingUrl();
        if (jobId > 0) {
            url = ApiUrls.jobMockRankingUrl();
            params.put("jobId", jobId);
        }

        HttpRequests.get(url, params)
                .tag(this)
                .execute(new JsonCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的排名列表--", response.body());
                        Gson gson = new Gson();

                        // The body is parsed first into SimpleBean just to read code and msg, and
                        // parsed fully only when code is 200.
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            rankBean = gson.fromJson(response.body(), MokaoRankBean2.class);
                            if (rankBean.getData() != null) {
                                // The user's row and the list are updated separately, so a
                                // response may fill one without the other.
                                if (rankBean.getData().getMyRanking() != null) {
                                    myRanking = rankBean.getData().getMyRanking();
                                    updateMyRankView();
                                }
                                if (rankBean.getData().getRanking() != null && rankBean.getData().getRanking().size() > 0) {
                                    rankingList = rankBean.getData().getRanking();
                                    showRankingList();
                                }
                            }
                        } else {
                            // Any non-200 code shows the server's message as a long toast, and no
                            // fields change.
                            Toast.makeText(MockRankListFragment.this.getContext(), bean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    /**
     * 更新我的排名信息
     */
    @SuppressLint("SetTextI18n")
    private void updateMyRankView() {
        // The checks on tvRank and tvScore skip the update once unbind has cleared the views, as
        // happens after onDestroyView.
        if (myRanking != null && tvRank != null && tvScore != null) {
            // Status 1 shows the fixed not-ranked label and reveals the make-up view; any other
            // status shows the returned ranking.
            if (myRanking.getStatus() == 1) {
                tvRank.setText("未上榜");
                tvMakeUp.setVisibility(View.VISIBLE);
            } else {
                tvRank.setText(myRanking.getRanking());
                tvMakeUp.setVisibility(View.GONE);
            }

            tvScore.setText(NumCalutil.solveAmount(myRanking.getScore()));

            // The default "我" covers a missing key, and the isEmpty test also catches a stored
            // empty string, so the name is never blank.
            String nickname = SharedPreferences.getInstance().getString("nickname", "我");
            if (TextUtils.isEmpty(nickname)) {
                tvNickName.setText("我");
            } else {
                tvNickName.setText(nickname);
            }
            // rankBean.getData() is non-null here because this method is only called from inside
            // that check in the callback.
            MokaoRankBean2.DataBean.JobInfo jobInfo = rankBean.getData().getJobInfo();
            if (jobId > 0 && jobInfo != null) {
                // Newlines are removed from both parts before they are joined, so unit "A\nB" with
                // job "C" shows "AB-C".
                tvJob.setText(jobInfo.getRecruitmentUnit().replace("\n", "") + "-"
                        + jobInfo.getJobName().replace("\n", ""));
            }
        }
    }

}
