package app.rtc;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The shared work thread of the RTC adapters. VloudRTC adopts it when it joins a room, TrtcAdapter
 * quits it when destroyed; the next caller then gets a fresh thread.
 */
public class ThreadManager {

    private static ThreadManager instance;

    private HandlerThread handlerThread;
    private Handler handler;

    private ThreadManager() {
    }

    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    private void startThread() {
        handlerThread = new HandlerThread("RtcWorkThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * A thread that was quit is replaced, so posted work always runs.
     */
    public synchronized Handler getHandler() {
        if (handlerThread == null || !handlerThread.isAlive() || !handler.post(() -> { })) {
            startThread();
        }
        return handler;
    }

    /**
     * The current thread, even one being quit, so quitSafely followed by join reach the same one.
     */
    public synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            startThread();
        }
        return handlerThread;
    }
}
