/*
 * Shows the report for a finished practice paper. On creation it posts a sticky practice-submitted
 * message, reads the result, subject and version ids from the launching intent, and fetches the
 * per-question analysis for that result id. Each returned question gets a cleaned answer string
 * and a right-or-wrong marker. bindAnswerCard then counts the right ones, fills the score text and
 * circular percentage, and attaches a numbered answer grid. answerList and totalCount are shared
 * with the grid adapter, so the adapter is only attached after both are set; tapping a cell or the
 * analysis button opens the detail screen with the whole list.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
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

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseActivity {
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
    /**
     * Per-question results from the analysis call; null until it succeeds, replaced by
     * onActivityResult, and indexed by position in the grid adapter.
     */
    private List<ExerciseRecordAnalyzeBean.DataBean> answerList;
    private Unbinder unbinder;
    /**
     * Entries whose isRight holds the right-answer marker; only its size is read.
     */
    private ArrayList<Object> correctAnswers;
    /**
     * Grid cell count, set to answerList's size in bindAnswerCard and 0 before that.
     */
    private int totalCount;
    private AnswerCardAdapter answerCardAdapter;
    /**
     * Result id from the intent extra userPaperResultId, 0 if absent; sent as the analysis query
     * and passed on to the detail screen.
     */
    private int paperResultId;
    private int unusedCount;
    /**
     * versionId and subjectId come from the launching intent and are only forwarded to
     * PractiseActivity.
     */
    private int versionId;
    private int subjectId;

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return androidx.appcompat.app.SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10008 is used by both launches of ExersiseAllResultActivity. The list it
        // returns under "json" replaces answerList, but the grid is not rebuilt here and
        // totalCount is unchanged, so cells read the new list only when getView next runs.
        if (requestCode == 10008 && data != null) {
            answerList = (List<ExerciseRecordAnalyzeBean.DataBean>) data.getExtras().getSerializable("json");
        }
    }

    /**
     * 解析的接口
     */
    private void loadAnalysisData() {
        // Fetches the analysis for paperResultId; the callback normalises every question before
        // bindAnswerCard, which reads myResult and isRight.
        HttpParams params = new HttpParams();
        params.put("userExamPaperResultId", paperResultId);
        HttpRequests.get(ApiUrls.exerciseAnalysisUrl(), params)
                .tag(this)
                .execute(new JsonCallback(AnswerActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("练习记录解析的数据：", response.body());
                        ExerciseRecordAnalyzeBean exerciseRecordAnalyzeBean = new Gson().fromJson(response.body(), ExerciseRecordAnalyzeBean.class);
                        // Only code 200 is handled as data; any other code shows the server's msg
                        // as a toast and leaves the grid empty.
                        if (exerciseRecordAnalyzeBean.getCode()==200){
                            answerList = exerciseRecordAnalyzeBean.getData();
                            // An empty or missing list skips bindAnswerCard, so no adapter is
                            // attached and the score views keep their layout defaults.
                            if (answerList != null && !answerList.isEmpty()) {
                                for (ExerciseRecordAnalyzeBean.DataBean dataBean : answerList) {
                                    // Type 3 items keep their brackets and only lose quotes, e.g.
                                    // ["x"] becomes [x]; all others lose quotes and brackets, so
                                    // ["A","B"] becomes A,B.
                                    if (dataBean.getItemType() == 3) {
                                        dataBean.setMyResult(dataBean.getAnswerOption().replace("\"", ""));
                                    } else {
                                        dataBean.setMyResult(dataBean.getAnswerOption().replace("\"", "").replace("[", "").replace("]", ""));
                                    }
                                    // Correctness compares the raw answer with the raw
                                    // answerOption, not the cleaned myResult, so both must use the
                                    // same quoting and bracket form to count as right.
                                    if (dataBean.getAnswer().equals(dataBean.getAnswerOption())) {
                                        dataBean.setIsRight("你答对了");
                                    } else {
                                        dataBean.setIsRight("你答错了");
                                    }
                                }
                                bindAnswerCard();
                            }
                        }else {
                            Toast.makeText(AnswerActivity.this.getApplicationContext(),exerciseRecordAnalyzeBean.getMsg(),Toast.LENGTH_SHORT).show();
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
     * Needs a non-empty answerList, since the percentage below divides by totalCount;
     * loadAnalysisData only calls this after its empty check.
     */
    private void bindAnswerCard() {
        //计算正确的答案数量
        correctAnswers = new ArrayList<Object>();
        for (int i = 0; i < answerList.size(); i++) {
            if (answerList.get(i).getIsRight().equals("你答对了")) {
                correctAnswers.add(answerList.get(i));
            }

        }
        //设置ui数据
        totalCount = answerList.size();
        answerCardAdapter = new AnswerCardAdapter();
        // The counts and adapter are built first; if the views are already unbound, the method
        // stops before touching them.
        if (myGridView == null) return;
        myGridView.setAdapter(answerCardAdapter);
        tvAnswerResult.setText("共" + (totalCount) + "题 答对" + correctAnswers.size() + "题");
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 百分比取整数
        numberFormat.setMaximumFractionDigits(0);
        // Rounded to a whole percent, e.g. 7 right of 9 gives 77.78, formatted as 78 and parsed
        // back to an int for the arc. The value is at most 100, so no grouping separator reaches
        // parseInt.
        String result = numberFormat.format((float) correctAnswers.size() / (float) totalCount * 100);
        circleArcProgressBar.setCurrentValues(Integer.parseInt(result));


        MedalSingleInfoUtil.getInfo(this,3,0L,3);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to AppManager's test-activity group; both back paths below call exitTst on the
        // same manager.
        AppManager.getAppManager().addtestActy(this);


        setContentView(R.layout.activity_answer);
        // Views are bound right after setContentView, because initTitleBar and later
        // bindAnswerCard use the bound fields.
        unbinder = ButterKnife.bind(this);


        // Posted sticky, so a subscriber that registers after this screen opens still receives the
        // message.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MainMessage("智能练习提交成功"));

        // The ids are read before loadAnalysisData, which sends paperResultId; missing extras
        // become 0.
        paperResultId = getIntent().getIntExtra("userPaperResultId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        initTitleBar();

        loadAnalysisData();
        setupSkinControls(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the view fields; bindAnswerCard's null check on myGridView covers a
        // response that arrives after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs exitTst and finishes, then still returns the default handling's result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().exitTst();
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.tv_answer_analysis, R.id.tv_answer_exercise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().exitTst();
                this.finish();
                break;
            // The detail screen gets the whole list and the result id; request code 10008 lets
            // onActivityResult take back its list.
            case R.id.tv_answer_analysis:
                Intent intent = new Intent(getApplicationContext(), ExersiseAllResultActivity.class);
                intent.putExtra("listPager", (Serializable) answerList);
                intent.putExtra("userPaperResultId", paperResultId);
                startActivityForResult(intent, 10008);
                break;
            // Starts a new practice for the same subject and version, and this report closes.
            case R.id.tv_answer_exercise:
                Intent intent1 = new Intent(getApplicationContext(), PractiseActivity.class);
                intent1.putExtra("subjectId",subjectId);
                intent1.putExtra("versionId",versionId);
                startActivity(intent1);
                finish();
                break;
        }
    }


    /**
     * Holds the number view of a recycled grid cell, so findViewById runs once per inflated cell.
     */
    public static class AnswerCardHolder {
        public TextView tvSecond;
        public TextView tvNum;
    }

    /**
     * Reads answerList and totalCount from the activity directly; getItem returns the whole list
     * rather than one element, and getView indexes into it by position.
     */
    public class AnswerCardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return totalCount;
        }

        @Override
        public Object getItem(int position) {
            return answerList;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AnswerCardHolder answerCardHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                answerCardHolder = new AnswerCardHolder();
                answerCardHolder.tvNum = convertView.findViewById(R.id.tv_num);
                convertView.setTag(answerCardHolder);
            } else {
                answerCardHolder = (AnswerCardHolder) convertView.getTag();
            }
            //答题卡的数量
            List<ExerciseRecordAnalyzeBean.DataBean> mylist = (List<ExerciseRecordAnalyzeBean.DataBean>) getItem(position);
            // The label is position plus one: the list holds 1 to totalCount, so position 0 shows
            // 1. It is rebuilt on every getView call.
            List<Integer> indexList = new ArrayList<>();
            if (totalCount != 0) {
                for (int i = 0; i < totalCount; i++) {
                    indexList.add(i + 1);
                }
            }

            answerCardHolder.tvNum.setText(indexList.get(position) + "");


            // An empty myResult marks an unanswered question, shown grey and unselected; otherwise
            // the cell is selected and coloured green or red by the right-answer marker.
            if (mylist.get(position).getMyResult().equals("")) {
                answerCardHolder.tvNum.setBackgroundResource(R.drawable.circular_gray);
                answerCardHolder.tvNum.setSelected(false);
            } else {
                answerCardHolder.tvNum.setSelected(true);
                //判断是否答对
                if (mylist.get(position).getIsRight().equals("你答对了")) {
                    answerCardHolder.tvNum.setBackgroundResource(R.drawable.button_bg_green);
                    answerCardHolder.tvNum.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
                } else {
                    answerCardHolder.tvNum.setBackgroundResource(R.drawable.button_bg_red);
                    answerCardHolder.tvNum.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
                }

            }


            // A new listener is set on each bind and captures this cell's position, sent as
            // "position" so the detail screen opens at that question. Request code 10008 routes
            // its result to onActivityResult, and trackViewOnClick reports the click to the
            // Sensors analytics SDK.
            answerCardHolder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    Intent intent = new Intent(getApplicationContext(), ExersiseAllResultActivity.class);

                    intent.putExtra("listPager", (Serializable) answerList);
                    intent.putExtra("userPaperResultId", paperResultId);
                    intent.putExtra("position", position);


                    startActivityForResult(intent, 10008);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            return convertView;
        }
    }

}
