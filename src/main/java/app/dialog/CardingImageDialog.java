/*
 * Shows a card dialog whose image, title and subtitle are fixed at construction and filled in
 * while the constructor builds the view. The image is loaded asynchronously through Glide into the
 * content view. The status argument decides whether the OK/cancel button row appears at all. The
 * close icon dismisses the dialog and reports the click to analytics, while OK and cancel do
 * whatever the caller's listeners do.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CardingImageDialog extends Dialog {
    private LayoutInflater inflater;
    private Context context;

    private TextView okButton;
    private TextView cancelButton;
    private TextView cardTitleText;
    private TextView cardSubtitleText;

    private String picUrl;
    private String title;
    private String subtitle;
    private int status;

    public CardingImageDialog(Context context, String picUrl, String title, String subtitle, int status) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        this.picUrl = picUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.carding_dialog1, null);
        okButton = inflate.findViewById(R.id.tv_ok);
        cancelButton = inflate.findViewById(R.id.tv_no);
        cardTitleText = inflate.findViewById(R.id.tv_title);
        cardSubtitleText = inflate.findViewById(R.id.tv_subtitle);
        ImageView closeButton = inflate.findViewById(R.id.iv_close);
        ImageView contentImage = inflate.findViewById(R.id.iv_content);
        RelativeLayout btnRelat = inflate.findViewById(R.id.rl_btn);

        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });
        // Uses the application context, so the load is bound to the application's lifecycle rather
        // than to an activity that may be finishing.
        GlideApp.with(context.getApplicationContext())
                .load(picUrl)
                .into(contentImage);
        cardTitleText.setText(title);
        cardSubtitleText.setText(subtitle);

        // Only status 0 shows the button row. Any other value, such as 1, removes it with GONE, so
        // it takes no space and the OK and cancel listeners cannot be reached by tapping.
        if (status == 0) {
            btnRelat.setVisibility(View.VISIBLE);
        } else {
            btnRelat.setVisibility(View.GONE);
        }

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }
}
