/*
 * Stand-in for the channel's sign-in and billing SDK (com.ld.sdk), which cannot be had here. It logs
 * what it receives and answers as a plain channel would: init fails on an empty app key, the user
 * empowers, login signs a guest in, billing answers unpaid unless a test sets another answer, a role
 * entering the game answers 0 and the exit view confirms with code 0 unless a test sets another code.
 */
package com.ld.sdk;

import android.app.Activity;
import android.util.Log;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.ld.sdk.account.api.UserEmpowerCallback;

import java.util.UUID;

public class LdSdkManger {
    public static final int PAY_FAIL = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CANCEL = 2;

    private static final String TAG = "LdSdkManger";
    private static final LdSdkManger INSTANCE = new LdSdkManger();

    public static LdSdkManger getInstance() {
        return INSTANCE;
    }

    private boolean initialised;
    private String guestUid;
    private int payAnswer = PAY_FAIL;
    private int exitCode = 0;

    public void init(Activity activity, String appKey, InitCallBack callback) {
        Log.i(TAG, "init appKey=" + appKey);
        initialised = appKey != null && !appKey.isEmpty();
        if (initialised) {
            callback.onSuccess();
        } else {
            callback.onFail("app key is empty");
        }
    }

    public void checkUserEmpower(Activity activity, String privacyUrl, UserEmpowerCallback callback) {
        Log.i(TAG, "checkUserEmpower");
        callback.callback(true);
    }

    public void showLoginView(Activity activity, LoginCallBack callback) {
        Log.i(TAG, "showLoginView");
        if (!initialised) {
            callback.loginFail("sdk is not initialised");
            return;
        }
        if (guestUid == null) {
            guestUid = UUID.randomUUID().toString().replace("-", "");
        }
        callback.loginSuccess(guestUid, "guest_" + guestUid.substring(0, 8), UUID.randomUUID().toString());
    }

    /**
     * Only a test's own call sets the answer of billing; until then it answers unpaid.
     */
    public void setPayAnswer(int payAnswer) {
        this.payAnswer = payAnswer;
    }

    public void showChargeView(Activity activity, LdPayInfo info, PayCallback callback) {
        Log.i(TAG, "showChargeView " + info);
        if (payAnswer == PAY_SUCCESS) {
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String sign = Integer.toHexString((info.orderId + info.amount + timeStamp).hashCode());
            callback.paySuccess(UUID.randomUUID().toString(), sign, timeStamp);
        } else if (payAnswer == PAY_CANCEL) {
            callback.payCancel();
        } else {
            callback.payFail("unpaid");
        }
    }

    public void enterGame(Activity activity, LdGameInfo info, EntryCallback callback) {
        Log.i(TAG, "enterGame " + info);
        callback.callback(0, "success");
    }

    /**
     * Only a test's own call sets the code that the exit view answers; until then it confirms with 0.
     */
    public void setExitCode(int exitCode) {
        this.exitCode = exitCode;
    }

    public void showExitView(Activity activity, ExitCallBack callback) {
        Log.i(TAG, "showExitView");
        callback.onFinish(exitCode, exitCode == 0 ? "exit" : "cancel");
    }
}
