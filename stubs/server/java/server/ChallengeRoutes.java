package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The challenges: the list by the user's exam type, a challenge's introduction
 * and description, joining, my challenges, a challenge's day with its calendar, the day's questions,
 * the answers checked against the keys (set "challengeQuestions") and their review.
 *
 * A challenge (set "challenges") is "common" (its days count from the user's join), "public" (one
 * startDate..endDate for all) or "contract" (a deposit challenge run in periods, set
 * "challengePeriods"). Dates are ISO dates or "+n"/"-n" days from today. The user's joins are the set
 * "challengeJoins" {userId, challengeId, periodId, date}; the answers of a day the set
 * "challengeRecords" {userId, challengeId, periodId, dayNo, date, answers, correct, total, counted,
 * passed, mend}: the first record of a day on that day (or a make-up) counts, and keeps the day when
 * it passed: every question answered, at the challenge's passRate (deposit challenges). A day's item
 * is challengeItemId = challengeId * 1000 + dayNo. The deposit challenges' payment, bonus and share
 * endpoints are in DepositChallengeRoutes and ShareCardRoutes, the learning plan's in LearningPlanRoutes, the
 * daily tasks' in HoneyTaskRoutes.
 */
public class ChallengeRoutes implements Routes {

    static final int COMMON_TYPE = 12;
    static final int CONTRACT_TYPE = 13;
    static final int PUBLIC_TYPE = 14;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    public void register(StandInServer server) {
        server.get("/api/sesame/challenges/v2/list", ChallengeRoutes::list);
        server.get("/api/sesame/challenges/v2/challengeDetail", ChallengeRoutes::introduction);
        server.get("/api/sesame/challenges/{challengeId}/desc", ChallengeRoutes::desc);
        server.post("/api/sesame/challenges/{challengeId}/enrollment", ChallengeRoutes::enroll);
        server.get("/api/sesame/user/challenge", ChallengeRoutes::mine);
        server.get("/api/sesame/user/challenge/insist", ChallengeRoutes::insist);
        server.get("/api/sesame/user/challenge/insist/calendar", ChallengeRoutes::calendar);
        server.get("/api/sesame/challengeItems/{challengeItemId}/questions", ChallengeRoutes::questions);
        server.get("/api/sesame/v2/challengeItems/getChallengeQuestions", ChallengeRoutes::questions);
        server.post("/api/sesame/user/challengeItem/answerResults", ChallengeRoutes::answer);
        server.post("/api/sesame/user/challengeItem/v2/answerResults", ChallengeRoutes::answer);
        server.get("/api/sesame/user/challengeItem/records/{recordId}/questions", ChallengeRoutes::record);
        server.get("/api/sesame/challengeItems/{challengeItemId}/questionsAnalysis", ChallengeRoutes::analysis);
        new DepositChallengeRoutes().register(server);
        new ShareCardRoutes().register(server);
        new LearningPlanRoutes().register(server);
        new HoneyTaskRoutes().register(server);
    }

    // ---- the challenge, the user's join and its days ----

    /** A date of the data: an ISO date, or "+n"/"-n" days from today. */
    static LocalDate date(String s) {
        return s.startsWith("+") || s.startsWith("-") ? LocalDate.now().plusDays(Long.parseLong(s)) : LocalDate.parse(s);
    }

    static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static JsonObject challenge(Data data, long challengeId) {
        return data.find("challenges", "id", String.valueOf(challengeId));
    }

    static String kind(JsonObject challenge) {
        return Rows.str(challenge, "kind", "common");
    }

    /**
     * The period of a deposit challenge: the one asked for, else the one the user joined that has
     * not ended, else the next one open for enrolment, else the last one.
     */
    static JsonObject period(Data data, long challengeId, long periodId, String userId) {
        if (periodId > 0) {
            return data.find("challengePeriods", "id", String.valueOf(periodId));
        }
        JsonObject open = null;
        JsonObject last = null;
        for (JsonObject p : Rows.where(data, "challengePeriods", "challengeId", String.valueOf(challengeId))) {
            boolean ended = date(Rows.str(p, "endDate", "")).isBefore(LocalDate.now());
            if (!ended && userId != null && join(data, userId, challengeId, Rows.num(p, "id", 0)) != null) {
                return p;
            }
            if (open == null && date(Rows.str(p, "startDate", "")).isAfter(LocalDate.now())) {
                open = p;
            }
            last = p;
        }
        return open != null ? open : last;
    }

    /** The user's join of the challenge (and period, for a deposit challenge), or null. */
    static JsonObject join(Data data, String userId, long challengeId, long periodId) {
        for (JsonObject j : Rows.ofUser(data, "challengeJoins", userId)) {
            if (Rows.num(j, "challengeId", 0) == challengeId && Rows.num(j, "periodId", 0) == periodId) {
                return j;
            }
        }
        return null;
    }

    /** The users who joined the challenge (and period). */
    static List<JsonObject> joins(Data data, long challengeId, long periodId) {
        List<JsonObject> joins = new ArrayList<>();
        for (JsonObject j : Rows.where(data, "challengeJoins", "challengeId", String.valueOf(challengeId))) {
            if (Rows.num(j, "periodId", 0) == periodId) {
                joins.add(j);
            }
        }
        return joins;
    }

    /** One user's challenge: its first and last day and how far the user got. */
    static class Run {
        final JsonObject challenge;
        final JsonObject period;
        final JsonObject join;
        final long challengeId;
        final long periodId;
        final LocalDate start;
        final LocalDate end;
        final int days;

        Run(Data data, JsonObject challenge, JsonObject period, JsonObject join) {
            this.challenge = challenge;
            this.period = period;
            this.join = join;
            challengeId = Rows.num(challenge, "id", 0);
            periodId = period == null ? 0 : Rows.num(period, "id", 0);
            JsonObject span = period != null ? period : challenge;
            if ("common".equals(kind(challenge))) {
                start = join != null ? date(Rows.str(join, "date", "")) : LocalDate.now();
                end = start.plusDays(Rows.num(challenge, "days", 1) - 1);
            } else {
                start = date(Rows.str(span, "startDate", ""));
                end = date(Rows.str(span, "endDate", ""));
            }
            days = (int) ChronoUnit.DAYS.between(start, end) + 1;
        }

        /** The day number (1 = the first day) of date. */
        int dayNo(LocalDate d) {
            return (int) ChronoUnit.DAYS.between(start, d) + 1;
        }

        LocalDate dateOf(int dayNo) {
            return start.plusDays(dayNo - 1);
        }

        boolean started() {
            return !LocalDate.now().isBefore(start);
        }

        boolean over() {
            return LocalDate.now().isAfter(end);
        }

        /** The days gone so far (today included). */
        int goDays() {
            return Math.max(0, Math.min(days, dayNo(LocalDate.now())));
        }

        long itemId(int dayNo) {
            return challengeId * 1000 + dayNo;
        }
    }

    static Run run(Data data, String userId, long challengeId, long periodId) {
        JsonObject c = challenge(data, challengeId);
        if (c == null) {
            return null;
        }
        JsonObject period = "contract".equals(kind(c)) ? period(data, challengeId, periodId, userId) : null;
        long pid = period == null ? 0 : Rows.num(period, "id", 0);
        return new Run(data, c, period, userId == null ? null : join(data, userId, challengeId, pid));
    }

    /** The user's record of the day that counts, or null. */
    static JsonObject counted(Data data, String userId, Run run, int dayNo) {
        for (JsonObject r : Rows.ofUser(data, "challengeRecords", userId)) {
            if (Rows.num(r, "challengeId", 0) == run.challengeId && Rows.num(r, "periodId", 0) == run.periodId
                    && Rows.num(r, "dayNo", 0) == dayNo && Rows.bool(r, "counted")) {
                return r;
            }
        }
        return null;
    }

    static boolean kept(Data data, String userId, Run run, int dayNo) {
        JsonObject r = counted(data, userId, run, dayNo);
        return r != null && Rows.bool(r, "passed");
    }

    /** The days the user kept: the kept records, plus "keptDays" of a seeded join. */
    static int keptDays(Data data, String userId, Run run, JsonObject join) {
        int kept = join == null ? 0 : (int) Rows.num(join, "keptDays", 0);
        for (int d = 1; d <= run.goDays(); d++) {
            kept += kept(data, userId, run, d) ? 1 : 0;
        }
        return Math.min(kept, run.days);
    }

    /** The days gone by (today not counted) that the user did not keep. */
    static int missedDays(Data data, String userId, Run run, JsonObject join) {
        int past = Math.max(0, Math.min(run.days, run.dayNo(LocalDate.now()) - 1));
        int keptToday = !run.over() && run.started() && kept(data, userId, run, run.dayNo(LocalDate.now())) ? 1 : 0;
        return Math.max(0, past - (keptDays(data, userId, run, join) - keptToday));
    }

    /** Whether a user who joined kept every day of an ended challenge. */
    static boolean succeeded(Data data, String userId, Run run, JsonObject join) {
        return keptDays(data, userId, run, join) >= run.days;
    }

    /**
     * The status codes of the list and of my challenges: -1 not joined; common 0 running; public 5
     * joined but not started, 6 running; deposit 4 (list) / -2 (mine) paid but not started, 3 running;
     * 1 succeeded, 2 failed once over.
     */
    static int status(Data data, String userId, Run run, boolean mine) {
        if (run.join == null) {
            return -1;
        }
        if (run.over()) {
            return succeeded(data, userId, run, run.join) ? 1 : 2;
        }
        switch (kind(run.challenge)) {
            case "public":
                return run.started() ? 6 : 5;
            case "contract":
                return run.started() ? 3 : mine ? -2 : 4;
            default:
                return 0;
        }
    }

    /** The deposit pool of a period: the deposits of everyone who joined it. */
    static double pool(Data data, Run run) {
        return joins(data, run.challengeId, run.periodId).size() * Double.parseDouble(Rows.str(run.period, "enrollPrice", "0"));
    }

    /** The joined users still in the challenge (no day missed). */
    static int alive(Data data, Run run) {
        int alive = 0;
        for (JsonObject j : joins(data, run.challengeId, run.periodId)) {
            String uid = Rows.str(j, "userId", "");
            alive += missedDays(data, uid, run, j) == 0 ? 1 : 0;
        }
        return alive;
    }

    /** The make-ups the user used in the run. */
    static int compensations(Data data, String userId, Run run) {
        int used = 0;
        for (JsonObject r : Rows.ofUser(data, "challengeRecords", userId)) {
            used += Rows.num(r, "challengeId", 0) == run.challengeId && Rows.num(r, "periodId", 0) == run.periodId
                    && Rows.bool(r, "mend") && Rows.bool(r, "passed") ? 1 : 0;
        }
        return used;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    // ---- the list, the introduction, joining, my challenges ----

    /** The challenges of the user's exam type that are open or that the user joined, in their three lists. */
    static Object list(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject user = Rows.user(data, userId);
        String examTypeId = user == null ? "" : Rows.str(user, "examTypeId", "");
        JsonArray common = new JsonArray();
        JsonArray progress = new JsonArray();
        JsonArray contract = new JsonArray();
        for (JsonElement e : data.list("challenges")) {
            JsonObject c = e.getAsJsonObject();
            Run run = run(data, userId, Rows.num(c, "id", 0), 0);
            boolean closed = date(Rows.str(c, "endDate", "+0")).isBefore(LocalDate.now());
            if (!Rows.fits(c, "examTypeId", examTypeId) || run == null || closed && run.join == null) {
                continue;
            }
            JsonObject o = row(data, userId, run, false);
            String kind = kind(c);
            ("contract".equals(kind) ? contract : "public".equals(kind) ? progress : common).add(o);
        }
        JsonObject o = new JsonObject();
        o.add("commonChallengeDtos", common);
        o.add("commonProgressChallengeDtos", progress);
        o.add("contractGoldChallengeDtos", contract);
        return call.ok(o);
    }

    /** One challenge as the lists show it. */
    static JsonObject row(Data data, String userId, Run run, boolean mine) {
        JsonObject c = run.challenge;
        JsonObject o = new JsonObject();
        o.addProperty("challengeId", run.challengeId);
        o.addProperty("periodId", run.periodId);
        o.addProperty("title", Rows.str(c, "title", ""));
        o.addProperty("summary", Rows.str(c, "summary", ""));
        if (!mine) {
            o.addProperty("challengeTarget", Rows.str(c, "challengeTarget", ""));
        }
        o.addProperty("thumbImg", Rows.str(c, "thumbImg", ""));
        o.addProperty("newChallenge", Rows.bool(c, "newChallenge"));
        o.addProperty("days", run.days);
        o.addProperty("currDays", run.join == null ? 0 : run.goDays());
        o.addProperty("attendDays", run.join == null ? 0 : keptDays(data, userId, run, run.join));
        o.addProperty("todayInsisted", run.join != null && kept(data, userId, run, run.dayNo(LocalDate.now())));
        o.addProperty("enrolledQuantity", joins(data, run.challengeId, run.periodId).size());
        o.addProperty("status", status(data, userId, run, mine));
        o.addProperty("startTime", millis(run.start));
        o.addProperty("endTime", millis(run.end.plusDays(1)));
        String kind = kind(c);
        o.addProperty("challengeType", "contract".equals(kind) ? CONTRACT_TYPE : "public".equals(kind) ? PUBLIC_TYPE : COMMON_TYPE);
        if (run.period != null) {
            o.addProperty("periods", Rows.num(run.period, "periods", 1));
            o.addProperty("period", Rows.num(run.period, "periods", 1));
            o.addProperty("enrollPrice", Rows.str(run.period, "enrollPrice", "0"));
            o.addProperty("medal", pool(data, run));
            o.addProperty("totalBonus", money(pool(data, run)));
        }
        return o;
    }

    /**
     * A challenge's introduction: counts, whether the user joined, the phase of a public or deposit
     * challenge (0 before the start, 1 running, 2 over) with the time left to the next phase.
     */
    static Object introduction(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        Run run = run(data, userId, call.longParam("challengeId", 0), call.longParam("periodId", 0));
        if (run == null) {
            return call.fail(404, "挑战不存在");
        }
        JsonObject c = run.challenge;
        List<JsonObject> joins = joins(data, run.challengeId, run.periodId);
        JsonArray avatars = new JsonArray();
        int active = 0;
        for (JsonObject j : joins) {
            JsonObject u = Rows.user(data, Rows.str(j, "userId", ""));
            avatars.add(u == null ? "" : Rows.str(u, "avatar", ""));
            Run theirs = new Run(data, c, run.period, j);
            active += theirs.over() ? 0 : 1;
        }
        int phase = run.over() ? 2 : run.started() ? 1 : 0;
        long left = phase == 0 ? millis(run.start) - System.currentTimeMillis()
                : phase == 1 ? millis(run.end.plusDays(1)) - System.currentTimeMillis() : 0;
        int alive = run.period == null ? 0 : alive(data, run);
        JsonObject o = new JsonObject();
        o.addProperty("challengeId", run.challengeId);
        o.addProperty("periodId", run.periodId);
        o.addProperty("title", Rows.str(c, "title", ""));
        o.addProperty("summary", Rows.str(c, "summary", ""));
        o.addProperty("challengeTarget", Rows.str(c, "challengeTarget", ""));
        o.addProperty("desc", Rows.str(c, "theme", ""));
        o.addProperty("thumbImg", Rows.str(c, "thumbImg", ""));
        o.addProperty("backgroundImg", Rows.str(c, "backgroundImg", ""));
        o.addProperty("shareImg", Rows.str(c, "shareImg", ""));
        o.addProperty("days", String.valueOf(run.days));
        o.addProperty("enrolledQuantity", String.valueOf(joins.size()));
        o.addProperty("activeQuantity", String.valueOf(active));
        o.addProperty("enrolled", run.join != null);
        o.add("userAcatars", avatars);
        o.addProperty("commonProgressStart", phase);
        o.addProperty("commonProgressTime", Math.max(0, left));
        o.addProperty("start", phase);
        o.addProperty("time", Math.max(0, left));
        o.addProperty("startTime", millis(run.start));
        if (run.period != null) {
            double pool = pool(data, run);
            o.addProperty("enrolledPrice", Rows.str(run.period, "enrollPrice", "0"));
            o.addProperty("medal", money(pool));
            o.addProperty("surplusCount", String.valueOf(alive));
            o.addProperty("outCount", String.valueOf(joins.size() - alive));
            o.addProperty("price", money(alive == 0 ? 0 : pool / alive));
        }
        return call.ok(o);
    }

    /** The challenge's description page (its "theme"), as the introduction's web view loads it. */
    static Object desc(Call call) {
        JsonObject c = challenge(call.data(), Long.parseLong(call.pathParam("challengeId")));
        if (c == null) {
            return call.fail(404, "挑战不存在");
        }
        return "<html><body><h3>" + Rows.str(c, "title", "") + "</h3>" + Rows.str(c, "theme", "") + "</body></html>";
    }

    /** Joins a common or public challenge that is open; a deposit challenge is joined by paying. */
    static Object enroll(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        Run run = run(data, userId, Long.parseLong(call.pathParam("challengeId")), 0);
        if (run == null) {
            return call.fail(404, "挑战不存在");
        }
        if ("contract".equals(kind(run.challenge))) {
            return call.fail(400, "契约金挑战需支付契约金后报名");
        }
        if (run.join != null) {
            return call.fail(400, "你已经报名了该挑战");
        }
        if (run.over() || date(Rows.str(run.challenge, "endDate", "+0")).isBefore(LocalDate.now())) {
            return call.fail(400, "挑战已结束");
        }
        JsonObject join = new JsonObject();
        join.addProperty("userId", userId);
        join.addProperty("challengeId", run.challengeId);
        join.addProperty("periodId", 0);
        join.addProperty("date", Rows.today());
        Rows.add(data, "challengeJoins", join);
        return call.ok(join);
    }

    /** My challenges: those still running (finished=false) or over (finished=true). */
    static Object mine(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        boolean finished = "true".equals(call.param("finished"));
        JsonArray rows = new JsonArray();
        for (JsonObject j : Rows.ofUser(data, "challengeJoins", userId)) {
            Run run = run(data, userId, Rows.num(j, "challengeId", 0), Rows.num(j, "periodId", 0));
            if (run != null && run.over() == finished) {
                rows.add(row(data, userId, run, true));
            }
        }
        return call.ok(rows);
    }

    // ---- a day of the challenge, the calendar ----

    /**
     * A day (day = its number, 0 = today) of the user's challenge: insist 3 open today, 2 kept, 1
     * missed; the user's counts, the day's score and the week around it.
     */
    static Object insist(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        Run run = run(data, userId, call.longParam("challengeId", 0), call.longParam("periodId", 0));
        if (run == null || run.join == null) {
            return call.fail(400, "你还没有报名该挑战");
        }
        int today = run.dayNo(LocalDate.now());
        int day = (int) call.longParam("day", 0);
        if (day <= 0) {
            day = Math.max(1, Math.min(run.days, today));
        }
        JsonObject record = counted(data, userId, run, day);
        boolean kept = record != null && Rows.bool(record, "passed");
        boolean open = day == today && !run.over();
        JsonObject missed = firstMissed(data, userId, run);
        int compensated = compensations(data, userId, run);
        boolean canMend = run.period != null && missed != null
                && compensated < Rows.num(run.challenge, "maxCompensateNum", 0);
        JsonObject c = run.challenge;
        JsonObject o = new JsonObject();
        o.addProperty("challengeId", run.challengeId);
        o.addProperty("challengeItemId", run.itemId(day));
        o.addProperty("title", Rows.str(c, "title", ""));
        o.addProperty("theme", Rows.str(c, "theme", ""));
        o.addProperty("summary", Rows.str(c, "summary", ""));
        o.addProperty("challengeTarget", Rows.str(c, "challengeTarget", ""));
        o.addProperty("thumbImg", Rows.str(c, "thumbImg", ""));
        o.addProperty("videoUrl", "");
        o.addProperty("insist", kept ? 2 : open ? 3 : 1);
        o.addProperty("fulfills", keptBy(data, run, day));
        o.addProperty("goDays", run.goDays());
        o.addProperty("completeDays", keptDays(data, userId, run, run.join));
        o.addProperty("unCompleteDays", String.valueOf(missedDays(data, userId, run, run.join)));
        o.addProperty("challengeOver", run.over());
        o.addProperty("challengeSuccess", run.over() && succeeded(data, userId, run, run.join));
        o.addProperty("startTime", millis(run.start));
        o.addProperty("endTime", millis(run.end.plusDays(1)));
        o.addProperty("compensate", canMend && Rows.num(missed, "dayNo", 0) == day);
        o.addProperty("todaySigninUseCompensate", record != null && Rows.bool(record, "mend"));
        o.addProperty("maxCompensateNum", String.valueOf(Rows.num(c, "maxCompensateNum", 0)));
        o.addProperty("myUseCompensateNum", String.valueOf(compensated));
        o.addProperty("compensateNum", String.valueOf(canMend ? 1 : 0));
        o.addProperty("myCompensateNum", String.valueOf(canMend ? 1 : 0));
        o.addProperty("showCompensateLine", canMend ? DepositChallengeRoutes.mendShared(data, userId, run) ? 2 : 1 : 0);
        if (missed != null) {
            o.add("firstNoSigninUserChallengeItem", missed);
        }
        JsonObject user = Rows.user(data, userId);
        JsonObject info = new JsonObject();
        info.addProperty("nickname", user == null ? "" : Rows.str(user, "nickname", ""));
        info.addProperty("avatar", user == null ? "" : Rows.str(user, "avatar", ""));
        o.add("userInfo", info);
        if (record != null) {
            o.addProperty("recordId", Rows.num(record, "id", 0));
            JsonObject score = new JsonObject();
            long total = Rows.num(record, "total", 0);
            long correct = Rows.num(record, "correct", 0);
            score.addProperty("questions", total);
            score.addProperty("correct", (total == 0 ? 0 : correct * 100 / total) + "%");
            score.addProperty("score", String.valueOf(correct * 10));
            long seconds = Rows.num(record, "spendTime", 0) / 1000;
            score.addProperty("useTime", String.format("%02d:%02d", seconds / 60, seconds % 60));
            o.add("itemScore", score);
        }
        if (run.period != null) {
            int alive = alive(data, run);
            JsonObject war = new JsonObject();
            war.addProperty("liveNum", String.valueOf(alive));
            war.addProperty("deadNum", String.valueOf(joins(data, run.challengeId, run.periodId).size() - alive));
            war.addProperty("avgMoney", money(alive == 0 ? 0 : pool(data, run) / alive));
            o.add("warSituationInfo", war);
        }
        JsonArray week = new JsonArray();
        for (int d = day - 3; d <= day + 3; d++) {
            JsonObject cell = cell(data, userId, run, run.dateOf(d));
            cell.addProperty("cuur", d == day);
            cell.addProperty("compensate", cell.get("compensate").getAsInt() == 1);
            week.add(cell);
        }
        o.add("dateList", week);
        return call.ok(o);
    }

    /** The first day the user missed that can still be made up (deposit challenges), as the app's item. */
    static JsonObject firstMissed(Data data, String userId, Run run) {
        if (run.period == null || run.over()) {
            return null;
        }
        for (int d = 1; d < run.dayNo(LocalDate.now()) && d <= run.days; d++) {
            if (!kept(data, userId, run, d)) {
                JsonObject o = new JsonObject();
                o.addProperty("challengeId", run.challengeId);
                o.addProperty("challengeItemId", run.itemId(d));
                o.addProperty("userId", userId);
                o.addProperty("dayNo", d);
                o.addProperty("status", 0);
                o.addProperty("todayDate", millis(run.dateOf(d)));
                return o;
            }
        }
        return null;
    }

    /** How many users kept the day. */
    static int keptBy(Data data, Run run, int dayNo) {
        int n = 0;
        for (JsonObject j : joins(data, run.challengeId, run.periodId)) {
            Run theirs = new Run(data, run.challenge, run.period, j);
            n += kept(data, Rows.str(j, "userId", ""), theirs, dayNo) ? 1 : 0;
        }
        return n;
    }

    /** One calendar cell: the day number when the date is a day of the challenge, kept or not. */
    static JsonObject cell(Data data, String userId, Run run, LocalDate d) {
        int dayNo = run.dayNo(d);
        boolean task = dayNo >= 1 && dayNo <= run.days;
        JsonObject record = task ? counted(data, userId, run, dayNo) : null;
        JsonObject o = new JsonObject();
        o.addProperty("date", millis(d));
        o.addProperty("dateStr", d.toString());
        o.addProperty("day", task ? dayNo : 0);
        o.addProperty("week", WEEK[d.getDayOfWeek().getValue() - 1]);
        o.addProperty("task", task);
        o.addProperty("signin", record != null && Rows.bool(record, "passed"));
        o.addProperty("compensate", record != null && Rows.bool(record, "mend") ? 1 : 0);
        o.addProperty("cuur", d.equals(LocalDate.now()));
        o.addProperty("start", dayNo == 1);
        o.addProperty("end", dayNo == run.days);
        return o;
    }

    /** The month (of datetime, else of the challenge's first day) as calendar cells, with the user's counts. */
    static Object calendar(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        Run run = run(data, userId, call.longParam("challengeId", 0), call.longParam("periodId", 0));
        if (run == null || run.join == null) {
            return call.fail(400, "你还没有报名该挑战");
        }
        long datetime = call.longParam("datetime", 0);
        LocalDate first = (datetime == 0 ? run.start
                : java.time.Instant.ofEpochMilli(datetime).atZone(ZoneId.systemDefault()).toLocalDate()).withDayOfMonth(1);
        JsonArray cells = new JsonArray();
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            cells.add(cell(data, userId, run, d));
        }
        boolean canMend = firstMissed(data, userId, run) != null
                && compensations(data, userId, run) < Rows.num(run.challenge, "maxCompensateNum", 0);
        JsonObject o = new JsonObject();
        o.addProperty("datetime", millis(first));
        o.addProperty("goDays", run.goDays());
        o.addProperty("completeDays", keptDays(data, userId, run, run.join));
        o.addProperty("unCompleteDays", String.valueOf(missedDays(data, userId, run, run.join)));
        o.addProperty("compensateNum", String.valueOf(canMend ? 1 : 0));
        o.add("dateList", cells);
        return call.ok(o);
    }

    // ---- the day's questions, the answers, the review ----

    /** The questions of day dayNo: perDay of the challenge's questionIds, taken in turn. */
    static List<JsonObject> dayQuestions(Data data, JsonObject challenge, int dayNo) {
        JsonArray ids = challenge.getAsJsonArray("questionIds");
        int perDay = (int) Rows.num(challenge, "perDay", 3);
        List<JsonObject> qs = new ArrayList<>();
        for (int i = 0; i < perDay && ids != null && ids.size() > 0; i++) {
            JsonElement id = ids.get(((dayNo - 1) * perDay + i) % ids.size());
            JsonObject q = data.find("challengeQuestions", "id", id.getAsString());
            if (q != null) {
                qs.add(q);
            }
        }
        return qs;
    }

    /** The questions of a day's item, with their keys (the app marks its own answers while going on). */
    static Object questions(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String path = call.pathParam("challengeItemId");
        long itemId = path != null ? Long.parseLong(path) : call.longParam("challengeItemId", 0);
        JsonObject c = challenge(call.data(), itemId / 1000);
        if (c == null) {
            return call.fail(404, "题目不存在");
        }
        JsonArray items = new JsonArray();
        for (JsonObject q : dayQuestions(call.data(), c, (int) (itemId % 1000))) {
            JsonObject o = new JsonObject();
            o.addProperty("questionId", Rows.num(q, "id", 0));
            o.addProperty("questionType", Rows.num(q, "questionType", 1));
            o.addProperty("subject", Rows.str(q, "subject", ""));
            o.add("option", q.get("option"));
            o.add("result", q.get("result"));
            o.addProperty("analyse", Rows.str(q, "analyse", ""));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("challengeItemId", itemId);
        o.add("items", items);
        return call.ok(o);
    }

    /**
     * Checks the answers {challengeItemId, periodId, mend, answerResults: [{questionId, result}]}
     * against the keys and keeps the record. The first record of today (or of a missed day, made up
     * with mend 1) counts; a deposit challenge's day is kept only at its passRate.
     */
    static Object answer(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject in = call.json();
        long itemId = in.has("challengeItemId") ? in.get("challengeItemId").getAsLong() : 0;
        Run run = run(data, userId, itemId / 1000, in.has("periodId") ? in.get("periodId").getAsLong() : 0);
        if (run == null || run.join == null) {
            return call.fail(400, "你还没有报名该挑战");
        }
        int dayNo = (int) (itemId % 1000);
        boolean mend = in.has("mend") && in.get("mend").getAsInt() == 1;
        if (dayNo < 1 || dayNo > run.days || run.dateOf(dayNo).isAfter(LocalDate.now())) {
            return call.fail(400, run.over() ? "挑战已结束" : "该天的挑战还没有开始");
        }
        List<JsonObject> keys = dayQuestions(data, run.challenge, dayNo);
        JsonArray answers = new JsonArray();
        int correct = 0;
        int answered = 0;
        long spent = 0;
        JsonArray results = in.has("answerResults") && in.get("answerResults").isJsonArray()
                ? in.getAsJsonArray("answerResults") : new JsonArray();
        for (JsonObject q : keys) {
            JsonArray given = new JsonArray();
            for (JsonElement e : results) {
                JsonObject a = e.getAsJsonObject();
                if (Rows.num(a, "questionId", -1) == Rows.num(q, "id", 0) && a.get("result").isJsonArray()) {
                    given = sorted(a.getAsJsonArray("result"));
                    spent += Rows.num(a, "spendTime", 0);
                }
            }
            boolean right = given.equals(q.get("result"));
            correct += right ? 1 : 0;
            answered += given.size() > 0 ? 1 : 0;
            JsonObject a = new JsonObject();
            a.addProperty("questionId", Rows.num(q, "id", 0));
            a.add("result", given);
            answers.add(a);
        }
        boolean today = dayNo == run.dayNo(LocalDate.now());
        JsonObject missed = firstMissed(data, userId, run);
        boolean canMend = mend && missed != null && Rows.num(missed, "dayNo", 0) == dayNo
                && DepositChallengeRoutes.mendShared(data, userId, run);
        JsonObject before = counted(data, userId, run, dayNo);
        boolean counts = (today || canMend) && (before == null || !Rows.bool(before, "passed"));
        String passRate = Rows.str(run.challenge, "passRate", "0%");
        boolean passed = answered == keys.size() && correct * 100 >= Integer.parseInt(passRate.replace("%", "")) * keys.size();
        if (counts && before != null) {
            before.addProperty("counted", false);
        }
        if (counts && canMend && passed) {
            DepositChallengeRoutes.useMend(data, userId, run);
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("challengeId", run.challengeId);
        r.addProperty("periodId", run.periodId);
        r.addProperty("dayNo", dayNo);
        r.addProperty("date", Rows.today());
        r.add("answers", answers);
        r.addProperty("correct", correct);
        r.addProperty("total", keys.size());
        r.addProperty("spendTime", spent);
        r.addProperty("counted", counts);
        r.addProperty("passed", passed);
        r.addProperty("mend", counts && canMend && passed);
        Rows.add(data, "challengeRecords", r);
        JsonObject o = new JsonObject();
        o.addProperty("userChallengeItemRecordId", Rows.num(r, "id", 0));
        return call.ok(o);
    }

    private static JsonArray sorted(JsonArray values) {
        List<String> list = new ArrayList<>();
        for (JsonElement v : values) {
            list.add(v.getAsString());
        }
        list.sort(null);
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /**
     * A record's review: each question with its key and the user's answer (both as JSON text, equal
     * when right), the score and whether it kept the day (recordType 1) or not (2: a practice, or a
     * hand-in that fell short).
     */
    static Object record(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject r = data.find("challengeRecords", "id", call.pathParam("recordId"));
        if (r == null || !userId.equals(Rows.str(r, "userId", ""))) {
            return call.fail(404, "打卡记录不存在");
        }
        Run run = run(data, userId, Rows.num(r, "challengeId", 0), Rows.num(r, "periodId", 0));
        int dayNo = (int) Rows.num(r, "dayNo", 0);
        JsonObject o = review(data, run, dayNo, r.getAsJsonArray("answers"));
        JsonObject kept = counted(data, userId, run, dayNo);
        o.addProperty("recordType", Rows.bool(r, "counted") && Rows.bool(r, "passed") ? 1 : 2);
        o.addProperty("hasSuccessRecord", kept != null && Rows.bool(kept, "passed") ? 1 : 0);
        o.addProperty("successType", Rows.bool(r, "counted") && Rows.bool(r, "passed") ? 0 : 1);
        return call.ok(o);
    }

    /** The review of a day the user missed: the questions with their keys and no answers. */
    static Object analysis(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long itemId = Long.parseLong(call.pathParam("challengeItemId"));
        Run run = run(call.data(), userId, itemId / 1000, 0);
        if (run == null) {
            return call.fail(404, "题目不存在");
        }
        JsonObject o = review(call.data(), run, (int) (itemId % 1000), new JsonArray());
        o.addProperty("recordType", 2);
        return call.ok(o);
    }

    /** {answers, right answers} of the question in every user's records. */
    private static int[] tally(Data data, long questionId, JsonElement key) {
        int[] tally = new int[2];
        for (JsonElement e : data.list("challengeRecords")) {
            JsonArray answers = e.getAsJsonObject().getAsJsonArray("answers");
            for (int i = 0; answers != null && i < answers.size(); i++) {
                JsonObject a = answers.get(i).getAsJsonObject();
                if (Rows.num(a, "questionId", -1) == questionId) {
                    tally[0]++;
                    tally[1] += a.get("result").equals(key) ? 1 : 0;
                }
            }
        }
        return tally;
    }

    private static JsonObject review(Data data, Run run, int dayNo, JsonArray answers) {
        Gson gson = new Gson();
        JsonArray items = new JsonArray();
        int correct = 0;
        for (JsonObject q : dayQuestions(data, run.challenge, dayNo)) {
            JsonArray given = null;
            for (JsonElement e : answers) {
                if (Rows.num(e.getAsJsonObject(), "questionId", -1) == Rows.num(q, "id", 0)) {
                    given = e.getAsJsonObject().getAsJsonArray("result");
                }
            }
            boolean answered = given != null && given.size() > 0;
            correct += answered && given.equals(q.get("result")) ? 1 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(q, "id", 0));
            o.addProperty("questionType", Rows.num(q, "questionType", 1));
            o.addProperty("subject", Rows.str(q, "subject", ""));
            o.add("option", q.get("option"));
            o.add("result", q.get("result"));
            o.addProperty("answer", gson.toJson(q.get("result")));
            o.addProperty("answerOption", answered ? gson.toJson(given) : "");
            o.addProperty("analyse", Rows.str(q, "analyse", ""));
            o.addProperty("sourceName", Rows.str(run.challenge, "title", ""));
            int[] tally = tally(data, Rows.num(q, "id", 0), q.get("result"));
            o.addProperty("answerNum", tally[0]);
            o.addProperty("rightRate", (tally[0] == 0 ? 0 : tally[1] * 100 / tally[0]) + "%");
            items.add(o);
        }
        int total = items.size();
        JsonObject o = new JsonObject();
        o.addProperty("challengeItemId", run.itemId(dayNo));
        o.addProperty("periodId", run.periodId);
        o.addProperty("totalQuestionNum", total);
        o.addProperty("correctNum", correct);
        o.addProperty("totalScore", total * 10);
        o.addProperty("userSocre", correct * 10);
        o.addProperty("rightRate", (total == 0 ? 0 : correct * 100 / total) + "%");
        o.addProperty("passRate", Rows.str(run.challenge, "passRate", "0%"));
        o.add("items", items);
        return o;
    }
}
