// Stand-in for the channel SDK (com.ld.sdk), which cannot be had here: see LdSdkManger.
package com.ld.sdk.account.api;

public interface PayCallback {
    void paySuccess(String token, String sign, String timeStamp);

    void payFail(String message);

    void payCancel();
}
