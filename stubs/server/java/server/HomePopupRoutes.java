package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The Home tab's pop-ups that HomeRoutes does not answer: the first pop and the
 * invitation and double-twelve pop-ups (set "homePopups" by kind), the study-record window (the
 * user's newest weekly report, set "studyReports") and its page, computed from the user's answers
 * (set "answerRecords"), and the promotional goods kept for the user (set "promGoods" {userId, goodsId,
 * taken}, which a course command also fills) with their taking. Each pop-up comes once a user: the
 * ones shown are kept in "popupsShown" {userId, kind, refId}. Registered by HomeRoutes.
 */
public class HomePopupRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.get("/api/beet/ad/priorityPopup", call -> popups(call, "priority"));
        server.get("/api/graft/invite/popup", HomePopupRoutes::invitePopup);
        server.get("/api/beet/double12/home/isPop", HomePopupRoutes::double12Popup);
        server.get("/api/tea/questionRecord/getShowStudyRecordWindow", HomePopupRoutes::studyRecordWindow);
        server.get("/studyvue/report/{id}", HomePopupRoutes::reportPage);
        server.get("/api/celery/course/userReverseCourse", HomePopupRoutes::promGoods);
        server.post("/study-web-app/shop/userTakePromGoods", HomePopupRoutes::takePromGoods);
    }

    /** Whether the pop-up kind refId was shown to the user; if not, it is kept as shown now. */
    static boolean shownBefore(Data data, String userId, String kind, long refId) {
        for (JsonObject s : Rows.ofUser(data, "popupsShown", userId)) {
            if (kind.equals(Rows.str(s, "kind", "")) && Rows.num(s, "refId", -1) == refId) {
                return true;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("kind", kind);
        row.addProperty("refId", refId);
        Rows.add(data, "popupsShown", row);
        return false;
    }

    /** The first pop-up of kind for the user's exam type that the user has not seen, or null. */
    private static JsonObject nextPopup(Call call, String kind, String userId) {
        String examTypeId = call.param("examTypeId", "");
        for (JsonElement e : call.data().list("homePopups")) {
            JsonObject p = e.getAsJsonObject();
            if (kind.equals(Rows.str(p, "kind", "")) && Rows.fits(p, "examTypeId", examTypeId)
                    && !shownBefore(call.data(), userId, kind, Rows.num(p, "id", 0))) {
                return p;
            }
        }
        return null;
    }

    /** The pop-ups of kind not yet shown to the user, as ads (the first one is shown, so kept as shown). */
    static Object popups(Call call, String kind) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray out = new JsonArray();
        JsonObject p = nextPopup(call, kind, userId);
        if (p != null) {
            JsonObject o = p.deepCopy();
            o.addProperty("imageUrl", image(call, p));
            out.add(o);
        }
        return call.ok(out);
    }

    /** The pop-up's picture, a file of the stand-in, as a whole URL. */
    private static String image(Call call, JsonObject popup) {
        String path = Rows.str(popup, "imageUrl", "");
        return path.isEmpty() ? "" : "http://" + call.header("Host") + path;
    }

    /** {show, popupImg}: the invitation pop-up the user has not seen. */
    static Object invitePopup(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject p = nextPopup(call, "invite", userId);
        JsonObject o = new JsonObject();
        o.addProperty("show", p != null);
        o.addProperty("popupImg", p == null ? "" : image(call, p));
        return call.ok(o);
    }

    /** {isPop, imgUrl, homeUrl}: the double-twelve pop-up the user has not seen. */
    static Object double12Popup(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject p = nextPopup(call, "double12", userId);
        JsonObject o = new JsonObject();
        o.addProperty("isPop", p != null);
        o.addProperty("imgUrl", p == null ? "" : image(call, p));
        o.addProperty("homeUrl", p == null ? "" : Rows.str(p, "linkUrl", ""));
        return call.ok(o);
    }

    /**
     * {showFlag, startDayTimeStamp, endDayTimeStamp, studyReordUrl}: showFlag 1 with the user's newest
     * report (of the exam type the user studies, with a page) the first time it is asked for.
     */
    static Object studyRecordWindow(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject newest = null;
        for (JsonObject r : Rows.ofUser(data, "studyReports", userId)) {
            if (!Rows.str(r, "studyReordUrl", "").isEmpty()
                    && (newest == null || Rows.str(r, "startDay", "").compareTo(Rows.str(newest, "startDay", "")) > 0)) {
                newest = r;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("showFlag", 0);
        if (newest != null && !shownBefore(data, userId, "studyReport", Rows.num(newest, "id", 0))) {
            o.addProperty("showFlag", 1);
            o.addProperty("startDayTimeStamp", HomeRoutes.dayMillis(Rows.str(newest, "startDay", "")));
            o.addProperty("endDayTimeStamp", HomeRoutes.dayMillis(Rows.str(newest, "endDay", "")));
            o.addProperty("studyReordUrl", "http://" + call.header("Host") + Rows.str(newest, "studyReordUrl", ""));
        }
        return call.ok(o);
    }

    /** The page of report {id}: the days studied, questions answered and right in its week. */
    static Object reportPage(Call call) {
        Data data = call.data();
        JsonObject report = data.find("studyReports", "id", call.pathParam("id"));
        if (report == null) {
            return "<html><body><p>报告不存在</p></body></html>";
        }
        String from = Rows.str(report, "startDay", "");
        String to = Rows.str(report, "endDay", "");
        java.util.Set<String> days = new java.util.TreeSet<>();
        int answered = 0;
        int right = 0;
        for (JsonObject a : Rows.ofUser(data, "answerRecords", Rows.str(report, "userId", ""))) {
            String day = Rows.str(a, "date", "");
            if (day.length() >= 10 && day.substring(0, 10).compareTo(from) >= 0 && day.substring(0, 10).compareTo(to) <= 0) {
                days.add(day.substring(0, 10));
                answered++;
                right += Rows.bool(a, "right") ? 1 : 0;
            }
        }
        int rate = answered == 0 ? 0 : right * 100 / answered;
        return "<html><head><meta charset=\"utf-8\"><title>学习报告</title></head><body>"
                + "<h3>学习报告 " + from + " 至 " + to + "</h3>"
                + "<p>学习天数：" + days.size() + "天</p>"
                + "<p>做题数：" + answered + "道</p>"
                + "<p>答对：" + right + "道</p>"
                + "<p>正确率：" + rate + "%</p>"
                + "</body></html>";
    }

    /** The user's promotional goods not taken yet. */
    private static List<JsonObject> untaken(Data data, String userId) {
        List<JsonObject> rows = Rows.ofUser(data, "promGoods", userId);
        rows.removeIf(r -> Rows.bool(r, "taken"));
        return rows;
    }

    /** {hasPromGoods, noticeMsg, promGoods [{goodsName, money}]}: the goods kept for the user. */
    static Object promGoods(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonArray goods = new JsonArray();
        for (JsonObject r : untaken(data, userId)) {
            JsonObject g = data.find("goods", "goodId", Rows.str(r, "goodsId", ""));
            if (g != null) {
                JsonObject o = new JsonObject();
                o.addProperty("goodsName", Rows.str(g, "goodsName", ""));
                o.addProperty("money", "¥" + Rows.str(g, "currentPrice", "0"));
                goods.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("hasPromGoods", goods.size() > 0);
        o.addProperty("noticeMsg", goods.size() > 0 ? "恭喜你获得" + goods.size() + "门赠送课程，领取后在我的课程中学习" : "");
        o.add("promGoods", goods);
        return call.ok(o);
    }

    /** Gives the user the goods kept for the user: each one's course goes to "userCourses" (once). */
    static Object takePromGoods(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        List<JsonObject> rows = untaken(data, userId);
        if (rows.isEmpty()) {
            return call.fail(400, "没有可领取的赠课");
        }
        for (JsonObject r : rows) {
            long courseId = Rows.num(r, "goodsId", 0);
            boolean owned = false;
            for (JsonObject c : Rows.ofUser(data, "userCourses", userId)) {
                owned |= Rows.num(c, "courseId", -1) == courseId;
            }
            if (!owned) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("courseId", courseId);
                row.addProperty("viewed", false);
                row.addProperty("presentCourse", 1);
                row.addProperty("buyDate", Rows.today());
                Rows.add(data, "userCourses", row);
            }
            r.addProperty("taken", true);
        }
        return call.ok(true);
    }
}
