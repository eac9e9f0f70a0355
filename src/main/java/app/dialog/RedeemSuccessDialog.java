/*
 * A dialog shown after a successful redeem, with one go-to-course action. The caller sets that
 * action's listener. Once created, the dialog ignores the back key and outside touches, so it
 * closes only when that listener or other code calls dismiss.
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

public class RedeemSuccessDialog extends Dialog {
    private LayoutInflater inflater;
    private TextView goToCourseView;

    public RedeemSuccessDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_redeem_center_success, null);
        goToCourseView = (TextView) view.findViewById(R.id.tv_go_to_course);
        setContentView(view);
    }

    /**
     * 设置去上课点击事件
     *
     * @param lister
     */
    public void setGoToCourseClickListener(View.OnClickListener lister) {
        // The view does not dismiss by itself, so the listener should call dismiss if the dialog
        // must close.
        goToCourseView.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // With both flags off, the dialog stays until code calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
