// Stand-in for the channel SDK (com.ld.sdk), which cannot be had here: see LdSdkManger.
package com.ld.sdk.account.api;

public interface InitCallBack {
    void onSuccess();

    void onFail(String message);
}
