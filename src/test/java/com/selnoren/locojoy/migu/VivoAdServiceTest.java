/*
 * Robolectric tests of VivoAdService, reached through a freshly started LocojoyMainActivity and
 * checked through the Unity and VivoAdSDK logs. Play answers Success only after a successful load.
 * Before a load, it shows a toast and sends nothing to Unity. Closing an ad early, or having no
 * usable media id, answers -1.
 */
package com.selnoren.locojoy.migu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VivoAdServiceTest {
    private LocojoyMainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(LocojoyMainActivity.class).setup().get();
    }

    @Test
    public void loadThenPlayRewardVideo() {
        activity.la("Ads", "onLoad");
        // Idles the main looper so the load's answer, delivered there, is logged before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Ads.onLoad(Success)"), Logs.unity("Ads"));
        assertTrue(Logs.of("VivoAdSDK").contains("win 1"));

        activity.sa("Ads", "onPlay");
        assertEquals(Arrays.asList("Ads.onLoad(Success)", "Ads.onPlay(Success)"), Logs.unity("Ads"));
    }

    @Test
    public void playBeforeLoadShowsToast() throws Exception {
        activity.sa("Ads", "onPlay");
        assertEquals("本地没有广告", ShadowToast.getTextOfLatestToast());
        assertTrue(Logs.unity("Ads").isEmpty());

        // A second play from a non-main thread; its toast is expected to appear once the main
        // looper runs, making two in total.
        Thread game = new Thread(() -> activity.sa("Ads", "onPlay"));
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void closingBeforeTheEndAnswersMinusOne() throws Exception {
        activity.sa("Ads", "onPlay");
        // Reflection reaches the private listener so an ad closing before its end can be simulated
        // without playing one.
        Field listener = VivoAdService.class.getDeclaredField("rewardVideoAdListener");
        listener.setAccessible(true);
        ((UnifiedVivoRewardVideoAdListener) listener.get(activity.adService)).onAdClose();
        assertEquals(Arrays.asList("Ads.onPlay(-1)"), Logs.unity("Ads"));
    }

    @Test
    public void failedLoadAndPlayAnswerMinusOne() {
        String mediaId = VivoAdService.MediaID;
        // MediaID is static and read when the activity builds its ad service, hence the new
        // activity after changing it; the finally block restores it for later tests.
        VivoAdService.MediaID = "";
        try {
            activity = Robolectric.buildActivity(LocojoyMainActivity.class).setup().get();
            activity.la("NoAds", "onLoad");
            shadowOf(Looper.getMainLooper()).idle();
            activity.sa("NoAds", "onPlay");
            assertEquals(Arrays.asList("NoAds.onLoad(-1)", "NoAds.onPlay(-1)"), Logs.unity("NoAds"));
        } finally {
            VivoAdService.MediaID = mediaId;
        }
    }
}
