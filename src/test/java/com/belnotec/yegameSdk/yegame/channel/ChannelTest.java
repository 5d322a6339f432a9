/*
 * Drives ProxySdkUser and ProxySdk against LdSdkManger, whose exit code and pay answer the tests
 * set. Outcomes are read from two places: the events list, filled by the game listener in arrival
 * order, and the ShadowLog lines under the "LdSdkManger" and "ProxySdk" tags. Each test gets a new
 * activity and user. ProxySdk and LdSdkManger are process singletons, so setUp resets initSdk, and
 * any test that changes LdSdkManger restores it in a finally block.
 */
package com.belnotec.yegameSdk.yegame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belnotec.yegameSdk.base.chinaImpl;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.game.activity.UnityPlayerActivity;
import com.ld.sdk.LdSdkManger;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * Holds results in arrival order; index 0 is usually "onInit" from channelInit.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private ProxySdkUser user;

    /**
     * The game's listener. Its onExit throws, so that the test gets control back before System.exit.
     */
    private final chinaImpl.SDKListener listener = new chinaImpl.SDKListener() {
        public void onInit() { events.add("onInit"); }
        public void onResult(int code, String msg) { events.add("onResult " + code + " " + msg); }
        // The raw login result is stored so that tests can parse it as JSON.
        public void onLoginResult(String result) { events.add(result); }
        public void onLogout() { events.add("onLogout"); }
        public void onPayResult(String orderId) { events.add("onPayResult " + orderId); }
        public void onExit() { throw new IllegalStateException("onExit"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Set before any channel call, so onInit and every later result are recorded.
        chinaImpl.getInstance().setListener(listener);
        // ProxySdk is one per process and the sandbox keeps it between tests.
        ProxySdk.getInstance().initSdk = false;
        user = new ProxySdkUser(activity);
    }

    /**
     * Collects only the message text for one tag, in logging order.
     */
    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /**
     * Fixed server 7, "s7", role "r1" and level "12"; these values appear in the expected
     * enterGame string below.
     */
    private static UserExtraData role(int dataType, String roleName) {
        UserExtraData data = new UserExtraData();
        data.setDataType(dataType);
        data.setServerID(7);
        data.setServerName("s7");
        data.setRoleID("r1");
        data.setRoleName(roleName);
        data.setRoleLevel("12");
        return data;
    }

    @Test
    public void initReportsOnInitAndInitialisesOnce() {
        user.channelInit(activity);
        user.channelInit(activity);
        // onInit is reported on every call, but the channel's init is logged once, because initSdk
        // stays true after the first call.
        assertEquals(List.of("onInit", "onInit"), events);
        assertEquals(List.of("init appKey=ld_demo_app_key"), logs("LdSdkManger"));
    }

    @Test
    public void emptyAppKeyFailsInitAndThenLogin() {
        // An empty LD_APP_KEY makes init fail with -10, and the login that follows then fails with
        // -30.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("LD_APP_KEY", "");
        user.channelInit(activity);
        user.login();
        assertEquals(List.of("onResult -10 app key is empty", "onResult -30 登录失败"), events);
    }

    @Test
    public void supportedMethodsOnlyAfterChannelInit() {
        // False before channelInit.
        assertFalse(user.isSupportMethod("login"));
        user.channelInit(activity);
        assertTrue(user.isSupportMethod("login"));
        assertTrue(user.isSupportMethod("logout"));
        assertTrue(user.isSupportMethod("submitExtraData"));
        // Payment is not offered through the user plug-in; it goes through ProxySdk.pay.
        assertFalse(user.isSupportMethod("pay"));
    }

    @Test
    public void loginThenLogoutOpensLoginAgainAfter1680ms() throws Exception {
        user.channelInit(activity);
        user.login();
        // Index 1, because index 0 holds onInit.
        JSONObject login = new JSONObject(events.get(1));
        assertFalse(login.getString("uid").isEmpty());
        assertEquals(login.getString("token"), login.getString("sign"));
        assertTrue(login.getString("timestamp").startsWith("guest_"));

        events.clear();
        user.logout();
        // onLogout is reported at once; the new login comes only after a delay.
        assertEquals(List.of("onLogout"), events);
        // One millisecond short of the delay, only onLogout has arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1679));
        assertEquals(1, events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // At 1680 ms login runs again and reports the same uid as before.
        assertEquals(login.getString("uid"), new JSONObject(events.get(1)).getString("uid"));
    }

    @Test
    public void onlyRoleEventsOfType2And3WithRoleNameEnterGame() {
        user.channelInit(activity);
        ShadowLog.clear();
        // Type 1 is dropped, and type 3 with an empty role name is dropped too, so nothing reaches
        // the channel.
        user.submitExtraData(role(1, "hero"));
        user.submitExtraData(role(3, ""));
        assertTrue(logs("LdSdkManger").isEmpty());
        user.submitExtraData(role(2, "hero"));
        user.submitExtraData(role(3, "hero"));
        // Fields that UserExtraData lacks go out as empty or 0; vipLevel is 0 because no order has
        // carried a vip yet.
        String entered = "enterGame serverId=7, serverName=s7, roleId=r1, roleName=hero, roleType=, level=12,"
                + " money=0, partyName=, vipLevel=0, powerNum=0";
        assertEquals(List.of(entered, entered), logs("LdSdkManger"));
        // ProxySdk logs the channel's result code 0 for the role report.
        assertTrue(logs("ProxySdk").contains("submitExtendData:0, desc:success"));
    }

    @Test
    public void exitWithCode0ReportsOnExitAndOtherCodesKeepTheGame() {
        user.channelInit(activity);
        // With a nonzero exit code, exit returns without reporting onExit. The finally block
        // restores 0 for later tests.
        LdSdkManger.getInstance().setExitCode(1);
        try {
            user.exit();
        } finally {
            LdSdkManger.getInstance().setExitCode(0);
        }
        try {
            // With code 0, onExit is reached and the listener throws, so returning normally means
            // the exit was never reported.
            user.exit();
            fail("no onExit");
        } catch (IllegalStateException e) {
            assertEquals("onExit", e.getMessage());
        }
    }

    private static PayParams order(String orderID) {
        PayParams params = new PayParams();
        params.setOrderID(orderID);
        // 6 yuan, which shows up as amount=600 in the charge log.
        params.setPrice(6);
        params.setProductID("p6");
        params.setProductName("60 gems");
        params.setRoleID("r1");
        params.setRoleName("hero");
        params.setServerID("7");
        params.setServerName("s7");
        params.setVip("3");
        return params;
    }

    @Test
    public void paidOrderReachesBillingAndCarriesVipToRoleData() {
        user.channelInit(activity);
        // PAY_SUCCESS leads to onPayResult with the order ID. PAY_FAIL is restored afterwards,
        // because it is the default answer that other tests rely on.
        LdSdkManger.getInstance().setPayAnswer(LdSdkManger.PAY_SUCCESS);
        try {
            ProxySdk.getInstance().pay(order("o1"));
        } finally {
            LdSdkManger.getInstance().setPayAnswer(LdSdkManger.PAY_FAIL);
        }
        assertEquals(List.of("onInit", "onPayResult o1"), events);
        assertTrue(logs("LdSdkManger").contains("showChargeView orderId=o1, amount=600, productId=p6,"
                + " productDesc=null, productName=60 gems, roleId=r1, roleName=hero, serverId=7, serverName=s7"));
        user.submitExtraData(role(3, "hero"));
        // Index 2, because the log holds the init line, then showChargeView, then this enterGame;
        // vip "3" from the order now shows up as vipLevel=3.
        assertTrue(logs("LdSdkManger").get(2).endsWith("vipLevel=3, powerNum=0"));
    }

    @Test
    public void unpaidAndCancelledOrdersReportTheirCodes() {
        user.channelInit(activity);
        // Under the default PAY_FAIL answer, the order is reported as onResult -50.
        ProxySdk.getInstance().pay(order("o2"));
        LdSdkManger.getInstance().setPayAnswer(LdSdkManger.PAY_CANCEL);
        try {
            ProxySdk.getInstance().pay(order("o3"));
        } finally {
            LdSdkManger.getInstance().setPayAnswer(LdSdkManger.PAY_FAIL);
        }
        // A cancelled order reports the positive code 60 rather than a failure code.
        assertEquals(List.of("onInit", "onResult -50 支付失败", "onResult 60 支付取消"), events);
    }

    @Test
    public void gameActivityLifecycleReachesProxySdk() {
        user.channelInit(activity);
        // Cleared so that only the second activity's lifecycle lines are compared.
        ShadowLog.clear();
        // After channelInit has installed the adapter, a new activity's events pass through
        // SdkHelper to ProxySdk, which logs each one in order.
        Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume().pause().stop().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"), logs("ProxySdk"));
    }
}
