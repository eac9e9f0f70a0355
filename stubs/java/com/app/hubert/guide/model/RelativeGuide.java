// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// a guide layout shown beside a highlight: gravity (Gravity.LEFT/TOP/RIGHT/BOTTOM) says on which side, padding
// how far from the highlight's edge.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {

    public HighLight highLight;
    public int layout;
    public int padding;
    public int gravity;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Inflates the layout and places it beside the highlight inside viewGroup (the guide layer). */
    public final View getGuideLayout(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        RectF rectF = highLight.getRectF(viewGroup);
        switch (gravity) {
            case Gravity.LEFT:
                lp.gravity = Gravity.RIGHT;
                lp.rightMargin = (int) (viewGroup.getWidth() - rectF.left + padding);
                lp.topMargin = (int) rectF.top;
                break;
            case Gravity.TOP:
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = (int) (viewGroup.getHeight() - rectF.top + padding);
                lp.leftMargin = (int) rectF.left;
                break;
            case Gravity.RIGHT:
                lp.leftMargin = (int) (rectF.right + padding);
                lp.topMargin = (int) rectF.top;
                break;
            case Gravity.BOTTOM:
            default:
                lp.topMargin = (int) (rectF.bottom + padding);
                lp.leftMargin = (int) rectF.left;
                break;
        }
        view.setLayoutParams(lp);
        return view;
    }
}
