/*
 * Blurs a bitmap through RenderScript's built-in blur. The image is first scaled to the requested
 * width and height, then blurred from an input allocation into an output allocation, and the
 * result is copied into the returned bitmap. Every RenderScript object is destroyed before
 * returning. A single shared instance is created lazily through instance().
 */
package com.brisario.teacher.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Bitmap模糊的工具类
 */
public class BlurBitmapUtil {
    /**
     * The private constructor leaves instance() as the only way to get an object.
     */
    private BlurBitmapUtil() {

    }

    private static BlurBitmapUtil sInstance;

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static BlurBitmapUtil instance() {
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }


    /**
     * Bitmap模糊方法
     *
     * @param bitmap 原始Bitmap对象
     * @param radius 模糊半径
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {

        //将缩放后的图片做为预渲染的图片
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        //创建一张渲染后的输出图片
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        //创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //为输入和输出图片创建Allocation
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // The blur reads from tmpIn and writes into tmpOut, which is tied to the copy of the
        // scaled bitmap.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        //设置渲染的模糊程度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur accepts a radius greater than 0 and up to 25; a value outside
            // that range throws.
            blurScript.setRadius(radius);
        }
        //设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        //将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        //将Allocation中的数据复制到输出图片
        tmpOut.copyTo(outputBitmap);
        //释放RenderScript的对象
        tmpIn.destroy();
        // These objects are destroyed only after copyTo has filled outputBitmap; an exception
        // earlier in the method skips them.
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        // The returned bitmap has the requested width and height, not the size of the original
        // bitmap.
        return outputBitmap;
    }
}
