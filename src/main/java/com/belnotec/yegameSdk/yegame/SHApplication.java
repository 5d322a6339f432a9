/*
 * Application subclass that hands its lifecycle events to a proxy object loaded by class name.
 * attachBaseContext reads the proxy class from the SH_APPLICATION_PROXY_NAME meta-data, defaulting
 * to ProxyGameApplication, and creates it by reflection. It then stores the proxy in the static
 * listener and forwards attachBaseContext to it. onCreate and onConfigurationChanged forward to it
 * as well. SdkHelper is initialized twice: with the base context during attach, and with the
 * application in onCreate.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.belnotec.yegameSdk.base.SdkHelper;
import com.belnotec.yegameSdk.yegame.channel.ProxyGameApplication;
import com.belnotec.yegameSdk.utils.SDKTools;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SHApplication extends Application {
    private static final String PROXY_NAME = "SH_APPLICATION_PROXY_NAME";
    /**
     * Static, so other code can reach the proxy; it stays null if the proxy cannot be created, and
     * each forward below checks for that.
     */
    public static IApplicationLifecycleCallback listener;

    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);

            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the class is missing, cannot be instantiated or has no accessible no-arg
     * constructor; a ClassCastException from a class that is not an IApplicationLifecycleCallback
     * is not among the caught types.
     */
    private IApplicationLifecycleCallback initProxyApplication() {
        String proxyName = SDKTools.getMetaData(this, PROXY_NAME);
        if (SDKTools.isEmpty(proxyName))
            proxyName = ProxyGameApplication.class.getName();
        Log.d("gameSDKye", "initProxyApplication");
        try {
            return (IApplicationLifecycleCallback) Class.forName(proxyName).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Must be set here because attachBaseContext runs before onCreate, and onCreate forwards
        // to this listener.
        listener = initProxyApplication();
        Log.d("gameSDKye", "ProxyApplication:" + listener);
        if (listener != null) {
            // Runs after super.attachBaseContext, so this application's base context is already
            // set when the proxy sees it.
            listener.onProxyAttachBaseContext(SHApplication.this, base);
        }
        // First SdkHelper init, given the raw base context before onCreate.
        SdkHelper.getInstance().init(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("gameSDKye", "chinaApplication onCreate");
        if (listener != null) {
            listener.onProxyCreate(SHApplication.this);
        }
        // Second SdkHelper init, this time with the application object, after the proxy's
        // onCreate.
        SdkHelper.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
