/*
 * Routes user-agreement display requests, while its proxy lifecycle hooks do nothing. With a
 * callback the request goes to ProxySdk, which reports agreement immediately without showing
 * anything. Without a callback, or when a page type is given, the agreement is loaded through
 * ChannelOption and shown by AgreementManager.
 */
package com.belnotec.yegameSdk.yegame.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belnotec.yegameSdk.impl.ChannelOption;
import com.belnotec.yegameSdk.yegame.IApplicationUserCallback;
import com.belnotec.yegameSdk.yegame.UserAgrementCallback;
import com.shenghuan.core.agreement.AgreementManager;

public class ProxyGameApplication extends Application implements IApplicationUserCallback {
    @Override
    public void onProxyCreate(Application application) {

    }

    @Override
    public void onProxyAttachBaseContext(Application application, Context context) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void showUserAgrement(Activity activity, UserAgrementCallback completeCallback, boolean showTips) {

    }

    @Override
    public void showUserAgrement(Activity activity, UserAgrementCallback completeCallback) {
        // A null callback means no one waits for a result, so the agreement is loaded and
        // displayed directly; unlike the page-type overload, this path reloads it on every call.
        if (completeCallback == null) {
            ChannelOption.getAgreement();
            AgreementManager.getInstance().showAgreement(activity);
        } else {
            ProxySdk.getInstance().showUserAgrement(activity, completeCallback);
        }
    }

    /**
     * Makes the page-type overload call ChannelOption.getAgreement only on its first use per
     * Application instance; the callback overload neither reads nor sets it.
     */
    private boolean agreementLoaded;

    @Override
    public void showUserAgrement(Activity activity, int pageType) {
        if (!agreementLoaded) {
            ChannelOption.getAgreement();
            agreementLoaded = true;
        }
        AgreementManager.getInstance().showAgreement(activity, pageType);
    }
}
