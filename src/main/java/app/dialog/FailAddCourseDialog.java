/*
 * A dialog telling the user that adding a course failed, with a cancel area and an OK button. The
 * cancel area dismisses the dialog and reports the click to Sensors Data. What OK does is left to
 * the listener the caller sets. Once created, neither the back key nor a touch outside closes the
 * dialog.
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

public class FailAddCourseDialog extends Dialog {
    private LayoutInflater inflater;
    private TextView contentView,extraTextView,okButton;
    private RelativeLayout cancelLayout;

    public FailAddCourseDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fail_addcourse, null);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        okButton = (TextView) view.findViewById(R.id.tv_ok);
        cancelLayout = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        // The cancel area is wired here, so it dismisses even when the caller sets no listeners.
        cancelLayout.setOnClickListener(this::onCancelClick);
        setContentView(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        // The click is reported after dismiss, so the event is recorded for the view the user
        // tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 设置确定按钮的点击事件
     *
     * @param lister
     */
    public void setOkClickListener(View.OnClickListener lister) {
        // The OK button does not dismiss on its own; the listener must call dismiss if the dialog
        // should close.
        okButton.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // With both flags off, tapping the cancel area or calling dismiss are the only ways to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
