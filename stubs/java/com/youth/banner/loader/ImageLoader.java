// Stands in for youth Banner 1.4 (com.youth.banner, not served by any registry at that API):
// loads one banner image (path is an element of the list given to setImages) into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
