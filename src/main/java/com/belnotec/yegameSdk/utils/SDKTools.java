/*
 * Static helpers for reading the application's manifest meta-data and for testing strings for
 * emptiness.
 */
package com.belnotec.yegameSdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SDKTools {
    /**
     * Reads a value from the application's manifest meta-data, or null when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, so it is checked
            // before the lookup.
            Object value = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            // Non-string values such as numbers or booleans come back in their toString form.
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields the same null as a missing key, so callers cannot tell the
            // two apart.
            return null;
        }
    }

    /**
     * Null and "" count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
