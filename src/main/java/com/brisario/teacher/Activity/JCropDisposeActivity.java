/*
 * Shows a photo from the camera or the gallery in a CropImageView and forwards the cropped result
 * to SearchTopicPicDetailsActivity. The "photoSource" extra picks the source. A value of 0 reads
 * the static sourceBitmap filled in by the caller, and any other value loads the "imgUri" extra
 * asynchronously. The crop button requests a square crop sized to the screen width. The
 * crop-complete listener then passes the result on, either as a "URI" extra or through the static
 * SearchTopicPicDetailsActivity.cropBitmap. The static sourceBitmap is recycled and cleared when
 * this activity is destroyed.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * 对图片进行裁剪
 */
public class JCropDisposeActivity extends AppCompatActivity {

    private CropImageView cropView;
    private ImageView copperButton;
    private ImageView closeButton;

    private int photoSource; // 0:拍照 1:相册
    /**
     * Both static fields are shared with the launching screen; sourceBitmap must be set before
     * this activity starts when photoSource is 0.
     */
    public static Uri sourceUri;
    public static Bitmap sourceBitmap;

    private int screenWidth;
    private AntiShake antiShake;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 添加activity
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_jcrop_dispose);

        // A missing extra defaults to 0, which selects the sourceBitmap path.
        photoSource = getIntent().getIntExtra("photoSource", 0);
        sourceUri = getIntent().getParcelableExtra("imgUri");
        screenWidth = DeviceUtil.getWidth(this);
        antiShake = new AntiShake();

        cropView = findViewById(R.id.j_crop_image_view);
        copperButton = findViewById(R.id.iv_copper);
        closeButton = findViewById(R.id.iv_close);

        copperButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // When antiShake.check() returns true the crop request is skipped; the click is
                // tracked in both branches.
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Asks for an output of screenWidth by screenWidth pixels, for example 1080 by
                // 1080 on a 1080-px-wide screen; the result arrives later in onCropImageComplete.
                cropView.getCroppedImageAsync(screenWidth, screenWidth);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        closeButton.setOnClickListener(this::onCloseClicked);

//设置图片在cropImageView中完成计划后调用的监听
        cropView.setOnSetImageUriCompleteListener(new CropImageView.OnSetImageUriCompleteListener() {
            @Override
            public void onSetImageUriComplete(CropImageView view, Uri uri, Exception e) {
                LogUtils.d("=====onSetImageUriComplete============" + uri);

            }
        });

//裁剪图片完成后调用的侦听器
        cropView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                LogUtils.d("=====onCropImageComplete============" + result.getUri());
                handleCropResult(result);
            }
        });

        if (photoSource == 0) {
            cropView.setImageBitmap(sourceBitmap);
        } else {
            cropView.setImageUriAsync(sourceUri);
        }
        cropView.setCropRect(new Rect(0, 100, 0, 0));
    }

    private void handleCropResult(CropImageView.CropResult result) {
        // Only an error-free result moves on; otherwise the error message is shown in a toast and
        // the user stays on this screen.
        if (result.getError() == null) {
            Intent intent = new Intent(JCropDisposeActivity.this, SearchTopicPicDetailsActivity.class);
            intent.putExtra("SAMPLE_SIZE", result.getSampleSize());
            // A Uri result travels in the intent; a bitmap-only result is handed over through the
            // static field, converted to an oval bitmap when the crop shape is OVAL.
            if (result.getUri() != null) {
                intent.putExtra("URI", result.getUri());
            } else {
                SearchTopicPicDetailsActivity.cropBitmap = cropView.getCropShape() == CropImageView.CropShape.OVAL
                        ? CropImage.toOvalBitmap(result.getBitmap()) : result.getBitmap();
            }
            startActivity(intent);
            AppManager.getAppManager().exitTst();
        } else {
            Toast.makeText(this, "图片裁剪失败: " + result.getError().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recycleBitmap();
    }

    /**
     * sourceBitmap is static and outlives this instance; after recycle it can no longer be drawn,
     * so it is also nulled so that no later reader gets a recycled bitmap.
     */
    private void recycleBitmap() {
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }
}
