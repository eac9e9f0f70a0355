/*
 * Stand-in for Android-Image-Cropper 2.x (com.theartofdev.edmodo.cropper, not served by any registry here).
 * Written from the app's callers (JCropDisposeActivity): the view shows a bitmap (set directly or loaded
 * from a Uri off the main thread), frames the crop rectangle over it, and getCroppedImageAsync really crops
 * the bitmap to that rectangle, scaled down to fit the requested size, and hands the result to the listener
 * on the main thread. The crop rectangle is in bitmap pixels; an empty one means the whole image. The
 * library's touch handles for moving the frame are not part of this stand-in.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

public class CropImageView extends View {

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Outcome of a crop: the cropped bitmap (this stand-in never writes a file, so getUri is null), or
     * the error that stopped it.
     */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;
        private final int sampleSize;

        CropResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix drawMatrix = new Matrix();

    private Bitmap bitmap;
    private int loadedSampleSize = 1;
    /** In bitmap pixels; empty means the whole bitmap. */
    private final Rect cropRect = new Rect();
    private final CropShape cropShape = CropShape.RECTANGLE;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.loadedSampleSize = 1;
        requestLayout();
        invalidate();
    }

    /**
     * Decodes the image on a background thread, sampled down to at most twice the screen size, then
     * shows it and reports to the listener on the main thread (with the error, if any).
     */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext().getApplicationContext();
        final int maxSide = 2 * Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                int sample = 1;
                Exception error = null;
                try {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    try {
                        BitmapFactory.decodeStream(in, null, bounds);
                    } finally {
                        if (in != null) in.close();
                    }
                    while (bounds.outWidth / sample > maxSide || bounds.outHeight / sample > maxSide) {
                        sample *= 2;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sample;
                    in = context.getContentResolver().openInputStream(uri);
                    try {
                        decoded = BitmapFactory.decodeStream(in, null, options);
                    } finally {
                        if (in != null) in.close();
                    }
                    if (decoded == null) {
                        error = new IllegalStateException("Failed to decode image: " + uri);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = decoded;
                final int sampleSize = sample;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            bitmap = result;
                            loadedSampleSize = sampleSize;
                            requestLayout();
                            invalidate();
                        }
                        if (onSetImageUriCompleteListener != null) {
                            onSetImageUriCompleteListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sets the crop rectangle in bitmap pixels. A rectangle with no area selects the whole image.
     */
    public void setCropRect(Rect rect) {
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
            cropRect.setEmpty();
        } else {
            cropRect.set(rect);
        }
        invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    /**
     * Crops the bitmap to the crop rectangle and scales it down (keeping its proportions) to fit in
     * reqWidth x reqHeight; 0 means no limit on that side. The result goes to the
     * OnCropImageCompleteListener on the main thread.
     */
    public void getCroppedImageAsync(final int reqWidth, final int reqHeight) {
        final Bitmap source = bitmap;
        final Rect rect = source == null ? null : effectiveCropRect();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                Exception error = null;
                try {
                    if (source == null) {
                        throw new IllegalStateException("No image set to crop");
                    }
                    cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                    float scale = 1f;
                    if (reqWidth > 0) scale = Math.min(scale, reqWidth / (float) cropped.getWidth());
                    if (reqHeight > 0) scale = Math.min(scale, reqHeight / (float) cropped.getHeight());
                    if (scale < 1f) {
                        int w = Math.max(1, Math.round(cropped.getWidth() * scale));
                        int h = Math.max(1, Math.round(cropped.getHeight() * scale));
                        cropped = Bitmap.createScaledBitmap(cropped, w, h, true);
                    }
                } catch (Exception e) {
                    error = e;
                    cropped = null;
                }
                final CropResult result = new CropResult(cropped, null, error, loadedSampleSize);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCropImageCompleteListener != null) {
                            onCropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    private Rect effectiveCropRect() {
        Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (cropRect.isEmpty()) {
            return bounds;
        }
        Rect r = new Rect(cropRect);
        if (!r.intersect(bounds)) {
            return bounds;
        }
        return r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = bitmap == null ? 0 : bitmap.getWidth();
        int h = bitmap == null ? 0 : bitmap.getHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (vw <= 0 || vh <= 0) {
            return;
        }
        // fit centre
        float scale = Math.min(vw / (float) bitmap.getWidth(), vh / (float) bitmap.getHeight());
        float dx = getPaddingLeft() + (vw - bitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (vh - bitmap.getHeight() * scale) / 2f;
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);

        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawMatrix.mapRect(image);
        RectF frame = new RectF(effectiveCropRect());
        drawMatrix.mapRect(frame);
        // shade outside the crop frame
        canvas.drawRect(image.left, image.top, image.right, frame.top, shadePaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, shadePaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(frame, framePaint);
        } else {
            canvas.drawRect(frame, framePaint);
        }
    }
}
