/*
 * Inflates its layout once in the constructor and keeps the five views, so every setter writes
 * straight into a view and works before or after show. Each text setter replaces the shown text,
 * and each listener setter replaces the earlier listener on its button.
 */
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
 * Shows the receiver picked for a prize shipment (name, phone, address) with two actions: change
 * the address or confirm it. Both listeners are set by the caller, which also dismisses.
 */
public class AddressDialog extends Dialog {

    private TextView receiverName;
    private TextView receiverPhone;
    private TextView receiverAddress;
    private TextView changeAddress;
    private TextView confirm;

    public AddressDialog(Context context) {
        super(context);
        // Has to precede setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so layout_ attributes on the layout's root are dropped and the
        // dialog window sizes the content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address, null);
        receiverName = view.findViewById(R.id.tv_receiver_name);
        receiverPhone = view.findViewById(R.id.tv_receiver_phone);
        receiverAddress = view.findViewById(R.id.tv_receiver_address);
        changeAddress = view.findViewById(R.id.tv_change_address);
        confirm = view.findViewById(R.id.tv_confirm);
        setContentView(view);
        if (getWindow() != null) {
            // Clears the window's default dialog background so only the layout's own background
            // shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setReceiverName(String name) {
        receiverName.setText(name);
    }

    public void setReceiverPhone(String phone) {
        receiverPhone.setText(phone);
    }

    public void setReceiverAddress(String address) {
        receiverAddress.setText(address);
    }

    public void setOnChangeAddressListener(View.OnClickListener listener) {
        changeAddress.setOnClickListener(listener);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        // A click does not dismiss the dialog by itself; the listener has to do that.
        confirm.setOnClickListener(listener);
    }
}
