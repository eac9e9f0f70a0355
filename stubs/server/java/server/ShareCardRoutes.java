package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The share cards (registered by ChallengeRoutes): what the challenge card and the day's cards
 * (daily signature, result) draw, the shares of a day's material (set "challengeMaterialShares"), and
 * the honey a shared day's card earns, SHARE_HONEY once a day (in the honey log, reason SHARE_REASON).
 * A day's material is its challenge item (challengeItemId).
 */
public class ShareCardRoutes implements Routes {

    static final int SHARE_HONEY = 5;
    static final String SHARE_REASON = "分享打卡日签";
    private static final String[] WEEK = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};

    @Override
    public void register(StandInServer server) {
        server.get("/api/sesame/challenges/{challengeId}/share", ShareCardRoutes::challengeCard);
        server.get("/api/sesame/user/challenge/items/{challengeItemId}/share", ShareCardRoutes::dayCard);
        server.post("/api/sesame/challengeMaterial/{challengeMaterialId}/share", ShareCardRoutes::materialShared);
        server.post("/api/sesame/user/challenge/shareGetHoney", ShareCardRoutes::shareHoney);
    }

    /** The card's common part: the challenge, the user and the counts. */
    private static JsonObject card(Data data, String userId, ChallengeRoutes.Run run, String host) {
        JsonObject user = Rows.user(data, userId);
        JsonObject o = new JsonObject();
        o.addProperty("challengeId", run.challengeId);
        o.addProperty("periodId", run.periodId);
        o.addProperty("challengeTitle", Rows.str(run.challenge, "title", ""));
        o.addProperty("remark", Rows.str(run.challenge, "summary", ""));
        o.addProperty("shareImg", Rows.str(run.challenge, "shareImg", ""));
        o.addProperty("appQrcode", "http://" + host + "/api/sesame/challenges/" + run.challengeId + "/desc");
        o.addProperty("nickname", user == null ? "" : Rows.str(user, "nickname", ""));
        o.addProperty("avatar", user == null ? "" : Rows.str(user, "avatar", ""));
        o.addProperty("days", String.valueOf(run.days));
        o.addProperty("attendDays", String.valueOf(run.join == null ? 0 : ChallengeRoutes.keptDays(data, userId, run, run.join)));
        o.addProperty("enrolledQuantity", String.valueOf(ChallengeRoutes.joins(data, run.challengeId, run.periodId).size()));
        if (run.period != null) {
            o.addProperty("periods", String.valueOf(Rows.num(run.period, "periods", 1)));
            o.addProperty("totalBonus", ChallengeRoutes.money(ChallengeRoutes.pool(data, run)));
        }
        return o;
    }

    /** The challenge's share card (an invitation to join it). */
    static Object challengeCard(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        ChallengeRoutes.Run run = ChallengeRoutes.run(call.data(), userId, Long.parseLong(call.pathParam("challengeId")), call.longParam("periodId", 0));
        if (run == null) {
            return call.fail(404, "挑战不存在");
        }
        return call.ok(card(call.data(), userId, run, call.header("Host")));
    }

    /** The card of a day the user kept: its date, the material to count shares of, whether today's honey is had. */
    static Object dayCard(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        long itemId = Long.parseLong(call.pathParam("challengeItemId"));
        ChallengeRoutes.Run run = ChallengeRoutes.run(data, userId, itemId / 1000, call.longParam("periodId", 0));
        int dayNo = (int) (itemId % 1000);
        if (run == null || run.join == null || !ChallengeRoutes.kept(data, userId, run, dayNo)) {
            return call.fail(400, "这一天还没有打卡成功");
        }
        LocalDate day = run.dateOf(dayNo);
        JsonObject o = card(data, userId, run, call.header("Host"));
        o.addProperty("challengeMaterialId", itemId);
        o.addProperty("month", day.getYear() + "." + day.getMonthValue());
        o.addProperty("day", String.format("%02d", day.getDayOfMonth()));
        o.addProperty("week", WEEK[day.getDayOfWeek().getValue() - 1]);
        o.addProperty("getHoney", sharedToday(data, userId) ? 1 : 0);
        return call.ok(o);
    }

    /** Counts a share of the day's material. */
    static Object materialShared(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject share = new JsonObject();
        share.addProperty("userId", userId);
        share.addProperty("challengeMaterialId", Long.parseLong(call.pathParam("challengeMaterialId")));
        share.addProperty("date", Rows.today());
        return call.ok(Rows.add(call.data(), "challengeMaterialShares", share));
    }

    private static boolean sharedToday(Data data, String userId) {
        for (JsonObject log : Rows.ofUser(data, "honeyLogs", userId)) {
            if (SHARE_REASON.equals(Rows.str(log, "reason", "")) && Rows.str(log, "time", "").startsWith(Rows.today())) {
                return true;
            }
        }
        return false;
    }

    /** {shareSuccess: 1}: the day's share honey, once a day: {result, honeyNum}. */
    static Object shareHoney(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        boolean give = "1".equals(Rows.in(call, "shareSuccess", "0")) && !sharedToday(data, userId);
        if (give) {
            MeTabRoutes.addHoney(data, userId, SHARE_HONEY, SHARE_REASON);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", give);
        o.addProperty("status", give ? 1 : 0);
        o.addProperty("honeyNum", give ? SHARE_HONEY : 0);
        return call.ok(o);
    }
}
