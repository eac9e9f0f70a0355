/*
 * Shows a feedback screen with an emoji-blocking text box and a submit button. onCreate sets the
 * layout, binds the views, and only then configures them. A tap on submit goes through
 * onViewClicked to submitAdvice. That method rejects short text, posts the rest as JSON, and
 * closes the screen when the server answers with code 200.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：意见反馈
 */
public class SubmitAdviseToUsActivity extends BaseActivity {


    /**
     * Returned by ButterKnife.bind; onDestroy calls its unbind so that the bound views and their
     * click listeners are released.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.et_content)
    public EditText etContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_advise_to_us);
        // This must come after setContentView, because binding looks up the views in the content
        // that was just set. setupViews must come after this, because the fields stay null until
        // binding.
        unbinder = ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility (View.VISIBLE);
        tvTitle.setText ("意见反馈");
        //输入框不允许输入表情
        InputFilter[] filters = {emojiFilter};
        // setFilters replaces the whole filter array, so any length limit set in the layout XML is
        // dropped and only the emoji filter applies.
        etContent.setFilters(filters);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This runs 500 ms later, after onCreate has returned, rather than while the layout is
        // still being set up.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showSoftInput(SubmitAdviseToUsActivity.this,etContent);
            }
        },500);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 提交各种信息
     */
    private void submitAdvice() {
        // Length is counted after trimming, so spaces do not count: "  hello  " trims to 5
        // characters and is rejected, and so is empty input.
        if (etContent.getText().toString().trim().length() < 10) {
            Toast toast = Toast.makeText(this, "内容过短", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The request sends two fields, type fixed at 0 and the trimmed text, serialized by Gson
        // into one JSON body.
        params.put("type", 0);
        params.put("content", etContent.getText().toString().trim());

        HttpRequests.post(ApiUrls.appFeedbackUrl(), new Gson().toJson(params))
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("提交反馈==", response.body());
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            // The toast uses the application context, so it is not tied to the
                            // activity that finish() closes on the next line.
                            Toast.makeText(getApplicationContext(), "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Any code other than 200 shows the server's own message and keeps the
                            // screen open so the user can retry.
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.submmit})
    public void onViewClicked(View view) {
        // Both ids get their click listeners from the generated binding class, which routes each
        // one here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
          case R.id.submmit:
                submitAdvice();
                break;
        }
    }

    //表情过滤
    public InputFilter emojiFilter = new InputFilter() {
        public Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans the whole source sequence; a single match anywhere drops the
            // entire insertion.
            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                Toast.makeText(SubmitAdviseToUsActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                // Under the InputFilter contract, returning "" replaces the inserted text with
                // nothing, while returning null keeps the input unchanged.
                return "";
            }
            return null;
        }
    };
}
