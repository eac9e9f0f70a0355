package com.brisario.teacher.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brisario.teacher.R;

import java.util.List;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

/**
 * Explains a permission that was refused once before it is asked for again: 继续 asks again,
 * 取消 gives up the request. The permission names are joined as in PermissionSetting.
 */
public final class DefaultRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join(" 和 ", permissionNames));

        DlsDialogutil.showDialogPemiss(context, message, R.string.resume)
                .onPositive(((dialog, which) -> executor.execute()))
                .onNegative(((dialog, which) -> executor.cancel())).show();
    }
}
