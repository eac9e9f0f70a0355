/*
 * Runs the user-center tab of the app. onCreateView only looks up views; onViewCreated registers
 * for EventBus messages, wires the header clicks, and starts the bind-status and reauthorize
 * checks. Each onResume reloads the coupon count, profile, ad icon, avatar sizing, today's
 * courses, flower check and menu, and fetches sign-in state until today is signed. Requests are
 * tagged with the fragment so onDestroyView can cancel them. Their callbacks fill userOtherData,
 * signData, checkinStats and hasSignedToday, which later code reads, so a profile or sign-in
 * response must arrive before the code that uses it.
 */
package com.brisario.teacher.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.Activity.BindingPhoneActivity2;
import com.brisario.teacher.Activity.ChallengeContractCarryCashActivity;
import com.brisario.teacher.Activity.ChoiceOfSubjectsActivity2;
import com.brisario.teacher.Activity.CouponActivity;
import com.brisario.teacher.Activity.CourseCardingDetailsActivity;
import com.brisario.teacher.Activity.DailyTasksActivity;
import com.brisario.teacher.Activity.HelpAndFeedbackActivity;
import com.brisario.teacher.Activity.HoneyActionActivity;
import com.brisario.teacher.Activity.HoneymallActivity;
import com.brisario.teacher.Activity.InvitFriendsForMoneyActivity;
import com.brisario.teacher.Activity.LearningPlanActivity;
import com.brisario.teacher.Activity.LogisticsActivity;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.Activity.MyCourseCategoryListActivity;
import com.brisario.teacher.Activity.MyMessageActivity;
import com.brisario.teacher.Activity.MyNewsActivity;
import com.brisario.teacher.Activity.NoviceGuideActivity;
import com.brisario.teacher.Activity.OffCourseListActivity;
import com.brisario.teacher.Activity.OffLineClassManageActivity;
import com.brisario.teacher.Activity.RecordActivity;
import com.brisario.teacher.Activity.RedeemCenterActivity;
import com.brisario.teacher.Activity.SettingActivity;
import com.brisario.teacher.Activity.SupplementaryFeeActivity;
import com.brisario.teacher.Activity.VideoCollectionActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.NoticeMessage;
import com.brisario.teacher.Myview.CustomLinearLayoutManager;
import com.brisario.teacher.adapter.UserFragmentItemAdapter;
import com.brisario.teacher.modle.ConFirmAuthorizeBean;
import com.brisario.teacher.modle.CouponBean;
import com.brisario.teacher.modle.EveryDaySignBean;
import com.brisario.teacher.modle.EveryDaySignSuccessBean;
import com.brisario.teacher.modle.FlowerCheckBean;
import com.brisario.teacher.modle.SplashBean;
import com.brisario.teacher.modle.SteroTaskBean;
import com.brisario.teacher.modle.ThirdBindListBean;
import com.brisario.teacher.modle.TodaycourseBean;
import com.brisario.teacher.modle.UserCenterMenuItem;
import com.brisario.teacher.modle.UserExamBean;
import com.brisario.teacher.modle.UserOtherBean;
import com.brisario.teacher.modle.WechatServiceBean;
import com.brisario.teacher.utils.AdUtils;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.ViewingCourses;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.callback.StringCallback;

import app.dialog.AppIdAuthDialog;
import app.dialog.ExamModifyDialog;
import app.dialog.ProductResearchDialog;
import app.dialog.ServiceDialog;
import app.dialog.SignSuccessDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the view references, the fragment keeps server state between callbacks. userOtherData
 * comes from the profile request, and signData and checkinStats come from the sign-in request.
 * Dialogs and the task counter read these fields later without requesting them again.
 */
public class UserFragment extends BaseFragment {
    /**
     * topCourseList is the horizontal strip of today's time slots. contractCourseList shows the
     * schedules of whichever slot is checked, and showSchedules replaces its adapter each time.
     */
    private RecyclerView topCourseList;
    private RecyclerView contractCourseList;
    private TextView nicknameView;
    private TextView signView;
    private ImageView noticeIcon;
    private ImageView settingIcon;
    private LinearLayout studyCentreLayout;
    private TextView honeyNumView;
    private TextView allNumView;
    private RelativeLayout todayTaskLayout;
    private RelativeLayout honeymallLayout;
    private TextView taskNumView;
    /**
     * The dialog is created once, on first use in showSignDialog, and then reused. Each show
     * replaces its content view with a freshly inflated layout.
     */
    private Dialog everyDaySignDialog;
    /**
     * Null until the first successful loadSignInfo response. onSignButtonClick does nothing while
     * it is null, and showSignDialog, onSignClick and showHoneyRewardDialog read it without a
     * check, so they run only after a response has set it.
     */
    private EveryDaySignBean.DataBean signData;
    /**
     * Starts false and is only ever set to true, by loadSignInfo when today's check-in is non-zero
     * or by claimSignReward after a successful claim. Once true, onResume stops requesting sign-in
     * state for the life of this fragment instance.
     */
    private boolean hasSignedToday = false;
    /**
     * Per-day bonus entries from the sign-in response, where index i holds the reward for day i+1
     * of the week. showSignDialog needs at least seven entries. showHoneyRewardDialog indexes the
     * list by the week count, so with three days already signed it reads index 3, the reward for
     * day four.
     */
    private List<EveryDaySignBean.DataBean.CheckinStatsBean> checkinStats;
    private ImageView noticeDot;
    private ImageView settingNoticeDot;
    private TextView emptyTipView;
    private TextView emptyButton;
    private LinearLayout emptyLayout;
    private LinearLayout todayLayout;
    /**
     * Set only by loadUserInfo on a 200 response with data. applyUserInfo, onAvatarClick and
     * loadTaskCount dereference it, so those paths run only after at least one profile load has
     * succeeded.
     */
    private UserOtherBean.DataBean userOtherData;
    private RecyclerView menuList;
    /**
     * Rebuilt in place by buildMenu on every resume. onMenuItemClick looks items up by adapter
     * position, so the list order must match what the adapter shows.
     */
    private final ArrayList<UserCenterMenuItem> menuItems = new ArrayList<>();
    private UserFragmentItemAdapter menuAdapter;
    private ImageView honeyRedDot;
    private String lastTitle = "";
    private ImageView moreFunctionIcon;
    private ImageView hatIcon;
    private CircleImageView avatarView;
    /**
     * Each title is both the label handed to the menu adapter and the switch key in
     * onMenuItemClick. Changing a string changes the label and the click routing together, and two
     * entries with the same title would route to the same case.
     */
    private static final String watchRecordTitle = "观看记录";
    private static final String downloadTitle = "我的下载";
    private static final String videoCollectTitle = "视频收藏";
    private static final String examTargetTitle = "考试目标";
    private static final String couponTitle = "优惠券";
    private static final String inviteFriendTitle = "邀请好友";
    private static final String logisticsTitle = "物流信息";
    private static final String rewardTitle = "我的奖金";
    private static final String supplementaryFeeTitle = "我的补费";
    private static final String redeemCenterTitle = "兑换中心";
    private static final String newUserGuideTitle = "新人必读";
    private static final String helpFeedbackTitle = "帮助与反馈";
    private static final String customerServiceTitle = "当老师客服";

    /**
     * These static methods pass straight through to private members and fields. The anonymous
     * callbacks and listeners below call them with UserFragment.this, and each one has no logic of
     * its own.
     */
    public static void bindWechat(UserFragment userFragment, String token, String openId) {
        userFragment.bindWechatAccount(token, openId);
    }

    public static UserOtherBean.DataBean getUserOtherData(UserFragment userFragment) {
        return userFragment.userOtherData;
    }

    /**
     * Each setter stores the value on the given fragment and returns that same value, so a call
     * can be used inline.
     */
    public static UserOtherBean.DataBean setUserOtherData(UserFragment userFragment, UserOtherBean.DataBean dataBean) {
        userFragment.userOtherData = dataBean;
        return dataBean;
    }

    public static void refreshUserInfo(UserFragment userFragment) {
        userFragment.applyUserInfo();
    }

    public static LinearLayout getTodayLayout(UserFragment userFragment) {
        return userFragment.todayLayout;
    }

    public static void showTodayCourses(UserFragment userFragment, TodaycourseBean.DataBean dataBean) {
        userFragment.renderTodayCourses(dataBean);
    }

    public static ImageView getSettingNoticeDot(UserFragment userFragment) {
        return userFragment.settingNoticeDot;
    }

    public static ImageView getHoneyRedDot(UserFragment userFragment) {
        return userFragment.honeyRedDot;
    }

    public static TextView getTaskNumView(UserFragment userFragment) {
        return userFragment.taskNumView;
    }

    public static UserFragmentItemAdapter getMenuAdapter(UserFragment userFragment) {
        return userFragment.menuAdapter;
    }

    public static ImageView getMoreFunctionIcon(UserFragment userFragment) {
        return userFragment.moreFunctionIcon;
    }

    public static EveryDaySignBean.DataBean getSignData(UserFragment userFragment) {
        return userFragment.signData;
    }

    public static EveryDaySignBean.DataBean setSignData(UserFragment userFragment, EveryDaySignBean.DataBean dataBean) {
        userFragment.signData = dataBean;
        return dataBean;
    }

    /**
     * Raw List types are used here. The getter and setter carry the same CheckinStatsBean list
     * that checkinStats declares, and element types are only checked where the list is read.
     */
    public static List getCheckinStats(UserFragment userFragment) {
        return userFragment.checkinStats;
    }

    public static List setCheckinStats(UserFragment userFragment, List list) {
        userFragment.checkinStats = list;
        return list;
    }

    public static TextView getSignView(UserFragment userFragment) {
        return userFragment.signView;
    }

    public static void showSignRewardDialog(UserFragment userFragment) {
        userFragment.showSignDialog();
    }

    /**
     * Only ever called with true, from loadSignInfo and from claimSignReward.
     */
    public static boolean setSignedToday(UserFragment userFragment, boolean signed) {
        userFragment.hasSignedToday = signed;
        return signed;
    }

    public static void showExamInfo(UserFragment userFragment, String str) {
        userFragment.showExamInfoDialog(str);
    }

    public static void showHoneyDialog(UserFragment userFragment) {
        userFragment.showHoneyRewardDialog();
    }

    public static void reloadUserInfo(UserFragment userFragment) {
        userFragment.loadUserInfo();
    }

    public static void shareWechat(UserFragment userFragment) {
        userFragment.shareWechatLogin();
    }

    public static void showWechatServices(UserFragment userFragment, List list) {
        userFragment.showServiceDialog(list);
    }

    /**
     * Reached from the "去绑定" button of the dialog that onAvatarClick shows. The stored oauthType
     * preference is forwarded as an extra, with a type extra of 2. Both dialog arguments are
     * ignored.
     */
    private void onBindPhoneClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        String token = SharedPreferences.getInstance().getString("oauthType", "");
        Intent intent = new Intent(getActivity(), BindingPhoneActivity2.class);
        intent.putExtra("type", 2);
        intent.putExtra("oauthType", token);
        startActivity(intent);
    }

    /**
     * The access token and openId from the WeChat authorization are serialized by Gson into a JSON
     * body. The success toast appears only when the code is 200, data is present and its success
     * flag is true. Every other outcome, including a network error, shows nothing.
     */
    private void bindWechatAccount(String accessToken, String openId) {
        HashMap hashMapParams = new HashMap();
        hashMapParams.put("accessToken", accessToken);
        hashMapParams.put("openId", openId);
        String paramMap = new Gson().toJson(hashMapParams);
        HttpRequests.post(ApiUrls.afreshAuthorizeUrl(), paramMap)
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ConFirmAuthorizeBean data = new Gson().fromJson(response.body(), ConFirmAuthorizeBean.class);
                        if (data.getCode() == 200 && data.getData() != null && data.getData().isSuccess()) {
                            Toast.makeText(getActivity(), "授权成功，蜂蜜已放入蜂蜜账户", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The coupon count is cached in preferences as text rather than passed to the adapter. A value
     * above zero is stored as its digits, so 3 stores "3", while zero or a negative value stores
     * an empty string, which clears the previous count.
     */
    private void loadCouponCount() {
        HttpParams httpParamsBuild = new HttpParams();
        HttpRequests.get(ApiUrls.userCouponCountUrl(), httpParamsBuild)
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取优惠券数量==" + response.body());
                        CouponBean couponBean = new Gson().fromJson(response.body(), CouponBean.class);
                        // A null or non-200 response returns before the preference is written, so
                        // the last stored count stays in place.
                        if (couponBean == null || couponBean.getCode() != 200) {
                            return;
                        }
                        String count = "";
                        if (couponBean.getData() > 0) {
                            count = String.valueOf(couponBean.getData());
                        }
                        SharedPreferences.getInstance().putString("couponCount", count);
                        // loadCouponCount starts before buildMenu in onResume, so on the first
                        // resume the adapter can still be null. The null check skips the redraw in
                        // that case, and the menu built afterwards is drawn anyway.
                        if (getMenuAdapter(UserFragment.this) != null) {
                            getMenuAdapter(UserFragment.this).notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Requested once per view creation, from onViewCreated. The settings dot is shown when the
     * phone is not bound and hidden otherwise. A non-200 response leaves the dot as the layout set
     * it.
     */
    private void loadBindStatus() {
        HttpRequests.get(ApiUrls.checkBindInfoUrl(), new HttpParams())
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的获取绑定状态==" + response.body());
                        ThirdBindListBean thirdBindListBean = new Gson().fromJson(response.body(), ThirdBindListBean.class);
                        if (thirdBindListBean.getCode() == 200 && thirdBindListBean.getData() != null) {
                            //绑定了手机号就不再提示
                            if (thirdBindListBean.getData().isPhoneHasBind()) {
                                settingNoticeDot.setVisibility(View.INVISIBLE);
                            } else {
                                settingNoticeDot.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * The only caller is applyUserInfo, after loadUserInfo has stored userOtherData, which this
     * callback adds into its counts. Each successful profile load therefore also triggers one
     * task-count request.
     */
    private void loadTaskCount() {
        HttpRequests.get(ApiUrls.mysticalTaskSurplusUrl(), new HttpParams())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的获取任务个数==" + response.body());
                        SteroTaskBean steroTaskBean = new Gson().fromJson(response.body(), SteroTaskBean.class);
                        if (steroTaskBean.getCode() == 200 && steroTaskBean.getData() != null) {
                            // Example: the server reports 1 finished-not-taken task and
                            // userOtherData adds 2, so canGetAward is 3. The text becomes
                            // "3个奖励可领取" and the red dot is shown. With 0 awards and 4 pending, it
                            // reads "4个任务待完成" and the dot is hidden. With both at 0 the text is
                            // cleared.
                            String taskNumStr = "";
                            //未领取的
                            int canGetAward = steroTaskBean.getData().getFinishedNotTakeTaskNum() + getUserOtherData(UserFragment.this).getFinishedNotTakeTaskNum();//已完成未领取的任务数（可领取任务数）
                            //未完成的
                            int canGet = steroTaskBean.getData().getNotFinishedTaskNum() + getUserOtherData(UserFragment.this).getNotFinishedTaskNum();//未完成任务数（待完成任务数）
                            // If either sum is negative, no branch matches. The text is then
                            // cleared by the empty string, and the red dot keeps whatever
                            // visibility it had before.
                            if (canGetAward > 0) {//有可领取的显示红点，显示可领取数字
                                taskNumStr = "<font color='#A68600'>" + canGetAward + "个奖励</font><font color='#999999'>可领取</font>";
                                getHoneyRedDot(UserFragment.this).setVisibility(View.VISIBLE);
                            } else if (canGetAward == 0 && canGet > 0) {//有待完成的任务，没有红点，显示待完成任务数字
                                taskNumStr = "<font color='#A68600'>" + canGet + "个任务</font><font color='#999999'>待完成</font>";
                                getHoneyRedDot(UserFragment.this).setVisibility(View.GONE);
                            } else if (canGetAward == 0 && canGet == 0) {  //没有任务，不显示
                                getHoneyRedDot(UserFragment.this).setVisibility(View.GONE);
                            }
                            getTaskNumView(UserFragment.this).setText(Html.fromHtml(taskNumStr));
                        }
                    }
                });

    }

    /**
     * Called on every resume. It clears and refills menuItems, then creates a new adapter and
     * click listener, so menu content never piles up across resumes. The blank-title entries with
     * 0 as the icon go to the default case when clicked.
     */
    private void buildMenu() {
        menuItems.clear();
        // 第一排
        menuItems.add(new UserCenterMenuItem(watchRecordTitle, R.drawable.my_record, 1));
        menuItems.add(new UserCenterMenuItem(downloadTitle, R.drawable.my_dowload, 2));
        menuItems.add(new UserCenterMenuItem(videoCollectTitle, R.drawable.ic_video_collect_mine, 3));

        // 分割线
        menuItems.add(new UserCenterMenuItem("", 0, 4));

        // 第二排
        menuItems.add(new UserCenterMenuItem(examTargetTitle, R.drawable.my_exam_type, 1));
        menuItems.add(new UserCenterMenuItem(couponTitle, R.drawable.my_conpon, 2));
        menuItems.add(new UserCenterMenuItem(inviteFriendTitle, R.drawable.my_invitation, 2));
        menuItems.add(new UserCenterMenuItem(logisticsTitle, R.drawable.my_wuliu, 2));
        menuItems.add(new UserCenterMenuItem(rewardTitle, R.drawable.my_jiangjin, 2));
        menuItems.add(new UserCenterMenuItem(supplementaryFeeTitle, R.drawable.my_supplementary_fee, 2));
        menuItems.add(new UserCenterMenuItem(redeemCenterTitle, R.drawable.my_redeem_code, 3));

        // 分割线
        menuItems.add(new UserCenterMenuItem("", 0, 4));

        // 第三排
        menuItems.add(new UserCenterMenuItem(newUserGuideTitle, R.drawable.ic_new_user_must_read, 1));
        menuItems.add(new UserCenterMenuItem(helpFeedbackTitle, R.drawable.my_feedback, 2));
        menuItems.add(new UserCenterMenuItem(customerServiceTitle, R.drawable.ic_customer_service, 3));

        // Focus and nested scrolling are turned off so the list does not grab focus or scroll by
        // itself inside the page that holds it.
        menuList.setFocusable(false);
        menuList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        menuList.setLayoutManager(layoutManager);
        menuAdapter = new UserFragmentItemAdapter(menuItems);
        menuList.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
    }

    /**
     * Routing uses the title at the tapped position, not the position itself. Inserting items
     * therefore does not break the cases, as long as the titles stay unique. When
     * antiShake.check() returns true the tap is dropped before anything opens.
     */
    private void onMenuItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (antiShake.check()) {
            return;
        }
        String itemTitle = menuItems.get(position).getTitle();
        switch (itemTitle) {
            case watchRecordTitle:// 观看记录
                startActivity(new Intent(getActivity(), RecordActivity.class));
                break;
            case downloadTitle:// 我的下载
                //跳转至课程列表
                startActivity(new Intent(getActivity(), OffCourseListActivity.class));
                break;
            case videoCollectTitle:// 视频收藏
                startActivity(new Intent(getActivity(), VideoCollectionActivity.class));
                break;
            case inviteFriendTitle:// 邀请好友
                //跳转至分享提现
                startActivity(new Intent(getActivity(), InvitFriendsForMoneyActivity.class));
                break;
            case couponTitle:// 优惠券
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            // A subject name cached in preferences lets the dialog open with no request. Only an
            // empty value goes to loadExamInfo, which stores the name for the next tap.
            case examTargetTitle:// 考试目标
                //选择科目弹框
                String subjectName = SharedPreferences.getInstance().getString("subjectName", "");
                if (subjectName.isEmpty()) {
                    loadExamInfo();
                } else {
                    showExamInfoDialog(subjectName);
                }
                break;
            case redeemCenterTitle:// 兑换中心
                startActivity(new Intent(getActivity(), RedeemCenterActivity.class));
                break;
            case supplementaryFeeTitle:// 我的补费
                startActivity(new Intent(getActivity(), SupplementaryFeeActivity.class));
                break;
            case rewardTitle:// 我的奖金
                startActivity(new Intent(getActivity(), ChallengeContractCarryCashActivity.class));
                break;
            case newUserGuideTitle:// 新人必读
                startActivity(new Intent(getActivity(), NoviceGuideActivity.class));
                // The preference is cleared only after the guide screen has been started, so any
                // badge that reads this flag is cleared on the first visit.
                SharedPreferences.getInstance().putBoolean("showNewUserNeedKnowNewIcon", false);
                break;
            case helpFeedbackTitle:// 帮助与反馈
                startActivity(new Intent(getActivity(), HelpAndFeedbackActivity.class));
                break;
            case logisticsTitle:// 物流信息
                startActivity(new Intent(getActivity(), LogisticsActivity.class));
                break;
            case customerServiceTitle:// 当老师客服
                contactWechatService();
                break;
            default:
                break;
        }
    }

    /**
     * The list is fetched fresh on every tap. Both a transport error and a non-200 response, or
     * one with no data, end in the same retry toast. On success the list goes through
     * showWechatServices to showServiceDialog.
     */
    private void contactWechatService() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.mycenterKefuJsonUrl(), params)
                .tag(this).execute(new JsonCallback(getActivity()) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WechatServiceBean data = new Gson().fromJson(response.body(), WechatServiceBean.class);
                        if (data.getCode() == 200 && data.getData() != null) {
                            showWechatServices(UserFragment.this, data.getData().getList());
                        } else {
                            showToast("网络异常，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Returns when the fragment has no context, for example when the response arrives after it
     * detached. A null or empty list shows nothing and gives no message.
     */
    private void showServiceDialog(List<WechatServiceBean.Data.ServiceList> list) {
        if (getContext() == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            ServiceDialog dialog = new ServiceDialog(getContext(), list);
            dialog.show();
        }
    }

    /**
     * A dialog always opens, whatever the result. A transport error, unparsable JSON, a non-200
     * code or missing data all show it with an empty subject. Only a full success also caches
     * subjectName, and an empty name from the server caches "" so the next tap fetches again.
     */
    private void loadExamInfo() {
        HttpParams httpParamsBuild = new HttpParams();
        HttpRequests.get(ApiUrls.userExamUrl(), httpParamsBuild)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showExamInfo(UserFragment.this, "");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取用户报考信息--", response.body());
                        UserExamBean userExamBean = null;
                        // A malformed body leaves userExamBean null instead of throwing, which
                        // sends it to the empty-subject branch below.
                        try {
                            userExamBean = new Gson().fromJson(response.body(), UserExamBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (userExamBean != null && userExamBean.getCode() == 200 && userExamBean.getData() != null) {
                            showExamInfo(UserFragment.this, userExamBean.getData().getSubjectName());
                            SharedPreferences.getInstance().putString("subjectName", userExamBean.getData().getSubjectName());
                        } else {
                            showExamInfo(UserFragment.this, "");
                        }
                    }
                });
    }

    /**
     * Called from onResume only when one of the stored course or schedule ids is non-zero. Both
     * ids go to the check together with a type parameter of 1. The toast shows only when the
     * response has both show and type equal to 1, and gives the red-flower count, for example
     * "完成课程红花x2".
     */
    private void checkFlowerReward(long courseId, long scheduleId) {
        HttpParams httpParamsBuild = new HttpParams();
        httpParamsBuild.put("courseId", courseId);
        httpParamsBuild.put("scheduleId", scheduleId);
        httpParamsBuild.put("type", 1);
        HttpRequests.get(ApiUrls.redFlowerCheckUrl(), httpParamsBuild)
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获得红花--", response.body());
                        FlowerCheckBean data = new Gson().fromJson(response.body(), FlowerCheckBean.class);
                        if (data.getCode() == 200 && data.getData() != null) {
                            FlowerCheckBean.DataBean flower = data.getData();
                            if (flower.getShow() == 1 && flower.getType() == 1) {
                                Toast.makeText(getActivity(), "完成课程红花x" + flower.getRedFlowerNum(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * The exam filters come from preferences, with empty strings and 0 as defaults when nothing is
     * stored, and terminal is sent as 1. Only a positionType of 7 is handled, and onResume is its
     * only caller.
     */
    private void loadAd(int positionType) {
        HttpParams httpParamsBuild = new HttpParams();
        httpParamsBuild.put("terminal", 1);
        httpParamsBuild.put("positionType", positionType);
        httpParamsBuild.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        httpParamsBuild.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        httpParamsBuild.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        HttpRequests.get(ApiUrls.adListUrl(), httpParamsBuild)
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("广告返回的数据==" + positionType, response.body());
                        SplashBean data = new Gson().fromJson(response.body(), SplashBean.class);
                        if (data.getCode() == 200) {
                            if (positionType == 7) {
                                // Only the first entry of the list is used, for the more-function
                                // icon's image and click target. An empty list leaves the icon and
                                // its previous listener unchanged.
                                if (data.getData() != null && !data.getData().isEmpty()) {
                                    //更多功能
                                    SplashBean.DataBean moreFunction = data.getData().get(0);
                                    ImageLoader.load(getContext(), moreFunction.getImageUrl(), getMoreFunctionIcon(UserFragment.this));
                                    getMoreFunctionIcon(UserFragment.this).setOnClickListener(view -> onAdClick(moreFunction, view));
                                }
                            }
                        } else {
                            // showToast drops empty messages, so a non-200 response with no msg
                            // fails without any sign to the user.
                            showToast(data.getMsg());
                        }
                    }
                    @SensorsDataInstrumented
                    private void onAdClick(SplashBean.DataBean dataBean, View view) {
                        if (antiShake.check()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        AdUtils.adJump(getContext(), dataBean);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
    }

    /**
     * Requested once per view creation. The dialog opens only when the server sets alertFlag, and
     * it shows honeyValue as the reward text. Confirming starts WeChat authorization, and
     * cancelling tells the server to close the alert.
     */
    private void checkReauthorize() {
        HttpParams httpParamsBuild = new HttpParams();
        HttpRequests.get(ApiUrls.confirmAuthorizeUrl(), httpParamsBuild)
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("重新授权弹窗--", response.body());
                        ConFirmAuthorizeBean data = new Gson().fromJson(response.body(), ConFirmAuthorizeBean.class);
                        if (data.getCode() == 200 && data.getData() != null) {
                            ConFirmAuthorizeBean.DataBean dataBean = data.getData();
                            if (dataBean.isAlertFlag()) {
                                AppIdAuthDialog appIdAuthDialog = new AppIdAuthDialog(getActivity());
                                appIdAuthDialog.setRewardText(dataBean.getHoneyValue());
                                appIdAuthDialog.setOkClickListener(view -> onRebindConfirm(appIdAuthDialog, view));
                                appIdAuthDialog.setCancelClickListener(new View.OnClickListener() {
                                    @SensorsDataInstrumented
                                    private void onCancel(View view) {
                                        appIdAuthDialog.dismiss();
                                        HttpParams params = new HttpParams();
                                        // Here this is the anonymous click listener, not the
                                        // fragment, so this request does not carry the tag that
                                        // onDestroyView cancels. Its response body is ignored.
                                        HttpRequests.get(ApiUrls.closeAlertUrl(), params)
                                                .tag(this).execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                    }
                                                });
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                    @Override
                                    public void onClick(View view) {
                                            onCancel(view);
                                    }
                                });
                                appIdAuthDialog.show();
                            }
                        }
                    }
                    @SensorsDataInstrumented
                    private void onRebindConfirm(AppIdAuthDialog appIdAuthDialog, View view) {
                        appIdAuthDialog.dismiss();

                        shareWechat(UserFragment.this);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
    }

    /**
     * When the data is null the whole today section is hidden. A non-200 response leaves the
     * section as it was. Non-null data makes the section visible before renderTodayCourses picks
     * which of its three states to show.
     */
    private void loadTodayCourses() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.todayCourseUrl(), params)
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("今日有课--", response.body());
                        TodaycourseBean data = new Gson().fromJson(response.body(), TodaycourseBean.class);
                        if (data.getCode() == 200) {
                            if (data.getData() != null) {
                                getTodayLayout(UserFragment.this).setVisibility(View.VISIBLE);
                                TodaycourseBean.DataBean todayCourse = data.getData();
                                showTodayCourses(UserFragment.this, todayCourse);
                            } else {
                                getTodayLayout(UserFragment.this).setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
    private void showSignDialog() {
        if (getActivity() == null) {
            return;
        }
        // Outside taps and the back key cannot close the dialog, because the key listener returns
        // true for KEYCODE_BACK and so consumes it. Only the button in onSignClick dismisses it. A
        // dialog already on screen is left alone rather than rebuilt.
        if (everyDaySignDialog == null) {
            everyDaySignDialog = new Dialog(getActivity(), R.style.myBottomDialog);
            everyDaySignDialog.setCanceledOnTouchOutside(false);
            everyDaySignDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        if (everyDaySignDialog.isShowing()) {
            return;
        }
        View signDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_every_day_sign, null);
        TextView knowView = signDialogView.findViewById(R.id.tv_i_know);
        TextView tvNextDay = signDialogView.findViewById(R.id.tv_next_day);
        TextView promptView = signDialogView.findViewById(R.id.tv_prompt);
        TextView num1 = signDialogView.findViewById(R.id.tv_num_1);
        TextView num2 = signDialogView.findViewById(R.id.tv_num_2);
        TextView num3 = signDialogView.findViewById(R.id.tv_num_3);
        TextView num4 = signDialogView.findViewById(R.id.tv_num_4);
        TextView num5 = signDialogView.findViewById(R.id.tv_num_5);
        TextView num6 = signDialogView.findViewById(R.id.tv_num_6);
        TextView num7 = signDialogView.findViewById(R.id.tv_num_7);
        List numList = new ArrayList();
        numList.add(num1);
        numList.add(num2);
        numList.add(num3);
        numList.add(num4);
        numList.add(num5);
        numList.add(num6);
        numList.add(num7);
        RelativeLayout lineOne = signDialogView.findViewById(R.id.rl_day_receive_1);
        RelativeLayout lineTwo = signDialogView.findViewById(R.id.rl_day_receive_2);
        RelativeLayout lineThree = signDialogView.findViewById(R.id.rl_day_receive_3);
        RelativeLayout lineFour = signDialogView.findViewById(R.id.rl_day_receive_4);
        RelativeLayout lineFive = signDialogView.findViewById(R.id.rl_day_receive_5);
        RelativeLayout lineSix = signDialogView.findViewById(R.id.rl_day_receive_6);
        RelativeLayout lineSeven = signDialogView.findViewById(R.id.rl_day_receive_7);
        List imgList = new ArrayList();
        imgList.add(lineOne);
        imgList.add(lineTwo);
        imgList.add(lineThree);
        imgList.add(lineFour);
        imgList.add(lineFive);
        imgList.add(lineSix);
        imgList.add(lineSeven);
        // With fewer than seven entries the method returns after creating the dialog but before
        // showing it, so nothing appears. The seven reward labels are then filled in order from
        // entries 0 to 6, each as "x" plus the bonus points.
        if (checkinStats.size() < 7) {
            return;
        }
        for (int i = 0; i < numList.size(); i++) {
            ((TextView) numList.get(i)).setText("x" + checkinStats.get(i).getBonusPoints());
        }
        // Days already signed this week have their row backgrounds shown, the first N rows for N
        // days. Example: a week count of 3 with no check-in today shows rows 1 to 3, labels the
        // next day "4" and sets the button to "立即签到". Already checked in, it labels "3" and shows
        // the total days. A count above 6 skips all of this, and the dialog is not shown.
        if (signData.getWeekAccumulateTimes() <= 6) {
            for (int i2 = 0; i2 < signData.getWeekAccumulateTimes(); i2++) {
                if (imgList.get(i2) != null) {
                    ((RelativeLayout) imgList.get(i2)).setVisibility(View.VISIBLE);
                }
            }
            if (signData.getTodayCheckin() == 0) {
                knowView.setText("立即签到");
                tvNextDay.setText(String.valueOf(signData.getWeekAccumulateTimes() + 1));
                promptView.setText("累计登录即可获得奖励，每日24点刷新");
            } else {
                knowView.setText("明日再来");
                tvNextDay.setText(String.valueOf(signData.getWeekAccumulateTimes()));
                promptView.setText("已累计签到" + signData.getTotalTime() + "天");
            }
            knowView.setOnClickListener(view1 -> onSignClick(view1));
            everyDaySignDialog.setContentView(signDialogView);
            ViewGroup.LayoutParams layoutParams = signDialogView.getLayoutParams();
            // Getting resources needs an attached fragment. When the fragment is detached the
            // inflated width is kept, and the dialog is still shown.
            if (isAdded()) {
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            }
            signDialogView.setLayoutParams(layoutParams);
            everyDaySignDialog.getWindow().setGravity(Gravity.CENTER);
            everyDaySignDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onSignClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (signData.getTodayCheckin() == 0) {
            claimSignReward();
        }
        everyDaySignDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * signData still holds the values from before the claim, so the new total is computed as
     * totalTime + 1; a total of 5 becomes "已签到6天". The week count is not changed, so the reward
     * dialog reads today's bonus at that index. A false result gives a network toast, and a
     * non-200 code shows its message.
     */
    private void claimSignReward() {
        HttpRequests.post(ApiUrls.dailyCheckinAwardUrl(), "{}")
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("签到领取奖励--", response.body());
                        EveryDaySignSuccessBean data = new Gson().fromJson(response.body(), EveryDaySignSuccessBean.class);
                        if (data == null || data.getCode() != 200) {
                            if (data != null) {
                                showToast(data.getMsg());
                            }
                            return;
                        } else if (data.getData() != null) {
                            if (data.getData().isResult()) {
                                showHoneyDialog(UserFragment.this);
                                // The message is posted as sticky, so a subscriber that registers
                                // after this post still receives it.
                                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MainMessage("奖励"));
                                int i = getSignData(UserFragment.this).getTotalTime() + 1;
                                getSignView(UserFragment.this).setText("已签到" + i + "天");
                                setSignedToday(UserFragment.this, true);
                                // Reloading the profile refreshes the honey balance and, through
                                // applyUserInfo, the task count after the reward.
                                reloadUserInfo(UserFragment.this);
                                return;
                            } else {
                                Toast.makeText(getActivity(), "请检查网络后再尝试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            return;
                        }
                    }
                });
    }

    /**
     * The argument picks when the dialog opens. onResume passes 2, which opens it only when today
     * is not yet checked in. The sign button passes 0, which opens it whether or not today is
     * checked in. Every 200 response with data replaces signData and checkinStats and relabels the
     * sign view.
     */
    private void loadSignInfo(int i) {
        HttpRequests.post(ApiUrls.dailyCheckinUrl(), "{}")
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("每周签到--", response.body());
                        EveryDaySignBean data = new Gson().fromJson(response.body(), EveryDaySignBean.class);
                        if (data.getCode() == 200) {
                            if (data.getData() != null) {
                                setSignData(UserFragment.this, data.getData());
                                setCheckinStats(UserFragment.this, data.getData().getCheckinStats());
                                // A check-in value of 0 leaves hasSignedToday unchanged, so the
                                // next resume fetches again. Any other value sets it to true and
                                // shows the running total.
                                if (getSignData(UserFragment.this).getTodayCheckin() == 0) {
                                    //设置立即签到并且可以签到
                                    getSignView(UserFragment.this).setText("签到");
                                    if (i == 2) {
                                        //弹出每日签到对话框
                                        if (getCheckinStats(UserFragment.this) != null && getCheckinStats(UserFragment.this).size() > 0) {
                                            showSignRewardDialog(UserFragment.this);
                                        }
                                    }
                                } else {
                                    setSignedToday(UserFragment.this, true);
                                    getSignView(UserFragment.this).setText("已签到" + getSignData(UserFragment.this).getTotalTime() + "天");
                                }

                                if (i == 0) {
                                    if (getCheckinStats(UserFragment.this) != null && getCheckinStats(UserFragment.this).size() > 0) {
                                        showSignRewardDialog(UserFragment.this);
                                    }
                                }
                            }
                        } else {
                            showToast(data.getMsg());
                        }
                    }
                });
    }
    /**
     * The dialog opens only when the week count is a valid index into checkinStats. With seven
     * entries, a count of 6 shows entry 6, while a count of 7 shows nothing and gives no message.
     */
    private void showHoneyRewardDialog() {
        SignSuccessDialog signSuccessDialog = new SignSuccessDialog(getActivity());
        signSuccessDialog.setCloseClickListener(view -> {
            signSuccessDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        signSuccessDialog.setMoreHoneyClickListener(view -> onHoneyDialogClick(signSuccessDialog, view));
        if (signData.getWeekAccumulateTimes() <= checkinStats.size() - 1) {
            signSuccessDialog.setHoneyNum("x" + checkinStats.get(signData.getWeekAccumulateTimes()).getBonusPoints());
            signSuccessDialog.setDefaultWindowAnim();
            signSuccessDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onHoneyDialogClick(SignSuccessDialog signSuccessDialog, View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        signSuccessDialog.dismiss();
        startActivity(new Intent(getActivity(), DailyTasksActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * str is the subject name and appears only in the non-kindergarten forms. Title and content
     * are built line by line so they match. Example: type "1", a non-kindergarten period and paper
     * type 2 give "教师资格证-面试", the period and the subject on three lines. The province and city
     * lines appear only in the other type's content.
     */
    private void showExamInfoDialog(String str) {
        ExamModifyDialog examModifyDialog = new ExamModifyDialog(getActivity());
        examModifyDialog.setModifyClickListener(view -> onChoiceSubjectsClick(examModifyDialog, view));
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "0");
        String examPeriod = SharedPreferences.getInstance().getString("examPeriod", "");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        String examProvince = SharedPreferences.getInstance().getString("examProvince", "");
        String examCity = SharedPreferences.getInstance().getString("examCity", "");
        String title = "";
        String content = "";
        // An exam type id of "1" is the teacher certificate; every other value, including the
        // default "0", is the recruitment exam. Kindergarten drops the subject line, and only
        // recruitment adds province and city. A paper type of 2 is the interview; anything else is
        // the written test.
        if ("1".equals(examTypeId)) {
            if ("幼儿园".equals(examPeriod)) {
                title = "报考类型：\n报考学段：";
                content = "教师资格证-" + (paperType == 2 ? "面试" : "笔试") + "\n" + examPeriod;
            } else {
                title = "报考类型：\n报考学段：\n报考学科：";
                content = "教师资格证-" + (paperType == 2 ? "面试" : "笔试") + "\n" + examPeriod + "\n" + str;
            }
        } else {
            if ("幼儿园".equals(examPeriod)) {
                title = "报考类型：\n报考学段：\n报考省份：\n报考城市：";
                content = "教师招聘-" + (paperType == 2 ? "面试" : "笔试") + "\n" + examPeriod + "\n" + examProvince + "\n" + examCity;
            } else {
                title = "报考类型：\n报考学段：\n报考学科：\n报考省份：\n报考城市：";
                content = "教师招聘-" + (paperType == 2 ? "面试" : "笔试") + "\n" + examPeriod + "\n" + str + "\n" + examProvince + "\n" + examCity;
            }
        }
        examModifyDialog.setTitleAndContent(title, content);
        examModifyDialog.useDefaultAnimation();
        examModifyDialog.show();
    }

    @SensorsDataInstrumented
    private void onChoiceSubjectsClick(ExamModifyDialog examModifyDialog, View view) {
        Intent intent = new Intent(getActivity(), ChoiceOfSubjectsActivity2.class);
        intent.putExtra("type", 2);
        startActivity(intent);
        examModifyDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs only from a successful profile load. The avatar and nickname are read from preferences
     * again, and an empty stored nickname keeps the current text. The listeners are set again on
     * every refresh, and loadTaskCount runs last because it reads the userOtherData that was just
     * stored.
     */
    private void applyUserInfo() {
        ImageLoader.loadCircleCrop(this, SharedPreferences.getInstance().getString("avatar", ""), R.drawable.touxiang, this.avatarView);
        String nickname = SharedPreferences.getInstance().getString("nickname", "");
        if (!nickname.isEmpty()) {
            this.nicknameView.setText(nickname);
        }
        this.avatarView.setOnClickListener(view -> onAvatarClick(view));
        this.honeyNumView.setText(String.valueOf(this.userOtherData.getPointsBalance()));
        this.honeyNumView.setOnClickListener(view -> onHoneyClick(view));
        loadTaskCount();
        this.todayTaskLayout.setOnClickListener(view -> onDailyTasksClick(view));
    }

    /**
     * There are three states. A course count of 0 prompts the user to add courses. A non-empty
     * item list fills both lists. Courses with no items today, for example a count of 5 and an
     * empty list, show "今日暂无课程" with a link to all courses. The header shows the count either way,
     * as in "我的课程（5）".
     */
    private void renderTodayCourses(TodaycourseBean.DataBean data) {
        int courseNum = data.getCourseNum();
        allNumView.setText("我的课程（" + courseNum + "）");
        if (courseNum == 0) {
            topCourseList.setVisibility(View.GONE);
            contractCourseList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTipView.setText("你还没有添加任何课程");
            emptyButton.setText("前往添加课程");
            emptyButton.setOnClickListener(view -> onAddCourseClick(view));
        } else if (data.getItems() != null && !data.getItems().isEmpty()) {
            topCourseList.setVisibility(View.VISIBLE);
            contractCourseList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            List<TodaycourseBean.DataBean.ItemsBean> items = data.getItems();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            topCourseList.setLayoutManager(layoutManager);
            TodayCourseAdapter todayCourseAdapter = new TodayCourseAdapter(R.layout.item_today_top, items);
            topCourseList.setAdapter(todayCourseAdapter);
            todayCourseAdapter.setOnItemClickListener((adapter, view, position) -> onCourseSlotClick(items, todayCourseAdapter, adapter, view, position));
            // 默认选中第一个时间段
            TodaycourseBean.DataBean.ItemsBean firstItem = items.get(0);
            firstItem.setChecked(true);
            if (firstItem.getSchedules() != null) {
                showSchedules(firstItem.getSchedules());
            }
        } else {
            topCourseList.setVisibility(View.GONE);
            contractCourseList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTipView.setText("今日暂无课程，去学习其他课程吧");
            emptyButton.setText("查看全部课程");
            emptyButton.setOnClickListener(view -> onViewAllCoursesClick(view));
        }
    }

    @SensorsDataInstrumented
    private void onAddCourseClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MainMessage("courseTag"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onViewAllCoursesClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startActivity(new Intent(getActivity(), MyCourseCategoryListActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAvatarClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.userOtherData.isBinded()) {
            startActivity(new Intent(getActivity(), MyMessageActivity.class));
        } else {
            DlsDialogutil.showDialogBuilder(getActivity(), "你暂未绑定手机号，无法使用修改头像昵称等功能，绑定后即可修改", "去绑定", "取消").onPositive((materialDialog, dialogAction) -> onBindPhoneClick(materialDialog, dialogAction)).onNegative((materialDialog, dialogAction2) -> materialDialog.dismiss()).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHoneyClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startActivity(new Intent(getActivity(), HoneyActionActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDailyTasksClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startActivity(new Intent(getActivity(), DailyTasksActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View
    onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_pager, container, false);
        this.noticeIcon = (ImageView) view.findViewById(R.id.iv_notice);
        this.settingIcon = (ImageView) view.findViewById(R.id.iv_setting);
        this.avatarView = (CircleImageView) view.findViewById(R.id.iv_touxiang);
        this.hatIcon = (ImageView) view.findViewById(R.id.iv_hat);
        this.nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
        this.studyCentreLayout = (LinearLayout) view.findViewById(R.id.ll_user_center_study_centre);
        this.honeyNumView = (TextView) view.findViewById(R.id.tv_honey_num);
        this.allNumView = (TextView) view.findViewById(R.id.tv_allnum);
        this.taskNumView = (TextView) view.findViewById(R.id.tv_task_num);
        this.todayTaskLayout = (RelativeLayout) view.findViewById(R.id.rl_todaytask);
        this.honeymallLayout = (RelativeLayout) view.findViewById(R.id.rl_honeymail);
        this.topCourseList = (RecyclerView) view.findViewById(R.id.rv_list_top);
        this.contractCourseList = (RecyclerView) view.findViewById(R.id.rv_list_contract);
        this.signView = (TextView) view.findViewById(R.id.tv_sign);
        this.noticeDot = (ImageView) view.findViewById(R.id.iv_notice_dot);
        this.settingNoticeDot = (ImageView) view.findViewById(R.id.iv_setting_notice_dot);
        this.emptyTipView = (TextView) view.findViewById(R.id.tv_empty_tip);
        this.emptyButton = (TextView) view.findViewById(R.id.tv_empty_btn);
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        this.todayLayout = (LinearLayout) view.findViewById(R.id.ll_today);
        this.menuList = (RecyclerView) view.findViewById(R.id.id_list_layout);
        this.honeyRedDot = (ImageView) view.findViewById(R.id.id_get_honey_red);
        this.moreFunctionIcon = (ImageView) view.findViewById(R.id.iv_more_function);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregister pairs with the register in onViewCreated, so each new view registers
        // once. The cancel drops the pending requests tagged with this fragment, so their
        // callbacks do not reach views of a destroyed layout.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown through hide and show, onResume does not run. The profile is
        // reloaded here so the header and task count are current.
        if (!hidden) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新优惠券数量
        loadCouponCount();

        reloadUserInfo(this);
        loadAd(7);
        //春节期间显示帽子
        ViewGroup.LayoutParams params = avatarView.getLayoutParams();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
        if (TimeUtil.getInstance().isChineseNewYear()) {
            hatIcon.setVisibility(View.VISIBLE);
            lp.height = DeviceUtil.dp2px(getContext(), 50);
            lp.width = DeviceUtil.dp2px(getContext(), 50);
            lp.setMargins(0, DeviceUtil.dp2px(getContext(), 25), 0, 0);
        } else {
            hatIcon.setVisibility(View.GONE);
            lp.height = DeviceUtil.dp2px(getContext(), 57);
            lp.width = DeviceUtil.dp2px(getContext(), 57);
            lp.setMargins(0, DeviceUtil.dp2px(getContext(), 15), 0, 0);
        }
        avatarView.setLayoutParams(lp);

        // The avatar and nickname are filled from preferences right away, so the header is not
        // empty while the profile request is pending.
        ImageLoader.loadCircleCrop(this, SharedPreferences.getInstance().getString("avatar", ""),  R.drawable.touxiang, this.avatarView);
        String nickname = SharedPreferences.getInstance().getString("nickname", "");
        if (!nickname.isEmpty()) {
            this.nicknameView.setText(nickname);
        }
        loadTodayCourses();
        // The ids are written by onCourseScheduleClick when a started schedule is opened. This
        // class never clears them, so every resume after that repeats the flower check for the
        // last opened schedule.
        long scheduleId = SharedPreferences.getInstance().getLong("userscheduleId", 0);
        long courseId = SharedPreferences.getInstance().getLong("usercourseId", 0);
        if (scheduleId != 0 || courseId != 0) {
            checkFlowerReward(courseId, scheduleId);
        }
        buildMenu();
        // Once today is signed, sign-in state is not requested again on resume. Until then each
        // resume fetches it in mode 2, which can open the dialog automatically.
        if (!this.hasSignedToday) {
            loadSignInfo(2);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here delivers the latest sticky NoticeMessage at once, which sets the notice
        // dot. Registering again for the same view would make EventBus throw, so it pairs with the
        // unregister in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        bindClickListeners();
        loadBindStatus();
        checkReauthorize();
    }

    /**
     * 绑定点击监听事件
     */
    private void bindClickListeners() {
        // Only header controls are wired here. Menu, course slot and schedule listeners are
        // attached when their adapters are built, and the avatar, honey and task listeners are
        // attached in applyUserInfo.
        settingIcon.setOnClickListener(view -> onSettingClick(view));
        signView.setOnClickListener(view -> onSignButtonClick(view));
        studyCentreLayout.setOnClickListener(view -> onStudyCentreClick(view));
        noticeIcon.setOnClickListener(view -> onNewsClick(view));
        honeymallLayout.setOnClickListener(view -> onHoneymallClick(view));
        allNumView.setOnClickListener(view -> onAllCoursesClick(view));
    }

    @SensorsDataInstrumented
    private void onSettingClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The dot is hidden locally before the settings screen opens. It comes back only if a
        // later bind-status check, made when the view is created again, finds no phone bound.
        settingNoticeDot.setVisibility(View.INVISIBLE);
        startActivity(new Intent(getActivity(), SettingActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSignButtonClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Before the first sign-in response the tap does nothing. After it, the state is fetched
        // again in mode 0, and the dialog opens only when that response comes back.
        if (signData != null) {
            loadSignInfo(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStudyCentreClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startActivity(new Intent(getActivity(), LearningPlanActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNewsClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Hiding the dot here is local. A later sticky NoticeMessage with hasNew set turns it back
        // on.
        noticeDot.setVisibility(View.INVISIBLE);
        startActivity(new Intent(getActivity(), MyNewsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHoneymallClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startActivity(new Intent(getActivity(), HoneymallActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAllCoursesClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startActivity(new Intent(getActivity(), MyCourseCategoryListActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both of shareWechatLogin's calls report here. A completed call binds only when the map is
     * non-null and the platform is WEIXIN, passing its access_token and openid. Values missing
     * from the map reach bindWechatAccount as null.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                String token = data.get("access_token");
                String openId = data.get("openid");
                LogUtils.i("第三方信息---",data.toString());
                if (platform == SHARE_MEDIA.WEIXIN) {
                    bindWechat(UserFragment.this, token, openId);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The throwable's message is shown as it is. When it has no message, the toast has no
            // text.
            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity(), "取消了授权", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 显示产品调研
     */
    private void showSurvey(String title) {
        //加入商业化埋点
        ProductResearchDialog dialog = new ProductResearchDialog(getContext());
        // Each of the three buttons reports the survey title with the user's choice before
        // dismissing. The display itself is reported only after show() is called.
        dialog.setYesListener(view -> {
            SensorsDataUtils.surveyDisplayClick(title, "推荐");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setNoListener(view -> {
            SensorsDataUtils.surveyDisplayClick(title, "不推荐");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setCloseListener(view -> {
            SensorsDataUtils.surveyDisplayClick(title, "关闭");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.show();
        SensorsDataUtils.surveyDisplay(title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage message) {
        if (message.msg.equals("showProductResearch")) {
            showSurvey(message.title);
        }
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped. Server errors that carry no msg therefore fail
        // without any toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void loadUserInfo() {
        // The empty map serializes to "{}", so the profile request has an empty JSON body. A
        // non-200 code shows the server message, and a 200 response without data changes nothing.
        HashMap hashMapParams = new HashMap();
        String paramMap = new Gson().toJson(hashMapParams);
        HttpRequests.post(ApiUrls.userProfileCountUrl(), paramMap)
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的--", response.body());
                        UserOtherBean userOtherBean = new Gson().fromJson(response.body(), UserOtherBean.class);
                        if (userOtherBean == null || userOtherBean.getCode() != 200) {
                            if (userOtherBean != null) {
                                showToast(userOtherBean.getMsg());
                            }
                            return;
                        } else if (userOtherBean.getData() != null) {
                            // The data is stored before refreshUserInfo runs, because
                            // applyUserInfo and the loadTaskCount it starts both read the stored
                            // object.
                            setUserOtherData(UserFragment.this, userOtherBean.getData());
                            refreshUserInfo(UserFragment.this);
                            return;
                        } else {
                            return;
                        }
                    }
                });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(NoticeMessage message) {
        if (message.hasNew) {
            //有未读消息
            noticeDot.setVisibility(View.VISIBLE);
        } else {
            noticeDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The WeChat platform is configured first. Any existing authorization is then deleted before
     * the user's information is requested, which forces a new authorization. Both calls report to
     * authListener.
     */
    private void shareWechatLogin() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        UMShareAPI.get(getActivity()).deleteOauth(getActivity(),
                SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Every slot whose timeSolt equals the tapped one is marked checked and all others are
     * cleared. Two slots with the same time string would both show the underline. The schedule
     * list is replaced only when the tapped slot has schedules, otherwise the previous schedules
     * stay.
     */
    private void onCourseSlotClick(List items, TodayCourseAdapter todayCourseAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TodaycourseBean.DataBean.ItemsBean dataBean = (TodaycourseBean.DataBean.ItemsBean) items.get(position);
        String timeSlot = dataBean.getTimeSolt();
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            TodaycourseBean.DataBean.ItemsBean itemsBean = (TodaycourseBean.DataBean.ItemsBean) it.next();
            itemsBean.setChecked(itemsBean.getTimeSolt().equals(timeSlot));
        }
        todayCourseAdapter.notifyDataSetChanged();
        if (dataBean.getSchedules() != null) {
            showSchedules(dataBean.getSchedules());
        }
    }

    /**
     * A new adapter and listener are created on each call. The schedule list captured here is the
     * one that onCourseScheduleClick indexes by position.
     */
    private void showSchedules(List<TodaycourseBean.DataBean.ItemsBean.SchedulesBean> schedules) {
        contractCourseList.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        TodayScheduleAdapter scheduleAdapter = new TodayScheduleAdapter(R.layout.item_today_course, schedules);
        contractCourseList.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemClickListener((adapter, view, position) -> onCourseScheduleClick(schedules, adapter, view, position));
    }

    /**
     * A live status of 0 shows the "not started" toast and then opens a course page. getOnline()
     * equal to 1 picks between the two course screens by course type, and any other value opens
     * the offline class screen. Any other status stores both ids for the flower check on the next
     * resume, starts playback and records the play event.
     */
    private void onCourseScheduleClick(List schedules, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (antiShake.check()) {
            return;
        }
        TodaycourseBean.DataBean.ItemsBean.SchedulesBean schedulesBean = (TodaycourseBean.DataBean.ItemsBean.SchedulesBean) schedules.get(position);
        if (schedulesBean.getLiveStatus() == 0) {
            Toast.makeText(getActivity(), "该课时尚未开始，先去看看其他课吧", Toast.LENGTH_SHORT).show();
            if (schedulesBean.getOnline() == 1) {
                Intent intent;
                if (schedulesBean.getCourseType() == 1) {
                    intent = new Intent(getActivity(), CourseCardingDetailsActivity.class);
                } else {
                    intent = new Intent(getActivity(), MyCourseActivity.class);
                }
                intent.putExtra("courseId", schedulesBean.getCourseId());
                startActivity(intent);
            } else {
                Intent intent2 = new Intent(getActivity(), OffLineClassManageActivity.class);
                intent2.putExtra("courseId", schedulesBean.getCourseId());
                startActivity(intent2);
            }
        } else {
            SharedPreferences.getInstance().putLong("userscheduleId", schedulesBean.getScheduleId());
            SharedPreferences.getInstance().putLong("usercourseId", schedulesBean.getCourseId());
            ViewingCourses.getInstance().watchVideo(getActivity(), schedulesBean.getScheduleId(), schedulesBean.getCourseId());
            GrowingIOUtil.videoPlayToday(schedulesBean.getCourseId() + "", schedulesBean.getScheduleId() + "", schedulesBean.getLiveStatus() + "");
        }
    }

    /**
     * Shows each slot's time string. The underline is INVISIBLE rather than GONE when unchecked,
     * so rows keep the same height when the selection moves.
     */
    public static class TodayCourseAdapter extends BaseQuickAdapter<TodaycourseBean.DataBean.ItemsBean, BaseViewHolder> {
        public TodayCourseAdapter(int layoutResId, @Nullable List<TodaycourseBean.DataBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TodaycourseBean.DataBean.ItemsBean item) {
            TextView timeView = helper.getView(R.id.tv_time);
            ImageView lineView = helper.getView(R.id.iv_line);
            timeView.setText(item.getTimeSolt());
            if (item.isChecked()) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Live status 0 shows the grey "未开始" style and 1 shows the brown "直播中" style. Any other value,
     * negative ones included, shows the blue "看回放" style.
     */
    public static class TodayScheduleAdapter extends BaseQuickAdapter<TodaycourseBean.DataBean.ItemsBean.SchedulesBean, BaseViewHolder> {
        public TodayScheduleAdapter(int layoutResId, @Nullable List<TodaycourseBean.DataBean.ItemsBean.SchedulesBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TodaycourseBean.DataBean.ItemsBean.SchedulesBean item) {
            ImageView img = helper.getView(R.id.iv_status);
            TextView titleView = helper.getView(R.id.tv_title);
            TextView statusView = helper.getView(R.id.tv_status);
            TextView nickNameView = helper.getView(R.id.tv_name);

            if (item.getLiveStatus() == 0) {
                img.setBackgroundResource(R.drawable.my_status2);
                statusView.setText("未开始");
                statusView.setTextColor(Color.parseColor("#FFFFFF"));
                statusView.setBackgroundResource(R.drawable.bg_button_gray_gradient_corner);
            } else if (item.getLiveStatus() == 1) {
                img.setBackgroundResource(R.drawable.my_status1);
                statusView.setText("直播中");
                statusView.setTextColor(Color.parseColor("#924B00"));
                statusView.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            } else {
                img.setBackgroundResource(R.drawable.my_status3);
                statusView.setText("看回放");
                statusView.setTextColor(Color.parseColor("#FFFFFF"));
                statusView.setBackgroundResource(R.drawable.bg_button_blue_gradient_corner);
            }
            titleView.setText(item.getScheduleName());
            nickNameView.setText(item.getTeacherName());
        }
    }
}
