/*
 * Popup built from the carding_popup layout that keeps one text view, tv_test, so callers can
 * change its text through setTestText after construction.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brisario.teacher.R;

import razerdp.basepopup.BasePopupWindow;

public class CardingPopupTest extends BasePopupWindow {
   public TextView  testView;
    public CardingPopupTest(Context context) {
        super(context);
        // Looked up inside the popup's own content, which onCreateContentView supplies from
        // carding_popup.
        testView = (TextView) findView(R.id.tv_test);
    }

    @Override
    public View onCreateContentView() {
        return inflateLayout(R.layout.carding_popup);
    }

    public void setTestText(CharSequence text){
     testView.setText(text);
    }
}
