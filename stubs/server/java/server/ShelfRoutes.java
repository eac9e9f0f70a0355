package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The catalogue's other lists: a series course's goods (SubCourseActivity; the series' goods
 * are its "itemIds" in "goodsDetails") and the boutique topics (BoutiqueActivity; set
 * "boutiqueSubjects" {id, subjectName, examTypeIds, tags [{id, tagName, goodsIds}]}), each for the
 * region asked for: goods of other provinces are left out.
 */
final class ShelfRoutes {

    private ShelfRoutes() {
    }

    static void register(StandInServer server) {
        server.get("/api/chili/goods/goodsList/{goodsId}", Rows.open(ShelfRoutes::series));
        server.get("/api/chili/subject/{subjectId}", Rows.open(ShelfRoutes::subject));
        server.post("/api/chili/subject/goods/list", Rows.open(ShelfRoutes::subjectGoods));
    }

    /** The goods on sale of goodIds for the province, as catalogue rows. */
    private static JsonArray rows(Call call, JsonArray goodIds, String provinceId) {
        JsonArray out = new JsonArray();
        for (JsonElement id : goodIds) {
            JsonObject g = CourseDetailRoutes.goods(call.data(), id.getAsLong());
            if (g != null && Rows.num(g, "sellStatus", 1) == 1 && Rows.fits(g, "provinceIds", provinceId)) {
                out.add(CourseTabRoutes.goodsRow(call.data(), g, call.sessionUserId()));
            }
        }
        return out;
    }

    /** {goodsName, goodsItemDTOS} of the series goods goodsId, its goods for examProvinceId. */
    static Object series(Call call) {
        long goodId = Long.parseLong(call.pathParam("goodsId"));
        JsonObject g = CourseDetailRoutes.goods(call.data(), goodId);
        JsonObject more = CourseDetailRoutes.more(call.data(), goodId);
        if (g == null || !more.has("itemIds")) {
            return call.fail(404, "课程分组不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("goodsName", Rows.str(g, "goodsName", ""));
        o.add("goodsItemDTOS", rows(call, more.getAsJsonArray("itemIds"), call.param("examProvinceId", "")));
        return call.ok(o);
    }

    /**
     * The topic subjectId; 0 (the app was opened without one) is the first topic of the signed-in
     * user's exam type.
     */
    static JsonObject topic(Call call, long subjectId) {
        JsonObject user = call.sessionUserId() == null ? null : Rows.user(call.data(), call.sessionUserId());
        String examTypeId = user == null ? "" : Rows.str(user, "examTypeId", "");
        for (JsonElement e : call.data().list("boutiqueSubjects")) {
            JsonObject s = e.getAsJsonObject();
            if (subjectId == 0 ? Rows.fits(s, "examTypeIds", examTypeId) : Rows.num(s, "id", -1) == subjectId) {
                return s;
            }
        }
        return null;
    }

    /** {subjectName, tags [{id, tagName}]} of the topic. */
    static Object subject(Call call) {
        JsonObject s = topic(call, Long.parseLong(call.pathParam("subjectId")));
        if (s == null) {
            return call.fail(404, "专题不存在");
        }
        JsonArray tags = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", Rows.num(e.getAsJsonObject(), "id", 0));
            tag.addProperty("tagName", Rows.str(e.getAsJsonObject(), "tagName", ""));
            tags.add(tag);
        }
        JsonObject o = new JsonObject();
        o.addProperty("subjectName", Rows.str(s, "subjectName", ""));
        o.add("tags", tags);
        return call.ok(o);
    }

    /** The goods of the topic's tag subjectTagId (0: of all its tags) for examProvinceId. */
    static Object subjectGoods(Call call) {
        JsonObject s = topic(call, Rows.param(call, "subjectId"));
        if (s == null) {
            return call.fail(404, "专题不存在");
        }
        long tagId = Rows.param(call, "subjectTagId");
        JsonArray goodIds = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("tags")) {
            if (tagId == 0 || Rows.num(e.getAsJsonObject(), "id", -1) == tagId) {
                goodIds.addAll(e.getAsJsonObject().getAsJsonArray("goodsIds"));
            }
        }
        return call.ok(rows(call, goodIds, Rows.in(call, "examProvinceId", "")));
    }
}
