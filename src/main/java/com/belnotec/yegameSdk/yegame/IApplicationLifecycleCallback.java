package com.belnotec.yegameSdk.yegame;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The proxy application that SHApplication hands its lifecycle to.
 */
public interface IApplicationLifecycleCallback {
    void onProxyAttachBaseContext(Application application, Context context);

    void onProxyCreate(Application application);

    void onProxyConfigurationChanged(Configuration configuration);
}
