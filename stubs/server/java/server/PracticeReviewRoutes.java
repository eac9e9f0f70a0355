package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The review of the user's practice, on QuestionRoutes' sets: the wrong-question book
 * (ErroPractiseListActivity, ErroPractiseItemActivity), the favourites (FavoriterItemActivity),
 * the notes (MyNoteActivity, NoteEditActivity) and the exercise history (ExerciseRecordActivity;
 * its analysis is QuestionRoutes' exerciseAnalyse).
 * <p>
 * The wrong-question book's rule: a question stands in it while the user's last answer to it
 * (set "answerRecords") is wrong; answered right again in a practice it leaves the book. Removed
 * by hand (set "faultRemovals" {userId, questionId, answers: the user's answers to it then}), it
 * stays out until the user answers it wrong again.
 */
public class PracticeReviewRoutes implements Routes {

    /** The records one page of the exercise history holds. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.get("/api/tea/faultItem/struct", PracticeReviewRoutes::faultStruct);
        server.get("/api/tea/faultItem", PracticeReviewRoutes::faultItems);
        server.delete("/api/tea/faultItem/remove", PracticeReviewRoutes::faultRemove);
        server.get("/api/tea/favItem", PracticeReviewRoutes::favItems);
        server.get("/api/tea/questionnotes/myNotes", PracticeReviewRoutes::myNotes);
        server.get("/api/tea/questionnotes/notesDetail", PracticeReviewRoutes::notesDetail);
        server.post("/api/tea/questionnotes/commit", PracticeReviewRoutes::notesCommit);
        server.get("/api/tea/exercises/exerciseRecord", PracticeReviewRoutes::exerciseRecord);
    }

    /** Whether the question stands in the user's wrong-question book (the rule above). */
    static boolean inBook(Data data, String userId, long questionId) {
        int answers = 0;
        boolean lastWrong = false;
        for (JsonObject r : Rows.ofUser(data, "answerRecords", userId)) {
            if (Rows.num(r, "questionId", -1) == questionId) {
                answers++;
                lastWrong = !Rows.bool(r, "right");
            }
        }
        for (JsonObject removal : Rows.ofUser(data, "faultRemovals", userId)) {
            if (Rows.num(removal, "questionId", -1) == questionId && Rows.num(removal, "answers", 0) >= answers) {
                return false;
            }
        }
        return lastWrong;
    }

    /** The questions of the book under the chapter node. */
    private static List<JsonObject> wrongUnder(Data data, String userId, long versionId, long node) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : QuestionRoutes.questionsUnder(data, versionId, node)) {
            if (inBook(data, userId, Rows.num(q, "id", 0))) {
                out.add(q);
            }
        }
        return out;
    }

    /** The chapter nodes of a version right under parentId (0: the chapters). */
    private static List<JsonObject> nodes(Data data, long versionId, long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Rows.where(data, "chapters", "subjectVersionId", String.valueOf(versionId))) {
            if (Rows.num(c, "parentId", 0) == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject node(JsonObject chapter, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("subEleId", Rows.num(chapter, "subEleId", 0));
        o.addProperty("subEleName", Rows.str(chapter, "subEleName", ""));
        o.addProperty("count", count);
        return o;
    }

    /** The book of a version {subjectId, versionId}: its chapters with their sections and the count of wrong questions in each. */
    static Object faultStruct(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long versionId = call.longParam("versionId", 0);
        JsonArray out = new JsonArray();
        for (JsonObject chapter : nodes(call.data(), versionId, 0)) {
            JsonArray children = new JsonArray();
            int count = 0;
            for (JsonObject section : nodes(call.data(), versionId, Rows.num(chapter, "subEleId", 0))) {
                int n = wrongUnder(call.data(), userId, versionId, Rows.num(section, "subEleId", 0)).size();
                if (n > 0) {
                    children.add(node(section, n));
                    count += n;
                }
            }
            if (count > 0) {
                JsonObject group = node(chapter, count);
                group.add("children", children);
                out.add(group);
            }
        }
        return call.ok(out);
    }

    /** The wrong questions of a section {knowledgeId}, each with its key, analysis, favourite mark and note. */
    static Object faultItems(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject section = call.data().find("chapters", "subEleId", call.param("knowledgeId", ""));
        if (section == null) {
            return call.fail(400, "知识点不存在");
        }
        return call.ok(details(call.data(), userId,
                wrongUnder(call.data(), userId, Rows.num(section, "subjectVersionId", 0), Rows.num(section, "subEleId", 0))));
    }

    private static JsonArray details(Data data, String userId, List<JsonObject> questions) {
        JsonArray out = new JsonArray();
        for (JsonObject q : questions) {
            out.add(QuestionRoutes.questionDetail(data, userId, q));
        }
        return out;
    }

    /** Takes a question {itemId} out of the user's book by hand. */
    static Object faultRemove(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long questionId = call.longParam("itemId", 0);
        if (!inBook(call.data(), userId, questionId)) {
            return call.fail(400, "该题不在错题本中");
        }
        JsonObject removal = new JsonObject();
        removal.addProperty("userId", userId);
        removal.addProperty("questionId", questionId);
        removal.addProperty("answers", Rows.where(call.data(), "answerRecords", "questionId", String.valueOf(questionId))
                .stream().filter(r -> userId.equals(Rows.str(r, "userId", ""))).count());
        removal.addProperty("date", Rows.today());
        Rows.add(call.data(), "faultRemovals", removal);
        return call.ok(true);
    }

    /** The user's favourite questions of a version {subjectId, versionId}, in the order kept. */
    static Object favItems(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String versionId = call.param("versionId", "");
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject fav : Rows.ofUser(call.data(), "favItems", userId)) {
            JsonObject q = QuestionRoutes.question(call.data(), Rows.num(fav, "questionId", 0));
            if (q != null && Rows.str(q, "subjectVersionId", "").equals(versionId)) {
                questions.add(q);
            }
        }
        return call.ok(details(call.data(), userId, questions));
    }

    /** The questions the user wrote a note on {type: 0 all, 1 the last week, 2 the last month}. */
    private static List<JsonObject> notedQuestions(Call call, String userId) {
        int type = (int) call.longParam("type", 0);
        String since = type == 1 ? LocalDate.now().minusDays(7).toString() : type == 2 ? LocalDate.now().minusMonths(1).toString() : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : Rows.ofUser(call.data(), "questionNotes", userId)) {
            JsonObject q = QuestionRoutes.question(call.data(), Rows.num(n, "questionId", 0));
            if (q != null && Rows.str(n, "date", "").compareTo(since) >= 0) {
                out.add(q);
            }
        }
        return out;
    }

    /** The nodes under parentId holding noted questions, each {id, name, total, items} with its own nodes. */
    private static JsonArray noteTree(Data data, List<JsonObject> noted, long versionId, long parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : nodes(data, versionId, parentId)) {
            long id = Rows.num(c, "subEleId", 0);
            int total = 0;
            for (JsonObject q : QuestionRoutes.questionsUnder(data, versionId, id)) {
                total += noted.contains(q) ? 1 : 0;
            }
            if (total > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", Rows.str(c, "subEleName", ""));
                o.addProperty("total", total);
                o.add("items", noteTree(data, noted, versionId, id));
                out.add(o);
            }
        }
        return out;
    }

    /** My notes of a version {subjectId, versionId, type}: chapters, sections and knowledge points with the count of notes. */
    static Object myNotes(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        return call.ok(noteTree(call.data(), notedQuestions(call, userId), call.longParam("versionId", 0), 0));
    }

    /** The noted questions of a knowledge point {id}, each with the note. */
    static Object notesDetail(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject point = call.data().find("chapters", "subEleId", call.param("id", ""));
        if (point == null) {
            return call.fail(400, "知识点不存在");
        }
        List<JsonObject> noted = notedQuestions(call, userId);
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : QuestionRoutes.questionsUnder(call.data(), Rows.num(point, "subjectVersionId", 0), Rows.num(point, "subEleId", 0))) {
            if (noted.contains(q)) {
                questions.add(q);
            }
        }
        return call.ok(details(call.data(), userId, questions));
    }

    /** Keeps the user's note {questionId, content} on a question, in place of an earlier one; an empty note is refused. */
    static Object notesCommit(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String content = Rows.in(call, "content", "").trim();
        if (content.isEmpty()) {
            return call.fail(400, "请填写笔记内容");
        }
        long questionId = Long.parseLong(Rows.in(call, "questionId", "0"));
        if (QuestionRoutes.question(call.data(), questionId) == null) {
            return call.fail(400, "题目不存在");
        }
        JsonObject note = null;
        for (JsonObject n : Rows.ofUser(call.data(), "questionNotes", userId)) {
            if (Rows.num(n, "questionId", -1) == questionId) {
                note = n;
            }
        }
        if (note == null) {
            note = new JsonObject();
            note.addProperty("userId", userId);
            note.addProperty("questionId", questionId);
            Rows.add(call.data(), "questionNotes", note);
        }
        note.addProperty("note", content);
        note.addProperty("date", Rows.today());
        return call.ok(true);
    }

    /**
     * The user's handed-in practice of a version {subjectId, versionId, pageNum, latestSubmitTime},
     * newest first, 10 a page: paperType 1 breakthrough (chapter, level), 2 generated paper, 3
     * chapter brush, with the count of questions and of right answers.
     */
    static Object exerciseRecord(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long versionId = call.longParam("versionId", 0);
        long latest = call.longParam("latestSubmitTime", Long.MAX_VALUE);
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject p : Rows.ofUser(call.data(), "exercisePapers", userId)) {
            if (Rows.bool(p, "finished") && Rows.num(p, "subjectVersionId", -1) == versionId && time(p) <= latest) {
                papers.add(0, p);
            }
        }
        int page = (int) call.longParam("pageNum", 1);
        JsonArray list = new JsonArray();
        for (JsonObject p : papers.subList(Math.min(papers.size(), (page - 1) * PAGE_SIZE), Math.min(papers.size(), page * PAGE_SIZE))) {
            list.add(record(call.data(), p));
        }
        JsonObject data = new JsonObject();
        data.addProperty("currPage", page);
        data.addProperty("pageSize", PAGE_SIZE);
        data.addProperty("totalCount", papers.size());
        data.addProperty("totalPage", (papers.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("list", list);
        return call.ok(data);
    }

    private static long time(JsonObject paper) {
        return LocalDate.parse(Rows.str(paper, "date", Rows.today())).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonObject record(Data data, JsonObject paper) {
        String mode = Rows.str(paper, "mode", "");
        int total = paper.getAsJsonArray("questionIds").size();
        int right = 0;
        for (JsonObject r : Rows.where(data, "answerRecords", "paperId", Rows.str(paper, "id", ""))) {
            right += Rows.bool(r, "right") ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("userExamPaperResultId", Rows.num(paper, "id", 0));
        o.addProperty("examKnowledgeId", Rows.num(paper, "subEleId", 0));
        o.addProperty("exerciseTime", time(paper));
        o.addProperty("itemCount", total);
        o.addProperty("rightCount", right);
        o.addProperty("rightRate", (total == 0 ? 0 : Math.round(right * 100.0 / total)) + "%");
        o.addProperty("paperType", "breakthrough".equals(mode) ? 1 : "practise".equals(mode) ? 2 : 3);
        JsonObject node = data.find("chapters", "subEleId", Rows.str(paper, "subEleId", ""));
        if ("breakthrough".equals(mode)) {
            JsonObject chapter = data.find("chapters", "subEleId", Rows.str(paper, "examChapterId", ""));
            o.addProperty("chapterName", chapter == null ? "" : Rows.str(chapter, "subEleName", ""));
            o.addProperty("breakPointName", node == null ? "" : Rows.str(node, "subEleName", ""));
            List<JsonObject> levels = nodes(data, Rows.num(paper, "subjectVersionId", 0), Rows.num(paper, "examChapterId", 0));
            o.addProperty("breakPointNum", levels.indexOf(node) + 1);
        } else {
            o.addProperty("chapterName", node == null ? "" : Rows.str(node, "subEleName", ""));
        }
        return o;
    }
}
