/*
 * Displays a single image in a non-cancelable dialog. The caller loads it by URL with loadImage
 * and decides what tapping it does, while the close icon dismisses the dialog and records the
 * click for analytics. The image view is created in the constructor, so loadImage may be called
 * before show().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InvitationHomeDialog extends Dialog {
    private LayoutInflater inflater;
    private Context context;

    private ImageView imageView;

    public InvitationHomeDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_invitation_home, null);
        imageView = inflate.findViewById(R.id.iv_imag);
        ImageView closeButton = inflate.findViewById(R.id.iv_close);

        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key does not dismiss it; only the close icon or the caller's own code can.
        setCancelable(false);

    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public void loadImage(String url) {
        // Center-crops into the view and binds the request to the application context. The context
        // field is set in the constructor before this can run.
        GlideApp.with(context.getApplicationContext())
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    public void setImageClickListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }
}
