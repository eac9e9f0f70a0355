/*
 * Confirmation dialog for changing an order, by either deleting it or cancelling it. The
 * constructor inflates the layout and makes the cancel button dismiss the dialog while recording
 * the click. setAction then fills the title, the body and both button labels for the chosen mode,
 * and setOkListener attaches the confirming action. Unlike the dialogs here that call
 * setCancelable(false), this one can be cancelled by the back key and by an outside touch.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderModifyDialog extends Dialog {

    private LayoutInflater inflater;

    private TextView okButton;

    private TextView cancelButton;

    private TextView contentText;

    private TextView titleText;

    public OrderModifyDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_order_modify,null);
        okButton = contentView.findViewById(R.id.tv_ok);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        contentText = contentView.findViewById(R.id.tv_content);
        titleText = contentView.findViewById(R.id.tv_title);
        // The cancel button needs no caller code: it closes the dialog and reports the click
        // through onCancelClick.
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        setContentView(contentView);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Any action string that contains "delete", such as "order_delete", selects the delete
     * wording. Every other string, including an empty one, selects the cancel wording. A null
     * action throws NullPointerException from contains.
     */
    public void setAction(String action){
        if (action.contains("delete")){
            this.titleText.setText("订单删除");
            this.contentText.setText("删除后订单将不可恢复");
            this.cancelButton.setText("暂不删除");
            this.okButton.setText("确定删除");
        }else {
            this.titleText.setText("订单取消");
            this.contentText.setText("取消后订单将关闭，优惠券、蜂蜜可退回，有效期内使用");
            this.cancelButton.setText("暂不取消");
            this.okButton.setText("确定取消");
        }
    }

    /**
     * The ok button does not dismiss the dialog by itself, so the listener must call dismiss when
     * the action is done.
     */
    public void setOkListener(View.OnClickListener lister){
        this.okButton.setOnClickListener(lister);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Lets a touch outside the dialog close it, in addition to the back key.
        setCanceledOnTouchOutside(true);
    }
}
