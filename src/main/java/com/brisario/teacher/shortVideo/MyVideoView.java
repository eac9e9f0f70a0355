/*
 * Video view that picks its scale type from the video's shape. Portrait videos use center crop to
 * fill the area, and all other videos use the default scaling.
 */
package com.brisario.teacher.shortVideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

public class MyVideoView extends VideoView {

    public MyVideoView(@NonNull Context context) {
        super(context);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs the base handling first, then adjusts the scale. Sizes of zero or below, which arrive
     * before the size is known, leave the scale untouched.
     */
    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        super.onVideoSizeChanged(videoWidth, videoHeight);
        //这里可以根据视频的宽高比，提前做出适配
        if (videoWidth > 0 && videoHeight > 0) {
            // For example, 720x1280 is portrait and gets center crop. 1280x720 and a square
            // 720x720 both fall to the default branch. Each branch checks the current type first,
            // so setScreenScaleType runs only when the type actually changes.
            if (videoHeight > videoWidth) {
                //竖屏视频用CENTER_CROP，撑满显示区域
                if (mCurrentScreenScaleType != SCREEN_SCALE_CENTER_CROP)
                    setScreenScaleType(SCREEN_SCALE_CENTER_CROP);
            }else{
                if (mCurrentScreenScaleType !=SCREEN_SCALE_DEFAULT)
                    setScreenScaleType(SCREEN_SCALE_DEFAULT);
            }
        }
    }
}
