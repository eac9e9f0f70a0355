/*
 * Hosts a camera view and routes its picture into the crop screen JCropDisposeActivity. A captured
 * frame is handed over through the static JCropDisposeActivity.sourceBitmap with "photoSource" 0.
 * A gallery pick is sent out as an ACTION_PICK intent, and its returned content Uri travels as the
 * "imgUri" extra with "photoSource" 1. The camera preview is paused and resumed along with the
 * activity lifecycle.
 */
package com.brisario.teacher.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.camera.JCameraView;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.AppManager;

import helper.ActivityHelper;

public class JCameraActivity extends AppCompatActivity {

    private JCameraView cameraView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加activity
        AppManager.getAppManager().addtestActy(this);
        // 绑定视图
        setContentView(R.layout.activity_jcamera);
        ActivityHelper activityHelper = new ActivityHelper(this);
        activityHelper.attach(this);

        cameraView = findViewById(R.id.jcamera_view);

        cameraView.setAutoFoucs(false);
        cameraView.setCameraViewListener(new JCameraView.CameraViewListener() {
            @Override
            public void quit() {
                finish();
            }

            @Override
            public void onCapture(Bitmap bitmap) {
                // The bitmap goes through a static field rather than the intent, so it must be
                // assigned before startActivity; the crop screen reads it in onCreate.
                JCropDisposeActivity.sourceBitmap = bitmap;
                Intent intent = new Intent(JCameraActivity.this, JCropDisposeActivity.class);
                // 0 tells the crop screen to use sourceBitmap instead of an Uri.
                intent.putExtra("photoSource", 0);
                startActivity(intent);
            }

            @Override
            public void onCaptureUrl(String url) {
            }

            @Override
            public void onPickFromGallery() {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 1 is the only case that onActivityResult handles.
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException anf) {
                    // If no app can handle ACTION_PICK, the exception is only logged and no picker
                    // opens.
                    anf.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns early, so the crop screen is not opened.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 1:
                Uri selectedImage = data.getData();
                Intent intent = new Intent(JCameraActivity.this, JCropDisposeActivity.class);
                intent.putExtra("imgUri", selectedImage);
                // 1 makes the crop screen load the Uri asynchronously instead of reading
                // sourceBitmap.
                intent.putExtra("photoSource", 1);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released while the activity is in the background and reacquired in
        // onResume.
        cameraView.pauseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.resumeCamera();
    }

}
