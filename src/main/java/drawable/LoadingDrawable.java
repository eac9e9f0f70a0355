/*
 * Draws a spinner of 12 capsule-shaped bars around the centre with rising alpha, turned in 30°
 * ticks by a repeating ValueAnimator. start registers this drawable for updates, and each update
 * snaps the angle and invalidates. stop removes the listeners and cancels, so a later start
 * registers once more.
 */
package drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends ColoredDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public Path path = new Path();
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int angle = 0;

    public LoadingDrawable() {
        // The value runs linearly from 30 to 3600 over 10 s, since a null interpolator means
        // linear, and restarts forever: 119 ticks of 30°, about ten turns per cycle.
        animator = ValueAnimator.ofInt(30, 30 * 120);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // 获取尺寸
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // 按比例计算
        float r = Math.max(1, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - r, height / 2f, r, Path.Direction.CW);
            path.addRect(width - r * 5, height / 2f - r, width - r, height / 2f + r, Path.Direction.CW);
            path.addCircle(width - r * 5, height / 2f, r, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        // 旋转坐标系
        canvas.save();
        canvas.rotate(angle, width / 2f, height / 2f);

        // 绘制
        for (int i = 0; i < 12; i++) {
            // Each bar's alpha, 85 for the first and rising by 17, is written to the shared paint
            // here and replaces any value set through setAlpha. Because the loop rotates before
            // drawing, the bars sit at angle+30 through angle+360.
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }

        // 撤销旋转
        canvas.restore();

    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value to a multiple of 30, so 95 becomes 90.
        angle = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
