// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// draws extra decoration (e.g. an outline) over a highlight after its hole is cut; rectF is the hole.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
