/*
 * Builds a title-less confirmation dialog from the appid_dialog layout with an OK button, a cancel
 * button and a reward line. The views are looked up once in the constructor, so callers can attach
 * click listeners and set the reward text right after construction, before show().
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

public class AppIdAuthDialog extends Dialog {
    private LayoutInflater inflater;

    private TextView cancelButton;
    private TextView okButton;
    private TextView honeyText;

    public AppIdAuthDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Must run before setContentView, because the framework rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.appid_dialog, null);
        okButton = inflate.findViewById(R.id.tv_ok);
        cancelButton = inflate.findViewById(R.id.tv_no);
        honeyText = inflate.findViewById(R.id.tv_honey);

        setContentView(inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Java string concatenation turns a null argument into the text null inside the sentence.
     */
    public void setRewardText(String honeyNumStr) {
        honeyText.setText("立即重新授权将奖励 " + honeyNumStr + " 蜂蜜哦");
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }
}
