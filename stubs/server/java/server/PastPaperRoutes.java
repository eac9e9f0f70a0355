package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The exams: past papers (RealTestListActivity, RealTestActivity) here, the mock exams in
 * MockExamRoutes. The past papers are the set "papers" (seed): {id, examTypeId, examPeriodIds, year,
 * title, uploadDate, questionIds (of QuestionRoutes' "questions")}. A user who opens a paper gets one row of
 * QuestionRoutes' "exercisePapers" with mode "realTest" and realPaperId, which counts the paper's practisers.
 */
public class PastPaperRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.get("/api/tea/paper/list", PastPaperRoutes::paperList);
        server.post("/api/tea/paper/items", PastPaperRoutes::paperItems);
        new MockExamRoutes().register(server);
    }

    /**
     * {paperDTOs [{year, listDTOList [{paperId, paperName, year, exerciseUserCount}]}]}: the papers of
     * the user's exam type for the period asked (examPeriod 0 all, 1 middle school, 2 primary school,
     * 3 kindergarten), newest year first.
     */
    static Object paperList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        String examType = user == null ? "" : Rows.str(user, "examTypeId", "");
        String[] periods = {"", "3,4", "2", "1"};
        String wanted = periods[(int) Math.max(0, Math.min(3, call.longParam("examPeriod", 0)))];
        Map<String, JsonArray> years = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JsonElement e : call.data().list("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (!Rows.fits(paper, "examTypeId", examType) || !forPeriods(paper, wanted)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("paperId", Rows.num(paper, "id", 0));
            o.addProperty("paperName", Rows.str(paper, "title", ""));
            o.addProperty("year", Rows.str(paper, "year", ""));
            o.addProperty("exerciseUserCount", practisers(call.data(), Rows.num(paper, "id", 0)));
            years.computeIfAbsent(Rows.str(paper, "year", ""), y -> new JsonArray()).add(o);
        }
        JsonArray groups = new JsonArray();
        years.forEach((year, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("year", year);
            g.add("listDTOList", list);
            groups.add(g);
        });
        JsonObject data = new JsonObject();
        data.add("paperDTOs", groups);
        return call.ok(data);
    }

    /** Whether the paper is for one of the periods (ids joined by commas; "" for every period). */
    private static boolean forPeriods(JsonObject paper, String wanted) {
        for (String p : wanted.split(",")) {
            if (Rows.fits(paper, "examPeriodIds", p)) {
                return true;
            }
        }
        return false;
    }

    /** How many users opened the paper. */
    static int practisers(Data data, long paperId) {
        Set<String> users = new HashSet<>();
        for (JsonObject p : Rows.where(data, "exercisePapers", "realPaperId", String.valueOf(paperId))) {
            users.add(Rows.str(p, "userId", ""));
        }
        return users.size();
    }

    /**
     * {userPaperResultId, resultList [{questionType, items}]}: the paper {paperId} by question type,
     * each question with its key and analysis; the user's row of the paper is kept (one a user).
     */
    static Object paperItems(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject paper = call.data().find("papers", "id", Rows.in(call, "paperId", ""));
        if (paper == null) {
            return call.fail(400, "试卷不存在");
        }
        long paperId = Rows.num(paper, "id", 0);
        JsonObject mine = null;
        for (JsonObject p : Rows.ofUser(call.data(), "exercisePapers", userId)) {
            if (Rows.num(p, "realPaperId", -1) == paperId) {
                mine = p;
            }
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userId", userId);
            mine.addProperty("mode", "realTest");
            mine.addProperty("realPaperId", paperId);
            mine.add("questionIds", paper.getAsJsonArray("questionIds").deepCopy());
            mine.add("answers", new JsonObject());
            mine.addProperty("finished", false);
            mine.addProperty("date", Rows.today());
            Rows.add(call.data(), "exercisePapers", mine);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userPaperResultId", Rows.num(mine, "id", 0));
        data.add("resultList", byType(call.data(), userId, paper.getAsJsonArray("questionIds")));
        return call.ok(data);
    }

    /** The questions grouped by type (in the order of their first question), each as the analysis pages read it. */
    static JsonArray byType(Data data, String userId, JsonArray questionIds) {
        return byType(data, questionIds, new JsonObject(), "items", (id, q, type) -> {
            JsonObject o = QuestionRoutes.questionDetail(data, userId, q);
            o.addProperty("questionId", id);
            o.addProperty("paperQuestionType", type);
            o.addProperty("tag", Rows.str(q, "tagName", ""));
            o.addProperty("origin", Rows.str(q, "sourceName", ""));
            return o;
        });
    }

    /** What a question of a paper shows in its type's group. */
    interface Item {
        JsonObject of(long id, JsonObject question, long type);
    }

    /**
     * The questions grouped by type, in the order of each type's first question: each group
     * {questionType, the fields of shared, list [the questions' items, in the paper's order]}.
     */
    static JsonArray byType(Data data, JsonArray questionIds, JsonObject shared, String list, Item item) {
        Map<Long, JsonArray> types = new LinkedHashMap<>();
        for (JsonElement id : questionIds) {
            JsonObject q = QuestionRoutes.question(data, id.getAsLong());
            long type = Rows.num(q, "questionType", 1);
            types.computeIfAbsent(type, t -> new JsonArray()).add(item.of(id.getAsLong(), q, type));
        }
        JsonArray groups = new JsonArray();
        types.forEach((type, items) -> {
            JsonObject g = new JsonObject();
            g.addProperty("questionType", type);
            shared.entrySet().forEach(f -> g.add(f.getKey(), f.getValue()));
            g.add(list, items);
            groups.add(g);
        });
        return groups;
    }
}
