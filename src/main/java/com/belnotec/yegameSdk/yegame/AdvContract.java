/*
 * Reward-video ad contract: init with the application, load, show with the goods to reward, then
 * destroy. Both callbacks report only errors, as a code and a message.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.app.Application;

import com.belnotec.yegameSdk.yegame.param.AdvGoods;

// 激励广告接口
public interface AdvContract {
    void init(Application application);

    void loadRewardVideoAdv(Activity activity, LoadRewardVideoAdvCallback callback);

    void showRewardVideoAdv(Activity activity, AdvGoods advGoods, RewardVideoAdvCallback callback);

    void destroy();

    interface LoadRewardVideoAdvCallback {
        void onError(int code, String message);
    }

    interface RewardVideoAdvCallback {
        void onError(int code, String message);
    }
}
