/*
 * Declares one static getInfo method that takes a context, a message code, a medal id and optional
 * click codes.
 */
package com.brisario.teacher.utils;

import android.content.Context;

public class MedalSingleInfoUtil {
    public static void getInfo(Context context, int msgcode, long medalid, int... clickcode){
    }
}
