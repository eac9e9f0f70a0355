/*
 * Lets a user report an error in a question by writing text and picking one of five error kinds.
 * The question and knowledge ids arrive as intent extras. A tap on a row of the list stores its
 * kind in correctType and highlights that row through the adapter's selected position. Submit
 * checks the text and the chosen kind, posts them with both ids as JSON, and on code 200 announces
 * the question id on the default EventBus and closes. Touching outside the focused text box hides
 * the keyboard.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.MistakeMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 题目纠错
 */

public class SubmitMistakeNewActivity extends BaseActivity {

    private Unbinder unbinder;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Holds 0 until a row is tapped, and then 1 to 5; submitMistake treats 0 as no kind chosen.
     */
    private int correctType = 0;
    private List<String> options;
    private MistakeOptionAdapter adapter;

    private int knowledgeId;
    private int questionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode is set before setContentView, so the window slides to keep the focused box
        // visible instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_submit_mistake_new);
        unbinder = ButterKnife.bind(this);
        // Both extras default to 0 when absent, and that 0 is what gets sent to the server.
        questionId = getIntent().getIntExtra("itemId", 0);
        knowledgeId = getIntent().getIntExtra("knowledgeId", 0);
        LogUtils.i("题目纠错：", "itemId:" + questionId + ";knowledgeId:" + knowledgeId);
        setupTitle();
        setupContentInput();
        setupOptionList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 标题设置
     */
    private void setupTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("题目纠错");
    }

    /**
     * 内容输入框设置
     */
    private void setupContentInput() {
        //输入框不允许输入表情，咨询框不允许超过250个字
        InputFilter[] filters = {emojiFilter, new InputFilter.LengthFilter(250)};
        // setFilters replaces the whole filter array. The LengthFilter caps the text at 250
        // characters by cutting off longer input, and any maxLength from the layout XML is
        // dropped.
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
                if (s.length() > 250) {
                    Toast toast = Toast.makeText(SubmitMistakeNewActivity.this, "不能超过250个字", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    /**
     * 纠错类型选择
     */
    private void setupOptionList() {
        // The order of this list decides the code that is sent, because a row's position plus one
        // becomes correctType.
        options = new ArrayList<>();
        options.add("题目有问题，或题目与配图不符");
        options.add("答案不正确，或答案与解析不符");
        options.add("对解析有疑问");
        options.add("存在错别字或者错误符号");
        options.add("其他问题或者建议");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MistakeOptionAdapter(R.layout.mistake_list_item, options);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The adapter is reached through the activity, and notifyDataSetChanged redraws
                // every row, so the previously selected row goes back to the unselected icon.
                getAdapter(SubmitMistakeNewActivity.this).setSelectedPosition(pos);
                // 更新数据
                getAdapter(SubmitMistakeNewActivity.this).notifyDataSetChanged();
                // For example, tapping the third row (pos 2) sets correctType to 3.
                setCorrectType(SubmitMistakeNewActivity.this, pos + 1);
            }
        });
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                //提交题目纠错
                submitMistake();
                break;
        }
    }


    /**
     * 提交题目纠错
     */
    private void submitMistake() {
        //输入框不能为空、不少于6个字、不超过250个字，且必须选择纠错类型
        if (etContent.getText().toString().trim().length() == 0) {
            Toast toast = Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if (etContent.getText().toString().trim().length() < 6) {
            Toast toast = Toast.makeText(this, "反馈内容不少于6个字", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (etContent.getText().toString().trim().length() > 250) {
            Toast toast = Toast.makeText(this, "不能超过250个字", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if (correctType == 0) {
            Toast toast = Toast.makeText(this, "请选择纠错类型", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // This runs only after every check has passed, just before the request is sent.
        GrowingIOUtil.submitJIUError();
        Map<String, Object> params = new HashMap<>();
        params.put("content", etContent.getText().toString().trim());
        params.put("correctType", correctType);
        params.put("questionId", questionId);
        // The knowledge id is sent under the server's key subjectElementId.
        params.put("subjectElementId", knowledgeId);

        HttpRequests.post(ApiUrls.questionFeedbackAddUrl(), new Gson().toJson(params))
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("提交题目反馈==", response.body());
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            Toast.makeText(SubmitMistakeNewActivity.this, "感谢你的反馈", Toast.LENGTH_SHORT).show();
                            // The event carries the question id, so other screens subscribed on
                            // the default bus can tell which question was reported before this
                            // screen closes.
                            EventBus.getDefault().post(new MistakeMessage(getQuestionId(SubmitMistakeNewActivity.this)));
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }


    //盖面事件时会调用次拦截，如果是EditView以外区域且有软键盘则取消软键盘.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is examined; moves and ups always go through normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // If the keyboard was closed, the down event is consumed, so that tap only
                // dismisses the keyboard and does not reach the view underneath.
                if (Utils.hideSoftInput(this)) {
                    //关闭软键盘
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //判断触屏是否要隐藏软键盘
    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {

        // Returns false when nothing is focused or the focused view is not an EditText, so the
        // keyboard is left alone in those cases.
        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            //判断触屏点是否在输入框上，返回true时在输入框以外，反之在输入框上
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    //表情过滤
    public InputFilter emojiFilter = new InputFilter() {
        public Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);

            // A match anywhere in the inserted text rejects all of it, with a toast each time.
            if (emojiMatcher.find()) {
                Toast.makeText(SubmitMistakeNewActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    /**
     * 设置纠错类型
     */
    public static int setCorrectType(SubmitMistakeNewActivity activity, int correctType) {
        // Returns the value it was given, unchanged.
        activity.correctType = correctType;
        return correctType;
    }

    /**
     * 获取题目Id
     */
    public static int getQuestionId(SubmitMistakeNewActivity activity) {
        return activity.questionId;
    }

    /**
     * 获取adapter
     */
    public static MistakeOptionAdapter getAdapter(SubmitMistakeNewActivity activity) {
        return activity.adapter;
    }


    /**
     * This is an inner class, so it holds a reference to its activity. Only one row can be marked
     * at a time, because the whole selection is the single index below.
     */
    public class MistakeOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        // The selected position.
        private int selectedPosition = -1;

        /**
         * The starting value of -1 matches no row, so every row shows the unselected icon until
         * the first tap.
         */
        public MistakeOptionAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // The row's current layout position is compared with the stored index to choose the
            // selected or unselected icon.
            int index = helper.getLayoutPosition();
            ImageView ivSelected = helper.getView(R.id.iv_selected);
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item);
            if (index == getSelectedPosition()) {
                ivSelected.setImageResource(R.drawable.yellow_circle_yes);
            } else {
                ivSelected.setImageResource(R.drawable.yellow_circle_no);
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int clickPosition) {
            selectedPosition = clickPosition;
        }
    }
}
