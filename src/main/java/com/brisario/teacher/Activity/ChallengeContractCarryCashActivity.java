/*
 * Shows the user's bonus balance and bonus history, lets them bind a WeChat account, and withdraws
 * the whole withdrawable balance. onCreate binds the views, styles the title bar and calls
 * fetchBonusLog. Each successful fetch stores the server data in dataBean, refreshes the balance
 * views, and either fills the list or shows the empty tip. A bind tap runs UMeng's WeChat
 * authorization, and authListener posts the returned openid to the bind endpoint. A bound
 * withdrawal posts the balance. After a successful bind or withdrawal the page fetches again, so
 * the displayed state always comes from the server.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ContractCarryCashHolder;
import com.brisario.teacher.modle.ChallengeCarryCashBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Needs the layout returned by getLayoutId to contain every id bound below, because each binding
 * is required.
 */
public class ChallengeContractCarryCashActivity extends BaseErrorViewActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.rl_binding)
    public RelativeLayout rlBinding;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_binding_state)
    public TextView tvBindingState;
    @BindView(R.id.tv_carry_cash)
    public TextView tvCarryCash;
    @BindView(R.id.tv_empty_tip)
    public TextView tvEmptyTip;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_my_price)
    public TextView tvMyPrice;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    /**
     * Latest server data, or null until the first successful fetch. The click handlers check it,
     * so taps made before loading finishes either do nothing (bind) or show the "bind first" toast
     * (withdraw).
     */
    private ChallengeCarryCashBean.DataBean dataBean;
    /**
     * Replaced only when the server returns a non-empty list. An empty reply leaves the old list
     * in place but hides the RecyclerView.
     */
    private List<ChallengeCarryCashBean.DataBean.BonusLogDTOsBean> bonusLogs;
    /**
     * Allows one retry per bind tap when WeChat answers with "errcode". A second errcode in the
     * same attempt shows the failure toast instead of looping; onViewClicked resets it.
     */
    private boolean platformInfoRetried;
    /**
     * The same instance is passed to deleteOauth, getPlatformInfo and the retry, so callbacks from
     * all of them arrive here. It depends on onActivityResult forwarding results to UMShareAPI.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Each of onComplete, onError and onCancel dismisses this dialog.
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissLoadingDialog();

            String openid;
            // With null data, or with a platform other than WEIXIN, the dialog closes and nothing
            // else happens.
            if (data != null) {
                openid = data.get("openid");

                // Only the keys are logged; the values carry OAuth tokens
                LogUtils.i("第三方信息---", data.keySet().toString());

                if (platform == SHARE_MEDIA.WEIXIN) {
                    // A WeChat reply carrying "errcode" asks for the platform info once more through
                    // this same listener, so onComplete is entered again.
                    if (data.get("errcode") != null) {
                        if (!platformInfoRetried) {
                            platformInfoRetried = true;
                            UMShareAPI.get(ChallengeContractCarryCashActivity.this)
                                    .getPlatformInfo(ChallengeContractCarryCashActivity.this,
                                            SHARE_MEDIA.WEIXIN,
                                            authListener);
                        } else {
                            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        requestBindOpenId(openid);
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoadingDialog();
            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoadingDialog();
            Toast.makeText(getApplicationContext(), "取消了授权", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends {"appId", "openId"} as JSON. Only success is handled here: the page is fetched again
     * so the binding label and button style reflect the new openId. Failures are left to
     * JsonCallback.
     */
    private void requestBindOpenId(String openid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", "YOUR_WECHAT_APP_ID");
        map.put("openId", openid);
        HttpRequests.postJson(ApiUrls.weixinBindUrl(), new Gson().toJson(map)).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        fetchBonusLog();
                    }
                });
    }

    @Override
    public void onRetry() {
        fetchBonusLog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challeng_contract_carry_cash;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng delivers the WeChat authorization result through this forward. Without it
        // authListener would not receive the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Stops the list from handling nested scrolls itself, so scrolling passes to the enclosing
        // scrollable parent.
        rvList.setNestedScrollingEnabled(false);
        initTitleBar();
        fetchBonusLog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Builds a new layout manager and adapter on every non-empty fetch, so the list is replaced
     * after each refresh rather than updated in place.
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        BonusLogAdapter bonusLogAdapter = new BonusLogAdapter(R.layout.item_contract_cary_cash, bonusLogs);
        rvList.setAdapter(bonusLogAdapter);
    }

    private void fetchBonusLog() {
        HttpRequests.get(ApiUrls.bonusDetailsUrl(), new HttpParams()).tag(this)
                .execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的奖金明细==", response.body());
                // Runs before the response code is checked, so a non-200 reply still hides the
                // error view and only shows a toast.
                showNormalView();
                ChallengeCarryCashBean challengeCarryCashBean = new Gson().fromJson(response.body(), ChallengeCarryCashBean.class);
                if (challengeCarryCashBean.getCode() == 200) {
                    // A 200 reply with null data changes nothing on screen and shows no message.
                    if (challengeCarryCashBean.getData() != null) {
                        dataBean = challengeCarryCashBean.getData();
                        bindBalanceViews();

                        // For example, three log entries show the list and hide the tip, while a
                        // null or zero-length list shows the tip.
                        if (challengeCarryCashBean.getData().getBonusLogDTOs() != null && challengeCarryCashBean.getData().getBonusLogDTOs().size() > 0) {
                            bonusLogs = challengeCarryCashBean.getData().getBonusLogDTOs();
                            tvEmptyTip.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            initRecyclerView();
                        } else {
                            tvEmptyTip.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), challengeCarryCashBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Switches to the error view; onRetry repeats this request.
                showNetworkErrorView();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_binding, R.id.tv_carry_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_binding:
                // Binding starts only after data has loaded and no openId is present. Tapping when
                // already bound does nothing.
                if (dataBean != null && dataBean.getOpenId() == null) {
                    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                    // Each tap begins a fresh attempt, so one errcode retry is allowed again.
                    platformInfoRetried = false;
                    // Clears any cached WeChat authorization first, so getPlatformInfo asks the
                    // user again rather than reusing an old grant.
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                    UMShareAPI.get(this).getPlatformInfo(ChallengeContractCarryCashActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.tv_carry_cash:
                // A bound account withdraws only when the balance parses above zero. For example,
                // "0.00" does nothing silently, while "12.50" calls withdraw. An unbound account,
                // or data not yet loaded, shows the "bind WeChat first" toast.
                if (dataBean != null && dataBean.getOpenId() != null) {
                    if (Float.parseFloat(dataBean.getWithdrawableBal()) > 0) {
                        withdraw();
                    }
                } else {
                    showToast("请先绑定微信号");
                }
                break;
        }
    }

    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("奖学金提现授权");
    }

    /**
     * Needs dataBean to be non-null; it is called only right after dataBean is set.
     */
    private void bindBalanceViews() {
        tvMyPrice.setText(dataBean.getBalance());
        String cashMoney = dataBean.getWithdrawableBal();
        tvMoney.setText("可提现余额：" + cashMoney + "元");
        tvBindingState.setText(dataBean.getOpenId() != null ? "已绑定" : "未绑定");
        tvCarryCash.setText("立即提现");
        // The button takes the active style only for a bound account with a positive balance.
        // An unbound account, or a bound one with a balance of 0, gets the gray style.
        if (dataBean.getOpenId() != null && Float.parseFloat(cashMoney) > 0) {
            tvCarryCash.setTextColor(Color.parseColor("#924B00"));
            tvCarryCash.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
        } else {
            tvCarryCash.setTextColor(Color.parseColor("#ffffff"));
            tvCarryCash.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
        }
    }

    /**
     * Requests the full withdrawable balance exactly as the server sent it. The appId and openId
     * come from the fetched data. On code 200 the page fetches again so the balance and list
     * update; any other code shows the server's message.
     */
    private void withdraw() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", dataBean.getAppId());
        map.put("openId", dataBean.getOpenId());
        map.put("withDrawalMoney", dataBean.getWithdrawableBal());
        HttpRequests.postJson(ApiUrls.withdrawalUrl(), new Gson().toJson(map)).tag(this)
                .execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("--提现成功" + response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    showToast("提现成功");
                    fetchBonusLog();
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * Renders each bonus log entry into a ContractCarryCashHolder using the
     * item_contract_cary_cash layout.
     */
    public class BonusLogAdapter extends BaseQuickAdapter<ChallengeCarryCashBean.DataBean.BonusLogDTOsBean, ContractCarryCashHolder> {

        public BonusLogAdapter(int layoutResId, @Nullable List<ChallengeCarryCashBean.DataBean.BonusLogDTOsBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ContractCarryCashHolder holder, ChallengeCarryCashBean.DataBean.BonusLogDTOsBean item) {
            holder.title.setText(item.getTitle());
            // Type 0 is shown as a deduction and every other type as an addition. Frozen additions
            // get a suffix. For example, type 0 with 5 shows "-5", and a frozen type 1 with 5
            // shows "+5(冻结)".
            if (item.getType() == 0) {
                holder.amount.setText("-" + item.getChangeMoney());
            } else {
                if (item.isFrozen()) {
                    holder.amount.setText("+" + item.getChangeMoney() + "(冻结)");
                } else {
                    holder.amount.setText("+" + item.getChangeMoney());
                }
            }
            // Formats the entry's modifyTime through TimeUtil's shared instance.
            String modifyTime = TimeUtil.getInstance().getDateToString3(item.getModifyTime());
            holder.time.setText(modifyTime);
        }
    }
}
