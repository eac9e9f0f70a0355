/*
 * A user agreement and privacy policy dialog whose body text has two tappable title ranges. Each
 * range opens its own provision Activity through the dialog's Context and reports the tap to
 * Sensors Data. Cancel and OK behaviour comes from listeners the caller passes, and the dialog
 * cannot be closed with the back key. The span offsets are fixed character indexes into the
 * hard-coded text, so any change to that text must move them too.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brisario.teacher.Activity.Provision2Activity;
import com.brisario.teacher.Activity.ProvisionActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

/**
 *    Des:用户协议与隐私政策弹窗
 */
public class ProtocolDialog extends Dialog {
    private TextView cancelButton;
    private TextView okButton;
    private LayoutInflater inflater;
    private Context context;

    public ProtocolDialog(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_protocol_home, null);
        // The body text is built in code as a SpannableStringBuilder rather than taken from the
        // layout, because the spans need exact character ranges.
        TextView contentText = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.tv_cancel);
        okButton = view.findViewById(R.id.tv_ok);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below count characters of this first sentence, counted from its first
        // character.
        builder.append("欢迎使用当老师，我们依据相关法律法规制定了《用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。\n" +
                "本政策将帮助您了解以下内容：\n" +
                "一、我们如何收集您的个人信息\n" +
                "二、我们如何使用您的个人信息\n" +
                "三、我们如何使用Cookie和同类技术\n" +
                "四、我们如何共享、转让、公开披露您的个人信息\n" +
                "五、我们如何保护您的个人信息\n" +
                "六、如何管理、查看或删除您的个人信息\n" +
                "七、本政策生效时间及如何更新\n" +
                "八、如何联系我们\n" );

        // 让这些词组带点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Taps inside the first span open ProvisionActivity.
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {//实现点击方法
                LogUtils.i("点击了");
                // The Intent is started from the Context given to the constructor.
                Intent intent = new Intent(context, ProvisionActivity.class);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {//实现颜色可以根据自己的需求设置
                // Dropping the underline and setting a blue colour make the span look like a plain
                // coloured word.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#4E89FE"));
            }
        };

        // Taps inside the second span open Provision2Activity.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {//实现点击方法
                LogUtils.i("点击了1");
                Intent intent = new Intent(context, Provision2Activity.class);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {//实现颜色可以根据自己的需求设置
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#4E89FE"));
            }
        };

        // Counting from 0, index 21 is the first 《 and index 26 its closing 》, so the range 21 to
        // 27 covers the first bracketed title. The range 28 to 34 covers the second title, after
        // the single character at 27 between them. EXCLUSIVE_EXCLUSIVE keeps text typed at either
        // edge outside the span.
        builder.setSpan(clickableSpan, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //在代码段中设置文字的颜色
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // The first title range also gets a blue foreground span. The second title takes its blue
        // only from its ClickableSpan's updateDrawState.
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#4E89FE"));
        builder.setSpan(blueSpan, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A white background span is laid over the first title range only.
        BackgroundColorSpan whiteBackgroundSpan = new BackgroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(whiteBackgroundSpan, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText runs after the spans are in place. LinkMovementMethod, set on the line before,
        // is what passes taps on to the ClickableSpans.
        contentText.setText(builder);
        setContentView(view);
    }



    /**
     * 设置取消按钮的点击事件
     *
     * @param lister
     */
    public void setCancelClickListener(View.OnClickListener lister) {
        // The cancel button does not dismiss by itself; the listener decides what happens.
        cancelButton.setOnClickListener(lister);
    }

    /**
     * 设置确定按钮的点击事件
     *
     * @param lister
     */
    public void setOkClickListener(View.OnClickListener lister) {
        // The OK button's behaviour, including dismissing, is left to the listener.
        okButton.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key does not close the dialog, so the user has to choose cancel or OK.
        setCancelable(false);

    }
}
