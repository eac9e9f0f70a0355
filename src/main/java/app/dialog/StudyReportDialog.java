/*
 * Presents a study report prompt with the report's start and end days and an open button whose
 * action the caller supplies. Both dates come from timestamps on the record given to the
 * constructor, formatted through the TimeUtil singleton while the view is built, so the record
 * must be non-null. The dialog ignores the back key; the close icon dismisses it and records the
 * click.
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
import com.brisario.teacher.modle.StudyRepotrPopBean;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StudyReportDialog extends Dialog {
    private LayoutInflater inflater;
    private Context context;

    private TextView openButton;
    private ImageView picImage;
    private ImageView closeButton;
    private TextView startDayText;
    private TextView endDayText;
    private StudyRepotrPopBean.DataBean data;

    public StudyReportDialog(Context context, StudyRepotrPopBean.DataBean userRelationTopicStudyReport) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = userRelationTopicStudyReport;
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.activity_topic_study_report_dialog, null);
        picImage = inflate.findViewById(R.id.iv_pic);
        closeButton = inflate.findViewById(R.id.iv_close);
        openButton = inflate.findViewById(R.id.tv_open);
        startDayText = inflate.findViewById(R.id.tv_start_day);
        endDayText = inflate.findViewById(R.id.tv_end_day);


        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });

        // Formatting happens once here, so the displayed days do not follow later changes to the
        // record.
        String startDayStr = TimeUtil.getInstance().getDateToStringFordot2(data.getStartDayTimeStamp());
        String endDayStr = TimeUtil.getInstance().getDateToStringFordot2(data.getEndDayTimeStamp());
        startDayText.setText(startDayStr);
        endDayText.setText(endDayStr);

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, which runs on the first show, so the back key is blocked from the
        // moment the dialog appears.
        setCancelable(false);

    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The open button has no built-in action, so without this listener tapping it does nothing and
     * the dialog stays open.
     */
    public void setOpenClickListener(View.OnClickListener listener) {
        openButton.setOnClickListener(listener);
    }
}
