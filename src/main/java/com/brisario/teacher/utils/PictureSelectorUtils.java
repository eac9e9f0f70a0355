package com.brisario.teacher.utils;

import androidx.fragment.app.Fragment;

import bf.PictureMimeType;

import se.PictureSelector;

public class PictureSelectorUtils {

    /**
     * maxSum is passed straight through, and the result of the builder chain is not kept.
     */
    static public void initMultiConfig(Fragment mContext, int maxSum) {
        PictureSelector.b(mContext)
                .l(PictureMimeType.v())
                .B(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .r0(maxSum)
                .t0(1)
                .D(3)
                .M0(2)
                .H(true)
                .K(true)
                .v0(900)
                .u(188);
    }
}
