/*
 * Shows the shipping company and tracking number from the logistics record passed to the
 * constructor, and lets the user copy the tracking number. The confirm button copies that number
 * to the system clipboard and shows a long toast without closing the dialog. The close icon
 * dismisses it, and both report the click to analytics. The record is read while the constructor
 * builds the view, so it must be non-null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.PrizeInKindBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.NonNull;

public class LogisticsDialog extends Dialog {
    private LayoutInflater inflater;

    private TextView confirmButton;
    private PrizeInKindBean.DataBean data;
    private Context context;

    public LogisticsDialog(@NonNull Context context, PrizeInKindBean.DataBean logistics) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        this.data = logistics;
        this.context = context;
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_logistics, null);
        confirmButton = inflate.findViewById(R.id.comfirmonly);
        ImageView closeButton = inflate.findViewById(R.id.iv_close);
        TextView companyText = inflate.findViewById(R.id.id_company);
        TextView numberText = inflate.findViewById(R.id.id_num);

        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });

        setContentView(inflate);
        // The texts are set once. The copy action reads the number from the record again at tap
        // time, so a record changed after construction would copy a value different from the one
        // shown.
        companyText.setText(data.getLogisticsName());
        numberText.setText(data.getLogisticsNumber());
        confirmButton.setOnClickListener(v -> {
            onCopyClicked(v);
        });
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

    @SensorsDataInstrumented
    private void onCopyClicked(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the plain-text clipboard call, replacing whatever the clipboard held.
        clipboardManager.setText(data.getLogisticsNumber());
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_LONG).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
