package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Orders and their payment (free courses and paid ones): the order is priced from the goods and
 * the user's best coupon usable for it ("coupons": userId, amount, status 0 unused / 1 used / 2
 * expired, expireDate, goodsIds the coupon is limited to, minMoney); a free order is paid at once and
 * gives the course, a paid one waits for the payment provider's notification (WeChat Pay by its
 * prepay id, Alipay by the order number), which only the provider sends. Orders are the set "orders"
 * (status 1 unpaid, 2 paid, 5 closed). An invitation code ("invitCodes": code, nickName) takes the
 * goods' invitMoney ("goodsDetails") off the price.
 */
final class OrderRoutes {

    /** Order states, as the app's order detail reads them (orderStatus). */
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int CLOSED = 5;

    private OrderRoutes() {
    }

    static void register(StandInServer server) {
        server.post("/api/granary/order/create", OrderRoutes::create);
        server.get("/api/granary/order/query", OrderRoutes::query);
        server.post("/api/granary/trade/notify", OrderRoutes::notifyPaid);
        server.get("/api/granary/order/check", OrderRoutes::check);
        server.post("/api/granary/order/detail", OrderRoutes::detail);
        server.get("/api/granary/order/cancel", OrderRoutes::cancel);
        server.get("/api/granary/trade/queryPaymentStatus", OrderRoutes::paymentStatus);
        server.post("/api/granary/trade/paymentAgain", OrderRoutes::paymentAgain);
        server.get("/api/chili/goodsDetail/checkInvitCodeFlag", Rows.open(OrderRoutes::invitCodeFlag));
        server.get("/api/rice/invitCode/check", OrderRoutes::invitCodeCheck);
        server.get("/api/caraway/coupon/queryCouponStatus/{goodsId}", OrderRoutes::couponStatus);
    }

    /** {type 1, status 1} when the user leaves a goods that one of the user's coupons fits (the reminder to use it), else type 0. */
    static Object couponStatus(Call call) {
        Data data = call.data();
        boolean fits = bestCoupon(data, call.sessionUserId(), CourseDetailRoutes.goods(data, Long.parseLong(call.pathParam("goodsId")))) != null;
        JsonObject out = new JsonObject();
        out.addProperty("type", fits ? 1 : 0);
        out.addProperty("status", fits ? 1 : 0);
        out.addProperty("src", "");
        return call.ok(out);
    }

    /** The unused, unexpired coupon of the user with the largest amount that fits the goods and its price; null if none. */
    static JsonObject bestCoupon(Data data, String userId, JsonObject goods) {
        if (userId == null || goods == null) {
            return null;
        }
        JsonObject best = null;
        for (JsonObject c : Rows.ofUser(data, "coupons", userId)) {
            if (applies(c, goods)
                    && (best == null || Double.parseDouble(Rows.str(c, "amount", "0")) > Double.parseDouble(Rows.str(best, "amount", "0")))) {
                best = c;
            }
        }
        return best;
    }

    /** Whether the coupon takes money off the goods: it is usable and fits it, and the goods' price is above 0 and reaches its minMoney. */
    static boolean applies(JsonObject coupon, JsonObject goods) {
        double price = Double.parseDouble(Rows.str(goods, "currentPrice", "0"));
        return CouponRoutes.usable(coupon) && fits(coupon, goods) && price > 0
                && price >= Double.parseDouble(Rows.str(coupon, "minMoney", "0"));
    }

    /** Whether the coupon may be used for the goods (a coupon without goodsIds fits every goods). */
    static boolean fits(JsonObject coupon, JsonObject goods) {
        return Rows.fits(coupon, "goodsIds", Rows.str(goods, "goodId", ""));
    }

    /** The user's wish ("wishes") of goodId, or null. */
    static JsonObject wish(Data data, String userId, long goodId) {
        for (JsonObject w : Rows.ofUser(data, "wishes", userId)) {
            if (Rows.num(w, "goodsId", -1) == goodId) {
                return w;
            }
        }
        return null;
    }

    static JsonObject order(Data data, String userId, String field, String value) {
        JsonObject o = data.find("orders", field, value);
        return o != null && (userId == null || userId.equals(Rows.str(o, "userId", ""))) ? o : null;
    }

    /**
     * Creates the user's order of goodsId ({goodsId, goodsSkuId, orderType, payType 0 WeChat / 1 Alipay /
     * 9 nothing to pay, invitCode}) and answers {orderId, orderNumber, status, free, result}: what the
     * chosen provider needs to take the payment, or status 1 when nothing is left to pay.
     */
    static Object create(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long goodId = Rows.param(call, "goodsId");
        JsonObject goods = CourseDetailRoutes.goods(data, goodId);
        if (goods == null || Rows.num(goods, "sellStatus", 1) != 1) {
            return call.fail(400, "商品不可购买");
        }
        long courseId = CourseDetailRoutes.courseId(data, goodId);
        if (CourseDetailRoutes.owns(data, userId, courseId)) {
            return call.fail(400, "您已购买过该课程");
        }
        int payType = Integer.parseInt(Rows.in(call, "payType", "9"));
        double price = Double.parseDouble(Rows.str(goods, "currentPrice", "0"));
        JsonObject coupon = bestCoupon(data, userId, goods);
        double couponMoney = coupon == null ? 0 : Double.parseDouble(Rows.str(coupon, "amount", "0"));
        double invitMoney = 0;
        String invitCode = Rows.in(call, "invitCode", "");
        if (!invitCode.isEmpty()) {
            if (data.find("invitCodes", "code", invitCode) == null) {
                return call.fail(6000120, "邀请码无效");
            }
            invitMoney = Double.parseDouble(Rows.str(CourseDetailRoutes.more(data, goodId), "invitMoney", "0"));
        }
        double pay = Math.max(0, price - couponMoney - invitMoney);
        if (payType == 9 && pay > 0) {
            return call.fail(400, "订单需要支付" + money(pay) + "元");
        }
        JsonObject o = new JsonObject();
        long id = data.nextId("orders");
        o.addProperty("userId", userId);
        o.addProperty("orderNumber", "DD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (100000 + id));
        o.addProperty("goodsId", goodId);
        o.addProperty("courseId", courseId);
        o.addProperty("goodsName", Rows.str(goods, "goodsName", ""));
        o.addProperty("orderType", Integer.parseInt(Rows.in(call, "orderType", "0")));
        o.addProperty("payType", payType);
        o.addProperty("totalMoney", money(price));
        o.addProperty("couponId", coupon == null ? 0 : Rows.num(coupon, "id", 0));
        o.addProperty("couponMoney", money(couponMoney));
        o.addProperty("invitMoney", money(invitMoney));
        o.addProperty("payMoney", money(pay));
        o.addProperty("status", UNPAID);
        o.addProperty("createTime", System.currentTimeMillis());
        String refused = OfflineClassRoutes.offlineOrder(call, o);
        if (refused != null) {
            return call.fail(400, refused);
        }
        Rows.add(data, "orders", o);

        if (pay == 0) {
            paid(data, o);
        }
        return call.ok(payment(o, payType, Rows.str(goods, "goodsName", "")));
    }

    /** {orderId, orderSn, orderNumber, status, free, result}: what the provider payType needs to take the order's payment. */
    static JsonObject payment(JsonObject o, int payType, String subject) {
        JsonObject result = new JsonObject();
        boolean toPay = Rows.num(o, "status", UNPAID) == UNPAID;
        if (toPay && payType == 0) {
            o.addProperty("prepayId", "wx" + Rows.str(o, "orderNumber", ""));
            result.addProperty("partnerId", "1900000109");
            result.addProperty("prepayid", Rows.str(o, "prepayId", ""));
            result.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            result.addProperty("timestamp", System.currentTimeMillis() / 1000);
            result.addProperty("sign", Integer.toHexString(o.toString().hashCode()));
        } else if (toPay) {
            result.addProperty("payStr", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no="
                    + Rows.str(o, "orderNumber", "") + "&total_amount=" + Rows.str(o, "payMoney", "") + "&subject=" + subject);
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderId", Rows.num(o, "id", 0));
        out.addProperty("orderSn", Rows.str(o, "orderNumber", ""));
        out.addProperty("orderNumber", Rows.str(o, "orderNumber", ""));
        out.addProperty("status", Rows.num(o, "status", UNPAID) == PAID ? 1 : 0);
        out.addProperty("free", false);
        out.add("result", result);
        return out;
    }

    /** The order paid: its coupon used, its course the user's. */
    static void paid(Data data, JsonObject order) {
        order.addProperty("status", PAID);
        order.addProperty("payTime", System.currentTimeMillis());
        JsonObject coupon = data.find("coupons", "id", Rows.str(order, "couponId", "0"));
        if (coupon != null) {
            coupon.addProperty("status", 1);
        }
        CourseDetailRoutes.give(data, Rows.str(order, "userId", ""), Rows.num(order, "courseId", 0));
    }

    /** {status} of the user's order orderId. */
    static Object query(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject o = order(call.data(), userId, "id", call.param("orderId", ""));
        if (o == null) {
            return call.fail(404, "订单不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", Rows.num(o, "status", UNPAID) == PAID ? 1 : 0);
        return call.ok(out);
    }

    /** {status} (1 paid) of the user's order orderSn: the payment-status check after the provider answered. */
    static Object paymentStatus(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject o = order(call.data(), userId, "orderNumber", call.param("orderSn", ""));
        if (o == null) {
            return call.fail(404, "订单不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", Rows.num(o, "status", UNPAID) == PAID ? 1 : 0);
        return call.ok(out);
    }

    /** The user's newest order of goodsId that is not closed: {exist, payStatus (0 unpaid), orderScene, orderNumber}. */
    static Object check(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject last = open(call.data(), userId, call.longParam("goodsId", 0));
        JsonObject out = new JsonObject();
        out.addProperty("exist", last != null);
        if (last != null) {
            out.addProperty("payStatus", Rows.num(last, "status", UNPAID) == UNPAID ? 0 : 1);
            out.addProperty("orderScene", 1);
            out.addProperty("orderNumber", Rows.str(last, "orderNumber", ""));
        }
        return call.ok(out);
    }

    /** The user's newest order of goodId that is not closed, or null. */
    static JsonObject open(Data data, String userId, long goodId) {
        JsonObject last = null;
        for (JsonObject o : Rows.ofUser(data, "orders", userId)) {
            if (Rows.num(o, "goodsId", -1) == goodId && Rows.num(o, "status", UNPAID) != CLOSED) {
                last = o;
            }
        }
        return last;
    }

    /**
     * The head of order o, as the order list (PurchaseRoutes.orderList) and the order detail show it:
     * its number and state, what is still to pay, its price, whether its books are posted (ship), its
     * goods with the course's dates and number of lessons.
     */
    static JsonObject summary(Data data, JsonObject o) {
        long status = Rows.num(o, "status", UNPAID);
        JsonObject more = CourseDetailRoutes.more(data, Rows.num(o, "goodsId", 0));
        JsonObject out = new JsonObject();
        out.addProperty("orderNumber", Rows.str(o, "orderNumber", ""));
        out.addProperty("orderStatus", status);
        out.addProperty("orderScene", 1);
        out.addProperty("waitPayFee", status == UNPAID ? Rows.str(o, "payMoney", "0.00") : "0.00");
        out.addProperty("price", Rows.str(o, "totalMoney", "0.00"));
        out.addProperty("ship", Rows.bool(o, "ship"));
        out.addProperty("goodsId", Rows.num(o, "goodsId", 0));
        out.addProperty("goodsName", Rows.str(o, "goodsName", ""));
        out.addProperty("startTime", CourseDetailRoutes.day(more, 0));
        out.addProperty("endTime", CourseDetailRoutes.day(more, 1));
        out.addProperty("courseScheduleNum", MyCourseRoutes.lessons(data, Rows.num(o, "courseId", 0)).size());
        return out;
    }

    /** The user's order {orderNumber}, with its goods, course, price, what is still to pay and the deductions. */
    static Object detail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject o = order(data, userId, "orderNumber", Rows.in(call, "orderNumber", ""));
        if (o == null) {
            return call.fail(404, "订单不存在");
        }
        long courseId = Rows.num(o, "courseId", 0);
        JsonObject out = summary(data, o);
        out.addProperty("payStatus", Rows.num(o, "status", UNPAID) == PAID ? 1 : 0);
        out.addProperty("orderCreateTime", Rows.num(o, "createTime", 0));
        out.addProperty("countDown", Math.max(0, Rows.num(o, "createTime", 0) + 24 * 3600_000L - System.currentTimeMillis()));
        out.addProperty("online", 1);
        out.addProperty("courseCate", Rows.num(MyCourseRoutes.course(data, courseId), "courseCate", 0));
        out.addProperty("courseId", courseId);
        JsonObject deduct = new JsonObject();
        deduct.addProperty("payScene", 0);
        deduct.addProperty("scenePrice", Rows.str(o, "totalMoney", "0.00"));
        deduct.addProperty("payFee", Rows.str(o, "payMoney", "0.00"));
        deduct.addProperty("payTime", Rows.num(o, "payTime", 0));
        // An order never paid has no payment (-1), whatever channel it was created for.
        deduct.addProperty("payType", o.has("payTime") ? Rows.num(o, "payType", 0) : -1);
        // The deductions read "0" when none applies.
        for (String f : new String[]{"promotionPrice", "vipPrice", "groupPurchaseDeductAmount", "goldDeductAmount", "pointsDeductPrice"}) {
            deduct.addProperty(f, "0");
        }
        String coupon = Rows.str(o, "couponMoney", "0.00");
        deduct.addProperty("couponDeductAmount", coupon.equals("0.00") ? "0" : coupon);
        com.google.gson.JsonArray deducts = new com.google.gson.JsonArray();
        deducts.add(deduct);
        out.add("deductDetails", deducts);
        return call.ok(out);
    }

    /** Closes the user's unpaid order orderNumber: {result 1}; a paid or closed one is refused. */
    static Object cancel(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject o = order(call.data(), userId, "orderNumber", call.param("orderNumber", ""));
        if (o == null || Rows.num(o, "status", UNPAID) != UNPAID) {
            return call.fail(400, "订单不能取消");
        }
        o.addProperty("status", CLOSED);
        return call.ok(result());
    }

    /** {result 1}: the answer of a change to an order done. */
    static JsonObject result() {
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        return out;
    }

    /** Pays the user's unpaid order {orderNo, payChnl} again through the provider chosen. */
    static Object paymentAgain(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject o = order(call.data(), userId, "orderNumber", Rows.in(call, "orderNo", ""));
        if (o == null || Rows.num(o, "status", UNPAID) != UNPAID) {
            return call.fail(400, "订单不能支付");
        }
        int payType = Integer.parseInt(Rows.in(call, "payChnl", "0"));
        o.addProperty("payType", payType);
        return call.ok(payment(o, payType, Rows.str(o, "goodsName", "")));
    }

    /** {invitCodeFlag, invitMoney}: whether an invitation code takes money off goodsId. */
    static Object invitCodeFlag(Call call) {
        String money = Rows.str(CourseDetailRoutes.more(call.data(), call.longParam("goodsId", 0)), "invitMoney", "");
        JsonObject out = new JsonObject();
        out.addProperty("invitCodeFlag", money.isEmpty() ? 0 : 1);
        out.addProperty("invitMoney", money.isEmpty() ? null : money);
        return call.ok(out);
    }

    /** The inviter {nickName} of an invitation code; an unknown code is refused. */
    static Object invitCodeCheck(Call call) {
        JsonObject code = call.data().find("invitCodes", "code", call.param("invitCode", ""));
        if (code == null) {
            return call.fail(400, "邀请码不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("nickName", Rows.str(code, "nickName", ""));
        return call.ok(out);
    }

    /**
     * The payment provider's notification that an unpaid order is paid: WeChat Pay names it by
     * prepayId, Alipay by out_trade_no. Only the providers call it, never the app.
     */
    static Object notifyPaid(Call call) {
        Data data = call.data();
        String prepayId = Rows.in(call, "prepayId", "");
        JsonObject o = prepayId.isEmpty() ? order(data, null, "orderNumber", Rows.in(call, "out_trade_no", ""))
                : order(data, null, "prepayId", prepayId);
        if (o == null || Rows.num(o, "status", UNPAID) != UNPAID) {
            return "fail";
        }
        paid(data, o);
        return "success";
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }
}
