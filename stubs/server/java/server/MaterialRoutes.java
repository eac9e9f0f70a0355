package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The prep-material endpoints (备考资料; PrepareMaterialActivity, its three list fragments and
 * PrepareMaterialDetailActivity) and the clipboard command (BaseActivity): the material lists by
 * kind (set "materials": information, examination, dryGoods), a material's detail (each read counts a
 * view) and like (set "materialLikes"), the QQ groups that hand out the command (set "qqGroups"), and
 * the command itself (set "commands" {command, type, targetId}): a material command (type 1) unlocks
 * the dry goods for the user (set "materialUnlocks"), a course command (type 0) names the course.
 * Registered by HomeRoutes.
 */
public class MaterialRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.get("/api/rice/information/whetherToUnlock", MaterialRoutes::unlocked);
        server.get("/api/rice/group/list", Rows.open(MaterialRoutes::groups));
        server.get("/api/rice/information/applicationInformationPage", call -> page(call, "information"));
        server.get("/api/rice/information/examinationDataPage", call -> page(call, "examination"));
        server.get("/api/rice/information/dryGoodsPage", call -> page(call, "dryGoods"));
        server.get("/api/rice/information/queryById/{materId}", MaterialRoutes::detail);
        server.post("/api/rice/information/praise", MaterialRoutes::praise);
        server.post("/api/rice/commond/parse", MaterialRoutes::parseCommand);
    }

    /** Whether the user has unlocked the dry goods with a material command. */
    static Object unlocked(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        return call.ok(isUnlocked(call.data(), userId));
    }

    private static boolean isUnlocked(Data data, String userId) {
        return !Rows.ofUser(data, "materialUnlocks", userId).isEmpty();
    }

    /** The QQ groups still open (status 1). */
    static Object groups(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.data().list("qqGroups")) {
            if (Rows.num(e.getAsJsonObject(), "status", 0) == 1) {
                out.add(e.deepCopy());
            }
        }
        return call.ok(out);
    }

    /** {list}: page pageNum (pageSize a page) of the materials of kind; the dry goods only once unlocked. */
    static Object page(Call call, String kind) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        if (kind.equals("dryGoods") && !isUnlocked(call.data(), userId)) {
            return call.fail(403, "干货未解锁");
        }
        int page = (int) Math.max(1, call.longParam("pageNum", 1));
        int size = (int) Math.max(1, call.longParam("pageSize", 20));
        List<JsonObject> materials = Rows.where(call.data(), "materials", "kind", kind);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, materials.size()); i++) {
            JsonObject m = materials.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(m, "id", 0));
            o.addProperty("fileName", Rows.str(m, "fileName", ""));
            o.addProperty("views", Rows.num(m, "views", 0));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return call.ok(out);
    }

    /** The material materId, read once more; the dry goods only once unlocked. */
    static Object detail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject m = data.find("materials", "id", call.pathParam("materId"));
        if (m == null) {
            return call.fail(404, "资料不存在");
        }
        if (Rows.str(m, "kind", "").equals("dryGoods") && !isUnlocked(data, userId)) {
            return call.fail(403, "干货未解锁");
        }
        m.addProperty("views", Rows.num(m, "views", 0) + 1);
        long id = Rows.num(m, "id", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("fileName", Rows.str(m, "fileName", ""));
        String file = Rows.str(m, "fileUrl", "");
        o.addProperty("fileUrl", file.startsWith("/") ? "http://" + call.header("Host") + file : file);
        o.addProperty("fileSize", Rows.num(m, "fileSize", 0));
        o.addProperty("views", Rows.num(m, "views", 0));
        o.addProperty("praise", String.valueOf(Rows.num(m, "praise", 0) + Rows.where(data, "materialLikes", "materialId", String.valueOf(id)).size()));
        o.addProperty("like", like(data, userId, id) != null);
        return call.ok(o);
    }

    /** Likes the material {id}, or takes the user's like back. */
    static Object praise(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject m = data.find("materials", "id", Rows.in(call, "id", ""));
        if (m == null) {
            return call.fail(404, "资料不存在");
        }
        long id = Rows.num(m, "id", 0);
        JsonObject like = like(data, userId, id);
        if (like == null) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("materialId", id);
            Rows.add(data, "materialLikes", row);
        } else {
            data.list("materialLikes").remove(like);
        }
        return call.ok(true);
    }

    private static JsonObject like(Data data, String userId, long materialId) {
        for (JsonObject l : Rows.ofUser(data, "materialLikes", userId)) {
            if (Rows.num(l, "materialId", -1) == materialId) {
                return l;
            }
        }
        return null;
    }

    /**
     * {type, targetId} of the command (spaces left out); a material command unlocks the dry goods, a
     * course command keeps its goods for the user (set "promGoods") until the user takes them.
     */
    static Object parseCommand(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject command = data.find("commands", "command", Rows.in(call, "command", "").replace(" ", ""));
        if (command == null) {
            return call.fail(404, "口令无效或已过期");
        }
        int type = (int) Rows.num(command, "type", 0);
        if (type != 0 && !isUnlocked(data, userId)) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            Rows.add(data, "materialUnlocks", row);
        }
        long targetId = Rows.num(command, "targetId", 0);
        if (type == 0 && Rows.where(data, "promGoods", "userId", userId).stream()
                .noneMatch(r -> Rows.num(r, "goodsId", -1) == targetId)) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("goodsId", targetId);
            row.addProperty("taken", false);
            Rows.add(data, "promGoods", row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("targetId", Rows.num(command, "targetId", 0));
        return call.ok(o);
    }
}
