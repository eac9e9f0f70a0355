/*
 * Defines integer question type codes and a static map in which each code maps to itself, filled
 * once at class load.
 */
package com.lanberio.type;

import androidx.collection.ArrayMap;

public final class QuestionType {

    /**
     * Keys equal values, so get(12) returns 12 while a code not listed, such as 20, returns null.
     */
    public static ArrayMap<Integer, Integer> questionMap = new ArrayMap<Integer, Integer>();

    public static final int TYPE_2 = 10;
    public static final int TYPE_3 = 11;
    public static final int TYPE_4 = 12;
    public static final int TYPE_5 = 13;
    public static final int TYPE_JUDGE = 30;

    static {
        questionMap.put(TYPE_2,TYPE_2);
        questionMap.put(TYPE_3,TYPE_3);
        questionMap.put(TYPE_4,TYPE_4);
        questionMap.put(TYPE_5,TYPE_5);
        questionMap.put(TYPE_JUDGE,TYPE_JUDGE);
    }
}
