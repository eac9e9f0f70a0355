/*
 * Shows a title-less themed dialog built from the carding_download_dialog layout, with two buttons
 * whose actions come from the caller and a close icon. The constructor inflates and installs the
 * view, so the ok and no views exist as soon as the object is built, and the setters can be called
 * before show. Only the close icon has a built-in action: it dismisses the dialog and then reports
 * the click to the analytics helper.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CardingDownloadDialog extends Dialog{
    private LayoutInflater inflater;//视图容器
    private TextView okView;
    private TextView noView;

    public CardingDownloadDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    /**
     * requestWindowFeature has to run before the setContentView call at the end of this method,
     * because Android rejects window features once content has been added.
     */
    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.carding_download_dialog, null) ;

        okView = mView.findViewById(R.id.tv_ok);
        noView = mView.findViewById(R.id.tv_no);

        mView.findViewById(R.id.iv_close).setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        this.setContentView(mView);
    }

    /**
     * 取消按钮点击监听器
     */
    public void setNoClickListener(View.OnClickListener lister){
        this.noView.setOnClickListener(lister);
    }
    /**
     * 确定按钮点击监听器
     */
    public void setOkClickListener(View.OnClickListener lister){
        this.okView.setOnClickListener(lister);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
