/*
 * Shows one subject's interview question categories with study progress, an optional promotional
 * image, and links to related screens. onCreate reads the intent extras, sets up the header and
 * starts the image request once. onResume starts a view timer and reloads the category list every
 * time the screen returns to the front; onPause ends that timer. A successful load stores dataBean
 * and items, fills the progress counters and builds the adapter. Row taps index the same items
 * list by position, and back navigation may show a one-time guide overlay first, depending on
 * fromType.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.DoubleOneBean;
import com.brisario.teacher.modle.InterviewHomeBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import org.json.JSONObject;

///面试题库
public class InterviewLibraryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.id_interview_ji)
    public TextView tv_interview_ji;
    @BindView(R.id.id_interview_liu)
    public TextView tv_interview_liu;
    @BindView(R.id.id_interview_lian)
    public TextView tv_interview_lian;
    @BindView(R.id.tv_study_progress)
    public TextView tv_study_progress;
    @BindView(R.id.tv_study_num_all)
    public TextView tv_study_num_all;
    @BindView(R.id.tv_study_num)
    public TextView tv_study_num;
    @BindView(R.id.id_interview_guide_layout)
    public LinearLayout guide_layout;

    @BindView(R.id.id_interview_lian_layout)
    public RelativeLayout layout_interview_lian;
    @BindView(R.id.double_one)
    public ImageView double_one;

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent; the title
     * is only set when the value is not empty.
     */
    private String subjectName = "";///科目名称
    /**
     * The value 1 shows the layout_interview_lian block and opens
     * InterviewLibraryStructureActivity on row taps; 2 hides it and opens
     * InterviewLibraryRehearsalBoActivity; any other value, including the default 0, changes
     * neither.
     */
    private int interviewType;///面试类型
    private int subjectId;///科目id
    private InterviewHomeBean.DataBean dataBean;
    /**
     * Set only when a load returns a non-empty list; openChapter reads it by adapter position, so
     * it must stay the same list instance that the adapter shows.
     */
    private List<InterviewHomeBean.DataBean.InterviewItemBean> items;
    private BaseQuickAdapter adapter;
    /**
     * Only the value 1 sends back presses through the guide overlay logic in handleBack.
     */
    private int fromType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_library);
        ButterKnife.bind(this);
        // Missing int extras fall back to 0.
        interviewType = getIntent().getIntExtra("interviewType", 0);
        subjectName = getIntent().getStringExtra("subjectName");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        fromType = getIntent().getIntExtra("fromType", 0);

        setupViews();
        // The image request runs once per creation, while the category list reloads on every
        // resume.
        loadDoubleOne();

    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Ends the timer started in onResume under the same event name, so the two names must
            // match; an exception from building the JSON is caught and printed, and the pause
            // continues.
            JSONObject extendObject = SensorsDataUtils.getBaseViewJSONObject("面试题库",
                    this.getClass().getName(), lastScreenUrl);
            extendObject.put("question_type", "面试");
            extendObject.put("question_subject_id", String.valueOf(subjectId));
            extendObject.put("question_name", subjectName);
            extendObject.put("page_title", "面试题库");
            SensorsDataUtils.trackTimerEnd("QuestionView", extendObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("QuestionView");//点击面试题库并持续停留在页面
        // Each resume replaces dataBean and items and builds a new adapter, so progress changes
        // made on child screens show up on return.
        loadHomeData();

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * 拉取主页接口
     */
    private void loadHomeData() {
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        // Tagging the request with this activity lets it be cancelled by tag together with the
        // other request from this screen.
        HttpRequests.get(ApiUrls.interviewSubjectIdListUrl(), params)
                .tag(this)
                .execute(new JsonCallback(InterviewLibraryActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("面试题库主界面--",response.body()
                        );
                        InterviewHomeBean bean = new Gson().fromJson(response.body(), InterviewHomeBean.class);
                        if (bean.getCode() == 200) {
                            // A missing or empty category list leaves the earlier dataBean, items,
                            // counters and adapter untouched, and shows no message.
                            if (bean.getData() != null && bean.getData().getCategoryList() != null && bean.getData().getCategoryList().size() > 0) {
                                dataBean = bean.getData();
                                items = bean.getData().getCategoryList();
                                // Counters and list are filled from the same response, so the
                                // totals and rows stay consistent.
                                updateProgress();
                                setupAdapter();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });

    }

    private void loadDoubleOne() {
        HttpParams params = new HttpParams();
        params.put("positionType", 3);
        // Reads the stored exam type and falls back to "0" when none is saved.
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId", "0"));
        HttpRequests.get(ApiUrls.activityNowUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("doubleOne--", response.body()
                        );
                        DoubleOneBean bean = new Gson().fromJson(response.body(), DoubleOneBean.class);
                        if (bean.getCode() == 200) {
                            // With no data or no image URL the method returns before touching
                            // double_one, so its visibility stays as the layout declares it.
                            if (bean.getData() == null) {
                                return;
                            }
                            if (TextUtils.isEmpty(bean.getData().getImgUrl())) {
                                return;
                            }
                            double_one.setVisibility(View.VISIBLE);


                            // Captured once per response for the click lambda; an empty link makes
                            // a tap on the image do nothing.
                            final String linkUrl = bean.getData().getLinkUrl();

                            GlideApp.with(InterviewLibraryActivity.this).load(bean.getData().getImgUrl()).into(double_one);
                            double_one.setOnClickListener(v -> {
                                if (!TextUtils.isEmpty(linkUrl)) {
                                    Intent intent1 = new Intent(InterviewLibraryActivity.this, AdWebViewActivity.class);
                                    intent1.putExtra("url", linkUrl);
                                    intent1.putExtra("type", "1");
                                    startActivity(intent1);
                                }
                            });


                        }
                    }
                });
    }


    private void setupAdapter() {
        // Turns off nested scrolling so the list does not take part in a scrolling parent's nested
        // scroll.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InterviewItemAdapter(R.layout.interview_library_home_list_title_item, items);
        rvList.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; openChapter receives the adapter that
        // reported the click.
        adapter.setOnItemClickListener((adapter, view, position) -> openChapter(adapter, view, position));
    }


    private void setupViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#ffffff"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(subjectName)) {
            tvTitle.setText(subjectName);
        }
        // For example, interviewType 2 hides the block and reports "2"; for any value other than 1
        // or 2 no click event is sent.
        if (interviewType == 1) {
            layout_interview_lian.setVisibility(View.VISIBLE);
            GrowingIOUtil.clickExamS("1");
        } else if (interviewType == 2) {
            layout_interview_lian.setVisibility(View.GONE);
            GrowingIOUtil.clickExamS("2");


        }
    }

    private void updateProgress() {
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getProgress())) {
                // String.replace removes every "%", so "45%" is shown as "45"; the emptiness check
                // keeps a null progress away from removeSubstring.
                tv_study_progress.setText(removeSubstring(dataBean.getProgress(), "%"));
            }
            // Concatenating with "" makes a String, so setText gets text; with drillNum 12 and
            // totalNum 50 the views read "12" and "/50".
            tv_study_num.setText(dataBean.getDrillNum() + "");

            tv_study_num_all.setText("/" + dataBean.getTotalNum());


        }
    }

    /**
     * Removes every occurrence, not only the first; text must be non-null.
     */
    private String removeSubstring(String text, String targetSubstring) {
        String result = text.replace(targetSubstring, "");

        return result;
    }


    /**
     * The click listeners for these four ids are attached in InterviewLibraryActivity_ViewBinding,
     * which forwards each click here.
     */
    @OnClick({R.id.iv_back, R.id.id_interview_ji, R.id.id_interview_liu, R.id.id_interview_lian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.id_interview_ji:
                ///神策：点击礼仪技巧
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "礼仪技巧", "面试", "面试");
                Intent intent = new Intent(this, InterviewLibraryAttentionActivity.class);
                // The same target screen serves both links and is told apart only by topicType, 2
                // here and 1 for the next case.
                intent.putExtra("topicType", 2);
                startActivity(intent);
                break;
            case R.id.id_interview_liu:
                ///神策：点击面试流程
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "面试流程", "面试", "面试");

                Intent intent2 = new Intent(this, InterviewLibraryAttentionActivity.class);
                intent2.putExtra("topicType", 1);
                startActivity(intent2);
                break;
            case R.id.id_interview_lian:
                ///神策：点击模拟答题
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "模拟答题", "面试", "面试");

                Intent intent3 = new Intent(this, InterviewLibraryAnswerActivity.class);
                // The subject id travels under the key "moduleId".
                intent3.putExtra("moduleId", subjectId);
                startActivity(intent3);
                break;
        }
    }

    /**
     * With fromType 1 and the flag still at its default true, the overlay is shown and the
     * activity stays open. Once the flag is false the overlay is hidden and the activity finishes.
     * Other fromType values finish at once.
     */
    private void handleBack() {
        if (fromType == 1) {
            if (SharedPreferences.getInstance().getBoolean("first_interview_guide", true)) {
                guide_layout.setVisibility(View.VISIBLE);
            } else {
                guide_layout.setVisibility(View.GONE);
                finish();
            }
            // The listener is attached in both branches for fromType 1, even when finish has
            // already been called.
            guide_layout.setOnClickListener(v -> dismissGuide(v));
        } else {
            finish();
        }
    }

    /**
     * position must be a valid index into items. An interviewType other than 1 or 2 starts no
     * screen, but the chapter click is still reported.
     */
    private void openChapter(BaseQuickAdapter adapter, View view, int position) {
        if (interviewType == 1) {
            Intent intent = new Intent(this, InterviewLibraryStructureActivity.class);
            // Both target screens get the same four extras; only the activity class differs.
            intent.putExtra("categoryId", items.get(position).getId());
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("subjectName", subjectName);
            intent.putExtra("interviewName", items.get(position).getName());

            startActivity(intent);
        } else if (interviewType == 2) {
            Intent intent = new Intent(this, InterviewLibraryRehearsalBoActivity.class);
            intent.putExtra("categoryId", items.get(position).getId());
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("interviewName", items.get(position).getName());
            intent.putExtra("subjectName", subjectName);

            startActivity(intent);
        }
        GrowingIOUtil.clickExamChapter(subjectId + "", items.get(position).getId() + "");

    }

    /**
     * 关闭引导层
     */
    private void dismissGuide(View v) {
        guide_layout.setVisibility(View.GONE);
        // Clearing the flag makes every later back press skip the overlay and finish directly.
        SharedPreferences.getInstance().putBoolean("first_interview_guide", false);
        finish();
    }


    /**
     * Inner, non-static adapter that holds a reference to the activity and fills one row per
     * category with its name and counts.
     */
    public class InterviewItemAdapter extends BaseQuickAdapter<InterviewHomeBean.DataBean.InterviewItemBean, BaseViewHolder> {
        public InterviewItemAdapter(int layoutResId, @Nullable List<InterviewHomeBean.DataBean.InterviewItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, InterviewHomeBean.DataBean.InterviewItemBean item) {
            TextView tv_interview_name = helper.getView(R.id.tv_interview_name);
            TextView tv_course_pass_num = helper.getView(R.id.tv_course_pass_num);
            TextView tv_course_total_num = helper.getView(R.id.tv_course_total_num);

            tv_interview_name.setText(item.getName());
            // Concatenation makes the counts text, like the summary counters.
            tv_course_pass_num.setText(item.getDrillNum() + "");
            tv_course_total_num.setText(item.getTotalNum() + "");
        }
    }
}
