/*
 * Non-cancelable dialog from dialog_code_mycourse that shows a code behind a fixed label, with a
 * confirm button and a close icon. The constructor binds all three views, and none of them gets a
 * built-in listener, so setCloseClickListener and setOkClickListener decide what closing does.
 * setCancelable(false) runs in onCreate on the first show, so back presses never dismiss the
 * dialog.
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

public class CourseCodeDialog extends Dialog {
    private LayoutInflater inflater;//视图容器
    private TextView okView;
    private TextView codeView;

    private ImageView closeView;

    public CourseCodeDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_code_mycourse, null) ;

        okView = mView.findViewById(R.id.tv_ok);
        codeView= mView.findViewById(R.id.tv_code);
        closeView = mView.findViewById(R.id.iv_close);

        this.setContentView(mView);
    }
    public void setCloseClickListener(View.OnClickListener lister) {
        closeView.setOnClickListener(lister);
    }

    public void setCode(String code) {
        codeView.setText("加群暗号:"+code);
    }

    public void setOkClickListener(View.OnClickListener lister){
        okView.setOnClickListener(lister);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

}
