/*
 * A popup shown on entering the home screen, made of one image loaded from a URL and an optional
 * close button. The constructor builds the views, and the close button is wired to dismiss and
 * report the click to Sensors Data. Callers then load the image, choose whether the close button
 * shows and set what a tap on the image does. The back key cannot close the dialog.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *    Des:首页进来的弹窗
 */
public class FirstPopDialog extends Dialog {
    private LayoutInflater inflater;
    private Context context;
    private ImageView imageView,closeImage;


    public FirstPopDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        this.context =context;
        initViews();
    }
    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_firstpop_home, null);
        imageView = (ImageView) view.findViewById(R.id.iv_imag);
        closeImage = (ImageView) view.findViewById(R.id.iv_close);
        // The close button always dismisses. If setCloseVisibility hides it, the image listener is
        // left as the only way out.
        closeImage.setOnClickListener(this::onCloseClick);
        setContentView(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //加载图片
    public void loadImage(String url) {
        // Glide is bound to the application context, so the load is not tied to the lifecycle of
        // the Activity that opened the dialog. centerCrop fills the ImageView and trims the
        // overflow.
        GlideApp.with(context.getApplicationContext())
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    //  右上角关闭按钮显示或者隐藏  1显示 其他隐藏
    public void setCloseVisibility(int visibility) {
        // Only 1 shows the button. Any other value, for example 0, removes it from layout with
        // GONE rather than just hiding it.
        if (visibility == 1) {
            closeImage.setVisibility(View.VISIBLE);
        } else {
            closeImage.setVisibility(View.GONE);
        }
    }


    /**
     * 设置图片的点击事件
     *
     * @param lister
     */
    public void setImageClickListener(View.OnClickListener lister) {
        imageView.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key does not close the popup; it closes through the close button or a dismiss
        // in the caller's image listener.
        setCancelable(false);

    }
}
