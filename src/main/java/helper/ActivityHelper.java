package helper;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window setup of the camera screen: attach makes the activity's window full screen (no status
 * bar) and keeps the display on while the preview runs.
 */
public class ActivityHelper {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void attach(Activity activity) {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
