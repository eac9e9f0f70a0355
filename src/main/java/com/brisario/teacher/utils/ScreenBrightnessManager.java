/*
 * Reads and writes screen brightness through Settings.System and the current window. The getter
 * and check methods read SCREEN_BRIGHTNESS or SCREEN_BRIGHTNESS_MODE and fall back to a fixed
 * value when the read fails. saveBrightness and setScreenMode write system values and notify
 * observers of the setting's URI, while setBrightness changes only one Activity's window.
 */
package com.brisario.teacher.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

public class ScreenBrightnessManager {

    /**
     * 获取屏幕的亮度
     */
    public static int getScreenBrightness(Context act) {
        // Stays 0 if the read fails, so a failure looks the same as a brightness of zero.
        int nowBrightnessValue = 0;

        ContentResolver resolver = act.getContentResolver();

        try {

            nowBrightnessValue = android.provider.Settings.System.getInt(resolver,
                    Settings.System.SCREEN_BRIGHTNESS);

        } catch (Exception e) {

            e.printStackTrace();

        }
        return nowBrightnessValue;

    }

    /**
     * 保存进度
     *
     * @param mContext 上下文
     * @param progress 当前进度
     */
    public static void saveBrightness(Context mContext, int progress) {
        // The literal "screen_brightness" is the key behind Settings.System.SCREEN_BRIGHTNESS;
        // notifyChange lets content observers of that URI react to the new value.
        Uri uri = Settings.System.getUriFor("screen_brightness");
        Settings.System.putInt(mContext.getContentResolver(), "screen_brightness", progress);
        mContext.getContentResolver().notifyChange(uri, null);
    }


    public static void setBrightness(Activity context, int progress) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Maps 0–255 onto the window's 0–1 scale: progress 128 gives about 0.502 and 255 gives
        // 1.0. Only this window changes, not the system setting.
        lp.screenBrightness = Float.valueOf(progress) * (1f / 255f);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否开启了自动亮度调节
     *
     * @return 判断结果
     */
    public static boolean isAutoBrightness(Context calendar) {
        // If the setting is missing the result stays false, so the mode is reported as manual.
        boolean automicBrightness = false;
        ContentResolver aContentResolver = calendar.getContentResolver();
        try {
            automicBrightness = Settings.System.getInt(aContentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) ==
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    public static int getScreenMode(Context mContext) {
        int screenMode = 0;
        try {
            screenMode = Settings.System.getInt(mContext.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // -1 marks a missing setting, distinct from 0 (manual) and 1 (automatic).
            screenMode = -1;
        }
        return screenMode;
    }

    /**
     * 将屏幕的亮度设置成自动调节模式或者手动调节模式
     *
     * @param aMode 1为自动调节屏幕亮度，0为手动调节屏幕亮度
     */
    public static void setScreenMode(Context mContext, int aMode) {
        ContentResolver aContentResolver = mContext.getContentResolver();
        try {
            // Unlike autoBrightness, this method also notifies observers of the mode URI and
            // catches any exception thrown by the write.
            Settings.System.putInt(aContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, aMode);
            Uri aUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
            aContentResolver.notifyChange(aUri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将系统的屏幕亮度设置成自动或手动调节
     */
    public static boolean autoBrightness(Context calendar, boolean flag) {
        //0手动调节  1 自动调节
        return Settings.System.putInt(calendar.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, flag ? 1 : 0);
    }

}
