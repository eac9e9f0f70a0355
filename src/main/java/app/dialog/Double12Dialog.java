/*
 * Full-image promotional dialog. The constructor inflates the layout and makes the close icon
 * dismiss the dialog while recording the click. loadBackground puts a remote image into the main
 * view, and setBackgroundClickListener makes that image the action target. Cancelling by the back
 * key or an outside touch is off, so the dialog ends through the close icon or the caller's
 * handler.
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

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Double12Dialog extends Dialog {

    private LayoutInflater inflater;

    private ImageView backgroundImage;

    private Context context;


    public Double12Dialog(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_double12,null);
        ImageView closeImg = contentView.findViewById(R.id.iv_close);
        backgroundImage = contentView.findViewById(R.id.iv_bg);
        // A close click dismisses the dialog first and then reports the click to the analytics
        // helper.
        closeImg.setOnClickListener(v -> onCloseClick(v));
        setContentView(contentView);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void loadBackground(String imgurl){
        // A null or empty URL skips the load, leaving the layout's own image in place.
        if (!TextUtils.isEmpty(imgurl)){
            GlideApp
                    .with(this.context)
                    .load(imgurl)
                    .into(this.backgroundImage);
        }
    }

    /**
     * A click on the background does not dismiss the dialog unless the supplied listener does so.
     */
    public void setBackgroundClickListener(View.OnClickListener lister){
        this.backgroundImage.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }
}
