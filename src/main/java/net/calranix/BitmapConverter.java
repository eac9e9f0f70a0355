/*
 * Turns an HTTP response body into a Bitmap that fits a configured size. convertResponse reads the
 * whole body into memory and hands it to decodeBitmap. When both limits are 0, the image is
 * decoded at full size. Otherwise only the bounds are read first, calculateTargetSize works out
 * each axis, calculateSampleSize picks a power-of-two sample, and an exact scale follows if the
 * sampled image is still too large.
 */
package net.calranix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class BitmapConverter implements ResponseConverter<Bitmap> {

    private int maxWidth;
    private int maxHeight;
    private Bitmap.Config config;
    private ImageView.ScaleType scaleType;

    public BitmapConverter() {
        // Defaults are a box of at most 1000 by 1000 pixels, ARGB_8888 and CENTER_INSIDE fitting.
        this(1000, 1000, Bitmap.Config.ARGB_8888, ImageView.ScaleType.CENTER_INSIDE);
    }

    public BitmapConverter(int maxWidth, int maxHeight) {
        this(maxWidth, maxHeight, Bitmap.Config.ARGB_8888, ImageView.ScaleType.CENTER_INSIDE);
    }

    public BitmapConverter(int maxWidth, int maxHeight, Bitmap.Config config, ImageView.ScaleType scaleType) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.config = config;
        this.scaleType = scaleType;
    }

    @Override
    public Bitmap convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body yields null instead of an exception.
        if (body == null) return null;
        byte[] data = body.bytes();
        return decodeBitmap(data);
    }

    private Bitmap decodeBitmap(final byte[] data) throws OutOfMemoryError {
        Bitmap bitmap = null;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (maxWidth == 0 && maxHeight == 0) {
            // The preferred config is set only on this full-size path; the scaled path decodes
            // with the options' default config.
            decodeOptions.inPreferredConfig = config;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            int desiredWidth = calculateTargetSize(maxWidth, maxHeight, actualWidth, actualHeight, scaleType);
            // The axes are passed in swapped, so the same routine gives the height.
            int desiredHeight = calculateTargetSize(maxHeight, maxWidth, actualHeight, actualWidth, scaleType);
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = calculateSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);

            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            // Sampling only divides by powers of two, so the result can still be too large. For
            // example, 3000×2000 in a 1000×1000 CENTER_INSIDE box gives a target of 1000×666 and a
            // sample size of 2. That decodes to 1500×1000, which is then scaled to 1000×666, and
            // the sampled copy is recycled.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }
        return bitmap;
    }

    /**
     * 计算尺寸
     */
    private static int calculateTargetSize(int reqWidth, int reqHeight, int actualWidth, int actualHeight, ImageView.ScaleType scaleType) {
        int resultWidth = 0;
        if (reqWidth == 0 && reqHeight == 0) {    //用户没有期望
            resultWidth = actualWidth;
        } else if (scaleType == ImageView.ScaleType.FIT_XY) { // 不按比例缩放图片
            resultWidth = reqWidth == 0 ? actualWidth : reqWidth;
        } else if (reqWidth == 0) { // 按比例扩大图片的height到指定值
            // Only a height is requested, so the width keeps the aspect ratio; e.g. an actual size
            // of 400×200 with reqHeight 100 gives 200.
            resultWidth = (int) (actualWidth * ((double) reqHeight / actualHeight));
        } else if (reqHeight == 0) { // 按比例扩大图片的width到指定值
            resultWidth = reqWidth;
        } else { // 按比例缩放
            double ratio = (double) actualHeight / actualWidth; // 源图片高宽比
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                // CENTER_CROP takes the larger fit so the image covers the box, and other scale
                // types take the smaller fit so it stays inside. For 400×200 (ratio 0.5) into
                // 300×300, inside gives 300 because 150 ≤ 300, while crop gives 600 because 150 <
                // 300.
                if (reqWidth * ratio < reqHeight) {
                    resultWidth = (int) (reqHeight / ratio);
                } else {
                    resultWidth = reqWidth;
                }
            } else {
                if (reqWidth * ratio > reqHeight) {
                    resultWidth = (int) (reqHeight / ratio);
                } else {
                    resultWidth = reqWidth;
                }
            }
        }
        return resultWidth;
    }

    /**
     * 计算采样率
     */
    private static int calculateSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        /* Try to find the largest scale that still downsamples the image
         * to a value that is not less than the target height for the desired width and height. */
        float scale = 1.0f;
        // Doubles the sample while twice its value still fits within the smaller of the two shrink
        // ratios, so the decoded image stays at least as large as the target on both axes; ratios
        // below 2 leave a sample of 1.
        while ((scale * 2) <= (Math.min((double) actualWidth / desiredWidth, (double) actualHeight / desiredHeight)))
            scale *= 2;
        return (int) scale;
    }
}
