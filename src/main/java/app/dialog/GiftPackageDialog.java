/*
 * Gift package notice with a content line, an optional gift picture and a confirm button whose
 * label can be changed. Both constructors lead to setupView, which inflates the layout and applies
 * the content, the button label and the image visibility when the dialog is built. Apart from the
 * ok listener, the class offers no way to change these afterwards. Cancelling by the back key or
 * an outside touch is turned off.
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
import android.widget.TextView;

import com.brisario.teacher.R;

public class GiftPackageDialog extends Dialog {

    private LayoutInflater inflater;

    private TextView okButton;


    public GiftPackageDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Passes empty strings, which setupView treats as "keep the layout's text", and shows the gift
     * image.
     */
    private void initView() {
        setupView("", "", true);
    }

    public GiftPackageDialog(Context context, String content, String bottom_text, boolean showImage) {
        super(context, R.style.myDialogTheme);
        this.inflater = LayoutInflater.from(context);
        setupView(content, bottom_text, showImage);
    }

    /**
     * Empty content or bottom_text keeps the layout's defaults. showImage true makes the picture
     * VISIBLE, and false makes it GONE so it takes no space. For example, ("", "OK", false) keeps
     * the content text, relabels the button as OK and collapses the picture.
     */
    private void setupView(String content, String bottom_text, boolean showImage) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_physical_gift_package, null);
        okButton = contentView.findViewById(R.id.tv_ok);
        ImageView ivGift = contentView.findViewById(R.id.iv_gift_package);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(bottom_text)) {
            okButton.setText(bottom_text);
        }
        if (showImage) {
            ivGift.setVisibility(View.VISIBLE);
        } else {
            ivGift.setVisibility(View.GONE);
        }
        setContentView(contentView);
    }

    /**
     * The ok button does not dismiss the dialog on its own; the listener has to do that if needed.
     */
    public void setOkListener(View.OnClickListener lister) {
        this.okButton.setOnClickListener(lister);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Turns off cancelling by the back key.
        setCancelable(false);
        // Also blocks closing the dialog by touching outside it.
        setCanceledOnTouchOutside(false);
    }
}
