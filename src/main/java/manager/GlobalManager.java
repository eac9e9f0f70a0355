package manager;

/**
 * App-wide page counter: onPageCreated is called when a result page (challenge result) is built.
 * Nothing in the app reads the count yet.
 */
public class GlobalManager {

    private static GlobalManager instance;

    private int createdPages;

    private GlobalManager() {
    }

    public static synchronized GlobalManager getInstance() {
        if (instance == null) {
            instance = new GlobalManager();
        }
        return instance;
    }

    public synchronized void onPageCreated() {
        createdPages++;
    }
}
