/*
 * Holds small map and comparison helpers. getKeyByValue uses the null-tolerant equals below to
 * compare values.
 */
package com.brilavik.mvvmframework.utils;

import java.util.Map;
import java.util.Set;

public class ObjUtil {

    /**
     * Builds "[k1=v1, k2=v2]" in the order the key set iterates; an empty map gives "[]".
     */
    public static String getMapString(Map map) {
        Set keys = map.keySet();
        int size = keys.size();
        if (size < 1) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        Object[] os = keys.toArray();
        sb.append("[");
        sb.append(os[0]);
        sb.append("=");
        sb.append(map.get(os[0]));
        for (int i = 1; i < os.length; i++) {
            sb.append(", ");
            sb.append(os[i]);
            sb.append("=");
            sb.append(map.get(os[i]));
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns the key of the first entry, in iteration order, whose value equals the given value,
     * or null if none does. A null value matches an entry whose value is null.
     */
    public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Two nulls count as equal; otherwise the first object's equals decides.
     */
    public static boolean equals(Object object1, Object object2) {
        if (object1 == null) {
            return object2 == null;
        }

        return object1.equals(object2);
    }
}
