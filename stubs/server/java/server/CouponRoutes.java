package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons: the list, usable ones first; the goods a coupon fits; a coupon taken for
 * an exchange code. Coupons are "coupons" (see OrderRoutes); exchange codes are "couponCodes" {code,
 * name, amount, minMoney, goodsIds, expireDate, takenBy}, of which the seed holds none.
 */
final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(StandInServer server) {
        server.get("/api/caraway/coupon/userCouponList", CouponRoutes::list);
        server.get("/api/chili/usergoodswish/couponGoods", Rows.open(CouponRoutes::goods));
        server.get("/api/chili/goodsDetail/couponAction", Rows.open(CouponRoutes::action));
        server.post("/api/caraway/coupon/exchange", CouponRoutes::exchange);
    }

    static boolean usable(JsonObject c) {
        return Rows.num(c, "status", 0) == 0 && Rows.str(c, "expireDate", "9999").compareTo(Rows.today()) >= 0;
    }

    private static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The user's coupons, the usable ones (available) first; one that fits a single goods opens it, others list their goods. */
    static Object list(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> coupons = new ArrayList<>(Rows.ofUser(call.data(), "coupons", userId));
        coupons.sort((a, b) -> Boolean.compare(usable(b), usable(a)));
        JsonArray out = new JsonArray();
        for (JsonObject c : coupons) {
            JsonArray goodsIds = c.has("goodsIds") ? c.getAsJsonArray("goodsIds") : new JsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("userCouponId", Rows.num(c, "id", 0));
            o.addProperty("couponId", Rows.num(c, "id", 0));
            o.addProperty("couponName", Rows.str(c, "name", ""));
            o.addProperty("couponType", 1);
            o.addProperty("couponWorthValue", Rows.str(c, "amount", "0"));
            String min = Rows.str(c, "minMoney", "0");
            o.addProperty("limitUsePrice", min);
            o.addProperty("introduce", goodsIds.size() == 0 ? "全部课程可用" : "指定课程可用");
            o.addProperty("available", usable(c));
            o.addProperty("startTime", millis(Rows.str(c, "startDate", "2026-01-01")));
            o.addProperty("expireTime", millis(Rows.str(c, "expireDate", "2099-12-31")));
            o.addProperty("actionType", goodsIds.size() == 1 ? 1 : 3);
            o.addProperty("actionId", goodsIds.size() == 1 ? goodsIds.get(0).getAsLong() : 0);
            out.add(o);
        }
        return call.ok(out);
    }

    /** The goods listed in the catalogue that coupon couponId fits. */
    static Object goods(Call call) {
        JsonObject coupon = call.data().find("coupons", "id", call.param("couponId", ""));
        if (coupon == null) {
            return call.fail(404, "优惠券不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : CourseTabRoutes.listed(call)) {
            if (OrderRoutes.fits(coupon, g)) {
                out.add(CourseTabRoutes.goodsRow(call.data(), g, call.sessionUserId()));
            }
        }
        return call.ok(out);
    }

    /** {goodsId, online} of the goods a coupon opens. */
    static Object action(Call call) {
        JsonObject g = CourseDetailRoutes.goods(call.data(), call.longParam("goodsId", 0));
        if (g == null) {
            return call.fail(404, "课程不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", Rows.num(g, "goodId", 0));
        o.addProperty("online", Rows.num(g, "scenes", 1) == 1 ? 1 : 0);
        return call.ok(o);
    }

    /** Gives the user the coupon of an exchange code {certificateCode} not yet taken; an unknown or taken code is refused. */
    static Object exchange(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject code = data.find("couponCodes", "code", Rows.in(call, "certificateCode", "").toUpperCase());
        if (code == null) {
            return call.fail(400, "兑换码不存在");
        }
        if (code.has("takenBy")) {
            return call.fail(400, "兑换码已被使用");
        }
        code.addProperty("takenBy", userId);
        JsonObject c = new JsonObject();
        c.addProperty("userId", userId);
        for (String f : new String[]{"name", "amount", "minMoney", "goodsIds", "expireDate"}) {
            JsonElement v = code.get(f);
            if (v != null) {
                c.add(f, v.deepCopy());
            }
        }
        c.addProperty("status", 0);
        return call.ok(Rows.add(data, "coupons", c));
    }
}
