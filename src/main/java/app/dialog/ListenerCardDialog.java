/*
 * A non-cancelable dialog with an OK button, a close icon and a pay text line, all controlled by
 * the caller; nothing inside closes it or reacts to taps. Each setter checks its view for null
 * first, so if the layout lacks one of the ids, the call is skipped instead of throwing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;

import androidx.annotation.NonNull;

public class ListenerCardDialog extends Dialog {
    private LayoutInflater inflater;
    private TextView okButton;
    private TextView payText;
    private ImageView closeButton;

    public ListenerCardDialog(@NonNull Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_listener_card, null);
        okButton = inflate.findViewById(R.id.tv_ok);
        closeButton = inflate.findViewById(R.id.iv_close);
        payText = inflate.findViewById(R.id.id_pay_text);

        setContentView(inflate);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);

    }

    public void setCloseClickListener(View.OnClickListener listener) {
        // findViewById returns null when the id is missing from the inflated layout, which is the
        // case these guards cover.
        if (null != closeButton)
            closeButton.setOnClickListener(listener);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        if (null != okButton)
            okButton.setOnClickListener(listener);
    }

    public void setPayText(String payTextStr) {
        if (null != payText)
            payText.setText(payTextStr);
    }
}
