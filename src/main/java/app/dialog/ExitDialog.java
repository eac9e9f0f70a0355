/*
 * Exit prompt with a loadable background, an exit image, a go button and a close icon. The
 * constructor builds the view and wires only the close icon, which dismisses the dialog and
 * records the click. The exit and go actions come from the caller through setExitListener and
 * setGoListener. Cancelling by the back key or an outside touch is disabled in onCreate.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExitDialog extends Dialog {

    private LayoutInflater inflater;

    private TextView goButton;

    private ImageView exitImage;

    private ImageView backgroundImage;

    private Context context;

    public ExitDialog(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_exit2,null);
        exitImage = contentView.findViewById(R.id.iv_exit);
        goButton = contentView.findViewById(R.id.tv_go);
        backgroundImage = contentView.findViewById(R.id.iv_bg);
        // The analytics annotation sits on onClick itself. The handler dismisses the dialog before
        // the click is reported.
        contentView.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setContentView(contentView);
    }

    /**
     * A null or empty URL leaves the background untouched. Any other URL is loaded asynchronously
     * by Glide into iv_bg.
     */
    public void loadBackground(String imgurl){
        if (!TextUtils.isEmpty(imgurl)){
            GlideApp
                    .with(this.context)
                    .load(imgurl)
                    .into(this.backgroundImage);
        }
    }

    /**
     * Neither the exit image nor the go button dismisses the dialog; the supplied listeners decide
     * what happens.
     */
    public void setExitListener(View.OnClickListener lister){
        this.exitImage.setOnClickListener(lister);
    }

    public void setGoListener(View.OnClickListener lister){
        this.goButton.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }
}
