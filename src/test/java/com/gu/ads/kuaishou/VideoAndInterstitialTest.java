package com.gu.ads.kuaishou;

import static com.guks.KsAdResult.CLICK;
import static com.guks.KsAdResult.CLOSE;
import static com.guks.KsAdResult.ERROR;
import static com.guks.KsAdResult.OPEN;
import static com.guks.KsAdResult.READY_AD;
import static com.guks.KsAdResult.REWARD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.android.support.sdk.Guda;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The reward video, the full-screen video and the interstitial. */
public class VideoAndInterstitialTest extends PluginBTestBase {
    private static final String PLAYING = "cb9efa19f5e477d92e488f";
    private static final String SHOW_TIME = "ce84dd";

    private static Dialog dialog(KsInterstitialAd ad) {
        return ViewUtil.findDialog(ad, "c4bd");
    }

    @Test
    public void rewardVideoOpensRewardsClicksOnceAndCloses() throws Exception {
        KsRewardVideoAd ad = new KsRewardVideoAd();
        KsAdSDK.putAd(201, ad);
        manager.loadRewardVideo(activity, slot(201), callback);
        idle();
        assertTrue(Guda.otherAdJsonObject.getBoolean(PLAYING));
        ad.verifyReward();
        ad.click();
        ad.click();
        ad.dismiss();
        assertFalse(Guda.otherAdJsonObject.getBoolean(PLAYING));
        assertEquals(Arrays.asList(READY_AD, OPEN, REWARD, CLICK, CLOSE), results);
    }

    @Test
    public void rewardVideoPlayErrorAndNoAdFail() {
        KsRewardVideoAd ad = new KsRewardVideoAd();
        KsAdSDK.putAd(202, ad);
        manager.loadRewardVideo(activity, slot(202), callback);
        manager.loadRewardVideo(activity, slot(203), callback);
        idle();
        ad.fail(3, 7);
        assertEquals(Arrays.asList(READY_AD, ERROR, OPEN, ERROR), results);
    }

    @Test
    public void fullScreenVideoOpensClicksOnceAndFlagsPlaying() throws Exception {
        KsFullScreenVideoAd ad = new KsFullScreenVideoAd(true);
        KsAdSDK.putAd(301, ad);
        manager.loadFullScreenVideo(activity, slot(301), callback);
        idle();
        assertTrue(Guda.otherAdJsonObject.getBoolean(PLAYING));
        ad.click();
        ad.click();
        ad.end();
        assertFalse(Guda.otherAdJsonObject.getBoolean(PLAYING));
        assertEquals(Arrays.asList(READY_AD, OPEN, CLICK), results);
    }

    @Test
    public void fullScreenVideoEmptyListAndDisabledAdFail() {
        KsAdSDK.putAd(302, new ArrayList<KsFullScreenVideoAd>());
        KsAdSDK.putAd(303, new KsFullScreenVideoAd(false));
        manager.loadFullScreenVideo(activity, slot(302), callback);
        manager.loadFullScreenVideo(activity, slot(303), callback);
        idle();
        assertEquals(Arrays.asList(ERROR, ERROR), results);
    }

    @Test
    public void interstitialShownOnConfigReplyWithShowTimeAndClosedAfterDelay() throws Exception {
        KsInterstitialAd ad = new KsInterstitialAd(2);
        KsAdSDK.putAd(401, ad);
        manager.loadInterstitial(activity, slot(401), callback);
        idle();
        assertEquals(2, Guda.reportedAds.get(0).getInt("adType"));
        assertEquals(Arrays.asList(READY_AD, OPEN), results);
        assertTrue(manager.otherAdJson.has(SHOW_TIME));
        assertTrue(Guda.otherAdJsonObject.has(SHOW_TIME));
        idleFor(4900);
        assertTrue(manager.otherAdJson.has(SHOW_TIME));
        assertTrue(dialog(ad).isShowing());
        idleFor(100);
        assertFalse(manager.otherAdJson.has(SHOW_TIME));
        assertFalse(dialog(ad).isShowing());
        ad.click();
        assertEquals(Arrays.asList(READY_AD, OPEN, CLICK), results);
    }

    @Test
    public void interstitialSkipsShowTimeAndPlayErrorFailsAndCloses() throws Exception {
        KsInterstitialAd ad = new KsInterstitialAd(1);
        KsAdSDK.putAd(402, ad);
        manager.loadInterstitial(activity, new AdManager.AdSlot2("402", true, 5000), callback);
        idle();
        assertFalse(manager.otherAdJson.has(SHOW_TIME));
        manager.otherAdJson = new org.json.JSONObject().put("other", 1);
        ad.fail(5, 0);
        assertFalse(manager.otherAdJson.has("other"));
        assertFalse(dialog(ad).isShowing());
        assertEquals(Arrays.asList(READY_AD, OPEN, ERROR), results);
    }
}
