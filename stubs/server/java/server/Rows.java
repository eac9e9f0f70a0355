package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading the rows of the data sets for the tabs' endpoints (MainActivityRoutes, MeTabRoutes, HomeRoutes,
 * CourseTabRoutes, QuestionBankRoutes): field values with
 * a default, the filter "a row limited to some exam types / periods / provinces shows only for those",
 * the rows of one user, the signed-in user's record, and the session check of the open endpoints.
 */
public final class Rows {

    private Rows() {
    }

    static String str(JsonObject row, String field, String absent) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? absent : e.getAsString();
    }

    static long num(JsonObject row, String field, long absent) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? absent : e.getAsLong();
    }

    static boolean bool(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /**
     * Whether the row is for value: a row without the field (or with an empty one) is for every value,
     * an empty value (the request doesn't say) takes every row, a list field holds the values it is for.
     */
    static boolean fits(JsonObject row, String field, String value) {
        JsonElement e = row.get(field);
        if (value == null || value.isEmpty() || value.equals("0") || e == null || e.isJsonNull()) {
            return true;
        }
        if (e.isJsonArray()) {
            JsonArray values = e.getAsJsonArray();
            if (values.size() == 0) {
                return true;
            }
            for (JsonElement v : values) {
                if (v.getAsString().equals(value)) {
                    return true;
                }
            }
            return false;
        }
        String s = e.getAsString();
        return s.isEmpty() || s.equals(value);
    }

    /** The rows of the set whose field has the value (compared as text). */
    public static List<JsonObject> where(Data data, String set, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.list(set)) {
            JsonObject row = e.getAsJsonObject();
            if (value.equals(str(row, field, null))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The rows of the set that belong to the user (field "userId"). */
    static List<JsonObject> ofUser(Data data, String set, String userId) {
        return where(data, set, "userId", userId);
    }

    /** Whether the user has a row in the set whose field is value. */
    static boolean has(Data data, String set, String userId, String field, long value) {
        for (JsonObject r : ofUser(data, set, userId)) {
            if (num(r, field, -1) == value) {
                return true;
            }
        }
        return false;
    }

    /** The user's record in the set "users" (kept by the sign-in), by "id" or "userId"; null when none. */
    static JsonObject user(Data data, String userId) {
        JsonObject user = data.find("users", "id", userId);
        return user != null ? user : data.find("users", "userId", userId);
    }

    /** A parameter of the query/form or, for a JSON body, of the body; absent when neither has it. */
    static String in(Call call, String name, String absent) {
        String value = call.param(name);
        if (value == null && call.json().has(name) && !call.json().get(name).isJsonNull()) {
            value = call.json().get(name).getAsString();
        }
        return value == null || value.isEmpty() ? absent : value;
    }

    /** A whole-number parameter of the query/form or JSON body (as in); 0 when absent. */
    static long param(Call call, String name) {
        return Long.parseLong(in(call, name, "0"));
    }

    /**
     * The endpoint behind the back end's session check: an answer open to everyone, except that a
     * request carrying a session the back end no longer knows gets the expired answer.
     */
    static Endpoint open(Endpoint endpoint) {
        return call -> {
            String sessionId = call.header("sessionId");
            boolean stale = sessionId != null && !sessionId.isEmpty() && call.sessionUserId() == null;
            return stale ? call.expired() : endpoint.answer(call);
        };
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Appends row (with the next "id") to the set and answers it. */
    static JsonObject add(Data data, String set, JsonObject row) {
        row.addProperty("id", data.nextId(set));
        data.list(set).add(row);
        return row;
    }
}
