package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part P4's endpoints of the user's purchases: redeem codes (J31).
 *
 * A redeem code is a row of "exchangeCodes" {exchangeCode, goodsIds, usedBy}; the seed holds none,
 * only a test's own call (issueRedeemCode) issues one. Its goods are rows of "goods"; a goods is
 * given as the course of "courses" with its goodsId, a row of "userCourses" as a purchase leaves it.
 */
public class P4OrderRoutes implements Part {

    @Override
    public void register(StandInServer server) {
        // J31
        server.get("/api/caraway/exchangecode/queryCodeInfo", P4OrderRoutes::codeInfo);
        server.post("/api/granary/order/exchange", P4OrderRoutes::exchange);
    }

    // ---- J31: redeem codes ----

    /**
     * Issues the redeem code for the goods (one of them, by the user's choice, when several): the
     * stand-in holds no code otherwise.
     */
    public static JsonObject issueRedeemCode(Data data, String code, long... goodsIds) {
        JsonObject row = new JsonObject();
        row.addProperty("exchangeCode", code);
        JsonArray ids = new JsonArray();
        for (long id : goodsIds) {
            ids.add(id);
        }
        row.add("goodsIds", ids);
        data.list("exchangeCodes").add(row);
        return row;
    }

    /** Why the code row (null: none) can't be redeemed, or null when it can. */
    private static String refusal(JsonObject row) {
        return row == null ? "兑换码不存在，请核对后重新输入" : row.has("usedBy") ? "该兑换码已被使用" : null;
    }

    private static JsonObject goodsInfo(Data data, long goodsId) {
        JsonObject g = data.find("goods", "goodId", String.valueOf(goodsId));
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", goodsId);
        o.addProperty("goodsSkuId", 0);
        o.addProperty("isShip", g != null && Rows.bool(g, "ship") ? 1 : 0);
        return o;
    }

    /**
     * What code gives: one goods (goodsType 0, goodsInfo), or a choice among several (goodsType 1):
     * one row "课程" whose values are the goods (id = their place, 1 on), goodsInfoMap keyed by it.
     */
    static Object codeInfo(Call call) {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        JsonObject code = call.data().find("exchangeCodes", "exchangeCode", call.param("exchangeCode", "").trim());
        if (refusal(code) != null) {
            return call.fail(400, refusal(code));
        }
        JsonArray goodsIds = code.getAsJsonArray("goodsIds");
        JsonObject o = new JsonObject();
        if (goodsIds.size() == 1) {
            o.addProperty("goodsType", 0);
            o.add("goodsInfo", goodsInfo(call.data(), goodsIds.get(0).getAsLong()));
            return call.ok(o);
        }
        o.addProperty("goodsType", 1);
        JsonObject key = new JsonObject();
        key.addProperty("id", 1);
        key.addProperty("name", "课程");
        JsonArray values = new JsonArray();
        JsonObject map = new JsonObject();
        for (int i = 0; i < goodsIds.size(); i++) {
            long goodsId = goodsIds.get(i).getAsLong();
            JsonObject g = call.data().find("goods", "goodId", String.valueOf(goodsId));
            JsonObject v = new JsonObject();
            v.addProperty("id", i + 1);
            v.addProperty("name", g == null ? String.valueOf(goodsId) : Rows.str(g, "goodsName", ""));
            values.add(v);
            map.add(String.valueOf(i + 1), goodsInfo(call.data(), goodsId));
        }
        JsonObject item = new JsonObject();
        item.add("key", key);
        item.add("values", values);
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("specificationsItems", items);
        o.add("goodsInfoMap", map);
        return call.ok(o);
    }

    /**
     * Redeems the code for goodsId (one of its goods): the goods' course becomes the user's, the code
     * is used up. Answers {status, online, courseCate, courseId}.
     */
    static Object exchange(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        JsonObject code = call.data().find("exchangeCodes", "exchangeCode", Rows.str(in, "exchangeCode", "").trim());
        if (refusal(code) != null) {
            return call.fail(400, refusal(code));
        }
        long goodsId = Rows.num(in, "goodsId", 0);
        boolean given = false;
        for (JsonElement id : code.getAsJsonArray("goodsIds")) {
            given |= id.getAsLong() == goodsId;
        }
        JsonObject course = call.data().find("courses", "goodsId", String.valueOf(goodsId));
        if (!given || course == null) {
            return call.fail(400, "兑换码不能兑换该商品");
        }
        long courseId = Rows.num(course, "courseId", 0);
        if (P5Routes.owned(call.data(), userId, courseId) != null) {
            return call.fail(400, "您已拥有该课程，无需兑换");
        }
        code.addProperty("usedBy", userId);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("courseId", courseId);
        row.addProperty("payComplated", true);
        row.addProperty("hidden", false);
        row.addProperty("top", 0);
        row.addProperty("buyDate", Rows.today());
        row.addProperty("exchangeCode", Rows.str(code, "exchangeCode", ""));
        Rows.add(call.data(), "userCourses", row);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("online", Rows.num(course, "online", 1));
        o.addProperty("courseCate", Rows.num(course, "courseCate", 0));
        o.addProperty("courseId", courseId);
        return call.ok(o);
    }
}
