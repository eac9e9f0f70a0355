/*
 * Collects a name, an 18-character ID number and a phone number for one course, stores them for
 * later prefill, and posts them to the course agreement sign endpoint. onCreate binds views and
 * registers with EventBus, then initViews restores saved values and attaches filters and watchers,
 * and loadSignDescription fetches text for tvDes. Three boolean flags, written by the prefill code
 * and the text watchers and read by updateSaveButton, decide whether the save area is enabled. A
 * tap on it runs submitInfo, which validates, saves and posts; on a successful response
 * openProtocolPage broadcasts a MainMessage, opens ViewProtocolActivity and finishes. The activity
 * also finishes itself when it receives certain MainMessage texts.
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.DealCourseBean;
import com.brisario.teacher.modle.SignDesBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 补充用户信息
 */
public class PerfectUserInfoActivity1 extends BaseActivity {
    /**
     * Assigned by PerfectUserInfoActivity1_ViewBinding during ButterKnife.bind in onCreate, which
     * is why these fields are public; they are null before binding and after unbind.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.editname)
    public EditText editname;
    @BindView(R.id.editTel)
    public EditText editTel;
    @BindView(R.id.id_info)
    public EditText userID;
    @BindView(R.id.ll_save_info)
    public LinearLayout saveLayout;
    @BindView(R.id.id_save)
    public TextView tvSave;
    @BindView(R.id.tv_des)
    public TextView tvDes;

    /**
     * Each flag is true while its matching field is non-empty; updateSaveButton enables saving
     * only when all three are true.
     */
    private boolean nameFilled;
    private boolean idFilled;
    private boolean telFilled;

    /**
     * 课程id
     */
    private long courseId;

    /**
     * 过滤表情输入
     */
    public InputFilter emojiFilter = new InputFilter() {
        // Matches any character in the two surrogate-pair ranges or in the range U+2600 to U+27FF.
        public Pattern emoji = Pattern.compile(

                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE
                        | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


            // find() searches the whole inserted text, so one matching character rejects the
            // entire insertion: pasting "ab" followed by U+2600 inserts nothing and shows the
            // toast. Returning "" drops the insertion, while returning null keeps the source as
            // typed.
            if (emoji.matcher(source).find()) {
                Toast.makeText(PerfectUserInfoActivity1.this, "不支持输入表情", Toast.LENGTH_SHORT)
                        .show();
                return "";
            }
            return null;
        }
    };

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("完善个人信息");

        // 获取课程id
        courseId = getIntent().getLongExtra("courseId", 0);

        // 以前填过的信息，需要回显出来
        String userName = SharedPreferences.getInstance().getString("deal_user_name", "");
        // These keys are the ones submitInfo writes, so values from an earlier submission are
        // shown again here.
        String userId = SharedPreferences.getInstance().getString("deal_user_id", "");
        String phone = SharedPreferences.getInstance().getString("deal_user_phone", "");
        // The flags are set by hand because the text watchers are attached later in this method,
        // so these setText calls do not reach them.
        if (!TextUtils.isEmpty(userName)) {
            editname.setText(userName);
            nameFilled = true;
        }
        if (!TextUtils.isEmpty(userId)) {
            userID.setText(userId);
            idFilled = true;
        }
        if (!TextUtils.isEmpty(phone)) {
            editTel.setText(phone);
            telFilled = true;
        }
        // Runs after the prefill so the save area reflects restored values; with nothing stored,
        // all flags are false and it starts disabled.
        updateSaveButton();

        // setFilters replaces a view's whole filter array, so the next two calls overwrite this
        // one for userID and editTel, and only editname keeps the single emoji filter.
        InputFilter[] filters = {emojiFilter};
        userID.setFilters(filters);
        editname.setFilters(filters);
        editTel.setFilters(filters);

        // Caps input at 18 characters for the ID and 11 for the phone, with the emoji filter
        // applied first; the ID cap matches the exact-length check in submitInfo.
        userID.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(18)});
        editTel.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(11)});
        // Each watcher recomputes its own flag from the current text on every change and
        // re-evaluates the save area, so clearing a field disables saving at once.
        userID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(s)) {
                    idFilled = false;
                } else {
                    idFilled = true;
                }
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(s)) {
                    nameFilled = false;
                } else {
                    nameFilled = true;
                }
                updateSaveButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(s)) {
                    telFilled = false;
                } else {
                    telFilled = true;
                }
                updateSaveButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A disabled view does not fire its click listener on a tap, so submitInfo is reached only
        // while all three fields hold text.
        ivBack.setOnClickListener(this::onBackClick);
        saveLayout.setOnClickListener(this::onSaveClick);
    }

    /**
     * desc   : 查询课程的协议描述信息
     */
    private void loadSignDescription() {
        // 查询课程的协议描述信息
        HttpParams params = new HttpParams();
        // Sent as a query parameter of the GET request.
        params.put("courseId", courseId);
        GetRequest getRequest = HttpRequests.get(ApiUrls.courseSignDescUrl(), params);
        getRequest.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.v("签约描述==", response.body());
                // Code 200 means success; any other code shows the server message instead.
                SignDesBean bean = new Gson().fromJson(response.body(), SignDesBean.class);
                if (bean.getCode() == 200) {
                    // When data is null, tvDes keeps whatever visibility it already had.
                    if (bean.getData() != null) {
                        if (bean.getData().getDescription() != null) {
                            tvDes.setVisibility(View.VISIBLE);
                            String desc = bean.getData().getDescription();
                            tvDes.setText(desc);
                        } else {
                            tvDes.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Toggles both the enabled state and the look, swapping the background drawable and the text
     * colour between the selected and normal styles.
     */
    private void updateSaveButton() {
        if (idFilled && nameFilled && telFilled) {
            saveLayout.setEnabled(true);
            saveLayout.setBackground(getResources().getDrawable(R.drawable.bg_save_user_id_selected));
            tvSave.setTextColor(Color.parseColor("#222222"));
        } else {
            saveLayout.setEnabled(false);
            saveLayout.setBackground(getResources().getDrawable(R.drawable.bg_save_user_id_nomal));
            tvSave.setTextColor(Color.parseColor("#999999"));
        }


    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 保存信息
     */
    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        submitInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void submitInfo() {
        // Checks run in the order name, ID, phone, and the first failure marks only that field and
        // returns before anything is stored or sent. Example: a name of "A " trims to one
        // character, so the name shows an error and the ID and phone are not checked.
        if (editname.getText().toString().trim().length() < 2) {
            editname.setError("姓名过短");
            return;
        } else if (userID.getText().toString().trim().length() != 18) {
            userID.setError("请检查身份证号");
            return;
        } else if (!NumCalutil.isMobile(editTel.getText().toString())) {
            editTel.setError("请检查手机号");
            return;
        }

        // 保存当前的信息，下次不需要填了
        SharedPreferences.getInstance().putString("deal_user_name", editname.getText().toString());
        SharedPreferences.getInstance().putString("deal_user_id", userID.getText().toString());
        SharedPreferences.getInstance().putString("deal_user_phone", editTel.getText().toString());

        //上传请求，成功后跳转到查看协议页面
        Map map = new HashMap();
        map.put("courseId", courseId);
        map.put("idNo", userID.getText().toString());
        map.put("phoneNo", editTel.getText().toString());
        map.put("realName", editname.getText().toString());
        PostRequest postRequest = HttpRequests.postJson(ApiUrls.courseAgreementSignUrl(), new Gson().toJson(map));
        postRequest.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.v("player==", response.body());
                DealCourseBean bean = new Gson().fromJson(response.body(), DealCourseBean.class);
                if (bean.getCode() == 200) {
                    // Moving on needs both code 200 and data.isSuccess(); a 200 response with null
                    // or unsuccessful data does nothing visible.
                    if (bean.getData() != null && bean.getData().isSuccess()) {
                        Toast.makeText(PerfectUserInfoActivity1.this, "提交信息成功", Toast.LENGTH_LONG).show();
                        // 跳转到查看协议页面
                        openProtocolPage();
                    }

                } else {
                    showToast(bean.getMsg());
                }

            }

        });
    }


    /**
     * The broadcast goes out first so other subscribers hear it. Its text ends with neither suffix
     * that onMainEventBus checks, so this activity does not finish through it; instead it finishes
     * explicitly after starting ViewProtocolActivity with the same courseId.
     */
    private void openProtocolPage() {
        // 通知补签成功
        EventBus.getDefault().post(new MainMessage("补签成功"));
        Intent intent = new Intent(this, ViewProtocolActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_perfect_user_info);
        ButterKnife.bind(this);
        // EventBus throws when a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both calls need the bound views, and loadSignDescription also needs courseId, which
        // initViews reads from the intent.
        initViews();
        loadSignDescription();


    }


    /**
     * Priority 100 delivers the event on the main thread ahead of lower-priority subscribers for
     * the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        // endsWith lets messages with any prefix match; all other texts are ignored.
        if (msg.msg.endsWith("加入心愿单成功")) {
            finish();
        } else if (msg.msg.endsWith("协议关闭")) {
            finish();
        }
    }


}
