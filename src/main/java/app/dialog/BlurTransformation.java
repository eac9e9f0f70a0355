/*
 * A Glide bitmap transformation that returns a blurred copy of each loaded image. The blurring is
 * done by BlurBitmapUtil, with a fixed radius and the requested output size. Every instance uses
 * the same cache key and compares equal to every other instance, so Glide treats them all as one
 * transformation.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.brisario.teacher.utils.BlurBitmapUtil;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Key;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "app.dialog.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The blur radius is fixed at 20 and the output size comes from Glide's request. The pool
        // is not passed on, so BlurBitmapUtil supplies the result bitmap.
        return BlurBitmapUtil.instance().blurBitmap(context, toTransform, 20.0F, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds only the class id, so blurred results cached on disk are shared by every
        // instance.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances count as equal, whatever Context each holds.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
