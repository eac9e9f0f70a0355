/*
 * A non-cancelable dialog with an OK button for the caller and a close icon that dismisses the
 * dialog and broadcasts a MainMessage on the default EventBus. Any subscriber to MainMessage
 * therefore learns that the dialog was closed this way. The OK path posts nothing unless the
 * caller's listener does.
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

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class JoinWishPayDialog extends Dialog {
    private LayoutInflater inflater;

    private TextView okButton;

    public JoinWishPayDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_joinwish_pay, null);
        okButton = inflate.findViewById(R.id.tv_ok);

        ImageView closeButton = inflate.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key is ignored, so the close icon, and with it the EventBus post, is the
        // built-in way to close.
        setCancelable(false);
    }


    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        // The message carries only a fixed text, so changing that text changes what subscribers
        // receive.
        EventBus.getDefault().post(new MainMessage("加入心愿单成功"));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }
}
