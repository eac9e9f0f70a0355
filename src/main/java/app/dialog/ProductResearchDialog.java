/*
 * Yes/no survey dialog with a close icon. The constructor inflates the layout, sets the content
 * and applies the default entry animation. Callers wire the close, no and yes buttons, and none of
 * them dismisses the dialog on its own. setMedalAnimation swaps in a different window animation
 * style, and back-key cancel is disabled.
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

public class ProductResearchDialog extends Dialog {

    private LayoutInflater inflater;

    private TextView noButton;

    private TextView yesButton;

    private ImageView closeButton;

    public ProductResearchDialog(Context context) {
        super(context,R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_product_research,null);
        yesButton = contentView.findViewById(R.id.tv_yes);
        noButton = contentView.findViewById(R.id.tv_no);
        closeButton = contentView.findViewById(R.id.iv_close);
        setContentView(contentView);
        // Applied in the constructor so the default animation is already set up. A later call to
        // setMedalAnimation replaces it.
        setDialogAnimation();
    }

    /**
     * 添加Dialog出现的进场动画
     */
    public void setDialogAnimation() {
        Window window = getWindow();
        // The null check skips the call when there is no window to animate.
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
    }

    /**
     * 徽章Dialog出现的进场动画
     */
    public void setMedalAnimation(){
        // Works like setDialogAnimation but uses the medal style. Whichever of the two methods
        // runs last decides the animation.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.medalDialogWindowAnim);
        }
    }

    /**
     * Each of the three buttons runs only the listener given here, so closing the dialog is left
     * to these listeners.
     */
    public void setCloseListener(View.OnClickListener lister){
        this.closeButton.setOnClickListener(lister);
    }

    public void setNoListener(View.OnClickListener lister){
        this.noButton.setOnClickListener(lister);
    }

    public void setYesListener(View.OnClickListener lister){
        this.yesButton.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }
}
