// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// one page of a guide: a dimmed background with highlight holes and the guide layouts beside them.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    private int backgroundColor;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        HighlightView highlight = new HighlightView(view, HighLight.Shape.RECTANGLE, 0, 0);
        if (relativeGuide != null) {
            HighlightOptions options = new HighlightOptions();
            options.relativeGuide = relativeGuide;
            highlight.setOptions(options);
            relativeGuide.highLight = highlight;
        }
        highLights.add(highlight);
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        return addHighLightWithOptions(view, shape, round, padding, options);
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding,
                                             HighlightOptions options) {
        HighlightView highlight = new HighlightView(view, shape, round, padding);
        attach(highlight, options);
        highlight.setOptions(options);
        highLights.add(highlight);
        return this;
    }

    public GuidePage addHighLightWithOptions(RectF rectF, HighLight.Shape shape, int round, HighlightOptions options) {
        HighlightRectF highlight = new HighlightRectF(rectF, shape, round);
        attach(highlight, options);
        highlight.setOptions(options);
        highLights.add(highlight);
        return this;
    }

    private static void attach(HighLight highlight, HighlightOptions options) {
        if (options != null && options.relativeGuide != null) {
            options.relativeGuide.highLight = highlight;
        }
    }

    /** false: only a tap on a highlight with a click listener does anything. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    /** 0 keeps the default dim (0xb2000000). */
    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }
}
