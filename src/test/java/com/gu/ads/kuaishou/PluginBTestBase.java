/*
 * Sets up each plug-in B test. It builds a fresh Robolectric activity and a callback that adds
 * every KsAdResult to a list, and it clears Guda's reported ads, its other-ad JSON and the
 * AdManager singleton. Tests build slots with slot, drive the manager, and move the main looper
 * forward with idle or idleFor. The "guda.config" property is cleared after each test.
 */
package com.gu.ads.kuaishou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.support.sdk.Guda;
import com.guks.KsAdCallBack;
import com.guks.KsAdResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part for plug-in B: a visible activity and a callback that records results. */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginBTestBase {
    protected Activity activity;
    /**
     * Unlike plug-in A's list, this one is not synchronized; these tests never wait on another
     * thread.
     */
    protected final List<KsAdResult> results = new ArrayList<>();
    protected final KsAdCallBack callback = results::add;
    protected final AdManager manager = AdManager.getInstance();

    @Before
    public void setUpHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Guda.reportedAds.clear();
        Guda.otherAdJsonObject = null;
        // The singleton lives across tests, so it is reset before each one.
        manager.reset();
    }

    @After
    public void clearConfig() {
        System.clearProperty("guda.config");
    }

    protected static AdManager.AdSlot2 slot(long id) {
        // Each slot carries the id as a string, false for the flag, and 5000; the interstitial
        // test that needs true builds its own slot.
        return new AdManager.AdSlot2(String.valueOf(id), false, 5000);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
