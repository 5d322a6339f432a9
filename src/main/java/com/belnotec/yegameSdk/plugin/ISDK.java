/*
 * Contract for a channel adapter in which each game action, from init and login through pay, role
 * reporting and exit, maps to one method. getTrueNameAge is the only method that returns a value.
 */
package com.belnotec.yegameSdk.plugin;

import android.content.Context;

import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

/**
 * Calls that a channel adapter answers for the game.
 */
public interface ISDK {
    void init(Context context);

    void login();

    void loginCustom(String customParam);

    void switchLogin();

    void showAccountCenter();

    void logout();

    void pay(PayParams payParams);

    void submitExtendData(UserExtraData param);

    void exit();

    void postGiftCode(String giftCode);

    void share(ShareParams shareParams);

    void realNameRegister();

    void queryAntiAddiction();

    void onCpLoginRsp(String loginRsp);

    int getTrueNameAge();
}
