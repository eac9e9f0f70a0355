package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.brisario.teacher.AppContext;

/**
 * Short toasts on the application context, so they survive the screen that asked for them. A call
 * from a background thread is posted to the main thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(final CharSequence message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(AppContext.appContext, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(@StringRes int resId) {
        show(AppContext.appContext.getString(resId));
    }
}
