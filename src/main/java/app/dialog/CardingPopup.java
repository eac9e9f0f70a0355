package app.dialog;

import android.content.Context;
import android.view.View;

import com.brisario.teacher.R;

import up.BasePopup;

/**
 * 课程打卡
 */
public class CardingPopup extends BasePopup{
    public CardingPopup(Context context) {
        super(context);
    }

    /**
     * Supplies the popup content from carding_popup1; no views are bound here.
     */
    @Override
    public View createView() {
        return inflateLayout(R.layout.carding_popup1);
    }
}
