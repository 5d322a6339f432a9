/*
 * Holds one process-wide context and forwards activity lifecycle events, through
 * Application.ActivityLifecycleCallbacks, to the adapter that chinaImpl holds at that moment. The
 * forwarding starts only when init is given the Application itself; other contexts just update the
 * stored context. The adapter is looked up on every event rather than captured once. An adapter
 * set after registration therefore receives the following events without any re-registration.
 */
package com.belnotec.yegameSdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.belnotec.yegameSdk.impl.ActivityLifecycleCallbackAdapter;

/**
 * Keeps the application context and passes the activities' lifecycle on to the adapter that
 * chinaImpl holds.
 */
public class SdkHelper {
    private static final SdkHelper INSTANCE = new SdkHelper();

    public static SdkHelper getInstance() {
        return INSTANCE;
    }

    private Context context;
    private Application application;

    /**
     * Callbacks are registered at most once per Application instance. Calling again with the same
     * application skips registration, so events are never delivered twice.
     */
    public void init(Context context) {
        // Before the application is attached, the base context has no application context.
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        if (context instanceof Application && context != application) {
            application = (Application) context;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Null until init has run.
     */
    public Context getContext() {
        return context;
    }

    /**
     * The adapter that chinaImpl holds, or one that does nothing before ProxySdk.init sets it.
     */
    private static ActivityLifecycleCallbackAdapter adapter() {
        ActivityLifecycleCallbackAdapter adapter = chinaImpl.getInstance().getActivityCallback();
        return adapter != null ? adapter : NO_ADAPTER;
    }

    /**
     * Shared no-op target, so events that arrive before chinaImpl has an adapter are swallowed
     * instead of hitting a null.
     */
    private static final ActivityLifecycleCallbackAdapter NO_ADAPTER = new ActivityLifecycleCallbackAdapter();

    /**
     * Only onCreate passes the activity on; the other hooks take no argument, so the adapter
     * cannot tell which activity an event belongs to.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            adapter().onCreate(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            adapter().onStart();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            adapter().onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            adapter().onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            adapter().onStop();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            adapter().onDestroy();
        }
    };
}
