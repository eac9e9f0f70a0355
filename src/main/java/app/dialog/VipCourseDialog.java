/*
 * Title-less dialog from dialog_vipcourse with an ok button and a cancel area. The cancel area
 * dismisses the dialog and logs the click, while the ok action is left to setOkClickListener. On
 * its first show, onCreate disables both back-press cancelling and cancelling by an outside touch,
 * so closing is left to the cancel area and to whatever the caller's ok listener does.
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

public class VipCourseDialog extends Dialog{
    private LayoutInflater inflater;//视图容器
    private TextView contentView;
    private TextView okView;
    private RelativeLayout cancelLayout;
    private TextView secondaryView;

    public VipCourseDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_vipcourse, null) ;

        contentView = mView.findViewById(R.id.tv_content);
        okView = mView.findViewById(R.id.tv_ok);
        cancelLayout = mView.findViewById(R.id.rl_cancel);
        cancelLayout.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        this.setContentView(mView);
    }

    public void setOkClickListener(View.OnClickListener lister){
        okView.setOnClickListener(lister);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
