package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gu.ads.kuaishou.AdManager;
import com.gu.ads.kuaishou.NativeAdLoader;
import com.guks.KsAdCallBack;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The plug-in host's part for plug-in B: ads put into the SDK's stand-in, each load method called,
 * a user's action made, and every result printed as it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginBExample {
    /**
     * Gives each load its own label, so every printed result names its ad.
     */
    static KsAdCallBack printing(String name) {
        return result -> System.out.println(name + " -> " + result);
    }

    /**
     * Runs everything posted to the main looper so far, so the answers to the load just made print
     * before the user's action.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every field but materialType is fixed; both callers here pass 2.
     */
    static KsNativeAd nativeAd(int materialType) {
        KsNativeAd ad = new KsNativeAd();
        ad.appName = "Farm";
        ad.appPackageName = "com.example.farm";
        ad.materialType = materialType;
        ad.adDescription = "Grow your farm";
        return ad;
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = AdManager.getInstance();
        // The container goes into the activity's content, so views later put into it are attached
        // to a window.
        FrameLayout container = new FrameLayout(activity);
        // Both -1 values are MATCH_PARENT, so the container fills the content area.
        activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));

        KsAdSDK.putAd(1001, nativeAd(2));
        manager.loadNativeAd(container, activity, new AdManager.AdSlot2("1001", false, 5000), printing("native ad"));
        idle();
        System.out.println("native ad: the user taps it");
        // The container was empty before the load, so child 0 is the first view the native load
        // added.
        container.getChildAt(0).performClick();

        KsAdSDK.putAd(1002, nativeAd(2));
        // A fresh NativeAdLoader loads into the same container the manager used.
        new NativeAdLoader().loadNativeAd2(container, activity, new AdManager.AdSlot2("1002", false, 5000), printing("loadNativeAd2"));
        idle();

        KsRewardVideoAd reward = new KsRewardVideoAd();
        KsAdSDK.putAd(2001, reward);
        manager.loadRewardVideo(activity, new AdManager.AdSlot2("2001", false, 0), printing("reward video"));
        idle();
        System.out.println("reward video: rewarded, then the page closed");
        // Marks the reward as earned, then closes the page, in that order, after the load's
        // answers have already run.
        reward.verifyReward();
        reward.dismiss();

        KsFullScreenVideoAd fullScreen = new KsFullScreenVideoAd(true);
        KsAdSDK.putAd(3001, fullScreen);
        manager.loadFullScreenVideo(activity, new AdManager.AdSlot2("3001", false, 0), printing("full-screen video"));
        idle();
        System.out.println("full-screen video: the user taps it");
        fullScreen.click();

        KsAdSDK.putAd(4001, new KsInterstitialAd(2));
        manager.loadInterstitial(activity, new AdManager.AdSlot2("4001", false, 5000), printing("interstitial"));
        idle();
        // Read straight after the idle, so it shows whatever the interstitial load had stored by
        // then.
        System.out.println("interstitial: show time handed on " + manager.otherAdJson);

        KsSplashScreenAd splash = new KsSplashScreenAd();
        KsAdSDK.putAd(5001, splash);
        manager.loadSplash(activity, new AdManager.AdSlot2("5001", false, 0), printing("splash"));
        idle();
        System.out.println("splash: the user skips it");
        splash.skip();

        // Nothing was put under 9999, so this shows what a request without an ad answers.
        manager.loadRewardVideo(activity, new AdManager.AdSlot2("9999", false, 0), printing("reward video, no ad"));
        idle();
    }
}
