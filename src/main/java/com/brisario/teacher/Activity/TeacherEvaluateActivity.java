/*
 * Shows one teacher's profile, rating, student reviews and on-sale courses, using the teacher id
 * passed in the launching Intent. onCreate wires the views, builds the course list and starts two
 * independent requests, one for reviews and one for courses, whose replies may arrive in either
 * order. Reviews fill the header and a paged review list; courses fill a second paged list, and a
 * radio group switches which list is shown. The fields coursePageNum and commentPageNum carry
 * paging state between requests, and pull-to-refresh resets both and reloads. Analytics timing
 * starts in onResume and ends in onStop with values gathered from the loaded data.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.TeacherEvaluateViewHolder;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.adapter.TeacherEvaluateScoreAdapter;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.modle.MajorInfo;
import com.brisario.teacher.modle.NewTeacherEvaluateAllBean;
import com.brisario.teacher.modle.TeacherCourseListBean;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.WxMiniUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.lzy.okgo.callback.StringCallback;

/**
 * 名师详情
 */
public class TeacherEvaluateActivity extends BaseActivity {


    @butterknife.BindView(R.id.iv_teacher_tag)
    public ImageView ivTeacherTag;
    @butterknife.BindView(R.id.iv_back)
    public ImageView ivBack;
    @butterknife.BindView(R.id.tv_titile)
    public TextView tvTitile;
    @butterknife.BindView(R.id.line)
    public View line;
    @butterknife.BindView(R.id.iv_myImageView)
    public ImageView ivMyImageView;
    @butterknife.BindView(R.id.tv_tittle)
    public TextView tvTittle;
    @butterknife.BindView(R.id.tv_teacher)
    public TextView tvTeacher;
    @butterknife.BindView(R.id.tv_study_with_teacher)
    public TextView mTvStudyWithTeacher;
    @butterknife.BindView(R.id.ratingbar)
    public ScaleRatingBar ratingBar;
    @butterknife.BindView(R.id.tv_score)
    public TextView tvScore;
    @butterknife.BindView(R.id.rg_teacher)
    public RadioGroup rgTeacher;
    @butterknife.BindView(R.id.rb_teacher_course)
    public RadioButton rbTeacherCourse;
    @butterknife.BindView(R.id.rb_stu_evaluate)
    public RadioButton rbStuEvaluate;
    @butterknife.BindView(R.id.appBarLayout_teacher_evaluate)
    public AppBarLayout appBarLayout_teacher_evaluate;
    @butterknife.BindView(R.id.rv_teacher_evaluate_score)
    public RecyclerView rvTeacherEvaluateScore;
    @butterknife.BindView(R.id.tv_des)
    public TextView tvDes;
    @butterknife.BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @butterknife.BindView(R.id.rv_teacher_course)
    public RecyclerView rvTeacherCourse;
    @butterknife.BindView(R.id.rv_sdu_evaluate)
    public RecyclerView rvSduEvaluate;
    @butterknife.BindView(R.id.sl_swipe_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Read from the "teacherId" Intent extra; it is 0 when the extra is missing, and every request
     * sends it as is.
     */
    private long teacherId;

    /**
     * Replaced by every successful review response, whether it is the first page or a later one,
     * so onStop reports the score and total from the latest reply.
     */
    private NewTeacherEvaluateAllBean.DataBean evaluateData;
    private TeacherEvaluateScoreAdapter scoreAdapter;
    private NewTeacherEvaluateAllBean.DataBean.TeacherStaticInfoBean teacherInfo;
    /**
     * Held as a raw BaseQuickAdapter but always built as a TeacherEvaluateAdapter, and rebuilt on
     * each first-page load.
     */
    private BaseQuickAdapter evaluateAdapter;
    private Course2Adapter courseAdapter;
    private List<CourseListBean.DataBean> courseList;
    /**
     * Holds only reviews with non-empty content; later pages are appended to this same list, so it
     * must exist before load-more runs.
     */
    private List<NewTeacherEvaluateAllBean.DataBean.ListBean> evaluateList;
    private List<MajorInfo> majorInfoList = new ArrayList<>();
    /**
     * Course paging starts at 1. onCourseLoadMore raises it before the request, and onError lowers
     * it when the page was above 1.
     */
    private int coursePageNum = 1;
    /**
     * Review paging for load-more starts at 2 because loadTeacherEvaluations fetches the first
     * block on its own. It rises only when a page comes back non-empty.
     */
    private int commentPageNum = 2;

    /**
     * Total on-sale count from the latest course reply; it is shown in the course tab label and
     * sent in onStop.
     */
    private int courseTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_evaluate);
        ButterKnife.bind(this);

        teacherId = getIntent().getLongExtra("teacherId", 0);

        // Pull-to-refresh delegates to onRefresh, which reloads both lists from their first pages.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Pull-to-refresh is enabled only while the app bar sits at its top position; see
        // onAppBarOffsetChanged.
        appBarLayout_teacher_evaluate.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

        rgTeacher.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs only toggles which RecyclerView is visible. Both lists keep their
                // data and paging state, and nothing is reloaded.
                switch (checkedId) {
                    case R.id.rb_stu_evaluate:
                        rvSduEvaluate.setVisibility(View.VISIBLE);
                        rvTeacherCourse.setVisibility(View.GONE);
                        break;
                    case R.id.rb_teacher_course:
                        rvSduEvaluate.setVisibility(View.GONE);
                        rvTeacherCourse.setVisibility(View.VISIBLE);
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        rvTeacherEvaluateScore.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; bindTeacherHeader later swaps in the teacher's major info
        // through setNewData.
        scoreAdapter = new TeacherEvaluateScoreAdapter(R.layout.item_teacher_evaluate, majorInfoList);
        rvTeacherEvaluateScore.setAdapter(scoreAdapter);

        // initCourseList must run before loadCourseList, because the course callback writes into
        // courseList and courseAdapter.
        initTitleBar();
        initCourseList();
        loadTeacherEvaluations();
        loadCourseList();

    }

    /**
     * Binds one review row: content, nickname, star score, a shortened time and an avatar with a
     * default image.
     */
    public class TeacherEvaluateAdapter extends BaseQuickAdapter<NewTeacherEvaluateAllBean.DataBean.ListBean, TeacherEvaluateViewHolder> {

        public TeacherEvaluateAdapter(int layoutResId, @Nullable List<NewTeacherEvaluateAllBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(TeacherEvaluateViewHolder holder, NewTeacherEvaluateAllBean.DataBean.ListBean item) {
            holder.title.setText(item.getContent());
            holder.nickname.setText(item.getUserNick());
            // The score arrives as a string. A non-numeric value throws NumberFormatException
            // while the row is being bound.
            float score = Float.parseFloat(item.getScore());
            holder.ratingBar.setRating(score);
            String showTime = TimeUtil.getInstance().getDateToString(item.getCreateTime());
            // Keeps the first 16 characters of the formatted time and turns each "-" into ".";
            // substring throws if the formatted string is shorter than 16 characters.
            String substring = showTime.substring(0, 16);
            substring = substring.replace("-", ".");

            holder.time.setText(substring);
            ImageLoader.load(mContext, item.getAvatar(), R.drawable.touxiang, holder.image);

        }
    }


    private void initCourseLayout() {
        rvTeacherCourse.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Sets up the course list once. Later loads refill this same list object and notify the
     * adapter instead of creating a new one.
     */
    private void initCourseList() {
        rvTeacherCourse.setLayoutManager(new LinearLayoutManager(this));

        courseList = new ArrayList<>();
        courseAdapter = new Course2Adapter(R.layout.item_courselist, courseList);

        courseAdapter.setOnItemClickListener((adapter, view, i) -> onCourseItemClick(adapter, view, i));

        rvTeacherCourse.setAdapter(courseAdapter);
        // Scrolling near the end of rvTeacherCourse calls onCourseLoadMore, which advances the
        // page counter and fetches the next page.
        courseAdapter.setOnLoadMoreListener(() -> onCourseLoadMore(), rvTeacherCourse);
    }

    /**
     * Posts pageNum and teacherId as a JSON body and merges the reply into courseList. Page 1
     * replaces the list, and later pages append to it.
     */
    private void loadCourseList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", coursePageNum);
        params.put("teacherId", teacherId);
        Gson gson = new Gson();

        PostRequest teacherListRequest = HttpRequests.postJson(ApiUrls.onSaleGoodsUrl(), gson.toJson(params));
        teacherListRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("老师在售课程列表--", response.body());
                Gson gson = new Gson();

                try {
                    TeacherCourseListBean teacherCourseListBean = gson.fromJson(response.body(), TeacherCourseListBean.class);
                    // Only code 200 is treated as success; any other code marks load-more as
                    // failed and shows the server message.
                    if (teacherCourseListBean.getCode() == 200) {
                        if (teacherCourseListBean.getData() != null) {
                            courseTotal = teacherCourseListBean.getData().getTotalCount();
                            // The tab label shows the server's total count, not the number of rows
                            // loaded so far.
                            rbTeacherCourse.setText("在售课程\n(" + courseTotal + ")");
                            if (teacherCourseListBean.getData().getList() != null && teacherCourseListBean.getData().getList().size() > 0) {
                                // The clear happens inside the non-empty branch, so the old rows
                                // are removed only once a page 1 reply actually brings rows.
                                if (coursePageNum == 1) {
                                    courseList.clear();
                                }
                                courseList.addAll(teacherCourseListBean.getData().getList());
                                courseAdapter.notifyDataSetChanged();
                                courseAdapter.loadMoreComplete();
                            }

                            // Ends paging once the requested page reaches totalPage. For example,
                            // with totalPage 3, the reply to page 3 stops further load-more calls.
                            if (coursePageNum >= teacherCourseListBean.getData().getTotalPage()) {
                                courseAdapter.loadMoreEnd();
                            }
                        }

                    } else {
                        courseAdapter.loadMoreFail();
                        showToast(teacherCourseListBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment from onCourseLoadMore so a retry asks for the same page
                // again. A page 1 failure only shows the toast.
                if (coursePageNum > 1) {
                    coursePageNum--;
                    courseAdapter.loadMoreFail();
                }
                showToast(response.message());
            }
        });

    }

    /**
     * 课程详情
     */
    private void onCourseItemClick(BaseQuickAdapter adapter, View view, int i) {
        // A click is dropped whenever antiShake.check() returns true.
        if (antiShake.check()) return;
        CourseListBean.DataBean dataBean = courseList.get(i);

        // isGorup picks the target screen: 1 opens the group view, 0 opens a single course, and 2
        // opens either an owned course or the spec-choice screen. Any other value does nothing.
        if (dataBean.getIsGorup() == 1) {
            Intent intent = new Intent(TeacherEvaluateActivity.this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", dataBean.getGoodId());
            startActivity(intent);
        } else if (dataBean.getIsGorup() == 0) {
            if (dataBean.getCourse() != null) {
                Intent intent;
                // scenes equal to 1 opens CourseDetailsActivity, and any other scenes value opens
                // the offline detail screen. Both are passed goodId as courseId with type 1.
                if (dataBean.getCourse().getScenes() == 1) {
                    intent = new Intent(TeacherEvaluateActivity.this, CourseDetailsActivity.class);
                } else {
                    intent = new Intent(TeacherEvaluateActivity.this, OffLineCourseDetailsActivity.class);
                }
                intent.putExtra("courseId", dataBean.getGoodId());//拿courseId
                intent.putExtra("type", 1);

                startActivity(intent);
            }else {
                Toast.makeText(this, "缺少Course字段", Toast.LENGTH_SHORT).show();
            }

        } else if (dataBean.getIsGorup() == 2) {

            Intent intent;
            // An existing entry opens the detail screen with userGoodsId as courseId, type 0 and
            // goodId as guigeId. Otherwise GuiGeChangeActivity receives only goodId.
            if (dataBean.isExist()) {
                intent = new Intent(TeacherEvaluateActivity.this, CourseDetailsActivity.class);
                intent.putExtra("courseId", dataBean.getUserGoodsId());//拿courseId
                intent.putExtra("type", 0);
                intent.putExtra("guigeId", dataBean.getGoodId());
            } else {
                intent = new Intent(TeacherEvaluateActivity.this, GuiGeChangeActivity.class);
                intent.putExtra("guigeGoodsId", dataBean.getGoodId());
            }

            startActivity(intent);

        }

    }

    private void onCourseLoadMore() {
        // The page number is raised before the request and lowered again on a network error.
        coursePageNum++;
        loadCourseList();
    }

    /**
     * Loads the first review block, with pageNum sent as the string "0", and fills the header from
     * the same reply. It serves both the initial load and pull-to-refresh.
     */
    private void loadTeacherEvaluations() {


        HttpParams params = new HttpParams();
        params.put("teacherId", teacherId);
        params.put("pageNum", "0");

        com.lzy.okgo.request.GetRequest getRequest = HttpRequests.get(ApiUrls.teacherAllCommentsUrl(), params);
        getRequest.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("老师的评论--", response.body());
                // The refresh spinner is finished on any successful HTTP reply, before the code is
                // checked.
                mSmartRefreshLayout.finishRefresh();
                Gson gson = new Gson();
                NewTeacherEvaluateAllBean newTeacherEvaluateAllBean = gson.fromJson(response.body(), NewTeacherEvaluateAllBean.class);
                if (newTeacherEvaluateAllBean.getCode() == 200) {
                    if (newTeacherEvaluateAllBean.getData() != null) {
                        evaluateData = newTeacherEvaluateAllBean.getData();
                        if (evaluateData.getTeacherStaticInfo() != null) {
                            teacherInfo = evaluateData.getTeacherStaticInfo();
                            bindTeacherHeader();
                        }

                        if (evaluateData.getList() != null && evaluateData.getList().size() > 0) {
                            List<NewTeacherEvaluateAllBean.DataBean.ListBean> list = evaluateData.getList();
                            // A fresh list is built and passed to a newly created adapter, so a
                            // refresh drops reviews appended by earlier load-more pages. An empty
                            // or missing list keeps the previous adapter.
                            evaluateList = new ArrayList<>();
                            for (NewTeacherEvaluateAllBean.DataBean.ListBean bean : list) {
                                if (!TextUtils.isEmpty(bean.getContent())) {
                                    evaluateList.add(bean);
                                }
                            }
                            initEvaluateRecycler();
                        }
                    }
                    // The refresh layout becomes visible only after a code 200 reply.
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);


                } else {
                    showToast(newTeacherEvaluateAllBean.getMsg());
                }

            }
        });
    }

    /**
     * Rebuilds the review adapter around evaluateList on each first-page load.
     */
    private void initEvaluateRecycler() {
        rvSduEvaluate.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new TeacherEvaluateAdapter(R.layout.item_pingjia_all, evaluateList);
        rvSduEvaluate.setAdapter(evaluateAdapter);

        // Load-more is attached only when the first page returns at least 10 entries, counted
        // before empty comments are dropped. With fewer, the list never pages.
        if (evaluateData.getList().size() < 10) {
            return;
        }
        evaluateAdapter.setLoadMoreView(new SimpleLoadMoreView());
        evaluateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Always requests the current commentPageNum; the counter only advances inside the
                // success branch of loadEvaluationPage.
                loadEvaluationPage(commentPageNum);
            }
        }, rvSduEvaluate);
    }

    /**
     * Fetches one later review page, appends its non-empty reviews to evaluateList and reports the
     * outcome to the load-more footer.
     */
    private void loadEvaluationPage(int pageNum) {
        HttpParams params = new HttpParams();
        params.put("teacherId", teacherId);
        params.put("pageNum", pageNum);

        com.lzy.okgo.request.GetRequest getRequest = HttpRequests.get(ApiUrls.teacherAllCommentsUrl(), params);
        getRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("老师的评论上滑--", response.body());
                mSmartRefreshLayout.finishRefresh();
                Gson gson = new Gson();
                NewTeacherEvaluateAllBean newTeacherEvaluateAllBean = gson.fromJson(response.body(), NewTeacherEvaluateAllBean.class);
                if (newTeacherEvaluateAllBean.getCode() == 200) {
                    if (newTeacherEvaluateAllBean.getData() != null) {
                        evaluateData = newTeacherEvaluateAllBean.getData();
                        if (evaluateData.getList() != null && evaluateData.getList().size() > 0) {
                            // Increments only on a non-empty page. An empty page ends paging
                            // through loadMoreEnd, and a failure leaves the counter alone so the
                            // same page is retried.
                            commentPageNum++;
                            List<NewTeacherEvaluateAllBean.DataBean.ListBean> list = evaluateData.getList();

                            for (NewTeacherEvaluateAllBean.DataBean.ListBean bean : list) {
                                if (!TextUtils.isEmpty(bean.getContent())) {
                                    evaluateList.add(bean);
                                }
                            }
                            evaluateAdapter.notifyDataSetChanged();
                            evaluateAdapter.loadMoreComplete();
                        } else {
                            evaluateAdapter.loadMoreEnd();
                            Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    evaluateAdapter.loadMoreFail();
                    showToast(newTeacherEvaluateAllBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Marks the footer as failed so the user can retry; commentPageNum is unchanged
                // because it rises only on success.
                evaluateAdapter.loadMoreFail();
                showToast(response.message());
            }
        });
    }


    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("名师详情");
    }

    /**
     * Fills the header from teacherInfo and evaluateData, so both must already be set;
     * loadTeacherEvaluations calls this only after assigning them.
     */
    private void bindTeacherHeader() {

        // A tag value of 0 means no tag image is loaded; any other value picks the image by that
        // number.
        if (teacherInfo.getFamousTag() != 0) {
            ImageLoader.load(this, "https://files.example/app/teacher/tag/" + teacherInfo.getFamousTag() + ".png", ivTeacherTag);
        }
        ImageLoader.loadCircleCrop(this, teacherInfo.getThumbnail(), R.drawable.ic_teacher_head_round, ivMyImageView);
        mTvStudyWithTeacher.setVisibility(evaluateData.isLearnFlag() ? View.VISIBLE : View.GONE);
        // The click listener is attached here, after teacherInfo is set, which
        // onLearnWithTeacherClick relies on.
        mTvStudyWithTeacher.setOnClickListener(view -> onLearnWithTeacherClick(view));
        tvTittle.setText(teacherInfo.getName());
        tvTeacher.setText(teacherInfo.getSlogan());
        tvDes.setText(teacherInfo.getIntroduce());
        scoreAdapter.setNewData(teacherInfo.getMajorInfo());
        // Scores of 5 or more are capped at 5. For example, "6" becomes 5.0, is rounded to "5.0"
        // and trimmed to "5", so the bar shows 5 stars and the label shows "5.0分".
        double score = Double.parseDouble(evaluateData.getScore());
        if (score >= 5) {
            score = 5.00;
        }

        // Rounds half-up to one decimal and removes a trailing ".0" for the bar. For example, 4.84
        // becomes "4.8", while 4.0 becomes "4". The label still shows the unrounded double.
        BigDecimal b = new BigDecimal(score);
        String scoreText = b.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        scoreText = scoreText.replace(".0", "");
        ratingBar.setRating(Float.parseFloat(scoreText));
        tvScore.setText(score + "分");


        // The review tab shows the server's page total, counted before empty comments are filtered
        // out.
        rbStuEvaluate.setText("学员评价\n(" + evaluateData.getPage().getTotal() + ")");

    }

    /**
     * 跟名师学：打开名师营小程序
     */
    @SensorsDataInstrumented
    private void onLearnWithTeacherClick(View v) {
        // Uses the id from the loaded teacherInfo rather than the Intent extra, and this local
        // variable hides the teacherId field.
        long teacherId = this.teacherInfo.getTeacherId();
        // Both values default to an empty string, so the query still includes examTypeId= and
        // provinceId= with no value.
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
        String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "");

        SensorsDataUtils.learnWithMsButtonClick("名师营", String.valueOf(teacherId), this.teacherInfo.getName());

        WxMiniUtil.launchMP(this, "pages/teacherClub/teacherClub?teacherId=" + teacherId + "&examTypeId=" + examTypeId + "&provinceId=" + examProvinceId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Restarts the review list and resets both page counters. coursePageNum must be 1 before
     * loadCourseList so the course reply replaces the list instead of appending.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadTeacherEvaluations();
        commentPageNum = 2;
        coursePageNum = 1;
        loadCourseList();

    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
        // refresh is turned off as soon as the header starts to scroll away.
        mSmartRefreshLayout.setEnabled(verticalOffset >= 0);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the timer that onStop closes under the same event name.
        SensorsDataUtils.trackTimerStart("TeacherInfoView");
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Any exception here, such as a non-numeric score from Double.parseDouble, is caught
            // so onStop still completes. In that case the timer is not ended.
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("示例名师", getClass().getName(), lastScreenUrl);
            properties.put("teacher_id", String.valueOf(teacherId));
            // Teacher and review values are added only once their data has loaded; the id and
            // on-sale count are always sent, even when they are 0.
            if (teacherInfo != null) {
                properties.put("teacher_name", teacherInfo.getName());
            }
            if (evaluateData != null) {
                properties.put("teacher_score", Double.parseDouble(evaluateData.getScore()));
                properties.put("student_comment_count", evaluateData.getPage().getTotal());
            }
            properties.put("commodity_onsale_count", courseTotal);
            if (teacherInfo != null) {
                properties.put("likes_count", teacherInfo.getLikeTotal());
            }
            SensorsDataUtils.trackTimerEnd("TeacherInfoView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
