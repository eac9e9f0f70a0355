package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Replays, downloads and offline viewing, the newbie guide: what a replay page asks while
 * it plays: the lesson's course and teacher, the course's price and QQ group, the watch
 * time reported each minute ("playRecords" {userId, courseId, scheduleId, cumulateSeconds,
 * lastWatchTime}, which the watch history lists), the reminder of the listening gift; and Baijiayun's
 * video service (the vendor's, which its player stand-in asks): a recorded lesson's duration.
 *
 * A lesson's room is its "roomId" (its scheduleId when absent), its recorded video "vodId", and the
 * token of both is "token-" + roomId, as MyCourseRoutes' watch config hands them to the app. The replays of a
 * course can be downloaded: a Duobei lesson as its room's package (a folder roomId holding the
 * record of the lesson with its length), a Baijiayun one as its video and signal file, both made from
 * the lesson's data when asked for.
 */
public class ReplayRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        // replays
        server.get("/baijiayun/vod/info", ReplayRoutes::vodInfo);
        server.post("/api/celery/userAttend/add", ReplayRoutes::attend);
        server.get("/api/celery/courseSchedule/groupList", ReplayRoutes::lessonInfo);
        server.get("/api/chili/business/get/{courseId}", ReplayRoutes::price);
        server.get("/api/chili/goods/qqGroup", ReplayRoutes::qqGroup);
        server.get("/api/celery/userCourse/differMinute", ReplayRoutes::differMinute);
        // downloads
        server.get("/api/celery/courseSchedule/downloads", ReplayRoutes::downloads);
        server.get("/db/android/{file}", ReplayRoutes::duobeiPackage);
        server.get("/baijia/{file}", ReplayRoutes::baijiaPackage);
        // the newbie guide
        server.get("/api/beet/commonProblem/guideList", ReplayRoutes::guideList);
        server.get("/guide/video/{file}", ReplayRoutes::guideVideo);
    }

    /** The lesson whose room or recorded video is id, or null. */
    static JsonObject lessonOfVideo(Data data, String id) {
        for (String set : new String[]{"lives", "courseSchedules"}) {
            for (JsonElement e : data.list(set)) {
                JsonObject l = e.getAsJsonObject();
                if (id.equals(roomId(l)) || id.equals(Rows.str(l, "vodId", null))) {
                    return l;
                }
            }
        }
        return null;
    }

    static String roomId(JsonObject lesson) {
        return Rows.str(lesson, "roomId", Rows.str(lesson, "scheduleId", ""));
    }

    /** Seconds the recording of a lesson lasts: the lesson's length. */
    static long seconds(JsonObject lesson) {
        return (HomeRoutes.endTime(lesson) - HomeRoutes.startTime(lesson)) / 1000;
    }

    /** Baijiayun's answer {code 0, data {duration, title}} for a recorded lesson that is over, with its room's token. */
    static Object vodInfo(Call call) {
        JsonObject l = lessonOfVideo(call.data(), call.param("id", ""));
        if (l == null || MyCourseRoutes.liveStatus(l) != 2) {
            return LiveRoomRoutes.answer(404, "回放不存在", null);
        }
        if (!call.param("token", "").equals("token-" + roomId(l))) {
            return LiveRoomRoutes.answer(403, "token无效", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("duration", seconds(l));
        d.addProperty("title", Rows.str(l, "scheduleName", ""));
        return LiveRoomRoutes.answer(0, null, d);
    }

    /** The user's watch record of the lesson, made when missing. */
    static JsonObject playRecord(Data data, String userId, long courseId, long scheduleId) {
        JsonObject r = MyCourseRoutes.playRecordOf(data, userId, scheduleId);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("courseId", courseId);
            r.addProperty("scheduleId", scheduleId);
            r.addProperty("cumulateSeconds", 0);
            data.list("playRecords").add(r);
        }
        return r;
    }

    /** Adds seconds watched of the lesson now (the offline records of userAttend/add/v2 come here too). */
    static void watched(Data data, String userId, long courseId, long scheduleId, long seconds) {
        JsonObject r = playRecord(data, userId, courseId, scheduleId);
        r.addProperty("cumulateSeconds", Rows.num(r, "cumulateSeconds", 0) + Math.max(0, seconds));
        r.addProperty("lastWatchTime", System.currentTimeMillis());
    }

    /**
     * A replay's report (AttentBean): action 100 opens a watching session (a new actionKey), 101 adds
     * the minute watched at the rate played; both make the lesson the last watched.
     */
    static Object attend(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject in = call.json();
        long courseId = Rows.num(in, "courseId", 0);
        JsonObject l = MyCourseRoutes.lesson(data, Rows.num(in, "scheduleId", 0));
        if (l == null || Rows.num(l, "courseId", -1) != courseId || MyCourseRoutes.owned(data, userId, courseId) == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        long action = Rows.num(in, "action", 0);
        double rate = Double.parseDouble(Rows.str(in, "rate", "1"));
        watched(data, userId, courseId, Rows.num(l, "scheduleId", 0), action == 101 ? Math.round(60 * rate) : 0);
        String key = Rows.str(in, "actionKey", "");
        JsonObject o = new JsonObject();
        o.addProperty("actionKey", action == 100 || key.isEmpty() ? userId + "-" + Rows.num(l, "scheduleId", 0) + "-" + System.currentTimeMillis() : key);
        o.addProperty("showComment", rated(data, userId, l) ? 0 : 1);
        o.addProperty("teacherName", Rows.str(l, "teacherName", ""));
        o.addProperty("teacherPhoto", MyCourseRoutes.url(call, Rows.str(l, "teacherAvatar", "")));
        o.addProperty("likeTotal", "0");
        o.addProperty("addGroupFalg", !Rows.str(MyCourseRoutes.course(data, courseId), "qqKey", "").isEmpty());
        return call.ok(o);
    }

    static boolean rated(Data data, String userId, JsonObject lesson) {
        for (JsonObject c : Rows.where(data, "scheduleComments", "scheduleId", Rows.str(lesson, "scheduleId", ""))) {
            if (userId.equals(Rows.str(c, "userId", ""))) {
                return true;
            }
        }
        return false;
    }

    /** The lesson's course and teacher (CourseCardingVideo); comment 1 while the user has not rated it. */
    static Object lessonInfo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject l = MyCourseRoutes.lesson(call.data(), call.longParam("courseScheduleId", 0));
        if (l == null || MyCourseRoutes.owned(call.data(), userId, Rows.num(l, "courseId", -1)) == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        JsonObject o = new JsonObject();
        o.addProperty("courseId", Rows.num(l, "courseId", 0));
        o.addProperty("courseScheduleId", Rows.num(l, "scheduleId", 0));
        o.addProperty("name", Rows.str(l, "scheduleName", ""));
        o.addProperty("courseName", Rows.str(MyCourseRoutes.course(call.data(), Rows.num(l, "courseId", 0)), "name", ""));
        o.addProperty("teacherName", Rows.str(l, "teacherName", ""));
        o.addProperty("techerThumbnail", MyCourseRoutes.url(call, Rows.str(l, "teacherAvatar", "")));
        o.addProperty("comment", rated(call.data(), userId, l) ? 0 : 1);
        return call.ok(o);
    }

    /** The price of the course's goods (CoursePriceInfoBean). */
    static Object price(Call call) {
        JsonObject c = MyCourseRoutes.course(call.data(), Long.parseLong(call.pathParam("courseId")));
        JsonObject g = call.data().find("goods", "goodId", Rows.str(c, "goodsId", ""));
        if (g == null) {
            return call.fail(404, "商品不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", Rows.num(g, "goodId", 0));
        o.addProperty("price", Double.parseDouble(Rows.str(g, "currentPrice", "0")));
        return call.ok(o);
    }

    /** The course's QQ group (JoinQQGroupBean): offered (ddFlag) when the course has one. */
    static Object qqGroup(Call call) {
        JsonObject c = MyCourseRoutes.course(call.data(), call.longParam("courseId", 0));
        String key = Rows.str(c, "qqKey", "");
        JsonObject o = new JsonObject();
        o.addProperty("ddFlag", !key.isEmpty());
        o.addProperty("androidKey", key);
        o.addProperty("qqId", Rows.str(c, "qq", ""));
        return call.ok(o);
    }

    /**
     * The listening gift's reminder on leaving a replay (DifferMinuteBean): shown while the user has
     * watched less of the course than its "listenGiftMinutes" (none: no gift, no reminder).
     */
    static Object differMinute(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        long target = Rows.num(MyCourseRoutes.course(call.data(), courseId), "listenGiftMinutes", 0);
        long seconds = 0;
        for (JsonObject r : Rows.ofUser(call.data(), "playRecords", userId)) {
            if (Rows.num(r, "courseId", -1) == courseId) {
                seconds += Rows.num(r, "cumulateSeconds", 0);
            }
        }
        long left = target - seconds / 60;
        JsonObject o = new JsonObject();
        o.addProperty("show", target > 0 && left > 0);
        o.addProperty("content", left > 0 ? "再观看" + left + "分钟即可领取听课礼包" : "");
        return call.ok(o);
    }

    /** The number of a recorded video or room that the app keeps as an int: the lesson's "vodId", else its scheduleId. */
    static long vodId(JsonObject lesson) {
        String id = Rows.str(lesson, "vodId", "");
        return id.matches("\\d+") ? Long.parseLong(id) : Rows.num(lesson, "scheduleId", 0);
    }

    /**
     * The replays of courseId the user can download (CourseCardingDownloadBean), in the course's
     * order: the lessons that are over, but Duobei VOD pages (nothing to download).
     */
    static Object downloads(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        if (MyCourseRoutes.owned(data, userId, courseId) == null) {
            return call.fail(403, "您还没有购买该课程");
        }
        JsonArray out = new JsonArray();
        List<JsonObject> lessons = MyCourseRoutes.lessons(data, courseId);
        for (int i = 0; i < lessons.size(); i++) {
            JsonObject l = lessons.get(i);
            int type = (int) Rows.num(l, "thirdLiveType", 3);
            if (MyCourseRoutes.liveStatus(l) != 2 || (type == 2 && Rows.num(l, "vodType", 1) == 2)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("courseScheduleId", Rows.num(l, "scheduleId", 0));
            o.addProperty("refId", Rows.num(l, "scheduleId", 0));
            o.addProperty("name", Rows.str(l, "scheduleName", ""));
            o.addProperty("positionNum", String.valueOf(i + 1));
            o.addProperty("teacherName", Rows.str(l, "teacherName", ""));
            o.addProperty("courseName", Rows.str(MyCourseRoutes.course(data, courseId), "name", ""));
            o.addProperty("thirdLiveType", type);
            o.addProperty("roomId", roomId(l));
            o.addProperty("liveStatus", 2);
            o.addProperty("hasVod", true);
            o.addProperty("downloadable", true);
            if (type == 3) {
                JsonArray vods = new JsonArray();
                JsonObject v = new JsonObject();
                v.addProperty("courseScheduleId", Rows.num(l, "scheduleId", 0));
                v.addProperty("vodId", vodId(l));
                v.addProperty("vodType", Rows.num(l, "vodType", 1));
                v.addProperty("fileName", String.valueOf(vodId(l)));
                v.addProperty("token", "token-" + roomId(l));
                vods.add(v);
                o.add("vods", vods);
            }
            out.add(o);
        }
        return call.ok(out);
    }

    /** The lesson's package named file ("<id>.zip"), or null when no lesson that is over has it. */
    private static JsonObject packaged(Call call, String file) {
        if (!file.endsWith(".zip")) {
            return null;
        }
        JsonObject l = lessonOfVideo(call.data(), file.substring(0, file.length() - 4));
        return l == null || MyCourseRoutes.liveStatus(l) != 2 ? null : l;
    }

    /** A Duobei room's package: the folder roomId with record.json {roomId, title, duration "HH:mm:ss"}. */
    static Object duobeiPackage(Call call) throws IOException {
        JsonObject l = packaged(call, call.pathParam("file"));
        if (l == null) {
            return call.fail(404, "文件不存在");
        }
        long s = seconds(l);
        JsonObject record = new JsonObject();
        record.addProperty("roomId", roomId(l));
        record.addProperty("title", Rows.str(l, "scheduleName", ""));
        record.addProperty("duration", String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        return zip(roomId(l) + "/record.json", record.toString().getBytes(StandardCharsets.UTF_8), null, null);
    }

    /** A Baijiayun recording's package: its video (an MP4 whose header holds the lesson's length) and its signal file. */
    static Object baijiaPackage(Call call) throws IOException {
        JsonObject l = packaged(call, call.pathParam("file"));
        if (l == null) {
            return call.fail(404, "文件不存在");
        }
        ByteArrayOutputStream signal = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(signal)) {
            gz.write(("{\"roomId\":\"" + roomId(l) + "\",\"events\":[]}").getBytes(StandardCharsets.UTF_8));
        }
        return zip(vodId(l) + ".mp4", mp4(seconds(l) * 1000), vodId(l) + ".tar.gz", signal.toByteArray());
    }

    private static byte[] zip(String name, byte[] content, String name2, byte[] content2) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
            if (name2 != null) {
                zip.putNextEntry(new ZipEntry(name2));
                zip.write(content2);
            }
        }
        return out.toByteArray();
    }

    /** An MP4 of no frames: its file type and its movie header (time scale 1000, the duration in ms). */
    static byte[] mp4(long durationMs) {
        ByteBuffer b = ByteBuffer.allocate(20 + 116);
        b.putInt(20).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isom".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0);
        b.putInt(1000).putInt((int) durationMs).putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) {
            b.putInt(m);
        }
        b.put(new byte[24]).putInt(2);
        return b.array();
    }

    /** The newbie guide's videos ("noviceGuides"): their picture and video, and the part of the app each shows (type). */
    static Object guideList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data().list("noviceGuides")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("type", Rows.num(g, "type", 0));
            o.addProperty("imageUrl", MyCourseRoutes.url(call, Rows.str(g, "imageUrl", "")));
            o.addProperty("videoUrl", MyCourseRoutes.url(call, "/guide/video/" + Rows.num(g, "id", 0) + ".mp4"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("guideList", list);
        return call.ok(o);
    }

    /** A guide's video: an MP4 whose header holds its length. */
    static Object guideVideo(Call call) {
        String file = call.pathParam("file");
        JsonObject g = call.data().find("noviceGuides", "id", file.replace(".mp4", ""));
        return g == null ? call.fail(404, "文件不存在") : mp4(Rows.num(g, "videoSeconds", 0) * 1000);
    }
}
