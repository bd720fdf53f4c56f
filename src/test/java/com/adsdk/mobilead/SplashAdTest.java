package com.adsdk.mobilead;

import static com.adsdk.mobilead.GbyteAdResult.CLICK;
import static com.adsdk.mobilead.GbyteAdResult.ERROR;
import static com.adsdk.mobilead.GbyteAdResult.OPEN;
import static com.adsdk.mobilead.GbyteAdResult.TIME_OUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ta.sdk.openadsdk.CSJAdError;
import cn.ta.sdk.openadsdk.CSJSplashAd;
import cn.ta.sdk.openadsdk.TTAdSdk;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The splash: its layout over the activity, OPEN and CLICK once, removal, and its errors. */
public class SplashAdTest extends PluginATestBase {
    private View putSplash(String codeId) {
        View view = new TextView(activity);
        TTAdSdk.putAd(codeId, new CSJSplashAd(view));
        return view;
    }

    @Test
    public void splashFillsLayoutOpensOnceAndIsRemovedThreeSecondsAfterClick() throws Exception {
        View view = putSplash("splash-1");
        manager.displayByteSplash(activity, "splash-1", "{}", callback);
        idle();
        ViewGroup layout = (ViewGroup) view.getParent();
        assertEquals(android.R.id.content, ((View) layout.getParent()).getId());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
        view.performClick();
        view.performClick();
        idleFor(2900);
        assertSame(layout, view.getParent());
        idleFor(100);
        assertNull(view.getParent());
        assertEquals(Arrays.asList(OPEN, CLICK), results);
        assertEquals(Arrays.asList(code(OPEN), code(CLICK)), events());
    }

    @Test
    public void splashRemovedOnSkip() {
        CSJSplashAd ad = new CSJSplashAd(new TextView(activity));
        TTAdSdk.putAd("splash-skip", ad);
        manager.displayByteSplash(activity, "splash-skip", "{}", callback);
        idle();
        ad.skip();
        assertNull(ad.getSplashView().getParent());
        assertEquals(Collections.singletonList(OPEN), results);
    }

    @Test
    public void loadErrorGivesErrorAndCode23IsLoggedAsTimeOut() throws Exception {
        TTAdSdk.putAd("splash-err", new CSJAdError(40001, "bad slot"));
        TTAdSdk.putAd("splash-slow", new CSJAdError(23, "timeout"));
        manager.displayByteSplash(activity, "splash-err", "{}", callback);
        manager.displayByteSplash(activity, "splash-slow", "{}", callback);
        TTAdSdk.putAd("splash-silent", new CSJAdError(40001, "bad slot"));
        manager.displayByteSplash(activity, "splash-silent", "{}", null);
        idle();
        assertEquals(Arrays.asList(ERROR, ERROR), results);
        assertEquals(Arrays.asList(code(ERROR), code(TIME_OUT), code(ERROR)), events());
    }
}
