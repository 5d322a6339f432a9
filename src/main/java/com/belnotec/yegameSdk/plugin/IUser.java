/*
 * Account operations that the game calls on the user plug-in. channelInit takes the game activity,
 * and isSupportMethod lets the game ask by method name whether the channel handles an operation.
 */
package com.belnotec.yegameSdk.plugin;

import android.app.Activity;

import com.belnotec.yegameSdk.yegame.param.UserExtraData;

/**
 * User plug-in that the game calls for the channel's account functions.
 */
public interface IUser {
    void channelInit(Activity activity);

    void login();

    void loginCustom(String customParam);

    void switchLogin();

    boolean showAccountCenter();

    void logout();

    void submitExtraData(UserExtraData param);

    void exit();

    void postGiftCode(String giftCode);

    void realNameRegister();

    void queryAntiAddiction();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onCpLoginRsp(String loginRsp);

    int getTrueNameAge();

    boolean getBindPhone();

    void sendCode(String phone);

    void bindPhone(String phone, String code);

    /**
     * Takes the plain method name, such as "submitExtraData"; ChannelTest shows ProxySdkUser
     * answering false for "login" before channelInit and true after.
     */
    boolean isSupportMethod(String functionName);
}
