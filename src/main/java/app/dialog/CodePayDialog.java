/*
 * Title-less dialog from dialog_code_pay that shows a code after a fixed label and offers one
 * confirm button. Views are bound in the constructor, and setCode and setOkClickListener fill them
 * in. onCreate, which Android runs on the first show, makes the dialog non-cancelable, so back
 * presses do not close it and the confirm listener is the caller's route to dismiss it.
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

public class CodePayDialog extends Dialog {
    private LayoutInflater inflater;//视图容器
    private TextView okView;
    private TextView codeView;

    public CodePayDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_code_pay, null) ;

        okView = mView.findViewById(R.id.tv_ok);
        codeView= mView.findViewById(R.id.tv_code);

        this.setContentView(mView);
    }

    public void setCode(String code) {
        // A null code is printed as the text null after the label.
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
