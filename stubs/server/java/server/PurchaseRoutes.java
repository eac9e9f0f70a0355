package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The user's purchases: the user's orders, redeem codes,
 * supplementary fees.
 *
 * The orders are the set "orders" (status 1 unpaid, 2 paid, 5 closed), as OrderRoutes makes them;
 * an order of an offline class whose books are posted holds ship and its userAddressId, an order the
 * user deleted holds deleted. Its parcels are the rows of "deliveries" with its orderNumber.
 * A redeem code is a row of "exchangeCodes" {exchangeCode, goodsIds, usedBy}; the seed holds none,
 * only a test's own call (issueRedeemCode) issues one. Its goods are rows of "goods"; a goods is
 * given as the course of "courses" with its goodsId, a row of "userCourses" as a purchase leaves it.
 * A supplementary fee order is a row of "renewals" {orderSn, userId, type, typeName, title, orderNo,
 * money (cents), payType, createTime, status 0 unpaid / 1 paid}; its types are "renewalTypes".
 */
public class PurchaseRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        // the user's orders
        server.post("/api/granary/order/list", PurchaseRoutes::orderList);
        server.get("/api/granary/order/delete", PurchaseRoutes::orderDelete);
        server.get("/api/granary/order/updateAddress", PurchaseRoutes::orderAddress);
        // redeem codes
        server.get("/api/caraway/exchangecode/queryCodeInfo", PurchaseRoutes::codeInfo);
        server.post("/api/granary/order/exchange", PurchaseRoutes::exchange);
        // supplementary fees
        server.get("/renewalType.json", PurchaseRoutes::renewalTypes);
        server.get("/api/granary/renewal/search", PurchaseRoutes::renewalCourses);
        server.post("/api/granary/renewal/confirm", PurchaseRoutes::renewalConfirm);
        server.get("/api/granary/renewal/queryPayStatus", PurchaseRoutes::renewalPayStatus);
        server.get("/api/granary/renewal/list", PurchaseRoutes::renewalList);
        server.post("/api/granary/renewal/notify", PurchaseRoutes::renewalNotify);
    }

    // ---- the user's orders ----

    /**
     * The user's orders that are not deleted, newest first, of the list's tab orderType (0 all, 1 to
     * pay, 2 paid and to be sent, 3 sent, 4 done), page pageNum of 20: each with its goods, dates,
     * teachers, amounts (payStatus 99 once paid), whether its address may still change (trackState 1)
     * and its parcels.
     */
    static Object orderList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long tab = Rows.param(call, "orderType");
        List<JsonObject> rows = Rows.ofUser(data, "orders", userId);
        rows.removeIf(o -> Rows.bool(o, "deleted") || tab != 0 && Rows.num(o, "status", 0) != tab
                && !(tab == 4 && Rows.num(o, "status", 0) == 6));
        rows.sort((a, b) -> Long.compare(Rows.num(b, "createTime", 0), Rows.num(a, "createTime", 0)));
        int from = (int) Math.max(0, Long.parseLong(Rows.in(call, "pageNum", "1")) - 1) * 20;
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(Math.min(from, rows.size()), Math.min(from + 20, rows.size()))) {
            JsonObject more = CourseDetailRoutes.more(data, Rows.num(o, "goodsId", 0));
            boolean paid = Rows.num(o, "status", 0) == OrderRoutes.PAID;
            JsonObject item = OrderRoutes.summary(data, o);
            item.addProperty("payStatus", paid ? 99 : 0);
            item.addProperty("payFee", Rows.str(o, "payMoney", "0.00"));
            item.addProperty("trackState", addressMayChange(data, o) ? 1 : 0);
            JsonArray teachers = new JsonArray();
            for (JsonElement id : more.has("teacherIds") ? more.getAsJsonArray("teacherIds") : new JsonArray()) {
                JsonObject t = data.find("famousTeachers", "id", id.getAsString());
                JsonObject teacher = new JsonObject();
                teacher.addProperty("nickName", t == null ? null : Rows.str(t, "name", null));
                teachers.add(teacher);
            }
            item.add("teachers", teachers);
            JsonArray parcels = new JsonArray();
            for (JsonObject d : Rows.where(data, "deliveries", "orderNumber", Rows.str(o, "orderNumber", ""))) {
                JsonObject parcel = new JsonObject();
                parcel.addProperty("id", Rows.num(d, "id", 0));
                DeliveryRoutes.latestStation(d, parcel);
                parcels.add(parcel);
            }
            item.add("orderDelivery", parcels);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("orderList", list);
        return call.ok(out);
    }

    /** Whether the delivery address of order o may still change: its books are posted, and it is unpaid or none of its parcels has left. */
    static boolean addressMayChange(Data data, JsonObject o) {
        if (!Rows.bool(o, "ship") || Rows.num(o, "status", 0) == OrderRoutes.CLOSED) {
            return false;
        }
        for (JsonObject d : Rows.where(data, "deliveries", "orderNumber", Rows.str(o, "orderNumber", ""))) {
            if (!DeliveryRoutes.editable(d)) {
                return false;
            }
        }
        return true;
    }

    /** Deletes the user's closed order orderNumber from the lists: {result 1}; an open one is refused. */
    static Object orderDelete(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject o = OrderRoutes.order(call.data(), userId, "orderNumber", call.param("orderNumber", ""));
        if (o == null || Rows.bool(o, "deleted")) {
            return call.fail(404, "订单不存在");
        }
        if (Rows.num(o, "status", 0) != OrderRoutes.CLOSED) {
            return call.fail(400, "只能删除已关闭的订单");
        }
        o.addProperty("deleted", true);
        return call.ok(OrderRoutes.result());
    }

    /**
     * Sends the user's order orderNumber, and its parcels not yet sent, to the user's address
     * userAddressId: {result 1}; an order whose parcel has left is refused with 9206.
     */
    static Object orderAddress(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject o = OrderRoutes.order(data, userId, "orderNumber", call.param("orderNumber", ""));
        JsonObject a = DeliveryRoutes.address(data, userId, call.longParam("userAddressId", 0));
        if (o == null || a == null) {
            return call.fail(400, "订单或地址不存在");
        }
        if (!addressMayChange(data, o)) {
            return call.fail(9206, "发货准备中，不能修改地址");
        }
        o.addProperty("userAddressId", Rows.num(a, "userAddressId", 0));
        for (JsonObject d : Rows.where(data, "deliveries", "orderNumber", Rows.str(o, "orderNumber", ""))) {
            d.addProperty("userAddressId", Rows.num(a, "userAddressId", 0));
        }
        return call.ok(OrderRoutes.result());
    }

    // ---- supplementary fees ----

    /** The fee types (set "renewalTypes"), each {type, typeName, chooseCourse}. */
    static Object renewalTypes(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.data().list("renewalTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("type", Rows.num(t, "type", 0));
            o.addProperty("typeName", Rows.str(t, "typeName", ""));
            o.addProperty("chooseCourse", Rows.bool(t, "chooseCourse"));
            out.add(o);
        }
        return call.ok(out);
    }

    /**
     * The user's courses a fee of type applies to (those whose "online" the type names, when it
     * does), whose name holds name: each {name, orderNo}, orderNo the purchase's userCourses id.
     */
    static Object renewalCourses(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject type = call.data().find("renewalTypes", "type", call.param("type", ""));
        String name = call.param("name", "");
        JsonArray out = new JsonArray();
        for (JsonObject row : Rows.ofUser(call.data(), "userCourses", userId)) {
            JsonObject course = MyCourseRoutes.course(call.data(), Rows.num(row, "courseId", 0));
            String courseName = Rows.str(course, "name", "");
            if (type == null || !Rows.fits(type, "online", Rows.str(course, "online", "1")) || !courseName.contains(name)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", courseName);
            o.addProperty("orderNo", "KC" + Rows.num(row, "id", 0));
            out.add(o);
        }
        return call.ok(out);
    }

    /**
     * A fee order {type, money (cents), payType 0 WeChat / 1 Alipay, remark, orderNo, name} of the
     * user, unpaid: a type that needs a course needs one of the user's; answers {orderSn, status 0,
     * result} with what the payment app is handed.
     */
    static Object renewalConfirm(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        JsonObject type = call.data().find("renewalTypes", "type", Rows.str(in, "type", ""));
        long money = Rows.num(in, "money", 0);
        if (type == null) {
            return call.fail(400, "请选择补费类型");
        }
        if (Rows.bool(type, "chooseCourse") && Rows.str(in, "orderNo", "").isEmpty()) {
            return call.fail(400, "请选择补费课程");
        }
        if (money <= 0) {
            return call.fail(400, "补费金额必须大于0");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("orderSn", "BF" + System.currentTimeMillis());
        row.addProperty("type", Rows.num(type, "type", 0));
        row.addProperty("typeName", Rows.str(type, "typeName", ""));
        row.addProperty("title", Rows.str(in, "name", "").isEmpty() ? Rows.str(type, "typeName", "") : Rows.str(in, "name", ""));
        row.addProperty("orderNo", Rows.str(in, "orderNo", ""));
        row.addProperty("remark", Rows.str(in, "remark", ""));
        row.addProperty("money", money);
        row.addProperty("payType", Rows.num(in, "payType", 1));
        row.addProperty("createTime", System.currentTimeMillis());
        row.addProperty("status", 0);
        Rows.add(call.data(), "renewals", row);
        JsonObject result = new JsonObject();
        result.addProperty("payStr", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no="
                + Rows.str(row, "orderSn", "") + "&total_amount=" + String.format("%.2f", money / 100.0));
        result.addProperty("partnerId", "1900000109");
        result.addProperty("prepayid", "wx" + Rows.str(row, "orderSn", ""));
        result.addProperty("noncestr", Long.toHexString(money * 7919 + Rows.num(row, "id", 0)));
        result.addProperty("timestamp", System.currentTimeMillis() / 1000);
        result.addProperty("sign", "stand-in");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", Rows.num(row, "id", 0));
        o.addProperty("orderSn", Rows.str(row, "orderSn", ""));
        o.addProperty("status", 0);
        o.addProperty("free", false);
        o.add("result", result);
        return call.ok(o);
    }

    /**
     * The payment provider's notification that an unpaid fee order is paid: WeChat Pay names it by
     * prepayId, Alipay by out_trade_no. Only the providers call it, never the app.
     */
    static Object renewalNotify(Call call) {
        String prepayId = call.param("prepayId", "");
        JsonObject row = prepayId.isEmpty() ? call.data().find("renewals", "orderSn", call.param("out_trade_no", ""))
                : call.data().find("renewals", "orderSn", prepayId.replaceFirst("^wx", ""));
        if (row == null || Rows.num(row, "status", 0) != 0) {
            return "fail";
        }
        row.addProperty("status", 1);
        return "success";
    }

    /** {status}: 1 once the fee order orderSn of the user is paid, else 0. */
    static Object renewalPayStatus(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject row = call.data().find("renewals", "orderSn", call.param("orderSn", ""));
        if (row == null || !userId.equals(Rows.str(row, "userId", ""))) {
            return call.fail(400, "订单不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", Rows.num(row, "status", 0));
        return call.ok(o);
    }

    /** The user's paid fee orders, newest first, each {title, orderSn, typeName, createTime, money}. */
    static Object renewalList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> rows = Rows.ofUser(call.data(), "renewals", userId);
        rows.sort((a, b) -> Long.compare(Rows.num(b, "createTime", 0), Rows.num(a, "createTime", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (Rows.num(row, "status", 0) != 1) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String field : new String[]{"title", "orderSn", "typeName", "createTime", "money"}) {
                o.add(field, row.get(field));
            }
            out.add(o);
        }
        return call.ok(out);
    }

    // ---- redeem codes ----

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
        if (MyCourseRoutes.owned(call.data(), userId, courseId) != null) {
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
