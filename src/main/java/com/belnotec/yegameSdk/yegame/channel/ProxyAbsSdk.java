/*
 * Gives empty or zero defaults for the optional ISDK operations, so a channel subclass only has to
 * implement the agreement, init and permission-result hooks. It also provides helpers a subclass
 * uses during setup. One reads an application meta-data value by key. One checks whether the
 * current call stack passes through one of a few known game activity classes, caching a positive
 * answer in a static flag. One reads the current screen orientation. The protected initSdk flag is
 * left for subclasses to set once their underlying SDK reports success.
 */
package com.belnotec.yegameSdk.yegame.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belnotec.yegameSdk.plugin.ISDK;
import com.belnotec.yegameSdk.yegame.UserAgrementCallback;
import com.belnotec.yegameSdk.yegame.param.ShareParams;

public abstract class ProxyAbsSdk implements ISDK {

    /**
     * Set by a subclass when its SDK finishes initializing; ProxySdk.init reads it to skip a
     * second initialization and report onInit straight away.
     */
    protected boolean initSdk;

    public abstract void showUserAgrement(Activity activity, UserAgrementCallback callback);

    @Override
    public void loginCustom(String customParam) {

    }

    @Override
    public void switchLogin() {

    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void postGiftCode(String giftCode) {

    }

    @Override
    public void share(ShareParams shareParams) {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void onCpLoginRsp(String loginRsp) {

    }

    /**
     * The default age is 0; a subclass that can obtain a real-name age overrides this.
     */
    @Override
    public int getTrueNameAge() {
        return 0;
    }

    public abstract boolean initSdk(Activity activity, UserAgrementCallback callback);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Returns the manifest meta-data value for key as a string. It returns "" when the key is
     * absent and null when the package lookup throws NameNotFoundException, so callers may get
     * either.
     */
    protected String getValue(Context context, String key) {
        String value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;

        try {
            applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            Object obj = bundle.get(key);
            // toString covers non-string meta-data: an integer entry 123 comes back as "123".
            value = obj == null ? "" : obj.toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }

    protected static boolean callOnGameActivity;

    /**
     * Scans the current stack trace for a class name containing one of four activity names. A
     * match is cached in the static flag, so later calls return true without building a stack
     * trace. A miss is not cached, so each negative call scans again.
     */
    protected static boolean checkCallOnGameActivity() {
        if (callOnGameActivity) return true;
        StackTraceElement[] elements = new Throwable().getStackTrace();
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            if (
                    className.contains("MainActivity")
                            || className.contains("WebViewActivity")
                            || className.contains("UnityPlayerActivity")
                            || className.contains("Cocos2dxActivity")
            ) {
                callOnGameActivity = true;
                return true;
            }
        }
        return false;
    }

    /**
     * True only for ORIENTATION_LANDSCAPE; portrait and undefined orientations both give false.
     */
    protected boolean getLandscape(Context context) {
        Configuration resConfig = context.getResources().getConfiguration();
        return resConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
