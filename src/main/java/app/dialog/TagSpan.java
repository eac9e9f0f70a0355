/*
 * A text span that draws its text as a tag on a rounded, coloured background. getSize reserves the
 * text width plus one radius of padding on each side and stores that width. draw then fills a
 * rounded rectangle of the stored width, adjusting its top for the given text size, and paints the
 * text inside it offset by the radius.
 */
package app.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class TagSpan extends ReplacementSpan {
    private int radius;
    /**
     * Set by getSize and read by draw, so draw depends on the most recent measurement.
     */
    private int width;
    private int backgroundColor;
    private int textColor;
    private int textSize;

    public TagSpan(int backgroundColor ,int textColor,int radius,int textSize) {
        this.backgroundColor = backgroundColor;
        this.radius =radius;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        //设置矩形颜色
        paint.setColor(backgroundColor);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //计算字体的高度
        float fontHeight = paint.descent() - paint.ascent();
        // The gap between the requested text size and the paint's font height. For example,
        // textSize 30 and a font height of 28 give over = 2, which raises the rectangle top by 2
        // and the text baseline by 1.
        float over = textSize - fontHeight;

        /**
         * 对应的类型 RoundRect：四个角度都呈弧形
         */
        //创建一个矩形
        RectF rectF = new RectF(x, y + paint.ascent() - over,
                x + width, y + paint.descent());
        // The same radius is used for both corner axes and for the horizontal text padding.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //设置文字颜色
        paint.setColor(textColor);
        //绘制文字
        canvas.drawText(text, start, end, x + radius, y - over / 2, paint);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The text width plus the radius on both sides. For example, text 40 px wide with radius 6
        // gives 52 px. The font metrics argument is not changed, so line height stays with the
        // surrounding text.
        width = (int) (paint.measureText(text, start, end) + radius * 2);
        return width;
    }


}
