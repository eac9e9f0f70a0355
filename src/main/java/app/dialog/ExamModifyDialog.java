/*
 * Title-less dialog from dialog_modify_exam_type that shows a title and a body set through
 * setTitleAndContent, with cancel, close and modify controls. Cancel and close both dismiss the
 * dialog and report the click to analytics. The modify button does nothing until
 * setModifyClickListener supplies an action. Window animations are chosen by calling one of the
 * two animation methods, and onCreate turns cancelability on.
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

public class ExamModifyDialog extends Dialog{
    private LayoutInflater inflater;//视图容器
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView modifyView;
    private ImageView closeView;

    public ExamModifyDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_modify_exam_type, null) ;

        titleView = mView.findViewById(R.id.tv_exam_title);
        contentView = mView.findViewById(R.id.tv_exam_content);
        cancelView = mView.findViewById(R.id.tv_cancel);
        modifyView = mView.findViewById(R.id.tv_modify);
        closeView = mView.findViewById(R.id.iv_close);

        cancelView.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        closeView.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        this.setContentView(mView);
    }

    /**
     * onCreate runs on the first show and calls setCancelable(true), so a false passed here before
     * that first show is replaced; call this after show for the flag to hold.
     */
    public void setCancelableFlag(boolean flag) {
        setCancelable(flag);
    }

    public void useDefaultAnimation(){
        // getWindow can return null, so the animation style is set only when a window exists; each
        // animation method overwrites the style set by the other.
        Window dialogWindow = this.getWindow();
        if(dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }
    }

    public void useMedalAnimation(){
        Window dialogWindow = this.getWindow();
        if(dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.medalDialogWindowAnim);
        }
    }

    /**
     * 修改按钮点击监听器
     */
    public void setModifyClickListener(View.OnClickListener lister){
        modifyView.setOnClickListener(lister);
    }

    public void setTitleAndContent(String title,String content) {
        this.titleView.setText(title);
        this.contentView.setText(content);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
    }
}
