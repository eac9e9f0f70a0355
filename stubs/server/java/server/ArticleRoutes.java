package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The exam-news endpoints (考情干货; TestInformationActivity, ArticleDetailsActivity,
 * TestInformationForCollectionActivity, and the guest page's article list): the category tabs with the
 * user's region, the filtered and paged article list, an article's detail (each read counts a visit),
 * likes, favourites and comments. Sets: "articleCategories", "articles", "articleComments", and the
 * user's "articleLikes" / "articleFavorites" {userId, articleId}. Registered by HomeRoutes.
 */
public class ArticleRoutes implements Routes {

    /** Articles on a page of the exam-news list and comments on a page of an article. */
    static final int PAGE_SIZE = 10;

    private static final Pattern RECRUIT_NUM = Pattern.compile("（(\\d+)人）");

    @Override
    public void register(StandInServer server) {
        server.get("/api/beet/articles/categorys", Rows.open(ArticleRoutes::categories));
        server.post("/api/beet/articles/list", Rows.open(ArticleRoutes::articleList));
        server.get("/api/beet/articles/detail", Rows.open(ArticleRoutes::detail));
        server.get("/api/beet/articles/content/{articleId}", ArticleRoutes::content);
        server.get("/api/beet/articles/favorite", ArticleRoutes::favorite);
        server.delete("/api/beet/articles/favorite", ArticleRoutes::unfavorite);
        server.get("/api/beet/articles/favourite", ArticleRoutes::favourites);
        server.get("/api/beet/articles/givelike", ArticleRoutes::like);
        server.delete("/api/beet/articles/givelike", ArticleRoutes::unlike);
        server.post("/api/beet/articles/comment", ArticleRoutes::comment);
        server.get("/api/beet/articles/comment/list", Rows.open(ArticleRoutes::comments));
        server.get("/api/beet/articles/comment/delete", ArticleRoutes::deleteComment);
    }

    /**
     * {list}: the categories in their order, each {categoryId, categoryName, categoryType, hasNews}
     * (an article of the last three days); the region tabs (categoryType 1) carry the signed-in user's
     * exam province and city.
     */
    static Object categories(Call call) {
        Data data = call.data();
        String userId = call.sessionUserId();
        JsonObject user = userId == null ? null : Rows.user(data, userId);
        List<JsonObject> categories = new ArrayList<>();
        for (JsonElement e : data.list("articleCategories")) {
            categories.add(e.getAsJsonObject());
        }
        categories.sort(Comparator.comparingLong(c -> Rows.num(c, "sort", 0)));
        LocalDate recent = LocalDate.now().minusDays(3);
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            long id = Rows.num(c, "id", 0);
            boolean hasNews = false;
            for (JsonObject a : Rows.where(data, "articles", "categoryId", String.valueOf(id))) {
                hasNews |= !LocalDate.parse(Rows.str(a, "publishDate", "2000-01-01")).isBefore(recent);
            }
            int categoryType = (int) Rows.num(c, "categoryType", 0);
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", id);
            o.addProperty("categoryName", Rows.str(c, "name", ""));
            o.addProperty("categoryType", categoryType);
            o.addProperty("hasNews", hasNews);
            if (categoryType == 1 && user != null) {
                o.addProperty("province", Rows.num(user, "examProvinceId", 0));
                o.addProperty("provinceName", Rows.str(user, "examProvince", ""));
                o.addProperty("city", Rows.num(user, "examCityId", 0));
                o.addProperty("cityName", Rows.str(user, "examCity", ""));
            }
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return call.ok(out);
    }

    /**
     * {list}: page "page" (10 a page) of the articles of categoryId (every category when absent), pinned
     * first, newest next. Filters: the exam type (touristExamType, else the signed-in user's; noticeType
     * 1 / 2 asks for the certificate / recruitment notices instead), province and city (an article of
     * none is national), enrollStatus (0 not yet open, 1 open, 2 closed) and numLimit (the head count in
     * the title: 0 under 100, 1 100-499, 2 500-999, 3 1000 and more).
     */
    static Object articleList(Call call) {
        Data data = call.data();
        String categoryId = Rows.in(call, "categoryId", "");
        String examType = Rows.in(call, "touristExamType", "");
        String userId = call.sessionUserId();
        if (examType.isEmpty() && userId != null) {
            examType = Rows.str(Rows.user(data, userId), "examTypeId", "");
        }
        int noticeType = Integer.parseInt(Rows.in(call, "noticeType", "0"));
        if (noticeType > 0) {
            examType = String.valueOf(noticeType);
        }
        String province = Rows.in(call, "province", "");
        String city = Rows.in(call, "city", "");
        int enrollStatus = Integer.parseInt(Rows.in(call, "enrollStatus", "-1"));
        int numLimit = Integer.parseInt(Rows.in(call, "numLimit", "-1"));
        int page = Math.max(1, Integer.parseInt(Rows.in(call, "page", "1")));
        LocalDate today = LocalDate.now();
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement e : data.list("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!categoryId.isEmpty() && !categoryId.equals(Rows.str(a, "categoryId", ""))) {
                continue;
            }
            if (!Rows.fits(a, "examTypeId", examType) || !Rows.fits(a, "provinceId", province) || !Rows.fits(a, "cityId", city)) {
                continue;
            }
            if (enrollStatus >= 0) {
                int status = enrollStatus(a, today);
                boolean fits = enrollStatus == 0 ? status == 0 : enrollStatus == 1 ? status == 1 || status == 2 : status == 3;
                if (!fits) {
                    continue;
                }
            }
            if (numLimit >= 0) {
                long num = recruitNum(a);
                long[] from = {0, 100, 500, 1000};
                long[] to = {100, 500, 1000, Long.MAX_VALUE};
                if (num < 0 || numLimit > 3 || num < from[numLimit] || num >= to[numLimit]) {
                    continue;
                }
            }
            articles.add(a);
        }
        sortNewest(articles);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, articles.size()); i++) {
            list.add(row(data, articles.get(i), today));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return call.ok(out);
    }

    /** Pinned articles first, then the newest. */
    static void sortNewest(List<JsonObject> articles) {
        articles.sort(Comparator.comparing((JsonObject a) -> !Rows.bool(a, "top"))
                .thenComparing(a -> Rows.str(a, "publishDate", ""), Comparator.reverseOrder()));
    }

    /** An article as the lists show it (ArticleBean's rows). */
    static JsonObject row(Data data, JsonObject a, LocalDate today) {
        JsonObject category = data.find("articleCategories", "id", Rows.str(a, "categoryId", ""));
        JsonObject o = new JsonObject();
        o.addProperty("articleId", Rows.num(a, "articleId", 0));
        o.addProperty("title", Rows.str(a, "title", ""));
        o.addProperty("thumbnail", Rows.str(a, "thumbnail", ""));
        o.addProperty("editor", Rows.str(a, "editor", ""));
        o.addProperty("visits", Rows.num(a, "visits", 0));
        o.addProperty("categoryType", category == null ? 0 : Rows.num(category, "categoryType", 0));
        o.addProperty("provinceName", Rows.str(a, "provinceName", ""));
        o.addProperty("top", Rows.bool(a, "top"));
        o.addProperty("isNew", !LocalDate.parse(Rows.str(a, "publishDate", "2000-01-01")).isBefore(today.minusDays(7)));
        int status = enrollStatus(a, today);
        o.addProperty("showEnrollStatus", status >= 0);
        if (status >= 0) {
            o.addProperty("enrollStatus", status);
        }
        return o;
    }

    /** 0 before the enrolment, 1 during it, 2 in its last three days, 3 after it; -1 for an article without one. */
    static int enrollStatus(JsonObject a, LocalDate today) {
        if (!a.has("enrollStart") || !a.has("enrollEnd")) {
            return -1;
        }
        return HomeRoutes.enrollStatus(today, LocalDate.parse(Rows.str(a, "enrollStart", "")), LocalDate.parse(Rows.str(a, "enrollEnd", "")));
    }

    /** The head count a recruitment notice names in its title ("（186人）"), -1 when it names none. */
    static long recruitNum(JsonObject a) {
        Matcher m = RECRUIT_NUM.matcher(Rows.str(a, "title", ""));
        return m.find() ? Long.parseLong(m.group(1)) : -1;
    }

    /** The page of article {articleId}: its title and body ("content", paragraphs by line). */
    static Object content(Call call) {
        JsonObject a = call.data().find("articles", "articleId", call.pathParam("articleId"));
        if (a == null) {
            return "<html><body><p>文章不存在或已下架</p></body></html>";
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (String paragraph : Rows.str(a, "content", "").split("\n")) {
            html.append("<p>").append(paragraph).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static final String[] ENROLL_TEXT = {"即将报名", "正在报名", "即将截止", "结束报名"};

    /**
     * The article articleId with its counts and the user's like and favourite; each read counts one
     * more visit. An unknown article is refused.
     */
    static Object detail(Call call) {
        Data data = call.data();
        JsonObject a = data.find("articles", "articleId", call.param("articleId", ""));
        if (a == null) {
            return call.fail(404, "文章不存在或已下架");
        }
        long articleId = Rows.num(a, "articleId", 0);
        a.addProperty("visits", Rows.num(a, "visits", 0) + 1);
        String userId = call.sessionUserId();
        JsonObject examType = data.find("examTypes", "examTypeId", Rows.str(a, "examTypeId", ""));
        int status = enrollStatus(a, LocalDate.now());
        JsonObject o = new JsonObject();
        o.addProperty("id", articleId);
        o.addProperty("title", Rows.str(a, "title", ""));
        o.addProperty("contentUrl", a.has("content") ? "http://" + call.header("Host") + "/api/beet/articles/content/" + articleId : "");
        o.addProperty("enrollStatus", status >= 0 ? ENROLL_TEXT[status] : "");
        o.addProperty("examType", examType == null ? "" : Rows.str(examType, "examTypeName", ""));
        o.addProperty("visitorTimes", Rows.num(a, "visits", 0));
        o.addProperty("commentTimes", commentsOf(data, articleId).size());
        o.addProperty("giveLikeTimes", Rows.num(a, "likes", 0) + Rows.where(data, "articleLikes", "articleId", String.valueOf(articleId)).size());
        o.addProperty("giveLiked", userId != null && mark(data, "articleLikes", userId, articleId) != null);
        o.addProperty("favorited", userId != null && mark(data, "articleFavorites", userId, articleId) != null);
        o.addProperty("recommendsNotice", Rows.str(a, "recommendsNotice", ""));
        JsonObject editor = new JsonObject();
        editor.addProperty("name", Rows.str(a, "editor", ""));
        editor.addProperty("avator", "");
        editor.addProperty("remark", "");
        o.add("editor", editor);
        o.add("recommends", new JsonArray());
        return call.ok(o);
    }

    /** Adds the article to the user's favourites. */
    static Object favorite(Call call) {
        return toggle(call, "articleFavorites", true);
    }

    static Object unfavorite(Call call) {
        return toggle(call, "articleFavorites", false);
    }

    static Object like(Call call) {
        return toggle(call, "articleLikes", true);
    }

    static Object unlike(Call call) {
        return toggle(call, "articleLikes", false);
    }

    /** {result}: sets or clears the user's mark (set) on articleId; an unknown article is refused. */
    private static Object toggle(Call call, String set, boolean on) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject a = data.find("articles", "articleId", Rows.in(call, "articleId", ""));
        if (a == null) {
            return call.fail(404, "文章不存在或已下架");
        }
        long articleId = Rows.num(a, "articleId", 0);
        JsonObject mark = mark(data, set, userId, articleId);
        if (on && mark == null) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("articleId", articleId);
            row.addProperty("time", LocalDateTime.now().toString());
            Rows.add(data, set, row);
        } else if (!on && mark != null) {
            data.list(set).remove(mark);
        }
        return call.ok(result(true, commentsOf(data, articleId).size()));
    }

    private static JsonObject mark(Data data, String set, String userId, long articleId) {
        for (JsonObject m : Rows.ofUser(data, set, userId)) {
            if (Rows.num(m, "articleId", -1) == articleId) {
                return m;
            }
        }
        return null;
    }

    /** {list}: the user's favourite articles, the last one added first. */
    static Object favourites(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        List<JsonObject> marks = Rows.ofUser(data, "articleFavorites", userId);
        marks.sort(Comparator.comparing((JsonObject m) -> Rows.str(m, "time", "")).reversed());
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        for (JsonObject m : marks) {
            JsonObject a = data.find("articles", "articleId", Rows.str(m, "articleId", ""));
            if (a != null) {
                list.add(row(data, a, today));
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return call.ok(out);
    }

    /** Keeps the user's comment {articleId, comment}: not empty, at most 200 characters. */
    static Object comment(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject a = data.find("articles", "articleId", Rows.in(call, "articleId", ""));
        if (a == null) {
            return call.fail(404, "文章不存在或已下架");
        }
        String text = Rows.in(call, "comment", "").trim();
        if (text.isEmpty()) {
            return call.fail(400, "评论内容不能为空");
        }
        if (text.length() > 200) {
            return call.fail(400, "评论不能超过200字");
        }
        long articleId = Rows.num(a, "articleId", 0);
        JsonObject user = Rows.user(data, userId);
        JsonObject row = new JsonObject();
        row.addProperty("articleId", articleId);
        row.addProperty("userId", userId);
        row.addProperty("nickName", user == null ? "" : Rows.str(user, "nickname", ""));
        row.addProperty("avator", user == null ? "" : Rows.str(user, "avatar", ""));
        row.addProperty("comment", text);
        row.addProperty("time", LocalDateTime.now().toString());
        Rows.add(data, "articleComments", row);
        return call.ok(result(true, commentsOf(data, articleId).size()));
    }

    /** {list}: page "page" of the comments of articleId, newest first; owner marks the user's own. */
    static Object comments(Call call) {
        Data data = call.data();
        long articleId = call.longParam("articleId", 0);
        int page = (int) Math.max(1, call.longParam("page", 1));
        String userId = call.sessionUserId();
        List<JsonObject> comments = commentsOf(data, articleId);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, comments.size()); i++) {
            JsonObject c = comments.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("commentId", Rows.num(c, "id", 0));
            o.addProperty("nickName", Rows.str(c, "nickName", ""));
            o.addProperty("avator", Rows.str(c, "avator", ""));
            o.addProperty("comment", Rows.str(c, "comment", ""));
            o.addProperty("owner", Rows.str(c, "userId", "").equals(userId));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return call.ok(out);
    }

    /** Removes the comment commentId; only its writer may. */
    static Object deleteComment(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject c = data.find("articleComments", "id", call.param("commentId", ""));
        if (c == null) {
            return call.fail(404, "评论不存在");
        }
        if (!userId.equals(Rows.str(c, "userId", ""))) {
            return call.fail(403, "只能删除自己的评论");
        }
        data.list("articleComments").remove(c);
        return call.ok(result(true, commentsOf(data, Rows.num(c, "articleId", 0)).size()));
    }

    /** The comments of the article, newest first. */
    private static List<JsonObject> commentsOf(Data data, long articleId) {
        List<JsonObject> comments = Rows.where(data, "articleComments", "articleId", String.valueOf(articleId));
        comments.sort(Comparator.comparing((JsonObject c) -> Rows.str(c, "time", "")).reversed());
        return comments;
    }

    private static JsonObject result(boolean result, int commentNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("commentNumber", commentNumber);
        return o;
    }

    static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
