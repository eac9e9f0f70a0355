/*
 * Shows a bottom sheet whose camera and gallery buttons launch a system picker, but only when some
 * app can handle the request. onActivityResult gets a Bitmap from the answer: the camera's
 * thumbnail, or the gallery picture decoded and scaled by decodeScaled. It then writes that Bitmap
 * as a JPEG of quality 90 through saveAsCameraFile and finishes with the result code. ButterKnife
 * binds the buttons in onCreate and the Unbinder it returns is released in onDestroy.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The avatar photo picker of MyMessageActivity, shown as a sheet at the bottom: take a photo,
 * choose one from the gallery, or cancel. The chosen picture is saved as camera.jpg under
 * Utils.getDLSPath() (at most 1080 px on its longer side), then the screen returns result code
 * 1001 with an empty Intent, which makes MyMessageActivity upload that file. Cancel, or a photo
 * that can't be read, returns nothing.
 */
public class SelectPicDanimicActivity extends AppCompatActivity {

    /**
     * Request codes that tell onActivityResult which picker is answering.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_PICK_PHOTO = 2;
    /**
     * The code MyMessageActivity uploads on.
     */
    private static final int RESULT_PHOTO_SAVED = 1001;
    /**
     * Used only by decodeScaled, so the camera thumbnail is saved at the size the camera returns.
     */
    private static final int MAX_SIDE = 1080;

    @BindView(R.id.bt_take_photo)
    public Button btTakePhoto;
    @BindView(R.id.bt_pick_photo)
    public Button btPickPhoto;
    @BindView(R.id.bt_cancel)
    public Button btCancel;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic);
        // Binding must follow setContentView so the button fields can be found; the Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touching outside finishes without setResult, so the caller gets RESULT_CANCELED, as it
        // does for the cancel button.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_take_photo, R.id.bt_pick_photo, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_take_photo:
                startPicker(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO, "没有找到相机");
                break;
            case R.id.bt_pick_photo:
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startPicker(pick, REQUEST_PICK_PHOTO, "没有找到相册");
                break;
            case R.id.bt_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void startPicker(Intent intent, int requestCode, String missingText) {
        // With no matching app, startActivityForResult would throw ActivityNotFoundException, so a
        // toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, missingText, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer is ignored and the sheet stays open for another try.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // Without an output Uri the camera hands back its picture in the "data" extra.
            Bundle extras = data.getExtras();
            Object picture = extras == null ? null : extras.get("data");
            if (picture instanceof Bitmap) {
                bitmap = (Bitmap) picture;
            }
        } else if (requestCode == REQUEST_PICK_PHOTO) {
            // The gallery returns a content Uri in getData(); a null Uri leads to the read-failure
            // toast.
            bitmap = decodeScaled(data.getData());
        }
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // On a failed save the sheet stays open so the user can try again.
        if (saveAsCameraFile(bitmap)) {
            setResult(RESULT_PHOTO_SAVED, new Intent());
            finish();
        } else {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the picture at uri, subsampled so that its longer side is at most twice MAX_SIDE, and
     * scales it down to MAX_SIDE.
     */
    private Bitmap decodeScaled(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the dimensions and returns no Bitmap, so memory is not
            // spent on the full picture.
            bounds.inJustDecodeBounds = true;
            // The stream is reopened for the second pass because the first decode has consumed it.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sampleSize = 1;
            // Example: 4000x3000 gives 4000 > 2160, so sampleSize becomes 2; 2000 ≤ 2160 stops the
            // loop. If bounds could not be read, outWidth is -1 and sampleSize stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE * 2) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIDE) {
                // Continuing the example, the 2000x1500 decode scales by 1080/2000 = 0.54 to
                // 1080x810.
                float scale = (float) MAX_SIDE / longer;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            return bitmap;
        } catch (Exception e) {
            LogUtils.e("SelectPicDanimicActivity", "decode " + uri + ": " + e);
            return null;
        }
    }

    private boolean saveAsCameraFile(Bitmap bitmap) {
        // The same name is reused each time, and FileOutputStream truncates it, so each save
        // replaces the previous picture.
        File file = new File(Utils.getDLSPath(), "camera.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // compress reports false when it could not write, which the caller turns into the
            // save-failure toast.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogUtils.e("SelectPicDanimicActivity", "save " + file + ": " + e);
            return false;
        }
    }
}
