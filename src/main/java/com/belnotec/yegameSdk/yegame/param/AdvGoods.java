package com.belnotec.yegameSdk.yegame.param;

/**
 * 广告奖励的物品
 */
public class AdvGoods {
}
