package style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Keeps a TextView's text colour tied to its colour resource: applyAttributes remembers the
 * resource named by android:textColor (directly or through android:textAppearance),
 * updateAppearance the one of a text appearance set later, and each time the colour is applied
 * again from the current resources (so it follows a theme or skin change). clear() lets go of the
 * view.
 */
public class TextHelper {

    private static final int[] TEXT_COLOR = {android.R.attr.textColor};
    private static final int[] TEXT_APPEARANCE = {android.R.attr.textAppearance};

    private TextView view;
    private int textColorResId;

    private TextHelper(TextView view) {
        this.view = view;
    }

    public static TextHelper attach(TextView view) {
        return new TextHelper(view);
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        TypedArray appearance = context.obtainStyledAttributes(attrs, TEXT_APPEARANCE, defStyleAttr, 0);
        int appearanceId = appearance.getResourceId(0, 0);
        appearance.recycle();
        if (appearanceId != 0) {
            readTextColor(context.obtainStyledAttributes(appearanceId, TEXT_COLOR));
        }
        readTextColor(context.obtainStyledAttributes(attrs, TEXT_COLOR, defStyleAttr, 0));
        applyTextColor();
    }

    public void updateAppearance(Context context, int appearanceId) {
        if (view == null || appearanceId == 0) {
            return;
        }
        readTextColor(context.obtainStyledAttributes(appearanceId, TEXT_COLOR));
        applyTextColor();
    }

    public void clear() {
        view = null;
        textColorResId = 0;
    }

    private void readTextColor(TypedArray a) {
        int resId = a.getResourceId(0, 0);
        a.recycle();
        if (resId != 0) {
            textColorResId = resId;
        }
    }

    private void applyTextColor() {
        if (view == null || textColorResId == 0) {
            return;
        }
        ColorStateList colors = ContextCompat.getColorStateList(view.getContext(), textColorResId);
        if (colors != null) {
            view.setTextColor(colors);
        }
    }
}
