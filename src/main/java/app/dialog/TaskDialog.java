/*
 * Shows a task image chosen by a numeric type, which the caller makes tappable through
 * setTaskClickListener. The back key cancels the dialog, but a tap outside does not. Closing by
 * the icon posts a MainMessage on the default EventBus, records a dialog-close event through
 * SensorsDataUtils, then dismisses and records the click.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class TaskDialog extends Dialog {
    private LayoutInflater inflater;
    private Context context;

    private ImageView taskImage;
    private ImageView closeButton;

    public TaskDialog(Context context, int typeTask) {
        super(context, R.style.myprotocoalDialogTheme);
        inflater = LayoutInflater.from(context);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initViews(typeTask);
    }

    private void initViews(int typeTask) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_task, null, false);
        taskImage = inflate.findViewById(R.id.iv_task);
        closeButton = inflate.findViewById(R.id.iv_close);

        String url;
        // Types 0, 1 and 2 each map to their own image address; any other value passes an empty
        // string to the loader.
        if (typeTask == 0) {
            url = "https://files.example/app/wechat/bind.png";
        } else if (typeTask == 1) {
            url = "https://files.example/app/wechat/follow.png";
        } else if (typeTask == 2) {
            url = "https://files.example/app/wechat/bindAndFollow.png";
        } else {
            url = "";
        }

        ImageLoader.load(context,url,taskImage);

        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        // The event fires only from the close icon. A back-key cancel dismisses the dialog without
        // posting it or recording the close.
        EventBus.getDefault().post(new MainMessage("taskDialogClickClose"));
        SensorsDataUtils.dialogClose();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public void setTaskClickListener(View.OnClickListener listener) {
        taskImage.setOnClickListener(listener);
    }
}
