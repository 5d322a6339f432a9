/*
 * Reads ad slot settings from the application's manifest meta-data and resolves the app's display
 * name. Each getter does a fresh PackageManager lookup with no caching and returns null when its
 * key is missing. getUserId always returns null.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 读取AndroidManifest.xml的广告占位符配置
 */
public class AdvParams {
    private final Application context;

    public AdvParams(Application context) {
        this.context = context;
    }

    public String getAppId() {
        return getValue("SlotAd_Id");
    }

    public String getAppKey() {
        return getValue("SlotAd_Key");
    }

    public String getAppName() {
        return getAppName(context);
    }

    public String getPosId() {
        return getValue("SlotAd_PosId");
    }

    public String getUserId() {
        return null;
    }

    public boolean isPortrait() {
        // Only the exact string "portrait" counts; a missing key or any other value gives false.
        return "portrait".equals(getValue("SlotAd_Ort"));
    }

    public String getValue(String key) {
        return getValue(context, key);
    }

    private String getValue(Context context, String key) {
        PackageManager pm = context.getPackageManager();
        String value = null;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // Values of any type go through String.valueOf, so a numeric meta-data entry comes
            // back as its decimal text.
            value = bundle.get(key) == null ? null : String.valueOf(bundle.get(key));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }

    /**
     * Prefers the manifest label resource, then falls back to the string resource named app_name
     * when the label lookup fails or is empty; returns null if neither exists.
     */
    private String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the label is not a string resource, and that case goes to the
            // app_name fallback.
            int labelRes = packageInfo.applicationInfo.labelRes;
            if (labelRes != 0) {
                appName = context.getResources().getString(labelRes);
            }
        } catch (Exception ignored) {

        }
        if (TextUtils.isEmpty(appName)) {
            // 从字符串资源app_name读取
            int resId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
            if (resId != 0) {
                appName = context.getResources().getString(resId);
            }
        }
        return appName;
    }
}
