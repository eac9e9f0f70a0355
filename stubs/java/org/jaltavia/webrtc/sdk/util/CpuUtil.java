// Stand-in for CpuUtil of the Vloud RTC client (org.jaltavia.webrtc.sdk.util, renamed vendor SDK under
// BRTC): CPU use of the app and of the system in percent (measured between two calls), and the app's
// memory use in MB.
package org.jaltavia.webrtc.sdk.util;

import android.content.Context;
import android.os.Debug;
import android.os.Process;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CpuUtil {
    private static long lastAppCpuMs = -1;
    private static long lastAppWallMs;
    private static long lastSysTotal = -1;
    private static long lastSysIdle;

    public static synchronized int getAppCpuUsage() {
        long cpuMs = Process.getElapsedCpuTime();
        long wallMs = SystemClock.elapsedRealtime();
        int result = 0;
        if (lastAppCpuMs >= 0 && wallMs > lastAppWallMs) {
            int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            result = (int) (100L * (cpuMs - lastAppCpuMs) / ((wallMs - lastAppWallMs) * cores));
        }
        lastAppCpuMs = cpuMs;
        lastAppWallMs = wallMs;
        return Math.max(0, Math.min(100, result));
    }

    /** From /proc/stat; 0 where the system does not let apps read it. */
    public static synchronized int getSystemCpuUsage() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String line = reader.readLine();
            if (line == null || !line.startsWith("cpu")) {
                return 0;
            }
            String[] parts = line.trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < parts.length; i++) {
                total += Long.parseLong(parts[i]);
            }
            long idle = parts.length > 4 ? Long.parseLong(parts[4]) : 0;
            int result = 0;
            if (lastSysTotal >= 0 && total > lastSysTotal) {
                result = (int) (100L * ((total - lastSysTotal) - (idle - lastSysIdle)) / (total - lastSysTotal));
            }
            lastSysTotal = total;
            lastSysIdle = idle;
            return Math.max(0, Math.min(100, result));
        } catch (IOException | NumberFormatException | SecurityException e) {
            return 0;
        }
    }

    public static int getMemUsage(Context context) {
        return (int) (Debug.getPss() / 1024L);
    }
}
