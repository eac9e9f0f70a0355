package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's data, in memory: every data/NAME.json file is read at start into the set NAME;
 * endpoints read and change the sets, nothing is written back.
 */
public class Data {

    private final Map<String, JsonElement> sets = new HashMap<>();

    public Data(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("no data directory: " + dir.getAbsolutePath());
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && name.endsWith(".json")) {
                try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                    sets.put(name.substring(0, name.length() - ".json".length()), JsonParser.parseReader(reader));
                }
            }
        }
    }

    /** The set name, or null when there is none. */
    public synchronized JsonElement get(String name) {
        return sets.get(name);
    }

    /** The set name as a list; an empty list is made when there is none yet. */
    public synchronized JsonArray list(String name) {
        JsonElement set = sets.get(name);
        if (set == null) {
            set = new JsonArray();
            sets.put(name, set);
        }
        return set.getAsJsonArray();
    }

    public synchronized void put(String name, JsonElement set) {
        sets.put(name, set);
    }

    /** One more than the largest "id" in the list name (1 for an empty list). */
    public synchronized long nextId(String name) {
        long max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsLong());
            }
        }
        return max + 1;
    }

    /** The first object of the list name whose field has the value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
