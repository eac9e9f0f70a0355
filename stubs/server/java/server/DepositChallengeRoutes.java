package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * The deposit challenges (registered by ChallengeRoutes): the deposit order (set "challengeOrders"
 * {userId, challengeId, periodId, money, payType, prepayId, paid}) that the payment provider's
 * notification marks paid, joining the user to the period; the period's group; the make-up chance
 * bought with honey (set "challengeMends"); the result once the period is over; the bonus, computed
 * for each ended period the user kept every day of: the deposits of the period shared among those who
 * kept it; binding WeChat for the withdrawal (set "withdrawals").
 */
public class DepositChallengeRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.post("/api/sesame/pay/initPay", DepositChallengeRoutes::initPay);
        server.post("/api/sesame/pay/notify", DepositChallengeRoutes::notifyPaid);
        server.get("/api/sesame/challengeperiodscommunity/getCommunityInfo", DepositChallengeRoutes::community);
        server.get("/api/sesame/challenges/compensate/share", DepositChallengeRoutes::compensateShare);
        server.get("/api/sesame/user/challenge/consumesHoney", DepositChallengeRoutes::consumeHoney);
        server.post("/api/sesame/user/challenge/autoBounced", DepositChallengeRoutes::result);
        server.get("/api/sesame/bonuslog/bonusDetails", DepositChallengeRoutes::bonus);
        server.post("/api/sesame/user/weiXinBind", DepositChallengeRoutes::weixinBind);
        server.post("/api/sesame/sesame/withdrawalrecord/withDrawal", DepositChallengeRoutes::withdraw);
    }

    /**
     * The deposit order {challengeId, periodId, payType (1 WeChat Pay, 0 Alipay)} of a period still
     * open for enrolment, priced from the period: what the provider's app is handed.
     */
    static Object initPay(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        ChallengeRoutes.Run run = ChallengeRoutes.run(data, userId, call.json().get("challengeId").getAsLong(),
                call.json().get("periodId").getAsLong());
        if (run == null || run.period == null) {
            return call.fail(404, "挑战不存在");
        }
        if (run.join != null) {
            return call.fail(400, "你已经报名了本期挑战");
        }
        if (run.started()) {
            return call.fail(400, "本期挑战已开始，不可报名");
        }
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("challengeId", run.challengeId);
        order.addProperty("periodId", run.periodId);
        order.addProperty("money", Rows.str(run.period, "enrollPrice", "0"));
        order.addProperty("payType", Rows.in(call, "payType", "1"));
        order.addProperty("paid", false);
        Rows.add(data, "challengeOrders", order);
        String tradeNo = "QYJ" + Rows.num(order, "id", 0);
        order.addProperty("prepayId", tradeNo);
        JsonObject o = new JsonObject();
        o.addProperty("prepayid", tradeNo);
        o.addProperty("partnerId", "standin-merchant");
        o.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        // The sign is fixed text in this stub, unlike a real WeChat Pay app payment, where sign is
        // a signature computed with the merchant key over appid, partnerid, prepayid, package,
        // noncestr and timestamp. The partnerId above is also fixed text.
        o.addProperty("sign", "standin");
        o.addProperty("payStr", "out_trade_no=" + tradeNo + "&total_amount=" + Rows.str(order, "money", "0")
                + "&subject=" + Rows.str(run.challenge, "title", ""));
        return call.ok(o);
    }

    /**
     * The payment provider's notification that a deposit order is paid (WeChat Pay names it by
     * prepayId, Alipay by out_trade_no): the order is paid and the user joins the period. Answers
     * "success" as the providers expect.
     */
    static Object notifyPaid(Call call) {
        Data data = call.data();
        JsonObject order = data.find("challengeOrders", "prepayId", call.param("prepayId", call.param("out_trade_no", "")));
        if (order == null) {
            return "fail";
        }
        if (!Rows.bool(order, "paid")) {
            order.addProperty("paid", true);
            JsonObject join = new JsonObject();
            join.addProperty("userId", Rows.str(order, "userId", ""));
            join.addProperty("challengeId", Rows.num(order, "challengeId", 0));
            join.addProperty("periodId", Rows.num(order, "periodId", 0));
            join.addProperty("date", Rows.today());
            join.addProperty("orderId", Rows.num(order, "id", 0));
            Rows.add(data, "challengeJoins", join);
        }
        return "success";
    }

    /** The period's group (set "challengeCommunities"): status 1 while it has room. */
    static Object community(Call call) {
        Data data = call.data();
        JsonObject found = null;
        for (JsonObject c : Rows.where(data, "challengeCommunities", "challengeId", call.param("challengeId", ""))) {
            if (Rows.str(c, "periodId", "").equals(call.param("periodId", "")) || found == null) {
                found = c;
            }
        }
        if (found == null) {
            return call.fail(404, "本期暂无交流群");
        }
        int members = ChallengeRoutes.joins(data, Rows.num(found, "challengeId", 0), Rows.num(found, "periodId", 0)).size();
        JsonObject o = new JsonObject();
        o.addProperty("status", members < Rows.num(found, "communityCount", 0) ? 1 : 0);
        o.add("communityInfo", found);
        return call.ok(o);
    }

    /** Whether the user got the make-up chance of the run (with honey or by an invitation). */
    static boolean mendShared(Data data, String userId, ChallengeRoutes.Run run) {
        for (JsonObject m : Rows.ofUser(data, "challengeMends", userId)) {
            if (Rows.num(m, "challengeId", 0) == run.challengeId && Rows.num(m, "periodId", 0) == run.periodId
                    && !Rows.bool(m, "used")) {
                return true;
            }
        }
        return false;
    }

    static void useMend(Data data, String userId, ChallengeRoutes.Run run) {
        for (JsonObject m : Rows.ofUser(data, "challengeMends", userId)) {
            if (Rows.num(m, "challengeId", 0) == run.challengeId && Rows.num(m, "periodId", 0) == run.periodId) {
                m.addProperty("used", true);
            }
        }
    }

    /** The make-up card: the user, the period, the honey a chance costs and the user's honey. */
    static Object compensateShare(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        ChallengeRoutes.Run run = ChallengeRoutes.run(data, userId, call.longParam("challengeId", 0), call.longParam("periodId", 0));
        if (run == null || run.join == null) {
            return call.fail(400, "你还没有报名该挑战");
        }
        JsonObject user = Rows.user(data, userId);
        JsonObject o = new JsonObject();
        o.addProperty("challengeId", run.challengeId);
        o.addProperty("periodId", run.periodId);
        o.addProperty("challengeTitle", Rows.str(run.challenge, "title", ""));
        o.addProperty("periods", Rows.num(run.period, "periods", 1));
        o.addProperty("userId", userId);
        o.addProperty("nickname", user == null ? "" : Rows.str(user, "nickname", ""));
        o.addProperty("avatar", user == null ? "" : Rows.str(user, "avatar", ""));
        o.addProperty("days", run.goDays());
        o.addProperty("enrolledQuantity", String.valueOf(ChallengeRoutes.joins(data, run.challengeId, run.periodId).size()));
        o.addProperty("totalBonus", ChallengeRoutes.money(ChallengeRoutes.pool(data, run)));
        o.addProperty("consumeHoneyNum", Rows.num(run.challenge, "compensateHoney", 0));
        o.addProperty("userHoneyNum", MeTabRoutes.honey(data, userId));
        o.addProperty("htmlUrl", "http://" + call.header("Host") + "/api/sesame/challenges/" + run.challengeId + "/desc");
        o.addProperty("shareImg", Rows.str(run.challenge, "shareImg", ""));
        o.addProperty("remark", Rows.str(run.challenge, "summary", ""));
        return call.ok(o);
    }

    /** Buys the make-up chance with honeyNum honey: status 2 when bought. */
    static Object consumeHoney(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        ChallengeRoutes.Run run = ChallengeRoutes.run(data, userId, call.longParam("challengeId", 0), call.longParam("periodId", 0));
        if (run == null || run.join == null || ChallengeRoutes.firstMissed(data, userId, run) == null) {
            return call.fail(400, "没有需要补卡的日期");
        }
        long cost = Rows.num(run.challenge, "compensateHoney", 0);
        if (mendShared(data, userId, run)) {
            return call.fail(400, "你已获得补卡机会");
        }
        if (MeTabRoutes.honey(data, userId) < cost) {
            return call.fail(400, "蜂蜜不足");
        }
        MeTabRoutes.addHoney(data, userId, -cost, "补卡消耗");
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("challengeId", run.challengeId);
        m.addProperty("periodId", run.periodId);
        m.addProperty("used", false);
        Rows.add(data, "challengeMends", m);
        JsonObject o = new JsonObject();
        o.addProperty("status", 2);
        return call.ok(o);
    }

    /**
     * The result of an ended period: status 0 kept every day, 1 failed, 2 everyone failed (the
     * deposits are refunded); first 1 the first time it is asked.
     */
    static Object result(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        ChallengeRoutes.Run run = ChallengeRoutes.run(data, userId, Rows.num(call.json(), "challengeId", 0), Rows.num(call.json(), "periodId", 0));
        if (run == null || run.join == null || !run.over()) {
            return call.fail(400, "挑战还没有结束");
        }
        int winners = winners(data, run);
        int joined = ChallengeRoutes.joins(data, run.challengeId, run.periodId).size();
        boolean first = !Rows.bool(run.join, "resultSeen");
        run.join.addProperty("resultSeen", true);
        JsonObject o = new JsonObject();
        o.addProperty("status", winners == 0 ? 2 : ChallengeRoutes.succeeded(data, userId, run, run.join) ? 0 : 1);
        o.addProperty("first", first ? 1 : 0);
        o.addProperty("littleRedDot", winners > 0 && ChallengeRoutes.succeeded(data, userId, run, run.join) ? 1 : 0);
        o.addProperty("enrolledQuantity", joined);
        o.addProperty("successQuantity", winners);
        o.addProperty("price", ChallengeRoutes.money(share(data, run, winners)));
        return call.ok(o);
    }

    private static int winners(Data data, ChallengeRoutes.Run run) {
        int n = 0;
        for (JsonObject j : ChallengeRoutes.joins(data, run.challengeId, run.periodId)) {
            n += ChallengeRoutes.succeeded(data, Rows.str(j, "userId", ""), run, j) ? 1 : 0;
        }
        return n;
    }

    /** Each winner's share of the period's deposits; with no winner, each deposit back. */
    private static double share(Data data, ChallengeRoutes.Run run, int winners) {
        return winners == 0 ? Double.parseDouble(Rows.str(run.period, "enrollPrice", "0")) : ChallengeRoutes.pool(data, run) / winners;
    }

    /**
     * The user's bonus: a share for each ended period the user kept, less the withdrawals; the
     * WeChat the withdrawal goes to (the user's "wxOpenId"), null while none is bound.
     */
    static Object bonus(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonArray logs = new JsonArray();
        double balance = 0;
        for (JsonObject j : Rows.ofUser(data, "challengeJoins", userId)) {
            ChallengeRoutes.Run run = ChallengeRoutes.run(data, userId, Rows.num(j, "challengeId", 0), Rows.num(j, "periodId", 0));
            if (run == null || run.period == null || !run.over() || !ChallengeRoutes.succeeded(data, userId, run, j)) {
                continue;
            }
            double share = share(data, run, winners(data, run));
            balance += share;
            logs.add(log(Rows.num(j, "id", 0), "契约金挑战第" + Rows.num(run.period, "periods", 1) + "期奖金",
                    share, 1, ChallengeRoutes.millis(run.end.plusDays(1))));
        }
        for (JsonObject w : Rows.ofUser(data, "withdrawals", userId)) {
            double money = Double.parseDouble(Rows.str(w, "money", "0"));
            balance -= money;
            logs.add(log(Rows.num(w, "id", 0), "提现到微信", money, 0,
                    LocalDateTime.parse(Rows.str(w, "time", "")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }
        JsonObject user = Rows.user(data, userId);
        String openId = user == null ? "" : Rows.str(user, "wxOpenId", "");
        JsonObject o = new JsonObject();
        o.addProperty("appId", "YOUR_WECHAT_APP_ID");
        o.addProperty("balance", ChallengeRoutes.money(balance));
        o.addProperty("withdrawableBal", ChallengeRoutes.money(balance));
        if (!openId.isEmpty()) {
            o.addProperty("openId", openId);
        }
        o.add("bonusLogDTOs", logs);
        return call.ok(o);
    }

    private static JsonObject log(long id, String title, double money, int type, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("changeMoney", ChallengeRoutes.money(money));
        o.addProperty("type", type);
        o.addProperty("frozen", false);
        o.addProperty("createTime", time);
        o.addProperty("modifyTime", time);
        return o;
    }

    /** Binds the WeChat {openId} the user authorised to the user's record. */
    static Object weixinBind(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String openId = Rows.in(call, "openId", "");
        JsonObject user = Rows.user(call.data(), userId);
        if (openId.isEmpty() || user == null) {
            return call.fail(400, "微信授权失败");
        }
        user.addProperty("wxOpenId", openId);
        return call.ok(null);
    }

    /** Withdraws {withDrawalMoney} to the bound WeChat {openId}, up to the balance. */
    static Object withdraw(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject user = Rows.user(data, userId);
        String openId = user == null ? "" : Rows.str(user, "wxOpenId", "");
        if (openId.isEmpty() || !openId.equals(Rows.in(call, "openId", ""))) {
            return call.fail(400, "请先绑定微信号");
        }
        double money = Double.parseDouble(Rows.in(call, "withDrawalMoney", "0"));
        JsonObject balance = ((JsonObject) bonus(call)).getAsJsonObject("data");
        if (money <= 0 || money > Double.parseDouble(balance.get("balance").getAsString()) + 0.001) {
            return call.fail(400, "可提现余额不足");
        }
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        w.addProperty("money", ChallengeRoutes.money(money));
        w.addProperty("openId", openId);
        w.addProperty("time", LocalDateTime.now().toString());
        Rows.add(data, "withdrawals", w);
        return call.ok(null);
    }
}
