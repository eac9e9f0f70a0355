package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The famous-teacher endpoints (FamousTeacherStudyClubActivity, FamousTeacherActivity,
 * TeacherEvaluateActivity): every teacher of the exam type, the goods the teachers give, one teacher's
 * goods on sale (paged) and one teacher's profile with the students' comments (paged). Sets:
 * "famousTeachers", "teacherGoods" {teacherId, goodId}, "goods", "goodsCategories", "teacherComments".
 * Registered by HomeRoutes; open to everyone behind the back end's session check.
 */
public class FamousTeacherRoutes implements Routes {

    /** Goods on a page of a teacher's goods on sale and comments on a page of a teacher's comments. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.get("/api/celery/teacher/famousAll", Rows.open(HomeRoutes::famousTeachers));
        server.get("/api/chili/homeGoods/famous/teacher/goods", Rows.open(FamousTeacherRoutes::famousTeacherGoods));
        server.post("/api/chili/goods/onSaleGoods", Rows.open(FamousTeacherRoutes::onSaleGoods));
        server.get("/api/celery/sheduleComment/teacherAllComments", Rows.open(FamousTeacherRoutes::teacherComments));
    }

    /**
     * The goods on sale that the teachers of the exam type give (set "teacherGoods"), each once, in
     * the teachers' order, and only goods of a category of that exam type.
     */
    static Object famousTeacherGoods(Call call) {
        Data data = call.data();
        String examTypeId = call.param("examTypeId", "");
        Set<Long> goodIds = new LinkedHashSet<>();
        for (JsonElement e : data.list("teacherGoods")) {
            JsonObject tg = e.getAsJsonObject();
            JsonObject teacher = data.find("famousTeachers", "id", Rows.str(tg, "teacherId", ""));
            if (teacher != null && Rows.fits(teacher, "examTypeIds", examTypeId)) {
                goodIds.add(Rows.num(tg, "goodId", 0));
            }
        }
        String userId = call.sessionUserId();
        JsonArray out = new JsonArray();
        for (long goodId : goodIds) {
            JsonObject g = data.find("goods", "goodId", String.valueOf(goodId));
            if (g == null || Rows.num(g, "sellStatus", 1) != 1) {
                continue;
            }
            JsonObject category = data.find("goodsCategories", "id", Rows.str(g, "categoryId", ""));
            if (category != null && !Rows.fits(category, "examTypeIds", examTypeId)) {
                continue;
            }
            out.add(goodsRow(data, g, userId));
        }
        return call.ok(out);
    }

    /** {totalCount, totalPage, list}: page pageNum of the goods on sale that teacherId gives. */
    static Object onSaleGoods(Call call) {
        Data data = call.data();
        String teacherId = Rows.in(call, "teacherId", "");
        int page = Math.max(1, Integer.parseInt(Rows.in(call, "pageNum", "1")));
        String userId = call.sessionUserId();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject tg : Rows.where(data, "teacherGoods", "teacherId", teacherId)) {
            JsonObject g = data.find("goods", "goodId", Rows.str(tg, "goodId", ""));
            if (g != null && Rows.num(g, "sellStatus", 1) == 1) {
                goods.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, goods.size()); i++) {
            list.add(goodsRow(data, goods.get(i), userId));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", goods.size());
        out.addProperty("totalPage", (goods.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        out.add("list", list);
        return call.ok(out);
    }

    /** A goods row of the course lists (CourseListBean); exist tells whether the user holds it. */
    static JsonObject goodsRow(Data data, JsonObject g, String userId) {
        long goodId = Rows.num(g, "goodId", 0);
        boolean exist = false;
        if (userId != null) {
            for (JsonObject c : Rows.ofUser(data, "userCourses", userId)) {
                exist |= Rows.num(c, "courseId", -1) == goodId;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("goodId", goodId);
        o.addProperty("userGoodsId", exist ? goodId : 0);
        o.addProperty("isGorup", Rows.num(g, "isGorup", 0));
        o.addProperty("exist", exist);
        o.addProperty("goodsName", Rows.str(g, "goodsName", ""));
        o.addProperty("goodsThumbnail", Rows.str(g, "goodsThumbnail", ""));
        o.addProperty("tag", Rows.str(g, "tag", ""));
        o.addProperty("explainTag", Rows.str(g, "explainTag", ""));
        o.addProperty("currentPrice", Rows.str(g, "currentPrice", "0.00"));
        o.addProperty("originalPrice", Rows.str(g, "originalPrice", ""));
        o.addProperty("promotionType", Rows.num(g, "promotionType", 0));
        o.addProperty("realBuy", Rows.num(g, "realBuy", 0) + Rows.where(data, "orders", "goodsId", String.valueOf(goodId)).size());
        o.addProperty("stock", Rows.num(g, "stock", -1));
        o.addProperty("sellStatus", Rows.num(g, "sellStatus", 1));
        JsonObject course = new JsonObject();
        course.addProperty("scenes", Rows.num(g, "scenes", 1));
        o.add("course", course);
        return o;
    }

    /**
     * One teacher (teacherId) with the students' comments: {teacherStaticInfo, score (the comments'
     * mean, the teacher's own score while there are none), learnFlag (the teacher gives goods), page,
     * list}; pageNum 0 and 1 are the first page. An unknown teacher is refused.
     */
    static Object teacherComments(Call call) {
        Data data = call.data();
        JsonObject teacher = data.find("famousTeachers", "id", call.param("teacherId", ""));
        if (teacher == null) {
            return call.fail(404, "老师不存在");
        }
        long teacherId = Rows.num(teacher, "id", 0);
        int page = (int) Math.max(1, call.longParam("pageNum", 1));
        List<JsonObject> comments = Rows.where(data, "teacherComments", "teacherId", String.valueOf(teacherId));
        comments.sort(Comparator.comparing((JsonObject c) -> Rows.str(c, "time", "")).reversed());
        double sum = 0;
        for (JsonObject c : comments) {
            sum += Double.parseDouble(Rows.str(c, "score", "0"));
        }
        double score = comments.isEmpty() ? teacher.get("score").getAsDouble() : sum / comments.size();

        JsonObject info = new JsonObject();
        info.addProperty("teacherId", teacherId);
        info.addProperty("name", Rows.str(teacher, "name", ""));
        info.addProperty("slogan", Rows.str(teacher, "slogan", ""));
        info.addProperty("thumbnail", Rows.str(teacher, "thumbnail", ""));
        info.addProperty("introduce", Rows.str(teacher, "introduce", ""));
        info.addProperty("famousTag", Rows.num(teacher, "famousTag", 0));
        info.addProperty("likeTotal", Rows.num(teacher, "likeTotal", 0));
        info.addProperty("likeFlag", false);
        info.addProperty("isShow", 1);
        info.add("majorInfo", teacher.has("majorInfo") ? teacher.get("majorInfo").deepCopy() : new JsonArray());

        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, comments.size()); i++) {
            JsonObject c = comments.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(c, "id", 0));
            o.addProperty("userId", Rows.str(c, "userId", ""));
            o.addProperty("userNick", Rows.str(c, "userNick", ""));
            o.addProperty("avatar", Rows.str(c, "avatar", ""));
            o.addProperty("content", Rows.str(c, "content", ""));
            o.addProperty("score", Rows.str(c, "score", "0"));
            o.addProperty("createTime", ArticleRoutes.millis(LocalDateTime.parse(Rows.str(c, "time", "2000-01-01T00:00:00"))));
            list.add(o);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("pageNum", page);
        pageInfo.addProperty("pageSize", PAGE_SIZE);
        pageInfo.addProperty("total", comments.size());
        pageInfo.addProperty("totalPager", (comments.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        pageInfo.addProperty("asc", false);
        pageInfo.addProperty("orderField", "createTime");

        JsonObject out = new JsonObject();
        out.add("teacherStaticInfo", info);
        out.addProperty("score", String.format(Locale.ROOT, "%.2f", score));
        out.addProperty("learnFlag", !Rows.where(data, "teacherGoods", "teacherId", String.valueOf(teacherId)).isEmpty());
        out.add("page", pageInfo);
        out.add("list", list);
        return call.ok(out);
    }
}
