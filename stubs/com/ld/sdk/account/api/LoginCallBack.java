// Stand-in for the channel SDK (com.ld.sdk), which cannot be had here: see LdSdkManger.
package com.ld.sdk.account.api;

public interface LoginCallBack {
    void loginSuccess(String uid, String username, String token);

    void loginFail(String message);

    void loginLogout();

    void accountCancellation();

    void exitGame();
}
