package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import b9.h_2;

import com.brisario.teacher.utils.BlurBitmapUtil;

import d.n0_2;

import java.security.MessageDigest;

import u8.e_2;

public class BlurTransformation extends h_2 {
    private Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap b(@n0_2 e_2 pool, @n0_2 Bitmap toTransform, int outWidth, int outHeight) {
        // Blur radius is fixed at 20, and the output is sized to the requested width and height.
        return BlurBitmapUtil.instance().blurBitmap(context, toTransform, 20.0F, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
