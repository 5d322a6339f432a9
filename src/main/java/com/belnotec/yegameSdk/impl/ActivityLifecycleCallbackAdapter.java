/*
 * Base class that a channel extends to receive the game activity's events. SdkHelper calls only
 * onCreate(Activity), onStart, onResume, onPause, onStop and onDestroy; the other hooks are never
 * called by the code shown.
 */
package com.belnotec.yegameSdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Hooks on the game activity's lifecycle. Each does nothing unless overridden.
 */
public class ActivityLifecycleCallbackAdapter {
    /**
     * Not the overload SdkHelper calls; it uses onCreate(Activity).
     */
    public void onCreate() {
    }

    public void onCreate(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
