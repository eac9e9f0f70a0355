/*
 * Shows a dialog that names the denied permissions and offers to open the app's permission
 * settings. showSetting turns permission strings into readable names, joins them with " 和 " into
 * the R.string.message_permission text, and builds the dialog with DlsDialogutil. The positive
 * button executes the AndPermission setting request and the negative button cancels it.
 */
package com.brisario.teacher.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brisario.teacher.R;

import java.util.List;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

/**
 * 权限设置对话框
 */
public final class PermissionSetting {

    /**
     * Used both to read string resources and to create the setting request.
     */
    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    public void showSetting(final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.message_permission, TextUtils.join(" 和 ", permissionNames));

        final SettingService request = AndPermission.permissionSetting(mContext);
        DlsDialogutil.showDialogPemiss(mContext, message, R.string.setting)
                .onPositive(((dialog, which) -> request.execute()))
                .onNegative(((dialog, which) -> request.cancel())).show();

    }
}
