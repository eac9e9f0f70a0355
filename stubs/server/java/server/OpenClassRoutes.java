package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The open classes: their tags (set "openClassTags") and, by tag, the free recorded lessons
 * (set "openClasses" {tagId, courseId, courseScheduleId, name, title, playQuantity}) of the exam type,
 * period and paper type asked for, paged. Registered by HomeRoutes.
 */
public class OpenClassRoutes implements Routes {

    /** Open classes on a page. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.post("/api/celery/homeCourse/more/hotCourseTags", Rows.open(OpenClassRoutes::tags));
        server.post("/api/celery/homeCourse/more/hotCourseList", Rows.open(OpenClassRoutes::classes));
    }

    /** Whether the row is for the exam target of the request {examTypeId, examPeriodId, paperType}. */
    private static boolean forTarget(Call call, JsonObject row) {
        return Rows.fits(row, "examTypeId", Rows.in(call, "examTypeId", ""))
                && Rows.fits(row, "examPeriodIds", Rows.in(call, "examPeriodId", ""))
                && Rows.fits(row, "paperType", Rows.in(call, "paperType", ""));
    }

    /** {list [{tagId, name}]}: the tags that have open classes for the exam target. */
    static Object tags(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data().list("openClassTags")) {
            JsonObject t = e.getAsJsonObject();
            boolean any = false;
            for (JsonObject c : Rows.where(call.data(), "openClasses", "tagId", Rows.str(t, "tagId", ""))) {
                any |= forTarget(call, c);
            }
            if (any) {
                JsonObject o = new JsonObject();
                o.addProperty("tagId", Rows.num(t, "tagId", 0));
                o.addProperty("name", Rows.str(t, "name", ""));
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return call.ok(o);
    }

    /** {list}: page pageNum of the open classes of tagId (0: every tag) for the exam target. */
    static Object classes(Call call) {
        String tagId = Rows.in(call, "tagId", "0");
        int page = Math.max(1, Integer.parseInt(Rows.in(call, "pageNum", "1")));
        JsonArray all = new JsonArray();
        for (JsonElement e : call.data().list("openClasses")) {
            JsonObject c = e.getAsJsonObject();
            if ((tagId.equals("0") || tagId.equals(Rows.str(c, "tagId", ""))) && forTarget(call, c)) {
                all.add(c);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, all.size()); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("courseId", Rows.num(c, "courseId", 0));
            o.addProperty("courseScheduleId", Rows.num(c, "courseScheduleId", 0));
            o.addProperty("name", Rows.str(c, "name", ""));
            o.addProperty("title", Rows.str(c, "title", ""));
            o.addProperty("thumbImage", Rows.str(c, "thumbImage", ""));
            o.addProperty("playQuantity", Rows.str(c, "playQuantity", "0"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return call.ok(o);
    }
}
