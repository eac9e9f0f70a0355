// Stand-in for NativeLibrary of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API): loads the
// named native library through the loader and remembers whether that worked. This build ships no
// native library, so on a plain JVM isLoaded() stays false.
package com.baijiayun;

import android.util.Log;

public class NativeLibrary {
    private static final String TAG = "NativeLibrary";
    private static final Object lock = new Object();
    private static boolean libraryLoaded;

    public interface NativeLibraryLoader {
        boolean load(String name);
    }

    public static class DefaultLoader implements NativeLibraryLoader {
        @Override
        public boolean load(String name) {
            try {
                System.loadLibrary(name);
                return true;
            } catch (UnsatisfiedLinkError e) {
                Log.e(TAG, "Failed to load native library: " + name, e);
                return false;
            }
        }
    }

    public static void initialize(NativeLibraryLoader loader, String libraryName) {
        synchronized (lock) {
            if (libraryLoaded) {
                return;
            }
            libraryLoaded = loader.load(libraryName);
        }
    }

    public static boolean isLoaded() {
        synchronized (lock) {
            return libraryLoaded;
        }
    }
}
