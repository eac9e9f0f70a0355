package com.brisario.teacher.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the open activities. BaseActivity adds every screen to the main stack in onCreate and
 * takes it off in onDestroy (finishActivity). Screens of a multi-step flow (region and subject
 * choice, camera and crop, search, ...) also register with addtestActy, and exitTst finishes that
 * whole group at once once the flow has started its next screen. finishAllActivity finishes both
 * groups, e.g. after logout or when MainActivity is opened anew.
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();
    private final List<Activity> testActivities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Takes the activity off both groups and finishes it unless it is already finishing (as it
     * is when called from its own onDestroy).
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        testActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activityStack);
        for (Activity activity : testActivities) {
            if (!all.contains(activity)) {
                all.add(activity);
            }
        }
        activityStack.clear();
        testActivities.clear();
        for (Activity activity : all) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void addtestActy(Activity activity) {
        if (activity != null && !testActivities.contains(activity)) {
            testActivities.add(activity);
        }
    }

    /**
     * Finishes every activity registered with addtestActy and forgets them. The main stack keeps
     * them until their own onDestroy takes them off.
     */
    public void exitTst() {
        List<Activity> group = new ArrayList<>(testActivities);
        testActivities.clear();
        for (Activity activity : group) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every activity is finished. The process itself is ended by the caller
     * (AppException kills it after this).
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
