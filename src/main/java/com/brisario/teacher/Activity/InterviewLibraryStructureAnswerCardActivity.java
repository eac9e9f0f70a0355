/*
 * Shows an answer card for one structured-interview category: it fetches the same question list as
 * the question screen and draws one numbered circle per question in a grid. A question whose
 * status is true is shown yellow with black text, otherwise gray. Tapping a number finishes with
 * result code 1 and the zero-based index in "gotoNo", which the question screen uses to move its
 * pager. The back arrow finishes without setting a result, so the caller receives the default
 * cancelled result and stays on its current page.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InterviewLibraryQuestionBean;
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
 * 结构化面试答题卡
 */
public class InterviewLibraryStructureAnswerCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.my_grid_view)
    public GridView myGridView;
    /**
     * Read from the launch extra, with 0 when it is missing, and used as the only request
     * parameter.
     */
    private long categoryId;
    /**
     * Replaced by the server list on a non-empty successful reply; the grid adapter reads this
     * field directly.
     */
    private List<InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean> questions = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_library_structure_answer_card);
        ButterKnife.bind(this);
        categoryId = getIntent().getLongExtra("categoryId", 0);
        initViews();
        loadQuestions();
    }

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("答题卡");
    }

    /**
     * 加载答题卡
     */
    private void setupGrid() {
        myGridView.setAdapter(new GridAdapter());
    }


    /***
     * 获取问题列表
     */
    private void loadQuestions() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("categoryId", categoryId);
        // Uses the same endpoint and parameter as the question screen, so the colors follow the
        // statuses the server reports now. The grid is built only when the list is non-empty; a
        // code other than 200 shows the server's message.
        HttpRequests.get(ApiUrls.interviewQuestionInfoUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("题目--", response.body());
                        InterviewLibraryQuestionBean bean = new Gson().fromJson(response.body(), InterviewLibraryQuestionBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().getInterviewQuestionDTOS() != null && bean.getData().getInterviewQuestionDTOS().size() > 0) {
                                questions = bean.getData().getInterviewQuestionDTOS();
                                setupGrid();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }


    public static class ViewHolder {
        public TextView numberView;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return questions == null ? 0 : questions.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        /**
         * Inflates a cell only when no recycled view is given, and keeps the holder in the view's
         * tag so recycled cells skip the findViewById lookup.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChallengeAnswerPaperCardActivity.ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.challenge_answer_card_gridview, null);
                holder = new ChallengeAnswerPaperCardActivity.ViewHolder();
                holder.numberText = (TextView) convertView.findViewById(R.id.tv_num);
                convertView.setTag(holder);
            } else {
                holder = (ChallengeAnswerPaperCardActivity.ViewHolder) convertView.getTag();
            }

            // Labels are one-based: position 0 shows "1".
            holder.numberText.setText((position + 1) + "");
            if (questions != null && questions.size() > 0) {

                // isStatus() false gives the gray circle and true the yellow one. Both branches
                // set the background and text color, so a recycled cell never keeps the previous
                // question's colors.
                if (!questions.get(position).isStatus()) {
                    holder.numberText.setBackgroundResource(R.drawable.circular_gray);
                    holder.numberText.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));
                } else {
                    holder.numberText.setBackgroundResource(R.drawable.circular_yellow);
                    holder.numberText.setTextColor(getApplicationContext().getResources().getColor(R.color.text_color_black));
                }
            }

            // Set again on every bind so that a recycled cell reports the position it now shows,
            // not the one it was first created for.
            holder.numberText.setOnClickListener(view -> onCardClick(position, view));
            return convertView;
        }

        @SensorsDataInstrumented
        private void onCardClick(final int position, View view) {
            Intent intent = new Intent();
            intent.putExtra("gotoNo", position);
            // setResult is called before finish so the result reaches the caller's
            // onActivityResult.
            InterviewLibraryStructureAnswerCardActivity.this.setResult(1, intent);
            InterviewLibraryStructureAnswerCardActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
