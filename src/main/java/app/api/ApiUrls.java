/*
 * Builds the address strings the app uses for server calls and static files by appending fixed
 * service paths, and sometimes an id or query value, to a few base prefixes. initBaseUrls derives
 * every prefix from one chosen host: the teacher.api.host system property, or a built-in default
 * when it is absent or empty. The static initializer runs initBaseUrls when the class is first
 * initialized, so the fields are set before any method can read them. Each URL method reads the
 * shared static fields when it is called and keeps no other state. fileUrl applies the same host
 * choice to absolute file and page addresses, and goodsDescUrl alone reads a stored user id to
 * form its query.
 */
package app.api;

import com.brisario.teacher.utils.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every member is static and no method caches a result, so each call concatenates against the
 * current base fields. A second initBaseUrls call changes every address built afterward, but not
 * any string a caller already holds.
 */
public class ApiUrls {

    /**
     * Prefix for web-app paths: the chosen host plus "/study-web-app". Apart from ubtBase, it is
     * the only base outside the "/api" tree.
     */
    private static String webAppBase;
    /**
     * Equals apiBase plus "/tea". Because of that, apiBase + "/tea/x" and teaBase + "/x" yield the
     * same string, and methods below use both forms.
     */
    private static String teaBase;
    /**
     * Equals apiBase plus "/sesame". Several methods spell this prefix as apiBase + "/sesame/...",
     * which gives the same result only while initBaseUrls keeps this relation.
     */
    private static String sesameBase;
    /**
     * Equals apiBase plus "/tomato"; every path this class builds on it starts with "/mock".
     */
    private static String tomatoBase;
    /**
     * The chosen host plus "/api". Each service base except webAppBase and ubtBase is this string
     * plus one more segment, and most methods append their service segment (chili, celery, beet,
     * granary and others) straight onto it.
     */
    private static String apiBase;
    /**
     * Equals apiBase plus "/rice"; it is used for the information, group, advisory and commond
     * paths.
     */
    private static String riceBase;
    /**
     * Equals apiBase plus "/graft". Methods below reach graft paths both through this field and
     * through apiBase + "/graft/...", and both give the same prefix.
     */
    private static String graftBase;
    /**
     * Root for mobileLogJsonUrl, interfaceSwitchJsonUrl and sensorsServerUrl, the only users of
     * this field. Unlike the other bases it carries no path, so with no host setting these
     * requests go to a separate built-in host. With a setting H they go to the bare setting, e.g.
     * H + "/sa".
     */
    private static String ubtBase;
    /**
     * The setting teacher.api.host (a Java system property, e.g. http://127.0.0.1:8080, no trailing
     * slash): when set, initBaseUrls puts it in place of the scheme and host of every base and of
     * the fixed file URLs below, paths kept; when absent or empty, the built-in hosts stay.
     */
    private static String host;

    /**
     * Like most methods below, this appends a fixed path to apiBase, giving the chosen host, then
     * "/api/chili/categoryBannerSetting/bannerImgInfo". The string is rebuilt on every call, so it
     * always reflects the latest initBaseUrls run.
     */
    public static String categoryBannerImgInfoUrl() {
        return apiBase + "/chili/categoryBannerSetting/bannerImgInfo";
    }

    public static String commentTagListUrl() {
        return apiBase + "/celery/sheduleComment/commitTagList";
    }

    public static String recentLivesUrl() {
        return apiBase + "/chili/recentLives/recent";
    }

    /**
     * Goes through apiBase + "/graft", the prefix graftBase holds, so either field yields this
     * address.
     */
    public static String touristTeacherInfoUrl() {
        return apiBase + "/graft/touristconsultationteacherinfo/getTeacherInfo";
    }

    /**
     * Built on tomatoBase, so the full path below the chosen host is
     * "/api/tomato/mock/mockRanking/ranking".
     */
    public static String mockRankingUrl() {
        return tomatoBase + "/mock/mockRanking/ranking";
    }

    public static String leaningPrizeDetailUrl() {
        return apiBase + "/celery/leaningMotivate/prizeDetail";
    }

    /**
     * Pairs with getUserAgreementUrl: both share the "/graft/useragreementcheck" prefix and differ
     * only in the last segment.
     */
    public static String setUserAgreementUrl() {
        return apiBase + "/graft/useragreementcheck/setAgreement";
    }

    public static String userCourseBeginAlertUrl() {
        return apiBase + "/celery/userCourse/begin/alert";
    }

    /**
     * Built on sesameBase, giving "/api/sesame/bonuslog/bonusDetails" below the chosen host.
     */
    public static String bonusDetailsUrl() {
        return sesameBase + "/bonuslog/bonusDetails";
    }

    public static String commonProblemDetailUrl() {
        return apiBase + "/beet/commonProblem/detail";
    }

    public static String prizeFillAddressUrl() {
        return apiBase + "/celery/prizeReceiveRecord/fillAddress";
    }

    public static String scholarshipUserRankUrl() {
        return apiBase + "/celery/scholarship/getUserRank";
    }

    public static String mockSignUpUrl() {
        return tomatoBase + "/mock/usermock/mockSignUp";
    }

    public static String giftPackProcessPushUrl() {
        return apiBase + "/celery/giftPackDraw/processPush";
    }

    /**
     * Built on teaBase, so the result is the chosen host, then "/api/tea/custom/set".
     */
    public static String customSetUrl() {
        return teaBase + "/custom/set";
    }

    public static String userCourseCreditsDetailUrl() {
        return apiBase + "/celery/userCourseCredits/detail";
    }

    public static String boutiqueCourseUrl() {
        return apiBase + "/celery/userCourse/boutiqueCourse";
    }

    public static String commonProblemGuideListUrl() {
        return apiBase + "/beet/commonProblem/guideList";
    }

    public static String getUserAgreementUrl() {
        return apiBase + "/graft/useragreementcheck/getAgreement";
    }

    /**
     * Takes no argument. The trailing "0" segment is part of the fixed path, so every call returns
     * the same string for a given apiBase.
     */
    public static String vipStatusUrl() {
        return apiBase + "/beet/vip/getVip/0";
    }

    public static String monthScheduleStatUrl() {
        return apiBase + "/celery/userCourse/monthScheduleStat";
    }

    public static String oldUserProfileUrl() {
        return apiBase + "/graft/user/profile/old";
    }

    public static String challengeShareHoneyUrl() {
        return sesameBase + "/user/challenge/shareGetHoney";
    }

    public static String userVipCourseCheckUrl() {
        return apiBase + "/celery/userCourse/isVipCourse";
    }

    public static String startBreakthroughUrl() {
        return teaBase + "/exercise/startBreakthrough";
    }

    public static String commonProblemListUrl() {
        return apiBase + "/beet/commonProblem/list";
    }

    public static String brushExerciseUrl() {
        return teaBase + "/brushExercises/getBrushExercise";
    }

    public static String vipInfoUrl() {
        return apiBase + "/beet/vip/getVipInfo";
    }

    public static String myFeedbackUrl() {
        return apiBase + "/graft/app/myFeedback";
    }

    public static String userProfileCountUrl() {
        return apiBase + "/beet/user/profileCount";
    }

    public static String shareGiftPackUrl() {
        return apiBase + "/celery/activity/shareGiftPack";
    }

    /**
     * dailyCheckinAwardUrl shares the "/beet/checkin" prefix and differs only in its last segment.
     */
    public static String dailyCheckinUrl() {
        return apiBase + "/beet/checkin/userDailyCheckin";
    }

    public static String brushDropOutUrl() {
        return teaBase + "/brushExercises/dropOut";
    }

    public static String challengeCompensateShareUrl() {
        return sesameBase + "/challenges/compensate/share";
    }

    public static String examTypeSwitchUrl() {
        return apiBase + "/beet/examTypeSwitchConfig/getByUser";
    }

    public static String giftPackDrawDetailUrl() {
        return apiBase + "/celery/giftPackDraw/detail";
    }

    public static String myQuestionNotesUrl() {
        return teaBase + "/questionnotes/myNotes";
    }

    public static String challengeInsistCalendarUrl() {
        return sesameBase + "/user/challenge/insist/calendar";
    }

    public static String appShareInfoUrl() {
        return apiBase + "/beet/appShare/shareInfo";
    }

    public static String userExamUrl() {
        return apiBase + "/graft/user/exam";
    }

    public static String brushStrutsUrl() {
        return teaBase + "/brushExercises/struts";
    }

    /**
     * Appends taskId in decimal as the last path segment; for taskId 42 the path ends in
     * "/complateOfflineTask/42". Any long is accepted, and a negative id keeps its minus sign.
     */
    public static String offlineTaskCompleteUrl(long taskId) {
        return apiBase + "/celery/taskCourse/complateOfflineTask/" + taskId;
    }

    public static String interviewCategoryListUrl() {
        return teaBase + "/interview/getCategoryListByPeriodAndModule";
    }

    /**
     * goodsId becomes the last path segment; goodsId 7 ends the path with "/chili/goods/give/7".
     */
    public static String goodsGiveUrl(long goodsId) {
        return apiBase + "/chili/goods/give/" + goodsId;
    }

    public static String customListUrl() {
        return teaBase + "/custom/list";
    }

    public static String challengeInsistUrl() {
        return sesameBase + "/user/challenge/insist";
    }

    /**
     * Differs from shopItemUrl only by the "/web" segment before "/shopItem"; both take the id as
     * the last segment.
     */
    public static String webShopItemUrl(long shopItemId) {
        return apiBase + "/beet/shop/item/web/shopItem/" + shopItemId;
    }

    /**
     * Built on webAppBase, so the path starts with "/study-web-app" rather than "/api".
     */
    public static String examPassRateRankUrl() {
        return webAppBase + "/course/userExamPassRateRank";
    }

    public static String brushStatisticalUrl() {
        return teaBase + "/brushExercises/statistical";
    }

    public static String completeScheduleUrl() {
        return apiBase + "/celery/userCourse/completeSchedule";
    }

    public static String exerciseSubjectStatUrl() {
        return teaBase + "/exercise/subjectStat";
    }

    public static String articleGiveLikeUrl() {
        return apiBase + "/beet/articles/givelike";
    }

    public static String myRedFlowerUrl() {
        return apiBase + "/celery/achievement/myRedFlower";
    }

    /**
     * Built on riceBase with the id as the last segment; materId 12 gives
     * "/api/rice/information/queryById/12".
     */
    public static String materialQueryByIdUrl(long materId) {
        return riceBase + "/information/queryById/" + materId;
    }

    public static String shopItemListUrl() {
        return apiBase + "/beet/shop/item/shopItemList";
    }

    public static String dailyCheckinAwardUrl() {
        return apiBase + "/beet/checkin/userGetDailyCheckinAward";
    }

    public static String brushSubmitResultUrl() {
        return teaBase + "/brushExercises/brushSubmitResult";
    }

    public static String confirmAuthorizeUrl() {
        return apiBase + "/graft/userAuth/confirmAuthorize";
    }

    public static String challengeCommunityInfoUrl() {
        return sesameBase + "/challengeperiodscommunity/getCommunityInfo";
    }

    public static String activityNowUrl() {
        return apiBase + "/beet/activitypublicity/activity/now";
    }

    /**
     * apiBase + "/sesame" equals sesameBase, so this matches sesameBase +
     * "/challengeMatch/myTodayDetail/" plus the id in decimal.
     */
    public static String challengeMatchTodayDetailUrl(long challengeMatchId) {
        return apiBase + "/sesame/challengeMatch/myTodayDetail/" + challengeMatchId;
    }

    /**
     * code is appended to the query as given, with no URL encoding. A caller passing text with
     * '&', '#' or spaces must encode it first, and a null code yields the literal text "null".
     */
    public static String exchangeCodeInfoUrl(String code) {
        return apiBase + "/caraway/exchangecode/queryCodeInfo?exchangeCode=" + code;
    }

    /**
     * Takes an int, not a long like the other id methods. The value is appended in decimal, so 5
     * gives "/beet/short/video/browsing/5".
     */
    public static String shortVideoBrowsingUrl(int id) {
        return apiBase + "/beet/short/video/browsing/" + id;
    }

    public static String mysticalReceiveTaskUrl() {
        return apiBase + "/chili/mystical/receiveOrCloseTask";
    }

    public static String couponBagDetailUrl() {
        return apiBase + "/caraway/coupon/bagDetail";
    }

    public static String renewalConfirmUrl() {
        return apiBase + "/granary/renewal/confirm";
    }

    public static String listeningCourseConfigUrl() {
        return apiBase + "/celery/listeningCourse/getConfig";
    }

    public static String goodsHotSearchUrl() {
        return apiBase + "/chili/goods/v3/hot/search";
    }

    public static String userAttendAddUrl() {
        return apiBase + "/celery/userAttend/add";
    }

    public static String queryCouponUrl() {
        return apiBase + "/chili/coupon/queryCoupon";
    }

    public static String shortVideoCollectionListUrl() {
        return apiBase + "/beet/short/video/collection/list";
    }

    public static String mysticalAddHoneyUrl() {
        return apiBase + "/chili/mystical/mysticalAddHoney";
    }

    public static String interviewCareInfoUrl() {
        return teaBase + "/interview/careInfo";
    }

    public static String challengeConsumeHoneyUrl() {
        return sesameBase + "/user/challenge/consumesHoney";
    }

    public static String userCouponCountUrl() {
        return apiBase + "/caraway/coupon/userCouponCount";
    }

    public static String goodsSidebarDetailUrl() {
        return apiBase + "/chili/goods/v3/sidebar/detail";
    }

    public static String goodsCouponActionUrl() {
        return apiBase + "/chili/goodsDetail/couponAction";
    }

    /**
     * The goods id sits in the path here, while goodsAreaUrl passes its goodsId as a query
     * parameter.
     */
    public static String couponStatusUrl(long goodsId) {
        return apiBase + "/caraway/coupon/queryCouponStatus/" + goodsId;
    }

    public static String shortVideoListUrl() {
        return apiBase + "/beet/short/video/list";
    }

    public static String userMessageUrl() {
        return apiBase + "/graft/notification/userMessage";
    }

    public static String articleCategoryGuideUrl() {
        return apiBase + "/beet/articles/category/guide";
    }

    public static String payInitUrl() {
        return sesameBase + "/pay/initPay";
    }

    public static String treasureCountdownUrl() {
        return apiBase + "/celery/treasure/countdown";
    }

    public static String goodsListUrl(long goodsId) {
        return apiBase + "/chili/goods/goodsList/" + goodsId;
    }

    public static String userCouponListUrl() {
        return apiBase + "/caraway/coupon/userCouponList";
    }

    public static String jobAreaTreeUrl() {
        return apiBase + "/celery/applets/job/queryJobAreaTree";
    }

    public static String groupPurchaseInfoUrl() {
        return apiBase + "/granary/groupPurchase/showGroupInfo";
    }

    public static String userMockDetailUrl() {
        return tomatoBase + "/mock/usermock/userMockDetailNewV3";
    }

    public static String goodsCategoryUrl() {
        return apiBase + "/chili/goods/v3/categorys/v2";
    }

    public static String shopItemExpressTracksUrl() {
        return apiBase + "/beet/shop/item/convertShopItemExpressTracks";
    }

    /**
     * Unlike the path-style id methods, this sends goodsId as the query parameter "goodsId"; for 9
     * the result ends in "/chili/goods/query/area?goodsId=9".
     */
    public static String goodsAreaUrl(long goodsId) {
        return apiBase + "/chili/goods/query/area?goodsId=" + goodsId;
    }

    public static String goodsRecommendListUrl() {
        return apiBase + "/chili/goodsRecommend/list";
    }

    public static String courseScheduleAttachmentUrl() {
        return apiBase + "/celery/courseshechuleattachment/info";
    }

    public static String paymentStatusUrl() {
        return apiBase + "/granary/trade/queryPaymentStatus";
    }

    public static String courseSignContentUrl() {
        return apiBase + "/celery/course/sign/content";
    }

    public static String userReverseCourseUrl() {
        return apiBase + "/celery/course/userReverseCourse";
    }

    public static String challengeCourseListUrl(long challengeMatchId) {
        return apiBase + "/chili/challengeCourse/list/" + challengeMatchId;
    }

    public static String convertShopItemListUrl() {
        return apiBase + "/beet/shop/item/convertShopItemList";
    }

    public static String scheduleCommentOpinionUrl() {
        return apiBase + "/celery/sheduleComment/opinion";
    }

    public static String goodsSearchUrl() {
        return apiBase + "/chili/goods/v3/search";
    }

    public static String courseDatumInfoUrl() {
        return apiBase + "/celery/courseDatum/info";
    }

    public static String statCalendarUrl() {
        return teaBase + "/stat/calendar";
    }

    public static String courseSignDescUrl() {
        return apiBase + "/celery/course/signDesc";
    }

    public static String userQqUrl() {
        return apiBase + "/chili/usergoods/userQq";
    }

    /**
     * The id sits between two fixed segments; for id 3 the path is
     * "/api/sesame/user/challengeItem/records/3/questions".
     */
    public static String challengeItemRecordQuestionsUrl(long userChallengeItemRecordId) {
        return sesameBase + "/user/challengeItem/records/" + userChallengeItemRecordId + "/questions";
    }

    public static String couponGoodsUrl() {
        return apiBase + "/chili/usergoodswish/couponGoods";
    }

    public static String businessGetUrl(long courseId) {
        return apiBase + "/chili/business/get/" + courseId;
    }

    public static String goodsSidebarV3Url() {
        return apiBase + "/chili/goods/v3/sidebar/v3";
    }

    public static String scheduleCommentPageUrl() {
        return apiBase + "/celery/sheduleComment/pageList";
    }

    public static String questionFeedbackAddUrl() {
        return teaBase + "/questionFeedBack/add";
    }

    public static String everydayMysticalTaskUrl() {
        return apiBase + "/chili/mystical/everydayMysticalTaskList";
    }

    public static String userQueryQuestionUrl() {
        return apiBase + "/celery/usercourseexercisequestion/userQueryQuestion";
    }

    public static String challengeMatchDetailUrl(long challengeMatchId) {
        return apiBase + "/sesame/challengeMatch/detail/" + challengeMatchId;
    }

    public static String courseAgreementPopUrl() {
        return apiBase + "/celery/courseAgreement/isPop";
    }

    public static String experienceGoodsUrl() {
        return apiBase + "/chili/goods/getExperienceGoods";
    }

    public static String riceGroupListUrl() {
        return riceBase + "/group/list";
    }

    public static String goodsDetailUrl() {
        return apiBase + "/chili/goodsDetail/detail";
    }

    public static String questionNotesCommitUrl() {
        return teaBase + "/questionnotes/commit";
    }

    public static String faultItemStructVersionUrl() {
        return teaBase + "/faultItem/structVersion";
    }

    public static String userReadMessageUrl() {
        return apiBase + "/graft/notification/userReadMessage";
    }

    public static String challengeMatchListUrl() {
        return apiBase + "/sesame/challengeMatch/list";
    }

    public static String courseExerciseListUrl() {
        return apiBase + "/celery/usercourseexercisequestion/courseExerciseList";
    }

    public static String feedbackJsonUrl() {
        // This is an absolute URL built from none of the bases; only the host setting moves it.
        return fileUrl("https://files.study-app.example/studyapp/json/feedback.json");
    }

    public static String taskGroupScheduleUrl() {
        return apiBase + "/celery/taskCourse/groupSchedule";
    }

    public static String courseJobCategoryUrl() {
        return apiBase + "/celery/jobcategory/courseJob";
    }

    /**
     * Same layout as challengeItemAnalysisUrl and challengeItemShareUrl: the id sits inside the
     * path, not at its end.
     */
    public static String challengeItemQuestionsUrl(long challengeItemId) {
        return sesameBase + "/challengeItems/" + challengeItemId + "/questions";
    }

    public static String faultItemStructUrl() {
        return teaBase + "/faultItem/struct";
    }

    public static String userTakePromGoodsUrl() {
        return webAppBase + "/shop/userTakePromGoods";
    }

    public static String myChallengeMatchListUrl() {
        return apiBase + "/sesame/challengeMatch/myList";
    }

    public static String pointsDailyTasksUrl() {
        return apiBase + "/beet/points/dailyTasks";
    }

    public static String feedbackPageUrl() {
        return apiBase + "/graft/app/feedback/page";
    }

    public static String userCourseHideFlagUrl() {
        return apiBase + "/celery/userCourse/hideFlag";
    }

    public static String couponExchangeUrl() {
        return apiBase + "/caraway/coupon/exchange";
    }

    /**
     * For challengeItems 4 this yields "/api/sesame/challengeItems/4/questionsAnalysis", which is
     * challengeItemQuestionsUrl's path with a different last segment.
     */
    public static String challengeItemAnalysisUrl(long challengeItems) {
        return sesameBase + "/challengeItems/" + challengeItems + "/questionsAnalysis";
    }

    public static String subjectListUrl(long categoryId) {
        return apiBase + "/chili/subject/list/" + categoryId;
    }

    public static String userVersionUrl() {
        return apiBase + "/beet/app/userVersion";
    }

    public static String challengeMatchStartUrl(long challengeMatchId) {
        return apiBase + "/sesame/challengeMatch/start/" + challengeMatchId;
    }

    public static String userDaySchedulesUrl() {
        return apiBase + "/celery/userCourse/daySchedules";
    }

    public static String giftPackageUrl(long goodsId) {
        return apiBase + "/chili/618/giftPackage/" + goodsId;
    }

    public static String articlesHomeUrl() {
        return apiBase + "/beet/articles/home";
    }

    public static String goodsSpecUrl(long goodsId) {
        return apiBase + "/chili/goods/spec/" + goodsId;
    }

    public static String challengeQuestionsUrl() {
        return sesameBase + "/v2/challengeItems/getChallengeQuestions";
    }

    public static String subjectDetailUrl(long subjectId) {
        return apiBase + "/chili/subject/" + subjectId;
    }

    public static String wishAddUrl() {
        return apiBase + "/chili/usergoodswish/add";
    }

    public static String challengeMaterialShareUrl(long challengeMaterialId) {
        return sesameBase + "/challengeMaterial/" + challengeMaterialId + "/share";
    }

    /**
     * Passes courseId as the query parameter "courseId" rather than as a path segment; 3 gives
     * "/celery/courseAgreement?courseId=3".
     */
    public static String courseAgreementUrl(long courseId) {
        return apiBase + "/celery/courseAgreement?courseId=" + courseId;
    }

    public static String vipGoodsUrl(long goodsId) {
        return apiBase + "/chili/vip/getGoods/" + goodsId;
    }

    public static String articlesNewestUrl() {
        return apiBase + "/beet/articles/newest";
    }

    public static String userCourseDetailUrl() {
        return apiBase + "/celery/userCourse/detail";
    }

    /**
     * Built on graftBase, giving "/api/graft/quickly/login/bind" below the chosen host.
     */
    public static String quickLoginBindUrl() {
        return graftBase + "/quickly/login/bind";
    }

    public static String subjectGoodsListUrl() {
        return apiBase + "/chili/subject/goods/list";
    }

    /**
     * Uses apiBase + "/tomato", which is the prefix tomatoBase holds; every other tomato path in
     * this class goes through tomatoBase.
     */
    public static String mockCheckNewUrl() {
        return apiBase + "/tomato/mock/usermock/checkNew";
    }

    public static String challengePastLivesUrl() {
        return apiBase + "/chili/recentLives/challengePastLives";
    }

    /**
     * Ends with a slash, unlike most results here, so any text appended to it becomes a new path
     * segment.
     */
    public static String courseAgreementSignUrl() {
        return apiBase + "/celery/courseAgreement/sign/";
    }

    /**
     * fileUrl moves this to the configured host when the setting is given. The file sits directly
     * under the host, so with host H the result is H + "/hotCitys.json".
     */
    public static String hotCitysJsonUrl() {
        return  fileUrl("https://static-data.study-app.example/hotCitys.json");
    }

    public static String double12PopUrl() {
        return apiBase + "/beet/double12/home/isPop";
    }

    public static String orderQueryUrl() {
        return apiBase + "/granary/order/query";
    }

    public static String courseAgreementReLearnUrl() {
        return apiBase + "/celery/courseAgreement/reLearn";
    }

    public static String submitExerciseUrl() {
        return apiBase + "/celery/usercourseexercisequestion/submitExercise";
    }

    public static String goodsUsingNewOrderUrl() {
        return apiBase + "/chili/goodsDetail/usingNewOrder";
    }

    /**
     * apiBase + "/tea" is teaBase's value, so this equals teaBase + "/challengeQuestion/list".
     */
    public static String challengeQuestionListUrl() {
        return apiBase + "/tea/challengeQuestion/list";
    }

    public static String userCourseDeleteUrl() {
        return apiBase + "/celery/userCourse/delete";
    }

    public static String interviewQuestionInfoUrl() {
        return teaBase + "/interview/getQuestionInfoByCategoryId";
    }

    public static String hotCourseUrl() {
        return apiBase + "/celery/homeCourse/v2/hotCourse";
    }

    public static String orderCreateUrl() {
        return apiBase + "/granary/order/create";
    }

    public static String paperListUrl() {
        return teaBase + "/paper/list";
    }

    /**
     * Differs from submitExerciseUrl only by the "V1" suffix; both are built on apiBase.
     */
    public static String submitExerciseV1Url() {
        return apiBase + "/celery/usercourseexercisequestion/submitExerciseV1";
    }

    public static String userAttendAddV2Url() {
        return apiBase + "/celery/userAttend/add/v2";
    }

    /**
     * apiBase + "/sesame" equals sesameBase, so this is the same string as sesameBase +
     * "/user/challenge/redDot".
     */
    public static String challengeRedDotUrl() {
        return apiBase + "/sesame/user/challenge/redDot";
    }

    public static String scheduleCommentDetailUrl() {
        return apiBase + "/celery/sheduleComment/detail";
    }

    public static String interviewModuleUrl() {
        return teaBase + "/interview/getInterviewModule";
    }

    public static String hotCourseListUrl() {
        return apiBase + "/celery/homeCourse/more/hotCourseList";
    }

    /**
     * Built on webAppBase; newPersonPrizeUrl shares its "/activity" prefix and differs only in the
     * last segment.
     */
    public static String newPersonActivityUrl() {
        return webAppBase + "/activity/newPersonActivity";
    }

    public static String paperItemsUrl() {
        return teaBase + "/paper/items";
    }

    public static String questionRecordPageUrl() {
        return teaBase + "/questionRecord/page";
    }

    public static String verificationV2Url() {
        return apiBase + "/coriander/validated/verificationV2";
    }

    /**
     * The bare "/user/challenge" path under sesameBase; challengeInsistUrl and several other
     * challenge methods extend the same prefix.
     */
    public static String challengeUrl() {
        return sesameBase + "/user/challenge";
    }

    public static String userCourseDifferMinuteUrl() {
        return apiBase + "/celery/userCourse/differMinute";
    }

    public static String interviewModuleByIdUrl() {
        return teaBase + "/interview/getInterviewModuleById";
    }

    public static String hotCourseTagsUrl() {
        return apiBase + "/celery/homeCourse/more/hotCourseTags";
    }

    public static String newPersonPrizeUrl() {
        return webAppBase + "/activity/newPersonActivityGetPrize";
    }

    public static String courseAgreementRebuildConfirmUrl() {
        return apiBase + "/celery/courseAgreement/rebuildConfirm";
    }

    public static String takeTaskPointUrl() {
        return apiBase + "/beet/points/takeTaskPoint";
    }

    public static String shortVideoCollectionUrl() {
        return apiBase + "/beet/short/video/collection";
    }

    public static String challengeItemShareUrl(long challengeItemId) {
        return sesameBase + "/user/challenge/items/" + challengeItemId + "/share";
    }

    /**
     * Goes through fileUrl like the other fixed files. With host H it yields H + "/area.json", and
     * the rest of the built-in address is dropped.
     */
    public static String areaJsonUrl() {
        return fileUrl("https://staticdata.study-app.example/area.json");
    }

    public static String interviewSimulationAnswerUrl() {
        return teaBase + "/interview/simulationAnswer";
    }

    static {
        // Runs when the class is initialized, which the JVM does before the first static method
        // call or field access, so no URL method can see a null base or host. All fields are
        // declared above this block without initializers, so nothing resets them after it runs.
        initBaseUrls();
    }

    /**
     * Recomputes host and all eight bases from the current value of the property. It is public, so
     * calling it again after System.setProperty rebases every URL built afterward; strings already
     * returned keep the old host.
     */
    public static void initBaseUrls() {
        // System.getProperty with a default never returns null here. host is therefore always a
        // string, and the isEmpty calls below and in fileUrl cannot throw NullPointerException.
        host = System.getProperty("teacher.api.host", "");
        // An absent or empty setting selects the built-in API host. Any other value is used
        // verbatim, with no trimming or checking, so a trailing slash stays: a setting "H/" would
        // give "H//api".
        String apiHost = host.isEmpty() ? "https://api-v3.study-app.example" : host;
        // Each base is the chosen host plus a fixed path. With host H: webAppBase is
        // H/study-web-app, apiBase is H/api, teaBase is H/api/tea, and so on. The service bases
        // repeat the "/api" text rather than reading apiBase, so changing that segment means
        // editing each line.
        webAppBase = apiHost + "/study-web-app";
        apiBase = apiHost + "/api";
        teaBase = apiHost + "/api/tea";
        sesameBase = apiHost + "/api/sesame";
        tomatoBase = apiHost + "/api/tomato";
        riceBase = apiHost + "/api/rice";
        graftBase = apiHost + "/api/graft";
        // Chooses between the setting and its own built-in host independently of apiHost and adds
        // no path, so the three ubt URLs point at the bare setting when it is given.
        ubtBase = host.isEmpty() ? "https://ubt.study-app.example" : host;
    }

    /** The package of a Duobei lesson (room roomId) to download and unzip for offline viewing. */
    public static String duobeiPackageUrl(String roomId) {
        // roomId is appended unencoded before ".zip". For roomId "r1" the path is
        // "/db/android/r1.zip", and with host H the result is H + "/db/android/r1.zip".
        return fileUrl("https://files.courseapp.example/db/android/" + roomId + ".zip");
    }

    /** The package of a Baijiayun recording (video and signal file) to download. */
    public static String baijiaPackageUrl(String fileName) {
        return fileUrl("http://files.courseapp.example/baijia/" + fileName + ".zip");
    }

    /** A fixed file URL, on the host of the setting when it is given. */
    private static String fileUrl(String url) {
        return host.isEmpty() ? url : host + url.substring(url.indexOf('/', "https://".length()));
    }

    public static String coursePlayRecordUrl() {
        return apiBase + "/celery/course/playRecord";
    }

    public static String courseRebuildCourseUrl() {
        return apiBase + "/celery/courseAgreement/rebuildCourse";
    }

    /**
     * courseId sits between "/taskCourse/" and "/countDown"; for 10 the path ends in
     * "/celery/taskCourse/10/countDown". The other taskCourse methods with an id use the same
     * layout with a different last segment.
     */
    public static String taskCourseCountDownUrl(long courseId) {
        return apiBase + "/celery/taskCourse/" + courseId + "/countDown";
    }

    /**
     * apiBase + "/tea" matches teaBase, so this equals teaBase + "/interview/visitorQuestionList";
     * visitorSubjectsUrl is built the same way.
     */
    public static String visitorQuestionListUrl() {
        return apiBase + "/tea/interview/visitorQuestionList";
    }

    public static String challengeDescUrl(long challengeId) {
        return sesameBase + "/challenges/" + challengeId + "/desc";
    }

    public static String wishIndexListUrl() {
        return apiBase + "/chili/usergoodswish/indexWishList";
    }

    public static String goodsQqGroupUrl() {
        return apiBase + "/chili/goods/qqGroup";
    }

    public static String interviewSubjectIdListUrl() {
        return teaBase + "/interview/getSubjectIdByList";
    }

    public static String expressParcelInfoUrl() {
        return apiBase + "/granary/orderdelivery/getAllExpressParcelInfo";
    }

    public static String giftPackReceiveUrl() {
        return apiBase + "/celery/giftPackDraw/receive";
    }

    public static String taskCourseRuleUrl(long courseId) {
        return apiBase + "/celery/taskCourse/" + courseId + "/rule";
    }

    public static String visitorSubjectsUrl() {
        return apiBase + "/tea/exercise/visitorSubjectsV2";
    }

    public static String challengeDetailUrl() {
        return sesameBase + "/challenges/v2/challengeDetail";
    }

    public static String userWishDetailUrl() {
        return apiBase + "/chili/usergoodswish/userWishDetail";
    }

    public static String paperAnalyseUrl() {
        return tomatoBase + "/mock/paperQuestion/getAnalyse";
    }

    public static String userInterviewAnswerUrl() {
        return teaBase + "/userInterview/answer";
    }

    public static String expressLogisticsInfoUrl() {
        return apiBase + "/granary/expresslogistics/info/v2";
    }

    public static String userReceiveGiftUrl() {
        return apiBase + "/celery/userCourse/receiveGift";
    }

    public static String taskCourseCalendarUrl(long courseId) {
        return apiBase + "/celery/taskCourse/" + courseId + "/calendar";
    }

    public static String wechatAfterServiceUrl() {
        return apiBase + "/chili/goods/wechatAfterService";
    }

    public static String convertShopItemUrl() {
        return apiBase + "/beet/shop/item/convertShopItem";
    }

    /**
     * challengeId sits inside the path; for 2 it gives "/api/sesame/challenges/2/enrollment".
     * challengeDescUrl and challengeShareUrl use the same layout.
     */
    public static String challengeEnrollmentUrl(long challengeId) {
        return sesameBase + "/challenges/" + challengeId + "/enrollment";
    }

    public static String wishRemoveUrl() {
        return apiBase + "/chili/usergoodswish/remove";
    }

    public static String mockFilterDataUrl() {
        return tomatoBase + "/mock/getMockFilterData";
    }

    public static String interviewEntranceUrl() {
        return teaBase + "/interview/entrance";
    }

    public static String teacherAllCommentsUrl() {
        return apiBase + "/celery/sheduleComment/teacherAllComments";
    }

    public static String recentLivesMoreUrl() {
        return apiBase + "/chili/recentLives/more";
    }

    public static String taskCourseRankingUrl(long courseId) {
        return apiBase + "/celery/taskCourse/" + courseId + "/rankingList";
    }

    public static String informationUnlockUrl() {
        return riceBase + "/information/whetherToUnlock";
    }

    /**
     * Same id layout as webShopItemUrl, but without its "/web" segment.
     */
    public static String shopItemUrl(long shopItemId) {
        return apiBase + "/beet/shop/item/shopItem/" + shopItemId;
    }

    public static String challengeListV2Url() {
        return sesameBase + "/challenges/v2/list";
    }

    public static String userWishListUrl() {
        return apiBase + "/chili/usergoodswish/userWishList";
    }

    public static String mockListNewUrl() {
        return tomatoBase + "/mock/usermock/getMockListNew";
    }

    public static String interviewQuestionListUrl() {
        return teaBase + "/interview/questionList";
    }

    public static String orderReceiverUpdateAddressUrl() {
        return apiBase + "/granary/orderreceiver/updateAddress";
    }

    public static String recentPastLivesUrl() {
        return apiBase + "/chili/recentLives/pastLives";
    }

    /**
     * courseId sits in the middle of the path; for 8 it is "/api/celery/course/8/schedules".
     */
    public static String courseSchedulesUrl(long courseId) {
        return apiBase + "/celery/course/" + courseId + "/schedules";
    }

    /**
     * sesameBase already ends in "/sesame", so the built path contains
     * "/api/sesame/sesame/withdrawalrecord/withDrawal".
     */
    public static String withdrawalUrl() {
        return sesameBase + "/sesame/withdrawalrecord/withDrawal";
    }

    public static String updateShopItemAddressUrl() {
        return apiBase + "/beet/shop/item/updateShopItemAddress";
    }

    public static String challengeShareUrl(long challengeId) {
        return sesameBase + "/challenges/" + challengeId + "/share";
    }

    public static String courseScheduleDownloadsUrl() {
        return apiBase + "/celery/courseSchedule/downloads";
    }

    public static String userCourseClassificationUrl() {
        return apiBase + "/celery/userCourse/classification";
    }

    /**
     * moduleId sits in the middle of the path; for 6 it is "/api/tea/interview/6/desc".
     */
    public static String interviewModuleDescUrl(long moduleId) {
        return teaBase + "/interview/" + moduleId + "/desc";
    }

    public static String userAggregateInfoUrl() {
        return apiBase + "/spinach/userAggregate/info";
    }

    public static String homeRecommendGoodsUrl() {
        return apiBase + "/chili/homeGoods/v2/recommendGoods";
    }

    public static String taskCourseTasksUrl(long courseId) {
        return apiBase + "/celery/taskCourse/" + courseId + "/tasks";
    }

    public static String userAccessMergeUrl() {
        return graftBase + "/userAccess/merge";
    }

    public static String pointsChangeRecordUrl() {
        return apiBase + "/beet/points/changeRecord";
    }

    public static String dryGoodsPageUrl() {
        return riceBase + "/information/dryGoodsPage";
    }

    public static String categoryCourseListUrl() {
        return apiBase + "/celery/userCourse/categoryCourseList";
    }

    /**
     * apiBase + "/rice" is riceBase's value, so this equals riceBase + "/invitCode/check".
     */
    public static String invitCodeCheckUrl() {
        return apiBase + "/rice/invitCode/check";
    }

    public static String questionNotesDetailUrl() {
        return teaBase + "/questionnotes/notesDetail";
    }

    public static String advisoryRecordingUrl() {
        return riceBase + "/advisory/recording";
    }

    public static String taskCourseUserDetailUrl(long courseId) {
        return apiBase + "/celery/taskCourse/" + courseId + "/userDetail";
    }

    public static String achievementInfoUrl() {
        return apiBase + "/celery/achievement/info";
    }

    public static String changeSubjectVersionUrl() {
        return teaBase + "/exercise/changeSubjectVersion";
    }

    public static String evaluableTeacherUrl() {
        return apiBase + "/celery/feed/evaluable/teacher";
    }

    public static String userCourseHideListUrl() {
        return apiBase + "/celery/userCourse/hideList";
    }

    public static String inviterCheckUrl() {
        return apiBase + "/graft/invite/inviterCheck";
    }

    public static String leaningNoticesUrl() {
        return apiBase + "/celery/leaningMotivate/notices";
    }

    public static String userCourseRedDotUrl() {
        return apiBase + "/celery/userCourse/redDot";
    }

    public static String userTaskNoticeUrl() {
        return apiBase + "/beet/usertask/getUserTaskNotice";
    }

    public static String adListUrl() {
        return apiBase + "/beet/ad/list";
    }

    public static String changeTopStatusUrl() {
        return apiBase + "/celery/userCourse/changeTopStatus";
    }

    public static String examTargetPopUrl() {
        return apiBase + "/beet/exam/target/pop";
    }

    public static String myMockListUrl() {
        return tomatoBase + "/mock/usermock/getMyMockListNew";
    }

    public static String validateNeededUrl() {
        return apiBase + "/coriander/validated/isNeedValidate";
    }

    public static String notificationCheckNewUrl() {
        return apiBase + "/graft/notification/checkNew";
    }

    public static String redFlowerCheckUrl() {
        return apiBase + "/celery/achievement/redFlowerCheck";
    }

    public static String taskQueryAlertUrl() {
        return apiBase + "/beet/task/query/alert";
    }

    public static String userAddressListUrl() {
        return apiBase + "/graft/userAddress/list";
    }

    public static String checkGiftPackUrl() {
        return apiBase + "/celery/leaningMotivate/checkAvailableGiftPack";
    }

    /**
     * graftBase plus "/appBaseConifg/examTypeList"; appAreaListUrl uses the same "appBaseConifg"
     * segment.
     */
    public static String examTypeListUrl() {
        return graftBase + "/appBaseConifg/examTypeList";
    }

    public static String scheduleCommentListUrl() {
        return apiBase + "/celery/sheduleComment/list";
    }

    public static String vipCourseCheckUrl() {
        return apiBase + "/chili/vip/isVipCourse";
    }

    public static String noviceTasksUrl() {
        return apiBase + "/beet/task/noviceTasks";
    }

    public static String redFlowerRankingUrl() {
        return apiBase + "/celery/achievement/redFlowerRanking";
    }

    public static String famousTeacherUrl() {
        return apiBase + "/celery/teacher/famous";
    }

    public static String afreshAuthorizeUrl() {
        return apiBase + "/graft/userAuth/afreshAuthorize";
    }

    /**
     * One of the "/userAccess" paths on graftBase. userAccessMergeUrl, thirdLoginUrl,
     * phoneCodeLoginUrl and userUnBindUrl share the same prefix.
     */
    public static String checkBindInfoUrl() {
        return graftBase + "/userAccess/checkBindInfo";
    }

    public static String examTypeSaveUrl() {
        return graftBase + "/user/examTypeSave";
    }

    public static String scheduleCommentCommitUrl() {
        return apiBase + "/celery/sheduleComment/commit";
    }

    /**
     * Returns the same string as exerciseAnalysisUrl; both append "/exercises/exerciseAnalyse" to
     * teaBase.
     */
    public static String exerciseAnalyseUrl() {
        return teaBase + "/exercises/exerciseAnalyse";
    }

    public static String onSaleGoodsUrl() {
        return apiBase + "/chili/goods/onSaleGoods";
    }

    public static String redFlowerRuleUrl() {
        return apiBase + "/celery/achievement/redFlowerRule";
    }

    public static String famousTeacherAllUrl() {
        return apiBase + "/celery/teacher/famousAll";
    }

    public static String courseReviewContentUrl() {
        return apiBase + "/celery/courseAgreement/reviewContent";
    }

    public static String checkCourseSchedulesUrl() {
        return apiBase + "/celery/userCourse/checkCourseSchedules";
    }

    public static String examinationDataPageUrl() {
        return riceBase + "/information/examinationDataPage";
    }

    public static String courseScheduleGroupListUrl() {
        return apiBase + "/celery/courseSchedule/groupList";
    }

    public static String submitExerciseResultUrl() {
        return teaBase + "/exercise/submitExerciseResult";
    }

    public static String orderCancelUrl() {
        return apiBase + "/granary/order/cancel";
    }

    /**
     * Built on ubtBase, so with no host setting it uses the separate built-in host rather than the
     * API host. With host H it is H + "/mobile_log.json", with no "/api" part.
     */
    public static String mobileLogJsonUrl() {
        return ubtBase + "/mobile_log.json";
    }

    public static String teacherLikeFlagUrl() {
        return apiBase + "/celery/teacher/likeFlag";
    }

    public static String goodsAlertInfoUrl() {
        return apiBase + "/chili/goodsDetail/alertInfo";
    }

    public static String checkInvitCodeFlagUrl() {
        return apiBase + "/chili/goodsDetail/checkInvitCodeFlag";
    }

    public static String orderExchangeUrl() {
        return apiBase + "/granary/order/exchange";
    }

    public static String courseScheduleListUrl() {
        return apiBase + "/celery/courseSchedule/list";
    }

    public static String jobMockRankingUrl() {
        return tomatoBase + "/mock/mockRanking/jobMockRanking";
    }

    public static String orderCheckUrl() {
        return apiBase + "/granary/order/check";
    }

    /**
     * Also built on ubtBase; with host H it becomes H + "/interfaceSwitch.json".
     */
    public static String interfaceSwitchJsonUrl() {
        return ubtBase + "/interfaceSwitch.json";
    }

    /**
     * courseId is sent as the "courseId" query parameter; 15 gives
     * "/celery/teacherProfile/info?courseId=15".
     */
    public static String teacherProfileInfoUrl(long courseId) {
        return apiBase + "/celery/teacherProfile/info?courseId=" + courseId;
    }

    public static String challengeItemAnswerResultsUrl() {
        return sesameBase + "/user/challengeItem/answerResults";
    }

    public static String checkNewCoursesUrl() {
        return apiBase + "/celery/userCourse/checkNewCourses";
    }

    /**
     * Gives the same result as exerciseAnalyseUrl for any state of the fields, since both
     * concatenate the same path onto teaBase.
     */
    public static String exerciseAnalysisUrl() {
        return teaBase + "/exercises/exerciseAnalyse";
    }

    public static String goodsDescUrl(long goodsId) {
        // Java requires result to be definitely assigned before the return. Both later assignments
        // sit inside the try block, so this initial value is what satisfies that rule.
        String result = "";
        try {
            // Passes an empty default for a missing "userId" entry, so the lookup itself supplies
            // a fallback instead of relying on the caller.
            result = SharedPreferences.getInstance().getString("userId", "");
            // Form-encodes the id as UTF-8 so that reserved characters cannot break the query: "a
            // b&c" becomes "a+b%26c". The raw value is already in result, so if the catch branch
            // ran, the URL would carry it unencoded.
            result = URLEncoder.encode(result, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. It
            // only logs the trace and keeps the unencoded value.
            e.printStackTrace();
        }
        // For goodsId 5 and an encoded id "u1", the path is "/chili/goodsDetail/5/desc?userId=u1".
        return apiBase + "/chili/goodsDetail/" + goodsId + "/desc?userId=" + result;
    }

    /**
     * Ends with a slash, like courseAgreementSignUrl, so any appended text becomes the next path
     * segment.
     */
    public static String leaningMotivateDetailUrl() {
        return apiBase + "/celery/leaningMotivate/detail/";
    }

    public static String orderConfirmUrl() {
        return apiBase + "/granary/order/confirm";
    }

    public static String courseReturnMoneyUrl() {
        return apiBase + "/celery/courseAgreement/returnMoney";
    }

    public static String thirdBindPhoneUrl() {
        return graftBase + "/userAccess/thirdBindPhone";
    }

    /**
     * Differs from challengeItemAnswerResultsUrl only by the "/v2" segment before the last one.
     */
    public static String challengeItemAnswerResultsV2Url() {
        return sesameBase + "/user/challengeItem/v2/answerResults";
    }

    public static String checkNewGoodsUrl() {
        return apiBase + "/chili/usergoods/checkNewGoods";
    }

    public static String exerciseItemsUrl() {
        return teaBase + "/exercises/items";
    }

    public static String userCourseCertificateUrl() {
        return apiBase + "/celery/userCourseCertificate";
    }

    public static String learningCenterInfoUrl() {
        return apiBase + "/graft/learningCenter/info";
    }

    public static String orderDeleteUrl() {
        return apiBase + "/granary/order/delete";
    }

    public static String saveJpushRegisterInfoUrl() {
        return apiBase + "/graft/user/saveJpushRegisterInfo";
    }

    public static String thirdLoginUrl() {
        return graftBase + "/userAccess/thirdLogin";
    }

    public static String appCommentedUrl() {
        return apiBase + "/beet/task/appCommented";
    }

    /**
     * orderSn is appended to the query as given, without encoding; a null value yields the text
     * "null".
     */
    public static String renewalPayStatusUrl(String orderSn) {
        return apiBase + "/granary/renewal/queryPayStatus?orderSn=" + orderSn;
    }

    public static String exerciseItemResultUrl() {
        return teaBase + "/exercises/itemResult";
    }

    public static String interviewPeriodListUrl() {
        return teaBase + "/interview/getPeriodList";
    }

    public static String learningClockInfoUrl() {
        return apiBase + "/sesame/learningClock/myInfo";
    }

    public static String orderDetailUrl() {
        return apiBase + "/granary/order/detail";
    }

    public static String buriedDataPointsUrl() {
        return teaBase + "/buriedData/buriedDataPoints";
    }

    public static String todayCourseUrl() {
        return apiBase + "/celery/userCourse/todayCourse";
    }

    public static String applicationInformationPageUrl() {
        return riceBase + "/information/applicationInformationPage";
    }

    public static String checkStartExamUrl() {
        return webAppBase + "/mock/checkStartExam";
    }

    public static String exerciseRecordUrl() {
        return teaBase + "/exercises/exerciseRecord";
    }

    /**
     * Returns the same string as interviewQuestionInfoUrl.
     */
    public static String interviewQuestionInfoByCategoryUrl() {
        return teaBase + "/interview/getQuestionInfoByCategoryId";
    }

    public static String listeningCourseLikeUrl() {
        return apiBase + "/celery/listeningCourse/like";
    }

    public static String orderListUrl() {
        return apiBase + "/granary/order/list";
    }

    public static String saveTouristUrl() {
        return graftBase + "/touristinfo/saveTourist";
    }

    /**
     * Reaches graft through apiBase, while saveTouristUrl uses graftBase. Both produce
     * "/api/graft/..." below the same host.
     */
    public static String touristInfoMergeUrl() {
        return apiBase + "/graft/user/touristInfoMerge";
    }

    public static String appAreaListUrl() {
        return  graftBase + "/appBaseConifg/areaList";
    }

    public static String checkTaskGainCreditUrl() {
        return apiBase + "/celery/taskCourse/checkTaskGainCredit";
    }

    public static String exerciseStoreTopsUrl() {
        return apiBase + "/celery/usercourseexercisequestion/exerciseStoreTops";
    }

    public static String goodsRecommendUrl(long goodsId) {
        return apiBase + "/chili/goods/recommend/" + goodsId;
    }

    public static String userCourseListUrl() {
        return apiBase + "/celery/userCourse/list";
    }

    public static String appFeedbackUrl() {
        return apiBase + "/graft/app/feedback";
    }

    public static String saveUserNewVersionUrl() {
        return teaBase + "/userredpointtip/saveUserNewVersionRecored";
    }

    public static String touristAttendCourseLogUrl() {
        return apiBase + "/celery/touristattendcourselog/add";
    }

    public static String userAreaSaveUrl() {
        return graftBase + "/user/areaSave";
    }

    public static String appVersionCheckUrl() {
        return apiBase + "/beet/app/version/check";
    }

    public static String exerciseSubmitResultUrl() {
        return apiBase + "/celery/usercourseexercisequestion/exerciseSubmitResult";
    }

    public static String renewalListUrl() {
        return apiBase + "/granary/renewal/list";
    }

    /**
     * apiBase + "/tea" is teaBase's value, so this equals teaBase + "/questionnotes/listByIds",
     * alongside myQuestionNotesUrl and the other questionnotes methods built on teaBase.
     */
    public static String questionNotesListByIdsUrl() {
        return apiBase + "/tea/questionnotes/listByIds";
    }

    /**
     * Also reaches the tea service through apiBase. paperListUrl and paperItemsUrl reach the same
     * "/paper" prefix through teaBase.
     */
    public static String paperUpNewUrl() {
        return apiBase + "/tea/paper/upNew";
    }

    public static String scholarshipUserTakeUrl() {
        return apiBase + "/celery/scholarship/userTake";
    }

    public static String touristLoginRecordUrl() {
        return apiBase + "/graft/touristloginrecord";
    }

    public static String areaTimestampJsonUrl() {
        // This shares its host with areaJsonUrl and does not follow the bases.
        return fileUrl("https://staticdata.study-app.example/area_timestamp.json");
    }

    public static String choiceCourseUrl() {
        return apiBase + "/celery/homeCourse/v2/choiceCourse";
    }

    /**
     * The "V1" counterpart of exerciseSubmitResultUrl; only the last segment differs.
     */
    public static String exerciseSubmitResultV1Url() {
        return apiBase + "/celery/usercourseexercisequestion/exerciseSubmitResultV1";
    }

    public static String inviteRuleUrl() {
        return apiBase + "/graft/invite/rule";
    }

    public static String exerciseChaptersUrl() {
        return teaBase + "/exercise/chapters";
    }

    public static String commandParseUrl() {
        return riceBase + "/commond/parse";
    }

    public static String scholarshipUserTakeInfoUrl() {
        return apiBase + "/celery/scholarship/userTakeInfo";
    }

    public static String userUnBindUrl() {
        return graftBase + "/userAccess/unBind";
    }

    public static String articleCategorysUrl() {
        return apiBase + "/beet/articles/categorys";
    }

    public static String classDynamicUrl() {
        return apiBase + "/celery/achievement/classDynamic";
    }

    public static String orderExpressInfoUrl() {
        return apiBase + "/granary/order/expressInfo";
    }

    public static String getScholarshipUrl() {
        return apiBase + "/celery/scholarship/getScholarship";
    }

    public static String breakthroughsUrl() {
        return teaBase + "/exercise/breakthroughs";
    }

    public static String tradePaymentUrl() {
        return apiBase + "/granary/trade/payment";
    }

    public static String scholarshipWithdrawUrl() {
        return apiBase + "/celery/scholarship/withdraw";
    }

    public static String userAddressUrl() {
        return apiBase + "/graft/userAddress";
    }

    public static String articleCheckUrl() {
        return apiBase + "/beet/articles/check";
    }

    public static String classUseInfoUrl() {
        return apiBase + "/celery/achievement/classUseInfo";
    }

    public static String famousTeacherGoodsUrl() {
        return apiBase + "/chili/homeGoods/famous/teacher/goods";
    }

    public static String inviteInvitationUrl() {
        return apiBase + "/graft/invite/invitation";
    }

    public static String exerciseSubjectsV2Url() {
        return teaBase + "/exercise/subjectsV2";
    }

    public static String tradePaymentAgainUrl() {
        return apiBase + "/granary/trade/paymentAgain";
    }

    public static String scholarshipWeixinBindUrl() {
        return apiBase + "/celery/scholarship/weiXinBind";
    }

    public static String touristUpdateAreaUrl() {
        return graftBase + "/touristexaminfo/updateArea";
    }

    public static String articleDetailUrl() {
        return apiBase + "/beet/articles/detail";
    }

    public static String taskCourseClockInUrl(long courseId) {
        return apiBase + "/celery/taskCourse/" + courseId + "/clockIn";
    }

    public static String faultItemUrl() {
        return teaBase + "/faultItem";
    }

    public static String studyRecordWindowUrl() {
        return teaBase + "/questionRecord/getShowStudyRecordWindow";
    }

    public static String courseListenRewardUrl() {
        return apiBase + "/celery/course/listenReward";
    }

    public static String phoneBindThirdUrl() {
        return graftBase + "/userAccess/phoneBindthirdBind";
    }

    /**
     * teaBase already ends in "/tea", so the result contains "/api/tea/tea/feedback".
     * feedbackListByIdsUrl, by contrast, appends "/feedback" directly to teaBase.
     */
    public static String teaFeedbackUrl() {
        return teaBase + "/tea/feedback";
    }

    public static String touristUpdateExamTypeUrl() {
        return graftBase + "/touristexaminfo/updateExamType";
    }

    /**
     * Differs from articleFavouriteUrl only in the spelling of the last segment, so the two return
     * distinct strings.
     */
    public static String articleFavoriteUrl() {
        return apiBase + "/beet/articles/favorite";
    }

    public static String taskCourseClockInShareUrl(long courseId) {
        return apiBase + "/celery/taskCourse/" + courseId + "/clockInShare";
    }

    public static String faultItemRemoveUrl() {
        return teaBase + "/faultItem/remove";
    }

    public static String userUpdateStaticUrl() {
        return apiBase + "/graft/user/updateStatic";
    }

    public static String offlineCourseCardUrl() {
        return apiBase + "/chili/usergoods/offlineCourseCard";
    }

    public static String phoneCodeLoginUrl() {
        return graftBase + "/userAccess/phoneCodeLogin";
    }

    /**
     * id is appended in decimal; 100 gives "/api/tea/examQuestion/100".
     */
    public static String examQuestionUrl(long id) {
        return teaBase + "/examQuestion/" + id;
    }

    public static String orderUpdateAddressUrl() {
        return apiBase + "/granary/order/updateAddress";
    }

    public static String articleFavouriteUrl() {
        return apiBase + "/beet/articles/favourite";
    }

    public static String closeAlertUrl() {
        return apiBase + "/graft/userAuth/closeAlert";
    }

    public static String favItemUrl() {
        return teaBase + "/favItem";
    }

    public static String mysticalQueryTaskInfoUrl() {
        return apiBase + "/chili/mystical/queryTaskInfo";
    }

    public static String offlineCourseSaveUserInfoUrl() {
        return apiBase + "/chili/usergoods/offlineCourseSaveUserInfo";
    }

    public static String physicalPrizesUrl() {
        return apiBase + "/celery/leaningMotivate/physicalPrizes";
    }

    public static String queryHitPageUrl() {
        return teaBase + "/query_hit_page";
    }

    public static String userUpdatePhoneUrl() {
        return apiBase + "/graft/user/updatePhone";
    }

    public static String articleListUrl() {
        return apiBase + "/beet/articles/list";
    }

    public static String closeQqGroupUrl() {
        return apiBase + "/celery/userCourse/colseQqGroup";
    }

    public static String favItemAddUrl() {
        return teaBase + "/favItem/add";
    }

    public static String mysticalTaskSurplusUrl() {
        return apiBase + "/chili/mystical/taskSurplus";
    }

    public static String makeupExamPaperUrl() {
        return tomatoBase + "/mock/usermock/makeupExamPaper";
    }

    /**
     * apiBase + "/sesame" equals sesameBase, so this matches the sesameBase form of
     * "/challengeMatch/popularityList".
     */
    public static String challengePopularityListUrl() {
        return apiBase + "/sesame/challengeMatch/popularityList";
    }

    public static String examQuestionQueryListUrl() {
        return teaBase + "/examQuestion/queryList";
    }

    public static String uploadPictureUrl() {
        return graftBase + "/upload/picture";
    }

    public static String challengeAutoBouncedUrl() {
        return sesameBase + "/user/challenge/autoBounced";
    }

    public static String articleCommentUrl() {
        return apiBase + "/beet/articles/comment";
    }

    public static String favItemStructUrl() {
        return teaBase + "/favItem/struct";
    }

    /**
     * name and type go into the query as given. renewalSearchUrl("x y", 1) yields "?name=x
     * y&type=1" with the space unencoded, so callers that need a valid URL must encode name
     * themselves.
     */
    public static String renewalSearchUrl(String name, int type) {
        return apiBase + "/granary/renewal/search?name=" + name + "&type=" + type;
    }

    public static String feedbackListByIdsUrl() {
        return teaBase + "/feedback/listByIds";
    }

    public static String invitePopupUrl() {
        return apiBase + "/graft/invite/popup";
    }

    public static String queryHitFileUrl() {
        return teaBase + "/query_hit_file";
    }

    public static String pointsUsageAndGainUrl() {
        return apiBase + "/beet/points/usageAndGain";
    }

    public static String uploadAvatarUrl() {
        return graftBase + "/user/upload/avatar";
    }

    public static String articleCommentDeleteUrl() {
        return apiBase + "/beet/articles/comment/delete";
    }

    public static String favItemRemoveUrl() {
        return teaBase + "/favItem/remove";
    }

    /**
     * fileUrl keeps only the path, so with host H this is H + "/renewalType.json".
     */
    public static String renewalTypeJsonUrl() {
        return fileUrl("https://static-data.study-app.example/renewalType.json");
    }

    public static String paperGetPaperUrl() {
        return tomatoBase + "/mock/paperQuestion/getPaper";
    }

    public static String informationPraiseUrl() {
        return riceBase + "/information/praise";
    }

    /** The user agreement page (ProvisionActivity). */
    public static String userAgreementPageUrl() {
        // fileUrl keeps the "/APPPrivacy/privacy.html" path and swaps only the scheme and host
        // when the setting is given.
        return fileUrl("https://pages.app.example/APPPrivacy/privacy.html");
    }

    /** The privacy policy page (Provision2Activity). */
    public static String privacyPolicyPageUrl() {
        // Same page directory as userAgreementPageUrl; only the file name differs, and it moves
        // with the host setting the same way.
        return fileUrl("https://pages.app.example/APPPrivacy/privacy2.html");
    }

    /**
     * With host H, fileUrl gives H + "/studyvue/APP/JSON/kefu.json"; mycenterKefuJsonUrl shares
     * that directory.
     */
    public static String kefuJsonUrl() {
        return fileUrl("https://files.study-app.example/studyvue/APP/JSON/kefu.json");
    }

    public static String userCancellationUrl() {
        return apiBase + "/graft/user/cancellation";
    }

    public static String activityDescUrl(long activityId) {
        return apiBase + "/celery/activity/" + activityId + "/desc";
    }

    public static String articleCommentListUrl() {
        return apiBase + "/beet/articles/comment/list";
    }

    public static String recentLivesListUrl() {
        return apiBase + "/chili/recentLives/list";
    }

    /**
     * Shares the "/studyapp/json" directory with feedbackJsonUrl and moves with the host setting
     * the same way.
     */
    public static String teacherEvaluateJsonUrl() {
        return fileUrl("https://files.study-app.example/studyapp/json/teacherEvaluate.json");
    }

    public static String paperSubmitUrl() {
        return tomatoBase + "/mock/paperQuestion/paperSubmit";
    }

    public static String adPriorityPopupUrl() {
        return apiBase + "/beet/ad/priorityPopup";
    }

    public static String mycenterKefuJsonUrl() {
        return fileUrl("https://files.study-app.example/studyvue/APP/JSON/mycenter_kefu.json");
    }

    public static String userClickNewMockUrl() {
        return tomatoBase + "/mock/usermock/userClickNewMock";
    }

    /**
     * Built on sesameBase, giving "/api/sesame/user/weiXinBind". scholarshipWeixinBindUrl is a
     * different path, under "/celery/scholarship" on apiBase.
     */
    public static String weixinBindUrl() {
        return sesameBase + "/user/weiXinBind";
    }

    /**
     * With host H this is H + "/sa". With no setting it is on the built-in ubt host, not the API
     * host.
     */
    public static String sensorsServerUrl() {
        // The analytics data receiver; built on ubtBase, like mobileLogJsonUrl.
        return ubtBase + "/sa";
    }
}
