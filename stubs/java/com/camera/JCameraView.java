/*
 * Stand-in for JCameraView (com.camera, a copy of CJT2325's CameraView 1.0.x kept as a local module; not
 * served by any registry). The camera is a device, so this is a plain stand-in that lets the code run: a
 * dark preview area with three buttons, "关闭" (quit), "拍照" (capture) and "相册" (pick from the gallery).
 * A capture hands the listener a placeholder bitmap of the view's size (a grey card saying so) instead of a
 * photo; while the camera is paused a capture does nothing.
 */
package com.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JCameraView extends FrameLayout {

    public interface CameraViewListener {
        void quit();

        void onCapture(Bitmap bitmap);

        void onCaptureUrl(String url);

        void onPickFromGallery();
    }

    private CameraViewListener cameraViewListener;
    private boolean autoFocus = true;
    private boolean paused;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(pad, pad, pad, pad);
        bar.addView(button(context, "关闭", v -> {
            if (cameraViewListener != null) cameraViewListener.quit();
        }), weighted());
        bar.addView(button(context, "拍照", v -> capture()), weighted());
        bar.addView(button(context, "相册", v -> {
            if (cameraViewListener != null) cameraViewListener.onPickFromGallery();
        }), weighted());
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(listener);
        return tv;
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    }

    public void setCameraViewListener(CameraViewListener listener) {
        this.cameraViewListener = listener;
    }

    public void setAutoFoucs(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void pauseCamera() {
        paused = true;
    }

    public void resumeCamera() {
        paused = false;
    }

    private void capture() {
        if (paused || cameraViewListener == null) {
            return;
        }
        cameraViewListener.onCapture(placeholderPicture());
    }

    private Bitmap placeholderPicture() {
        int w = getWidth() > 0 ? getWidth() : 720;
        int h = getHeight() > 0 ? getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(w / 16f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("placeholder picture (no camera)", w / 2f, h / 2f, paint);
        return bitmap;
    }
}
