package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The course detail's endpoints (CourseDetailsActivity, GuiGeChangeActivity): one goods with its
 * course, price, intro page, schedule, teachers and specs; the VIP check and the VIP course taken for
 * free. A goods ("goods") has its course in "courses" (by goodsId; a goods without one is its own
 * course) and its detail in "goodsDetails" (intro, teacherIds, courseDays [from, to] relative to
 * today, agreement, needBuyerInfo, isWish, vipGoods, redirectType, advisory, spec groups and SKUs).
 */
final class CourseDetailRoutes {

    private CourseDetailRoutes() {
    }

    static void register(StandInServer server) {
        server.get("/api/chili/goodsDetail/detail", Rows.open(CourseDetailRoutes::detail));
        server.get("/api/chili/goodsDetail/{goodsId}/desc", CourseDetailRoutes::desc);
        server.get("/api/chili/vip/isVipCourse", Rows.open(CourseDetailRoutes::vipCheck));
        server.post("/api/chili/vip/getGoods/{goodsId}", CourseDetailRoutes::vipGoods);
        server.get("/api/celery/courseSchedule/list", Rows.open(CourseDetailRoutes::schedules));
        server.get("/api/celery/teacherProfile/info", Rows.open(CourseDetailRoutes::teachers));
        server.get("/api/chili/goods/spec/{goodsId}", Rows.open(CourseDetailRoutes::spec));
        server.get("/api/chili/goods/recommend/{goodsId}", Rows.open(CourseDetailRoutes::recommend));
        server.post("/api/rice/advisory/recording", Rows.open(CourseDetailRoutes::advisory));
    }

    /** A consult asked from the goods' detail (type, goodsId), kept for the user in "advisoryRecords". */
    static Object advisory(Call call) {
        JsonObject row = call.json();
        row.addProperty("userId", call.sessionUserId());
        row.addProperty("time", System.currentTimeMillis());
        Rows.add(call.data(), "advisoryRecords", row);
        return call.ok(true);
    }

    static JsonObject goods(Data data, long goodId) {
        return data.find("goods", "goodId", String.valueOf(goodId));
    }

    /** The goods' row of "goodsDetails" (an empty one when it has none). */
    static JsonObject more(Data data, long goodId) {
        JsonObject d = data.find("goodsDetails", "goodId", String.valueOf(goodId));
        return d == null ? new JsonObject() : d;
    }

    /** The course the goods sells: its row's courseId, else the goods id. */
    static long courseId(Data data, long goodId) {
        JsonObject c = data.find("courses", "goodsId", String.valueOf(goodId));
        return c == null ? goodId : Rows.num(c, "courseId", goodId);
    }

    static boolean owns(Data data, String userId, long courseId) {
        return userId != null && MyCourseRoutes.owned(data, userId, courseId) != null;
    }

    /** Gives the user the course (a row of "userCourses", as a paid or free order leaves it) unless held. */
    static void give(Data data, String userId, long courseId) {
        if (owns(data, userId, courseId)) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("courseId", courseId);
        row.addProperty("viewed", false);
        row.addProperty("top", 0);
        row.addProperty("topTime", 0);
        row.addProperty("hidden", false);
        row.addProperty("payComplated", true);
        row.addProperty("presentCourse", 0);
        row.addProperty("buyDate", Rows.today());
        Rows.add(data, "userCourses", row);
    }

    static boolean isVip(Data data, String userId) {
        JsonObject user = userId == null ? null : Rows.user(data, userId);
        String until = user == null ? "" : Rows.str(user, "vipUntil", "");
        return !until.isEmpty() && until.compareTo(Rows.today()) >= 0;
    }

    /** Day index (0 first, 1 last) of the course, from "courseDays" relative to today, as epoch millis. */
    static long day(JsonObject more, int index) {
        JsonArray days = more.has("courseDays") ? more.getAsJsonArray("courseDays") : null;
        long offset = days == null ? 0 : days.get(index).getAsLong();
        return LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** {course, goods, experienceable, showGroupFlag, groupDescription} of goodsId, for the signed-in user. */
    static Object detail(Call call) {
        Data data = call.data();
        long goodId = call.longParam("goodsId", 0);
        JsonObject g = goods(data, goodId);
        if (g == null) {
            return call.fail(404, "商品不存在");
        }
        String userId = call.sessionUserId();
        JsonObject more = more(data, goodId);
        long courseId = courseId(data, goodId);
        boolean exist = owns(data, userId, courseId);

        JsonObject course = new JsonObject();
        course.addProperty("courseId", courseId);
        course.addProperty("online", 1);
        course.addProperty("courseCate", Rows.num(MyCourseRoutes.course(data, courseId), "courseCate", 0));
        course.addProperty("courseCount", MyCourseRoutes.lessons(data, courseId).size());
        course.addProperty("courseStartTime", day(more, 0));
        course.addProperty("courseEndTime", day(more, 1));
        course.addProperty("agreement", Rows.num(more, "agreement", 0));
        course.addProperty("startLearning", exist);
        course.addProperty("scheduleGroup", 0);
        int reviews = 0;
        int good = 0;
        for (JsonObject c : Rows.where(data, "scheduleComments", "courseId", String.valueOf(courseId))) {
            reviews++;
            good += Rows.num(c, "score", 0) >= 4 ? 1 : 0;
        }
        course.addProperty("totalNum", reviews);
        course.addProperty("favorableRate", reviews == 0 ? 0f : (float) good / reviews);

        JsonObject o = new JsonObject();
        o.addProperty("goodId", goodId);
        o.addProperty("goodsName", Rows.str(g, "goodsName", ""));
        String price = Rows.str(g, "currentPrice", "0.00");
        o.addProperty("currentPrice", price);
        o.addProperty("originalPrice", Rows.str(g, "originalPrice", ""));
        o.addProperty("actualPayMoney", price);
        o.addProperty("finalMoney", price);
        JsonObject coupon = OrderRoutes.bestCoupon(data, userId, g);
        o.addProperty("coupon", coupon != null);
        o.addProperty("couponMoney", coupon == null ? "0" : Rows.str(coupon, "amount", "0"));
        o.addProperty("productStatus", Rows.num(g, "sellStatus", 1));
        long stock = Rows.num(g, "stock", -1);
        long sold = Rows.num(g, "realBuy", 0) + CourseTabRoutes.paidOrders(data, goodId);
        o.addProperty("limitCount", stock < 0 ? -1 : stock);
        o.addProperty("payCount", sold);
        o.addProperty("exist", exist);
        o.addProperty("vip", isVip(data, userId));
        o.addProperty("vipPeculiar", Rows.bool(more, "vipGoods"));
        o.addProperty("redirectType", Rows.num(more, "redirectType", 0));
        // An unpaid order of the goods is taken up again (order check, order detail) instead of a new one.
        o.addProperty("reqNewOrder", userId != null && OrderRoutes.open(data, userId, goodId) != null ? 1 : 0);
        o.addProperty("needBuyerInfo", Rows.bool(more, "needBuyerInfo"));
        o.addProperty("isWish", Rows.num(more, "isWish", 0));
        o.addProperty("isJoinWish", userId != null && OrderRoutes.wish(data, userId, goodId) != null ? 1 : 0);
        o.addProperty("ascription", 1);
        if (more.has("advisory")) {
            JsonObject advisory = more.getAsJsonObject("advisory").deepCopy();
            for (String f : new String[]{"wechatPhoto", "wechatQrcode"}) {
                if (advisory.has(f)) {
                    advisory.addProperty(f, MyCourseRoutes.url(call, Rows.str(advisory, f, "")));
                }
            }
            o.add("advisoryList", advisory);
            o.addProperty("androidKey", Rows.str(advisory, "androidKey", ""));
        }
        o.addProperty("shareUrl", "");
        OfflineClassRoutes.offlineGoods(data, userId, goodId, course, o);

        JsonObject out = new JsonObject();
        out.add("course", course);
        out.add("goods", o);
        out.addProperty("experienceable", false);
        out.addProperty("showGroupFlag", false);
        out.addProperty("groupDescription", "");
        return call.ok(out);
    }

    /** The intro page of goodsId. */
    static Object desc(Call call) {
        long goodId = Long.parseLong(call.pathParam("goodsId"));
        return "<html><body>" + Rows.str(more(call.data(), goodId), "intro", "") + "</body></html>";
    }

    /** The VIP row of goodsId: shown for VIP goods, with the user's VIP state and whether the course is taken. */
    static Object vipCheck(Call call) {
        Data data = call.data();
        long goodId = call.longParam("goodsId", 0);
        String userId = call.sessionUserId();
        JsonObject user = userId == null ? null : Rows.user(data, userId);
        boolean vip = isVip(data, userId);
        JsonObject o = new JsonObject();
        o.addProperty("isDisplayVipButton", Rows.bool(more(data, goodId), "vipGoods"));
        o.addProperty("isGetVipGoods", owns(data, userId, courseId(data, goodId)));
        o.addProperty("vipLastTime", vip ? LocalDate.parse(Rows.str(user, "vipUntil", "")).plusDays(1)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() : 0);
        o.addProperty("firstGoodsDetaill", false);
        o.addProperty("h5HomeUrl", "https://h5.courses.example/vip");
        o.addProperty("userVipStatus", vip);
        return call.ok(o);
    }

    /** A VIP takes a VIP goods' course for free; others are refused. */
    static Object vipGoods(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long goodId = Long.parseLong(call.pathParam("goodsId"));
        if (!Rows.bool(more(data, goodId), "vipGoods")) {
            return call.fail(400, "该课程不是VIP课程");
        }
        if (!isVip(data, userId)) {
            return call.fail(403, "开通VIP后可免费领取");
        }
        give(data, userId, courseId(data, goodId));
        return call.ok(true);
    }

    /** The lessons of courseId, earliest first. */
    static Object schedules(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject l : MyCourseRoutes.lessons(call.data(), call.longParam("courseId", 0))) {
            JsonObject o = new JsonObject();
            o.addProperty("name", Rows.str(l, "scheduleName", ""));
            o.addProperty("teacherName", Rows.str(l, "teacherName", ""));
            o.addProperty("showScheduleTime", true);
            o.addProperty("startTime", HomeRoutes.startTime(l));
            o.addProperty("endTime", HomeRoutes.endTime(l));
            out.add(o);
        }
        return call.ok(out);
    }

    /** The teachers ("famousTeachers") of the goods that sells courseId. */
    static Object teachers(Call call) {
        Data data = call.data();
        long courseId = call.longParam("courseId", 0);
        JsonObject c = data.find("courses", "courseId", String.valueOf(courseId));
        JsonObject more = more(data, c == null ? courseId : Rows.num(c, "goodsId", courseId));
        JsonArray out = new JsonArray();
        if (more.has("teacherIds")) {
            for (JsonElement id : more.getAsJsonArray("teacherIds")) {
                JsonObject t = data.find("famousTeachers", "id", id.getAsString());
                if (t != null) {
                    JsonObject o = t.deepCopy();
                    o.addProperty("teacherId", Rows.num(t, "id", 0));
                    out.add(o);
                }
            }
        }
        return call.ok(out);
    }

    /** The lowest and highest price of a spec goods' SKUs or a series' goods (of a plain goods, its price twice). */
    static String[] priceRange(Data data, JsonObject g) {
        String price = Rows.str(g, "currentPrice", "0.00");
        String[] range = {price, price};
        JsonObject more = more(data, Rows.num(g, "goodId", 0));
        if (more.has("goodsSku") || more.has("itemIds")) {
            range[0] = null;
            range[1] = null;
            for (JsonElement e : more.has("goodsSku") ? more.getAsJsonArray("goodsSku") : more.getAsJsonArray("itemIds")) {
                long id = e.isJsonObject() ? Rows.num(e.getAsJsonObject(), "goodId", 0) : e.getAsLong();
                String p = Rows.str(goods(data, id), "currentPrice", "0.00");
                range[0] = range[0] == null || Double.parseDouble(p) < Double.parseDouble(range[0]) ? p : range[0];
                range[1] = range[1] == null || Double.parseDouble(p) > Double.parseDouble(range[1]) ? p : range[1];
            }
        }
        return range;
    }

    /** The card of goods {goodsId} that a replay recommends: its name, price and buyers. */
    static Object recommend(Call call) {
        JsonObject g = goods(call.data(), Long.parseLong(call.pathParam("goodsId")));
        if (g == null) {
            return call.fail(404, "商品不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("goodsName", Rows.str(g, "goodsName", ""));
        o.addProperty("price", Rows.str(g, "currentPrice", "0.00"));
        o.addProperty("realBuy", Rows.num(g, "realBuy", 0));
        return call.ok(o);
    }

    /** The spec groups and SKUs of a spec goods; each SKU is a goods of its own, with its price. */
    static Object spec(Call call) {
        Data data = call.data();
        long goodId = Long.parseLong(call.pathParam("goodsId"));
        JsonObject more = more(data, goodId);
        if (!more.has("goodsSku")) {
            return call.fail(404, "商品没有规格");
        }
        JsonArray skus = new JsonArray();
        for (JsonElement e : more.getAsJsonArray("goodsSku")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            JsonObject g = goods(data, Rows.num(sku, "goodId", 0));
            String price = Rows.str(g, "currentPrice", "0.00");
            sku.addProperty("price", price);
            sku.addProperty("goodsId", Rows.num(sku, "goodId", 0));
            sku.addProperty("online", Rows.num(g, "scenes", 1) == 1 ? 1 : 0);
            sku.addProperty("stock", Rows.num(g, "stock", -1));
            skus.add(sku);
        }
        JsonObject o = new JsonObject();
        o.addProperty("goodId", goodId);
        o.addProperty("specName", Rows.str(more, "specName", ""));
        String[] range = priceRange(data, goods(data, goodId));
        o.addProperty("specPriceMin", range[0]);
        o.addProperty("specPriceMax", range[1]);
        o.addProperty("backgroundImg", "");
        o.add("goodsSku", skus);
        o.add("specItems", more.get("specItems"));
        return call.ok(o);
    }
}
