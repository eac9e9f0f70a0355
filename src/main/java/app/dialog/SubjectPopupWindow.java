package app.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Drop-down of the past-paper list's period filter (all, middle school, primary school,
 * kindergarten); the caller supplies the content and sets it up as a plain PopupWindow.
 */
public class SubjectPopupWindow extends PopupWindow {

    public SubjectPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
