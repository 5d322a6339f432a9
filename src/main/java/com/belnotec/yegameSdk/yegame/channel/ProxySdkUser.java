/*
 * Implements IUser by forwarding login, logout, role data, exit and permission results to the
 * shared ProxySdk instance. The remaining account features are empty or return false or 0.
 * channelInit must run before the other calls, because it fills the supported-name list and starts
 * ProxySdk.init, which sets the Activity and chinaImpl those calls rely on.
 */
package com.belnotec.yegameSdk.yegame.channel;

import android.app.Activity;

import com.belnotec.yegameSdk.plugin.IUser;
import com.belnotec.yegameSdk.utils.Arrays;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

public class ProxySdkUser implements IUser {
    /**
     * Null until channelInit runs; holds the only function names isSupportMethod answers true for.
     */
    private String[] supportedMethods;

    /**
     * The activity is ignored here; all setup happens in channelInit.
     */
    public ProxySdkUser(Activity activity) {
    }

    @Override
    public void channelInit(Activity activity) {
        // These three names are the ones advertised as supported, even though exit and permission
        // results are forwarded too.
        supportedMethods = new String[]{"login",
                "logout",
                "submitExtraData"};
        ProxySdk.getInstance().init(activity);
    }

    @Override
    public void login() {
        ProxySdk.getInstance().login();
    }

    @Override
    public void loginCustom(String customParam) {

    }

    @Override
    public void switchLogin() {

    }

    @Override
    public boolean showAccountCenter() {
        // Returning false tells the caller no account center was shown.
        return false;
    }

    @Override
    public void logout() {
        ProxySdk.getInstance().logout();
    }

    @Override
    public void submitExtraData(UserExtraData param) {
        // The interface's submitExtraData maps to ProxySdk.submitExtendData, which filters by role
        // name and data type.
        ProxySdk.getInstance().submitExtendData(param);
    }

    @Override
    public void exit() {
        ProxySdk.getInstance().exit();
    }

    @Override
    public void postGiftCode(String giftCode) {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ProxySdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCpLoginRsp(String loginRsp) {

    }

    @Override
    public int getTrueNameAge() {
        return 0;
    }

    @Override
    public boolean getBindPhone() {
        return false;
    }

    @Override
    public void sendCode(String phone) {

    }

    @Override
    public void bindPhone(String phone, String code) {

    }

    /**
     * An exact match against the list built in channelInit: "login" gives true, while "pay" or
     * "exit" gives false.
     */
    @Override
    public boolean isSupportMethod(String functionName) {
        return Arrays.contain(supportedMethods, functionName);
    }

}
