package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The mock exams (MokaoListActivity, MokaoIntroductionActivity, MockSelectJobActivity, MyMokaoActivity,
 * TestPaperActivity, MokaoItemActivity, MokaoAnalyseActivity, the report page and the rankings). Sets:
 * <ul>
 * <li>"mocks" (seed): {id, examTypeId, examPeriodIds, provinceIds, title, periods, trueEstimate,
 * mockType, testDesc, articleId (its job-area tree, when the mock ranks by post), isSkip,
 * supPaperHoney (the honey a make-up costs), baseEnrollment, applyFromHours, applyToHours, papers
 * [{paperId, paperName, subjects, fromHours, toHours, questionScore, questionIds (of QuestionRoutes'
 * "questions")}]}; the hours count from the stand-in's start, so the mocks are timed around the
 * present: at start each gets its times in milliseconds (and startDate, which QuestionBankRoutes reads).</li>
 * <li>"mockSignUps" {userId, mockId, jobId, date}; "mockClicks" {userId, mockId}.</li>
 * <li>the user's papers: rows of QuestionRoutes' "exercisePapers" with mode "mock" {mockId, mockPaperId,
 * questionIds, answers, finished, makeup, score, rightNum, submitTime}, one a paper from the sign-up
 * on; handing one in writes QuestionRoutes' "answerRecords" and a "studyLogs" row of type mock.</li>
 * <li>"mockRivals" (seed) {nick, mockPaperId, jobId, score}: the other candidates of the rankings;
 * "mockJobTrees" (seed) {articleId, tree}.</li>
 * </ul>
 * A paper's status for the user: 1 not begun, 2 open, 3 missed, 4 make-up opened, 5 make-up handed
 * in, 6 handed in. A mock's: 6 sign-up not open, 5 sign-up open, 7 missed without sign-up, 3 signed
 * up and not begun, 2 open, 4 all handed in, 1 missed.
 */
public class MockExamRoutes implements Routes {

    private static final long HOUR = 3600_000L;
    /** How long after a paper's end its automatic hand-in is still taken (the app says three minutes). */
    private static final long GRACE = 3 * 60_000L;

    @Override
    public void register(StandInServer server) {
        time(server.data(), System.currentTimeMillis());
        server.get("/api/tomato/mock/getMockFilterData", MockExamRoutes::filterData);
        server.get("/api/tomato/mock/usermock/getMockListNew", MockExamRoutes::mockList);
        server.get("/api/tomato/mock/usermock/userClickNewMock", MockExamRoutes::clickNew);
        server.get("/api/tomato/mock/usermock/getMyMockListNew", MockExamRoutes::myMocks);
        server.get("/api/tomato/mock/usermock/userMockDetailNewV3", MockExamRoutes::detail);
        server.post("/api/tomato/mock/usermock/mockSignUp", MockExamRoutes::signUp);
        server.get("/api/celery/applets/job/queryJobAreaTree/{articleId}", MockExamRoutes::jobAreaTree);
        server.post("/api/tomato/mock/paperQuestion/getPaper", MockExamRoutes::paper);
        server.post("/api/tomato/mock/paperQuestion/paperSubmit", MockExamRoutes::submit);
        server.post("/api/tomato/mock/usermock/makeupExamPaper", MockExamRoutes::makeup);
        server.get("/api/tomato/mock/paperQuestion/getAnalyse", MockExamRoutes::analyse);
        server.get("/api/tomato/mock/mockRanking/ranking", call -> ranking(call, false));
        server.get("/api/tomato/mock/mockRanking/jobMockRanking", call -> ranking(call, true));
        server.get("/api/tomato/mock/mockReport", MockExamRoutes::reportPage);
    }

    /** Gives each mock and paper its times from its hours around now. */
    static void time(Data data, long now) {
        for (JsonElement e : data.list("mocks")) {
            JsonObject mock = e.getAsJsonObject();
            if (!mock.has("papers")) {
                continue;
            }
            mock.addProperty("applyStartTime", at(now, mock, "applyFromHours"));
            mock.addProperty("applyEndTime", at(now, mock, "applyToHours"));
            long start = Long.MAX_VALUE;
            long end = 0;
            for (JsonElement p : mock.getAsJsonArray("papers")) {
                JsonObject paper = p.getAsJsonObject();
                paper.addProperty("examStartTime", at(now, paper, "fromHours"));
                paper.addProperty("examEndTime", at(now, paper, "toHours"));
                start = Math.min(start, Rows.num(paper, "examStartTime", 0));
                end = Math.max(end, Rows.num(paper, "examEndTime", 0));
            }
            mock.addProperty("mockStartTime", start);
            mock.addProperty("mockEndTime", end);
            mock.addProperty("startDate", Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate().toString());
        }
    }

    private static long at(long now, JsonObject row, String hours) {
        return now + Math.round(row.get(hours).getAsDouble() * HOUR);
    }

    /** {typeData, priodData, area}: the filters of the mock list, the user's exam type, period and province shown. */
    static Object filterData(Call call) {
        JsonObject user = user(call);
        JsonArray types = new JsonArray();
        JsonArray periods = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : call.data().list("examTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (!seen.contains("t" + Rows.str(t, "examTypeId", ""))) {
                seen.add("t" + Rows.str(t, "examTypeId", ""));
                types.add(choice(Rows.num(t, "examTypeId", 0), Rows.str(t, "examTypeName", ""), user, "examTypeId"));
            }
            for (JsonElement p : t.getAsJsonArray("examPeriod")) {
                JsonObject period = p.getAsJsonObject();
                if (!seen.contains("p" + Rows.str(period, "id", ""))) {
                    seen.add("p" + Rows.str(period, "id", ""));
                    periods.add(choice(Rows.num(period, "id", 0), Rows.str(period, "name", ""), user, "examPeriodId"));
                }
            }
        }
        JsonArray areas = new JsonArray();
        for (JsonElement e : call.data().list("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (Rows.num(a, "parentId", 0) == 0) {
                areas.add(choice(Rows.num(a, "id", 0), Rows.str(a, "name", ""), user, "examProvinceId"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("typeData", types);
        data.add("priodData", periods);
        data.add("area", areas);
        return call.ok(data);
    }

    private static JsonObject choice(long id, String name, JsonObject user, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("show", user != null && String.valueOf(id).equals(Rows.str(user, field, "")));
        return o;
    }

    private static JsonObject user(Call call) {
        String userId = call.sessionUserId();
        return userId == null ? null : Rows.user(call.data(), userId);
    }

    /** {mockExamDtoList}: the mocks of the exam type, period and province asked (0 for all), with the user's status. */
    static Object mockList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data().list("mocks")) {
            JsonObject mock = e.getAsJsonObject();
            if (Rows.fits(mock, "examTypeId", call.param("type", "")) && Rows.fits(mock, "examPeriodIds", call.param("period", ""))
                    && Rows.fits(mock, "provinceIds", call.param("province", ""))) {
                list.add(listRow(call.data(), userId, mock));
            }
        }
        JsonObject data = new JsonObject();
        data.add("mockExamDtoList", list);
        return call.ok(data);
    }

    /** {userMockExamDtoList}: the mocks the user signed up for, newest start first. */
    static Object myMocks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : Rows.ofUser(call.data(), "mockSignUps", userId)) {
            JsonObject mock = mock(call.data(), Rows.str(s, "mockId", ""));
            if (mock != null) {
                mine.add(mock);
            }
        }
        mine.sort((a, b) -> Long.compare(Rows.num(b, "mockStartTime", 0), Rows.num(a, "mockStartTime", 0)));
        JsonArray list = new JsonArray();
        mine.forEach(m -> list.add(listRow(call.data(), userId, m)));
        JsonObject data = new JsonObject();
        data.add("userMockExamDtoList", list);
        return call.ok(data);
    }

    private static JsonObject listRow(Data data, String userId, JsonObject mock) {
        long now = System.currentTimeMillis();
        JsonObject signUp = signUp(data, userId, mock);
        JsonObject o = new JsonObject();
        long id = Rows.num(mock, "id", 0);
        o.addProperty("id", id);
        o.addProperty("mockId", id);
        o.addProperty("mockName", Rows.str(mock, "title", ""));
        o.addProperty("testDesc", Rows.str(mock, "testDesc", ""));
        for (String f : new String[]{"applyStartTime", "applyEndTime", "mockStartTime", "mockEndTime", "periods", "trueEstimate"}) {
            o.add(f, mock.get(f));
        }
        o.addProperty("inProgress", now >= Rows.num(mock, "mockStartTime", 0) && now < Rows.num(mock, "mockEndTime", 0) ? 1 : 0);
        int enrolled = enrolled(data, mock);
        o.addProperty("actualEnrollement", enrolled);
        o.addProperty("enrollementNum", enrolled);
        o.addProperty("newMock", signUp == null && !clicked(data, userId, id) && now < Rows.num(mock, "mockStartTime", 0) ? 1 : 0);
        o.addProperty("mockExamStatus", mockStatus(data, userId, mock, now));
        o.addProperty("userJoin", signUp == null ? 0 : 1);
        JsonObject user = Rows.user(data, userId);
        o.addProperty("userJoinPeriod", signUp == null || user == null ? "-" : Rows.str(user, "examPeriod", "-"));
        o.addProperty("userJoinSubject", signUp == null ? "-" : subjects(mock));
        return o;
    }

    private static String subjects(JsonObject mock) {
        List<String> names = new ArrayList<>();
        for (JsonElement p : mock.getAsJsonArray("papers")) {
            names.add(Rows.str(p.getAsJsonObject(), "subjects", ""));
        }
        return String.join("、", names);
    }

    private static int enrolled(Data data, JsonObject mock) {
        return (int) Rows.num(mock, "baseEnrollment", 0) + Rows.where(data, "mockSignUps", "mockId", Rows.str(mock, "id", "")).size();
    }

    private static boolean clicked(Data data, String userId, long mockId) {
        return Rows.has(data, "mockClicks", userId, "mockId", mockId);
    }

    /** Keeps that the user has seen the new mock {mock_id}. */
    static Object clickNew(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject mock = mock(call.data(), call.param("mock_id", ""));
        if (mock == null) {
            return call.fail(400, "模考不存在");
        }
        if (!clicked(call.data(), userId, Rows.num(mock, "id", 0))) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", userId);
            c.addProperty("mockId", Rows.num(mock, "id", 0));
            Rows.add(call.data(), "mockClicks", c);
        }
        return call.ok(true);
    }

    static int mockStatus(Data data, String userId, JsonObject mock, long now) {
        if (now < Rows.num(mock, "applyStartTime", 0)) {
            return 6;
        }
        boolean ended = now >= Rows.num(mock, "mockEndTime", 0);
        if (signUp(data, userId, mock) == null) {
            return ended ? 7 : 5;
        }
        boolean allIn = true;
        for (JsonElement p : mock.getAsJsonArray("papers")) {
            JsonObject mine = userPaper(data, userId, Rows.num(p.getAsJsonObject(), "paperId", 0));
            allIn &= mine != null && Rows.bool(mine, "finished");
        }
        if (allIn) {
            return 4;
        }
        return now < Rows.num(mock, "mockStartTime", 0) ? 3 : ended ? 1 : 2;
    }

    static int paperStatus(JsonObject paper, JsonObject mine, long now) {
        if (mine != null && Rows.bool(mine, "finished")) {
            return Rows.bool(mine, "makeup") ? 5 : 6;
        }
        if (mine != null && Rows.bool(mine, "makeup")) {
            return 4;
        }
        return now < Rows.num(paper, "examStartTime", 0) ? 1 : now < Rows.num(paper, "examEndTime", 0) ? 2 : 3;
    }

    /** The mock {mockId} as MokaoIntroductionActivity and TestPaperActivity show it, each paper with the user's status and result. */
    static Object detail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject mock = mock(data, call.param("mockId", ""));
        if (mock == null) {
            return call.fail(400, "模考不存在");
        }
        long now = System.currentTimeMillis();
        JsonObject signUp = signUp(data, userId, mock);
        JsonObject o = new JsonObject();
        o.addProperty("mockId", Rows.num(mock, "id", 0));
        o.addProperty("mockName", Rows.str(mock, "title", ""));
        for (String f : new String[]{"mockStartTime", "mockEndTime", "periods", "trueEstimate", "mockType", "testDesc", "articleId", "isSkip", "supPaperHoney"}) {
            o.add(f, mock.get(f));
        }
        o.addProperty("evfalg", signUp == null ? 0 : 1);
        o.addProperty("mockExamStatus", mockStatus(data, userId, mock, now));
        o.addProperty("actualEnrollement", enrolled(data, mock));
        o.addProperty("jobId", signUp == null ? 0 : Rows.num(signUp, "jobId", 0));
        JsonArray papers = new JsonArray();
        for (JsonElement p : mock.getAsJsonArray("papers")) {
            JsonObject paper = p.getAsJsonObject();
            JsonObject mine = signUp == null ? null : userPaper(data, userId, Rows.num(paper, "paperId", 0));
            papers.add(paperDetail(call, mock, paper, mine, now));
        }
        o.add("paperDetails", papers);
        return call.ok(o);
    }

    private static JsonObject paperDetail(Call call, JsonObject mock, JsonObject paper, JsonObject mine, long now) {
        JsonObject o = new JsonObject();
        long paperId = Rows.num(paper, "paperId", 0);
        o.addProperty("paperId", paperId);
        for (String f : new String[]{"paperName", "subjects", "examStartTime", "examEndTime"}) {
            o.add(f, paper.get(f));
        }
        int status = paperStatus(paper, mine, now);
        o.addProperty("examStatus", status);
        o.addProperty("status", status);
        o.addProperty("totalScore", total(paper));
        o.addProperty("userPaperId", mine == null ? 0 : Rows.num(mine, "id", 0));
        o.addProperty("beeHoney", false);
        o.addProperty("numberOfParticipants", Rows.where(call.data(), "mockSignUps", "mockId", Rows.str(mock, "id", "")).size());
        List<JsonObject> board = board(call.data(), paperId, 0);
        o.addProperty("totalNumberOfParticipants", board.size());
        if (status == 5 || status == 6) {
            double score = Rows.num(mine, "score", 0);
            o.addProperty("score", String.valueOf(score));
            o.addProperty("passed", score >= total(paper) * 0.6);
            o.addProperty("rank", status == 6 && now < Rows.num(paper, "examEndTime", 0) ? -1 : rankOf(board, Rows.num(mine, "id", 0)));
            o.addProperty("mockRecordUrl", MyCourseRoutes.url(call, "/api/tomato/mock/mockReport?userMockPaperId=" + Rows.num(mine, "id", 0)));
        }
        return o;
    }

    private static double total(JsonObject paper) {
        return Rows.num(paper, "questionScore", 0) * paper.getAsJsonArray("questionIds").size();
    }

    /**
     * Signs the user up for the mock {mockId, jobId}: while its sign-up is open, or for the make-up
     * once it is over; a mock ranked by post wants the post unless it may be skipped. Each paper of
     * the mock becomes one of the user's papers.
     */
    static Object signUp(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject mock = mock(data, Rows.in(call, "mockId", ""));
        if (mock == null) {
            return call.fail(400, "模考不存在");
        }
        long now = System.currentTimeMillis();
        if (signUp(data, userId, mock) != null) {
            return call.fail(400, "您已报名该模考");
        }
        if (now < Rows.num(mock, "applyStartTime", 0)) {
            return call.fail(400, "报名尚未开始");
        }
        if (now > Rows.num(mock, "applyEndTime", 0) && now < Rows.num(mock, "mockEndTime", 0)) {
            return call.fail(400, "报名已截止");
        }
        long jobId = Long.parseLong(Rows.in(call, "jobId", "0"));
        if (Rows.num(mock, "articleId", 0) != 0 && Rows.num(mock, "isSkip", 0) != 1 && job(data, Rows.num(mock, "articleId", 0), jobId, null) == null) {
            return call.fail(400, "请选择报考的职位信息");
        }
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        s.addProperty("mockId", Rows.num(mock, "id", 0));
        s.addProperty("jobId", jobId);
        s.addProperty("date", Rows.today());
        Rows.add(data, "mockSignUps", s);
        for (JsonElement p : mock.getAsJsonArray("papers")) {
            JsonObject paper = p.getAsJsonObject();
            JsonObject mine = new JsonObject();
            mine.addProperty("userId", userId);
            mine.addProperty("mode", "mock");
            mine.addProperty("mockId", Rows.num(mock, "id", 0));
            mine.addProperty("mockPaperId", Rows.num(paper, "paperId", 0));
            mine.add("questionIds", paper.getAsJsonArray("questionIds").deepCopy());
            mine.add("answers", new JsonObject());
            mine.addProperty("finished", false);
            mine.addProperty("makeup", false);
            mine.addProperty("date", Rows.today());
            Rows.add(data, "exercisePapers", mine);
        }
        return call.ok(true);
    }

    /** The job-area tree of a mock ranked by post: regions, districts, employers, posts. */
    static Object jobAreaTree(Call call) {
        JsonObject t = call.data().find("mockJobTrees", "articleId", call.pathParam("articleId"));
        return call.ok(t == null ? new JsonArray() : t.get("tree"));
    }

    /** The post jobId in the tree of articleId (its employer into unit[0] when given), or null. */
    static JsonObject job(Data data, long articleId, long jobId, String[] unit) {
        JsonObject t = data.find("mockJobTrees", "articleId", String.valueOf(articleId));
        return t == null ? null : findJob(t.getAsJsonArray("tree"), jobId, "", unit);
    }

    private static JsonObject findJob(JsonArray nodes, long jobId, String parent, String[] unit) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            JsonArray children = n.getAsJsonArray("data");
            if ((children == null || children.size() == 0) && Rows.num(n, "id", 0) == jobId) {
                if (unit != null) {
                    unit[0] = parent;
                }
                return n;
            }
            JsonObject found = children == null ? null : findJob(children, jobId, Rows.str(n, "name", ""), unit);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The paper {paperId, submitType} for answering: in its time (submitType 1) or as the opened
     * make-up (0); before its start it is refused.
     */
    static Object paper(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long paperId = Long.parseLong(Rows.in(call, "paperId", "0"));
        JsonObject paper = mockPaper(call.data(), paperId);
        JsonObject mine = userPaper(call.data(), userId, paperId);
        if (paper == null || mine == null) {
            return call.fail(400, "请先报名参加模考");
        }
        long now = System.currentTimeMillis();
        if (Rows.bool(mine, "finished")) {
            return call.fail(400, "您已交卷");
        }
        if (now < Rows.num(paper, "examStartTime", 0)) {
            return call.fail(400, "考试尚未开始，请在开考后进入考场");
        }
        if ("1".equals(Rows.in(call, "submitType", "1")) ? now >= Rows.num(paper, "examEndTime", 0) : !Rows.bool(mine, "makeup")) {
            return call.fail(400, "考试已结束，请参加补考");
        }
        JsonObject shared = new JsonObject();
        shared.addProperty("questionScore", Rows.str(paper, "questionScore", ""));
        JsonArray groups = PastPaperRoutes.byType(call.data(), paper.getAsJsonArray("questionIds"), shared, "resultDTOs", (id, q, type) -> {
            JsonObject o = new JsonObject();
            o.addProperty("questionId", id);
            o.addProperty("questionType", type);
            o.addProperty("paperQuestionType", type);
            o.addProperty("subject", Rows.str(q, "subject", ""));
            o.add("option", q.get("option"));
            o.add("result", q.get("answer"));
            o.addProperty("questionScore", Rows.str(paper, "questionScore", ""));
            o.addProperty("isGroup", "");
            o.addProperty("myResult", "");
            return o;
        });
        JsonObject data = new JsonObject();
        data.addProperty("paperId", paperId);
        data.addProperty("userMockPaperId", Rows.num(mine, "id", 0));
        data.add("questionDTOs", groups);
        return call.ok(data);
    }

    /**
     * Hands in the user's paper {userMockPapeId, submitType, answerContent [{questionId, result}]}:
     * in its time (up to three minutes after, for the automatic hand-in) or as the opened make-up;
     * each answer is checked against the key into the answer records and scored.
     */
    static Object submit(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject mine = myPaper(call.data(), userId, Rows.in(call, "userMockPapeId", ""));
        if (mine == null) {
            return call.fail(400, "试卷不存在");
        }
        JsonObject paper = mockPaper(call.data(), Rows.num(mine, "mockPaperId", 0));
        long now = System.currentTimeMillis();
        if (Rows.bool(mine, "finished")) {
            return call.fail(400, "您已交卷");
        }
        if (!Rows.bool(mine, "makeup") && (now < Rows.num(paper, "examStartTime", 0) || now > Rows.num(paper, "examEndTime", 0) + GRACE)) {
            return call.fail(400, "不在考试时间内，本次考试没有成绩");
        }
        int right = QuestionRoutes.handIn(call.data(), mine, call.json(), "questionId", true);
        mine.addProperty("rightNum", right);
        mine.addProperty("score", right * Rows.num(paper, "questionScore", 0));
        mine.addProperty("submitTime", now);
        JsonObject log = new JsonObject();
        log.addProperty("userId", userId);
        log.addProperty("type", "mock");
        log.addProperty("amount", 1);
        log.addProperty("time", LocalDateTime.now().withNano(0).toString());
        Rows.add(call.data(), "studyLogs", log);
        JsonObject out = new JsonObject();
        out.addProperty("score", Rows.num(mine, "score", 0));
        out.addProperty("rightNum", right);
        out.addProperty("total", mine.getAsJsonArray("questionIds").size());
        return call.ok(out);
    }

    /** Opens the make-up of a missed paper {userMockPaperId}, for the mock's honey when it costs any. */
    static Object makeup(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject mine = myPaper(call.data(), userId, Rows.in(call, "userMockPaperId", ""));
        if (mine == null) {
            return call.fail(400, "请先报名参加模考");
        }
        JsonObject paper = mockPaper(call.data(), Rows.num(mine, "mockPaperId", 0));
        if (paperStatus(paper, mine, System.currentTimeMillis()) != 3) {
            return call.fail(400, "该试卷不能补考");
        }
        long cost = Rows.num(mock(call.data(), Rows.str(mine, "mockId", "")), "supPaperHoney", 0);
        if (cost > 0) {
            if (MeTabRoutes.honey(call.data(), userId) < cost) {
                return call.fail(400, "蜂蜜不足，完成任务可获得蜂蜜");
            }
            MeTabRoutes.addHoney(call.data(), userId, -cost, "模考补考");
        }
        mine.addProperty("makeup", true);
        return call.ok(true);
    }

    /** {questionDTOs [{questionType, listDTOs}]}: the handed-in paper {userMockPaperId}, each question with the key, analysis and the user's answer. */
    static Object analyse(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject mine = myPaper(call.data(), userId, call.param("userMockPaperId", ""));
        if (mine == null || !Rows.bool(mine, "finished")) {
            return call.fail(400, "交卷后可查看解析");
        }
        JsonObject paper = mockPaper(call.data(), Rows.num(mine, "mockPaperId", 0));
        int[] sort = {0};
        JsonArray groups = PastPaperRoutes.byType(call.data(), mine.getAsJsonArray("questionIds"), new JsonObject(), "listDTOs", (id, q, type) -> {
            JsonObject o = QuestionRoutes.questionDetail(call.data(), userId, q);
            JsonElement answer = mine.getAsJsonObject("answers").get(String.valueOf(id));
            List<String> letters = new ArrayList<>();
            if (answer != null) {
                answer.getAsJsonArray().forEach(l -> letters.add(l.getAsString()));
            }
            boolean right = answer != null && QuestionRoutes.isRight(q, answer.getAsJsonArray());
            o.addProperty("questionId", id);
            o.addProperty("questionSort", ++sort[0]);
            o.addProperty("paperQuestionType", type);
            o.addProperty("questionScore", Rows.str(paper, "questionScore", ""));
            o.addProperty("score", right ? Rows.str(paper, "questionScore", "0") : "0");
            o.addProperty("answerOption", String.join(",", letters));
            o.addProperty("answerResult", answer == null ? 0 : right ? 1 : 2);
            return o;
        });
        JsonObject data = new JsonObject();
        data.add("questionDTOs", groups);
        return call.ok(data);
    }

    /**
     * {myRanking {status, ranking, score}, ranking [{nick, score, ranking}], jobInfo}: the in-time
     * results of the paper {mockId, paperId} (of those who chose the post {jobId}, for the ranking by
     * post), best first; a make-up (status 1) is not ranked.
     */
    static Object ranking(Call call, boolean byJob) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long paperId = call.longParam("paperId", 0);
        long jobId = byJob ? call.longParam("jobId", 0) : 0;
        List<JsonObject> board = board(call.data(), paperId, jobId);
        JsonArray list = new JsonArray();
        for (JsonObject r : board) {
            JsonObject o = new JsonObject();
            o.addProperty("nick", Rows.str(r, "nick", ""));
            o.addProperty("score", Rows.str(r, "score", "0"));
            o.addProperty("ranking", String.valueOf(rank(board, r)));
            list.add(o);
        }
        JsonObject me = new JsonObject();
        JsonObject mine = userPaper(call.data(), userId, paperId);
        int rank = mine == null ? 0 : rankOf(board, Rows.num(mine, "id", 0));
        me.addProperty("status", rank > 0 ? 0 : 1);
        me.addProperty("ranking", String.valueOf(rank));
        me.addProperty("score", mine == null ? "0" : Rows.str(mine, "score", "0"));
        JsonObject data = new JsonObject();
        data.add("myRanking", me);
        data.add("ranking", list);
        JsonObject mock = mock(call.data(), call.param("mockId", ""));
        String[] unit = new String[1];
        JsonObject job = mock == null ? null : job(call.data(), Rows.num(mock, "articleId", 0), jobId, unit);
        if (job != null) {
            JsonObject info = new JsonObject();
            info.addProperty("recruitmentUnit", unit[0]);
            info.addProperty("jobName", Rows.str(job, "name", ""));
            data.add("jobInfo", info);
        }
        return call.ok(data);
    }

    /** The in-time results of a paper (of a post, unless jobId is 0), best first: the rivals' and the users'. */
    static List<JsonObject> board(Data data, long paperId, long jobId) {
        List<JsonObject> board = new ArrayList<>();
        for (JsonObject r : Rows.where(data, "mockRivals", "mockPaperId", String.valueOf(paperId))) {
            if (jobId == 0 || Rows.num(r, "jobId", 0) == jobId) {
                board.add(r);
            }
        }
        for (JsonObject p : Rows.where(data, "exercisePapers", "mockPaperId", String.valueOf(paperId))) {
            JsonObject s = signUp(data, Rows.str(p, "userId", ""), mock(data, Rows.str(p, "mockId", "")));
            if (Rows.bool(p, "finished") && !Rows.bool(p, "makeup") && (jobId == 0 || (s != null && Rows.num(s, "jobId", 0) == jobId))) {
                JsonObject user = Rows.user(data, Rows.str(p, "userId", ""));
                JsonObject r = new JsonObject();
                r.addProperty("nick", user == null ? "" : Rows.str(user, "nickname", ""));
                r.addProperty("score", Rows.num(p, "score", 0));
                r.addProperty("userPaperId", Rows.num(p, "id", 0));
                board.add(r);
            }
        }
        board.sort((a, b) -> Long.compare(Rows.num(b, "score", 0), Rows.num(a, "score", 0)));
        return board;
    }

    /** The rank of the user's paper on the board (equal scores share one), 0 when it is not on it. */
    private static int rankOf(List<JsonObject> board, long userPaperId) {
        for (JsonObject r : board) {
            if (Rows.num(r, "userPaperId", -1) == userPaperId) {
                return rank(board, r);
            }
        }
        return 0;
    }

    private static int rank(List<JsonObject> board, JsonObject row) {
        int better = 0;
        for (JsonObject r : board) {
            better += Rows.num(r, "score", 0) > Rows.num(row, "score", 0) ? 1 : 0;
        }
        return better + 1;
    }

    /**
     * The report page of the user's handed-in paper {userMockPaperId}: score, rank and each
     * question, whose link asks the app's bridge (dlsWebAppBridge.option, MOCK_REPORT_JUMP) for
     * that question's analysis.
     */
    static Object reportPage(Call call) {
        String userId = call.sessionUserId();
        JsonObject mine = userId == null ? null : myPaper(call.data(), userId, call.param("userMockPaperId", ""));
        if (mine == null || !Rows.bool(mine, "finished")) {
            return "<html><head><title>成绩报告</title></head><body><p>登录后查看你的成绩报告</p></body></html>";
        }
        JsonObject mock = mock(call.data(), Rows.str(mine, "mockId", ""));
        JsonObject paper = mockPaper(call.data(), Rows.num(mine, "mockPaperId", 0));
        List<JsonObject> board = board(call.data(), Rows.num(paper, "paperId", 0), 0);
        int rank = rankOf(board, Rows.num(mine, "id", 0));
        StringBuilder html = new StringBuilder("<html><head><title>成绩报告</title></head><body>");
        html.append("<h3>").append(Rows.str(mock, "title", "")).append(" · ").append(Rows.str(paper, "paperName", "")).append("</h3>");
        html.append("<p>得分 ").append(Rows.num(mine, "score", 0)).append(" / ").append((long) total(paper)).append("分，答对")
                .append(Rows.num(mine, "rightNum", 0)).append("题，共").append(mine.getAsJsonArray("questionIds").size()).append("题</p>");
        html.append("<p>").append(rank > 0 ? "排名第" + rank + "，共" + board.size() + "人参加" : "补考成绩不参与排名").append("</p>");
        int sort = 0;
        for (JsonElement id : mine.getAsJsonArray("questionIds")) {
            JsonElement answer = mine.getAsJsonObject("answers").get(id.getAsString());
            boolean right = answer != null && QuestionRoutes.isRight(QuestionRoutes.question(call.data(), id.getAsLong()), answer.getAsJsonArray());
            sort++;
            html.append("<p><a href=\"javascript:dlsWebAppBridge.option('{&quot;action&quot;:&quot;MOCK_REPORT_JUMP&quot;,&quot;data&quot;:{&quot;sortNum&quot;:")
                    .append(sort).append("}}')\">第").append(sort).append("题 ").append(answer == null ? "未作答" : right ? "答对" : "答错").append("</a></p>");
        }
        return html.append("</body></html>").toString();
    }

    static JsonObject mock(Data data, String id) {
        return data.find("mocks", "id", id);
    }

    /** The paper paperId of some mock. */
    static JsonObject mockPaper(Data data, long paperId) {
        for (JsonElement e : data.list("mocks")) {
            JsonObject mock = e.getAsJsonObject();
            for (JsonElement p : mock.has("papers") ? mock.getAsJsonArray("papers") : new JsonArray()) {
                if (Rows.num(p.getAsJsonObject(), "paperId", -1) == paperId) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject signUp(Data data, String userId, JsonObject mock) {
        for (JsonObject s : Rows.ofUser(data, "mockSignUps", userId)) {
            if (mock != null && Rows.num(s, "mockId", -1) == Rows.num(mock, "id", 0)) {
                return s;
            }
        }
        return null;
    }

    /** The exercise paper id (QuestionRoutes' "exercisePapers") when it is a mock paper of the user; null otherwise. */
    private static JsonObject myPaper(Data data, String userId, String id) {
        JsonObject mine = data.find("exercisePapers", "id", id);
        return mine == null || !userId.equals(Rows.str(mine, "userId", "")) || !"mock".equals(Rows.str(mine, "mode", "")) ? null : mine;
    }

    /** The user's paper of the mock paper paperId (QuestionRoutes' "exercisePapers", mode mock), or null. */
    static JsonObject userPaper(Data data, String userId, long paperId) {
        for (JsonObject p : Rows.ofUser(data, "exercisePapers", userId)) {
            if ("mock".equals(Rows.str(p, "mode", "")) && Rows.num(p, "mockPaperId", -1) == paperId) {
                return p;
            }
        }
        return null;
    }
}
