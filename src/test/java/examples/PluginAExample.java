package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import cn.ta.sdk.openadsdk.CSJSplashAd;
import cn.ta.sdk.openadsdk.TTAdSdk;
import cn.ta.sdk.openadsdk.TTFeedAd;
import cn.ta.sdk.openadsdk.TTFullScreenVideoAd;
import cn.ta.sdk.openadsdk.TTNativeExpressAd;
import cn.ta.sdk.openadsdk.TTRewardVideoAd;

import com.adsdk.mobilead.AdManager;
import com.adsdk.mobilead.GbyteAdCallback;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The plug-in host's part for plug-in A: ads put into the SDK's stand-in, each display method
 * called, a user's action made, and every result printed as it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginAExample {
    /**
     * Gives each display call its own label, so a printed result shows which ad it belongs to.
     */
    static GbyteAdCallback printing(String name) {
        return result -> System.out.println(name + " -> " + result);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = AdManager.getInstance();

        TextView bannerView = new TextView(activity);
        TTAdSdk.putAd("banner", new TTNativeExpressAd(bannerView, 4, Collections.singletonMap("request_id", "b-1")));
        manager.displayByteBanner(activity, "banner", "{\"isTop\":true}", printing("banner"));
        idle();
        System.out.println("banner: the user taps it");
        bannerView.performClick();

        TTFeedAd feed = new TTFeedAd("{\"app_name\":\"Tank War\",\"package_name\":\"com.example.tank\"}");
        feed.imageMode = 3;
        feed.title = "Tank War";
        feed.mediaExtraInfo.put("request_id", "f-1");
        TTAdSdk.putAd("feed", feed);
        manager.displayByteFeed(activity, "feed", "{}", printing("feed"));
        idle();

        TTFullScreenVideoAd fullScreen = new TTFullScreenVideoAd();
        TTAdSdk.putAd("full", fullScreen);
        manager.displayByteFullScreenVideo(activity, "full", "{}", printing("full-screen video"));
        idle();
        System.out.println("full-screen video: played to the end, then closed");
        // complete and close call the interaction listener at once rather than posting, so their
        // results print without another idle.
        fullScreen.complete();
        fullScreen.close();

        TTRewardVideoAd reward = new TTRewardVideoAd(10, "coins");
        TTAdSdk.putAd("reward", reward);
        manager.displayByteRewardVideo(activity, "reward", "{}", printing("reward video"));
        idle();
        System.out.println("reward video: played to the end, then closed");
        reward.complete();
        reward.close();

        CSJSplashAd splash = new CSJSplashAd(new TextView(activity));
        TTAdSdk.putAd("splash", splash);
        manager.displayByteSplash(activity, "splash", "{}", printing("splash"));
        idle();
        System.out.println("splash: the user skips it");
        splash.skip();

        manager.displayByteRewardVideo(activity, "no-such-slot", "{}", printing("reward video, no ad"));
        idle();
    }
}
