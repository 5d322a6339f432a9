package com.belnotec.yegameSdk.utils;

public class Arrays {
    /**
     * Whether the array holds the value. A null array holds nothing.
     */
    public static boolean contain(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
