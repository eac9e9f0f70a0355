/*
 * Shows one teaching material chosen by an id passed in the intent. It fetches the material from
 * the server, then fills in the title, view count, praise state and download size, and renders the
 * file URL as one image in a WebView. A script injected into that page sends image taps to a
 * full-screen gallery. Downloading runs through a permission check, a background length probe, a
 * compare with any local copy, a network-type check and an OkGo file download. Sharing runs
 * through a bottom dialog and the share SDK. The field material stays null until the detail
 * request succeeds, and the download, praise and share handlers return early while it is null.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CargoUnlockBean;
import com.brisario.teacher.modle.MaterialDetailBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.ClearCache;
import com.brisario.teacher.utils.Constants;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.PermissionDialog;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.OkGo;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资料详情
 */

public class PrepareMaterialDetailActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call, so
     * any code that touches them must run after it.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.tv_title_content)
    public TextView tvTitleContent;
    @BindView(R.id.tv_browse_number)
    public TextView tvBrowseNumber;
    @BindView(R.id.wv_web_view)
    public WebView mWebView;
    @BindView(R.id.iv_praise)
    public ImageView ivPraise;
    @BindView(R.id.tv_praise)
    public TextView tvPraise;
    @BindView(R.id.tv_download)
    public TextView tvDownload;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.line)
    public View line;
    /**
     * Read from the "mTitle" extra and shown in the toolbar before the detail request returns.
     */
    private String materialTitle;
    /**
     * Set when a share is launched and cleared on the next onResume.
     */
    private boolean sharing = false;
    /**
     * True between onResume and onPause; the delayed check posted in onRestart reads it.
     */
    private boolean isResumed;
    /**
     * Stays 0 until a share option is picked: 1 is WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ and 4 QZONE;
     * onRestart acts only on 1 or 2.
     */
    private int shareType = 0;
    /**
     * Local praise state, flipped only after the server confirms a toggle.
     */
    private boolean isLiked = false;
    /**
     * Parsed from the server's praise text in bindMaterialDetail, then moved up or down by one per
     * confirmed toggle.
     */
    private int praiseCount;
    /**
     * Taken from the "materId" extra and defaults to 0 when the extra is absent.
     */
    private long materialId;
    /**
     * Null until the detail response has code 200 and non-null data.
     */
    private MaterialDetailBean.DataBean material;
    /**
     * Set by shareToPlatform and cleared in both onResume and onRestart.
     */
    private boolean sharePending;
    /**
     * Holds the latest bottom share dialog; each tap on the share icon replaces it with a new one.
     */
    private Dialog shareDialog;
    /**
     * Debounces the share-dialog buttons: when check() returns true the tap is dropped but still
     * reported to analytics.
     */
    private AntiShake antiShake12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: bind must come before initToolbar, which touches the bound views,
        // and the extras must be read before initToolbar uses materialTitle and loadMaterialDetail
        // builds its URL from materialId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perpare_material_detail);
        ButterKnife.bind(PrepareMaterialDetailActivity.this);
        antiShake12 = new AntiShake();
        materialId = getIntent().getLongExtra("materId", 0);
        materialTitle = getIntent().getStringExtra("mTitle");
        initToolbar();
        loadMaterialDetail();
    }

    private void loadMaterialDetail() {
        // The request sends no parameters, because the id travels in the URL; the tag ties the
        // request to this activity so OkGo can cancel it by tag.
        HttpParams httpParams = new HttpParams();
        HttpRequests.get(ApiUrls.materialQueryByIdUrl(materialId), httpParams).tag(this).execute(new JsonCallback(PrepareMaterialDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("资料详情--", response.body());
                MaterialDetailBean materialDetailBean = new Gson().fromJson(response.body(), MaterialDetailBean.class);
                // Code 200 with data stores material and binds the views; code 200 with null data
                // leaves the screen unchanged; any other code shows the server's message.
                if (materialDetailBean.getCode() == 200) {
                    if (materialDetailBean.getData() != null) {
                        material = materialDetailBean.getData();
                        bindMaterialDetail();
                    }
                } else {
                    Toast.makeText(PrepareMaterialDetailActivity.this, materialDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initToolbar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(materialTitle);
        tvLeftTitle.setVisibility(View.VISIBLE);
        // Puts the share icon as the left drawable of tvLeftTitle, which acts as the share button.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_share_new);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the bounds set just above, unlike the
        // WithIntrinsicBounds variant, so without setBounds the drawable has zero size.
        tvLeftTitle.setCompoundDrawables(drawable, null, null, null);
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the share dialog first; the analytics tracking call follows.
                showShareDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 绑定资料详情
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void bindMaterialDetail() {
        //资料标题
        tvTitleContent.setText(stripExtension(material.getFileName()));
        //资料浏览数
        tvBrowseNumber.setText("示例学堂  " + material.getViews() + "次浏览");
        //点赞
        if (material.isLike()) {
            // When liked, the label shows the server's praise count; when not liked, it shows
            // fixed text instead of the number.
            isLiked = true;
            tvPraise.setText(material.getPraise());
            ivPraise.setImageResource(R.drawable.material_praise_yes);
        } else {
            isLiked = false;
            tvPraise.setText("点赞");
            ivPraise.setImageResource(R.drawable.material_praise_no);
        }
        //下载
        tvDownload.setText("下载" + ClearCache.getFormatSize(material.getFileSize()));

        // getPraise must hold decimal integer text here, for example "12" gives 12; togglePraise
        // builds on this value.
        praiseCount =Integer.valueOf(material.getPraise());

        // Builds a page holding one img whose src is the file URL, HTML-encoded so quotes or
        // ampersands cannot break the attribute; String.valueOf turns a null URL into the text
        // "null". The viewport meta turns off zoom, and max-width 100% shrinks wide images to the
        // screen width.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\" />\n" +
                "<title>课程介绍</title>\n" +
                "<style type=\"text/css\">\n" +
                "  body { margin: 0; padding: 0;}\n" +
                "  p { margin: 0; padding: 0;}\n" +
                "  img { max-width: 100%;}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<p>\n" +
                "<img src=\"" + TextUtils.htmlEncode(String.valueOf(material.getFileUrl())) + "\">\n" +
                "</p>\n" +
                "</body>\n" +
                "</html>");
        LogUtils.i("============" + buffer.toString());

        // The cast requires the WebView's parent to be a LinearLayout; the height is then forced
        // to fill it.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWebView.setLayoutParams(linearParams);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });

        // A null base URL loads the markup as plain data; the helper call mirrors the load for
        // analytics.
        mWebView.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(mWebView, null, buffer.toString(), "text/html", "utf-8", null);
        // JavaScript must be on for the javascript: URL run from onPageFinished to take effect.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //标志允许从安全起源(https - > http)从不安全起源(https开始)获取内容。这是一个危险的选项，只用于必须的场景。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up this lets the page load resources from any origin, such as an http
            // image URL.
            mWebView.getSettings().setMixedContentMode(mWebView.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Exposed to page script as window.jsCallJavaObj; on API 17 and up only methods marked
        // @JavascriptInterface can be called. showBigImg ignores its url argument and opens the
        // gallery with a one-item "images" list holding the material's file URL.
        mWebView.addJavascriptInterface(new JsBridge() {
            @Override
            @JavascriptInterface
            public void showBigImg(String url) {
                ArrayList<String> image = new ArrayList<>();
                image.add(material.getFileUrl());
                Intent intent = new Intent(PrepareMaterialDetailActivity.this, ImageGalleryActivity.class);
                intent.putStringArrayListExtra("images", image);
                startActivity(intent);
            }
        }, "jsCallJavaObj");
        //WebViewClient就是帮助WebView处理各种通知、请求事件的
        // mWebView.setWebViewClient 的onPageFinished()方法
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectImageClickScript(view);
            }
        });
    }

    private String stripExtension(String fileName) {
        // Cuts at the first dot, not the last, so "unit.v2.png" gives "unit"; a name with no dot
        // is returned unchanged. fileName must be non-null.
        int dot = fileName.indexOf(".");
        return dot >= 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * The contract the injected script calls back into; bindMaterialDetail supplies the only
     * implementation.
     */
    public interface JsBridge {
        void showBigImg(String url);
    }

    /**
     * 将native 的方法绑定到js 的脚本中
     *
     * @param view
     */
    private void injectImageClickScript(WebView view) {
        // A self-invoking function sets an onclick on every img that passes the image's src to
        // showBigImg; loading it as a javascript: URL runs it inside the current page.
        String jsString = "javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.showBigImg(this.src);"
                + "}"
                + "}"
                + "})()";
        //在这里执行上面定义的js方法
        mWebView.loadUrl(jsString);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, jsString);
    }

    @OnClick({R.id.iv_back, R.id.rl_download, R.id.rl_praise})
    public void onViewClicked(View view) {
        // Download does nothing until material is loaded. With storage permission granted, only
        // names ending in ".png" or ".jpg" start a download, and the match is case-sensitive, so
        // "A.PNG" is skipped. Without permission an explanation dialog appears first.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_download:
                if (material == null) break;
                if (Utils.checkPermissions(PrepareMaterialDetailActivity.this, Permission.Group.STORAGE)) {
                    if (material.getFileUrl() != null) {
                        if (material.getFileName().endsWith(".png") || material.getFileName().endsWith(".jpg")) {
                            startDownload(material.getFileUrl(), material.getFileSize());
                        }
                    }
                } else {
                    showPermissionDialog();
                }
                break;
            case R.id.rl_praise:
                togglePraise();
                break;
        }
    }

    private void showPermissionDialog() {
        // OK hands off to onPermissionConfirmed and cancel only dismisses. The show is skipped
        // once the activity is finishing or destroyed, because showing a dialog on a dead window
        // throws.
        final PermissionDialog permissionDialog = new PermissionDialog(PrepareMaterialDetailActivity.this, 1);
        permissionDialog.setOkListener(view -> onPermissionConfirmed(permissionDialog, view));
        permissionDialog.setCancelListener(view -> {
            permissionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (!isFinishing() && !isDestroyed())
            permissionDialog.show();
    }

    @SensorsDataInstrumented
    private void onPermissionConfirmed(final PermissionDialog permissionDialog, View v) {
        // Starts the system request and then dismisses the explanation; the result arrives later
        // through the AndPermission callbacks.
        requestStoragePermission();
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestStoragePermission() {
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> grantedPermissions) {
                        // material is non-null here, because this path starts only after
                        // onViewClicked's null check; the same .png/.jpg filter applies.
                        if (material.getFileUrl() != null) {
                            if (material.getFileName().endsWith(".png") || material.getFileName().endsWith(".jpg")) {
                                startDownload(material.getFileUrl(), material.getFileSize());
                            }
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> exceptPermissions) {
                        //回调已经拒绝的权限
                        if (AndPermission.hasAlwaysDeniedPermission(PrepareMaterialDetailActivity.this, exceptPermissions)) {
                            AndPermission.permissionSetting(PrepareMaterialDetailActivity.this).execute();
                        }
                    }
                })
                .start();
    }


    private void startDownload(String pdfurl, long fileSize) {
        // Reading the remote length is network I/O, which Android forbids on the main thread, so
        // it runs on a new thread.
        new Thread(() -> resolveFileLength(pdfurl, fileSize)).start();
    }

    private void resolveFileLength(final String pdfurl, final long fileSize) {
        // Stays 0 if the URL is malformed or the connection fails; getContentLength returns -1
        // when the server sends no length.
        int fileLength = 0;
        URL url1;
        try {
            url1 = new URL(pdfurl);
            HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
            fileLength = conn.getContentLength();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int finalFileLength = fileLength;
        // Goes back to the UI thread because checkLocalCopy shows toasts and dialogs.
        runOnUiThread(() -> checkLocalCopy(pdfurl, finalFileLength, fileSize));
    }

    private void checkLocalCopy(final String pdfurl, final int finalFileLength, final long fileSize) {
        File pdfFile = new File(getLocalPath(pdfurl));
        // Reports "already downloaded" only when the local file exists and its size equals the
        // remote length: remote 204800 with local 204800 shows the toast, while a partial local
        // 1024 downloads again.
        if (pdfFile.exists() && finalFileLength == pdfFile.length()) {
            Toast.makeText(PrepareMaterialDetailActivity.this, "已下载", Toast.LENGTH_SHORT).show();
        } else {
            confirmNetworkAndDownload(fileSize, pdfurl);
        }
    }

    private void confirmNetworkAndDownload(long size, final String pdfurl) {
        //判断是否连接网络,获取网络状态
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network shows a toast and stops. Wi-Fi downloads at once; any other network
        // type counts as mobile data and asks for confirmation, showing the size from the server's
        // fileSize rather than the probed length.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        //wifi的状态:ConnectivityManager.TYPE_WIFI     手机自带网络的状态:ConnectivityManager.TYPE_MOBILE
        String name = "";
        if (networkInfo == null) {
            Toast.makeText(getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            final int type = networkInfo.getType();
            if (ConnectivityManager.TYPE_WIFI == type) {
                //WIFI
                name = "WIFI";
            } else {
                name = "移动数据";
            }
            if (name.equals("移动数据")) {
                DlsDialogutil.showDialogBuilder(PrepareMaterialDetailActivity.this, "您当前处于" + name + "网络，该课时讲义大小：" + ClearCache.getFormatSize(size) + "，是否下载？")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                downloadFile(pdfurl);
                                dialog.dismiss();
                            }
                        }).onNegative((dialog, which) -> dialog.dismiss()).show();
            } else {
                downloadFile(pdfurl);
            }
        }
    }

    private void downloadFile(final String pdfurl) {
        ((GetRequest) OkGo.get(pdfurl).tag(this)).execute(new FileCallback(getStoragePath(), MD5Util.getMD5String(pdfurl) + ".jpg") {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<File> response) {
                dismissLoadingDialog();
                Toast.makeText(PrepareMaterialDetailActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                //发送广播，通知刷新图库的显示
                File localFile = new File(getLocalPath(pdfurl));
                // Asks the media scanner to index the new file so it shows up in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(localFile);
                intent.setData(uri);
                getApplicationContext().sendBroadcast(intent);
            }

            @Override
            public void onError(Response<File> response) {
                dismissLoadingDialog();
            }

            @Override
            public void downloadProgress(Progress progress) {
            }
        });
    }


    public class ShareListener implements UMShareListener {
        /**
         * Holds the activity weakly so a pending share callback does not keep it alive.
         */
        private WeakReference<PrepareMaterialDetailActivity> ClassRoomPackageActivityRef;

        private ShareListener(PrepareMaterialDetailActivity activity) {
            ClassRoomPackageActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compared by enum name, so only WEIXIN_FAVORITE gets the favourite message; every
            // other platform gets a success toast unless it is in the listed set, which gets none.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ClassRoomPackageActivityRef.get(), platform + " 收藏成功啦",
                        Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(ClassRoomPackageActivityRef.get(), " 分享成功啦",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same listed platforms get no failure toast; for the rest, the throwable's
            // message is also logged when one is present.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(ClassRoomPackageActivityRef.get(), " 分享失败啦",
                        Toast.LENGTH_SHORT).show();
                if (t != null) {
                    LogUtils.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel shows a toast for every platform, with no exclusion list.
            Toast.makeText(ClassRoomPackageActivityRef.get(), " 分享取消了",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, which needs it to deliver callbacks for platforms
        // that come back through onActivityResult.
        UMShareAPI.get(PrepareMaterialDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity.
        UMShareAPI.get(PrepareMaterialDetailActivity.this).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("-----onPause");
        // Cleared so the delayed check in onRestart can tell whether the user has come back.
        isResumed = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.i("------onRestart");
        // Only WEIXIN and WEIXIN_CIRCLE shares are tracked, and only once per share, because
        // sharePending is cleared before the delayed check is posted.
        if (shareType == 1 || shareType == 2) {
            if (sharePending) {
                sharePending = false;
                // 200ms 后仍未回到本页，则记录为停留在微信
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isResumed) {
                            LogUtils.i("------", "分享成功，留在微信");
                        }
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("-----onResume");
        // onRestart runs before onResume, so sharePending is still set when onRestart reads it;
        // clearing it here ends that share's tracking.
        if (sharing) {
            sharing = false;
        }
        sharePending = false;
        isResumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("-----onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("------onStop");
    }

    /**
     * 获取资料存放路径
     *
     * @return
     */
    private String getStoragePath() {
        // The single directory shared by downloadFile and getLocalPath.
        return Constants.STOREPATH;
    }

    /**
     * 根据url获取本地文件的存储路径
     *
     * @param fileUrl 文件url
     * @return 文件存储路径
     */

    public String getLocalPath(final String fileUrl) {
        // Null or empty input returns null; otherwise the result is the storage directory, a
        // separator, the MD5 hex of the URL and ".jpg".
        if (TextUtils.isEmpty(fileUrl)) return null;
        StringBuilder builder = new StringBuilder(getStoragePath())
                .append(File.separator).append(MD5Util.getMD5String(fileUrl)).append(".jpg");
        return builder.toString();
    }

    /**
     * 分享
     */
    private void shareToPlatform(SHARE_MEDIA share_mEDIA) {
        // Does nothing before the detail request succeeds. It sets both share flags, then shares a
        // web link to the file URL with the stripped file name as title, the app logo as thumbnail
        // and the URL again as description.
        if (material == null) return;
        sharing = true;
        sharePending = true;
        String mShareUrl = material.getFileUrl();
        String mTitle = stripExtension(material.getFileName());
        UMImage image = new UMImage(PrepareMaterialDetailActivity.this, R.mipmap.dls_logo);
        UMWeb web = new UMWeb(mShareUrl);
        // A null or empty title is replaced with an empty string.
        if (mTitle != null && !mTitle.equals("")) {
            web.setTitle(mTitle);
        } else {
            web.setTitle("");
        }
        web.setThumb(image);
        web.setDescription(material.getFileUrl());

        new ShareAction(PrepareMaterialDetailActivity.this).setPlatform(share_mEDIA).setCallback(new ShareListener(PrepareMaterialDetailActivity.this)).withMedia(web)
                .share();
    }

    /**
     * 分享窗口
     */
    private void showShareDialog() {
        // Each call builds a new full-width dialog at the bottom of the screen that closes on an
        // outside touch.
        shareDialog = new Dialog(PrepareMaterialDetailActivity.this, R.style.myBottomDialog);
        View inflate = LayoutInflater.from(PrepareMaterialDetailActivity.this).inflate(R.layout.dialog_material_share_custom_layout, null);
        TextView mCancle = (TextView) inflate.findViewById(R.id.tv_cancel);
        LinearLayout mWeiXin = (LinearLayout) inflate.findViewById(R.id.ll_weixin);
        LinearLayout mWeiXinCircle = (LinearLayout) inflate.findViewById(R.id.ll_weixin_circle);
        LinearLayout mQq = (LinearLayout) inflate.findViewById(R.id.ll_qq);
        LinearLayout mQZone = (LinearLayout) inflate.findViewById(R.id.ll_qzone);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A rapid repeat tap is dropped here but still tracked.
                if (antiShake12.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake12.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                // Recorded after the share is launched but before the activity restarts, so
                // onRestart sees the type for this share.
                shareType = 1;
                dismissShareDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mWeiXinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake12.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareType = 2;
                dismissShareDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mQq.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake12.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareToPlatform(SHARE_MEDIA.QQ);
                shareType = 3;
                dismissShareDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (antiShake12.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareToPlatform(SHARE_MEDIA.QZONE);
                shareType = 4;
                dismissShareDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shareDialog.setContentView(inflate);
        // Read after setContentView, which gives the inflated view layout params; the width is
        // then set to the screen width in pixels.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        shareDialog.show();
    }

    private void dismissShareDialog() {
        // Guards against the dialog never having been created.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }

    }

    /**
     * 点赞
     */
    private void togglePraise() {
        // Posts JSON {"id": id}, and the same endpoint toggles the praise either way. Local state
        // flips only on code 200 with data true: not liked with 5 becomes liked with 6, and a
        // second toggle goes back to 5. After any toggle the label shows the count, even when not
        // liked. Code 200 with false data changes nothing, and other codes show the server's
        // message.
        if (material == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("id", material.getId());
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.informationPraiseUrl(), new Gson().toJson(params)).tag(this);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("点赞--", response.body());
                CargoUnlockBean cargoUnlockBean = new Gson().fromJson(response.body(), CargoUnlockBean.class);
                if (cargoUnlockBean.getCode() == 200) {
                    if (cargoUnlockBean.isData()) {
                        if (isLiked) {
                            isLiked = false;
                            praiseCount--;
                            tvPraise.setText(String.valueOf(praiseCount));
                            ivPraise.setImageResource(R.drawable.material_praise_no);
                        } else {
                            isLiked = true;
                            praiseCount++;
                            tvPraise.setText(String.valueOf(praiseCount));
                            ivPraise.setImageResource(R.drawable.material_praise_yes);
                        }
                    }
                } else {
                    Toast.makeText(PrepareMaterialDetailActivity.this, cargoUnlockBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

}
