/*
 * Serves the study centre's counts, the daily study reminder and the challenge matches by reading
 * and writing rows of the shared Data through Rows. amount() sums the user's "studyLogs",
 * "answerRecords" and "challengeRecords" by comparing date strings. Start replays each day of the
 * user's latest join against the match's limit to work out which days were reached, whether the
 * match is broken and whether it is over. rows() merges the matches of the user's exam type with
 * ChallengeRoutes' challenges, and popular, matches and mine all list from it. Every handler here
 * except detail and courses first requires a session user.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * The learning plan (registered by ChallengeRoutes): the study centre's counts (from the user's
 * "studyLogs" {type course/question/mock, amount, time}, answers and challenge records), the study
 * reminder (set "learningClocks"), and the challenge matches (set "challengeMatches": type 1 listen
 * limit minutes a day, type 2 answer limit questions a day, for days from the user's start, open to
 * starts until endDate) with the challenges of the exam type (type 3); the user's starts are the set
 * "challengeMatchJoins" {userId, matchId, date}: a day short of the limit breaks the match.
 */
public class LearningPlanRoutes implements Routes {

    /** Rows the study centre shows before "more". */
    static final int POPULAR = 3;

    @Override
    public void register(StandInServer server) {
        server.get("/api/graft/learningCenter/info", LearningPlanRoutes::centre);
        server.get("/api/sesame/learningClock/myInfo", LearningPlanRoutes::clock);
        server.post("/api/sesame/learningClock/myInfo", LearningPlanRoutes::setClock);
        server.get("/api/sesame/challengeMatch/popularityList", LearningPlanRoutes::popular);
        server.get("/api/sesame/challengeMatch/list", LearningPlanRoutes::matches);
        server.get("/api/sesame/challengeMatch/detail/{id}", LearningPlanRoutes::detail);
        server.post("/api/sesame/challengeMatch/start/{id}", LearningPlanRoutes::start);
        server.get("/api/sesame/challengeMatch/myTodayDetail/{id}", LearningPlanRoutes::today);
        server.get("/api/sesame/challengeMatch/myList", LearningPlanRoutes::mine);
        server.get("/api/chili/challengeCourse/list/{id}", LearningPlanRoutes::courses);
        server.get("/api/tea/challengeQuestion/list", LearningPlanRoutes::subjects);
        server.post("/api/chili/recentLives/challengePastLives", Rows.open(HomeRoutes::pastLives));
    }

    /**
     * {registrationDays, courseCount (minutes), questionCount, mockCount, reportUrl (the page of the
     * user's newest weekly report, set "studyReports", that HomePopupRoutes serves)}; period 0 is this week only.
     */
    static Object centre(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        String since = "0".equals(call.param("period")) ? LocalDate.now().with(DayOfWeek.MONDAY).toString() : "";
        JsonObject user = Rows.user(data, userId);
        LocalDate registered = user == null ? LocalDate.now() : LocalDate.parse(Rows.str(user, "registerDate", Rows.today()));
        JsonObject o = new JsonObject();
        o.addProperty("registrationDays", ChronoUnit.DAYS.between(registered, LocalDate.now()) + 1);
        o.addProperty("courseCount", amount(data, userId, 1, since, null));
        o.addProperty("questionCount", amount(data, userId, 2, since, null));
        o.addProperty("mockCount", logged(data, userId, "mock", since, null));
        long report = 0;
        for (JsonObject r : Rows.ofUser(data, "studyReports", userId)) {
            report = Math.max(report, Rows.num(r, "id", 0));
        }
        o.addProperty("reportUrl", "http://" + call.header("Host") + "/studyvue/report/" + report);
        return call.ok(o);
    }

    private static long logged(Data data, String userId, String type, String since, String day) {
        long sum = 0;
        for (JsonObject l : Rows.ofUser(data, "studyLogs", userId)) {
            String time = Rows.str(l, "time", "");
            if (type.equals(Rows.str(l, "type", "")) && time.compareTo(since) >= 0 && (day == null || time.startsWith(day))) {
                sum += Rows.num(l, "amount", 0);
            }
        }
        return sum;
    }

    /**
     * The user's study of a match's type since a date (or on one day): 1 the minutes listened, 2 the
     * questions answered (logged, practised, in challenges).
     */
    static long amount(Data data, String userId, int type, String since, String day) {
        if (type == 1) {
            return logged(data, userId, "course", since, day);
        }
        long sum = logged(data, userId, "question", since, day);
        for (JsonObject a : Rows.ofUser(data, "answerRecords", userId)) {
            String date = Rows.str(a, "date", "");
            sum += date.compareTo(since) >= 0 && (day == null || date.equals(day)) ? 1 : 0;
        }
        for (JsonObject r : Rows.ofUser(data, "challengeRecords", userId)) {
            String date = Rows.str(r, "date", "");
            sum += date.compareTo(since) >= 0 && (day == null || date.equals(day)) ? Rows.num(r, "total", 0) : 0;
        }
        return sum;
    }

    static Object clock(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> clocks = Rows.ofUser(call.data(), "learningClocks", userId);
        JsonObject o = new JsonObject();
        if (!clocks.isEmpty() && Rows.bool(clocks.get(0), "on")) {
            o.addProperty("hour", Rows.num(clocks.get(0), "hour", 0));
            o.addProperty("minute", Rows.num(clocks.get(0), "minute", 0));
        }
        return call.ok(o);
    }

    /** {operation 1 set / 2 cancel, hour, minute}: the daily study reminder. */
    static Object setClock(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        int hour = in.has("hour") ? in.get("hour").getAsInt() : -1;
        int minute = in.has("minute") ? in.get("minute").getAsInt() : -1;
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            return call.fail(400, "请选择提醒时间");
        }
        List<JsonObject> clocks = Rows.ofUser(call.data(), "learningClocks", userId);
        JsonObject clock = clocks.isEmpty() ? new JsonObject() : clocks.get(0);
        clock.addProperty("userId", userId);
        clock.addProperty("hour", hour);
        clock.addProperty("minute", minute);
        clock.addProperty("on", in.has("operation") && in.get("operation").getAsInt() == 1);
        if (clocks.isEmpty()) {
            Rows.add(call.data(), "learningClocks", clock);
        }
        return call.ok(null);
    }

    /** One user's start of a match and how it went. */
    private static class Start {
        final JsonObject match;
        final JsonObject join;
        final int days;
        final long limit;
        final int type;

        Start(JsonObject match, JsonObject join) {
            this.match = match;
            this.join = join;
            days = (int) Rows.num(match, "days", 1);
            limit = Rows.num(match, "limit", 1);
            type = (int) Rows.num(match, "type", 1);
        }

        LocalDate first() {
            return ChallengeRoutes.date(Rows.str(join, "date", "+0"));
        }

        int today() {
            return (int) ChronoUnit.DAYS.between(first(), LocalDate.now()) + 1;
        }

        long amount(Data data, int dayNo) {
            String day = first().plusDays(dayNo - 1).toString();
            return LearningPlanRoutes.amount(data, Rows.str(join, "userId", ""), type, "", day);
        }

        int reached(Data data) {
            int n = 0;
            for (int d = 1; d <= Math.min(days, today()); d++) {
                n += amount(data, d) >= limit ? 1 : 0;
            }
            return n;
        }

        /** A day gone by short of the limit. */
        boolean broken(Data data) {
            for (int d = 1; d < today() && d <= days; d++) {
                if (amount(data, d) < limit) {
                    return true;
                }
            }
            return false;
        }

        boolean over() {
            return today() > days;
        }
    }

    /** The user's latest start of the match, or null. */
    private static Start start(Data data, String userId, JsonObject match) {
        JsonObject latest = null;
        for (JsonObject j : Rows.ofUser(data, "challengeMatchJoins", userId)) {
            if (Rows.num(j, "matchId", 0) == Rows.num(match, "id", 0)) {
                latest = j;
            }
        }
        return latest == null ? null : new Start(match, latest);
    }

    private static String examType(Data data, String userId) {
        JsonObject user = Rows.user(data, userId);
        return user == null ? "" : Rows.str(user, "examTypeId", "");
    }

    /**
     * The matches and challenges of the user's exam type that are open or that the user started:
     * {id, challengeId, type, name, thumbnail, userCount, userStatus (0 not started, 1 going on, 2
     * over or broken), mark}; a match first when ended is true picks those over, else those going on.
     */
    private static JsonArray rows(Data data, String userId, Boolean ended) {
        String examType = examType(data, userId);
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.list("challengeMatches")) {
            JsonObject m = e.getAsJsonObject();
            Start s = start(data, userId, m);
            boolean open = !ChallengeRoutes.date(Rows.str(m, "endDate", "+0")).isBefore(LocalDate.now());
            int status = s == null ? 0 : s.over() || s.broken(data) ? 2 : 1;
            if (!Rows.fits(m, "examTypeId", examType) || !open && s == null
                    || ended != null && (s == null || (status == 2) != ended)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(m, "id", 0));
            o.addProperty("type", Rows.num(m, "type", 1));
            o.addProperty("name", Rows.str(m, "title", ""));
            o.addProperty("thumbnail", Rows.str(m, "img", ""));
            o.addProperty("userCount", Rows.where(data, "challengeMatchJoins", "matchId", String.valueOf(Rows.num(m, "id", 0))).size());
            o.addProperty("userStatus", status);
            rows.add(o);
        }
        for (JsonElement e : data.list("challenges")) {
            JsonObject c = e.getAsJsonObject();
            ChallengeRoutes.Run run = ChallengeRoutes.run(data, userId, Rows.num(c, "id", 0), 0);
            String kind = ChallengeRoutes.kind(c);
            if ("contract".equals(kind) || !Rows.fits(c, "examTypeId", examType) || run.over() && run.join == null
                    || ended != null && (run.join == null || run.over() != ended)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", 0);
            o.addProperty("challengeId", run.challengeId);
            o.addProperty("type", 3);
            o.addProperty("name", Rows.str(c, "title", ""));
            o.addProperty("thumbnail", Rows.str(c, "thumbImg", ""));
            o.addProperty("userCount", ChallengeRoutes.joins(data, run.challengeId, 0).size());
            o.addProperty("userStatus", run.join == null ? 0 : run.over() ? 2 : 1);
            o.addProperty("mark", "public".equals(kind) ? 1 : 0);
            rows.add(o);
        }
        return rows;
    }

    /** The study centre's popular matches: the first POPULAR, and whether there are more. */
    static Object popular(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray all = rows(call.data(), userId, null);
        JsonArray some = new JsonArray();
        for (int i = 0; i < Math.min(POPULAR, all.size()); i++) {
            some.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("isMore", all.size() > POPULAR);
        o.add("popularityList", some);
        return call.ok(o);
    }

    static Object matches(Call call) {
        String userId = call.sessionUserId();
        return userId == null ? call.expired() : call.ok(rows(call.data(), userId, null));
    }

    static Object mine(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray going = rows(call.data(), userId, false);
        JsonArray over = rows(call.data(), userId, true);
        JsonObject o = new JsonObject();
        o.addProperty("startCount", going.size());
        o.addProperty("endCount", over.size());
        o.add("startList", going);
        o.add("endList", over);
        return call.ok(o);
    }

    /** A match's introduction. */
    static Object detail(Call call) {
        JsonObject m = call.data().find("challengeMatches", "id", call.pathParam("id"));
        if (m == null) {
            return call.fail(404, "挑战赛不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Rows.num(m, "id", 0));
        o.addProperty("title", Rows.str(m, "title", ""));
        o.addProperty("img", Rows.str(m, "img", ""));
        o.addProperty("type", Rows.num(m, "type", 1));
        o.addProperty("challengeMatchLimit", Rows.num(m, "limit", 1));
        o.addProperty("challengeMatchDay", Rows.num(m, "days", 1));
        o.addProperty("challengeMatchContent", Rows.str(m, "content", ""));
        o.addProperty("challengeMatchRule", Rows.str(m, "rule", ""));
        o.addProperty("userCount", Rows.where(call.data(), "challengeMatchJoins", "matchId", call.pathParam("id")).size());
        o.addProperty("endDay", ChallengeRoutes.millis(ChallengeRoutes.date(Rows.str(m, "endDate", "+0"))));
        return call.ok(o);
    }

    /** Starts the match from today: while open, and again only once the last start is over or broken. */
    static Object start(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject m = data.find("challengeMatches", "id", call.pathParam("id"));
        if (m == null) {
            return call.fail(404, "挑战赛不存在");
        }
        if (ChallengeRoutes.date(Rows.str(m, "endDate", "+0")).isBefore(LocalDate.now())) {
            return call.fail(400, "挑战已截止，快去参加其他挑战吧~");
        }
        Start s = start(data, userId, m);
        if (s != null && !s.over() && !s.broken(data)) {
            return call.fail(400, "你已经在挑战中了");
        }
        JsonObject join = new JsonObject();
        join.addProperty("userId", userId);
        join.addProperty("matchId", Rows.num(m, "id", 0));
        join.addProperty("date", Rows.today());
        return call.ok(Rows.add(data, "challengeMatchJoins", join));
    }

    /**
     * The user's match on day dayNum (today when absent): the days reached, the day's study against
     * the limit, today's state (0 nothing yet, 1 studying, 2 broken), how the user ranks.
     */
    static Object today(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject m = data.find("challengeMatches", "id", call.pathParam("id"));
        Start s = m == null ? null : start(data, userId, m);
        if (s == null) {
            return call.fail(400, "你还没有报名该挑战赛");
        }
        int todayNo = Math.min(s.today(), s.days);
        int dayNo = (int) Math.min(todayNo, Math.max(1, call.longParam("dayNum", todayNo)));
        long amount = s.amount(data, dayNo);
        int reached = s.reached(data);
        List<JsonObject> joins = Rows.where(data, "challengeMatchJoins", "matchId", String.valueOf(Rows.num(m, "id", 0)));
        int below = 0;
        int done = 0;
        for (JsonObject j : joins) {
            Start other = new Start(m, j);
            int r = other.reached(data);
            below += r < reached ? 1 : 0;
            done += r >= s.days ? 1 : 0;
        }
        JsonArray days = new JsonArray();
        for (int d = 1; d <= s.days; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("dayNum", d);
            day.addProperty("isBefore", d <= todayNo);
            day.addProperty("isClick", d == dayNo);
            days.add(day);
        }
        JsonArray details = new JsonArray();
        details.add((s.type == 1 ? "听课" : "做题") + amount + (s.type == 1 ? "分钟" : "道"));
        JsonArray avatars = new JsonArray();
        for (JsonObject j : joins) {
            JsonObject u = Rows.user(data, Rows.str(j, "userId", ""));
            avatars.add(u == null ? "" : Rows.str(u, "avatar", ""));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Rows.num(m, "id", 0));
        o.addProperty("title", Rows.str(m, "title", ""));
        o.addProperty("img", Rows.str(m, "img", ""));
        o.addProperty("type", s.type);
        o.addProperty("userStatus", s.over() || s.broken(data) ? 2 : 1);
        o.addProperty("userTodayStatus", s.broken(data) ? 2 : amount > 0 ? 1 : 0);
        o.addProperty("successDay", reached);
        o.addProperty("successPercentage", String.valueOf(reached * 100 / s.days));
        o.addProperty("todaySuccessPercentage", String.valueOf(Math.min(100, amount * 100 / s.limit)));
        o.addProperty("surpassPercentage", String.valueOf(joins.size() <= 1 ? 100 : below * 100 / (joins.size() - 1)));
        o.addProperty("challengeMatchDay", s.days);
        o.addProperty("daySuccessCount", amount);
        o.addProperty("userSuccessCount", done);
        o.addProperty("retry", s.broken(data));
        o.add("studyDetails", details);
        o.add("userAvatars", avatars);
        o.add("days", days);
        return call.ok(o);
    }

    /** The courses (set "goods", by the match's goodsIds) recommended for a listening match. */
    static Object courses(Call call) {
        JsonObject m = call.data().find("challengeMatches", "id", call.pathParam("id"));
        JsonArray rows = new JsonArray();
        JsonArray ids = m == null || !m.has("goodsIds") ? new JsonArray() : m.getAsJsonArray("goodsIds");
        for (JsonElement id : ids) {
            JsonObject g = call.data().find("goods", "goodId", id.getAsString());
            if (g == null) {
                continue;
            }
            JsonObject o = g.deepCopy();
            o.addProperty("isGorup", 0);
            JsonObject course = new JsonObject();
            course.addProperty("scenes", Rows.num(g, "scenes", 1));
            o.add("course", course);
            rows.add(o);
        }
        return call.ok(rows);
    }

    /** The written-exam subjects of the user's exam type and period, to practise for a question match. */
    static Object subjects(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        String period = user == null ? "" : Rows.str(user, "examPeriodId", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : call.data().list("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (!Rows.fits(s, "examTypeId", examType(call.data(), userId)) || !Rows.fits(s, "examPeriodIds", period)
                    || !"1".equals(Rows.str(s, "paperType", "1"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("subjectId", Rows.num(s, "subjectId", 0));
            o.addProperty("subjectName", Rows.str(s, "subjectName", ""));
            o.addProperty("examType", Rows.num(s, "examTypeId", 0));
            o.addProperty("examPeriod", period.isEmpty() ? 0 : Long.parseLong(period));
            o.addProperty("paperType", 1);
            JsonArray versions = s.getAsJsonArray("versions");
            if (versions != null && versions.size() > 0) {
                o.addProperty("versionId", Rows.num(versions.get(0).getAsJsonObject(), "subjectVersionId", 0));
                o.addProperty("versionName", Rows.str(versions.get(0).getAsJsonObject(), "versionName", ""));
            }
            rows.add(o);
        }
        return call.ok(rows);
    }
}
