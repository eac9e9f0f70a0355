package com.brisario.teacher.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brisario.teacher.Activity.SplashActivity;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import org.robolectric.shadows.ShadowDisplay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the Android host's part for the start command: launches the app from its launcher SplashActivity,
 * creates the screens it starts, finishes the ones it finishes, and runs the user's steps (tap a view by id
 * or text, type into a field, press back, wait). After each step it prints the current screen's class and
 * visible texts and saves a PNG of it (unless screens is null, as in tests).
 */
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
    private final File screens;
    private final PrintStream out;
    private int shot;
    private int fullDisplayHeight;

    public AppRunner(File screens, PrintStream out) {
        this.screens = screens;
        this.out = out;
        if (screens != null) {
            screens.mkdirs();
        }
    }

    /** Starts the launcher activity as the host does on a tap of the app's icon. */
    public AppRunner launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class));
        installHostPicker();
        stack.push(Robolectric.buildActivity(SplashActivity.class, intent).setup());
        settle(300);
        return this;
    }

    /** Runs one step line; returns false for an unknown step. */
    public boolean step(String line) {
        String s = line.trim();
        if (s.isEmpty() || s.startsWith("#")) {
            return true;
        }
        String[] p = s.split("\\s+", 3);
        switch (p[0]) {
            case "tap":
                click(find(p[1] + (p.length > 2 ? " " + p[2] : "")));
                settle(300);
                break;
            case "type":
                View field = find(p[1]);
                ((EditText) field).setText(p.length > 2 ? p[2] : "");
                settle(100);
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (top() != null) {
                    top().onBackPressed();
                }
                settle(300);
                break;
            case "wait":
                settle(Long.parseLong(p[1]));
                break;
            case "pick":
                pick(new File(s.substring(4).trim()));
                settle(300);
                break;
            case "launch":
                relaunch();
                break;
            case "push":
                push(s.substring("push".length()).trim());
                break;
            case "link":
                link(s.substring("link".length()).trim());
                settle(300);
                break;
            case "wheel":
                wheel((android.widget.NumberPicker) find(p[1]), Integer.parseInt(p[2]));
                settle(300);
                break;
            case "clipboard":
                clipboard(s.substring("clipboard".length()).trim());
                settle(300);
                break;
            case "keyboard":
                keyboard();
                settle(300);
                break;
            case "open":
                open(p[1]);
                settle(300);
                break;
            case "enter":
                enter((TextView) find(p[1]));
                settle(300);
                break;
            case "allow":
                allow();
                settle(300);
                break;
            case "touch":
                touch(find(p[1]), Float.parseFloat(p[2]));
                settle(300);
                break;
            case "scroll":
                scroll(find(p[1]), Integer.parseInt(p[2]));
                settle(300);
                break;
            case "network":
                network("on".equals(p[1]));
                settle(300);
                break;
            case "teacher":
                teacher(p[1]);
                settle(300);
                break;
            case "refuse":
                refuse();
                settle(300);
                break;
            default:
                return false;
        }
        report(s);
        return true;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The dialog showing over the screen, if any. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // a dialog of a screen beneath the top one is not in sight
        Context owner = d == null ? null : d.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        boolean onTop = d != null && (!(owner instanceof Activity) || owner == top());
        return onTop && d.isShowing() ? d : null;
    }

    /** The visible texts of the current screen (its dialog first), in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            collect(d.getWindow().getDecorView(), texts);
        }
        if (top() != null) {
            collect(top().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Lets the main looper, the clock and the app's network threads run for the given time. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Creates the activities the app started and drops the ones it finished, as the host would. */
    private void follow() {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                started.add(next);
            }
            Collections.reverse(started);
            for (ShadowActivity.IntentForResult s : started) {
                changed |= start(s.intent, s.requestCode);
            }
            Activity a = top();
            if (a != null && (a.isFinishing() || a.isDestroyed())) {
                ActivityController<? extends Activity> done = stack.pop();
                if (!a.isDestroyed()) {
                    done.pause().stop().destroy();
                }
                Integer code = requestCodes.remove(a);
                if (!stack.isEmpty()) {
                    if (code != null && code >= 0) {
                        shadowOf(top()).receiveResult(a.getIntent(), shadowOf(a).getResultCode(),
                                shadowOf(a).getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
                changed = true;
            }
        }
    }

    private boolean start(Intent intent, int requestCode) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            hostRequest = intent;
            hostRequester = top();
            out.println("  (intent for another app: " + intent + ")");
            return false;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            out.println("  (no such activity: " + c.getClassName() + ")");
            if (requestCode >= 0) {
                hostRequest = intent;
                hostRequester = top();
            }
            return false;
        }
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> old : stack) {
                old.get().finish();
                old.destroy();
            }
            stack.clear();
        }
        requestCodes.put(controller.get(), requestCode);
        stack.push(controller);
        return true;
    }

    /** Finds a view by "id:name", "text:words" or plain words (text), in the dialog first, then the screen. */
    private View find(String what) {
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        Application app = RuntimeEnvironment.getApplication();
        for (View root : roots) {
            View v;
            if (what.startsWith("id:")) {
                int id = app.getResources().getIdentifier(what.substring(3), "id", app.getPackageName());
                v = id == 0 ? null : findShown(root, id, true);
                v = v != null || id == 0 ? v : findShown(root, id, false);
            } else {
                String text = what.startsWith("text:") ? what.substring(5) : what;
                v = findText(root, text, true);
                v = v != null ? v : findText(root, text, false);
            }
            if (v != null) {
                return v;
            }
        }
        throw new IllegalStateException("no visible view " + what + " on " + screen());
    }

    /** A view on the page a pager shows wins over one on the pages kept beside it. */
    private static boolean onScreen(View v, boolean onScreen) {
        for (View page = v; onScreen && page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof androidx.viewpager.widget.ViewPager
                    && page.getLeft() != ((View) page.getParent()).getScrollX()) {
                return false;
            }
        }
        return true;
    }

    private static View findShown(View v, int id, boolean onScreen) {
        if (v.getId() == id && v.isShown() && onScreen(v, onScreen)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findShown(g.getChildAt(i), id, onScreen);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View findText(View v, String text, boolean onScreen) {
        if (v instanceof TextView && v.isShown() && shows((TextView) v, text) && onScreen(v, onScreen)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text, onScreen);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Whether the field shows the text: its own, or its hint while it is empty. */
    private static boolean shows(TextView v, String text) {
        String shown = v.getText().length() == 0 && v.getHint() != null ? v.getHint().toString() : v.getText().toString();
        return shown.trim().equals(text);
    }

    /** Clicks the view, or its nearest clickable ancestor, as a tap would; a disabled or unclickable one does nothing. */
    private void click(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) {
                // a row of a list: the list takes the tap as an item click
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        if (!target.isClickable() || !target.isEnabled()) {
            out.println("  (the tap does nothing: the view is " + (target.isClickable() ? "disabled" : "not clickable") + ")");
            return;
        }
        target.performClick();
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) {
                texts.add(t.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }

    public String screen() {
        Dialog d = dialog();
        String s = top() == null ? "(app closed)" : top().getClass().getName();
        return d == null ? s : s + " + " + d.getClass().getName();
    }

    /** Prints the screen's class and visible texts and saves a PNG of it. */
    /** The last toast reported: each is printed once, after the step that showed it. */
    private android.widget.Toast lastToast;

    public void report(String step) {
        out.println("== " + step);
        out.println("screen: " + screen());
        out.println("texts: " + texts());
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        if (top() == null || screens == null) {
            return;
        }
        View decor = top().getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        File png = new File(screens, String.format("%02d-%s.png", ++shot,
                step.replaceAll("[^A-Za-z0-9_]+", "_").replaceAll("^_|_$", "")));
        try (FileOutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            out.println("  (png not saved: " + e + ")");
        }
        out.println("png: " + png.getPath());
    }

    private Intent hostRequest;
    private Activity hostRequester;

    /** The host's gallery and camera apps, which answer picking and taking a picture (the pick step). */
    private static void installHostPicker() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName gallery = new ComponentName("host.gallery", "host.gallery.PickActivity");
        pm.addActivityIfNotPresent(gallery);
        for (String action : new String[]{Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                if (!action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                    filter.addDataType("image/*");
                }
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalStateException(e);
            }
            pm.addIntentFilterForActivity(gallery, filter);
        }
    }

    /**
     * pick FILE: the user picks the picture FILE in the picker the app opened. A PictureSelector screen
     * closes with it as its selection; a request to the host's gallery is answered with the file's Uri,
     * one to its camera with the picture written where the app asked (or handed back in "data").
     */
    private void pick(File file) {
        Activity picker = top();
        if (picker != null && picker.getClass().getName().startsWith("com.luck.picture.lib.")) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            media.setMimeType(file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
            media.setChooseModel(PictureMimeType.ofImage());
            media.setSize(file.length());
            picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            picker.finish();
            return;
        }
        if (hostRequest == null) {
            throw new IllegalStateException("no picker is open on " + screen());
        }
        Intent request = hostRequest;
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output == null) {
                result.putExtra("data", BitmapFactory.decodeFile(file.getAbsolutePath()));
            } else {
                try (OutputStream os = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                    os.write(Files.readAllBytes(file.toPath()));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        } else {
            result.setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        shadowOf(hostRequester).receiveResult(request, Activity.RESULT_OK, result);
        hostRequest = null;
    }

    /** The user closes the app (every screen goes) and starts it again from its icon. */
    private void relaunch() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            c.get().finish();
            c.pause().stop().destroy();
        }
        launch();
    }

    /** A tap on a push notification: the push SDK hands its extras (JSON) to the app's receiver. */
    private void push(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        settle(300);
    }

    /** A tap on the link (a clickable span) that covers the words, in the dialog first, then the screen. */
    private void link(String words) {
        List<View> roots = new ArrayList<>();
        if (dialog() != null && dialog().getWindow() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (View root : roots) {
            if (clickSpan(root, words)) {
                return;
            }
        }
        throw new IllegalStateException("no visible link " + words + " on " + screen());
    }

    private static boolean clickSpan(View v, String words) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            int at = text.toString().indexOf(words);
            ClickableSpan[] spans = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + words.length(), ClickableSpan.class);
            if (spans.length > 0) {
                spans[0].onClick(v);
                return true;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickSpan(g.getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Another app's text on the clipboard: the user leaves the app, copies the text in another app and
     * comes back, so the screen on top is paused, stopped, restarted and resumed.
     */
    private void clipboard(String text) {
        ActivityController<? extends Activity> top = stack.peek();
        top.pause().stop();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        top.restart().resume();
    }

    /**
     * The soft keyboard follows the app's last request to the input method: while the app asked to
     * show it, it covers the lower two fifths of the display (the window's visible frame ends above
     * it), else the whole display is visible again.
     */
    private void keyboard() {
        InputMethodManager input = (InputMethodManager) top().getSystemService(Context.INPUT_METHOD_SERVICE);
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        if (fullDisplayHeight == 0) {
            fullDisplayHeight = ShadowDisplay.getDefaultDisplay().getHeight();
        }
        boolean open = shadowOf(input).isSoftInputVisible();
        display.setHeight(open ? fullDisplayHeight * 3 / 5 : fullDisplayHeight);
        top().getWindow().getDecorView().requestLayout();
    }

    /** The keyboard's action key (search, go, done: the field's imeOptions) pressed in the field. */
    private static void enter(TextView field) {
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /**
     * The user allows, in the host's permission dialog, the permissions the screen on top asked for:
     * the host grants them and answers the screen's request.
     */
    private void allow() {
        Activity asking = top();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("no permission was asked for on " + screen());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /**
     * The host starts a screen of the app's manifest that no screen of the app starts (as "am start"
     * would), by its class name under com.brisario.teacher, e.g. Activity.OpenclassActivity.
     */
    private void open(String name) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, app.getPackageName() + "." + name);
        start(intent, -1);
    }

    /** The user flings the wheel (a NumberPicker) until it stops on row; the picker tells its listener as it does then. */
    private static void wheel(android.widget.NumberPicker picker, int row) {
        try {
            java.lang.reflect.Method set = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(picker, row, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot turn the wheel", e);
        }
    }

    /**
     * The user's finger goes down and up on the view at percent of its width, half-way down: a star of
     * a rating bar, a seek bar's thumb put there.
     */
    private static void touch(View view, float percent) {
        float x = view.getWidth() * percent / 100f;
        float y = view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The user scrolls the list (a ListView, GridView or RecyclerView) until its row at position is at the top. */
    private static void scroll(View list, int position) {
        if (list instanceof android.widget.AdapterView) {
            ((android.widget.AdapterView<?>) list).setSelection(position);
        } else if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(position);
        }
    }

    /** The network the device had before the step "network off". */
    private android.net.NetworkInfo savedNetwork;

    /** The device loses its network (off) or gets it back (on); the host broadcasts the change to the app's receivers. */
    private void network(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on && cm.getActiveNetworkInfo() != null) {
            savedNetwork = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(on ? savedNetwork : null);
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The live room's teacher, whose part the host plays (nobody else is in the local room): "invite"
     * invites the user on stage, "stop" ends the user's speaking.
     */
    private void teacher(String action) {
        if ("invite".equals(action)) {
            com.baijiayun.livecore.context.LiveRoom.teacherInvites();
        } else if ("stop".equals(action)) {
            com.baijiayun.livecore.context.LiveRoom.teacherStopsSpeaking();
        } else if ("share".equals(action)) {
            com.baijiayun.livecore.context.LiveRoom.teacherAsksScreenShare();
        } else {
            throw new IllegalArgumentException("teacher invite, teacher stop or teacher share, not " + action);
        }
    }

    /** The host's own dialog that the app asked for (the screen capture permission) is refused. */
    private void refuse() {
        if (hostRequest == null) {
            throw new IllegalStateException("nothing asked the host on " + screen());
        }
        shadowOf(hostRequester).receiveResult(hostRequest, Activity.RESULT_CANCELED, null);
        hostRequest = null;
    }
}
