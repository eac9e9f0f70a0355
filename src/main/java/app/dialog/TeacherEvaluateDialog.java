/*
 * A non-cancelable dialog with a reselect button and a close icon, each of which simply dismisses
 * it and records the click for analytics. The constructor applies the default window animation.
 * Calling applyMedalAnimation afterwards swaps in the medal style, since each call replaces the
 * window's animation style.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TeacherEvaluateDialog extends Dialog {
    private LayoutInflater inflater;

    private TextView reselectButton;
    private ImageView closeButton;

    public TeacherEvaluateDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_teacher_evaluate, null);
        reselectButton = inflate.findViewById(R.id.tv_reselect);
        closeButton = inflate.findViewById(R.id.iv_close);

        reselectButton.setOnClickListener(this::onReselectClicked);
        closeButton.setOnClickListener(this::onCloseClicked);

        setContentView(inflate);
        // Sets the default here so a dialog shown without further calls still animates;
        // applyMedalAnimation later overrides it.
        applyDefaultAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }


    @SensorsDataInstrumented
    private void onReselectClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void applyDefaultAnimation() {
        Window window = this.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
    }

    public void applyMedalAnimation() {
        Window window = this.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.medalDialogWindowAnim);
        }
    }
}
