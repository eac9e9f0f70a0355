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
 * The Home tab's endpoints (HomeFragment): famous teachers, the exam-news tabs and their articles,
 * short videos (paged by the last id), upcoming lives, the activity icon, the version check and the
 * pop-up chain (task alert, exam-target notice, mystical tasks, new-user gift courses). The banners and
 * other ad slots are SharedRoutes' ad list. The catalogue answers are open to everyone, behind the
 * back end's session check (Rows.open).
 */
public class HomeRoutes implements Routes {

    /** Lives given by "startInMinutes" start that many minutes after the data was loaded. */
    static final long LOADED = System.currentTimeMillis();

    /** Lives on a page of the upcoming and past lives. */
    static final int LIVE_PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.get("/api/celery/teacher/famous", Rows.open(HomeRoutes::famousTeachers));
        server.get("/api/beet/articles/home", Rows.open(HomeRoutes::articleCategories));
        server.post("/api/beet/articles/newest", Rows.open(HomeRoutes::newestArticles));
        server.get("/api/beet/short/video/list", Rows.open(HomeRoutes::shortVideos));
        server.post("/api/chili/recentLives/list", Rows.open(HomeRoutes::recentLives));
        server.get("/api/beet/activitypublicity/activity/now", Rows.open(HomeRoutes::activityNow));
        server.post("/api/beet/app/version/check", Rows.open(HomeRoutes::versionCheck));
        server.post("/api/beet/app/userVersion", HomeRoutes::userVersion);
        server.get("/api/chili/mystical/queryTaskInfo", HomeRoutes::mysticalTasks);
        server.get("/api/beet/task/query/alert", HomeRoutes::taskAlert);
        server.post("/api/beet/exam/target/pop", HomeRoutes::examTargetPop);
        server.get("/api/celery/userCourse/begin/alert", HomeRoutes::newUserCourses);
        server.post("/api/beet/short/video/browsing/{id}", HomeRoutes::browseShortVideo);
        server.post("/api/beet/short/video/collection", HomeRoutes::collectShortVideo);
        server.get("/api/beet/short/video/collection/list", HomeRoutes::collectedShortVideos);
        server.post("/api/chili/recentLives/more", Rows.open(HomeRoutes::moreLives));
        server.post("/api/chili/recentLives/pastLives", Rows.open(HomeRoutes::pastLives));
        server.post("/api/chili/recentLives/recent", HomeRoutes::subscribeLive);
        server.get("/api/chili/goods/give/{goodsId}", HomeRoutes::giveGoods);
        server.get("/api/caraway/coupon/bagDetail", HomeRoutes::couponBag);
        server.post("/study-web-app/activity/newPersonActivity", HomeRoutes::newPersonActivity);
        server.post("/study-web-app/activity/newPersonActivityGetPrize", HomeRoutes::newPersonPrize);
        server.get("/api/tea/questionRecord/page", HomeRoutes::studyReports);
        new ArticleRoutes().register(server);
        new FamousTeacherRoutes().register(server);
        new MaterialRoutes().register(server);
        new HoneyRoutes().register(server);
        new HomePopupRoutes().register(server);
        new OpenClassRoutes().register(server);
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
            out.add(videoRow(call, v, collection(call.data(), call.sessionUserId(), Rows.num(v, "id", 0)) != null));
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
        lives.sort(Comparator.comparingLong(HomeRoutes::startTime));
        JsonArray out = new JsonArray();
        for (JsonObject l : lives.subList(0, Math.min(3, lives.size()))) {
            out.add(liveRow(call.data(), l, userId, now));
        }
        return call.ok(out);
    }

    /**
     * A live as the lists show it: liveStatus 1 on air, 0 not started, and once over 3 with its
     * playback ("playback") or 2 while the playback is being made; the subscribers (set
     * "liveSubscriptions") added to the count and the user's own subscription.
     */
    static JsonObject liveRow(Data data, JsonObject l, String userId, long now) {
        long liveId = Rows.num(l, "liveId", 0);
        List<JsonObject> subscriptions = Rows.where(data, "liveSubscriptions", "liveId", String.valueOf(liveId));
        boolean mine = false;
        for (JsonObject s : subscriptions) {
            mine |= Rows.str(s, "userId", "").equals(userId);
        }
        int status = endTime(l) <= now ? (Rows.bool(l, "playback") ? 3 : 2) : startTime(l) <= now ? 1 : 0;
        JsonObject o = new JsonObject();
        o.addProperty("liveId", liveId);
        o.addProperty("courseId", Rows.num(l, "courseId", 0));
        o.addProperty("scheduleId", Rows.num(l, "scheduleId", 0));
        o.addProperty("scheduleName", Rows.str(l, "scheduleName", ""));
        o.addProperty("teacherAvatar", Rows.str(l, "teacherAvatar", ""));
        o.addProperty("originPrice", Rows.str(l, "originPrice", "0"));
        o.addProperty("startTime", startTime(l));
        o.addProperty("endTime", endTime(l));
        o.addProperty("liveStatus", status);
        o.addProperty("subscribeCount", Rows.num(l, "subscribeCount", 0) + subscriptions.size());
        o.addProperty("subscribeStatus", mine ? 1 : 0);
        return o;
    }

    /**
     * Page pageNum (10 a page) of the lives of the exam type, period and paper type {examTypeId,
     * examPeriodId, paperType} that are not over (upcoming true, soonest first) or over (latest first).
     */
    private static Object livesPage(Call call, boolean upcoming) {
        String examType = Rows.in(call, "examTypeId", "");
        String period = Rows.in(call, "examPeriodId", "");
        String paperType = Rows.in(call, "paperType", "");
        int page = Math.max(1, Integer.parseInt(Rows.in(call, "pageNum", "1")));
        long now = System.currentTimeMillis();
        List<JsonObject> lives = new ArrayList<>();
        for (JsonElement e : call.data().list("lives")) {
            JsonObject l = e.getAsJsonObject();
            if ((endTime(l) > now) == upcoming && Rows.fits(l, "examTypeId", examType)
                    && Rows.fits(l, "examPeriodIds", period) && Rows.fits(l, "paperType", paperType)) {
                lives.add(l);
            }
        }
        lives.sort(upcoming ? Comparator.comparingLong(HomeRoutes::startTime)
                : Comparator.comparingLong(HomeRoutes::startTime).reversed());
        String userId = call.sessionUserId();
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * LIVE_PAGE_SIZE; i < Math.min(page * LIVE_PAGE_SIZE, lives.size()); i++) {
            out.add(liveRow(call.data(), lives.get(i), userId, now));
        }
        return call.ok(out);
    }

    /** The upcoming lives ("近期直播" more), paged. */
    static Object moreLives(Call call) {
        return livesPage(call, true);
    }

    /** The lives that are over ("往期直播"), paged. */
    static Object pastLives(Call call) {
        return livesPage(call, false);
    }

    /**
     * Subscribes the user to live {liveId}: {liveStatus 1} while it is on air (nothing kept), else the
     * subscription is kept (once) and {liveStatus 0, recentStatus 1}; a live that is over is refused.
     */
    static Object subscribeLive(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject live = data.find("lives", "liveId", Rows.in(call, "liveId", ""));
        if (live == null) {
            return call.fail(404, "直播不存在");
        }
        long now = System.currentTimeMillis();
        if (endTime(live) <= now) {
            return call.fail(400, "直播已结束");
        }
        JsonObject o = new JsonObject();
        if (startTime(live) <= now) {
            o.addProperty("liveStatus", 1);
            o.addProperty("recentStatus", 0);
            return call.ok(o);
        }
        long liveId = Rows.num(live, "liveId", 0);
        boolean mine = false;
        for (JsonObject s : Rows.where(data, "liveSubscriptions", "liveId", String.valueOf(liveId))) {
            mine |= Rows.str(s, "userId", "").equals(userId);
        }
        if (!mine) {
            JsonObject row = new JsonObject();
            row.addProperty("liveId", liveId);
            row.addProperty("userId", userId);
            Rows.add(data, "liveSubscriptions", row);
        }
        o.addProperty("liveStatus", 0);
        o.addProperty("recentStatus", 1);
        return call.ok(o);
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

    /** The running activity (set "activities") of the slot positionType and exam type (paths of the stand-in become its URLs); none is null data. */
    static Object activityNow(Call call) {
        long positionType = call.longParam("positionType", 0);
        String examType = call.param("examType", "");
        String today = Rows.today();
        for (JsonElement e : call.data().list("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (Rows.num(a, "positionType", -1) == positionType && Rows.fits(a, "examTypeIds", examType)
                    && Rows.str(a, "startDate", today).compareTo(today) <= 0 && Rows.str(a, "endDate", today).compareTo(today) >= 0) {
                JsonObject o = new JsonObject();
                o.addProperty("imgUrl", MyCourseRoutes.url(call, Rows.str(a, "imgUrl", "")));
                o.addProperty("linkUrl", MyCourseRoutes.url(call, Rows.str(a, "linkUrl", "")));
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
     * The mystical tasks (HoneyTaskRoutes); showFlag 1 once the user has answered the pop-up or done the
     * task (its record); the pop-up offers the first, so the tasks not yet answered come first.
     */
    static Object mysticalTasks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray out = new JsonArray();
        JsonArray answered = new JsonArray();
        for (JsonElement e : call.data().list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (HoneyTaskRoutes.kind(t) != HoneyTaskRoutes.MYSTICAL) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("taskId", Rows.num(t, "id", 0));
            o.addProperty("taskImgUrl", Rows.str(t, "taskImgUrl", ""));
            o.addProperty("triggerImgUrl", Rows.str(t, "triggerImgUrl", ""));
            o.addProperty("triggerTime", Rows.num(t, "triggerTime", 0));
            o.addProperty("courseId", Rows.num(t, "courseId", 0));
            o.addProperty("courseScheduleId", Rows.num(t, "courseScheduleId", 0));
            boolean shown = HoneyTaskRoutes.state(call.data(), userId, t) != null;
            o.addProperty("showFlag", shown ? 1 : 0);
            (shown ? answered : out).add(o);
        }
        out.addAll(answered);
        return call.ok(out);
    }

    /**
     * The novice-task pop-up (TaskDialog: type 0 bind WeChat, 1 follow the official account, 2 both):
     * status 1 while the user's novice tasks (HoneyTaskRoutes) of WeChat bound (taskType 12) or followed
     * (11) are to do and the user has not been shown it yet (set "taskAlertsShown"); 0 otherwise.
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
        boolean bind = false;
        boolean follow = false;
        for (JsonObject t : HoneyTaskRoutes.tasks(call.data(), userId, HoneyTaskRoutes.NOVICE)) {
            boolean todo = Rows.num(t, "status", 0) == HoneyTaskRoutes.TODO;
            bind |= todo && Rows.num(t, "taskType", 0) == 12;
            follow |= todo && Rows.num(t, "taskType", 0) == 11;
        }
        if (bind || follow) {
            o.addProperty("status", 1);
            o.addProperty("type", bind && follow ? 2 : follow ? 1 : 0);
            JsonObject shown = new JsonObject();
            shown.addProperty("userId", userId);
            Rows.add(call.data(), "taskAlertsShown", shown);
        }
        return call.ok(o);
    }

    /**
     * The notice for the exam target (set "examTargetNotices") {examType, stage, examSubType} that the
     * user has not been shown yet; null data when there is none.
     */
    static Object examTargetPop(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String examType = Rows.in(call, "examType", "");
        String stage = Rows.in(call, "stage", "");
        String subType = Rows.in(call, "examSubType", "");
        for (JsonElement e : call.data().list("examTargetNotices")) {
            JsonObject n = e.getAsJsonObject();
            if (Rows.fits(n, "examTypeId", examType) && Rows.fits(n, "examPeriodIds", stage) && Rows.fits(n, "paperType", subType)
                    && !HomePopupRoutes.shownBefore(call.data(), userId, "examTarget", Rows.num(n, "id", 0))) {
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

    /** The user's collection of video videoId (set "shortVideoCollections" {userId, videoId}), or null. */
    static JsonObject collection(Data data, String userId, long videoId) {
        if (userId == null) {
            return null;
        }
        for (JsonObject c : Rows.ofUser(data, "shortVideoCollections", userId)) {
            if (Rows.num(c, "videoId", -1) == videoId) {
                return c;
            }
        }
        return null;
    }

    /** Counts one more view of short video {id}. */
    static Object browseShortVideo(Call call) {
        JsonObject video = call.data().find("shortVideos", "id", call.pathParam("id"));
        if (video == null) {
            return call.fail(404, "视频不存在");
        }
        video.addProperty("visitors", Rows.num(video, "visitors", 0) + 1);
        return call.ok(true);
    }

    /** Collects short video {id} for the user (collection 1) or takes it out of the collection (0). */
    static Object collectShortVideo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject video = data.find("shortVideos", "id", Rows.in(call, "id", ""));
        if (video == null) {
            return call.fail(404, "视频不存在");
        }
        long videoId = Rows.num(video, "id", 0);
        JsonObject mine = collection(data, userId, videoId);
        if ("1".equals(Rows.in(call, "collection", "0"))) {
            if (mine == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("videoId", videoId);
                Rows.add(data, "shortVideoCollections", row);
            }
        } else if (mine != null) {
            data.list("shortVideoCollections").remove(mine);
        }
        return call.ok(true);
    }

    /** A page (pageSize) of the user's collected short videos, largest id first, below the id given. */
    static Object collectedShortVideos(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long after = call.longParam("id", Long.MAX_VALUE);
        int pageSize = (int) call.longParam("pageSize", 20);
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject c : Rows.ofUser(data, "shortVideoCollections", userId)) {
            JsonObject v = data.find("shortVideos", "id", Rows.str(c, "videoId", ""));
            if (v != null && Rows.num(v, "id", 0) < after) {
                videos.add(v);
            }
        }
        videos.sort(Comparator.comparingLong((JsonObject v) -> -Rows.num(v, "id", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject v : videos.subList(0, Math.min(pageSize, videos.size()))) {
            out.add(videoRow(call, v, true));
        }
        return call.ok(out);
    }

    /** A short video v as the lists show it; collection 1 when the user collected it. */
    private static JsonObject videoRow(Call call, JsonObject v, boolean collected) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Rows.num(v, "id", 0));
        o.addProperty("title", Rows.str(v, "title", ""));
        o.addProperty("coverPicture", Rows.str(v, "coverPicture", ""));
        o.addProperty("videoUrl", MyCourseRoutes.url(call, Rows.str(v, "videoUrl", "")));
        o.addProperty("visitors", Rows.num(v, "visitors", 0));
        o.addProperty("collection", collected ? 1 : 0);
        return o;
    }

    /**
     * Gives the user the free goods {goodsId} (a course of price 0, kept in "userCourses"):
     * {isSuccess 1, courseId}, also when the user holds it already; goods with a price are refused.
     */
    static Object giveGoods(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject goods = data.find("goods", "goodId", call.pathParam("goodsId"));
        if (goods == null) {
            return call.fail(404, "商品不存在");
        }
        if (Double.parseDouble(Rows.str(goods, "currentPrice", "0")) > 0) {
            return call.fail(400, "该课程不可免费领取");
        }
        long courseId = Rows.num(goods, "goodId", 0);
        boolean owned = false;
        for (JsonObject c : Rows.ofUser(data, "userCourses", userId)) {
            owned |= Rows.num(c, "courseId", -1) == courseId;
        }
        if (!owned) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("courseId", courseId);
            row.addProperty("viewed", false);
            data.list("userCourses").add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", 1);
        o.addProperty("courseId", courseId);
        return call.ok(o);
    }

    /**
     * The coupon bag of certificateCode (set "couponBags"): the first time, its coupons are given to the
     * user (set "coupons") and answered; once received, the bag comes without coupons. An unknown code
     * is refused.
     */
    static Object couponBag(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject bag = data.find("couponBags", "certificateCode", call.param("certificateCode", ""));
        if (bag == null) {
            return call.fail(404, "口令码无效");
        }
        long bagId = Rows.num(bag, "id", 0);
        JsonObject o = new JsonObject();
        o.addProperty("couponBagId", bagId);
        o.addProperty("dialogBgUrl", Rows.str(bag, "dialogBgUrl", ""));
        for (JsonObject r : Rows.ofUser(data, "couponBagReceipts", userId)) {
            if (Rows.num(r, "couponBagId", -1) == bagId) {
                return call.ok(o);
            }
        }
        JsonObject receipt = new JsonObject();
        receipt.addProperty("userId", userId);
        receipt.addProperty("couponBagId", bagId);
        Rows.add(data, "couponBagReceipts", receipt);
        long now = System.currentTimeMillis();
        JsonArray coupons = new JsonArray();
        for (JsonElement e : bag.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            long expire = now + Rows.num(c, "validDays", 30) * 86_400_000L;
            JsonObject coupon = new JsonObject();
            coupon.addProperty("userId", userId);
            coupon.addProperty("name", Rows.str(c, "name", ""));
            coupon.addProperty("amount", Rows.str(c, "worthValue", "0"));
            coupon.addProperty("status", 0);
            coupon.addProperty("expireDate", LocalDate.now().plusDays(Rows.num(c, "validDays", 30)).toString());
            // Limited as its row says: actionType 1 to the goods actionId, 2 to the goods of the series actionId
            // (the goods group the app opens for it).
            JsonArray goodsIds = new JsonArray();
            if (Rows.num(c, "actionType", 0) == 2) {
                goodsIds = CourseDetailRoutes.more(data, Rows.num(c, "actionId", 0)).getAsJsonArray("itemIds").deepCopy();
            } else {
                goodsIds.add(Rows.str(c, "actionId", ""));
            }
            coupon.add("goodsIds", goodsIds);
            Rows.add(data, "coupons", coupon);
            JsonObject out = new JsonObject();
            out.addProperty("id", Rows.num(coupon, "id", 0));
            out.addProperty("name", Rows.str(c, "name", ""));
            out.addProperty("worthValue", Rows.str(c, "worthValue", "0"));
            out.addProperty("actionType", Rows.num(c, "actionType", 0));
            out.addProperty("actionId", Rows.num(c, "actionId", 0));
            out.addProperty("status", 0);
            out.addProperty("startTime", now);
            out.addProperty("expireTime", expire);
            out.addProperty("createTime", now);
            coupons.add(out);
        }
        o.add("coupons", coupons);
        return call.ok(o);
    }

    /**
     * The new-user gift activity {activityId} (set "newPersonActivities") for the user: loginNum (the
     * days the user signed in on, from the sessions), the days already received (prizeCates, from set
     * "newPersonPrizes") and each day's prize with its receivers counted.
     */
    static Object newPersonActivity(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject activity = data.find("newPersonActivities", "activityId", Rows.in(call, "activityId", ""));
        if (activity == null) {
            return call.fail(404, "活动不存在或已结束");
        }
        long activityId = Rows.num(activity, "activityId", 0);
        JsonArray received = new JsonArray();
        for (JsonObject r : receivedPrizes(data, userId, activityId)) {
            received.add(Rows.str(r, "prizeCate", ""));
        }
        JsonArray prizes = new JsonArray();
        for (JsonElement e : activity.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            int receivers = Rows.where(data, "newPersonPrizes", "activityPrizeId", Rows.str(p, "activityPrizeId", "")).size();
            p.addProperty("realNum", Rows.num(p, "realNum", 0) + receivers);
            prizes.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("activityId", activityId);
        o.addProperty("name", Rows.str(activity, "name", ""));
        o.addProperty("thumbnail", Rows.str(activity, "thumbnail", ""));
        o.addProperty("startTime", LOADED + Rows.num(activity, "startInDays", 0) * 86_400_000L);
        o.addProperty("endTime", LOADED + Rows.num(activity, "endInDays", 0) * 86_400_000L);
        o.addProperty("status", 1);
        o.addProperty("loginNum", loginDays(data, userId));
        o.addProperty("getPrizeNum", received.size());
        o.add("prizeCates", received);
        o.add("newPersonActivityPrizeList", prizes);
        return call.ok(o);
    }

    /**
     * Gives the user the prize {activityId, activityPrizeId}: its course goes to "userCourses". Refused
     * for a day not reached yet (prize day n needs n days signed in) and for a prize already received.
     */
    static Object newPersonPrize(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject activity = data.find("newPersonActivities", "activityId", Rows.in(call, "activityId", ""));
        if (activity == null) {
            return call.fail(404, "活动不存在或已结束");
        }
        long activityId = Rows.num(activity, "activityId", 0);
        JsonObject prize = null;
        for (JsonElement e : activity.getAsJsonArray("prizes")) {
            if (Rows.str(e.getAsJsonObject(), "activityPrizeId", "").equals(Rows.in(call, "activityPrizeId", ""))) {
                prize = e.getAsJsonObject();
            }
        }
        if (prize == null) {
            return call.fail(404, "奖品不存在");
        }
        int day = Integer.parseInt(Rows.str(prize, "prizeCate", "1"));
        if (day > loginDays(data, userId)) {
            return call.fail(400, "第" + day + "天登录后可领取哦~");
        }
        for (JsonObject r : receivedPrizes(data, userId, activityId)) {
            if (Rows.num(r, "activityPrizeId", -1) == Rows.num(prize, "activityPrizeId", 0)) {
                return call.fail(400, "已经领取过了");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("activityId", activityId);
        row.addProperty("activityPrizeId", Rows.num(prize, "activityPrizeId", 0));
        row.addProperty("prizeCate", Rows.str(prize, "prizeCate", ""));
        Rows.add(data, "newPersonPrizes", row);
        long courseId = Rows.num(prize, "courseId", 0);
        if (Rows.ofUser(data, "userCourses", userId).stream().noneMatch(c -> Rows.num(c, "courseId", -1) == courseId)) {
            JsonObject course = new JsonObject();
            course.addProperty("userId", userId);
            course.addProperty("courseId", courseId);
            course.addProperty("viewed", false);
            data.list("userCourses").add(course);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        return call.ok(o);
    }

    private static List<JsonObject> receivedPrizes(Data data, String userId, long activityId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : Rows.ofUser(data, "newPersonPrizes", userId)) {
            if (Rows.num(r, "activityId", -1) == activityId) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The days the user signed in on: the dates of the user's sessions (one without a date is today's). */
    static int loginDays(Data data, String userId) {
        java.util.Set<LocalDate> days = new java.util.HashSet<>();
        for (JsonObject s : Rows.ofUser(data, "sessions", userId)) {
            long created = Rows.num(s, "createdAt", System.currentTimeMillis());
            days.add(Instant.ofEpochMilli(created).atZone(ZoneId.systemDefault()).toLocalDate());
        }
        return days.size();
    }

    /**
     * {currPage, pageSize, totalCount, totalPage, list}: page pageNum (pageSize, 20) of the user's weekly
     * study reports (set "studyReports"), the latest week first.
     */
    static Object studyReports(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        int page = (int) Math.max(1, call.longParam("pageNum", 1));
        int size = (int) Math.max(1, call.longParam("pageSize", 20));
        List<JsonObject> reports = Rows.ofUser(call.data(), "studyReports", userId);
        reports.sort(Comparator.comparing((JsonObject r) -> Rows.str(r, "startDay", "")).reversed());
        String host = "http://" + call.header("Host");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, reports.size()); i++) {
            JsonObject r = reports.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(r, "id", 0));
            o.addProperty("userId", Long.parseLong(userId));
            o.addProperty("status", Rows.num(r, "status", 1));
            o.addProperty("examType", Rows.num(r, "examType", 0));
            o.addProperty("examPeriod", Rows.num(r, "examPeriod", 0));
            o.addProperty("startDay", Rows.str(r, "startDay", ""));
            o.addProperty("endDay", Rows.str(r, "endDay", ""));
            o.addProperty("startDayTimeStamp", dayMillis(Rows.str(r, "startDay", "")));
            o.addProperty("endDayTimeStamp", dayMillis(Rows.str(r, "endDay", "")));
            String url = Rows.str(r, "studyReordUrl", "");
            o.addProperty("studyReordUrl", url.isEmpty() ? "" : host + url);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("currPage", page);
        o.addProperty("pageSize", size);
        o.addProperty("totalCount", reports.size());
        o.addProperty("totalPage", (reports.size() + size - 1) / size);
        o.add("list", list);
        return call.ok(o);
    }

    static long dayMillis(String day) {
        return LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
