/*
 * Lets the user pick one subject, one exam stage and one class mode from three tag groups, then
 * asks the server whether a teacher evaluation can go ahead. onCreate binds the views and wires
 * the back, close and next-step buttons, then loads the option lists. Only a response with code
 * 200 and non-null data fills data and builds the three tag groups. A tag's position indexes
 * straight into data's matching list. Each tap sets subjectId, examId or classId, with -1 meaning
 * no choice. Next step needs all three, then sends them to the server; a true answer opens a web
 * page carrying them, and false shows a dialog.
 */
package com.brisario.teacher.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SubmitResultBean;
import com.brisario.teacher.modle.TeacherEvaluateBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.TeacherEvaluateDialog;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherEvaluateTypeSelectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.iv_close_right)
    public ImageView mIvClose;
    @BindView(R.id.flowLayout_subject)
    public TagFlowLayout mTflSubject;
    @BindView(R.id.flowLayout_exam)
    public TagFlowLayout mTflExam;
    @BindView(R.id.flowLayout_class)
    public TagFlowLayout mTflClass;
    @BindView(R.id.tv_next_step)
    public TextView mTvNextStep;
    /**
     * Option lists from the server, null until the first load succeeds. The tag groups get
     * adapters and click listeners only after it is set, so the tag handlers never see it null.
     */
    private TeacherEvaluateBean.Data data;
    /**
     * -1 means nothing is chosen in this group. onNextStepClick refuses to go on while any of the
     * three ids is -1.
     */
    private int subjectId = -1;
    private int examId = -1;
    private int classId = -1;
    /**
     * The activity itself, used by the tag adapters to inflate their label views.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_evaluate_type_select);
        // Must run before initEvents, which sets listeners on these fields; before binding they
        // are null.
        ButterKnife.bind(this);
        context = this;
        initEvents();
        // Runs after the listeners are set, so next step works while options load; tapping it then
        // only prompts for a subject because subjectId is still -1.
        loadData();
    }

    private void loadData() {
        loadEvaluateData();
    }

    private void loadEvaluateData() {
        // The option request sends no parameters and is tagged with this activity.
        GetRequest<String> request = HttpRequests.get(ApiUrls.teacherEvaluateJsonUrl(), new HttpParams());
        request.tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        TeacherEvaluateBean teacherEvaluateBean = new Gson().fromJson(response.body(), TeacherEvaluateBean.class);
                        // Gson returns null for an empty body, so the null check guards that case
                        // as well as a non-200 code or a missing data block.
                        if (teacherEvaluateBean != null && teacherEvaluateBean.getCode() == 200 && teacherEvaluateBean.getData() != null) {
                            data = teacherEvaluateBean.getData();
                            // The three builders read data, so it must be assigned before they
                            // run.
                            initSubjectTags();
                            initExamTags();
                            initClassTags();
                        } else {
                            showToast("网络异常，请稍后重试");
                        }
                    }
                });
    }

    private void initViews() {
        // Shows the back arrow, the title and the close icon in the shared top bar. The title
        // comes from code rather than the layout.
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("老师评价");
        mIvClose.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
        mIvClose.setOnClickListener(this::onCloseClick);
    }

    private void initEvents() {
        initViews();
        mTvNextStep.setOnClickListener(this::onNextStepClick);
    }

    private void initSubjectTags() {
        List<String> subjectList = new ArrayList<>();
        // Labels are added in server order, so tag position i shows data.getSubject().get(i),
        // which is what onSubjectTagSelected depends on.
        for (TeacherEvaluateBean.Data.Subject subject : data.getSubject()) {
            subjectList.add(subject.getSubjectName());
        }
        // Limits the group to one selected tag, so getSelectedList holds at most one position.
        mTflSubject.setMaxSelectCount(1);
        mTflSubject.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(subjectList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout for its layout params but not attached; the
                // library adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_item_teacher_evaluate,
                        mTflSubject, false);
                tv.setText(s);
                return tv;
            }
        });
        // The handler reads the group's selection state, which the library updates for this tap
        // before calling the listener.
        mTflSubject.setOnTagClickListener((view, position, parent) -> onSubjectTagSelected(view, position, parent));
    }

    private boolean onSubjectTagSelected(View view, int position, FlowLayout parent) {
        // Every tag stays clickable, so the choice can be changed; a tag tapped again is
        // deselected and leaves no choice.
        // Position maps straight into the subject list, in the order initSubjectTags built it.
        subjectId = mTflSubject.getSelectedList().contains(position)
                ? data.getSubject().get(position).getSubjectId() : -1;
        return false;
    }

    private void initExamTags() {
        List<String> examList = new ArrayList<>();
        for (TeacherEvaluateBean.Data.ExamType examType : data.getExamType()) {
            examList.add(examType.getExamName());
        }
        mTflExam.setMaxSelectCount(1);
        mTflExam.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(examList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_item_teacher_evaluate,
                        mTflExam, false);
                tv.setText(s);
                return tv;
            }
        });
        mTflExam.setOnTagClickListener((view, position, parent) -> onExamTagSelected(view, position, parent));
    }

    private boolean onExamTagSelected(View view, int position, FlowLayout parent) {
        // Example: tapping exam tag 2 selects it, so examId becomes
        // data.getExamType().get(2).getExamId(). Tapping it again empties the selected list and
        // examId returns to -1.
        examId = mTflExam.getSelectedList().contains(position)
                ? data.getExamType().get(position).getExamId() : -1;
        return false;
    }

    private void initClassTags() {
        List<String> classList = new ArrayList<>();
        // Same order rule as the subject group: tag position equals index in data.getClassType().
        for (TeacherEvaluateBean.Data.ClassType classType : data.getClassType()) {
            classList.add(classType.getClassName());
        }
        mTflClass.setMaxSelectCount(1);
        mTflClass.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(classList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_item_teacher_evaluate,
                        mTflClass, false);
                tv.setText(s);
                return tv;
            }
        });
        mTflClass.setOnTagClickListener((view, position, parent) -> onClassTagSelected(view, position, parent));
    }

    private boolean onClassTagSelected(View view, int position, FlowLayout parent) {
        // Works like the other two handlers: the selected position gives the class id, and a
        // deselected group gives -1.
        classId = mTflClass.getSelectedList().contains(position)
                ? data.getClassType().get(position).getClassId() : -1;
        return false;
    }

    /**
     * Each click handler records the tap with SensorsDataAutoTrackHelper as its last step.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes this screen and returns to whatever launched it.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Opens MainActivity without calling finish on this screen.
        startActivity(new Intent(this, MainActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNextStepClick(View view) {
        // When antiShake.check() is true the tap is only tracked and otherwise ignored.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Checks run in screen order and only the first gap is reported. Example: with subject and
        // class picked but no exam, only the exam-stage prompt shows.
        if (subjectId == -1) {
            ToastUtil.show("请选择课程类型");
        } else if (examId == -1) {
            ToastUtil.show("请选择考试阶段");
        } else if (classId == -1) {
            ToastUtil.show("请选择上课方式");
        } else {
            // Reached only when all three ids are set, so the request never carries -1.
            checkEvaluateStatus();
        }
        // Tracking runs on every path of this handler, both on a validation prompt and after the
        // request is started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void checkEvaluateStatus() {
        HttpParams params = new HttpParams();
        // The server names are subject, examType and scenes, not the field names; the web URL
        // below reuses them.
        params.put("subject", subjectId);
        params.put("examType", examId);
        params.put("scenes", classId);
        GetRequest<String> request = HttpRequests.get(ApiUrls.evaluableTeacherUrl(), params);
        request.tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        SubmitResultBean submitResultBean = new Gson().fromJson(response.body(), SubmitResultBean.class);
                        if (submitResultBean != null && submitResultBean.getCode() == 200) {
                            // With code 200, data says which way to go: true opens the evaluation
                            // page, and false shows the dialog.
                            if (submitResultBean.isData()) {
                                Intent intent = new Intent(TeacherEvaluateTypeSelectActivity.this, AdWebViewActivity.class);
                                // Example: subjectId 3, examId 1 and classId 2 give a query ending
                                // subject=3&examType=1&scenes=2. fromChannel is always 0.
                                String url = "https://web.example/satisfaction/teacher?fromChannel=0&subject=" + subjectId + "&examType=" + examId + "&scenes=" + classId;
                                intent.putExtra("url", url);
                                // The type and the page title are passed as string extras along
                                // with the URL.
                                intent.putExtra("type", "1");
                                intent.putExtra("satisfactionTitle", "老师评价");
                                startActivity(intent);
                            } else {
                                showSatisfactionDialog();
                            }
                        } else {
                            showToast("网络异常，请稍后重试");
                        }
                    }
                });

    }

    private void showSatisfactionDialog() {
        // A new dialog is built on each call, holding this activity as its context.
        TeacherEvaluateDialog dialog = new TeacherEvaluateDialog(this);
        dialog.show();
    }
}
