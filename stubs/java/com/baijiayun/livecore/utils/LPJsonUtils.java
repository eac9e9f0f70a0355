// Stand-in for LPJsonUtils of Baijiayun's live SDK (com.baijiayun.livecore.utils): the SDK's Gson and a
// conversion of a value (JSON text, a JSON tree or a bean) to a JsonObject.
package com.baijiayun.livecore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LPJsonUtils {
    public static final Gson gson = new Gson();

    public static JsonObject toJsonObject(Object value) {
        JsonElement element;
        if (value == null) {
            return new JsonObject();
        } else if (value instanceof JsonElement) {
            element = (JsonElement) value;
        } else if (value instanceof String) {
            element = new JsonParser().parse((String) value);
        } else {
            element = gson.toJsonTree(value);
        }
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
