// Stand-in for IChatMessageCallback of Baijiayun's video player UI
// (com.baijiayun.videoplayer.ui.playback.chat.preview): what chat pictures ask of the page.
package com.baijiayun.videoplayer.ui.playback.chat.preview;

import android.graphics.Bitmap;

public interface IChatMessageCallback {
    void displayImage(String imagePath);

    void showSaveImageDialog(Bitmap bitmap);

    void saveImage(Bitmap bitmap);
}
