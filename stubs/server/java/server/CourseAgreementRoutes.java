package server;

import com.google.gson.JsonObject;

/**
 * The course agreement signed before buying a course that needs it: its text (goodsDetails
 * "agreementText"), the note on the real-name form, the signature with the user's real name, ID card
 * number and phone (set "agreementSigns"), and the signed agreement shown again.
 */
final class CourseAgreementRoutes {

    private CourseAgreementRoutes() {
    }

    static void register(StandInServer server) {
        server.get("/api/celery/courseAgreement", Rows.open(CourseAgreementRoutes::text));
        server.get("/api/celery/course/signDesc", Rows.open(CourseAgreementRoutes::description));
        server.post("/api/celery/courseAgreement/sign/", CourseAgreementRoutes::sign);
        server.get("/api/celery/course/sign/content", CourseAgreementRoutes::content);
    }

    private static JsonObject more(Data data, long courseId) {
        JsonObject c = data.find("courses", "courseId", String.valueOf(courseId));
        return CourseDetailRoutes.more(data, c == null ? courseId : Rows.num(c, "goodsId", courseId));
    }

    /** The agreement page of courseId. */
    static Object text(Call call) {
        return "<html><body>" + Rows.str(more(call.data(), call.longParam("courseId", 0)), "agreementText", "") + "</body></html>";
    }

    static Object description(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("description", "签约报名需填写真实姓名、身份证号与手机号，信息仅用于协议签署。");
        return call.ok(o);
    }

    static JsonObject signed(Data data, String userId, long courseId) {
        for (JsonObject s : Rows.ofUser(data, "agreementSigns", userId)) {
            if (Rows.num(s, "courseId", -1) == courseId) {
                return s;
            }
        }
        return null;
    }

    /** Signs the agreement of courseId with {realName, idNo, phoneNo}: a name under two characters or an ID number not 18 long is refused. */
    static Object sign(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = Rows.param(call, "courseId");
        String name = Rows.in(call, "realName", "").trim();
        String idNo = Rows.in(call, "idNo", "").trim();
        if (name.length() < 2) {
            return call.fail(400, "请填写真实姓名");
        }
        if (idNo.length() != 18) {
            return call.fail(400, "请检查身份证号");
        }
        JsonObject s = signed(call.data(), userId, courseId);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("userId", userId);
            s.addProperty("courseId", courseId);
            Rows.add(call.data(), "agreementSigns", s);
        }
        s.addProperty("realName", name);
        s.addProperty("idNo", idNo);
        s.addProperty("phoneNo", Rows.in(call, "phoneNo", ""));
        s.addProperty("signTime", System.currentTimeMillis());
        return call.ok(MyCourseRoutes.success(true));
    }

    /** The user's signature of courseId's agreement: {userName, idCared, signTime, signMoney}. */
    static Object content(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        JsonObject s = signed(call.data(), userId, courseId);
        if (s == null) {
            return call.fail(404, "尚未签署协议");
        }
        String id = Rows.str(s, "idNo", "");
        JsonObject o = new JsonObject();
        o.addProperty("userName", Rows.str(s, "realName", ""));
        o.addProperty("idCared", id.substring(0, 4) + "**********" + id.substring(14));
        o.addProperty("signTime", Rows.num(s, "signTime", 0));
        JsonObject c = call.data().find("courses", "courseId", String.valueOf(courseId));
        JsonObject g = CourseDetailRoutes.goods(call.data(), c == null ? courseId : Rows.num(c, "goodsId", courseId));
        o.addProperty("signMoney", g == null ? "" : Rows.str(g, "currentPrice", ""));
        return call.ok(o);
    }
}
