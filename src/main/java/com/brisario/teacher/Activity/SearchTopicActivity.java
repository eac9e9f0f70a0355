/*
 * Entry screen for searching questions either by typed text or by photo. A typed keyword is
 * trimmed and opens SearchTopicResultActivity with a "keyword" extra; an empty keyword shows a
 * toast instead. The photo button opens JCameraActivity directly when checkPermissions reports the
 * camera and storage permissions granted. Otherwise it shows a PermissionDialog, and only that
 * dialog's confirm button starts the AndPermission request. Time on screen is measured by a
 * Sensors timer started in onResume and ended in onStop under the same event name, and the entry
 * paths are also tracked through GrowingIOUtil.searchTopicTrack.
 */
package com.brisario.teacher.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

import java.util.List;

import app.dialog.PermissionDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

public class SearchTopicActivity extends BaseActivity {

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
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.rl_clean)
    public RelativeLayout rlClean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        // Binds the @BindView fields and the @OnClick handler before initTitleBar and
        // initListeners touch those views.
        ButterKnife.bind(this);
        initTitleBar();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the timer on every resume; the matching trackTimerEnd in onStop closes it, so
        // each visible period is measured separately.
        SensorsDataUtils.trackTimerStart("SearchQuestionView");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception while building the properties or ending the timer is printed and
        // swallowed, so stopping the activity goes on normally.
        try {
            // Properties carry the page title, this class's name and lastScreenUrl.
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("搜题", getClass().getName(), lastScreenUrl);
            SensorsDataUtils.trackTimerEnd("SearchQuestionView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_left_title, R.id.tv_search_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_left_title:
                GrowingIOUtil.searchTopicTrack("反馈");
                startActivity(new Intent(SearchTopicActivity.this, SearchTopicFeedbackActivity.class));
                Utils.hideSoftInput(this);
                break;
            case R.id.tv_search_picture:
                // 点击拍照搜索
                SensorsDataUtils.photoSearchClick();
                // The same three permissions are requested later in requestCameraPermissions.
                String[] permission = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

                // When permissions are missing, the explanation dialog comes first, and the system
                // request only follows if the user confirms it.
                if (Utils.checkPermissions(this, permission)) {
                    startActivity(new Intent(this, JCameraActivity.class));
                } else {
                    // 申请CAMERA权限
                    showPermissionDialog();
                }
                // The photo entry is tracked and the keyboard hidden on both paths, whether the
                // camera opened or the dialog was shown.
                GrowingIOUtil.searchTopicTrack("图片");
                Utils.hideSoftInput(this);
                break;
        }
    }

    /**
     * 申请相机权限
     */
    private void requestCameraPermissions() {
        // On grant the camera opens. On denial, the app's permission settings open only if a
        // permission was permanently denied; a plain denial does nothing further.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> grantedList) {
                        startActivity(new Intent(SearchTopicActivity.this, JCameraActivity.class));
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> deniedList) {
                        if (AndPermission.hasAlwaysDeniedPermission(SearchTopicActivity.this, deniedList)) {
                            AndPermission.permissionSetting(SearchTopicActivity.this).execute();
                        }
                    }
                }).start();
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("搜题");
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("搜题反馈");
        tvLeftTitle.setTextColor(Color.parseColor("#6D7278"));
    }


    private void initListeners() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i("===before" + start + "," + count + "," + after + ">" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i("===onTextChanged" + start + "," + before + "," + count + ">" + s);
                // The clear button is visible only while the field holds text, judged by the text
                // after the change.
                if (s.length() == 0) {
                    rlClean.setVisibility(View.GONE);
                } else {
                    rlClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i("===after" + s);
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Utils.hideSoftInput(SearchTopicActivity.this);
                // Trimming makes input made only of spaces count as empty, for example "   "
                // becomes "" and shows the toast instead of searching.
                String keyword = etInput.getText().toString().trim();
                if (keyword.equals("")) {
                    Toast.makeText(SearchTopicActivity.this, "输入内容为空", Toast.LENGTH_SHORT).show();
                } else {
                    submitSearch(keyword);
                }
                // The click is reported to Sensors after it has been handled, on both branches.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rlClean.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Clearing the text also triggers onTextChanged with length 0, which hides
                // rlClean; the next line hides it explicitly as well.
                etInput.setText("");
                rlClean.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void submitSearch(String keyword) {
        // The text-search entry is tracked before the result screen opens with the trimmed
        // keyword.
        GrowingIOUtil.searchTopicTrack("文字");
        Intent intent = new Intent(SearchTopicActivity.this, SearchTopicResultActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    // 显示申请权限弹窗
    private void showPermissionDialog() {
        PermissionDialog permissionDialog = new PermissionDialog(this, 4);
        permissionDialog.setOkListener(view -> onPermissionConfirmed(permissionDialog, view));
        // Cancel only closes the dialog; no permission request is made.
        permissionDialog.setCancelListener(view -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The dialog is shown only while the activity is alive, so it never attaches to a window
        // that is being torn down.
        if (!isFinishing() && !isDestroyed()) {
            permissionDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onPermissionConfirmed(final PermissionDialog permissionDialog, View view) {
        // 申请CAMERA权限
        requestCameraPermissions();
        // The permission request starts before the dialog is dismissed; its result arrives later
        // through the AndPermission callbacks.
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
