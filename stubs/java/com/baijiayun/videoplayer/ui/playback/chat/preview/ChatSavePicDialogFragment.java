// Stand-in for ChatSavePicDialogFragment of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.chat.preview): asks whether to save a chat picture (argument
// "bitmap"); saving goes through the callback.
package com.baijiayun.videoplayer.ui.playback.chat.preview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baijiayun.videoplayer.ui.playback.BaseDialogFragment;

public class ChatSavePicDialogFragment extends BaseDialogFragment {
    public static final String KEY_BITMAP = "bitmap";
    private IChatMessageCallback callback;

    public static ChatSavePicDialogFragment newInstance(Bitmap bitmap) {
        ChatSavePicDialogFragment fragment = new ChatSavePicDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_BITMAP, bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    public void setChatMsgCallback(IChatMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button save = new Button(inflater.getContext());
        save.setText("保存图片");
        save.setOnClickListener(v -> {
            Bitmap bitmap = getArguments() == null ? null : (Bitmap) getArguments().getParcelable(KEY_BITMAP);
            if (callback != null && bitmap != null) {
                callback.saveImage(bitmap);
            }
            dismissAllowingStateLoss();
        });
        Button cancel = new Button(inflater.getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        layout.addView(save);
        layout.addView(cancel);
        return layout;
    }
}
