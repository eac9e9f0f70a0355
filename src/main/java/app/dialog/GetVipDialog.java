/*
 * Non-cancelable dialog from dialog_getvip that shows a remote image and a close icon. loadImage
 * fetches the image by URL with Glide and crops it to fill the view. setImageClickListener lets
 * the caller act on taps on the image, and the close icon dismisses the dialog and logs the click.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GetVipDialog extends Dialog {
    private LayoutInflater inflater;//视图容器
    private Context appContext;

    private ImageView closeView;
    private ImageView imageView;

    public GetVipDialog(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        this.inflater = LayoutInflater.from(context);
        appContext = context;
        initViews();

    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_getvip, null);
        imageView = mView.findViewById(R.id.iv_imag);
        closeView = mView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        this.setContentView(mView);
    }

    public void loadImage(String imageUrl){
        // Glide is bound to the application context rather than the dialog's context, so the
        // request follows the application lifecycle, not an activity's; the target view already
        // exists because the constructor builds it.
        GlideApp.with(appContext.getApplicationContext()).load(imageUrl)
                .centerCrop().into(imageView);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    public void setImageClickListener(View.OnClickListener lister){
        imageView.setOnClickListener(lister);
    }
}
