package com.adsdk.mobilead;

import static com.adsdk.mobilead.GbyteAdResult.CLICK;
import static com.adsdk.mobilead.GbyteAdResult.ERROR;
import static com.adsdk.mobilead.GbyteAdResult.OPEN;
import static com.adsdk.mobilead.GbyteAdResult.READY_AD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ta.sdk.openadsdk.R;
import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTFeedAd;

import com.android.support.sdk.Guda;
import com.gu.util.FullScreenDialogUtil;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The feed ad, its views by image mode, and a click recording its package. */
public class FeedAdTest extends PluginATestBase {
    private TTFeedAd putFeed(String codeId, int imageMode, int interactionType) {
        TTFeedAd ad = new TTFeedAd("{\"app_name\":\"Tank War\",\"package_name\":\"com.example.tank\"}");
        ad.imageMode = imageMode;
        ad.interactionType = interactionType;
        ad.title = "Tank War";
        ad.description = "Play now";
        ad.mediaExtraInfo.put("request_id", codeId + "-req");
        TTAdSdk.putAd(codeId, ad);
        return ad;
    }

    /** The feed view shown inline: the only child of the feed container. */
    private View inlineView() {
        ViewGroup feedContainer = (ViewGroup) manager.rootView.getChildAt(1);
        assertEquals(1, feedContainer.getChildCount());
        return feedContainer.getChildAt(0);
    }

    @Test
    public void feedReportsAppAndShowsInline() throws Exception {
        putFeed("feed-inline", 3, 4);
        manager.displayByteFeed(activity, "feed-inline", "{\"requestTick\":7}", callback);
        idle();
        JSONObject reported = Guda.reportedAds.get(0);
        assertEquals("Tank War", reported.getString("appName"));
        assertEquals("com.example.tank", reported.getString("adPkgName"));
        assertEquals(1, reported.getInt("cmve"));
        View view = inlineView();
        assertEquals("Tank War", ((TextView) view.findViewById(R.id.tv_listitem_ad_title)).getText().toString());
        assertEquals(Collections.singletonList(READY_AD), results);
        assertEquals(Collections.singletonList(code(OPEN)), events());
    }

    @Test
    public void feedWithMvShowsInDialogThatClosesAfterTwentySeconds() throws Exception {
        System.setProperty("guda.config", "{\"mv\":1}");
        putFeed("feed-dialog", 2, 2);
        manager.displayByteFeed(activity, "feed-dialog", "{}", callback);
        idle();
        assertTrue(FullScreenDialogUtil.getInstance().mDialog.isShowing());
        assertEquals(Arrays.asList(READY_AD, OPEN), results);
        idleFor(20000);
        assertFalse(FullScreenDialogUtil.getInstance().mDialog.isShowing());
    }

    @Test
    public void clickInDialogClosesItAndRecordsUninstalledPackageOnce() throws Exception {
        System.setProperty("guda.config", "{\"mv\":1}");
        for (String codeId : new String[] {"feed-click-1", "feed-click-2"}) {
            putFeed(codeId, 16, 4);
            manager.displayByteFeed(activity, codeId, "{\"openAppFlag\":1}", callback);
            idle();
            View content = FullScreenDialogUtil.getInstance().mDialog.findViewById(R.id.iv_listitem_image);
            content.performClick();
            assertFalse(FullScreenDialogUtil.getInstance().mDialog.isShowing());
        }
        assertEquals(Arrays.asList(READY_AD, OPEN, CLICK, READY_AD, OPEN, CLICK), results);
        String stored = activity.getSharedPreferences("gu_o_store_list", Context.MODE_PRIVATE).getString("gu_o_store_list", "");
        assertEquals("com.example.tank,", stored);
    }

    @Test
    public void eachImageModeHasItsViewMadeInTheCallersActivity() {
        int[] modes = {2, 3, 4, 5, 15, 16, 166};
        int[] marks = {R.id.iv_listitem_image, R.id.iv_listitem_image, R.id.iv_listitem_image3, R.id.iv_listitem_video,
                R.id.iv_listitem_video, R.id.iv_listitem_image, R.id.feed_live_feed_fans};
        // The second host comes after the first has finished.
        for (Activity host : new Activity[] {activity, Robolectric.buildActivity(Activity.class).setup().get()}) {
            for (int i = 0; i < modes.length; i++) {
                TTFeedAd ad = putFeed("feed-mode-" + modes[i], modes[i], 4);
                ad.mediaExtraInfo.put("live_author_follower_count", 5);
                ad.mediaExtraInfo.put("live_watch_count", 5);
                manager.displayByteFeed(host, "feed-mode-" + modes[i], "{}", callback);
                idle();
                assertNotNull("mode " + modes[i], inlineView().findViewById(marks[i]));
                assertSame("mode " + modes[i], host, inlineView().getContext());
            }
            activity.finish();
        }
    }

    @Test
    public void imageModeWithNoViewFails() {
        putFeed("feed-mode-7", 7, 4);
        manager.displayByteFeed(activity, "feed-mode-7", "{}", callback);
        idle();
        assertEquals(Arrays.asList(READY_AD, ERROR), results);
        results.clear();
        putFeed("feed-container-7", 7, 4);
        new ByteFeedContainerAd(manager).init(activity, "feed-container-7", new AdConfig("feed-container-7", "{}"),
                new FrameLayout(activity), callback, false);
        idle();
        assertEquals(Collections.singletonList(ERROR), results);
    }

    @Test
    public void creativeButtonTextFollowsInteractionType() {
        int[] types = {2, 3, 4, 5, 9};
        String[] texts = {"查看详情", "查看详情", "下载", "立即拨打", null};
        for (int i = 0; i < types.length; i++) {
            putFeed("feed-type-" + types[i], 3, types[i]);
            manager.displayByteFeed(activity, "feed-type-" + types[i], "{}", callback);
            idle();
            Button button = inlineView().findViewById(R.id.btn_listitem_creative);
            if (texts[i] == null) {
                assertEquals(View.GONE, button.getVisibility());
            } else {
                assertEquals(texts[i], button.getText().toString());
            }
        }
    }

    @Test
    public void liveCountsAboveTenThousandInWAndNegativeHidden() {
        TTFeedAd ad = putFeed("feed-live", 166, 4);
        ad.mediaExtraInfo.put("live_author_follower_count", 25000);
        ad.mediaExtraInfo.put("live_watch_count", -1);
        manager.displayByteFeed(activity, "feed-live", "{}", callback);
        idle();
        View view = inlineView();
        assertEquals("粉丝 2.5w", ((TextView) view.findViewById(R.id.feed_live_feed_fans)).getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.feed_live_feed_watch).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.feed_live_ad_img).getVisibility());
        TTFeedAd exact = putFeed("feed-live-exact", 166, 4);
        exact.mediaExtraInfo.put("live_author_follower_count", 10000);
        exact.mediaExtraInfo.put("live_watch_count", 12345);
        manager.displayByteFeed(activity, "feed-live-exact", "{}", callback);
        idle();
        assertEquals("粉丝 10000", ((TextView) inlineView().findViewById(R.id.feed_live_feed_fans)).getText().toString());
        assertEquals("观看 1.2345w", ((TextView) inlineView().findViewById(R.id.feed_live_feed_watch)).getText().toString());
    }

    @Test
    public void dislikeClosesTheAdInTheDialog() {
        System.setProperty("guda.config", "{\"mv\":1}");
        for (int mode : new int[] {4, 166}) {
            TTFeedAd ad = putFeed("feed-dislike-" + mode, mode, 4);
            ad.mediaExtraInfo.put("live_author_follower_count", 1);
            ad.mediaExtraInfo.put("live_watch_count", 1);
            manager.displayByteFeed(activity, "feed-dislike-" + mode, "{}", callback);
            idle();
            assertTrue("mode " + mode, FullScreenDialogUtil.getInstance().mDialog.isShowing());
            FullScreenDialogUtil.getInstance().mDialog.findViewById(R.id.rctBtn).performClick();
            ad.dislike.select(0, "not interested", true);
            assertFalse(FullScreenDialogUtil.getInstance().mDialog.isShowing());
        }
    }
}
