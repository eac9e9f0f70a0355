package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints several screens call: the ad slots (splash, home, user centre, teachers) and the push
 * registration report.
 */
public class SharedRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.get("/api/beet/ad/list", SharedRoutes::adList);
        server.post("/api/graft/user/saveJpushRegisterInfo", SharedRoutes::saveJpushRegisterInfo);
    }

    /**
     * The ads (set "ads") of the terminal and positionType asked for; an ad with an examTypeId shows only
     * for that exam type (the one asked for, else the signed-in user's, as the splash asks) and comes
     * before the ads for everyone. Image and page paths of the stand-in become its URLs.
     */
    static Object adList(Call call) {
        long terminal = call.longParam("terminal", 1);
        long positionType = call.longParam("positionType", 0);
        String examTypeId = call.param("examTypeId", "");
        String userId = call.sessionUserId();
        JsonObject user = userId == null ? null : Rows.user(call.data(), userId);
        if (examTypeId.isEmpty() && user != null) {
            examTypeId = Rows.str(user, "examTypeId", "");
        }
        JsonArray ads = new JsonArray();
        JsonArray forEveryone = new JsonArray();
        for (JsonElement e : call.data().list("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("terminal").getAsLong() != terminal || ad.get("positionType").getAsLong() != positionType) {
                continue;
            }
            String adExamType = ad.has("examTypeId") ? ad.get("examTypeId").getAsString() : "";
            if (!adExamType.isEmpty() && !adExamType.equals(examTypeId)) {
                continue;
            }
            JsonObject copy = ad.deepCopy();
            copy.addProperty("imageUrl", MyCourseRoutes.url(call, Rows.str(ad, "imageUrl", "")));
            copy.addProperty("linkUrl", MyCourseRoutes.url(call, Rows.str(ad, "linkUrl", "")));
            (adExamType.isEmpty() ? forEveryone : ads).add(copy);
        }
        ads.addAll(forEveryone);
        return call.ok(ads);
    }

    /**
     * Keeps the push registration {alias, tags, regId, source, touristId} under its regId (list
     * "jpushRegistrations") and answers it. source 0 is a signed-in user's report and needs the
     * session; source 1 is a guest's and needs touristId.
     */
    static Object saveJpushRegisterInfo(Call call) {
        JsonObject in = call.json();
        String regId = in.has("regId") ? in.get("regId").getAsString() : "";
        if (regId.isEmpty()) {
            return call.fail(400, "regId不能为空");
        }
        int source = in.has("source") ? in.get("source").getAsInt() : 0;
        JsonObject record = new JsonObject();
        if (source == 1) {
            String touristId = in.has("touristId") ? in.get("touristId").getAsString() : "";
            if (touristId.isEmpty()) {
                return call.fail(400, "touristId不能为空");
            }
            record.addProperty("touristId", touristId);
        } else {
            String userId = call.sessionUserId();
            if (userId == null) {
                return call.expired();
            }
            record.addProperty("userId", userId);
        }
        Data data = call.data();
        JsonObject old = data.find("jpushRegistrations", "regId", regId);
        if (old != null) {
            data.list("jpushRegistrations").remove(old);
        }
        record.addProperty("id", old != null ? old.get("id").getAsLong() : data.nextId("jpushRegistrations"));
        record.addProperty("regId", regId);
        record.addProperty("source", source);
        record.add("alias", in.get("alias"));
        record.add("tags", in.has("tags") ? in.get("tags") : new JsonArray());
        data.list("jpushRegistrations").add(record);
        return call.ok(record);
    }
}
