package com.adsdk.mobilead;

import static com.adsdk.mobilead.GbyteAdResult.CLICK;
import static com.adsdk.mobilead.GbyteAdResult.CLOSE;
import static com.adsdk.mobilead.GbyteAdResult.COMPLETE;
import static com.adsdk.mobilead.GbyteAdResult.ERROR;
import static com.adsdk.mobilead.GbyteAdResult.INSERT_HAVE_SHOW_DESTORY;
import static com.adsdk.mobilead.GbyteAdResult.OPEN;
import static com.adsdk.mobilead.GbyteAdResult.PLAYINT_VIDEO;
import static com.adsdk.mobilead.GbyteAdResult.READY_AD;
import static com.adsdk.mobilead.GbyteAdResult.REWARD;
import static com.adsdk.mobilead.GbyteAdResult.TIME_OUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.ta.sdk.openadsdk.CSJAdError;
import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTFullScreenVideoAd;
import cn.ta.sdk.openadsdk.TTRewardVideoAd;

import com.android.support.sdk.Guda;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The full-screen video and the reward video. */
public class VideoAdTest extends PluginATestBase {

    @Test
    public void fullScreenVideoShowsClicksCompletesAndCloses() throws Exception {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        TTAdSdk.putAd("full-1", ad);
        manager.displayByteFullScreenVideo(activity, "full-1", "{}", callback);
        idle();
        assertEquals(Arrays.asList(READY_AD, OPEN), results);
        assertTrue(Guda.csjJsonObject.has("lit"));
        ad.clickBar();
        ad.clickBar();
        idleFor(3000);
        assertTrue(activity.isFinishing());
        ad.complete();
        ad.close();
        assertEquals(Arrays.asList(READY_AD, OPEN, CLICK, COMPLETE, REWARD, CLOSE, INSERT_HAVE_SHOW_DESTORY), results);
        assertEquals(Arrays.asList(code(OPEN), code(CLICK), code(COMPLETE)), events());
    }

    @Test
    public void fullScreenVideoFinishedThirtySecondsAfterShowUnlessClosed() {
        TTAdSdk.putAd("full-open", new TTFullScreenVideoAd());
        manager.displayByteFullScreenVideo(activity, "full-open", "{}", callback);
        idleFor(29000);
        assertFalse(activity.isFinishing());
        idleFor(1000);
        assertTrue(activity.isFinishing());

        setUpHost();
        TTFullScreenVideoAd closed = new TTFullScreenVideoAd();
        TTAdSdk.putAd("full-closed", closed);
        manager.displayByteFullScreenVideo(activity, "full-closed", "{}", callback);
        idle();
        closed.close();
        idleFor(30000);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fullScreenVideoLoadErrorAndTimeOut() throws Exception {
        TTAdSdk.putAd("full-error", new CSJAdError(40001, "bad slot"));
        manager.displayByteFullScreenVideo(activity, "full-error", "{}", callback);
        idle();
        assertEquals(Collections.singletonList(ERROR), results);
        // No load answer: the main looper is not run, so only the watchdog speaks.
        manager.displayByteFullScreenVideo(activity, "full-slow", "{}", callback);
        Thread.sleep(10500);
        assertEquals(Arrays.asList(ERROR, TIME_OUT), results);
        assertEquals(Arrays.asList(code(ERROR), code(TIME_OUT)), events());
    }

    @Test
    public void rewardVideoPlaysOnceRewardsAndCloses() throws Exception {
        TTRewardVideoAd ad = new TTRewardVideoAd(10, "coins");
        TTAdSdk.putAd("reward-1", ad);
        manager.displayByteRewardVideo(activity, "reward-1", "{}", callback);
        idle();
        assertTrue(manager.videoPlaying);
        manager.displayByteRewardVideo(activity, "reward-2", "{}", callback);
        ad.clickBar();
        ad.clickBar();
        ad.complete();
        ad.complete();
        assertFalse(activity.isFinishing());
        idleFor(3000);
        assertTrue(activity.isFinishing());
        ad.close();
        assertEquals(Arrays.asList(READY_AD, OPEN, PLAYINT_VIDEO, CLICK, COMPLETE, REWARD, REWARD, CLOSE), results);
        assertEquals(Arrays.asList(code(OPEN), code(PLAYINT_VIDEO), code(CLICK), code(COMPLETE)), events());
        assertFalse(manager.isShowingVideo);
    }

    @Test
    public void rewardVideoWithoutCallbackPlaysToTheEnd() throws Exception {
        TTRewardVideoAd ad = new TTRewardVideoAd(1, "coin");
        TTAdSdk.putAd("reward-silent", ad);
        manager.displayByteRewardVideo(activity, "reward-silent", "{}", null);
        idle();
        ad.complete();
        assertFalse(manager.videoPlaying);
        idleFor(3000);
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(code(OPEN), code(COMPLETE)), events());
    }

    @Test
    public void byteFullScreenVideoLoadsAndShows() {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        TTAdSdk.putAd("full-byte", ad);
        new ByteFullScreenVideoAd(manager).loadVideo(activity, "full-byte", new AdConfig("full-byte", "{}"), callback);
        idle();
        ad.complete();
        assertEquals(Arrays.asList(OPEN, COMPLETE, REWARD), results);
    }

    @Test
    public void rewardVideoErrorsCountAndPlayError() throws Exception {
        for (int i = 0; i < 3; i++) {
            TTAdSdk.putAd("reward-limit", new CSJAdError(40016, "limit"));
            manager.displayByteRewardVideo(activity, "reward-limit", "{}", callback);
            idle();
        }
        assertEquals(Integer.valueOf(2), manager.requestCounts.get("reward-limit"));
        TTRewardVideoAd ad = new TTRewardVideoAd(1, "coin");
        TTAdSdk.putAd("reward-fail", ad);
        manager.displayByteRewardVideo(activity, "reward-fail", "{}", callback);
        idle();
        ad.fail();
        assertEquals(Arrays.asList(ERROR, ERROR, ERROR, READY_AD, OPEN, ERROR), results);
        assertFalse(manager.videoPlaying);
    }

    @Test
    public void rewardVideoUnshownTimesOut() throws Exception {
        TTAdSdk.putAd("reward-slow", new TTRewardVideoAd(1, "coin"));
        manager.displayByteRewardVideo(activity, "reward-slow", "{}", callback);
        // The refresh and the load run; the video's caching, which would show it, does not.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        Thread.sleep(10500);
        assertEquals(Arrays.asList(READY_AD, TIME_OUT), results);
        assertEquals(Collections.singletonList(code(TIME_OUT)), events());
    }
}
