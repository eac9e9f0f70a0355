/*
 * Shows the carding_dialog layout as a title-less dialog with a single confirm button whose action
 * the caller supplies. The view is inflated and attached in the constructor, so
 * setConfirmClickListener works as soon as the object exists.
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

public class CardingDialog extends Dialog {
    private LayoutInflater inflater;

    private TextView confirmButton;

    public CardingDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.carding_dialog, null);
        confirmButton = inflate.findViewById(R.id.comfirmonly);

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces any earlier listener; with none set, tapping the button does nothing.
     */
    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
