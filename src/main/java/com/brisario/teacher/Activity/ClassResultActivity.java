/*
 * Shows the result report for one exercise: it reads exerciseId from the launching intent,
 * requests the submitted result, and on code 200 stores the course id, the scores and the question
 * list. The questions are numbered in server order, copied into an all-questions list and a
 * wrong-questions list, and grouped by question type in ascending type order. setupListView then
 * binds the 'error' and 'all' buttons, adds a score header and fills the ListView through
 * GroupAdapter, whose rows each hold a grid driven by ItemAdapter. A tap on a grid cell or on
 * either button opens ClassAnalyseActivity with one of the prepared lists.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ClassResultBean;
import com.brisario.teacher.modle.MyclassResultGroupBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ClassResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.lv_title)
    public ListView lvTitle;

    /**
     * Read from the intent in onCreate, 0 when the extra is absent, and sent as the request
     * parameter.
     */
    private long exerciseId;
    /**
     * Stays 0 until a successful response sets it; it is passed on to the ranking screen.
     */
    private long courseId;
    /**
     * myScore and exerciseTotalScore keep the raw strings from the response and are only formatted
     * when the header is built.
     */
    private String myScore;
    private String exerciseTotalScore;
    /**
     * The list from the response; loadResult writes question numbers into these same objects, so
     * allItems, wrongItems and every group refer to them.
     */
    private List<ClassResultBean.DataBean.ItemDataBean> items;
    private ArrayList<ClassResultBean.DataBean.ItemDataBean> allItems;
    /**
     * Holds the items of allItems whose result is 2, in the same order; whether it is empty
     * decides what the 'error' button does.
     */
    private ArrayList<ClassResultBean.DataBean.ItemDataBean> wrongItems;

    /**
     * One entry per question type, in ascending type order; GroupAdapter reads it and reports zero
     * rows while it is null.
     */
    private ArrayList<MyclassResultGroupBean> groupedItems;


    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // AppCompat obtains its delegate through this method, so overriding it sends this
        // activity's AppCompat work through the skin delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_result);
        // Binding must come after setContentView because the fields are looked up in the inflated
        // layout, and initTitleBar relies on them.
        ButterKnife.bind(this);

        exerciseId = getIntent().getLongExtra("exerciseId", 0);

        initTitleBar();
        // The request is asynchronous, so the header and list appear only once onSuccess runs;
        // until then the ListView stays empty.
        loadResult();

        setupSkinControls(false, true);
    }

    @OnClick({R.id.iv_back, R.id.tv_left_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_left_title: {
                // courseId is still 0 here if the result request has not succeeded yet.
                Intent toRank = new Intent(this, HomeworkRankActivity.class);
                toRank.putExtra("exerciseId", exerciseId);
                toRank.putExtra("courseId", courseId);
                startActivity(toRank);
            }
            break;
        }
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        // The left title label is the one that onViewClicked uses to open HomeworkRankActivity.
        tvTitile.setText("练习报告");
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("成绩排行");
    }

    private void loadResult() {
        HttpParams params = new HttpParams();
        params.put("exerciseId", exerciseId);
        // The request is tagged with this activity so it can be identified, or cancelled, by that
        // tag.
        GetRequest request = HttpRequests.get(ApiUrls.exerciseSubmitResultUrl(), params).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("班级练习结果--", response.body());
                // The whole body is parsed into ClassResultBean; only code 200 leads to any
                // processing, and any other code shows the server's message in a toast.
                ClassResultBean mResBean = new Gson().fromJson(response.body(), ClassResultBean.class);
                if (mResBean.getCode()==200){
                    // A 200 response with null data leaves every field unchanged and builds no
                    // list.
                    if (mResBean.getData()!=null){
                        ClassResultBean.DataBean mResData = mResBean.getData();
                        courseId = mResData.getCourseId();
                        myScore = mResData.getMyScore();
                        exerciseTotalScore = mResData.getExerciseTotalScore();
                        items = mResData.getItemData();
                        allItems = new ArrayList<ClassResultBean.DataBean.ItemDataBean>();

                        //错误试题
                        wrongItems = new ArrayList<ClassResultBean.DataBean.ItemDataBean>();
                        //查看全部/错误解析
                        if (items != null && !items.isEmpty()) {
                            // Numbers are 1-based and follow the server order, so three items get
                            // 1, 2 and 3. onItemClicked later subtracts 1 to index into allItems,
                            // which works because allItems keeps this same order.
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setQuestionNumber(i + 1);
                            }
                            // allItems keeps every question in order, while wrongItems gets only
                            // those with result 2; for example, results [1, 2, 2] put questions 2
                            // and 3 into wrongItems.
                            for (ClassResultBean.DataBean.ItemDataBean item: items) {
                                allItems.add(item);
                                if (item.getResult()==2){
                                    wrongItems.add(item);
                                }
                            }
                            //按题型分组
                            Map<Integer, MyclassResultGroupBean> groupedMap = new TreeMap<>();
                            // Keying a TreeMap by question type sorts the groups by type rather
                            // than by first appearance: types [2, 1, 2] give a type-1 group
                            // holding question 2, then a type-2 group holding questions 1 and 3,
                            // each in its original order.
                            for (ClassResultBean.DataBean.ItemDataBean item : items) {
                                MyclassResultGroupBean mGroup = groupedMap.get(item.getQuestionType());
                                // The first item of each type creates that type's group with an
                                // empty list, which the add below then fills.
                                if (mGroup == null) {
                                    mGroup = new MyclassResultGroupBean();
                                    mGroup.setQuestionType(item.getQuestionType());
                                    mGroup.setItems(new ArrayList<ClassResultBean.DataBean.ItemDataBean>());
                                    groupedMap.put(item.getQuestionType(), mGroup);
                                }
                                mGroup.getItems().add(item);
                            }
                            Collection<MyclassResultGroupBean> dataSet = groupedMap.values();
                            LogUtils.i(new Gson().toJson(new ArrayList<>(dataSet)));
                            // Copying the map's values into a list fixes the group order that
                            // GroupAdapter's positions refer to.
                            groupedItems = new ArrayList<>(dataSet);
                            // This is reached only when items is non-empty, so an empty or missing
                            // list binds neither the buttons, the header nor the adapter.
                            setupListView();
                        }
                    }
                }else {
                    Toast.makeText(ClassResultActivity.this, mResBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void setupListView() {
        // The 'error' button is bound once, from the state at load time: with no wrong items it
        // only shows a toast, otherwise it opens the wrong-question analysis.
        if (wrongItems.isEmpty()) {
            findViewById(R.id.error).setOnClickListener(v->{
                onNoErrorClicked(v);
            });
        } else {
            findViewById(R.id.error).setOnClickListener(v->{
                onWrongAnalyseClicked(v);
            });
        }
        findViewById(R.id.all).setOnClickListener(v->{
            onAllAnalyseClicked(v);
        });
        // The score header becomes list position 0, so GroupAdapter's rows start at list position
        // 1 while the adapter itself still counts from 0.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_class_header, null);
        TextView tvMyScore = (TextView) headerView.findViewById(R.id.myscore);
        TextView textScore = (TextView) headerView.findViewById(R.id.textContent);
        // Both scores go through NumCalutil.formatPrice; the second view shows the total between
        // two pieces of unit text.
        tvMyScore.setText(NumCalutil.formatPrice(myScore));
        textScore.setText("分/"+NumCalutil.formatPrice(exerciseTotalScore)+"分");
        lvTitle.addHeaderView(headerView);
        lvTitle.setAdapter(new GroupAdapter());
    }

    /**
     * Adapter for one group's grid: one numbered cell per question, coloured by whether an answer
     * exists and by its result.
     */
    public class ItemAdapter extends BaseAdapter {

        private List<ClassResultBean.DataBean.ItemDataBean> items;

        public ItemAdapter(List<ClassResultBean.DataBean.ItemDataBean> items) {
            this.items = items;
        }

        @Override
        public ClassResultBean.DataBean.ItemDataBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated, and its holder stored as the tag, only when no recycled view
            // is supplied; a recycled cell reuses the holder from its tag.
            if (convertView == null) {
                convertView = View.inflate(ClassResultActivity.this.getApplicationContext(),
                        R.layout.item_myclass_result, null);
                holder = new ViewHolder();
                holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ClassResultBean.DataBean.ItemDataBean item = getItem(position);
            holder.numView.setText(item.getQuestionNumber() + "");

            // A fresh listener is set on every bind, so a recycled cell always opens the question
            // it currently shows.
            holder.numView.setOnClickListener(v -> {
                onItemClicked(item, v);


            });
            int result = item.getResult();
            // With no user answer the cell gets the grey circle and the unselected state whatever
            // its result; with an answer, result 1 gives green and any other value red, both with
            // white text.
            if (item.getUserAnswer()==null){
                holder.numView.setBackgroundResource(R.drawable.circular_gray);
                holder.numView.setSelected(false);

            }else {
                holder.numView.setSelected(true);
                if (result == 1) {
                    holder.numView.setBackgroundResource(R.drawable.button_bg_green);
                    holder.numView.setTextColor(getApplicationContext().getResources()
                            .getColor(R.color.cl_text_color_white));
                } else {
                    holder.numView.setBackgroundResource(R.drawable.button_bg_red);
                    holder.numView.setTextColor(getApplicationContext().getResources()
                            .getColor(R.color.cl_text_color_white));
                }
            }
            return convertView;
        }

        @SensorsDataInstrumented
        private void onItemClicked(ClassResultBean.DataBean.ItemDataBean item, View v) {
            Intent allAnalyse = new Intent(ClassResultActivity.this, ClassAnalyseActivity.class);
            allAnalyse.putExtra("itemData", ClassResultActivity.this.allItems);
            // num is the question's index in allItems, so question 5 opens at index 4; the whole
            // list is sent, not just this group.
            allAnalyse.putExtra("num", item.getQuestionNumber() - 1);
            allAnalyse.putExtra("title","全部解析");
            ClassResultActivity.this.startActivity(allAnalyse);
            // The click is reported to the Sensors Data SDK after the new screen has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Adapter for the ListView: one row per question type, each with a title and a grid of that
     * type's questions.
     */
    public class GroupAdapter extends BaseAdapter {

        @Override
        public MyclassResultGroupBean getItem(int position) {
            return groupedItems.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 while groupedItems is still null.
            return groupedItems == null ? 0 : groupedItems.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(ClassResultActivity.this.getApplicationContext(),
                        R.layout.real_test_answer_card_listview, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.gridView = (MyGridView) convertView.findViewById(R.id.lv_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MyclassResultGroupBean mGroupedItems = getItem(position);
            String title = "";
            // Types 1 to 14 map to fixed titles; any other value leaves the title empty but still
            // shows that type's grid.
            switch (mGroupedItems.getQuestionType()) {
                case 1:
                    title = "单项选择题";
                    break;
                case 2:
                    title = "填空题";
                    break;
                case 3:
                    title = "多项选择题";
                    break;
                case 4:
                    title = "判断题";
                    break;
                case 5:
                    title = "材料解析题";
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
            }
            holder.titleView.setText(title);
            // A new ItemAdapter is built on every bind, so a recycled row never keeps the previous
            // group's cells.
            ClassResultActivity.ItemAdapter itemAdapter = new ClassResultActivity.ItemAdapter(mGroupedItems.getItems());
            holder.gridView.setAdapter(itemAdapter);
            return convertView;
        }

    }

    /**
     * Shared by both adapters: GroupAdapter fills titleView and gridView, and ItemAdapter fills
     * only numView.
     */
    public static class ViewHolder {

        public TextView titleView;
        public TextView numView, unusedTextView;
        public MyGridView gridView;

    }

    @SensorsDataInstrumented
    private void onNoErrorClicked(View v) {
        // This is reached only when wrongItems was empty when the list was set up.
        Toast.makeText(getApplicationContext(), "没有错题", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onWrongAnalyseClicked(View view) {
        // wrongItems is sent without a num extra, unlike a grid-cell tap, which also says where to
        // start.
        Intent wrongAnalyse = new Intent(this, ClassAnalyseActivity.class);
        wrongAnalyse.putExtra("itemData", wrongItems);
        wrongAnalyse.putExtra("title","错题解析");
        startActivity(wrongAnalyse);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAllAnalyseClicked(View view) {
        Intent allAnalyse = new Intent(this, ClassAnalyseActivity.class);
        // The list is the same one a grid-cell tap sends, but without a num extra.
        allAnalyse.putExtra("itemData", allItems);
        allAnalyse.putExtra("title","全部解析");
        startActivity(allAnalyse);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
