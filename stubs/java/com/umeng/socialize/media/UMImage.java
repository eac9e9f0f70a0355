/*
 * Stand-in for Umeng U-Share (com.umeng.socialize, share-core; not served by any registry here).
 * An image to share or a link card's thumbnail: a drawable id, a Bitmap or an image URL.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final int resId;
    private final Bitmap bitmap;
    private final String url;

    public UMImage(Context context, int resId) {
        this(resId, null, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(0, bitmap, null);
    }

    public UMImage(Context context, String url) {
        this(0, null, url);
    }

    private UMImage(int resId, Bitmap bitmap, String url) {
        this.resId = resId;
        this.bitmap = bitmap;
        this.url = url;
    }

    @Override
    public String toString() {
        if (bitmap != null) {
            return "UMImage[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]";
        }
        return url != null ? "UMImage[" + url + "]" : "UMImage[res 0x" + Integer.toHexString(resId) + "]";
    }
}
