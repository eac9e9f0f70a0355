/*
 * Tells the user how many more people are needed for a group purchase and lets them share a link
 * to a chosen social platform. onCreate copies the counts, prices, course name and URL from the
 * intent, then initViews builds the prompt and wires the button that reveals the share panel. Each
 * share button calls shareGroupPurchase with its platform, which builds a web share card whose
 * title uses formatPrice. ShareListener closes the activity on success, error or cancel.
 * onActivityResult and onDestroy hand lifecycle events to the share library.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

public class GrouppurchaseActivity extends Activity {

    @BindView(R.id.rl_close)
    public RelativeLayout rlClose;
    @BindView(R.id.tv_suc)
    public TextView tvSuc;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_weixin)
    public LinearLayout llWeixin;
    @BindView(R.id.ll_weixin_circle)
    public LinearLayout llWeixinCircle;
    @BindView(R.id.ll_qq)
    public LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    public LinearLayout llQzone;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;


    /**
     * The int extras default to 0 when missing; the String extras stay null when missing.
     */
    private int groupPurchaseNum;
    private int groupPurchaseCount;
    private String money;
    private String courseName;
    private String groupPurchasePrice;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouppurchase);
        ButterKnife.bind(this);
        groupPurchaseNum = getIntent().getIntExtra("groupPurchaseNum", 0);
        groupPurchaseCount = getIntent().getIntExtra("groupPurchaseCount", 0);
        money = getIntent().getStringExtra("money");
        courseName = getIntent().getStringExtra("courseName");
        groupPurchasePrice = getIntent().getStringExtra("groupPurchasePrice");
        url = getIntent().getStringExtra("url");
        initViews();
    }

    private void initViews() {
        // With groupPurchaseCount 2, the HTML shows the number 2 large and coloured inside the
        // sentence, and Html.fromHtml turns the tags into styling.
        String text = "还差 <font color='#fd574f'><big>" + groupPurchaseCount + "</big></font> 人就能拼团成功，快去邀请好友吧！";
        tvNum.setText(Html.fromHtml(text));
        // Swallows taps on the background; the click is only tracked
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Tapping tvOk reveals rlBottom, the panel that holds the four share buttons.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                rlBottom.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void shareGroupPurchase(SHARE_MEDIA platform) {
        // A null URL returns without feedback, while a non-null URL not starting with "http" shows
        // an error toast; in both cases nothing is shared.
        if (url == null) return;
        if (!url.startsWith("http")) {
            Toast.makeText(this, "网址错误", Toast.LENGTH_SHORT).show();
            return;
        }
        UMImage umImage = new UMImage(this, R.mipmap.dls_logo);
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb umWeb = new UMWeb(url);
        // With groupPurchaseNum 3, groupPurchasePrice "9.90" and money "19.00", the bracketed part
        // reads 3人团9.9元,原价19元, followed by the course name.
        umWeb.setTitle("【" + groupPurchaseNum + "人团" + formatPrice(groupPurchasePrice) + "元,原价" + formatPrice(money) + "元】" + courseName);
        umWeb.setThumb(umImage);
        umWeb.setDescription("三人行，必有当老师");

        new ShareAction(GrouppurchaseActivity.this).setPlatform(platform)
                .setCallback(new ShareListener(GrouppurchaseActivity.this))
                .withMedia(umWeb)
                .share();
    }

    /**
     * onResult, onError and onCancel all finish the outer activity, so the screen closes after any
     * share outcome; onStart does nothing.
     */
    public class ShareListener implements UMShareListener {

        private WeakReference<GrouppurchaseActivity> weakReference;

        private ShareListener(GrouppurchaseActivity activity) {
            weakReference = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            GrouppurchaseActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            GrouppurchaseActivity.this.finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            GrouppurchaseActivity.this.finish();
        }
    }

    /**
     * Returns "" for null. Otherwise it trims trailing zeros after a decimal point: "12.50"
     * becomes "12.5" and "12.00" becomes "12".
     */
    private String formatPrice(String price) {
        String newPrice = "";
        if (price != null) {
            // Only strings with a dot after the first character are trimmed: "100" keeps its
            // zeros, and ".50" is returned unchanged because its dot is at index 0.
            if (price.indexOf(".") > 0) {
                price = price.replaceAll("0+?$", "");//去掉后面无用的零
                price = price.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
            }
            newPrice = price;
        }
        return newPrice;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share library receives whatever the platform
        // app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share library's resources held for this activity.
        UMShareAPI.get(this).release();
    }


    /**
     * Each share layout maps to one SHARE_MEDIA constant. Unlike the dialog screens, there is no
     * antiShake check here.
     */
    @OnClick({R.id.ll_weixin, R.id.ll_weixin_circle, R.id.ll_qq, R.id.ll_qzone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                shareGroupPurchase(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_weixin_circle:
                shareGroupPurchase(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qq:
                shareGroupPurchase(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_qzone:
                shareGroupPurchase(SHARE_MEDIA.QZONE);
                break;
        }
    }

    @OnClick(R.id.rl_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push tracking helper after the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
