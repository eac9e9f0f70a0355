/*
 * Shows the answer card: a grid with one numbered cell per question from the list the analysis
 * activity passes in. Each cell is green when answered and matching the stored answer, red when
 * answered otherwise, and gray when unanswered. Tapping a cell sets result code 1 with its 0-based
 * index as "gotoNo" and finishes, and the analysis activity then jumps to that page.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExerciseRecordAnalyzeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 */

public class ExerciseRecordAnswerCardActivity extends BaseActivity {
    private Unbinder unbinder;


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.lv_list)
    public GridView lvList;
    /**
     * Taken from the "size" extra. getCount uses it rather than answerList.size(), so the two must
     * agree or getItem goes out of range.
     */
    private int answerCount;
    /**
     * The same beans the analysis activity serialized into "listPager", including their answers
     * and item types.
     */
    private List<ExerciseRecordAnalyzeBean.DataBean> answerList;

    public class AnswerCardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return answerCount;
        }

        @Override
        public ExerciseRecordAnalyzeBean.DataBean getItem(int position) {
            return answerList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The holder is cached in the view tag, so recycled cells skip the findViewById
            // lookup.
            ChapterPaperNewActivity.ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(),
                        R.layout.real_test_answer_card_gridview, null);
                viewHolder = new ChapterPaperNewActivity.ViewHolder();
                viewHolder.numView = (TextView) convertView.findViewById(R.id.tv_num);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChapterPaperNewActivity.ViewHolder) convertView.getTag();
            }

            ExerciseRecordAnalyzeBean.DataBean dataBean = getItem(position);

            // Holds 1..answerCount and is rebuilt for every cell; list.get(position) is always
            // position + 1, so with 5 questions, position 2 shows "3".
            List<Integer> list = new ArrayList<>();
            if (answerCount != 0) {
                for (int i = 0; i < answerCount; i++) {
                    list.add(i + 1);
                }
            }
            // results and resultText are activity fields, overwritten on every getView call.
            results = dataBean.getResult();
            String userAnswer = dataBean.getAnswerOption();
            int itemType = dataBean.getItemType();
            String noAnswers = "";
            // Type 3 strips only the quotes from the user answer. Types 1 and 4 also strip
            // brackets, so "[\"A\"]" becomes "A". Any other type leaves noAnswers empty, and the
            // cell is drawn gray.
            if (itemType == 3) {
                resultText = results.toString();
                noAnswers = userAnswer.replace("\"", "");
            } else if (itemType == 1 || itemType == 4) {
                resultText = results.get(0).toString();
                noAnswers = userAnswer.replace("\"", "").replace("[", "").replace("]", "");
            }
            // A cell counts as answered when the stripped text is neither empty nor "[]".
            // Correctness then compares the raw answerOption with getAnswer exactly, so "[\"A\"]"
            // matches only "[\"A\"]".
            if (!noAnswers.equals("") && !noAnswers.equals("[]")) {
                viewHolder.numView.setSelected(true);
                if (userAnswer.equals(dataBean.getAnswer())) {
                    viewHolder.numView.setBackgroundResource(R.drawable.button_bg_green);
                    viewHolder.numView.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
                } else {
                    viewHolder.numView.setBackgroundResource(R.drawable.button_bg_red);
                    viewHolder.numView.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
                }
            } else {
                viewHolder.numView.setBackgroundResource(R.drawable.circular_gray);
                viewHolder.numView.setSelected(false);
            }

            viewHolder.numView.setText("" + list.get(position));
            // position is 0-based here, matching the page index the analysis activity passes to
            // setCurrentItem.
            viewHolder.numView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("gotoNo", position);
                    // Result code 1 is the value the caller checks for.
                    setResult(1, intent);
                    finish();
                    // Reports the click to the analytics helper after the activity has been asked
                    // to finish.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            return convertView;
        }

    }

    public static class AnswerViewHolder {
        public TextView numView;
        public TextView titleView;
    }

    /**
     * Written by getView and never read elsewhere in this class.
     */
    private List results;
    private String resultText;

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        tvTitle.setText("答题卡");
        // The adapter is attached after onCreate has read both extras, so getCount already sees
        // answerCount.
        lvList.setAdapter(new AnswerCardAdapter());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_record_answer_card);
        unbinder = ButterKnife.bind(this);
        // A missing extra gives 0, which leaves the grid empty.
        answerCount = getIntent().getIntExtra("size", 0);
        // The unchecked cast assumes the extra holds the list of beans put there by the analysis
        // activity.
        answerList = (List<ExerciseRecordAnalyzeBean.DataBean>) getIntent().getSerializableExtra("listPager");
        initViews();
        setupSkinControls(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
