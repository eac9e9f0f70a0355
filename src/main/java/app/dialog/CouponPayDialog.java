/*
 * Coupon dialog shown around payment. The constructor inflates a fixed layout and caches the
 * views. Callers then fill the price, title and time, and attach the confirm button's handler.
 * Cancelling is disabled, so the dialog stays up until code calls dismiss, for example from the ok
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.NumCalutil;

public class CouponPayDialog extends Dialog {

    private LayoutInflater inflater;

    private TextView okButton;

    private TextView priceText;

    private TextView titleText;

    private TextView timeText;

    public CouponPayDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_paytoconpon_pay,null);
        okButton = contentView.findViewById(R.id.tv_ok);
        priceText = contentView.findViewById(R.id.tv_price);
        titleText = contentView.findViewById(R.id.tv_title);
        timeText = contentView.findViewById(R.id.tv_time);
        setContentView(contentView);
    }

    /**
     * Each field is written only when its argument is non-empty, so a null or empty value leaves
     * whatever the layout or an earlier call put there. The price passes through
     * NumCalutil.formatPrice before it is displayed.
     */
    public void setCouponInfo(String price,String title,String timeText){
        if (!TextUtils.isEmpty(price)){
            this.priceText.setText(NumCalutil.formatPrice(price));
        }
        if (!TextUtils.isEmpty(title)){
            this.titleText.setText(title);
        }
        if (!TextUtils.isEmpty(timeText)){
            this.timeText.setText(timeText);
        }

    }

    public void setOkListener(View.OnClickListener lister){
        this.okButton.setOnClickListener(lister);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks cancelling by the back key and by a touch outside the dialog.
        setCancelable(false);
    }
}
