/*
 * Shows a teacher contact card with an avatar, a nickname and a WeChat id. The constructor
 * inflates the layout and caches the views. After construction, callers fill the card through
 * setTeacherInfo and attach the confirm action through setOkListener. The class does not change
 * any cancel setting, so the theme's defaults apply.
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
import com.brisario.teacher.utils.GlideApp;

public class ConsultationDialog extends Dialog {

    private LayoutInflater inflater;

    private ImageView avatarImage;

    private TextView nicknameText;

    private TextView wechatText;

    private TextView okButton;

    /**
     * Kept so that Glide has a context to bind the avatar request to.
     */
    private Context context;

    public ConsultationDialog(Context context) {
        super(context, R.style.myprotocoalDialogTheme);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        initView();
    }

    private void initView(){
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the content being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.consultation_dialog,null);
        avatarImage = contentView.findViewById(R.id.iv_touxiang);
        nicknameText = contentView.findViewById(R.id.tv_nickname);
        wechatText = contentView.findViewById(R.id.tv_wx);
        okButton = contentView.findViewById(R.id.tv_ok);
        setContentView(contentView);
    }

    /**
     * Glide loads the image source asynchronously and circle-crops it into the avatar. Each text
     * view gets a fixed label followed by the argument, so a null name or id shows up as the text
     * "null".
     */
    public void setTeacherInfo(String imageUrlGroup,String teacherNamea,String wechat){
        GlideApp
                .with(context)
                .load(imageUrlGroup)
                .circleCrop()
                .into(avatarImage);
        nicknameText.setText("班主任：" + teacherNamea);
        wechatText.setText("微信号：" + wechat);
    }

    public void setOkListener(View.OnClickListener lister){
        this.okButton.setOnClickListener(lister);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
