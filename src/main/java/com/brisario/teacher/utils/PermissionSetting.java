package com.brisario.teacher.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brisario.teacher.R;

import java.util.List;

import ti.b_2;
import ti.g_2;
import ti.k_2;

/**
 * 权限设置对话框
 */
public final class PermissionSetting {

    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    public void showSetting(final List<String> permissions) {
        // The permission names are joined with " 和 " into the message_permission string.
        List<String> permissionNames = g_2.a(mContext, permissions);
        String message = mContext.getString(R.string.message_permission, TextUtils.join(" 和 ", permissionNames));

        // The request is captured before the dialog is built. One button callback executes it and
        // the other cancels it.
        final k_2 request = b_2.m(mContext);
        DlsDialogutil.showDialogPemiss(mContext, message, R.string.setting)
                .Q0(((dialog, which) -> request.execute()))
                .O0(((dialog, which) -> request.cancel())).d1();

    }
}
