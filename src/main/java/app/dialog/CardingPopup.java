/*
 * Popup window whose content is the carding_popup1 layout, inflated through the popup library's
 * onCreateContentView hook.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.brisario.teacher.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课程打卡
 */
public class CardingPopup extends BasePopupWindow{
    public CardingPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return inflateLayout(R.layout.carding_popup1);
    }
}
