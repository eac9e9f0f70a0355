package track;

/**
 * Usage tracker of the main screen: resume is called whenever MainActivity comes to the front and
 * records the time. Nothing in the app reads it yet.
 */
public class Tracker {

    private static Tracker instance;

    private long lastResumeTime;

    private Tracker() {
    }

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public synchronized void resume() {
        lastResumeTime = System.currentTimeMillis();
    }
}
