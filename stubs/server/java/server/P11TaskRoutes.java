package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The honey tasks of J70 (registered by P11Routes). The day's tasks (set "tasks"): the check-in (done
 * by the check-in), practice (taskType 2: a question answered today) and study (taskType 3: a lesson
 * listened to today); the novice tasks (set "noviceTasks": the app rated, taskType 7; WeChat bound,
 * 12; a message read, 6); the mystical tasks (set "mysticalTasks": a lesson courseScheduleId watched
 * for needSeconds, as the user's "playRecords" show). A task done leaves the user's record (sets
 * "taskRecords" {taskId, date (the day's tasks only), finished, taken} and "mysticalTaskRecords"),
 * whose id is the userTaskId; taking its points adds its honey once. WeChat is bound by P1's
 * phoneBindthirdBind (the user's "wxOpenId").
 */
public class P11TaskRoutes implements Part {

    /** status of a task: 1 to do, 2 done with its honey to take, 3 taken. */
    static final int TODO = 1;
    static final int DONE = 2;
    static final int TAKEN = 3;

    @Override
    public void register(StandInServer server) {
        server.post("/api/beet/points/dailyTasks", P11TaskRoutes::dailyTasks);
        server.get("/api/beet/task/noviceTasks", P11TaskRoutes::noviceTasks);
        server.get("/api/chili/mystical/everydayMysticalTaskList", P11TaskRoutes::mysticalTasks);
        server.post("/api/beet/points/takeTaskPoint", P11TaskRoutes::takePoints);
        server.post("/api/chili/mystical/mysticalAddHoney", P11TaskRoutes::takeMysticalHoney);
        server.get("/api/beet/task/appCommented", P11TaskRoutes::appCommented);
    }

    /** The user's record of taskId in set (of date when not null); made, finished, when done is true. */
    private static JsonObject record(Data data, String set, String userId, long taskId, String date, boolean done) {
        for (JsonObject r : Rows.ofUser(data, set, userId)) {
            if (Rows.num(r, "taskId", -1) == taskId && (date == null || date.equals(Rows.str(r, "date", "")))) {
                if (done) {
                    r.addProperty("finished", true);
                }
                return r;
            }
        }
        if (!done) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("taskId", taskId);
        if (date != null) {
            r.addProperty("date", date);
        }
        r.addProperty("finished", true);
        r.addProperty("taken", false);
        return Rows.add(data, set, r);
    }

    /** One task as the lists show it, with the user's record. */
    private static JsonObject task(JsonObject t, JsonObject record, String titleField) {
        boolean finished = record != null && Rows.bool(record, "finished");
        JsonObject o = new JsonObject();
        o.addProperty("pointsTaskId", Rows.num(t, "id", 0));
        o.addProperty("taskTitle", Rows.str(t, titleField, ""));
        o.addProperty("taskDesc", Rows.str(t, "desc", ""));
        o.addProperty("taskType", Rows.num(t, "taskType", 0));
        o.addProperty("bonusPoints", Rows.num(t, "honey", 0));
        o.addProperty("partsNum", Rows.num(t, "partsNum", 1));
        o.addProperty("finishedParts", finished ? Rows.num(t, "partsNum", 1) : 0);
        o.addProperty("status", !finished ? TODO : Rows.bool(record, "taken") ? TAKEN : DONE);
        o.addProperty("userTaskId", record == null ? 0 : Rows.num(record, "id", 0));
        return o;
    }

    /** {pointsBalance, tasks}: the day's tasks with what the user did today. */
    static Object dailyTasks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        String today = Rows.today();
        JsonArray tasks = new JsonArray();
        for (JsonElement e : data.list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (Rows.bool(t, "novice")) {
                continue;
            }
            long type = Rows.num(t, "taskType", 0);
            boolean done = type == 2 && P11PlanRoutes.amount(data, userId, 2, "", today) > 0
                    || type == 3 && P11PlanRoutes.amount(data, userId, 1, "", today) > 0;
            tasks.add(task(t, record(data, "taskRecords", userId, Rows.num(t, "id", 0), today, done), "name"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pointsBalance", P1MeRoutes.honey(data, userId));
        o.add("tasks", tasks);
        return call.ok(o);
    }

    /** The novice tasks with the user's state; WeChat bound is done by the user's "wxOpenId". */
    static Object noviceTasks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject user = Rows.user(data, userId);
        JsonArray tasks = new JsonArray();
        for (JsonElement e : data.list("noviceTasks")) {
            JsonObject t = e.getAsJsonObject();
            boolean done = Rows.num(t, "taskType", 0) == 12 && user != null && !Rows.str(user, "wxOpenId", "").isEmpty();
            tasks.add(task(t, record(data, "taskRecords", userId, Rows.num(t, "id", 0), null, done), "name"));
        }
        return call.ok(tasks);
    }

    /** The mystical tasks, done once the user watched their lesson for needSeconds. */
    static Object mysticalTasks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonArray tasks = new JsonArray();
        for (JsonElement e : data.list("mysticalTasks")) {
            JsonObject t = e.getAsJsonObject();
            boolean done = false;
            for (JsonObject p : Rows.ofUser(data, "playRecords", userId)) {
                done |= Rows.num(p, "scheduleId", -1) == Rows.num(t, "courseScheduleId", 0)
                        && Rows.num(p, "cumulateSeconds", 0) >= Rows.num(t, "needSeconds", 0);
            }
            JsonObject o = task(t, record(data, "mysticalTaskRecords", userId, Rows.num(t, "id", 0), null, done), "title");
            o.addProperty("courseId", Rows.num(t, "courseId", 0));
            o.addProperty("courseScheduleId", Rows.num(t, "courseScheduleId", 0));
            o.addProperty("rewardType", 1);
            tasks.add(o);
        }
        return call.ok(tasks);
    }

    /**
     * Takes the honey of a done task's record: added once to the honey log; a task not done, or one
     * taken already, is refused.
     */
    private static Object take(Call call, String set, String taskSet, long userTaskId, String reason) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject r = data.find(set, "id", String.valueOf(userTaskId));
        if (r == null || !userId.equals(Rows.str(r, "userId", "")) || !Rows.bool(r, "finished")) {
            return call.fail(400, "任务还没有完成");
        }
        if (Rows.bool(r, "taken")) {
            return call.fail(400, "奖励已领取");
        }
        String taskId = String.valueOf(Rows.num(r, "taskId", 0));
        JsonObject t = data.find(taskSet, "id", taskId);
        if (t == null && "tasks".equals(taskSet)) {
            t = data.find("noviceTasks", "id", taskId);
        }
        long honey = t == null ? 0 : Rows.num(t, "honey", 0);
        r.addProperty("taken", true);
        P1MeRoutes.addHoney(data, userId, honey, reason + (t == null ? "" : Rows.str(t, "name", Rows.str(t, "title", ""))));
        JsonObject o = new JsonObject();
        o.addProperty("bonusPoints", honey);
        return call.ok(o);
    }

    /** {userTaskId}: a day's or novice task's points. */
    static Object takePoints(Call call) {
        return take(call, "taskRecords", "tasks", Rows.num(call.json(), "userTaskId", 0), "完成任务：");
    }

    /** {taskId}: a mystical task's honey. */
    static Object takeMysticalHoney(Call call) {
        return take(call, "mysticalTaskRecords", "mysticalTasks", Rows.num(call.json(), "taskId", 0), "神秘任务：");
    }

    /** The app rated in the market: the novice task of taskType 7 done. */
    static Object appCommented(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        for (JsonElement e : call.data().list("noviceTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (Rows.num(t, "taskType", 0) == 7) {
                record(call.data(), "taskRecords", userId, Rows.num(t, "id", 0), null, true);
            }
        }
        return call.ok(true);
    }
}
