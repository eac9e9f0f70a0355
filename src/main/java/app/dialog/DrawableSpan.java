package app.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Tag image placed in front of a title ("赠", "新", group-buy tags). The drawable keeps the bounds
 * the caller set and is drawn centred on the text's glyph height, so a small tag lines up with
 * the characters beside it.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int drawableHeight = drawable.getBounds().height();
        // Middle of the glyphs (between ascent and descent) on the baseline y, minus half the tag.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawableHeight / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
