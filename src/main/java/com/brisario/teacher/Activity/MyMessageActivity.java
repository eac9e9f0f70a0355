/*
 * Shows and edits the user's profile. Avatar, nickname and gender are first painted from
 * SharedPreferences in onCreate, and the address count and bound phone are refreshed from the
 * server on every onResume. Taps on the bound rows go through onViewClicked, which either opens
 * another screen or opens the gender picker. The nickname and photo screens use request codes 1000
 * and 1001, which onActivityResult handles later. A new photo is uploaded from a fixed camera.jpg
 * file and the returned image URL is cached, while a picked gender is cached only once the server
 * answers with code 200.
 */
package com.brisario.teacher.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AvatarBean;
import com.brisario.teacher.modle.GenderBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserOtherBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.PermissionDialog;

import com.lzy.okgo.model.Response;

import com.bigkoo.pickerview.OptionsPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.RequestOptions;

import com.bigkoo.pickerview.listener.CustomListener;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

public class MyMessageActivity extends BaseActivity {

    private static String logTag = "MyMessageActivity";
    private Unbinder unbinder;
    /**
     * Last profile data from loadUserInfo. It stays null until the first successful response and
     * is read only by updateAddressAndPhone.
     */
    private UserOtherBean.DataBean userData;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rl_head_picture)
    public RelativeLayout rlHeadPicture;
    @BindView(R.id.iv_head_picture)
    public ImageView ivHeadPicture;
    @BindView(R.id.rl_nickname)
    public RelativeLayout rlNickname;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.rl_gender)
    public RelativeLayout rlGender;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.rl_change)
    public RelativeLayout rlChange;
    @BindView(R.id.tv_address_num)
    public TextView tvAddressNum;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;

    /**
     * Rebuilt on each showGenderPicker call and kept as a field so the confirm button inside the
     * custom layout can reach the picker that owns it.
     */
    private OptionsPickerView pickerView;
    /**
     * Picker options, always two entries with the user's current gender first so the picker opens
     * on it. initView fills it once and each selection rebuilds it in the new order.
     */
    private ArrayList<GenderBean> genderList = new ArrayList<>();
    /**
     * Label of the last picked option, shown in tvGender by submitGender's success callback.
     */
    private String selectedGender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        // Binding must come before initView, which writes to the bound views; the Unbinder is kept
        // so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the address count and phone reflect changes made
        // in the address and phone screens opened from here.
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields; callbacks that arrive later check those fields for null
        // before touching them.
        unbinder.unbind();
    }

    /**
     * The generated binding routes clicks on all seven listed views here through debounced
     * listeners, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_head_picture, R.id.rl_nickname, R.id.rl_change, R.id.rl_change_ps, R.id.rl_receiving_address, R.id.rl_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_gender:
                showGenderPicker();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_change:    //绑定手机
                Intent changePhone = new Intent(MyMessageActivity.this, PhoneActivity.class);
                startActivity(changePhone);
                break;
            case R.id.rl_change_ps:     //修改密码
                Intent changePS = new Intent(MyMessageActivity.this, ModifyPasswordActivity.class);
                startActivity(changePS);
                break;
            case R.id.rl_receiving_address:     //收货地址
                Intent intent = new Intent(MyMessageActivity.this, AddressListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_head_picture:
                // When Utils.checkPermissions passes for these three permissions, the picker opens
                // directly with request code 1001. Otherwise a PermissionDialog is shown: its OK
                // button runs requestPhotoPermissions and its cancel button only dismisses it.
                if (Utils.checkPermissions(MyMessageActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    Intent intent1 = new Intent(MyMessageActivity.this, SelectPicDanimicActivity.class);
                    startActivityForResult(intent1, 1001);
                } else {
                    PermissionDialog dialog = new PermissionDialog(this, 4);
                    dialog.setOkListener(view1 -> requestPhotoPermissions(dialog, view1));
                    dialog.setCancelListener(v -> {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // A dialog shown on a finishing or destroyed activity cannot attach its
                    // window, so showing is skipped in that state.
                    if (!isFinishing()&&!isDestroyed()) dialog.show();
                }
                break;
            case R.id.rl_nickname:
                Intent nickname = new Intent(MyMessageActivity.this, NicknameActivity.class);
                // Request code 1000 tells onActivityResult to read the nickname extra from the
                // returned Intent.
                startActivityForResult(nickname, 1000);
                break;
        }
    }

    /**
     * Fills the screen from stored preferences only, with no network call. A stored gender of "0"
     * means 女 and "1" means 男. Any other value, including the empty default, leaves tvGender as
     * laid out and orders the picker 男 first. For example, a stored "0" shows 女 and builds the
     * list [女, 男].
     */
    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("个人信息");
        loadAvatar();
        String nickName = SharedPreferences.getInstance().getString("nickname", "");
        tvNickname.setText(nickName);
        String gender = SharedPreferences.getInstance().getString("gender", "");
        if (gender.equals("0")) {
            tvGender.setText("女");
            genderList.add(new GenderBean(0, "女"));
            genderList.add(new GenderBean(1, "男"));
        } else if (gender.equals("1")) {
            tvGender.setText("男");
            genderList.add(new GenderBean(0, "男"));
            genderList.add(new GenderBean(1, "女"));
        } else {
            genderList.add(new GenderBean(0, "男"));
            genderList.add(new GenderBean(1, "女"));
        }

    }

    private void loadAvatar() {
        // Reads the URL cached by applyAvatarResponse, so a newly uploaded avatar shows here on
        // the next visit.
        String avatarUrl = SharedPreferences.getInstance().getString("avatar", "");
        ImageLoader.loadCircleCrop(MyMessageActivity.this,avatarUrl,R.drawable.touxiang,ivHeadPicture);
    }

    @SensorsDataInstrumented
    private void requestPhotoPermissions(PermissionDialog dialog, View v) {
        AndPermission.with(MyMessageActivity.this).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action() {
            @Override
            public void onAction(List<String> mGrantedPermissionNameList) {
                Intent intent2 = new Intent(MyMessageActivity.this, SelectPicDanimicActivity.class);
                startActivityForResult(intent2, 1001);
            }
        }).onDenied(new Action() {

            @Override
            public void onAction(List<String> permissionNameList) {
                if (AndPermission.hasAlwaysDeniedPermission(MyMessageActivity.this, permissionNameList)) {
                    AndPermission.permissionSetting(MyMessageActivity.this).execute();
                }
            }

        }).start();
        dialog.dismiss();
        // Reports the OK tap to Sensors Analytics, as the cancel listener does for its own tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(logTag, "requestCode:" + requestCode);
        // Without a result Intent nothing is handled, not even the photo upload, and super is not
        // called.
        if (data == null) return;
        String nickname = null;
        try {
            if (requestCode == 1000) {
                nickname = data.getStringExtra("nickname");
                tvNickname.setText(nickname);
            }
            // Either the request code or a result code of 1001 triggers the upload. The upload
            // reads the photo from a fixed file, not from data.
            if (requestCode == 1001|| resultCode==1001) {
                uploadCameraPhoto();
            }
            // For a gender extra of "0" or "1", this branch updates the label and returns before
            // super.onActivityResult; any other value falls through to super.
            if (requestCode == 1002) {
                nickname = data.getStringExtra("gender");
                if (nickname.equals("0")) {
                    tvGender.setText("女");
                    return;
                } else if (nickname.equals("1")) {
                    tvGender.setText("男");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Uploads camera.jpg from Utils.getDLSPath() as the new avatar; a missing or zero-length file
     * sends nothing. On success the loading dialog is dismissed and a non-null body is passed to
     * applyAvatarResponse.
     */
    private void uploadCameraPhoto() {
        File path = Utils.getDLSPath();
        String fileName = "camera.jpg";
        File file = new File(path, fileName);
        if (file.exists() && file.length() > 0) {
            HttpRequests.uploadFile(ApiUrls.uploadAvatarUrl(), file, fileName).execute(new JsonCallback(MyMessageActivity.this) {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    LogUtils.d(logTag, "response:" + response.body());
                    if (response.body() != null) {
                        applyAvatarResponse(response.body());
                    }
                }

            });
        }
    }

    /**
     * Parses the body twice. It is read first as SimpleBean for code and message, then, for code
     * 200, as AvatarBean, whose data string is the new image URL. The URL is cached under "avatar"
     * before the view check, so it is kept even if the activity is gone. A non-200 code shows the
     * server message, or 操作失败! when that is empty.
     */
    private void applyAvatarResponse(String s) {
        Gson gson = new Gson();
        SimpleBean simpleBean;
        simpleBean = gson.fromJson(s, SimpleBean.class);
        if (simpleBean == null) return;
        if (simpleBean.getCode() == 200) {
            AvatarBean avatarBean = gson.fromJson(s, AvatarBean.class);
            if (avatarBean.getData() != null) {
                String icon = avatarBean.getData();
                SharedPreferences.getInstance().putString("avatar", icon);
                // ivHeadPicture is null after unbind, and Glide refuses to start a load for a
                // destroyed activity.
                if (isDestroyed() || ivHeadPicture == null) return;
                GlideApp.with(MyMessageActivity.this)
                        .load(icon)
                        .centerCrop()
                        .placeholder(R.drawable.user_gray_skin)
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivHeadPicture);
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    TextUtils.isEmpty(simpleBean.getMsg()) ? "操作失败!" : simpleBean.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        // An empty map serializes to {}, so this request carries no fields of its own.
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.userAggregateInfoUrl(), new Gson().toJson(params));

        request.tag(this).execute(new JsonCallback(MyMessageActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("MyMessageActivity--", response.body());
                Gson gson = new Gson();
                UserOtherBean userBean = gson.fromJson(response.body(), UserOtherBean.class);
                // A 200 response without data leaves the previous userData and views as they were;
                // any other code shows the server message.
                if (userBean.getCode() == 200) {
                    if (userBean.getData() != null) {
                        userData = userBean.getData();
                        updateAddressAndPhone();
                    }
                } else {
                    Toast.makeText(MyMessageActivity.this, userBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Views may already be unbound when a response arrives late, hence the null check. An address
     * count of 0 shows 暂无, and 3 shows "3". A bound phone is also cached under bindingPhone; an
     * unbound one shows 未绑定 and leaves the cached value as it was.
     */
    private void updateAddressAndPhone() {
        if (tvAddressNum != null && tvPhoneNum != null) {
            String addreString = userData.getAddessCount() == 0 ? "暂无" : userData.getAddessCount() + "";
            tvAddressNum.setText(addreString);
            if (userData.isBinded()){
                SharedPreferences.getInstance().putString("bindingPhone", userData.getBindPhone());
                tvPhoneNum.setText(userData.getBindPhone());
            }else {
                tvPhoneNum.setText("未绑定");
            }

        }
    }

    /**
     * Builds a fresh picker over genderList on each tap of the gender row.
     */
    private void showGenderPicker() {

        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picked row. Because the list holds the current gender first, row
                // 0 re-sends the current gender and row 1 switches it. For example, with [男, 女],
                // row 1 gives 女, sends "0" and reorders the list to [女, 男].
                selectedGender = genderList.get(options1).getPickerViewText();
                LogUtils.i("选择了性别为--", selectedGender);
                if (selectedGender.equals("男")) {
                    submitGender("1");
                    // The list is reordered right away, before the server answers, so the next
                    // picker opens on this choice even if the update is rejected.
                    genderList.clear();
                    genderList.add(new GenderBean(0, "男"));
                    genderList.add(new GenderBean(1, "女"));
                } else {
                    submitGender("0");
                    genderList.clear();
                    genderList.add(new GenderBean(0, "女"));
                    genderList.add(new GenderBean(1, "男"));
                }
            }
        })
                .setLayoutRes(R.layout.gender_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The tv_confirm view acts as the confirm button. returnData fires the
                        // select listener with the current row, then the picker closes.
                        TextView ivCancel = v.findViewById(R.id.tv_confirm);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                                pickerView.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .build();
        pickerView.setPicker(genderList);
        pickerView.show();

    }

    /**
     * Posts {"gender": value}, with "1" for 男 and "0" for 女. Only code 200 stores the value under
     * the gender key, sets tvGender to selectedGender and runs GrowingIOUtil.setUserVariable; any
     * other code shows the server message. selectedGender is read when the answer arrives, so a
     * second pick made meanwhile replaces the label.
     */
    private void submitGender(String gender) {
        Map<String, String> params = new HashMap<>();
        params.put("gender", gender);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.userUpdateStaticUrl(), new Gson().toJson(params));

        request.tag(this).execute(new JsonCallback(MyMessageActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("修改性别==", response.body());
                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    SharedPreferences.getInstance().putString("gender", gender);
                    Toast toast = Toast.makeText(MyMessageActivity.this, "设置成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    tvGender.setText(selectedGender);
                    GrowingIOUtil.setUserVariable();
                } else {
                    Toast.makeText(MyMessageActivity.this.getApplicationContext(),bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
