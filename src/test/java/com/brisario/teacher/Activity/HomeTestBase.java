package com.brisario.teacher.Activity;

import android.app.Dialog;

import com.google.gson.JsonObject;

/**
 * For the Home and discovery tests: user 1 signed in past the first-run guide and the
 * Home tab opened as the app opens it (CourseTestBase's signIn and openHome), and the pop-ups the
 * stand-in has already shown the user.
 */
public abstract class HomeTestBase extends CourseTestBase {

    /** Keeps the stand-in's record that the user was shown the pop-up kind refId. */
    protected void alreadyShown(String kind, long refId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", "1");
        row.addProperty("kind", kind);
        row.addProperty("refId", refId);
        server.data().list("popupsShown").add(row);
    }

    /** Waits for a dialog of the type to show. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T popUp(Class<T> type) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            found[0] = dialog();
            return type.isInstance(found[0]);
        }, 10000);
        if (!type.isInstance(found[0])) {
            throw new AssertionError("no " + type.getSimpleName() + " showing, but " + found[0]);
        }
        return (T) found[0];
    }
}
