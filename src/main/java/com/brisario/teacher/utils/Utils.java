/*
 * Static helpers for an Android teacher app: permission and network checks, dp/px conversion,
 * size, speed and duration text, Gson list parsing, dashed outlines for guide highlights,
 * status-bar colouring, and several dialogs. The chat dialog's report action opens the report
 * dialog, which enables its submit action once at least one reason tag is chosen. The only shared
 * state is the cached screen density, filled on the first getScreenDensity call and kept for the
 * life of the process.
 */
package com.brisario.teacher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.app.hubert.guide.model.HighLight;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.brisario.teacher.utils.DialogClickListener;
import com.zhy.view.flowlayout.TagAdapter;

public class Utils {

    /**
     * Zero means the density has not been read yet; getScreenDensity fills it once and every later
     * call reuses it, whichever Context is passed then.
     */
    private static float mScreenDensity;

    /**
     * Returns true when the permission is DENIED, so a true result means the permission is
     * missing.
     */
    private static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Stops at the first denied permission and returns false; returns true only when every entry
     * is granted, so an empty array gives true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static String cleanString(String info) {
        if (!TextUtils.isEmpty(info)) {
            // Each '省' character becomes a space rather than being removed, so a name that ends in
            // it keeps a trailing space; nothing trims it.
            String p = info.replace('省', ' ');
//            1.内蒙古，
//            2.广西，
//            3.西藏，
//            4.宁夏，
//            5.新疆，
//            6.香港，
//            7.澳门
            if (p.contains("内蒙古")) {
                p = "内蒙古";
            } else if (p.contains("广西")) {
                p = "广西";
            } else if (p.contains("西藏")) {
                p = "西藏";
            } else if (p.contains("宁夏")) {
                p = "宁夏";
            } else if (p.contains("新疆")) {
                p = "新疆";
            } else if (p.contains("香港")) {
                p = "香港";
            } else if (p.contains("澳门")) {
                p = "澳门";
            }
            return p;
        }
        // Null or empty input falls back to this nationwide label instead of returning the input.
        return "全国";
    }

    /**
     * Values below 10000 are returned as plain digits; larger ones are divided by 10000.0 through
     * NumCalutil with scale argument 1 and get the unit appended. Any exception from that path
     * yields an empty string instead of propagating.
     */
    public static String convertLikeNum(int num, String unit) {
        try {
            if (num < 10000) {
                return String.valueOf(num);
            }
            return NumCalutil.div(num, 10000.0, 1) + unit;
        } catch (Exception ex) {
            return "";
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px; for negative values the cast truncates toward
        // zero.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String encodeUrl(String url) {
        // Uri.encode percent-encodes everything except letters, digits, its own unreserved marks
        // and the characters listed here, so slashes, query separators and existing '%' escapes
        // pass through while a space becomes %20.
        return Uri.encode(url, "-![.:/,%?&=]");
    }

    /**
     * Returns false both when the path does not exist and when building or checking the File
     * throws, for example on a null path.
     */
    public static boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static String formatPhoneForSubstring(String s) {
        // Keeps characters 0-2 and 7-10 and masks the four in between, e.g. "12345678901" becomes
        // "123****8901"; input shorter than 11 characters throws StringIndexOutOfBoundsException,
        // and characters after index 10 are dropped.
        return s.substring(0, 3) + "****" + s.substring(7, 11);
    }

    public static String formatedDurationMilli(long duration) {
        // Locale.US keeps the decimal point as '.' regardless of device locale; 1500 gives "1.50
        // sec" and 999 gives "999 msec".
        if (duration >= 1000) {
            return String.format(Locale.US, "%.2f sec", ((float) duration) / 1000);
        } else {
            return String.format(Locale.US, "%d msec", duration);
        }
    }

    public static String formatedSize(long size) {
        // Uses decimal units (1000, not 1024) and switches to MB already at 100000 bytes, so
        // 150000 shows as "0.15 MB" and 100 shows as "0.1 KB"; 99 stays "99 B".
        if (size >= 100 * 1000) {
            return String.format(Locale.US, "%.2f MB", ((float) size) / 1000 / 1000);
        } else if (size >= 100) {
            return String.format(Locale.US, "%.1f KB", ((float) size) / 1000);
        } else {
            return String.format(Locale.US, "%d B", size);
        }
    }

    public static String formatedSpeed(long bytes, long elapsed_milli) {
        // Guards the division below against zero or negative elapsed time.
        if (elapsed_milli <= 0) {
            return "0 B/s";
        }

        if (bytes <= 0) {
            return "0 B/s";
        }

        // Converts to bytes per second by scaling milliseconds; e.g. 5000 bytes over 2000 ms is
        // 2500 B/s, shown as "2.5 KB/s".
        float bytes_per_sec = ((float) bytes) * 1000f / elapsed_milli;
        if (bytes_per_sec >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytes_per_sec / 1000 / 1000);
        } else if (bytes_per_sec >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytes_per_sec / 1000);
        } else {
            return String.format(Locale.US, "%d B/s", (long) bytes_per_sec);
        }
    }

    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the manifest label is a literal string rather than a resource, in
            // which case getString throws and the method returns null; callers must handle null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static File getDLSPath() {
        File path = new File(Constants.STOREPATH);
        if (!path.exists()) {
            // mkdir creates only the last path segment and its result is ignored, so the returned
            // File may still not exist if a parent directory is missing.
            path.mkdir();
        }
        return path;
    }


    /**
     * Builds guide-highlight options whose draw callback outlines the highlighted area with a gray
     * 5px dashed stroke (10 on, 10 off) and attaches the given click listener.
     */
    public static HighlightOptions getOptions(RelativeGuide callback, HighLight.Shape shape, View.OnClickListener onClickListener) {
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(callback)
                //设置整个引导页所引导的内容的外边框样式
                .setOnHighlightDrewListener((canvas, rect) -> {
                    // A new Paint is created on every draw callback, so no paint state is shared
                    // between highlights.
                    Paint paint = new Paint();
                    paint.setColor(Color.GRAY);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(5.0f);
                    paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                    switch (shape) {
                        case CIRCLE:
                            // The circle is centred on the target with half its width plus 10 as
                            // radius, e.g. an 80-wide target gets radius 50; only width is used,
                            // so tall targets may extend past it.
                            float radius = rect.width() / 2 + 10;
                            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
                            break;
                        case ROUND_RECTANGLE:
                            // Expands the target by 10 on each side with corner radii of 20;
                            // shapes other than CIRCLE and ROUND_RECTANGLE get no outline.
                            canvas.drawRoundRect(rect.left - 10, rect.top - 10, rect.right + 10, rect.bottom + 10, 20, 20, paint);
                            break;
                    }
                })
                .setOnClickListener(onClickListener)
                .build();

        return options;
    }

    /**
     * Returns null when the package cannot be found; getVersionCode and getVersionName turn that
     * into 0 and "" respectively.
     */
    private static PackageInfo getPackInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo;
    }

    public static float getScreenDensity(Context context) {
        // The density is read from the first Context only; later configuration changes are not
        // picked up because the cached value is never cleared.
        if (mScreenDensity == 0) {
            mScreenDensity = context.getResources().getDisplayMetrics().density;
        }
        return mScreenDensity;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackInfo(context);
        return (info != null ? info.versionCode : 0);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackInfo(context);
        return (info != null ? info.versionName : "");
    }

    public static boolean hideSoftInput(Activity activity) {
        if (activity != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mInputMethodManager != null) {
                // Uses the decor view's window token so the keyboard is hidden whatever view holds
                // focus; the result is the InputMethodManager's report of whether it was hidden.
                return mInputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        return false;
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise reports
     * isAvailable of the active network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                return activeNetwork.isAvailable();
            }
        }
        return false;
    }

    public static boolean isResourceExist(String roomID) {
        // The room id is appended directly to the download path with no separator inserted, so the
        // constant must already end with one if a subfolder is meant.
        String path = Constants.DOWNLOADPHTH + roomID;
        return fileIsExists(path);
    }

    /**
     * Parses first into a list of JsonObject and then converts each element to clazz, because a
     * TypeToken over the generic T would lose its type through erasure. A null json string makes
     * Gson return null, and the loop then throws NullPointerException.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    /**
     * clazz must be an array class such as Foo[].class; Arrays.asList returns a fixed-size list
     * backed by that array, so add and remove throw UnsupportedOperationException.
     */
    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        Object[] jsons = new Gson().fromJson(json, clazz);
        return Arrays.asList((T[]) jsons);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Mirror of dip2px, e.g. 28px at density 2.75 is 10.18 + 0.5, cast to 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        // The view is detached only when its parent is a FrameLayout; under any other parent type
        // it stays attached.
        if (viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(view);
        }
    }

    public static void setSystemBarColor(Activity activity, int colorRes) {

        // colorRes is passed to ImmersionBar as a colour resource; nothing is applied until init
        // runs.
        ImmersionBar.with(activity)
                .statusBarColor(colorRes)
                .init();
    }

    public static void setSystemBarColor(Activity activity, int colorRes, boolean statusBarDarkFont) {

        // Same as the two-argument overload but also sets dark status-bar text when requested,
        // passing 0.2f as the second argument.
        ImmersionBar.with(activity)
                .statusBarColor(colorRes)
                .statusBarDarkFont(statusBarDarkFont, 0.2f)
                .init();
    }

    /**
     * Shows a centred dialog offering to copy the given text or to report it; the report choice
     * closes this dialog and opens showInformDialog with the same text.
     */
    public static void showChatDialog(final Context context, String name) {
        if (context == null) {
            return;
        }
        final String nameAndMsg = name;
        final Dialog mChatDialog = new Dialog(context, R.style.myBottomDialog);
        mChatDialog.setCanceledOnTouchOutside(true);

        mChatDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consuming the back key keeps the dialog open on back presses; only an outside
                // tap or one of the two actions closes it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
                    return true;
                }
                return false;
            }
        });
        if (mChatDialog.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_chat, null);
        TextView copy = (TextView) contentView.findViewById(R.id.tv_copy);
        TextView inform = (TextView) contentView.findViewById(R.id.tv_inform);
        copy.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The copy action puts the passed text on the clipboard, confirms with a toast,
                // then closes the dialog.
                ClipboardUtils.copyText(context, nameAndMsg);
                Toast.makeText(context.getApplicationContext(), "已复制到剪切板", Toast.LENGTH_LONG).show();
                mChatDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        inform.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismiss runs before the report dialog is created so the two dialogs are not
                // stacked.
                mChatDialog.dismiss();
                showInformDialog(context, nameAndMsg);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mChatDialog.setContentView(contentView);
        Window window = mChatDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        mChatDialog.show();
    }

    public static void showDialog(Activity mActivity, String message, DialogClickListener listener) {
        // Convenience overload: empty title, fixed confirm and cancel labels, and a cancelable
        // dialog.
        showDialog(mActivity, "", message, "确定", "取消", listener, true);
    }

    /**
     * Shows a report dialog listing the given text and six reason tags; submitting requires at
     * least one selected tag and an active network before the success toast and dismissal.
     */
    public static void showInformDialog(final Context context, String name) {
        if (context == null) {
            return;
        }
        final String nameAndMsg = name;
        final Dialog dialog = new Dialog(context, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {


            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
                    return true;
                }
                return false;
            }
        });
        if (dialog.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_inform, null);

        final TextView inform = (TextView) contentView.findViewById(R.id.tv_inform);
        // The submit action starts in the gray style to match the empty initial selection; the
        // select listener switches it between gray and brown as tags change.
        inform.setBackgroundResource(R.drawable.default_login_button_background_selector_gray);
        inform.setTextColor(Color.parseColor("#ffffff"));
        TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);
        tvMsg.setText(nameAndMsg);

        final TagFlowLayout tfl_inform = (TagFlowLayout) contentView.findViewById(R.id.tfl_inform);
        // The limit of 7 is above the six tags, so any combination of reasons can be selected.
        tfl_inform.setMaxSelectCount(7);
        final List<String> informList = new ArrayList<>();
        informList.add("人身攻击");
        informList.add("广告营销");
        informList.add("刷屏");
        informList.add("违法信息");
        informList.add("黄色信息");
        informList.add("不实信息");

        tfl_inform.setAdapter(new TagAdapter<String>(informList) {


            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag view is inflated against the flow layout without attaching it, so the
                // layout params come from tfl_inform while the adapter adds the view itself.
                TextView sign = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_item2, tfl_inform, false);
                sign.setText(o);
                return sign;
            }

        });
        tfl_inform.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Styling only reflects whether anything is selected; the click handler still
                // checks the selection itself.
                if (selectPosSet.isEmpty()) {
                    inform.setBackgroundResource(R.drawable.default_login_button_background_selector_gray);
                    inform.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    inform.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    inform.setTextColor(Color.parseColor("#924B00"));
                }
            }

        });
        inform.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // With no reason selected a prompt toast is shown and the dialog stays open.
                if (tfl_inform.getSelectedList().isEmpty()) {
                    Toast.makeText(context.getApplicationContext(), "请选择举报理由", Toast.LENGTH_LONG).show();
                } else {
                    ConnectivityManager conMan = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = conMan.getActiveNetworkInfo();
                    // Only the absence of an active network is checked here, not whether it is
                    // available; with any active network the success toast shows and the dialog
                    // closes.
                    if (netInfo == null) {
                        Toast.makeText(context.getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), "举报成功", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                }


                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        if (activity != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mInputMethodManager != null) {
                editText.requestFocus();
                mInputMethodManager.showSoftInput(editText, 0);
            }
        }
    }

    /**
     * Builds and shows an AlertDialog with two buttons that forward to the listener; AlertDialog
     * dismisses itself after either button, so the listener need not close it.
     */
    public static void showDialog(Activity activity, final String title, final String message,
                                  final String sureText, final String cancelText, final DialogClickListener clickListener, boolean isCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {

                        // A null listener is allowed; the button then only closes the dialog and
                        // is still tracked.
                        if (clickListener != null) {
                            clickListener.onConfirm(dialog);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (clickListener != null) {
                            clickListener.onCancel(dialog);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(isCancel)
                .create()
                .show();
    }

    /**
     * Same dashed outline as the three-argument getOptions but with no click listener set on the
     * highlight.
     */
    public static HighlightOptions getOptions(RelativeGuide callback, HighLight.Shape shape) {
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(callback)
                //设置整个引导页所引导的内容的外边框样式
                .setOnHighlightDrewListener((canvas, rect) -> {
                    Paint paint = new Paint();
                    paint.setColor(Color.GRAY);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(5.0f);
                    paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                    switch (shape) {
                        case CIRCLE:
                            // Radius is half the target width plus 10, so a 60-wide target gets a
                            // 40 radius circle.
                            float radius = rect.width() / 2 + 10;
                            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
                            break;
                        case ROUND_RECTANGLE:
                            // Same 10-unit margin and 20-unit corner radius as the other overload,
                            // and again only CIRCLE and ROUND_RECTANGLE draw anything.
                            canvas.drawRoundRect(rect.left - 10, rect.top - 10, rect.right + 10, rect.bottom + 10, 20, 20, paint);
                            break;
                    }
                })
                .build();

        return options;
    }

}
