/*
 * Extends the WebView from the com.tencent.smtt SDK with fixed setup that every instance gets. The
 * one- and two-argument constructors chain into the three-argument one, which runs init.
 * enableCache and enableJavaScript are opt-in steps a caller takes after construction.
 * BJWebViewClient is a separate client that callers attach so SSL errors are handled by asking the
 * user before loading continues.
 */
package com.baijiayun.livecore.ppt;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

public class BJWebViewImpl extends WebView {
  public BJWebViewImpl(@NonNull Context context) {
    this(context, null);
  }

  private void init() {
    setVerticalScrollbarOverlay(false);
    getSettings().setCacheMode(-1);
    // This is a static setting, so each construction sets it to false for every WebView of this
    // SDK in the process.
    WebView.setWebContentsDebuggingEnabled(false);
  }

  public void enableCache() {
    getSettings().setDomStorageEnabled(true);
    // 8388608 bytes is 8 × 1024 × 1024, an 8 MiB limit on the app cache.
    getSettings().setAppCacheMaxSize(8388608L);
    // App cache files are stored under the app's private cache directory.
    String appCachePath = getContext().getCacheDir().getAbsolutePath();
    getSettings().setAppCachePath(appCachePath);
    getSettings().setAppCacheEnabled(true);
    getSettings().setDatabaseEnabled(true);
  }

  public void enableJavaScript(Object object, String name) {
    // Script runs only after this call, and the object's annotated methods become reachable from
    // page script under the given name.
    getSettings().setJavaScriptEnabled(true);
    addJavascriptInterface(object, name);
  }

  public BJWebViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BJWebViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // init runs only here, and the other constructors reach it through this(...) chaining.
    init();
  }

  /**
   * SSL证书校验失败时弹窗询问用户是否继续访问
   */
  public static class BJWebViewClient extends WebViewClient {

    /**
     * The handler stays pending until the user chooses: the confirm button calls proceed, while
     * the cancel button or dismissing the dialog calls cancel. The dialog is built on the
     * WebView's context, so that context must be able to host a dialog.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
      AliYunLogHelper.getInstance().addDebugLog("onReceivedSslError " + sslError.getUrl());
      AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
      builder.setMessage("SSL认证失败，是否继续访问？")
              .setPositiveButton("确定", (dialog, which) -> {
                sslErrorHandler.proceed();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
              })
              .setNegativeButton("取消", (dialog, which) -> {
                sslErrorHandler.cancel();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
              })
              .setOnCancelListener(dialog -> sslErrorHandler.cancel());
      builder.create().show();
    }
  }

}
