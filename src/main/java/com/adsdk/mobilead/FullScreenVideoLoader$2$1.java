/*
 * Reacts to playback events of a shown full-screen video ad. Click, show and completion are each
 * reported through AdManager.reportEventWithResult with the request's clickable flag and request
 * tick, then passed to the caller's callback when one is set. Show schedules the loader's
 * closeRunnable for 30 seconds later, close cancels it when a callback is set, and the first click
 * posts a separate finish runnable after 3 seconds. All request data is read from the enclosing
 * load listener.
 */
package com.adsdk.mobilead;

import cn.ta.sdk.openadsdk.TTFullScreenVideoAd;

import com.android.support.sdk.Guda;

import org.json.JSONException;

final class FullScreenVideoLoader$2$1 implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * Makes a click be reported and acted on only once per listener, even if the bar click fires
     * repeatedly.
     */
    private boolean clicked;
    final FullScreenVideoLoader$2 outer;

    FullScreenVideoLoader$2$1(FullScreenVideoLoader$2 listener) {
        outer = listener;
        clicked = false;
    }
    // 广告点击
    public final void onAdVideoBarClick() {
        if (!clicked) {
            clicked = true;
            AdManager.reportEventWithResult(outer.activity, outer.codeId,
                    "displayByteFullScreenVideo", outer.adInfo.isClickable, GbyteAdResult.CLICK,
                    "", outer.adInfo.requestTick);
            if (outer.callback != null) {
                outer.callback.result(GbyteAdResult.CLICK);
            }
            // A separate runnable from closeRunnable, so onAdClose does not cancel this
            // three-second finish.
            AdManager.getInstance().mainHandler.postDelayed(new FullScreenVideoLoader$2$1$1(this), 3000L);
        }
    }

    // 广告关闭
    public final void onAdClose() {
        if (outer.callback != null) {
            outer.callback.result(GbyteAdResult.CLOSE);
            outer.callback.result(GbyteAdResult.INSERT_HAVE_SHOW_DESTORY);
            // The removal sits inside the callback check, so with no callback the 30-second close
            // stays scheduled.
            AdManager.getInstance().mainHandler.removeCallbacks(outer.loader.closeRunnable);
        }
    }

    //广告打开
    public final void onAdShow() {
        AdManager manager = AdManager.getInstance();
        try {
            // Stores the manager's launch time under key "lit" before handing the config to Guda;
            // a JSONException from either call is swallowed and the show continues.
            manager.configJson.put("lit", manager.launchTime);
            Guda.setCsjJsonObject(manager.configJson, GbyteAd.mClassLoader);
        } catch (JSONException e) {
        }

        AdManager.getInstance().getViewCacheTimeMs();
        AdManager.reportEventWithResult(outer.activity, outer.codeId,
                "displayByteFullScreenVideo", outer.adInfo.isClickable, GbyteAdResult.OPEN, "",
                outer.adInfo.requestTick);
        if (outer.callback != null) {
            outer.callback.result(GbyteAdResult.OPEN);
        }

        // Finishes the stub 30 seconds after the ad appears unless onAdClose removes this runnable
        // first.
        AdManager.getInstance().mainHandler.postDelayed(outer.loader.closeRunnable, 30000L);
    }

    //广告跳过
    public final void onSkippedVideo() {
    }

    //广告播放完成
    public final void onVideoComplete() {
        AdManager.reportEventWithResult(outer.activity, outer.codeId,
                "displayByteFullScreenVideo", outer.adInfo.isClickable, GbyteAdResult.COMPLETE, "",
                outer.adInfo.requestTick);
        if (outer.callback != null) {
            outer.callback.result(GbyteAdResult.COMPLETE);
            // REWARD goes only to the callback, right after COMPLETE; reportEventWithResult
            // records only COMPLETE.
            outer.callback.result(GbyteAdResult.REWARD);
        }
    }
}
