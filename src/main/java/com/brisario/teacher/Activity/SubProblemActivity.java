/*
 * Shows the question and answer text of one common problem, fetched by the id passed in the
 * intent. onCreate binds views, wires the back and close buttons, then sends one GET request. A
 * code 200 response with data fills the two text views; any other code shows the server message.
 * Back finishes this screen, while close starts MainActivity without calling finish.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SubCommonProblem;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

public class SubProblemActivity extends BaseActivity {
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.top)
    public RelativeLayout top;

    /**
     * Defaults to 0 when the intent has no "id" extra, and the request is sent anyway.
     */
    private long problemId;

    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    private SubCommonProblem.DataBean problemData;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding finds views
        // inside it.
        setContentView(R.layout.activity_sub_problem);
        ButterKnife.bind(this);
        problemId = getIntent().getLongExtra("id", 0);
        bindListeners();
        loadProblem();

    }

    private void loadProblem() {
        HttpParams params = new HttpParams();
        params.put("id", problemId);
        HttpRequests.get(ApiUrls.commonProblemDetailUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("查看常见问题详情--", response.body());
                        SubCommonProblem commonProblem = new Gson().fromJson(
                                response.body(),
                                SubCommonProblem.class
                        );
                        // A 200 response with null data leaves both text views unchanged.
                        if (commonProblem.getCode() == 200) {
                            if (commonProblem.getData() != null) {
                                // Kept in a field because showProblem reads it instead of taking a
                                // parameter.
                                problemData = commonProblem.getData();
                                showProblem();
                            }
                        } else {
                            showToast(commonProblem.getMsg());
                        }
                    }
                });
    }

    private void bindListeners() {
        // Listeners are set in code through method references, so the generated binding wires no
        // clicks for this screen.
        ivBack.setOnClickListener(this::onBackClicked);
        mIvClose.setOnClickListener(this::onCloseClicked);
    }


    private void showProblem() {
        tvQuestion.setText(problemData.getName());
        tvAnswer.setText(problemData.getContent());
    }

    /**
     * finish only schedules the close, so the Sensors Data tracking call after it still runs.
     */
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);//这行代码是神策的，用来埋点的
    }

    /**
     * Starts MainActivity but does not finish this screen.
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        Intent intent = new Intent(SubProblemActivity.this, MainActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);//这行代码是神策的，用来埋点的
    }
}
