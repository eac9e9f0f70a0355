package com.brisario.teacher.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Input filter for an amount of money in yuan: digits and one decimal point, at most two digits
 * after it, no leading zeros ("05"), and no more than MAX_VALUE, so that the amount in hundredths
 * still fits an int.
 */
public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final double MAX_VALUE = 9999999;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Deleting is always allowed
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*\\.?\\d*")) {
            return "";
        }
        if (result.startsWith(POINTER)) {
            // ".5" is taken as "0.5"
            if (dstart == 0 && input.startsWith(POINTER)) {
                return ZERO + input;
            }
            return "";
        }
        int pointIndex = result.indexOf(POINTER);
        String integerPart = pointIndex < 0 ? result : result.substring(0, pointIndex);
        if (integerPart.length() > 1 && integerPart.startsWith(ZERO)) {
            return "";
        }
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINTER_LENGTH) {
            return "";
        }
        if (!TextUtils.isEmpty(integerPart) && Double.parseDouble(integerPart) > MAX_VALUE) {
            return "";
        }
        return null;
    }
}
