package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The user centre's endpoints of part P1 beyond the Me tab (registered by P1Routes): the messages
 * (MyNewsActivity). The notices are the set "notices" (for one user, or for everyone when they name
 * no userId); the user's reads are "noticeReads" {userId, noticeId}, which MainActivity's red dot
 * (P0Routes.notificationCheckNew) reads too.
 */
public class P1CentreRoutes implements Part {

    static final int MESSAGE_PAGE = 10;

    @Override
    public void register(StandInServer server) {
        server.post("/api/graft/notification/userMessage", P1CentreRoutes::userMessage);
        server.post("/api/graft/notification/userReadMessage", P1CentreRoutes::readMessage);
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
        notices.sort(Comparator.comparingLong(P1CentreRoutes::sentAt).reversed());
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
            m.addProperty("read", P0Routes.isRead(call.data(), userId, Rows.num(n, "id", 0)));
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
        if (!P0Routes.isRead(call.data(), userId, id)) {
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
        return time.isEmpty() ? 0 : P2ArticleRoutes.millis(LocalDateTime.parse(time));
    }
}
