/*
 * Shows one honey-mall item. onCreate configures the WebView, reads the item id from the launching
 * intent and requests the item's details. A successful reply is stored in detailBean; fillViews
 * renders it into the banner, the text views and the action button, and its description HTML is
 * loaded into the WebView. The reply's flag drives both the button's label and styling and whether
 * tapping it opens an exchange screen. goToExchange does nothing until a reply has arrived, and
 * onDestroy destroys the WebView.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.HoneyMallDetailsBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideImageLoader;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.DepthPageTransformer;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

public class HoneyMallDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_xian)
    public TextView tvXian;
    @BindView(R.id.tv_limitedpurchase)
    public TextView tvLimitedpurchase;
    @BindView(R.id.tv_cur_surplus)
    public TextView tvCurSurplus;
    @BindView(R.id.tv_currentsurplus)
    public TextView tvCurrentsurplus;
    @BindView(R.id.rl_num)
    public RelativeLayout rlNum;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.tv_detail_title)
    public TextView tvDetailTitle;
    @BindView(R.id.ll_detail_title)
    public LinearLayout llDetailTitle;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    /**
     * Item id taken from the "shopItemId" intent extra, or 0 when the extra is missing. It is used
     * both in the request URL and as a query parameter.
     */
    private long shopItemId;
    /**
     * Data from the last successful detail reply. It stays null until then, and goToExchange
     * checks for that.
     */
    private HoneyMallDetailsBean.DataBean detailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_honey_mall_details);
        // Binding must come after setContentView, because the views are looked up in the window
        // that holds this layout, and webview is used just below.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // 是否阻塞加载网络图片  协议http or https
        webSettings.setBlockNetworkImage(false);
        // 允许打开windowopen
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否加载图片资源
        webSettings.setLoadsImagesAutomatically(true);

        // Pages are laid out at the WebView's own width rather than in a wide viewport. Oversized
        // images are instead shrunk by the script run in onPageFinished.
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);

        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient()  {
            //当WebView得到一个SSL认证错误时就会调用该方法。你能够决定是取消链接或是忽略错误。
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load instead of letting it proceed.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps followed links inside
                // the WebView. Each SensorsDataAutoTrackHelper call next to a load reports that
                // load for tracking.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 调整图片
                int width = DeviceUtil.getWidth(HoneyMallDetailsActivity.this);
                // Image width cap: the result of DeviceUtil.px2dp on the screen width, minus 40.
                // For example, if px2dp gives 360, dp is "320".
                String dp = String.valueOf(DeviceUtil.px2dp(HoneyMallDetailsActivity.this, width) - 40);

                // Defines ResizeImages, which sets the width of every image wider than dp to dp.
                // With dp = "320", a 600-wide image becomes 320 wide and a 200-wide image is left
                // alone.
                String js = "javascript:function ResizeImages() {"
                        + "var myimg,oldwidth;"
                        + "var maxwidth = document.body.clientWidth;"
                        + "for(i=0;i <document.images.length;i++){"
                        + "myimg = document.images[i];"
                        + "if(myimg.width > "
                        + dp
                        + "){"
                        + "oldwidth = myimg.width;"
                        + "myimg.width ="
                        + dp
                        + ";" //设置了最大宽度
                        + "}"
                        + "}"
                        + "}";
                view.loadUrl(js);
                SensorsDataAutoTrackHelper.loadUrl2(view, js);
                // The function is defined by one load and invoked by a second. This runs after
                // every finished page, including about:blank and the description HTML.
                view.loadUrl("javascript:ResizeImages();");
                SensorsDataAutoTrackHelper.loadUrl2(view, "javascript:ResizeImages();");

            }
        });
        if (webview != null) {
            // Starts the WebView on a blank page until the detail reply supplies the description.
            webview.loadUrl("about:blank");
            SensorsDataAutoTrackHelper.loadUrl2(webview, "about:blank");
        }
        shopItemId = getIntent().getLongExtra("shopItemId", 0);
        initState();
        requestDetail();
    }

    private void requestDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shopItemId", shopItemId);
        // Tagging the request with the activity lets OkGo find the request by that tag, for
        // example to cancel it.
        HttpRequests.get(ApiUrls.shopItemUrl(shopItemId), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Only code 200 with non-null data updates the screen. Any other code
                        // shows the reply's msg, and code 200 with null data changes nothing.
                        HoneyMallDetailsBean honeyMallDetailsBean = new Gson().fromJson(body, HoneyMallDetailsBean.class);
                        if (honeyMallDetailsBean.getCode() == 200) {
                            if (honeyMallDetailsBean.getData() != null) {
                                detailBean = honeyMallDetailsBean.getData();
                                // The views are filled first, which also makes the root layout
                                // visible, and then the description HTML is handed to the WebView.
                                fillViews();
                                setDescription(detailBean.getShopItemInfo().getDescription());
                            }
                        } else {
                            showToast(honeyMallDetailsBean.getMsg());
                        }
                    }
                });
    }

    private void fillViews() {
        // The root layout is shown only once data exists.
        rlRoot.setVisibility(View.VISIBLE);
        List<String> picUrlList = detailBean.getPicUrlList();
        HoneyMallDetailsBean.DataBean.ShopItemInfoBean shopItemInfo = detailBean.getShopItemInfo();
        // The banner cycles through the item's picture URLs, loaded with GlideImageLoader, every
        // 3000 ms with a depth transition and no indicator. start must be called after all other
        // settings.
        banner.setImages(picUrlList)
                //设置banner样式
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(DepthPageTransformer.class)
                //设置轮播时间
                .setDelayTime(3000)
                //banner设置方法全部调用完毕时最后调用
                .start();
        tvTitle.setText(shopItemInfo.getTitle());
        tvHoneyNum.setText(shopItemInfo.getPoints());
        // A limit of "0" hides the quantity row. Otherwise, a limit of "5" with remainCount 3 puts
        // 5 and 3 into the two labels.
        if (shopItemInfo.getLimitBuyQuantity().equals("0")) {//限量
            rlNum.setVisibility(View.GONE);
        } else {
            rlNum.setVisibility(View.VISIBLE);
            tvLimitedpurchase.setText("限量抢购：" + shopItemInfo.getLimitBuyQuantity() + "个");
            int remainCount = detailBean.getRemainCount();
            tvCurrentsurplus.setText("当前剩余：" + remainCount + "个");
        }
        // Both sell times are formatted by TimeUtil's getDateToStringFordot5 and joined into one
        // range label.
        String start = TimeUtil.getInstance().getDateToStringFordot5(shopItemInfo.getStartSellTime());
        String end = TimeUtil.getInstance().getDateToStringFordot5(shopItemInfo.getEndSellTime());
        tvTime.setText("兑换时间 ：" + start + "～" + end);
        // flag picks the button's text and look. Value 3 gets dark text on the brown gradient and
        // is the only value goToExchange acts on. Values 0, 1, 2, 4 and 5 get white text on the
        // other background, and any other value leaves the button unchanged.
        int flag = detailBean.getFlag();
        if (flag == 0) {
            tvOk.setText("该商品已兑换完");
            tvOk.setTextColor(Color.parseColor("#ffffff"));
            tvOk.setBackgroundResource(R.drawable.item_home_exercise_bg_shap2);
        } else if (flag == 1) {
            tvOk.setText("已兑换");
            tvOk.setTextColor(Color.parseColor("#ffffff"));
            tvOk.setBackgroundResource(R.drawable.item_home_exercise_bg_shap2);
        } else if (flag == 2) {
            tvOk.setText("蜂蜜不足");
            tvOk.setTextColor(Color.parseColor("#ffffff"));
            tvOk.setBackgroundResource(R.drawable.item_home_exercise_bg_shap2);
        } else if (flag == 3) {
            tvOk.setText("立即兑换");
            tvOk.setTextColor(Color.parseColor("#6E553F"));
            tvOk.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
        } else if (flag == 4) {
            tvOk.setText("即将开售");
            tvOk.setTextColor(Color.parseColor("#ffffff"));
            tvOk.setBackgroundResource(R.drawable.item_home_exercise_bg_shap2);
        } else if (flag == 5) {
            tvOk.setText("已结束");
            tvOk.setTextColor(Color.parseColor("#ffffff"));
            tvOk.setBackgroundResource(R.drawable.item_home_exercise_bg_shap2);
        }
    }

    /**
     * Loads the description as HTML with a null base URL. onPageFinished then shrinks its wide
     * images once it renders.
     */
    private void setDescription(String data) {
        if (webview!=null) {
            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webview, null, data, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is released after the superclass call. Its child views are removed before
        // destroy, and the field is nulled so the null check in setDescription skips it. Any
        // exception is printed instead of interrupting teardown.
        super.onDestroy();
        if (webview != null) {
            try {
                webview.removeAllViews();
                webview.destroy();
                webview = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initState() {

    }

    /**
     * The back image and the action button both arrive here. The binding class installs the same
     * routing.
     */
    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                goToExchange();
                break;
        }
    }

    /**
     * Moves to the next exchange step only when details have loaded and flag is 3. For item type
     * 1, the receiver name, phone and address saved in SharedPreferences are checked: if any is
     * empty the address screen opens, otherwise HoneyBuyActivity. Every other type goes straight
     * to HoneyBuyActivity.
     */
    private void goToExchange() {
        if (detailBean == null) {
            return;
        }
        if (detailBean.getFlag() == 3) {
            if (detailBean.getShopItemInfo().getShopItemType() == 1) {
                // The keys are read exactly as spelled here, and each defaults to an empty string,
                // which counts as missing.
                String reveiverName = SharedPreferences.getInstance().getString("reveiverName", "");
                String receiverPhone = SharedPreferences.getInstance().getString("receiverPhone", "");
                String receiverAddress = SharedPreferences.getInstance().getString("receiverAddress", "");
                if (TextUtils.isEmpty(reveiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress)) {
                    // All three branches pass the same five extras, taken from shopItemInfo.
                    Intent intent = new Intent(this, HoneyAddressActivity.class);
                    intent.putExtra("shopItemId", detailBean.getShopItemInfo().getShopItemId());
                    intent.putExtra("shopItemType", detailBean.getShopItemInfo().getShopItemType());
                    intent.putExtra("points", detailBean.getShopItemInfo().getPoints());
                    intent.putExtra("thumbUrl", detailBean.getShopItemInfo().getThumbUrl());
                    intent.putExtra("title", detailBean.getShopItemInfo().getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, HoneyBuyActivity.class);
                    intent.putExtra("shopItemId", detailBean.getShopItemInfo().getShopItemId());
                    intent.putExtra("shopItemType", detailBean.getShopItemInfo().getShopItemType());
                    intent.putExtra("points", detailBean.getShopItemInfo().getPoints());
                    intent.putExtra("thumbUrl", detailBean.getShopItemInfo().getThumbUrl());
                    intent.putExtra("title", detailBean.getShopItemInfo().getTitle());
                    startActivity(intent);
                }

            } else {
                Intent intent = new Intent(this, HoneyBuyActivity.class);
                intent.putExtra("shopItemId", detailBean.getShopItemInfo().getShopItemId());
                intent.putExtra("shopItemType", detailBean.getShopItemInfo().getShopItemType());
                intent.putExtra("points", detailBean.getShopItemInfo().getPoints());
                intent.putExtra("thumbUrl", detailBean.getShopItemInfo().getThumbUrl());
                intent.putExtra("title", detailBean.getShopItemInfo().getTitle());
                startActivity(intent);
            }
        }
    }

}
