package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brisario.teacher.EventBusMes.HttpIntercep401;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** HttpRequests through OkGo's stand-in against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {

    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.startOnFreePort();
        System.setProperty("teacher.api.host", server.url());
        ApiUrls.initBaseUrls();
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void tearDown() {
        HttpHeaders signedOut = new HttpHeaders();
        signedOut.put("sessionId", "");
        signedOut.put("userId", "");
        OkGo.getInstance().addCommonHeaders(signedOut);
        System.clearProperty("teacher.api.host");
        ApiUrls.initBaseUrls();
        server.stop();
    }

    /** Records what the app's callback is told, and on which thread. */
    private class Recorder extends JsonCallback {
        String body;
        Response<String> error;
        Thread thread;
        boolean finished;

        Recorder() {
            super(activity);
        }

        @Override
        public void onSuccess(Response<String> response) {
            body = response.body();
            thread = Thread.currentThread();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            error = response;
            thread = Thread.currentThread();
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    public static class SessionLostCatcher {
        final List<String> bodies = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSessionLost(HttpIntercep401 message) {
            bodies.add(message.body);
        }
    }

    private static void await(Recorder recorder) throws InterruptedException {
        for (int i = 0; i < 500 && !recorder.finished; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("callback finished", true, recorder.finished);
    }

    private List<Long> adIds(String examTypeId) throws InterruptedException {
        HttpParams params = new HttpParams();
        params.put("terminal", 1);
        params.put("positionType", 1);
        params.put("examTypeId", examTypeId);
        Recorder recorder = new Recorder();
        HttpRequests.get(ApiUrls.adListUrl(), params).tag(this).execute(recorder);
        await(recorder);

        assertNull(recorder.error);
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        JsonObject answer = JsonParser.parseString(recorder.body).getAsJsonObject();
        assertEquals(200, answer.get("code").getAsInt());
        List<Long> ids = new ArrayList<>();
        for (JsonElement ad : answer.getAsJsonArray("data")) {
            ids.add(ad.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }

    @Test
    public void getSendsItsParamsAndTheAnswerArrivesOnTheMainThread() throws Exception {
        assertEquals("[1, 2]", adIds("3").toString());
        assertEquals("[1]", adIds("5").toString());
    }

    @Test
    public void postJsonSendsTheBodyWithTheCommonHeaders() throws Exception {
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", "s-77");
        session.addProperty("userId", "77");
        server.data().list("sessions").add(session);
        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", "s-77");
        headers.put("userId", "77");
        OkGo.getInstance().init(activity.getApplication()).addCommonHeaders(headers);

        Recorder recorder = new Recorder();
        HttpRequests.postJson(ApiUrls.saveJpushRegisterInfoUrl(),
                "{\"alias\":\"a1\",\"tags\":[\"exam_type_3\"],\"regId\":\"reg-1\",\"source\":0}")
                .tag(this).execute(recorder);
        await(recorder);

        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        JsonObject answer = JsonParser.parseString(recorder.body).getAsJsonObject();
        assertEquals(200, answer.get("code").getAsInt());
        JsonObject data = answer.getAsJsonObject("data");
        assertEquals("77", data.get("userId").getAsString());
        assertEquals("reg-1", data.get("regId").getAsString());
        JsonObject kept = server.data().find("jpushRegistrations", "regId", "reg-1");
        assertNotNull(kept);
        assertEquals("exam_type_3", kept.getAsJsonArray("tags").get(0).getAsString());
    }

    @Test
    public void anAnswerOfALostSessionIsPostedForTheSignInDialog() throws Exception {
        SessionLostCatcher catcher = new SessionLostCatcher();
        EventBus.getDefault().register(catcher);
        try {
            Recorder recorder = new Recorder();
            HttpRequests.postJson(ApiUrls.saveJpushRegisterInfoUrl(),
                    "{\"alias\":\"a1\",\"tags\":[],\"regId\":\"reg-2\",\"source\":0}").execute(recorder);
            await(recorder);

            assertEquals(401, JsonParser.parseString(recorder.body).getAsJsonObject().get("code").getAsInt());
            assertEquals(1, catcher.bodies.size());
            assertEquals(recorder.body, catcher.bodies.get(0));
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void cancelDropsTheRequestsOfItsTagOnly() throws Exception {
        Object screen = new Object();
        HttpParams params = new HttpParams();
        params.put("terminal", 1);
        params.put("positionType", 1);
        Recorder cancelled = new Recorder();
        HttpRequests.get(ApiUrls.adListUrl(), params).tag(screen).execute(cancelled);
        Recorder kept = new Recorder();
        HttpRequests.get(ApiUrls.adListUrl(), params).tag(this).execute(kept);

        HttpRequests.cancel(screen);
        await(kept);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(kept.body);
        assertNull(cancelled.body);
        assertNull(cancelled.error);
        assertEquals(false, cancelled.finished);
    }
}
