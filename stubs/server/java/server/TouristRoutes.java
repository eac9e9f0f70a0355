package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Guest mode (registered by SignInRoutes): the guest's exam target and region
 * (ChoiceOfSubjectsActivity3, SelectionProvincesActivity4, SelectionCityActivity4), the guest home's
 * hot courses, visitor subjects and advisor (TouristModeActivity), the guest's actions (TouristLog) and
 * the merge of the guest's choices into the account signed in later (OauthTouristLoginActivity).
 * Sets: "tourists" {id, encryptId, deviceId, examTypeId, paperTypeNum, examPeriodId, subjectId,
 * provinceId, cityId}, "touristActions" {touristId, action, time}, "touristTeachers" (the advisor's
 * course of an exam type, for a province or everywhere); the hot courses are the lessons of "lives" and
 * the subjects those of "subjects" (written) and "examTypes" (interview) for the guest's target.
 */
public class TouristRoutes implements Routes {

    private static final String[] CHOICES = {"examTypeId", "paperTypeNum", "examPeriodId", "subjectId"};

    @Override
    public void register(StandInServer server) {
        server.post("/api/graft/touristinfo/saveTourist", TouristRoutes::saveTourist);
        server.post("/api/graft/touristexaminfo/updateExamType", TouristRoutes::updateExamType);
        server.post("/api/graft/touristexaminfo/updateArea", TouristRoutes::updateArea);
        server.get("/api/celery/homeCourse/v2/hotCourse", TouristRoutes::hotCourse);
        server.get("/api/tea/exercise/visitorSubjectsV2", TouristRoutes::visitorSubjects);
        server.get("/api/tea/interview/visitorQuestionList", TouristRoutes::visitorInterviewSubjects);
        server.post("/api/graft/touristconsultationteacherinfo/getTeacherInfo", TouristRoutes::teacherInfo);
        server.post("/api/graft/touristloginrecord", TouristRoutes::loginRecord);
        server.post("/api/graft/user/touristInfoMerge", TouristRoutes::merge);
    }

    /**
     * The guest of the device {deviceId, examTypeId, paperTypeNum, examPeriodId, subjectId, provinceId,
     * cityId}, new or again with these choices: {id, encryptId}. The exam type must be one of
     * "examTypes".
     */
    static Object saveTourist(Call call) {
        if (!knownExamType(call)) {
            return call.fail(400, "请选择报考类型");
        }
        String deviceId = Rows.in(call, "deviceId", "");
        JsonObject tourist = deviceId.isEmpty() ? null : call.data().find("tourists", "deviceId", deviceId);
        if (tourist == null) {
            tourist = new JsonObject();
            tourist.addProperty("deviceId", deviceId);
            tourist.addProperty("encryptId", UUID.randomUUID().toString().replace("-", ""));
            Rows.add(call.data(), "tourists", tourist);
        }
        for (String field : new String[]{"examTypeId", "paperTypeNum", "examPeriodId", "subjectId", "provinceId", "cityId"}) {
            tourist.addProperty(field, Rows.in(call, field, ""));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Rows.str(tourist, "id", ""));
        o.add("encryptId", tourist.get("encryptId"));
        return call.ok(o);
    }

    /** The guest touristId's new exam target {examTypeId, paperTypeNum, examPeriodId, subjectId}. */
    static Object updateExamType(Call call) {
        JsonObject tourist = call.data().find("tourists", "id", Rows.in(call, "touristId", ""));
        if (tourist == null) {
            return call.fail(400, "游客信息不存在");
        }
        if (!knownExamType(call)) {
            return call.fail(400, "请选择报考类型");
        }
        for (String field : CHOICES) {
            tourist.addProperty(field, Rows.in(call, field, ""));
        }
        return call.ok(true);
    }

    /** The guest touristId's new region {provinceId, cityId}, both of "areas": {provinceId, cityId}. */
    static Object updateArea(Call call) {
        JsonObject tourist = call.data().find("tourists", "id", Rows.in(call, "touristId", ""));
        if (tourist == null) {
            return call.fail(400, "游客信息不存在");
        }
        String provinceId = Rows.in(call, "provinceId", "");
        String cityId = Rows.in(call, "cityId", "");
        if (call.data().find("areas", "id", provinceId) == null || call.data().find("areas", "id", cityId) == null) {
            return call.fail(400, "请选择考试地区");
        }
        tourist.addProperty("provinceId", provinceId);
        tourist.addProperty("cityId", cityId);
        JsonObject o = new JsonObject();
        o.addProperty("provinceId", Long.parseLong(provinceId));
        o.addProperty("cityId", Long.parseLong(cityId));
        return call.ok(o);
    }

    private static boolean knownExamType(Call call) {
        for (JsonElement e : call.data().list("examTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (Rows.str(t, "examTypeId", "").equals(Rows.in(call, "examTypeId", ""))
                    && Rows.str(t, "paperTypeId", "").equals(Rows.in(call, "paperTypeNum", ""))) {
                return true;
            }
        }
        return false;
    }

    /** {tagFlag false, listNoTag}: the lessons (set "lives") of the exam type, period and paper type. */
    static Object hotCourse(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data().list("lives")) {
            JsonObject l = e.getAsJsonObject();
            if (Rows.fits(l, "examTypeId", call.param("examTypeId", "")) && Rows.fits(l, "examPeriodIds", call.param("examPeriodId", ""))
                    && Rows.fits(l, "paperType", call.param("paperType", ""))) {
                JsonObject c = new JsonObject();
                c.add("id", l.get("liveId"));
                c.add("courseId", l.get("courseId"));
                c.add("courseScheduleId", l.get("scheduleId"));
                c.add("title", l.get("scheduleName"));
                c.add("name", l.get("teacherName"));
                c.addProperty("thumbImage", MyCourseRoutes.url(call, Rows.str(l, "teacherAvatar", "")));
                c.addProperty("playQuantity", String.valueOf(Rows.num(l, "subscribeCount", 0)));
                c.addProperty("sort", list.size() + 1);
                list.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("tagFlag", false);
        o.add("listNoTag", list);
        return call.ok(o);
    }

    /** The written subjects (set "subjects", paper type 1) of exam type examType and period examPeriod. */
    static Object visitorSubjects(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data().list("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (Rows.str(s, "examTypeId", "").equals(call.param("examType", "")) && Rows.str(s, "paperType", "").equals("1")
                    && Rows.fits(s, "examPeriodIds", call.param("examPeriod", "-"))) {
                list.add(subject(Rows.str(s, "subjectId", ""), Rows.str(s, "subjectName", "")));
            }
        }
        return call.ok(list);
    }

    /** The interview subjects (paper type 2 of "examTypes") of examTypeId and examPeriodId. */
    static Object visitorInterviewSubjects(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data().list("examTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (!Rows.str(t, "examTypeId", "").equals(call.param("examTypeId", "")) || !Rows.str(t, "paperTypeId", "").equals("2")) {
                continue;
            }
            for (JsonElement p : t.getAsJsonArray("examPeriod")) {
                JsonObject period = p.getAsJsonObject();
                if (Rows.str(period, "id", "").equals(call.param("examPeriodId", "")) && period.has("subject")) {
                    for (JsonElement s : period.getAsJsonArray("subject")) {
                        list.add(subject(Rows.str(s.getAsJsonObject(), "subjectId", ""), Rows.str(s.getAsJsonObject(), "subjectName", "") + "面试"));
                    }
                }
            }
        }
        return call.ok(list);
    }

    private static JsonObject subject(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("subjectId", id);
        o.addProperty("subjectName", name);
        return o;
    }

    /** The advisor's course for the exam type in the province {examTypeId, provinceId}, else everywhere's. */
    static Object teacherInfo(Call call) {
        JsonObject found = null;
        for (JsonElement e : call.data().list("touristTeachers")) {
            JsonObject t = e.getAsJsonObject();
            if (Rows.str(t, "examTypeId", "").equals(Rows.in(call, "examTypeId", ""))
                    && Rows.fits(t, "provinceId", Rows.in(call, "provinceId", ""))
                    && (found == null || t.has("provinceId"))) {
                found = t;
            }
        }
        return call.ok(found == null ? null : found.deepCopy());
    }

    /** Keeps what the guest touristId did {action}. */
    static Object loginRecord(Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("touristId", Rows.in(call, "touristId", ""));
        row.addProperty("action", Rows.in(call, "action", ""));
        row.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString());
        Rows.add(call.data(), "touristActions", row);
        return call.ok(true);
    }

    /**
     * The guest touristId's exam target and region go to the session's user when the user has none
     * yet; answers {userId, userInfo} as sign-in does.
     */
    static Object merge(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject tourist = call.data().find("tourists", "id", Rows.in(call, "touristId", ""));
        if (tourist == null) {
            return call.fail(400, "游客信息不存在");
        }
        Data data = call.data();
        JsonObject user = Rows.user(data, userId);
        if (Rows.str(user, "examTypeId", "").isEmpty() || Rows.str(user, "examPeriodId", "").isEmpty()) {
            for (String field : CHOICES) {
                user.add(field, tourist.get(field));
            }
            user.addProperty("paperTypeNum", Rows.num(tourist, "paperTypeNum", 1));
            for (JsonElement e : data.list("examTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (Rows.str(t, "examTypeId", "").equals(Rows.str(tourist, "examTypeId", ""))) {
                    user.add("examType", t.get("examTypeName"));
                    for (JsonElement p : t.getAsJsonArray("examPeriod")) {
                        if (Rows.str(p.getAsJsonObject(), "id", "").equals(Rows.str(tourist, "examPeriodId", ""))) {
                            user.add("examPeriod", p.getAsJsonObject().get("name"));
                        }
                    }
                }
            }
            JsonObject province = data.find("areas", "id", Rows.str(tourist, "provinceId", ""));
            JsonObject city = data.find("areas", "id", Rows.str(tourist, "cityId", ""));
            if (province != null && city != null) {
                user.addProperty("examProvinceId", Rows.str(province, "id", ""));
                user.add("examProvince", province.get("name"));
                user.addProperty("examCityId", Rows.str(city, "id", ""));
                user.add("examCity", city.get("name"));
            }
        }
        JsonObject userInfo = user.deepCopy();
        if (!userInfo.has("paperTypeNum")) {
            userInfo.addProperty("paperTypeNum", 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.add("userInfo", userInfo);
        return call.ok(o);
    }
}
