package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The questions of the question bank and the user's work on them (chapter brush, generated paper,
 * their analysis, favourites, notes, error reports). The sets, read by the review and exam routes too:
 * <ul>
 * <li>"questions" (seed): {id, subjectId, subjectVersionId, subEleId (a section of "chapters"),
 * questionType (1 single, 3 multiple, 4 judge), subject, option {A: text..}, answer [letters],
 * analyse, tagName, sourceName}</li>
 * <li>"exercisePapers": one per practice the user starts {id, userId, mode (brush, practise,
 * breakthrough), subjectId, subjectVersionId, subEleId, questionIds, answers {questionId: [letters]},
 * finished, date}</li>
 * <li>"answerRecords": one per question answered in a handed-in paper (in breakthrough mode, once
 * answered) {userId, paperId, mode, questionId, subjectId, subjectVersionId, subEleId, answer, right,
 * date}</li>
 * <li>"favItems" {userId, questionId, knowledgeId, date}; "questionNotes" {userId, questionId, note};
 * "questionFeedbacks" {userId, questionId, subjectElementId, correctType, content, time,
 * teacherAnswer, feedBackTime}</li>
 * </ul>
 * An answer is right when it holds exactly the key's letters (the order does not count).
 */
public class QuestionRoutes implements Routes {

    /** The questions one brush or generated paper takes. */
    static final int PAPER_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.post("/api/tea/brushExercises/getBrushExercise", QuestionRoutes::brushExercise);
        server.post("/api/tea/brushExercises/dropOut", call -> keepAnswers(call, false));
        server.post("/api/tea/brushExercises/brushSubmitResult", call -> keepAnswers(call, true));
        server.post("/api/tea/exercises/items", QuestionRoutes::practiseItems);
        server.post("/api/tea/exercises/itemResult", call -> keepAnswers(call, true));
        server.get("/api/tea/exercises/exerciseAnalyse", QuestionRoutes::analyse);
        server.post("/api/tea/favItem/add", QuestionRoutes::favAdd);
        server.delete("/api/tea/favItem/remove", QuestionRoutes::favRemove);
        server.post("/api/tea/questionnotes/listByIds", QuestionRoutes::notesByIds);
        server.post("/api/tea/questionFeedBack/add", QuestionRoutes::feedbackAdd);
        server.post("/api/tea/feedback/listByIds", QuestionRoutes::feedbacksByIds);
        server.get("/api/tea/examQuestion/{id}", QuestionRoutes::examQuestion);
    }

    /**
     * The brush paper of a chapter node {subjectElementId, subjectId, versionId}: the user's paper of
     * that node left half-way (with its answers), else a new one of the node's questions, those the
     * user never answered first.
     */
    static Object brushExercise(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long node = Long.parseLong(Rows.in(call, "subjectElementId", "0"));
        long versionId = Long.parseLong(Rows.in(call, "versionId", "0"));
        for (JsonObject p : Rows.ofUser(call.data(), "exercisePapers", userId)) {
            if ("brush".equals(Rows.str(p, "mode", "")) && !Rows.bool(p, "finished")
                    && Rows.num(p, "subEleId", -1) == node && Rows.num(p, "subjectVersionId", -1) == versionId) {
                return call.ok(paperItems(call.data(), userId, p));
            }
        }
        List<JsonObject> fresh = new ArrayList<>();
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject q : questionsUnder(call.data(), versionId, node)) {
            (answered(call.data(), userId, Rows.num(q, "id", 0)) ? done : fresh).add(q);
        }
        fresh.addAll(done);
        if (fresh.isEmpty()) {
            return call.fail(400, "本章节暂无试题");
        }
        JsonObject paper = newPaper(call, userId, "brush", versionId, node, fresh.subList(0, Math.min(PAPER_SIZE, fresh.size())));
        return call.ok(paperItems(call.data(), userId, paper));
    }

    /**
     * A generated paper of a version {subjectId, versionId}: the questions the user last answered
     * wrong first, then those never answered, then the rest.
     */
    static Object practiseItems(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long versionId = Long.parseLong(Rows.in(call, "versionId", "0"));
        List<JsonObject> wrong = new ArrayList<>();
        List<JsonObject> fresh = new ArrayList<>();
        List<JsonObject> right = new ArrayList<>();
        for (JsonObject q : Rows.where(call.data(), "questions", "subjectVersionId", String.valueOf(versionId))) {
            JsonObject last = lastRecord(call.data(), userId, Rows.num(q, "id", 0));
            (last == null ? fresh : Rows.bool(last, "right") ? right : wrong).add(q);
        }
        wrong.addAll(fresh);
        wrong.addAll(right);
        if (wrong.isEmpty()) {
            return call.fail(400, "该科目暂无试题");
        }
        JsonObject paper = newPaper(call, userId, "practise", versionId, 0, wrong.subList(0, Math.min(PAPER_SIZE, wrong.size())));
        return call.ok(paperItems(call.data(), userId, paper));
    }

    static JsonObject newPaper(Call call, String userId, String mode, long versionId, long node, List<JsonObject> questions) {
        JsonObject paper = new JsonObject();
        paper.addProperty("userId", userId);
        paper.addProperty("mode", mode);
        paper.addProperty("subjectId", Long.parseLong(Rows.in(call, "subjectId", "0")));
        paper.addProperty("subjectVersionId", versionId);
        paper.addProperty("subEleId", node);
        JsonArray ids = new JsonArray();
        for (JsonObject q : questions) {
            ids.add(Rows.num(q, "id", 0));
        }
        paper.add("questionIds", ids);
        paper.add("answers", new JsonObject());
        paper.addProperty("finished", false);
        paper.addProperty("date", Rows.today());
        return Rows.add(call.data(), "exercisePapers", paper);
    }

    /** {userExamPaperResultId, list}: the paper's questions with the key, the user's answer so far and the favourite mark. */
    private static JsonObject paperItems(Data data, String userId, JsonObject paper) {
        JsonArray list = new JsonArray();
        for (JsonElement id : paper.getAsJsonArray("questionIds")) {
            JsonObject q = question(data, id.getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("questionId", id.getAsLong());
            o.addProperty("subjectElementId", Rows.num(q, "subEleId", 0));
            o.addProperty("questionType", Rows.num(q, "questionType", 1));
            o.addProperty("subject", Rows.str(q, "subject", ""));
            o.add("option", q.get("option"));
            o.add("result", q.get("answer"));
            JsonElement mine = paper.getAsJsonObject("answers").get(id.getAsString());
            o.addProperty("answerOption", mine == null ? "" : mine.toString());
            o.addProperty("fav", isFav(data, userId, id.getAsLong()));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("userExamPaperResultId", Rows.num(paper, "id", 0));
        out.add("list", list);
        return out;
    }

    /**
     * Keeps the answers {userPaperResultId, answerContent [{itemId, result}]} on the user's paper;
     * handing in (finish) checks each against the key into the user's answer records and closes the
     * paper. Answers {total, rightNum}.
     */
    static Object keepAnswers(Call call, boolean finish) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        String paperId = Rows.in(call, "userPaperResultId", Rows.in(call, "userExamPaperResultId", ""));
        JsonObject paper = call.data().find("exercisePapers", "id", paperId);
        if (paper == null || !userId.equals(Rows.str(paper, "userId", "")) || Rows.bool(paper, "finished")) {
            return call.fail(400, "练习记录不存在或已提交");
        }
        int right = handIn(call.data(), paper, in, "itemId", finish);
        JsonObject out = new JsonObject();
        out.addProperty("total", paper.getAsJsonArray("questionIds").size());
        out.addProperty("rightNum", right);
        return call.ok(out);
    }

    /**
     * Keeps the answers of in {answerContent [{idField (the question's id), result}]} on the user's
     * paper, those with letters to its questions; handing in (finish) checks each kept answer against
     * the key into the user's answer records and closes the paper. Answers how many were right (0
     * when not handed in).
     */
    static int handIn(Data data, JsonObject paper, JsonObject in, String idField, boolean finish) {
        JsonObject answers = paper.getAsJsonObject("answers");
        if (in.has("answerContent") && in.get("answerContent").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("answerContent")) {
                JsonObject a = e.getAsJsonObject();
                JsonArray result = letters(a.get("result"));
                if (result.size() > 0 && paperHolds(paper, Rows.num(a, idField, 0))) {
                    answers.add(String.valueOf(Rows.num(a, idField, 0)), result);
                }
            }
        }
        int right = 0;
        if (finish) {
            for (Map.Entry<String, JsonElement> a : answers.entrySet()) {
                right += record(data, paper, Long.parseLong(a.getKey()), a.getValue().getAsJsonArray()) ? 1 : 0;
            }
            paper.addProperty("finished", true);
        }
        return right;
    }

    /** The answer's letters, trimmed, without empty ones; none for a missing answer. */
    static JsonArray letters(JsonElement result) {
        JsonArray out = new JsonArray();
        if (result != null && result.isJsonArray()) {
            for (JsonElement r : result.getAsJsonArray()) {
                if (!r.isJsonNull() && !r.getAsString().trim().isEmpty()) {
                    out.add(r.getAsString().trim());
                }
            }
        }
        return out;
    }

    static boolean paperHolds(JsonObject paper, long questionId) {
        for (JsonElement id : paper.getAsJsonArray("questionIds")) {
            if (id.getAsLong() == questionId) {
                return true;
            }
        }
        return false;
    }

    /** Appends the user's answer record of a question of the paper; whether it is right. */
    static boolean record(Data data, JsonObject paper, long questionId, JsonArray answer) {
        JsonObject q = question(data, questionId);
        boolean right = isRight(q, answer);
        JsonObject r = new JsonObject();
        r.addProperty("userId", Rows.str(paper, "userId", ""));
        r.addProperty("paperId", Rows.num(paper, "id", 0));
        r.addProperty("mode", Rows.str(paper, "mode", ""));
        r.addProperty("questionId", questionId);
        r.addProperty("subjectId", Rows.num(q, "subjectId", 0));
        r.addProperty("subjectVersionId", Rows.num(q, "subjectVersionId", 0));
        r.addProperty("subEleId", Rows.num(q, "subEleId", 0));
        r.add("answer", answer);
        r.addProperty("right", right);
        r.addProperty("date", Rows.today());
        Rows.add(data, "answerRecords", r);
        return right;
    }

    /** The scoring rule: right when the answer holds exactly the key's letters, in any order. */
    static boolean isRight(JsonObject question, JsonArray answer) {
        return sorted(letters(question.get("answer"))).equals(sorted(letters(answer)));
    }

    private static TreeSet<String> sorted(JsonArray letters) {
        TreeSet<String> set = new TreeSet<>();
        for (JsonElement l : letters) {
            set.add(l.getAsString());
        }
        return set;
    }

    /**
     * The analysis of the user's paper {userExamPaperResultId}: each question with its key and
     * analysis, the user's answer, the note, and how all users answered it.
     */
    static Object analyse(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject paper = call.data().find("exercisePapers", "id", call.param("userExamPaperResultId", ""));
        if (paper == null || !userId.equals(Rows.str(paper, "userId", ""))) {
            return call.fail(400, "练习记录不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : paper.getAsJsonArray("questionIds")) {
            JsonObject o = questionDetail(call.data(), userId, question(call.data(), id.getAsLong()));
            JsonElement mine = paper.getAsJsonObject("answers").get(id.getAsString());
            o.addProperty("answerOption", mine == null ? "" : mine.toString());
            out.add(o);
        }
        return call.ok(out);
    }

    /** One question as the analysis pages read it (ids, text, options, key, analysis, stats, favourite, note). */
    static JsonObject questionDetail(Data data, String userId, JsonObject q) {
        long id = Rows.num(q, "id", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("subjectElementId", Rows.num(q, "subEleId", 0));
        o.addProperty("questionType", Rows.num(q, "questionType", 1));
        o.addProperty("subject", Rows.str(q, "subject", ""));
        o.add("option", q.get("option"));
        o.add("result", q.get("answer"));
        o.addProperty("answer", q.get("answer").toString());
        o.addProperty("analyse", Rows.str(q, "analyse", ""));
        o.addProperty("tagName", Rows.str(q, "tagName", ""));
        o.addProperty("sourceName", Rows.str(q, "sourceName", ""));
        int answerNum = 0;
        int correctNum = 0;
        Map<String, Integer> wrongPicks = new HashMap<>();
        for (JsonObject r : Rows.where(data, "answerRecords", "questionId", String.valueOf(id))) {
            answerNum++;
            if (Rows.bool(r, "right")) {
                correctNum++;
            } else {
                for (JsonElement l : letters(r.get("answer"))) {
                    if (!q.getAsJsonArray("answer").contains(l)) {
                        wrongPicks.merge(l.getAsString(), 1, Integer::sum);
                    }
                }
            }
        }
        o.addProperty("answerNum", answerNum);
        o.addProperty("correctNum", correctNum);
        o.addProperty("rightRate", answerNum == 0 ? "0%" : Math.round(correctNum * 100.0 / answerNum) + "%");
        if (!wrongPicks.isEmpty()) {
            JsonArray distracter = new JsonArray();
            distracter.add(wrongPicks.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey());
            o.add("distracter", distracter);
        }
        o.addProperty("isFav", isFav(data, userId, id));
        o.addProperty("note", note(data, userId, id));
        return o;
    }

    /** The single question {id} with its key, analysis and the user's favourite mark and note. */
    static Object examQuestion(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject q = question(call.data(), Long.parseLong(call.pathParam("id")));
        if (q == null) {
            return call.fail(400, "题目不存在");
        }
        return call.ok(questionDetail(call.data(), userId, q));
    }

    /** Marks a question {itemId, knowledgeId} as the user's favourite. */
    static Object favAdd(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long questionId = Long.parseLong(Rows.in(call, "itemId", "0"));
        JsonObject q = question(call.data(), questionId);
        if (q == null) {
            return call.fail(400, "题目不存在");
        }
        if (!isFav(call.data(), userId, questionId)) {
            JsonObject fav = new JsonObject();
            fav.addProperty("userId", userId);
            fav.addProperty("questionId", questionId);
            fav.addProperty("knowledgeId", Long.parseLong(Rows.in(call, "knowledgeId", String.valueOf(Rows.num(q, "subEleId", 0)))));
            fav.addProperty("subjectVersionId", Rows.num(q, "subjectVersionId", 0));
            fav.addProperty("date", Rows.today());
            Rows.add(call.data(), "favItems", fav);
        }
        return call.ok(true);
    }

    /** Takes a question {itemId} off the user's favourites. */
    static Object favRemove(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String questionId = Rows.in(call, "itemId", "");
        for (JsonObject fav : Rows.ofUser(call.data(), "favItems", userId)) {
            if (Rows.str(fav, "questionId", "").equals(questionId)) {
                call.data().list("favItems").remove(fav);
            }
        }
        return call.ok(true);
    }

    /** [{questionId, note}]: the user's notes on the questions {questionIdsList}. */
    static Object notesByIds(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray out = new JsonArray();
        for (JsonObject n : Rows.ofUser(call.data(), "questionNotes", userId)) {
            if (asked(call, Rows.num(n, "questionId", 0))) {
                out.add(n.deepCopy());
            }
        }
        return call.ok(out);
    }

    /** Keeps the user's error report {questionId, subjectElementId, correctType, content}; an empty one is refused. */
    static Object feedbackAdd(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String content = Rows.in(call, "content", "").trim();
        if (content.isEmpty()) {
            return call.fail(400, "请填写反馈内容");
        }
        long questionId = Long.parseLong(Rows.in(call, "questionId", "0"));
        if (question(call.data(), questionId) == null) {
            return call.fail(400, "题目不存在");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("questionId", questionId);
        f.addProperty("subjectElementId", Long.parseLong(Rows.in(call, "subjectElementId", "0")));
        f.addProperty("correctType", Long.parseLong(Rows.in(call, "correctType", "0")));
        f.addProperty("content", content);
        f.addProperty("time", System.currentTimeMillis());
        f.addProperty("teacherAnswer", "");
        Rows.add(call.data(), "questionFeedbacks", f);
        return call.ok(true);
    }

    /** [{questionId, feedBackContent, time, teacherAnswer, feedBackTime}]: the user's reports on the questions {questionIdsList}, newest first. */
    static Object feedbacksByIds(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : Rows.ofUser(call.data(), "questionFeedbacks", userId)) {
            if (asked(call, Rows.num(f, "questionId", 0))) {
                JsonObject o = new JsonObject();
                o.addProperty("questionId", Rows.num(f, "questionId", 0));
                o.addProperty("feedBackContent", Rows.str(f, "content", ""));
                o.addProperty("time", Rows.num(f, "time", 0));
                o.addProperty("teacherAnswer", Rows.str(f, "teacherAnswer", ""));
                o.addProperty("feedBackTime", Rows.num(f, "feedBackTime", Rows.num(f, "time", 0)));
                out.add(o);
            }
        }
        List<JsonElement> rows = new ArrayList<>();
        out.forEach(rows::add);
        rows.sort((a, b) -> Long.compare(b.getAsJsonObject().get("time").getAsLong(), a.getAsJsonObject().get("time").getAsLong()));
        JsonArray sorted = new JsonArray();
        rows.forEach(sorted::add);
        return call.ok(sorted);
    }

    private static boolean asked(Call call, long questionId) {
        JsonElement ids = call.json().get("questionIdsList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (id.getAsLong() == questionId) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonObject question(Data data, long id) {
        return data.find("questions", "id", String.valueOf(id));
    }

    /** The questions of a version under the chapter node (the node itself, its sections, theirs...). */
    static List<JsonObject> questionsUnder(Data data, long versionId, long node) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : Rows.where(data, "questions", "subjectVersionId", String.valueOf(versionId))) {
            long ele = Rows.num(q, "subEleId", 0);
            while (ele != 0 && ele != node) {
                JsonObject chapter = data.find("chapters", "subEleId", String.valueOf(ele));
                ele = chapter == null ? 0 : Rows.num(chapter, "parentId", 0);
            }
            if (ele == node) {
                out.add(q);
            }
        }
        return out;
    }

    static boolean answered(Data data, String userId, long questionId) {
        return lastRecord(data, userId, questionId) != null;
    }

    private static JsonObject lastRecord(Data data, String userId, long questionId) {
        JsonObject last = null;
        for (JsonObject r : Rows.ofUser(data, "answerRecords", userId)) {
            if (Rows.str(r, "questionId", "").equals(String.valueOf(questionId))) {
                last = r;
            }
        }
        return last;
    }

    static boolean isFav(Data data, String userId, long questionId) {
        return Rows.has(data, "favItems", userId, "questionId", questionId);
    }

    static String note(Data data, String userId, long questionId) {
        for (JsonObject n : Rows.ofUser(data, "questionNotes", userId)) {
            if (Rows.num(n, "questionId", -1) == questionId) {
                return Rows.str(n, "note", "");
            }
        }
        return "";
    }
}
