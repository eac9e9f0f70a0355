/*
 * Builds its whole view in the constructor, so setOnConfirmClickListener can be called right after
 * construction and before show. onCreate runs on the first show and makes the dialog
 * non-cancelable, so only the cancel area or the caller's listener can close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Shown when a VIP course has been added to the user's courses. The cancel area always dismisses;
 * the confirm button does nothing until setOnConfirmClickListener is called.
 */
public class AddCourseSuccessDialog extends Dialog {
    private LayoutInflater inflater;
    private TextView okButton;
    private RelativeLayout cancelLayout;

    public AddCourseSuccessDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_add_course_success, null);
        okButton = (TextView) view.findViewById(R.id.tv_ok);
        cancelLayout = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        cancelLayout.setOnClickListener(this::onCancelClick);
        setContentView(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        // Reports the tap to the Sensors Data analytics SDK after the dialog is dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置确定按钮的点击事件
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener; the dialog stays open unless the listener dismisses it.
        okButton.setOnClickListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and taps outside the dialog are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
