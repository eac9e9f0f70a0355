/*
 * Shows an answer card for a test paper, built from a serializable RealTestItemBean and a paper id
 * taken from the launching intent. The bean's result list holds groups of questions, one per
 * question type, and a list adapter renders one row per group with a heading and a nested grid of
 * question numbers. Each number counts on from the groups before it and turns yellow when its
 * question has a user answer. Tapping a number sends its zero-based index back to the caller, and
 * the finish button, once confirmed, posts an event and opens the report activity. The list
 * adapter writes the shared fields selectedPosition, chapterList and gridAdapter for each row it
 * draws, and static accessors expose these fields and the intent data.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyGridView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.FinalChaperBean2;
import com.brisario.teacher.modle.RealTestItemBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import org.greenrobot.eventbus.EventBus;

import com.brisario.teacher.utils.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

public class RealTestAnswerPaperNewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.lv_title)
    public ListView listView;
    @BindView(R.id.finishTest)
    public TextView mTvFinishTest;

    /**
     * Bean from the "items" extra; it is passed unchanged to the report activity on submit.
     */
    private RealTestItemBean testItem;

    private Unbinder unbinder;
    /**
     * Falls back to 0 when the intent has no "paperId" extra.
     */
    private int paperId;

    /**
     * Question groups, one per list row; the grid adapter also reads them through getResultList to
     * work out where its numbering starts.
     */
    private List<RealTestItemBean.DataBean.ResultListBean> resultList;


    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_paper_card);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        paperId = getIntent().getIntExtra("paperId", 0);
        // Precondition: the "items" extra must be present with data, since
        // getData().getResultList() is called at once and a null here would throw
        // NullPointerException.
        testItem = (RealTestItemBean) getIntent().getSerializableExtra("items");
        resultList = testItem.getData().getResultList();
        // Runs after binding because it uses the bound title views.
        initTitle();

        AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter();
        listView.setAdapter(answerCardAdapter);

        setupSkinControls(false, false);

    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("答题卡");
    }

    /**
     * Feeds the ListView one row per question group in resultList, each row holding its own grid
     * of numbers.
     */
    public class AnswerCardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public RealTestItemBean.DataBean.ResultListBean getItem(int position) {
            return resultList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the holder stored in the view's tag when the ListView recycles a row, so
            // views are looked up only on first inflation.
            CardViewHolder cardViewHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_listview, null);
                cardViewHolder = new CardViewHolder();
                cardViewHolder.tvTypeTitle = convertView.findViewById(R.id.tv_title);
                cardViewHolder.gridView = convertView.findViewById(R.id.lv_list);
                convertView.setTag(cardViewHolder);
            } else {
                cardViewHolder = (CardViewHolder) convertView.getTag();
            }

            RealTestItemBean.DataBean.ResultListBean item = getItem(position);


            String typeTitle = "";
            // Maps the question type codes 1 to 15 to a heading; any other code leaves the heading
            // empty.
            switch (item.getQuestionType()) {
                case 1:
                    typeTitle = "单项选择题";
                    break;
                case 2:
                    typeTitle = "填空题";
                    break;
                case 3:
                    typeTitle = "多项选择题";
                    break;
                case 4:
                    typeTitle = "判断题";
                    break;
                case 5:
                    typeTitle = "材料分析题";
                    break;
                case 6:
                    typeTitle = "简答题";
                    break;
                case 7:
                    typeTitle = "作文题";
                    break;
                case 8:
                    typeTitle = "名词解释";
                    break;
                case 9:
                    typeTitle = "案例分析";
                    break;
                case 10:
                    typeTitle = "论述题";
                    break;
                case 11:
                    typeTitle = "公文改错";
                    break;
                case 12:
                    typeTitle = "活动设计";
                    break;
                case 13:
                    typeTitle = "教学设计";
                    break;
                case 14:
                    typeTitle = "写作题";
                    break;
                case 15:
                    typeTitle = "辨析题";
                    break;
                default:
                    break;
            }
            cardViewHolder.tvTypeTitle.setText(typeTitle);

            // The grid adapter below keeps this field as its group when it is built, so it must be
            // set before the grid gets its adapter.
            selectedPosition = position;
            // Every row overwrites the shared chapterList and gridAdapter, so after a scroll they
            // hold whichever row was drawn last.
            chapterList = item.getItems();
            gridAdapter = new AnswerGridAdapter(chapterList);
            cardViewHolder.gridView.setAdapter(gridAdapter);
            return convertView;
        }
    }

    /**
     * Shared by both adapters: a list row fills tvTypeTitle and gridView, while a grid cell fills
     * only tvNum.
     */
    public static
    class CardViewHolder {
        public TextView tvTypeTitle;
        public TextView tvNum, tvSpare;
        public MyGridView gridView;
    }

    /**
     * Row position of the group being drawn; each AnswerGridAdapter copies it once, in its
     * constructor.
     */
    private int selectedPosition;
    private List<FinalChaperBean2> chapterList;
    private AnswerGridAdapter gridAdapter;

    public class AnswerGridAdapter extends BaseAdapter {

        private List<FinalChaperBean2> chapters;
        /**
         * Fixed at construction, so each grid keeps the group it was built for even after
         * selectedPosition changes.
         */
        private int groupPosition;

        public AnswerGridAdapter(List<FinalChaperBean2> chapters) {
            this.chapters = chapters;
            this.groupPosition = selectedPosition;
        }

        @Override
        public int getCount() {
            return chapters.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            CardViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                viewHolder = new CardViewHolder();
                viewHolder.tvNum = convertView.findViewById(R.id.tv_num);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CardViewHolder) convertView.getTag();
            }

            // 题号从前面各题型的题目总数之后开始
            int index = 0;
            // Holds the numbers index+1 to index+size for this group, and the cell takes the one
            // at its position. For example, with index 8 and three questions the list is [9, 10,
            // 11], and position 1 shows 10.
            ArrayList<Integer> questNumList = new ArrayList<>();
            // Sums the question counts of every group before groupPosition. For example, with
            // group sizes 5 and 3, the third group gets index 8 and its numbers start at 9.
            for (int i = 0; i < groupPosition; i++) {
                index += ((RealTestItemBean.DataBean.ResultListBean) getResultList(RealTestAnswerPaperNewActivity.this)
                        .get(i)).getItems().size();
                LogUtils.i("===", ((RealTestItemBean.DataBean.ResultListBean) getResultList(RealTestAnswerPaperNewActivity.this)
                        .get(i)).getItems().size() + "");
            }
            for (int i = 0; i < chapters.size(); i++) {
                questNumList.add(index + i + 1);
            }
            Integer number = questNumList.get(position);
            viewHolder.tvNum.setText(number + "");
            // 点击跳转
            viewHolder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When antiShake.check() reports a repeated click, the tap is only tracked and
                    // nothing else happens.
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Intent intent = new Intent();
                    // Sends a zero-based index with result code 1, so number 9 returns gotoNo 8.
                    intent.putExtra("gotoNo", number - 1);
                    setResult(1, intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            // A non-null, non-empty user answer marks the question as answered; the background and
            // selected state change together.
            if (chapters.get(position).getUserAnswer() != null && chapters.get(position).getUserAnswer().size() > 0) {
                viewHolder.tvNum.setBackgroundResource(R.drawable.circular_yellow);
                viewHolder.tvNum.setSelected(true);
            } else {
                viewHolder.tvNum.setBackgroundResource(R.drawable.circular_gray);
                viewHolder.tvNum.setSelected(false);
            }
            return convertView;
        }
    }

    @OnClick({R.id.iv_back, R.id.finishTest})
    public void onViewClicked(View view) {
        // Drops repeated clicks, checked against the clicked view's id.
        if (antiShake.check(Integer.valueOf(view.getId()))) {
            return;
        }
        switch (view.getId()) {
            case R.id.finishTest:
                showSubmitDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Asks for confirmation before submitting; confirming runs the submit steps, and cancelling
     * does nothing.
     */
    private void showSubmitDialog() {
        Utils.showDialog(this, "", "确定要交卷吗？",
                getString(R.string.ok), getString(R.string.cancel), new DialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        if (antiShake.check()) {
                            return;
                        }
                        // The "realTestFinishTest" event is posted before the report activity
                        // starts and before this screen finishes.
                        EventBus.getDefault().post(new MainMessage("realTestFinishTest"));

                        Intent intent = new Intent(RealTestAnswerPaperNewActivity.this,
                                RealTestAnswerReportActivity.class);
                        // The report gets the same bean and paper id that this screen received.
                        intent.putExtra("items", testItem);
                        intent.putExtra("paperId", paperId);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields and click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Static accessors that read or write private fields of the given activity; each setter
     * returns the value it stored.
     */
    public static RealTestItemBean getTestItem(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity) {
        return paramAnswerPaperCardActivity.testItem;
    }

    public static int getPaperId(RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity) {
        return paramAnswerPaperCardActivity.paperId;
    }

    /**
     * Returns a raw List, so callers must cast the elements, as the grid adapter does when it sums
     * group sizes.
     */
    public static List getResultList(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity) {
        return paramAnswerPaperCardActivity.resultList;
    }

    public static int getSelectedPosition(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity) {
        return paramAnswerPaperCardActivity.selectedPosition;
    }

    public static int setSelectedPosition(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity, int paramInt) {
        paramAnswerPaperCardActivity.selectedPosition = paramInt;
        return paramInt;
    }

    public static List getChapterList(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity) {
        return paramAnswerPaperCardActivity.chapterList;
    }

    public static List setChapterList(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity, List paramList) {
        paramAnswerPaperCardActivity.chapterList = paramList;
        return paramList;
    }

    public static AnswerGridAdapter getGridAdapter(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity) {
        return paramAnswerPaperCardActivity.gridAdapter;
    }

    public static AnswerGridAdapter setGridAdapter(
            RealTestAnswerPaperNewActivity paramAnswerPaperCardActivity,
            AnswerGridAdapter paramAnswerGridAdapter) {
        paramAnswerPaperCardActivity.gridAdapter = paramAnswerGridAdapter;
        return paramAnswerGridAdapter;
    }
}
