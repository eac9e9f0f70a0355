/*
 * Shows an online customer-service page, whose address comes from the "url" intent extra, in a
 * WebView with JavaScript enabled. After each page finishes loading, a script hides the element
 * matching the .title-normal selector, and a progress bar follows the load. When the page asks for
 * a file, the chrome client stores the page's callback in uploadMsg or filePathCallback, and
 * launchFileChooser opens a chooser that offers a gallery pick and a camera capture into a file
 * under the public Pictures directory. onActivityResult hands the picked or captured image back
 * through whichever callback is set, then clears that callback.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 在线客服
 */
public class CustomerServiceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.wv_service_webview)
    public WebView mWebView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    private String url;
    /**
     * Callback from the older openFileChooser forms; it takes a single Uri, or null.
     */
    private ValueCallback<Uri> uploadMsg;
    /**
     * Callback from onShowFileChooser; it takes an array of Uris, or null to cancel.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Matched in onActivityResult so that only this chooser's result is handled here.
     */
    private int fileChooserRequestCode = 1234;
    /**
     * Replaced on each chooser launch; handed to the page when the result Intent is null, which
     * the result handlers treat as the camera case.
     */
    private Uri cameraImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        setupTitleBar();
        setupWebView();
    }

    private void setupTitleBar() {
        topLinearLayout.setBackgroundResource(R.color.white);
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("在线客服");
        ivBack.setOnClickListener(this::onBackClicked);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.i("正在加载的---", url);
                // Loading a javascript: URL runs the script in the current page instead of
                // navigating away from it.
                String js = "JavaScript:function setHideTop(){document.querySelector('.title-normal').style.display=\"none\";}setHideTop();";
                view.loadUrl(js);
                SensorsDataAutoTrackHelper.loadUrl2(view, js);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                CustomerServiceActivity.this.filePathCallback = filePathCallback;
                CustomerServiceActivity.this.launchFileChooser();
                // Returning true tells the WebView that the activity will call filePathCallback
                // itself.
                return true;
            }

            // These methods carry no @Override; they match the openFileChooser signatures that
            // some WebView versions call instead of onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                CustomerServiceActivity.this.uploadMsg = uploadMsg;
                CustomerServiceActivity.this.launchFileChooser();
            }

            // The accept type and capture hints are ignored; the chooser always offers images.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != CustomerServiceActivity.this.progressBar) {
                    // At 100 the bar is hidden. Any lower value shows it again, so a new page load
                    // brings it back.
                    if (newProgress == 100) {
                        CustomerServiceActivity.this.progressBar.setVisibility(View.GONE);
                    } else {
                        CustomerServiceActivity.this.progressBar.setVisibility(View.VISIBLE);
                        CustomerServiceActivity.this.progressBar.setProgress(newProgress);
                    }
                }
            }
        });
        mWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);

    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void launchFileChooser() {
        // The name is IMG_ followed by the date and a 12-hour time to the second, in the pattern
        // yyyyMMdd_hhmmss, with a .jpg extension.
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // Only a file Uri is built here; the file itself is written by the camera app.
        cameraImageUri = Uri.fromFile(new File(path + fileName));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera where to save the
        // full-size image.
        intent.putExtra("output", cameraImageUri);
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser wraps the gallery pick, and the camera intent is added through
        // EXTRA_INITIAL_INTENTS so that both options appear.
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{intent});
        startActivityForResult(chooserIntent, fileChooserRequestCode);
    }

    private void scanImageFile() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index cameraImageUri. It runs on every successful result,
        // including gallery picks.
        intent.setData(cameraImageUri);
        sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are passed only to super.
        if (requestCode == fileChooserRequestCode) {
            // uploadMsg is checked first, so if both callbacks were set, only uploadMsg would get
            // this result.
            if (uploadMsg != null) {
                handleUploadMsgResult(resultCode, data);
            } else if (filePathCallback != null) {
                handleFilePathResult(resultCode, data);
            } else {
                // A chooser result with no pending callback only shows an error toast.
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void handleUploadMsgResult(int resultCode, Intent intent) {
        Uri result = null;
        if (RESULT_OK == resultCode) {
            scanImageFile();
            // A returned Intent is read as a gallery pick; a null Intent is read as a camera
            // capture, and cameraImageUri is sent instead.
            if (intent != null) {
                result = intent.getData();
                if (result != null) {
                    uploadMsg.onReceiveValue(result);
                } else {
                    uploadMsg.onReceiveValue(null);
                }
            } else {
                uploadMsg.onReceiveValue(cameraImageUri);
            }
        } else {
            uploadMsg.onReceiveValue(null);
        }
        // Cleared so the same callback is never answered twice and the next request starts fresh.
        uploadMsg = null;
    }

    private void handleFilePathResult(int resultCode, Intent intent) {
        if (RESULT_OK == resultCode) {
            scanImageFile();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    int i = 0;
                    for (int length = results.length; i < length; i++) {
                        Uri uri = results[i];
                    }
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                // Camera case: a one-element array holding the capture file's Uri.
                filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
            }
        } else {
            // Passing null tells the WebView the choice was cancelled, which lets the page ask for
            // a file again.
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }
}
