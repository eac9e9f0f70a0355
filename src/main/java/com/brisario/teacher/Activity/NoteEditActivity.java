/*
 * Adds or edits a text note for one question. onCreate reads the question id and any existing note
 * from the launching intent, then sets up the title bar and the input field. The input is capped
 * at 500 chars, blocks characters matched by an emoji pattern and shows a live counter. Saving
 * posts the id and trimmed text as JSON; on code 200 it posts a NoteMessage to the default
 * EventBus and closes. Leaving goes through exit, which asks for confirmation only when typed text
 * would be lost.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.NoteMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 笔记编辑
 */
public class NoteEditActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    //题目id
    private int questionId;
    //笔记内容
    private String content;

    /**
     * Drops a whole insertion that contains any matched character and shows a toast. Returning
     * null accepts the change unchanged.
     */
    public InputFilter emojiFilter = new InputFilter() {
        //表情符号
        public Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]"
                , Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                Toast.makeText(NoteEditActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        // content is the note passed in by the caller. A non-empty value selects the edit title;
        // an empty or null one selects the add title.
        if (!TextUtils.isEmpty(content)) {
            tvTitle.setText("编辑笔记");
        } else {
            tvTitle.setText("添加笔记");
        }
        // Method references route clicks through the instrumented handlers below, since this class
        // does not use ButterKnife click binding.
        ivBack.setOnClickListener(this::onBackClicked);

        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("保存");
        tvLeftTitle.setTextColor(Color.parseColor("#A68600"));
        tvLeftTitle.setOnClickListener(this::onSaveClicked);
    }

    private void initContentInput() {
        // The emoji filter runs first, then LengthFilter truncates the field to 500 chars in
        // total.
        InputFilter[] filters = {emojiFilter, new InputFilter.LengthFilter(500)};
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
                // Counts every char, including whitespace. For example, 12 typed chars shows
                // "12/500字".
                tvNum.setText(s.length() + "/500字");
            }
        });
        // Setting the text after adding the watcher makes the counter show the existing note's
        // length right away. With no note, the counter keeps its layout text until the first edit.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        exit();
        // The click is reported to the analytics helper after exit has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSaveClicked(View view) {
        submitNote();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //提交笔记
    private void submitNote() {
        // Both checks use the untrimmed length, while the request carries the trimmed text.
        if (etContent.getText().toString().length() == 0) {
            Toast toast = Toast.makeText(NoteEditActivity.this, "你还没有输入内容", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (etContent.getText().toString().length() > 500) {
            Toast toast = Toast.makeText(NoteEditActivity.this, "笔记内容不能超过500字", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // The analytics event is recorded before the request is sent, so it counts submissions
            // that pass validation, not confirmed saves.
            GrowingIOUtil.submitNotes();
            Map<String, Object> map = new HashMap<>();
            map.put("questionId", questionId);
            map.put("content", etContent.getText().toString().trim());
            Gson gson = new Gson();
            HttpRequests.postJson(ApiUrls.questionNotesCommitUrl(), gson.toJson(map))
                    .tag(this)
                    .execute(new JsonCallback(this) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("提交笔记==", response.body());
                            SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                            if (simpleBean.getCode() == 200) {
                                Toast.makeText(NoteEditActivity.this, "笔记提交成功", Toast.LENGTH_SHORT).show();
                                // Subscribers on the default EventBus receive the question id and
                                // the text, which is read from the field when the response
                                // arrives.
                                EventBus.getDefault().post(new NoteMessage(questionId, etContent.getText().toString().trim()));
                                finish();
                            } else {
                                // Any non-200 code keeps the screen open and shows the server's
                                // message.
                                showToast(simpleBean.getMsg());
                            }

                        }
                    });
        }
    }

    /**
     * Decides whether leaving would lose work. With an existing note, it closes at once if the
     * text is unchanged (an exact, untrimmed comparison) or blank; otherwise it asks first. With
     * no note, it closes at once only if the text is blank. For example, note "abc" edited to "abc
     * " differs, so the dialog appears.
     */
    private void exit() {
        if (!TextUtils.isEmpty(content)) {
            if (content.equals(etContent.getText().toString()) || TextUtils.isEmpty(etContent.getText().toString().trim())) {
                finish();
            } else {
                // The positive button leaves without saving; the negative button only dismisses
                // the dialog and keeps the user editing.
                DlsDialogutil.showDialogBuilder(NoteEditActivity.this, "确定不保存本次的笔记吗？", "不保存", "取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                                dialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        } else {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                finish();
            } else {
                DlsDialogutil.showDialogBuilder(NoteEditActivity.this, "确定不保存本次的笔记吗？", "不保存", "取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                                dialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_edit);
        ButterKnife.bind(this);
        // Missing extras give questionId 0 and content null; a null content means add mode.
        questionId = getIntent().getIntExtra("questionId", 0);
        content = getIntent().getStringExtra("notesContent");
        // Order matters: content must be read before both init methods, which test it to pick the
        // title and to prefill the field.
        initTitleBar();
        initContentInput();
    }
}
