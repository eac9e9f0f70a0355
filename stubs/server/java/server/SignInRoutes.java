package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The accounts' endpoints: the sign-in code and phone + code sign-in (LoginActivity), the exam
 * target (ChoiceOfSubjectsActivity2) and the exam region (SelectionProvincesActivity2,
 * SelectionCityActivity2). Sets: "users" (profiles, keyed by telephone), "sessions", "smsCodes" (the last
 * code sent to each phone), "examTypes" (exam type + paper type, its periods and their subjects) and
 * "areas" (provinces with parentId 0, cities under their province; "hot" is a city's rank on the hot list).
 * It registers the rest of the accounts' endpoints too: third-party accounts (ThirdPartyAccountRoutes), guest mode
 * (TouristRoutes) and the user centre's screens (UserCentreRoutes); the Me tab's are MeTabRoutes.
 */
public class SignInRoutes implements Routes {

    /** A code can be used for five minutes after it was sent. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        server.post("/api/coriander/validated/verificationV2", SignInRoutes::sendCode);
        server.post("/api/graft/userAccess/phoneCodeLogin", SignInRoutes::phoneCodeLogin);
        server.get("/api/graft/appBaseConifg/examTypeList", SignInRoutes::examTypeList);
        server.post("/api/graft/user/examTypeSave", SignInRoutes::examTypeSave);
        server.get("/api/graft/appBaseConifg/areaList", SignInRoutes::areaList);
        server.post("/api/graft/user/areaSave", SignInRoutes::areaSave);
        server.get("/hotCitys.json", SignInRoutes::hotCities);
        new UserCentreRoutes().register(server);
        new ThirdPartyAccountRoutes().register(server);
        new TouristRoutes().register(server);
    }

    /** The code last sent to phone (set "smsCodes"), or "" when none was. */
    public static String lastCode(Data data, String phone) {
        JsonObject sent = data.find("smsCodes", "phone", phone);
        return sent == null ? "" : sent.get("code").getAsString();
    }

    /**
     * Uses up the code last sent to phone when vcode is it; answers why it is refused (wrong, or
     * expired), or null when it was right.
     */
    static String useCode(Data data, String phone, String vcode) {
        JsonObject sent = data.find("smsCodes", "phone", phone);
        if (sent == null || !sent.get("code").getAsString().equals(vcode)) {
            return "验证码错误";
        }
        data.list("smsCodes").remove(sent);
        return sent.get("expiresAt").getAsLong() < System.currentTimeMillis() ? "验证码已过期，请重新获取" : null;
    }

    /**
     * {tel, type (1 SMS, 3 voice call), ticket, randstr} after the captcha: makes a 6-digit code for tel,
     * keeps it in place of any earlier one and prints it to the log (there is no SMS gateway here).
     */
    static Object sendCode(Call call) {
        JsonObject in = call.json();
        String phone = text(in, "tel");
        if (!phone.matches("1\\d{10}")) {
            return call.fail(400, "请检查手机号");
        }
        if (text(in, "ticket").isEmpty() || text(in, "randstr").isEmpty()) {
            return call.fail(400, "请先完成安全验证");
        }
        int type = in.has("type") ? in.get("type").getAsInt() : 1;
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Data data = call.data();
        JsonObject old = data.find("smsCodes", "phone", phone);
        if (old != null) {
            data.list("smsCodes").remove(old);
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("phone", phone);
        sent.addProperty("code", code);
        sent.addProperty("type", type);
        sent.addProperty("expiresAt", System.currentTimeMillis() + CODE_LIFETIME_MS);
        data.list("smsCodes").add(sent);
        StandInServer.log((type == 3 ? "Voice" : "SMS") + " code for " + phone + ": " + code);
        return call.ok(null);
    }

    /**
     * {userName (the phone), vcode}: a code that is not the one last sent to the phone, or has expired,
     * is refused; the right one is used up, the user of that phone is found or made (newUser), and a new
     * session is kept in "sessions". Answers {sessionId, userId, newUser, binded, phone, userInfo}.
     */
    static Object phoneCodeLogin(Call call) {
        JsonObject in = call.json();
        String phone = text(in, "userName");
        String vcode = text(in, "vcode");
        Data data = call.data();
        String refused = useCode(data, phone, vcode);
        if (refused != null) {
            return call.fail(400, refused);
        }
        JsonObject user = data.find("users", "telephone", phone);
        boolean newUser = user == null;
        if (newUser) {
            user = newUser(data, phone);
        }
        return call.ok(signIn(data, user, newUser));
    }

    /** A new user of the phone (none yet for "": a third-party account), kept in "users". */
    public static JsonObject newUser(Data data, String phone) {
        long id = data.nextId("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("userId", String.valueOf(id));
        user.addProperty("uid", String.format("dls%07d", id));
        user.addProperty("telephone", phone);
        user.addProperty("nickname", "用户" + (phone.isEmpty() ? user.get("uid").getAsString() : phone.substring(7)));
        user.addProperty("registerType", 1);
        user.addProperty("userStatus", 1);
        user.addProperty("registerDate", Rows.today());
        for (String field : new String[]{"realname", "avatar", "age", "gender", "examTypeId", "examType",
                "examPeriodId", "examPeriod", "subjectId", "examProvinceId", "examProvince", "examCityId",
                "examCity", "expressProvince", "expressCity", "expressCountry", "expressDetailPlace",
                "detailPlace", "consignee", "contactPhone"}) {
            user.addProperty(field, "");
        }
        data.list("users").add(user);
        return user;
    }

    /**
     * A new session of user, kept in "sessions": the sign-in answer {sessionId, userId, newUser, binded
     * (whether the account has a phone), phone, userInfo}.
     */
    static JsonObject signIn(Data data, JsonObject user, boolean newUser) {
        JsonObject session = new JsonObject();
        session.addProperty("id", data.nextId("sessions"));
        session.addProperty("sessionId", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("userId", user.get("userId").getAsString());
        session.addProperty("createdAt", System.currentTimeMillis());
        data.list("sessions").add(session);

        String phone = Rows.str(user, "telephone", "");
        JsonObject userInfo = user.deepCopy();
        userInfo.addProperty("isNew", newUser);
        JsonObject out = new JsonObject();
        out.add("sessionId", session.get("sessionId"));
        out.add("userId", session.get("userId"));
        out.addProperty("newUser", newUser);
        out.addProperty("binded", !phone.isEmpty());
        out.addProperty("phone", phone);
        out.add("userInfo", userInfo);
        return out;
    }

    /** Every exam target to choose from (set "examTypes"), as it is kept. */
    static Object examTypeList(Call call) {
        return call.ok(call.data().list("examTypes").deepCopy());
    }

    /**
     * {examTypeId, paperTypeId, examPeriodId, subjectId} for the session's user: the exam type with that
     * paper type must exist, the period must be one of it, and the subject one of the period's when the
     * period has subjects. The choice and its names are kept on the user and answered.
     */
    static Object examTypeSave(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        String examTypeId = text(in, "examTypeId");
        int paperTypeId = in.has("paperTypeId") ? in.get("paperTypeId").getAsInt() : 0;
        JsonObject examType = null;
        for (JsonElement e : call.data().list("examTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (text(t, "examTypeId").equals(examTypeId) && t.get("paperTypeId").getAsInt() == paperTypeId) {
                examType = t;
            }
        }
        if (examType == null) {
            return call.fail(400, "请选择报考类型");
        }
        JsonObject period = byField(examType.getAsJsonArray("examPeriod"), "id", text(in, "examPeriodId"));
        if (period == null) {
            return call.fail(400, "请选择学段");
        }
        JsonObject subject = null;
        if (period.has("subject") && period.getAsJsonArray("subject").size() > 0) {
            subject = byField(period.getAsJsonArray("subject"), "subjectId", text(in, "subjectId"));
            if (subject == null) {
                return call.fail(400, "请选择科目");
            }
        }
        JsonObject user = call.data().find("users", "userId", userId);
        user.addProperty("examTypeId", examTypeId);
        user.add("examType", examType.get("examTypeName"));
        user.addProperty("paperTypeNum", paperTypeId);
        user.add("examPeriodId", period.get("id"));
        user.add("examPeriod", period.get("name"));
        user.addProperty("subjectId", subject == null ? "" : text(subject, "subjectId"));
        JsonObject out = new JsonObject();
        for (String field : new String[]{"examTypeId", "examType", "paperTypeNum", "examPeriodId", "examPeriod", "subjectId"}) {
            out.add(field, user.get(field));
        }
        return call.ok(out);
    }

    /** The provinces, or with provinceId the cities of that province, each {id, name, firstSpell}. */
    static Object areaList(Call call) {
        long parentId = call.longParam("provinceId", 0);
        JsonArray areas = new JsonArray();
        for (JsonElement e : call.data().list("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("parentId").getAsLong() == parentId) {
                areas.add(area.deepCopy());
            }
        }
        return call.ok(areas);
    }

    /**
     * The exam region of the session's user, given as {provinceId, cityId} (picked) or {provinceName,
     * cityName} (located). The city must lie in the province; a province without cities (Hong Kong, Macau,
     * Taiwan) is its own city. Keeps the ids and names on the user; answers {provinceId, cityId}.
     */
    static Object areaSave(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        Data data = call.data();
        JsonObject province;
        JsonObject city;
        if (in.has("provinceId")) {
            province = data.find("areas", "id", text(in, "provinceId"));
            city = data.find("areas", "id", text(in, "cityId"));
        } else {
            province = byName(data.list("areas"), 0, text(in, "provinceName"));
            city = province == null ? null
                    : byName(data.list("areas"), province.get("id").getAsLong(), text(in, "cityName"));
        }
        if (province == null || province.get("parentId").getAsLong() != 0) {
            return call.fail(400, "请选择考试省份");
        }
        long provinceId = province.get("id").getAsLong();
        boolean hasCities = byName(data.list("areas"), provinceId, null) != null;
        if (city == null || (hasCities ? city.get("parentId") : city.get("id")).getAsLong() != provinceId) {
            return call.fail(400, "请选择考试城市");
        }
        JsonObject user = data.find("users", "userId", userId);
        user.addProperty("examProvinceId", String.valueOf(provinceId));
        user.add("examProvince", province.get("name"));
        user.addProperty("examCityId", city.get("id").getAsString());
        user.add("examCity", city.get("name"));
        JsonObject out = new JsonObject();
        out.addProperty("provinceId", provinceId);
        out.add("cityId", city.get("id"));
        return call.ok(out);
    }

    /** The hot cities in their rank, each {id, name, parentId, parentName}. */
    static Object hotCities(Call call) {
        Data data = call.data();
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement e : data.list("areas")) {
            if (e.getAsJsonObject().has("hot")) {
                hot.add(e.getAsJsonObject());
            }
        }
        hot.sort(Comparator.comparingInt(a -> a.get("hot").getAsInt()));
        JsonArray cities = new JsonArray();
        for (JsonObject city : hot) {
            JsonObject province = data.find("areas", "id", city.get("parentId").getAsString());
            JsonObject out = new JsonObject();
            out.addProperty("id", city.get("id").getAsString());
            out.add("name", city.get("name"));
            out.addProperty("parentId", province.get("id").getAsString());
            out.add("parentName", province.get("name"));
            cities.add(out);
        }
        return call.ok(cities);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static JsonObject byField(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The area under parentId named name, the suffix 省 or 市 not counting (geocoders differ there);
     * with name null, the first area under parentId.
     */
    private static JsonObject byName(JsonArray areas, long parentId, String name) {
        for (JsonElement e : areas) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("parentId").getAsLong() == parentId
                    && (name == null || bare(text(area, "name")).equals(bare(name)))) {
                return area;
            }
        }
        return null;
    }

    private static String bare(String name) {
        return name.replaceAll("[省市]$", "");
    }
}
