package app.api;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.brisario.teacher.EventBusMes.HttpIntercep401;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's callback for its back-end requests: onSuccess gets the answer's JSON text, which callers
 * parse themselves ({"code":200,"msg":..,"data":..}; they show msg for any other code). A failed
 * request goes to onError, which callers extend with their own toast or error view.
 *
 * An answer whose code says the session is gone (401, or 1001 / 1003) is also posted on the EventBus
 * as HttpIntercep401 with the body, for MainActivity (the 401 dialog) and TouristModeActivity (the
 * login) to act on; the callback still gets it in onSuccess.
 */
public abstract class JsonCallback extends StringCallback {

    /** The screen the request was made for (private: anonymous subclasses keep seeing their screen's own fields). */
    private final Activity activity;

    public JsonCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String body = super.convertResponse(response);
        int code = codeOf(body);
        if (code == 401 || code == 1001 || code == 1003) {
            EventBus.getDefault().post(new HttpIntercep401(body));
        }
        return body;
    }

    /** The "code" of a JSON object body, 0 when there is none. */
    private static int codeOf(String body) {
        if (body == null) {
            return 0;
        }
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                if (object.has("code") && object.get("code").isJsonPrimitive()
                        && object.get("code").getAsJsonPrimitive().isNumber()) {
                    return object.get("code").getAsInt();
                }
            }
        } catch (RuntimeException e) {
            // not JSON: no code
        }
        return 0;
    }
}
