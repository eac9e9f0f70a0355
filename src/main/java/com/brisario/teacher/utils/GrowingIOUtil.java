/*
 * Turns user actions in the app into analytics calls. Most public methods put their arguments into
 * a JSONObject under fixed keys and pass it to track with a fixed event name. Many also add values
 * read at call time from the SharedPreferences singleton, such as the "userId" key,
 * "currentCourseType", "examType" or a timestamp formatted by TimeUtil. Events with no arguments
 * go to sendTrack by name alone. User-level properties follow a separate path: setUserId calls
 * getUserInfo, which fetches and caches a user id over HTTP when none is stored and then has
 * setUserVariable send the stored login, exam, gender and version values to setPeopleVariable. The
 * class keeps no mutable fields, so preference values at call time are all the state these methods
 * share, and any exception while building properties is printed rather than thrown.
 */
package com.brisario.teacher.utils;

import android.content.Context;

import com.lzy.okgo.model.Response;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.brisario.teacher.modle.UserInfoBean2;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.HashMap;

import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;

/**
 * All members are static, so callers use the class directly and never need an instance; the
 * methods below depend on one another only through track, sendTrack, setPeopleVariable and the
 * preference keys they read.
 */
public class GrowingIOUtil {

    /**
     * Event-name constants, grouped by screen with blank lines; each value is its constant's name
     * in lower case, so N_LOG_WECHAT_CLICK holds "n_log_wechat_click", and a new key should follow
     * the same rule to stay searchable.
     */
    public static final String N_GROUP_SHOW = "n_group_show";//学习群页展示
    public static final String N_GROUP_CLOSE_CLICK = "n_group_close_click";//学习群页关闭按钮点击
    public static final String N_GROUP_BTN_CLICK = "n_group_btn_click";//入群按钮点击

    public static final String N_HOME_SHOW = "n_home_show";//主页展示

    /**
     * The visitor keys cover the tip page and a popup; the three N_VISITOR_ALTER_ keys split that
     * popup into display, main button and close button, so a funnel is show then button or close.
     */
    public static final String N_VISITOR_SHOW = "n_visitor_show";//游客模式提示页展示
    public static final String N_VISITOR_ALTER_SHOW = "n_visitor_alter_show";//游客模式弹窗展示
    public static final String N_VISITOR_ALTER_BTN_CLICK = "n_visitor_alter_btn_click";//游客模式弹窗按钮点击
    public static final String N_VISITOR_ALTER_CLOSE_CLICK = "n_visitor_alter_close_click";//游客模式弹窗关闭按钮点击

    public static final String N_BASICINFO_SHOW = "n_basicinfo_show";//基础资料页展示

    public static final String N_LOC_SHOW = "n_loc_show";//定位页展示
    public static final String N_LOC_HOTCITY_CLICK = "n_loc_hotcity_click";//热门城市点击

    public static final String N_OPEN_SHOW = "n_open_show";//开屏展示

    /**
     * The login keys split the page into display, back, code request, the WeChat button and
     * switching the login method; the oncebind keys below repeat this split for the one-tap
     * binding page.
     */
    public static final String N_LOG_SHOW = "n_log_show";//登陆注册页展示
    public static final String N_LOG_BACK_CLICK = "n_log_back_click";//登陆注册页返回按钮点击
    public static final String N_LOG_VERIFICCODE_SHOW = "n_log_verificcode_show";//登陆注册页验证码获取按钮点击
    public static final String N_LOG_WECHAT_CLICK = "n_log_wechat_click";//(登陆注册)微信登陆按钮点击
    public static final String N_LOG_CHANGE_CLICK = "n_log_change_click";//(登陆注册)更换登陆方式点击

    public static final String N_LOG_ONCEBIND_SHOW = "n_log_oncebind_show";//微信一键绑定页展示
    public static final String N_LOG_ONCEBIND_CHANGE_CLICK = "n_log_oncebind_change_click";//(微信一键绑定)更换登陆方式点击
    public static final String N_LOG_ONCEBTN_CLICK = "n_log_oncebtn_click";//(微信一键绑定)一键绑定按钮点击

    /**
     * Sends viewCoursePage_1 with the course id under courseID; Android's JSONObject.put removes
     * the mapping when the value is null, so a null id yields an event with no courseID key rather
     * than a failure.
     */
    public static void inMyCourseDetail(String course_id){
        try {
            JSONObject property = new JSONObject();
            property.put("courseID", course_id);

            //发送事件
            GrowingIOUtil.track("viewCoursePage_1", property);

        } catch ( Exception e) {
            // Catching here keeps a failed property build from reaching the caller's UI code; the
            // stack trace is only printed, so the event is silently not sent.
            e.printStackTrace();
        }
    }

    //跟踪事件（当前为空实现）
    public static  void track(String string,JSONObject property){

        return;
    }

    //修改用户属性（当前为空实现）
    public static void setPeopleVariable(JSONObject property){
        return;
    }

    /**
     * Leaves the cached user_id_light preference untouched, so a later setUserId reuses that id
     * instead of fetching the profile again.
     */
    public static void clearUserId() {
        return;
    }

    /**
     * Entry point for attaching user properties; when no id is cached the push happens later
     * inside an HTTP callback, so this method can return before any property is sent.
     */
    public static void setUserId() {
        getUserInfo();
    }

    /**
     * Ensures user_id_light is filled before setUserVariable runs: either it is already cached, or
     * it is fetched and stored in the response handler, which then calls setUserVariable itself.
     */
    private static void getUserInfo() {
        // An empty cached id, which is also what an unwritten key returns given the "" default,
        // triggers a profile request; once a 200 response has stored an id, later calls skip the
        // network entirely.
        if (SharedPreferences.getInstance().getString("user_id_light", "").equals("")) {
            // The request body is an empty map that Gson serializes as "{}", so the profile
            // endpoint receives no parameters beyond what postJson and the request helper add.
            HashMap<String, Object> params = new HashMap<>();
            // execute starts the request and returns at once; onSuccess runs later on the
            // library's callback thread, so nothing after this statement may assume the id is
            // already cached.
            HttpRequests.postJson(ApiUrls.oldUserProfileUrl(), new Gson().toJson(params))
                    .execute(new StringCallback() {
                        // Only onSuccess is overridden, so setUserVariable on the fetch path runs
                        // only when the library delivers a response to this method.
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("用户信息接口==", response.body());

                            // The whole body is parsed into UserInfoBean2 with a new Gson; the id
                            // is reached through getData().getUserId() and stored only when the
                            // status check passes.
                            UserInfoBean2 bean = new Gson().fromJson(response.body(), UserInfoBean2.class);
                            // Any code other than 200 stores nothing, so the cache stays empty and
                            // the next setUserId fetches again, while setUserVariable still runs
                            // and sends an empty userId this time.
                            if (bean.getCode() == 200) {
                                SharedPreferences.getInstance().putString("user_id_light",bean.getData().getUserId());
                            }
                            // Runs after the cache write so that setUserVariable, which rereads
                            // user_id_light, picks up the id stored one line earlier.
                            setUserVariable();
                        }
                    });

        }else {
            String s1=SharedPreferences.getInstance().getString("user_id_light", "");
            // With a cached id the properties are built and pushed synchronously on the calling
            // thread, with no network request.
            setUserVariable();
        }
    }

    /**
     * Builds a single user-property object from preferences read at call time; each read uses ""
     * as its default, so a missing key produces the property with an empty string rather than
     * omitting it.
     */
    public static void setUserVariable(){
        String oauthType = SharedPreferences.getInstance().getString("oauthType", "");
        String examType = SharedPreferences.getInstance().getString("examType", "");
        String examPeriod = SharedPreferences.getInstance().getString("examPeriod", "");
        String examProvince = SharedPreferences.getInstance().getString("examProvince", "");
        String examCity = SharedPreferences.getInstance().getString("examCity", "");
        // The stored "gender" value is sent under the key sex and "versionName" under version, so
        // the preference keys and property keys differ here.
        String sex = SharedPreferences.getInstance().getString("gender", "");
        String version = SharedPreferences.getInstance().getString("versionName", "");
        // This reads user_id_light, the id cached by getUserInfo, not the userId key that most
        // event methods further down read, so the two ids can differ or be empty independently.
        String user_id_light = SharedPreferences.getInstance().getString("user_id_light", "");


        try {
            JSONObject property = new JSONObject();
            property.put("examType", examType);
            property.put("examPeriod", examPeriod);
            property.put("examProvince", examProvince);
            property.put("examCity", examCity);
            property.put("version", version);
            property.put("userId", user_id_light);
            // Maps the stored login code to a label by exact, case-sensitive match: "QQ" stays
            // "QQ", "WEIXIN" becomes 微信, "WEIBO" becomes 微博, and anything else, including an empty
            // or lower-case value like "qq", falls to 手机.
            if(oauthType.equals("QQ")){
                property.put("loginType", "QQ");
            }else if (oauthType.equals("WEIXIN")){
                property.put("loginType", "微信");
            }else if (oauthType.equals("WEIBO")){
                property.put("loginType", "微博");
            }else{
                property.put("loginType", "手机");
            }
            // Only the exact string "0" maps to 女; "1", an empty string from an unset key, or any
            // other value all map to 男, so an unknown gender is reported as 男.
            if(sex.equals("0")){
                property.put("sex", "女");
            }else{
                property.put("sex", "男");
            }
            // Pushes all eight properties together in one call, so they always arrive as a
            // consistent set taken from one moment.
            GrowingIOUtil.setPeopleVariable(property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //发送动作事件（当前为空实现）
    public static void sendTrack(String operateType){
        return;
    }

    //1、发现体验版app启动量
    public static void newDeviceRegister(Context context){

        try {
            JSONObject property = new JSONObject();

            property.put("dlsUUID", JPushInterface.getUdid(context));
            // String.valueOf turns the numeric version code into text, so a code of 120 is sent as
            // "120", matching the string type of the other properties.
            property.put("versionCode", String.valueOf(Utils.getVersionCode(context)));


            //发送事件
            GrowingIOUtil.track("newDeviceRegister", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //2、登录成功，进入首页
    public static void loginSuccessTrack(){

        try {
            JSONObject property = new JSONObject();

            property.put("loginSuccess", "首页");


            //发送事件
            GrowingIOUtil.track("dlsLoginSuccess", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //3、点击引导页多次跳过次数
    public static void DLSGuidePageTapTrack(){
        sendTrack("DLSGuidePageTap");
    }

    //4、当前打开引导页
    public static void DLSGuidePageTrack(){
        sendTrack("DLSGuidePage");
    }

    //5、当前为极光认证登录方式
    public static void DLSLoginByJAuthTrack(){
        sendTrack("DLSLoginByJAuth");
    }

    //6、当前为第三方登录方式：QQ、微信、微博
    public static void DLSLoginByOtherTrack(String type){
        if(type.equals("QQ")){
            sendTrack("DLSLoginByQQ");
        }else if (type.equals("WEIXIN")){
            sendTrack("DLSLoginByWX");
        }else if (type.equals("WEIBO")){
            sendTrack("DLSLoginByWB");
        }
    }

    //7、当前为手机登录验证码登录方式
    public static void DLSLoginByPhoneTrack(){
        sendTrack("DLSLoginByPhone");
    }

    //8、快速注册方式：QQ、微信、微博
    public static void OtherRegisterComplete(String type){
        if(type.equals("QQ")){
            sendTrack("QQRegisterComplete");
        }else if (type.equals("WEIXIN")){
            sendTrack("WXRegisterComplete");
        }else if (type.equals("WEIBO")){
            sendTrack("WBRegisterComplete");
        }
    }

    //10、改版--首次注册 注册成功
    public static void registerSuccessTrack(String userId){
        LogUtils.d("=============================registerSuccessTrack=================");
        String oauthType = SharedPreferences.getInstance().getString("oauthType", "");
        String examType = SharedPreferences.getInstance().getString("examType", "");
        String examPeriod = SharedPreferences.getInstance().getString("examPeriod", "");
        String examProvince = SharedPreferences.getInstance().getString("examProvince", "");
        String examCity = SharedPreferences.getInstance().getString("examCity", "");

        try {
            JSONObject property = new JSONObject();

            property.put("examType", examType);
            property.put("examPeriod", examPeriod);
            property.put("examProvince", examProvince);
            property.put("examCity", examCity);
            property.put("userId", userId);
            // For example, a stored oauthType of "WEIBO" gives loginType 微博, while a user who
            // registered by phone, with no oauth code stored, gets 手机 through the else branch.
            if(oauthType.equals("QQ")){
                property.put("loginType", "QQ");
            }else if (oauthType.equals("WEIXIN")){
                property.put("loginType", "微信");
            }else if (oauthType.equals("WEIBO")){
                property.put("loginType", "微博");
            }else{
                property.put("loginType", "手机");
            }

            //发送事件
            GrowingIOUtil.track("DLSRegisterSuccessV2", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the id passed in, without exam or login properties, under a separate event name
     * from registerSuccessTrack, so the two events can be counted apart.
     */
    public static void registerTrack(String userId){

        try {
            JSONObject property = new JSONObject();

            property.put("userId", userId);

            //发送事件
            GrowingIOUtil.track("DLSRegisterV2", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //12、选择考试类型
    public static void chooseExamTypeTrack(String value){
        try {
            JSONObject property = new JSONObject();

            property.put("examType", value);
            //发送事件
            GrowingIOUtil.track("chooseExamType", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //13、选择期次
    public static void choosePeriodTrack(String value){
        try {
            JSONObject property = new JSONObject();

            property.put("period", value);
            //发送事件
            GrowingIOUtil.track("choosePeriod", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //14、选择地区
    public static void chooseAreaTrack(){
        sendTrack("chooseArea");
    }

    //15、选择科目
    public static void chooseSubjectTrack(String value){
        try {
            JSONObject property = new JSONObject();

            property.put("subject", value);
            //发送事件
            GrowingIOUtil.track("chooseSubject", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //16、搜索话题
    public static void searchTopicTrack(String value){
        try {
            JSONObject property = new JSONObject();

            property.put("type", value);
            //发送事件
            GrowingIOUtil.track("dlsSearchClick", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //17、购买课程成功
    public static void buySuccessTrack(String course_price,Long courseId){
        try {
            JSONObject property = new JSONObject();

            property.put("money", course_price);
            // With a Long argument String.valueOf resolves to the Object overload, so 88L becomes
            // "88" and a null courseId becomes the text "null" instead of throwing.
            property.put("courseId", String.valueOf(courseId));
            //发送事件
            GrowingIOUtil.track("dlsBuyCourseSuccess", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //18、领取到备考资料成功
    public static void beiKaoZiLiaoTrack(String value){
        try {
            JSONObject property = new JSONObject();

            property.put("getBeiKaoType", value);
            //发送事件
            GrowingIOUtil.track("dlsBeiKaoZiLiaoReceivedSuccess", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //19、提交笔记
    public static void submitNotes(){

        sendTrack("submitNotes");
    }

    //20、提交纠错成功
    public static void submitJIUError(){

        sendTrack("submitJIUError");
    }

    //21、浏览考试类型页
    public static void viewExamTypePageTrack(){
        sendTrack("viewExamTypePage");
    }

    //22、QQ跳转绑定手机号--点击进入绑定手机号页面
    public static void EnterBindPhonePage(){
        sendTrack("EnterBindPhonePage");
    }

    //23、QQ绑定手机--输入手机号码，点击获取验证码
    public static void YZMBindClickGetYZM(){
        sendTrack("YZMBindClickGetYZM");
    }

    //24、QQ绑定手机--验证码获取成功
    public static void YZMBindGetSuccess(){
        sendTrack("YZMBindGetSuccess");
    }

    //25、QQ绑定手机--点击输入信息后的按钮
    public static void YZMBindClickButton(){
        sendTrack("YZMBindClickButton");
    }

    //26、QQ绑定手机--绑定手机过程成功
    public static void YZMBindComplete(){
        sendTrack("YZMBindComplete");
    }

    //27、进入一键绑定页
    public static void EnterYJBindPage(){
        sendTrack("EnterYJBindPage");
    }

    //28、验证码注册--输入手机号码，点击获取验证码
    public static void YZMClickGetYZM(){
        sendTrack("YZMClickGetYZM");
    }

    //29、验证码注册--验证码获取成功
    public static void YZMGetYZM(){
        sendTrack("YZMGetYZM");
    }

    //30、验证码注册--点击输入信息后的按钮
    public static void YZMClickLogin(){
        sendTrack("YZMClickLogin");
    }

    //31、验证码注册--注册成功
    public static void YZMRegisterComplete(){
        sendTrack("YZMRegisterComplete");
    }

    //32、一键注册和登录--点击一键绑定弹窗
    public static void ClickYJBind(){
        sendTrack("ClickYJBind");
    }

    //33、一键注册与登录--一键绑定成功
    public static void YJBindComplete(){
        sendTrack("YJBindComplete");
    }

    //34、一键注册和登录--首次一键注册成功
    public static void YJZCRegisterComplete(){
        sendTrack("YJZCRegisterComplete");
    }

    //35、点击开屏页
    public static void listenCourse_GKK(String goodsID,String type){
        try {
            JSONObject property = new JSONObject();
            property.put("type", type);
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("clickSplash", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends listenCourse_GKK with goodsID only; unlike the two-argument overload it carries no
     * type key.
     */
    public static void listenCourse_GKK(String goodsID){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("listenCourse_GKK", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //36、进入首页
    public static void EnterHomePage(){
        sendTrack("EnterHomePage");
    }

    //37、QQ登录--后台用户跟QQ换绑跳过弹窗
    public static void ClickAccountMerge(){
        sendTrack("ClickAccountMerge");
    }

    //38、QQ登录--账号合并成功（点击合并后成功）
    public static void AccountMergeComplete(){
        sendTrack("AccountMergeComplete");
    }

    //39、新用户点击微信
    public static void newUserWechatClick(String examType){
        try {
            JSONObject property = new JSONObject();

            property.put("examType", examType);
            //发送事件
            GrowingIOUtil.track("newuser_wechat", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //40、进入课程详情
    public static void EnterCourseDetail(String geUserId,String priceType){
        try {
            JSONObject property = new JSONObject();

            property.put("userID", geUserId);
            property.put("priceType", priceType);
            //发送事件
            GrowingIOUtil.track("EnterCourseDetail", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //41、模考提交完成
    public static void MockCommitComplete(){
        sendTrack("MockCommitComplete");
    }

    //42、模考报名
    public static void EnrollMock(){
        sendTrack("EnrollMock");
    }

    //43、课表列表--在当前版本点击下载课表
    public static void AttendDownloadCourse(String courseID,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseID);
            property.put("scheduleID", scheduleId);
            //发送事件
            GrowingIOUtil.track("AttendDownloadCourse", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //44、设置用户考试类型属性
    public static void addExamType() {
        String examType = SharedPreferences.getInstance().getString("examType","");
        try {
            JSONObject property = new JSONObject();
            property.put("examType", examType);
            GrowingIOUtil.setPeopleVariable(property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //45、点击关闭广点通广告弹框
    public static void clickCloseDang(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("resourceType", "APP");
            // date is the current time formatted by TimeUtil when the call runs, so two events
            // sent in the same moment carry the same value in whatever format getDateToString
            // produces.
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            // userID comes from the userId preference; if it was never written the property is
            // sent as an empty string, with no visitor fallback here.
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickCloseDang", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //46、点击触发广点通广告
    public static void clickJQDang(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("resourceType", "APP");
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickJQDang", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //广点通广告曝光
    public static void viewJQDang(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("resourceType", "APP");
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewJQDang", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //47点击继续听课按钮
    public static void clickContinueWatch(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickContinueListen", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //48浏览key_课程详情_推荐课程卡片
    public static void videoPlayCard(String courseId,String scheduleId,String recommadId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("recommendCourseID", recommadId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewRecommendCourseCard", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //49浏览key_课程详情_推荐课程广告
    public static void videoPlayDd(String courseId,String scheduleId,String recommadId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("recommendCourseID", recommadId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewRecommendCourseDang", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //50点击key_课程详情_推荐课程广告
    public static void videoPlayClickDd(String courseId,String scheduleId,String recommadId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("recommendCourseID", recommadId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickRecommendCourseDang", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //51点击key_课程详情_推荐课程卡片
    public static void videoPlayClickCard(String courseId,String scheduleId,String recommadId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("recommendCourseID", recommadId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickRecommendCourseCard", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //52我点击key_直播课列表推荐滑动次数
    public static void clickTJItem(String goodsID,String price){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", goodsID);
            property.put("price", price);
            property.put("goodsType", SharedPreferences.getInstance().getString("currentCourseType",""));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickTJItem", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //53我点击key_直播课列表点击列表中正在直播
    public static void videoPlayToday(String courseId,String scheduleId,String status){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("scheduleStatus", status);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickTodayLiveCourse", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //54我点击key_直播课列表点击课程列表中的课程
    public static void clickJXSPItem(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickJXSPItem", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //55我点击key_直播课列表点击预约开课
    public static void clickLivingSubscribe(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            //发送事件
            GrowingIOUtil.track("clickZBOrder", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //56我点击key_直播课列表点击正在直播
    public static void clickLivingStart(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            //发送事件
            GrowingIOUtil.track("clickAttendZBCourse", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //57我点击key_消息页点击消息行
    public static void clickMessageItem(String value){
        try {
            JSONObject property = new JSONObject();

            property.put("messageType", value);
            //发送事件
            GrowingIOUtil.track("clickMessageItem", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //58我点击key_消息页点击推送消息
    public static void clickNotificationMessage(String pushId,String pushType){
        try {
            JSONObject property = new JSONObject();

            property.put("pushID", pushId);
            property.put("pushType", pushType);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickPushMessage", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //59她点击key_个人信息页点击我的课程
    public static void clickMyCourseList(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            //发送事件
            GrowingIOUtil.track("attendHFCourse", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //点击我的课程列表
    public static void myClassList(String courseId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickMyCourseList", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //60她点击key_挑战学习页点击挑战项列表
    public static void studyCentreChallengeItemClick_my(int challengeType, long challengeID, int challengeStatus){
        try {
            JSONObject property = new JSONObject();

            // put with an int stores a JSON number, so challengeType arrives as 2, not "2", in
            // this event.
            property.put("challengeType", challengeType);
            // Appending "" turns the long into its decimal text, so 9001L is sent as "9001" and
            // never loses precision as a number.
            property.put("challengeID", challengeID + "");
            property.put("challengeStatus", challengeStatus + "");
            //发送事件
            GrowingIOUtil.track("studyCentreChallengeItemClick_my", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //61她点击key_挑战学习页点击挑战项列表
    public static void studyCentreChallengeItemClick_list(int challengeType, long challengeID, int challengeStatus){
        try {
            JSONObject property = new JSONObject();

            property.put("challengeType", challengeType);
            property.put("challengeID", challengeID + "");
            property.put("challengeStatus", challengeStatus + "");
            //发送事件
            GrowingIOUtil.track("studyCentreChallengeItemClick_list", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //62她点击key_首页点击挑战主打卡入口
    public static void studyCentreChallengeItemClick_home(int challengeType, long challengeID, int challengeStatus){
        String type = "";
        // Type 1 maps to 做题, 2 to 听课 and 3 to 趣挑战 with a trailing space as written; any other
        // number, such as 5, leaves type as "".
        if(challengeType==1){
            type ="做题";
        }else if(challengeType==2){
            type ="听课";
        }else if(challengeType==3){
            type ="趣挑战 ";
        }

        String status = "";
        // Status 0 to 3 maps to 未报名, 挑战中, 挑战中断 and 挑战成功; for example 4 or -1 leaves status as "",
        // which is still sent.
        if(challengeStatus==0){
            status ="未报名";
        }else if(challengeStatus==1){
            status ="挑战中";
        }else if(challengeStatus==2){
            status ="挑战中断";
        }else if(challengeStatus==3){
            status ="挑战成功";
        }
        try {
            JSONObject property = new JSONObject();

            // Here challengeType is a label string, so the same key carries text in this event but
            // a number in the _my, _list and page-view events.
            property.put("challengeType", type);
            property.put("challengeID", challengeID + "");
            property.put("challengeStatus", status);
            //发送事件
            GrowingIOUtil.track("studyCentreChallengeItemClick_home", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //63我浏览key_挑战学习页
    public static void viewStudyCentreChallengePage(int challengeType, long challengeID, int challengeStatus){
        try {
            JSONObject property = new JSONObject();

            property.put("challengeType", challengeType);
            property.put("challengeID", challengeID + "");
            property.put("challengeStatus", challengeStatus + "");
            //发送事件
            GrowingIOUtil.track("viewStudyCentreChallengePage", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //64点击key_2期访客模式
    public static void clickAPPHelpPop_12(){
        try {
            JSONObject property = new JSONObject();

            //发送事件
            GrowingIOUtil.track("clickAPPHelpPop_12", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //65点击key_2期访客模式
    public static void viewAppHelpPop_12(){
        try {
            JSONObject property = new JSONObject();

            //发送事件
            GrowingIOUtil.track("viewAppHelpPop_12", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //66点击key_2期访客模式
    public static void clickGoodsApplyCoupon(String goodsID){
        try {
            JSONObject property = new JSONObject();
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("clickGoodsApplyCoupon", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //67点击key_2期访客模式
    public static void viewGoodsInterceptPopup(String goodsID,String isCoreCourse,String isCoupon){
        try {
            JSONObject property = new JSONObject();
            property.put("isCoreCourse", isCoreCourse);
            property.put("isCoupon", isCoupon);
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("viewGoodsInterceptPopup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //68点击key_2期访客模式
    public static void clickGoodsGetCoupon(String goodsID,String isCoreCourse){
        try {
            JSONObject property = new JSONObject();
            property.put("isCoreCourse", isCoreCourse);
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("clickGoodsGetCoupon", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //69点击key_2期访客模式
    public static void viewGoodsGetPopup_12(){
        try {
            JSONObject property = new JSONObject();

            //发送事件
            GrowingIOUtil.track("viewGoodsGetPopup_12", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //70点击key_2期访客模式
    public static void clickGoodsGetButton_12(){
        try {
            JSONObject property = new JSONObject();

            //发送事件
            GrowingIOUtil.track("clickGoodsGetButton_12", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //71点击key_2期访客模式
    public static void clickGoodsUseButton_12(){
        try {
            JSONObject property = new JSONObject();

            //发送事件
            GrowingIOUtil.track("clickGoodsUseButton_12", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //72点击key_2期访客模式
    public static void clickPayApplyCoupon(String goodsID){
        try {
            JSONObject property = new JSONObject();
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("clickPayApplyCoupon", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //73点击key_2期访客模式
    public static void viewPayInterceptPopup(String goodsID,String isCoreCourse,String isCoupon){
        try {
            JSONObject property = new JSONObject();
            property.put("isCoreCourse", isCoreCourse);
            property.put("isCoupon", isCoupon);
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("viewPayInterceptPopup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //74点击key_2期访客模式
    public static void clickPayGetCoupon(String goodsID,String isCoreCourse){
        try {
            JSONObject property = new JSONObject();
            property.put("isCoreCourse", isCoreCourse);
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("clickPayGetCoupon", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //75标题：点击key_2期_MyJIUError
    public static void viewMyJIUError(String value){
        try {
            JSONObject property = new JSONObject();
            property.put("isHaveJIUError", value);
            //发送事件
            GrowingIOUtil.track("viewMyJIUError", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //76标题：点击key_2期_BeiKaoList
    public static void clickExamS(String examId){
        try {
            JSONObject property = new JSONObject();

            property.put("ExampageType", examId);
            //发送事件
            GrowingIOUtil.track("ViewMSExamPage", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //77标题：点击key_2期_BeiKaoList
    public static void clickExamChapter(String examId,String chapterId){
        try {
            JSONObject property = new JSONObject();

            property.put("examDatabaseID", examId);
            property.put("chapterID", chapterId);
            //发送事件
            GrowingIOUtil.track("clickExamChapter", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //78标题：点击key_2期_BeiKaoList
    public static void clickExamAnalys(String examId,String chapterId,String dbid){
        try {
            JSONObject property = new JSONObject();

            property.put("examDatabaseID", examId);
            property.put("chapterID", chapterId);
            property.put("examID", dbid);
            //发送事件
            GrowingIOUtil.track("clickViewAnalysis", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //79标题：点击key_2期_BeiKaoList
    public static void clickExamItem(String examId){
        try {
            JSONObject property = new JSONObject();

            property.put("examDatabaseID", examId);
            //发送事件
            GrowingIOUtil.track("clickExamDatabase", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //80标题：点击key_2期_BeiKaoAnswerPage
    public static void clickExamMoni(String statusId){
        try {
            JSONObject property = new JSONObject();

            property.put("answerStatus", statusId);
            //发送事件
            GrowingIOUtil.track("viewSimulatAnswerPage", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //81标题：点击key_2期_BeiKaoAnswerCompleteAlert
    public static void clickExamMoniCompelite(String statusId){
        try {
            JSONObject property = new JSONObject();

            property.put("examID", statusId);
            //发送事件
            GrowingIOUtil.track("clickAnswerComplete", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //82y曝光直播课,点课卡,视频播放页,课程教辅购买弹窗,点击“我购买了”按钮
    public static void clickBuyGoods(String goodsID){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("clickBuyGoods", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //83y曝光直播课,点课卡,视频播放页,课程教辅购买弹窗,点击“立即购买”按钮
    public static void clickPay(String goodsID){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("clickPay", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //课程列表点击购买
    public static void courseListBuyClick(String goodsID){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("courseListBuyClick", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //84点击广告弹窗
    public static void clickAdPopup(String popupID,String popupJumpType){
        try {
            JSONObject property = new JSONObject();

            property.put("popupID", popupID);
            property.put("popupJumpType", popupJumpType);
            //发送事件
            GrowingIOUtil.track("clickAdPopup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //85浏览广告弹窗
    public static void viewAdPopup(String popupID,String popupJumpType){
        try {
            JSONObject property = new JSONObject();

            property.put("popupID", popupID);
            property.put("popupJumpType", popupJumpType);
            //发送事件
            GrowingIOUtil.track("viewAdPopup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //广告弹窗曝光
    public static void showViewAdPopup(String courseId){
        try {
            JSONObject property = new JSONObject();

            property.put("popupID", courseId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewAdPopup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //86点击key_2期访客模式
    public static void viewGoodsDetail(String goodsID){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("viewGoodsDetail", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //87点击key_2期访客模式
    public static void viewGoodsUsePopup_12(){
        try {
            JSONObject property = new JSONObject();

            //发送事件
            GrowingIOUtil.track("viewGoodsUsePopup_12", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //88课程详情进群按钮点击量
    public static void courseDetailQun(String courseId,String price){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", courseId);
            property.put("price", price);
            property.put("goodsType", SharedPreferences.getInstance().getString("currentCourseType",""));
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickEnterGroup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //89课程详情咨询按钮点击量
    public static void courseDetailCall(String courseId,String price){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", courseId);
            property.put("price", price);
            property.put("goodsType", SharedPreferences.getInstance().getString("currentCourseType",""));
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickConsultCourse", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //90课程详情查看按钮点击量
    public static void courseDetailLook(String courseId){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", courseId);
            property.put("goodsType", SharedPreferences.getInstance().getString("currentCourseType",""));
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickViewCourse", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //91课程详情报名按钮点击量
    public static void courseDetailBao(String courseId,String price){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", courseId);
            property.put("price", price);
            property.put("goodsType", SharedPreferences.getInstance().getString("currentCourseType",""));
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickEnrollCourse", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //92课程详情页曝光量UV
    public static void courseDetail(String courseId,String price){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", courseId);
            property.put("price", price);
            property.put("goodsType", SharedPreferences.getInstance().getString("currentCourseType",""));
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewCourseDetail", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //93课程列表页课程曝光量
    public static void courseType(String value){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsType", value);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewCourseList", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //94课程列表页点击课程banner广告
    public static void courseBanner(String value){
        try {
            JSONObject property = new JSONObject();
            property.put("goodsType", SharedPreferences.getInstance().getString("currentCourseType",""));
            property.put("bannerID", value);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickCourseListBanner", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //首页banner点击，考试类型按资格证/招聘和笔试/面试映射为1-4
    public static void clickBanner(String bannerId){
        try {
            JSONObject property = new JSONObject();
            property.put("bannerID", bannerId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            // Stays 0 when no branch matches, so an unset preference or a type naming neither pair
            // is sent as 0.
            int examTypeIndex = 0;
            String examType = SharedPreferences.getInstance().getString("examType","");
            // Branches are tested in order and the first match wins, so "资格证笔试" gives 1, "招聘面试"
            // gives 4, and a text holding 资格证, 笔试 and 面试 together gives 1.
            if(examType.contains("资格证") && examType.contains("笔试")){
                examTypeIndex = 1;
            }else if(examType.contains("资格证") && examType.contains("面试")){
                examTypeIndex = 2;
            }else if(examType.contains("招聘") && examType.contains("笔试")){
                examTypeIndex = 3;
            }else if(examType.contains("招聘") && examType.contains("面试")){
                examTypeIndex = 4;
            }
            property.put("examType", examTypeIndex);
            //发送事件
            GrowingIOUtil.track("clickHomeBanner", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //95支付成功
    public static void paySuccess(String courseId,String price){
        try {
            JSONObject property = new JSONObject();

            property.put("goodsID", courseId);
            property.put("price", price);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("buyCourseComplete", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //希望购买课程
    public static void hopeBuyCourse(long goodsID,String price){
        try {
            JSONObject property = new JSONObject();

            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            property.put("goodsID", goodsID + "");
            property.put("price", price);
            //发送事件
            GrowingIOUtil.track("hopeBuyCourse", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //96他点击key_定位成功栏点击切换
    public static void clickChange(){
        try {
            JSONObject property = new JSONObject();
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickChange", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //100点击关闭课程推荐
    public static void clickclose(String courseId,String scheduleId){
        try {
            JSONObject property = new JSONObject();
            property.put("courseID", courseId);
            property.put("scheduleID", scheduleId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickLeave", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //101声明曝光量
    public static void showFirstDialog(String bannerID){
        try {
            JSONObject property = new JSONObject();

            property.put("bannerID", bannerID);
            //发送事件
            GrowingIOUtil.track("viewMiniBanner_1", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //102声明点击量
    public static void clickFirstDialog(String bannerID){
        try {
            JSONObject property = new JSONObject();

            property.put("bannerID", bannerID);
            //发送事件
            GrowingIOUtil.track("clickMiniBanner_1", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //点击小banner
    public static void clickMiniBanner(String courseId){
        try {
            JSONObject property = new JSONObject();

            property.put("miniBannerID", courseId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickMiniBanner", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //邀请好友弹窗曝光
    public static void showInvitFriendDialog(){
        try {
            JSONObject property = new JSONObject();

            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewLDXPopup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //邀请好友弹窗点击
    public static void clickInvitFriendDialog(){
        try {
            JSONObject property = new JSONObject();

            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("clickLDXPopup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //103点击进班级群
    public static void joinClass(String courseId){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            //发送事件
            GrowingIOUtil.track("clickEnterClassGroup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //104浏览推送消息
    public static void notificationMessage(String pushId){
        try {
            JSONObject property = new JSONObject();

            property.put("pushID", pushId);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewPushMessage", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //106报课资源浏览
    public static void courseReward(String courseId,String scheduleID){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", courseId);
            property.put("scheduleID", scheduleID);
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("viewRewardPopup", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //109课程浏览页点击课程
    public static void clickHotitem(String course_id,String scheduleID,int index){
        try {
            JSONObject property = new JSONObject();

            property.put("courseID", course_id);
            property.put("scheduleID", scheduleID);
            property.put("num", index + "");
            property.put("date", TimeUtil.getInstance().getDateToString(System.currentTimeMillis()));
            // An empty userId preference, including one never written, is replaced by the literal
            // youke, so visitors get a fixed userID here instead of an empty one.
            if(SharedPreferences.getInstance().getString("userId","").equals("")){
                property.put("userID", "youke");
            }else {
                property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            }

            //发送事件
            GrowingIOUtil.track("clickGKKItem", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //辅导空列表页曝光
    public static void ksbd_emptyListPageView(){
        try {
            JSONObject property = new JSONObject();

            property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            //发送事件
            GrowingIOUtil.track("ksbd_emptyListPageView", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //110辅导内容点击
    public static void ksbd_emptyListPageView(String ksbd_contentEnrollStatus, String ksbd_contentType, String ksbd_contentID){
        try {
            JSONObject property = new JSONObject();

            property.put("ksbd_contentEnrollStatus", ksbd_contentEnrollStatus);
            property.put("ksbd_contentType", ksbd_contentType);
            property.put("ksbd_contentID", ksbd_contentID);
            if(SharedPreferences.getInstance().getString("userId","").equals("")){
                property.put("userID", "youke");
            }else {
                property.put("userID", SharedPreferences.getInstance().getString("userId",""));
            }
            //发送事件
            GrowingIOUtil.track("ksbd_clickContentItem", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //111辅导收藏
    public static void ksbd_collectSuccess(String ksbd_contentEnrollStatus, String ksbd_contentType, String ksbd_contentID){
        try {
            JSONObject property = new JSONObject();

            property.put("ksbd_contentEnrollStatus", ksbd_contentEnrollStatus);
            property.put("ksbd_contentType", ksbd_contentType);
            property.put("ksbd_contentID", ksbd_contentID);
            //发送事件
            GrowingIOUtil.track("ksbd_collectSuccess", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //112辅导分享
    public static void ksbd_clickShare(String ksbd_contentEnrollStatus, String ksbd_contentType, String ksbd_contentID){
        try {
            JSONObject property = new JSONObject();

            property.put("ksbd_contentEnrollStatus", ksbd_contentEnrollStatus);
            property.put("ksbd_contentType", ksbd_contentType);
            property.put("ksbd_contentID", ksbd_contentID);
            //发送事件
            GrowingIOUtil.track("ksbd_clickShare", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //113辅导提交评论
    public static void ksbd_submitComent(String ksbd_contentEnrollStatus, String ksbd_contentType, String ksbd_contentID){
        try {
            JSONObject property = new JSONObject();

            property.put("ksbd_contentEnrollStatus", ksbd_contentEnrollStatus);
            property.put("ksbd_contentType", ksbd_contentType);
            property.put("ksbd_contentID", ksbd_contentID);
            //发送事件
            GrowingIOUtil.track("ksbd_submitComent", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //114辅导顶上点击量
    public static void ksbd_clickTopCourseImage(String ksbd_contentEnrollStatus, String ksbd_contentType, String ksbd_contentID,String goodsID){
        try {
            JSONObject property = new JSONObject();

            property.put("ksbd_contentEnrollStatus", ksbd_contentEnrollStatus);
            property.put("ksbd_contentType", ksbd_contentType);
            property.put("ksbd_contentID", ksbd_contentID);
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("ksbd_clickTopCourseImage", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    //115辅导底下点击量
    public static void ksbd_clickBottomCourseImage(String ksbd_contentEnrollStatus, String ksbd_contentType, String ksbd_contentID,String goodsID){
        try {
            JSONObject property = new JSONObject();

            property.put("ksbd_contentEnrollStatus", ksbd_contentEnrollStatus);
            property.put("ksbd_contentType", ksbd_contentType);
            property.put("ksbd_contentID", ksbd_contentID);
            property.put("goodsID", goodsID);
            //发送事件
            GrowingIOUtil.track("ksbd_clickBottomCourseImage", property);

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }





}
