package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The offline (in-person) classes: the class's goods as the detail shows it
 * and its order, the listener card, the post tree and its search, the admission card of
 * a class that is the user's.
 *
 * An offline goods is a row of "goods" with scenes 2; its "goodsDetails" row says whether the books
 * are posted (ship), whether a post must be chosen (jobProtect) and whether it offers the listener
 * card (offlineCard). Its posts are a tree: "jobCategories" {jobCategoryId, courseId, parentId (0 at
 * the top), name} with "courseJobs" {jobId, jobCategoryId, courseId, name, jobCode, places} as its
 * leaves; a post's places left are its places less the paid orders that chose it. A listener card
 * is a row of "listenerCards" {id, userId, goodsId, courseId, name, phone}; an admission card one of
 * "userCourseCertificates" {userCourseCertificateId, userId, courseId, sid, seatNum, avatar, realName,
 * phoneNo, finished}.
 */
final class OfflineClassRoutes {

    private OfflineClassRoutes() {
    }

    static void register(StandInServer server) {
        // the offline goods and its order
        server.post("/api/chili/usergoods/offlineCourseSaveUserInfo", OfflineClassRoutes::saveListenerInfo);
        server.get("/listener-card/{id}", OfflineClassRoutes::listenerCardPage);
        // the post tree
        server.post("/api/celery/jobcategory/courseJob", OfflineClassRoutes::courseJob);
        // the admission card
        server.get("/api/celery/userCourseCertificate", OfflineClassRoutes::certificate);
        server.post("/api/celery/userCourseCertificate", OfflineClassRoutes::saveCertificate);
    }

    // ---- the offline goods and its order ----

    /** The "goodsDetails" row of goodId when it is an offline goods (scenes 2), else null. */
    static JsonObject offline(Data data, long goodId) {
        JsonObject g = CourseDetailRoutes.goods(data, goodId);
        return g == null || Rows.num(g, "scenes", 1) != 2 ? null : CourseDetailRoutes.more(data, goodId);
    }

    /**
     * What the detail of an offline goods adds for the user: the course is offline, the books are
     * posted or not, a post is to be chosen (jobSelected once an order of the user chose one, with
     * its path as jobDesc), the listener card is offered.
     */
    static void offlineGoods(Data data, String userId, long goodId, JsonObject course, JsonObject goods) {
        JsonObject more = offline(data, goodId);
        if (more == null) {
            return;
        }
        course.addProperty("online", 0);
        goods.addProperty("ship", Rows.bool(more, "ship"));
        goods.addProperty("jobProtect", Rows.num(more, "jobProtect", 0));
        goods.addProperty("offlineCard", Rows.num(more, "offlineCard", 0));
        JsonObject order = userId == null ? null : OrderRoutes.open(data, userId, goodId);
        JsonObject job = order == null ? null : data.find("courseJobs", "jobId", Rows.str(order, "jobId", "0"));
        goods.addProperty("jobSelected", job == null ? 0 : 1);
        if (job != null) {
            goods.addProperty("jobId", Rows.num(job, "jobId", 0));
            goods.addProperty("jobDesc", jobDesc(data, job));
        }
    }

    /**
     * Takes into the new order of an offline goods the post chosen (jobId) and the delivery address
     * (userAddressId); answers why the order is refused (no post where one is needed, a post of
     * another class or with no place left, no address where the books are posted), or null.
     */
    static String offlineOrder(Call call, JsonObject order) {
        Data data = call.data();
        long goodId = Rows.num(order, "goodsId", 0);
        JsonObject more = offline(data, goodId);
        if (more == null) {
            return null;
        }
        if (Rows.num(more, "jobProtect", 0) == 1) {
            JsonObject job = data.find("courseJobs", "jobId", Rows.in(call, "jobId", "0"));
            if (job == null || Rows.num(job, "courseId", -1) != Rows.num(order, "courseId", 0)) {
                return "请选择报考岗位";
            }
            if (placesLeft(data, job) <= 0) {
                return "该岗位名额已满，请重新选择";
            }
            order.addProperty("jobId", Rows.num(job, "jobId", 0));
        }
        if (Rows.bool(more, "ship")) {
            JsonObject address = DeliveryRoutes.address(data, Rows.str(order, "userId", ""), Rows.param(call, "userAddressId"));
            if (address == null) {
                return "请先选择收货地址";
            }
            order.addProperty("ship", true);
            order.addProperty("userAddressId", Rows.num(address, "userAddressId", 0));
        }
        return null;
    }

    /** The places of post job left: its places less the paid orders that chose it. */
    static long placesLeft(Data data, JsonObject job) {
        long taken = 0;
        for (JsonObject o : Rows.where(data, "orders", "jobId", Rows.str(job, "jobId", ""))) {
            taken += Rows.num(o, "status", 0) == OrderRoutes.PAID ? 1 : 0;
        }
        return Math.max(0, Rows.num(job, "places", 0) - taken);
    }

    /**
     * The listener card {name, phone, goodsId, courseId} of the user for an offline class: a name of
     * less than two characters or a phone that is no mobile number is refused; the user's card of the
     * class is kept once and changed by a later save. Answers {result 1, url} of the card's page.
     */
    static Object saveListenerInfo(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        String name = Rows.str(in, "name", "").trim();
        String phone = Rows.str(in, "phone", "").trim();
        if (name.length() < 2) {
            return call.fail(400, "请填写真实姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            return call.fail(400, "请填写正确的手机号");
        }
        long goodsId = Rows.num(in, "goodsId", 0);
        JsonObject more = offline(call.data(), goodsId);
        if (more == null || Rows.num(more, "offlineCard", 0) != 1) {
            return call.fail(400, "该课程没有听课证");
        }
        JsonObject card = null;
        for (JsonObject c : Rows.ofUser(call.data(), "listenerCards", userId)) {
            card = Rows.num(c, "goodsId", -1) == goodsId ? c : card;
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("userId", userId);
            card.addProperty("goodsId", goodsId);
            Rows.add(call.data(), "listenerCards", card);
        }
        card.addProperty("courseId", CourseDetailRoutes.courseId(call.data(), goodsId));
        card.addProperty("name", name);
        card.addProperty("phone", phone);
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("url", "http://" + call.header("Host") + "/listener-card/" + Rows.num(card, "id", 0));
        return call.ok(o);
    }

    /** The page of listener card id: the class, its dates and place, the listener's name and phone. */
    static Object listenerCardPage(Call call) {
        JsonObject card = call.data().find("listenerCards", "id", call.pathParam("id"));
        if (card == null) {
            return call.fail(404, "听课证不存在");
        }
        Data data = call.data();
        long goodsId = Rows.num(card, "goodsId", 0);
        List<JsonObject> lessons = MyCourseRoutes.lessons(data, Rows.num(card, "courseId", 0));
        String place = lessons.isEmpty() ? "待定" : Rows.str(lessons.get(0), "place", "待定");
        String phone = Rows.str(card, "phone", "");
        return "<html><head><title>听课证</title></head><body><h3>听课证</h3>"
                + "<p>" + Rows.str(CourseDetailRoutes.goods(data, goodsId), "goodsName", "") + "</p>"
                + "<p>听课人：" + Rows.str(card, "name", "") + "</p>"
                + "<p>手机号：" + phone.substring(0, 3) + "****" + phone.substring(7) + "</p>"
                + "<p>上课地点：" + place + "</p>"
                + "<p>编号：TK" + String.format("%06d", goodsId * 100 + Rows.num(card, "id", 0)) + "</p></body></html>";
    }

    // ---- the post tree ----

    /**
     * The level below jobCategoryId (none: the top) of course courseId's posts, or the post whose
     * code is jobCode: {type, items, parents}. items are categories, or posts (with jobId) at the
     * last level; parents the path down to the level; type 1 when items are posts, 2 when they are
     * categories holding posts, 3 when they hold further categories. An unknown code has no items.
     */
    static Object courseJob(Call call) {
        if (call.sessionUserId() == null) {
            return call.expired();
        }
        Data data = call.data();
        long courseId = Rows.param(call, "courseId");
        JsonObject o = new JsonObject();
        String jobCode = Rows.in(call, "jobCode", "").trim();
        if (!jobCode.isEmpty()) {
            for (JsonObject job : Rows.where(data, "courseJobs", "courseId", String.valueOf(courseId))) {
                if (jobCode.equalsIgnoreCase(Rows.str(job, "jobCode", ""))) {
                    JsonArray items = new JsonArray();
                    items.add(jobItem(data, job));
                    o.addProperty("type", 1);
                    o.add("items", items);
                    o.add("parents", parents(data, Rows.num(job, "jobCategoryId", 0)));
                }
            }
            return call.ok(o);
        }
        long parentId = Rows.param(call, "jobCategoryId");
        List<JsonObject> children = categories(data, courseId, parentId);
        JsonArray items = new JsonArray();
        int type = 1;
        if (children.isEmpty()) {
            for (JsonObject job : Rows.where(data, "courseJobs", "jobCategoryId", String.valueOf(parentId))) {
                items.add(jobItem(data, job));
            }
        } else {
            type = 2;
            for (JsonObject c : children) {
                type = categories(data, courseId, Rows.num(c, "jobCategoryId", 0)).isEmpty() ? type : 3;
                JsonObject item = new JsonObject();
                item.addProperty("jobCategoryId", Rows.num(c, "jobCategoryId", 0));
                item.addProperty("name", Rows.str(c, "name", ""));
                item.addProperty("num", String.valueOf(placesUnder(data, courseId, Rows.num(c, "jobCategoryId", 0))));
                items.add(item);
            }
        }
        o.addProperty("type", type);
        o.add("items", items);
        o.add("parents", parents(data, parentId));
        return call.ok(o);
    }

    private static List<JsonObject> categories(Data data, long courseId, long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Rows.where(data, "jobCategories", "courseId", String.valueOf(courseId))) {
            if (Rows.num(c, "parentId", 0) == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    private static long placesUnder(Data data, long courseId, long categoryId) {
        long sum = 0;
        for (JsonObject job : Rows.where(data, "courseJobs", "jobCategoryId", String.valueOf(categoryId))) {
            sum += placesLeft(data, job);
        }
        for (JsonObject c : categories(data, courseId, categoryId)) {
            sum += placesUnder(data, courseId, Rows.num(c, "jobCategoryId", 0));
        }
        return sum;
    }

    private static JsonObject jobItem(Data data, JsonObject job) {
        JsonObject item = new JsonObject();
        item.addProperty("jobCategoryId", Rows.num(job, "jobCategoryId", 0));
        item.addProperty("jobId", Rows.num(job, "jobId", 0));
        item.addProperty("name", Rows.str(job, "name", ""));
        item.addProperty("num", String.valueOf(placesLeft(data, job)));
        item.addProperty("tag", "岗位代码 " + Rows.str(job, "jobCode", ""));
        return item;
    }

    /** The categories from the top down to categoryId (itself included), each {jobCategoryId, name}. */
    private static JsonArray parents(Data data, long categoryId) {
        List<JsonObject> path = new ArrayList<>();
        JsonObject c = data.find("jobCategories", "jobCategoryId", String.valueOf(categoryId));
        while (c != null) {
            JsonObject p = new JsonObject();
            p.addProperty("jobCategoryId", Rows.num(c, "jobCategoryId", 0));
            p.addProperty("name", Rows.str(c, "name", ""));
            path.add(p);
            c = data.find("jobCategories", "jobCategoryId", Rows.str(c, "parentId", "0"));
        }
        Collections.reverse(path);
        JsonArray out = new JsonArray();
        path.forEach(out::add);
        return out;
    }

    /** The post's path as the app shows it once chosen: the categories and the post, joined by "-". */
    static String jobDesc(Data data, JsonObject job) {
        StringBuilder desc = new StringBuilder();
        for (JsonElement p : parents(data, Rows.num(job, "jobCategoryId", 0))) {
            desc.append(Rows.str(p.getAsJsonObject(), "name", "")).append("-");
        }
        return desc.append(Rows.str(job, "name", "")).toString();
    }

    // ---- the admission card ----

    /** The user's admission card of courseId (a class that is the user's); the first ask makes it, with its number and seat. */
    static JsonObject certificateOf(Data data, String userId, long courseId) {
        for (JsonObject c : Rows.ofUser(data, "userCourseCertificates", userId)) {
            if (Rows.num(c, "courseId", -1) == courseId) {
                return c;
            }
        }
        List<JsonObject> ofCourse = Rows.where(data, "userCourseCertificates", "courseId", String.valueOf(courseId));
        JsonObject c = new JsonObject();
        c.addProperty("userCourseCertificateId", data.nextId("userCourseCertificates"));
        c.addProperty("userId", userId);
        c.addProperty("courseId", courseId);
        c.addProperty("sid", String.format("XY%d%04d", courseId, Long.parseLong(userId)));
        c.addProperty("seatNum", String.format("%d排%d座", ofCourse.size() / 10 + 1, ofCourse.size() % 10 + 1));
        c.addProperty("finished", false);
        Rows.add(data, "userCourseCertificates", c);
        return c;
    }

    private static JsonObject certificateAnswer(Data data, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("userId");
        o.remove("id");
        o.addProperty("courseName", Rows.str(MyCourseRoutes.course(data, Rows.num(c, "courseId", 0)), "name", ""));
        return o;
    }

    /** The admission card of courseId for the user whose class it is. */
    static Object certificate(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long courseId = call.longParam("courseId", 0);
        JsonObject course = MyCourseRoutes.course(call.data(), courseId);
        if (MyCourseRoutes.owned(call.data(), userId, courseId) == null || course == null || !Rows.bool(course, "certificate")) {
            return call.fail(400, "该课程没有听课证");
        }
        return call.ok(certificateAnswer(call.data(), certificateOf(call.data(), userId, courseId)));
    }

    /**
     * Makes the user's admission card {userCourseCertificateId, avatar, realName, phoneNo}: the photo
     * must be one uploaded to the back end, the name two characters at least, the phone eleven
     * digits; a card once made is not changed. Answers {success}.
     */
    static Object saveCertificate(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        JsonObject c = call.data().find("userCourseCertificates", "userCourseCertificateId", Rows.str(in, "userCourseCertificateId", ""));
        if (c == null || !userId.equals(Rows.str(c, "userId", ""))) {
            return call.fail(400, "听课证不存在");
        }
        if (Rows.bool(c, "finished")) {
            return call.fail(400, "听课证已生成，不能修改");
        }
        String avatar = Rows.str(in, "avatar", "");
        if (call.data().find("uploads", "name", avatar.substring(avatar.lastIndexOf('/') + 1)) == null) {
            return call.fail(400, "请上传头像");
        }
        if (Rows.str(in, "realName", "").trim().length() < 2 || !Rows.str(in, "phoneNo", "").matches("\\d{11}")) {
            return call.fail(400, "请填写真实姓名和正确的电话号码");
        }
        c.addProperty("avatar", avatar);
        c.addProperty("realName", Rows.str(in, "realName", "").trim());
        c.addProperty("phoneNo", Rows.str(in, "phoneNo", ""));
        c.addProperty("finished", true);
        return call.ok(MyCourseRoutes.success(true));
    }
}
