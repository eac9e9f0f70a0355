/*
 * Shrinks and fades ViewPager pages by their distance from the centre to give a carousel look.
 * Pages more than one width away are hidden at scale 0.9, while the centre page and its neighbours
 * scale between 1 and 0.8 with alpha tied to that scale.
 */
package app.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CarouselPageTransformer implements ViewPager.PageTransformer {
    private final static float MIN_SCALE = 0.8f;
    private final static float MIN_ALPHA = 0.5f;//半透明
    private static float OUTER_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();


        if (position < -1) {
            view.setAlpha(0);
            view.setScaleX(OUTER_SCALE);
            view.setScaleY(OUTER_SCALE);
        } else if (position <= 1) {
            // 设置缩放效果
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));//缩放比例
            // Example: position -0.1 on a 1000 by 1000 page gives scale 0.9, both margins 50,
            // translation 50 - 25 = 25 and alpha 0.5 + 0.1 / 0.2 * 0.5 = 0.75; once the absolute
            // position reaches 0.2 the scale stays at 0.8 and alpha at 0.5.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // 缩放
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // 透明 随着大小改变
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            view.setAlpha(0);
            view.setScaleX(OUTER_SCALE);
            view.setScaleY(OUTER_SCALE);
        }
    }
}
