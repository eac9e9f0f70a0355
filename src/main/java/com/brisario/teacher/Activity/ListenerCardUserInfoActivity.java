/*
 * Collects a name and a mobile number for a booking tied to the goodsId and courseId passed in the
 * launching Intent, and posts them as JSON to the offline-course save endpoint. Two text watchers
 * keep nameFilled and telFilled in step with the fields, and updateSaveButton turns those flags
 * into the save area's enabled state and look. Tapping save runs submitInfo, which checks the
 * inputs before sending anything. The response either opens a ListenerCardDialog that can launch
 * AdWebViewActivity and close this screen, or shows a toast.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.FinishMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ListenerCardUserInfoBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.dialog.ListenerCardDialog;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ListenerCardUserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.editname)
    public EditText editname;
    @BindView(R.id.editTel)
    public EditText editTel;
    @BindView(R.id.ll_save_info)
    public LinearLayout saveLayout;
    @BindView(R.id.id_save)
    public TextView tvSave;

    /**
     * Set by the text watchers and true while the field holds at least one character, whitespace
     * included, so these flags only gate the button and submitInfo still validates the content.
     */
    private boolean nameFilled;
    private boolean telFilled;

    /**
     * Read from the Intent extras, 0 when the extra is absent, and sent unchanged in the request
     * body.
     */
    private long goodsId;
    private long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_listener_card_user_info);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which dereferences every bound field.
        ButterKnife.bind(this);
        goodsId = getIntent().getLongExtra("goodsId", 0);
        courseId = getIntent().getLongExtra("courseId", 0);
        initView();
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("完善个人信息");
        // Runs once before any typing: both flags start false, so the save area begins disabled
        // and greyed out.
        updateSaveButton();
        // The name field rejects whole insertions that contain a matched symbol; see emojiFilter.
        editname.setFilters(new InputFilter[]{emojiFilter});
        editTel.setFilters(new InputFilter[]{emojiFilter});
        editTel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editname.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                // Fires on every edit, deletions included, so
                                                // clearing the field disables save again.
                                                if (TextUtils.isEmpty(charSequence)) {
                                                    nameFilled = false;
                                                } else {
                                                    nameFilled = true;
                                                }
                                                updateSaveButton();
                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                            }
                                        }
        );
        editTel.addTextChangedListener(new TextWatcher() {
                                           @Override
                                           public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                           }

                                           @Override
                                           public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                               if (TextUtils.isEmpty(charSequence)) {
                                                   telFilled = false;
                                               } else {
                                                   telFilled = true;
                                               }
                                               updateSaveButton();
                                           }

                                           @Override
                                           public void afterTextChanged(Editable editable) {

                                           }
                                       }
        );

        ivBack.setOnClickListener(this::onBackClick);
        saveLayout.setOnClickListener(this::onSaveClick);
    }

    /**
     * A disabled LinearLayout delivers no clicks, so onSaveClick can only run while both flags are
     * true.
     */
    private void updateSaveButton() {
        if (nameFilled && telFilled) {
            saveLayout.setEnabled(true);
            saveLayout.setBackground(getResources().getDrawable(R.drawable.bg_save_user_id_selected));
            tvSave.setTextColor(Color.parseColor("#222222"));
        } else {
            saveLayout.setEnabled(false);
            saveLayout.setBackground(getResources().getDrawable(R.drawable.bg_save_user_id_nomal));
            tvSave.setTextColor(Color.parseColor("#999999"));
        }
    }

    public InputFilter emojiFilter = new InputFilter() {
        // Matches code points U+1F000–U+1F3FF and U+1F400–U+1F7FF, written as surrogate pairs,
        // plus the BMP symbol range U+2600–U+27FF.
        public Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Scans the whole source passed in, not just its start..end slice, and ignores the
            // existing text; one match anywhere rejects the entire insertion, so pasting "ab"
            // followed by an emoji inserts nothing.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(ListenerCardUserInfoActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                // An empty result replaces the insertion with nothing, while returning null below
                // keeps the typed text as is.
                return "";
            }
            return null;
        }
    };

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        submitInfo();
    }

    private void submitInfo() {
        // The name is trimmed only for this check: "A " becomes "A", length 1, and is refused,
        // while the untrimmed text is what gets sent.
        if (editname.getText().toString().trim().length() < 2) {
            editname.setError("姓名过短");
            return;
        }
        // NumCalutil.isMobile decides the phone format on the raw text; setError shows the message
        // on the field and the method returns before any request is made.
        if (!NumCalutil.isMobile(editTel.getText().toString())) {
            editTel.setError("请检查手机号");
            return;
        }
        // goodsId and courseId are boxed as Long, so Gson writes them as JSON numbers next to the
        // two strings.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", editTel.getText().toString());
        map.put("name", editname.getText().toString());
        map.put("goodsId", goodsId);
        map.put("courseId", courseId);
        // The request is tagged with this activity, so OkGo calls can find or cancel it by that
        // tag.
        HttpRequests.postJson(ApiUrls.offlineCourseSaveUserInfoUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> mResult) {
                        LogUtils.v("player==", mResult.body());
                        ListenerCardUserInfoBean dealCourseBean = new Gson().fromJson(mResult.body(), ListenerCardUserInfoBean.class);
                        // There are three outcomes: code 200 with data.result 1 shows the success
                        // dialog, code 200 otherwise shows a generic failure toast, and any other
                        // code shows the server's msg, or nothing if msg is empty.
                        if (dealCourseBean.getCode() == 200) {
                            if (dealCourseBean.getData() != null && dealCourseBean.getData().getResult() == 1) {
                                ListenerCardDialog listenerCardDialog = new ListenerCardDialog(ListenerCardUserInfoActivity.this);
                                listenerCardDialog.setPayText("预约成功");
                                // OK acts only when the response carried a url; with an empty url
                                // the tap does nothing and the dialog stays open.
                                listenerCardDialog.setOkClickListener(v -> {
                                    if (!TextUtils.isEmpty(dealCourseBean.getData().getUrl())) {
                                        listenerCardDialog.dismiss();
                                        Intent ap = new Intent(ListenerCardUserInfoActivity.this, AdWebViewActivity.class);
                                        ap.putExtra("url", dealCourseBean.getData().getUrl());
                                        ap.putExtra("type", "1");
                                        ap.putExtra("listenerCard", 1);
                                        startActivity(ap);
                                        // Posted sticky so that a FinishMessage subscriber
                                        // registering after this point still receives it, and then
                                        // this activity closes itself.
                                        EventBus.getDefault().postSticky(new FinishMessage(""));
                                        finish();
                                    }

                                });
                                // Closing the dialog also finishes this screen without opening the
                                // web page.
                                listenerCardDialog.setCloseClickListener(v -> {
                                    listenerCardDialog.dismiss();
                                    finish();
                                });
                                listenerCardDialog.show();
                            } else {
                                Toast.makeText(ListenerCardUserInfoActivity.this, "预约失败", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            if (!TextUtils.isEmpty(dealCourseBean.getMsg())) {
                                Toast.makeText(ListenerCardUserInfoActivity.this, dealCourseBean.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

}
