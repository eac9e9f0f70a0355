/*
 * Shows one shop item for redemption with points and, for item type 1, a delivery address the user
 * can change, then submits the redemption to the server. The address id sent with the request
 * comes from cached values at start, from the address picker's result, or from an AddressMessage
 * event, and each source overwrites the same userAddressId field. A successful reply opens a
 * dialog that cannot be cancelled. Its button opens the exchange record screen, posts a
 * HoneyMessage, calls exitTst and finishes. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.AddressMessage;
import com.brisario.teacher.EventBusMes.HoneyMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MedalReceiveSuccess;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import app.dialog.RoundedCornersTransformation;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields are filled by ButterKnife.bind in onCreate and nulled by unbinder in onDestroy, so
 * they are usable only between those two calls.
 */
public class HoneyBuyActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_goods_icon)
    public ImageView ivGoodsIcon;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_goods_des)
    public TextView tvGoodsDes;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_reAddress)
    public TextView tvReAddress;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_price_display)
    public TextView tvPriceDisplay;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    /**
     * Read from the starting intent; a missing extra leaves 0.
     */
    private long shopItemId;
    /**
     * Sent as userAddressId in exchangeGoods; whichever address source ran last decides its value.
     */
    private int userAddressId;
    /**
     * Only the value 1 shows the address section and loads the cached address.
     */
    private int shopItemType;
    private String thumbUrl;
    private String title;
    private String points;
    private String receiverName;
    private String receiverAddress;
    private String receiverPhone;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honey_buy);
        unbinder = ButterKnife.bind(this);
        // Missing string extras leave thumbUrl, title and points null, so the image load and text
        // views receive null.
        shopItemId = getIntent().getLongExtra("shopItemId", 0);
        shopItemType = getIntent().getIntExtra("shopItemType", 0);
        thumbUrl = getIntent().getStringExtra("thumbUrl");
        title = getIntent().getStringExtra("title");
        points = getIntent().getStringExtra("points");
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both init calls touch bound views, so they must run after ButterKnife.bind.
        initTitleBar();
        initContent();
    }

    /**
     * Builds a JSON body from a map holding exactly the keys shopItemId and userAddressId. For
     * item 12 with no address chosen, the body carries shopItemId 12 and userAddressId 0. The
     * request is tagged with this activity.
     */
    private void exchangeGoods() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopItemId", shopItemId);
        params.put("userAddressId", userAddressId);
        PostRequest<String> postRequest = HttpRequests.postJson(ApiUrls.convertShopItemUrl(), new Gson().toJson(params)).tag(this);
        postRequest.execute(new JsonCallback(this) {

            @Override
            public void onSuccess(Response<String> stringResponse) {
                LogUtils.i("商品兑换--", stringResponse.body());
                final MedalReceiveSuccess medalSuccess = new Gson().fromJson(stringResponse.body(), MedalReceiveSuccess.class);
                // Only code 200 with non-null data whose isSucceed is true opens the dialog. Code
                // 200 with null data or isSucceed false shows nothing, and any other code shows
                // the server's msg as a toast.
                if (medalSuccess.getCode() == 200) {
                    MedalReceiveSuccess.DataBean data = medalSuccess.getData();
                    if (data != null) {
                        if (data.isSucceed()) {
                            showExchangeSuccessDialog();
                        }
                    }
                } else {
                    Toast.makeText(HoneyBuyActivity.this, medalSuccess.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("兑换商品");
    }

    private void initContent() {
        // Cached values default to empty strings and id 0 when nothing is stored under those keys.
        if (shopItemType == 1) {
            receiverName = SharedPreferences.getInstance().getString("reveiverName", "");
            receiverPhone = SharedPreferences.getInstance().getString("receiverPhone", "");
            receiverAddress = SharedPreferences.getInstance().getString("receiverAddress", "");
            userAddressId = SharedPreferences.getInstance().getInt("userAddressId", 0);
            tvName.setText(receiverName);
            tvPhone.setText(receiverPhone);
            tvAddress.setText(receiverAddress);
            tvReAddress.setText("收货地址：" + receiverAddress);

            // Opens the address list with the current id and type 1 under request code 100, which
            // onActivityResult matches.
            rlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(HoneyBuyActivity.this, AddressListActivity.class);
                    intent.putExtra("userAddressId", userAddressId);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 100);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Other item types hide the address views, and userAddressId keeps its default 0
            // unless an AddressMessage arrives.
            rlAddress.setVisibility(View.GONE);
            tvReAddress.setVisibility(View.GONE);
        }
        // Rounded-corner transform with radius argument 4, applied after centerCrop.
        RequestOptions optionsAttachment = new RequestOptions().transform(new RoundedCornersTransformation(this, 4));
        GlideApp.with(this).load(thumbUrl).centerCrop().apply(optionsAttachment).into(ivGoodsIcon);
        tvGoodsDes.setText(title);
        tvPriceDisplay.setText(points);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request-100 reply with result code 101 and non-null data is used; a reply without
        // userAddressId sets it to -1.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                receiverAddress = data.getStringExtra("receiverAddress");
                receiverName = data.getStringExtra("reveiverName");
                receiverPhone = data.getStringExtra("receiverPhone");
                userAddressId = data.getIntExtra("userAddressId", -1);
                tvName.setText(receiverName);
                tvPhone.setText(receiverPhone);
                tvAddress.setText(receiverAddress);
                tvReAddress.setText("收货地址：" + receiverAddress);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread with priority 100. It updates the views and userAddressId but leaves
     * the receiverName, receiverPhone and receiverAddress fields as they were.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(AddressMessage addressMessage) {
        if (addressMessage != null) {
            tvName.setText(addressMessage.realname);
            tvPhone.setText(addressMessage.exphone);
            tvAddress.setText(addressMessage.address);
            tvReAddress.setText("收货地址：" + addressMessage.address);
            userAddressId = addressMessage.userAddressId;
        }
    }

    private void showExchangeSuccessDialog() {
        // Setting both cancel flags to false leaves tv_i_know as the only way to close the dialog.
        final Dialog bottomDialog = new Dialog(HoneyBuyActivity.this, R.style.myBottomDialog);
        View contentView = LayoutInflater.from(HoneyBuyActivity.this).inflate(R.layout.dialog_show_honey_exchange_success, null);
        TextView tvIKnow = contentView.findViewById(R.id.tv_i_know);
        tvIKnow.setOnClickListener(view -> goToExchangeRecord(bottomDialog, view));
        bottomDialog.setContentView(contentView);
        // Read after setContentView: the view was inflated with a null parent, so it has layout
        // params only once the dialog attaches it. Width is then set to the full screen width in
        // pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setCancelable(false);
        bottomDialog.show();
    }

    @SensorsDataInstrumented
    private void goToExchangeRecord(Dialog bottomDialog, View view) {
        // Order: dismiss the dialog, open the record screen, notify HoneyMessage subscribers, run
        // exitTst, finish this activity, then record the click.
        bottomDialog.dismiss();
        startActivity(new Intent(HoneyBuyActivity.this, HoneyExchageRecordActivity.class));
        EventBus.getDefault().post(new HoneyMessage("update_honey_mall_data"));
        AppManager.getAppManager().exitTst();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * tv_price has no field here and is wired only as a click target; each tap sends a new
     * exchange request.
     */
    @OnClick({R.id.iv_back, R.id.tv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_price:
                exchangeGoods();
                break;
        }
    }
}
