/*
 * Checks startup. The host builds SHApplication with the default proxy. A proxy named in the
 * meta-data receives the application lifecycle in order. The splash loads the agreement pages on
 * the first launch only, then starts the game after a delay.
 */
package com.belnotec.yegameSdk.yegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belnotec.yegameSdk.base.SdkHelper;
import com.belnotec.yegameSdk.yegame.channel.ProxyGameApplication;
import com.game.activity.UnityPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Static because SHApplication creates the proxy itself from its class name, so the test
     * cannot pass it a reference. It must be cleared before use.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * Public and static with a no-argument constructor, so it can be created from its name alone.
     */
    public static class RecordingProxy implements IApplicationLifecycleCallback {
        @Override
        public void onProxyAttachBaseContext(Application application, Context context) {
            calls.add("attachBaseContext");
        }

        @Override
        public void onProxyCreate(Application application) {
            calls.add("create");
        }

        @Override
        public void onProxyConfigurationChanged(Configuration configuration) {
            calls.add("configurationChanged");
        }
    }

    @Test
    public void hostCreatesApplicationWithDefaultProxy() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest makes the host instantiate SHApplication.
        assertTrue(app instanceof SHApplication);
        assertTrue(SHApplication.listener instanceof ProxyGameApplication);
        // The context stored by SdkHelper is the application itself, since an application's
        // application context is itself.
        assertSame(app, SdkHelper.getInstance().getContext());
    }

    @Test
    public void proxyNamedInMetaDataGetsTheApplicationLifecycle() {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the installed package's meta-data in place, so the next SHApplication reads the
        // new proxy name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("SH_APPLICATION_PROXY_NAME", RecordingProxy.class.getName());
        // Cleared because the list is static and survives from earlier runs in the same process.
        calls.clear();
        // A fresh SHApplication driven by hand, so the edited meta-data is read during
        // attachBaseContext.
        SHApplication application = new SHApplication();
        application.attachBaseContext(app.getBaseContext());
        application.onCreate();
        application.onConfigurationChanged(new Configuration());
        assertTrue(SHApplication.listener instanceof RecordingProxy);
        // The order matters: the proxy must see attachBaseContext before create.
        assertEquals(List.of("attachBaseContext", "create", "configurationChanged"), calls);
    }

    @Test
    public void splashLoadsAgreementOnFirstLaunchThenStartsGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash's content root is a FrameLayout.
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        // The splash stores showPrivacy=true in its own private preferences on the first launch.
        assertTrue(splash.getPreferences(Context.MODE_PRIVATE).getBoolean("showPrivacy", false));
        // Two AgreementManager lines show the agreement pages being loaded.
        assertEquals(2, ShadowLog.getLogsForTag("AgreementManager").size());

        // Nothing is started before the delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The splash finishes itself once it has started the game.
        assertTrue(splash.isFinishing());

        ShadowLog.clear();
        // A second splash in the same sandbox sees showPrivacy already set, so it loads no pages.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("AgreementManager").isEmpty());
    }
}
