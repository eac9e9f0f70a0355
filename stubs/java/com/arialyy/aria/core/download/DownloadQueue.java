// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.core.download;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.inf.AbsEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Part of the stand-in for the Aria downloader (old 3.x API): the shared task list and the
 * workers. Downloads go over HTTP with OkHttp, two at a time, on background threads; a stopped
 * task continues from the bytes already saved when the server answers a Range request with 206.
 * Events reach the registered listener proxies on the main thread, with these states:
 * waiting (3) on start, onPre with pre (5), onTaskStart (or onTaskResume when continuing) with
 * running (4), onTaskRunning about once a second, then onTaskComplete (1), onTaskFail (0),
 * onTaskStop (2) or onTaskCancel (7). The list is saved in the app's files folder, so tasks
 * outlive the process; tasks that were waiting or running when it ended come back stopped.
 */
final class DownloadQueue {

    private static final String TAG = "Aria";
    /**
     * The task list is kept as a JSON file in the app's files folder, while the real Aria
     * downloader keeps its task records in an SQLite database.
     */
    private static final String TASK_FILE = "aria_download_tasks.json";
    private static final long RUNNING_INTERVAL_MS = 1000;

    private static final int EVENT_PRE = 0;
    private static final int EVENT_START = 1;
    private static final int EVENT_RESUME = 2;
    private static final int EVENT_RUNNING = 3;
    private static final int EVENT_COMPLETE = 4;
    private static final int EVENT_FAIL = 5;
    private static final int EVENT_STOP = 6;
    private static final int EVENT_CANCEL = 7;

    private static DownloadQueue instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Each task here is fetched over one HTTP stream on one of these two threads, while the real
     * Aria downloader can split a single file over several threads of its own.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "aria-download");
        thread.setDaemon(true);
        return thread;
    });
    /** Tasks by URL, in the order they were first started. */
    private final LinkedHashMap<String, DownloadEntity> entities = new LinkedHashMap<>();
    /** The job of each waiting or running task. */
    private final Map<DownloadEntity, Job> jobs = new IdentityHashMap<>();
    /** Listener proxies by registered object; used on the main thread only. */
    private final Map<Object, AbsSchedulerListener<DownloadTask, ?>> listeners =
            new IdentityHashMap<>();

    private Context appContext;
    private boolean loaded;

    private DownloadQueue() {
    }

    static synchronized DownloadQueue get() {
        if (instance == null) {
            instance = new DownloadQueue();
        }
        return instance;
    }

    /**
     * Takes the application context from the first caller that has one.
     */
    synchronized void attach(Object obj) {
        if (appContext != null) {
            return;
        }
        Context context = null;
        if (obj instanceof Context) {
            context = (Context) obj;
        } else if (obj instanceof androidx.fragment.app.Fragment) {
            context = ((androidx.fragment.app.Fragment) obj).getContext();
        }
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    synchronized List<AbsEntity> getTasks() {
        ensureLoaded();
        return new ArrayList<AbsEntity>(entities.values());
    }

    void start(String url, String filePath, String str) {
        if (url == null) {
            return;
        }
        DownloadEntity completed = null;
        synchronized (this) {
            ensureLoaded();
            DownloadEntity entity = entities.get(url);
            if (entity == null) {
                entity = new DownloadEntity(url);
                entities.put(url, entity);
            }
            if (str != null) {
                entity.setStr(str);
            }
            if (jobs.containsKey(entity)) {
                save();
                return;
            }
            if (filePath != null) {
                entity.setFilePath(filePath);
            }
            if (entity.getState() == AbsEntity.STATE_COMPLETE && entity.getFilePath() != null
                    && new File(entity.getFilePath()).isFile()) {
                completed = entity;
            } else {
                int state = entity.getState();
                boolean resume = entity.getCurrentProgress() > 0
                        && (state == AbsEntity.STATE_STOP || state == AbsEntity.STATE_FAIL);
                enqueue(entity, resume);
            }
            save();
        }
        if (completed != null) {
            dispatch(EVENT_COMPLETE, completed);
        }
    }

    void cancel(String url, boolean removeFile) {
        DownloadEntity entity;
        synchronized (this) {
            ensureLoaded();
            entity = entities.remove(url);
            if (entity == null) {
                return;
            }
            Job job = jobs.remove(entity);
            if (job != null) {
                job.cancelled = true;
                job.cancelCall();
            }
            entity.setState(AbsEntity.STATE_CANCEL);
            entity.setSpeed(0);
            save();
        }
        if (removeFile && entity.getFilePath() != null) {
            File file = new File(entity.getFilePath());
            if (file.exists() && !file.delete()) {
                Log.w(TAG, "cannot delete " + file);
            }
        }
        dispatch(EVENT_CANCEL, entity);
    }

    void stopAll() {
        List<DownloadEntity> stopped = new ArrayList<>();
        synchronized (this) {
            ensureLoaded();
            Iterator<Map.Entry<DownloadEntity, Job>> it = jobs.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<DownloadEntity, Job> entry = it.next();
                Job job = entry.getValue();
                job.stopped = true;
                job.cancelCall();
                // A running job reports its own stop; a waiting one is stopped here.
                if (!job.started) {
                    it.remove();
                    entry.getKey().setState(AbsEntity.STATE_STOP);
                    stopped.add(entry.getKey());
                }
            }
            save();
        }
        for (DownloadEntity entity : stopped) {
            dispatch(EVENT_STOP, entity);
        }
    }

    synchronized void resumeAll() {
        ensureLoaded();
        for (DownloadEntity entity : entities.values()) {
            if (entity.getState() == AbsEntity.STATE_STOP && !jobs.containsKey(entity)) {
                enqueue(entity, entity.getCurrentProgress() > 0);
            }
        }
        save();
    }

    @SuppressWarnings("unchecked")
    void register(Object obj) {
        if (obj == null) {
            return;
        }
        try {
            Class<?> proxyClass = Class.forName(obj.getClass().getName() + "$$DownloadListenerProxy",
                    true, obj.getClass().getClassLoader());
            AbsSchedulerListener<DownloadTask, ?> proxy =
                    (AbsSchedulerListener<DownloadTask, ?>) proxyClass.newInstance();
            proxy.setListener(obj);
            listeners.put(obj, proxy);
        } catch (ClassNotFoundException e) {
            // The caller has no @Download methods, so there is nothing to send it.
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create the download listener of " + obj.getClass(), e);
        }
    }

    void unRegister(Object obj) {
        listeners.remove(obj);
    }

    /** Called with the lock held. */
    private void enqueue(DownloadEntity entity, boolean resume) {
        Job job = new Job(entity, resume);
        jobs.put(entity, job);
        entity.setState(AbsEntity.STATE_WAIT);
        entity.setSpeed(0);
        executor.execute(() -> run(job));
    }

    private void run(Job job) {
        DownloadEntity entity = job.entity;
        synchronized (this) {
            if (job.stopped || job.cancelled) {
                return;
            }
            job.started = true;
            entity.setState(AbsEntity.STATE_PRE);
        }
        dispatch(EVENT_PRE, entity);
        boolean finished;
        Exception error = null;
        try {
            finished = download(job);
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: a URL OkHttp cannot parse.
            finished = false;
            error = e;
        }
        int event;
        synchronized (this) {
            if (jobs.get(entity) == job) {
                jobs.remove(entity);
            }
            if (job.cancelled) {
                return;
            }
            entity.setSpeed(0);
            if (finished) {
                entity.setState(AbsEntity.STATE_COMPLETE);
                event = EVENT_COMPLETE;
            } else if (job.stopped) {
                entity.setState(AbsEntity.STATE_STOP);
                event = EVENT_STOP;
            } else {
                Log.w(TAG, "download failed: " + entity.getUrl(), error);
                entity.setState(AbsEntity.STATE_FAIL);
                event = EVENT_FAIL;
            }
            save();
        }
        dispatch(event, entity);
    }

    /**
     * True when the whole file was saved; false when the job was stopped or cancelled first.
     */
    private boolean download(Job job) throws IOException {
        DownloadEntity entity = job.entity;
        if (entity.getFilePath() == null) {
            throw new IOException("no file path for " + entity.getUrl());
        }
        File file = new File(entity.getFilePath());
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long existing = job.resume && file.isFile() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(entity.getUrl());
        if (existing > 0) {
            request.header("Range", "bytes=" + existing + "-");
        }
        Call call = client.newCall(request.build());
        synchronized (this) {
            if (job.stopped || job.cancelled) {
                return false;
            }
            job.call = call;
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + entity.getUrl());
            }
            boolean append = existing > 0 && response.code() == 206;
            if (!append) {
                existing = 0;
            }
            ResponseBody body = response.body();
            long length = body == null ? -1 : body.contentLength();
            synchronized (this) {
                if (job.stopped || job.cancelled) {
                    return false;
                }
                entity.setFileSize(length >= 0 ? existing + length : 0);
                entity.setCurrentProgress(existing);
                entity.setState(AbsEntity.STATE_RUNNING);
            }
            dispatch(append ? EVENT_RESUME : EVENT_START, entity);
            if (body == null) {
                throw new IOException("empty response for " + entity.getUrl());
            }
            long done = existing;
            long lastTime = System.currentTimeMillis();
            long lastDone = done;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (job.stopped || job.cancelled) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    entity.setCurrentProgress(done);
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= RUNNING_INTERVAL_MS) {
                        entity.setSpeed((done - lastDone) * 1000 / (now - lastTime));
                        lastTime = now;
                        lastDone = done;
                        dispatch(EVENT_RUNNING, entity);
                    }
                }
            }
            if (length < 0) {
                entity.setFileSize(done);
            }
            return true;
        } catch (IOException e) {
            if (job.stopped || job.cancelled) {
                return false;
            }
            throw e;
        }
    }

    private void dispatch(int event, DownloadEntity entity) {
        mainHandler.post(() -> {
            DownloadTask task = new DownloadTask(entity);
            List<Object> targets = new ArrayList<>(listeners.keySet());
            for (Object target : targets) {
                AbsSchedulerListener<DownloadTask, ?> listener = listeners.get(target);
                if (listener == null) {
                    continue;
                }
                if (isGone(target)) {
                    listeners.remove(target);
                    continue;
                }
                deliver(listener, event, task);
            }
        });
    }

    /**
     * A destroyed Activity or a detached Fragment no longer receives events.
     */
    private static boolean isGone(Object target) {
        if (target instanceof Activity) {
            return ((Activity) target).isDestroyed();
        }
        if (target instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) target).getActivity() == null;
        }
        return false;
    }

    private static void deliver(AbsSchedulerListener<DownloadTask, ?> listener, int event,
                                DownloadTask task) {
        switch (event) {
            case EVENT_PRE:
                listener.onPre(task);
                break;
            case EVENT_START:
                listener.onTaskStart(task);
                break;
            case EVENT_RESUME:
                listener.onTaskResume(task);
                break;
            case EVENT_RUNNING:
                listener.onTaskRunning(task);
                break;
            case EVENT_COMPLETE:
                listener.onTaskComplete(task);
                break;
            case EVENT_FAIL:
                listener.onTaskFail(task);
                break;
            case EVENT_STOP:
                listener.onTaskStop(task);
                break;
            case EVENT_CANCEL:
                listener.onTaskCancel(task);
                break;
            default:
                break;
        }
    }

    /** Called with the lock held. */
    private void ensureLoaded() {
        if (loaded) {
            return;
        }
        if (appContext == null) {
            throw new IllegalStateException("Aria.download needs an Activity, Fragment or Context first");
        }
        loaded = true;
        File file = taskFile();
        if (!file.isFile()) {
            return;
        }
        try {
            byte[] bytes = readAll(file);
            JSONArray array = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                DownloadEntity entity = new DownloadEntity(item.getString("url"));
                entity.setFilePath(item.isNull("filePath") ? null : item.getString("filePath"));
                entity.setStr(item.optString("str", ""));
                entity.setFileSize(item.optLong("fileSize"));
                entity.setCurrentProgress(item.optLong("currentProgress"));
                int state = item.optInt("state", AbsEntity.STATE_STOP);
                // The process ended while these were queued or loading.
                if (state == AbsEntity.STATE_WAIT || state == AbsEntity.STATE_RUNNING
                        || state == AbsEntity.STATE_PRE) {
                    state = AbsEntity.STATE_STOP;
                }
                entity.setState(state);
                entities.put(entity.getUrl(), entity);
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "cannot read " + file, e);
        }
    }

    /** Called with the lock held. */
    private void save() {
        if (appContext == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (DownloadEntity entity : entities.values()) {
                JSONObject item = new JSONObject();
                item.put("url", entity.getUrl());
                item.put("filePath", entity.getFilePath() == null ? JSONObject.NULL : entity.getFilePath());
                item.put("str", entity.getStr());
                item.put("state", entity.getState());
                item.put("fileSize", entity.getFileSize());
                item.put("currentProgress", entity.getCurrentProgress());
                array.put(item);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        File file = taskFile();
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + tmp, e);
            return;
        }
        if (!tmp.renameTo(file)) {
            Log.w(TAG, "cannot replace " + file);
        }
    }

    private File taskFile() {
        return new File(appContext.getFilesDir(), TASK_FILE);
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * One run of a task, from waiting to its end.
     */
    private static final class Job {

        final DownloadEntity entity;
        final boolean resume;
        volatile boolean started;
        volatile boolean stopped;
        volatile boolean cancelled;
        volatile Call call;

        Job(DownloadEntity entity, boolean resume) {
            this.entity = entity;
            this.resume = resume;
        }

        void cancelCall() {
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }
}
