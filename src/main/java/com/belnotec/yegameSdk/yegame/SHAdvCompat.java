/*
 * Static facade that forwards ad init, reward-video load and show, and destroy to a single
 * AdvContract. That contract comes from AdvWrapper once, when this class is initialized, so every
 * caller shares the same channel instance.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.app.Application;

import com.belnotec.yegameSdk.yegame.param.AdvGoods;

public final class SHAdvCompat {
    private static final AdvContract contract = AdvWrapper.unwrap();

    // 广告初始化
    public static void init(Application application) {
        contract.init(application);
    }

    // 预加载广告
    public static void loadRewardVideoAdv(Activity activity, AdvContract.LoadRewardVideoAdvCallback callback) {
        contract.loadRewardVideoAdv(activity, callback);
    }

    // 播放广告
    public static void showRewardVideoAdv(Activity activity, AdvGoods advGoods, AdvContract.RewardVideoAdvCallback callback) {
        contract.showRewardVideoAdv(activity, advGoods, callback);
    }

    /**
     * Neither flag is read or written in this class; volatile makes a write from one thread
     * visible to readers on other threads.
     */
    public static volatile boolean isReady;
    public static volatile boolean isTrial;

    public static void destroy() {
        contract.destroy();
    }
}
