package com.brisario.teacher.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small disk cache under the app's cache folder: one file per key in the folder named by
 * get(context, name) ("ACache" for get(context)). Values are strings or Serializable objects; a
 * string may carry a save time in seconds after which it reads as absent (and its file is
 * deleted). A missing, expired or unreadable entry reads as null. Instances are shared per
 * folder.
 */
public class ACache {

    private static final String DEFAULT_NAME = "ACache";
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    /** Entries with a save time start with "deadline-millis" and this separator. */
    private static final char TIME_SEPARATOR = ' ';
    private static final String TIME_MARK = "@t";

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return get(context, DEFAULT_NAME);
    }

    public static ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        synchronized (INSTANCES) {
            String key = dir.getAbsolutePath();
            ACache cache = INSTANCES.get(key);
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(key, cache);
            }
            return cache;
        }
    }

    public void put(String key, String value) {
        writeBytes(key, (value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Stores value for saveTime seconds, e.g. 3600 keeps it one hour.
     */
    public void put(String key, String value, int saveTime) {
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        put(key, TIME_MARK + deadline + TIME_SEPARATOR + (value == null ? "" : value));
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        writeBytes(key, bytes.toByteArray());
    }

    public String getAsString(String key) {
        byte[] data = readBytes(key);
        if (data == null) {
            return null;
        }
        String value = new String(data, StandardCharsets.UTF_8);
        if (value.startsWith(TIME_MARK)) {
            int space = value.indexOf(TIME_SEPARATOR);
            if (space > TIME_MARK.length()) {
                try {
                    long deadline = Long.parseLong(value.substring(TIME_MARK.length(), space));
                    if (System.currentTimeMillis() > deadline) {
                        remove(key);
                        return null;
                    }
                    return value.substring(space + 1);
                } catch (NumberFormatException ignored) {
                    // not a timed entry; returned as stored
                }
            }
        }
        return value;
    }

    public Object getAsObject(String key) {
        byte[] data = readBytes(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        return fileFor(key).delete();
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileFor(String key) {
        // Keys are hashed to a flat file name, so a key with "/" or other path characters is safe.
        return new File(cacheDir, MD5Util.getMD5String(key));
    }

    private void writeBytes(String key, byte[] data) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] readBytes(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
