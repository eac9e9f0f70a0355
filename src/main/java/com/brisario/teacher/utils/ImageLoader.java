/*
 * Loads an image from a URL string into an ImageView through GlideApp, optionally with a
 * placeholder drawable and a circular crop. Overloads take a Context, an Activity or a Fragment;
 * the Activity and Fragment forms first check that the host activity is neither finishing nor
 * destroyed and otherwise do nothing, while the Context forms check only for null. Every method
 * returns void, so callers get no signal when a load is skipped.
 */
package com.brisario.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class ImageLoader {

    /**
     * Because Activity is a subclass of Context, a caller whose variable is typed Activity gets
     * load(Activity, ...) instead, with its lifecycle checks; only references typed as Context
     * reach this null-only check.
     */
    public static void load(Context context, String url, ImageView iv) {
        if (context != null)
            GlideApp.with(context)
                    .load(url)
                    .into(iv);
    }

    /**
     * 圆形裁剪
     */
    public static void loadCircleCrop(Activity context, String url, ImageView iv) {
        // Skips the load when the activity is finishing or destroyed, so no request is started for
        // a screen that is going away and the view keeps whatever it showed.
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            GlideApp.with(context)
                    .load(url)
                    .circleCrop()
                    .into(iv);
        }
    }

    /**
     * Same as the three-argument Context form, plus a placeholder resource id shown while the
     * image loads.
     */
    public static void load(Context context, String url, int placeholder, ImageView iv) {
        if (context != null) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .into(iv);
        }
    }

    /**
     * 圆形裁剪
     */
    public static void loadCircleCrop(Activity context, String url, int placeholder, ImageView iv) {
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            GlideApp.with(context)
                    .load(url)
                    .circleCrop()
                    .placeholder(placeholder)
                    .into(iv);
        }
    }

    public static void load(Activity context, String url, ImageView iv) {
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            GlideApp.with(context)
                    .load(url)
                    .into(iv);
        }
    }

    public static void load(Activity context, String url, int placeholder, ImageView iv) {
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .into(iv);
        }
    }

    /**
     * 圆形裁剪
     */
    public static void loadCircleCrop(Fragment context, String url, int placeholder, ImageView iv) {
        // getActivity() returns null when the fragment is not attached, so that case is checked
        // before isFinishing is called; each later check calls getActivity() again rather than
        // reusing the first result.
        if (context != null && context.getActivity() != null && !context.getActivity().isFinishing() && !context.getActivity().isDestroyed()) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .circleCrop()
                    .into(iv);
        }
    }

    /**
     * GlideApp.with receives the fragment itself, not its activity, even though the checks above
     * are made on the activity.
     */
    public static void load(Fragment context, String url, ImageView iv) {
        if (context != null && context.getActivity() != null && !context.getActivity().isFinishing() && !context.getActivity().isDestroyed()) {
            GlideApp.with(context)
                    .load(url)
                    .into(iv);
        }
    }

    public static void load(Fragment context, String url, int placeholder, ImageView iv) {
        if (context != null && context.getActivity() != null && !context.getActivity().isFinishing() && !context.getActivity().isDestroyed()) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .into(iv);
        }
    }


}
