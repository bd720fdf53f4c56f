/*
 * Gives each plug-in A test a freshly set-up Robolectric activity, a callback that adds every
 * GbyteAdResult to a list, and the shared AdManager singleton with its request counts and video
 * flags cleared. Subclasses drive the manager, run the main looper with idle or idleFor, and then
 * compare the recorded results with the event codes Guda received. The "guda.config" system
 * property is cleared after each test.
 */
package com.adsdk.mobilead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.support.sdk.Guda;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part: a visible activity, a callback that records results, and Guda's events. */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginATestBase {
    protected Activity activity;
    /**
     * The list is synchronized because results can arrive off the main thread, as in the time-out
     * tests where the looper is not run and the test thread sleeps.
     */
    protected final List<GbyteAdResult> results = Collections.synchronizedList(new ArrayList<>());
    protected final GbyteAdCallback callback = results::add;
    /**
     * The singleton lives across tests, so setUpHost resets the state that the tests read.
     */
    protected final AdManager manager = AdManager.getInstance();

    @Before
    public void setUpHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Guda.events.clear();
        Guda.reportedAds.clear();
        manager.requestCounts.clear();
        manager.videoPlaying = false;
        manager.isShowingVideo = false;
    }

    @After
    public void clearConfig() {
        System.clearProperty("guda.config");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The event codes that reached Guda, in order. */
    protected static List<Integer> events() throws Exception {
        List<Integer> codes = new ArrayList<>();
        // Reads a copy of Guda.events so an event added during the loop cannot disturb the
        // iteration; each entry is a JSON string, and its "event" int is collected.
        for (String event : new ArrayList<>(Guda.events)) {
            codes.add(new JSONObject(event).getInt("event"));
        }
        return codes;
    }

    protected static int code(GbyteAdResult result) {
        // Results and Guda events are compared by ordinal, so code(OPEN) is the number Guda
        // receives for OPEN.
        return result.ordinal();
    }
}
