/*
 * Shows the supplementary agreement layout under the protocol dialog theme with a single OK button
 * whose action the caller sets. The back key is disabled in onCreate, so the dialog closes only
 * when code dismisses it, for example from the OK listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brisario.teacher.R;

public class SupplementaryAgreementDialog extends Dialog {
    private LayoutInflater inflater;

    private TextView okButton;

    public SupplementaryAgreementDialog(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_supplementary_agreement, null);
        okButton = inflate.findViewById(R.id.tv_ok);

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    /**
     * Without this listener the OK button does nothing.
     */
    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }
}
