/*
 * Shows the answer card for a mock-exam analysis, built from a JSON string passed in the "items"
 * intent extra. onCreate parses it with Gson, keeps only question groups whose question list is
 * non-null, and hands them to an outer list adapter. Each list row shows a group's type label and
 * a grid, and gets a new grid adapter that copies the row's position from the shared
 * currentPosition field when it is created. Grid cells show question numbers that run on across
 * groups and are coloured by answer result. Tapping a number returns its zero-based index as the
 * activity result and closes the page.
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MokaoAnalyseBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.util.ArrayList;
import java.util.List;

//模考分析答题卡页面
public class MokaoAnalyseAnswerPaperActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.lv_title)
    public ListView listView;
    @BindView(R.id.relativeLayout)
    public RelativeLayout mRlBottom;

    private Unbinder unbinder;
    /**
     * Question groups with a non-null question list, in JSON order. Filled once in onCreate and
     * read by both adapters, where a group's index decides where its numbering starts.
     */
    private List<MokaoAnalyseBean.DataBean.QuestionDTOsBean> questions = new ArrayList<>();
    /**
     * Index of the group row bound most recently. QuestionListAdapter.getView writes it just
     * before it builds a grid adapter, and that adapter copies it.
     */
    private int currentPosition;
    private List<MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean> currentItems;
    private AnswerCardNumberAdapter gridAdapter;

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_paper_card);
        unbinder = ButterKnife.bind(this);
        setTitle();
        mRlBottom.setVisibility(View.GONE);
        // A missing or empty extra skips parsing, so questions stays empty and the list shows no
        // rows.
        String stringExtra = getIntent().getStringExtra("items");
        if (stringExtra != null && !"".equals(stringExtra)) {
            //解析json串数据
            MokaoAnalyseBean bean = new Gson().fromJson(stringExtra, MokaoAnalyseBean.class);
            if (bean != null)
                //查找题目列表不为空的所有题型
                for (MokaoAnalyseBean.DataBean.QuestionDTOsBean bb : bean.getData().getQuestionDTOs()) {
                    // Dropping null lists here lets the numbering loop in AnswerCardNumberAdapter
                    // call size() on every earlier group.
                    if (bb.getListDTOs() != null) {
                        questions.add(bb);
                    }
                }
        }
        QuestionListAdapter adapter = new QuestionListAdapter();
        listView.setAdapter(adapter);
        setupSkinControls(false, false);
    }

    private void setTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("答题卡");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The back arrow closes the page without setting a result, unlike tapping a question number.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class QuestionListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return questions == null ? 0 : questions.size();
        }

        @Override
        public MokaoAnalyseBean.DataBean.QuestionDTOsBean getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates its layout and caches its child views in a holder stored as the
            // tag; a recycled row reuses that holder.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_listview, null);
                holder = new ViewHolder();
                holder.tvType = convertView.findViewById(R.id.tv_title);
                holder.gridView = convertView.findViewById(R.id.lv_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MokaoAnalyseBean.DataBean.QuestionDTOsBean item = getItem(position);
            String qText = "";
            // Maps the numeric type code to its label. Codes outside 1–15 leave the label empty.
            switch (item.getQuestionType()) {
                case 1:
                    qText = "单项选择题";
                    break;
                case 2:
                    qText = "填空题";
                    break;
                case 3:
                    qText = "多项选择题";
                    break;
                case 4:
                    qText = "判断题";
                    break;
                case 5:
                    qText = "材料解析题";
                    break;
                case 6:
                    qText = "简答题";
                    break;
                case 7:
                    qText = "作文题";
                    break;
                case 8:
                    qText = "名词解释";
                    break;
                case 9:
                    qText = "案例分析";
                    break;
                case 10:
                    qText = "论述题";
                    break;
                case 11:
                    qText = "公文改错";
                    break;
                case 12:
                    qText = "活动设计";
                    break;
                case 13:
                    qText = "教学设计";
                    break;
                case 14:
                    qText = "写作题";
                    break;
                case 15:
                    qText = "辨析题";
                    break;
            }
            holder.tvType.setText(qText);
            // This must be set before the grid adapter is built on the next lines, because that
            // adapter's groupPosition field copies the value at construction.
            currentPosition = position;
            currentItems = item.getListDTOs();
            gridAdapter = new AnswerCardNumberAdapter(currentItems);
            holder.gridView.setAdapter(gridAdapter);
            return convertView;
        }
    }

    /**
     * Grid of question numbers for one group. Numbering runs on across groups, using the group
     * position taken from currentPosition when the adapter is created.
     */
    public class AnswerCardNumberAdapter extends BaseAdapter {
        private List<MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean> items;
        /**
         * The initializer runs when the object is constructed, so each grid keeps the group index
         * it was built for, even after later rows change currentPosition.
         */
        private final int groupPosition = currentPosition;

        public AnswerCardNumberAdapter(List<MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean> items) {
            this.items = items;
        }

        @Override
        public MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                holder = new ViewHolder();
                holder.tvNum = convertView.findViewById(R.id.tv_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            List<Integer> xu = new ArrayList<>();
            //统计当前题型之前的题目总数，作为题号的起始值
            int pre = 0;
            // Worked example: with groups of 5 and 3 questions, the second grid has groupPosition
            // 1, so pre is 5 and its cells show 6, 7 and 8.
            for (int i = 0; i < groupPosition; i++) {
                pre += questions.get(i).getListDTOs().size();
            }
            for (int i = 0; i < items.size(); i++) {
                xu.add(pre + i + 1);
            }
            // position indexes the numbers built above, so cell 0 of a group shows pre + 1.
            Integer number = xu.get(position);
            holder.tvNum.setText(number + "");
            holder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The index sent back is zero-based across all groups: tapping the cell
                    // showing 7 sends gotoNo 6 with result code 1, then closes the page.
                    intent.putExtra("gotoNo", number - 1);
                    setResult(1, intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean item = getItem(position);
            // answerResult 0 draws an unselected gray circle. 1 draws the right-answer background,
            // and any other value draws the wrong-answer background; both of these are selected
            // and use white text.
            if (item.getAnswerResult() == 0) {
                holder.tvNum.setBackgroundResource(R.drawable.circular_gray);
                holder.tvNum.setSelected(false);
            } else if (item.getAnswerResult() == 1) {
                holder.tvNum.setSelected(true);
                holder.tvNum.setBackgroundResource(R.drawable.bg_answer_card_right);
                holder.tvNum.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
            } else {
                holder.tvNum.setSelected(true);
                holder.tvNum.setBackgroundResource(R.drawable.bg_answer_card_error);
                holder.tvNum.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
            }
            return convertView;
        }
    }

    /**
     * One holder type serves both row layouts: group rows fill tvType and gridView, and grid cells
     * fill tvNum.
     */
    public static class ViewHolder {
        public TextView tvNum;
        public TextView tvType;
        public TextView tvLabel;
        public MyGridView gridView;
    }
}
