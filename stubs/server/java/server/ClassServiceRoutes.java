/*
 * Answers the app's class, scholarship, check-in course and gift-pack requests from the shared
 * Data rows, and keeps every change by adding rows or editing them in place, so later calls see
 * it. The scholarship withdrawal only sets a withdrawn flag on the take row and moves no money.
 * Both rules pages return fixed HTML, and the gift-pack one ignores activityId. Every ranksChange
 * is 0, the user's own avatar is empty, and the six gift-pack cards count as lucky only by the
 * "lucky" flag stored in the data, with no random draw.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The class services, registered by MyCourseRoutes: the class and its red flowers, the
 * scholarship, the check-in course and its rewards.
 *
 * A check-in course ("courses": courseCate 1, "days", "startInDays" from the data's loading day, so
 * its day 1 is that many days from then) has tasks by day ("checkinTasks" {taskId, courseId, dayNo,
 * core, credits, ...}); the user's finished tasks are "checkinTaskRecords", the clock-ins
 * "checkinClockIns"; the credits are those of the finished tasks, and open the course's gift packs
 * ("giftPacks" {creditLevel, prizes}), whose draws are "giftPackReceives".
 */
public class ClassServiceRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        // my class
        server.get("/api/celery/achievement/info", ClassServiceRoutes::classInfo);
        server.get("/api/celery/achievement/classUseInfo", ClassServiceRoutes::classMembers);
        server.get("/api/celery/achievement/classDynamic", ClassServiceRoutes::classDynamic);
        server.get("/api/celery/achievement/myRedFlower", ClassServiceRoutes::myRedFlower);
        server.get("/api/celery/achievement/redFlowerRule", ClassServiceRoutes::redFlowerRule);
        // the scholarship
        server.get("/api/celery/scholarship/getScholarship", ClassServiceRoutes::scholarship);
        server.get("/api/celery/scholarship/getUserRank", ClassServiceRoutes::scholarshipRank);
        server.get("/api/celery/scholarship/userTake", ClassServiceRoutes::scholarshipTake);
        server.get("/api/celery/scholarship/userTakeInfo", ClassServiceRoutes::scholarshipTakeInfo);
        server.post("/api/celery/scholarship/weiXinBind", ClassServiceRoutes::scholarshipWeixinBind);
        server.get("/api/celery/scholarship/withdraw", ClassServiceRoutes::scholarshipWithdraw);
        // the check-in course
        server.get("/api/celery/taskCourse/{courseId}/userDetail", ClassServiceRoutes::taskCourseDetail);
        server.get("/api/celery/taskCourse/{courseId}/tasks", ClassServiceRoutes::taskCourseTasks);
        server.get("/api/celery/taskCourse/{courseId}/clockIn", ClassServiceRoutes::clockIn);
        server.get("/api/celery/taskCourse/{courseId}/clockInShare", ClassServiceRoutes::clockInShare);
        server.get("/api/celery/taskCourse/{courseId}/calendar", ClassServiceRoutes::taskCourseCalendar);
        server.get("/api/celery/taskCourse/{courseId}/rankingList", ClassServiceRoutes::taskCourseRanking);
        server.get("/api/celery/taskCourse/{courseId}/rule", ClassServiceRoutes::taskCourseRule);
        server.get("/api/celery/taskCourse/complateOfflineTask/{taskId}", ClassServiceRoutes::completeOfflineTask);
        server.get("/api/celery/taskCourse/checkTaskGainCredit", ClassServiceRoutes::checkTaskGainCredit);
        server.get("/api/celery/taskCourse/groupSchedule", ClassServiceRoutes::groupSchedule);
        server.get("/api/celery/leaningMotivate/checkAvailableGiftPack", ClassServiceRoutes::checkGiftPack);
        // rewards
        server.get("/api/celery/leaningMotivate/detail", ClassServiceRoutes::motivateDetail);
        server.get("/api/celery/userCourseCredits/detail", ClassServiceRoutes::creditsDetail);
        server.get("/api/celery/leaningMotivate/prizeDetail", ClassServiceRoutes::prizeDetail);
        server.get("/api/celery/leaningMotivate/notices", ClassServiceRoutes::motivateNotices);
        server.get("/api/celery/leaningMotivate/physicalPrizes", ClassServiceRoutes::physicalPrizes);
        server.post("/api/celery/prizeReceiveRecord/fillAddress", ClassServiceRoutes::fillAddress);
        server.get("/api/celery/giftPackDraw/detail", ClassServiceRoutes::giftPackDetail);
        server.post("/api/celery/giftPackDraw/processPush", ClassServiceRoutes::giftPackFlip);
        server.get("/api/celery/giftPackDraw/receive", ClassServiceRoutes::giftPackReceive);
        server.post("/api/celery/activity/shareGiftPack", ClassServiceRoutes::shareGiftPack);
        server.get("/api/celery/activity/{activityId}/desc", ClassServiceRoutes::activityDesc);
    }

    private static final String NOT_OWNED = "您还没有购买该课程";

    // ---- my class ----

    /** The dynamics of the class of courseId ("classDynamics" and the user's own red flowers), newest first. */
    private static List<JsonObject> dynamics(Call call, String userId, long courseId) {
        Data data = call.data();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Rows.where(data, "classDynamics", "courseId", String.valueOf(courseId))) {
            JsonObject o = new JsonObject();
            o.addProperty("avatar", MyCourseRoutes.url(call, Rows.str(d, "avatar", "")));
            o.addProperty("nickName", Rows.str(d, "nickName", ""));
            o.addProperty("objMessage", Rows.str(d, "objMessage", ""));
            o.addProperty("rewardNum", Rows.num(d, "rewardNum", 0));
            o.addProperty("finishTime", minutesAgo(Rows.num(d, "minutesAgo", 0)));
            out.add(o);
        }
        for (JsonObject f : flowerRecords(data, userId, courseId)) {
            JsonObject o = new JsonObject();
            o.addProperty("avatar", "");
            o.addProperty("nickName", MyCourseRoutes.nickname(data, userId));
            o.addProperty("objMessage", "完成了《" + Rows.str(f, "subMessage", "") + "》的学习");
            o.addProperty("rewardNum", Rows.num(f, "rewardNum", 0));
            o.addProperty("finishTime", Rows.num(f, "finishTime", 0));
            out.add(o);
        }
        out.sort(Comparator.comparingLong(o -> -Rows.num(o, "finishTime", 0)));
        return out;
    }

    /** The user's red flowers of courseId as records {actionName, subMessage, rewardNum, finishTime}, newest first. */
    private static List<JsonObject> flowerRecords(Data data, String userId, long courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : MyCourseRoutes.lessons(data, courseId)) {
            for (JsonObject f : Rows.ofUser(data, "redFlowers", userId)) {
                if (Rows.num(f, "scheduleId", -1) == Rows.num(l, "scheduleId", -2)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("actionName", Rows.str(f, "reason", "完成课程学习"));
                    o.addProperty("subMessage", Rows.str(l, "scheduleName", ""));
                    o.addProperty("rewardNum", Rows.num(f, "num", 0));
                    o.addProperty("finishTime", HomeRoutes.endTime(l));
                    out.add(o);
                }
            }
        }
        out.sort(Comparator.comparingLong(o -> -Rows.num(o, "finishTime", 0)));
        return out;
    }

    private static long minutesAgo(long minutes) {
        JsonObject o = new JsonObject();
        o.addProperty("startInMinutes", -minutes);
        return HomeRoutes.startTime(o);
    }

    /** The user's class of courseId (MyClassBean): the user's flowers and target, the ranking's first ten, the latest dynamics. */
    static Object classInfo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        if (MyCourseRoutes.owned(call.data(), userId, courseId) == null) {
            return call.fail(403, NOT_OWNED);
        }
        JsonObject c = MyCourseRoutes.course(call.data(), courseId);
        if (Rows.num(c, "dividingClass", 0) != 1) {
            return call.fail(404, "没有班级");
        }
        List<JsonObject> ranking = MyCourseRoutes.classRanking(call, userId, courseId);
        JsonArray users = new JsonArray();
        for (JsonObject e : ranking.subList(0, Math.min(10, ranking.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("avatar", Rows.str(e, "avatar", ""));
            o.addProperty("nickName", Rows.str(e, "nickName", ""));
            o.addProperty("rewardNum", Rows.num(e, "flowers", 0));
            users.add(o);
        }
        List<JsonObject> dynamics = dynamics(call, userId, courseId);
        JsonArray news = new JsonArray();
        for (JsonObject d : dynamics.subList(0, Math.min(10, dynamics.size()))) {
            news.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("courseName", Rows.str(c, "name", ""));
        o.addProperty("nickName", MyCourseRoutes.nickname(call.data(), userId));
        o.addProperty("avatar", "");
        o.addProperty("rewardNum", String.valueOf(MyCourseRoutes.flowers(call.data(), userId, courseId)));
        o.addProperty("targetRedFlowerNum", Rows.num(c, "targetRedFlowerNum", 0));
        o.addProperty("isProtocolCourse", Rows.num(c, "isProtocolCourse", 0));
        o.addProperty("classUserTotal", ranking.size());
        o.add("classUserList", users);
        if (!dynamics.isEmpty()) {
            o.add("achievementInfoList", news);
        }
        return call.ok(o);
    }

    /** The class ranking of courseId (ClassMembersBean): the user's place and every member by red flowers. */
    static Object classMembers(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        if (MyCourseRoutes.owned(call.data(), userId, courseId) == null) {
            return call.fail(403, NOT_OWNED);
        }
        List<JsonObject> ranking = MyCourseRoutes.classRanking(call, userId, courseId);
        JsonArray items = new JsonArray();
        JsonObject o = new JsonObject();
        for (int i = 0; i < ranking.size(); i++) {
            JsonObject e = ranking.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("index", String.valueOf(i + 1));
            item.addProperty("nickName", Rows.str(e, "nickName", ""));
            item.addProperty("avatar", Rows.str(e, "avatar", ""));
            item.addProperty("rewardNum", String.valueOf(Rows.num(e, "flowers", 0)));
            items.add(item);
            if (Rows.bool(e, "self")) {
                for (String k : item.keySet()) {
                    o.add(k, item.get(k));
                }
            }
        }
        o.add("classUserItems", items);
        return call.ok(o);
    }

    /** The page pageNum (ten rows); null past the last page, which the lists take as their end. */
    private static JsonArray page(List<JsonObject> rows, Call call) {
        int page = Math.max(1, (int) call.longParam("pageNum", 1));
        if (page > 1 && (page - 1) * 10 >= rows.size()) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** A page (ten) of the class's dynamics. */
    static Object classDynamic(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        if (MyCourseRoutes.owned(call.data(), userId, courseId) == null) {
            return call.fail(403, NOT_OWNED);
        }
        return call.ok(page(dynamics(call, userId, courseId), call));
    }

    /** {record}: a page (ten) of the user's red flowers in courseId. */
    static Object myRedFlower(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        if (MyCourseRoutes.owned(call.data(), userId, courseId) == null) {
            return call.fail(403, NOT_OWNED);
        }
        JsonObject o = new JsonObject();
        o.add("record", page(flowerRecords(call.data(), userId, courseId), call));
        return call.ok(o);
    }

    /** The red-flower rules ("redFlowerRule"), the cumulative ones with the lessons the user has earned flowers in. */
    static Object redFlowerRule(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonElement rule = call.data().get("redFlowerRule");
        if (rule == null) {
            return call.ok(null);
        }
        JsonObject o = rule.getAsJsonObject().deepCopy();
        int done = flowerRecords(call.data(), userId, call.longParam("courseId", 0)).size();
        if (o.has("addUpLearning")) {
            for (JsonElement e : o.getAsJsonObject("addUpLearning").getAsJsonArray("addUpLearningInfoList")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("times", Math.min(done, Rows.num(item, "actionTimes", 0)));
            }
        }
        return call.ok(o);
    }

    // ---- the scholarship ----

    private static JsonObject scholarshipOf(Data data, long courseId) {
        return data.find("scholarships", "courseId", String.valueOf(courseId));
    }

    private static JsonObject take(Data data, String userId, long scholarshipId) {
        for (JsonObject t : Rows.ofUser(data, "scholarshipTakes", userId)) {
            if (Rows.num(t, "scholarshipId", -1) == scholarshipId) {
                return t;
            }
        }
        return null;
    }

    private static long grantTime(JsonObject s) {
        return minutesAgo(-Rows.num(s, "grantInDays", 0) * 1440);
    }

    /**
     * The scholarship of courseId: the user's red flowers against the target ("needFlowers"), the
     * members who reached it, and, once granting has begun, status 0 not reached, 1 to take, 2 taken.
     */
    static Object scholarship(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        JsonObject s = scholarshipOf(data, courseId);
        if (MyCourseRoutes.owned(data, userId, courseId) == null || s == null) {
            return call.fail(404, "该课程没有奖学金活动");
        }
        long need = Rows.num(s, "needFlowers", 0);
        List<JsonObject> ranking = MyCourseRoutes.classRanking(call, userId, courseId);
        int reached = 0;
        for (JsonObject e : ranking) {
            reached += Rows.num(e, "flowers", 0) >= need ? 1 : 0;
        }
        int mine = MyCourseRoutes.flowers(data, userId, courseId);
        boolean granting = System.currentTimeMillis() >= grantTime(s);
        JsonObject taken = take(data, userId, Rows.num(s, "id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("id", Rows.num(s, "id", 0));
        o.addProperty("courseName", Rows.str(MyCourseRoutes.course(data, courseId), "name", ""));
        o.addProperty("imgUrl", Rows.str(s, "imgUrl", ""));
        o.addProperty("ruleWebUrl", Rows.str(s, "ruleWebUrl", ""));
        o.addProperty("reachedUserNum", reached);
        o.addProperty("avatar", "");
        o.addProperty("nickName", MyCourseRoutes.nickname(data, userId));
        o.addProperty("hasFlowerNum", mine);
        o.addProperty("needFlowerNum", Math.max(0, need - mine));
        o.addProperty("userRank", MyCourseRoutes.selfRank(ranking));
        o.addProperty("status", taken != null ? 2 : mine >= need ? 1 : 0);
        o.addProperty("startGrantScholarship", granting ? 1 : 0);
        o.addProperty("receiveScholarshipTime", grantTime(s));
        o.addProperty("userScholarshipMoney", taken != null ? Rows.str(taken, "money", "") : Rows.str(s, "money", ""));
        return call.ok(o);
    }

    /** The scholarship ranking of courseId: members by red flowers, the user's own place. */
    static Object scholarshipRank(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        JsonObject s = scholarshipOf(call.data(), courseId);
        if (MyCourseRoutes.owned(call.data(), userId, courseId) == null || s == null) {
            return call.fail(404, "该课程没有奖学金活动");
        }
        List<JsonObject> ranking = MyCourseRoutes.classRanking(call, userId, courseId);
        JsonArray list = new JsonArray();
        JsonObject my = null;
        for (int i = 0; i < ranking.size(); i++) {
            JsonObject e = ranking.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("rankNum", i + 1);
            o.addProperty("avatar", Rows.str(e, "avatar", ""));
            o.addProperty("nickName", Rows.str(e, "nickName", ""));
            o.addProperty("reachTargetNum", Rows.num(e, "flowers", 0) + "朵");
            list.add(o);
            if (Rows.bool(e, "self")) {
                my = o;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("courseName", Rows.str(MyCourseRoutes.course(call.data(), courseId), "name", ""));
        o.addProperty("targetDesc", "获得" + Rows.num(s, "needFlowers", 0) + "朵红花即可瓜分奖学金");
        o.add("myRank", my);
        o.add("rankList", list);
        return call.ok(o);
    }

    /** Takes the scholarship scholarshipActivityId: only once granting has begun, the target reached, and once. */
    static Object scholarshipTake(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        JsonObject s = scholarshipOf(data, courseId);
        if (s == null || Rows.num(s, "id", -1) != call.longParam("scholarshipActivityId", 0)
                || MyCourseRoutes.owned(data, userId, courseId) == null) {
            return call.fail(404, "该课程没有奖学金活动");
        }
        if (System.currentTimeMillis() < grantTime(s)) {
            return call.fail(400, "开奖后才能打开红包哦！");
        }
        if (MyCourseRoutes.flowers(data, userId, courseId) < Rows.num(s, "needFlowers", 0)) {
            return call.fail(400, "未达到奖学金要求");
        }
        JsonObject o = new JsonObject();
        if (take(data, userId, Rows.num(s, "id", 0)) != null) {
            o.addProperty("success", false);
            return call.ok(o);
        }
        JsonObject t = new JsonObject();
        t.addProperty("userId", userId);
        t.addProperty("scholarshipId", Rows.num(s, "id", 0));
        t.addProperty("money", Rows.str(s, "money", "0.00"));
        t.addProperty("withdrawn", false);
        Rows.add(data, "scholarshipTakes", t);
        o.addProperty("success", true);
        o.addProperty("userScholarshipMoney", Rows.str(s, "money", "0.00"));
        return call.ok(o);
    }

    /** {userScholarshipMoney, taked (withdrawn), wxOauthBinded} of the user's scholarship. */
    static Object scholarshipTakeInfo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject t = take(call.data(), userId, call.longParam("scholarshipActivityId", 0));
        if (t == null) {
            return call.fail(404, "还没有领取奖学金");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userScholarshipMoney", Rows.str(t, "money", ""));
        o.addProperty("taked", Rows.bool(t, "withdrawn"));
        o.addProperty("wxOauthBinded", !wxOpenId(call.data(), userId).isEmpty());
        return call.ok(o);
    }

    private static String wxOpenId(Data data, String userId) {
        JsonObject user = Rows.user(data, userId);
        return user == null ? "" : Rows.str(user, "scholarshipOpenId", "");
    }

    /** Binds the WeChat account {appId, openId} the scholarship is paid to. */
    static Object scholarshipWeixinBind(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String openId = Rows.in(call, "openId", "");
        JsonObject user = Rows.user(call.data(), userId);
        if (openId.isEmpty() || user == null) {
            return call.fail(400, "微信授权信息不完整");
        }
        user.addProperty("scholarshipOpenId", openId);
        return call.ok(MyCourseRoutes.success(true));
    }

    /** Pays the taken scholarship to the bound WeChat account, once. */
    static Object scholarshipWithdraw(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject t = take(call.data(), userId, call.longParam("scholarshipActivityId", 0));
        if (t == null) {
            return call.fail(404, "还没有领取奖学金");
        }
        if (wxOpenId(call.data(), userId).isEmpty()) {
            return call.fail(400, "请先绑定微信号");
        }
        if (Rows.bool(t, "withdrawn")) {
            return call.fail(400, "奖学金已提现");
        }
        t.addProperty("withdrawn", true);
        return call.ok(MyCourseRoutes.success(true));
    }

    // ---- the check-in course ----

    /** The day of the check-in course it is today (1 on its first day; 0 or less before it starts). */
    static int today(JsonObject course) {
        LocalDate first = HomeRoutes.startDateTime(daysFromLoad(Rows.num(course, "startInDays", 0))).toLocalDate();
        return (int) (LocalDate.now().toEpochDay() - first.toEpochDay()) + 1;
    }

    private static JsonObject daysFromLoad(long days) {
        JsonObject o = new JsonObject();
        o.addProperty("startInMinutes", days * 1440);
        return o;
    }

    private static List<JsonObject> dayTasks(Data data, long courseId, int dayNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("checkinTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (Rows.num(t, "courseId", -1) == courseId && Rows.num(t, "dayNo", -1) == dayNo) {
                out.add(t);
            }
        }
        return out;
    }

    private static JsonObject taskRecord(Data data, String userId, long taskId) {
        for (JsonObject r : Rows.ofUser(data, "checkinTaskRecords", userId)) {
            if (Rows.num(r, "taskId", -1) == taskId && Rows.bool(r, "finished")) {
                return r;
            }
        }
        return null;
    }

    private static boolean coreDone(Data data, String userId, long courseId, int dayNo) {
        for (JsonObject t : dayTasks(data, courseId, dayNo)) {
            if (Rows.bool(t, "core") && taskRecord(data, userId, Rows.num(t, "taskId", 0)) == null) {
                return false;
            }
        }
        return true;
    }

    private static boolean clockedIn(Data data, String userId, long courseId, int dayNo) {
        for (JsonObject c : Rows.ofUser(data, "checkinClockIns", userId)) {
            if (Rows.num(c, "courseId", -1) == courseId && Rows.num(c, "dayNo", -1) == dayNo) {
                return true;
            }
        }
        return false;
    }

    /** 1 clocked in, 2 core tasks done and the day open (may clock in), 0 otherwise. */
    private static int learnStatus(Data data, String userId, JsonObject course, int dayNo) {
        long courseId = Rows.num(course, "courseId", 0);
        if (clockedIn(data, userId, courseId, dayNo)) {
            return 1;
        }
        return dayNo <= today(course) && coreDone(data, userId, courseId, dayNo) ? 2 : 0;
    }

    /** The user's credits in courseId: those of the finished tasks. */
    static int credits(Data data, String userId, long courseId) {
        int sum = 0;
        for (JsonElement e : data.list("checkinTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (Rows.num(t, "courseId", -1) == courseId && taskRecord(data, userId, Rows.num(t, "taskId", 0)) != null) {
                sum += Rows.num(t, "credits", 0);
            }
        }
        return sum;
    }

    private static int attendDays(Data data, String userId, long courseId) {
        int n = 0;
        for (JsonObject c : Rows.ofUser(data, "checkinClockIns", userId)) {
            n += Rows.num(c, "courseId", -1) == courseId ? 1 : 0;
        }
        return n;
    }

    private static List<JsonObject> giftPacks(Data data, long courseId) {
        List<JsonObject> packs = Rows.where(data, "giftPacks", "courseId", String.valueOf(courseId));
        packs.sort(Comparator.comparingLong(p -> Rows.num(p, "creditLevel", 0)));
        return packs;
    }

    /** Credits still missing for the next gift pack (0 when every pack is open to the user). */
    private static int nextPackGap(Data data, String userId, long courseId) {
        int credits = credits(data, userId, courseId);
        for (JsonObject p : giftPacks(data, courseId)) {
            if (Rows.num(p, "creditLevel", 0) > credits) {
                return (int) Rows.num(p, "creditLevel", 0) - credits;
            }
        }
        return 0;
    }

    /** The user's check-in course courseId, or the refusal: a course the user doesn't have, or not a check-in course. */
    private static JsonObject checkinCourse(Call call, String userId, long courseId) {
        JsonObject c = MyCourseRoutes.course(call.data(), courseId);
        return MyCourseRoutes.owned(call.data(), userId, courseId) == null || Rows.num(c, "courseCate", 0) != 1 ? null : c;
    }

    /** The class of the check-in course by attended days then credits: classmates and the user. */
    private static List<JsonObject> checkinRanking(Call call, String userId, long courseId) {
        Data data = call.data();
        List<JsonObject> ranking = new ArrayList<>();
        for (JsonObject m : Rows.where(data, "classmates", "courseId", String.valueOf(courseId))) {
            JsonObject e = m.deepCopy();
            e.addProperty("avatar", MyCourseRoutes.url(call, Rows.str(m, "avatar", "")));
            ranking.add(e);
        }
        JsonObject self = new JsonObject();
        self.addProperty("nickName", MyCourseRoutes.nickname(data, userId));
        self.addProperty("avatar", "");
        self.addProperty("attendDays", attendDays(data, userId, courseId));
        self.addProperty("credits", credits(data, userId, courseId));
        long minutes = 0;
        for (JsonObject r : Rows.ofUser(data, "playRecords", userId)) {
            minutes += Rows.num(r, "courseId", -1) == courseId ? Rows.num(r, "cumulateSeconds", 0) / 60 : 0;
        }
        self.addProperty("learningMinutes", minutes);
        self.addProperty("self", true);
        ranking.add(self);
        ranking.sort(Comparator.comparingLong((JsonObject e) -> -Rows.num(e, "attendDays", 0))
                .thenComparingLong(e -> -Rows.num(e, "credits", 0))
                .thenComparing(e -> !Rows.bool(e, "self")));
        return ranking;
    }

    /** The header of the check-in course (CourseCardingDetailsBean): days, credits, gift-pack gap, rank, the day strip. */
    static Object taskCourseDetail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = Long.parseLong(call.pathParam("courseId"));
        JsonObject c = checkinCourse(call, userId, courseId);
        if (c == null) {
            return call.fail(403, NOT_OWNED);
        }
        List<JsonObject> ranking = checkinRanking(call, userId, courseId);
        int rank = MyCourseRoutes.selfRank(ranking);
        JsonObject o = new JsonObject();
        o.addProperty("courseId", courseId);
        o.addProperty("title", Rows.str(c, "title", Rows.str(c, "name", "")));
        o.addProperty("subtitle", Rows.str(c, "subtitle", null));
        o.addProperty("periodNo", Rows.num(c, "periodNo", 0));
        o.addProperty("classNo", Rows.num(c, "classNo", 0));
        o.addProperty("attendDays", attendDays(data, userId, courseId));
        o.addProperty("credits", credits(data, userId, courseId));
        o.addProperty("gainNextGiftPackCreditsGap", nextPackGap(data, userId, courseId));
        o.addProperty("rankNum", ranking.size());
        o.addProperty("ranks", rank);
        o.addProperty("oldRanks", rank);
        o.addProperty("ranksChange", 0);
        o.addProperty("presentCourse", Rows.num(MyCourseRoutes.owned(data, userId, courseId), "presentCourse", 0));
        o.addProperty("shipping", false);
        o.addProperty("showDayGroup", Rows.bool(c, "showDayGroup"));
        o.addProperty("showMotivate", Rows.bool(c, "showMotivate"));
        o.addProperty("needDatumShow", Rows.bool(c, "needDatumShow"));
        o.addProperty("qq", Rows.str(c, "qq", null));
        o.addProperty("darkNumber", Rows.str(c, "darkNumber", null));
        o.addProperty("ascServiceType", Rows.num(c, "ascServiceType", 1));
        JsonObject keys = new JsonObject();
        keys.addProperty("android", Rows.str(c, "qqKey", ""));
        o.add("keys", keys);
        o.add("learndays", learnDays(data, userId, c));
        return call.ok(o);
    }

    private static JsonArray learnDays(Data data, String userId, JsonObject c) {
        int today = today(c);
        JsonArray days = new JsonArray();
        for (int d = 1; d <= Rows.num(c, "days", 0); d++) {
            JsonObject day = new JsonObject();
            day.addProperty("dayNo", d);
            day.addProperty("current", d == Math.max(1, today));
            day.addProperty("learnStatus", learnStatus(data, userId, c, d));
            day.addProperty("expandLearnStatus", 0);
            days.add(day);
        }
        return days;
    }

    /**
     * The tasks of day dayNo (today when absent) with their status: 1 the day hasn't come, 4 done, 2
     * the next core task to do, 0 locked behind an unfinished one; extension tasks open once the core
     * ones are done. learnStatus as in the day strip.
     */
    static Object taskCourseTasks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = Long.parseLong(call.pathParam("courseId"));
        JsonObject c = checkinCourse(call, userId, courseId);
        if (c == null) {
            return call.fail(403, NOT_OWNED);
        }
        int today = today(c);
        int dayNo = (int) call.longParam("dayNo", Math.max(1, today));
        boolean open = dayNo <= today;
        boolean coreDone = coreDone(data, userId, courseId, dayNo);
        JsonArray core = new JsonArray();
        JsonArray expand = new JsonArray();
        boolean blocked = false;
        for (JsonObject t : dayTasks(data, courseId, dayNo)) {
            boolean isCore = Rows.bool(t, "core");
            boolean done = taskRecord(data, userId, Rows.num(t, "taskId", 0)) != null;
            int status;
            if (!open) {
                status = 1;
            } else if (done) {
                status = 4;
            } else if (isCore ? blocked : !coreDone) {
                status = 0;
            } else {
                status = 2;
            }
            if (isCore && !done) {
                blocked = true;
            }
            JsonObject o = new JsonObject();
            o.addProperty("taskId", Rows.num(t, "taskId", 0));
            o.addProperty("title", Rows.str(t, "title", ""));
            o.addProperty("taskType", Rows.num(t, "taskType", 2));
            o.addProperty("learningWay", Rows.num(t, "learningWay", 0));
            o.addProperty("learningRate", done ? "100%" : "0%");
            o.addProperty("taskImg", "");
            o.addProperty("showCredits", true);
            o.addProperty("credits", Rows.num(t, "credits", 0));
            o.addProperty("courseScheduleId", Rows.num(t, "courseScheduleId", 0));
            o.addProperty("bookTitle", Rows.str(t, "bookTitle", ""));
            o.addProperty("bookItem", Rows.str(t, "bookItem", ""));
            o.addProperty("taskStatus", status);
            o.addProperty("gaindCredits", done);
            o.add("attachments", new JsonArray());
            (isCore ? core : expand).add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("dayNo", dayNo);
        o.addProperty("learnStatus", learnStatus(data, userId, c, dayNo));
        o.addProperty("firstExpandTaskUnlock", coreDone);
        o.addProperty("showClockInAlert", false);
        o.add("coreTasks", core);
        o.add("expandTasks", expand);
        return call.ok(o);
    }

    /** Clocks in day dayNo: only a day that has come, with its core tasks done, once. */
    static Object clockIn(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = Long.parseLong(call.pathParam("courseId"));
        JsonObject c = checkinCourse(call, userId, courseId);
        if (c == null) {
            return call.fail(403, NOT_OWNED);
        }
        int dayNo = (int) call.longParam("dayNo", 0);
        if (dayNo < 1 || dayNo > today(c)) {
            return call.fail(400, "今日打卡还未开始");
        }
        if (clockedIn(data, userId, courseId, dayNo)) {
            return call.fail(400, "今天已经打过卡了");
        }
        if (!coreDone(data, userId, courseId, dayNo)) {
            return call.fail(400, "完成今日核心任务后才能打卡哦");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("courseId", courseId);
        row.addProperty("dayNo", dayNo);
        row.addProperty("date", Rows.today());
        Rows.add(data, "checkinClockIns", row);
        return call.ok(MyCourseRoutes.success(true));
    }

    /** The day card of a clocked-in day (CardingShareBean). */
    static Object clockInShare(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = Long.parseLong(call.pathParam("courseId"));
        JsonObject c = checkinCourse(call, userId, courseId);
        if (c == null) {
            return call.fail(403, NOT_OWNED);
        }
        int dayNo = (int) call.longParam("dayNo", 0);
        if (!clockedIn(call.data(), userId, courseId, dayNo)) {
            return call.fail(400, "当天还没有打卡");
        }
        LocalDate date = HomeRoutes.startDateTime(daysFromLoad(Rows.num(c, "startInDays", 0) + dayNo - 1)).toLocalDate();
        JsonObject o = new JsonObject();
        o.addProperty("title", Rows.str(c, "name", ""));
        o.addProperty("attendDays", attendDays(call.data(), userId, courseId));
        o.addProperty("days", dayNo);
        o.addProperty("avatar", "");
        o.addProperty("appQrcode", MyCourseRoutes.url(call, "/avatars/qrcode.png"));
        o.addProperty("shareImg", "");
        o.addProperty("nickname", MyCourseRoutes.nickname(call.data(), userId));
        o.addProperty("month", date.getMonthValue() + "月");
        o.addProperty("day", String.valueOf(date.getDayOfMonth()));
        o.addProperty("week", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
        return call.ok(o);
    }

    /** The calendar of the check-in course: attended and elapsed days, the day strip. */
    static Object taskCourseCalendar(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = Long.parseLong(call.pathParam("courseId"));
        JsonObject c = checkinCourse(call, userId, courseId);
        if (c == null) {
            return call.fail(403, NOT_OWNED);
        }
        JsonObject o = new JsonObject();
        o.addProperty("attendDays", attendDays(call.data(), userId, courseId));
        o.addProperty("ongoingDays", Math.max(0, Math.min(today(c), (int) Rows.num(c, "days", 0))));
        o.add("learndays", learnDays(call.data(), userId, c));
        return call.ok(o);
    }

    /** The ranking of the check-in course by attended days, then credits. */
    static Object taskCourseRanking(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = Long.parseLong(call.pathParam("courseId"));
        if (checkinCourse(call, userId, courseId) == null) {
            return call.fail(403, NOT_OWNED);
        }
        List<JsonObject> ranking = checkinRanking(call, userId, courseId);
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < ranking.size(); i++) {
            JsonObject e = ranking.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("ranks", String.valueOf(i + 1));
            o.addProperty("nickname", Rows.str(e, "nickName", ""));
            o.addProperty("avatar", Rows.str(e, "avatar", ""));
            o.addProperty("learningMinutes", String.valueOf(Rows.num(e, "learningMinutes", 0)));
            o.addProperty("attendDays", String.valueOf(Rows.num(e, "attendDays", 0)));
            o.addProperty("credits", String.valueOf(Rows.num(e, "credits", 0)));
            list.add(o);
            if (Rows.bool(e, "self")) {
                mine = o.deepCopy();
                mine.addProperty("ranksChange", 0);
            }
        }
        JsonObject o = new JsonObject();
        o.add("rankList", list);
        o.add("userRank", mine);
        return call.ok(o);
    }

    /** The rules page of the check-in course (opened in the web view). */
    static Object taskCourseRule(Call call) {
        JsonObject c = MyCourseRoutes.course(call.data(), Long.parseLong(call.pathParam("courseId")));
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + Rows.str(c, "name", "") + "打卡规则</h3>"
                + "<p>每天完成核心任务后即可打卡，完成任务可获得学分，学分达到要求可开启礼包。</p></body></html>";
    }

    /** Finishes the offline (textbook) task taskId of a course the user has: only on its day or after, and unlocked. */
    static Object completeOfflineTask(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject task = data.find("checkinTasks", "taskId", call.pathParam("taskId"));
        if (task == null) {
            return call.fail(404, "任务不存在");
        }
        long courseId = Rows.num(task, "courseId", 0);
        JsonObject c = checkinCourse(call, userId, courseId);
        if (c == null) {
            return call.fail(403, NOT_OWNED);
        }
        int dayNo = (int) Rows.num(task, "dayNo", 0);
        if (dayNo > today(c)) {
            return call.fail(400, "任务尚未开始");
        }
        long taskId = Rows.num(task, "taskId", 0);
        if (taskRecord(data, userId, taskId) != null) {
            return call.ok(MyCourseRoutes.success(true));
        }
        for (JsonObject t : dayTasks(data, courseId, dayNo)) {
            if (Rows.num(t, "taskId", 0) == taskId) {
                break;
            }
            if (Rows.bool(t, "core") && taskRecord(data, userId, Rows.num(t, "taskId", 0)) == null) {
                return call.fail(400, "完成上一个任务才可解锁哦");
            }
        }
        if (!Rows.bool(task, "core") && !coreDone(data, userId, courseId, dayNo)) {
            return call.fail(400, "完成核心任务后才可解锁哦");
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("taskId", taskId);
        r.addProperty("finished", true);
        r.addProperty("creditShown", false);
        r.addProperty("createTime", System.currentTimeMillis());
        Rows.add(data, "checkinTaskRecords", r);
        return call.ok(MyCourseRoutes.success(true));
    }

    /** {show, credits}: the credits of the finished task taskId, shown once. */
    static Object checkTaskGainCredit(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject task = call.data().find("checkinTasks", "taskId", call.param("taskId", ""));
        JsonObject r = task == null ? null : taskRecord(call.data(), userId, Rows.num(task, "taskId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("show", r != null && !Rows.bool(r, "creditShown"));
        o.addProperty("credits", task == null ? 0 : Rows.num(task, "credits", 0));
        if (r != null) {
            r.addProperty("creditShown", true);
        }
        return call.ok(o);
    }

    /** The check-in course's days in weeks (CardingScheduleBean): each day's live lessons and whether the user studied. */
    static Object groupSchedule(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        JsonObject c = checkinCourse(call, userId, courseId);
        if (c == null) {
            return call.fail(403, NOT_OWNED);
        }
        JsonArray weeks = new JsonArray();
        int days = (int) Rows.num(c, "days", 0);
        for (int w = 0; w * 7 < days; w++) {
            JsonArray group = new JsonArray();
            for (int d = w * 7 + 1; d <= Math.min(days, w * 7 + 7); d++) {
                JsonArray schedule = new JsonArray();
                boolean hasLive = false;
                for (JsonObject t : dayTasks(call.data(), courseId, d)) {
                    JsonObject s = new JsonObject();
                    s.addProperty("day", d);
                    s.addProperty("title", Rows.str(t, "title", ""));
                    s.addProperty("liveStatus", Rows.num(t, "taskType", 2) == 1 ? (d < today(c) ? 2 : 0) : 0);
                    s.addProperty("study", taskRecord(call.data(), userId, Rows.num(t, "taskId", 0)) != null);
                    hasLive |= Rows.num(t, "taskType", 2) == 1;
                    schedule.add(s);
                }
                JsonObject day = new JsonObject();
                day.addProperty("dayName", "第" + d + "天");
                day.addProperty("hasLive", hasLive);
                day.add("schedule", schedule);
                group.add(day);
            }
            JsonObject week = new JsonObject();
            week.addProperty("name", "第" + (w + 1) + "周");
            week.addProperty("subName", "第" + (w * 7 + 1) + "-" + Math.min(days, w * 7 + 7) + "天");
            week.add("daysGroup", group);
            weeks.add(week);
        }
        return call.ok(weeks);
    }

    /** {availableGiftPack}: a gift pack of courseId the user's credits open and that is not received yet. */
    static Object checkGiftPack(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        int credits = credits(call.data(), userId, courseId);
        boolean available = false;
        for (JsonObject p : giftPacks(call.data(), courseId)) {
            JsonObject r = receiveOf(call.data(), userId, Rows.num(p, "giftPackId", 0));
            available |= Rows.num(p, "creditLevel", 0) <= credits && (r == null || Rows.num(r, "receiveStatus", 0) == 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("availableGiftPack", available);
        return call.ok(o);
    }

    // ---- rewards ----

    private static JsonObject receiveOf(Data data, String userId, long giftPackId) {
        for (JsonObject r : Rows.ofUser(data, "giftPackReceives", userId)) {
            if (Rows.num(r, "giftPackId", -1) == giftPackId) {
                return r;
            }
        }
        return null;
    }

    /**
     * The gift packs of the check-in course (IncentiveBean): the user's credits, the gap to the next
     * pack; each pack 1 locked, 2 open to draw, 3 received; the latest winners as notices.
     */
    static Object motivateDetail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        JsonObject c = checkinCourse(call, userId, courseId);
        if (c == null) {
            return call.fail(403, NOT_OWNED);
        }
        int credits = credits(data, userId, courseId);
        JsonArray packs = new JsonArray();
        for (JsonObject p : giftPacks(data, courseId)) {
            JsonObject r = receiveOf(data, userId, Rows.num(p, "giftPackId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("giftPackId", Rows.num(p, "giftPackId", 0));
            o.addProperty("name", Rows.str(p, "name", ""));
            o.addProperty("type", Rows.num(p, "type", 1));
            o.addProperty("creditLevel", Rows.num(p, "creditLevel", 0));
            o.addProperty("gainStatus", r != null && Rows.num(r, "receiveStatus", 0) == 1 ? 3
                    : Rows.num(p, "creditLevel", 0) <= credits ? 2 : 1);
            o.addProperty("drawStatus", r == null ? 0 : Rows.num(r, "drawStatus", 0));
            o.addProperty("imageUrl", Rows.str(p, "imageUrl", ""));
            o.addProperty("openImageUrl", Rows.str(p, "openImageUrl", ""));
            packs.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("activityId", Rows.num(c, "activityId", 0));
        o.addProperty("totalCredits", credits);
        int gap = nextPackGap(data, userId, courseId);
        o.addProperty("gainNextGiftPackCreditsGap", gap);
        o.addProperty("creditsEnough", gap == 0);
        o.add("giftPacks", packs);
        JsonArray notices = new JsonArray();
        for (JsonObject n : notices(data, courseId)) {
            notices.add(Rows.str(n, "notice", ""));
        }
        o.add("drawNotices", notices);
        return call.ok(o);
    }

    /** The prizes won from the course's gift packs, newest first: {notice, nickname} (a classmate's nickname from "classmates"). */
    private static List<JsonObject> notices(Data data, long courseId) {
        List<JsonObject> wins = new ArrayList<>();
        for (JsonElement e : data.list("prizeRecords")) {
            JsonObject p = e.getAsJsonObject();
            if (Rows.num(p, "courseId", -1) == courseId) {
                wins.add(p);
            }
        }
        wins.sort(Comparator.comparingLong(p -> -Rows.num(p, "receiveTime", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : wins) {
            String nick = MyCourseRoutes.nickname(data, Rows.str(p, "userId", ""));
            for (JsonObject m : Rows.where(data, "classmates", "courseId", String.valueOf(courseId))) {
                if (nick.isEmpty() && Rows.str(m, "userId", "").equals(Rows.str(p, "userId", ""))) {
                    nick = Rows.str(m, "nickName", "");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("nickname", nick);
            o.addProperty("notice", nick + "开启" + Rows.str(p, "giftPackName", "") + "，获得" + Rows.str(p, "prizeName", ""));
            out.add(o);
        }
        return out;
    }

    static Object motivateNotices(Call call) {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        JsonArray out = new JsonArray();
        for (JsonObject n : notices(call.data(), call.longParam("courseId", 0))) {
            out.add(n);
        }
        return call.ok(out);
    }

    /** {totalCredits, records}: the credits of the user's finished tasks in courseId, newest first. */
    static Object creditsDetail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        if (checkinCourse(call, userId, courseId) == null) {
            return call.fail(403, NOT_OWNED);
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : data.list("checkinTasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject r = Rows.num(t, "courseId", -1) == courseId ? taskRecord(data, userId, Rows.num(t, "taskId", 0)) : null;
            if (r != null) {
                JsonObject o = new JsonObject();
                o.addProperty("creditFlag", 1);
                o.addProperty("credits", Rows.num(t, "credits", 0));
                o.addProperty("remark", "完成任务：" + Rows.str(t, "title", ""));
                o.addProperty("createTime", r.has("createTime") ? Rows.num(r, "createTime", 0) : minutesAgo(Rows.num(r, "minutesAgo", 0)));
                records.add(o);
            }
        }
        records.sort(Comparator.comparingLong(o -> -Rows.num(o, "createTime", 0)));
        JsonArray list = new JsonArray();
        records.forEach(list::add);
        JsonObject o = new JsonObject();
        o.addProperty("totalCredits", String.valueOf(credits(data, userId, courseId)));
        o.add("records", list);
        return call.ok(o);
    }

    /** {records, stats}: the prizes the user received in courseId, and their count by prize type (1 cash, 2 coupon, 3 honey, 4 physical). */
    static Object prizeDetail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        JsonArray records = new JsonArray();
        int[] counts = new int[5];
        for (JsonObject p : Rows.ofUser(call.data(), "prizeRecords", userId)) {
            if (Rows.num(p, "courseId", -1) != courseId) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("giftPackName", Rows.str(p, "giftPackName", ""));
            o.addProperty("giftPackType", Rows.num(p, "giftPackType", 1));
            o.addProperty("prizeType", Rows.num(p, "prizeType", 1));
            o.addProperty("prizeName", Rows.str(p, "prizeName", ""));
            o.addProperty("quantity", "1");
            o.addProperty("receiveTime", Rows.num(p, "receiveTime", 0));
            records.add(o);
            counts[(int) Math.min(4, Rows.num(p, "prizeType", 1))]++;
        }
        JsonArray stats = new JsonArray();
        for (int type = 1; type <= 4; type++) {
            JsonObject s = new JsonObject();
            s.addProperty("prizeType", type);
            s.addProperty("totalQuantity", String.valueOf(counts[type]));
            stats.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.add("stats", stats);
        return call.ok(o);
    }

    /** The physical prizes the user received in courseId, with the address filled in, if any. */
    static Object physicalPrizes(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        JsonArray out = new JsonArray();
        for (JsonObject p : Rows.ofUser(call.data(), "prizeRecords", userId)) {
            if (Rows.num(p, "courseId", -1) != courseId || Rows.num(p, "prizeType", 0) != 4) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(p, "id", 0));
            o.addProperty("prizeName", Rows.str(p, "prizeName", ""));
            o.addProperty("thumbImage", "");
            o.addProperty("fillAddress", p.has("consignee"));
            o.addProperty("expressStatus", 0);
            o.addProperty("consignee", Rows.str(p, "consignee", ""));
            o.addProperty("consigneeCall", Rows.str(p, "consigneeCall", ""));
            o.addProperty("detailAddress", Rows.str(p, "detailAddress", ""));
            o.addProperty("logisticsName", "");
            o.addProperty("logisticsNumber", "");
            out.add(o);
        }
        return call.ok(out);
    }

    /**
     * Sends the physical prize receiveRecordId to the user's address userAddressId ("userAddresses",
     * DeliveryRoutes'): its receiver, phone and the address as the address list shows it.
     */
    static Object fillAddress(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject prize = call.data().find("prizeRecords", "id", Rows.in(call, "receiveRecordId", ""));
        JsonObject address = DeliveryRoutes.address(call.data(), userId, Rows.param(call, "userAddressId"));
        if (prize == null || !userId.equals(Rows.str(prize, "userId", ""))) {
            return call.fail(404, "奖品不存在");
        }
        if (address == null) {
            return call.fail(400, "请选择收货地址");
        }
        prize.addProperty("consignee", Rows.str(address, "reveiverName", ""));
        prize.addProperty("consigneeCall", Rows.str(address, "receiverPhone", ""));
        prize.addProperty("detailAddress", DeliveryRoutes.fullAddress(address));
        return call.ok(MyCourseRoutes.success(true));
    }

    /**
     * The draw of gift pack giftPackId (GiftRewardBean), made on first opening for a pack the user's
     * credits open: six cards, three lucky prizes, the flips left (three) and where flipped cards lie.
     */
    static Object giftPackDetail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        JsonObject pack = data.find("giftPacks", "giftPackId", call.param("giftPackId", ""));
        if (pack == null || Rows.num(pack, "courseId", -1) != courseId || checkinCourse(call, userId, courseId) == null) {
            return call.fail(404, "礼包不存在");
        }
        if (credits(data, userId, courseId) < Rows.num(pack, "creditLevel", 0)) {
            return call.fail(400, "还不能开礼包哦，快去赚学分吧");
        }
        JsonObject r = receiveOf(data, userId, Rows.num(pack, "giftPackId", 0));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("giftPackId", Rows.num(pack, "giftPackId", 0));
            r.addProperty("drawStatus", 0);
            r.addProperty("receiveStatus", 0);
            r.add("flips", new JsonArray());
            Rows.add(data, "giftPackReceives", r);
        }
        JsonArray lucky = new JsonArray();
        JsonArray impossible = new JsonArray();
        boolean physical = false;
        for (JsonElement e : pack.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("drawDetailId", Rows.num(p, "drawDetailId", 0));
            o.addProperty("prizeName", Rows.str(p, "prizeName", ""));
            o.addProperty("prizeType", Rows.num(p, "prizeType", 1));
            o.addProperty("thumbImage", "");
            o.addProperty("hitDesc", Rows.bool(p, "lucky") ? "恭喜获得" : "");
            o.addProperty("drawCate", Rows.bool(p, "lucky") ? 1 : 2);
            o.addProperty("position", flipPosition(r, Rows.num(p, "drawDetailId", 0)));
            o.addProperty("status", o.get("position").getAsInt() > 0 ? 1 : 0);
            (Rows.bool(p, "lucky") ? lucky : impossible).add(o);
            physical |= Rows.bool(p, "lucky") && Rows.num(p, "prizeType", 0) == 4;
        }
        JsonObject o = new JsonObject();
        o.addProperty("giftPackReceiveId", Rows.num(r, "id", 0));
        o.addProperty("drawStatus", Rows.num(r, "drawStatus", 0));
        o.addProperty("receiveStatus", Rows.num(r, "receiveStatus", 0));
        o.addProperty("balanceTimes", 3 - r.getAsJsonArray("flips").size());
        o.addProperty("hasPhysicalPrizes", physical);
        o.add("luckyPrizes", lucky);
        o.add("impossiblePrizes", impossible);
        return call.ok(o);
    }

    private static int flipPosition(JsonObject receive, long drawDetailId) {
        for (JsonElement e : receive.getAsJsonArray("flips")) {
            if (Rows.num(e.getAsJsonObject(), "drawDetailId", -1) == drawDetailId) {
                return (int) Rows.num(e.getAsJsonObject(), "position", 0);
            }
        }
        return 0;
    }

    /** Keeps the flipped cards {giftPackReceiveId, positions [{drawDetailId, position}]}: three flips a pack. */
    static Object giftPackFlip(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject r = call.data().find("giftPackReceives", "id", Rows.in(call, "giftPackReceiveId", ""));
        if (r == null || !userId.equals(Rows.str(r, "userId", ""))) {
            return call.fail(404, "礼包不存在");
        }
        JsonArray flips = r.getAsJsonArray("flips");
        for (JsonElement e : call.json().has("positions") ? call.json().getAsJsonArray("positions") : new JsonArray()) {
            if (flips.size() >= 3) {
                return call.fail(400, "翻牌次数已用完");
            }
            flips.add(e.getAsJsonObject().deepCopy());
        }
        r.addProperty("drawStatus", flips.size() >= 3 ? 2 : 1);
        return call.ok(MyCourseRoutes.success(true));
    }

    /** Receives the lucky prizes of the draw giftPackReceiveId, once: they go to "prizeRecords". */
    static Object giftPackReceive(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject r = data.find("giftPackReceives", "id", call.param("giftPackReceiveId", ""));
        if (r == null || !userId.equals(Rows.str(r, "userId", ""))) {
            return call.fail(404, "礼包不存在");
        }
        if (Rows.num(r, "receiveStatus", 0) == 1) {
            return call.fail(400, "您已开过此礼包啦");
        }
        JsonObject pack = data.find("giftPacks", "giftPackId", Rows.str(r, "giftPackId", ""));
        for (JsonElement e : pack.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            if (!Rows.bool(p, "lucky")) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("courseId", Rows.num(pack, "courseId", 0));
            record.addProperty("giftPackName", Rows.str(pack, "name", ""));
            record.addProperty("giftPackType", Rows.num(pack, "type", 1));
            record.addProperty("prizeName", Rows.str(p, "prizeName", ""));
            record.addProperty("prizeType", Rows.num(p, "prizeType", 1));
            record.addProperty("receiveTime", System.currentTimeMillis());
            Rows.add(data, "prizeRecords", record);
        }
        r.addProperty("receiveStatus", 1);
        return call.ok(MyCourseRoutes.success(true));
    }

    /** Records the share of a gift pack (the share itself goes through the share SDK). */
    static Object shareGiftPack(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject row = call.json().deepCopy();
        row.addProperty("userId", userId);
        Rows.add(call.data(), "giftPackShares", row);
        return call.ok(MyCourseRoutes.success(true));
    }

    /** The rules page of the gift-pack activity activityId (opened in the web view). */
    static Object activityDesc(Call call) {
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>礼包规则</h3>"
                + "<p>完成每日任务获得学分，学分达到礼包要求即可开启礼包，每个礼包可翻3张牌。</p></body></html>";
    }
}
