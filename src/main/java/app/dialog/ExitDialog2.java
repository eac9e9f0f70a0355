/*
 * A non-cancelable exit dialog with a background image, a close button, an exit button and a "go"
 * button. The constructor inflates the layout and finds the views at once, so callers can set
 * listeners, the go button's image and the background right after construction. No button
 * dismisses the dialog by itself; each listener the caller passes must do that.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;

public class ExitDialog2 extends Dialog {
    private LayoutInflater inflater;
    private Context context;
    private ImageView closeImage;
    private ImageView exitImage,goImage;
    private ImageView backgroundImage;

    public ExitDialog2(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The views are built here and not in onCreate, so the setters below have their views
        // before the dialog is first shown.
        initViews();
    }

    private void initViews() {
        // The window feature has to be requested before setContentView adds content, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_exit, null);
        closeImage = (ImageView) view.findViewById(R.id.iv_close);
        exitImage = (ImageView) view.findViewById(R.id.iv_exit);
        goImage = (ImageView) view.findViewById(R.id.iv_go);
        backgroundImage = (ImageView) view.findViewById(R.id.iv_bg);
        setContentView(view);
    }

    //设置去上课按钮的背景文字    1去上课  其他去使用
    public void setGoButtonBackground(int type){
        // A type of 1 shows the go-to-class image. Any other value, such as 0 or 2, shows the
        // go-use image.
        if(type == 1){
            goImage.setBackgroundResource(R.drawable.ic_course_go);
        }else {
            goImage.setBackgroundResource(R.drawable.ic_course_use);
        }
    }
    /**
     * 设置关闭按钮点击事件
     * @param lister
     */
    public void setCloseClickListener(View.OnClickListener lister) {
        closeImage.setOnClickListener(lister);
    }

    //设置背景样式
    public void loadBackgroundImage(String imgurl) {
        // A null or empty URL starts no load, so the background set in the layout stays.
        if (!TextUtils.isEmpty(imgurl)) {
            GlideApp.with(context).load(imgurl)
                    .into(backgroundImage);
        }
    }

    /**
     * 设置退出按钮点击事件
     * @param lister
     */
    public void setExitClickListener(View.OnClickListener lister) {
        exitImage.setOnClickListener(lister);
    }
    /**
     * 设置前往按钮点击事件
     * @param lister
     */
    public void setGoClickListener(View.OnClickListener lister) {
        goImage.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key cannot close the dialog, so it closes only through a listener that calls
        // dismiss.
        setCancelable(false);

    }
}
