/*
 * Collects free-text feedback, blocks emoji input, shows a live character count, and posts the
 * trimmed text as JSON together with the type from the launch intent. The type extra picks the
 * title: 1 gives the other-function title, and anything else, including the default 0, gives the
 * general one. The same type is sent unchanged in the request. Views are bound in onCreate before
 * initViews uses them. A reply with code 200 closes the screen, and any other code shows the
 * server's message.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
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

public class OtherSuggestionsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    /**
     * Read once from the "type" extra in onCreate, and 0 when the extra is absent.
     */
    private int feedbackType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_suggestions);
        // Binding has to happen before initViews, which uses every bound view.
        ButterKnife.bind(this);
        feedbackType = getIntent().getIntExtra("type", 0);
        initViews();
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        if (feedbackType == 1) {
            tvTitle.setText("其他功能反馈");

        } else {
            tvTitle.setText("意见反馈");

        }
        // emojiFilter is an instance field set at construction, so it already exists here even
        // though it is declared further down. setFilters replaces the whole filter array, so any
        // filter set earlier on this EditText stops applying.
        InputFilter[] filters = {emojiFilter};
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
                // The count includes leading and trailing spaces, e.g. typing "  hi" shows 4/500,
                // even though submit trims them.
                tvNum.setText(s.length() + "/500");
            }
        });
        // The keyboard request is posted on the view's queue and runs about 500 ms later on the
        // main thread.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showSoftInput(OtherSuggestionsActivity.this, etContent);
            }
        }, 500);
    }


    @OnClick({R.id.iv_back, R.id.submmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submmit:
                submitFeedback();
                break;
        }
    }


    private void submitFeedback() {
        // Because the text is trimmed first, whitespace-only input counts as empty and is rejected
        // without sending a request.
        if (etContent.getText().toString().trim().length() < 1) {
            showToast("内容过短");
            return;
        }
        Map params = new HashMap();
        params.put("type", feedbackType);
        params.put("content", etContent.getText().toString().trim());
        // The body is the params map serialised by Gson, a JSON object with the keys type and
        // content.
        PostRequest<String> apply = HttpRequests.postJson(ApiUrls.appFeedbackUrl(), new Gson().toJson(params));
        // Tagging the request with this activity lets OkGo match or cancel requests by that tag.
        apply.tag(this);
        apply.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("其他功能反馈==", response.body());
                Gson gson = new Gson();
                // SimpleBean is read only for its code and msg, and only code 200 counts as
                // success.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    // The application context keeps the toast independent of this activity, which
                    // finish() closes right after.
                    Toast.makeText(getApplicationContext(), "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    //限制输入表情
    public InputFilter emojiFilter = new InputFilter() {
        public Pattern emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // find() scans the whole inserted chunk, so one match drops all of it, e.g. pasting
            // "ab" followed by an emoji inserts nothing. Returning null keeps the input as typed.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(OtherSuggestionsActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };
}
