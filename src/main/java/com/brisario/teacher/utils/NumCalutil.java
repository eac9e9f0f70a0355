/*
 * Static helpers for rounded division, trimming trailing zeros from decimal strings, percentage
 * formatting and an eleven-digit mobile number check. They share no state.
 */
package com.brisario.teacher.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class NumCalutil {

    /**
     * 除法运算(四舍五入)
     *
     * @param v1
     * @param v2
     * @param scale 精确的小数点以后几位
     * @return 按指定精度计算出来的值
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Double.toString gives the short decimal form, so 0.1 becomes exactly 0.1 rather than its
        // binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        //因为BigDecimal的除法如果除不尽的话，会出现异常，所以要指定精度和舍入方式
        return v2 != 0 ? b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue() : 0d;
    }


    public static String formatPrice(String price) {
        if (price == null)
            return "";
        // Removes one trailing zero and then a dangling ".0" or ".": "12.50" becomes "12.5" and
        // "12.00" becomes "12". Strings without a dot are left untouched.
        if (price.endsWith("0") && price.indexOf(".") != -1) {
            price = price.substring(0, price.length() - 1);
            if (price.endsWith(".0"))
                price = price.substring(0, price.length() - 2);
            else if (price.endsWith("."))
                price = price.substring(0, price.length() - 1);
        }
        return price;
    }

    /**
     * 判断手机号是否合法
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobile(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // The whole string must be exactly 11 digits, the first of them a 1.
        String telRegex = "[1][0123456789]\\d{9}";
        return mobiles.matches(telRegex);
    }

    /**
     * 百分比
     *
     * @param num 百分比大小如 0.35
     * @param len 保留小数位数
     * @return
     */
    public static String num(double num, int len) {
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
//设置保留小数位数
        numberFormat.setMaximumFractionDigits(len);
        // Uses the default locale's percent format, so num(0.3567, 1) gives "35.7%".
        return numberFormat.format(num);
    }


    public static String solveAmount(String s) {
        if (s == null) {
            return "";
        } else if (s.indexOf(".") > 0) {
            // Strips the whole run of trailing zeros, so "12.500" becomes "12.5" and "12.000"
            // becomes "12.", which the next line turns into "12".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
