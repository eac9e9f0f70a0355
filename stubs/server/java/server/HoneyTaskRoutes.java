package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The honey tasks (registered by ChallengeRoutes), all in the set "tasks": the day's tasks (the
 * check-in, taskType 1, done by today's check-in; practice, 2: a question answered today; study, 3: a
 * lesson listened to today), the novice tasks (novice true: the app rated, taskType 7, reported by
 * appCommented; a message read, 6, as the user's "noticeReads" show; WeChat bound, 12, the user's
 * "wxOpenId" bound by ThirdPartyAccountRoutes' phoneBindthirdBind) and the mystical tasks (mystical true: a lesson
 * courseScheduleId watched for needSeconds, as the user's "playRecords" show). A task done, or a
 * mystical task the Home pop-up offered and the user answered, leaves the user's record (set
 * "taskRecords" {taskId, date (the day's tasks only), finished, taken}), whose id is the userTaskId;
 * taking its points adds its honey once. The Me tab's counts (MainActivityRoutes, MeTabRoutes) and the
 * Home pop-ups (HomeRoutes) read the tasks through state() and tasks(), by the same rule.
 */
public class HoneyTaskRoutes implements Routes {

    /** status of a task: 1 to do, 2 done with its honey to take, 3 taken. */
    static final int TODO = 1;
    static final int DONE = 2;
    static final int TAKEN = 3;

    /** The kinds of task. */
    static final int DAILY = 0;
    static final int NOVICE = 1;
    static final int MYSTICAL = 2;

    @Override
    public void register(StandInServer server) {
        server.post("/api/beet/points/dailyTasks", HoneyTaskRoutes::dailyTasks);
        server.get("/api/beet/task/noviceTasks", call -> list(call, NOVICE));
        server.get("/api/chili/mystical/everydayMysticalTaskList", call -> list(call, MYSTICAL));
        server.post("/api/beet/points/takeTaskPoint", call -> take(call, "userTaskId"));
        server.post("/api/chili/mystical/mysticalAddHoney", call -> take(call, "taskId"));
        server.post("/api/chili/mystical/receiveOrCloseTask", HoneyTaskRoutes::answerOffer);
        server.get("/api/beet/task/appCommented", HoneyTaskRoutes::appCommented);
    }

    static int kind(JsonObject t) {
        return Rows.bool(t, "mystical") ? MYSTICAL : Rows.bool(t, "novice") ? NOVICE : DAILY;
    }

    /** Whether the user has done task t, by the rule of its kind and type (above). */
    private static boolean done(Data data, String userId, JsonObject t) {
        long type = Rows.num(t, "taskType", 0);
        if (kind(t) == MYSTICAL) {
            JsonObject p = MyCourseRoutes.playRecordOf(data, userId, Rows.num(t, "courseScheduleId", 0));
            return p != null && Rows.num(p, "cumulateSeconds", 0) >= Rows.num(t, "needSeconds", 0);
        }
        if (kind(t) == NOVICE) {
            JsonObject user = Rows.user(data, userId);
            return type == 12 && user != null && !Rows.str(user, "wxOpenId", "").isEmpty()
                    || type == 6 && !Rows.ofUser(data, "noticeReads", userId).isEmpty();
        }
        String today = Rows.today();
        return type == 1 && MeTabRoutes.checkedInToday(data, userId)
                || type == 2 && LearningPlanRoutes.amount(data, userId, 2, "", today) > 0
                || type == 3 && LearningPlanRoutes.amount(data, userId, 1, "", today) > 0;
    }

    /**
     * The user's record of task t (today's, for a day's task), made or marked finished once t is done;
     * null while the task is neither done nor answered.
     */
    static JsonObject state(Data data, String userId, JsonObject t) {
        return record(data, userId, Rows.num(t, "id", 0), kind(t) == DAILY ? Rows.today() : null, done(data, userId, t));
    }

    /** The tasks of the kind as the lists show them, with the user's state; a declined offer not. */
    static List<JsonObject> tasks(Data data, String userId, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject state = kind(t) == kind ? state(data, userId, t) : null;
            if (kind(t) == kind && (state == null || !Rows.bool(state, "declined"))) {
                out.add(task(t, state));
            }
        }
        return out;
    }

    /** The user's record of taskId (of date when not null); made, finished, when done is true. */
    private static JsonObject record(Data data, String userId, long taskId, String date, boolean done) {
        for (JsonObject r : Rows.ofUser(data, "taskRecords", userId)) {
            if (Rows.num(r, "taskId", -1) == taskId && (date == null || date.equals(Rows.str(r, "date", "")))) {
                if (done) {
                    r.addProperty("finished", true);
                }
                return r;
            }
        }
        return done ? newRecord(data, userId, taskId, date, true) : null;
    }

    /** A new record of taskId for the user (of date when not null), its honey not taken. */
    private static JsonObject newRecord(Data data, String userId, long taskId, String date, boolean finished) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("taskId", taskId);
        if (date != null) {
            r.addProperty("date", date);
        }
        r.addProperty("finished", finished);
        r.addProperty("taken", false);
        return Rows.add(data, "taskRecords", r);
    }

    /** One task as the lists show it, with the user's record. */
    private static JsonObject task(JsonObject t, JsonObject record) {
        boolean finished = record != null && Rows.bool(record, "finished");
        JsonObject o = new JsonObject();
        o.addProperty("pointsTaskId", Rows.num(t, "id", 0));
        o.addProperty("taskTitle", Rows.str(t, "name", ""));
        o.addProperty("taskDesc", Rows.str(t, "desc", ""));
        o.addProperty("taskType", Rows.num(t, "taskType", 0));
        o.addProperty("bonusPoints", Rows.num(t, "honey", 0));
        o.addProperty("partsNum", Rows.num(t, "partsNum", 1));
        o.addProperty("finishedParts", finished ? Rows.num(t, "partsNum", 1) : 0);
        o.addProperty("status", !finished ? TODO : Rows.bool(record, "taken") ? TAKEN : DONE);
        o.addProperty("userTaskId", record == null ? 0 : Rows.num(record, "id", 0));
        if (kind(t) == MYSTICAL) {
            o.addProperty("courseId", Rows.num(t, "courseId", 0));
            o.addProperty("courseScheduleId", Rows.num(t, "courseScheduleId", 0));
            o.addProperty("rewardType", 1);
        }
        return o;
    }

    /** {pointsBalance, tasks}: the day's tasks with what the user did today. */
    static Object dailyTasks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray tasks = new JsonArray();
        HoneyTaskRoutes.tasks(call.data(), userId, DAILY).forEach(tasks::add);
        JsonObject o = new JsonObject();
        o.addProperty("pointsBalance", MeTabRoutes.honey(call.data(), userId));
        o.add("tasks", tasks);
        return call.ok(o);
    }

    /** The novice or mystical tasks with the user's state. */
    private static Object list(Call call, int kind) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray tasks = new JsonArray();
        tasks(call.data(), userId, kind).forEach(tasks::add);
        return call.ok(tasks);
    }

    /**
     * {taskId, type 1 taken / 2 declined}: the user's answer to the Home pop-up's mystical task, kept
     * as the task's record so that the pop-up does not offer it again; a declined task leaves the list.
     */
    static Object answerOffer(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject t = call.data().find("tasks", "id", Rows.in(call, "taskId", ""));
        if (t == null || kind(t) != MYSTICAL) {
            return call.fail(404, "任务不存在");
        }
        if (state(call.data(), userId, t) == null) {
            newRecord(call.data(), userId, Rows.num(t, "id", 0), null, false)
                    .addProperty("declined", Rows.num(call.json(), "type", 1) == 2);
        }
        return call.ok(true);
    }

    /**
     * Takes the honey of a done task's record (its userTaskId under key): added once to the honey log;
     * a task not done, or one taken already, is refused.
     */
    private static Object take(Call call, String key) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject r = data.find("taskRecords", "id", String.valueOf(Rows.num(call.json(), key, 0)));
        if (r == null || !userId.equals(Rows.str(r, "userId", "")) || !Rows.bool(r, "finished")) {
            return call.fail(400, "任务还没有完成");
        }
        if (Rows.bool(r, "taken")) {
            return call.fail(400, "奖励已领取");
        }
        JsonObject t = data.find("tasks", "id", String.valueOf(Rows.num(r, "taskId", 0)));
        long honey = t == null ? 0 : Rows.num(t, "honey", 0);
        r.addProperty("taken", true);
        String reason = t != null && kind(t) == MYSTICAL ? "神秘任务：" : "完成任务：";
        MeTabRoutes.addHoney(data, userId, honey, reason + (t == null ? "" : Rows.str(t, "name", "")));
        JsonObject o = new JsonObject();
        o.addProperty("bonusPoints", honey);
        return call.ok(o);
    }

    /** The app rated in the market: the novice task of taskType 7 done. */
    static Object appCommented(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        for (JsonElement e : call.data().list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (kind(t) == NOVICE && Rows.num(t, "taskType", 0) == 7) {
                record(call.data(), userId, Rows.num(t, "id", 0), null, true);
            }
        }
        return call.ok(true);
    }
}
