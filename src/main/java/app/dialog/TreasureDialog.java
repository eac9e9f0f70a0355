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
 * "Claim now" (立即领取) pop-up of the checkout page. The claim button runs the caller's listener
 * (which opens the goods' treasure page); the close icon only dismisses.
 */
public class TreasureDialog extends Dialog {

    private TextView okButton;

    public TreasureDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_treasure, null);
        okButton = view.findViewById(R.id.tv_ok);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }
}
