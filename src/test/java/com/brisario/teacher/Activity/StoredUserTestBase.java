package com.brisario.teacher.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brisario.teacher.AppContext;
import com.brisario.teacher.utils.SharedPreferences;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.api.ApiUrls;
import server.StandInServer;

/**
 * For the tests of MainActivity and its tabs: the back end's stand-in on a free port with ApiUrls
 * pointed at it, and a user kept signed in the way the app keeps one (userId, sessionId and the exam
 * target in the preferences, read into the request headers when the app starts).
 */
public abstract class StoredUserTestBase {

    protected StandInServer server;

    /** The app's resumed activities. */
    private final Set<Activity> resumed = new LinkedHashSet<>();

    @Before
    public void startServer() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { resumed.add(a); }
            @Override public void onActivityPaused(Activity a) { resumed.remove(a); }
            @Override public void onActivityCreated(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        });
        // FileProvider keeps the folders of the first test's app for good; each test's app has its own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        server = StandInServer.startOnFreePort();
        System.setProperty("teacher.api.host", server.url());
        ApiUrls.initBaseUrls();
    }

    @After
    public void stopServer() {
        // The user leaves the app, as the system pauses its screen, and answers still on their way are
        // handled while this test's app runs, not in the next test's start.
        for (Activity a : new ArrayList<>(resumed)) {
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        }
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 5000);
        pause(200);
        server.stop();
        System.clearProperty("teacher.api.host");
        ApiUrls.initBaseUrls();
    }

    /**
     * Stores user 1 of the seed data (a Guangzhou primary-school teacher-recruitment written exam, as
     * the exam-target and region screens keep it) with sessionId, which the stand-in knows only when
     * known is true, and starts the app's process part again so its requests carry the stored session.
     */
    protected void storeSignedInUser(String sessionId, boolean known) {
        if (known) {
            JsonObject session = new JsonObject();
            session.addProperty("sessionId", sessionId);
            session.addProperty("userId", "1");
            server.data().list("sessions").add(session);
        }
        SharedPreferences p = SharedPreferences.getInstance();
        p.putBoolean("firstTimeUseNew", false);
        p.putString("userId", "1");
        p.putString("sessionId", sessionId);
        p.putString("nickname", "备考的小林");
        p.putString("examTypeId", "2");
        p.putString("examType", "教师招聘");
        p.putString("examPeriodId", "2");
        p.putString("examPeriod", "小学");
        p.putInt("paperType", 1);
        p.putString("examProvinceId", "440000");
        p.putString("examProvince", "广东省");
        p.putString("examCityId", "440100");
        p.putString("examCity", "广州市");
        AppContext.getInstance().onCreate();
    }

    /** Runs the main looper (and its clock) until condition holds, letting the network answer; false on timeout. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** The condition, read again later (false now) when the stand-in's answer thread changed its data meanwhile. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (java.util.ConcurrentModificationException e) {
            return false;
        }
    }

    /** Lets wall-clock time pass while the app runs, as between a user's taps (AntiShake drops a second tap within a second). */
    protected static void pause(long millis) {
        waitFor(() -> false, millis);
    }

    /** The texts shown on the activity's window. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }
}
