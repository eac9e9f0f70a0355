/*
 * Resolves color state lists and drawables for a Context, keeping a per-Context cache of color
 * state lists that is used only below API 23. getColorStateList hands off to the framework on API
 * 23 and up. Below that it checks the cache, then inflates the XML itself and caches the result,
 * and finally falls back to ContextCompat. Each cache entry remembers the Configuration it was
 * built under and is dropped once the Context's configuration no longer equals it. Cache reads and
 * writes hold the same lock, and color-type checks reuse a per-thread TypedValue.
 */
package g;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;

import java.util.WeakHashMap;

import androidx.appcompat.widget.ResourceManagerInternal;

@SuppressLint("RestrictedAPI")
public final class AppCompatResources {

    private static final String TAG = "AppCompatResources";

    /**
     * One TypedValue per thread, so isColorType can reuse it without allocating and without
     * threads overwriting each other's lookups.
     */
    private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();

    /**
     * Contexts are held as weak keys, so a Context that is otherwise unreachable can be collected
     * together with its entries; the inner SparseArray maps a color resource id to its entry.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListEntry>> COLOR_STATE_CACHE
            = new WeakHashMap<>(0);

    private static final Object COLOR_STATE_CACHE_LOCK = new Object();

    private AppCompatResources() {
    }

    /**
     * A second add for the same resId replaces the earlier entry, because SparseArray.append falls
     * back to put when the key is not greater than every existing key.
     */
    private static void addToCache(@NonNull Context context, @ColorRes int resId,
                                   @NonNull ColorStateList value) {
        synchronized (COLOR_STATE_CACHE_LOCK) {
            SparseArray<ColorStateListEntry> entries = COLOR_STATE_CACHE.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                COLOR_STATE_CACHE.put(context, entries);
            }
            // The entry captures the configuration at insert time, and getFromCache compares
            // against it later.
            entries.append(resId, new ColorStateListEntry(value, context.getResources().getConfiguration()));
        }
    }

    @Nullable
    private static ColorStateList getFromCache(@NonNull Context context, @ColorRes int resId) {
        synchronized (COLOR_STATE_CACHE_LOCK) {
            final SparseArray<ColorStateListEntry> entries = COLOR_STATE_CACHE.get(context);
            if (entries != null && entries.size() > 0) {
                final ColorStateListEntry entry = entries.get(resId);
                if (entry != null) {
                    // If the current config matches the entry's config, we can use it
                    if (entry
                            .configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // Otherwise we'll remove the entry
                        entries.remove(resId);
                    }
                }
            }
            // Reached on a miss or after a stale entry was removed; the caller then inflates
            // again, and addToCache stores the result under the current configuration.
            return null;
        }
    }

    public static ColorStateList getColorStateList(
            @NonNull Context context,
            @ColorRes int resId) {
        // From API 23 the framework's Context.getColorStateList resolves themed color state lists
        // itself, so no cache is used on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        } else {
            final ColorStateList csl = getFromCache(context, resId);
            if (csl != null) {
                return csl;
            }

            // Null means a plain color value or a failed inflation; neither is cached, so those
            // ids go to ContextCompat on every call.
            final ColorStateList value = inflateColorStateList(context, resId);
            if (value != null) {
                addToCache(context, resId, value);
                return value;
            }

            return ContextCompat.getColorStateList(context, resId);
        }
    }

    /**
     * Loads a drawable through the shared drawable manager.
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context,
                                       @DrawableRes int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    @NonNull
    private static TypedValue getTypedValue() {
        TypedValue tv = TL_TYPED_VALUE.get();
        if (tv == null) {
            tv = new TypedValue();
            TL_TYPED_VALUE.set(tv);
        }
        return tv;
    }

    @Nullable
    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // A resource that resolves straight to a color int has no XML to parse, so
        // getColorStateList leaves it to ContextCompat.
        if (isColorType(context, resId)) {
            return null;
        }
        final Resources r = context.getResources();
        final XmlResourceParser xmlParser = r.getXml(resId);
        // A failure is logged and falls through to return null, and finally closes the parser on
        // both success and failure.
        try {
            return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(r, xmlParser, context.getTheme());
        } catch (Exception e) {
            Log.e(TAG, "Failed to inflate ColorStateList, leaving it to the framework", e);
        } finally {
            xmlParser.close();
        }
        return null;
    }

    private static boolean isColorType(@NonNull Context context,
                                       @ColorRes int resId) {
        final Resources resources = context.getResources();
        final TypedValue value = getTypedValue();
        // resolveRefs is true, so a reference that ends at a color int also counts as a color
        // type.
        resources.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * Pairs a cached ColorStateList with the Configuration in effect when it was stored.
     */
    public static class ColorStateListEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public ColorStateListEntry(@NonNull ColorStateList csl, @NonNull Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }
}
