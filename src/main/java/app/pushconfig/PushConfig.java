/*
 * Build constants for the push SDK module: environment name, push and logging switches, SDK
 * package, channel, and version code and name.
 */
package app.pushconfig;

/**
 * 推送 SDK 模块的构建配置常量
 */
public final class PushConfig {

    // 构建类型
    public static final String environment = "debug";
    public static final boolean pushEnabled = true;

    public static final boolean logEnabled = true;

    public static final String sdkPackage = "com.pushsdk";
    public static final String channel = "";
    public static final int versionCode = 3100;
    public static final String versionName = "3.1.0";
}
