/*
 * Reports analytics events and user data to the Sensors Data Android SDK. Most public methods
 * stand for one event each. Such a method builds a fresh JSONObject from its arguments and passes
 * it, with a fixed event name, to track(String, JSONObject), which forwards it to
 * SensorsDataAPI.sharedInstance(). In these event methods any JSON or SDK exception is caught and
 * printed, so a reporting failure never reaches the caller. Other methods set state that the SDK
 * keeps across events: login() binds the stored user id, setUserInfo() writes profile attributes,
 * and setPlatformType() and isLogin() register properties that are added to later events.
 */
package com.brisario.teacher.utils;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and no instance state of its own; anything that persists lives in the
 * SDK singleton or in values read through SharedPreferences.getInstance().
 */
public class SensorsDataUtils {

    /**
     * These private keys are used only inside this class: GOODSID and PRICE by buyCourseComplete,
     * BANNERID by the banner and splash clicks, PUSHID by the two push events, LOGINTYPE by
     * setUserInfo, and DEVICETYPE by loginSuccess and setUserInfo.
     */
    private static final String GOODSID = "goodsID";
    private static final String PRICE = "price";
    private static final String IS_LOGIN = "is_login";
    /**
     * Public property keys: getBaseViewJSONObject fills PAGE_TITLE, PAGE_URL and FORWARD_PAGE_URL,
     * and coreFuncClick uses CORE_FUNC_NAME.
     */
    public static final String CORE_FUNC_NAME = "core_func_name";//核心功能名称
    public static final String PAGE_TITLE = "page_title";//页面标题
    public static final String PAGE_URL = "page_url";//页面URL地址
    public static final String FORWARD_PAGE_URL = "forward_page_url";//跳转前的地址
    private static final String PUSHID = "pushID";
    private static final String LOGINTYPE = "loginType";
    private static final String BANNERID = "bannerID";
    private static final String DEVICETYPE = "deviceType";
    private static final String USERID = "userId";
    private static final String PLATFORM_TYPE = "platform_type";

    /**
     * Each of these public strings equals its own field name. No method in this class refers to
     * them, and being public they can be passed as event names to track or to the timer methods.
     */
    public static final String CoreFuncPageView = "CoreFuncPageView";//核心功能页面浏览
    public static final String CommodityDetailView = "CommodityDetailView";//商品详情页面浏览
    public static final String CommodityListView = "CommodityListView";
    public static final String HoneyView = "HoneyView";
    public static final String AppFunctionView = "AppFunctionView";
    public static final String MockSelectJobView = "MockSelectJobView";
    public static final String SearchQuestionView = "SearchQuestionView";
    public static final String InQuestionView = "InQuestionView";
    public static final String CouponView = "CouponView";
    public static final String TeacherInfoView = "TeacherInfoView";
    public static final String KqContentView = "KqContentView";
    public static final String LearnWithMslistView = "LearnWithMslistView";
    public static final String MslistView = "MslistView";
    public static final String QuestionBankView = "QuestionBankView";
    public static final String QuestionView = "QuestionView";
    public static final String StartExerciseView = "StartExerciseView";
    public static final String KqListView = "KqListView";
    public static final String ExamProvincePageView = "ExamProvincePageView";
    public static final String ExamCityPageView = "ExamCityPageView";
    public static final String ExamTypePageView = "ExamTypePageView";
    public static final String ExamDetailView = "ExamDetailView";
    public static final String MyCourseView = "MyCourseView";
    public static final String FeedbackView = "FeedbackView";
    public static final String AfterSaleView = "AfterSaleView";
    public static final String CourseOfStudyView = "CourseOfStudyView";
    public static final String MyHiddenCourseView = "MyHiddenCourseView";
    public static final String BuyCourseView = "BuyCourseView";
    public static final String MyCourseListView = "MyCourseListView";
    public static final String VideoView = "VideoView";
    public static final String InClockView = "InClockView";
    public static final String MyCourseDetailView = "MyCourseDetailView";
    public static final String StudyView = "StudyView";
    public static final String ChallengeIntroduceView = "ChallengeIntroduceView";
    public static final String ChallengeDetailView = "ChallengeDetailView";
    public static final String ChallengeMatchIntroduceView = "ChallengeMatchIntroduceView";
    public static final String ChallengeMatchDetailView = "ChallengeMatchDetailView";
    public static final String ShortVideoView = "ShortVideoView";
    public static final String LoginPageView = "LoginPageView";
    public static final String CourseView = "CourseView";
    public static final String ImitateExamView = "ImitateExamView";//模拟考试


    /**
     * 核心功能点击(CoreFuncClick)
     *
     * @param core_func_name 核心功能名称
     */
    public static void coreFuncClick(String core_func_name) {

        // Declared before the try but only assigned inside it. The catch covers both the put and
        // the SDK call, so any failure prints a stack trace and the click is simply not recorded.
        JSONObject properties = null;
        try {
            properties = new JSONObject();
            // Android's JSONObject.put with a null value removes the key instead of storing null.
            // A null name therefore produces a CoreFuncClick event with no core_func_name at all,
            // and the same holds for every String argument put by the other event methods.
            properties.put(CORE_FUNC_NAME, core_func_name);
            SensorsDataUtils.track("CoreFuncClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //App 首页点击(AppFunctionClick)
    public static void appFunctionClick(String feedback_name) {
        try {
            JSONObject properties = new JSONObject();
            // feedback_name is the shared key for appFunctionClick, courseOfStudyClick and
            // afterSaleViewClick, so only the event name tells those three clicks apart.
            properties.put("feedback_name", feedback_name);
            SensorsDataUtils.track("AppFunctionClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //礼物点击(GiftClick)
    public static void giftClick(int gift_click_type) {
        try {
            JSONObject properties = new JSONObject();
            // An int is stored as a JSON number, not a string, so gift_click_type reaches the SDK
            // as a numeric value.
            properties.put("gift_click_type", gift_click_type);
            SensorsDataUtils.track("GiftClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //礼物推送(GiftPush)
    public static void giftPush() {
        try {
            JSONObject properties = new JSONObject();
            // An empty object still goes through track, so GiftPush carries only the SDK's own
            // preset properties and any registered super properties.
            SensorsDataUtils.track("GiftPush", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //课程学习页点击(CourseOfStudyClick)
    public static void courseOfStudyClick(String feedback_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("feedback_name", feedback_name);
            // Calls track unqualified; this is the same static method that the
            // SensorsDataUtils.track calls above invoke.
            track("CourseOfStudyClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //选择地址(ChooseAddress)
    public static void chooseAddress() {
        try {
            JSONObject properties = new JSONObject();
            track("ChooseAddress", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //填写地址完成(FillAddressFinish)
    public static void fillAddressFinish(String receive_address) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("receive_address", receive_address);
            track("FillAddressFinish", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //课表批注(CourseScheduleComment)
    public static void courseScheduleComment(String course_id, String course_name, String lesson_id,
                                             String lesson_name, String comment_type, String comment_finish) {
        try {
            JSONObject properties = new JSONObject();
            // TextUtils.isEmpty treats both null and "" as empty, so course_id and course_name are
            // left out when blank. The four fields below are sent even when they are "". For
            // example, course_id "" with lesson_id "" gives an event that has lesson_id "" and no
            // course_id.
            if (!TextUtils.isEmpty(course_id)) {
                properties.put("course_id", course_id);
            }
            if (!TextUtils.isEmpty(course_name)) {
                properties.put("course_name", course_name);
            }
            properties.put("lesson_id", lesson_id);
            properties.put("lesson_name", lesson_name);
            properties.put("comment_type", comment_type);
            properties.put("comment_finish", comment_finish);

            track("CourseScheduleComment", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //卖课商品点击(KqCommodityClick)
    public static void kqCommodityClick(String commodity_id, String commodity_location) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("commodity_id", commodity_id);
            properties.put("commodity_location", commodity_location);
            track("KqCommodityClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跟名师学按钮点击(LearnWithMsButtonClick)
    public static void learnWithMsButtonClick(String page_title, String teacher_id, String teacher_name) {
        try {
            JSONObject properties = new JSONObject();
            // exam_type is not an argument; getExamType derives it from the stored examTypeId at
            // the moment of the click, so "1" gives 教资 and anything else gives 考编.
            properties.put("exam_type", getExamType());
            properties.put("page_title", page_title);
            properties.put("teacher_id", teacher_id);
            properties.put("teacher_name", teacher_name);

            track("LearnWithMsButtonClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //名师课程点击(MsCourseClick)
    public static void msCourseClick(String commodity_id, String commodity_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("commodity_id", commodity_id);
            properties.put("commodity_name", commodity_name);
            track("MsCourseClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //题库界面按钮点击(QuestionBankSetButtonClick)
    public static void questionBankSetButtonClick(String set_buttonclick_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("set_buttonclick_type", set_buttonclick_type);
            track("QuestionBankSetButtonClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //题库题目操作点击(QuestionOperationClick)
    public static void questionOperationClick(String question_subject_id, String operation_type,
                                              String question_type, String exercise_mode) {
        try {
            JSONObject properties = new JSONObject();
            // The question events put each argument unchecked, so an empty id is sent as "" while
            // a null one is dropped from the event by put.
            properties.put("question_subject_id", question_subject_id);
            properties.put("operation_type", operation_type);
            properties.put("question_type", question_type);
            properties.put("exercise_mode", exercise_mode);

            track("QuestionOperationClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //结束练习点击(EndExerciseClick)
    public static void endExerciseClick(String paper_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("paper_id", paper_id);
            track("EndExerciseClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //结束答题点击(EndQuestionClick)
    public static void endQuestionClick(String question_type, String exercise_mode, String question_version_id,
                                        String question_subject_id, String question_subject_element_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("question_type", question_type);
            properties.put("exercise_mode", exercise_mode);
            properties.put("question_version_id", question_version_id);
            properties.put("question_subject_id", question_subject_id);
            properties.put("question_subject_element_id", question_subject_element_id);

            track("EndQuestionClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //购买课程完成(buyCourseComplete)
    public static void buyCourseComplete(String goodsId, double price) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(GOODSID, goodsId);
            // put(String, double) throws JSONException for NaN or infinite values. A NaN price
            // therefore lands in the catch, and the whole buyCourseComplete event is dropped
            // rather than sent without a price.
            properties.put(PRICE, price);
            track("buyCourseComplete", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //首页横幅（大）点击(homeDiglogClick)
    public static void homeDiglogClick(String bannerId) {
        try {
            JSONObject properties = new JSONObject();
            // The four banner clicks and splashScreenClick all use the bannerID key and differ
            // only in event name, which is therefore the only thing that separates them in the
            // data.
            properties.put(BANNERID, bannerId);
            track("homeDiglogClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //首页横幅（小）点击(homeBannerClick)
    public static void homeBannerClick(String bannerId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(BANNERID, bannerId);
            track("homeBannerClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //题词横幅点击(homeCapsuleBannerClick)
    public static void homeCapsuleBannerClick(String bannerId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(BANNERID, bannerId);
            track("homeCapsuleBannerClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //漂浮横幅点击(homeFloatBannerClick)
    public static void homeFloatBannerClick(String bannerId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(BANNERID, bannerId);
            track("homeFloatBannerClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开屏页广告点击(splashScreenClick)
    public static void splashScreenClick(String bannerId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(BANNERID, bannerId);
            track("splashScreenClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //弹框关闭(dialogClose)
    public static void dialogClose() {
        try {
            JSONObject properties = new JSONObject();
            track("dialogClose", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //弹框打开点击(dialogOpen)
    public static void dialogOpen() {
        try {
            JSONObject properties = new JSONObject();
            track("dialogOpen", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //新手任务首页展示(noviceTaskHomepageDisplay)
    public static void noviceTaskHomepageDisplay() {
        try {
            JSONObject properties = new JSONObject();
            track("noviceTaskHomepageDisplay", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //授权登录成功(登陆用)(dlsLoginSuccess)
    public static void dlsLoginSuccess(String login_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("login_type", login_type);
            track("dlsLoginSuccess", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //成功登陆用(loginSuccess)
    public static void loginSuccess() {
        try {
            JSONObject properties = new JSONObject();
            // deviceType is the fixed literal "Android", not a value read from the device.
            properties.put(DEVICETYPE, "Android");
            track("loginSuccess", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //推送消息点击(pushMessageClick)
    public static void clickNotificationMessage(String pushId) {
        try {
            JSONObject properties = new JSONObject();
            // The SDK receives the event name pushMessageClick, not the method name. Like
            // pushExposure, it records the push under the pushID key.
            properties.put(PUSHID, pushId);
            track("pushMessageClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //APP通知栏展示(PushExposure)
    public static void pushExposure(String pushId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(PUSHID, pushId);
            track("PushExposure", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //反馈点击(FeedbackClick)
    public static void feedbackClick(String operation_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("operation_name", operation_name);
            track("FeedbackClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //购买点击(PayClick)
    public static void payClick(String commodity_id, String commodity_name, double course_price) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("commodity_id", commodity_id);
            properties.put("commodity_name", commodity_name);
            // course_price follows the same double rule as buyCourseComplete: a NaN or infinite
            // price throws and the PayClick event is lost.
            properties.put("course_price", course_price);

            track("PayClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //购买商品点击(BuyCommodityClick)
    public static void buyCommodityClick(String commodity_id, String commodity_name, String commodity_buy_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("commodity_id", commodity_id);
            properties.put("commodity_name", commodity_name);
            properties.put("commodity_buy_type", commodity_buy_type);

            track("BuyCommodityClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //售后点击(AfterSaleViewClick)
    public static void afterSaleViewClick(String feedback_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("feedback_name", feedback_name);
            track("AfterSaleViewClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拍照搜索点击(PhotoSearchClick)
    public static void photoSearchClick() {
        try {
            JSONObject properties = new JSONObject();

            track("PhotoSearchClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //先报考点点击(ExamProvinceClick)
    public static void examProvinceClick(String click_province_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("click_province_type", click_province_type);
            track("ExamProvinceClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录页面(LoginClick)
    public static void loginClick(String login_type) {
        try {
            JSONObject properties = new JSONObject();
            // $is_first_time is hard-coded to true on every call rather than computed. Its dollar
            // prefix puts it among the SDK's preset properties rather than the custom ones.
            properties.put("$is_first_time", true);
            properties.put("login_type", login_type);
            track("LoginClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录失败(LoginFailed)
    public static void loginFailed(String fail_reason, String login_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("fail_reason", fail_reason);
            properties.put("login_type", login_type);
            track("LoginFailed", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //用户签到挑战打卡(ChallengeSignInClick)
    public static void challengeSignInClick(String challenge_id, String challenge_name, String challenge_type,
                                            int current_challenge_days, int clock_days) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("challenge_id", challenge_id);
            properties.put("challenge_name", challenge_name);
            properties.put("challenge_type", challenge_type);
            // Both day counts are ints sent as numbers with no range check, so 0 or negative
            // values pass through unchanged.
            properties.put("current_challenge_days", current_challenge_days);
            properties.put("clock_days", clock_days);
            track("ChallengeSignInClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //动态公共属性
    public static void isLogin(boolean isLogin) {
        // Registers a callback that the SDK asks for extra properties when it tracks later events.
        // The boolean is captured when isLogin is called, so the reported is_login keeps that
        // value until isLogin is called again.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new SensorsDataDynamicSuperProperties() {
            @Override
            public JSONObject getDynamicSuperProperties() {
                try {
                    // put with a boolean throws only for a null key, and IS_LOGIN is a constant,
                    // so the catch branch that returns null is not expected to run.
                    return new JSONObject().put(IS_LOGIN, isLogin);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }

    //普通挑战点击(PopularChallengeMatchClick)
    public static void popularChallengeMatchClick(String challenge_id, String challenge_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("challenge_id", challenge_id);
            properties.put("challenge_name", challenge_name);
            track("PopularChallengeMatchClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //普通挑战开始挑战点击(JoinPopularChallengeMatchClick)
    public static void joinPopularChallengeMatchClick(String challenge_id, String challenge_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("challenge_id", challenge_id);
            properties.put("challenge_name", challenge_name);
            track("JoinPopularChallengeMatchClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //我的挑战点击(MyChallengeMatchClick)
    public static void myChallengeMatchClick(String challenge_click_page) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("challenge_click_page", challenge_click_page);
            track("MyChallengeMatchClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //普通挑战开始挑战点击(StartChallengeClick)
    public static void startChallengeClick(String challenge_id, String challenge_name, String challenge_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("challenge_id", challenge_id);
            properties.put("challenge_name", challenge_name);
            properties.put("challenge_type", challenge_type);
            track("StartChallengeClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始视频播放(StartVideo)
    public static void startVideo(String course_id, String course_name, String lesson_id, String lesson_name, boolean is_live, double course_price) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("course_id", course_id);
            // Only null is filtered here, unlike the isEmpty check in courseScheduleComment, so an
            // empty course_name is still sent as "".
            if (course_name != null) {
                properties.put("course_name", course_name);
            }
            properties.put("lesson_id", lesson_id);
            properties.put("lesson_name", lesson_name);
            properties.put("is_live", is_live);
            properties.put("course_price", course_price);
            track("StartVideo", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //结束视频播放--已观看时长(EndVideo)（当前课节在线已观看时长，课节总时长）
    public static void endVideo(String course_id, String course_name, String lesson_id, String lesson_name, boolean is_live, int lesson_duration, int watch_lesson_duration, double course_price) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("course_id", course_id);
            if (course_name != null) {
                properties.put("course_name", course_name);
            }
            properties.put("lesson_id", lesson_id);
            properties.put("lesson_name", lesson_name);
            properties.put("is_live", is_live);
            // A lesson_duration of 0 or below is omitted, while watch_lesson_duration is always
            // sent. For example, arguments (0, 120) give an event with watch_lesson_duration 120
            // and no lesson_duration key.
            if (lesson_duration > 0){
                properties.put("lesson_duration", lesson_duration);
            }
            properties.put("watch_lesson_duration", watch_lesson_duration);
            properties.put("course_price", course_price);
            track("EndVideo", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //问卷调查弹出(SurveyDisplay)(当前页面)
    public static void surveyDisplay(String referrer_title) {
        try {
            JSONObject properties = new JSONObject();
            // $referrer_title is the dollar-prefixed preset name, so the caller's title is written
            // into the SDK's own referrer-title property and not into a custom one.
            properties.put("$referrer_title", referrer_title);

            track("SurveyDisplay", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //问卷调查点击(SurveyDisplayClick)
    public static void surveyDisplayClick(String referrer_title, String survey_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$referrer_title", referrer_title);
            properties.put("survey_name", survey_name);

            track("SurveyDisplayClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //用户取消隐藏课程(userCourseUnHiddenClick)
    public static void userCourseUnHiddenClick(String courseId) {
        try {
            JSONObject properties = new JSONObject();
            // The key is courseId in camel case, unlike the course_id used by the video and
            // schedule events, so hiding and unhiding record the course under a different property
            // name.
            properties.put("courseId", courseId);

            track("userCourseUnHiddenClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //用户隐藏课程(userCourseHiddenClick)
    public static void userCourseHiddenClick(String courseId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("courseId", courseId);

            track("userCourseHiddenClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //模拟考试报名点击(SignImitateExamClick)
    public static void signImitateExamClick(String imitate_exam_id, String imitate_exam_name, String imitate_exam_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("imitate_exam_id", imitate_exam_id);
            properties.put("imitate_exam_name", imitate_exam_name);
            properties.put("imitate_exam_type", imitate_exam_type);

            track("SignImitateExamClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //模拟考试结束答题点击(endImitateExamClick)
    public static void endImitateExamClick(String imitate_exam_id, String paper_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("imitate_exam_id", imitate_exam_id);
            properties.put("paper_id", paper_id);
            track("endImitateExamClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //模拟考试时间到(imitateExamTimeOver)
    public static void imitateExamTimeOver(String imitate_exam_id, String paper_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("imitate_exam_id", imitate_exam_id);
            properties.put("paper_id", paper_id);
            // The SDK receives ImitateExamTimeOver with a capital I, while endImitateExamClick
            // above starts in lowercase; the string passed to track is what the data shows.
            track("ImitateExamTimeOver", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录/注册(login)
    public static void login() {
        // Reads user_id_light, with "" when it is not stored, so login() has to run after that id
        // has been saved. The id is bound under the SDK's $identity_login_id key, which ties later
        // events to that user.
        String user_id = SharedPreferences.getInstance().getString("user_id_light", "");
        SensorsDataAPI.sharedInstance().loginWithKey("$identity_login_id", user_id);
    }

    //蜂蜜点击(HoneyClick)
    public static void honeyClick(int my_honey, String task_type, String task_id, String course_id, String task_name, String task_content) {
        try {
            JSONObject properties = new JSONObject();
            // my_honey is put as a number and every other field as a string; a null string is
            // dropped as in the other event methods.
            properties.put("my_honey", my_honey);
            properties.put("task_type", task_type);
            properties.put("course_id", course_id);
            properties.put("task_id", task_id);
            properties.put("task_name", task_name);
            properties.put("task_content", task_content);

            track("HoneyClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //短视频点击(ShortVideoClick)
    public static void shortVideoClick(String click_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("click_type", click_type);
            // exam_type is again taken from getExamType when the click happens, not from the
            // caller.
            properties.put("exam_type", getExamType());
            track("ShortVideoClick", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For events without custom properties. It passes an empty object rather than null.
     */
    public static void track(String eventName) {
        track(eventName, new JSONObject());
    }

    /**
     * Unlike the event helpers, this method has no try/catch, so anything the SDK throws here
     * reaches whoever called track directly.
     */
    public static void track(String eventName, JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
    }



    /**
     * The timer is keyed by event name. trackTimerEnd must get exactly the same name to close it
     * and send the event with the given properties; a different spelling leaves the timer
     * unmatched.
     */
    public static void trackTimerStart(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
    }

    public static void trackTimerEnd(String eventName, JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, jsonObject);
    }

    /**
     * Sends nothing; it returns the three common page properties for the caller to extend or
     * track. className is stored under page_url, a null argument leaves its key out, and
     * JSONException is thrown to the caller instead of being caught.
     */
    public static JSONObject getBaseViewJSONObject(String pageTitle, String className, String forwardPageUrl) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(PAGE_TITLE, pageTitle);
        properties.put(PAGE_URL, className);
        properties.put(FORWARD_PAGE_URL, forwardPageUrl);
        return properties;
    }


    /**
     * 设置用户信息
     */
    public static void setUserInfo() {
        // Every value is read from SharedPreferences before the try, with "" as the fallback when
        // a key is absent.
        String loginType = SharedPreferences.getInstance().getString("oauthType", "");
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
        String examType = SharedPreferences.getInstance().getString("examType", "");
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "");
        String examPeriod = SharedPreferences.getInstance().getString("examPeriod", "");
        String examProvince = SharedPreferences.getInstance().getString("examProvince", "");
        // This value is reported as examCity. It is read from the examCity preference key.
        String examCity = SharedPreferences.getInstance().getString("examCity", "");
        String userGender = SharedPreferences.getInstance().getString("gender", "");
        String version = SharedPreferences.getInstance().getString("versionName", "");
        String user_id = SharedPreferences.getInstance().getString("user_id_light", "");
        try {
            JSONObject properties = new JSONObject();
            properties.put("examTypeId", examTypeId);//考试类型-ID
            properties.put("examType", examType); //考试类型-name
            properties.put("examPeriodId", examPeriodId);//考试梯队ID
            properties.put("examPeriod", examPeriod);//考试梯队name
            properties.put("examProvince", examProvince); //考试省
            properties.put("examCity", examCity);//考试市
            properties.put("version", version);//app版本号
            properties.put("userId", user_id);
            // Maps the stored oauthType to a label: "QQ" stays QQ, "WEIXIN" becomes 微信 and "WEIBO"
            // becomes 微博. Any other value, including "" when nothing is stored, becomes 手机. The
            // comparison is case-sensitive, so "weixin" also ends up as 手机.
            if (loginType.equals("QQ")) {
                properties.put(LOGINTYPE, "QQ");
            } else if (loginType.equals("WEIXIN")) {
                properties.put(LOGINTYPE, "微信");
            } else if (loginType.equals("WEIBO")) {
                properties.put(LOGINTYPE, "微博");
            } else {
                properties.put(LOGINTYPE, "手机");
            }
            // Only "0" gives 女; "1", "" or any other value gives 男, so a user with no stored
            // gender is recorded as 男.
            if (userGender.equals("0")) {
                properties.put("sex", "女");
            } else {
                properties.put("sex", "男");
            }
            properties.put(DEVICETYPE, "Android");
            // profileSet writes these values as user profile attributes rather than as properties
            // of an event, so nothing is tracked as an event by this call.
            SensorsDataAPI.sharedInstance().profileSet(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取设备号
     */
    public static String getDeviceId() {
        // Starts as "" because getString throws JSONException when $identity_android_id is missing
        // from the identities; in that case the method returns "" instead of failing.
        String id = "";
        try {
            id = SensorsDataAPI.sharedInstance().getIdentities().getString("$identity_android_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 设置公共属性
     */
    public static void setPlatformType() {
        try {
            // registerSuperProperties stores platform_type once so that it is attached to every
            // event tracked afterwards. This differs from isLogin, whose value comes from a
            // callback.
            JSONObject properties = new JSONObject();
            properties.put(PLATFORM_TYPE, "Android");
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //考试类型
    public static String getExamType() {
        // Reads examTypeId on every call, so the label follows the currently stored value: "1"
        // gives 教资, and any other value, including "" when unset, gives 考编.
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
        if (examTypeId.equals("1")) {
            return "教资";
        } else {
            return "考编";
        }

    }


    /**
     * A null or empty channel skips the call entirely, so no install event is sent from here in
     * that case. Otherwise the channel travels as the DownloadChannel property of the SDK's
     * install event.
     */
    public static void trackAppInstall(String channel) {
        if (channel != null && !"".equals(channel)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("DownloadChannel", channel); // 渠道记录
                SensorsDataAPI.sharedInstance().trackAppInstall(properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
