package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The user centre's endpoints beyond the Me tab (registered by SignInRoutes): the messages
 * (MyNewsActivity). The notices are the set "notices" (for one user, or for everyone when they name
 * no userId); the user's reads are "noticeReads" {userId, noticeId}, which MainActivity's red dot
 * (MainActivityRoutes.notificationCheckNew) reads too. Help and feedback (HelpAndFeedbackActivity and its
 * screens, SubmitAdviseToUsActivity): the questions "commonProblems" {id, name, content}, the user's
 * feedback "feedbacks" {userId, type, subType, labels, teacherName, score, status, time} and the teachers
 * the survey rates "evaluableTeachers" {teacherName, subject, examType, scenes}. Invitations
 * (InvitFriendsForMoneyActivity, InvitFriendRuleActivity): the campaign "invitation" (texts, poster
 * images, rules). Customer service: the WeChat teacher of each article category "categoryGuides"
 * {categoryId, img, wxId, wxNick (avatar), wxName}, and the lessons whose QQ-group bar the user closed
 * "qqGroupClosings" {userId, courseId, scheduleId}. The profile (MyMessageActivity and its screens)
 * is the user's record in "users"; its counts and bound phone (userAggregate/info) are the Me tab's.
 */
public class UserCentreRoutes implements Routes {

    static final int MESSAGE_PAGE = 10;

    @Override
    public void register(StandInServer server) {
        server.post("/api/graft/notification/userMessage", UserCentreRoutes::userMessage);
        server.post("/api/graft/notification/userReadMessage", UserCentreRoutes::readMessage);
        server.get("/api/beet/commonProblem/list", UserCentreRoutes::commonProblems);
        server.get("/api/beet/commonProblem/detail", UserCentreRoutes::commonProblem);
        server.post("/api/graft/app/feedback", UserCentreRoutes::feedback);
        server.get("/api/graft/app/feedback/page", UserCentreRoutes::feedbackPage);
        server.get("/api/celery/feed/evaluable/teacher", UserCentreRoutes::evaluableTeacher);
        server.get("/api/graft/invite/invitation", UserCentreRoutes::invitation);
        server.get("/api/graft/invite/rule", UserCentreRoutes::inviteRule);
        server.get("/api/beet/articles/category/guide", UserCentreRoutes::categoryGuide);
        server.post("/api/celery/userCourse/colseQqGroup", UserCentreRoutes::closeQqGroup);
        server.post("/api/spinach/userAggregate/info", MeTabRoutes::profileCount);
        server.post("/api/graft/user/updateStatic", UserCentreRoutes::updateStatic);
        server.post("/api/graft/user/updatePhone", UserCentreRoutes::updatePhone);
        server.post("/api/graft/user/upload/avatar", UserCentreRoutes::uploadAvatar);
    }

    /**
     * Page pageNum (10 a page, newest first) of the user's notices sent up to latestSubmitTime (the
     * first page's timestamp, so later pages don't shift), each with whether the user has read it.
     */
    static Object userMessage(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long until = Long.parseLong(Rows.in(call, "latestSubmitTime", String.valueOf(Long.MAX_VALUE)));
        int page = Math.max(1, Integer.parseInt(Rows.in(call, "pageNum", "1")));
        List<JsonObject> notices = new ArrayList<>();
        for (com.google.gson.JsonElement e : call.data().list("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (Rows.fits(notice, "userId", userId) && sentAt(notice) <= until) {
                notices.add(notice);
            }
        }
        notices.sort(Comparator.comparingLong(UserCentreRoutes::sentAt).reversed());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * MESSAGE_PAGE; i < Math.min(notices.size(), page * MESSAGE_PAGE); i++) {
            JsonObject n = notices.get(i);
            JsonObject m = new JsonObject();
            m.addProperty("notificationMessageId", Rows.num(n, "id", 0));
            m.addProperty("messageType", Rows.num(n, "messageType", 4));
            m.addProperty("notificationType", Rows.num(n, "messageType", 4));
            m.addProperty("messageTitle", Rows.str(n, "title", ""));
            m.addProperty("messageContent", Rows.str(n, "content", ""));
            m.addProperty("refId", Rows.num(n, "refId", 0));
            m.addProperty("createTime", sentAt(n));
            m.addProperty("updateTime", sentAt(n));
            m.addProperty("read", MainActivityRoutes.isRead(call.data(), userId, Rows.num(n, "id", 0)));
            out.add(m);
        }
        return call.ok(out);
    }

    /** Marks the notice notificationMessageId read for the user (once). */
    static Object readMessage(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long id = Long.parseLong(Rows.in(call, "notificationMessageId", "0"));
        JsonObject notice = call.data().find("notices", "id", String.valueOf(id));
        if (notice == null || !Rows.fits(notice, "userId", userId)) {
            return call.fail(400, "消息不存在");
        }
        if (!MainActivityRoutes.isRead(call.data(), userId, id)) {
            JsonObject read = new JsonObject();
            read.addProperty("userId", userId);
            read.addProperty("noticeId", id);
            Rows.add(call.data(), "noticeReads", read);
        }
        return call.ok(true);
    }

    /** When the notice was sent ("time", e.g. 2026-12-01T09:00), in ms; 0 when it says none. */
    static long sentAt(JsonObject notice) {
        String time = Rows.str(notice, "time", "");
        return time.isEmpty() ? 0 : ArticleRoutes.millis(LocalDateTime.parse(time));
    }

    /** {commonProblemList}: every question {id, name}. */
    static Object commonProblems(Call call) {
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : call.data().list("commonProblems")) {
            JsonObject q = new JsonObject();
            q.add("id", e.getAsJsonObject().get("id"));
            q.add("name", e.getAsJsonObject().get("name"));
            list.add(q);
        }
        JsonObject o = new JsonObject();
        o.add("commonProblemList", list);
        return call.ok(o);
    }

    /** The question id with its answer {id, name, content}. */
    static Object commonProblem(Call call) {
        JsonObject q = call.data().find("commonProblems", "id", call.param("id", ""));
        return q == null ? call.fail(404, "问题不存在") : call.ok(q.deepCopy());
    }

    /**
     * Keeps the user's feedback {type, content, subType?}: the content is its label; an empty one is
     * refused. It waits for a reply (status 0).
     */
    static Object feedback(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String content = Rows.in(call, "content", "").trim();
        if (content.isEmpty()) {
            return call.fail(400, "请输入反馈内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("type", Long.parseLong(Rows.in(call, "type", "4")));
        row.addProperty("subType", Rows.in(call, "subType", "意见反馈"));
        row.addProperty("labels", content);
        row.addProperty("status", 0);
        row.addProperty("time", LocalDateTime.now().withNano(0).toString());
        Rows.add(call.data(), "feedbacks", row);
        return call.ok(true);
    }

    /** {currPage, pageSize, totalCount, totalPage, list}: page pageNum of the user's feedback, newest first. */
    static Object feedbackPage(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> rows = Rows.ofUser(call.data(), "feedbacks", userId);
        rows.sort(Comparator.comparingLong(UserCentreRoutes::sentAt).reversed());
        int page = (int) Math.max(1, call.longParam("pageNum", 1));
        int size = (int) Math.max(1, call.longParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject f = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("appFeedbackId", Rows.num(f, "id", 0));
            o.addProperty("feedbackTime", sentAt(f));
            o.addProperty("type", Rows.num(f, "type", 4));
            o.addProperty("subType", Rows.str(f, "subType", ""));
            o.addProperty("labels", Rows.str(f, "labels", ""));
            o.addProperty("teacherName", Rows.str(f, "teacherName", ""));
            o.addProperty("score", Rows.num(f, "score", 0));
            o.addProperty("status", Rows.num(f, "status", 0));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("currPage", page);
        o.addProperty("pageSize", size);
        o.addProperty("totalCount", rows.size());
        o.addProperty("totalPage", (rows.size() + size - 1) / size);
        o.add("list", list);
        return call.ok(o);
    }

    /**
     * Whether a teacher of the course type subject, exam stage examType and class form scenes is left
     * for the user to rate (one the user's feedback of type 3 does not name yet).
     */
    static Object evaluableTeacher(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        for (com.google.gson.JsonElement e : call.data().list("evaluableTeachers")) {
            JsonObject t = e.getAsJsonObject();
            if (Rows.str(t, "subject", "").equals(call.param("subject", ""))
                    && Rows.str(t, "examType", "").equals(call.param("examType", ""))
                    && Rows.str(t, "scenes", "").equals(call.param("scenes", ""))
                    && !rated(call.data(), userId, Rows.str(t, "teacherName", ""))) {
                return call.ok(true);
            }
        }
        return call.ok(false);
    }

    private static boolean rated(Data data, String userId, String teacherName) {
        for (JsonObject f : Rows.ofUser(data, "feedbacks", userId)) {
            if (Rows.num(f, "type", 0) == 3 && teacherName.equals(Rows.str(f, "teacherName", ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user's invitation poster: nickname, avatar, days since registering (the first day is 1), the
     * QR code of the user's invitation link and the campaign's texts and background.
     */
    static Object invitation(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        JsonObject campaign = call.data().get("invitation").getAsJsonObject();
        String registered = Rows.str(user, "registerDate", Rows.today());
        JsonObject o = new JsonObject();
        o.addProperty("nickname", Rows.str(user, "nickname", ""));
        o.addProperty("avatar", MyCourseRoutes.url(call, Rows.str(user, "avatar", "").isEmpty()
                ? Rows.str(campaign, "defaultAvatar", "") : Rows.str(user, "avatar", "")));
        o.addProperty("learnDays", java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(registered), java.time.LocalDate.now()) + 1);
        o.addProperty("qrCodeUrl", MyCourseRoutes.url(call, Rows.str(campaign, "qrCodeImg", "")) + "?inviter=" + Rows.str(user, "uid", userId));
        o.addProperty("backgroundImg", MyCourseRoutes.url(call, Rows.str(campaign, "backgroundImg", "")));
        for (String field : new String[]{"remark", "invitationTitle", "invitationContent"}) {
            o.addProperty(field, Rows.str(campaign, field, ""));
        }
        return call.ok(o);
    }

    /** The campaign's rules as the page the rule screen's web view shows. */
    static Object inviteRule(Call call) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>活动规则</h3><ol>");
        for (com.google.gson.JsonElement rule : call.data().get("invitation").getAsJsonObject().getAsJsonArray("rules")) {
            html.append("<li>").append(rule.getAsString()).append("</li>");
        }
        return html.append("</ol></body></html>").toString();
    }

    /**
     * The WeChat teacher who answers about the articles of categoryId {img (the guide picture), wxId,
     * wxNick (the teacher's avatar, as ConsultationDialog shows it), wxName}.
     */
    static Object categoryGuide(Call call) {
        JsonObject guide = call.data().find("categoryGuides", "categoryId", call.param("categoryId", ""));
        if (guide == null) {
            return call.ok(null);
        }
        JsonObject o = guide.deepCopy();
        o.addProperty("img", MyCourseRoutes.url(call, Rows.str(guide, "img", "")));
        o.addProperty("wxNick", MyCourseRoutes.url(call, Rows.str(guide, "wxNick", "")));
        return call.ok(o);
    }

    /** Keeps that the user closed the QQ-group bar of lesson {courseId, scheduleId} (once). */
    static Object closeQqGroup(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String courseId = Rows.in(call, "courseId", "0");
        String scheduleId = Rows.in(call, "scheduleId", "0");
        for (JsonObject c : Rows.ofUser(call.data(), "qqGroupClosings", userId)) {
            if (Rows.str(c, "courseId", "").equals(courseId) && Rows.str(c, "scheduleId", "").equals(scheduleId)) {
                return call.ok(true);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("courseId", Long.parseLong(courseId));
        row.addProperty("scheduleId", Long.parseLong(scheduleId));
        Rows.add(call.data(), "qqGroupClosings", row);
        return call.ok(true);
    }

    /** Saves the nickname {nick} (not empty) or the gender {gender: 1 male, 0 female} on the user. */
    static Object updateStatic(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        if (call.json().has("nick")) {
            String nick = Rows.in(call, "nick", "").trim();
            if (nick.isEmpty()) {
                return call.fail(400, "昵称不能为空");
            }
            user.addProperty("nickname", nick);
        }
        if (call.json().has("gender")) {
            String gender = Rows.in(call, "gender", "");
            if (!gender.equals("0") && !gender.equals("1")) {
                return call.fail(400, "请选择性别");
            }
            user.addProperty("gender", gender);
        }
        return call.ok(true);
    }

    /**
     * Moves the user to the phone {phoneNo, smsCode} with the code last sent to it: a wrong code is
     * refused; a phone another account has answers {success false, type 1}.
     */
    static Object updatePhone(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String phone = Rows.in(call, "phoneNo", "");
        String refused = SignInRoutes.useCode(call.data(), phone, Rows.in(call, "smsCode", ""));
        if (refused != null) {
            return call.fail(400, refused);
        }
        JsonObject other = call.data().find("users", "telephone", phone);
        JsonObject o = new JsonObject();
        o.addProperty("success", other == null);
        o.addProperty("type", other == null ? 0 : 1);
        if (other == null) {
            Rows.user(call.data(), userId).addProperty("telephone", phone);
        }
        return call.ok(o);
    }

    /** Keeps the picture of the part "file" as HomeworkRoutes' uploads are kept and makes its URL the user's avatar. */
    static Object uploadAvatar(Call call) {
        JsonObject answer = (JsonObject) HomeworkRoutes.uploadPicture(call);
        if (answer.get("code").getAsInt() == Call.OK) {
            Rows.user(call.data(), call.sessionUserId()).add("avatar", answer.get("data"));
        }
        return answer;
    }
}
