package com.belnotec.yegameSdk.impl;

import android.content.Context;

import com.belnotec.yegameSdk.base.SdkHelper;
import com.belnotec.yegameSdk.utils.SDKTools;
import com.shenghuan.core.agreement.AgreementManager;

/**
 * The channel's options that come from the manifest meta-data.
 */
public class ChannelOption {
    public static final int PAGE_USER_AGREEMENT = 1;
    public static final int PAGE_PRIVACY_POLICY = 2;

    /**
     * Loads the agreement pages whose addresses the manifest gives into AgreementManager.
     */
    public static void getAgreement() {
        Context context = SdkHelper.getInstance().getContext();
        AgreementManager manager = AgreementManager.getInstance();
        manager.addPage(PAGE_USER_AGREEMENT, "用户协议", SDKTools.getMetaData(context, "SH_USER_AGREEMENT"));
        manager.addPage(PAGE_PRIVACY_POLICY, "隐私政策", SDKTools.getMetaData(context, "SH_PRIVACY_POLICY"));
    }
}
