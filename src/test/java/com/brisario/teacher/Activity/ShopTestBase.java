package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * For the tests of the course shop (part P3): the signed-in user 1, goods screens opened with the
 * extras the catalogue puts, the dialog on top read and tapped, and the stand-in's orders.
 */
public abstract class ShopTestBase extends CourseTestBase {

    /** Opens the detail of goodsId as the catalogue does. */
    protected static CourseDetailsActivity detail(long goodsId) {
        return open(CourseDetailsActivity.class, new Intent().putExtra("courseId", goodsId).putExtra("type", 1));
    }

    /** Waits until the detail shows its goods from the stand-in (the buy button's text is there before). */
    protected static boolean loaded(CourseDetailsActivity detail) {
        return waitFor(() -> texts(detail).stream().anyMatch(t -> t.endsWith("人已购买")), 10000);
    }

    /** Waits for a dialog showing text. */
    protected static Dialog dialogShowing(String text) {
        waitFor(() -> dialog() != null && dialogTexts().contains(text), 10000);
        if (dialog() == null || !dialogTexts().contains(text)) {
            throw new AssertionError("no dialog shows " + text + " (" + dialogTexts() + ")");
        }
        return dialog();
    }

    protected static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) {
            collectTexts(d.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** Taps the view of the dialog on top showing text. */
    protected static void tapInDialog(String text) {
        View v = withText(dialog().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("the dialog shows no " + text);
        }
        tap(v);
    }

    /** The user 1's orders in the stand-in, oldest first. */
    protected List<JsonObject> orders() {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : server.data().list("orders")) {
            if ("1".equals(e.getAsJsonObject().get("userId").getAsString())) {
                orders.add(e.getAsJsonObject());
            }
        }
        return orders;
    }
}
