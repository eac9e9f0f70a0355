/*
 * Shows a challenge's answer sheet as a grid of numbered circles, one per question, and lets the
 * user jump to a question or hand in the paper. onCreate reads every input from the launching
 * Intent into fields, which the adapter and the submit step read later. Tapping a cell closes the
 * screen with result code 1 and the zero-based question position under "gotoNo". Handing in asks
 * for confirmation, posts the prepared answer string to one of two endpoints chosen by
 * contractType, and on success opens ChallengeResultActivity with the same extras plus the record
 * id returned.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeItemBean;
import com.brisario.teacher.modle.ChallengeResultBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.brisario.teacher.utils.DialogClickListener;

public class ChallengeAnswerPaperCardActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.myGridView)
    public GridView myGridView;
    /**
     * Number of grid cells; getView reads pagerList at every position below it, so pagerList must
     * hold at least size entries.
     */
    private int size;

    /**
     * Request body posted as-is on submit; this screen never parses it.
     */
    private String list;
    private List<ChallengeItemBean.DataBean.ListBean> pagerList;
    /**
     * Not read here, only forwarded unchanged to the result screen.
     */
    private ArrayList<Integer> errorList;
    private String title;
    /**
     * 0 selects the first answer-results endpoint and any other value the V2 one; it is also
     * forwarded.
     */
    private int contractType;
    /**
     * Only forwarded to the result screen.
     */
    private int mend;
    private long challengeId;

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns a skin-aware delegate so the skin library can restyle this screen's views.
        return SkinAppCompatDelegateImpl.get(this, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加入数组
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_exersise_answer_paper_card);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view.
        unbinder = ButterKnife.bind(this);
        // Missing numeric extras default to 0, and a missing title stays null so initTitle falls
        // back to its default text.
        challengeId = getIntent().getLongExtra("challengeId", 0);
        size = getIntent().getIntExtra("size", 0);
        list = getIntent().getStringExtra("list");
        pagerList = (List<ChallengeItemBean.DataBean.ListBean>) getIntent().getSerializableExtra("listPager");
        errorList = getIntent().getIntegerArrayListExtra("errolist");
        title = getIntent().getStringExtra("title");
        contractType = getIntent().getIntExtra("contractType", 0);
        mend = getIntent().getIntExtra("mend", 0);

        // Both setup calls need the fields above, so they run only after all extras are read.
        initTitle();
        initGridView();
        setupSkinControls(false, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view fields and click listeners the binding set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * getView fills in only numberText; the other fields are never assigned.
     */
    public static class ViewHolder {
        public LinearLayout layout;
        public GridView gridView;
        public TextView numberText;
        public TextView textView;
    }

    //gridview的适配器
    public class AnswerCardAdapter extends BaseAdapter {

        //返回int，list的长度
        @Override
        public int getCount() {
            return size;
        }

        @Override
        public Object getItem(int i) {
            // Cell data is read from pagerList by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (view == null) {
                view = View.inflate(getApplicationContext(), R.layout.challenge_answer_card_gridview, null);
                holder = new ViewHolder();

                holder.numberText = (TextView) view.findViewById(R.id.tv_num);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            //给holder赋值
            List<Integer> list_i = new ArrayList<>();
            // list_i holds 1..size, so list_i.get(i) is i + 1; for example, position 0 shows "1".
            if (size != 0) {
                for (int j = 0; j < size; j++) {
                    list_i.add(j + 1);
                }
            }
            holder.numberText.setText(list_i.get(i) + "");
            //判断是否做过
            ChallengeItemBean.DataBean.ListBean listBean = pagerList.get(i);
            // An empty myResult means not yet answered; equals requires myResult to be non-null.
            if (listBean.getMyResult().equals("")) {
                //没做过就是灰色的
                holder.numberText.setBackgroundResource(R.drawable.circular_gray);
                holder.numberText.setSelected(false);
            } else {
                //做过了就变黄色
                holder.numberText.setBackgroundResource(R.drawable.circular_yellow);
                holder.numberText.setSelected(true);
            }
            // This listener on the number sends the same result as the grid's item listener, so a
            // tap behaves the same either way.
            holder.numberText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The zero-based position goes back to the caller; for example, the cell
                    // labelled "3" sends 2.
                    intent.putExtra("gotoNo", i);
                    setResult(1, intent);

                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return view;
        }
    }

    private void initGridView() {
        // Returns the tapped cell's position to the caller and closes the sheet.
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                //跳转，回传数值

                Intent intent = new Intent();
                intent.putExtra("gotoNo",i);
                setResult(1,intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }

        });
        // Cells are built from size and pagerList, which onCreate must have set already.
        myGridView.setAdapter(new AnswerCardAdapter());
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        // Without a title extra, a fixed default title is shown.
        if (title == null) {
            tvTitle.setText("答题卡");
        } else {
            tvTitle.setText(title);
        }
    }


    /**
     * Back closes the sheet without setting a result, and the relativeLayout area starts the
     * hand-in flow.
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
        }
    }

    /**
     * 弹出确认提交框
     */
    public void showSubmitDialog() {
        // Only confirming submits; cancelling leaves the sheet open and unchanged.
        Utils.showDialog(this, "确定要交卷吗？", new DialogClickListener() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                submitAnswers();
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    private void submitAnswers() {
        PostRequest request;
        // The body is the same either way; only the endpoint depends on contractType.
        if (contractType == 0) {
            request = HttpRequests.post(ApiUrls.challengeItemAnswerResultsUrl(), list);
        } else {
            request = HttpRequests.post(ApiUrls.challengeItemAnswerResultsV2Url(), list);
        }
        // Tags the request with this activity so it can be looked up or cancelled by that tag.
        request.tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("打卡回来的数据", response.body());
                        Gson gson = new Gson();
                        ChallengeResultBean resultBean = gson.fromJson(response.body(), ChallengeResultBean.class);
                        // Only code 200 counts as success; any other code shows the server's msg
                        // in a toast, and a 200 with null data does nothing.
                        if (resultBean.getCode() == 200) {
                            if (resultBean.getData() != null) {
                                long userChallengeItemRecordId = resultBean.getData().getUserChallengeItemRecordId();
                                Intent intent = new Intent(getApplicationContext(), ChallengeResultActivity.class);
                                // pagerList came from getSerializableExtra, so the cast back to
                                // Serializable holds at run time.
                                intent.putExtra("listPager", (Serializable) pagerList);
                                intent.putExtra("errolist", errorList);
                                intent.putExtra("userChallengeItemRecordId", userChallengeItemRecordId);
                                intent.putExtra("title", title);
                                intent.putExtra("contractType", contractType);
                                intent.putExtra("mend", mend);
                                intent.putExtra("challengeId", challengeId);
                                startActivity(intent);
                                // Closes the sheet so going back from the result screen skips it.
                                finish();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
