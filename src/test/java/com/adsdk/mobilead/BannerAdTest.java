package com.adsdk.mobilead;

import static com.adsdk.mobilead.GbyteAdResult.CLICK;
import static com.adsdk.mobilead.GbyteAdResult.OPEN;
import static com.adsdk.mobilead.GbyteAdResult.READY_AD;
import static com.adsdk.mobilead.GbyteAdResult.SHIELD;
import static com.adsdk.mobilead.GbyteAdResult.TIME_OUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTNativeExpressAd;

import com.android.support.sdk.Guda;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The banner and the rules of AbstractAd that the banner shows. */
public class BannerAdTest extends PluginATestBase {
    private View putBanner(String codeId) {
        TextView view = new TextView(activity);
        view.setText("banner");
        Map<String, Object> extra = Collections.singletonMap("request_id", codeId + "-req");
        TTAdSdk.putAd(codeId, new TTNativeExpressAd(view, 4, extra));
        return view;
    }

    @Test
    public void bannerLoadsShowsAtTopAndReportsClickOnce() throws Exception {
        View view = putBanner("banner-top");
        manager.displayByteBanner(activity, "banner-top", "{\"isTop\":true,\"requestTick\":42}", callback);
        idle();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertSame(manager.rootView, ((View) view.getParent()).getParent());
        view.performClick();
        view.performClick();
        assertEquals(Arrays.asList(READY_AD, OPEN, CLICK), results);
        assertEquals(Arrays.asList(code(OPEN), code(CLICK)), events());
        JSONObject event = new JSONObject(Guda.events.get(0));
        assertEquals("displayByteBanner", event.getString("adType"));
        assertEquals("banner-top", event.getString("adid"));
        assertEquals(42, event.getLong("reqTick"));
        assertEquals(4, Guda.reportedAds.get(0).getInt("adType"));
    }

    @Test
    public void bannerAtBottomByDefault() {
        View view = putBanner("banner-bottom");
        manager.displayByteBanner(activity, "banner-bottom", "{}", callback);
        idle();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
    }

    @Test
    public void screenOffAnswersShieldWithEvent77UnlessBackKeyEnabled() throws Exception {
        PowerManager power = (PowerManager) activity.getSystemService("power");
        shadowOf(power).setIsInteractive(false);
        manager.displayByteBanner(activity, "banner-off", "{}", callback);
        manager.displayByteBanner(activity, "banner-off", "{\"isBackKeyEnabled\":true}", callback);
        assertEquals(Arrays.asList(SHIELD, SHIELD), results);
        assertEquals(Collections.singletonList(77), events());
    }

    @Test
    public void configWithIsadZeroAnswersShield() throws Exception {
        System.setProperty("guda.config", "{\"isad\":0}");
        putBanner("banner-shield");
        manager.displayByteBanner(activity, "banner-shield", "{}", callback);
        idle();
        assertTrue(results.contains(SHIELD));
        assertTrue(events().contains(code(SHIELD)));
    }

    @Test
    public void unansweredRequestTimesOutAfterSixSecondsAndBackKeyHidesTheEvent() throws Exception {
        Activity hidden = Robolectric.buildActivity(Activity.class).create().get();
        putBanner("banner-hidden");
        putBanner("banner-hidden-2");
        manager.displayByteBanner(hidden, "banner-hidden", "{}", callback);
        manager.displayByteBanner(hidden, "banner-hidden-2", "{\"isBackKeyEnabled\":true}", callback);
        idleFor(5900);
        assertEquals(Arrays.asList(READY_AD, READY_AD), results);
        idleFor(200);
        assertEquals(Arrays.asList(READY_AD, READY_AD, TIME_OUT, TIME_OUT), results);
        assertEquals(Collections.singletonList(code(TIME_OUT)), events());
    }

    @Test
    public void noFillIsAnError() throws Exception {
        manager.displayByteBanner(activity, "banner-none", "{}", callback);
        idle();
        assertEquals(Collections.singletonList(GbyteAdResult.ERROR), results);
        assertEquals(Collections.singletonList(code(GbyteAdResult.ERROR)), events());
    }
}
