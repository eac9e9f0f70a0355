// Stand-in for ThreadUtils of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API).
package com.baijiayun;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static boolean awaitUninterruptibly(CountDownLatch latch, long timeoutMs) {
        // Uses the wall clock, which can jump. WebRTC's version measures the remaining time with
        // SystemClock.elapsedRealtime().
        long deadline = System.currentTimeMillis() + timeoutMs;
        boolean interrupted = false;
        boolean result = false;
        long left = timeoutMs;
        while (true) {
            try {
                result = latch.await(left, TimeUnit.MILLISECONDS);
                break;
            } catch (InterruptedException e) {
                interrupted = true;
                left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /** Runs the callable at the front of the handler's queue and waits for its result. */
    public static <V> V invokeAtFrontUninterruptibly(Handler handler, final Callable<V> callable) {
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        final Object[] result = new Object[1];
        final Exception[] error = new Exception[1];
        final CountDownLatch barrier = new CountDownLatch(1);
        handler.postAtFrontOfQueue(() -> {
            try {
                result[0] = callable.call();
            } catch (Exception e) {
                error[0] = e;
            }
            barrier.countDown();
        });
        boolean interrupted = false;
        while (true) {
            try {
                barrier.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (error[0] != null) {
            // Only sets the callable's exception as the cause. WebRTC's version also joins that
            // exception's stack trace onto the thrown one.
            throw new RuntimeException(error[0]);
        }
        @SuppressWarnings("unchecked")
        V value = (V) result[0];
        return value;
    }
}
