/*
 * Shows and changes whether the signed-in account is linked to QQ, WeChat (Weixin) and Weibo
 * logins, with one switch for each. On create it fetches the current link state from the server
 * and sets the switches to match. When the user turns a switch on, it runs third-party
 * authorization through the UMeng share SDK and posts the returned token to the bind endpoint.
 * When the user turns a switch off, it asks for confirmation and then calls the unbind endpoint.
 * Any outcome that should not keep the user's toggle is undone by a message to ActivityHandler,
 * which calls uncheckSwitch; that method raises a per-platform skip flag so the listener ignores
 * the change it causes. A bind reply can also open a "bound elsewhere" dialog or a merge dialog
 * that calls mergeAccount.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.Myview.SwitchButton;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ThirdBindListBean;
import com.brisario.teacher.modle.ThirdBindPhone;
import com.brisario.teacher.modle.UnBindAccountBean;
import com.brisario.teacher.utils.BindDialogUtil;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import com.lzy.okgo.callback.StringCallback;

public class AccountBindingActivity extends BaseActivity {

    /**
     * The tens digit picks the platform (1 QQ, 2 Weixin, 3 Weibo) and the units digit picks the
     * state: 0 turns the switch back on and 1 turns it off. For example, 21 means "set the Weixin
     * switch off".
     */
    private static final int MSG_QQ_CHECK = 10;
    private static final int MSG_QQ_UNCHECK = 11;
    private static final int MSG_WEIXIN_CHECK = 20;
    private static final int MSG_WEIXIN_UNCHECK = 21;
    private static final int MSG_WEIBO_CHECK = 30;
    private static final int MSG_WEIBO_UNCHECK = 31;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.ll_main)
    public LinearLayout llMain;
    @BindView(R.id.switch_button_qq)
    public SwitchButton switchButtonQQ;
    @BindView(R.id.switch_button_weixin)
    public SwitchButton switchButtonWeixin;
    @BindView(R.id.switch_button_weibo)
    public SwitchButton switchButtonWeibo;

    //是否已绑定手机号
    private boolean phoneHasBind = false;
    /**
     * Each flag is set to true just before code calls setChecked on its switch. The listener
     * clears the flag and returns on its next call, so a change made by code does not start a bind
     * or unbind request.
     */
    private boolean qqSkipToggle = false;
    private boolean weixinSkipToggle = false;
    private boolean weiboSkipToggle = false;

    //第三方登录绑定实体类
    private ThirdBindListBean.DataBean bindData;

    /**
     * The handler holds the activity only through a WeakReference. Its queue is cleared in
     * onDestroy.
     */
    private final Handler handler = new ActivityHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_binding);
        ButterKnife.bind(this);
        // Listeners are attached before loadBindStatus, so the skip flags set in updateSwitches
        // are there to absorb the listener calls caused by the server state.
        initTitleBar();
        setSwitchListeners();
        loadBindStatus();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Releases the UMeng share instance for this activity.
        UMShareAPI.get(this).release();
        // Drops pending restore messages, including the ones delayed by 1500 ms, so none reach the
        // switches after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result is also passed to UMShareAPI below; this is how the authorization started in
        // bindWith reports back to authListener.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {

        // Only the back arrow is wired to this click handler, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /** 若该登录账号已经被其他账号绑定，则弹框显示禁止使用
     * @param type 第三方登录的类型
     */
    private void showAccountBoundDialog(final String type) {
        // The dialog cannot be cancelled by touch or back, so the button below is the only way
        // out, and that button also restores the switch.
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final View inflate = LayoutInflater.from(this).
                inflate(R.layout.dialog_bind_prompt_layout, null);
        final TextView tvMyPhone = (TextView) inflate.findViewById(R.id.tv_my_phone);
        final TextView iKnowView = (TextView) inflate.findViewById(R.id.tv_i_know);
        tvMyPhone.setText("该账户已被绑定");

        //倒计时
        final CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick with 2400 ms left shows "(2s)".
                String second = String.valueOf((int) (millisUntilFinished / 1000));
                iKnowView.setText("我知道了" + "(" + second + "s" + ")");
                // The button is disabled again on every tick, so it only becomes usable once
                // onFinish runs after about 3 seconds.
                iKnowView.setClickable(false);
            }

            @Override
            public void onFinish() {
                iKnowView.setText("我知道了");
                iKnowView.setClickable(true);
                //        设置背景颜色，背景色是一个shape
                iKnowView.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                //        设置字体颜色
                iKnowView.setTextColor(Color.parseColor("#924B00"));
            }
        };

        iKnowView.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the timer after dismissal stops later ticks from touching the
                        // closed dialog's view.
                        dialog.dismiss();

                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                        }
                        // The account is taken by someone else, so the switch turned on by the
                        // user goes back off. "QQ" and "WEIXIN" are matched; any other type is
                        // treated as Weibo. A delay of 0 still runs after this click callback
                        // returns.
                        if (type.equals("QQ")) {
                            handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 0);
                        } else if (type.equals("WEIXIN")) {
                            handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 0);
                        } else {
                            //微博
                            handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 0);
                        }
                    }
                });
        countDownTimer.start();
        dialog.setContentView(inflate);
        // Reads the view's layout params after setContentView and widens the content to the full
        // screen width in pixels.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**  合并账户
     * @param thirdPartyType
     * @param thirdPartyUserId
     * @param mergeToken
     */
    private void mergeAccount(final String thirdPartyType, String thirdPartyUserId, final String mergeToken) {
        // Sends the other user's id and the mergeToken from the bind reply to the merge endpoint.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", thirdPartyUserId);
        httpParams.put("mergeToken", mergeToken);
        //根据注册方式选择合并方向
        String registerType = SharedPreferences.getInstance().getString("registerType", "");
        // A stored registerType of "1" sends way=2. Any other value, including the empty default
        // when nothing is stored, sends way=1.
        if (registerType.equals("1")) {
            httpParams.put("way", 2);
        } else {
            httpParams.put("way", 1);
        }
        HttpRequests.get(ApiUrls.userAccessMergeUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        // A transport failure shows the error message, then the failure toast, and
                        // then turns the switch off.
                        Toast.makeText(AccountBindingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        //合并失败显示页面切换时间
                        BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                R.drawable.ic_cross_fail,
                                "合并失败",
                                "可前往“我的-设置”中绑定手机号",
                                1500);
                        // The switch is reset after 1500 ms, the same value passed to
                        // showBindToast. The type is matched as in the other handlers: "QQ",
                        // "WEIXIN", and Weibo for anything else.
                        if (thirdPartyType.equals("QQ")) {
                            handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 1500);
                        } else if (thirdPartyType.equals("WEIXIN")) {
                            handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 1500);
                        } else {
                            //微博
                            handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 1500);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("合并账号==" + stringHttpResponse.body());
                        dismissLoadingDialog();

                        UnBindAccountBean unBindAccountBean = new Gson().fromJson
                                (stringHttpResponse.body(), UnBindAccountBean.class);
                        // Only code 200 with data true counts as merged. In that case the switch
                        // stays on and nothing is posted to the handler.
                        if (unBindAccountBean.getCode() == 200) {
                            if (unBindAccountBean.isData()) {
                                //合并成功
                                BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                        R.drawable.ic_hook_success,
                                        "合并成功",
                                        "第三方账号和手机号均可登录",
                                        1500);

                            } else {
                                //合并失败显示页面切换时间
                                BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                        R.drawable.ic_cross_fail,
                                        "合并失败",
                                        "可前往“我的-设置”中绑定手机号",
                                        1500);

                                // Code 200 with data false counts as a refused merge and is
                                // handled like a transport failure.
                                if (thirdPartyType.equals("QQ")) {
                                    handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 1500);
                                } else if (thirdPartyType.equals("WEIXIN")) {
                                    handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 1500);
                                } else {
                                    //微博
                                    handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 1500);
                                }
                            }
                        } else {
                            //合并失败显示页面切换时间
                            BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                    R.drawable.ic_cross_fail,
                                    "合并失败",
                                    "可前往“我的-设置”中绑定手机号",
                                    1500);
                            // 出现异常一律认为是添加失败
                            if (thirdPartyType.equals("QQ")) {
                                // A non-200 code also turns the switch off after 1500 ms.
                                handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 1500);
                            } else if (thirdPartyType.equals("WEIXIN")) {
                                handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 1500);
                            } else {
                                //微博
                                handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 1500);
                            }
                        }

                    }
                });
    }

    /** 若该第三方账号有对应多个用户，则弹框显示合并账户
     * @param type  第三方登录类型
     * @param thirdPartyUserId  第三方被注册用户id
     * @param mergeToken  合并标识
     */
    private void showMergeAccountDialog(final String type, final String thirdPartyUserId, final String mergeToken) {
        // Built like showAccountBoundDialog, but it has a 5-second countdown and a separate close
        // area.
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final View inflate = LayoutInflater.from(this).
                inflate(R.layout.dialog_merge_account_layout, null);
        final RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl_close);
        final TextView tvMyPhone = (TextView) inflate.findViewById(R.id.tv_my_phone);
        final TextView iKnowView = (TextView) inflate.findViewById(R.id.tv_i_know);
        tvMyPhone.setText("该账户已被注册");

        //倒计时
        final CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 4200 ms left shows "(4s)". The label drops to "确定合并" with no count
                // in onFinish.
                String second = String.valueOf((int) (millisUntilFinished / 1000));
                iKnowView.setText("确定合并" + "(" + second + "s" + ")");
                // Confirming a merge is held back until the countdown ends.
                iKnowView.setClickable(false);
            }

            @Override
            public void onFinish() {
                iKnowView.setText("确定合并");
                iKnowView.setClickable(true);
                //        设置背景颜色，背景色是一个shape
                iKnowView.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                //        设置字体颜色
                iKnowView.setTextColor(Color.parseColor("#924B00"));
            }
        };

        iKnowView.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No switch message is sent here, because mergeAccount decides whether the
                        // switch stays on.
                        dialog.dismiss();
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                        }

                        //  合并账户
                        mergeAccount(type, thirdPartyUserId, mergeToken);
                    }
                });

        // Closing instead of merging turns the platform's switch off at once.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                if (type.equals("QQ")) {
                    handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 0);
                } else if (type.equals("WEIXIN")) {
                    handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 0);
                } else {
                    //微博
                    handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 0);
                }
            }
        });
        countDownTimer.start();
        dialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /** 不更改任何东西，只复原
     * @param msg 复原的标识
     */
    private void uncheckSwitch(int msg) {
        // Despite its name, this method handles both directions. The _CHECK codes turn a switch on
        // and the _UNCHECK codes turn it off. Each case raises the matching skip flag first, so
        // the listener call from setChecked is swallowed.
        switch (msg) {
            case MSG_QQ_CHECK:
                qqSkipToggle = true;
                switchButtonQQ.setChecked(true);
                break;
            case MSG_QQ_UNCHECK:
                qqSkipToggle = true;
                switchButtonQQ.setChecked(false);
                break;
            case MSG_WEIXIN_CHECK:
                weixinSkipToggle = true;
                switchButtonWeixin.setChecked(true);
                break;
            case MSG_WEIXIN_UNCHECK:
                weixinSkipToggle = true;
                switchButtonWeixin.setChecked(false);
                break;
            case MSG_WEIBO_CHECK:
                weiboSkipToggle = true;
                switchButtonWeibo.setChecked(true);
                break;
            case MSG_WEIBO_UNCHECK:
                weiboSkipToggle = true;
                switchButtonWeibo.setChecked(false);
                break;
        }
    }

    /** 获取第三方与手机号绑定情况
     */
    private void loadBindStatus() {
        // Sends no parameters; the server returns the link state for the current session.
        HttpParams httpParams = new HttpParams();
        HttpRequests.get(ApiUrls.checkBindInfoUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("获取绑定状态==" + stringHttpResponse.body());
                        // The content is shown as soon as any reply body arrives, even one with a
                        // non-200 code.
                        llMain.setVisibility(View.VISIBLE);
                        ThirdBindListBean thirdBindListBean = new Gson().fromJson(stringHttpResponse.body(), ThirdBindListBean.class);
                        if (thirdBindListBean.getCode() == 200) {
                            // If data is null, phoneHasBind stays false and the switches keep
                            // their layout state.
                            if (thirdBindListBean.getData() != null) {
                                bindData = thirdBindListBean.getData();
                                phoneHasBind = bindData.isPhoneHasBind();
                                updateSwitches();
                            }
                        } else {
                            //错误信息提示
                            showToast(thirdBindListBean.getMsg());
                        }
                    }

                });
    }

    /** 设置switch 的监听回调*/
    private void setSwitchListeners() {
        //qq点击回调
        switchButtonQQ.setOnCheckedChangeListener
                (new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        // A set flag means this change came from code, not from the user.
                        if (qqSkipToggle) {
                            //跳过本次点击回调监听
                            qqSkipToggle = false;
                            return;
                        }

                        // isChecked is the new state: true means the user wants to bind, and false
                        // means unbind.
                        if (isChecked) {
                            //绑定
                            if (phoneHasBind) {
                                // The switch stays on while authorization runs. authListener,
                                // handleBindResponse or the dialogs later keep it on or turn it
                                // off.
                                bindWith(SHARE_MEDIA.QQ);
                            } else {
                                //错误信息提示
                                BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                        R.drawable.ic_cross_fail,
                                        "绑定失败", "请先绑定手机号后才能绑定",
                                        1500);
                                //门控状态复位
                                handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 1500);
                            }
                        } else {
                            //解绑
                            if (phoneHasBind) {
                                //解绑询问
                                DlsDialogutil.showDialogBuilder
                                        (AccountBindingActivity.this, "你确定取消绑定？", "确定", "取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog,
                                                                DialogAction which) {
                                                // Unbind type code 2 is QQ. requestUnbind turns the
                                                // switch back on if the server refuses.
                                                requestUnbind(2);
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog,
                                                        DialogAction which) {
                                        // Cancelling the confirm dialog puts the switch back on at
                                        // once.
                                        dialog.dismiss();
                                    handler.sendEmptyMessageDelayed(MSG_QQ_CHECK, 0);
                                    }
                                }).show();
                            } else {
                                //错误信息提示
                                BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                        R.drawable.ic_cross_fail,
                                        "解绑失败", "请先绑定手机号后再解绑其他账号",
                                        1500);
                                // Without a bound phone, unbinding is refused, and the switch
                                // returns to on after the 1500 ms toast.
                                handler.sendEmptyMessageDelayed(MSG_QQ_CHECK, 1500);
                            }
                        }
                    }
                });

        //微信点击回调
        switchButtonWeixin.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Same skip handling as the QQ listener.
                if (weixinSkipToggle) {
                    weixinSkipToggle = false;
                    return;
                }
                if (isChecked) {
                    //绑定
                    if(phoneHasBind){
                        // Sets the Weixin app credentials on PlatformConfig right before Weixin
                        // authorization begins.
                        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                        bindWith(SHARE_MEDIA.WEIXIN);
                    }
                    else{
                        //错误信息提示
                        BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                R.drawable.ic_cross_fail,
                                "绑定失败","请先绑定手机号后才能绑定",
                                1500);
                        //门控状态复位
                        handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK,1500);
                    }
                } else {
                    //解绑
                    if (phoneHasBind) {
                        //解绑询问
                        DlsDialogutil.showDialogBuilder
                                (AccountBindingActivity.this, "你确定取消绑定？", "确定", "取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Unbind type code 3 is Weixin.
                                        requestUnbind(3);
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // Cancelling restores the Weixin switch to on.
                                handler.sendEmptyMessageDelayed(MSG_WEIXIN_CHECK, 0);
                            }
                        }).show();
                    } else {
                        BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                R.drawable.ic_cross_fail,
                                "解绑失败", "请先绑定手机号后再解绑其他账号",
                                1500);
                        // Without a bound phone the Weixin switch returns to on after 1500 ms.
                        handler.sendEmptyMessageDelayed(MSG_WEIXIN_CHECK, 1500);
                    }
                }
            }
        });

        //weibo点击回调
        switchButtonWeibo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Same skip handling as the QQ listener.
                if (weiboSkipToggle) {
                    weiboSkipToggle = false;
                    return;
                }
                if (isChecked) {
                    //绑定
                    if(phoneHasBind) {
                        // SHARE_MEDIA.SINA is the UMeng platform used for Weibo.
                        bindWith(SHARE_MEDIA.SINA);
                    }
                    else{
                        //错误信息提示
                        BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                R.drawable.ic_cross_fail,
                                "绑定失败","请先绑定手机号后才能绑定",
                                1500);
                        //门控状态复位
                        handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK,1500);
                    }
                } else {
                    //解绑
                    if (phoneHasBind) {
                        //解绑询问
                        DlsDialogutil.showDialogBuilder
                                (AccountBindingActivity.this, "你确定取消绑定？", "确定", "取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Unbind type code 4 is Weibo. requestUnbind treats any
                                        // code other than 2 or 3 as Weibo.
                                        requestUnbind(4);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    // Cancelling restores the Weibo switch to on.
                                    handler.sendEmptyMessageDelayed(MSG_WEIBO_CHECK, 0);
                                }
                        }).show();
                    } else {
                        BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                R.drawable.ic_cross_fail,
                                "解绑失败", "请先绑定手机号后再解绑其他账号",
                                1500);
                        // Without a bound phone the Weibo switch returns to on after 1500 ms.
                        handler.sendEmptyMessageDelayed(MSG_WEIBO_CHECK, 1500);

                    }
                }
            }
        });
    }

    /** 更新switch的开关状态
     */
    private void updateSwitches() {
        // For a bound platform, the skip flag is raised before setChecked(true), so the listener
        // does not take that change as a request to bind.
        if (bindData.isQqHasBind()) {
            qqSkipToggle = true;
            switchButtonQQ.setChecked(true);
        } else {
            switchButtonQQ.setChecked(false);
        }
        if (bindData.isWxHasBind()) {
            weixinSkipToggle = true;
            switchButtonWeixin.setChecked(true);
        } else {
            switchButtonWeixin.setChecked(false);
        }
        if (bindData.isWbHasBind()) {
            weiboSkipToggle = true;
            switchButtonWeibo.setChecked(true);
        } else {
            switchButtonWeibo.setChecked(false);
        }
    }

    /** 初始化标题栏
     */
    private void initTitleBar() {
        // Shows the back arrow and the title, and colours the bar white with a light grey divider
        // line.
        ivBack.setVisibility(View.VISIBLE);
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("账号绑定");
    }

    /** 第三方授权绑定
     * @param platformName
     */
    private void bindWith(SHARE_MEDIA platformName) {
        // Deletes any cached authorization for the platform first, so getPlatformInfo runs a fresh
        // authorization. Both calls report to authListener.
        UMShareAPI.get(this).deleteOauth(this, platformName, authListener);
        UMShareAPI.get(this).getPlatformInfo(this, platformName, authListener);
    }

    /**
     * Receives the outcome of bindWith. Error and cancel turn the platform's switch back off. A
     * completion with data forwards the token to postThirdBind.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The loading dialog opened here is dismissed in each of the other three callbacks.
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissLoadingDialog();

            // A null data map posts nothing and leaves the switch as it is.
            if (data != null) {
                // QQ and Weixin send openid as the id, while Weibo sends uid instead.
                String access_token = data.get("access_token");
                String uid = data.get("uid");
                String openid = data.get("openid");
                LogUtils.i("第三方信息---", data.keySet().toString());
                if (platform == SHARE_MEDIA.QQ) {
                    postThirdBind("QQ", access_token, openid);
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    // When the Weixin result carries an errcode, user info is requested again
                    // through the same listener instead of posting a bind.
                    if (data.get("errcode") != null) {
                        //返回错误码时重新获取用户信息
                        UMShareAPI.get(AccountBindingActivity.this).getPlatformInfo
                                (AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        postThirdBind("WEIXIN", access_token, openid);
                    }
                } else if (platform == SHARE_MEDIA.SINA) {
                    postThirdBind("WEIBO", access_token, uid);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoadingDialog();
            // Shows the SDK's error message, then turns the platform's switch back off.
            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            if (platform == SHARE_MEDIA.QQ) {
                handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 0);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 0);
            } else if (platform == SHARE_MEDIA.SINA) {
                handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 0);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoadingDialog();
            // A cancelled authorization also turns the platform's switch back off.
            Toast.makeText(getApplicationContext(), "取消了授权", Toast.LENGTH_SHORT).show();

            if (platform == SHARE_MEDIA.QQ) {
                handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 0);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 0);
            } else if (platform == SHARE_MEDIA.SINA) {
                handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 0);
            }
        }
    };

    /**  post第三方绑定请求体
     * @param thirdPartyType
     * @param token
     * @param openId
     */
    private void postThirdBind(final String thirdPartyType, String token, String openId) {
        // Builds the JSON body {oauthType, accessToken, openId}. For Weibo the openId field
        // carries the uid. With default Gson settings, null map values are left out of the JSON.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("oauthType", thirdPartyType);
        bodyMap.put("accessToken", token);
        bodyMap.put("openId", openId);
        String josnBody = new Gson().toJson(bodyMap);
        // The body is posted as JSON rather than as query parameters.
        HttpRequests.postJson(ApiUrls.phoneBindThirdUrl(), josnBody)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(AccountBindingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        // A transport failure turns the switch off at once.
                        if (thirdPartyType.equals("QQ")) {
                            handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 0);
                        } else if (thirdPartyType.equals("WEIXIN")) {
                            handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 0);
                        } else {
                            //微博
                            handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 0);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("绑定==" + stringHttpResponse.body());
                        dismissLoadingDialog();
                        // The type string is passed through so the reply handler knows which
                        // switch to act on.
                        handleBindResponse(stringHttpResponse.body(), thirdPartyType);
                    }
                });

    }

    /** 处理绑定后的结果*/
    private void handleBindResponse(String string, String thirdPartyType) {
        // Branches on data.status. Status 1 keeps the switch on. Status 2 opens the "already
        // bound" dialog. Status 3 opens the merge dialog. Any other status, null data or a non-200
        // code turns the switch off.
        ThirdBindPhone thirdBindPhone = new Gson().fromJson(string, ThirdBindPhone.class);
        if (thirdBindPhone.getCode() == 200) {
            if (thirdBindPhone.getData() != null) {
                // On status 1 the switch stays on and only the success toast is shown.
                if (thirdBindPhone.getData().getStatus() == 1) {
                    //状态为1，表示添加成功
                    BindDialogUtil.showBindToast(AccountBindingActivity.this,
                            R.drawable.ic_hook_success, "绑定成功",
                            "以后可以用第三方直接登录哦",
                            1500);
                } else if (thirdBindPhone.getData().getStatus() == 2) {
                    //显示该账号已被绑定的对话框提示
                    showAccountBoundDialog(thirdPartyType);
                } else if (thirdBindPhone.getData().getStatus() == 3) {
                    //显示合并账号的对话框提示
                    showMergeAccountDialog(thirdPartyType, thirdBindPhone.getData().getUserId()
                            , thirdBindPhone.getData().getMergeToken());
                } else {
                    // 出现异常一律认为是添加失败，门控复位返回上个状态
                    if (thirdPartyType.equals("QQ")) {
                        // An unknown status is treated as a failed bind.
                        handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 0);
                    } else if (thirdPartyType.equals("WEIXIN")) {
                        handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 0);
                    } else {
                        //微博
                        handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 0);
                    }
                }
            } else {
                // 出现异常一律认为是添加失败，门控复位返回上个状态
                if (thirdPartyType.equals("QQ")) {
                    // Code 200 without data is also treated as a failed bind.
                    handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 0);
                } else if (thirdPartyType.equals("WEIXIN")) {
                    handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 0);
                } else {
                    //微博
                    handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 0);
                }
            }
        } else {
            // 出现异常一律认为是添加失败，门控复位返回上个状态
            if (thirdPartyType.equals("QQ")) {
                // A non-200 code turns the switch off and then shows the server's msg.
                handler.sendEmptyMessageDelayed(MSG_QQ_UNCHECK, 0);
            } else if (thirdPartyType.equals("WEIXIN")) {
                handler.sendEmptyMessageDelayed(MSG_WEIXIN_UNCHECK, 0);
            } else {
                //微博
                handler.sendEmptyMessageDelayed(MSG_WEIBO_UNCHECK, 0);
            }
            Toast.makeText(getApplicationContext(), thirdBindPhone.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /** 解除绑定请求
     * @param type 解除绑定的第三方
     */
    private void requestUnbind(final int type) {
        // type is the platform code: 2 QQ, 3 Weixin, 4 Weibo. Every failure path puts the switch
        // back on, because the user had turned it off.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        HttpRequests.get(ApiUrls.userUnBindUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(AccountBindingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        // Any code other than 2 or 3 restores the Weibo switch.
                        if(type==2){
                            handler.sendEmptyMessageDelayed(MSG_QQ_CHECK, 0);
                        }
                        else if(type==3){
                            handler.sendEmptyMessageDelayed(MSG_WEIXIN_CHECK, 0);
                        }
                        else{
                            //微博
                            handler.sendEmptyMessageDelayed(MSG_WEIBO_CHECK, 0);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        LogUtils.i("解除绑定==" + stringHttpResponse.body());
                        dismissLoadingDialog();
                        UnBindAccountBean unBindAccountBean = new Gson().fromJson
                                (stringHttpResponse.body(), UnBindAccountBean.class);
                        if (unBindAccountBean.getCode() == 200) {
                            // Code 200 with data true means unbound, so the switch stays off.
                            if (unBindAccountBean.isData()) {
                                BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                        R.drawable.ic_hook_success,
                                        "解绑成功",
                                        "解绑成功",
                                        1500);
                            } else {
                                BindDialogUtil.showBindToast(AccountBindingActivity.this,
                                        R.drawable.ic_cross_fail,
                                        "解绑失败",
                                        "解绑失败",
                                        1500);
                                if(type==2){
                                    // A refused unbind puts the switch back on after the 1500 ms
                                    // toast.
                                    handler.sendEmptyMessageDelayed(MSG_QQ_CHECK, 1500);
                                }
                                else if(type==3){
                                    handler.sendEmptyMessageDelayed(MSG_WEIXIN_CHECK, 1500);
                                }
                                else{
                                    //微博
                                    handler.sendEmptyMessageDelayed(MSG_WEIBO_CHECK, 1500);
                                }
                            }
                        } else {
                            //错误信息提示
                            Toast.makeText(AccountBindingActivity.this, unBindAccountBean.getMsg(), Toast.LENGTH_SHORT).show();

                            if(type==2){
                                handler.sendEmptyMessageDelayed(MSG_QQ_CHECK, 0);
                            }
                            else if(type==3){
                                handler.sendEmptyMessageDelayed(MSG_WEIXIN_CHECK, 0);
                            }
                            else{
                                //微博
                                handler.sendEmptyMessageDelayed(MSG_WEIBO_CHECK, 0);
                            }

                        }
                    }

                });
    }

    /** 消息处理器*/
    public static class ActivityHandler extends Handler {
        /**
         * Holding the activity weakly keeps queued messages from keeping a finished activity
         * alive.
         */
        public WeakReference<AccountBindingActivity> activityRef;

        public ActivityHandler(AccountBindingActivity activity) {
            activityRef = new WeakReference<AccountBindingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, get returns null and the message is
            // dropped.
            AccountBindingActivity activity = activityRef.get();
            if (activity != null) {
                // Each known code is passed unchanged to uncheckSwitch. The code carries both the
                // platform and the target state.
                switch (msg.what) {
                    case MSG_QQ_CHECK:
                        activity.uncheckSwitch(MSG_QQ_CHECK);
                        break;
                    case MSG_QQ_UNCHECK:
                        activity.uncheckSwitch(MSG_QQ_UNCHECK);
                        break;
                    case MSG_WEIXIN_CHECK:
                        activity.uncheckSwitch(MSG_WEIXIN_CHECK);
                        break;
                    case MSG_WEIXIN_UNCHECK:
                        activity.uncheckSwitch(MSG_WEIXIN_UNCHECK);
                        break;
                    case MSG_WEIBO_CHECK:
                        activity.uncheckSwitch(MSG_WEIBO_CHECK);
                        break;
                    case MSG_WEIBO_UNCHECK:
                        activity.uncheckSwitch(MSG_WEIBO_UNCHECK);
                        break;
                    // Unknown message codes are ignored.
                    default:
                        break;
                }
            }
        }
    }
}
