/*
 * Shows an answer-card grid for a chapter paper, with one numbered cell per answer, colored green
 * or red by whether that item was answered correctly. Tapping a cell finishes the activity with
 * result code 1 and the tapped position under "gotoNo". The cell count and the item list come from
 * the intent extras "size" and "listPager". onCreate binds the views, sets up the toolbar and
 * reads both extras before it attaches the adapter, because the adapter reads those fields.
 * onDestroy releases the view bindings.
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
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChapterItemBean2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ChapterPaperNewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.lv_list)
    public GridView lvList;
    private Unbinder unbinder;
    /**
     * Number of grid cells, taken from the "size" extra, not from items.size(). A missing extra
     * gives 0, which leaves the grid empty. getItem indexes items for every position below this
     * count, so the "listPager" list must hold at least this many entries.
     */
    private int answerCount;
    /**
     * Answer items from the "listPager" extra. getView reads each item's isRight text to choose
     * the cell color.
     */
    private List<ChapterItemBean2.DataBean.ItemsBean> items;


    private void setupGridView() {
        lvList = (GridView) findViewById(R.id.lv_list);
        // The adapter reads answerCount and items directly, so this must run after onCreate has
        // read both extras.
        lvList.setAdapter(new AnswerCardAdapter());
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Finishes without calling setResult, so the caller gets the default canceled
                // result instead of code 1 and no gotoNo value.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("答题卡");
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Routes AppCompat's delegate through the skin library's implementation for this activity.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_paper_new);
        // Binding right after setContentView fills ivBack and tvTitile, which initViews uses on
        // the next line.
        unbinder = ButterKnife.bind(this);
        initViews(); 
        answerCount = getIntent().getIntExtra("size", 0);
        items = (List<ChapterItemBean2.DataBean.ItemsBean>) getIntent().getSerializableExtra("listPager");
        setupGridView();

        setupSkinControls(false, false);
    }

    /**
     * 答题卡适配器
     */
    public class AnswerCardAdapter extends BaseAdapter {

        @Override
        public ChapterItemBean2.DataBean.ItemsBean getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getCount() {
            // For example, size 5 with a 5-item list shows cells labelled 1 to 5.
            return answerCount;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled cell reuses the ViewHolder stored in its tag, so findViewById runs once
            // per inflated cell and not once per bind.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                holder = new ViewHolder();

                holder.numView = (TextView) convertView.findViewById(R.id.tv_num);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ChapterItemBean2.DataBean.ItemsBean itemsBean = getItem(i);

            // Rebuilds the labels 1..answerCount on every call. With answerCount 4 this gives [1,
            // 2, 3, 4], and position i shows list.get(i), which is i + 1.
            List<Integer> list = new ArrayList<>();
            for (int j = 0; j < answerCount; j++) {
                if (answerCount != 0) {
                    list.add(j + 1);
                }
            }


            holder.numView.setSelected(true);
            // A cell counts as correct only when the text equals 你答对了 exactly; any other text
            // turns it red. Both branches set white text.
            if (itemsBean.getIsRight().equals("你答对了")) {
                holder.numView.setBackgroundResource(R.drawable.button_bg_green);
                holder.numView.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
            } else {
                holder.numView.setBackgroundResource(R.drawable.button_bg_red);
                holder.numView.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));

            }

            holder.numView.setText(list.get(i).toString() + "");
            holder.numView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Sends the zero-based position, not the label, so tapping the cell showing
                    // "3" returns gotoNo 2 with result code 1.
                    intent.putExtra("gotoNo", i);
                    setResult(1, intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            return convertView;
        }

    }

    /**
     * Holds a cell's views between recycles. getView fills in only numView.
     */
    public static class ViewHolder {
        public TextView titleView;
        public TextView numView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only once onCreate reaches ButterKnife.bind. Unbinding nulls the three
        // bound view fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
