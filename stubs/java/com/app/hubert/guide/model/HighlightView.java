// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// a highlight around a view, grown by padding on every side.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighlightView implements HighLight {

    private final View mHole;
    private final Shape shape;
    private final int round;
    private final int padding;
    private HighlightOptions options;

    public HighlightView(View mHole, Shape shape, int round, int padding) {
        this.mHole = mHole;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public void setOptions(HighlightOptions options) {
        this.options = options;
    }

    /**
     * The hole is recomputed from the window positions on every call, whereas NewbieGuide's
     * HighlightView keeps its first result unless the options ask for the location to be fetched
     * every time.
     */
    @Override
    public RectF getRectF(View target) {
        int[] holeLocation = new int[2];
        int[] targetLocation = new int[2];
        mHole.getLocationInWindow(holeLocation);
        target.getLocationInWindow(targetLocation);
        float left = holeLocation[0] - targetLocation[0];
        float top = holeLocation[1] - targetLocation[1];
        return new RectF(left - padding, top - padding,
                left + mHole.getWidth() + padding, top + mHole.getHeight() + padding);
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public HighlightOptions getOptions() {
        return options;
    }
}
