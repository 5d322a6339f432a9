package com.belnotec.yegameSdk.yegame;

import android.app.Activity;

/**
 * A proxy application that also shows the user agreement.
 */
public interface IApplicationUserCallback extends IApplicationLifecycleCallback {
    void showUserAgrement(Activity activity, UserAgrementCallback completeCallback, boolean showTips);

    void showUserAgrement(Activity activity, UserAgrementCallback completeCallback);

    void showUserAgrement(Activity activity, int pageType);
}
