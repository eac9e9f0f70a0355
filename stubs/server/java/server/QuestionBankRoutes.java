package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Question-bank tab's endpoints (QuestionBankFragment, WrittenTestFragment and its chapter and
 * breakthrough pages, the custom-bank sheet): the subjects of the exam target with the user's version,
 * the red dots of mock exams, challenges and past papers, the study calendar, the chapter tree and the
 * breakthrough chapters with the user's counts. The questions and the user's answers are
 * QuestionRoutes' sets ("questions", "answerRecords"); the levels BreakthroughRoutes'.
 */
public class QuestionBankRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        server.post("/api/tea/exercise/subjectsV2", QuestionBankRoutes::writtenSubjects);
        server.get("/api/tea/interview/entrance", QuestionBankRoutes::interviewSubjects);
        server.post("/api/tea/exercise/changeSubjectVersion", QuestionBankRoutes::changeSubjectVersion);
        server.post("/api/tea/custom/list", QuestionBankRoutes::customList);
        server.post("/api/tea/custom/set", QuestionBankRoutes::customSet);
        server.get("/api/tomato/mock/usermock/checkNew", QuestionBankRoutes::mockCheckNew);
        server.post("/api/sesame/user/challenge/redDot", QuestionBankRoutes::challengeRedDot);
        server.get("/api/tea/paper/upNew", QuestionBankRoutes::paperUpNew);
        server.get("/api/tea/stat/calendar", QuestionBankRoutes::calendar);
        server.post("/api/tea/brushExercises/struts", QuestionBankRoutes::chapterTree);
        server.post("/api/tea/brushExercises/statistical", QuestionBankRoutes::chapterStat);
        server.post("/api/tea/exercise/chapters", QuestionBankRoutes::breakthroughChapters);
        server.post("/api/tea/exercise/subjectStat", QuestionBankRoutes::breakthroughStat);
        server.post("/api/tea/buriedData/buriedDataPoints", QuestionBankRoutes::buriedDataPoint);
        new QuestionRoutes().register(server);
        new BreakthroughRoutes().register(server);
    }

    /** Keeps a tracking point {pageId, buriedId, examType...} the pages send (set "buriedDataPoints"). */
    static Object buriedDataPoint(Call call) {
        JsonObject point = call.json().deepCopy();
        point.addProperty("userId", call.sessionUserId());
        point.addProperty("date", Rows.today());
        Rows.add(call.data(), "buriedDataPoints", point);
        return call.ok(true);
    }

    /** The written-test subjects (paper type 1) of the exam type and period, as the user set them. */
    static Object writtenSubjects(Call call) {
        return subjects(call, Rows.in(call, "examType", ""), Rows.in(call, "examPeriod", ""), "1");
    }

    /** The interview subjects (paper type 2) of the exam type and period. */
    static Object interviewSubjects(Call call) {
        return subjects(call, call.param("examTypeId", ""), call.param("examPeriodId", ""), "2");
    }

    /**
     * The subjects (set "subjects") of exam type, period and paper type: those of the user's own bank
     * (set "customBanks") in its order when the user made one, else all of them; each with the
     * user's version (set "userSubjectVersions", else the latest) and the options to switch.
     */
    private static Object subjects(Call call, String examType, String period, String paperType) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> subjects = subjectsFor(call.data(), examType, period, paperType);
        JsonObject bank = customBank(call.data(), userId, examType, period, paperType);
        if (bank != null && bank.getAsJsonArray("subjectIds").size() > 0) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement id : bank.getAsJsonArray("subjectIds")) {
                for (JsonObject s : subjects) {
                    if (Rows.num(s, "subjectId", 0) == id.getAsLong()) {
                        mine.add(s);
                    }
                }
            }
            subjects = mine;
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : subjects) {
            JsonArray versions = s.getAsJsonArray("versions");
            JsonObject version = userVersion(call.data(), userId, s);
            JsonObject o = new JsonObject();
            o.addProperty("subjectId", Rows.num(s, "subjectId", 0));
            o.addProperty("subjectName", Rows.str(s, "subjectName", ""));
            o.addProperty("subjectSortName", Rows.str(s, "subjectSortName", ""));
            o.addProperty("type", Rows.num(s, "type", 0));
            o.addProperty("examType", Integer.parseInt(examType.isEmpty() ? "0" : examType));
            o.addProperty("examPeriod", Integer.parseInt(period.isEmpty() ? "0" : period));
            o.addProperty("versionId", version == null ? 0 : Rows.num(version, "subjectVersionId", 0));
            o.addProperty("versionName", version == null ? "" : Rows.str(version, "versionName", ""));
            o.addProperty("hasNewVersion", version != null && !Rows.bool(version, "latest"));
            o.addProperty("totalNum", String.valueOf(version == null ? 0 : questionCount(call.data(), version)));
            JsonArray options = new JsonArray();
            if (versions != null && versions.size() > 1) {
                for (JsonElement v : versions) {
                    JsonObject option = new JsonObject();
                    option.addProperty("subjectId", Rows.num(s, "subjectId", 0));
                    option.addProperty("subjectVersionId", Rows.num(v.getAsJsonObject(), "subjectVersionId", 0));
                    option.addProperty("versionName", Rows.str(v.getAsJsonObject(), "versionName", ""));
                    option.addProperty("latest", Rows.bool(v.getAsJsonObject(), "latest"));
                    options.add(option);
                }
            }
            o.add("versionOptions", options);
            out.add(o);
        }
        return call.ok(out);
    }

    private static List<JsonObject> subjectsFor(Data data, String examType, String period, String paperType) {
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonElement e : data.list("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (Rows.str(s, "paperType", "1").equals(paperType) && Rows.fits(s, "examTypeId", examType)
                    && Rows.fits(s, "examPeriodIds", period)) {
                subjects.add(s);
            }
        }
        return subjects;
    }

    private static JsonObject customBank(Data data, String userId, String examType, String period, String paperType) {
        for (JsonObject b : Rows.ofUser(data, "customBanks", userId)) {
            if (Rows.str(b, "examType", "").equals(examType) && Rows.str(b, "examPeriod", "").equals(period)
                    && Rows.str(b, "type", "").equals(paperType)) {
                return b;
            }
        }
        return null;
    }

    /** The version of the subject the user chose, else the latest one, else the first. */
    private static JsonObject userVersion(Data data, String userId, JsonObject subject) {
        JsonArray versions = subject.getAsJsonArray("versions");
        if (versions == null || versions.size() == 0) {
            return null;
        }
        long chosen = -1;
        for (JsonObject c : Rows.ofUser(data, "userSubjectVersions", userId)) {
            if (Rows.num(c, "subjectId", -1) == Rows.num(subject, "subjectId", -2)) {
                chosen = Rows.num(c, "subjectVersionId", -1);
            }
        }
        JsonObject latest = versions.get(0).getAsJsonObject();
        for (JsonElement e : versions) {
            JsonObject v = e.getAsJsonObject();
            if (Rows.num(v, "subjectVersionId", 0) == chosen) {
                return v;
            }
            if (Rows.bool(v, "latest")) {
                latest = v;
            }
        }
        return latest;
    }

    /** Switches the user to another version {subjectId, subjectVersionId} of a subject. */
    static Object changeSubjectVersion(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String subjectId = Rows.in(call, "subjectId", "");
        long versionId = Long.parseLong(Rows.in(call, "subjectVersionId", "0"));
        JsonObject subject = call.data().find("subjects", "subjectId", subjectId);
        boolean known = false;
        if (subject != null && subject.has("versions")) {
            for (JsonElement v : subject.getAsJsonArray("versions")) {
                known |= Rows.num(v.getAsJsonObject(), "subjectVersionId", 0) == versionId;
            }
        }
        if (!known) {
            return call.fail(400, "该科目没有这个版本");
        }
        for (JsonObject old : Rows.ofUser(call.data(), "userSubjectVersions", userId)) {
            if (Rows.str(old, "subjectId", "").equals(subjectId)) {
                call.data().list("userSubjectVersions").remove(old);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("subjectId", Long.parseLong(subjectId));
        row.addProperty("subjectVersionId", versionId);
        Rows.add(call.data(), "userSubjectVersions", row);
        return call.ok(true);
    }

    /** {list, myList}: every subject of the exam target and those of the user's own bank. */
    static Object customList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String examType = Rows.in(call, "examType", "");
        String period = Rows.in(call, "examPeriod", "");
        String type = Rows.in(call, "type", "1");
        List<JsonObject> subjects = subjectsFor(call.data(), examType, period, type);
        JsonArray list = new JsonArray();
        for (JsonObject s : subjects) {
            list.add(bankEntry(s));
        }
        JsonArray myList = new JsonArray();
        JsonObject bank = customBank(call.data(), userId, examType, period, type);
        if (bank != null) {
            for (JsonElement id : bank.getAsJsonArray("subjectIds")) {
                for (JsonObject s : subjects) {
                    if (Rows.num(s, "subjectId", 0) == id.getAsLong()) {
                        myList.add(bankEntry(s));
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("myList", myList);
        return call.ok(data);
    }

    private static JsonObject bankEntry(JsonObject subject) {
        JsonObject o = new JsonObject();
        o.addProperty("subjectId", Rows.num(subject, "subjectId", 0));
        o.addProperty("subjectName", Rows.str(subject, "subjectName", ""));
        return o;
    }

    /** Keeps the user's own bank {examType, examPeriod, type, list:[{subjectId}]}; only known subjects. */
    static Object customSet(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String examType = Rows.in(call, "examType", "");
        String period = Rows.in(call, "examPeriod", "");
        String type = Rows.in(call, "type", "1");
        List<JsonObject> subjects = subjectsFor(call.data(), examType, period, type);
        JsonArray ids = new JsonArray();
        JsonArray list = call.json().has("list") ? call.json().getAsJsonArray("list") : new JsonArray();
        for (JsonElement e : list) {
            long id = Rows.num(e.getAsJsonObject(), "subjectId", 0);
            boolean known = false;
            for (JsonObject s : subjects) {
                known |= Rows.num(s, "subjectId", 0) == id;
            }
            if (!known) {
                return call.fail(400, "题库不在当前考试目标内");
            }
            ids.add(id);
        }
        JsonObject old = customBank(call.data(), userId, examType, period, type);
        if (old != null) {
            call.data().list("customBanks").remove(old);
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("userId", userId);
        bank.addProperty("examType", examType);
        bank.addProperty("examPeriod", period);
        bank.addProperty("type", type);
        bank.add("subjectIds", ids);
        Rows.add(call.data(), "customBanks", bank);
        return call.ok(true);
    }

    /** {isNew}: a mock exam (set "mocks") of the exam type and period not yet started that the user hasn't signed up for (set "mockSignUps"). */
    static Object mockCheckNew(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String today = Rows.today();
        boolean isNew = false;
        for (JsonElement e : call.data().list("mocks")) {
            JsonObject m = e.getAsJsonObject();
            if (Rows.fits(m, "examTypeId", call.param("type", "")) && Rows.fits(m, "examPeriodIds", call.param("period", ""))
                    && Rows.str(m, "startDate", "").compareTo(today) >= 0
                    && !Rows.has(call.data(), "mockSignUps", userId, "mockId", Rows.num(m, "id", 0))) {
                isNew = true;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isNew", isNew);
        return call.ok(data);
    }

    /** {newRedDot}: an open challenge (set "challenges") of the exam type that the user hasn't joined (set "challengeJoins"). */
    static Object challengeRedDot(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String today = Rows.today();
        boolean dot = false;
        for (JsonElement e : call.data().list("challenges")) {
            JsonObject c = e.getAsJsonObject();
            if (Rows.fits(c, "examTypeId", Rows.in(call, "examTypeId", "")) && Rows.str(c, "endDate", "").compareTo(today) >= 0
                    && !Rows.has(call.data(), "challengeJoins", userId, "challengeId", Rows.num(c, "id", 0))) {
                dot = true;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("newRedDot", dot);
        return call.ok(data);
    }

    /** true when a past paper (set "papers") of the exam type came out in the last 30 days. */
    static Object paperUpNew(Call call) {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        String since = LocalDate.now().minusDays(30).toString();
        boolean upNew = false;
        for (JsonElement e : call.data().list("papers")) {
            JsonObject p = e.getAsJsonObject();
            upNew |= Rows.fits(p, "examTypeId", call.param("examType", "")) && Rows.str(p, "uploadDate", "").compareTo(since) >= 0;
        }
        return call.ok(upNew);
    }

    /** {signNum, total, list}: the days of this month the user answered, and all the user's answers. */
    static Object calendar(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String month = Rows.today().substring(0, 8);
        Set<Integer> days = new HashSet<>();
        List<JsonObject> answers = Rows.ofUser(call.data(), "answerRecords", userId);
        for (JsonObject a : answers) {
            String date = Rows.str(a, "date", "");
            if (date.startsWith(month)) {
                days.add(Integer.parseInt(date.substring(8, 10)));
            }
        }
        JsonArray list = new JsonArray();
        days.stream().sorted().forEach(list::add);
        JsonObject data = new JsonObject();
        data.addProperty("signNum", days.size());
        data.addProperty("total", answers.size());
        data.add("list", list);
        return call.ok(data);
    }

    /**
     * The chapter tree of a version (set "chapters", rows {subEleId, subjectVersionId, parentId,
     * subEleName}): each node with its question count (set "questions"; a parent's is its children's
     * sum) and the user's answered count.
     */
    static Object chapterTree(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long versionId = Long.parseLong(Rows.in(call, "subjectVersionId", "0"));
        long subjectId = Long.parseLong(Rows.in(call, "subjectId", "0"));
        return call.ok(children(call.data(), userId, subjectId, versionId, 0, 1));
    }

    private static JsonArray children(Data data, String userId, long subjectId, long versionId, long parentId, int level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (Rows.num(c, "subjectVersionId", -1) != versionId || Rows.num(c, "parentId", 0) != parentId) {
                continue;
            }
            long id = Rows.num(c, "subEleId", 0);
            JsonArray kids = children(data, userId, subjectId, versionId, id, level + 1);
            int count = Rows.where(data, "questions", "subEleId", String.valueOf(id)).size();
            int answered = answeredIn(data, userId, id);
            for (JsonElement k : kids) {
                count += k.getAsJsonObject().get("count").getAsInt();
                answered += k.getAsJsonObject().get("answerCount").getAsInt();
            }
            JsonObject o = new JsonObject();
            o.addProperty("subEleId", id);
            o.addProperty("subEleName", Rows.str(c, "subEleName", ""));
            o.addProperty("subEleType", kids.size() == 0 ? 1 : 0);
            o.addProperty("parentId", parentId);
            o.addProperty("subjectId", subjectId);
            o.addProperty("subjectVersionId", versionId);
            o.addProperty("level", level);
            o.addProperty("depth", level);
            o.addProperty("count", count);
            o.addProperty("answerCount", answered);
            o.add("children", kids);
            out.add(o);
        }
        return out;
    }

    /** The questions the user answered in chapter node subEleId (distinct questions). */
    private static int answeredIn(Data data, String userId, long subEleId) {
        Set<String> questions = new HashSet<>();
        for (JsonObject a : Rows.ofUser(data, "answerRecords", userId)) {
            if (Rows.num(a, "subEleId", -1) == subEleId) {
                questions.add(Rows.str(a, "questionId", ""));
            }
        }
        return questions.size();
    }

    private static int questionCount(Data data, JsonObject version) {
        return Rows.where(data, "questions", "subjectVersionId", Rows.str(version, "subjectVersionId", "")).size();
    }

    /** {brushNum, completeRate, rightRate} of the user's answers in a version. */
    static Object chapterStat(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long versionId = Long.parseLong(Rows.in(call, "subjectVersionId", "0"));
        JsonObject version = new JsonObject();
        version.addProperty("subjectVersionId", versionId);
        int total = questionCount(call.data(), version);
        int answered = 0;
        int right = 0;
        Set<String> questions = new HashSet<>();
        for (JsonObject a : Rows.ofUser(call.data(), "answerRecords", userId)) {
            if (Rows.num(a, "subjectVersionId", -1) == versionId) {
                answered++;
                right += Rows.bool(a, "right") ? 1 : 0;
                questions.add(Rows.str(a, "questionId", ""));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("brushNum", answered);
        data.addProperty("completeRate", percent(questions.size(), total));
        data.addProperty("rightRate", percent(right, answered));
        return call.ok(data);
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }

    /**
     * The breakthrough chapters of a version: its top chapters, one level per section, with the levels
     * the user passed and the best stars (set "breakthroughRecords", see BreakthroughRoutes).
     */
    static Object breakthroughChapters(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long versionId = Long.parseLong(Rows.in(call, "subjectVersionId", "0"));
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject chapter : topChapters(call.data(), versionId)) {
            long id = Rows.num(chapter, "subEleId", 0);
            int levels = Rows.where(call.data(), "chapters", "parentId", String.valueOf(id)).size();
            int[] passed = passed(call.data(), userId, id);
            JsonObject o = new JsonObject();
            o.addProperty("examChapterId", id);
            o.addProperty("chapterName", Rows.str(chapter, "subEleName", ""));
            o.addProperty("level", ++index);
            o.addProperty("totalNum", String.valueOf(levels));
            o.addProperty("totalStarNum", String.valueOf(levels * 3));
            o.addProperty("passNum", String.valueOf(passed[0]));
            o.addProperty("starNum", String.valueOf(passed[1]));
            out.add(o);
        }
        return call.ok(out);
    }

    /** {breakthroughNum, breakthroughPassedNum, breakthroughPerfectPassedNum, totalBreakthroughNum} of a version. */
    static Object breakthroughStat(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long versionId = Long.parseLong(Rows.in(call, "subjectVersionId", "0"));
        int total = 0;
        int tries = 0;
        int passedLevels = 0;
        int perfect = 0;
        for (JsonObject chapter : topChapters(call.data(), versionId)) {
            long id = Rows.num(chapter, "subEleId", 0);
            total += Rows.where(call.data(), "chapters", "parentId", String.valueOf(id)).size();
            passedLevels += passed(call.data(), userId, id)[0];
            for (JsonObject r : Rows.ofUser(call.data(), "breakthroughRecords", userId)) {
                if (Rows.num(r, "examChapterId", -1) == id) {
                    tries++;
                    perfect += Rows.num(r, "stars", 0) == 3 ? 1 : 0;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("breakthroughNum", tries);
        data.addProperty("breakthroughPassedNum", passedLevels);
        data.addProperty("breakthroughPerfectPassedNum", perfect);
        data.addProperty("totalBreakthroughNum", total);
        return call.ok(data);
    }

    private static List<JsonObject> topChapters(Data data, long versionId) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement e : data.list("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (Rows.num(c, "subjectVersionId", -1) == versionId && Rows.num(c, "parentId", 0) == 0) {
                top.add(c);
            }
        }
        return top;
    }

    /** [levels passed (1+ star), best stars summed over the levels] of a breakthrough chapter. */
    private static int[] passed(Data data, String userId, long chapterId) {
        Map<Long, Integer> best = new HashMap<>();
        for (JsonObject r : Rows.ofUser(data, "breakthroughRecords", userId)) {
            if (Rows.num(r, "examChapterId", -1) == chapterId && Rows.num(r, "stars", 0) > 0) {
                best.merge(Rows.num(r, "subEleId", 0), (int) Rows.num(r, "stars", 0), Math::max);
            }
        }
        int stars = 0;
        for (int s : best.values()) {
            stars += s;
        }
        return new int[]{best.size(), stars};
    }
}
