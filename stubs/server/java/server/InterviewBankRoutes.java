package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The interview bank (InterviewLibraryFragment and the screens it opens) of the interview subjects
 * (QuestionBankRoutes' set "subjects", paper type 2): the categories of a subject (set "interviewCategories"
 * {id, subjectId, name}), their questions (set "interviewQuestions" {id, categoryId, questionType,
 * subject, questionRequire, analyse, questionCase, videoUrl, videoSeconds}; the rehearsal's video is
 * served as an MP4 whose header holds its length), the pages of the interview's
 * process and manners (set "interviewModules" {id, name, sections}) and the questions the user
 * has worked through, as the app reports them when the analysis or the guidance is opened (set
 * "interviewAnswers" {userId, qid, date}).
 */
public class InterviewBankRoutes implements Routes {

    /** The questions of one simulated answer. */
    static final int SIMULATION_SIZE = 2;

    @Override
    public void register(StandInServer server) {
        server.get("/api/tea/interview/getSubjectIdByList", InterviewBankRoutes::home);
        server.get("/api/tea/interview/getQuestionInfoByCategoryId", InterviewBankRoutes::questionInfo);
        server.post("/api/tea/userInterview/answer", InterviewBankRoutes::answer);
        server.get("/api/tea/interview/simulationAnswer", InterviewBankRoutes::simulation);
        server.get("/api/tea/interview/{moduleId}/desc", InterviewBankRoutes::moduleDesc);
        server.get("/interview/{file}", InterviewBankRoutes::video);
    }

    private static List<JsonObject> questions(Data data, long categoryId) {
        return Rows.where(data, "interviewQuestions", "categoryId", String.valueOf(categoryId));
    }

    static boolean answered(Data data, String userId, long qid) {
        return Rows.has(data, "interviewAnswers", userId, "qid", qid);
    }

    private static int answeredOf(Data data, String userId, List<JsonObject> questions) {
        int n = 0;
        for (JsonObject q : questions) {
            n += answered(data, userId, Rows.num(q, "id", 0)) ? 1 : 0;
        }
        return n;
    }

    /** The bank of a subject {subjectId}: its categories with the questions the user worked through, and the progress. */
    static Object home(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray categories = new JsonArray();
        int drilled = 0;
        int total = 0;
        for (JsonObject c : Rows.where(call.data(), "interviewCategories", "subjectId", call.param("subjectId", ""))) {
            List<JsonObject> questions = questions(call.data(), Rows.num(c, "id", 0));
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(c, "id", 0));
            o.addProperty("name", Rows.str(c, "name", ""));
            o.addProperty("drillNum", answeredOf(call.data(), userId, questions));
            o.addProperty("totalNum", questions.size());
            categories.add(o);
            drilled += o.get("drillNum").getAsInt();
            total += questions.size();
        }
        JsonObject data = new JsonObject();
        data.addProperty("progress", (total == 0 ? 0 : Math.round(drilled * 100.0 / total)) + "%");
        data.addProperty("drillNum", drilled);
        data.addProperty("totalNum", total);
        data.add("categoryList", categories);
        return call.ok(data);
    }

    private static JsonObject question(Call call, String userId, JsonObject q) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"id", "questionType", "subject", "questionRequire", "analyse", "questionCase", "videoSize"}) {
            if (q.has(field)) {
                o.add(field, q.get(field));
            }
        }
        o.addProperty("videoUrl", MyCourseRoutes.url(call, Rows.str(q, "videoUrl", "")));
        o.addProperty("status", answered(call.data(), userId, Rows.num(q, "id", 0)));
        return o;
    }

    /** The questions of a category {categoryId}, each with the user's status (worked through or not). */
    static Object questionInfo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long categoryId = call.longParam("categoryId", 0);
        JsonArray out = new JsonArray();
        for (JsonObject q : questions(call.data(), categoryId)) {
            out.add(question(call, userId, q));
        }
        JsonObject data = new JsonObject();
        data.addProperty("categoryId", categoryId);
        data.add("interviewCareDTOS", new JsonArray());
        data.add("interviewQuestionDTOS", out);
        return call.ok(data);
    }

    /** Keeps that the user worked through the question {qid}, once: {result} true when it is kept now. */
    static Object answer(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long qid = Long.parseLong(Rows.in(call, "qid", "0"));
        if (call.data().find("interviewQuestions", "id", String.valueOf(qid)) == null) {
            return call.fail(400, "题目不存在");
        }
        boolean fresh = !answered(call.data(), userId, qid);
        if (fresh) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", userId);
            a.addProperty("qid", qid);
            a.addProperty("date", Rows.today());
            Rows.add(call.data(), "interviewAnswers", a);
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", fresh);
        return call.ok(data);
    }

    /** The questions of a simulated answer of the subject {subjectId}: two of its questions, those the user has not worked through first. */
    static Object simulation(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> fresh = new ArrayList<>();
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject c : Rows.where(call.data(), "interviewCategories", "subjectId", call.param("subjectId", ""))) {
            for (JsonObject q : questions(call.data(), Rows.num(c, "id", 0))) {
                (answered(call.data(), userId, Rows.num(q, "id", 0)) ? done : fresh).add(q);
            }
        }
        fresh.addAll(done);
        JsonArray out = new JsonArray();
        for (JsonObject q : fresh.subList(0, Math.min(SIMULATION_SIZE, fresh.size()))) {
            JsonObject o = new JsonObject();
            o.add("id", q.get("id"));
            o.add("subject", q.get("subject"));
            o.add("questionRequire", q.get("questionRequire"));
            out.add(o);
        }
        return call.ok(out);
    }

    /** The page of the module {moduleId} (1 the process, 2 the manners), as the app's web view shows it. */
    static Object moduleDesc(Call call) {
        JsonObject module = call.data().find("interviewModules", "id", call.pathParam("moduleId"));
        if (module == null) {
            return call.fail(404, "没有这个模块");
        }
        StringBuilder html = new StringBuilder("<html><head><title>" + Rows.str(module, "name", "") + "</title></head><body>");
        html.append("<h3>").append(Rows.str(module, "name", "")).append("</h3>");
        for (JsonElement s : module.getAsJsonArray("sections")) {
            html.append("<p>").append(s.getAsString()).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** The rehearsal video of the question whose videoUrl is /interview/{file}. */
    static Object video(Call call) {
        JsonObject q = call.data().find("interviewQuestions", "videoUrl", "/interview/" + call.pathParam("file"));
        return q == null ? call.fail(404, "文件不存在") : ReplayRoutes.mp4(Rows.num(q, "videoSeconds", 0) * 1000);
    }
}
