/*
 * Base class for ad-type subclasses that carries one ad request from setup to outcome. init stores
 * the context and posts a six-second timeout on a main-looper handler. reportAd passes that same
 * handler to Guda.reportAd. The handler's handleMessage reads a JSON config string, applies it to
 * the flags, and then either reports a shield result or calls the subclass's loadAd. Each outcome
 * method (error, click, open, shield, blocked) cancels the pending timeout, reports a numeric
 * event through reportEvent, and gives a GbyteAdResult to the callback, while subclasses supply
 * loadAd and onAdClosed.
 */
package com.adsdk.mobilead;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ta.sdk.openadsdk.TTAdDislike;
import cn.ta.sdk.openadsdk.TTNativeExpressAd;

import com.android.support.sdk.Guda;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractAd {

    public AdManager adManager;
    public Activity activity;
    public ViewGroup container;
    public GbyteAdCallback callback;
    public AdConfig adInfo;
    public String adName;
    public String placementId;
    public boolean screenOn;
    public boolean isWhite;
    public boolean adEnabled;
    public boolean ccaEnabled;
    public boolean fsCloseEnabled;
    public boolean ctiEnabled;
    public boolean fcseEnabled;
    public boolean muteVideo;

    /**
     * Set by reportAd and read by the click, shield and blocked handlers to record the package
     * name; those steps are skipped while it is null.
     */
    protected AdData adData;
    /**
     * retryLoad compares adInfo.poolCount minus this value against 2.
     */
    protected int baseTime;
    /**
     * Read from the "refreshIn" config key, and 0 when the key is absent or the JSON fails to
     * parse.
     */
    long refreshInterval;
    /**
     * Package names seen in click, shield or blocked outcomes; reportAd marks an ad "isClicked"
     * when its package is already in this set.
     */
    protected HashSet<String> clickedPackages = new HashSet<>();
    /**
     * Filled on the first getLayoutParams call and reused afterwards, so a later orientation
     * change does not resize it.
     */
    FrameLayout.LayoutParams layoutParams;
    FrameLayout.LayoutParams closeParams;
    /**
     * URLs already reported by handleOpen; a repeated URL is reported with event code 88 instead
     * of OPEN.
     */
    private ArrayList<String> openedUrls = new ArrayList<>();
    /**
     * Posted by init with a 6000 ms delay; it fires a TIME_OUT report and callback unless an
     * outcome method removes it first through cancelTimeout.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            AbstractAd.this.reportEvent(activity, GbyteAdResult.TIME_OUT.ordinal(), "", adInfo);
            AbstractAd.this.callback.result(GbyteAdResult.TIME_OUT);
        }
    };
    // Receives the server config for this ad, then either blocks or loads it
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            // If the string is not valid JSON, applyConfig falls back to its default flags, so the
            // ad still loads.
            String json = (String) message.obj;
            parseConfig(json);
            // A config with "isad" other than 1 skips loading, and handleShield reports SHIELD
            // instead.
            if (!adEnabled) {
                handleShield(adInfo);
                return;
            }
            // Exceptions from a subclass's loadAd are swallowed here, so the timeout task stays
            // posted and can still report TIME_OUT.
            try {
                loadAd();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Only stores the manager and type name; init must run before any report or outcome method,
     * since they read activity, adInfo and callback.
     */
    public AbstractAd(AdManager adManager, String adName) {
        this.adManager = adManager;
        this.adName = adName;
    }

    /**
     * Records whether the screen is interactive at this moment. isInteractive exists from
     * KITKAT_WATCH (API 20), so older versions use isScreenOn.
     */
    public void init(Activity activity, String placementId, AdConfig adInfo, ViewGroup container, GbyteAdCallback callback, boolean isWhite) {
        this.activity = activity;
        this.placementId = placementId;
        this.adInfo = adInfo;
        this.container = container;
        this.callback = callback;
        this.isWhite = isWhite;
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            screenOn = powerManager.isInteractive();
        } else {
            screenOn = powerManager.isScreenOn();
        }
        // Starts the six-second deadline that each outcome method stops through cancelTimeout.
        handler.postDelayed(timeoutTask, 6000L);
    }

    // Cancels the pending timeout
    protected final void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    // Parses the JSON config, falling back to defaults on error
    private static void applyConfig(AbstractAd target, String json) {
        try {
            JSONObject root = new JSONObject(json);
            target.adEnabled = root.optInt("isad", 1) == 1;
            target.fsCloseEnabled = root.optInt("fsclose", 0) == 1;
            target.ccaEnabled = root.optInt("cca", 1) == 1;
            target.ctiEnabled = root.optInt("cti", 0) == 1;
            target.refreshInterval = root.optLong("refreshIn", 0L);
            target.fcseEnabled = root.optInt("fcse", 0) == 1;
            target.muteVideo = root.optInt("mv", 0) == 1;
        } catch (Exception e) {
            target.adEnabled = true;
            target.fsCloseEnabled = false;
            target.ccaEnabled = true;
            target.ctiEnabled = false;
            target.fcseEnabled = false;
            target.refreshInterval = 0L;
            target.muteVideo = false;
        }
        // Only ads with a non-empty paidId push a nonzero interval into the shared AdManager. For
        // example, "refreshIn":30 with a paidId set makes AdManager.refreshInterval 30.
        if (!TextUtils.isEmpty(target.adInfo.paidId) && target.refreshInterval != 0L) {
            AdManager.getInstance().refreshInterval = target.refreshInterval;
        }
    }

    // Instance: parse config
    private void parseConfig(String json) {
        applyConfig(this, json);
    }

    protected abstract void loadAd();

    /**
     * When adConfig.isBackKeyEnabled is set, SHIELD, code 77 and TIME_OUT events are dropped
     * before any payload is built. Otherwise adType, adid, event, msg and reqTick go as a JSON
     * string to Guda.udata, and any Throwable is swallowed so a reporting failure never reaches
     * the caller.
     */
    public final void reportEvent(Context ctx, int eventCode, String message, AdConfig adConfig) {
        if (adConfig.isBackKeyEnabled) {
            if (eventCode == GbyteAdResult.SHIELD.ordinal() || eventCode == 77) {
                return;
            }
            if (eventCode == GbyteAdResult.TIME_OUT.ordinal()) {
                return;
            }
        }
        try {
            JSONObject eventJson = new JSONObject();
            eventJson.put("adType", adName);
            eventJson.put("adid", adConfig.adSource);
            eventJson.put("event", eventCode);
            eventJson.put("msg", message);
            eventJson.put("reqTick", adConfig.requestTick);
            Guda.udata(ctx, eventJson.toString(), null, GbyteAd.mClassLoader);
        } catch (Throwable e) {
        }
    }

    /**
     * Error code 40016 bumps a per-adSource counter in AdManager. The first occurrence stores 0
     * and the second stores 1, so the count trails the occurrences by one. Every code then cancels
     * the timeout, reports ERROR with the code as message, and sends ERROR to the callback.
     */
    public final void handleError(int errorCode, AdConfig adConfig) {
        if (errorCode == 40016) {
            if (!AdManager.getInstance().requestCounts.containsKey(adConfig.adSource)) {
                AdManager.getInstance().requestCounts.put(adConfig.adSource, 0);
            } else {
                int cnt = AdManager.getInstance().requestCounts.get(adConfig.adSource);
                AdManager.getInstance().requestCounts.put(adConfig.adSource, ++cnt);
            }
        }
        cancelTimeout();
        reportEvent(activity, GbyteAdResult.ERROR.ordinal(), String.valueOf(errorCode), adConfig);
        callback.result(GbyteAdResult.ERROR);
    }

    /**
     * Keeps adData for the later click and shield handlers and hands this object's handler to
     * Guda.reportAd along with the ad's details. isClicked is true when the package name is empty
     * or already in clickedPackages. READY_AD reaches the callback even if building the JSON
     * fails.
     */
    public final void reportAd(Activity activity, AdData adData) {
        this.adData = adData;
        try {
            JSONObject adJson = new JSONObject();
            adJson.put("appName", adData.title);
            adJson.put("adPkgName", adData.packageName);
            adJson.put("reqTick", adInfo.requestTick);
            adJson.put("adType", adData.interactionType);
            adJson.put("adName", adName);
            adJson.put("isWhite", isWhite);
            adJson.put("adId", adInfo.adSource);
            // cmve is present only for handled ads and omitted otherwise.
            if (adData.handled) {
                adJson.put("cmve", 1);
            }
            if (TextUtils.isEmpty(adData.packageName) || clickedPackages.contains(adData.packageName)) {
                adJson.put("isClicked", true);
            } else {
                adJson.put("isClicked", false);
            }
            Guda.reportAd(activity, adJson, handler, GbyteAd.mClassLoader);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.result(GbyteAdResult.READY_AD);
    }

    /**
     * Returns true, after cancelling the timeout and reporting event 30, when poolCount minus
     * baseTime is below 2; for example, poolCount 3 and baseTime 2 gives 1, so it returns true.
     * Otherwise it returns false with no side effects.
     */
    protected final boolean retryLoad(AdConfig adConfig) {
        if (adInfo.poolCount - baseTime < 2) {
            cancelTimeout();
            reportEvent(activity, 30, "", adConfig);
            return true;
        }
        return false;
    }

    /**
     * Same reporting as timeoutTask, but against the given config instead of adInfo.
     */
    private void onTimeout(AdConfig adConfig) {
        reportEvent(activity, GbyteAdResult.TIME_OUT.ordinal(), "", adConfig);
        callback.result(GbyteAdResult.TIME_OUT);
    }

    /**
     * Matches handleClick(adConfig, true) except that it reports event code 40 rather than the
     * CLICK ordinal.
     */
    private void processClick(AdConfig adConfig) {
        cancelTimeout();
        reportEvent(activity, 40, "", adConfig);
        callback.result(GbyteAdResult.CLICK);
        if (adData != null) {
            clickedPackages.add(adData.packageName);
            // PackageStore is told about the package only when openAppFlag is positive.
            if (adInfo.openAppFlag > 0L) {
                PackageStore.recordUninstalledPackage(activity, adData.packageName);
            }
        }
        adManager.returnToApp(activity, adInfo.returnTime);
        onAdClosed();
    }

    /**
     * Delegates to handleClick with closeAfter true, so the ad is closed after the click is
     * recorded.
     */
    private void onAdClick(AdConfig adConfig) {
        handleClick(adConfig, true);
    }

    /**
     * Built once and cached: a 24x24 pixel box at the top right with 30-pixel top and right
     * margins.
     */
    private FrameLayout.LayoutParams getCloseParams() {
        if (closeParams != null) {
            return closeParams;
        }
        closeParams = new FrameLayout.LayoutParams(24, 24);
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeParams.setMargins(0, 30, 30, 0);
        return closeParams;
    }

    /**
     * Reports the SHIELD ordinal, while handleBlocked reports code 77; both give SHIELD to the
     * callback.
     */
    private void handleShield(AdConfig adConfig) {
        cancelTimeout();
        reportEvent(activity, GbyteAdResult.SHIELD.ordinal(), "", adConfig);
        callback.result(GbyteAdResult.SHIELD);
        if (adData != null) {
            clickedPackages.add(adData.packageName);
        }
    }

    /**
     * Returns new params on each call: wrap-content size, right gravity, and a 5-pixel margin on
     * every side.
     */
    private static FrameLayout.LayoutParams createCornerParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        lp.setMargins(5, 5, 5, 5);
        return lp;
    }

    /**
     * Gives the callback the same outcome as handleShield, but reportEvent drops the code 77
     * report when isBackKeyEnabled is set.
     */
    protected final void handleBlocked(AdConfig adConfig) {
        cancelTimeout();
        // event code 77 = blocked/shielded
        reportEvent(activity, 77, "", adConfig);
        callback.result(GbyteAdResult.SHIELD);
        if (adData != null) {
            clickedPackages.add(adData.packageName);
        }
    }

    /**
     * A bold 18sp "X" label marked not clickable, so it does not take taps itself.
     */
    private View createCloseButton() {
        TextView closeBtn = new TextView(activity);
        closeBtn.setClickable(false);
        closeBtn.setTextSize(18.0f);
        closeBtn.setText("X");
        closeBtn.setTypeface(Typeface.DEFAULT_BOLD);
        return closeBtn;
    }

    /**
     * Any dislike reason the user selects closes the ad through onAdClosed; showing or cancelling
     * the dialog does nothing.
     */
    public final void setDislikeCallback(TTNativeExpressAd expressAd) {
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String reason, boolean enforce) {
                AbstractAd.this.onAdClosed();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public abstract void onAdClosed();

    /**
     * The event is reported in both branches; sendResult only decides whether the callback also
     * hears OPEN.
     */
    public final void handleOpen(AdConfig adConfig, String url, boolean sendResult) {
        cancelTimeout();
        if (openedUrls.contains(url)) {
            // duplicate open event
            reportEvent(activity, 88, url, adConfig);
        } else {
            openedUrls.add(url);
            reportEvent(activity, GbyteAdResult.OPEN.ordinal(), "", adConfig);
        }
        if (sendResult) {
            callback.result(GbyteAdResult.OPEN);
        }
    }

    /**
     * Cancels the timeout, reports CLICK, remembers the package, calls returnToApp with the
     * config's returnTime, and closes the ad only when closeAfter is true.
     */
    public final void handleClick(AdConfig adConfig, boolean closeAfter) {
        cancelTimeout();
        reportEvent(activity, GbyteAdResult.CLICK.ordinal(), "", adConfig);
        callback.result(GbyteAdResult.CLICK);
        if (adData != null) {
            clickedPackages.add(adData.packageName);
            if (adInfo.openAppFlag > 0L) {
                PackageStore.recordUninstalledPackage(activity, adData.packageName);
            }
        }
        adManager.returnToApp(activity, adInfo.returnTime);
        if (closeAfter) {
            onAdClosed();
        }
    }

    /**
     * Computed once and cached. In portrait the size is dims[0] by dims[0]/7.2, so 1080 gives
     * 1080x150. In landscape it is 90% of dims[1] by dims[1]/7.2, so 1920 gives 1728x267.
     */
    public final FrameLayout.LayoutParams getLayoutParams() {
        if (layoutParams != null) {
            return layoutParams;
        }
        // Any orientation other than landscape, including undefined, is treated as portrait.
        boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        int[] dims = AppUtils.getScreenSize(activity);
        if (portrait) {
            layoutParams = new FrameLayout.LayoutParams(dims[0], Math.round(dims[0] / 7.2f));
        } else {
            layoutParams = new FrameLayout.LayoutParams((int) (dims[1] * 0.9d), Math.round(dims[1] / 7.2f));
        }
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

}
