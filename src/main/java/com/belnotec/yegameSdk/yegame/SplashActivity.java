/*
 * Launch screen that shows the sdk_splash layout and calls ChannelOption.getAgreement only on the
 * first launch, tracked by a showPrivacy flag in this activity's preferences. It then waits for
 * LdSdkManger's user-empower check before going on. When the user grants it, startGameActivity
 * runs after two seconds, opening the game activity by class name and finishing the splash; when
 * the user declines, the process exits. SplashAnimationListener also calls startGameActivity when
 * its animation ends.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belnotec.yegameSdk.impl.ChannelOption;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.UserEmpowerCallback;

public class SplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name at runtime; if it is absent the id is 0 and
        // setContentView throws.
        final int layoutID = getResources().getIdentifier("sdk_splash", "layout", getPackageName());
        setContentView(layoutID);
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        boolean showPrivacy = sp.getBoolean("showPrivacy",false);
        if (!showPrivacy) {
            ChannelOption.getAgreement();
            // The flag is saved right after the call, so later launches skip the agreement step.
            sp.edit().putBoolean("showPrivacy",true).apply();
        }
        LdSdkManger.getInstance().checkUserEmpower(this, null, new UserEmpowerCallback() {
            @Override
            public void callback(boolean isEmpower) {
                if (isEmpower) {
                    Log.i("proxySdk", "showAgreement");
                    // Delays the switch to the game by 2000 ms.
                    new Handler(Looper.myLooper()).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    startGameActivity();
                                }
                            }, 2000);
                }else {
                    // Declining ends the whole process, not just this activity.
                    System.exit(0);
                }
            }
        });

    }

    /**
     * Package-private so SplashAnimationListener can call it; if the class fails to load, the
     * error is only printed and the splash stays on screen.
     */
    final void startGameActivity() {
        try {
            Class gameActivityClass = Class.forName("com.game.activity.UnityPlayerActivity");
            Intent intent = new Intent(SplashActivity.this, gameActivityClass);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key yields an empty string rather than null; null comes back only if the package
     * lookup fails.
     */
    private String getValue(Context context, String key) {
        PackageManager pm = context.getPackageManager();
        String value = null;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            Object obj = bundle.get(key);
            if (obj != null) {
                value = obj.toString();
            } else {
                value = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }
}
