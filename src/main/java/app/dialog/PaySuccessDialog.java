/*
 * Notice shown after payment, with a message, a configurable action button and a cancel area. The
 * constructor inflates the layout and makes the cancel area dismiss the dialog while recording the
 * click. setContent fills the message, and setOkAction sets the button's label and handler in a
 * single call. Cancelling by the back key or an outside touch is off, so the dialog closes through
 * the cancel area or the caller's handler.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PaySuccessDialog extends Dialog {

    private LayoutInflater inflater;

    private RelativeLayout cancelLayout;

    private TextView okButton;

    private TextView contentText;

    private TextView titleText;

    public PaySuccessDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_success_pay,null);
        contentText = contentView.findViewById(R.id.tv_content);
        okButton = contentView.findViewById(R.id.tv_ok);
        cancelLayout = contentView.findViewById(R.id.rl_cancel);
        // The whole cancel RelativeLayout is the click target. A click dismisses the dialog and is
        // then reported to the analytics helper.
        cancelLayout.setOnClickListener(v -> onCancelClick(v));
        setContentView(contentView);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setContent(String contentText){
        this.contentText.setText(contentText);
    }

    /**
     * The label and the listener are set together, and the listener is not wrapped with a dismiss.
     */
    public void setOkAction(String okText,View.OnClickListener lister){
        this.okButton.setText(okText);
        this.okButton.setOnClickListener(lister);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // Blocks closing the dialog by a touch outside it, on top of the disabled back-key cancel.
        setCanceledOnTouchOutside(false);
    }
}
