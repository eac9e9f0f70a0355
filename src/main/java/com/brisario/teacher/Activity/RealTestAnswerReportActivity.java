/*
 * Shows the report for a finished real-test paper. The paper id and the result sections arrive in
 * the launching Intent, and onCreate scores every question to fill a circular progress bar and a
 * summary line. A RecyclerView shows one card per section, and each card holds a grid of numbered
 * cells coloured by the same grading rules. Tapping a cell or either analysis button reopens
 * RealTestActivity in analysis mode for the same paper; the mistakes button also passes the ids of
 * wrong or unanswered questions collected during scoring. On destroy, the stored user answers for
 * this paper are removed from SharedPreferences.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.Myview.CircleArcProgressBar;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FinalChaperBean2;
import com.brisario.teacher.modle.RealTestItemBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class RealTestAnswerReportActivity extends BaseActivity {

    private Unbinder unbinder;
    /**
     * Paper id from the Intent extra, 0 when absent; it is forwarded to every RealTestActivity
     * launch and forms the SharedPreferences key cleared in onDestroy.
     */
    private int paperId;
    private RealTestItemBean realTestItem;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.rv_answer)
    public RecyclerView mRvAnswer;
    /**
     * Items of the section most recently bound by AnswerCardAdapter.convert, overwritten on every
     * bind.
     */
    private List<FinalChaperBean2> currentItems;
    @BindView(R.id.pb_circle_arc_progress_bar)
    public CircleArcProgressBar circleArcProgressBar;
    /**
     * Accumulated once in onCreate: every item of every non-null section adds one here, and each
     * of those items adds to either correctCount or mistakeQuestionIds, never both.
     */
    private int totalCount;
    private int correctCount;
    @BindView(R.id.tv_answer_result)
    public TextView tvAnswerResult;
    /**
     * Sections of the paper in display order; AnswerGridAdapter sums the item counts of the
     * entries before its own section to number its cells.
     */
    private List<RealTestItemBean.DataBean.ResultListBean> resultList;
    @BindView(R.id.tv_answer_analysis_all)
    public TextView mTvAnalysisAll;
    @BindView(R.id.tv_answer_analysis_mistakes)
    public TextView mTvAnalysis;
    /**
     * Ids of items graded wrong or left unanswered, in section then item order, sent to
     * RealTestActivity as mistakesQuestionIdList.
     */
    private ArrayList<Integer> mistakeQuestionIds = new ArrayList<>();

    /**
     * Hands AppCompat a SkinAppCompatDelegateImpl bound to this activity in place of the default
     * delegate.
     */
    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_test_answer_report);
        unbinder = ButterKnife.bind(this);
        paperId = getIntent().getIntExtra("paperId", 0);
        // The whole report travels as a Serializable extra; without it resultList stays null, so
        // the list, scoring, progress bar and summary below are all skipped.
        realTestItem = (RealTestItemBean) getIntent().getSerializableExtra("items");
        if (realTestItem != null) {
            resultList = realTestItem.getData().getResultList();
        }
        showTitleBar();
        if (resultList != null) {
            mRvAnswer.setLayoutManager(new LinearLayoutManager(this));
            AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(R.layout.real_test_answer_card_listview, resultList);
            mRvAnswer.setAdapter(answerCardAdapter);
            // Null sections are skipped entirely, so their items count neither toward the total
            // nor as mistakes.
            for (int j = 0; j < resultList.size(); j++) {
                RealTestItemBean.DataBean.ResultListBean resultListBean = resultList.get(j);
                if (resultListBean != null) {
                    totalCount += resultListBean.getItems().size();
                    if (resultListBean.getQuestionType() == 1 || resultListBean.getQuestionType() == 4) {
                        // single choice and true/false: compare the first answer only
                        for (FinalChaperBean2 finalChaperBean2 : resultListBean.getItems()) {
                            // Items whose user answer CollectionsUtil.isEmpty reports as empty are
                            // mistakes; otherwise only the first elements are compared, e.g. user
                            // [A] against result [A] is correct.
                            if (!CollectionsUtil.isEmpty(finalChaperBean2.getUserAnswer()) && finalChaperBean2.getUserAnswer().get(0).equals(finalChaperBean2.getResult().get(0))) {
                                correctCount++;
                            } else {
                                mistakeQuestionIds.add(finalChaperBean2.getQuestionId());
                            }
                        }
                    } else if (resultListBean.getQuestionType() == 3) {
                        // multiple choice: the whole answer list must match
                        for (FinalChaperBean2 finalChaperBean2 : resultListBean.getItems()) {
                            // Lists are compared by their printed form, so order matters: user [A,
                            // C] against result [A, C] is correct, while [C, A] is a mistake.
                            if (!CollectionsUtil.isEmpty(finalChaperBean2.getUserAnswer()) && finalChaperBean2.getUserAnswer().toString().equals(finalChaperBean2.getResult().toString())) {
                                correctCount++;
                            } else {
                                mistakeQuestionIds.add(finalChaperBean2.getQuestionId());
                            }
                        }

                    } else {
                        // other question types count as correct once answered
                        for (FinalChaperBean2 finalChaperBean2 : resultListBean.getItems()) {
                            // These types land in mistakeQuestionIds only when left blank.
                            if (!CollectionsUtil.isEmpty(finalChaperBean2.getUserAnswer())) {
                                correctCount++;
                            } else {
                                mistakeQuestionIds.add(finalChaperBean2.getQuestionId());
                            }
                        }

                    }
                }
            }
            // With no fraction digits the percentage is rounded to a whole number, e.g. 7 of 9
            // correct gives 77.78, printed as "78". A zero total yields 0 instead of dividing by
            // zero, and since the value never exceeds 100 no grouping separator appears, so
            // Integer.parseInt can read the text back.
            NumberFormat nff = NumberFormat.getInstance();
            nff.setMaximumFractionDigits(0);
            String format = nff.format(totalCount == 0 ? 0 : (float) correctCount / totalCount * 100);
            circleArcProgressBar.setCurrentValues(Integer.parseInt(format));
            tvAnswerResult.setText("共" + totalCount + "题 答对" + correctCount + "题");
            // Hides the mistakes button when nothing was missed, which includes a paper with zero
            // questions.
            if (correctCount == totalCount) {
                mTvAnalysis.setVisibility(View.GONE);
            }
        }
        setupSkinControls(false, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the answers stored under "realTestUserAnswer" plus this paper id once the report
        // closes.
        SharedPreferences.getInstance().remove("realTestUserAnswer" + paperId);
        // Unbinding nulls the bound view fields and detaches their click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_answer_analysis_all, R.id.tv_answer_analysis_mistakes,})
    public void onViewClicked(View view) {
        // Drops the click when antiShake.check returns true for this view's id.
        if (antiShake.check(Integer.valueOf(view.getId()))) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both analysis buttons open RealTestActivity with realTestIsAnalysis set; only the
            // mistakes button sets realTestIsAnalysisMistakes and passes the collected ids.
            case R.id.tv_answer_analysis_all:
                Intent intentAll = new Intent(RealTestAnswerReportActivity.this, RealTestActivity.class);
                intentAll.putExtra("paperId", paperId);
                intentAll.putExtra("realTestIsAnalysis", true);
                intentAll.putExtra("realTestIsAnalysisMistakes", false);
                startActivity(intentAll);
                break;
            case R.id.tv_answer_analysis_mistakes:
                Intent intentAnalysis = new Intent(RealTestAnswerReportActivity.this, RealTestActivity.class);
                intentAnalysis.putExtra("paperId", paperId);
                intentAnalysis.putExtra("realTestIsAnalysis", true);
                intentAnalysis.putExtra("realTestIsAnalysisMistakes", true);
                intentAnalysis.putIntegerArrayListExtra("mistakesQuestionIdList", mistakeQuestionIds);
                startActivity(intentAnalysis);
                break;
            default:
                break;
        }
    }

    private void showTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("答题报告");
    }

    /**
     * Binds one card per section: a type label above a grid of that section's items.
     */
    public class AnswerCardAdapter extends BaseQuickAdapter<RealTestItemBean.DataBean.ResultListBean, BaseViewHolder> {

        public AnswerCardAdapter(int layoutResId, @Nullable List<RealTestItemBean.DataBean.ResultListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, RealTestItemBean.DataBean.ResultListBean item) {
            String typeName = "";
            // Codes not listed here leave the label as an empty string.
            switch (item.getQuestionType()) {
                case 1:
                    typeName = "单项选择题";
                    break;
                case 3:
                    typeName = "多项选择题";
                    break;
                case 2:
                    typeName = "填空题";
                    break;
                case 4:
                    typeName = "判断题";
                    break;
                case 6:
                    typeName = "简答题";

                    break;
                case 5:
                    typeName = "材料分析题";

                    break;
                case 8:
                    typeName = "名词解释";

                    break;
                case 10:
                    typeName = "论述题";

                    break;
                case 9:
                    typeName = "案例分析";

                    break;
                case 15:
                    typeName = "辨析题";

                    break;
                case 11:
                    typeName = "公文改错";
                    break;
                case 12:
                    typeName = "活动设计";
                    break;
                case 13:
                    typeName = "教学设计";
                    break;
                case 14:
                    typeName = "写作题";
                    break;
                case 7:
                    typeName = "作文题";
                    break;
            }
            helper.setText(R.id.tv_title, typeName);
            currentItems = item.getItems();
            // The card's layout position is passed as the section index that the grid uses to
            // offset its numbering.
            AnswerGridAdapter answerGridAdapter = new AnswerGridAdapter(currentItems, helper.getLayoutPosition());
            MyGridView gridView_answer_card = helper.getView(R.id.lv_list);
            gridView_answer_card.setAdapter(answerGridAdapter);
        }

    }

    /**
     * Grid of numbered cells for one section; questionCount receives the section's position in
     * resultList, and getView uses it as the number of preceding sections to sum.
     */
    public class AnswerGridAdapter extends BaseAdapter {

        private int questionCount;
        private List<FinalChaperBean2> items;

        public AnswerGridAdapter(List<FinalChaperBean2> items, int questionCount) {
            this.items = items;
            this.questionCount = questionCount;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, final View convertView, ViewGroup parent) {
            View view;
            final AnswerCardHolder holder;
            final FinalChaperBean2 item = items.get(position);
            // A new cell is inflated and its holder stored as the tag only when no recycled view
            // is supplied; otherwise the holder is read back from the tag.
            if (convertView == null) {
                view = View.inflate(getApplicationContext(),
                        R.layout.real_test_answer_card_gridview, null);
                holder = new AnswerCardHolder();
                holder.numberView = view.findViewById(R.id.tv_num);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (AnswerCardHolder) view.getTag();
            }
            int questionId = 0;

            // number questions continuously across the preceding sections
            ArrayList<Integer> questionIdList = new ArrayList<>();
            // Sums the item counts of all earlier sections, e.g. sections of 5 and 10 items before
            // this one give 15, so this section's first cell reads 16.
            for (int j = 0; j < questionCount; j++) {
                questionId = questionId + resultList.get(j).getItems().size();
                LogUtils.i("===", resultList.get(j).getItems().size() + "");
            }
            // The list holds offset+1 through offset+n, so the cell at position p shows offset + p
            // + 1; it is rebuilt on every getView call.
            for (int i = 0; i < items.size(); i++) {
                questionIdList.add(questionId + i + 1);
            }
            Integer order = questionIdList.get(position);
            holder.numberView.setText(order + "");
            // Tapping a cell opens analysis of the whole paper and passes this item's question id
            // as realTestQuestionId.
            holder.numberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (antiShake.check()) {
                        return;
                    }
                    Intent intentAnalysis = new Intent(RealTestAnswerReportActivity.this, RealTestActivity.class);
                    intentAnalysis.putExtra("paperId", paperId);
                    intentAnalysis.putExtra("realTestQuestionId", item.getQuestionId());
                    intentAnalysis.putExtra("realTestIsAnalysis", true);
                    intentAnalysis.putExtra("realTestIsAnalysisMistakes", false);
                    startActivity(intentAnalysis);
                }
            });


            // Colours repeat onCreate's grading: answered items turn green or red by the same
            // per-type comparison, and unanswered ones are grey. Selection, background and text
            // colour are set on both branches because a recycled view may carry another item's
            // state.
            if (item.getUserAnswer() != null && item.getUserAnswer().size() > 0) {
                holder.numberView.setSelected(true);
                if (item.getQuestionType() == 1 || item.getQuestionType() == 4) {
                    if (item.getUserAnswer().get(0).equals(item.getResult().get(0))) {
                        holder.numberView.setBackgroundResource(R.drawable.button_bg_green);
                    } else {
                        holder.numberView.setBackgroundResource(R.drawable.button_bg_red);
                    }
                } else if (item.getQuestionType() == 3) {
                    if (item.getUserAnswer().toString().equals(item.getResult().toString())) {
                        holder.numberView.setBackgroundResource(R.drawable.button_bg_green);
                    } else {
                        holder.numberView.setBackgroundResource(R.drawable.button_bg_red);
                    }
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.button_bg_green);
                }
                holder.numberView.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
            } else {
                holder.numberView.setSelected(false);
                holder.numberView.setBackgroundResource(R.drawable.circular_gray);
                holder.numberView.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));
            }


            return view;
        }

    }

    /**
     * Holder cached as each cell's tag; this adapter assigns only numberView.
     */
    public static class AnswerCardHolder {
        public TextView titleView;
        public TextView numberView;
        public TextView scoreView;
        public MyGridView gridView;
    }
}
