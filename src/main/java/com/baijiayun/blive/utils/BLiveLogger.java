/*
 * Wraps the Logger library in static methods that send messages to Android logcat in a pretty
 * format with thread info and ten stack frames. The static block removes any adapter already
 * registered with Logger and installs one whose isLoggable reads the enable flag. Each wrapper
 * also checks enable before calling Logger. Single-argument methods log under the tag "BLive", and
 * the two-argument d and e fall back to that tag when the given tag is empty.
 */
package com.baijiayun.blive.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class BLiveLogger {
  private static final String TAG = "BLive";
  /**
   * Public switch read by the adapter and by every wrapper; setting it to false drops all output
   * from this class.
   */
  public static boolean enable = true;
  
  // 初始化日志输出，是否输出由 enable 控制
  static {
    PrettyFormatStrategy logFormat = PrettyFormatStrategy.newBuilder().showThreadInfo(true).methodCount(10).tag("blive").build();
    // Clearing first leaves this formatter as the only adapter at class load, so earlier
    // registrations stop printing.
    Logger.clearLogAdapters();
    Logger.addLogAdapter(new AndroidLogAdapter(logFormat) {
      @Override
      public boolean isLoggable(int priority, @Nullable String tag) {
        return BLiveLogger.enable;
      }
    });
  }
  
  public static void d(String message) {
    if (enable) {
      Logger.t("BLive").d(message);
    }
    
  }
  
  public static void e(Exception e) {
    if (enable) {
      // The exception's own message is used as the text, logged together with its stack trace.
      Logger.t("BLive").e(e, e.getMessage());
    }
    
  }
  
  public static void e(String message) {
    if (enable) {
      Logger.t("BLive").e(message);
    }
    
  }
  
  public static void e(String message, Exception e) {
    if (enable) {
      Logger.t("BLive").e(e, message);
    }
    
  }
  
  public static void i(String message) {
    if (enable) {
      Logger.t("BLive").i(message);
    }
    
  }
  
  public static void json(String tag, String message) {
    if (enable) {
      // The caller's tag is used as given here, with no empty-tag fallback.
      Logger.t(tag).json(message);
    }
    
  }
  
  public static void v(String message) {
    if (enable) {
      Logger.t("BLive").v(message);
    }
    
  }
  
  public static void w(String message) {
    if (enable) {
      Logger.t("BLive").w(message);
    }
    
  }
  
  public static void wtf(String message) {
    if (enable) {
      Logger.t("BLive").wtf(message);
    }
    
  }
  
  public static void d(String tag, String message) {
    if (enable) {
      // A null or empty tag falls back to "BLive", so d("", "x") logs "x" under BLive.
      Logger.t(TextUtils.isEmpty(tag) ? "BLive" : tag).d(message);
    }
    
  }
  
  public static void e(String tag, String message) {
    if (enable) {
      Logger.t(TextUtils.isEmpty(tag) ? "BLive" : tag).e(message);
    }
    
  }
  
  public static void w(String tag, String message) {
    if (enable) {
      // Unlike d and e, w passes the tag through unchanged.
      Logger.t(tag).w(message);
    }
    
  }
  
}
