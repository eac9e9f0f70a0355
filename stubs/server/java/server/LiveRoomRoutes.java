package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The live classrooms: the vendors' live-room services, which their SDK stand-ins ask, and
 * what the app's live screens ask besides the lesson's config (MyCourseRoutes) and its reports (ReplayRoutes).
 *
 * A live lesson (MyCourseRoutes' "lives"/"courseSchedules") has its room ("roomId", else its scheduleId); the
 * set "liveRooms" holds what the room has beyond the lesson: its announcement, emojis, command
 * lottery, treasure box, PPT pages and vote; "liveChats" {roomId, userNumber, userName, role,
 * content} its chat, "lotteryJoins" and "liveVotes" what the users did there.
 *
 * Baijiayun: GET /baijiayun/live/room?roomId&sign (sign is the key the lesson's config
 * hands the app, "student-" + roomId), POST /baijiayun/live/chat and /baijiayun/live/lottery.
 * Duobei: the lesson's studentUrl /duobei/live/{roomId} is the room; POST .../chat, .../vote.
 */
public class LiveRoomRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.get("/baijiayun/live/room", LiveRoomRoutes::baijiayunRoom);
        server.post("/baijiayun/live/chat", LiveRoomRoutes::chat);
        server.post("/baijiayun/live/lottery", LiveRoomRoutes::lottery);
        server.get("/duobei/live/{roomId}", LiveRoomRoutes::duobeiRoom);
        server.post("/duobei/live/{roomId}/chat", LiveRoomRoutes::chat);
        server.post("/duobei/live/{roomId}/vote", LiveRoomRoutes::vote);
        server.get("/api/celery/treasure/countdown", LiveRoomRoutes::treasure);
    }

    /** The live lesson whose room is roomId, or null. */
    static JsonObject lesson(Data data, String roomId) {
        return ReplayRoutes.lessonOfVideo(data, roomId);
    }

    /** The room's row of "liveRooms"; an empty one when it has none. */
    static JsonObject room(Data data, String roomId) {
        JsonObject r = data.find("liveRooms", "roomId", roomId);
        return r == null ? new JsonObject() : r;
    }

    /** A vendor's answer: code 0 with data, or the code and msg of a refusal; no msg when it is null. */
    static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (msg != null) {
            o.addProperty("msg", msg);
        }
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** The room's chat, oldest first. */
    static JsonArray chats(Data data, String roomId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : Rows.where(data, "liveChats", "roomId", roomId)) {
            a.add(c);
        }
        return a;
    }

    /** The room common to both vendors: the lesson, its teacher and start, whether class is on, its chat. */
    private static JsonObject roomOf(Call call, JsonObject l, String roomId) {
        JsonObject r = room(call.data(), roomId);
        long start = HomeRoutes.startTime(l);
        JsonObject teacher = new JsonObject();
        teacher.addProperty("number", Rows.str(r, "teacherNumber", "t-" + roomId));
        teacher.addProperty("name", Rows.str(l, "teacherName", ""));
        teacher.addProperty("avatar", MyCourseRoutes.url(call, Rows.str(l, "teacherAvatar", "")));
        JsonObject d = new JsonObject();
        d.addProperty("roomId", roomId);
        d.addProperty("title", Rows.str(l, "scheduleName", ""));
        d.addProperty("startTime", start);
        d.addProperty("endTime", HomeRoutes.endTime(l));
        d.addProperty("classStarted", MyCourseRoutes.liveStatus(l) == 1);
        d.add("teacher", teacher);
        d.addProperty("announcement", Rows.str(r, "announcement", ""));
        d.add("messages", chats(call.data(), roomId));
        return d;
    }

    /** Baijiayun's room for a user who has the lesson's key: the room, its emojis and running command lottery. */
    static Object baijiayunRoom(Call call) {
        String roomId = call.param("roomId", "");
        JsonObject l = lesson(call.data(), roomId);
        if (l == null || MyCourseRoutes.liveStatus(l) == 2) {
            return answer(-21, "直播已结束或房间不存在", null);
        }
        if (!call.param("sign", "").equals(Rows.str(l, "roomKey", "student-" + roomId))) {
            return answer(-21, "房间签名无效", null);
        }
        JsonObject r = room(call.data(), roomId);
        JsonObject d = roomOf(call, l, roomId);
        JsonArray expressions = new JsonArray();
        for (JsonElement e : r.has("expressions") ? r.getAsJsonArray("expressions") : new JsonArray()) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("url", MyCourseRoutes.url(call, Rows.str(x, "url", "")));
            expressions.add(x);
        }
        d.add("expressions", expressions);
        if (r.has("lottery") && MyCourseRoutes.liveStatus(l) == 1) {
            JsonObject lottery = r.getAsJsonObject("lottery");
            JsonObject o = new JsonObject();
            o.addProperty("command", Rows.str(lottery, "command", ""));
            // the lottery opens with the class and stays open durationMinutes
            o.addProperty("beginTime", HomeRoutes.startTime(l) / 1000);
            o.addProperty("duration", Rows.num(lottery, "durationMinutes", 0) * 60);
            d.add("commandLottery", o);
        }
        return answer(0, "success", d);
    }

    /** Duobei's room: the room, its PPT pages with the one shown, and its vote. */
    static Object duobeiRoom(Call call) {
        String roomId = call.pathParam("roomId");
        JsonObject l = lesson(call.data(), roomId);
        if (l == null || MyCourseRoutes.liveStatus(l) == 2) {
            return answer(404, "直播已结束或房间不存在", null);
        }
        JsonObject r = room(call.data(), roomId);
        JsonObject d = roomOf(call, l, roomId);
        JsonArray pages = new JsonArray();
        for (JsonElement e : r.has("pptPages") ? r.getAsJsonArray("pptPages") : new JsonArray()) {
            pages.add(MyCourseRoutes.url(call, e.getAsString()));
        }
        d.add("pptPages", pages);
        d.addProperty("page", Rows.num(r, "page", 1));
        if (r.has("vote")) {
            d.add("vote", r.getAsJsonObject("vote"));
        }
        return answer(0, "success", d);
    }

    /** A user's chat message {roomId, userNumber, userName, content}, kept in the room's chat; answers the chat. */
    static Object chat(Call call) {
        JsonObject in = call.json();
        String roomId = call.pathParam("roomId") != null ? call.pathParam("roomId") : Rows.str(in, "roomId", "");
        String content = Rows.str(in, "content", "").trim();
        if (lesson(call.data(), roomId) == null) {
            return answer(404, "房间不存在", null);
        }
        if (content.isEmpty()) {
            return answer(400, "消息不能为空", null);
        }
        JsonObject c = new JsonObject();
        c.addProperty("roomId", roomId);
        c.addProperty("userNumber", Rows.str(in, "userNumber", ""));
        c.addProperty("userName", Rows.str(in, "userName", ""));
        c.addProperty("role", "student");
        c.addProperty("content", content);
        call.data().list("liveChats").add(c);
        return answer(0, "success", chats(call.data(), roomId));
    }

    /**
     * A user joins the room's command lottery with its command {roomId, userNumber, userName,
     * command}; when the right command is sent, the draw is made among those who joined, the first
     * "winners" of them winning.
     */
    static Object lottery(Call call) {
        JsonObject in = call.json();
        String roomId = Rows.str(in, "roomId", "");
        JsonObject lottery = room(call.data(), roomId).getAsJsonObject("lottery");
        if (lottery == null) {
            return answer(404, "没有进行中的抽奖", null);
        }
        if (!Rows.str(lottery, "command", "").equals(Rows.str(in, "command", ""))) {
            return answer(400, "口令错误", null);
        }
        String number = Rows.str(in, "userNumber", "");
        boolean joined = false;
        for (JsonObject j : Rows.where(call.data(), "lotteryJoins", "roomId", roomId)) {
            joined |= number.equals(Rows.str(j, "userNumber", ""));
        }
        if (!joined) {
            JsonObject j = new JsonObject();
            j.addProperty("roomId", roomId);
            j.addProperty("userNumber", number);
            j.addProperty("userName", Rows.str(in, "userName", ""));
            call.data().list("lotteryJoins").add(j);
        }
        JsonArray winners = new JsonArray();
        for (JsonObject j : Rows.where(call.data(), "lotteryJoins", "roomId", roomId)) {
            if (winners.size() < Rows.num(lottery, "winners", 1)) {
                winners.add(j);
            }
        }
        return answer(0, "success", winners);
    }

    /** A user's answer {userNumber, voteId, answer} to the room's vote; answers how many chose each option. */
    static Object vote(Call call) {
        String roomId = call.pathParam("roomId");
        JsonObject in = call.json();
        JsonObject vote = room(call.data(), roomId).getAsJsonObject("vote");
        if (vote == null || Rows.num(vote, "voteId", -1) != Rows.num(in, "voteId", 0)) {
            return answer(404, "投票已结束", null);
        }
        String answer = Rows.str(in, "answer", "");
        if (answer.isEmpty()) {
            return answer(400, "请选择答案", null);
        }
        String number = Rows.str(in, "userNumber", "");
        for (JsonObject v : Rows.where(call.data(), "liveVotes", "roomId", roomId)) {
            if (number.equals(Rows.str(v, "userNumber", ""))) {
                return answer(400, "你已经投过票了", null);
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("roomId", roomId);
        v.addProperty("userNumber", number);
        v.addProperty("answer", answer);
        call.data().list("liveVotes").add(v);
        JsonObject counts = new JsonObject();
        for (JsonObject o : Rows.where(call.data(), "liveVotes", "roomId", roomId)) {
            String a = Rows.str(o, "answer", "");
            counts.addProperty(a, Rows.num(counts, a, 0) + 1);
        }
        JsonObject d = new JsonObject();
        d.add("counts", counts);
        d.addProperty("right", Rows.str(vote, "answer", ""));
        return answer(0, "success", d);
    }

    /**
     * The lesson's treasure box (CouponListenerThreeBean): counting down (status 1) the minutes of the
     * lesson the user has still to watch, to be opened (2) once watched; none where the room has no box.
     */
    static Object treasure(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject l = MyCourseRoutes.lesson(call.data(), call.longParam("scheduleId", 0));
        JsonObject box = l == null ? null : room(call.data(), ReplayRoutes.roomId(l)).getAsJsonObject("treasure");
        if (box == null) {
            return call.ok(null);
        }
        JsonObject record = MyCourseRoutes.playRecordOf(call.data(), userId, Rows.num(l, "scheduleId", 0));
        long left = Rows.num(box, "minutes", 0) - (record == null ? 0 : Rows.num(record, "cumulateSeconds", 0) / 60);
        JsonObject o = new JsonObject();
        o.addProperty("status", left > 0 ? 1 : 2);
        o.addProperty("minutes", Math.max(0, left));
        o.addProperty("refId", Rows.num(box, "refId", 0));
        o.addProperty("countImg", MyCourseRoutes.url(call, Rows.str(box, "countImg", "")));
        o.addProperty("receiveImg", MyCourseRoutes.url(call, Rows.str(box, "receiveImg", "")));
        return call.ok(o);
    }
}
