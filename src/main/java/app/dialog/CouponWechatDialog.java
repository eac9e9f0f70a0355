/*
 * Coupon dialog that also shows a QR image. The constructor inflates the layout and caches the
 * views. setCouponInfo fills the texts and starts the image load, and setCloseListener attaches
 * the caller's handler to the close icon. The close icon has no built-in dismiss and cancelling is
 * disabled, so closing the dialog depends on that handler.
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
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.NumCalutil;

public class CouponWechatDialog extends Dialog {

    private LayoutInflater inflater;

    private ImageView closeButton;

    private TextView priceText;

    private TextView titleText;

    private TextView timeText;

    private ImageView qrImage;

    /**
     * Held for the Glide request that setCouponInfo starts.
     */
    private Context context;

    public CouponWechatDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_conpon_wechat,null);
        closeButton = contentView.findViewById(R.id.iv_close);
        priceText = contentView.findViewById(R.id.tv_price);
        titleText = contentView.findViewById(R.id.tv_title);
        timeText = contentView.findViewById(R.id.tv_time);
        qrImage = contentView.findViewById(R.id.iv_qr);
        setContentView(contentView);
    }

    /**
     * Empty arguments are skipped, as in the pay dialog, so earlier content stays in place. A
     * non-empty qr string is handed to Glide, which loads it asynchronously into the QR view
     * without any cropping.
     */
    public void setCouponInfo(String price,String title,String timeText,String qr){
        if (!TextUtils.isEmpty(price)){
            this.priceText.setText(NumCalutil.formatPrice(price));
        }
        if (!TextUtils.isEmpty(title)){
            this.titleText.setText(title);
        }
        if (!TextUtils.isEmpty(timeText)){
            this.timeText.setText(timeText);
        }
        if (!TextUtils.isEmpty(qr)){
            GlideApp.with(context).load(qr).into(qrImage);
        }
    }
    /**
     * Clicking the close icon does nothing beyond calling this listener, so the listener must call
     * dismiss if the dialog is meant to close.
     */
    public void setCloseListener(View.OnClickListener lister){
        this.closeButton.setOnClickListener(lister);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off cancelling by the back key and by a touch outside the dialog.
        setCancelable(false);
    }
}
