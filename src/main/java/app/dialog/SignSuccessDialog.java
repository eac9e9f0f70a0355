package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;

public class SignSuccessDialog extends Dialog {
    private LayoutInflater inflater;

    /**
     * The double-honey image is shown only when a URL is given, and the close image acts only
     * through the caller's listener.
     */
    private ImageView doubleHoneyImage, closeImage;
    private TextView honeyNumView, moreHoneyButton, knowButton;

    //prompt 提示
    private TextView promptView;
    private TextView titleView;

    public SignSuccessDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_every_day_sign_success, null);
        knowButton = (TextView) view.findViewById(R.id.tv_i_know);
        moreHoneyButton = (TextView) view.findViewById(R.id.tv_more_honey);
        honeyNumView = (TextView) view.findViewById(R.id.tv_honey_num);
        // This id is resolved from the com.chad.library R class, not the app's own R.
        promptView = (TextView) view.findViewById(com.chad.library.R.id.tv_prompt);
        titleView = (TextView) view.findViewById(R.id.tv_everyday_success_title);
        doubleHoneyImage = (ImageView) view.findViewById(R.id.id_honey_double);
        closeImage = (ImageView) view.findViewById(R.id.iv_close);
        setContentView(view);
    }

    /**
     * 设置是否可以点击屏幕或者按键来取消对话框
     *
     * @param isCancelable
     */
    public void setDialogCancelable(boolean isCancelable) {
        // onCreate calls setCancelable(false) when the dialog is first shown. Call this after
        // show() for the value to stick.
        setCancelable(isCancelable);

    }

    //默认的动画效果
    public void setDefaultWindowAnim() {
        // getWindow can return null, so the animation is set only when a window exists.
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }

    }

    //勋章的动画效果
    public void setMedalWindowAnim() {
        // This picks the medal animation style instead of the default one, with the same null
        // check on the window.
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.medalDialogWindowAnim);
        }

    }

    /**
     * 设置关闭按钮的点击事件
     *
     * @param lister
     */
    public void setCloseClickListener(View.OnClickListener lister) {
        closeImage.setOnClickListener(lister);
    }
    //设置双倍蜂蜜图片
    public void loadDoubleHoneyImage(String imgurl) {
        // A null or empty URL hides the image with GONE, so it takes no space. Otherwise the image
        // is made visible before Glide loads it.
        if (!TextUtils.isEmpty(imgurl)) {
            doubleHoneyImage.setVisibility(View.VISIBLE);
            // Glide is bound to the application context, so the load does not follow an Activity's
            // lifecycle.
            GlideApp.with(this.getContext().getApplicationContext())
                    .load(imgurl)
                    .into(doubleHoneyImage);
        } else {
            doubleHoneyImage.setVisibility(View.GONE);
        }
    }

    //设置蜂蜜数量
    public void setHoneyNum(String num) {
        // The count is shown as given, with no formatting.
        honeyNumView.setText(num);
    }

    public void setMoreHoneyClickListener(View.OnClickListener lister) {
        // The more-honey button's only behaviour is the listener set here.
        moreHoneyButton.setOnClickListener(lister);
    }

    /**
     * 设置知道了按钮的相应事件
     *
     * @param lister
     */
    public void setKnowClickListener(View.OnClickListener lister) {
        // This replaces any listener set earlier, including one set by setKnowButton.
        knowButton.setOnClickListener(lister);
    }


    /**
     * 设置自己定义的按钮
     *
     * @param buttonName
     * @param lister
     */
    public void setKnowButton(String buttonName, View.OnClickListener lister) {
        // This replaces the listener and the label together, so the button can serve as a custom
        // action.
        knowButton.setOnClickListener(lister);
        knowButton.setText(buttonName);
    }
    /**
     * 设置prompt提示
     * @param title
     */
    public void showPrompt(String title) {
        // The prompt is made visible here and is never hidden again by this class.
        promptView.setVisibility(View.VISIBLE);
        promptView.setText(title);
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first shown. From then on the back key does not dismiss it
        // unless setDialogCancelable(true) is called afterwards.
        setCancelable(false);

    }
}
