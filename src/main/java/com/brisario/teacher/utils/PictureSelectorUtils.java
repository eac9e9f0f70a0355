/*
 * Opens the PictureSelector gallery from a fragment for images only, allowing between 1 and maxSum
 * picks with camera capture and compression enabled; the selection comes back to the fragment's
 * result callback under request code 188.
 */
package com.brisario.teacher.utils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;

import com.luck.picture.lib.PictureSelector;

public class PictureSelectorUtils {

    static public void initMultiConfig(Fragment mContext, int maxSum) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(maxSum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .isCamera(true)
                .isCompress(true)
                .minimumCompressSize(900)
                .forResult(188);
    }
}
