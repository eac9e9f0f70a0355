package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The Me tab's endpoints (UserFragment; kept apart from the sign-in's SignInRoutes and
 * registered by MainActivityRoutes): profile counts and honey, coupon count, phone/WeChat binding, the exam
 * target, today's lessons, the weekly check-in and its reward, the red-flower check. The user's record
 * is the sign-in's (set "users"); the user's own rows are in the sets "coupons", "checkins",
 * "honeyLogs", "userCourses", "userAddresses" (DeliveryRoutes'), "taskRecords".
 */
public class MeTabRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.post("/api/beet/user/profileCount", MeTabRoutes::profileCount);
        server.get("/api/caraway/coupon/userCouponCount", MeTabRoutes::couponCount);
        server.get("/api/graft/userAccess/checkBindInfo", MeTabRoutes::bindInfo);
        server.get("/api/graft/userAuth/confirmAuthorize", MeTabRoutes::confirmAuthorize);
        server.get("/api/graft/userAuth/closeAlert", MeTabRoutes::closeAlert);
        server.post("/api/graft/userAuth/afreshAuthorize", MeTabRoutes::afreshAuthorize);
        server.get("/api/graft/user/exam", MeTabRoutes::userExam);
        server.get("/api/celery/userCourse/todayCourse", MeTabRoutes::todayCourses);
        server.post("/api/beet/checkin/userDailyCheckin", MeTabRoutes::checkinInfo);
        server.post("/api/beet/checkin/userGetDailyCheckinAward", MeTabRoutes::checkin);
        server.get("/api/celery/achievement/redFlowerCheck", MeTabRoutes::redFlowerCheck);
    }

    /** {addessCount, finishedNotTakeTaskNum, notFinishedTaskNum, pointsBalance, bindPhone, binded}. */
    static Object profileCount(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        int[] tasks = MainActivityRoutes.dailyTaskCounts(data, userId);
        String phone = phone(data, userId);
        JsonObject o = new JsonObject();
        o.addProperty("addessCount", Rows.ofUser(data, "userAddresses", userId).size());
        o.addProperty("finishedNotTakeTaskNum", tasks[0]);
        o.addProperty("notFinishedTaskNum", tasks[1]);
        o.addProperty("pointsBalance", honey(data, userId));
        o.addProperty("bindPhone", phone);
        o.addProperty("binded", !phone.isEmpty());
        return call.ok(o);
    }

    /** The user's honey: the sum of the user's honey log (set "honeyLogs" {userId, points, reason}). */
    static long honey(Data data, String userId) {
        long sum = 0;
        for (JsonObject log : Rows.ofUser(data, "honeyLogs", userId)) {
            sum += Rows.num(log, "points", 0);
        }
        return sum;
    }

    private static String phone(Data data, String userId) {
        JsonObject user = Rows.user(data, userId);
        return user == null ? "" : Rows.str(user, "telephone", "");
    }

    /** The count of the user's coupons (set "coupons") not used and not expired. */
    static Object couponCount(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String today = Rows.today();
        int count = 0;
        for (JsonObject c : Rows.ofUser(call.data(), "coupons", userId)) {
            if (Rows.num(c, "status", 0) == 0 && Rows.str(c, "expireDate", today).compareTo(today) >= 0) {
                count++;
            }
        }
        return call.ok(count);
    }

    /** {phoneHasBind, wxHasBind, qqHasBind, wbHasBind} from the user's record (telephone, wx/qq/wbOpenId). */
    static Object bindInfo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        JsonObject o = new JsonObject();
        o.addProperty("phoneHasBind", !phone(call.data(), userId).isEmpty());
        o.addProperty("wxHasBind", user != null && !Rows.str(user, "wxOpenId", "").isEmpty());
        o.addProperty("qqHasBind", user != null && !Rows.str(user, "qqOpenId", "").isEmpty());
        o.addProperty("wbHasBind", user != null && !Rows.str(user, "wbOpenId", "").isEmpty());
        return call.ok(o);
    }

    /**
     * {alertFlag, honeyValue}: the re-authorization offer shows for a user whose WeChat binding has
     * lapsed ("wxAuthExpired" in the record) and who has not closed it (set "authAlertsClosed").
     */
    static Object confirmAuthorize(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        boolean alert = user != null && Rows.bool(user, "wxAuthExpired")
                && Rows.ofUser(call.data(), "authAlertsClosed", userId).isEmpty();
        JsonObject o = new JsonObject();
        o.addProperty("alertFlag", alert);
        o.addProperty("honeyValue", "20");
        o.addProperty("success", false);
        return call.ok(o);
    }

    static Object closeAlert(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        Rows.add(call.data(), "authAlertsClosed", row);
        return call.ok(true);
    }

    /** Binds WeChat {accessToken, openId} to the user again and gives the 20 honey once. */
    static Object afreshAuthorize(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String openId = Rows.in(call, "openId", "");
        if (openId.isEmpty() || Rows.in(call, "accessToken", "").isEmpty()) {
            return call.fail(400, "授权信息不完整");
        }
        JsonObject user = Rows.user(call.data(), userId);
        boolean success = user != null && Rows.bool(user, "wxAuthExpired");
        if (success) {
            user.addProperty("wxOpenId", openId);
            user.addProperty("wxAuthExpired", false);
            addHoney(call.data(), userId, 20, "重新授权微信");
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        return call.ok(o);
    }

    /**
     * The exam target kept in the user's record, the subject's name from the exam types (set
     * "examTypes": exam type and paper type, their periods and the periods' subjects).
     */
    static Object userExam(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        JsonObject u = user == null ? new JsonObject() : user;
        JsonObject o = new JsonObject();
        o.addProperty("examTypeId", Rows.num(u, "examTypeId", 0));
        o.addProperty("examType", Rows.str(u, "examType", ""));
        o.addProperty("examPeriodId", Rows.num(u, "examPeriodId", 0));
        o.addProperty("examPeriod", Rows.str(u, "examPeriod", ""));
        o.addProperty("paperTypeNum", Rows.num(u, "paperTypeNum", 0));
        o.addProperty("examProvinceId", Rows.num(u, "examProvinceId", 0));
        o.addProperty("examProvince", Rows.str(u, "examProvince", ""));
        o.addProperty("examCityId", Rows.num(u, "examCityId", 0));
        o.addProperty("examCity", Rows.str(u, "examCity", ""));
        o.addProperty("subjectId", Rows.num(u, "subjectId", 0));
        o.addProperty("subjectName", subjectName(call.data(), u));
        return call.ok(o);
    }

    private static String subjectName(Data data, JsonObject user) {
        for (JsonElement e : data.list("examTypes")) {
            JsonObject type = e.getAsJsonObject();
            if (!Rows.str(type, "examTypeId", "").equals(Rows.str(user, "examTypeId", ""))
                    || !Rows.str(type, "paperTypeId", "").equals(Rows.str(user, "paperTypeNum", ""))
                    || !type.has("examPeriod")) {
                continue;
            }
            for (JsonElement p : type.getAsJsonArray("examPeriod")) {
                JsonObject period = p.getAsJsonObject();
                if (Rows.str(period, "id", "").equals(Rows.str(user, "examPeriodId", "")) && period.has("subject")) {
                    for (JsonElement s : period.getAsJsonArray("subject")) {
                        if (Rows.str(s.getAsJsonObject(), "subjectId", "").equals(Rows.str(user, "subjectId", ""))) {
                            return Rows.str(s.getAsJsonObject(), "subjectName", "");
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * {courseNum, items}: the number of the user's courses and today's lessons of them (set "lives"),
     * one item per start time ("HH:mm") with its lessons.
     */
    static Object todayCourses(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        List<JsonObject> lessons = MainActivityRoutes.todaysLessons(data, userId);
        lessons.sort(Comparator.comparingLong(HomeRoutes::startTime));
        long now = System.currentTimeMillis();
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        Map<String, JsonArray> slots = new TreeMap<>();
        for (JsonObject l : lessons) {
            JsonObject s = new JsonObject();
            s.addProperty("courseId", Rows.num(l, "courseId", 0));
            s.addProperty("scheduleId", Rows.num(l, "scheduleId", 0));
            s.addProperty("scheduleName", Rows.str(l, "scheduleName", ""));
            s.addProperty("teacherName", Rows.str(l, "teacherName", ""));
            s.addProperty("courseType", 0);
            s.addProperty("online", 1);
            s.addProperty("liveStatus", now < HomeRoutes.startTime(l) ? 0 : now < HomeRoutes.endTime(l) ? 1 : 2);
            slots.computeIfAbsent(HomeRoutes.startDateTime(l).format(hhmm), k -> new JsonArray()).add(s);
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonArray> slot : slots.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("timeSolt", slot.getKey());
            item.add("schedules", slot.getValue());
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("courseNum", Rows.ofUser(data, "userCourses", userId).size());
        o.add("items", items);
        return call.ok(o);
    }

    /**
     * The weekly check-in {totalTime, weekAccumulateTimes, continuousTimes, todayCheckin,
     * lastCheckinTime, checkinStats}: the user's check-ins (set "checkins" {userId, date}) and the
     * seven days' rewards (set "checkinRewards").
     */
    static Object checkinInfo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        List<JsonObject> checkins = Rows.ofUser(data, "checkins", userId);
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        int week = 0;
        String last = "";
        for (JsonObject c : checkins) {
            String date = Rows.str(c, "date", "");
            if (!LocalDate.parse(date).isBefore(monday)) {
                week++;
            }
            if (date.compareTo(last) > 0) {
                last = date;
            }
        }
        int continuous = 0;
        LocalDate day = checkedInToday(data, userId) ? today : today.minusDays(1);
        while (checkedIn(checkins, day.toString())) {
            continuous++;
            day = day.minusDays(1);
        }
        JsonArray stats = new JsonArray();
        for (JsonElement e : data.list("checkinRewards")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("dayNum", Rows.num(r, "dayNum", 0));
            s.addProperty("bonusPoints", Rows.num(r, "bonusPoints", 0));
            s.addProperty("noticeMsg", "第" + Rows.num(r, "dayNum", 0) + "天");
            stats.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalTime", checkins.size());
        o.addProperty("weekAccumulateTimes", week);
        o.addProperty("continuousTimes", continuous);
        o.addProperty("todayCheckin", checkedInToday(data, userId) ? 1 : 0);
        o.addProperty("lastCheckinTime", last.isEmpty() ? 0
                : LocalDate.parse(last).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        o.add("checkinStats", stats);
        return call.ok(o);
    }

    /**
     * Checks the user in today and adds the day's reward (the week's count-th reward) to the honey;
     * today's check-in task is then done (HoneyTaskRoutes).
     */
    static Object checkin(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        if (checkedInToday(data, userId)) {
            return call.fail(400, "今天已经签到过了");
        }
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        int week = 0;
        for (JsonObject c : Rows.ofUser(data, "checkins", userId)) {
            week += LocalDate.parse(Rows.str(c, "date", "")).isBefore(monday) ? 0 : 1;
        }
        JsonArray rewards = data.list("checkinRewards");
        long points = week < rewards.size() ? Rows.num(rewards.get(week).getAsJsonObject(), "bonusPoints", 0) : 0;
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("date", Rows.today());
        Rows.add(data, "checkins", row);
        addHoney(data, userId, points, "每日签到");
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("bonusPoints", points);
        return call.ok(o);
    }

    static boolean checkedInToday(Data data, String userId) {
        return checkedIn(Rows.ofUser(data, "checkins", userId), Rows.today());
    }

    private static boolean checkedIn(List<JsonObject> checkins, String date) {
        for (JsonObject c : checkins) {
            if (date.equals(Rows.str(c, "date", ""))) {
                return true;
            }
        }
        return false;
    }

    static void addHoney(Data data, String userId, long points, String reason) {
        JsonObject log = new JsonObject();
        log.addProperty("userId", userId);
        log.addProperty("points", points);
        log.addProperty("reason", reason);
        log.addProperty("time", LocalDateTime.now().toString());
        Rows.add(data, "honeyLogs", log);
    }

    /**
     * {show, type, redFlowerNum}: the red flowers the user earned for finishing lesson scheduleId (set
     * "redFlowers" {userId, scheduleId, num, shown}), shown once; a replay watched through earns them
     * (MyCourseRoutes.finishLesson).
     */
    static Object redFlowerCheck(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject o = new JsonObject();
        o.addProperty("show", 0);
        o.addProperty("type", call.longParam("type", 1));
        o.addProperty("redFlowerNum", 0);
        JsonObject lesson = MyCourseRoutes.lesson(call.data(), call.longParam("scheduleId", 0));
        if (lesson != null && call.longParam("type", 1) == 1) {
            MyCourseRoutes.finishLesson(call.data(), userId, lesson);
        }
        for (JsonObject f : Rows.ofUser(call.data(), "redFlowers", userId)) {
            if (Rows.str(f, "scheduleId", "").equals(call.param("scheduleId", "")) && !Rows.bool(f, "shown")) {
                f.addProperty("shown", true);
                o.addProperty("show", 1);
                o.addProperty("redFlowerNum", Rows.num(f, "num", 0));
            }
        }
        return call.ok(o);
    }
}
