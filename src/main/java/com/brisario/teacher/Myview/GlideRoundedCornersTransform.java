/*
 * Rounds an image's corners after Glide's centre crop: transform lets CenterCrop fit the bitmap to
 * the target size, then roundCorners paints it through a shader into a pooled ARGB_8888 bitmap as
 * a rounded rectangle. equals, hashCode and updateDiskCacheKey all include the radius and corner
 * type, so each setting gets its own cached results.
 */
package com.brisario.teacher.Myview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the target size, then rounds the corners that
 * cornerType names with the given radius in pixels (the other corners stay square).
 */
public class GlideRoundedCornersTransform extends CenterCrop {

    private static final String ID = "com.brisario.teacher.Myview.GlideRoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        super();
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, cropped);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha so the cut-off corner areas can stay transparent.
        result.setHasAlpha(true);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader maps the cropped image one-to-one onto the result, so each shape drawn with
        // this paint shows the image's own pixels there.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // Rounded rectangle over the whole image, then the corners that stay square are filled
        // back in.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (cornerType == CornerType.TOP_LEFT_TOP_RIGHT) {
            // Repaints a bottom strip one radius tall, e.g. radius 12 on a 100px-high image covers
            // y 88 to 100, squaring the bottom corners.
            canvas.drawRect(new RectF(0, height - radius, width, height), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return other.radius == radius && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // e.g. radius 8.5 adds 8500 * 10 = 85000 plus the ordinal 0 to the id's hash.
        return ID.hashCode() + (int) (radius * 1000) * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the parameters as text such as 12.0:TOP_LEFT_TOP_RIGHT after the id, so each
        // setting gets its own disk cache entry.
        messageDigest.update((radius + ":" + cornerType.name()).getBytes(Charset.forName("UTF-8")));
    }

    public enum CornerType {
        /** Top-left and top-right rounded, bottom corners square. */
        TOP_LEFT_TOP_RIGHT
    }
}
