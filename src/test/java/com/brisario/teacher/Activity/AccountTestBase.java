package com.brisario.teacher.Activity;

import android.app.Activity;
import android.view.View;

/**
 * For the account and user-centre tests: the screens' helpers of CourseTestBase,
 * and a view lookup that fails when the view is missing.
 */
public abstract class AccountTestBase extends CourseTestBase {

    /** The view of the activity with the id, which the test asserts is there. */
    protected static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        if (v == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " has no view " + id);
        }
        return v;
    }
}
