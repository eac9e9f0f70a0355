/*
 * Shows a class exercise report. It loads the submitted results for the exerciseId passed in the
 * intent, sorts the questions by type and numbers them. It then lists one grid of question numbers
 * per type. onCreate binds the views, sets the title, then starts the request; the success
 * callback fills itemDataList and groups, which both adapters read, and only after that attaches
 * the list adapter. Tapping a number, or the error view, opens ClassAnalyseSubActivity with the
 * whole sorted list, plus the tapped question's index when a number was tapped.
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

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ClassResultBean;
import com.brisario.teacher.modle.MyclassResultGroupBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ClassResultSubActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.lv_title)
    public ListView lvTitle;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;
    @BindView(R.id.iv_sub_pop)
    public ImageView ivSubPop;

    private long courseId;
    /**
     * Filled only from a response with at least one item, already sorted by question type, so each
     * item's position here equals its question number minus one.
     */
    private List<ClassResultBean.DataBean.ItemDataBean> itemDataList; // 所有题目
    private long exerciseId;
    /**
     * One entry per distinct question type, in ascending type order, each holding its items in
     * list order; stays null until a non-empty response arrives, so QuestionGroupAdapter reports
     * zero rows before then.
     */
    private ArrayList<MyclassResultGroupBean> groups;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_result_sub);
        // Binding has to happen before initTitle and loadResult, because both touch the bound view
        // fields.
        ButterKnife.bind(this);

        Intent exerciseIntent = getIntent();
        // Falls back to 0 when the extra is absent, and that 0 is still sent as the request
        // parameter.
        exerciseId = exerciseIntent.getLongExtra("exerciseId", 0);

        initTitle();
        loadResult();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish(); //返回
                break;
        }
    }

    private String pendingTitle;
    private String pendingSubtitle;

    private void loadResult() {
        HttpParams params = new HttpParams();
        params.put("exerciseId", exerciseId);
        // Tagged with the activity so OkGo can match this request by tag.
        GetRequest<String> request = HttpRequests.get(ApiUrls.exerciseSubmitResultV1Url(), params)
                .tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                LogUtils.i("班级练习结果--", data);
                // A non-200 code only shows the server message; a 200 with null data leaves the
                // screen as it is.
                ClassResultBean resultBean = new Gson().fromJson(data, ClassResultBean.class);
                if (resultBean.getCode() == 200) {
                    if (resultBean.getData() != null) {
                        ClassResultBean.DataBean rd = resultBean.getData();

                        courseId = rd.getCourseId();
                        // A missing or empty item list hides the main layout and skips grouping,
                        // so initViews never runs with an empty itemDataList.
                        if (null != rd.getItemData() && rd.getItemData().size() > 0) {
                            rlMain.setVisibility(View.VISIBLE);
                            itemDataList = rd.getItemData();

                            // Orders items ascending by question type; Collections.sort is stable,
                            // so items of the same type keep their server order. Example: types 2,
                            // 1, 2 become 1, 2, 2, with the two type-2 items still in their
                            // original order.
                            Collections.sort(itemDataList, new Comparator<ClassResultBean.DataBean.ItemDataBean>() {
                                @Override
                                public int compare(ClassResultBean.DataBean.ItemDataBean o1, ClassResultBean.DataBean.ItemDataBean o2) {
                                    if (o2.getQuestionType() < o1.getQuestionType()) {
                                        return 1;
                                    } else if (o2.getQuestionType() == o1.getQuestionType()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });

                            // Numbers are given after sorting, so they run 1 to n continuously
                            // across type groups; in the example the type-1 item gets 1 and the
                            // type-2 items get 2 and 3.
                            for (int i = 0; i < itemDataList.size(); i++) {
                                ClassResultBean.DataBean.ItemDataBean item = itemDataList.get(i);
                                item.setQuestionNumber(i + 1); // 题号
                            }
                            // 按题型分组
                            Map<Integer, MyclassResultGroupBean> groupMap = new TreeMap<>();
                            // The TreeMap keeps keys ascending, so group order matches the sort,
                            // and appending in list order keeps numbers increasing within a group,
                            // giving {1: [1], 2: [2, 3]} for the example.
                            for (ClassResultBean.DataBean.ItemDataBean item : itemDataList) {
                                MyclassResultGroupBean group = groupMap.get(item.getQuestionType());
                                if (group == null) {
                                    group = new MyclassResultGroupBean();
                                    group.setQuestionType(item.getQuestionType());
                                    group.setItems(new ArrayList<ClassResultBean.DataBean.ItemDataBean>());
                                    groupMap.put(item.getQuestionType(), group);
                                }
                                group.getItems().add(item);
                            }
                            // Values come out in ascending key order, which becomes the row order
                            // of the type list.
                            groups = new ArrayList<>(groupMap.values());
                            LogUtils.i(new Gson().toJson(groups));

                            // Called only after itemDataList and groups are filled, so the adapter
                            // and the markStatus check see data.
                            initViews();
                        } else {
                            rlMain.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showToast(resultBean.getMsg());
                }
            }
        });
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);

        tvTitile.setText("练习报告");
    }

    private void initViews() {
        // The error view opens the full analysis without a starting index.
        findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnalyseAll(v);
            }
        });
        lvTitle.setAdapter(new QuestionGroupAdapter());
        // Only the first item's markStatus decides: 0 hides ivSubPop, any other value shows it;
        // the list is non-empty here because of the size check in loadResult.
        if (itemDataList.get(0).getMarkStatus() == 0) {
            ivSubPop.setVisibility(View.GONE);
        } else {
            ivSubPop.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void openAnalyseAll(View view) {
        Intent intent = new Intent(this, ClassAnalyseSubActivity.class);
        // The whole sorted list is sent, so the analysis screen sees the same order and numbering
        // as this screen.
        intent.putExtra("itemData", (Serializable) itemDataList);
        intent.putExtra("title", "全部解析");
        startActivity(intent);
        // The analytics click is recorded after the new activity has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public class QuestionGroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 before the first successful load, while groups is still null.
            return groups == null ? 0 : groups.size();
        }

        @Override
        public MyclassResultGroupBean getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflates a row only when no recycled view is offered; otherwise the holder
                // stored in the view's tag is reused.
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_listview, null);
                holder = new ViewHolder();
                holder.titleText = convertView.findViewById(R.id.tv_title);
                holder.gridView = convertView.findViewById(R.id.lv_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MyclassResultGroupBean group = getItem(position);

            String typeStr = "";
            // Type codes 1 to 14 map to fixed labels; any other code leaves the header text empty.
            switch (group.getQuestionType()) {
                case 1://单项选择题
                    typeStr = "单项选择题";
                    break;
                case 2://填空题
                    typeStr = "填空题";
                    break;
                case 3://多项选择题
                    typeStr = "多项选择题";
                    break;
                case 4://判断题
                    typeStr = "判断题";
                    break;
                case 5://材料解析题
                    typeStr = "材料解析题";
                    break;
                case 6://简答题
                    typeStr = "简答题";
                    break;
                case 7://作文题
                    typeStr = "作文题";
                    break;
                case 8://名词解释
                    typeStr = "名词解释";
                    break;
                case 9://案例分析
                    typeStr = "案例分析";
                    break;
                case 10://论述题
                    typeStr = "论述题";
                    break;
                case 11://公文改错
                    typeStr = "公文改错";
                    break;
                case 12://活动设计
                    typeStr = "活动设计";
                    break;
                case 13://教学设计
                    typeStr = "教学设计";
                    break;
                case 14://写作题
                    typeStr = "写作题";
                    break;
            }
            holder.titleText.setText(typeStr);

            List<ClassResultBean.DataBean.ItemDataBean> items = group.getItems();
            // A new QuestionNumberAdapter is built on every bind, so a recycled row always shows
            // the grid for the group at this position.
            QuestionNumberAdapter adapter = new QuestionNumberAdapter(items);
            holder.gridView.setAdapter(adapter);

            return convertView;
        }
    }

    public class QuestionNumberAdapter extends BaseAdapter {

        private List<ClassResultBean.DataBean.ItemDataBean> items;

        public QuestionNumberAdapter(List<ClassResultBean.DataBean.ItemDataBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ClassResultBean.DataBean.ItemDataBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_myclass_result, null);
                holder = new ViewHolder();
                holder.numberText = convertView.findViewById(R.id.tv_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ClassResultBean.DataBean.ItemDataBean item = getItem(position);

            // Shows the global question number, not the position within this group.
            holder.numberText.setText("" + (item.getQuestionNumber()));
            holder.numberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAnalyse(item, v);
                }
            });

            // Every number cell gets the same background and text color; no per-item styling is
            // applied.
            holder.numberText.setBackgroundResource(R.drawable.circular_yellow);
            holder.numberText.setTextColor(getApplicationContext().getResources().getColor(R.color.text_color_black));

            return convertView;
        }

        @SensorsDataInstrumented
        private void openAnalyse(final ClassResultBean.DataBean.ItemDataBean item, View view) {
            Intent intent = new Intent(ClassResultSubActivity.this, ClassAnalyseSubActivity.class);
            intent.putExtra("itemData", (Serializable) itemDataList);
            // Converts the question number to an index into itemDataList: numbers start at 1 and
            // follow the sorted list, so number 3 becomes index 2, the third item.
            intent.putExtra("num", item.getQuestionNumber() - 1);
            intent.putExtra("title", "全部解析");
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Shared by both adapters: group rows fill titleText and gridView, number cells fill
     * numberText.
     */
    public static class ViewHolder {
        public TextView titleText;
        public MyGridView gridView;
        public TextView headerText;
        public TextView numberText;
    }
}
