/*
 * Turns the extras of a tapped push notification into the screen to open. onNotificationOpened
 * parses extras as JSON, reads its "from" field as text, parses that again, and branches on the
 * string businessType. Codes that need parameters hand the raw "data" text to a private helper,
 * which parses it once more and builds the Intent. Every Intent gets FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when the given Context is not an Activity, plus FLAG_ACTIVITY_CLEAR_TOP. The
 * class keeps no state of its own. The "mine" route also reads MainActivity.isResumed and may post
 * an EventBus message instead of starting a screen.
 */
package app.push.notify;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.ArticleDetailsActivity;
import com.brisario.teacher.Activity.ChallengeContractIntroductionActivity;
import com.brisario.teacher.Activity.ChallengeIntroductionActivity;
import com.brisario.teacher.Activity.CouponActivity;
import com.brisario.teacher.Activity.CourseCardingDetailsActivity;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.LearningPlanActivity;
import com.brisario.teacher.Activity.MainActivity;
import com.brisario.teacher.Activity.MistakeCorrectActivity;
import com.brisario.teacher.Activity.MokaoIntroductionActivity;
import com.brisario.teacher.Activity.MokaoListActivity;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.Activity.OffLineClassManageActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.SplashActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知路由 跳转
 */
public class NotificationRouter {
    /**
     * Shared tag for every routing log line, whether written through Log.e or LogUtils.e.
     */
    private static final String logTag = "PushMessageReceiver";


    /**
     * 通知点击 跳转
     * @param extras 通知附加数据，其中 from 字段含 businessType 与 data
     */
    public static void onNotificationOpened(Context context, String extras) {
        // Any JSONException from malformed extras, or from a missing "from", "businessType" or
        // "data" key, ends in the catch below, so the tap opens nothing instead of throwing. An
        // unrecognised businessType also falls through every branch and opens nothing.
        try {
            JSONObject jsonObject = new JSONObject(extras);
            // Empty objects at either level, {} at the top or a "from" holding {}, skip routing
            // without raising an error.
            if (jsonObject.length() > 0) {
                String from = jsonObject.getString("from");
                // "from" is read as text and parsed as its own JSON object, so it carries a nested
                // document. For example, a from string holding {"businessType":"8"} routes to
                // openMine.
                JSONObject fromOBJ = new JSONObject(from);
                if (fromOBJ.length() > 0) {
                    // The code is compared as a string, so it must match the listed values
                    // exactly.
                    String businessType = fromOBJ.getString("businessType");
                    if (businessType.equals("7")) { //跳转我的课程详情
                        // Only routes that take parameters read "data", and they pass it on still
                        // as JSON text for the helper to parse.
                        String data1 = fromOBJ.getString("data");
                        openMyCourseDetails(context, data1);
                        Log.e(logTag, "[onNotifyMessageOpened]  我的课程");
                    } else if (businessType.equals("8")) { //跳转我的页面
                        Log.e(logTag, "[onNotifyMessageOpened] 我的页面");
                        // Codes 8, 10, 6, 16 and 21 never read "data", so the key may be absent
                        // for them.
                        openMine(context);
                    } else if (businessType.equals("9")) { //跳转课程详情
                        String data1 = fromOBJ.getString("data");
                        openCourse(context, data1);
                        Log.e(logTag, "[onNotifyMessageOpened] 课程详情");
                    } else if (businessType.equals("10")) { //跳转模考列表
                        openMokaoList(context);
                        Log.e(logTag, "[onNotifyMessageOpened] 模考列表");
                    } else if (businessType.equals("11")) { //跳转指定考试报名
                        String data1 = fromOBJ.getString("data");
                        // Codes 11, 12 and 13 go through three helpers that build identical
                        // MokaoIntroductionActivity intents from mockId, so the opened screen
                        // cannot tell which code produced it.
                        openMockRegistration(context, data1);
                        Log.e(logTag, "[onNotifyMessageOpened] 报名");
                    } else if (businessType.equals("12")) { //跳转指定考试详情
                        String data1 = fromOBJ.getString("data");
                        openExamStart(context, data1);
                        Log.e(logTag, "[onNotifyMessageOpened] 开考");
                    } else if (businessType.equals("13")) { //跳转指定考试详情(补考)
                        String data1 = fromOBJ.getString("data");
                        openMakeupExam(context, data1);
                        Log.e(logTag, "[onNotifyMessageOpened] 补考");
                    } else if (businessType.equals("6")) { //跳转开屏页
                        // Codes 6 and 16 build their intents inline and parse no data.
                        Intent mIntent = new Intent(context, SplashActivity.class);
                        mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mIntent);
                        Log.e(logTag, "[onNotifyMessageOpened] 打开app");
                    } else if (businessType.equals("16")) { //跳转优惠券列表
                        Intent mIntent = new Intent(context, CouponActivity.class);
                        mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mIntent);
                        LogUtils.e(logTag, "[onNotifyMessageOpened] 优惠卷列表");
                    } else if (businessType.equals("17")) { //跳转题目纠错单页面
                        String data1 = fromOBJ.getString("data");
                        openMistakeCorrect(context, data1);
                        LogUtils.e(logTag, "[onNotifyMessageOpened] 题目纠错单页面");
                    } else if (businessType.equals("18")) { //跳转备考资料文章详情
                        String data1 = fromOBJ.getString("data");
                        openArticle(context, data1);
                        LogUtils.e(logTag, "[onNotifyMessageOpened] 备考资料文章");
                    } else if (businessType.equals("19")) { //"跳转去挑战-指定挑战id"
                        String data1 = fromOBJ.getString("data");
                        openChallenge(context, data1);
                        LogUtils.e(logTag, "[onNotifyMessageOpened] 去挑战");
                    } else if (businessType.equals("20")) { //"跳转webview-根据url加载"
                        String data1 = fromOBJ.getString("data");
                        openWebPage(context, data1);
                        LogUtils.e(logTag, "[onNotifyMessageOpened] webview");
                    } else if (businessType.equals("21")) { //"跳转学习计划"
                        openLearningPlan(context);
                        LogUtils.e(logTag, "[onNotifyMessageOpened] 学习计划");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转学习计划
     */
    private static void openLearningPlan(Context mContext){
        // Starts the learning plan screen with no extras.
        Intent mIntent = new Intent(mContext, LearningPlanActivity.class);
        mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(mIntent);
    }


    /**
     * 跳转webview-根据url加载
     */
    private static void openWebPage(Context mContext, String data) {
        // Null or empty data returns before parsing. Every data-taking helper here has this same
        // guard.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                // A missing "url" key throws, is caught below, and no page opens.
                String url = object.getString("url");
                Intent mIntent2 = new Intent(mContext, AdWebViewActivity.class);
                mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                mIntent2.putExtra("url", url);
                // "type" is stored as the String "1", not an int, so the receiving screen must
                // read it as a string extra.
                mIntent2.putExtra("type", "1");
                mContext.startActivity(mIntent2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转备考资料文章详情
     */
    private static void openArticle(Context mContext, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                // articleId is read with getInt and then widened to long, so the extra is stored
                // as a long and must be read back as one. fromType goes as the int 1.
                long articleId = object.getInt("articleId");
                Intent mIntent2 = new Intent(mContext, ArticleDetailsActivity.class);
                mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                mIntent2.putExtra("articleId", articleId);
                mIntent2.putExtra("fromType", 1);
                mContext.startActivity(mIntent2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转去挑战-指定挑战id
     */
    private static void openChallenge(Context mContext, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                long challengeId = object.getInt("challengeId");
                // type picks the screen. A type of 13 opens the contract challenge and also
                // requires "periods", which is sent as periodId. Any other type opens the plain
                // introduction, and 14 additionally sets mark to 1. For example,
                // {"challengeId":5,"type":14} starts ChallengeIntroductionActivity with
                // challengeId 5L and mark 1. A missing "type" throws and nothing opens.
                int type = object.getInt("type");
                if (type == 13) { // 跳转契约挑战详情
                    long periodId = object.getInt("periods");
                    Intent mIntent2 = new Intent(mContext, ChallengeContractIntroductionActivity.class);
                    mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent2.putExtra("challengeId", challengeId);
                    mIntent2.putExtra("periodId", periodId);
                    mContext.startActivity(mIntent2);
                } else {
                    Intent mIntent2 = new Intent(mContext, ChallengeIntroductionActivity.class);
                    mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent2.putExtra("challengeId", challengeId);
                    if (type == 14) mIntent2.putExtra("mark", 1);
                    mContext.startActivity(mIntent2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转题目纠错单页面
     */
    private static void openMistakeCorrect(Context mContext, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                // The payload's refId is forwarded as an int under the extra name questionId.
                int refId = object.getInt("refId");
                Intent mIntent2 = new Intent(mContext, MistakeCorrectActivity.class);
                mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                mIntent2.putExtra("questionId", refId);
                mContext.startActivity(mIntent2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转（模考）补考 -指定考试详情
     */
    private static void openMakeupExam(Context mContext, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                // mockId travels as an int extra, unlike the long ids used by the course, article
                // and challenge routes.
                int mockId = object.getInt("mockId");
                Intent mIntent2 = new Intent(mContext, MokaoIntroductionActivity.class);
                mIntent2.putExtra("mockId", mockId);
                mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(mIntent2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转我的页面
     */
    private static void openMine(Context mContext) {
        // While MainActivity is in the foreground, "mine" is posted to that instance instead of
        // starting another one.
        if (MainActivity.isResumed) {
            EventBus.getDefault().post(new MainMessage("mine"));
        } else {
            // When MainActivity is not in the foreground, it is started with
            // notification_message_type set to "liveCourse". Only this path carries that extra;
            // the EventBus path sends "mine" instead.
            Intent mIntent = new Intent(mContext, MainActivity.class);
            mIntent.putExtra("notification_message_type", "liveCourse");
            mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(mIntent);
        }
    }

    /**
     * 跳转模考列表
     */
    private static void openMokaoList(Context mContext) {
        // Starts the mock exam list with no extras.
        Intent mIntent = new Intent(mContext, MokaoListActivity.class);
        mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(mIntent);
    }

    /**
     * 跳转我的课程详情
     * data {"online": 1, "courseType": 1,"courseId":100}
     */
    private static void openMyCourseDetails(Context mContext, String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                int online = object.getInt("online");
                int courseType = object.getInt("courseType");
                // All three keys are read before branching, so a payload missing courseType fails
                // and opens nothing, even for an offline course.
                long courseId = object.getLong("courseId");
                // For example, {"online":1,"courseType":1,"courseId":100} opens
                // CourseCardingDetailsActivity with courseId 100L. online 1 with courseType 0
                // opens MyCourseActivity, and online 1 with any other courseType opens nothing.
                // Any online value other than 1 goes to OffLineClassManageActivity.
                if (online == 1) {
                    if (courseType == 1) {
                        Intent mIntent2 = new Intent(mContext, CourseCardingDetailsActivity.class);
                        mIntent2.putExtra("courseId", courseId); //课程id
                        mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(mIntent2);
                    } else if (courseType == 0) {
                        Intent mIntent = new Intent(mContext, MyCourseActivity.class);
                        mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                        mIntent.putExtra("courseId", courseId); //课程id
                        mContext.startActivity(mIntent);
                    }
                } else { //离线
                    Intent mIntent = new Intent(mContext, OffLineClassManageActivity.class);
                    mIntent.putExtra("courseId", courseId); //课程id
                    mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(mIntent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转课程详情
     * data {"goodsId":100,"online":1}
     */
    private static void openCourse(Context mContext, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                int online = object.getInt("online");
                // goodsId is sent as a long under the extra name courseId, so both detail screens
                // receive the same key for it.
                long goodsId = object.getInt("goodsId");
                // 	online :1 表示在线课程，则跳转在线课程详情 ,0 表示离线课程
                if (online == 1) {
                    Intent mIntent = new Intent(mContext, CourseDetailsActivity.class);
                    mIntent.putExtra("courseId", goodsId); //课程id
                    mIntent.putExtra("type", 0); //type 0
                    mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(mIntent);
                } else if (online == 0) {
                    Intent mIntent = new Intent(mContext, OffLineCourseDetailsActivity.class);
                    mIntent.putExtra("courseId", goodsId); //课程id
                    mIntent.putExtra("type", 0); //type 0
                    mIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(mIntent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转（模考）报名-指定考试详情
     */
    private static void openMockRegistration(Context mContext, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                // Builds the same intent as openMakeupExam and openExamStart; only the business
                // code that leads here differs.
                int mockId = object.getInt("mockId");
                Intent mIntent2 = new Intent(mContext, MokaoIntroductionActivity.class);
                mIntent2.putExtra("mockId", mockId);
                mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(mIntent2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转（模考）开考-指定考试详情
     */
    private static void openExamStart(Context mContext, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (object.length() > 0) {
                // Same mockId-only intent as the registration and makeup routes.
                int mockId = object.getInt("mockId");
                Intent mIntent2 = new Intent(mContext, MokaoIntroductionActivity.class);
                mIntent2.putExtra("mockId", mockId);
                mIntent2.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(mIntent2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
