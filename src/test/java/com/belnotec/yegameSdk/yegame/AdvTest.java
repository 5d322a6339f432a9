/*
 * Checks that the reward-video calls answer "not supported" by toast and callback, and that
 * AdvParams reads its values from the test manifest.
 */
package com.belnotec.yegameSdk.yegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.belnotec.yegameSdk.yegame.param.AdvGoods;
import com.game.activity.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvTest {
    @Test
    public void rewardVideoAdsAnswerNotSupported() {
        // A real activity is needed, because each call shows a toast that ShadowToast records.
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        final List<String> errors = new ArrayList<>();
        SHAdvCompat.init(activity.getApplication());
        // Each error goes to the callback as "code message", so the final list also checks the
        // codes.
        SHAdvCompat.loadRewardVideoAdv(activity, (code, message) -> errors.add(code + " " + message));
        assertEquals("渠道暂不支持加载激励广告视频", ShadowToast.getTextOfLatestToast());
        SHAdvCompat.showRewardVideoAdv(activity, new AdvGoods(), (code, message) -> errors.add(code + " " + message));
        assertEquals("渠道暂不支持播放激励广告视频", ShadowToast.getTextOfLatestToast());
        // A null callback still shows the toast and must not throw; that is why three toasts are
        // counted but only two errors.
        SHAdvCompat.loadRewardVideoAdv(activity, null);
        assertEquals(3, ShadowToast.shownToastCount());
        SHAdvCompat.destroy();
        // Code 404 in both cases; the callback messages are worded differently from the toasts.
        assertEquals(List.of("404 该渠道暂不支持加载激励广告视频", "404 该渠道暂不支持播放激励广告视频"), errors);
    }

    @Test
    public void advParamsReadTheManifest() {
        // Reads the values from the manifest meta-data that Robolectric loads for the test
        // application.
        AdvParams params = new AdvParams(RuntimeEnvironment.getApplication());
        assertEquals("slot_demo_id", params.getAppId());
        assertEquals("slot_demo_key", params.getAppKey());
        assertEquals("slot_demo_pos", params.getPosId());
        assertTrue(params.isPortrait());
        // Checked separately from the ad meta-data values above.
        assertEquals("yegameSdk", params.getAppName());
    }
}
