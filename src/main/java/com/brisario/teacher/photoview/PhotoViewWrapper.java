/*
 * Stacks a zoomable PhotoView under an inflated progress layout inside a RelativeLayout. The
 * progress layout shows first and the photo starts hidden; setUrl swaps them and loads the image
 * from a URL with Glide.
 */
package com.brisario.teacher.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.GlideApp;

public class PhotoViewWrapper extends RelativeLayout {

    // 进度条
    public View progressView;

    // 图片视图
    public PhotoView photoView;

    public Context context;

    public PhotoViewWrapper(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PhotoViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Each constructor calls this once. Calling it again would add a second photo and progress
     * pair. Both children share one MATCH_PARENT params object, and the progress view is added
     * last, so it is drawn above the photo.
     */
    public void initViews() {
        // 图片
        photoView = new PhotoView(context);
        photoView.initialize();
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(params);
        addView(photoView);

        // 默认不显示
        photoView.setVisibility(GONE);

        // 进度条
        progressView = LayoutInflater.from(context).inflate(R.layout.photo_view_zoom_progress, null);
        // The layout is inflated with a null parent, so its root layout attributes are dropped.
        // The shared params set here make it fill the wrapper instead.
        progressView.setLayoutParams(params);
        addView(progressView);
    }

    public PhotoView getImageView() {
        return photoView;
    }

    /**
     * The progress view is hidden as soon as the load starts, not when the image arrives.
     */
    public void setUrl(String url) {
        // 进度不可见
        progressView.setVisibility(GONE);

        // 图片可见
        photoView.setVisibility(VISIBLE);

        // Glide first shows a thumbnail at one tenth of full size, then the full image. If the
        // load fails, it shows the default drawable instead.
        GlideApp
                .with(context)
                .load(url)
                .error(R.drawable.default_image)
                .thumbnail(0.1f)
                .into(photoView);
    }
}
