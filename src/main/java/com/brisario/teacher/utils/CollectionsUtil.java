package com.brisario.teacher.utils;

import java.util.Collection;

public class CollectionsUtil {

    private CollectionsUtil() {
    }

    /**
     * True for null and for an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
