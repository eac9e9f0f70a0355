// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Stand-in for the Duobei (lanberio) SDK's ImageLoader: shows a slide image, from a local file or
 * from the network, through Glide. Use it on the main thread: setImageAndUrl keeps the pair for
 * the load call that follows.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private ImageView imageView;
    private String url;

    public static ImageLoader getinstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public ImageLoader setImageAndUrl(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
        return this;
    }

    /**
     * Loads url over the network.
     */
    public void load() {
        if (imageView == null || url == null || url.isEmpty()) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads url as a path on the device.
     */
    public void loadLocalImage() {
        if (imageView == null || url == null || url.isEmpty()) {
            return;
        }
        Glide.with(imageView).load(new File(url)).into(imageView);
    }
}
