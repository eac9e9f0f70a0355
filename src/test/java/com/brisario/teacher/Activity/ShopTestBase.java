package com.brisario.teacher.Activity;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * For the tests of the course shop: the signed-in user 1, goods screens opened with the
 * extras the catalogue puts, and the stand-in's orders.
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
