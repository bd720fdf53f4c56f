package com.gu.ads.kuaishou;

import static com.guks.KsAdResult.CLICK;
import static com.guks.KsAdResult.ERROR;
import static com.guks.KsAdResult.OPEN;
import static com.guks.KsAdResult.READY_AD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.android.support.sdk.Guda;
import com.kwad.components.ad.splashscreen.KsSplashScreenAdControl;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Arrays;

import org.junit.Test;

/**
 * The splash over the activity: shown, opened, closed after eight seconds, on a skip or a click,
 * and failing on a show error.
 */
public class SplashAdTest extends PluginBTestBase {
    /** Loads through AdManager; returns the splash view in the loader's layout, or null. */
    private View load(long id, KsSplashScreenAd ad) {
        KsAdSDK.putAd(id, ad);
        manager.loadSplash(activity, slot(id), callback);
        idle();
        return manager.splashAdLoader.container.getChildAt(0);
    }

    @Test
    public void splashShownAtOnceOverTheActivityAndClosedAfterEightSeconds() {
        View view = load(501, new KsSplashScreenAd());
        ViewGroup layout = (ViewGroup) view.getParent();
        assertEquals(android.R.id.content, ((View) layout.getParent()).getId());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().width);
        idleFor(7900);
        assertEquals(layout, view.getParent());
        idleFor(100);
        assertNull(view.getParent());
        assertEquals(Arrays.asList(READY_AD, OPEN), results);
    }

    @Test
    public void twoSplashesInARowShareOneLayer() {
        View first = load(509, new KsSplashScreenAd());
        ViewGroup layout = (ViewGroup) first.getParent();
        ViewGroup content = (ViewGroup) layout.getParent();
        int layers = content.getChildCount();
        KsSplashScreenAd second = new KsSplashScreenAd();
        KsAdSDK.putAd(510, second);
        manager.loadSplash(activity, slot(510), callback);
        idle();
        assertNull(first.getParent());
        assertEquals(1, layout.getChildCount());
        assertEquals(layers, content.getChildCount());
    }

    @Test
    public void clickOrSkipClosesTheSplash() {
        View clicked = load(502, new KsSplashScreenAd());
        clicked.performClick();
        assertNull(clicked.getParent());
        KsSplashScreenAd skipped = new KsSplashScreenAd();
        View view = load(503, skipped);
        skipped.skip();
        assertNull(view.getParent());
        assertEquals(Arrays.asList(READY_AD, OPEN, CLICK, READY_AD, OPEN), results);
    }

    @Test
    public void controlledSplashWaitsForTheConfigReply() throws Exception {
        AdTemplate template = new AdTemplate();
        template.appName = "Chess";
        template.appPackageName = "com.example.chess";
        System.setProperty("guda.config", "{\"isad\":0}");
        assertNull(load(505, new KsSplashScreenAdControl(template)));
        assertEquals("Chess", Guda.reportedAds.get(0).getString("appName"));
        System.setProperty("guda.config", "{}");
        assertNotNull(load(506, new KsSplashScreenAdControl(template)).getParent());
        assertEquals(Arrays.asList(READY_AD, READY_AD, OPEN), results);
    }

    @Test
    public void showErrorFails() {
        KsSplashScreenAd ad = new KsSplashScreenAd();
        load(507, ad);
        ad.showError(2, "render");
        manager.loadSplash(activity, slot(508), callback);
        idle();
        assertEquals(Arrays.asList(READY_AD, OPEN, ERROR, ERROR), results);
    }
}
