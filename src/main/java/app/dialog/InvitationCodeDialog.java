/*
 * Collects an invitation code in a non-cancelable dialog. The caller watches the text field
 * through addCodeWatcher and switches the go icon between its grey and normal look with
 * updateGoIcon. It reports outcomes in the description line with showMessage or showInvalidCode.
 * Exit and go actions are left entirely to caller-supplied listeners, so nothing here dismisses
 * the dialog on its own.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;

public class InvitationCodeDialog extends Dialog {
    private LayoutInflater inflater;
    private Context context;

    private ImageView exitButton;
    private ImageView goButton;
    private EditText codeEdit;
    private TextView desText;

    public InvitationCodeDialog(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_invitation_code, null);
        exitButton = inflate.findViewById(R.id.iv_exit);
        goButton = inflate.findViewById(R.id.iv_go);
        codeEdit = inflate.findViewById(R.id.et_code);
        desText = inflate.findViewById(R.id.tv_des);

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable off, the back key cannot close the dialog, so closing is up to the
        // caller's code.
        setCancelable(false);
    }

    public void updateGoIcon(int visibility) {
        // Only the value 0 selects the grey icon; every other value, for example 8, selects the
        // normal one.
        if (visibility == 0) {
            goButton.setBackgroundResource(R.drawable.ic_invitation_ok_grey);
        } else {
            goButton.setBackgroundResource(R.drawable.ic_invitation_ok);
        }
    }

    public void showMessage(String code, String msg) {
        // The description line is made visible on first use. Both messages share it, so each call
        // overwrites the previous text and colour.
        desText.setVisibility(View.VISIBLE);
        desText.setTextColor(Color.parseColor("#FF760B"));
        desText.setText(code + "：" + msg);
    }

    public void showInvalidCode() {
        desText.setVisibility(View.VISIBLE);
        desText.setTextColor(Color.parseColor("#FF5C47"));
        desText.setText("邀请码无效");
    }

    public void setExitClickListener(View.OnClickListener listener) {
        exitButton.setOnClickListener(listener);
    }

    public void setGoClickListener(View.OnClickListener listener) {
        goButton.setOnClickListener(listener);
    }

    public void addCodeWatcher(TextWatcher textWatcher) {
        codeEdit.addTextChangedListener(textWatcher);
    }
}
