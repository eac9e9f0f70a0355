package com.brisario.teacher.utils;

import android.content.Context;
import android.text.InputType;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Builders for the app's confirm dialogs (material-dialogs). Each method returns the builder with
 * title, content and button texts set and nothing shown yet: the caller adds its
 * onPositive/onNegative callbacks and calls show(). The dialogs with two buttons label them
 * 确定 (positive) and 取消 (negative) unless the caller passes other texts.
 */
public class DlsDialogutil {

    private static final String TITLE = "提示";
    private static final String OK = "确定";
    private static final String CANCEL = "取消";

    private DlsDialogutil() {
    }

    /**
     * Confirm dialog with 确定 / 取消.
     */
    public static MaterialDialog.Builder showDialogBuilder(Context context, String content) {
        return showDialogBuilder(context, content, OK, CANCEL);
    }

    public static MaterialDialog.Builder showDialogBuilder(Context context, String content, String positiveText,
                                                           String negativeText) {
        return new MaterialDialog.Builder(context)
                .title(TITLE)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText);
    }

    /**
     * Notice with a single 确定 button.
     */
    public static MaterialDialog.Builder showDialogOk(Context context, String content) {
        return new MaterialDialog.Builder(context)
                .title(TITLE)
                .content(content)
                .positiveText(OK);
    }

    /**
     * Notice that the user has to acknowledge (the mock exam was handed in): one button with the
     * given text, not cancelable by back or an outside touch.
     */
    public static MaterialDialog.Builder showDialogMokao(Context context, String content, String positiveText) {
        return new MaterialDialog.Builder(context)
                .title(TITLE)
                .content(content)
                .positiveText(positiveText)
                .cancelable(false);
    }

    /**
     * Asks before a voice code is requested; positive requests it.
     */
    public static MaterialDialog.Builder showDialogVioce(Context context) {
        return showDialogBuilder(context, "我们将以电话的方式告知您验证码，请注意接听");
    }

    /**
     * Asks before leaving the phone-binding screen: negative (退出) leaves, positive (继续绑定)
     * stays.
     */
    public static MaterialDialog.Builder showDialogChekPhoneNoSkinback(Context context) {
        return showDialogBuilder(context, "还未完成手机号绑定，确定要退出吗？", "继续绑定", "退出");
    }

    /**
     * Confirms sending a verification code to the account's number before the password reset.
     */
    public static MaterialDialog.Builder showDialogLogin(Context context, String userName) {
        return showDialogBuilder(context, "我们将发送验证码到：" + userName);
    }

    /**
     * Explains a permanently denied permission; the positive button (text from positiveRes) opens
     * the settings.
     */
    public static MaterialDialog.Builder showDialogPemiss(Context context, String content, @StringRes int positiveRes) {
        return new MaterialDialog.Builder(context)
                .title(TITLE)
                .content(content)
                .positiveText(positiveRes)
                .negativeText(CANCEL);
    }

    /**
     * Input dialog for the user's QQ number, read back with getInputEditText() in the positive
     * callback. Empty input is allowed.
     */
    public static MaterialDialog.Builder showQQ(Context context) {
        return new MaterialDialog.Builder(context)
                .title("请输入您的QQ号")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("QQ号", "", true, (dialog, input) -> {
                })
                .positiveText(OK)
                .negativeText(CANCEL);
    }
}
