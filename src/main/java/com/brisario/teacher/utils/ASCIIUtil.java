package com.brisario.teacher.utils;

/**
 * Character-code helpers for option letters.
 */
public class ASCIIUtil {

    /**
     * The decimal character codes of the text, joined by ",". For example "A" gives "65" and "AB"
     * gives "65,66".
     */
    public static String stringToAscii(String value) {
        StringBuilder sb = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append((int) chars[i]);
        }
        return sb.toString();
    }
}
