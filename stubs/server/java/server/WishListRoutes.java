package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The wish list (JoinWishlistUtil, DoubleOneShoppingActivity, DoubleOneShoppingListActivity): the
 * user's wishes are the set "wishes" {userId, goodsId, skuId}; only goods whose detail says isWish
 * take one. A wish shows the goods' price (of the SKU chosen, if any) and the user's coupons that fit
 * it, priced as an order would be: the best one applies (OrderRoutes.bestCoupon).
 */
final class WishListRoutes {

    private WishListRoutes() {
    }

    static void register(StandInServer server) {
        server.post("/api/chili/usergoodswish/add", WishListRoutes::add);
        server.get("/api/chili/usergoodswish/userWishList", WishListRoutes::list);
        server.get("/api/chili/usergoodswish/userWishDetail", WishListRoutes::detail);
        server.post("/api/chili/usergoodswish/remove", WishListRoutes::remove);
    }

    private static JsonObject result(Call call, boolean result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return call.ok(o);
    }

    /** Adds goodsId (with skuId) to the user's wishes; a wish already there stays as it is. */
    static Object add(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long goodId = Rows.param(call, "goodsId");
        if (CourseDetailRoutes.goods(data, goodId) == null || Rows.num(CourseDetailRoutes.more(data, goodId), "isWish", 0) != 1) {
            return call.fail(400, "该课程不能加入心愿单");
        }
        if (OrderRoutes.wish(data, userId, goodId) == null) {
            JsonObject w = new JsonObject();
            w.addProperty("userId", userId);
            w.addProperty("goodsId", goodId);
            w.addProperty("skuId", Long.parseLong(Rows.in(call, "skuId", "-1")));
            w.addProperty("addTime", System.currentTimeMillis());
            Rows.add(data, "wishes", w);
        }
        return result(call, true);
    }

    /** The goods a wish prices: the goods of its SKU, else the goods itself. */
    private static JsonObject priced(Data data, JsonObject w) {
        long goodId = Rows.num(w, "goodsId", 0);
        long skuId = Rows.num(w, "skuId", -1);
        JsonObject more = CourseDetailRoutes.more(data, goodId);
        if (skuId != -1 && more.has("goodsSku")) {
            for (JsonElement e : more.getAsJsonArray("goodsSku")) {
                if (Rows.num(e.getAsJsonObject(), "id", -1) == skuId) {
                    return CourseDetailRoutes.goods(data, Rows.num(e.getAsJsonObject(), "goodId", 0));
                }
            }
        }
        return CourseDetailRoutes.goods(data, goodId);
    }

    /** The wish as the app's WishGoodsBean: the goods, its price, how many wish it, the coupon discount, state 2 once bought. */
    private static JsonObject row(Data data, String userId, JsonObject w) {
        long goodId = Rows.num(w, "goodsId", 0);
        JsonObject g = priced(data, w);
        long priceGoodId = Rows.num(g, "goodId", goodId);
        JsonObject more = CourseDetailRoutes.more(data, priceGoodId);
        long courseId = CourseDetailRoutes.courseId(data, priceGoodId);
        boolean owns = CourseDetailRoutes.owns(data, userId, courseId);
        JsonObject coupon = OrderRoutes.bestCoupon(data, userId, g);
        String discount = coupon == null ? "0" : Rows.str(coupon, "amount", "0");
        String orgPrice = Rows.str(g, "originalPrice", "");
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", goodId);
        o.addProperty("goodsSkuId", Rows.num(w, "skuId", -1));
        o.addProperty("courseId", courseId);
        o.addProperty("goodsName", Rows.str(g, "goodsName", ""));
        o.addProperty("price", Rows.str(g, "currentPrice", "0.00"));
        o.addProperty("orgPrice", orgPrice.isEmpty() ? "0" : orgPrice);
        o.addProperty("priceFlag", orgPrice.isEmpty() ? 0 : 1);
        o.addProperty("wishNum", String.valueOf(Rows.where(data, "wishes", "goodsId", String.valueOf(goodId)).size()));
        o.addProperty("online", Rows.num(g, "scenes", 1) == 1 ? 1 : 0);
        o.addProperty("courseCate", Rows.num(MyCourseRoutes.course(data, courseId), "courseCate", 0));
        o.addProperty("redirectType", Rows.num(more, "redirectType", 0));
        o.addProperty("needUserContact", Rows.bool(more, "needBuyerInfo") ? 1 : 0);
        o.addProperty("androidKey", more.has("advisory") ? Rows.str(more.getAsJsonObject("advisory"), "androidKey", "") : "");
        o.addProperty("discountValue", discount);
        o.addProperty("predictDiscount", discount);
        o.addProperty("startLearning", owns);
        o.addProperty("state", owns ? 2 : 1);
        return o;
    }

    /** The user's wishes, the newest first. */
    static Object list(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> wishes = new ArrayList<>(Rows.ofUser(call.data(), "wishes", userId));
        Collections.reverse(wishes);
        JsonArray out = new JsonArray();
        for (JsonObject w : wishes) {
            out.add(row(call.data(), userId, w));
        }
        return call.ok(out);
    }

    /**
     * The user's wish of goodsId: {wishGoods, coupons, distcountValue, distcountCash, finalDistcount}.
     * The coupons are the user's usable ones that fit the goods (from minMoney, worth their amount);
     * the best is applied (status 1, the largest discount), the others are not.
     */
    static Object detail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject w = OrderRoutes.wish(data, userId, call.longParam("goodsId", 0));
        if (w == null) {
            return call.fail(404, "心愿不存在");
        }
        JsonObject g = priced(data, w);
        JsonObject best = OrderRoutes.bestCoupon(data, userId, g);
        JsonArray coupons = new JsonArray();
        for (JsonObject c : Rows.ofUser(data, "coupons", userId)) {
            if (OrderRoutes.applies(c, g)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", Rows.str(c, "name", ""));
                o.addProperty("couponType", 1);
                o.addProperty("couponCategory", 1);
                o.addProperty("discountValue", Rows.str(c, "minMoney", "0"));
                o.addProperty("worthValue", Rows.str(c, "amount", "0"));
                o.addProperty("status", c == best ? 1 : 0);
                o.addProperty("maxDiscount", c == best);
                o.addProperty("refId", Rows.num(g, "goodId", 0));
                o.addProperty("refOnline", Rows.num(g, "scenes", 1) == 1 ? 1 : 0);
                coupons.add(o);
            }
        }
        String discount = best == null ? "0" : Rows.str(best, "amount", "0");
        JsonObject o = new JsonObject();
        o.add("wishGoods", row(data, userId, w));
        o.add("coupons", coupons);
        o.addProperty("distcountValue", discount);
        o.addProperty("distcountCash", "0");
        o.addProperty("finalDistcount", discount);
        o.addProperty("magicValue", "");
        o.addProperty("prizeUrl", "");
        o.addProperty("couponUrl", "");
        return call.ok(o);
    }

    /** Takes goodsId off the user's wishes; result false when it was not there. */
    static Object remove(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject w = OrderRoutes.wish(call.data(), userId, Rows.param(call, "goodsId"));
        return result(call, w != null && call.data().list("wishes").remove(w));
    }
}
