/*
 * Draws a centred row of rounded white boxes and puts one character of content in each box, in
 * order. setBox changes the number of boxes and therefore the preferred width, so it asks for a
 * new layout. setContent only changes what is drawn. Box size, gap, corner radius and text size
 * are all fixed multiples of the screen density.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of digit boxes, one character per box (the scholarship screen's count of users who
 * reached the target, e.g. "042" in three boxes). setBox sets the number of boxes, setContent the
 * characters; characters past the last box are not shown.
 */
public class NumberCodeInput extends View {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    /**
     * setBox turns a negative value into 0. With zero boxes the preferred width is just the
     * padding.
     */
    private int box = 4;
    private String content = "";

    public NumberCodeInput(Context context) {
        this(context, null);
    }

    public NumberCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#FF5B36"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(20 * density);
    }

    public void setBox(int box) {
        this.box = Math.max(0, box);
        // The box count changes the measured width, so a redraw alone would leave the old size.
        requestLayout();
        invalidate();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    private float boxSize() {
        return 30 * density;
    }

    private float gap() {
        return 6 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 boxes at density 2 this is 3 * 60 + 2 * 12 = 204px, plus padding.
        int width = (int) (box * boxSize() + Math.max(0, box - 1) * gap()) + getPaddingLeft() + getPaddingRight();
        // The height is 1.2 times the box size. The boxes are stretched to the view's full inner
        // height, so with this preferred height they are taller than they are wide.
        int height = (int) (boxSize() * 1.2f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = boxSize();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float total = box * size + Math.max(0, box - 1) * gap();
        // Centres the row in the inner width. If the view is narrower than the row, left moves
        // past the padding and the outer boxes are cut off.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        float top = getPaddingTop();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Puts the vertical middle of the glyphs on the middle of the boxes (ascent is negative).
        float baseline = top + height / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < box; i++) {
            float x = left + i * (size + gap());
            rect.set(x, top, x + size, top + height);
            canvas.drawRoundRect(rect, 4 * density, 4 * density, boxPaint);
            // When content is shorter than the number of boxes, the remaining boxes stay empty.
            if (i < content.length()) {
                canvas.drawText(String.valueOf(content.charAt(i)), rect.centerX(), baseline, textPaint);
            }
        }
    }
}
