/*
 * Process-wide singleton that relays channel results to a single game listener. Every relay method
 * checks for a null listener, so results that arrive before setListener are dropped, not queued. A
 * later setListener replaces the earlier one. It also stores the activity lifecycle adapter, which
 * SdkHelper reads on each event.
 */
package com.belnotec.yegameSdk.base;

import com.belnotec.yegameSdk.impl.ActivityLifecycleCallbackAdapter;

/**
 * Collects the channel's results and hands each one on to the listener that the game sets.
 */
public class chinaImpl {
    /**
     * Set by the game to receive the channel's results.
     */
    public interface SDKListener {
        void onInit();

        void onResult(int code, String msg);

        void onLoginResult(String result);

        void onLogout();

        void onPayResult(String orderId);

        void onExit();
    }

    private static final chinaImpl INSTANCE = new chinaImpl();

    public static chinaImpl getInstance() {
        return INSTANCE;
    }

    /**
     * At most one listener; null means every relayed result is silently discarded.
     */
    private SDKListener listener;
    /**
     * Null until set; SdkHelper then substitutes a shared no-op adapter.
     */
    private ActivityLifecycleCallbackAdapter activityCallback;

    /**
     * Replaces any previous listener; passing null silences all later results.
     */
    public void setListener(SDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(ActivityLifecycleCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public ActivityLifecycleCallbackAdapter getActivityCallback() {
        return activityCallback;
    }

    public void onInit() {
        if (listener != null) listener.onInit();
    }

    public void onResult(int code, String msg) {
        if (listener != null) listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        if (listener != null) listener.onLoginResult(result);
    }

    public void onLogout() {
        if (listener != null) listener.onLogout();
    }

    public void onPayResult(String orderId) {
        if (listener != null) listener.onPayResult(orderId);
    }

    public void onExit() {
        if (listener != null) listener.onExit();
    }
}
