/*
 * Prompts a visitor to log in, showing a name, a money amount and a caller-chosen label on the
 * login button, all fixed when the constructor builds the view. The back key cancels it, but an
 * outside tap does not. The close icon sends a GrowingIOUtil track event, dismisses and records
 * the click, while the login action comes from setLoginClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

public class TouristLoginDialog extends Dialog {
    private LayoutInflater inflater;

    private TextView loginButton;
    private Context context;

    public TouristLoginDialog(Context context, String name, double money, String contentText) {
        super(context, R.style.myprotocoalDialogTheme);
        inflater = LayoutInflater.from(context);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initViews(name, money, contentText);
    }

    private void initViews(String name, double money, String contentText) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_tourist_login, null);
        ImageView closeButton = inflate.findViewById(R.id.iv_dlg_tourist_login_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
                                           @SensorsDataInstrumented
                                           @Override
                                           public void onClick(View v) {
                                               GrowingIOUtil.sendTrack("n_visitor_alter_close_click");
                                               dismiss();
                                               SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                           }
                                       }
        );
        loginButton = inflate.findViewById(R.id.tv_dialog_tourist_login);
        loginButton.setText(contentText);

        TextView moneyText = inflate.findViewById(R.id.tv_dialog_tourist_gift_rmb_count);
        // The amount view is optional in the layout. When present, the value is rounded half-up to
        // two decimals and a trailing .00 is removed: 5.0 becomes 5.00 then 5, 3.456 becomes 3.46,
        // and 2.5 stays 2.50.
        if (null != moneyText)
            moneyText.setText(new BigDecimal(money)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString()
                    .replace(".00", ""));
        TextView nameText = inflate.findViewById(R.id.tv_dialog_tourist_login_name);
        // Unlike the amount, the name view is not null-checked, so the layout must contain it.
        nameText.setText(name);

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setLoginClickListener(View.OnClickListener listener) {
        loginButton.setOnClickListener(listener);
    }
}
