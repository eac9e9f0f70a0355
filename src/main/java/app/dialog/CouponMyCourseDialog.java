/*
 * Coupon notice showing a price, a title, validity text and an optional prompt line. The
 * constructor inflates the layout, caches the views and makes the close icon dismiss the dialog
 * while recording the click. Callers then supply text through setCouponInfo and setPrompt, and the
 * confirm action through setOkListener. Cancelling is turned off in onCreate, so the dialog closes
 * through the close icon or through whatever the ok listener does.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CouponMyCourseDialog extends Dialog {

    private LayoutInflater inflater;

    private TextView okButton;

    private TextView priceText;

    private TextView titleText;

    private TextView timeText;

    private TextView promptText;

    public CouponMyCourseDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_conpon_mycourse,null);
        okButton = contentView.findViewById(R.id.tv_ok);
        priceText = contentView.findViewById(R.id.tv_price);
        titleText = contentView.findViewById(R.id.tv_title);
        timeText = contentView.findViewById(R.id.tv_time);
        promptText = contentView.findViewById(com.chad.library.R.id.tv_prompt);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        // Routes close clicks to onCloseClick rather than handling them inline.
        ivClose.setOnClickListener(v -> onCloseClick(v));
        setContentView(contentView);
    }

    /**
     * Dismisses first, then reports the click to the Sensors Data auto-track helper.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Writes all three texts exactly as given, with no formatting and no empty checks. The
     * timeText parameter shadows the field of the same name, which is why the field is reached
     * through this.
     */
    public void setCouponInfo(String price,String title,String timeText){
        this.priceText.setText(price);
        this.titleText.setText(title);
        this.timeText.setText(timeText);
    }

    /**
     * A null or empty description hides the prompt with GONE, so it takes up no space. Any other
     * value makes the prompt visible again, which matters when an earlier call hid it, and then
     * sets the text.
     */
    public void setPrompt(String des){
        if (TextUtils.isEmpty(des)){
            this.promptText.setVisibility(View.GONE);
        }else {
            this.promptText.setVisibility(View.VISIBLE);
            this.promptText.setText(des);
        }
    }


    public void setOkListener(View.OnClickListener lister){
        this.okButton.setOnClickListener(lister);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable set to false, neither the back key nor a touch outside the dialog can
        // cancel it.
        setCancelable(false);
    }
}
