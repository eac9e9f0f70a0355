/*
 * Shows a horizontal strip of featured teachers above a list of featured courses, both fetched for
 * the exam settings stored in SharedPreferences. onCreate binds the views and initViews sets up
 * both lists with their adapters. loadTeachers and loadCourses then send two independent GET
 * requests, and each callback replaces a list field and pushes it into its adapter.
 * Pull-to-refresh runs both requests again. Item clicks look up those same fields by position, and
 * each click handler first checks the inherited antiShake guard.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.modle.FamousTeacherBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.WxMiniUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import app.util.ToastUtil;

public class FamousTeacherStudyClubActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_titile)
    public TextView mTvTitle;
    @BindView(R.id.iv_top)
    public ImageView mIvTop;
    @BindView(R.id.tv_more)
    public TextView mTvMore;
    @BindView(R.id.rv_teachers)
    public RecyclerView mRvTeachers;
    @BindView(R.id.rv_courses)
    public RecyclerView mRvCourse;
    @BindView(R.id.tv_famous_course)
    public TextView mTvFamousCourse;
    @BindView(R.id.smartRefreshLayout_famous_teacher)
    public SmartRefreshLayout mSmartRefreshLayout;
    private TeacherAdapter teacherAdapter;
    /**
     * This list is shared with teacherAdapter. initViews hands it to the adapter, and loadTeachers
     * later replaces both the field and the adapter data with the same response list. That keeps a
     * click position pointing at the item on screen.
     */
    private List<FamousTeacherBean.Data> teachers = new ArrayList<>();
    /**
     * Kept in step with courseAdapter in the same way, and onCourseItemClick reads items from it
     * by position.
     */
    private List<CourseListBean.DataBean> courses = new ArrayList<>();
    private Course2Adapter courseAdapter;

    /**
     * Fetches featured courses for the stored exam period, exam type and paper type. Unset values
     * are sent as an empty string or 0. It never calls finishRefresh; only the teacher request
     * ends the refresh.
     */
    private void loadCourses() {
        HttpParams params = new HttpParams();
        //当前所选考试时期ID
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        //当前所选科目考试类型ID
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        //当前所选的试卷类型
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));

        HttpRequests.get(ApiUrls.famousTeacherGoodsUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("名师好课列表--", response.body());
                        CourseListBean bean = new Gson().fromJson(response.body(),
                                CourseListBean.class);
                        // Code 200 with a non-empty list replaces the courses and shows the
                        // heading. An empty or missing list hides the heading but leaves the
                        // earlier items in courseAdapter. Any other code shows the server's msg
                        // and also hides the heading.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                courses = bean.getData();
                                courseAdapter.setNewData(courses);
                                mTvFamousCourse.setVisibility(View.VISIBLE);
                            } else {
                                mTvFamousCourse.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                            mTvFamousCourse.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure hides the heading after the base callback has run its
                        // own error handling.
                        mTvFamousCourse.setVisibility(View.GONE);
                        ToastUtil.show(getResources().getString(R.string.net_error_to_check));
                    }
                });
    }

    /**
     * Sends the same three exam parameters plus province and city. The preference keys
     * examProvinceId and examCityId go out as provinceId and cityId.
     */
    private void loadTeachers() {
        HttpParams params = new HttpParams();
        //当前所选考试时期ID
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        //当前所选科目考试类型ID
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        //当前所选的试卷类型
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        //当前所选省ID
        params.put("provinceId", SharedPreferences.getInstance().getString("examProvinceId", ""));
        //当前所选市ID
        params.put("cityId", SharedPreferences.getInstance().getString("examCityId", ""));

        HttpRequests.get(ApiUrls.famousTeacherUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("名师营列表==", response.body());
                        // The refresh is marked successful before parsing, so even an unparsable
                        // or non-200 body stops the refresh indicator.
                        mSmartRefreshLayout.finishRefresh(true);
                        FamousTeacherBean bean = null;
                        // A malformed body leaves bean null, which means no toast and no change to
                        // the list.
                        try {
                            bean = new Gson().fromJson(response.body(),
                                    FamousTeacherBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                // An empty or missing list keeps the teachers already shown; only
                                // a non-empty list replaces them.
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    teachers = bean.getData();
                                    teacherAdapter.setNewData(teachers);
                                }
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mSmartRefreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Must run after ButterKnife.bind, because every view field used here is filled by the
     * binding. It must also run before the loads, because their callbacks call setNewData on the
     * adapters created here.
     */
    private void initViews() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("跟名师一起学");

        int width = DeviceUtil.getWidth(this);
        // The cast assumes mIvTop sits inside a LinearLayout. Setting both sides to the width
        // makes the header square, e.g. 1080 by 1080 when the width is 1080 pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvTop
                .getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        mIvTop.setLayoutParams(layoutParams);

        //按小时变化的参数，使图片缓存每小时刷新
        String imgUrl = "https://static.example/app/teacher/famousTeacher" +
                "/img_study_with_famous_teacher.png?" +
                TimeUtil.getInstance().getDateToString(new Date().getTime(), "yyyyMMddHH");
        ImageLoader.load(this, imgUrl, mIvTop);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTeachers.setLayoutManager(manager);
        // The decoration reads teacherAdapter during layout, not when it is added, so assigning
        // the adapter a few lines later is enough.
        mRvTeachers.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view
                    , RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //除最后一项外，右侧负间距使老师卡片重叠
                if (parent.getChildAdapterPosition(view) != teacherAdapter.getData().size() -
                        1) {
                    // With three teachers, positions 0 and 1 get a right offset of minus 10dp, so
                    // the next card overlaps them. Position 2 keeps a zero offset, so the strip
                    // ends flush.
                    outRect.right = -DeviceUtil.dp2px(FamousTeacherStudyClubActivity.this
                            , 10);
                }
            }
        });
        teacherAdapter =
                new TeacherAdapter(R.layout.item_famous_teacher_study_club_teacher, teachers);
        teacherAdapter.setOnItemClickListener((adapter, view, position) -> onTeacherItemClick(adapter
                , view, position));
        mRvTeachers.setAdapter(teacherAdapter);

        mRvCourse.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new Course2Adapter(R.layout.item_courselist_small, courses);
        // isFirstOnly(false) lets the adapter's item animation run every time an item appears, not
        // only the first time.
        courseAdapter.isFirstOnly(false);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> onCourseItemClick(adapter
                , view,
                position));
        mRvCourse.setAdapter(courseAdapter);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void onTeacherItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When antiShake.check() returns true the click is dropped, and every click handler here
        // starts with this guard.
        if (antiShake.check()) return;
        Intent intent = new Intent(this, TeacherEvaluateActivity.class);
        intent.putExtra("teacherId", teachers.get(position).getId());
        startActivity(intent);
    }

    private void onCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) return;
        CourseListBean.DataBean bean = courses.get(position);
        // The analytics event is sent before branching. It is therefore recorded even when the
        // isGorup value matches no branch and no screen opens.
        SensorsDataUtils.msCourseClick(String.valueOf(bean.getGoodId()), bean.getGoodsName());
        //判断isGroup状态，0 单课程，1 系列课组，2 规格课程
        if (bean.getIsGorup() == 1) {//系列课
            Intent intent = new Intent(this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", bean.getGoodId());
            startActivity(intent);
        } else if (bean.getIsGorup() == 0) {//单课程
            // A single course without its course object cannot choose a detail screen, so only a
            // toast is shown.
            if (bean.getCourse() != null) {
                Intent intent;
                if (bean.getCourse().getScenes() == 1) {//全部直播
                    intent = new Intent(this, CourseDetailsActivity.class);
                } else {//有线下班
                    intent = new Intent(this, OffLineCourseDetailsActivity.class);
                }
                intent.putExtra("courseId", bean.getGoodId());
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                Toast.makeText(this, "缺少Course字段", Toast.LENGTH_SHORT).show();
            }
        } else if (bean.getIsGorup() == 2) {//规格课程
            Intent intent;
            // For a spec course the user already has, the detail screen gets userGoodsId as
            // courseId, type 0 and goodId as guigeId. For example, goodId 55 with userGoodsId 9
            // opens courseId 9 with guigeId 55. Otherwise the spec screen opens with goodId alone.
            if (bean.isExist()) {
                intent = new Intent(this, CourseDetailsActivity.class);
                intent.putExtra("courseId", bean.getUserGoodsId());
                intent.putExtra("type", 0);
                intent.putExtra("guigeId", bean.getGoodId());
            } else {
                intent = new Intent(this, GuiGeChangeActivity.class);
                intent.putExtra("guigeGoodsId", bean.getGoodId());
            }
            startActivity(intent);
        }
    }

    /**
     * These static accessors expose the private adapters and lists. Each setter stores the list
     * and returns the same reference without updating the adapter.
     */
    public static TeacherAdapter getTeacherAdapter(FamousTeacherStudyClubActivity context) {
        return context.teacherAdapter;
    }

    public static List getTeachers(FamousTeacherStudyClubActivity context) {
        return context.teachers;
    }

    public static List setTeachers(FamousTeacherStudyClubActivity context
            , List teachers) {
        context.teachers = teachers;
        return teachers;
    }

    public static List getCourses(FamousTeacherStudyClubActivity context) {
        return context.courses;
    }

    public static List setCourses(FamousTeacherStudyClubActivity context
            , List courses) {
        context.courses = courses;
        return courses;
    }

    public static Course2Adapter getCourseAdapter(FamousTeacherStudyClubActivity context) {
        return context.courseAdapter;
    }

    /**
     * This is an inner, non-static class, so it can read the activity's teachers list and
     * antiShake guard when a study button is pressed.
     */
    public class TeacherAdapter extends BaseQuickAdapter<FamousTeacherBean.Data,
            BaseViewHolder> {
        public TeacherAdapter(int layoutResId, @Nullable List<FamousTeacherBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FamousTeacherBean.Data item) {
            // Each card is forced to 175dp wide whatever the layout file says. Together with the
            // negative decoration offset, this sets how far cards overlap.
            LinearLayout container = helper.getView(R.id.ll_teacher);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = DeviceUtil.dp2px(mContext, 175);
            container.setLayoutParams(layoutParams);
            ImageView ivHead = helper.getView(R.id.iv_head);
            ImageLoader.load(mContext, item.getThumbnail(), R.drawable.ic_teacher_head_round, ivHead);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_introduce, item.getSlogan());
            ScaleRatingBar ratingBar = helper.getView(R.id.ratingbar);
            ratingBar.setRating((float) item.getScore());
            helper.setText(R.id.tv_score, item.getScore() + "分");
            TextView tvStudyWithTeacher = helper.getView(R.id.tv_study_with_teacher);
            // The listener is set again on every bind, replacing the one left from the view's
            // previous item. The teacher is looked up from teachers by layout position at click
            // time rather than captured here.
            tvStudyWithTeacher.setOnClickListener(v -> onStudyClick(helper, v));
        }

        private void onStudyClick(BaseViewHolder helper, View v) {
            if (antiShake.check()) return;
            long teacherId = teachers.get(helper.getLayoutPosition()).getId();
            String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
            String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId"
                    , "");
            SensorsDataUtils.learnWithMsButtonClick("跟名师一起学"
                    , String.valueOf(teacherId), teachers.get(helper.getLayoutPosition()).getName());
            // Passes teacherId, examTypeId and provinceId as query parameters. An unset preference
            // gives an empty value such as examTypeId=.
            WxMiniUtil.launchMP(mContext, "pages/teacherClub/teacherClub" +
                    "?teacherId=" + teacherId +
                    "&examTypeId=" + examTypeId +
                    "&provinceId=" + examProvinceId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_teacher_study_club);
        // Binding must follow setContentView, because it looks views up in the window's decor
        // view.
        ButterKnife.bind(this);
        initViews();

        loadTeachers();
        loadCourses();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadTeachers();
        loadCourses();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the timer that onStop ends under the same event name, so each visible stretch of
        // the screen is timed as one event.
        SensorsDataUtils.trackTimerStart("LearnWithMslistView");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Building the properties can throw, e.g. a JSONException from put. Any exception is
        // printed so that stopping the activity goes on.
        try {
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("跟名师一起学", getClass().getName(), lastScreenUrl);
            properties.put("exam_type", SensorsDataUtils.getExamType());
            SensorsDataUtils.trackTimerEnd("LearnWithMslistView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids share this handler and the switch picks the action by view id. Any other id does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_more})
    public void onViewClicked(View view) {
        if (antiShake.check()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                startActivity(new Intent(this, FamousTeacherActivity.class));
                break;
        }
    }
}
