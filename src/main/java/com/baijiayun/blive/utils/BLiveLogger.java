package com.baijiayun.blive.utils;

import android.text.TextUtils;

import d.p0_2;

import eg.a_2;
import eg.j_2;
import eg.l_2;

public class BLiveLogger {
  private static final String TAG = "BLive";
  public static boolean enable = true;
  
  // 初始化日志输出，是否输出由 enable 控制
  static {
    l_2 logFormat = l_2.j().e(true).c(10).f("blive").a();
    j_2.b();
    j_2.a(new a_2(logFormat) {
      @Override
      public boolean isLoggable(int priority, @p0_2 String tag) {
        return BLiveLogger.enable;
      }
    });
  }
  
  public static void d(String message) {
    if (enable) {
      j_2.k("BLive").f(message);
    }
    
  }
  
  public static void e(Exception e) {
    if (enable) {
      j_2.k("BLive").j(e.getMessage(), e.getCause());
    }
    
  }
  
  public static void e(String message) {
    if (enable) {
      j_2.k("BLive").j(message);
    }
    
  }
  
  public static void e(String message, Exception e) {
    if (enable) {
      j_2.k("BLive").j(message, e);
    }
    
  }
  
  public static void i(String message) {
    if (enable) {
      j_2.k("BLive").e(message);
    }
    
  }
  
  public static void json(String tag, String message) {
    if (enable) {
      j_2.k(tag).b(message);
    }
    
  }
  
  public static void v(String message) {
    if (enable) {
      j_2.k("BLive").i(message);
    }
    
  }
  
  public static void w(String message) {
    if (enable) {
      j_2.k("BLive").m(message);
    }
    
  }
  
  public static void wtf(String message) {
    if (enable) {
      j_2.k("BLive").a(message);
    }
    
  }
  
  public static void d(String tag, String message) {
    if (enable) {
      j_2.k(TextUtils.isEmpty(tag) ? "BLive" : tag).f(message);
    }
    
  }
  
  public static void e(String tag, String message) {
    if (enable) {
      j_2.k(TextUtils.isEmpty(tag) ? "BLive" : tag).j(message);
    }
    
  }
  
  public static void w(String tag, String message) {
    if (enable) {
      j_2.k(tag).m(message);
    }
    
  }
  
}
