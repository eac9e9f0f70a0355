/*
 * Shows a titled confirmation dialog with a message and two buttons. setMessage sets the fixed
 * title, the content and both button labels, and the two listener setters attach click handlers to
 * those buttons. The views exist from construction on, and onCreate makes the dialog cancelable by
 * back press and by an outside touch.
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

public class OrderConfirmDialog extends Dialog {
    private TextView cancelButton;
    private TextView okButton;
    private TextView contentText;
    private TextView titleText;
    private LayoutInflater inflater;

    public OrderConfirmDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.dialog_order_modify, null);
        // The field cancelButton holds the tv_ok view and okButton holds tv_cancel; the setters
        // and setMessage below go through these fields.
        cancelButton = dialogView.findViewById(R.id.tv_ok);
        okButton = dialogView.findViewById(R.id.tv_cancel);
        contentText = dialogView.findViewById(R.id.tv_content);
        titleText = dialogView.findViewById(R.id.tv_title);
        setContentView(dialogView);
    }


    public void setMessage(String content) {
        titleText.setText("订单确认");
        contentText.setText(content);
        okButton.setText("查看订单");
        cancelButton.setText("重新购买");
    }


    /**
     * Attaches to the tv_ok view, the button setMessage gives its second label.
     */
    public void setOkListener(View.OnClickListener lister) {
        cancelButton.setOnClickListener(lister);

    }

    public void setCancelListener(View.OnClickListener lister) {
        okButton.setOnClickListener(lister);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows closing by back press or by a touch outside, without either listener being
        // called.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }
}
