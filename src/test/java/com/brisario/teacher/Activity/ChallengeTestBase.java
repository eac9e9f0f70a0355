package com.brisario.teacher.Activity;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * For the tests of challenges, deposit challenges, shares, the learning plan and daily tasks: the
 * signed-in user 1, the screens opened with the extras their callers put, and the user's rows of the
 * stand-in's challenge sets.
 */
public abstract class ChallengeTestBase extends CourseTestBase {

    /** Opens cls with challengeId (and periodId when not 0), as the challenge lists open their screens. */
    protected static <T extends android.app.Activity> T openChallenge(Class<T> cls, long challengeId, long periodId) {
        Intent intent = new Intent().putExtra("challengeId", challengeId);
        if (periodId != 0) {
            intent.putExtra("periodId", periodId);
        }
        return open(cls, intent);
    }

    /** The rows of set that belong to user 1 and whose field has value. */
    protected java.util.List<JsonObject> mine(String set, String field, long value) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : server.data().list(set)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("userId") && "1".equals(row.get("userId").getAsString())
                    && row.has(field) && row.get(field).getAsLong() == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Lets user 1 join a common or public challenge as the enrolment does. */
    protected void joined(long challengeId) {
        JsonObject join = new JsonObject();
        join.addProperty("id", server.data().nextId("challengeJoins"));
        join.addProperty("userId", "1");
        join.addProperty("challengeId", challengeId);
        join.addProperty("periodId", 0);
        join.addProperty("date", java.time.LocalDate.now().toString());
        server.data().list("challengeJoins").add(join);
    }

    /** Waits until some text the activity shows holds part. */
    protected static boolean showsPart(android.app.Activity activity, String part) {
        return waitFor(() -> texts(activity).stream().anyMatch(t -> t.contains(part)), 10000);
    }

    /** User 1's honey: the sum of the user's honey log. */
    protected long honey() {
        long sum = 0;
        for (JsonElement e : server.data().list("honeyLogs")) {
            JsonObject log = e.getAsJsonObject();
            sum += "1".equals(log.get("userId").getAsString()) ? log.get("points").getAsLong() : 0;
        }
        return sum;
    }

    protected static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
