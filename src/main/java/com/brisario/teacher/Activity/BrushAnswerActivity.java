/*
 * Shows the answer report for one finished practice paper. onCreate reads the paper result id and
 * the subject and version ids from the launching intent, then requests the paper's analysis from
 * the server. The response handler works out each question's display answer and right/wrong label,
 * then builds the answer card: a grid numbered from 1, a total/correct line and a percentage on
 * the arc progress bar. dataList is the shared state: the grid adapter, the analysis screen and
 * the cell clicks all read it, and a result returned from the analysis screen can replace it.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.CircleArcProgressBar;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExerciseRecordAnalyzeBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BrushAnswerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.pb_circle_arc_progress_bar)
    public CircleArcProgressBar circleArcProgressBar;
    @BindView(R.id.tv_answer_result)
    public TextView tvAnswerResult;
    @BindView(R.id.my_grid_view)
    public MyGridView myGridView;

    private AnswerCardAdapter answerAdapter;
    private Unbinder unbinder;
    private int userPaperResultId;
    /**
     * Questions from the analysis response, in server order, and null until the request succeeds.
     * A question's index in this list is also its grid cell position.
     */
    private List<ExerciseRecordAnalyzeBean.DataBean> dataList;

    /**
     * The items from dataList that are labelled correct. buildAnswerCard rebuilds it on each call.
     */
    private ArrayList<Object> correctList;
    /**
     * Set from dataList.size() in buildAnswerCard and returned as the adapter's cell count.
     */
    private int questionCount;
    private int unusedCount;
    private int knowledgeId;
    private int subjectElementId;
    private int versionId;
    private int subjectId;
    private String subjectElementName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_brush);
        //绑定初始化Butterknife
        unbinder = ButterKnife.bind(this);
        // A missing int extra reads as 0, and a missing subEleName reads as null.
        userPaperResultId = getIntent().getIntExtra("userPaperResultId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        knowledgeId = getIntent().getIntExtra("knowledgeId", 0);
        subjectElementId = getIntent().getIntExtra("subjectElementId", 0);
        subjectElementName = getIntent().getStringExtra("subEleName");
        // initTitleBar needs the views bound above. loadAnswerData returns at once, and the card
        // is built later in its response callback.
        initTitleBar();
        loadAnswerData();
        setupSkinControls(false, false);

    }

    private void loadAnswerData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userExamPaperResultId", userPaperResultId);
        // The request is tagged with this activity so OkGo can find or cancel it by that tag.
        HttpRequests.get(ApiUrls.exerciseAnalysisUrl(), httpParams).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("练习记录解析的数据：", response.body());
                ExerciseRecordAnalyzeBean bean = new Gson().fromJson(response.body(), ExerciseRecordAnalyzeBean.class);
                // Only code 200 counts as success. Any other code shows the server's msg in a
                // toast and leaves the card unbuilt.
                if (bean.getCode() == 200) {
                    dataList = bean.getData();
                    if (dataList != null && !dataList.isEmpty()) {
                        for (ExerciseRecordAnalyzeBean.DataBean dataBean : dataList) {
                            // Type 3 items lose only double quotes, so "A" with quotes becomes A.
                            // Other types also lose [ and ], so ["A","B"] becomes A,B.
                            if (dataBean.getItemType() == 3) {
                                String answer = dataBean.getAnswerOption().replace("\"", "");
                                dataBean.setMyResult(answer);
                            } else {
                                String answer = dataBean.getAnswerOption().replace("\"", "")
                                        .replace("[", "")
                                        .replace("]", "");
                                dataBean.setMyResult(answer);
                            }
                            // Compares the raw answer with the raw answerOption, before any
                            // stripping. The label set here is the exact string that
                            // buildAnswerCard and the adapter test for.
                            if (dataBean.getAnswer().equals(dataBean.getAnswerOption())) {
                                dataBean.setIsRight("你答对了");
                            } else {
                                dataBean.setIsRight("你答错了");
                            }
                        }
                        // Runs only when at least one question came back; an empty list leaves the
                        // grid with no adapter.
                        refreshAnswerCard(BrushAnswerActivity.this);
                    }
                } else {
                    Toast.makeText(BrushAnswerActivity.this.getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("答题报告");
    }

    /**
     * 根据试题信息 搭建答题卡
     */
    private void buildAnswerCard() {
        //统计答对的试题
        correctList = new ArrayList();

        // Needs dataList to be non-null and every item to carry a label from the response handler.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getIsRight().equals("你答对了")) {
                correctList.add(dataList.get(i));
            }
        }

        questionCount = dataList.size();

        // unbind in onDestroy nulls these views, so a response that arrives after the activity is
        // destroyed still updates the counts but skips the UI.
        if (myGridView != null && tvAnswerResult != null && circleArcProgressBar != null) {
            answerAdapter = new AnswerCardAdapter();
            myGridView.setAdapter(answerAdapter);
            tvAnswerResult.setText("共" + questionCount
                    + "题 "
                    + "答对" + correctList.size() + "题");

            NumberFormat numberFormat = NumberFormat.getInstance();
            // 不保留小数
            numberFormat.setMaximumFractionDigits(0);
            // For example, 7 correct out of 9 gives 77.77…, which the formatter rounds to "78"
            // with no decimals so parseInt can read it. The response handler builds the card only
            // for a non-empty list, so questionCount is not 0 on that path.
            String result = numberFormat.format((float) correctList.size() / (float) questionCount * 100);
            circleArcProgressBar.setCurrentValues(Integer.parseInt(result));
        }

        MedalSingleInfoUtil.getInfo(this, 3, 0L, 3);

    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's AppCompat delegate in place of the default one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the analysis screen, started with request code 10008, replaces dataList
        // with the list sent back under "json". The grid is not rebuilt here, but the adapter
        // reads dataList each time it draws a cell.
        if (requestCode == 10008) {
            if (data != null) {
                dataList = (List<ExerciseRecordAnalyzeBean.DataBean>) data.getExtras().getSerializable("json");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_answer_analysis, R.id.tv_answer_exercise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Both the back icon and the hardware back key call exitTst before finishing.
                AppManager.getAppManager().exitTst();
                this.finish();
                break;
            case R.id.tv_answer_analysis:
                Intent intent = new Intent(getApplicationContext(), ExersiseAllResultActivity.class);
                // Sends the whole list with no position extra, unlike a grid cell tap.
                intent.putExtra("listPager", (Serializable) dataList);
                intent.putExtra("userPaperResultId", userPaperResultId);
                startActivityForResult(intent, 10008);
                break;
            case R.id.tv_answer_exercise:
                // Starts a new practice with the same subject and version, passes subjectElementId
                // under the key knowledgeId, and then closes this report.
                Intent intent2 = new Intent(getApplicationContext(), BrushActivity.class);
                intent2.putExtra("subjectId",subjectId);
                intent2.putExtra("subjectVersionId",versionId);
                intent2.putExtra("knowledgeId",subjectElementId);
                intent2.putExtra("subEleName",subjectElementName);
                startActivity(intent2);
                this.finish();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws if it runs twice, so it is called only here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().exitTst();
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Draws one numbered cell per question, coloured from the item at the same position in
     * dataList.
     */
    public class AnswerCardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return questionCount;
        }

        @Override
        public Object getItem(int i) {
            // Returns the whole dataList for any index; getView then indexes into it by position.
            return dataList;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates the cell and its holder once; a recycled view reuses the holder stored in
            // its tag.
            if (view == null) {
                view = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                holder = new ViewHolder();
                holder.numView = (TextView) view.findViewById(R.id.tv_num);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            List<ExerciseRecordAnalyzeBean.DataBean> mDatas = (List<ExerciseRecordAnalyzeBean.DataBean>) getItem(position);
            // Labels run from 1 to questionCount, so the cell at position 0 shows "1" and position
            // 8 shows "9".
            List<Integer> datedata = new ArrayList<>();
            if (questionCount != 0) {
                for (int i = 0; i < questionCount; i++) {
                    datedata.add(i + 1);
                }
            }
            holder.numView.setText("" + datedata.get(position));

            // A cell with a non-empty myResult turns green if its label says correct and red
            // otherwise, with white text. A cell with an empty myResult gets the gray circle.
            if (mDatas != null && mDatas.size() >= position && mDatas.get(position) != null && !"".equals(mDatas.get(position).getMyResult())) {
                holder.numView.setSelected(true);
                if ("你答对了".equals(mDatas.get(position).getIsRight())) {
                    holder.numView.setBackgroundResource(R.drawable.button_bg_green);
                } else {
                    holder.numView.setBackgroundResource(R.drawable.button_bg_red);
                }
                holder.numView.setTextColor(getApplicationContext()
                        .getResources().getColor(R.color.cl_text_color_white));

            } else {
                holder.numView.setBackgroundResource(R.drawable.circular_gray);

                holder.numView.setSelected(false);
            }
            // A tap opens the analysis screen at this question's position. It uses the same
            // request code as the analysis button, so onActivityResult handles both.
            holder.numView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ExersiseAllResultActivity.class);
                    intent.putExtra("listPager", (Serializable) getDataList(BrushAnswerActivity.this));
                    intent.putExtra("userPaperResultId", getUserPaperResultId(BrushAnswerActivity.this));
                    intent.putExtra("position", position );
                    startActivityForResult(intent, 10008);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return view;
        }
    }

    /**
     * Static accessors that the adapter's click listener and the response callback use to reach
     * this activity's state.
     */
    public static List getDataList(BrushAnswerActivity answerActivity) {
        return answerActivity.dataList;
    }

    public static int getUserPaperResultId(BrushAnswerActivity answerActivity) {
        return answerActivity.userPaperResultId;
    }

    public static List setDataList(BrushAnswerActivity answerActivity, List dataList) {
        answerActivity.dataList = dataList;
        return dataList;
    }

    public static void refreshAnswerCard(BrushAnswerActivity answerActivity) {
        answerActivity.buildAnswerCard();
    }

    public static int getQuestionCount(BrushAnswerActivity answerActivity) {
        return answerActivity.questionCount;
    }

    /**
     * The holder kept in each cell's tag. The adapter fills only numView.
     */
    public static class ViewHolder {
        public TextView extraView;
        public TextView numView;
    }
}
