/*
 * Moves a point along a quadratic Bézier curve whose bend comes from the control point fixed at
 * construction, with the animator supplying start and end points.
 */
package app.dialog;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator<PointF> {
    private PointF controlPoint;

    public BezierPointEvaluator(PointF mControllPoint) {
        this.controlPoint = mControllPoint;
    }

    /**
     * @param fraction 变化率
     * @param startValue 开始的点
     * @param endValue 结束的点
     */
    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {

        PointF pointF = new PointF();
        // Quadratic Bézier per axis: with start (0,0), control (50,100), end (100,0) and fraction
        // 0.5, x = 0 + 25 + 25 = 50 and y = 0 + 50 + 0 = 50. Fraction 0 yields the start and 1
        // yields the end.
        pointF.x = (1 - fraction) * (1 - fraction) * startValue.x + 2 * fraction * (1 - fraction) * controlPoint.x + fraction * fraction * endValue.x;
        pointF.y = (1 - fraction) * (1 - fraction) * startValue.y + 2 * fraction * (1 - fraction) * controlPoint.y + fraction * fraction * endValue.y;
        return pointF;
        }
        }
