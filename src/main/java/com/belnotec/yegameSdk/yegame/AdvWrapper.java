/*
 * Chooses the ad channel implementation, returning a new AdvDispatchService on each call.
 */
package com.belnotec.yegameSdk.yegame;

// 广告渠道主动切换入口
public class AdvWrapper {
    public static AdvContract unwrap() {
        return new AdvDispatchService();
    }
}
