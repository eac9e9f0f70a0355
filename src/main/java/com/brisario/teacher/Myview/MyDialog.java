package com.brisario.teacher.Myview;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom dialog sized as a share of the screen: the width and height scales are percentages of
 * the screen size, and a layout height set through setLayoutHeight (for example WRAP_CONTENT)
 * takes the place of the height scale.
 */
public class MyDialog extends Dialog {
    private int widthScale = 100;
    private int heightScale = 100;
    /**
     * 0 means not set; the height then follows heightScale.
     */
    private int layoutHeight = 0;

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setWidthScale(int widthScale) {
        this.widthScale = widthScale;
    }

    public void setHeightScale(int heightScale) {
        this.heightScale = heightScale;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels * widthScale / 100;
        if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT || layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || layoutHeight > 0) {
            params.height = layoutHeight;
        } else {
            params.height = metrics.heightPixels * heightScale / 100;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
