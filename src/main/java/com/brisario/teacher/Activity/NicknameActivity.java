/*
 * Lets the user change a nickname. initViews shows the back arrow, title and save label in the
 * title bar, and installs an input filter that rejects text containing characters matched by its
 * pattern. Tapping save runs submitNickname, which checks the trimmed length and posts it as JSON.
 * On code 200 it stores the nickname in preferences, returns it to the caller as the activity
 * result and closes. The view fields are filled by ButterKnife in onCreate and cleared in
 * onDestroy, so they can only be used between those calls.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.brisario.teacher.utils.SharedPreferences;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NicknameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.et_nickname)
    public EditText etNickname;
    private Unbinder unbinder;


    /**
     * Rejects a whole insertion if any matched character is in it. Returning an empty string drops
     * the inserted text, while returning null keeps the change as typed. For example, pasting a
     * word followed by one matched symbol inserts nothing and shows a toast.
     */
    public InputFilter nicknameFilter = new InputFilter() {
        //表情符号
        public Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]"
                , Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                Toast.makeText(NicknameActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    private void initViews(){
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("修改昵称");
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("保存");
        // setFilters replaces the field's whole filter array, so this filter is the only one
        // active on the field.
        InputFilter[] filters = {nicknameFilter };
        etNickname.setFilters(filters );
    }

    //提交修改昵称
    private void submitNickname(){
        // Length is counted after trimming. For example, "  ab  " counts as 2, is accepted and is
        // sent as "ab". A 9-character name only sets an inline error on the field and sends
        // nothing.
        if(etNickname.getText().toString().trim().length()<2||etNickname.getText().toString().trim().length()>8){
            etNickname.setError("2-8个字");
        }else{
            Map<String, Object> map = new HashMap<>();
            map.put("nick", etNickname.getText().toString().trim());
            Gson gson = new Gson();
            HttpRequests.postJson(ApiUrls.userUpdateStaticUrl(), gson.toJson(map))
                    .tag(this)
                    .execute(new JsonCallback(this) {
                        @Override
                        public void onSuccess(Response<String> httpResponse) {
                            LogUtils.i("修改昵称==",httpResponse.body());
                            // The body is parsed into SimpleBean. Only code 200 counts as success;
                            // any other code shows the server's msg and keeps the screen open.
                            SimpleBean simpleBean = gson.fromJson(httpResponse.body(), SimpleBean.class);
                            if(simpleBean.getCode()==200){
                                // The field is read again here rather than captured earlier, so
                                // the saved and returned value is whatever the field holds when
                                // the response arrives.
                                SharedPreferences.getInstance().putString("nickname",etNickname.getText().toString().trim());
                                Toast toast = Toast.makeText(NicknameActivity.this,"设置成功",Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                                Intent intent=new Intent();
                                intent.putExtra("nickname",etNickname.getText().toString().trim());
                                // Result code 1000 carries the new nickname under the "nickname"
                                // extra back to the calling screen.
                                setResult(1000,intent);
                                finish();
                            }else{
                                Toast.makeText(getApplicationContext(),simpleBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        // Binding must come after setContentView so the views exist, and before initViews, which
        // uses the bound fields.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbinding, the view fields are null and the click listeners are detached, so no
        // callback may touch them afterwards.
        unbinder.unbind();
    }


    @OnClick({R.id.iv_back, R.id.tv_left_title})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the @OnClick annotation. Back closes without
        // saving, and the save label submits.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_left_title:
                submitNickname();
                break;
            default:
                break;
        }
    }
}
