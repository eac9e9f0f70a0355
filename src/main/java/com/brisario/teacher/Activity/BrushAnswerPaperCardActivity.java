/*
 * Shows an answer card for a practice session: a grid with one numbered cell per question, gray
 * when the question has no recorded answer and yellow when it has one. Tapping a cell sets result
 * code 1 with the zero-based question index under "gotoNo" and closes the screen. Tapping the
 * relativeLayout view sends a tracking record and asks for confirmation. Confirming posts the
 * answer JSON received from the caller; on code 200 it opens BrushAnswerActivity with the same
 * extras, posts a sticky MainMessage and, 10 ms later, calls AppManager.exitTst. All session state
 * is read from the launching intent in onCreate.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.PractiseItemBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;

import app.api.HttpRequests;

import app.api.JsonCallback;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 刷题答题卡界面
 */

public class BrushAnswerPaperCardActivity extends BaseActivity {

    /**
     * These three fields are assigned by BrushAnswerPaperCardActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and set back to null when unbind runs in onDestroy.
     */
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.myGridView)
    public GridView myGridView;

    /**
     * Number of grid cells. getView indexes practiceList by position, so practiceList needs at
     * least this many entries.
     */
    private int questionCount;

    private Unbinder unbinder;
    private List<PractiseItemBean.DataBean.ListBean> practiceList;//问题列表
    private ArrayList<Integer> errorList;//错题集合
    /**
     * Request body for submitAnswers, posted unchanged; this screen never parses or edits it.
     */
    private String listJson;
    /**
     * Only forwarded to BrushAnswerActivity after a successful submit.
     */
    private int userPaperResultId;//判题结果id
    private int subjectId;//科目ID

    /**
     * Like subjectId, the fields from here down are read once in onCreate and forwarded to
     * BrushAnswerActivity. versionId, subjectId and subjectElementId also go to the
     * endQuestionClick tracking call as strings.
     */
    private int versionId;//版本id
    private int knowledgeId;
    private int subjectElementId;
    private String subEleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity through addtestActy; submitAnswers later calls exitTst on the
        // same AppManager.
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_exersise_answer_paper_card);
        unbinder = ButterKnife.bind(this);

        // A missing int extra falls back to 0, and a missing string, list or serializable extra
        // gives null. A size of 0 gives an empty grid, so getView never runs.
        questionCount = getIntent().getIntExtra("size", 0);
        listJson = getIntent().getStringExtra("list");
        practiceList = (List<PractiseItemBean.DataBean.ListBean>) getIntent().getSerializableExtra("listPager");
        errorList = getIntent().getIntegerArrayListExtra("errolist");
        userPaperResultId = getIntent().getIntExtra("userPaperResultId", 0);
        versionId = getIntent().getIntExtra("versionId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        knowledgeId = getIntent().getIntExtra("knowledgeId", 0);
        subjectElementId = getIntent().getIntExtra("subjectElementId", 0);
        subEleName = getIntent().getStringExtra("subEleName");

        // Runs after every extra is read, because the adapter set in initGridView reads
        // questionCount and practiceList.
        initTitleBar();
        initGridView();
        setupSkinControls(false, false);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("答题卡");
    }

    private void initGridView() {
        // The row click here and the TextView click set in getView do the same thing; a tap that
        // lands on numberView is handled by that view's own listener.
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    final int arg2, long arg3) {
                Intent intent = new Intent();
                // arg2 is the zero-based position, so tapping the third cell sends gotoNo 2.
                intent.putExtra("gotoNo", arg2);
                // Result code 1 carries the index back through setResult. finish() does not end
                // this method, so the tracking call below still runs.
                setResult(1, intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(arg0, arg1, arg2);
            }
        });
        myGridView.setAdapter(new CardAdapter());
    }

    public class CardAdapter extends BaseAdapter {

        /**
         * One cell per question, driven by the size extra rather than by the list's length.
         */
        public int getCount() {
            return questionCount;
        }

        public Object getItem(int position) {
            // Cells are identified by position only, which getItemId also returns; no item object
            // is exposed.
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            // Holder reuse: a new cell inflates the layout and stores its ViewHolder as the tag,
            // while a recycled cell reads the holder back from the tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(),
                        R.layout.real_test_answer_card_gridview, null);
                holder = new ViewHolder();
                holder.numberView = (TextView) convertView.findViewById(R.id.tv_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Builds 1..questionCount on each call and shows the entry at position, so the label
            // is always position + 1. With questionCount 3 the list is [1, 2, 3] and position 0
            // shows "1".
            List<Integer> integerList = new ArrayList<>();
            //集合填充
            if (questionCount != 0) {
                for (int i = 0; i < questionCount; i++) {
                    integerList.add(i + 1);
                }
            }

            holder.numberView.setText(integerList.get(position) + "");

            // An answer string that is empty or "[]" counts as unanswered, giving a gray
            // background and an unselected view. Any other value gives yellow and selected.
            // getMyResult must not return null here.
            if (practiceList.get(position).getMyResult().equals("") || practiceList.get(position).getMyResult().equals("[]")) {
                holder.numberView.setBackgroundResource(R.drawable.circular_gray);
                holder.numberView.setSelected(false);
            } else {
                holder.numberView.setBackgroundResource(R.drawable.circular_yellow);
                holder.numberView.setSelected(true);
            }

            // The listener is replaced on every bind, so the captured position matches the cell
            // after recycling.
            holder.numberView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent();
                    //序号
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
     * Per-cell view cache stored as the convertView tag; getView fills only numberView.
     */
    public static class ViewHolder {
        public TextView titleView;
        public TextView numberView;
        public GridView gridView;
        public LinearLayout layout;
    }

    /**
     * Sends one tracking record for the card page. Exam selections are read from
     * SharedPreferences, with "0" or 0 when absent, packed into a map, serialized with Gson and
     * posted; the reply body is only logged.
     */
    private void sendBuryPoint() {
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "0");
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "0");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        String examProvinceId = SharedPreferences.getInstance().getString("examProvinceId", "0");
        String examCityId = SharedPreferences.getInstance().getString("examCityId", "0");

        Map<String, Object> dataMap = new HashMap<>();
        // pageId and buriedId name the event; the remaining keys describe the current exam
        // selection.
        dataMap.put("pageId", "card");
        dataMap.put("buriedId", "tap_done");

        dataMap.put("provinceId", examProvinceId);
        dataMap.put("cityId", examCityId);
        dataMap.put("examType", examTypeId);
        dataMap.put("examPeriod", examPeriodId);
        // paperType is stored as an int, so Gson writes it as a JSON number while the other values
        // are strings.
        dataMap.put("subExamType", paperType);
        String sData = new Gson().toJson(dataMap);
        // tag(this) groups the request under this activity so it can be cancelled by tag.
        HttpRequests.postJson(ApiUrls.buriedDataPointsUrl(), sData).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("埋点==", response.body());
                    }
                });
    }

    /**
     * Both ids are wired by the binding class through debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.relativeLayout})
    public void onViewClicked(View v) {
        int id = v.getId();
        // Back closes the screen without calling setResult, so no gotoNo is returned.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.relativeLayout) {
            // The tracking record is sent as soon as the dialog opens, before the user chooses and
            // whatever the choice.
            showSubmitDialog();
            sendBuryPoint();
        }
    }

    /**
     * Positive-button handler: records the end-of-practice event with the three ids as strings,
     * then submits.
     */
    @SensorsDataInstrumented
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        //埋点
        SensorsDataUtils.endQuestionClick("笔试", "刷题", String.valueOf(versionId), String.valueOf(subjectId), String.valueOf(subjectElementId));

        submitAnswers();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public void showSubmitDialog() {
        // A null negative listener makes that button just dismiss the dialog.
        new AlertDialog.Builder(this).setMessage("确定要交卷吗？").setPositiveButton("确定",this::onConfirmSubmit).setNegativeButton(getString(R.string.live_cancel),null).show();
    }


    /**
     * Posts listJson to the submit URL. On code 200 it hands the same session data to
     * BrushAnswerActivity; otherwise it shows the server message and stays on this screen.
     */
    private void submitAnswers() {
        //提交考试结果
        HttpRequests.postJson(ApiUrls.brushSubmitResultUrl(), listJson).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("智能练习回来的数据", response.body());

                        // The reply must parse as a SimpleBean, and only code 200 counts as
                        // success.
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent(getApplicationContext(), BrushAnswerActivity.class);
                            // Uses the same extra keys that onCreate reads, so the next screen
                            // gets this session unchanged. The list is cast to Serializable to
                            // select that putExtra overload.
                            intent.putExtra("listPager", (Serializable) practiceList);
                            intent.putExtra("errolist", errorList);
                            intent.putExtra("userPaperResultId", userPaperResultId);
                            intent.putExtra("subjectId", subjectId);
                            intent.putExtra("versionId", versionId);
                            intent.putExtra("knowledgeId", knowledgeId);
                            intent.putExtra("subjectElementId", subjectElementId);
                            intent.putExtra("subEleName", subEleName);
                            startActivity(intent);

                            // Sticky, so a subscriber that registers after this point still
                            // receives the message.
                            EventBus.getDefault().postSticky(new MainMessage("刷题提交成功"));
                            // exitTst runs on a later pass of this thread's Looper, after
                            // startActivity and this callback have returned.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppManager.getAppManager().exitTst();
                                }
                            }, 10);
                        } else {
                            // Shows the server's msg; the card stays open, so the user can submit
                            // again.
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
