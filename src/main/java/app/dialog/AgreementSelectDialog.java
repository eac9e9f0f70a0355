package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brisario.teacher.R;

/**
 * Asks the user to confirm choosing a course re-study under the course agreement. The confirm
 * action is the caller's (it dismisses and opens the re-study form); cancel only dismisses.
 */
public class AgreementSelectDialog extends Dialog {

    private TextView confirm;

    public AgreementSelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_select, null);
        confirm = view.findViewById(R.id.tv_confirm);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }
}
