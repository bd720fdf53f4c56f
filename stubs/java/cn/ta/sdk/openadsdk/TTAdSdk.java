package cn.ta.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK that plug-in A calls (outside code). It serves only what an example or
 * a test put in for a code id with putAd: an ad, served once, or a CSJAdError, answered as the
 * load's error. Any other code id is answered with a no-fill error. Answers come on the main
 * looper, as the SDK's do.
 */
public final class TTAdSdk {
    static final int NO_FILL = 20001;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Object> ADS = new HashMap<>();
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static synchronized void putAd(String codeId, Object adOrError) {
        ADS.put(codeId, adOrError);
    }

    static synchronized Object takeAd(String codeId) {
        return ADS.remove(codeId);
    }

    /** Posts shown once the view is first attached to a window: the SDK's show report. */
    static void onShown(View view, final Runnable shown) {
        if (view.isAttachedToWindow()) {
            MAIN.post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
