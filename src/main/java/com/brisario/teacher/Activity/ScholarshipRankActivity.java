/*
 * Shows a course's scholarship leaderboard: a header with up to three top entries, the current
 * user's own rank row, and a scrolling list of the remaining entries. onCreate binds the views,
 * reads the courseId extra, styles the title bar and then requests the ranking. The response
 * callback fills topRankList, restRankList, myRank, targetDesc and courseName, and only after that
 * calls bindRankViews, which reads all of those fields. bindRankViews therefore has to run after a
 * response with code 200 and non-null data has been parsed. The Unbinder kept from
 * ButterKnife.bind is released in onDestroy.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ScholarshipRankAdapter;
import com.brisario.teacher.modle.SchlarshipRankBean;
import com.brisario.teacher.utils.GlideApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ScholarshipRankActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    /**
     * Header entries in server order, at most three, taken from entries whose rankNum is 1, 2 or
     * 3; null until the first successful response.
     */
    private ArrayList<SchlarshipRankBean.DataBean.RankListBean> topRankList;
    /**
     * Every entry not placed in topRankList, handed to the adapter as the list rows below the
     * header.
     */
    private ArrayList<SchlarshipRankBean.DataBean.RankListBean> restRankList;
    /**
     * The viewer's own entry; when it is null, the personal row keeps whatever the layout shows by
     * default.
     */
    private SchlarshipRankBean.DataBean.MyRankBean myRank;
    /**
     * Text for the header's tv_reachnum line; a null value hides that line.
     */
    private String targetDesc;
    private Unbinder unbinder;
    /**
     * Sent as the courseId query parameter; 0 when the starting Intent carries no "courseId"
     * extra.
     */
    private long courseId;
    private String courseName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarship_rank);
        // The Unbinder is kept so onDestroy can clear the bound view fields again.
        unbinder = ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        initTitleBar();
        // Runs after the title bar is styled; the rank views are only filled later, when the
        // asynchronous response arrives.
        loadRankData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException if it runs twice, and it is called exactly once
        // here; the null check covers the case where bind never ran.
        if (this.unbinder != null)
            this.unbinder.unbind();
    }

    private void loadRankData() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.scholarshipUserRankUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body arrives as a string and is parsed here with Gson; code 200
                        // means success, and any other code shows the server's msg as a toast.
                        SchlarshipRankBean bean = new Gson().fromJson(response.body(), SchlarshipRankBean.class);
                        if (bean.getCode() == 200) {

                            // With code 200 but null data nothing is rendered and the list is
                            // never given an adapter.
                            if (bean.getData() != null) {
                                SchlarshipRankBean.DataBean data = bean.getData();
                                myRank = data.getMyRank();
                                List<SchlarshipRankBean.DataBean.RankListBean> rankList = data.getRankList();
                                targetDesc = data.getTargetDesc();
                                courseName = data.getCourseName();
                                // Both lists are built anew for each response, so bindRankViews
                                // sees only this response's entries.
                                topRankList = new ArrayList<>();
                                restRankList = new ArrayList<>();
                                // A null rankList leaves both lists empty; bindRankViews still
                                // runs and shows a header whose three slots are empty.
                                if (rankList != null) {
                                    for (SchlarshipRankBean.DataBean.RankListBean bean1 : rankList) {
                                        // Entries are split by rankNum, not by list position, and
                                        // keep the server's order. With ties, for example two
                                        // entries ranked 1 plus one ranked 2 and one ranked 3, the
                                        // first three go to topRankList and the fourth becomes a
                                        // list row.
                                        if (topRankList.size() < 3 && (bean1.getRankNum() == 1 || bean1.getRankNum() == 2 || bean1.getRankNum() == 3)) {
                                            topRankList.add(bean1);
                                        } else {
                                            restRankList.add(bean1);
                                        }
                                    }
                                }
                                bindRankViews();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        // Back press is routed through onBackClicked so the click is also reported to Sensors.
        ivBack.setOnClickListener(this::onBackClicked);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("排行榜");
    }


    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        // The activity finishes first; the click is recorded afterwards for the
        // @SensorsDataInstrumented method.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindRankViews() {
        // The course name comes from the response, not from the Intent.
        tvCourseName.setText(courseName);

        if (myRank != null) {
            String avatar = myRank.getAvatar();
            String nickName = myRank.getNickName();
            int rankNum = myRank.getRankNum();
            String reachTargetNum = myRank.getReachTargetNum();
            GlideApp.with(this).load(avatar).circleCrop().into(ivIcon);
            if (!nickName.isEmpty()) {
                tvNickname.setText(nickName);
            }
            // rankNum is an int, so it is turned into text by concatenation; passing the int
            // directly would make setText treat it as a resource id. For example, rankNum 7 shows
            // "7".
            tvRank.setText(rankNum + "");
            tvScore.setText(reachTargetNum + "");
        }

        ryList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows only restRankList as rows; a header and a footer are attached below
        // before the adapter is set on ryList.
        ScholarshipRankAdapter adapter = new ScholarshipRankAdapter(R.layout.item_scholarship_rank, restRankList);
        // The header is inflated without a parent and gets attached by the adapter when it is
        // added as a header view.
        View header = LayoutInflater.from(this).inflate(R.layout.item_scholarship_rank_header, null);
        ImageView ivIcon1 = header.findViewById(R.id.iv_1);
        ImageView ivIcon2 = header.findViewById(R.id.iv_2);
        ImageView ivIcon3 = header.findViewById(R.id.iv_3);
        TextView tvNickName1 = header.findViewById(R.id.tv_1);
        TextView tvNickName2 = header.findViewById(R.id.tv_2);
        TextView tvNickName3 = header.findViewById(R.id.tv_3);
        TextView tvScore1 = header.findViewById(R.id.tv_score1);
        TextView tvScore2 = header.findViewById(R.id.tv_score2);
        TextView tvScore3 = header.findViewById(R.id.tv_score3);
        TextView tvReachnum = header.findViewById(R.id.tv_reachnum);
        if (targetDesc != null) {
            tvReachnum.setVisibility(View.VISIBLE);
            tvReachnum.setText(targetDesc);
        }else {
            tvReachnum.setVisibility(View.GONE);
        }
        // Slots with no entry keep null names and scores, which hides those text views below;
        // avatars stay empty strings and are still passed to Glide.
        String nickName1 = null;
        String nickName2 = null;
        String nickName3 = null;
        String reachTargetNum1 = null;
        String reachTargetNum2 = null;
        String reachTargetNum3 = null;
        String avatar1 = "";
        String avatar2 = "";
        String avatar3 = "";
        // The count decides how many slots are filled. For example, size 2 fills slots 1 and 2 and
        // leaves slot 3 empty, and size 0 leaves all three empty. The loop never puts more than
        // three entries in the list.
        if (topRankList.size() == 1) {
            avatar1 = topRankList.get(0).getAvatar();
            nickName1 = topRankList.get(0).getNickName();
            reachTargetNum1 = topRankList.get(0).getReachTargetNum();
        } else if (topRankList.size() == 2) {
            avatar1 = topRankList.get(0).getAvatar();
            avatar2 = topRankList.get(1).getAvatar();
            nickName1 = topRankList.get(0).getNickName();
            nickName2 = topRankList.get(1).getNickName();
            reachTargetNum1 = topRankList.get(0).getReachTargetNum();
            reachTargetNum2 = topRankList.get(1).getReachTargetNum();
        } else if (topRankList.size() >= 3) {
            avatar1 = topRankList.get(0).getAvatar();
            avatar2 = topRankList.get(1).getAvatar();
            avatar3 = topRankList.get(2).getAvatar();
            nickName1 = topRankList.get(0).getNickName();
            nickName2 = topRankList.get(1).getNickName();
            nickName3 = topRankList.get(2).getNickName();
            reachTargetNum1 = topRankList.get(0).getReachTargetNum();
            reachTargetNum2 = topRankList.get(1).getReachTargetNum();
            reachTargetNum3 = topRankList.get(2).getReachTargetNum();
        }
        // All three header images are loaded on every call, including slots that have no entry.
        GlideApp.with(this).load(avatar1).circleCrop().into(ivIcon1);
        GlideApp.with(this).load(avatar2).circleCrop().into(ivIcon2);
        GlideApp.with(this).load(avatar3).circleCrop().into(ivIcon3);
        // Each view's visibility is set in both branches, so a slot shows exactly when its value
        // is present.
        if (nickName1 != null) {
            tvNickName1.setText(nickName1);
            tvNickName1.setVisibility(View.VISIBLE);
        } else {
            tvNickName1.setVisibility(View.GONE);
        }
        if (nickName2 != null) {
            tvNickName2.setText(nickName2);
            tvNickName2.setVisibility(View.VISIBLE);
        } else {
            tvNickName2.setVisibility(View.GONE);
        }
        if (nickName3 != null) {
            tvNickName3.setText(nickName3);
            tvNickName3.setVisibility(View.VISIBLE);
        } else {
            tvNickName3.setVisibility(View.GONE);
        }
        if (reachTargetNum1 != null) {
            tvScore1.setText(reachTargetNum1);
            tvScore1.setVisibility(View.VISIBLE);
        } else {
            tvScore1.setVisibility(View.GONE);
        }
        if (reachTargetNum2 != null) {
            tvScore2.setText(reachTargetNum2);
            tvScore2.setVisibility(View.VISIBLE);
        } else {
            tvScore2.setVisibility(View.GONE);
        }
        if (reachTargetNum3 != null) {
            tvScore3.setText(reachTargetNum3);
            tvScore3.setVisibility(View.VISIBLE);
        } else {
            tvScore3.setVisibility(View.GONE);
        }
        // Header and footer must be added before setAdapter so the first layout already shows the
        // header above the rows and the footer below them.
        adapter.addHeaderView(header);
        View footView = LayoutInflater.from(this).inflate(R.layout.item_scholarship_rank_foot, null);
        adapter.addFooterView(footView);
        ryList.setAdapter(adapter);
    }

}
