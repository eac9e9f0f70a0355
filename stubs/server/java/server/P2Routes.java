package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The Home tab's endpoints (HomeFragment, J10): famous teachers, the exam-news tabs and their articles,
 * short videos (paged by the last id), upcoming lives, the activity icon, the version check and the
 * pop-up chain (task alert, exam-target notice, mystical tasks, new-user gift courses). The banners and
 * other ad slots are SharedRoutes' ad list. The catalogue answers are open to everyone, behind the
 * back end's session check (Rows.open).
 */
public class P2Routes implements Part {

    /** Lives given by "startInMinutes" start that many minutes after the data was loaded. */
    private static final long LOADED = System.currentTimeMillis();

    @Override
    public void register(StandInServer server) {
        server.get("/api/celery/teacher/famous", Rows.open(P2Routes::famousTeachers));
        server.get("/api/beet/articles/home", Rows.open(P2Routes::articleCategories));
        server.post("/api/beet/articles/newest", Rows.open(P2Routes::newestArticles));
        server.get("/api/beet/short/video/list", Rows.open(P2Routes::shortVideos));
        server.post("/api/chili/recentLives/list", Rows.open(P2Routes::recentLives));
        server.get("/api/beet/activitypublicity/activity/now", Rows.open(P2Routes::activityNow));
        server.post("/api/beet/app/version/check", Rows.open(P2Routes::versionCheck));
        server.post("/api/beet/app/userVersion", P2Routes::userVersion);
        server.get("/api/chili/mystical/queryTaskInfo", P2Routes::mysticalTasks);
        server.get("/api/beet/task/query/alert", P2Routes::taskAlert);
        server.post("/api/beet/exam/target/pop", P2Routes::examTargetPop);
        server.get("/api/celery/userCourse/begin/alert", P2Routes::newUserCourses);
    }

    /** The teachers (set "famousTeachers") of the exam type asked for, best score first. */
    static Object famousTeachers(Call call) {
        String examTypeId = call.param("examTypeId", "");
        List<JsonObject> teachers = new ArrayList<>();
        for (JsonElement e : call.data().list("famousTeachers")) {
            JsonObject t = e.getAsJsonObject();
            if (Rows.fits(t, "examTypeIds", examTypeId)) {
                teachers.add(t);
            }
        }
        teachers.sort(Comparator.comparingDouble((JsonObject t) -> -t.get("score").getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonObject t : teachers) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(t, "id", 0));
            o.addProperty("name", Rows.str(t, "name", ""));
            o.addProperty("thumbnail", Rows.str(t, "thumbnail", ""));
            o.addProperty("slogan", Rows.str(t, "slogan", ""));
            o.add("score", t.get("score"));
            out.add(o);
        }
        return call.ok(out);
    }

    /** The exam-news tabs: the article categories (set "articleCategories") in their order. */
    static Object articleCategories(Call call) {
        List<JsonObject> categories = new ArrayList<>();
        for (JsonElement e : call.data().list("articleCategories")) {
            categories.add(e.getAsJsonObject());
        }
        categories.sort(Comparator.comparingLong(c -> Rows.num(c, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(c, "id", 0));
            o.addProperty("name", Rows.str(c, "name", ""));
            out.add(o);
        }
        return call.ok(out);
    }

    /**
     * {list}: the newest articles (set "articles") of category id for the exam type and province asked
     * for (an article of no province is national), pinned ones first, at most "pageSize" (5).
     */
    static Object newestArticles(Call call) {
        long categoryId = Long.parseLong(Rows.in(call, "id", "0"));
        String examType = Rows.in(call, "examType", "");
        String provinceId = Rows.in(call, "provinceId", "");
        int pageSize = Integer.parseInt(Rows.in(call, "pageSize", "5"));
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement e : call.data().list("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (Rows.num(a, "categoryId", -1) == categoryId && Rows.fits(a, "examTypeId", examType)
                    && Rows.fits(a, "provinceId", provinceId)) {
                articles.add(a);
            }
        }
        articles.sort(Comparator.comparing((JsonObject a) -> !Rows.bool(a, "top"))
                .thenComparing(a -> Rows.str(a, "publishDate", ""), Comparator.reverseOrder()));
        JsonObject category = call.data().find("articleCategories", "id", String.valueOf(categoryId));
        int categoryType = category == null ? 0 : (int) Rows.num(category, "categoryType", 0);
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        for (JsonObject a : articles.subList(0, Math.min(pageSize, articles.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("articleId", Rows.num(a, "articleId", 0));
            o.addProperty("title", Rows.str(a, "title", ""));
            o.addProperty("thumbnail", Rows.str(a, "thumbnail", ""));
            o.addProperty("editor", Rows.str(a, "editor", ""));
            o.addProperty("visits", Rows.num(a, "visits", 0));
            o.addProperty("categoryType", categoryType);
            o.addProperty("provinceName", Rows.str(a, "provinceName", ""));
            o.addProperty("top", Rows.bool(a, "top"));
            o.addProperty("isNew", !LocalDate.parse(Rows.str(a, "publishDate", "2000-01-01")).isBefore(today.minusDays(7)));
            boolean enroll = a.has("enrollStart") && a.has("enrollEnd");
            o.addProperty("showEnrollStatus", enroll);
            if (enroll) {
                o.addProperty("enrollStatus", enrollStatus(today, LocalDate.parse(Rows.str(a, "enrollStart", "")),
                        LocalDate.parse(Rows.str(a, "enrollEnd", ""))));
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return call.ok(data);
    }

    /** 0 before the enrolment, 1 during it, 2 in its last three days, 3 after it. */
    static int enrollStatus(LocalDate today, LocalDate start, LocalDate end) {
        if (today.isBefore(start)) {
            return 0;
        }
        if (today.isAfter(end)) {
            return 3;
        }
        return today.isAfter(end.minusDays(3)) ? 2 : 1;
    }

    /**
     * A page of short videos (set "shortVideos") of the exam type ("subject") and period ("level"),
     * newest (largest id) first; "id" is the last id the app holds and the page goes on below it.
     */
    static Object shortVideos(Call call) {
        String examTypeId = call.param("subject", "");
        String periodId = call.param("level", "");
        long after = call.longParam("id", Long.MAX_VALUE);
        int pageSize = (int) call.longParam("pageSize", 20);
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : call.data().list("shortVideos")) {
            JsonObject v = e.getAsJsonObject();
            if (Rows.num(v, "id", 0) < after && Rows.fits(v, "examTypeIds", examTypeId)
                    && Rows.fits(v, "examPeriodIds", periodId)) {
                videos.add(v);
            }
        }
        videos.sort(Comparator.comparingLong((JsonObject v) -> -Rows.num(v, "id", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject v : videos.subList(0, Math.min(pageSize, videos.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(v, "id", 0));
            o.addProperty("title", Rows.str(v, "title", ""));
            o.addProperty("coverPicture", Rows.str(v, "coverPicture", ""));
            o.addProperty("videoUrl", Rows.str(v, "videoUrl", ""));
            o.addProperty("visitors", Rows.num(v, "visitors", 0));
            o.addProperty("collection", 0);
            out.add(o);
        }
        return call.ok(out);
    }

    /**
     * The lives (set "lives") of the exam type, period and paper type asked for that are not over,
     * soonest first, at most three: live status from the clock, the subscribers (set
     * "liveSubscriptions") added to the count and the user's own subscription.
     */
    static Object recentLives(Call call) {
        String examType = Rows.in(call, "examType", "");
        String period = Rows.in(call, "examPeriod", "");
        String paperType = Rows.in(call, "paperType", "");
        String userId = call.sessionUserId();
        long now = System.currentTimeMillis();
        List<JsonObject> lives = new ArrayList<>();
        for (JsonElement e : call.data().list("lives")) {
            JsonObject l = e.getAsJsonObject();
            if (endTime(l) > now && Rows.fits(l, "examTypeId", examType)
                    && Rows.fits(l, "examPeriodIds", period) && Rows.fits(l, "paperType", paperType)) {
                lives.add(l);
            }
        }
        lives.sort(Comparator.comparingLong(P2Routes::startTime));
        JsonArray out = new JsonArray();
        for (JsonObject l : lives.subList(0, Math.min(3, lives.size()))) {
            long liveId = Rows.num(l, "liveId", 0);
            List<JsonObject> subscriptions = Rows.where(call.data(), "liveSubscriptions", "liveId", String.valueOf(liveId));
            boolean mine = false;
            for (JsonObject s : subscriptions) {
                mine |= Rows.str(s, "userId", "").equals(userId);
            }
            JsonObject o = new JsonObject();
            o.addProperty("liveId", liveId);
            o.addProperty("courseId", Rows.num(l, "courseId", 0));
            o.addProperty("scheduleId", Rows.num(l, "scheduleId", 0));
            o.addProperty("scheduleName", Rows.str(l, "scheduleName", ""));
            o.addProperty("teacherAvatar", Rows.str(l, "teacherAvatar", ""));
            o.addProperty("originPrice", Rows.str(l, "originPrice", "0"));
            o.addProperty("startTime", startTime(l));
            o.addProperty("endTime", endTime(l));
            o.addProperty("liveStatus", startTime(l) <= now ? 1 : 0);
            o.addProperty("subscribeCount", Rows.num(l, "subscribeCount", 0) + subscriptions.size());
            o.addProperty("subscribeStatus", mine ? 1 : 0);
            out.add(o);
        }
        return call.ok(out);
    }

    /** The start of a live in ms: "startTime", or "startInMinutes" after the data was loaded. */
    static long startTime(JsonObject live) {
        return live.has("startTime") ? Rows.num(live, "startTime", 0) : LOADED + Rows.num(live, "startInMinutes", 0) * 60_000L;
    }

    static long endTime(JsonObject live) {
        return startTime(live) + Rows.num(live, "durationMinutes", 0) * 60_000L;
    }

    static LocalDateTime startDateTime(JsonObject live) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(startTime(live)), ZoneId.systemDefault());
    }

    /** The running activity (set "activities") of the slot positionType and exam type; none is null data. */
    static Object activityNow(Call call) {
        long positionType = call.longParam("positionType", 0);
        String examType = call.param("examType", "");
        String today = Rows.today();
        for (JsonElement e : call.data().list("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (Rows.num(a, "positionType", -1) == positionType && Rows.fits(a, "examTypeIds", examType)
                    && Rows.str(a, "startDate", today).compareTo(today) <= 0 && Rows.str(a, "endDate", today).compareTo(today) >= 0) {
                JsonObject o = new JsonObject();
                o.addProperty("imgUrl", Rows.str(a, "imgUrl", ""));
                o.addProperty("linkUrl", Rows.str(a, "linkUrl", ""));
                o.addProperty("iconUrl", Rows.str(a, "iconUrl", ""));
                return call.ok(o);
            }
        }
        return call.ok(null);
    }

    /**
     * The newest release (set "appVersions", largest versionCode) against the app's versionCode:
     * latest when the app has it, ignore when the user said to skip that release (set "versionIgnores").
     */
    static Object versionCheck(Call call) {
        long versionCode = Long.parseLong(Rows.in(call, "versionCode", "0"));
        JsonObject newest = null;
        for (JsonElement e : call.data().list("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (newest == null || Rows.num(v, "versionCode", 0) > Rows.num(newest, "versionCode", 0)) {
                newest = v;
            }
        }
        JsonObject o = new JsonObject();
        if (newest == null) {
            o.addProperty("versionCode", versionCode);
            o.addProperty("latest", true);
            o.addProperty("ignore", false);
            return call.ok(o);
        }
        long newestCode = Rows.num(newest, "versionCode", 0);
        String userId = call.sessionUserId();
        boolean ignored = false;
        if (userId != null) {
            for (JsonObject i : Rows.ofUser(call.data(), "versionIgnores", userId)) {
                ignored |= Rows.num(i, "versionCode", -1) == newestCode;
            }
        }
        o.addProperty("versionName", Rows.str(newest, "versionName", ""));
        o.addProperty("versionCode", newestCode);
        o.addProperty("latest", versionCode >= newestCode);
        o.addProperty("ignore", ignored);
        o.addProperty("underReview", false);
        o.addProperty("updateTime", Rows.str(newest, "updateTime", ""));
        o.addProperty("updateContent", Rows.str(newest, "updateContent", ""));
        o.addProperty("fileSize", Rows.str(newest, "fileSize", ""));
        o.addProperty("mustUpdate", Rows.bool(newest, "mustUpdate"));
        o.addProperty("dowonloadUrl", Rows.str(newest, "downloadUrl", ""));
        return call.ok(o);
    }

    /** Keeps "skip this release" {versionCode, versionName, ignore} for the user. */
    static Object userVersion(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        if (Rows.bool(call.json(), "ignore")) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("versionCode", Long.parseLong(Rows.in(call, "versionCode", "0")));
            Rows.add(call.data(), "versionIgnores", row);
        }
        return call.ok(true);
    }

    /**
     * The mystical tasks (set "mysticalTasks"); showFlag 1 once the user has one (set
     * "mysticalTaskRecords"), so the pop-up offers only tasks not yet taken.
     */
    static Object mysticalTasks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : call.data().list("mysticalTasks")) {
            JsonObject t = e.getAsJsonObject();
            boolean taken = false;
            for (JsonObject r : Rows.ofUser(call.data(), "mysticalTaskRecords", userId)) {
                taken |= Rows.num(r, "taskId", -1) == Rows.num(t, "id", 0);
            }
            JsonObject o = new JsonObject();
            o.addProperty("taskId", Rows.num(t, "id", 0));
            o.addProperty("taskImgUrl", Rows.str(t, "taskImgUrl", ""));
            o.addProperty("triggerImgUrl", Rows.str(t, "triggerImgUrl", ""));
            o.addProperty("triggerTime", Rows.num(t, "triggerTime", 0));
            o.addProperty("courseId", Rows.num(t, "courseId", 0));
            o.addProperty("courseScheduleId", Rows.num(t, "courseScheduleId", 0));
            o.addProperty("showFlag", taken ? 1 : 0);
            out.add(o);
        }
        return call.ok(out);
    }

    /**
     * The novice-task pop-up: status 1 (with its type) while the user has novice tasks (set "tasks",
     * novice true) not finished and has not been shown it yet (set "taskAlertsShown"); 0 otherwise.
     */
    static Object taskAlert(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("type", 1);
        if (!Rows.ofUser(call.data(), "taskAlertsShown", userId).isEmpty()) {
            return call.ok(o);
        }
        for (JsonElement e : call.data().list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!Rows.bool(t, "novice")) {
                continue;
            }
            boolean finished = false;
            for (JsonObject r : Rows.ofUser(call.data(), "taskRecords", userId)) {
                finished |= Rows.num(r, "taskId", -1) == Rows.num(t, "id", 0) && Rows.bool(r, "finished");
            }
            if (!finished) {
                o.addProperty("status", 1);
                JsonObject shown = new JsonObject();
                shown.addProperty("userId", userId);
                Rows.add(call.data(), "taskAlertsShown", shown);
                break;
            }
        }
        return call.ok(o);
    }

    /**
     * The notice for the exam target (set "examTargetNotices") {examType, stage, examSubType}; null
     * data when there is none.
     */
    static Object examTargetPop(Call call) {
        String examType = Rows.in(call, "examType", "");
        String stage = Rows.in(call, "stage", "");
        String subType = Rows.in(call, "examSubType", "");
        for (JsonElement e : call.data().list("examTargetNotices")) {
            JsonObject n = e.getAsJsonObject();
            if (Rows.fits(n, "examTypeId", examType) && Rows.fits(n, "examPeriodIds", stage) && Rows.fits(n, "paperType", subType)) {
                JsonObject o = new JsonObject();
                o.addProperty("content", Rows.str(n, "content", ""));
                return call.ok(o);
            }
        }
        return call.ok(null);
    }

    /** The gift courses (set "newUserGiftCourses") of a user who has none of them yet. */
    static Object newUserCourses(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : call.data().list("newUserGiftCourses")) {
            JsonObject g = e.getAsJsonObject();
            boolean owned = false;
            for (JsonObject c : Rows.ofUser(call.data(), "userCourses", userId)) {
                owned |= Rows.num(c, "courseId", -1) == Rows.num(g, "courseId", -2);
            }
            if (!owned) {
                out.add(g.deepCopy());
            }
        }
        return call.ok(out);
    }
}
