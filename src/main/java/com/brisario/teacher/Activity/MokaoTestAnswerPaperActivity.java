/*
 * Shows the answer sheet of a finished mock paper and submits it. onCreate rebuilds the sheet from
 * three JSON strings kept in shared preferences. The question structure becomes a flat itemList of
 * section rows: a grouped section gives a header row plus one row per group. The stored
 * per-question results fill resultList. AnswerListAdapter draws each row as a title and a grid,
 * and AnswerGridAdapter colours each question number by whether it has an answer and returns its
 * index to the caller when tapped. Confirming posts the filtered answer JSON; on success it opens
 * TestPaperActivity and closes the test activities.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MockMessage;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExersieResultBean2;
import com.brisario.teacher.modle.FinalChaperBean3;
import com.brisario.teacher.modle.MyMockItemBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

import com.brisario.teacher.utils.DialogClickListener;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.callback.StringCallback;

/**
 * 做完习题统一显示页
 */
public class MokaoTestAnswerPaperActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.lv_list)
    public ListView lvList;
    private Unbinder unbinder;
    /**
     * Sections as parsed from the stored question structure; stays null when that JSON is missing
     * or has no data.
     */
    public List<MyMockItemBean.DataBean.QuestionDTOsBean> questionDTOs;
    /**
     * Flattened rows shown by the list; filled once in onCreate and read by AnswerListAdapter by
     * position.
     */
    public List<MyMockItemBean.DataBean.QuestionDTOsBean> itemList = new ArrayList();
    /**
     * Per-question entries from the stored chapter list; they supply both the answer state drawn
     * in the grid and the set of questions whose answers are submitted.
     */
    private List<FinalChaperBean3> resultList;
    /**
     * Answer payload restored from preferences; buildAnswerJson narrows its answer list in place
     * and serializes the whole object as the request body.
     */
    private ExersieResultBean2 exerciseResult;
    /**
     * Both ids come from the intent with a default of 0 and are passed on for analytics and to
     * TestPaperActivity after a successful submit.
     */
    private int mockExamId;
    private int paperId;

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Hands AppCompat the skin-aware delegate, so this activity's views are created through
        // SkinAppCompatDelegateImpl.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity through addtestActy; after a successful submit
        // AppManager.exitTst is called before this activity finishes.
        AppManager.getAppManager().addtestActy(this);

        setContentView(R.layout.activity_class_test_answer_paper);

        // Binding must follow setContentView so the ids resolve, and must precede initTitleBar,
        // which uses ivBack and tvTitle.
        unbinder = ButterKnife.bind(this);

        initTitleBar();

        // The three stored strings default to empty, so the parsed objects may be null; the checks
        // on mockItemBean, questionDTOs, resultList and exerciseResult here and in buildAnswerJson
        // cover that case.
        String items = SharedPreferences.getInstance().getString("mokaoitems", "");
        String finalChapters = SharedPreferences.getInstance().getString("mokaolistPager", "");

        String results = SharedPreferences.getInstance().getString("exersieResultBean", "");//拿到的数据

        exerciseResult = new Gson().fromJson(results, ExersieResultBean2.class);

        mockExamId = getIntent().getIntExtra("mockExamId", 0);
        //把数据转化成实体类
        Type type = new TypeToken<List<FinalChaperBean3>>() {
        }.getType();
        resultList = new Gson().fromJson(finalChapters, type);
        paperId = getIntent().getIntExtra("paperId", 0);
        LogUtils.i("---", items);
        //保存到集合中
        MyMockItemBean mockItemBean = new Gson().fromJson(items, MyMockItemBean.class);
        // A parsed object with null data leaves questionDTOs null; the loop is then skipped and
        // the list shows no rows.
        if (mockItemBean != null && mockItemBean.getData() != null)
            questionDTOs = mockItemBean.getData().getQuestionDTOs();

        if (questionDTOs != null)
            for (MyMockItemBean.DataBean.QuestionDTOsBean questionDTOsBean : questionDTOs) {
                //没有分组说明只有题目
                if (questionDTOsBean.getQuestionGroupDTOs() == null) {
                    // An ungrouped section becomes a single row titled with its type name and
                    // keeps its own resultDTOs.
                    questionDTOsBean.setItemTypeName(getQuestionTypeName(questionDTOsBean.getQuestionType()));
                    itemList.add(questionDTOsBean);
                } else {
                    //有分组
                    //创建头布局
                    MyMockItemBean.DataBean.QuestionDTOsBean dtoxbean = new MyMockItemBean.DataBean.QuestionDTOsBean();
                    dtoxbean.setItemTypeName(getQuestionTypeName(questionDTOsBean.getQuestionType()) + "\n  请选择答题方向");

                    // The header gets a one-element list holding a fresh bean, so its data is not
                    // empty; its grid then shows whichever resultList entries share that bean's
                    // question id.
                    List<FinalChaperBean3> dtobeans = new ArrayList<>();
                    dtobeans.add(new FinalChaperBean3());
                    dtoxbean.setResultDTOs(dtobeans);

                    //把头布局添加到集合中
                    itemList.add(dtoxbean);
                    //拿到每一组
                    for (MyMockItemBean.DataBean.QuestionGroupDTOsBean questionGroupDTOsBean : questionDTOsBean.getQuestionGroupDTOs()) {
                        //拿到每一组的题目id集合
                        List<String> questionIds = questionGroupDTOsBean.getQuestionIds();
                        //创建对象
                        MyMockItemBean.DataBean.QuestionDTOsBean questionDTOsBeanx = new MyMockItemBean.DataBean.QuestionDTOsBean();
                        //把每组的名字保存起来,添加到集合中
                        questionDTOsBeanx.setItemTypeName("  【" + questionGroupDTOsBean.getGroupName() + "】");
                        List<FinalChaperBean3> dtobeansx = new ArrayList<>();
                        //拿到每组题目的id
                        for (String questionId : questionIds) {
                            //创建对象
                            FinalChaperBean3 bean3 = new FinalChaperBean3();
                            //把id添加到相应的实体类中
                            bean3.setQuestionId(Integer.parseInt(questionId));
                            dtobeansx.add(bean3);
                        }
                        //把他加入到集合
                        questionDTOsBeanx.setResultDTOs(dtobeansx);
                        itemList.add(questionDTOsBeanx);
                    }
                }
            }

        AnswerListAdapter listAdapter = new AnswerListAdapter();
        lvList.setAdapter(listAdapter);

        setupSkinControls(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unbinder is set only once onCreate has reached ButterKnife.bind.
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.rl_confirm})
    public void onViewClicked(View view) {
        // The view id decides the action: back closes the sheet without submitting, and confirm
        // asks before submitting.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //确定按钮
            case R.id.rl_confirm:
                Utils.showDialog(MokaoTestAnswerPaperActivity.this, "", "确定要交卷吗？", getString(R.string.ok), getString(R.string.cancel), new DialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        // Records the end-of-exam event with both ids as strings before the
                        // request is sent.
                        SensorsDataUtils.endImitateExamClick(String.valueOf(getMockExamId(MokaoTestAnswerPaperActivity.this)), String.valueOf(getPaperId(MokaoTestAnswerPaperActivity.this)));

                        submitPaper();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                }, true);
                break;
        }
    }

    /**
     * Maps the numeric question type to its section label for types 1 to 15; any other value
     * yields an empty label.
     */
    private String getQuestionTypeName(int item_type) {
        String typeName = "";
        switch (item_type) {
            case 1://单选
                typeName = "单项选择题";
                break;
            case 2://填空
                typeName = "填空题";
                break;
            case 3://多选
                typeName = "多项选择题";
                break;
            case 4://判断
                typeName = "判断题";
                break;
            case 5://材料
                typeName = "材料分析题";
                break;
            case 6:
                typeName = "简答题";//简答
                break;
            case 7:
                typeName = "作文题";//作文题
                break;
            case 8:
                typeName = "名词解释";
                break;
            case 9:
                typeName = "案例分析";
                break;
            case 10:
                typeName = "论述题";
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
            case 15:
                typeName = "辨析题";
                break;
        }
        return typeName;
    }

    /**
     * Each row is one entry of itemList and shows its title above a grid of question numbers.
     */
    public class AnswerListAdapter extends BaseAdapter {

        @Override
        public MyMockItemBean.DataBean.QuestionDTOsBean getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public int getCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            AnswerCardViewHolder viewHolder;
            // A recycled row reuses its holder from the tag; only new rows inflate the layout and
            // look up the title and grid views.
            if (view == null) {
                view = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_listview, null);
                viewHolder = new AnswerCardViewHolder();
                viewHolder.titleText = view.findViewById(R.id.tv_title);
                viewHolder.gridView = view.findViewById(R.id.lv_list);
                view.setTag(viewHolder);
            } else {
                viewHolder = (AnswerCardViewHolder) view.getTag();
            }

            // Collects the resultList entries whose question id appears in this row's data, in
            // resultList order. For example, row ids [5, 7] with resultList ids [7, 3, 5] give [7,
            // 5]. An id listed twice in the row adds its entry twice, and an empty row or a null
            // resultList gives an empty grid.
            List<FinalChaperBean3> data = getItem(i).getResultDTOs();
            List<FinalChaperBean3> result = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(data) && resultList != null) {
                for (FinalChaperBean3 chaperBean : resultList) {
                    for (FinalChaperBean3 chaperBean3 : data) {
                        if (chaperBean3.getQuestionId() == chaperBean.getQuestionId()) {
                            result.add(chaperBean);
                        }
                    }
                }
            }
            viewHolder.titleText.setText(itemList.get(i).getItemTypeName());

            // A new grid adapter is built on every call, so a recycled row never keeps the
            // previous row's numbers.
            AnswerGridAdapter gridAdapter = new AnswerGridAdapter(result);
            viewHolder.gridView.setAdapter(gridAdapter);

            return view;
        }
    }

    /**
     * Shared by both adapters: list rows use titleText and gridView, grid cells use numText, and
     * the fields a view does not use stay null.
     */
    public static class AnswerCardViewHolder {

        public TextView numText;
        public TextView titleText;
        public MyGridView gridView;
    }

    public class AnswerGridAdapter extends BaseAdapter {
        /**
         * Holds FinalChaperBean3 entries; getView casts each item to that type.
         */
        private List results;

        public AnswerGridAdapter(List results) {
            this.results = results;
        }

        @Override
        public int getCount() {
            return results == null ? 0 : results.size();
        }

        @Override
        public Object getItem(int position) {
            return results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnswerCardViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                viewHolder = new AnswerCardViewHolder();
                viewHolder.numText = convertView.findViewById(R.id.tv_num);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AnswerCardViewHolder) convertView.getTag();
            }

            FinalChaperBean3 item = (FinalChaperBean3) getItem(position);

            // An empty string or an empty JSON array means no answer, drawn gray and unselected;
            // any other value marks the number yellow and selected.
            if ("".equals(item.getMyResult()) || "[]".equals(item.getMyResult())) {
                viewHolder.numText.setBackgroundResource(R.drawable.circular_gray);
                viewHolder.numText.setSelected(false);
            } else {
                viewHolder.numText.setBackgroundResource(R.drawable.circular_yellow);
                viewHolder.numText.setSelected(true);
            }
            // The shown number is the entry's itemNum, and the tap handler below captures it to
            // compute the returned index.
            Integer num = item.getItemNum();
            viewHolder.numText.setText(num + "");
            viewHolder.numText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns a zero-based position to the caller with result code 1, then closes
                    // this sheet; tapping number 3 sends gotoNo 2.
                    intent.putExtra("gotoNo", num - 1);
                    setResult(1, intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return convertView;
        }
    }

    private void submitPaper() {
        // The body is built with isSubmit true, so only answers matching entries whose isGroup is
        // empty are sent.
        LogUtils.i("----13", buildAnswerJson(true));
        PostRequest request = HttpRequests.postJson(ApiUrls.paperSubmitUrl(), buildAnswerJson(true)).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // On a request failure the dialog offers only a resubmit button. It calls
                // submitPaper again through triggerSubmit, which rebuilds the body from the
                // current exerciseResult.
                Utils.showDialog(MokaoTestAnswerPaperActivity.this, "", "您断网了，请检查网络后重新交卷！", "重新交卷", "", new DialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        triggerSubmit(MokaoTestAnswerPaperActivity.this);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                }, false);
            }

            @Override
            public void onSuccess(final Response<String> response) {
                LogUtils.i("模考回来的数据", response.body());
                // Only code 200 counts as accepted; any other code shows the server's message in a
                // toast and leaves the sheet open for another try.
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    GrowingIOUtil.MockCommitComplete();
                    Utils.showDialog(MokaoTestAnswerPaperActivity.this, "", "交卷成功！", "查看成绩", "", new DialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            // The message is posted as sticky before TestPaperActivity starts, so
                            // a subscriber that registers later still receives it.
                            EventBus.getDefault().postSticky(new MockMessage("mokao"));
                            Intent intent = new Intent(MokaoTestAnswerPaperActivity.this, TestPaperActivity.class);
                            intent.putExtra("mockExamId", getMockExamId(MokaoTestAnswerPaperActivity.this));
                            intent.putExtra("paperId", getPaperId(MokaoTestAnswerPaperActivity.this));
                            intent.putExtra("iSubmit", true);
                            startActivity(intent);
                            dialog.dismiss();
                            AppManager.getAppManager().exitTst();
                            finish();
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    }, false);
                } else {
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * These static helpers take the activity explicitly; the anonymous dialog and request
     * callbacks use them to resubmit and to read its ids.
     */
    public static void triggerSubmit(MokaoTestAnswerPaperActivity activity) {
        activity.submitPaper();
    }

    public static int getMockExamId(MokaoTestAnswerPaperActivity activity) {
        return activity.mockExamId;
    }

    public static int getPaperId(MokaoTestAnswerPaperActivity activity) {
        return activity.paperId;
    }

    /**
     * Returns null when the stored chapter list was empty.
     */
    public static List getResultList(MokaoTestAnswerPaperActivity activity) {
        return activity.resultList;
    }

    /**
     * Returns an empty string when either the answers or the results are missing. Otherwise it
     * keeps each answer whose question id matches an entry in resultList; on submit, only entries
     * with an empty isGroup count. For answers [1, 2, 3] and entries {1, ''}, {2, 'x'}, {3, ''}, a
     * submit keeps 1 and 3. An answer matched by two entries is added twice.
     */
    private String buildAnswerJson(boolean isSubmit) {
        if (exerciseResult == null || resultList == null)
            return "";
        List<ExersieResultBean2.AnswerContentBean> answerContent = exerciseResult.getAnswerContent();

        List<ExersieResultBean2.AnswerContentBean> answerContent1 = new ArrayList();
        for (ExersieResultBean2.AnswerContentBean answerContentBean : answerContent) {
            int questionId = answerContentBean.getQuestionId();
            for (FinalChaperBean3 chaperBean : resultList) {
                if (isSubmit) {
                    if (chaperBean.getIsGroup().equals("") && chaperBean.getQuestionId() == questionId) {
                        answerContent1.add(answerContentBean);
                    }
                } else {
                    if (chaperBean.getQuestionId() == questionId) {
                        answerContent1.add(answerContentBean);
                    }
                }
            }
        }

        // The narrowed list replaces the answers on exerciseResult itself, so any later call
        // starts from the already filtered list. The whole object is serialized, not just the
        // answers.
        exerciseResult.setAnswerContent(answerContent1);
        return new Gson().toJson(exerciseResult);
    }

    /**
     * Must run after binding, since both views come from ButterKnife; it shows the back icon and
     * sets the title to the answer-sheet label.
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("答题卡页");
    }
}
