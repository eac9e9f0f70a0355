// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// a hole cut into a guide page's dimmed background, around a view or a rectangle.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {

    /** The hole in the coordinates of the guide layer (target: the guide layer). */
    RectF getRectF(View target);

    Shape getShape();

    /** Corner radius of a ROUND_RECTANGLE hole. */
    int getRound();

    /** May be null. */
    HighlightOptions getOptions();

    enum Shape {
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }
}
