/*
 * Collects feedback on a search as a star rating, optional issue tags and a free-text suggestion,
 * then posts them as one JSON object. onCreate binds the views and limits the editor to 200
 * characters with emoji rejection. It then fills tagList and calls initViews, whose listeners keep
 * grade and tags current as the user interacts. Submitting is refused while grade is 0. A response
 * whose body code is 200 shows the success panel and starts a three-second countdown that closes
 * the screen; any other code shows the server's message.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lzy.okgo.callback.StringCallback;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * 搜题反馈
 */
public class SearchTopicFeedbackActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_feedback_evaluation)
    public TextView tvFeedbackEvaluation;
    @BindView(R.id.rating_bar)
    public BaseRatingBar ratingBar;
    @BindView(R.id.rl_flow_section)
    public TagFlowLayout rlFlowSection;
    @BindView(R.id.et_editor)
    public EditText etEditor;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.ll_search_success)
    public LinearLayout llSearchSuccess;
    @BindView(R.id.tv_countdown)
    public TextView tvCountDown;
    @BindView(R.id.tv_now_exit)
    public TextView tvNowExit;

    /**
     * Star count from the rating bar, truncated to an int. 0 means no rating has been chosen, and
     * onViewClicked then blocks submission.
     */
    private int grade = 0;
    /**
     * Comma-joined texts of the selected tags, rebuilt on every selection change and left empty
     * when nothing is selected.
     */
    private StringBuffer tags = new StringBuffer();
    private String suggest;


    public ArrayList<String> tagList = new ArrayList<>();

    /**
     * Rejects an inserted chunk of text if any character in it falls within the listed
     * surrogate-pair or symbol ranges.
     */
    public InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // find() scans the whole inserted source, so one match drops the entire paste, not
            // just the matching characters. Returning null keeps the input as typed.
            if (emojiMatcher.find()) {
                Toast.makeText(SearchTopicFeedbackActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    private void initTitleBar() {

        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("搜题反馈");
    }

    private void initViews() {
        tvFeedbackEvaluation.setVisibility(View.INVISIBLE);
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                LogUtils.d("--------" + rating);
                // The cast truncates, so a half-star rating such as 3.5 counts as 3. Any value
                // outside 1 to 5, such as 0 after clearing, hides the label again.
                grade = (int) rating;
                tvFeedbackEvaluation.setVisibility(View.VISIBLE);
                if (grade == 1) {
                    tvFeedbackEvaluation.setText("“非常不满意”");
                } else if (grade == 2) {
                    tvFeedbackEvaluation.setText("“不满意”");
                } else if (grade == 3) {
                    tvFeedbackEvaluation.setText("“比较满意”");
                } else if (grade == 4) {
                    tvFeedbackEvaluation.setText("“满意”");
                } else if (grade == 5) {
                    tvFeedbackEvaluation.setText("“非常满意”");
                } else {
                    tvFeedbackEvaluation.setVisibility(View.INVISIBLE);
                }
            }
        });


        // The adapter is built over tagList as it stands at this moment, so onCreate must fill the
        // list before calling initViews.
        rlFlowSection.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchTopicFeedbackActivity.this).inflate(R.layout.tag_item_search_feedback,
                        rlFlowSection, false);
                tv.setText(s);
                return tv;
            }
        });

        rlFlowSection.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.isEmpty()) {
                    LogUtils.d("--------");
                    tags.delete(0, tags.length());
                } else {
                    tags.delete(0, tags.length());

                    // The buffer is rebuilt from empty. For example, selected positions {0, 2}
                    // produce tagList[0] + "," + tagList[2] once the last comma is removed, and
                    // the order follows the set's iteration order.
                    for (Integer in : selectPosSet) {
                        LogUtils.d("--------" + in);
                        tags.append(tagList.get(in) + ",");
                    }
                    // The set is non-empty in this branch, so there is always one trailing comma
                    // to remove.
                    tags.deleteCharAt(tags.length() - 1);
                }

            }
        });


        etEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200. The LengthFilter set in onCreate keeps the
                // count from going past 200.
                tvNum.setText(s.length() + "/200");
            }
        });
    }

    private void submitFeedback() {
        // The suggestion is optional; an empty editor is sent as an empty string.
        suggest = etEditor.getText().toString();
        LogUtils.d("--------" + tags.toString());

        Map<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("tags", tags.toString());
        map.put("suggest", suggest);

        // Gson turns the map into one object such as {"grade":4,"tags":"…","suggest":"…"}, with
        // keys in HashMap order rather than insertion order.
        String data = new Gson().toJson(map);

        // The request is tagged with this activity. onSuccess judges the outcome by the code field
        // parsed from the body into a SimpleBean, not by the HTTP status alone.
        HttpRequests.postJson(ApiUrls.teaFeedbackUrl(), data).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> s) {
                LogUtils.i("提交成功==", s.body());
                SimpleBean bean = new Gson().fromJson(s.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    llSearchSuccess.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initTitleBar() and initViews() touch them.
        setContentView(R.layout.activity_search_topic_feedback);
        ButterKnife.bind(this);
        initTitleBar();

        // Filters run in array order, so emoji are rejected before the 200-character cap is
        // applied.
        InputFilter[] filters = {emojiFilter, new InputFilter.LengthFilter(200)};
        etEditor.setFilters(filters);

        // Tags are added before initViews() builds the adapter over this list; their indexes are the
        // positions the select listener reads back.
        tagList.add("拍照识别不准确");
        tagList.add("搜不到题目");
        tagList.add("显示错乱");
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish do not run after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Counts 3000 ms in 1000 ms steps. It is created with the activity but started only after a
     * successful submit.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the seconds, so 2999 ms remaining shows as 2.
            tvCountDown.setText(millisUntilFinished / 1000 + "s后自动跳转");
        }

        @Override
        public void onFinish() {
           finish();
        }
    };


    @OnClick({R.id.iv_back, R.id.tv_now_exit, R.id.tv_next_evaluation, R.id.tv_submit_evaluation})
    public void onViewClicked(View view) {

        // Back, exit and next-evaluation all just close the screen; only submit sends anything.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_now_exit:
                finish();
                break;
            case R.id.tv_next_evaluation:
                finish();
                break;
            case R.id.tv_submit_evaluation:
                // Blocks submission until a star rating is picked, because grade stays 0 until the
                // rating listener sets it.
                if (grade == 0) {
                    Toast.makeText(getApplicationContext(), "请填写星级打分", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitFeedback();
                break;
        }
    }
}
