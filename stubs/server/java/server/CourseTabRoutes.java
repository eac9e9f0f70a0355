package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Course tab's endpoints (CourseFragment2 and its CourseDetails2Fragment pages): the goods
 * categories of the exam target, each category's sidebar groups with their goods and its banners,
 * and the upload of watch statistics kept offline. The catalogue answers are open to everyone, behind
 * the back end's session check (Rows.open). The course detail (CourseDetailRoutes) and the orders
 * (OrderRoutes), the series and boutique lists (ShelfRoutes) and the wish list (WishListRoutes)
 * register from here.
 */
public class CourseTabRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.get("/api/chili/goods/v3/categorys/v2", Rows.open(CourseTabRoutes::categories));
        server.post("/api/chili/goods/v3/sidebar/v3", Rows.open(CourseTabRoutes::sidebar));
        server.get("/api/chili/categoryBannerSetting/bannerImgInfo", Rows.open(CourseTabRoutes::banners));
        server.post("/api/celery/userAttend/add/v2", CourseTabRoutes::attendAdd);
        server.get("/api/chili/goods/v3/hot/search", Rows.open(CourseTabRoutes::hotSearch));
        server.post("/api/chili/goods/v3/search", Rows.open(CourseTabRoutes::search));
        CourseDetailRoutes.register(server);
        OrderRoutes.register(server);
        CouponRoutes.register(server);
        CourseAgreementRoutes.register(server);
        ShelfRoutes.register(server);
        WishListRoutes.register(server);
    }

    /** The categories (set "goodsCategories") of the exam type, period and paper type, in their order. */
    static Object categories(Call call) {
        String examTypeId = call.param("examTypeId", "");
        String periodId = call.param("examPeriodId", "");
        String paperType = call.param("paperType", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : call.data().list("goodsCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (Rows.fits(c, "examTypeIds", examTypeId) && Rows.fits(c, "examPeriodIds", periodId)
                    && Rows.fits(c, "paperTypes", paperType)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Rows.num(c, "id", 0));
                o.addProperty("name", Rows.str(c, "name", ""));
                o.addProperty("defaultCategory", Rows.bool(c, "defaultCategory"));
                out.add(o);
            }
        }
        return call.ok(out);
    }

    /**
     * The sidebar of category {categoryId, examProvinceId}: the goods on sale (set "goods") of the
     * category for the province (goods of no province are for all), grouped by their "group" in the
     * order the groups first come, each group {name, type, refId, list}; "exist" tells whether the
     * signed-in user already holds the goods (set "userCourses").
     */
    static Object sidebar(Call call) {
        long categoryId = Rows.param(call, "categoryId");
        String provinceId = Rows.in(call, "examProvinceId", "");
        String userId = call.sessionUserId();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : call.data().list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (Rows.num(g, "categoryId", -1) != categoryId || Rows.num(g, "sellStatus", 1) != 1
                    || !Rows.fits(g, "provinceIds", provinceId)) {
                continue;
            }
            String name = Rows.str(g, "group", "全部课程");
            JsonObject group = groups.get(name);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("name", name);
                group.addProperty("type", Rows.num(g, "groupType", 1));
                group.addProperty("refId", groups.size() + 1);
                group.add("list", new JsonArray());
                groups.put(name, group);
            }
            group.getAsJsonArray("list").add(goodsRow(call.data(), g, userId));
        }
        JsonArray out = new JsonArray();
        for (JsonObject group : groups.values()) {
            out.add(group);
        }
        return call.ok(out);
    }

    static JsonObject goodsRow(Data data, JsonObject g, String userId) {
        long goodId = Rows.num(g, "goodId", 0);
        boolean exist = false;
        if (userId != null) {
            for (JsonObject c : Rows.ofUser(data, "userCourses", userId)) {
                exist |= Rows.num(c, "courseId", -1) == goodId;
            }
        }
        long sold = Rows.num(g, "realBuy", 0) + paidOrders(data, goodId);
        JsonObject o = new JsonObject();
        o.addProperty("goodId", goodId);
        o.addProperty("userGoodsId", exist ? goodId : 0);
        o.addProperty("isGorup", Rows.num(g, "isGorup", 0));
        o.addProperty("exist", exist);
        o.addProperty("goodsName", Rows.str(g, "goodsName", ""));
        o.addProperty("goodsThumbnail", Rows.str(g, "goodsThumbnail", ""));
        o.addProperty("tag", Rows.str(g, "tag", ""));
        o.addProperty("explainTag", Rows.str(g, "explainTag", ""));
        o.addProperty("currentPrice", Rows.str(g, "currentPrice", "0.00"));
        o.addProperty("originalPrice", Rows.str(g, "originalPrice", ""));
        o.addProperty("promotionType", Rows.num(g, "promotionType", 0));
        o.addProperty("vipPeculiar", Rows.bool(CourseDetailRoutes.more(data, goodId), "vipGoods") ? 1 : 0);
        String[] range = CourseDetailRoutes.priceRange(data, g);
        o.addProperty("groupPriceMin", range[0]);
        o.addProperty("groupPriceMax", range[1]);
        o.addProperty("realBuy", sold);
        o.addProperty("stock", Rows.num(g, "stock", -1));
        o.addProperty("sellStatus", Rows.num(g, "sellStatus", 1));
        JsonObject course = new JsonObject();
        course.addProperty("scenes", Rows.num(g, "scenes", 1));
        o.add("course", course);
        return o;
    }

    /** The goods listed in the catalogue (on sale, in a category), for the user's exam type when known. */
    static List<JsonObject> listed(Call call) {
        JsonObject user = call.sessionUserId() == null ? null : Rows.user(call.data(), call.sessionUserId());
        String examTypeId = user == null ? "" : Rows.str(user, "examTypeId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : call.data().list("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject category = call.data().find("goodsCategories", "id", Rows.str(g, "categoryId", "0"));
            if (category != null && Rows.num(g, "sellStatus", 1) == 1 && Rows.fits(category, "examTypeIds", examTypeId)) {
                out.add(g);
            }
        }
        return out;
    }

    /** The six goods bought most, the hot searches. */
    static Object hotSearch(Call call) {
        List<JsonObject> goods = listed(call);
        goods.sort((a, b) -> Long.compare(Rows.num(b, "realBuy", 0), Rows.num(a, "realBuy", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject g : goods.subList(0, Math.min(6, goods.size()))) {
            out.add(goodsRow(call.data(), g, call.sessionUserId()));
        }
        return call.ok(out);
    }

    /** Page pageNum (10 a page) of the goods whose names hold the keyword name: {totalCount, list}. */
    static Object search(Call call) {
        String name = Rows.in(call, "name", "");
        int page = Integer.parseInt(Rows.in(call, "pageNum", "1"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : listed(call)) {
            if (!name.isEmpty() && Rows.str(g, "goodsName", "").contains(name)) {
                found.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i >= 0 && i < Math.min(found.size(), page * 10); i++) {
            list.add(goodsRow(call.data(), found.get(i), call.sessionUserId()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", found.size());
        out.add("list", list);
        return call.ok(out);
    }

    /** The paid orders of goodId. */
    static long paidOrders(Data data, long goodId) {
        long n = 0;
        for (JsonObject o : Rows.where(data, "orders", "goodsId", String.valueOf(goodId))) {
            n += Rows.num(o, "status", 0) == OrderRoutes.PAID ? 1 : 0;
        }
        return n;
    }

    /** The banners (set "categoryBanners") of category categoryId. */
    static Object banners(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject b : Rows.where(call.data(), "categoryBanners", "categoryId", call.param("categoryId", ""))) {
            JsonObject o = b.deepCopy();
            o.remove("categoryId");
            out.add(o);
        }
        return call.ok(out);
    }

    /** Keeps the watch statistics the app kept offline (a list of records) for the user. */
    static Object attendAdd(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String body = call.body().trim();
        List<JsonElement> records = new ArrayList<>();
        if (body.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                records.add(e);
            }
        }
        for (JsonElement e : records) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.add("record", e);
            Rows.add(call.data(), "attends", row);
            JsonObject r = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (Rows.num(r, "scheduleId", 0) > 0) {
                ReplayRoutes.watched(call.data(), userId, Rows.num(r, "courseId", 0), Rows.num(r, "scheduleId", 0),
                        (Rows.num(r, "endTime", 0) - Rows.num(r, "startTime", 0)) / 1000);
            }
        }
        return call.ok(true);
    }
}
