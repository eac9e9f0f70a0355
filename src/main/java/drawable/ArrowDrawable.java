/*
 * Draws a filled downward arrow with its tip at the bottom centre of the bounds, a central shaft
 * and two 45° wings, using the paint shared from ColoredDrawable. The path is rebuilt only when
 * the size of the bounds changes.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends ColoredDrawable {

    private Path path = new Path();
    /**
     * These start at 0, so the first non-empty size builds the path; zero-size bounds match them
     * and draw the empty path.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;

    @Override
    public void draw(@NonNull Canvas canvas) {

        // 获取尺寸
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // 按比例计算
        // 30/225 ~= 13% 为箭头主宽度
        if (lastWidth != width || lastHeight != height) {
            // This is integer arithmetic: width 225 gives 30, and width 100 gives 13. diagonal is
            // that width times √2, about 42.43 for 30, and sets where the shaft meets the wings.
            float arrowWidth = width * 30 / 225;
            float diagonal = arrowWidth / 0.70710678f;

            path.reset();
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            // 0.70710678 is cos 45°, so each wing's inner edge moves along a 45° line.
            path.lineTo(arrowWidth * 0.70710678f, height / 2f - arrowWidth * 0.70710678f);
            path.lineTo(width / 2f - arrowWidth / 2f, height - diagonal - arrowWidth / 2f);
            path.lineTo(width / 2f - arrowWidth / 2f, 0);
            path.lineTo(width / 2f + arrowWidth / 2f, 0);
            path.lineTo(width / 2f + arrowWidth / 2f, height - diagonal - arrowWidth / 2f);
            path.lineTo(width - arrowWidth * 0.70710678f, height / 2f - arrowWidth * 0.70710678f);
            path.lineTo(width, height / 2f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }

        // 绘制
        canvas.drawPath(path, paint);

    }

}
