/*
 * Shows an answer sheet for a set of test questions and submits it. onCreate takes the question
 * list from the intent and numbers the questions 1..n in the order received. It then groups them
 * by question type, in ascending type order, and shows each group as a list row holding a title
 * and a grid of numbered circles. Tapping a number posts a sticky ClassItemsSubMessage carrying
 * the zero-based index and closes the screen. Submitting requires every question to be answered,
 * asks for confirmation, then posts the "answer" string from the intent. On an accepted result it
 * opens the result screen and finishes.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.ClassItemsSubMessage;
import com.brisario.teacher.EventBusMes.ClassMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ClassbSubmitBean;
import com.brisario.teacher.modle.MyClassItemBean;
import com.brisario.teacher.modle.MyclassItemGroupBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ClassTestAnswerPaperSubActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.lv_list)
    public ListView lvList;

    @BindView(R.id.rl_confirm)
    public RelativeLayout rlConfirm;

    /**
     * One entry per distinct question type, in ascending type order; built once in onCreate and
     * read by AnswerGroupAdapter.
     */
    private ArrayList<MyclassItemGroupBean> groups;
    /**
     * Request body for submitAnswer, taken from the "answer" extra and sent as received.
     */
    private String answerSheet;
    /**
     * Taken from the "exerciseId" extra (0 when absent) and passed on to the result screen after a
     * successful submit.
     */
    private long exerciseId;
    /**
     * The items from the "items" extra; both onSubmitClick and AnswerGridAdapter read each item's
     * myResult to decide whether it is answered.
     */
    public List<MyClassItemBean.DataBean> questionItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_test_answer_paper_sub);
        ButterKnife.bind(this);

        questionItems = (List<MyClassItemBean.DataBean>) getIntent().getSerializableExtra("items");
        answerSheet = getIntent().getStringExtra("answer");
        exerciseId = getIntent().getLongExtra("exerciseId",0);

        // Numbers come from the received order and are set before grouping, so each question keeps
        // its overall number inside its type group; e.g. types [3,1,3] get numbers 1,2,3 and are
        // shown as type 1: [2], type 3: [1,3].
        for (int i = 0; i < questionItems.size(); i++) {
            MyClassItemBean.DataBean dataBean = questionItems.get(i);
            dataBean.setQuestionNumber(i + 1);
        }


        // The TreeMap keys on questionType, so groups come out sorted by type whatever order the
        // items arrive in, while items inside a group keep their received order.
        Map<Integer, MyclassItemGroupBean> groupMap = new TreeMap<Integer, MyclassItemGroupBean>();
        for (MyClassItemBean.DataBean item : questionItems
        ) {
            MyclassItemGroupBean group = groupMap.get(item.getQuestionType());
            // The first item of a type creates its group with an empty list; later items of that
            // type are appended to the same list.
            if (group == null) {


                group = new MyclassItemGroupBean();
                group.setQuestionType(item.getQuestionType());
                ArrayList<MyClassItemBean.DataBean> dataBeans1 = new ArrayList<>();
                group.setItems(dataBeans1);
                groupMap.put(item.getQuestionType(), group);
            }
            group.getItems().add(item);

        }
        Collection<MyclassItemGroupBean> values = groupMap.values();
        ArrayList<MyclassItemGroupBean> objects = new ArrayList<>(values);

        String jsonString = new Gson().toJson(objects);
        LogUtils.i(jsonString);

        // The adapter reads this list, so it must be filled before setAdapter below.
        groups = new ArrayList<>(groupMap.values());

        LogUtils.i("===444" + new Gson().toJson(groups));


        AnswerGroupAdapter adapter = new AnswerGroupAdapter();
        lvList.setAdapter(adapter);

        rlConfirm.setOnClickListener(v -> onSubmitClick(v));
        initTitleBar();

    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("答题卡");
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        // An item counts as unanswered when myResult is "" or "[]". The first such item shows a
        // single OK dialog and returns, so no confirmation dialog or request happens.
        for (int i = 0; i < questionItems.size(); i++) {
            MyClassItemBean.DataBean dataBean = questionItems.get(i);
            if (dataBean.getMyResult().equals("") || dataBean.getMyResult().equals("[]")) {
                DlsDialogutil.showDialogOk(this, "还有题目未作答，暂不能交卷")
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                        }).show();
                // Click tracking is reported on both the early-return path and the normal path.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

        }
        // The negative button only dismisses; the positive button goes to onSubmitConfirmed.
        DlsDialogutil.showDialogBuilder(this, "确定要交卷吗？")
                .onNegative((d, w) -> {
                    d.dismiss();
                })
                .onPositive((d, w) -> onSubmitConfirmed(d, w)).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * submitAnswer only starts the asynchronous request, so the dialog is dismissed without
     * waiting for the server.
     */
    private void onSubmitConfirmed(MaterialDialog dialog, DialogAction which) {
        submitAnswer();
        dialog.dismiss();
    }

    private void submitAnswer() {
        // The request is tagged with this activity, the key OkGo uses to cancel requests by tag.
        PostRequest<String> request = HttpRequests.post(ApiUrls.submitExerciseV1Url(), answerSheet);
        request.tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> responses) {

                LogUtils.i("交卷结果===", responses.body());

                Gson mGson = new Gson();
                // The body is parsed twice: first as SimpleBean for code and msg, then, on code
                // 200, as ClassbSubmitBean for data.success.
                SimpleBean mSimpleBean = mGson.fromJson(responses.body(), SimpleBean.class);
                if (mSimpleBean.getCode() == 200) {
                    ClassbSubmitBean classbSubmitBean = mGson.fromJson(responses.body(), ClassbSubmitBean.class);
                    if (classbSubmitBean.getData() != null) {
                        // A success value of 0 is taken as accepted; any other value shows a
                        // failure toast. When data is null, nothing is shown.
                        if (classbSubmitBean.getData().getSuccess() == 0) {
                            // Sticky posts keep the last event of each type, so subscribers that
                            // register later still receive them.
                            EventBus.getDefault().postSticky(new ClassMessage("1"));
                            EventBus.getDefault().postSticky(new MainMessage("课时作业"));
                            Intent intent = new Intent(ClassTestAnswerPaperSubActivity.this, ClassResultSubActivity.class);
                            intent.putExtra("exerciseId", exerciseId);
                            startActivity(intent);
                            SharedPreferences.getInstance().putBoolean("isClass", true);
                            // Runs after the result screen has been started and the flag stored,
                            // then this screen finishes.
                            AppManager.getAppManager().exitTst();

                            finish();
                        } else {
                            showToast("交卷失败");
                        }
                    }
                } else {
                    showToast(mSimpleBean.getMsg());
                }


            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Grid of numbered circles for one question-type group; items is a raw List whose elements
     * getView casts to MyClassItemBean.DataBean.
     */
    public class AnswerGridAdapter extends BaseAdapter {
        private List items;

        public AnswerGridAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a new cell only when there is no view to reuse; a recycled cell brings its
            // holder back through the tag.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                viewHolder = new ViewHolder();
                viewHolder.numText = (TextView) convertView.findViewById(R.id.tv_num);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MyClassItemBean.DataBean item = (MyClassItemBean.DataBean) getItem(position);
            //按照是否已作答设置题号背景
            if (item.getMyResult().equals("") || item.getMyResult().equals("[]")) {
                // Uses the same unanswered test as onSubmitClick: gray and unselected for an
                // unanswered question, yellow and selected for an answered one.
                viewHolder.numText.setBackgroundResource(R.drawable.circular_gray);
                viewHolder.numText.setSelected(false);

            } else {
                viewHolder.numText.setBackgroundResource(R.drawable.circular_yellow);
                viewHolder.numText.setSelected(true);

            }


            // Shows the overall question number set in onCreate, not the position within this
            // grid.
            final int questionNumber = item.getQuestionNumber();
            viewHolder.numText.setText(questionNumber + "");
            //添加点击事件

            viewHolder.numText.setOnClickListener(v -> onItemClick(questionNumber, v));

            return convertView;
        }

        @SensorsDataInstrumented
        private void onItemClick(final int questionNumber, View v) {
            // Turns the 1-based number back into a list index, e.g. question 5 is sent as 4. It is
            // sticky because this screen finishes right away, and the receiver may pick it up
            // later.
            EventBus.getDefault().postSticky(new ClassItemsSubMessage(questionNumber - 1));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Shared by both adapters: grid cells fill only numText, and group rows fill only titleText
     * and gridView.
     */
    public static class ViewHolder {
        public TextView numText;
        public TextView titleText;
        public TextView extraText;
        public MyGridView gridView;
    }

    /**
     * One row per question type, each with a title and a nested grid of that group's questions.
     */
    public class AnswerGroupAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public MyclassItemGroupBean getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(ClassTestAnswerPaperSubActivity.this, R.layout.real_test_answer_card_listview, null);
                viewHolder = new ViewHolder();
                viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.lv_list);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MyclassItemGroupBean item = getItem(position);
            //根据不同类型显示标题
            String title = "";
            // Types 1 to 15 each map to a section title; any other value leaves the title empty.
            switch (item.getQuestionType()) {
                case 1:
                    title = "单选题";
                    break;
                case 2:
                    title = "填空题";

                    break;
                case 3:
                    title = "多选题";
                    break;

                case 4:
                    title = "判断题";

                    break;
                case 5:
                    title = "材料分析";
                    break;

                case 6:
                    title = "简答题";
                    break;

                case 7:
                    title = "作文题";
                    break;

                case 8:
                    title = "名词解释";
                    break;
                case 9:
                    title = "案例分析";
                    break;

                case 10:
                    title = "论述题";
                    break;
                case 11:
                    title = "公文改错";
                    break;

                case 12:
                    title = "活动设计";
                    break;
                case 13:
                    title = "教学设计";
                    break;

                case 14:
                    title = "写作题";
                    break;

                case 15:
                    title = "辨析题";
                    break;

                default:
                    break;
            }
            viewHolder.titleText.setText(title);
            // A new grid adapter is built on every call, so a recycled row always shows the
            // current group's questions.
            AnswerGridAdapter adapter = new AnswerGridAdapter(item.getItems());
            viewHolder.gridView.setAdapter(adapter);

            return convertView;
        }

    }

}
