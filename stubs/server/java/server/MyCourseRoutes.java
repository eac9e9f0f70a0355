package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * My courses and the class services: the course list by category, hidden courses, the
 * course calendar and the watch history; the purchased course page; the agreement review;
 * handouts; lesson ratings and comments; the class, its members and red flowers;
 * the scholarship; the check-in course and its rewards.
 *
 * The user's courses are the rows of "userCourses" {id (the userCourseId), userId, courseId, top,
 * topTime, hidden, payComplated, presentCourse, trial}; the course records are "courses"; the lessons
 * of a course are its rows in "lives" and "courseSchedules" (start from "startTime" or
 * "startInMinutes", as HomeRoutes reads them). Red flowers are "redFlowers" {userId, scheduleId, num}.
 */
public class MyCourseRoutes implements Routes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Override
    public void register(StandInServer server) {
        // my courses
        server.get("/api/celery/userCourse/classification", MyCourseRoutes::classification);
        server.get("/api/celery/userCourse/categoryCourseList", MyCourseRoutes::categoryCourseList);
        server.get("/api/beet/vip/getVip/{activity}", MyCourseRoutes::vipStatus);
        server.post("/api/celery/userCourse/changeTopStatus", MyCourseRoutes::changeTopStatus);
        server.post("/api/celery/userCourse/hideFlag", MyCourseRoutes::hideFlag);
        server.get("/api/celery/userCourse/hideList", MyCourseRoutes::hideList);
        server.get("/api/celery/userCourse/delete", MyCourseRoutes::deleteCourse);
        server.get("/api/celery/userCourse/monthScheduleStat", MyCourseRoutes::monthScheduleStat);
        server.get("/api/celery/userCourse/daySchedules", MyCourseRoutes::daySchedules);
        server.post("/api/celery/course/playRecord", MyCourseRoutes::playRecord);
        // the purchased course page
        server.get("/api/celery/userCourse/detail", MyCourseRoutes::courseDetail);
        server.get("/api/celery/userCourse/isVipCourse", MyCourseRoutes::isVipCourse);
        server.get("/api/celery/courseAgreement/isPop", MyCourseRoutes::agreementPop);
        server.get("/api/celery/achievement/redFlowerRanking", MyCourseRoutes::redFlowerRanking);
        server.get("/api/celery/userCourse/redDot", MyCourseRoutes::courseRedDot);
        server.get("/api/celery/courseshechuleattachment/info", MyCourseRoutes::scheduleAttachment);
        server.get("/api/celery/listeningCourse/getConfig", MyCourseRoutes::listeningConfig);
        server.get("/api/celery/userCourse/completeSchedule", MyCourseRoutes::completeSchedule);
        // the agreement review
        server.get("/api/celery/courseAgreement/reviewContent", MyCourseRoutes::reviewContent);
        server.post("/api/celery/courseAgreement/returnMoney", MyCourseRoutes::returnMoney);
        server.post("/api/celery/courseAgreement/rebuildConfirm", MyCourseRoutes::rebuildConfirm);
        // handouts
        server.get("/api/celery/courseDatum/info", MyCourseRoutes::datumInfo);
        // ratings and comments
        server.get("/api/celery/sheduleComment/commitTagList", MyCourseRoutes::commentTags);
        server.get("/api/celery/sheduleComment/pageList", MyCourseRoutes::commentPage);
        server.post("/api/celery/sheduleComment/commit", MyCourseRoutes::commentCommit);
        server.get("/api/celery/sheduleComment/detail", MyCourseRoutes::commentDetail);
        server.post("/api/celery/sheduleComment/opinion", MyCourseRoutes::commentOpinion);
        new ClassServiceRoutes().register(server);
    }

    // ---- shared reading of the user's courses and their lessons ----

    /** The user's row of "userCourses" for courseId, or null when the user does not have the course. */
    static JsonObject owned(Data data, String userId, long courseId) {
        for (JsonObject row : Rows.ofUser(data, "userCourses", userId)) {
            if (Rows.num(row, "courseId", -1) == courseId) {
                return row;
            }
        }
        return null;
    }

    /** The record of courseId in "courses"; an empty one when there is none. */
    static JsonObject course(Data data, long courseId) {
        JsonObject c = data.find("courses", "courseId", String.valueOf(courseId));
        return c == null ? new JsonObject() : c;
    }

    /** The lessons of courseId ("lives" and "courseSchedules"), earliest first. */
    static List<JsonObject> lessons(Data data, long courseId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (String set : new String[]{"lives", "courseSchedules"}) {
            for (JsonElement e : data.list(set)) {
                if (Rows.num(e.getAsJsonObject(), "courseId", -1) == courseId) {
                    lessons.add(e.getAsJsonObject());
                }
            }
        }
        lessons.sort(Comparator.comparingLong(HomeRoutes::startTime));
        return lessons;
    }

    /** The lesson scheduleId of any course, or null. */
    static JsonObject lesson(Data data, long scheduleId) {
        JsonObject l = data.find("lives", "scheduleId", String.valueOf(scheduleId));
        return l != null ? l : data.find("courseSchedules", "scheduleId", String.valueOf(scheduleId));
    }

    /** 0 not started, 1 live now, 2 over. */
    static int liveStatus(JsonObject lesson) {
        long now = System.currentTimeMillis();
        return now < HomeRoutes.startTime(lesson) ? 0 : now < HomeRoutes.endTime(lesson) ? 1 : 2;
    }

    /** A path of the stand-in (a file under data/files) as the URL the app reaches it by. */
    static String url(Call call, String path) {
        return path == null || path.isEmpty() || !path.startsWith("/") ? (path == null ? "" : path)
                : "http://" + call.header("Host") + path;
    }

    /** The red flowers the user earned in the lessons of courseId (with the lessons completed since, finishLesson). */
    static int flowers(Data data, String userId, long courseId) {
        int sum = 0;
        for (JsonObject lesson : lessons(data, courseId)) {
            finishLesson(data, userId, lesson);
            sum += lessonFlowers(data, userId, Rows.num(lesson, "scheduleId", 0));
        }
        return sum;
    }

    static int lessonFlowers(Data data, String userId, long scheduleId) {
        int sum = 0;
        for (JsonObject f : Rows.ofUser(data, "redFlowers", userId)) {
            if (Rows.num(f, "scheduleId", -1) == scheduleId) {
                sum += Rows.num(f, "num", 0);
            }
        }
        return sum;
    }

    /** The signed-in user's nickname from "users". */
    static String nickname(Data data, String userId) {
        JsonObject user = Rows.user(data, userId);
        return user == null ? "" : Rows.str(user, "nickname", "");
    }

    // ---- my courses ----

    private static List<JsonObject> visibleCourses(Data data, String userId, boolean hidden) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Rows.ofUser(data, "userCourses", userId)) {
            if (Rows.bool(row, "hidden") == hidden) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * {count, courseCategoryBeanList}: the categories of "userCourseCategories" in their order, the
     * first one holding a course not hidden as the default tab; count is the courses not hidden.
     */
    static Object classification(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        List<JsonObject> courses = visibleCourses(data, userId, false);
        List<JsonObject> categories = new ArrayList<>();
        for (JsonElement e : data.list("userCourseCategories")) {
            categories.add(e.getAsJsonObject());
        }
        categories.sort(Comparator.comparingLong(c -> Rows.num(c, "sort", 0)));
        long defaultId = categories.isEmpty() ? 0 : Rows.num(categories.get(0), "id", 0);
        outer:
        for (JsonObject c : categories) {
            for (JsonObject row : courses) {
                if (Rows.num(course(data, Rows.num(row, "courseId", 0)), "categoryId", -1) == Rows.num(c, "id", 0)) {
                    defaultId = Rows.num(c, "id", 0);
                    break outer;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(c, "id", 0));
            o.addProperty("name", Rows.str(c, "name", ""));
            o.addProperty("defaultCategory", Rows.num(c, "id", 0) == defaultId);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", courses.size());
        o.add("courseCategoryBeanList", list);
        return call.ok(o);
    }

    /** The user's courses (not hidden) of categoryId: pinned ones first (last pinned first), then the newest bought. */
    static Object categoryCourseList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long categoryId = call.longParam("categoryId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : visibleCourses(call.data(), userId, false)) {
            if (Rows.num(course(call.data(), Rows.num(row, "courseId", 0)), "categoryId", -1) == categoryId) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> -Rows.num(r, "top", 0))
                .thenComparingLong(r -> -Rows.num(r, "topTime", 0))
                .thenComparingLong(r -> -Rows.num(r, "id", 0)));
        return call.ok(courseItems(call, userId, rows));
    }

    /** The hidden courses of the user, newest bought first. */
    static Object hideList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> rows = visibleCourses(call.data(), userId, true);
        rows.sort(Comparator.comparingLong(r -> -Rows.num(r, "id", 0)));
        return call.ok(courseItems(call, userId, rows));
    }

    /** The rows of the course lists (MyCourseListBean): the course, its lessons' times and the user's progress. */
    private static JsonArray courseItems(Call call, String userId, List<JsonObject> rows) {
        Data data = call.data();
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            long courseId = Rows.num(row, "courseId", 0);
            JsonObject c = course(data, courseId);
            List<JsonObject> lessons = lessons(data, courseId);
            JsonObject o = new JsonObject();
            o.addProperty("userCourseId", Rows.num(row, "id", 0));
            o.addProperty("courseId", courseId);
            o.addProperty("courseCate", Rows.num(c, "courseCate", 0));
            o.addProperty("goodsId", Rows.num(c, "goodsId", 0));
            o.addProperty("enableTop", Rows.num(c, "enableTop", 1));
            o.addProperty("enableDel", Rows.num(c, "enableDel", 1));
            o.addProperty("online", Rows.num(c, "online", 1));
            o.addProperty("expired", 0);
            o.addProperty("top", Rows.num(row, "top", 0));
            o.addProperty("scholarShip", Rows.num(c, "scholarShip", 0));
            o.addProperty("thumbnail", Rows.str(c, "thumbnail", ""));
            o.addProperty("name", Rows.str(c, "name", ""));
            o.addProperty("tag", Rows.str(c, "tag", ""));
            o.addProperty("channelTag", "0");
            o.addProperty("explainTag", Rows.str(c, "explainTag", ""));
            o.addProperty("presentCourse", Rows.num(row, "presentCourse", 0));
            o.addProperty("payComplated", !row.has("payComplated") || Rows.bool(row, "payComplated"));
            o.addProperty("isVip", Rows.bool(c, "isVip"));
            o.addProperty("showProgress", !lessons.isEmpty());
            JsonObject recent = null;
            boolean over = !lessons.isEmpty();
            boolean day = false;
            for (JsonObject l : lessons) {
                if (HomeRoutes.endTime(l) > now) {
                    over = false;
                    if (recent == null) {
                        recent = l;
                    }
                }
                day |= HomeRoutes.startDateTime(l).toLocalDate().equals(today) && HomeRoutes.endTime(l) > now;
            }
            if (recent == null && !lessons.isEmpty()) {
                recent = lessons.get(lessons.size() - 1);
            }
            o.addProperty("status", over ? 2 : 1);
            o.addProperty("day", day);
            o.addProperty("startTime", lessons.isEmpty() ? 0 : HomeRoutes.startTime(lessons.get(0)));
            o.addProperty("endTime", lessons.isEmpty() ? 0 : HomeRoutes.endTime(lessons.get(lessons.size() - 1)));
            o.addProperty("recentlyStartTime", recent == null ? 0 : HomeRoutes.startTime(recent));
            o.addProperty("recentlyEndTime", recent == null ? 0 : HomeRoutes.endTime(recent));
            int watched = 0;
            for (JsonObject l : lessons) {
                watched += playRecordOf(data, userId, Rows.num(l, "scheduleId", 0)) != null ? 1 : 0;
            }
            o.addProperty("rate", lessons.isEmpty() ? 0f : (float) watched / lessons.size());
            o.addProperty("startLearning", watched > 0);
            out.add(o);
        }
        return out;
    }

    /** {userId, userVipStatus, vipLastTime, isGetVip}: a member while "vipUntil" of the user's record is not past. */
    static Object vipStatus(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        String until = user == null ? "" : Rows.str(user, "vipUntil", "");
        boolean vip = !until.isEmpty() && until.compareTo(Rows.today()) >= 0;
        JsonObject o = new JsonObject();
        o.addProperty("userId", Long.parseLong(userId));
        o.addProperty("userVipStatus", vip);
        o.addProperty("vipLastTime", vip ? LocalDate.parse(until).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() : 0);
        o.addProperty("vipActivityStatus", false);
        o.addProperty("isGetVip", vip ? 1 : 0);
        return call.ok(o);
    }

    /** Pins (topStatus 1) or unpins the user's course userCourseId; a course that may not be pinned is refused. */
    static Object changeTopStatus(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long userCourseId = Rows.param(call, "userCourseId");
        int topStatus = Integer.parseInt(Rows.in(call, "topStatus", "0"));
        for (JsonObject row : Rows.ofUser(call.data(), "userCourses", userId)) {
            if (Rows.num(row, "id", -1) == userCourseId) {
                if (topStatus == 1 && Rows.num(course(call.data(), Rows.num(row, "courseId", 0)), "enableTop", 1) == 0) {
                    return call.fail(400, "该课程不能置顶");
                }
                row.addProperty("top", topStatus == 1 ? 1 : 0);
                row.addProperty("topTime", topStatus == 1 ? System.currentTimeMillis() : 0);
                return call.ok(success(true));
            }
        }
        return call.fail(404, "没有该课程");
    }

    /** Hides (status 1) or shows again (status 0) the user's course courseId. */
    static Object hideFlag(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject row = owned(call.data(), userId, Rows.param(call, "courseId"));
        if (row == null) {
            return call.fail(404, "没有该课程");
        }
        row.addProperty("hidden", "1".equals(Rows.in(call, "status", "0")));
        return call.ok(success(true));
    }

    /** Deletes the user's hidden course userCourseId, unless the course may not be deleted. */
    static Object deleteCourse(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long userCourseId = call.longParam("userCourseId", 0);
        for (JsonObject row : Rows.ofUser(call.data(), "userCourses", userId)) {
            if (Rows.num(row, "id", -1) == userCourseId) {
                if (Rows.num(course(call.data(), Rows.num(row, "courseId", 0)), "enableDel", 1) == 0 || !Rows.bool(row, "hidden")) {
                    return call.fail(400, "该课程不能删除");
                }
                call.data().list("userCourses").remove(row);
                return call.ok(success(true));
            }
        }
        return call.fail(404, "没有该课程");
    }

    /** The lessons of the user's courses (not hidden), each with its course. */
    private static List<JsonObject[]> userLessons(Data data, String userId) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject row : visibleCourses(data, userId, false)) {
            JsonObject c = course(data, Rows.num(row, "courseId", 0));
            for (JsonObject l : lessons(data, Rows.num(row, "courseId", 0))) {
                out.add(new JsonObject[]{l, c});
            }
        }
        out.sort(Comparator.comparingLong(p -> HomeRoutes.startTime(p[0])));
        return out;
    }

    /** One entry per day of month/year: {hawCourse} whether a lesson of the user's courses is on that day. */
    static Object monthScheduleStat(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        int year = (int) call.longParam("year", LocalDate.now().getYear());
        int month = (int) call.longParam("month", LocalDate.now().getMonthValue());
        if (month < 1 || month > 12) {
            return call.fail(400, "月份不正确");
        }
        LocalDate first = LocalDate.of(year, month, 1);
        List<JsonObject[]> lessons = userLessons(call.data(), userId);
        JsonArray out = new JsonArray();
        for (int d = 0; d < first.lengthOfMonth(); d++) {
            LocalDate day = first.plusDays(d);
            boolean has = false;
            for (JsonObject[] l : lessons) {
                has |= HomeRoutes.startDateTime(l[0]).toLocalDate().equals(day);
            }
            JsonObject o = new JsonObject();
            o.addProperty("hawCourse", has);
            out.add(o);
        }
        return call.ok(out);
    }

    /** The lessons of the user's courses on day (yyyyMMdd), by start time. */
    static Object daySchedules(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        LocalDate day;
        try {
            day = LocalDate.parse(call.param("day", ""), DAY);
        } catch (RuntimeException e) {
            return call.fail(400, "日期不正确");
        }
        JsonArray out = new JsonArray();
        for (JsonObject[] p : userLessons(call.data(), userId)) {
            JsonObject l = p[0];
            if (!HomeRoutes.startDateTime(l).toLocalDate().equals(day)) {
                continue;
            }
            int status = liveStatus(l);
            JsonObject o = new JsonObject();
            o.addProperty("courseId", Rows.num(l, "courseId", 0));
            o.addProperty("courseName", Rows.str(p[1], "name", ""));
            o.addProperty("courseScheduleId", Rows.num(l, "scheduleId", 0));
            o.addProperty("scheduleName", Rows.str(l, "scheduleName", ""));
            o.addProperty("teacherName", Rows.str(l, "teacherName", ""));
            o.addProperty("startTime", HomeRoutes.startTime(l));
            o.addProperty("endTime", HomeRoutes.endTime(l));
            o.addProperty("liveStatus", status);
            o.addProperty("live", status == 1);
            o.addProperty("convertStatus", status == 2 ? 1 : 0);
            o.addProperty("showTime", 1);
            o.addProperty("supportType", 1);
            o.addProperty("roomId", "");
            out.add(o);
        }
        return call.ok(out);
    }

    /** The user's play record of lesson scheduleId ("playRecords"), or null. */
    static JsonObject playRecordOf(Data data, String userId, long scheduleId) {
        for (JsonObject r : Rows.ofUser(data, "playRecords", userId)) {
            if (Rows.num(r, "scheduleId", -1) == scheduleId) {
                return r;
            }
        }
        return null;
    }

    /** When the record was last watched: "lastWatchTime", or "watchedMinutesAgo" before the data was loaded. */
    private static long lastWatchTime(JsonObject record) {
        return record.has("lastWatchTime") ? Rows.num(record, "lastWatchTime", 0)
                : HomeRoutes.startTime(minutesAgo(Rows.num(record, "watchedMinutesAgo", 0)));
    }

    private static JsonObject minutesAgo(long minutes) {
        JsonObject o = new JsonObject();
        o.addProperty("startInMinutes", -minutes);
        return o;
    }

    /** "已观看N分钟" for a number of seconds. */
    static String watched(long seconds) {
        return "已观看" + Math.max(1, seconds / 60) + "分钟";
    }

    /**
     * {list, pager}: the user's watch history ("playRecords"), last watched first, ten a page; pageNum
     * (1 when absent) and lastWatchTime (the time of the first page, so later records don't shift pages).
     */
    static Object playRecord(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        int pageNum = Math.max(1, Integer.parseInt(Rows.in(call, "pageNum", "1")));
        long before = Long.parseLong(Rows.in(call, "lastWatchTime", String.valueOf(Long.MAX_VALUE)));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : Rows.ofUser(data, "playRecords", userId)) {
            if (lastWatchTime(r) <= before && owned(data, userId, Rows.num(r, "courseId", 0)) != null) {
                records.add(r);
            }
        }
        records.sort(Comparator.comparingLong(r -> -lastWatchTime(r)));
        int pageSize = 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(records.size(), pageNum * pageSize); i++) {
            JsonObject r = records.get(i);
            JsonObject c = course(data, Rows.num(r, "courseId", 0));
            JsonObject l = lesson(data, Rows.num(r, "scheduleId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("courseId", Rows.num(r, "courseId", 0));
            o.addProperty("courseScheduleId", Rows.num(r, "scheduleId", 0));
            o.addProperty("courseType", Rows.num(c, "courseCate", 0));
            o.addProperty("scene", Rows.num(c, "online", 1));
            o.addProperty("name", Rows.str(c, "name", ""));
            o.addProperty("scheduleName", l == null ? "" : Rows.str(l, "scheduleName", ""));
            o.addProperty("teacherName", l == null ? "" : Rows.str(l, "teacherName", ""));
            o.addProperty("techerThumbnail", l == null ? "" : url(call, Rows.str(l, "teacherAvatar", "")));
            o.addProperty("startTime", l == null ? 0 : HomeRoutes.startTime(l));
            o.addProperty("endTime", l == null ? 0 : HomeRoutes.endTime(l));
            o.addProperty("showScheduleTime", true);
            o.addProperty("lastWatchTime", lastWatchTime(r));
            o.addProperty("totalWatchTime", Rows.num(r, "cumulateSeconds", 0) * 1000);
            o.addProperty("cumulateTime", watched(Rows.num(r, "cumulateSeconds", 0)));
            o.addProperty("startLearning", true);
            list.add(o);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("pageNum", pageNum);
        pager.addProperty("pageSize", pageSize);
        pager.addProperty("total", records.size());
        pager.addProperty("totalPager", (records.size() + pageSize - 1) / pageSize);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("pager", pager);
        return call.ok(o);
    }

    // ---- the purchased course page ----

    /**
     * The user's course courseId with its lessons (NewMyCourseBean): the course's services and flags
     * from "courses", each lesson's live status from the clock, the user's red flowers, watch time,
     * the comment count and whether it has courseware. A course the user does not have is refused.
     */
    static Object courseDetail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        JsonObject row = owned(data, userId, courseId);
        if (row == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        JsonObject c = course(data, courseId);
        List<JsonObject> lessons = lessons(data, courseId);
        JsonObject o = new JsonObject();
        o.addProperty("name", Rows.str(c, "name", ""));
        o.addProperty("goodsId", Rows.num(c, "goodsId", 0));
        o.addProperty("courseCate", Rows.num(c, "courseCate", 0));
        o.addProperty("courseCount", lessons.size());
        o.addProperty("courseImage", Rows.str(c, "thumbnail", ""));
        o.addProperty("classNo", Rows.str(c, "classNo", ""));
        o.addProperty("depositMoney", Rows.str(c, "depositMoney", "0.00"));
        o.addProperty("finalMoney", Rows.str(c, "finalMoney", "0.00"));
        o.addProperty("payComplated", !row.has("payComplated") || Rows.bool(row, "payComplated"));
        o.addProperty("presentCourse", Rows.num(row, "presentCourse", 0));
        o.addProperty("startTime", lessons.isEmpty() ? 0 : HomeRoutes.startTime(lessons.get(0)));
        o.addProperty("endTime", lessons.isEmpty() ? 0 : HomeRoutes.endTime(lessons.get(lessons.size() - 1)));
        o.addProperty("agtReview", Rows.bool(c, "agtReview"));
        o.addProperty("allSchedulesNotShowTime", false);
        o.addProperty("alertWechat", false);
        o.addProperty("playbackSortDesc", Rows.bool(c, "playbackSortDesc"));
        o.addProperty("dividingClass", Rows.num(c, "dividingClass", 0));
        o.addProperty("listenGift", 0);
        o.addProperty("haveServicePro", Rows.bool(c, "needDatumShow"));
        o.addProperty("darkNumber", Rows.str(c, "darkNumber", null));
        o.addProperty("scholarShip", Rows.num(c, "scholarShip", 0));
        o.addProperty("scholarShipThumbnail", Rows.str(c, "scholarShipThumbnail", ""));
        o.addProperty("needDatumShow", Rows.bool(c, "needDatumShow"));
        o.addProperty("needShippingShow", false);
        o.addProperty("needHomework", Rows.bool(c, "needHomework") || HomeworkRoutes.hasHomework(data, courseId));
        o.addProperty("needClassOverHomeworkShow", HomeworkRoutes.hasExercises(data, courseId));
        o.addProperty("isProtocolCourse", Rows.num(c, "isProtocolCourse", 0));
        o.addProperty("ascServiceType", Rows.num(c, "ascServiceType", 0));
        o.addProperty("qq", Rows.str(c, "qq", null));
        o.addProperty("passRateUrl", Rows.str(c, "passRateUrl", ""));
        o.addProperty("isShow", 0);
        o.addProperty("isCertificate", Rows.bool(c, "certificate"));
        JsonObject keys = new JsonObject();
        keys.addProperty("android", Rows.str(c, "qqKey", ""));
        o.add("keys", keys);
        o.addProperty("isComplete", Rows.num(c, "isComplete", 0));
        boolean vodRed = false;
        JsonArray schedules = new JsonArray();
        for (JsonObject l : lessons) {
            vodRed |= liveStatus(l) == 2 && playRecordOf(data, userId, Rows.num(l, "scheduleId", 0)) == null;
            schedules.add(scheduleRow(call, userId, c, l));
        }
        o.addProperty("needVodRed", vodRed);
        o.add("scheduleList", schedules);
        row.addProperty("viewed", true);
        return call.ok(o);
    }

    /**
     * One lesson of the user's course c as the course page lists it: its live status from the clock,
     * the user's red flowers (a replay watched through earns them, see finishLesson), watch time, the
     * comment count, courseware and homework.
     */
    private static JsonObject scheduleRow(Call call, String userId, JsonObject c, JsonObject l) {
        Data data = call.data();
        long scheduleId = Rows.num(l, "scheduleId", 0);
        finishLesson(data, userId, l);
        JsonObject record = playRecordOf(data, userId, scheduleId);
        int flowers = lessonFlowers(data, userId, scheduleId);
        JsonObject s = new JsonObject();
        s.addProperty("courseId", Rows.num(l, "courseId", 0));
        s.addProperty("courseScheduleId", scheduleId);
        s.addProperty("scheduleName", Rows.str(l, "scheduleName", ""));
        s.addProperty("teacherName", Rows.str(l, "teacherName", ""));
        s.addProperty("teacherImg", url(call, Rows.str(l, "teacherAvatar", "")));
        s.addProperty("startTime", HomeRoutes.startTime(l));
        s.addProperty("endTime", HomeRoutes.endTime(l));
        s.addProperty("liveStatus", liveStatus(l));
        s.addProperty("showTime", 1);
        s.addProperty("scene", Rows.num(l, "scene", 1));
        s.addProperty("place", Rows.str(l, "place", ""));
        s.addProperty("isAttachment", l.has("attachment"));
        s.addProperty("commentNumber", comments(data, scheduleId).size());
        s.addProperty("isShow", Rows.num(c, "isProtocolCourse", 0) == 1 ? 1 : 0);
        s.addProperty("redFlowerNum", flowers);
        s.addProperty("finishStatus", flowers > 0 ? 1 : 0);
        HomeworkRoutes.lessonHomework(data, userId, scheduleId, s);
        if (record != null) {
            s.addProperty("cumulateTime", watched(Rows.num(record, "cumulateSeconds", 0)));
        }
        return s;
    }

    /**
     * A replay watched through is a lesson completed: when the user's watch time of the lesson
     * (the players' reports, "playRecords") passes the share the red-flower rule asks ("redFlowerRule":
     * 完整观看一节回放, more than 80%), its red flowers are recorded once in "redFlowers", not yet shown
     * (the course page's red-flower check shows them).
     */
    static void finishLesson(Data data, String userId, JsonObject lesson) {
        long scheduleId = Rows.num(lesson, "scheduleId", 0);
        JsonObject record = playRecordOf(data, userId, scheduleId);
        JsonElement rule = data.get("redFlowerRule");
        if (record == null || rule == null || liveStatus(lesson) != 2 || lessonFlowers(data, userId, scheduleId) > 0
                || Rows.num(record, "cumulateSeconds", 0) * 1000 * 10 <= (HomeRoutes.endTime(lesson) - HomeRoutes.startTime(lesson)) * 8) {
            return;
        }
        for (JsonElement e : rule.getAsJsonObject().getAsJsonObject("insistLearing").getAsJsonArray("insistLearingInfoiList")) {
            if ("完整观看一节回放".equals(Rows.str(e.getAsJsonObject(), "ruleName", ""))) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", userId);
                f.addProperty("scheduleId", scheduleId);
                f.addProperty("num", Rows.num(e.getAsJsonObject(), "rewardNum", 0));
                f.addProperty("shown", false);
                f.addProperty("reason", Rows.str(e.getAsJsonObject(), "ruleName", ""));
                data.list("redFlowers").add(f);
            }
        }
    }

    /**
     * The complete timetable of the user's course courseId (MyCourseExpandBean), for a course whose
     * page shows it ("isComplete"): its lessons in the course's chapters ("scheduleGroups" {courseId,
     * groupName, sort, scheduleIds}, numbered through) or, for a course without chapters, in one list.
     */
    static Object completeSchedule(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        if (owned(data, userId, courseId) == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        JsonObject c = course(data, courseId);
        List<JsonObject> groups = Rows.where(data, "scheduleGroups", "courseId", String.valueOf(courseId));
        groups.sort(Comparator.comparingLong(g -> Rows.num(g, "sort", 0)));
        JsonObject o = new JsonObject();
        o.addProperty("scheduleGroupFlag", groups.isEmpty() ? 0 : 1);
        JsonArray list = new JsonArray();
        if (groups.isEmpty()) {
            lessons(data, courseId).forEach(l -> list.add(scheduleRow(call, userId, c, l)));
            o.add("notScheduleGroup", list);
            return call.ok(o);
        }
        int n = 0;
        for (JsonObject g : groups) {
            JsonArray rows = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("scheduleIds")) {
                JsonObject l = lesson(data, id.getAsLong());
                if (l != null) {
                    JsonObject row = scheduleRow(call, userId, c, l);
                    row.addProperty("positionNum", String.valueOf(++n));
                    rows.add(row);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", Rows.num(g, "id", 0));
            group.addProperty("groupName", Rows.str(g, "groupName", ""));
            group.add("list", rows);
            list.add(group);
        }
        o.add("scheduleGroup", list);
        return call.ok(o);
    }

    /** {flag}: whether the user has courseId only on trial ("trial" in the user's course). */
    static Object isVipCourse(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject row = owned(call.data(), userId, call.longParam("courseId", 0));
        if (row == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        JsonObject o = new JsonObject();
        o.addProperty("flag", Rows.bool(row, "trial"));
        return call.ok(o);
    }

    /** {isPop}: the course asks for a supplementary agreement ("agreementPop") the user has not signed yet. */
    static Object agreementPop(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        JsonObject row = owned(call.data(), userId, courseId);
        JsonObject o = new JsonObject();
        o.addProperty("isPop", row != null && Rows.bool(course(call.data(), courseId), "agreementPop")
                && !Rows.bool(row, "agreementSigned"));
        return call.ok(o);
    }

    /**
     * The class of courseId ranked by red flowers: the classmates ("classmates" {courseId, nickName,
     * avatar, redFlowers}) and the user, whose flowers are counted from "redFlowers". Each entry
     * {userId, nickName, avatar, flowers, self}, most flowers first (the user before a tie).
     */
    static List<JsonObject> classRanking(Call call, String userId, long courseId) {
        Data data = call.data();
        List<JsonObject> ranking = new ArrayList<>();
        for (JsonObject m : Rows.where(data, "classmates", "courseId", String.valueOf(courseId))) {
            JsonObject e = new JsonObject();
            e.addProperty("userId", Rows.num(m, "userId", 0));
            e.addProperty("nickName", Rows.str(m, "nickName", ""));
            e.addProperty("avatar", url(call, Rows.str(m, "avatar", "")));
            e.addProperty("flowers", Rows.num(m, "redFlowers", 0));
            e.addProperty("self", false);
            ranking.add(e);
        }
        JsonObject user = Rows.user(data, userId);
        JsonObject self = new JsonObject();
        self.addProperty("userId", Long.parseLong(userId));
        self.addProperty("nickName", nickname(data, userId));
        self.addProperty("avatar", user == null ? "" : Rows.str(user, "avatar", ""));
        self.addProperty("flowers", flowers(data, userId, courseId));
        self.addProperty("self", true);
        ranking.add(self);
        ranking.sort(Comparator.comparingLong((JsonObject e) -> -Rows.num(e, "flowers", 0))
                .thenComparing(e -> !Rows.bool(e, "self")));
        return ranking;
    }

    static int selfRank(List<JsonObject> ranking) {
        for (int i = 0; i < ranking.size(); i++) {
            if (Rows.bool(ranking.get(i), "self")) {
                return i + 1;
            }
        }
        return ranking.size();
    }

    /** {acquiredRedFlowerNum, targetRedFlowerNum, ranking} of the user in the class of courseId. */
    static Object redFlowerRanking(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        if (owned(call.data(), userId, courseId) == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        JsonObject o = new JsonObject();
        o.addProperty("acquiredRedFlowerNum", flowers(call.data(), userId, courseId));
        o.addProperty("targetRedFlowerNum", Rows.num(course(call.data(), courseId), "targetRedFlowerNum", 0));
        o.addProperty("ranking", selfRank(classRanking(call, userId, courseId)));
        return call.ok(o);
    }

    /** {vodRedDot, ...}: a replay of courseId the user has not watched yet. */
    static Object courseRedDot(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        boolean vod = false;
        for (JsonObject l : lessons(call.data(), call.longParam("courseId", 0))) {
            vod |= liveStatus(l) == 2 && playRecordOf(call.data(), userId, Rows.num(l, "scheduleId", 0)) == null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("vodRedDot", vod);
        o.addProperty("shippingRedDot", false);
        o.addProperty("homeworkRedDot", false);
        o.addProperty("serviceRedDot", false);
        return call.ok(o);
    }

    /** The courseware of lesson courseScheduleId: [{fileUrl, fileSize}] (size in KB). */
    static Object scheduleAttachment(Call call) {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        JsonObject l = lesson(call.data(), call.longParam("courseScheduleId", 0));
        JsonArray out = new JsonArray();
        if (l != null && l.has("attachment")) {
            JsonObject o = new JsonObject();
            o.addProperty("fileUrl", url(call, Rows.str(l, "attachment", "")));
            o.addProperty("fileSize", (fileLength(Rows.str(l, "attachment", "")) + 1023) / 1024);
            out.add(o);
        }
        return call.ok(out);
    }

    /**
     * How to watch lesson courseScheduleId of a course the user has (CourseCardingVideo): its live
     * status from the clock and its room: "thirdLiveType" of the lesson (2 Duobei, 3 Baijiayun, the
     * default), "roomId" (the scheduleId when absent), and once over its replay: "vodType" (1 the room's
     * playback, the default, or a Duobei lesson watched downloaded; 2 a recorded video "vodId" or a
     * Duobei VOD page "studentUrl"); the goods its replay recommends, "recommendGoodsId" (none when
     * absent), and the replay's seconds that open that card, "popTime".
     */
    static Object listeningConfig(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject l = lesson(data, call.longParam("courseScheduleId", 0));
        if (l == null || owned(data, userId, Rows.num(l, "courseId", -1)) == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        int status = liveStatus(l);
        String roomId = Rows.str(l, "roomId", Rows.str(l, "scheduleId", ""));
        JsonObject o = new JsonObject();
        o.addProperty("liveStatus", status);
        o.addProperty("name", Rows.str(l, "scheduleName", ""));
        o.addProperty("courseId", Rows.num(l, "courseId", 0));
        o.addProperty("courseName", Rows.str(course(data, Rows.num(l, "courseId", 0)), "name", ""));
        o.addProperty("courseScheduleId", Rows.num(l, "scheduleId", 0));
        o.addProperty("teacherName", Rows.str(l, "teacherName", ""));
        o.addProperty("techerThumbnail", url(call, Rows.str(l, "teacherAvatar", "")));
        o.addProperty("thirdLiveType", Rows.num(l, "thirdLiveType", 3));
        o.addProperty("roomId", roomId);
        o.addProperty("key", Rows.str(l, "roomKey", "student-" + roomId));
        o.addProperty("studentUrl", l.has("studentUrl") ? url(call, Rows.str(l, "studentUrl", "")) : null);
        o.addProperty("userName", nickname(data, userId));
        o.addProperty("uid", userId);
        o.addProperty("hasVod", status == 2);
        o.addProperty("vodType", Rows.num(l, "vodType", 1));
        o.addProperty("refId", Rows.num(l, "scheduleId", 0));
        o.addProperty("recommendGoodsId", Rows.num(l, "recommendGoodsId", 0));
        o.add("popTime", l.has("popTime") ? l.get("popTime") : new JsonArray());
        // the live room's hand-raise, listening gift and rating
        o.addProperty("raiseHands", Rows.num(l, "raiseHands", 0));
        o.addProperty("listenGift", Rows.bool(l, "listenGift"));
        o.addProperty("comment", ReplayRoutes.rated(data, userId, l) ? 0 : 1);
        JsonArray vods = new JsonArray();
        if (status == 2) {
            JsonObject v = new JsonObject();
            v.addProperty("vodType", Rows.num(l, "vodType", 1));
            v.addProperty("roomId", roomId);
            v.addProperty("vodId", Rows.str(l, "vodId", "vod-" + roomId));
            v.addProperty("token", "token-" + roomId);
            vods.add(v);
        }
        o.add("vods", vods);
        return call.ok(o);
    }

    /** The length of the stand-in's file at path (under data/files), 0 when there is none. */
    static long fileLength(String path) {
        File file = new File(new File(StandInServer.defaultDataDir(), "files"), path);
        return file.isFile() ? file.length() : 0;
    }

    // ---- the agreement review ----

    private static JsonObject agreement(Data data, String userId, long courseId) {
        for (JsonObject a : Rows.ofUser(data, "courseAgreements", userId)) {
            if (Rows.num(a, "courseId", -1) == courseId) {
                return a;
            }
        }
        return null;
    }

    /**
     * The review of the user's agreement for courseId ("courseAgreements"): the transcript, the red
     * flowers earned (from "redFlowers") against the course's target, the refund and the choice made
     * (status 0 none, 1 rebuild, 2 refund asked).
     */
    static Object reviewContent(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        JsonObject a = agreement(call.data(), userId, courseId);
        if (a == null) {
            return call.fail(404, "该课程没有协议审核");
        }
        JsonObject o = a.deepCopy();
        o.remove("userId");
        o.addProperty("safflower", flowers(call.data(), userId, courseId));
        o.addProperty("safflowerTotal", Rows.num(course(call.data(), courseId), "targetRedFlowerNum", 0));
        return call.ok(o);
    }

    private static boolean refundable(JsonObject agreement) {
        boolean passedAll = true;
        for (JsonElement e : agreement.getAsJsonArray("transcript")) {
            passedAll &= Rows.num(e.getAsJsonObject(), "eligible", 0) == 2;
        }
        return !passedAll && Double.parseDouble(Rows.str(agreement, "reMoney", "0")) > 0;
    }

    /** Asks for the refund of courseId: only once, only before a rebuild was chosen, only when the review allows one. */
    static Object returnMoney(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject a = agreement(call.data(), userId, Rows.param(call, "courseId"));
        if (a == null) {
            return call.fail(404, "该课程没有协议审核");
        }
        if (Rows.num(a, "status", 0) != 0) {
            return call.fail(400, Rows.num(a, "status", 0) == 2 ? "退款申请已提交，请勿重复提交" : "已选择重修，不能再申请退款");
        }
        if (!refundable(a)) {
            return call.fail(400, "不符合退费条件");
        }
        a.addProperty("status", 2);
        a.addProperty("refundDate", Rows.today());
        return call.ok(success(true));
    }

    /** Chooses the rebuild for courseId (activityId of the review) and answers the head teacher to add. */
    static Object rebuildConfirm(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = Rows.param(call, "courseId");
        JsonObject a = agreement(call.data(), userId, courseId);
        if (a == null || Rows.num(a, "activityId", -1) != Rows.param(call, "activityId")) {
            return call.fail(404, "该课程没有协议审核");
        }
        if (Rows.num(a, "status", 0) == 2) {
            return call.fail(400, "已申请退款，不能再选择重修");
        }
        a.addProperty("status", 1);
        JsonObject teacher = course(call.data(), courseId).getAsJsonObject("classTeacher");
        JsonObject o = teacher == null ? new JsonObject() : teacher.deepCopy();
        o.addProperty("avatar", url(call, Rows.str(o, "avatar", "")));
        o.addProperty("qrcodeUrl", url(call, Rows.str(o, "qrcodeUrl", "")));
        return call.ok(o);
    }

    // ---- handouts ----

    /**
     * The handouts of courseId in folder parentId ("courseDatums"): files (type 1) with their size in
     * KB and download URL, folders (type 2) with the number of entries in them.
     */
    static Object datumInfo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        if (owned(call.data(), userId, courseId) == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        long parentId = call.longParam("parentId", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : call.data().list("courseDatums")) {
            JsonObject d = e.getAsJsonObject();
            if (Rows.num(d, "courseId", -1) != courseId || Rows.num(d, "parentId", 0) != parentId) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(d, "id", 0));
            o.addProperty("type", Rows.num(d, "type", 1));
            o.addProperty("name", Rows.str(d, "name", ""));
            if (Rows.num(d, "type", 1) == 1) {
                o.addProperty("size", String.format(Locale.ROOT, "%.2f", fileLength(Rows.str(d, "fileUrl", "")) / 1024.0));
                o.addProperty("downloadUrl", url(call, Rows.str(d, "fileUrl", "")));
            } else {
                int sub = 0;
                for (JsonElement s : call.data().list("courseDatums")) {
                    sub += Rows.num(s.getAsJsonObject(), "parentId", 0) == Rows.num(d, "id", 0) ? 1 : 0;
                }
                o.addProperty("size", "0");
                o.addProperty("subCount", sub);
            }
            out.add(o);
        }
        return call.ok(out);
    }

    // ---- ratings and comments ----

    /** The rating tags by star count ("commentTags"). */
    static Object commentTags(Call call) {
        JsonElement tags = call.data().get("commentTags");
        return call.ok(tags == null ? new JsonObject() : tags);
    }

    private static List<JsonObject> comments(Data data, long scheduleId) {
        return Rows.where(data, "scheduleComments", "scheduleId", String.valueOf(scheduleId));
    }

    private static long createTime(JsonObject o) {
        return o.has("createTime") ? Rows.num(o, "createTime", 0)
                : HomeRoutes.startTime(minutesAgo(Rows.num(o, "minutesAgo", 0)));
    }

    /** The teacher of a lesson {teacherId, name, thumbnail, slogan}: the famous teacher of that name when there is one. */
    private static JsonObject teacher(Call call, JsonObject lesson) {
        String name = Rows.str(lesson, "teacherName", "");
        JsonObject famous = call.data().find("famousTeachers", "name", name);
        JsonObject t = new JsonObject();
        t.addProperty("teacherId", famous == null ? 0 : Rows.num(famous, "id", 0));
        t.addProperty("name", name);
        t.addProperty("thumbnail", url(call, Rows.str(lesson, "teacherAvatar", "")));
        t.addProperty("slogan", famous == null ? "" : Rows.str(famous, "slogan", ""));
        t.addProperty("introduce", famous == null ? "" : Rows.str(famous, "slogan", ""));
        return t;
    }

    /**
     * A page of the comments of lesson scheduleId, newest first, ten a page (pageNum 0 or 1 is the
     * first), with the average score, the count, the lesson's teacher and the user's own comment id.
     */
    static Object commentPage(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject l = lesson(data, call.longParam("scheduleId", 0));
        if (l == null) {
            return call.fail(404, "没有该课时");
        }
        List<JsonObject> all = comments(data, Rows.num(l, "scheduleId", 0));
        all.sort(Comparator.comparingLong(c -> -createTime(c)));
        int page = Math.max(1, (int) call.longParam("pageNum", 1));
        double sum = 0;
        String mine = "";
        for (JsonObject c : all) {
            sum += Rows.num(c, "score", 0);
            if (userId.equals(Rows.str(c, "userId", ""))) {
                mine = Rows.str(c, "id", "");
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            JsonObject c = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.str(c, "id", ""));
            o.addProperty("userNick", Rows.str(c, "userNick", ""));
            o.addProperty("score", Rows.str(c, "score", "5"));
            o.addProperty("content", Rows.str(c, "content", ""));
            o.add("labelList", tagNames(data, c.getAsJsonArray("tagIds")));
            o.addProperty("createTime", createTime(c));
            list.add(o);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("total", String.valueOf(all.size()));
        JsonObject o = new JsonObject();
        o.addProperty("startTime", HomeRoutes.startTime(l));
        o.addProperty("endTime", HomeRoutes.endTime(l));
        o.addProperty("showTime", true);
        o.addProperty("score", all.isEmpty() ? "" : String.format(Locale.ROOT, "%.1f", sum / all.size()));
        o.addProperty("commentId", mine);
        o.add("page", pageInfo);
        o.add("teacherStaticInfo", teacher(call, l));
        o.add("list", list);
        return call.ok(o);
    }

    private static JsonArray tagNames(Data data, JsonArray ids) {
        JsonArray names = new JsonArray();
        JsonElement tags = data.get("commentTags");
        if (ids == null || tags == null) {
            return names;
        }
        for (JsonElement id : ids) {
            for (String stars : tags.getAsJsonObject().keySet()) {
                for (JsonElement t : tags.getAsJsonObject().getAsJsonArray(stars)) {
                    if (Rows.num(t.getAsJsonObject(), "id", -1) == id.getAsLong()) {
                        names.add(Rows.str(t.getAsJsonObject(), "tag", ""));
                    }
                }
            }
        }
        return names;
    }

    /**
     * Keeps the user's rating of lesson courseScheduleId {score 1..5, content (at most 140), tagIds}:
     * only for a course the user has, a lesson that has begun, and once a lesson.
     */
    static Object commentCommit(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = Rows.param(call, "courseId");
        JsonObject l = lesson(data, Rows.param(call, "courseScheduleId"));
        if (owned(data, userId, courseId) == null || l == null || Rows.num(l, "courseId", -1) != courseId) {
            return call.fail(403, "您还没有购买该课程");
        }
        if (liveStatus(l) == 0) {
            return call.fail(400, "课程还未开始，暂时不能评价");
        }
        int score = Integer.parseInt(Rows.in(call, "score", "0"));
        String content = Rows.in(call, "content", "");
        if (score < 1 || score > 5) {
            return call.fail(400, "请选择评分");
        }
        if (content.length() > 140) {
            return call.fail(400, "评价内容不能超过140字");
        }
        for (JsonObject c : comments(data, Rows.num(l, "scheduleId", 0))) {
            if (userId.equals(Rows.str(c, "userId", ""))) {
                return call.fail(400, "您已经评价过该课时");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("userId", userId);
        c.addProperty("userNick", nickname(data, userId));
        c.addProperty("courseId", courseId);
        c.addProperty("scheduleId", Rows.num(l, "scheduleId", 0));
        c.addProperty("score", score);
        c.addProperty("content", content);
        c.add("tagIds", call.json().has("tagIds") ? call.json().get("tagIds") : new JsonArray());
        c.addProperty("createTime", System.currentTimeMillis());
        c.add("replies", new JsonArray());
        Rows.add(data, "scheduleComments", c);
        return call.ok(success(true));
    }

    /** The user's own comment courseScheduleCommentId with its lesson, the teacher and the replies. */
    static Object commentDetail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject c = call.data().find("scheduleComments", "id", call.param("courseScheduleCommentId", ""));
        if (c == null || !userId.equals(Rows.str(c, "userId", ""))) {
            return call.fail(404, "评论不存在");
        }
        JsonObject l = lesson(call.data(), Rows.num(c, "scheduleId", 0));
        JsonObject comment = new JsonObject();
        comment.addProperty("content", Rows.str(c, "content", ""));
        comment.addProperty("createTime", createTime(c));
        comment.addProperty("score", Rows.num(c, "score", 0));
        comment.addProperty("userNick", Rows.str(c, "userNick", ""));
        JsonArray replies = new JsonArray();
        int n = 0;
        for (JsonElement e : c.has("replies") ? c.getAsJsonArray("replies") : new JsonArray()) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("courseScheduleCommentId", Rows.num(c, "id", 0));
            o.addProperty("courseScheduleCommentReplayId", Rows.num(c, "id", 0) * 100 + ++n);
            o.addProperty("createTime", createTime(r));
            o.addProperty("replyContent", Rows.str(r, "replyContent", ""));
            o.addProperty("replyer", Rows.str(r, "replyer", ""));
            o.addProperty("replyerRole", Rows.num(r, "replyerRole", 1));
            replies.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("comment", comment);
        o.addProperty("scheduleName", l == null ? "" : Rows.str(l, "scheduleName", ""));
        o.addProperty("startTime", l == null ? 0 : HomeRoutes.startTime(l));
        o.addProperty("endTime", l == null ? 0 : HomeRoutes.endTime(l));
        o.add("teacherInfo", l == null ? new JsonObject() : teacher(call, l));
        o.add("commentReplys", replies);
        return call.ok(o);
    }

    /** Keeps the user's opinion of a lesson from the live room {courseId, courseScheduleId, content} ("scheduleOpinions"). */
    static Object commentOpinion(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String content = Rows.in(call, "content", "");
        if (content.isEmpty()) {
            return call.fail(400, "请填写内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("courseId", Rows.param(call, "courseId"));
        row.addProperty("scheduleId", Rows.param(call, "courseScheduleId"));
        row.addProperty("content", content);
        row.addProperty("time", Instant.now().toString());
        Rows.add(call.data(), "scheduleOpinions", row);
        return call.ok(success(true));
    }

    static JsonObject success(boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        return o;
    }
}
