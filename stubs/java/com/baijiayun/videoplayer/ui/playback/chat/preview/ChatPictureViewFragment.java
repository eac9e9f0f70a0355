// Stand-in for ChatPictureViewFragment of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.chat.preview): shows a chat picture (argument "imageUrl", a URL or
// a file path) full size; a tap closes it and a long press offers to save it.
package com.baijiayun.videoplayer.ui.playback.chat.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baijiayun.videoplayer.ui.playback.BaseDialogFragment;
import com.bumptech.glide.Glide;

public class ChatPictureViewFragment extends BaseDialogFragment {
    public static final String KEY_IMAGE_URL = "imageUrl";
    private IChatMessageCallback callback;

    public static ChatPictureViewFragment newInstance(String imageUrl) {
        ChatPictureViewFragment fragment = new ChatPictureViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void setChatMsgCallback(IChatMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        final ImageView imageView = new ImageView(inflater.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = getArguments() == null ? null : getArguments().getString(KEY_IMAGE_URL);
        if (url != null) {
            Glide.with(this).load(url).into(imageView);
        }
        imageView.setOnClickListener(v -> dismissAllowingStateLoss());
        imageView.setOnLongClickListener(v -> {
            Drawable drawable = imageView.getDrawable();
            if (callback != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                callback.showSaveImageDialog(bitmap);
                return true;
            }
            return false;
        });
        return imageView;
    }
}
