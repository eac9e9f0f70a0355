/*
 * Reminder that asks whether to keep watching a scheduled lesson. The constructor stores the
 * course and schedule ids and then builds the view with the given description. The ok button
 * dismisses the dialog and logs a continue-watch event carrying both ids, while the cancel action
 * comes from setCancelListener. No cancel settings are changed, so the theme's defaults apply.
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
import com.brisario.teacher.utils.GrowingIOUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WatchReminderDialog extends Dialog {

    /**
     * Starts at -1 and is overwritten by the constructor. The click handler sends it as a decimal
     * string.
     */
    private long courseId = -1L;

    private long scheduleId = -1L;

    private TextView cancelButton;

    private LayoutInflater inflater;


    public WatchReminderDialog(Context context, String des, long courseId, long scheduleId) {
        super(context, R.style.myDialogTheme);
        this.courseId = courseId;
        this.scheduleId = scheduleId;
        this.inflater = LayoutInflater.from(context);
        initView(des);
    }

    private void initView(String des) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.differminute_dialog, null);
        TextView okButton = contentView.findViewById(R.id.tv_ok);
        this.cancelButton = contentView.findViewById(R.id.tv_cancel);
        TextView desTextView = contentView.findViewById(R.id.tv_des);
        // The description is set once, at construction, and the class offers no setter to change
        // it later.
        desTextView.setText(des);
        okButton.setOnClickListener(v -> onOkClick(v));
        setContentView(contentView);
    }

    @SensorsDataInstrumented
    private void onOkClick(View v) {
        this.dismiss();
        // Each id is turned into a string by concatenation, so 42 becomes "42". The handler
        // dismisses first, then logs through GrowingIOUtil, then reports the Sensors Data click.
        GrowingIOUtil.clickContinueWatch(courseId + "", scheduleId + "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * initView gives the cancel button no handler, so this listener decides what cancel does,
     * including whether the dialog is dismissed.
     */
    public void setCancelListener(View.OnClickListener lister) {
        this.cancelButton.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
