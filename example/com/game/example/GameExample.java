/*
 * Plays the game's side of the SDK once, start to finish, and prints each step. Robolectric
 * creates the application and the splash activity. The main looper is advanced so the splash
 * launches its next activity, which is then built from that same intent. The game registers its
 * chinaImpl listener, then initialises the channel user, logs in, reports a role and pays. After
 * that it shows the agreement, calls the reward-video API, reads the ad parameters and signs and
 * verifies a string with RsaUtil. It then logs out and idles long enough for the delayed work that
 * logout posts to run.
 */
package com.game.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belnotec.yegameSdk.base.chinaImpl;
import com.belnotec.yegameSdk.utils.RsaUtil;
import com.belnotec.yegameSdk.yegame.AdvParams;
import com.belnotec.yegameSdk.yegame.IApplicationUserCallback;
import com.belnotec.yegameSdk.yegame.SHAdvCompat;
import com.belnotec.yegameSdk.yegame.SHApplication;
import com.belnotec.yegameSdk.yegame.SplashActivity;
import com.belnotec.yegameSdk.yegame.channel.ProxySdk;
import com.belnotec.yegameSdk.yegame.channel.ProxySdkUser;
import com.belnotec.yegameSdk.yegame.param.AdvGoods;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part, run by the host: Android (Robolectric) creates SHApplication from the manifest,
 * opens the launcher's SplashActivity, and the game then calls the SDK on its own activity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * The prefix tells the game's lines apart from the SDK's android.util.Log lines, which go to
     * the same stream once ShadowLog.stream is set.
     */
    private static void print(String line) {
        System.out.println("[game] " + line);
    }

    @Test
    public void play() throws Exception {
        // Sends Log output to stdout so the SDK's own log lines appear in order with the game's
        // prints.
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();
        // SHApplication.listener is the proxy application the host installed; StartTest shows it
        // is a ProxyGameApplication unless the manifest names another.
        print("application: " + application.getClass().getName() + ", proxy: " + SHApplication.listener);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the game only after a delay on the main looper; without idling,
        // getNextStartedActivity returns null, as StartTest asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        print("splash started " + next.getComponent().getClassName());
        // The class is taken from the started intent, so the example follows whatever the splash
        // launches. Passing the intent keeps its extras.
        Activity game = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();

        // Set before channelInit so that onInit reaches the game; chinaImpl drops any result that
        // arrives while no listener is set.
        chinaImpl.getInstance().setListener(new chinaImpl.SDKListener() {
            public void onInit() { print("onInit"); }
            public void onResult(int code, String msg) { print("onResult " + code + " " + msg); }
            public void onLoginResult(String result) { print("onLoginResult " + result); }
            public void onLogout() { print("onLogout"); }
            public void onPayResult(String orderId) { print("onPayResult " + orderId); }
            public void onExit() { print("onExit"); }
        });
        ProxySdkUser user = new ProxySdkUser(game);
        user.channelInit(game);
        // ChannelTest shows isSupportMethod answering true only after channelInit has run.
        print("supports submitExtraData: " + user.isSupportMethod("submitExtraData"));
        user.login();

        UserExtraData role = new UserExtraData();
        // Type 3 with a non-empty role name is one of the cases the channel forwards to enterGame;
        // type 1 or an empty name is dropped, as ChannelTest shows.
        role.setDataType(3);
        role.setServerID(1);
        role.setServerName("server 1");
        role.setRoleID("10001");
        role.setRoleName("hero");
        role.setRoleLevel("5");
        user.submitExtraData(role);

        PayParams pay = new PayParams();
        pay.setOrderID("order-1");
        // Price is in yuan; ChannelTest shows 6 reaching the charge view as amount=600.
        pay.setPrice(6);
        pay.setProductID("gems60");
        pay.setProductName("60 gems");
        pay.setRoleID("10001");
        pay.setRoleName("hero");
        pay.setServerID("1");
        pay.setServerName("server 1");
        pay.setVip("0");
        // Payment goes through the ProxySdk singleton, not the user plug-in; ChannelTest shows
        // isSupportMethod("pay") is false.
        ProxySdk.getInstance().pay(pay);

        ((IApplicationUserCallback) SHApplication.listener).showUserAgrement(game, null);
        // With a null callback the proxy loads every agreement page and shows them in one dialog,
        // which AgreementTest checks.
        print("agreement shown: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        SHAdvCompat.init(application);
        // In this build load and show both answer "not supported" through a toast and error code
        // 404, as AdvTest shows.
        SHAdvCompat.loadRewardVideoAdv(game, (code, message) -> print("load ad: " + code + " " + message));
        SHAdvCompat.showRewardVideoAdv(game, new AdvGoods(), (code, message) -> print("show ad: " + code + " " + message));
        SHAdvCompat.destroy();

        AdvParams advParams = new AdvParams(application);
        print("ad slot " + advParams.getAppId() + "/" + advParams.getPosId() + ", app " + advParams.getAppName()
                + ", portrait " + advParams.isPortrait());

        // A fresh key pair per run, so the signature only proves that the private and public
        // halves match.
        Map<String, Object> keys = RsaUtil.generateKeyPair();
        String sign = RsaUtil.sign("orderId=order-1", RsaUtil.getPrivateKey(keys), "UTF-8");
        print("signed orderId=order-1, verifies: " + RsaUtil.verify("orderId=order-1", sign, RsaUtil.getPublicKey(keys), "UTF-8"));

        user.logout();
        // 1680 ms is the delay after which logout reopens login; idling that long lets the second
        // login result print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1680));
    }
}
