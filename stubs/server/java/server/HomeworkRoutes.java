package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The classes' homework, objective and with photo answers, and the upload of a picture.
 *
 * A homework paper is a row of "courseExercises" {courseExerciseId, courseId, scheduleId (a lesson's
 * homework; none for an after-class exercise), title, subjective,
 * questions [{questionId, questionType, subject, options, answer (the key letters, objective ones
 * only), score, analyse}]}; an answer sheet is a row of "exerciseAnswers" {userId, nickName,
 * exerciseId, answers [{questionId, userAnswer}], myScore, createTime} and, once a teacher reviewed
 * it, {markStatus 1, recordUrl}. Uploaded pictures are kept in memory and served under /uploads/.
 */
public class HomeworkRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.get("/api/celery/usercourseexercisequestion/courseExerciseList", HomeworkRoutes::exerciseList);
        server.get("/api/celery/usercourseexercisequestion/userQueryQuestion", HomeworkRoutes::questions);
        server.post("/api/celery/usercourseexercisequestion/submitExercise", HomeworkRoutes::submit);
        server.post("/api/celery/usercourseexercisequestion/submitExerciseV1", HomeworkRoutes::submitV1);
        server.get("/api/celery/usercourseexercisequestion/exerciseSubmitResult", HomeworkRoutes::result);
        server.get("/api/celery/usercourseexercisequestion/exerciseSubmitResultV1", HomeworkRoutes::result);
        server.get("/api/celery/usercourseexercisequestion/exerciseStoreTops", HomeworkRoutes::ranking);
        server.post("/api/graft/upload/picture", HomeworkRoutes::uploadPicture);
        server.get("/uploads/{name}", HomeworkRoutes::uploaded);
    }

    /** Whether course courseId has homework papers of its lessons (the course page then shows them). */
    static boolean hasHomework(Data data, long courseId) {
        for (JsonObject p : Rows.where(data, "courseExercises", "courseId", String.valueOf(courseId))) {
            if (p.has("scheduleId")) {
                return true;
            }
        }
        return false;
    }

    /** Whether course courseId has after-class exercises, papers of no lesson (the course page then offers them). */
    static boolean hasExercises(Data data, long courseId) {
        return exercises(data, courseId).size() > 0;
    }

    private static List<JsonObject> exercises(Data data, long courseId) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject p : Rows.where(data, "courseExercises", "courseId", String.valueOf(courseId))) {
            if (!p.has("scheduleId")) {
                papers.add(p);
            }
        }
        return papers;
    }

    /**
     * The homework of lesson scheduleId on its row s of the course page: exerciseId,
     * courseExerciseType (1 photo answers) and homeStatus, 0 none, 2 to do, 4 handed in, 5 reviewed.
     */
    static void lessonHomework(Data data, String userId, long scheduleId, JsonObject s) {
        JsonObject p = data.find("courseExercises", "scheduleId", String.valueOf(scheduleId));
        if (p == null) {
            s.addProperty("homeStatus", 0);
            return;
        }
        JsonObject sheet = sheet(data, userId, Rows.num(p, "courseExerciseId", 0));
        s.addProperty("exerciseId", Rows.num(p, "courseExerciseId", 0));
        s.addProperty("courseExerciseType", Rows.bool(p, "subjective") ? 1 : 0);
        s.addProperty("homeStatus", sheet == null ? 2 : Rows.num(sheet, "markStatus", 0) == 1 ? 5 : 4);
    }

    private static JsonObject paper(Data data, long exerciseId) {
        return data.find("courseExercises", "courseExerciseId", String.valueOf(exerciseId));
    }

    private static JsonObject sheet(Data data, String userId, long exerciseId) {
        for (JsonObject a : Rows.ofUser(data, "exerciseAnswers", userId)) {
            if (Rows.num(a, "exerciseId", -1) == exerciseId) {
                return a;
            }
        }
        return null;
    }

    private static String answerOf(JsonObject sheet, long questionId) {
        if (sheet != null) {
            for (JsonElement e : sheet.getAsJsonArray("answers")) {
                if (Rows.num(e.getAsJsonObject(), "questionId", -1) == questionId) {
                    return Rows.str(e.getAsJsonObject(), "userAnswer", "");
                }
            }
        }
        return "";
    }

    /** The key of an objective question as its letters in order ("AC"), or "" for one marked by a teacher. */
    private static String key(JsonObject q) {
        StringBuilder key = new StringBuilder();
        if (q.has("answer")) {
            for (JsonElement e : q.getAsJsonArray("answer")) {
                key.append(e.getAsString());
            }
        }
        return key.toString();
    }

    /** The letters of an objective answer, in order, whatever separates them ("C,A" is "AC"). */
    static String letters(String answer) {
        char[] chars = answer.replaceAll("[^A-Z]", "").toCharArray();
        java.util.Arrays.sort(chars);
        return new String(chars);
    }

    /**
     * The score rule: an objective question answered with exactly its key's letters earns its score,
     * any other answer (or none) earns nothing; a question a teacher marks earns nothing until marked.
     */
    public static boolean right(JsonObject q, String answer) {
        return !key(q).isEmpty() && !answer.isEmpty() && letters(answer).equals(letters(key(q)));
    }

    public static double score(JsonObject paper, JsonObject sheet) {
        double sum = 0;
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (right(q, answerOf(sheet, Rows.num(q, "questionId", 0)))) {
                sum += Double.parseDouble(Rows.str(q, "score", "0"));
            }
        }
        return sum;
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The after-class exercises of courseId, each with the user's state (2 handed in) and right answers. */
    static Object exerciseList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        if (MyCourseRoutes.owned(call.data(), userId, courseId) == null) {
            return call.fail(400, "您还没有该课程");
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : exercises(call.data(), courseId)) {
            JsonArray questions = p.getAsJsonArray("questions");
            JsonObject sheet = sheet(call.data(), userId, Rows.num(p, "courseExerciseId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("courseExerciseId", Rows.num(p, "courseExerciseId", 0));
            o.addProperty("title", Rows.str(p, "title", ""));
            o.addProperty("itemCount", String.valueOf(questions.size()));
            o.addProperty("status", sheet == null ? 0 : 2);
            if (sheet != null && !Rows.bool(p, "subjective")) {
                int rightCount = 0;
                for (JsonElement e : questions) {
                    rightCount += right(e.getAsJsonObject(), answerOf(sheet, Rows.num(e.getAsJsonObject(), "questionId", 0))) ? 1 : 0;
                }
                o.addProperty("rightCount", String.valueOf(rightCount));
                o.addProperty("rightRate", String.valueOf(Math.round(100.0 * rightCount / questions.size())));
            }
            out.add(o);
        }
        return call.ok(out);
    }

    /** The questions of paper exerciseId (without their keys), each with the user's answer so far. */
    static Object questions(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject p = paper(call.data(), call.longParam("exerciseId", 0));
        if (p == null || MyCourseRoutes.owned(call.data(), userId, Rows.num(p, "courseId", 0)) == null) {
            return call.fail(400, "作业不存在");
        }
        JsonObject sheet = sheet(call.data(), userId, Rows.num(p, "courseExerciseId", 0));
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String answer = answerOf(sheet, Rows.num(q, "questionId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("questionId", Rows.num(q, "questionId", 0));
            o.addProperty("questionType", Rows.num(q, "questionType", 1));
            o.addProperty("subject", Rows.str(q, "subject", ""));
            o.add("options", q.has("options") ? q.get("options").deepCopy() : new JsonObject());
            o.addProperty("score", Rows.str(q, "score", "0"));
            o.addProperty("chooseFlag", Rows.num(q, "questionType", 1) != 3);
            o.addProperty("myResult", answer);
            o.add("selectList", new JsonArray());
            o.add("urlImgList", pictures(call, answer));
            out.add(o);
        }
        return call.ok(out);
    }

    /** The pictures of a photo answer ("url1, url2"; a path of the stand-in's files as its URL). */
    private static JsonArray pictures(Call call, String answer) {
        JsonArray urls = new JsonArray();
        for (String url : answer.split(",\\s*")) {
            if (url.startsWith("http") || url.startsWith("/")) {
                urls.add(MyCourseRoutes.url(call, url));
            }
        }
        return urls;
    }

    /** Keeps the user's answer sheet {courseId, exerciseId, exerciseQuestionList} of a paper not handed in yet. */
    private static Object keepSheet(Call call, String userId) {
        JsonObject in = call.json();
        long exerciseId = Rows.num(in, "exerciseId", 0);
        JsonObject p = paper(call.data(), exerciseId);
        if (p == null || MyCourseRoutes.owned(call.data(), userId, Rows.num(p, "courseId", 0)) == null) {
            return call.fail(400, "作业不存在");
        }
        if (sheet(call.data(), userId, exerciseId) != null) {
            return call.fail(400, "该作业已提交");
        }
        JsonArray answers = new JsonArray();
        JsonArray given = in.has("exerciseQuestionList") ? in.getAsJsonArray("exerciseQuestionList") : new JsonArray();
        for (JsonElement e : given) {
            JsonObject a = new JsonObject();
            a.addProperty("questionId", Rows.num(e.getAsJsonObject(), "questionId", 0));
            a.addProperty("userAnswer", Rows.str(e.getAsJsonObject(), "userAnswer", ""));
            answers.add(a);
        }
        JsonObject sheet = new JsonObject();
        sheet.addProperty("userId", userId);
        sheet.addProperty("nickName", MyCourseRoutes.nickname(call.data(), userId));
        sheet.addProperty("exerciseId", exerciseId);
        sheet.add("answers", answers);
        sheet.addProperty("createTime", System.currentTimeMillis());
        sheet.addProperty("myScore", score(p, sheet));
        sheet.addProperty("markStatus", 0);
        Rows.add(call.data(), "exerciseAnswers", sheet);
        return sheet;
    }

    /** Hands in an objective paper: answers true, the score computed against the keys. */
    static Object submit(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Object kept = keepSheet(call, userId);
        return kept instanceof JsonObject && ((JsonObject) kept).has("userId") ? call.ok(true) : kept;
    }

    /** Hands in a paper of photo answers: answers {success 0}. */
    static Object submitV1(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Object kept = keepSheet(call, userId);
        if (!(kept instanceof JsonObject && ((JsonObject) kept).has("userId"))) {
            return kept;
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", 0);
        return call.ok(o);
    }

    /**
     * The user's handed-in paper exerciseId: score and total, and each question with its key, the
     * user's answer, result (1 right, 2 wrong), analysis and the review state of the sheet.
     */
    static Object result(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long exerciseId = call.longParam("exerciseId", 0);
        JsonObject p = paper(call.data(), exerciseId);
        JsonObject sheet = sheet(call.data(), userId, exerciseId);
        if (p == null || sheet == null) {
            return call.fail(400, "作业还未提交");
        }
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            total += Double.parseDouble(Rows.str(q, "score", "0"));
            String answer = answerOf(sheet, Rows.num(q, "questionId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("questionId", Rows.num(q, "questionId", 0));
            o.addProperty("questionType", Rows.num(q, "questionType", 1));
            o.addProperty("subject", Rows.str(q, "subject", ""));
            o.add("options", q.has("options") ? q.get("options").deepCopy() : new JsonObject());
            o.add("answer", q.has("answer") ? q.get("answer").deepCopy() : new JsonArray());
            o.addProperty("score", Rows.str(q, "score", "0"));
            o.addProperty("analyse", Rows.str(q, "analyse", ""));
            o.addProperty("result", right(q, answer) ? 1 : 2);
            if (!answer.isEmpty()) {
                JsonArray userAnswer = new JsonArray();
                if (key(q).isEmpty()) {
                    userAnswer = pictures(call, answer);
                } else {
                    for (String letter : letters(answer).split("")) {
                        userAnswer.add(letter);
                    }
                }
                o.add("userAnswer", userAnswer);
            }
            o.addProperty("markStatus", Rows.num(sheet, "markStatus", 0));
            o.addProperty("recordUrl", MyCourseRoutes.url(call, Rows.str(sheet, "recordUrl", "")));
            o.addProperty("rightRate", rightRate(call.data(), exerciseId, q));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("courseId", Rows.num(p, "courseId", 0));
        o.addProperty("myScore", number(sheet.has("reviewScore") ? Double.parseDouble(Rows.str(sheet, "reviewScore", "0"))
                : score(p, sheet)));
        o.addProperty("exerciseTotalScore", number(total));
        o.add("itemData", items);
        return call.ok(o);
    }

    /** The share of the hand-ins of the paper that answered question q right, in percent. */
    private static String rightRate(Data data, long exerciseId, JsonObject q) {
        List<JsonObject> sheets = Rows.where(data, "exerciseAnswers", "exerciseId", String.valueOf(exerciseId));
        int right = 0;
        for (JsonObject s : sheets) {
            right += right(q, answerOf(s, Rows.num(q, "questionId", 0))) ? 1 : 0;
        }
        return String.valueOf(sheets.isEmpty() ? 0 : Math.round(100.0 * right / sheets.size()));
    }

    /** The hand-ins of paper exerciseId, best score first (earlier hand-in first on a tie): the user's rank and the class's. */
    static Object ranking(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long exerciseId = call.longParam("exerciseId", 0);
        JsonObject p = paper(call.data(), exerciseId);
        if (p == null) {
            return call.fail(400, "作业不存在");
        }
        List<JsonObject> sheets = new ArrayList<>(Rows.where(call.data(), "exerciseAnswers", "exerciseId", String.valueOf(exerciseId)));
        sheets.sort((a, b) -> {
            int c = Double.compare(score(p, b), score(p, a));
            return c != 0 ? c : Long.compare(Rows.num(a, "createTime", 0), Rows.num(b, "createTime", 0));
        });
        JsonArray classRank = new JsonArray();
        JsonObject myRank = new JsonObject();
        myRank.addProperty("rank", "-");
        myRank.addProperty("nickName", MyCourseRoutes.nickname(call.data(), userId));
        myRank.addProperty("score", "0");
        myRank.addProperty("avatar", "");
        for (int i = 0; i < sheets.size(); i++) {
            JsonObject r = new JsonObject();
            r.addProperty("rank", String.valueOf(i + 1));
            r.addProperty("nickName", Rows.str(sheets.get(i), "nickName", ""));
            r.addProperty("score", number(score(p, sheets.get(i))));
            r.addProperty("avatar", "");
            classRank.add(r);
            if (userId.equals(Rows.str(sheets.get(i), "userId", ""))) {
                myRank = r.deepCopy();
            }
        }
        JsonObject o = new JsonObject();
        o.add("myRank", myRank);
        o.add("classRank", classRank);
        return call.ok(o);
    }

    /** Keeps the picture of the multipart part "file" and answers the URL it is served at. */
    static Object uploadPicture(Call call) {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        byte[] picture = call.part("file");
        if (picture == null || picture.length == 0) {
            return call.fail(400, "请选择图片");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(picture));
        call.data().list("uploads").add(row);
        return call.ok("http://" + call.header("Host") + "/uploads/" + name);
    }

    static Object uploaded(Call call) {
        JsonObject row = call.data().find("uploads", "name", call.pathParam("name"));
        return row == null ? call.fail(404, "图片不存在") : java.util.Base64.getDecoder().decode(Rows.str(row, "bytes", ""));
    }
}
