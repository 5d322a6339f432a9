/*
 * Fallback ad channel that implements AdvContract with no ad provider behind it. init and destroy
 * do nothing, and both reward-video calls show a long toast saying the channel does not support it
 * yet, then report error code 404 to the callback. AdvWrapper hands out this class as the active
 * channel.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.belnotec.yegameSdk.yegame.param.AdvGoods;

public class AdvDispatchService implements AdvContract {
    @Override
    public void init(Application application) {
    }

    @Override
    public void loadRewardVideoAdv(Activity activity, LoadRewardVideoAdvCallback callback) {
        String msg = "渠道暂不支持加载激励广告视频";
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        // A null callback is allowed, and the toast is still shown.
        if (callback != null) {
            callback.onError(404, "该渠道暂不支持加载激励广告视频");
        }
    }

    @Override
    public void showRewardVideoAdv(Activity activity, AdvGoods advGoods, RewardVideoAdvCallback callback) {
        String msg = "渠道暂不支持播放激励广告视频";
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        if (callback != null) {
            callback.onError(404, "该渠道暂不支持播放激励广告视频");
        }
    }

    @Override
    public void destroy() {

    }
}
