/*
 * Shows an answer card for a practice session: a grid of numbered circles, one per question, with
 * answered questions in yellow and unanswered ones in gray. All of its data comes from Intent
 * extras read once in onCreate. The count sizes the grid, and listPager decides each circle's
 * colour. Tapping a circle finishes the screen with result code 1 and the zero-based index under
 * "gotoNo", so the caller can jump to that question. The submit area asks for confirmation, posts
 * the stored answer JSON and, on success, opens AnswerActivity with the same question list, error
 * list and ids.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.PractiseItemBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.annotation.NonNull;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExersiseAnswerPaperCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.myGridView)
    public GridView myGridView;
    /**
     * Number of cells, read from the "size" extra; it defaults to 0 when the extra is missing,
     * which leaves the grid empty.
     */
    private int itemCount;
    /**
     * Answer payload that is sent unchanged as the body of the submit request.
     */
    private String listJson;
    /**
     * Per-question data that getView indexes by grid position, so it must hold at least itemCount
     * entries.
     */
    private List<PractiseItemBean.DataBean.ListBean> listPager;
    /**
     * Read here only to be forwarded to AnswerActivity after a successful submit.
     */
    private ArrayList<Integer> errorList;
    private int userPaperResultId;
    private int versionId;
    private int subjectId;

    private Unbinder unbinder;

    @NonNull
    @Override
    public androidx.appcompat.app.AppCompatDelegate getDelegate() {
        // Returns the skin library's AppCompat delegate in place of the default one, so the views
        // inflated by setContentView go through it.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with AppManager through addtestActy; exitTst is called on the same
        // manager after a successful submit.
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_exersise_answer_paper_card);
        unbinder = ButterKnife.bind(this);
        itemCount = getIntent().getIntExtra("size", 0);
        listJson = getIntent().getStringExtra("list");
        // The cast is unchecked: only the List type is verified at runtime, not the type of its
        // elements.
        listPager = (List<PractiseItemBean.DataBean.ListBean>) getIntent().getSerializableExtra("listPager");
        errorList = getIntent().getIntegerArrayListExtra("errolist");
        userPaperResultId = getIntent().getIntExtra("userPaperResultId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // initTitle and initGrid use the views bound by ButterKnife.bind above, so they must run
        // after it.
        initTitle();
        initGrid();
        setupSkinControls(false, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // The binding's unbind() throws once its target is cleared, so it runs only here, after
            // bind has set the unbinder.
            unbinder.unbind();
        }
    }

    /**
     * 提交答案
     */
    private void submitAnswers() {
        // The request is tagged with this activity. JsonCallback receives the activity, and the
        // subclass overrides only onSuccess.
        HttpRequests.post(ApiUrls.exerciseItemResultUrl(), listJson).tag(this).execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("智能练习回来的数据",response.body());
                        Gson gson = new Gson();
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        // Only code 200 counts as accepted. Any other code shows the server's
                        // message and leaves the user on the card.
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent(getApplicationContext(), AnswerActivity.class);
                            // The list is cast to Serializable because putExtra has no overload
                            // for a plain List.
                            intent.putExtra("listPager", (Serializable) listPager);
                            intent.putExtra("errolist", errorList);
                            intent.putExtra("userPaperResultId", userPaperResultId);
                            intent.putExtra("subjectId", subjectId);
                            intent.putExtra("versionId", versionId);
                            startActivity(intent);
                            AppManager.getAppManager().exitTst();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                }
        );
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("答题卡");
    }

    /**
     * Back finishes without calling setResult, so the caller gets no gotoNo. The relativeLayout
     * area only opens the confirmation dialog and does not submit directly.
     */
    @OnClick({R.id.iv_back, R.id.relativeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.relativeLayout:
                showSubmitDialog();
                break;
            default:
                break;
        }
    }

    private void initGrid() {
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("gotoNo", position);
                // Result code 1 carries the zero-based index; for example, tapping the third cell
                // returns gotoNo 2.
                setResult(1, intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        myGridView.setAdapter(new AnswerCardAdapter());
    }

    public void showSubmitDialog() {
        // Only the positive button leads to submitAnswers (through onConfirmSubmit); the negative
        // button has no listener and just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定要交卷吗？")
                .setPositiveButton(this.getString(R.string.ok), this::onConfirmSubmit)
                .setNegativeButton(this.getString(R.string.live_cancel), (DialogInterface.OnClickListener) null)
                .show();
    }

    /**
     * 答题卡适配器
     */
    public class AnswerCardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The grid size follows the "size" extra, not listPager's length.
            return itemCount;
        }

        @Override
        public Object getItem(int position) {
            // Cells are driven by position alone, so no item object is exposed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled cells reuse the holder stored in their tag, which avoids another
            // findViewById.
            AnswerCardHolder answerCardHolder = null;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.real_test_answer_card_gridview, null);
                answerCardHolder = new AnswerCardHolder();
                answerCardHolder.tvNum = convertView.findViewById(R.id.tv_num);
                convertView.setTag(answerCardHolder);
            } else {
                answerCardHolder = (AnswerCardHolder) convertView.getTag();
            }
            // Labels are position + 1; for itemCount 3 the list is [1, 2, 3], so position 0 shows
            // "1".
            ArrayList<Integer> mDatas = new ArrayList<Integer>();
            if (itemCount != 0) {
                for (int j = 0; j < itemCount; j++) {
                    mDatas.add(j + 1);
                }
            }
            answerCardHolder.tvNum.setText(mDatas.get(position) + "");
            // A question counts as answered when myResult is neither "" nor "[]". The selected
            // state is toggled together with the background.
            if (!listPager.get(position).getMyResult().equals("") && !listPager.get(position).getMyResult().equals("[]")) {
                answerCardHolder.tvNum.setBackgroundResource(R.drawable.circular_yellow);
                answerCardHolder.tvNum.setSelected(true);
            } else {
                answerCardHolder.tvNum.setBackgroundResource(R.drawable.circular_gray);
                answerCardHolder.tvNum.setSelected(false);
            }
            // The number view handles its own tap and returns the same gotoNo result as the grid's
            // item click.
            answerCardHolder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("gotoNo", position);
                    setResult(1, intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return convertView;
        }
    }

    /**
     * Holds the views found once per inflated cell; getView fills only tvNum.
     */
    public static class AnswerCardHolder {
        public TextView tvText;
        public TextView tvNum;
        public GridView gridView;
        public LinearLayout container;
    }


    @SensorsDataInstrumented
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        submitAnswers();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
