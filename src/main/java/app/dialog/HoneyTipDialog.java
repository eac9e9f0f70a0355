package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;

/**
 * "Honey received" dialog: a title, a picture, the honey amount (e.g. "x5"), an optional tip and
 * one button. The views exist from the constructor on, so the setters work in any order; the
 * button only closes the dialog when its listener does so.
 */
public class HoneyTipDialog extends Dialog {
    private LayoutInflater inflater;

    private View contentView;
    private TextView titleView;
    private ImageView honeyImage;
    private TextView honeyNumView;
    private TextView tipView;
    private TextView button;

    public HoneyTipDialog(Context context) {
        super(context, R.style.myDialogTheme);
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Builds the content once; later calls keep the views and what was set on them.
     */
    public void initView() {
        if (contentView != null) {
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_honey_tip, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        honeyImage = (ImageView) contentView.findViewById(R.id.iv_honey);
        honeyNumView = (TextView) contentView.findViewById(R.id.tv_honey_num);
        tipView = (TextView) contentView.findViewById(R.id.tv_tip);
        button = (TextView) contentView.findViewById(R.id.tv_i_know);
        setContentView(contentView);
    }

    /**
     * Makes sure the content is built before show(); the same as initView.
     */
    public void build() {
        initView();
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Shows the picture at the given address in place of the default honey picture; an empty
     * address keeps the default.
     */
    public void setImage(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideApp.with(getContext().getApplicationContext())
                    .load(imgUrl)
                    .into(honeyImage);
        }
    }

    //设置蜂蜜数量
    public void setHoneyNum(String num) {
        honeyNumView.setText(num);
    }

    public void setHoneyText(String num) {
        setHoneyNum(num);
    }

    public void setHoneyCount(String num) {
        setHoneyNum(num);
    }

    public void setBonusText(String num) {
        setHoneyNum(num);
    }

    public void setValue(String num) {
        setHoneyNum(num);
    }

    /**
     * The tip line stays hidden until a tip is set.
     */
    public void setTip(String tip) {
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(tip);
    }

    public void setTipText(String tip) {
        setTip(tip);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * 设置按钮文字和点击事件
     */
    public void setButton(String buttonName, View.OnClickListener listener) {
        button.setText(buttonName);
        button.setOnClickListener(listener);
    }

    public void setOkButton(String buttonName, View.OnClickListener listener) {
        setButton(buttonName, listener);
    }

    public void setConfirmButton(String buttonName, View.OnClickListener listener) {
        setButton(buttonName, listener);
    }

    public void setPositiveButton(String buttonName, View.OnClickListener listener) {
        setButton(buttonName, listener);
    }
}
