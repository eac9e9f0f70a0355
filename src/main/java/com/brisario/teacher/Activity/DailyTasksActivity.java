/*
 * Shows the points ("honey") task screen in three sections: new-user, daily and mystery tasks.
 * Each section is filled from its own request and can be shown or hidden on its own. Every resume,
 * retry and confirmed reward reloads all sections through loadAllTasks. Tapping a task either
 * claims its reward, which shows a bonus dialog that reloads the lists, or starts the task's
 * action. One new-user task type starts a WeChat binding chain: bind-status check, WeChat
 * authorization, bind request, then a result dialog or account merge. pointsBalance is written by
 * the daily-task response and read by analytics calls and onPause.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.DailyTasksViewHolder;
import com.brisario.teacher.adapter.DailyTasksAdapter;
import com.brisario.teacher.adapter.NewTasksAdapter;
import com.brisario.teacher.adapter.SteriousTaskAdapter;
import com.brisario.teacher.modle.DailyTasksBean;
import com.brisario.teacher.modle.NewTasksBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.SteriousTaskListBean;
import com.brisario.teacher.modle.ThirdBindListBean;
import com.brisario.teacher.modle.ThirdBindPhone;
import com.brisario.teacher.modle.UnBindAccountBean;
import com.brisario.teacher.utils.BindDialogUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.ViewingCourses;
import com.brisario.teacher.utils.WxMiniUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.HoneyTipDialog;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;

import app.util.ToastUtil;

/**
 * The error and normal view switching, loading dialog, showToast, antiShake and lastScreenUrl used
 * here are inherited, since they are not declared in this class.
 */
public class DailyTasksActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.day_list)
    public RecyclerView dayList;
    @BindView(R.id.id_day_task)
    public LinearLayout day_task_layout;
    @BindView(R.id.mysterious_list)
    public RecyclerView mysteriousList;
    @BindView(R.id.id_mysterious_task)
    public LinearLayout mysterious_task_layout;
    @BindView(R.id.new_list)
    public RecyclerView newList;
    @BindView(R.id.id_new_task)
    public LinearLayout new_task_layout;
    @BindView(R.id.id_avar)
    public ImageView iv_avar;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;

    /**
     * Stays null until the first daily-task response with code 200 and non-null data;
     * setupDailyTaskList reads it without a null check, so it must only run after this field is
     * set.
     */
    private DailyTasksBean.DataBean dailyTasksData;
    /**
     * Stays 0 until a daily-task response arrives, so analytics sent before then report a balance
     * of 0.
     */
    private int pointsBalance;
    /**
     * Written only by loadBindStatus from the server's bind-status reply; it decides whether the
     * WeChat authorization starts.
     */
    private boolean phoneHasBind = false;

    /**
     * Shown when the bind result has status 3. The dialog cannot be cancelled by a back press or
     * an outside touch, so it closes only through the close area or the confirm button. The
     * confirm button stays disabled until the countdown ends, and confirming passes the userId and
     * mergeToken from the bind result on to mergeAccount.
     */
    private void showMergeAccountDialog(String platform, String userId, String mergeToken) {
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_merge_account_layout, null);
        RelativeLayout rl_close = contentView.findViewById(R.id.rl_close);
        TextView tvMyPhone = contentView.findViewById(R.id.tv_my_phone);
        final TextView btnKnow = contentView.findViewById(R.id.tv_i_know);
        tvMyPhone.setText("该账户已被注册");
        // Runs 5 seconds with 1-second ticks. Integer division truncates the remaining time, so
        // 4,300 ms left shows as "4s".
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int downTime = (int) (millisUntilFinished / 1000);
                String s = String.valueOf(downTime);
                btnKnow.setText("确定合并(" + s + "s)");
                // Clickability is reset on every tick, so the button cannot be tapped at any point
                // during the countdown.
                btnKnow.setClickable(false);
            }
            @Override
            public void onFinish() {
                btnKnow.setText("确定合并");
                btnKnow.setClickable(true);
                // The brown background and text color are set only once the countdown ends, which
                // marks the button as active.
                btnKnow.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                btnKnow.setTextColor(Color.parseColor("#924B00"));
            }
        };

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // antiShake.check() returning true means the tap came too soon after an earlier
                // one, so the tap is dropped and the dialog stays open.
                if (antiShake.check()) {
                    return;
                }
                dialog.dismiss();
                // The timer is cancelled on dismissal so that later ticks or onFinish do not
                // update a button whose dialog is already gone.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The merge request starts only after the dialog is dismissed, so its loading
                // dialog is not stacked on top of this one.
                mergeAccount(platform, userId, mergeToken);
            }
        });

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (antiShake.check()) {
                    return;
                }
                dialog.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });

        // The countdown starts before the dialog is shown, so the first tick's text is usually in
        // place by the time it appears.
        countDownTimer.start();

        dialog.setContentView(contentView);
        // The view was inflated without a parent, so its layout params come from setContentView.
        // Reading them after that call lets the width be stretched to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Sends a GET request with the merge credentials from the status-3 bind result. It uses a
     * plain StringCallback, so it shows and hides the loading dialog itself.
     */
    private void mergeAccount(String platform, String userId, String mergeToken) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("mergeToken", mergeToken);
        // Maps the stored registration type to the "way" parameter. A stored "1" sends way=2; any
        // other value, including the empty default, sends way=1.
        if (SharedPreferences.getInstance().getString("registerType", "").equals("1")) {
            params.put("way", 2);
        } else {
            params.put("way", 1);
        }
        GetRequest<String> request = HttpRequests.get(ApiUrls.userAccessMergeUrl(), params);
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                dismissLoadingDialog();
                // On a network error the raw response message is toasted first, and then the same
                // failure prompt used for a rejected merge is shown.
                Toast.makeText(DailyTasksActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                BindDialogUtil.showBindToast(DailyTasksActivity.this, R.drawable.ic_cross_fail, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("合并账号==" + response.body());
                dismissLoadingDialog();
                UnBindAccountBean bindBean = new Gson().fromJson(response.body(), UnBindAccountBean.class);
                // A merge counts as successful only when the code is 200 and the data flag is
                // true. Only then are the new-user tasks reloaded, so the binding task can show
                // its updated state.
                if (bindBean.getCode() == 200) {
                    if (bindBean.isData()) {
                        BindDialogUtil.showBindToast(DailyTasksActivity.this, R.drawable.ic_hook_success, "合并成功", "第三方账号和手机号均可登录", 1500);
                        loadNewTasks();
                    } else {
                        BindDialogUtil.showBindToast(DailyTasksActivity.this, R.drawable.ic_cross_fail, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
                    }
                } else {
                    BindDialogUtil.showBindToast(DailyTasksActivity.this, R.drawable.ic_cross_fail, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
                }
            }
        });
    }

    /**
     * Triggered by new-user task type 12. It asks the server whether a phone number is bound, and
     * only in that case starts WeChat authorization; otherwise it shows a prompt to bind a phone
     * first.
     */
    private void loadBindStatus() {
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.checkBindInfoUrl(), params);
        request.tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取绑定状态==" + response.body());
                ThirdBindListBean bindListBean = new Gson().fromJson(response.body(), ThirdBindListBean.class);
                if (bindListBean.getCode() == 200 && bindListBean.getData() != null) {
                    phoneHasBind = bindListBean.getData().isPhoneHasBind();
                    if (phoneHasBind) {
                        // 绑定微信
                        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                        // Removes any stored WeChat authorization, then requests WeChat user info.
                        // Both calls report to authListener, which passes a successful result on
                        // to bindThirdParty.
                        UMShareAPI.get(DailyTasksActivity.this).deleteOauth(DailyTasksActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        UMShareAPI.get(DailyTasksActivity.this).getPlatformInfo(DailyTasksActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        BindDialogUtil.showBindToast(DailyTasksActivity.this, R.drawable.ic_cross_fail, "绑定失败", "请先绑定手机号后才能绑定", 1500);
                    }
                } else {
                    // A non-200 code, or a 200 reply with null data, shows the server message and
                    // leaves phoneHasBind unchanged.
                    showToast(bindListBean.getMsg());
                }
            }
        });
    }

    /**
     * Shared callback for the Umeng WeChat calls. It is the link between loadBindStatus and
     * bindThirdParty, and each outcome hides the loading dialog shown in onStart.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingDialog();
        }
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissLoadingDialog();
            // A null data map is ignored, so the loading dialog closes and nothing else happens.
            if (data != null) {
                String accessToken = data.get("access_token");
                String openId = data.get("openid");
                LogUtils.i("第三方信息---", data.keySet().toString());
                if (platform == SHARE_MEDIA.WEIXIN) {  // 微信
                    // If WeChat returns an errcode entry, user info is requested again through
                    // this same listener instead of binding.
                    if (data.get("errcode") != null) {
                        UMShareAPI.get(DailyTasksActivity.this).getPlatformInfo(DailyTasksActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        // Only WeChat results are bound; results for other platforms are dropped.
                        bindThirdParty("WEIXIN", accessToken, openId);
                    }
                }
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoadingDialog();
            ToastUtil.show(t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoadingDialog();
            ToastUtil.show("取消了授权");
        }
    };

    /**
     * Loads the new-user tasks. This is the only request in the page whose failure switches to the
     * network error view, and a success switches back to the normal view. A 200 reply with an
     * empty or null list hides the section, while a non-200 code leaves it as it was and shows the
     * message.
     */
    private void loadNewTasks() {
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.noviceTasksUrl(), params);
        request.tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("新手任务----", response.body());
                showNormalView();
                NewTasksBean newTasksBean = new Gson().fromJson(response.body(), NewTasksBean.class);
                if (newTasksBean.getCode() == 200) {
                    if (newTasksBean.getData() != null && newTasksBean.getData().size() > 0) {
                        List<NewTasksBean.DataBean> data = newTasksBean.getData();
                        // The list is rebuilt with a new adapter before the section is made
                        // visible, so earlier rows are replaced rather than added to.
                        setupNewTaskList(data);
                        new_task_layout.setVisibility(View.VISIBLE);
                    } else {
                        new_task_layout.setVisibility(View.GONE);
                    }
                } else {
                    showToast(newTasksBean.getMsg());
                }
            }
        });

    }

    /**
     * Fires the new-user, daily and mystery requests one after another without waiting for any of
     * them. Responses can come back in any order, and each one only changes its own section.
     */
    private void loadAllTasks() {
        loadNewTasks();

        PostRequest<String> dailyTasksRequest = HttpRequests.postJson(ApiUrls.pointsDailyTasksUrl(), "{}");
        dailyTasksRequest.tag(this);
        dailyTasksRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("每日任务----", response.body());
                DailyTasksBean dailyTasksBean = new Gson().fromJson(response.body(), DailyTasksBean.class);
                if (dailyTasksBean.getCode() == 200) {
                    // A 200 reply with null data leaves the daily section as it was; only a
                    // non-200 code hides it.
                    if (dailyTasksBean.getData() != null) {
                        dailyTasksData = dailyTasksBean.getData();
                        setupDailyTaskList();
                        day_task_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    day_task_layout.setVisibility(View.GONE);
                    showToast(dailyTasksBean.getMsg());
                }
            }
        });

        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.everydayMysticalTaskUrl(), params);
        request.tag(this);
        // In the mystery request any failure leads to a hidden section: a non-200 code or an empty
        // or null list sets it to GONE, and no message is shown.
        request.execute(new JsonCallback(DailyTasksActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("神秘任务列表----", response.body());
                SteriousTaskListBean steriousTaskListBean = new Gson().fromJson(response.body(), SteriousTaskListBean.class);
                if (steriousTaskListBean.getCode() == 200) {
                    if (steriousTaskListBean.getData() != null && steriousTaskListBean.getData().size() > 0) {
                        mysterious_task_layout.setVisibility(View.VISIBLE);
                        setupMysteriousList(steriousTaskListBean.getData());
                    } else {
                        mysterious_task_layout.setVisibility(View.GONE);
                    }
                } else {
                    mysterious_task_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called from network callbacks after a reward claim succeeds. Pressing confirm reloads all
     * three lists so the claimed task shows its new status, then closes the dialog.
     */
    private void showBonusDialog(int bonusPoints) {
        HoneyTipDialog dialog = new HoneyTipDialog(DailyTasksActivity.this);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (antiShake.check()) {
                    return;
                }
                loadAllTasks();
                dialog.dismiss();
            }
        });
        dialog.initView();
        // For example, a bonus of 20 points shows as "x20".
        dialog.setBonusText("x" + bonusPoints);
        // The claim response may arrive after the activity has started finishing, so the dialog is
        // shown only while the activity is still alive.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Called on each successful new-user load and sets up a fresh layout manager and adapter each
     * time. The click handler looks up rows in the same list it was given.
     */
    private void setupNewTaskList(final List<NewTasksBean.DataBean> tasks) {
        newList.setLayoutManager(new LinearLayoutManager(this));
        newList.setNestedScrollingEnabled(false);
        BaseQuickAdapter<NewTasksBean.DataBean, DailyTasksViewHolder> newTasksAdapter = new NewTasksAdapter(R.layout.item_dailytasks, tasks);
        newList.setAdapter(newTasksAdapter);
        newTasksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (antiShake.check()) {
                    return;
                }
                // The adapter was built from this same tasks list, so the clicked position indexes
                // it directly.
                NewTasksBean.DataBean taskBean = tasks.get(position);
                int status = taskBean.getStatus();
                final int taskType = taskBean.getTaskType();
                final int bonusPoints = taskBean.getBonusPoints();
                final long userTaskId = taskBean.getUserTaskId();

                // Status 3 means the reward was already claimed, 2 means a reward is ready to
                // claim, and any other status means the task is still to be done.
                if (status == 3) {
                    showToast("奖励已领取");
                } else if (status == 2) {
                    // 领取奖励
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userTaskId", userTaskId);
                    // The claim body is a JSON object holding only userTaskId, for example
                    // {"userTaskId":42}.
                    PostRequest<String> dailyTasksRequest = HttpRequests.postJson(ApiUrls.takeTaskPointUrl(), new Gson().toJson(map));
                    dailyTasksRequest.tag(this);
                    dailyTasksRequest.execute(new JsonCallback(DailyTasksActivity.this) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("领取任务----", response.body());
                            SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                            if (simpleBean.getCode() == 200) {
                                showBonusDialog(bonusPoints);
                            } else {
                                showToast(simpleBean.getMsg());
                            }
                        }
                    });
                } else {
                    // 埋点-点击蜂蜜任务
                    SensorsDataUtils.honeyClick(pointsBalance, "新手任务", String.valueOf(taskBean.getPointsTaskId()), "", taskBean.getTaskTitle(), taskBean.getTaskDesc());
                    // Type 7 opens the app market, 6 opens messages, 11 opens a WeChat mini
                    // program with the stored user id, and 12 starts the bind flow. Other types
                    // only record the analytics click.
                    if (taskType == 7) {    // 填写评论
                        openAppMarket();
                    } else if (taskType == 6) {
                        openMessages();
                    } else if (taskType == 11) {
                        String userId = SharedPreferences.getInstance().getString("user_id_light", "");
                        // The stored user id is appended as a query parameter; if none is stored,
                        // the query ends in "userId=" with no value.
                        WxMiniUtil.launchMP(DailyTasksActivity.this, " pages/attention/attention" + "?userId=" + userId);
                    } else if (taskType == 12) {
                        loadBindStatus();
                    }
                }
            }
        });
    }

    /**
     * 第三方绑定-通过第三方授权信息 绑定第三方账号
     */
    private void bindThirdParty(final String platform, String accessToken, String openId) {
        // The bind body carries the platform name together with the access token and open id from
        // the WeChat authorization result.
        HashMap<String, Object> map = new HashMap<>();
        map.put("oauthType", platform);
        map.put("accessToken", accessToken);
        map.put("openId", openId);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.phoneBindThirdUrl(), new Gson().toJson(map));
        request.tag(this);
        // Uses a plain StringCallback, so the loading dialog is shown in onStart and hidden in
        // both onError and onSuccess.
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                dismissLoadingDialog();
                ToastUtil.show(response.message());
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("绑定==" + response.body());
                dismissLoadingDialog();
                handleBindResult(response.body(), platform);
            }
        });
    }

    /**
     * Reads the bind status from a 200 reply. Status 1 is success and reloads the new-user tasks,
     * 2 shows the already-bound prompt, 3 opens the merge dialog, and any other value shows a
     * failure toast. A 200 reply with null data shows the failure toast only when the platform is
     * "WEIXIN", which is the only platform this screen passes.
     */
    private void handleBindResult(String body, String platform) {
        ThirdBindPhone thirdBindPhone = new Gson().fromJson(body, ThirdBindPhone.class);
        if (thirdBindPhone.getCode() == 200) {
            if (thirdBindPhone.getData() != null) {
                if (thirdBindPhone.getData().getStatus() == 1) {
                    BindDialogUtil.showBindToast(DailyTasksActivity.this, R.drawable.ic_hook_success, "绑定成功", "以后可以用第三方直接登录哦", 1500);
                    loadNewTasks();
                } else if (thirdBindPhone.getData().getStatus() == 2) {
                    showBindPromptDialog(platform);
                } else if (thirdBindPhone.getData().getStatus() == 3) {
                    showMergeAccountDialog(platform, thirdBindPhone.getData().getUserId(), thirdBindPhone.getData().getMergeToken());
                } else {
                    ToastUtil.show("绑定失败");
                }
            } else {
                if (platform.equals("WEIXIN")) {
                    ToastUtil.show("绑定失败");
                }
            }
        } else {
            ToastUtil.show(thirdBindPhone.getMsg());
        }
    }

    /**
     * The mystery adapter is a raw BaseQuickAdapter, and item clicks are handed to
     * onMysteriousTaskClick along with the list the adapter was built from.
     */
    private void setupMysteriousList(final List<SteriousTaskListBean.DataBean> data) {
        mysteriousList.setNestedScrollingEnabled(false);
        mysteriousList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter myAdapter = new SteriousTaskAdapter(R.layout.item_dailytasks, data);
        mysteriousList.setAdapter(myAdapter);
        myAdapter.setOnItemChildClickListener(((baseQuickAdapter, view, position) -> onMysteriousTaskClick(data, baseQuickAdapter, view, position)));
    }

    /**
     * Status 3 shows the already-claimed toast, 2 claims the honey and 1 records the click and
     * plays the task's course video. Any other status does nothing.
     */
    private void onMysteriousTaskClick(final List<SteriousTaskListBean.DataBean> data, BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) return;
        final SteriousTaskListBean.DataBean task = data.get(position);
        int status = task.getStatus();
        if (status == 3) {
            showToast("奖励已领取");
        } else if (status == 2) {   // 未领取
            // 领取神秘任务蜂蜜
            HashMap<String, Object> map = new HashMap<>();
            // This claim call sends the user task id under the key "taskId", unlike the
            // "userTaskId" key used by the other claim requests.
            map.put("taskId", task.getUserTaskId());
            PostRequest<String> request = HttpRequests.postJson(ApiUrls.mysticalAddHoneyUrl(), new Gson().toJson(map));
            request.tag(this);
            request.execute(new JsonCallback(this) {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("领取神秘任务蜂蜜----", response.body());
                    SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                    if (simpleBean.getCode() == 200) {
                        // The bonus is read from the task captured when it was clicked, not from
                        // the server reply.
                        showBonusDialog(task.getBonusPoints());
                    } else {
                        showToast(simpleBean.getMsg());
                    }
                }
            });
        } else if (status == 1) {
            // 埋点-点击蜂蜜任务
            SensorsDataUtils.honeyClick(pointsBalance, "神秘任务", "", String.valueOf(task.getCourseId()), task.getTaskTitle(), task.getTaskDesc());
            // 播放任务视频
            ViewingCourses.getInstance().watchVideo(this, task.getCourseScheduleId(), task.getCourseId());
        }
    }

    /**
     * The back arrow finishes the activity, and the title bar colors are set in code here.
     */
    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("蜂蜜任务");
    }

    /**
     * Must run only after dailyTasksData is set. Besides building the daily list, it also
     * refreshes the avatar from preferences, with a placeholder when none is stored, and updates
     * the shared pointsBalance.
     */
    private void setupDailyTaskList() {
        // 设置 head
        ImageLoader.loadCircleCrop(this, SharedPreferences.getInstance().getString("avatar",""), R.drawable.touxiang, iv_avar);
        pointsBalance = dailyTasksData.getPointsBalance();
        // The balance is turned into a String first because TextView.setText(int) would treat the
        // number as a string resource id.
        tvHoneyNum.setText("" + pointsBalance);
        final List<DailyTasksBean.DataBean.TasksBean> tasks = dailyTasksData.getTasks();
        dayList.setNestedScrollingEnabled(false);
        dayList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<DailyTasksBean.DataBean.TasksBean, DailyTasksViewHolder> myAdapter = new DailyTasksAdapter(R.layout.item_dailytasks, tasks);
        dayList.setAdapter(myAdapter);
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (antiShake.check()) {
                    return;
                }
                // The click position indexes the tasks list captured when this adapter was built.
                DailyTasksBean.DataBean.TasksBean taskBean = tasks.get(position);
                int status = taskBean.getStatus();
                int taskType = taskBean.getTaskType();
                final int bonusPoints = taskBean.getBonusPoints();
                final long userTaskId = taskBean.getUserTaskId();
                if (status == 3) {
                    showToast("奖励已领取");
                } else if (status == 2) {
                    // 领取奖励
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userTaskId", userTaskId);
                    PostRequest<String> dailyTasksRequest = HttpRequests.postJson(ApiUrls.takeTaskPointUrl(), new Gson().toJson(map));
                    dailyTasksRequest.tag(this);
                    dailyTasksRequest.execute(new JsonCallback(DailyTasksActivity.this) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("领取任务----", response.body());
                            SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                            if (simpleBean.getCode() == 200) {
                                showBonusDialog(bonusPoints);
                            } else {
                                showToast(simpleBean.getMsg());
                            }
                        }
                    });
                } else {
                    // 埋点-点击蜂蜜任务
                    SensorsDataUtils.honeyClick(pointsBalance, "每日任务", String.valueOf(taskBean.getPointsTaskId()), "", taskBean.getTaskTitle(), taskBean.getTaskDesc());
                    // Type 2 goes to the question bank; every other type to be done opens the
                    // course list.
                    if (taskType == 2) {
                        openHomeQuestionBank();
                    } else {
                        openMyCourses();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_tasks;
    }

    /**
     * Called by the error view's retry action and reloads all three sections.
     */
    @Override
    public void onRetry() {
        loadAllTasks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, and initTitleBar uses them right after
        // it, so this order must be kept.
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            String trackName = "蜂蜜任务";
            JSONObject trackJson = SensorsDataUtils.getBaseViewJSONObject(trackName, this.getClass().getName(), lastScreenUrl);
            trackJson.put("my_honey", pointsBalance);
            SensorsDataUtils.trackTimerEnd("HoneyView", trackJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes task states after the user returns from a task
        // screen such as courses, messages or the app market.
        super.onResume();
        loadAllTasks();
        //  启动事件计时器
        SensorsDataUtils.trackTimerStart("HoneyView");
    }

    /**
     * Opens this app's market page. The comment-done request is sent only after startActivity
     * returns, so when no market app exists the ActivityNotFoundException skips it and shows a
     * toast instead.
     */
    public void openAppMarket() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.brisario.teacher"));
            startActivity(intent);
            // 去应用市场成功即认为评论成功
            HttpParams params = new HttpParams();
            GetRequest<String> request = HttpRequests.get(ApiUrls.appCommentedUrl(), params);
            request.tag(this);
            request.execute(new JsonCallback(this) {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("app评论----", response.body());
                }
            });
        } catch (ActivityNotFoundException e) {
            showToast("未找到有效的应用市场");
        }
    }

    public void openMyCourses() {
        // 我的课程
        Intent courses = new Intent(this, MyCourseCategoryListActivity.class);
        startActivity(courses);
    }

    public void openMessages() {
        // 查看消息
        Intent messages = new Intent(this, MyMessageActivity.class);
        startActivity(messages);
    }

    /**
     * Posts the event before starting MainActivity, so a subscriber that is already registered
     * gets the "HomeQuestionBank" message and can switch to that page.
     */
    public void openHomeQuestionBank() {
        // 每日刷题
        EventBus.getDefault().post(new MainMessage("HomeQuestionBank"));
        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
    }

    /**
     * Shown when the bind result has status 2. It works like the merge dialog but counts down 3
     * seconds, has no close area and only dismisses. With ticks of 1 second, 2,600 ms left shows
     * as "2s".
     */
    private void showBindPromptDialog(final String platform) {
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_prompt_layout, null);
        TextView tvMyPhone = contentView.findViewById(R.id.tv_my_phone);
        final TextView btnKnow = contentView.findViewById(R.id.tv_i_know);
        tvMyPhone.setText("该账户已被绑定");
        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int downTime = (int) (millisUntilFinished / 1000);
                String s = String.valueOf(downTime);
                btnKnow.setText("我知道了(" + s + "s)");
                btnKnow.setClickable(false);
            }
            @Override
            public void onFinish() {
                btnKnow.setText("我知道了");
                btnKnow.setClickable(true);
                btnKnow.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                btnKnow.setTextColor(Color.parseColor("#924B00"));
            }
        };

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (antiShake.check()) {
                    return;
                }
                dialog.dismiss();
                // The timer is cancelled on dismissal so that it does not keep updating the button
                // after the dialog has closed.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });

        countDownTimer.start();

        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }
}
