/*
 * Shows the outcome of one finished challenge attempt. onCreate reads ids and mode flags from the
 * launching intent, binds the views, sets the title and requests the attempt's question records.
 * The response callback cleans up each item's answer text, marks each item right or wrong, and
 * then calls showResult. showResult fills in the score text, status and backgrounds, builds the
 * numbered answer grid, posts a sticky event and, for a first successful check-in, starts the
 * share screen two seconds later. The grid cells and the analysis button open a detail screen with
 * the whole item list; contractType picks the score layout (0) or the rate layout (any other
 * value).
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeResultAnalyzeBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import manager.GlobalManager;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ChallengeResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_again)
    public TextView tvAgain;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_fen)
    public TextView tvFen;
    @BindView(R.id.rl_right_rate_progress_bar)
    public RelativeLayout rlRightRateProgressBar;
    @BindView(R.id.tv_answer_result)
    public TextView tvAnswerResult;
    @BindView(R.id.rl_answer_result)
    public RelativeLayout rlAnswerResult;
    @BindView(R.id.my_grid_view)
    public GridView myGridView;
    @BindView(R.id.tv_answer_analysis)
    public TextView tvAnswerAnalysis;
    @BindView(R.id.tv_answer_exercise)
    public TextView tvAnswerExercise;
    @BindView(R.id.rl_answer)
    public RelativeLayout rlAnswer;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_challenge_result_bg)
    public ImageView ivChallengeResultBg;
    @BindView(R.id.iv_result_bg)
    public ImageView ivResultBg;
    private String title;
    /**
     * Set from a successful response that has data, and read by showResult, both share launchers
     * and the exercise button.
     */
    private ChallengeResultAnalyzeBean.DataBean challengeData;
    /**
     * Items of the attempt, used by the count in showResult, by the grid adapter and by both
     * detail-screen launches; loadResult fills in each item's myResult and isRight before
     * showResult reads them.
     */
    private List<ChallengeResultAnalyzeBean.DataBean.ItemsBean> answerItems;
    private long challengeItemId;
    /**
     * Intent extra "type", default 0; the share screen is scheduled only when it is 0.
     */
    private int type;
    /**
     * 0 selects the score layout; any other value selects the rate layout with a pass rate.
     */
    private int contractType;
    private long challengeId;
    /**
     * Identifies the attempt whose question records loadResult fetches.
     */
    private long userRecordId;
    /**
     * Not used on this screen; it is passed unchanged to the exercise screen.
     */
    private int mend;
    /**
     * Main-thread handler that holds the delayed share launch; onDestroy clears it so the share
     * screen cannot open after this activity is gone.
     */
    private final Handler shareHandler = new Handler();

    /**
     * Only a code of 200 with a non-empty item list leads to showResult. A non-200 code shows the
     * server message, and an empty list leaves the root visible with nothing filled in.
     */
    private void loadResult() {
        HttpParams params = new HttpParams();
        // The request is tagged with this activity so it can be matched to this screen.
        HttpRequests.get(ApiUrls.challengeItemRecordQuestionsUrl(userRecordId), params)
                .tag(this)
                .execute(new JsonCallback(ChallengeResultActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("打卡解析的数据：", response.body());
                        ChallengeResultAnalyzeBean challengeResultAnalyzeBean = new Gson().fromJson(response.body(), ChallengeResultAnalyzeBean.class);
                        if (challengeResultAnalyzeBean.getCode()==200) {
                            rlRoot.setVisibility(View.VISIBLE);
                            if (challengeResultAnalyzeBean.getData() != null) {
                                challengeData = challengeResultAnalyzeBean.getData();
                                challengeItemId = challengeData.getChallengeItemId();
                                if (!(challengeData.getItems() == null || challengeData.getItems().isEmpty())) {
                                    answerItems = challengeData.getItems();
                                    if (!(answerItems == null || answerItems.isEmpty())) {
                                        for (ChallengeResultAnalyzeBean.DataBean.ItemsBean itemsBean : answerItems) {
                                            // Item type 3 has only its quotes removed; other types
                                            // also lose their brackets, so an option such as
                                            // ["A","C"] becomes [A,C] and then A,C for display.
                                            if (itemsBean.getItemType()==3){
                                                String myAnswerStr1 = itemsBean.getAnswerOption().replace("\"", "");
                                                itemsBean.setMyResult(myAnswerStr1);
                                            }else {
                                                String myAnswerStr = itemsBean.getAnswerOption().replace("\"", "").replace("[", "").replace("]", "");
                                                itemsBean.setMyResult(myAnswerStr);
                                            }
                                            // Right or wrong is decided on the raw answerOption,
                                            // not on the cleaned myResult, so the two strings must
                                            // match exactly, including quotes and brackets.
                                            if (itemsBean.getAnswer().equals(itemsBean.getAnswerOption())) {
                                                // This exact text is the marker that showResult and
                                                // the adapter compare against, so it must stay the
                                                // same in all three places.
                                                itemsBean.setIsRight("你答对了");
                                            } else {
                                                itemsBean.setIsRight("你答错了");
                                            }
                                        }
                                        //调用刷新结果
                                        showResult();
                                    }
                                }
                            }
                        }else {
                            Toast.makeText(getApplicationContext(),challengeResultAnalyzeBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setupTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        // Falls back to a fixed title when the intent carried no "title" extra.
        if (title == null) {
            tvTitile.setText("打卡结果");
        } else {
            tvTitile.setText(title);
        }
    }

    /**
     * Needs challengeData and a non-empty answerItems, which loadResult provides before calling
     * it; an empty list would make the percentage below divide by zero.
     */
    private void showResult() {
        // Score mode schedules sharing for a check-in record (recordType 1) started with type 0;
        // rate mode also needs a success record whose successType is 0.
        if (contractType == 0) {
            if (challengeData.getRecordType() == 1 && type == 0) {
                shareHandler.postDelayed(
                        this::startShareActivity, 2000);
            }
        } else {
            if (challengeData.getHasSuccessRecord() == 1 && challengeData.getRecordType() == 1 && challengeData.getSuccessType() == 0 && type == 0) {
                shareHandler.postDelayed(
                        this::startShareActivityWithPeriod, 2000);
            }
        }
        // The sticky event is posted each time a result is shown, whether or not this attempt
        // counted as a check-in.
        EventBus.getDefault().postSticky(new MainMessage("打卡成功"));

        // Collects the items marked correct; only their count is used, for the percentage below.
        ArrayList<ChallengeResultAnalyzeBean.DataBean.ItemsBean> list = new ArrayList<>();
        for (int i = 0; i < answerItems.size(); i++) {
            if (answerItems.get(i).getIsRight().equals("你答对了")) {
                list.add(answerItems.get(i));
            }
        }
        AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter();
        myGridView.setAdapter(answerCardAdapter);

        if (contractType == 0) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(0);
            // Percentage with no decimal places: for example, 7 correct out of 9 gives 77.77…,
            // which NumberFormat rounds to 78. The rate comes from this local count, while the
            // text beside it shows the server's correctNum.
            String num1 = nf.format(((float) list.size() / answerItems.size()) * 100);
            tvAnswerResult.setText("共" + challengeData.getTotalQuestionNum() + "题，答对" + challengeData.getCorrectNum() + "题，正确率" + num1 + "%" + "，满分：" + challengeData.getTotalScore() + "分");
            // A score below 10 gets a trailing space, so a one-digit score takes two characters,
            // like a two-digit one.
            if (challengeData.getUserSocre() < 10) {
                tvNum.setText(challengeData.getUserSocre() + " ");
            } else {
                tvNum.setText(challengeData.getUserSocre() + "");
            }
            if (challengeData.getRecordType() == 1) {
                tvStatus.setText("恭喜你打卡成功");
                tvAgain.setVisibility(View.GONE);
            } else {
                tvStatus.setText("恭喜你再次完成练习");
                tvAgain.setVisibility(View.VISIBLE);
            }
        } else {
            // The wrong count is derived as total minus correct; for example, 10 questions with 7
            // correct shows 3 wrong.
            tvAnswerResult.setText("共" + challengeData.getTotalQuestionNum() + "道题，答对" + challengeData.getCorrectNum() + "道，答错" + (challengeData.getTotalQuestionNum() - challengeData.getCorrectNum()) + "道");
            // The right rate arrives as text with a percent sign; the sign is stripped for the
            // large number and shown on its own in tvFen.
            tvNum.setText(removeText(challengeData.getRightRate(), "%"));
            tvFen.setText("%");
            if (challengeData.getHasSuccessRecord() == 1) {
                // A first successful check-in gets the success backgrounds and hides the retry
                // note.
                if (challengeData.getRecordType() == 1 && challengeData.getSuccessType() == 0) {
                    ivChallengeResultBg.setBackgroundResource(R.drawable.challenge_result_bg);
                    tvStatus.setText("恭喜你打卡成功");
                    tvAgain.setVisibility(View.GONE);
                    ivResultBg.setBackgroundResource(R.drawable.challenge_contract_rightrate_success);
                } else {
                    tvStatus.setText("恭喜你再次完成练习");
                    tvAgain.setVisibility(View.VISIBLE);
                    tvAgain.setText("本次成绩不计入打卡成绩");
                    // Compares the rates as whole numbers once "%" is removed, so "80%" against
                    // "60%" compares 80 with 60. Both must be plain digits after removal, or
                    // Integer.valueOf throws NumberFormatException.
                    if (Integer.valueOf(removeText(challengeData.getRightRate(), "%")) >= Integer.valueOf(removeText(challengeData.getPassRate(), "%"))) {
                        ivResultBg.setBackgroundResource(R.drawable.challenge_contract_rightrate_success);
                        ivChallengeResultBg.setBackgroundResource(R.drawable.challenge_result_bg);
                    } else {
                        ivResultBg.setBackgroundResource(R.drawable.challenge_contract_rightrate_fail);
                        ivChallengeResultBg.setBackgroundResource(R.color.white);

                    }
                }
            } else {
                ivChallengeResultBg.setBackgroundResource(R.color.white);
                tvStatus.setText("打卡失败，请认真答题");
                tvAgain.setVisibility(View.VISIBLE);
                // The pass rate is coloured through Html.fromHtml inside the sentence telling the
                // user the rate needed to pass.
                String data = "正确率达到<a><font color=\"#ff775f\">" + challengeData.getPassRate() + "</a>以上才能打卡成功";
                tvAgain.setText(Html.fromHtml(data));
                ivResultBg.setBackgroundResource(R.drawable.challenge_contract_rightrate_fail);
            }
        }
    }

    private void startShareActivity() {
        // Share screen for score mode, given only the challenge and item ids.
        Intent intent = new Intent(this, ChanllengeResultShareActivity.class);
        intent.putExtra("challengeId", challengeId);
        intent.putExtra("challengeItemId", challengeItemId);
        startActivity(intent);
    }

    private void startShareActivityWithPeriod() {
        // Rate-mode share also passes the period id and contractType on to the share screen.
        Intent intent = new Intent(this, ChanllengeResultShareActivity.class);
        intent.putExtra("challengeId", challengeId);
        intent.putExtra("challengeItemId", challengeItemId);
        intent.putExtra("periodId", challengeData.getPeriodId());
        intent.putExtra("contractType", contractType);
        startActivity(intent);
    }

    private String removeText(String s, String repl) {
        // Removes every occurrence of repl, not only a trailing one; s must not be null.
        return s.replace(repl, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10008 is the one used by both detail-screen launches; the returned list
        // under "json" replaces answerItems.
        if (requestCode == 10008 && data != null) {
            answerItems = (List<ChallengeResultAnalyzeBean.DataBean.ItemsBean>) data.getExtras().getSerializable("json");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity through AppManager's addtestActy; both back paths call exitTst
        // on the same manager.
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_challenge_result);
        ButterKnife.bind(this);

        // Missing extras fall back to 0 (or null for title). The ids must be read before
        // loadResult uses userRecordId, and the views must be bound before setupTitle touches
        // them.
        challengeId = getIntent().getLongExtra("challengeId", 0);
        userRecordId = getIntent().getLongExtra("userChallengeItemRecordId", 0);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        contractType = getIntent().getIntExtra("contractType", 0);
        mend = getIntent().getIntExtra("mend", 0);
        setupTitle();
        loadResult();
        GlobalManager.getInstance().onPageCreated();
    }

    @Override
    public void onDestroy() {
        // Drops any pending share launch so it cannot start after the activity is destroyed.
        shareHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Cached views of one grid cell; the adapter fills only numberView.
     */
    public static class ViewHolder {
        public TextView extraView;
        public TextView numberView;
    }

    /**
     * One cell per answer item, numbered from 1 and coloured gray for unanswered, green for
     * correct and red for wrong.
     */
    public class AnswerCardAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return answerItems.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the whole list whatever the position; getView relies on this and indexes the
            // result with position itself.
            return answerItems;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a new cell only when there is no recycled view to reuse; a recycled view
            // brings back its holder through the tag.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.challenge_answer_card_gridview, null);
                holder = new ViewHolder();
                holder.numberView = convertView.findViewById(R.id.tv_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            List<ChallengeResultAnalyzeBean.DataBean.ItemsBean> item = (List<ChallengeResultAnalyzeBean.DataBean.ItemsBean>) getItem(position);
            // Builds the labels 1..n, so a cell's label is position + 1; for example, position 0
            // shows 1.
            ArrayList<Integer> list = new ArrayList<>();
            if (answerItems.size() != 0) {
                for (int i = 0; i < answerItems.size(); i++) {
                    list.add(i + 1);
                }
            }
            holder.numberView.setText(list.get(position) + "");
            // An empty myResult, after quotes and brackets are removed, counts as unanswered and
            // takes priority over the right/wrong marker.
            if (item.get(position).getMyResult().equals("")) {
                holder.numberView.setBackgroundResource(R.drawable.circular_gray);
                holder.numberView.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));
            } else {
                if (item.get(position).getIsRight().equals("你答对了")) {
                    holder.numberView.setBackgroundResource(R.drawable.button_bg_green);
                    holder.numberView.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.button_bg_red);
                    holder.numberView.setTextColor(getApplicationContext().getResources().getColor(R.color.cl_text_color_white));
                }
            }
            // Opens the detail screen at this cell's position with the full list; any changes come
            // back through onActivityResult under 10008.
            holder.numberView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ChallengeAllResultActivity.class);
                    intent.putExtra("listPager", (Serializable) answerItems);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 10008);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return convertView;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same exit path as the back icon, then still passes the event on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().exitTst();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the three views that the binding class wires to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_answer_analysis, R.id.tv_answer_exercise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().exitTst();
                finish();
                break;
            case R.id.tv_answer_analysis:
                // Unlike a grid cell, this sends no position, so the detail screen gets only the
                // list.
                Intent intent1 = new Intent(getApplicationContext(), ChallengeAllResultActivity.class);
                intent1.putExtra("listPager", (Serializable) answerItems);
                startActivityForResult(intent1, 10008);
                break;
            case R.id.tv_answer_exercise:
                // Starts the challenge item again as an exercise with the same title, period,
                // contract type and mend, and finishes this screen so it is replaced rather than
                // stacked.
                Intent intent = new Intent(getApplicationContext(), ChallengeItemActivity.class);
                intent.putExtra("challengeItemId", challengeItemId);
                intent.putExtra("title", title);
                intent.putExtra("periodId", challengeData.getPeriodId());
                intent.putExtra("contractType", contractType);
                intent.putExtra("mend", mend);
                startActivity(intent);
                finish();
                break;
        }
    }
}
