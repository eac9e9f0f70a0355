/*
 * Shows a course's ranking screen: three top entries in fixed slots, the remaining entries in a
 * scrolling list, and a separate user-rank block. onCreate binds the views, reads courseId from
 * the intent, sets up the toolbar and starts a GET request. The callback parses the JSON with
 * Gson, splits the entries into topRankList and otherRankList, then calls updateRankViews and
 * initRecyclerView. Both of those read fields the callback has just filled, so they may run only
 * after a successful response. When the response code is not 200, the screen only shows the server
 * message as a toast.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import com.lzy.okgo.model.Response;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 打卡排行
 */
public class CourseRankActivity extends BaseActivity {
    @BindView(R.id.tv_carding1)
    public TextView tvCarding1;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.iv_3)
    public ImageView iv3;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.tv_score2)
    public TextView tvScore2;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.tv_score1)
    public TextView tvScore1;
    @BindView(R.id.tv_3)
    public TextView tv3;
    @BindView(R.id.tv_score3)
    public TextView tvScore3;
    @BindView(R.id.tv_carding2)
    public TextView tvCarding2;
    @BindView(R.id.tv_carding3)
    public TextView tvCarding3;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public CollapsingToolbarLayout collapsingToolBarTestCtl;
    @BindView(R.id.id_appbarlayout)
    public AppBarLayout idAppbarlayout;
    @BindView(R.id.scrollview)
    public CoordinatorLayout scrollview;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_lifting)
    public TextView tvLifting;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    @BindView(R.id.rl_self_rank)
    public RelativeLayout rlSelfRank;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.rl_touxiang)
    public RelativeLayout rlTouxiang;
    @BindView(R.id.ry_list)
    public RecyclerView ryList;

    @BindView(R.id.v_line_1)
    public View vLine1;
    @BindView(R.id.tv_cardingnum)
    public TextView tvCardingnum;

    /**
     * Read from the "courseId" intent extra. It is 0 when the extra is missing, and the request is
     * still sent with that value.
     */
    private long courseId;
    /**
     * Kept from the last successful response so updateRankViews can read the user rank after the
     * lists are built.
     */
    private CourseRankBean.DataBean data;

    /**
     * Both lists stay null until a response with a non-null rank list arrives; only onSuccess
     * fills them.
     */
    private List<CourseRankBean.DataBean.RankListBean> topRankList;
    private List<CourseRankBean.DataBean.RankListBean> otherRankList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_rank);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        initToolbar();
        // The request is asynchronous, so the views keep their layout defaults until onSuccess
        // fills them.
        loadRankData();
    }


    /**
     * Runs once per successful response and sets a new adapter each time, replacing any earlier
     * one on ryList.
     */
    private void initRecyclerView() {
        ryList.setLayoutManager(new LinearLayoutManager(this));
        RankAdapter adapter = new RankAdapter(R.layout.item_carding_rank, otherRankList);
        ryList.setAdapter(adapter);
    }


    /**
     * Fills one item_carding_rank row from a rank entry taken from otherRankList.
     */
    public class RankAdapter extends BaseQuickAdapter<CourseRankBean.DataBean.RankListBean, BaseViewHolder> {
        public RankAdapter(int layoutResId, @Nullable List<CourseRankBean.DataBean.RankListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CourseRankBean.DataBean.RankListBean item) {
            TextView tvRank = helper.getView(R.id.tv_rank);
            TextView tvNickname = helper.getView(R.id.tv_nickname);
            TextView tvScore = helper.getView(R.id.tv_score);
             TextView tvCardingnum = helper.getView(R.id.tv_cardingnum);
            tvRank.setText(item.getRanks());
            tvNickname.setText(item.getNickname());
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // The avatar is cropped to a circle, and the touxiang drawable shows until the image
            // loads.
            GlideApp.with(mContext).load(item.getAvatar())
                    .centerCrop().circleCrop()
                    .placeholder(R.drawable.touxiang).into(ivIcon);
            tvScore.setText(item.getLearningMinutes());
            tvCardingnum.setText(item.getAttendDays());
        }
    }

    //刷新界面
    private void loadRankData() {
        // courseId goes both into the URL built by ApiUrls and into the request parameters.
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        // .tag(this) tags the request with this activity, so OkGo can find requests by that tag.
        HttpRequests.get(ApiUrls.taskCourseRankingUrl(courseId), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.i("排行--", response.body());
                // Gson maps the body onto CourseRankBean. A body that does not parse throws here,
                // inside the callback.
                CourseRankBean bean = new Gson().fromJson(response.body(), CourseRankBean.class);

                // Only code 200 counts as success. A null data or rankList leaves the screen
                // unchanged and shows no toast.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        data = bean.getData();
                        if (data.getRankList() != null) {
                            List<CourseRankBean.DataBean.RankListBean> rankList = data.getRankList();

                            // Both lists are rebuilt on each response, so a later load replaces
                            // the earlier split instead of adding to it.
                            topRankList = new ArrayList<>();
                            otherRankList = new ArrayList<>();
                            // Example: ranks "1","2","2","3","5" put "1","2","2" into the top
                            // slots and send "3" and "5" to the list. An entry whose getRanks() is
                            // null throws on the equals call.
                            for (CourseRankBean.DataBean.RankListBean item : rankList) {
                                // Entries go to the top slots by their rank string only: "1", "2"
                                // or "3". Only the first three such entries land in topRankList;
                                // any further ones go to the list.
                                if ((item.getRanks().equals("1") || item.getRanks().equals("2") || item.getRanks().equals("3")) && topRankList.size() < 3) {
                                    topRankList.add(item);
                                } else {
                                    otherRankList.add(item);
                                }
                            }
                            // updateRankViews runs before initRecyclerView and reads data, which
                            // is assigned above.
                            updateRankViews();

                            initRecyclerView();
                        }
                    }
                } else {
                    // Shows the server's msg; the existing views and lists stay as they were.
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    private void initToolbar() {
        ivBack.setVisibility(View.VISIBLE);
        // The method reference sends back-arrow clicks to onBackClicked.
        ivBack.setOnClickListener(this::onBackClicked);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("排行榜");
    }

    /**
     * Marked for the Sensors Analytics SDK. finish() only schedules the close, so the tracking
     * call after it still runs.
     */
    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //刷新排行榜
    private void updateRankViews() {
        //默认无数据
        String icon1 = "";
        // Slots without an entry keep these defaults. A null text value below hides its view.
        String icon2 = "";
        String icon3 = "";
        String nickName1 = null;
        String nickName2 = null;
        String nickName3 = null;
        String mDuration1 = null;
        String mDuration2 = null;
        String mDuration3 = null;
        String mCardingnum1 = null;
        String mCardingnum2 = null;
        String mCardingnum3 = null;
        // Slots fill in response order, so slot 1 takes the first top entry received, whatever its
        // rank. An empty topRankList matches no branch and leaves all three slots empty.
        if (topRankList.size() == 1) {
            icon1 = topRankList.get(0).getAvatar();
            nickName1 = topRankList.get(0).getNickname();
            mDuration1 = topRankList.get(0).getLearningMinutes();
            mCardingnum1 = topRankList.get(0).getAttendDays();
        } else if (topRankList.size() == 2) {
            icon1 = topRankList.get(0).getAvatar();
            icon2 = topRankList.get(1).getAvatar();
            nickName1 = topRankList.get(0).getNickname();
            nickName2 = topRankList.get(1).getNickname();
            mDuration1 = topRankList.get(0).getLearningMinutes();
            mDuration2 = topRankList.get(1).getLearningMinutes();
            mCardingnum1 = topRankList.get(0).getAttendDays();
            mCardingnum2 = topRankList.get(1).getAttendDays();
        } else if (topRankList.size() == 3) {
            icon1 = topRankList.get(0).getAvatar();
            icon2 = topRankList.get(1).getAvatar();
            icon3 = topRankList.get(2).getAvatar();
            nickName1 = topRankList.get(0).getNickname();
            nickName2 = topRankList.get(1).getNickname();
            nickName3 = topRankList.get(2).getNickname();
            mDuration1 = topRankList.get(0).getLearningMinutes();
            mDuration2 = topRankList.get(1).getLearningMinutes();
            mDuration3 = topRankList.get(2).getLearningMinutes();
            mCardingnum1 = topRankList.get(0).getAttendDays();
            mCardingnum2 = topRankList.get(1).getAttendDays();
            mCardingnum3 = topRankList.get(2).getAttendDays();
        }
        // All three images get a load call whether or not their slot has an entry; only the texts
        // are hidden for empty slots.
        GlideApp.with(this).load(icon1).circleCrop().into(iv1);
        GlideApp.with(this).load(icon2).circleCrop().into(iv2);
        GlideApp.with(this).load(icon3).circleCrop().into(iv3);
        // Each label below is shown when its value is set and set to GONE otherwise, so an empty
        // slot collapses instead of keeping old text.
        if (nickName1 != null) {
            tv1.setText(nickName1);
            tv1.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.GONE);

        }
        if (nickName2 != null) {
            tv2.setText(nickName2);
            tv2.setVisibility(View.VISIBLE);

        } else {
            tv2.setVisibility(View.GONE);
        }
        if (nickName3 != null) {
            tv3.setText(nickName3);
            tv3.setVisibility(View.VISIBLE);

        } else {
            tv3.setVisibility(View.GONE);
        }
        if (mDuration1 != null) {
            // Example: learning minutes "45" shows as 学习45分钟.
            tvScore1.setText("学习" + mDuration1 + "分钟");
            tvScore1.setVisibility(View.VISIBLE);
        } else {
            tvScore1.setVisibility(View.GONE);

        }
        if (mDuration2 != null) {
            tvScore2.setText("学习" + mDuration2 + "分钟");
            tvScore2.setVisibility(View.VISIBLE);
        } else {
            tvScore2.setVisibility(View.GONE);

        }
        if (mDuration3 != null) {
            tvScore3.setText("学习" + mDuration3 + "分钟");
            tvScore3.setVisibility(View.VISIBLE);

        } else {
            tvScore3.setVisibility(View.GONE);
        }
        if (mCardingnum1 != null) {
            // Example: attend days "7" shows as 打卡7次.
            tvCarding1.setText("打卡" + mCardingnum1 + "次");
            tvCarding1.setVisibility(View.VISIBLE);

        } else {
            tvCarding1.setVisibility(View.GONE);
        }
        if (mCardingnum2 != null) {
            tvCarding2.setText("打卡" + mCardingnum2 + "次");
            tvCarding2.setVisibility(View.VISIBLE);

        } else {
            tvCarding2.setVisibility(View.GONE);
        }
        if (mCardingnum3 != null) {
            tvCarding3.setText("打卡" + mCardingnum3 + "次");
            tvCarding3.setVisibility(View.VISIBLE);

        } else {
            tvCarding3.setVisibility(View.GONE);
        }

        //我的排名
        if (data.getUserRank() != null) {
            CourseRankBean.DataBean.UserRankBean userRank = data.getUserRank();
            tvRank.setText(userRank.getRanks());
            tvNickname.setText(userRank.getNickname());
            tvScore.setText(userRank.getLearningMinutes());
            // Concatenating "" turns the value into a String before setText, whatever type
            // getAttendDays() returns.
            tvCardingnum.setText(userRank.getAttendDays() + "");
            String avatar = userRank.getAvatar();
            GlideApp.with(this).load(avatar).centerCrop()
                    .circleCrop().placeholder(R.drawable.touxiang).into(ivIcon);
            //格式样式 上升/下降
            if (userRank.getRanksChange() == 0) {
                tvLifting.setVisibility(View.INVISIBLE);
            } else if (userRank.getRanksChange() > 0) {
                tvLifting.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_carding_rise), null, null, null);
            } else if (userRank.getRanksChange() < 0) {
                tvLifting.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_carding_drop), null, null, null);
            }

            // The sign is shown by the icon, so the text carries only the size of the change: a
            // change of -3 shows the drop icon and "3".
            int mRanksChange = Math.abs(userRank.getRanksChange());
            tvLifting.setText(mRanksChange + "");
        }
    }

}
