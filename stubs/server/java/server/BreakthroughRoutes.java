package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Breakthrough mode (PassCardActivity, ChapterActivity): each section of a chapter is a level of up
 * to 15 of its questions, answered one at a time; the answers go into the user's answer records as
 * they come, and the finished level is kept in the set "breakthroughRecords" {userId, paperId,
 * examChapterId, subEleId, rightNum, stars, date} with its stars: 1 for 9 right, 2 for 12, 3 for 15.
 */
public class BreakthroughRoutes implements Routes {

    static final int LEVEL_SIZE = 15;

    @Override
    public void register(StandInServer server) {
        server.post("/api/tea/exercise/breakthroughs", BreakthroughRoutes::levels);
        server.post("/api/tea/exercise/startBreakthrough", BreakthroughRoutes::start);
        server.post("/api/tea/exercise/submitExerciseResult", BreakthroughRoutes::submit);
    }

    /** The stars of a level from its right answers. */
    static int stars(int rightNum) {
        return rightNum >= 15 ? 3 : rightNum >= 12 ? 2 : rightNum >= 9 ? 1 : 0;
    }

    /** {breakthroughs}: the levels (sections) of a chapter {chapterElementId} with the user's best stars. */
    static Object levels(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String chapterId = Rows.in(call, "chapterElementId", "");
        JsonObject chapter = call.data().find("chapters", "subEleId", chapterId);
        if (chapter == null) {
            return call.fail(400, "章节不存在");
        }
        JsonArray levels = new JsonArray();
        for (JsonObject section : Rows.where(call.data(), "chapters", "parentId", chapterId)) {
            JsonObject o = new JsonObject();
            o.addProperty("chapterId", Long.parseLong(chapterId));
            o.addProperty("chapterName", Rows.str(chapter, "subEleName", ""));
            o.addProperty("elementId", Rows.num(section, "subEleId", 0));
            o.addProperty("elementName", Rows.str(section, "subEleName", ""));
            o.addProperty("starNum", bestStars(call.data(), userId, Rows.num(section, "subEleId", 0)));
            levels.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("breakthroughs", levels);
        return call.ok(data);
    }

    static int bestStars(Data data, String userId, long subEleId) {
        int best = 0;
        for (JsonObject r : Rows.ofUser(data, "breakthroughRecords", userId)) {
            if (Rows.num(r, "subEleId", -1) == subEleId) {
                best = Math.max(best, (int) Rows.num(r, "stars", 0));
            }
        }
        return best;
    }

    /** {subjectElementExerciseRecordId, items}: a new level paper of the section {knowledgeId, chapterId, versionId}. */
    static Object start(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long versionId = Long.parseLong(Rows.in(call, "versionId", "0"));
        long section = Long.parseLong(Rows.in(call, "knowledgeId", "0"));
        List<JsonObject> questions = QuestionRoutes.questionsUnder(call.data(), versionId, section);
        if (questions.isEmpty()) {
            return call.fail(400, "本关暂无试题");
        }
        JsonObject paper = QuestionRoutes.newPaper(call, userId, "breakthrough", versionId, section,
                questions.subList(0, Math.min(LEVEL_SIZE, questions.size())));
        paper.addProperty("examChapterId", Long.parseLong(Rows.in(call, "chapterId", "0")));
        JsonArray items = new JsonArray();
        for (JsonElement id : paper.getAsJsonArray("questionIds")) {
            JsonObject d = QuestionRoutes.questionDetail(call.data(), userId, QuestionRoutes.question(call.data(), id.getAsLong()));
            JsonObject o = new JsonObject();
            o.addProperty("questionId", id.getAsLong());
            o.addProperty("knowledgeId", section);
            o.add("questionType", d.get("questionType"));
            o.add("subject", d.get("subject"));
            o.add("option", d.get("option"));
            o.add("result", d.get("result"));
            o.add("answer", d.get("answer"));
            o.add("analyse", d.get("analyse"));
            o.add("origin", d.get("sourceName"));
            o.add("tag", d.get("tagName"));
            o.add("rightRate", d.get("rightRate"));
            o.add("answerCount", d.get("answerNum"));
            o.add("correctNum", d.get("correctNum"));
            if (d.has("distracter")) {
                o.add("distracter", d.get("distracter"));
            }
            o.add("fav", d.get("isFav"));
            o.add("note", d.get("note"));
            items.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("subjectElementExerciseRecordId", Rows.num(paper, "id", 0));
        data.add("items", items);
        return call.ok(data);
    }

    /**
     * Takes the answers {subjectElementExerciseRecordId, finished, results [{itemId, result}]} of a
     * level as they come, each into the answer records; the finished level is scored. Answers
     * {rightNum, stars}.
     */
    static Object submit(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject paper = call.data().find("exercisePapers", "id", Rows.in(call, "subjectElementExerciseRecordId", ""));
        if (paper == null || !userId.equals(Rows.str(paper, "userId", "")) || Rows.bool(paper, "finished")) {
            return call.fail(400, "闯关记录不存在或已结束");
        }
        JsonObject answers = paper.getAsJsonObject("answers");
        JsonElement results = call.json().get("results");
        if (results != null && results.isJsonArray()) {
            for (JsonElement e : results.getAsJsonArray()) {
                long questionId = Rows.num(e.getAsJsonObject(), "itemId", 0);
                JsonArray answer = QuestionRoutes.letters(e.getAsJsonObject().get("result"));
                if (QuestionRoutes.paperHolds(paper, questionId) && !answers.has(String.valueOf(questionId))) {
                    answers.add(String.valueOf(questionId), answer);
                    QuestionRoutes.record(call.data(), paper, questionId, answer);
                }
            }
        }
        int right = 0;
        for (JsonObject r : Rows.where(call.data(), "answerRecords", "paperId", Rows.str(paper, "id", ""))) {
            right += Rows.bool(r, "right") ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("rightNum", right);
        out.addProperty("stars", stars(right));
        if (Rows.bool(call.json(), "finished")) {
            paper.addProperty("finished", true);
            JsonObject level = new JsonObject();
            level.addProperty("userId", userId);
            level.addProperty("paperId", Rows.num(paper, "id", 0));
            level.addProperty("examChapterId", Rows.num(paper, "examChapterId", 0));
            level.addProperty("subEleId", Rows.num(paper, "subEleId", 0));
            level.addProperty("rightNum", right);
            level.addProperty("stars", stars(right));
            level.addProperty("date", Rows.today());
            Rows.add(call.data(), "breakthroughRecords", level);
        }
        return call.ok(out);
    }
}
