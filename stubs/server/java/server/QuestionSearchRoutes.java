package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The question search (SearchTopicActivity and the screens after it), on QuestionRoutes' set "questions": a
 * text search lists the questions (of the subjects' latest versions) whose stem holds every word of the
 * keyword; a photo
 * search reads words from the picture and answers the questions holding them; the search feedback
 * is kept (set "searchFeedbacks").
 * <p>
 * The text recognition of a photo is a plain rule of the stand-in's own: a picture reads as the
 * words of the seeded picture (set "pictureWords" {colour "#RRGGBB", words}) whose colour is
 * nearest its average colour, when no channel differs by more than {@link #COLOUR_TOLERANCE}; a
 * picture near none of them reads nothing, and finds no question.
 */
public class QuestionSearchRoutes implements Routes {

    static final int COLOUR_TOLERANCE = 40;

    @Override
    public void register(StandInServer server) {
        server.get("/api/tea/query_hit_page", QuestionSearchRoutes::textSearch);
        server.post("/api/tea/query_hit_file", QuestionSearchRoutes::photoSearch);
        server.post("/api/tea/examQuestion/queryList", QuestionSearchRoutes::questionsByIds);
        server.post("/api/tea/tea/feedback", QuestionSearchRoutes::feedback);
    }

    /** The questions of the subjects' latest versions whose stem holds every word (split at spaces) of the text. */
    static List<JsonObject> matching(Data data, List<String> words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("questions")) {
            JsonObject q = e.getAsJsonObject();
            String stem = Rows.str(q, "subject", "");
            if (!words.isEmpty() && words.stream().allMatch(stem::contains) && latest(data, q)) {
                out.add(q);
            }
        }
        return out;
    }

    private static boolean latest(Data data, JsonObject question) {
        JsonObject subject = data.find("subjects", "subjectId", Rows.str(question, "subjectId", ""));
        if (subject != null && subject.has("versions")) {
            for (JsonElement v : subject.getAsJsonArray("versions")) {
                if (Rows.num(v.getAsJsonObject(), "subjectVersionId", 0) == Rows.num(question, "subjectVersionId", -1)) {
                    return Rows.bool(v.getAsJsonObject(), "latest");
                }
            }
        }
        return true;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.trim().split("\\s+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        return words;
    }

    private static JsonObject source(JsonObject q) {
        JsonObject source = new JsonObject();
        source.addProperty("id", Rows.num(q, "id", 0));
        source.addProperty("subject", Rows.str(q, "subject", ""));
        source.addProperty("source", Rows.str(q, "sourceName", ""));
        return source;
    }

    /** A page {keyword, pageNo, pageSize} of the questions holding the keyword's words, each {source, highlight {keywords}}. */
    static Object textSearch(Call call) {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        List<String> words = words(call.param("keyword", ""));
        List<JsonObject> hits = matching(call.data(), words);
        int size = (int) call.longParam("pageSize", 10);
        int page = (int) call.longParam("pageNo", 1);
        JsonArray list = new JsonArray();
        for (JsonObject q : hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size))) {
            JsonObject hit = new JsonObject();
            hit.add("source", source(q));
            JsonObject highlight = new JsonObject();
            JsonArray keywords = new JsonArray();
            words.forEach(keywords::add);
            highlight.add("keywords", keywords);
            hit.add("highlight", highlight);
            list.add(hit);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", hits.size());
        data.add("list", list);
        return call.ok(data);
    }

    /** The uploaded picture (part "file") read by the rule above: [{source}] of the questions holding its words. */
    static Object photoSearch(Call call) throws IOException {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        byte[] file = call.part("file");
        BufferedImage picture = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
        if (picture == null) {
            return call.fail(400, "图片无法识别");
        }
        String read = read(call.data(), averageColour(picture));
        StandInServer.log("photo search read \"" + read + "\"");
        JsonArray out = new JsonArray();
        for (JsonObject q : matching(call.data(), words(read))) {
            JsonObject hit = new JsonObject();
            hit.add("source", source(q));
            out.add(hit);
        }
        return call.ok(out);
    }

    static int[] averageColour(BufferedImage picture) {
        long r = 0;
        long g = 0;
        long b = 0;
        long n = (long) picture.getWidth() * picture.getHeight();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
    }

    /** The words of the seeded picture nearest the colour within the tolerance, else "". */
    static String read(Data data, int[] colour) {
        String words = "";
        int best = Integer.MAX_VALUE;
        for (JsonElement e : data.list("pictureWords")) {
            JsonObject p = e.getAsJsonObject();
            int seeded = Integer.parseInt(Rows.str(p, "colour", "#000000").substring(1), 16);
            int far = 0;
            for (int i = 0; i < 3; i++) {
                far = Math.max(far, Math.abs(((seeded >> (16 - 8 * i)) & 0xff) - colour[i]));
            }
            if (far <= COLOUR_TOLERANCE && far < best) {
                best = far;
                words = Rows.str(p, "words", "");
            }
        }
        return words;
    }

    /** The questions {ids} in the order asked, each with its key, analysis, favourite mark and note. */
    static Object questionsByIds(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray out = new JsonArray();
        JsonElement ids = call.json().get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject q = QuestionRoutes.question(call.data(), id.getAsLong());
                if (q != null) {
                    out.add(QuestionRoutes.questionDetail(call.data(), userId, q));
                }
            }
        }
        return call.ok(out);
    }

    /** Keeps the user's search feedback {grade 1-5, tags, suggest}. */
    static Object feedback(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long grade = Long.parseLong(Rows.in(call, "grade", "0"));
        if (grade < 1 || grade > 5) {
            return call.fail(400, "请填写星级打分");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("grade", grade);
        f.addProperty("tags", Rows.in(call, "tags", ""));
        f.addProperty("suggest", Rows.in(call, "suggest", ""));
        f.addProperty("date", Rows.today());
        Rows.add(call.data(), "searchFeedbacks", f);
        return call.ok(true);
    }
}
