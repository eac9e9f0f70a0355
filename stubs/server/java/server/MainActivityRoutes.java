package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's endpoints: the red dots of the title bar and the tabs (messages, new goods, my
 * new courses), the "today" bubble and the task badge of the Me tab, and the HTTP log upload. Every
 * answer is the signed-in user's; without a session it is the expired answer (the 401 dialog).
 * The Me tab's own endpoints are MeTabRoutes, registered here with the shell.
 */
public class MainActivityRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.post("/api/graft/notification/checkNew", MainActivityRoutes::notificationCheckNew);
        server.get("/api/chili/usergoods/checkNewGoods", MainActivityRoutes::checkNewGoods);
        server.get("/api/celery/userCourse/checkNewCourses", MainActivityRoutes::checkNewCourses);
        server.get("/api/celery/userCourse/checkCourseSchedules", MainActivityRoutes::checkCourseSchedules);
        server.get("/api/beet/usertask/getUserTaskNotice", MainActivityRoutes::userTaskNotice);
        server.get("/api/chili/mystical/taskSurplus", MainActivityRoutes::mysticalTaskSurplus);
        server.post("/mobile_log.json", MainActivityRoutes::mobileLog);
        new MeTabRoutes().register(server);
    }

    /**
     * {hasNew}: whether a notice (set "notices", for the user or for everyone when it names no userId)
     * is not yet in the user's reads (set "noticeReads").
     */
    static Object notificationCheckNew(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        boolean hasNew = false;
        for (JsonElement e : call.data().list("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (Rows.fits(notice, "userId", userId) && !isRead(call.data(), userId, Rows.num(notice, "id", 0))) {
                hasNew = true;
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasNew", hasNew);
        return call.ok(data);
    }

    static boolean isRead(Data data, String userId, long noticeId) {
        for (JsonObject read : Rows.ofUser(data, "noticeReads", userId)) {
            if (Rows.num(read, "noticeId", -1) == noticeId) {
                return true;
            }
        }
        return false;
    }

    /** {success}: whether some goods on sale (set "goods") are marked new. */
    static Object checkNewGoods(Call call) {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        boolean found = false;
        for (JsonElement e : call.data().list("goods")) {
            if (Rows.bool(e.getAsJsonObject(), "isNew")) {
                found = true;
                break;
            }
        }
        return call.ok(success(found));
    }

    /** {success}: whether one of the user's courses (set "userCourses") has not been opened yet. */
    static Object checkNewCourses(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        boolean found = false;
        for (JsonObject course : Rows.ofUser(call.data(), "userCourses", userId)) {
            if (!Rows.bool(course, "viewed")) {
                found = true;
                break;
            }
        }
        return call.ok(success(found));
    }

    /** {flag}: whether a lesson (set "lives") of one of the user's courses is on today and not over. */
    static Object checkCourseSchedules(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        boolean flag = false;
        long now = System.currentTimeMillis();
        for (JsonObject lesson : todaysLessons(call.data(), userId)) {
            if (HomeRoutes.endTime(lesson) > now) {
                flag = true;
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("flag", flag);
        return call.ok(data);
    }

    /**
     * The honey tasks: {waitingTakeRewardsNum, notFinishedTaskNum, todayCheckin} of the user's day's
     * and novice tasks (HoneyTaskRoutes) and today's check-in.
     */
    static Object userTaskNotice(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        int[] counts = dailyTaskCounts(call.data(), userId);
        JsonObject data = new JsonObject();
        data.addProperty("waitingTakeRewardsNum", counts[0]);
        data.addProperty("notFinishedTaskNum", counts[1]);
        data.addProperty("todayCheckin", MeTabRoutes.checkedInToday(call.data(), userId) ? 1 : 0);
        data.addProperty("flag", false);
        return call.ok(data);
    }

    /** {finishedNotTakeTaskNum, notFinishedTaskNum} of the mystical tasks (HoneyTaskRoutes). */
    static Object mysticalTaskSurplus(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        int[] counts = taskCounts(HoneyTaskRoutes.tasks(call.data(), userId, HoneyTaskRoutes.MYSTICAL));
        JsonObject data = new JsonObject();
        data.addProperty("finishedNotTakeTaskNum", counts[0]);
        data.addProperty("notFinishedTaskNum", counts[1]);
        return call.ok(data);
    }

    /** Keeps the uploaded HTTP log record (set "mobileLogs"). */
    static Object mobileLog(Call call) {
        JsonObject record = new JsonObject();
        String body = call.body();
        JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        record.add("log", parsed);
        record.addProperty("time", LocalDateTime.now().toString());
        Rows.add(call.data(), "mobileLogs", record);
        return call.ok(true);
    }

    /** [finished but reward not taken, not finished] of the user's day's and novice tasks (HoneyTaskRoutes). */
    static int[] dailyTaskCounts(Data data, String userId) {
        List<JsonObject> tasks = HoneyTaskRoutes.tasks(data, userId, HoneyTaskRoutes.DAILY);
        tasks.addAll(HoneyTaskRoutes.tasks(data, userId, HoneyTaskRoutes.NOVICE));
        return taskCounts(tasks);
    }

    private static int[] taskCounts(List<JsonObject> tasks) {
        int[] counts = new int[2];
        for (JsonObject task : tasks) {
            long status = Rows.num(task, "status", HoneyTaskRoutes.TODO);
            counts[0] += status == HoneyTaskRoutes.DONE ? 1 : 0;
            counts[1] += status == HoneyTaskRoutes.TODO ? 1 : 0;
        }
        return counts;
    }

    /** The lessons (set "lives") of the user's courses that start today. */
    static List<JsonObject> todaysLessons(Data data, String userId) {
        List<JsonObject> lessons = new ArrayList<>();
        List<JsonObject> courses = Rows.ofUser(data, "userCourses", userId);
        LocalDate today = LocalDate.now();
        for (JsonElement e : data.list("lives")) {
            JsonObject lesson = e.getAsJsonObject();
            for (JsonObject course : courses) {
                if (Rows.num(course, "courseId", -1) == Rows.num(lesson, "courseId", -2)
                        && HomeRoutes.startDateTime(lesson).toLocalDate().equals(today)) {
                    lessons.add(lesson);
                    break;
                }
            }
        }
        return lessons;
    }

    private static JsonObject success(boolean success) {
        JsonObject data = new JsonObject();
        data.addProperty("success", success);
        return data;
    }
}
