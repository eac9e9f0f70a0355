/*
 * Shows a course leaderboard: a header with the top three entries, a scrolling list of the rest,
 * and the current user's own rank. onCreate binds the views, reads courseId, sets the title and
 * calls requestRankData. That request's callback stores the response data in rankData and splits
 * its rank list into topRanks and otherRanks. bindTopThree then fills the three header slots and
 * the user row from those fields, and setupRankList hands otherRanks to RankListAdapter. The three
 * fields are null until a successful response arrives, so both methods are called only from that
 * callback.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseRankBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程排行榜页面
 */

public class CourseRank1Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.iv_left_red)
    public ImageView ivLeftRed;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rl_layout)
    public RelativeLayout rlLayout;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.tv_score1)
    public TextView tvScore1;
    @BindView(R.id.v_line_1)
    public View vLine1;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.tv_score2)
    public TextView tvScore2;
    @BindView(R.id.tv_3)
    public TextView tv3;
    @BindView(R.id.iv_3)
    public ImageView iv3;
    @BindView(R.id.tv_score3)
    public TextView tvScore3;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public CollapsingToolbarLayout collapsingToolBarTestCtl;
    @BindView(R.id.id_appbarlayout)
    public AppBarLayout idAppbarlayout;
    @BindView(R.id.ll_score)
    public LinearLayout llScore;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.scrollview)
    public CoordinatorLayout scrollview;
    @BindView(R.id.rl_self_rank)
    public RelativeLayout rlSelfRank;
    @BindView(R.id.relativeLayout12)
    public RelativeLayout relativeLayout12;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.relativeLayout9)
    public RelativeLayout relativeLayout9;
    @BindView(R.id.mycomnewmesg)
    public ImageView mycomnewmesg;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.relativeLayout1)
    public RelativeLayout relativeLayout1;
    @BindView(R.id.radio1)
    public CheckBox radio1;
    @BindView(R.id.rl_touxiang)
    public RelativeLayout rlTouxiang;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    /**
     * Read from the Intent with a default of 0. It is used both to build the ranking URL and as a
     * query parameter.
     */
    private long courseId;
    /**
     * Kept from the last successful response. bindTopThree reads its user rank entry, so this must
     * be set before that call.
     */
    private CourseRankBean.DataBean rankData;
    /**
     * Holds at most three entries, in server order, and is rebuilt on every response.
     */
    private List<CourseRankBean.DataBean.RankListBean> topRanks;
    /**
     * Holds every entry not placed in topRanks, including extra entries tied at ranks 1 to 3.
     */
    private List<CourseRankBean.DataBean.RankListBean> otherRanks;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_rank1);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        initViews();
        requestRankData();
    }

    /**
     * Builds a fresh adapter over otherRanks each time it runs. It relies on otherRanks having
     * been filled by the response callback.
     */
    private void setupRankList() {
        RecyclerView recyclerView = ryList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RankListAdapter adapter = new RankListAdapter(R.layout.item_carding_rank1, otherRanks);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A raw BaseQuickAdapter, so convert receives an Object and casts each item to RankListBean. A
     * list holding any other type would fail at that cast.
     */
    public class RankListAdapter extends BaseQuickAdapter {
        public RankListAdapter(int layoutResId, @Nullable List<CourseRankBean.DataBean.RankListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            TextView tvRankView = helper.getView(R.id.tv_rank);
            TextView tvNicknameView = helper.getView(R.id.tv_nickname);
            TextView tvScoreView = helper.getView(R.id.tv_score);
            CourseRankBean.DataBean.RankListBean rank = (CourseRankBean.DataBean.RankListBean) item;
            tvRankView.setText(rank.getRanks());
            tvNicknameView.setText(rank.getNickname());
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // The placeholder shows until the avatar loads. centerCrop then circleCrop trims the
            // image to a circle.
            GlideApp.with(mContext).load(rank.getAvatar()).centerCrop().circleCrop().placeholder(R.drawable.touxiang).into(ivIcon);
            tvScoreView.setText(rank.getCredits());
        }
    }

    private void requestRankData() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        // rankType is fixed at 1 for this screen.
        params.put("rankType", 1);
        HttpRequests.get(ApiUrls.taskCourseRankingUrl(courseId), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("排行11--", response.body());
                        CourseRankBean bean = new Gson().fromJson(response.body(), CourseRankBean.class);
                        // Any code other than 200 only shows msg. A null data or a null rank list
                        // leaves the header and the list unbound.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                rankData = bean.getData();
                                if (rankData.getRankList() != null) {
                                    List<CourseRankBean.DataBean.RankListBean> rankList = rankData.getRankList();
                                    // New lists are created on every response, so a repeated
                                    // response does not append to earlier results.
                                    topRanks = new ArrayList<>();
                                    otherRanks = new ArrayList<>();
                                    // 前三名单独展示，其余进入列表
                                    for (CourseRankBean.DataBean.RankListBean rank : rankList) {
                                        String rankStar = rank.getRanks();
                                        // Ranks arrive as strings and are compared as text, so
                                        // only exactly "1", "2" or "3" count as top. Entries
                                        // sharing one of these ranks go to topRanks, in server
                                        // order, up to three; further tied entries go to the list.
                                        if ((rankStar.equals("1") || rankStar.equals("2") || rankStar.equals("3"))
                                                && topRanks.size() < 3) {
                                            // Example: ranks "1", "2", "2", "3", "4" put the first
                                            // three entries into topRanks. After that the size
                                            // check fails, so "3" and "4" both go to otherRanks.
                                            topRanks.add(rank);
                                        } else {
                                            otherRanks.add(rank);
                                        }
                                    }
                                    // bindTopThree is called only here, after both topRanks and
                                    // rankData have been set.
                                    bindTopThree();
                                    setupRankList();
                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("排行榜");
    }

    /**
     * 绑定前三名数据
     */
    private void bindTopThree() {
        // Avatars start as empty strings, while names and scores start as null. Only the null
        // checks below decide what is visible.
        String avatar1 = "";
        String avatar2 = "";
        String avatar3 = "";

        String nickname1 = null;
        String nickname2 = null;
        String nickname3 = null;

        String score1 = null;
        String score2 = null;
        String score3 = null;

        // Slots are filled in list order, not by rank value: slot 1 takes the first top entry even
        // if its rank is "2". With zero top entries no branch runs, and all three names and
        // scores are hidden.
        if (topRanks.size() == 1) {

            avatar1 = topRanks.get(0).getAvatar();

            nickname1 = topRanks.get(0).getNickname();

            score1 = topRanks.get(0).getCredits();

        } else if (topRanks.size() == 2) {
            avatar1 = topRanks.get(0).getAvatar();
            avatar2 = topRanks.get(1).getAvatar();

            nickname1 = topRanks.get(0).getNickname();
            nickname2 = topRanks.get(1).getNickname();

            score1 = topRanks.get(0).getCredits();
            score2 = topRanks.get(1).getCredits();

        } else if (topRanks.size() == 3) {
            avatar1 = topRanks.get(0).getAvatar();
            avatar2 = topRanks.get(1).getAvatar();
            avatar3 = topRanks.get(2).getAvatar();

            nickname1 = topRanks.get(0).getNickname();
            nickname2 = topRanks.get(1).getNickname();
            nickname3 = topRanks.get(2).getNickname();

            score1 = topRanks.get(0).getCredits();
            score2 = topRanks.get(1).getCredits();
            score3 = topRanks.get(2).getCredits();

        }
        GlideApp.with(this).load(avatar1).circleCrop().into(iv1);
        GlideApp.with(this).load(avatar2).circleCrop().into(iv2);
        GlideApp.with(this).load(avatar3).circleCrop().into(iv3);

        // Each name and score view is shown only when its slot was filled, and set to GONE
        // otherwise. A shorter top list therefore hides the unused slots' text.
        if (nickname1 != null) {
            tv1.setText(nickname1);
            tv1.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.GONE);
        }

        if (nickname2 != null) {
            tv2.setText(nickname2);
            tv2.setVisibility(View.VISIBLE);
        } else {
            tv2.setVisibility(View.GONE);
        }

        if (nickname3 != null) {
            tv3.setText(nickname3);
            tv3.setVisibility(View.VISIBLE);
        } else {
            tv3.setVisibility(View.GONE);
        }

        if (score1 != null) {
            tvScore1.setText(score1);
            tvScore1.setVisibility(View.VISIBLE);
        } else {
            tvScore1.setVisibility(View.GONE);
        }

        if (score2 != null) {
            tvScore2.setText(score2);
            tvScore2.setVisibility(View.VISIBLE);
        } else {
            tvScore2.setVisibility(View.GONE);
        }

        if (score3 != null) {
            tvScore3.setText(score3);
            tvScore3.setVisibility(View.VISIBLE);
        } else {
            tvScore3.setVisibility(View.GONE);
        }

        //我的排名

        if (rankData.getUserRank() != null) {
            // Without a user rank entry this row is left as the layout defines it; it is not
            // hidden.
            CourseRankBean.DataBean.UserRankBean userRank = rankData.getUserRank();
            tvRank.setText(userRank.getRanks());
            tvNickname.setText(userRank.getNickname());
            tvScore.setText(userRank.getCredits());
            String avatar = userRank.getAvatar();
            GlideApp.with(this).load(avatar).centerCrop().circleCrop().placeholder(R.drawable.touxiang)
                    .into(ivIcon);
        }
    }

    /**
     * Finishes the activity before the tracking call. The annotation marks this handler for
     * Sensors Data click tracking.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
