/*
 * A Glide transformation that center-crops each image to the requested size and then draws it with
 * rounded corners. The corner radius is given in dp and turned into pixels with the system display
 * density. The cache key, equals and hashCode all come from getId, which joins the class name with
 * the rounded radius.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 *    Des:圆角
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * The radius is stored in pixels, not dp.
     */
    private static float radius;

    public RoundedCornersTransformation(Context context) {
        // Without a dp value the corners use 4 dp.
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int dp) {
        // The dp value is scaled by system density. For example, 4 dp at density 3.0 gives 12.0
        // px. The Context argument is not used for this.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // A pooled bitmap of the same size is reused when Glide has one. Otherwise, if the pool
        // returns null, a new ARGB_8888 bitmap is made.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader paints the source pixels inside the shape, so the rounded rectangle
        // shows the image instead of a flat colour.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the rounded rectangle is drawn, and the clipped corners stay as whatever the result
        // bitmap already holds.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first so the corners fall on the output edges. For example, a 400x300
        // source with 200x200 output is cropped to 200x200, then rounded.
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The radius is part of the key, so images rounded with different radii get separate disk
        // cache entries.
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    public String getId() {
        // Rounding drops the fraction. A radius of 12.0 gives the class name followed by 12, and
        // 10.5 gives it followed by 11.
        return getClass().getName() + Math.round(radius);
    }
}
