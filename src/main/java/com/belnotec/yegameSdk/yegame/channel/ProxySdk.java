/*
 * Adapts LdSdkManger to chinaImpl. Each game request (init, login, logout, pay, role data, exit)
 * becomes an LdSdkManger call, and its callbacks become chinaImpl results: onInit, onLoginResult,
 * onPayResult, onLogout, onExit, or onResult with a code. init must run first, because it stores
 * the Activity and the chinaImpl instance that every later call and callback uses. The last
 * PayParams is kept so role data can carry a VIP level. All of this state lives in the single
 * static instance.
 */
package com.belnotec.yegameSdk.yegame.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.belnotec.yegameSdk.base.chinaImpl;
import com.belnotec.yegameSdk.impl.ActivityLifecycleCallbackAdapter;
import com.belnotec.yegameSdk.yegame.UserAgrementCallback;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxySdk extends ProxyAbsSdk {
    /**
     * Created eagerly; ProxySdkUser and ProxyGameApplication reach the SDK only through
     * getInstance, so they share one activity, sdkImpl and payParams.
     */
    private static final ProxySdk PROXY_SDK = new ProxySdk();

    public static ProxySdk getInstance() {
        return PROXY_SDK;
    }

    /**
     * No agreement UI is shown: a non-null callback is told the user agreed at once, and a null
     * one is ignored.
     */
    @Override
    public void showUserAgrement(Activity activity, UserAgrementCallback callback) {
        if (callback != null) {
            callback.onAgree();
        }
    }

    private final String TAG = "ProxySdk";

    private chinaImpl sdkImpl;
    private Activity activity;
    private PayParams payParams;

    /**
     * Starts asynchronous initialization with the LD_APP_KEY meta-data value. The outcome arrives
     * on the callback, so the false return says nothing about success. sdkImpl must already be set
     * by init before either callback fires.
     */
    @Override
    public boolean initSdk(Activity activity, UserAgrementCallback callback) {

        LdSdkManger.getInstance().init(activity, getValue(activity, "LD_APP_KEY"), new InitCallBack() {
            @Override
            public void onSuccess() {
                // Set before notifying, so a repeated init call takes the else branch and only
                // fires onInit again.
                initSdk = true;
                sdkImpl.onInit();
                Log.i(TAG, "init");
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, "init onFail:"+s);
                // -10 is the init failure code; the SDK's own message is passed along.
                sdkImpl.onResult(-10, s);
            }
        });

        return false;
    }

    @Override
    public void init(Context context) {
        // The cast requires an Activity context; that Activity is then used by every login, pay,
        // role-data and exit view.
        activity = (Activity) context;
        sdkImpl = chinaImpl.getInstance();
        sdkImpl.setActivityCallback(activityCallbackAdapter);
        Log.i(TAG, "init");
        if (!initSdk) {
            initSdk(activity, null);
        } else {
            sdkImpl.onInit();
        }
    }

    @Override
    public void login() {
        Log.i(TAG, "login");
        LdSdkManger.getInstance().showLoginView(activity, new LoginCallBack() {
            @Override
            public void loginSuccess(String uid, String username, String token) {
                Log.i(TAG, "login:" + uid);
                // The login result JSON carries uid and token; sign repeats the token and
                // timestamp holds the username. A put failure is swallowed, and whatever was
                // already added is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uid", uid);
                    jsonObject.put("token", token);
                    jsonObject.put("sign", token);
                    jsonObject.put("timestamp", username);
                } catch (JSONException e) {

                }
                sdkImpl.onLoginResult(jsonObject.toString());
            }

            @Override
            public void loginFail(String s) {
                // -30 reports login failure; the SDK's message is replaced by a fixed text.
                sdkImpl.onResult(-30, "登录失败");
            }

            @Override
            public void loginLogout() {
                Log.i(TAG, "loginLogout");
                sdkImpl.onLogout();
            }

            @Override
            public void accountCancellation() {

            }

            @Override
            public void exitGame() {
                // Exiting from within the login view ends the process without sdkImpl.onExit,
                // unlike exit().
                System.exit(0);
            }
        });
    }

    /**
     * Notifies logout, then reopens the login view after 1680 ms. The delay is posted on the
     * calling thread's Looper, so this must be called from a thread that has one, such as the main
     * thread.
     */
    @Override
    public void logout() {
        Log.i(TAG, "logout");
        sdkImpl.onLogout();
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                login();
            }
        }, 1680L);
    }

    @Override
    public void pay(PayParams payParams) {
        // Kept so submitExtendData can read the VIP level from the most recent payment.
        this.payParams = payParams;
        Log.i(TAG, "pay:" + payParams.toString());
        // The price is scaled by 100 before conversion, so a price of 6 becomes amount "600".
        BigDecimal amount = new BigDecimal(payParams.getPrice() * 100);
        LdPayInfo params = new LdPayInfo();
        params.orderId = payParams.getOrderID();
        params.amount = amount.toString();
        params.productId = payParams.getProductID();
        params.productDesc = payParams.getProductDesc() + "";// 该处字符串避免为null
        params.productName = payParams.getProductName();
        params.roleId = payParams.getRoleID();
        params.roleName = payParams.getRoleName();
        params.serverId = payParams.getServerID();
        params.serverName = payParams.getServerName();
        LdSdkManger.getInstance().showChargeView(activity, params, new PayCallback() {
            @Override
            public void paySuccess(String token, String sign, String timeStamp) {
                Log.i(TAG, "paySuccess:" + sign);
                // Success is reported with the game's own order ID; the SDK's token, sign and
                // timestamp are not forwarded.
                sdkImpl.onPayResult(payParams.getOrderID());
            }

            @Override
            public void payFail(String s) {
                Log.i(TAG, "payFail:" + s);
                sdkImpl.onResult(-50, "支付失败");
            }

            @Override
            public void payCancel() {
                Log.i(TAG, "payCancel");
                // Cancel uses positive 60, while failures use negative codes (-10, -30, -50).
                sdkImpl.onResult(60, "支付取消");
            }
        });
    }

    /**
     * Role data is forwarded only when the role name is non-empty and the data type is 2 or 3;
     * other types are dropped silently. Any exception is logged, not rethrown.
     */
    @Override
    public void submitExtendData(UserExtraData param) {
        try {
            String roleName = param.getRoleName();
            if (TextUtils.isEmpty(roleName)) {
                Log.i(TAG, "submitExtendData:roleName is empty");
                return;
            }
            int dataType = param.getDataType();
            if (dataType == 2 ||
                    dataType == 3) {
                Log.i(TAG, "submitExtendData " + param.toString());
                LdGameInfo info = new LdGameInfo();
                // Concatenating "" turns the server ID into the string the SDK field expects.
                info.serverId = param.getServerID() + "";
                info.serverName = param.getServerName();
                info.roleId = param.getRoleID();
                info.roleName = param.getRoleName();
                info.roleType = ""; // 玩家角色职业
                info.level = param.getRoleLevel();
                info.money = "0"; // 玩家拥有币
                info.partyName = ""; // 玩家所属公会名称
                try {
                    // Uses 0 when no payment has happened in this process. A null or non-numeric
                    // VIP string throws NumberFormatException, which leaves vipLevel unassigned.
                    info.vipLevel = payParams == null? 0 :
                            Integer.parseInt(payParams.getVip()); // 玩家VIP等级
                } catch (NumberFormatException ignore) {
                }
                info.powerNum = 0;
                LdSdkManger.getInstance().enterGame(activity, info, new EntryCallback() {
                    @Override
                    public void callback(int code, String message) {
                        Log.i(TAG, "submitExtendData:" + code + ", desc:" + message);
                    }
                });
            }
        } catch (Exception e) {
            Log.i(TAG, "submitExtendData", e);
        }
    }

    @Override
    public void exit() {
        Log.i(TAG, "exit");
        LdSdkManger.getInstance().showExitView(activity, new ExitCallBack() {
            @Override
            public void onFinish(int configCode, String message) {
                // Only configCode 0 ends the game, with sdkImpl notified before the process is
                // killed; any other code leaves the game running.
                if (configCode == 0) {
                    // 退出SDK
                    sdkImpl.onExit();
                    System.exit(0);

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Registered with chinaImpl in init. Every override calls super and only logs, adding no SDK
     * work of its own.
     */
    ActivityLifecycleCallbackAdapter activityCallbackAdapter = new ActivityLifecycleCallbackAdapter() {
        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public void onCreate(Activity activity) {
            super.onCreate(activity);
            Log.i(TAG, "onCreate");
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Log.i(TAG, "onActivityResult");
        }

        @Override
        public void onPause() {
            super.onPause();
            Log.i(TAG, "onPause");
        }

        @Override
        public void onResume() {
            super.onResume();
            Log.i(TAG, "onResume");
        }

        @Override
        public void onStop() {
            super.onStop();
            Log.i(TAG, "onStop");
        }

        @Override
        public void onStart() {
            super.onStart();
            Log.i(TAG, "onStart");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            Log.i(TAG, "onDestroy");
        }

        @Override
        public void onRestart() {
            super.onRestart();
            Log.i(TAG, "onRestart");
        }

        @Override
        public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            Log.i(TAG, "onNewIntent");

        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            Log.i(TAG, "onConfigurationChanged");
        }
    };
}
