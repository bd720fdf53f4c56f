package com.adsdk.mobilead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ta.sdk.openadsdk.TTRewardVideoAd;

import com.android.support.sdk.Guda;
import com.gu.util.FullScreenDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The plug-in's start: the host calls a display method with the activity, the ad's code id, its
 * options as JSON (the names of AdConfig's fields) and a callback for the results.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Laid over the activity; holds the banner container and the feed container. */
    public FrameLayout rootView;
    private FrameLayout bannerContainer;
    private FrameLayout feedContainer;
    /** Counts error 40016 per ad source. */
    public final Map<String, Integer> requestCounts = new HashMap<>();
    public boolean isShowingVideo;
    public boolean videoPlaying;
    public volatile TTRewardVideoAd rewardVideoAd;
    public JSONObject configJson = new JSONObject();
    public final long launchTime = System.currentTimeMillis();
    public long refreshInterval;

    private Activity fullScreenActivity;
    private Activity rewardActivity;
    private final FullScreenVideoLoader fullScreenVideoLoader = new FullScreenVideoLoader(this);
    private final RewardVideoLoader rewardVideoLoader = new RewardVideoLoader(this);
    private final SplashAdLoader splashAdLoader = new SplashAdLoader(this);

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void displayByteBanner(Activity activity, String adSource, String options, GbyteAdCallback callback) {
        AdConfig config = new AdConfig(adSource, options);
        attachRootView(activity);
        new BannerAdLoader(this).init(activity, adSource, config, bannerContainer, callback, config.isClickable);
    }

    public void displayByteFeed(Activity activity, String adSource, String options, GbyteAdCallback callback) {
        AdConfig config = new AdConfig(adSource, options);
        attachRootView(activity);
        new ByteFeedDialogAd(this).init(activity, adSource, config, feedContainer, callback, config.isClickable);
    }

    public void displayByteFullScreenVideo(Activity activity, String adSource, String options, GbyteAdCallback callback) {
        fullScreenActivity = activity;
        fullScreenVideoLoader.requestFullScreenVideo(activity, adSource, new AdConfig(adSource, options), callback);
    }

    public void displayByteRewardVideo(Activity activity, String adSource, String options, GbyteAdCallback callback) {
        rewardActivity = activity;
        rewardVideoLoader.loadRewardVideo(activity, adSource, new AdConfig(adSource, options), callback);
    }

    public void displayByteSplash(Activity activity, String adSource, String options, GbyteAdCallback callback) {
        splashAdLoader.loadSplash(activity, new AdConfig(adSource, options), callback);
    }

    private void attachRootView(Activity activity) {
        if (rootView != null && rootView.getContext() == activity) {
            return;
        }
        rootView = new FrameLayout(activity);
        bannerContainer = new FrameLayout(activity);
        feedContainer = new FrameLayout(activity);
        rootView.addView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(feedContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The width asked of an ad: the screen's width in pixels. */
    public static int getAdWidth(Context context) {
        return AppUtils.getScreenSize(context)[0];
    }

    public int parseAdSeq(AdConfig config) {
        return config.poolCount;
    }

    public String resolveSlotId(AdConfig config) {
        return config.adSource;
    }

    /** Clears the banner container, before a new banner and when one closes. */
    public void clearBanner() {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
    }

    /** Sends one event to the host, in the form AbstractAd.reportEvent sends it. */
    public static void reportEventWithResult(Context context, String adSource, String adType, boolean isClickable, GbyteAdResult result, String message, long requestTick) {
        try {
            JSONObject eventJson = new JSONObject();
            eventJson.put("adType", adType);
            eventJson.put("adid", adSource);
            eventJson.put("event", result.ordinal());
            eventJson.put("msg", message);
            eventJson.put("reqTick", requestTick);
            Guda.udata(context, eventJson.toString(), null, GbyteAd.mClassLoader);
        } catch (Throwable e) {
        }
    }

    /** Reports a click. */
    public static void reportEvent(Context context, String adSource, String adType, boolean isClickable, String message, long requestTick) {
        reportEventWithResult(context, adSource, adType, isClickable, GbyteAdResult.CLICK, message, requestTick);
    }

    public void reportShowVideo(boolean showing) {
        isShowingVideo = showing;
    }

    /** After returnTime ms, brings the app back to the front when it is not there. */
    public void returnToApp(final Activity activity, long returnTime) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isAppInForeground(activity)) {
                    AppUtils.bringAppToFront(activity);
                }
            }
        }, returnTime);
    }

    public void resetContainerFeed() {
        if (feedContainer != null) {
            feedContainer.removeAllViews();
            feedContainer.setVisibility(View.VISIBLE);
        }
    }

    public void resetDialogFeed() {
        FullScreenDialogUtil.getInstance().closeClickableDialog();
        resetContainerFeed();
    }

    /** The feed now shows in the dialog, so the inline container is hidden. */
    public void onDialogFeedShown() {
        feedContainer.setVisibility(View.GONE);
    }

    public void finishFullScreenStub() {
        if (fullScreenActivity != null) {
            fullScreenActivity.finish();
        }
    }

    public void finishRewardStub() {
        if (rewardActivity != null) {
            rewardActivity.finish();
        }
    }

    /** Lays the host's window layout over the activity, once. */
    public void addWindowLayout(Activity activity, View windowLayout) {
        if (windowLayout != null && windowLayout.getParent() == null) {
            activity.addContentView(windowLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
