package com.gu.ads.kuaishou;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bb.sdk.R;

import com.android.support.sdk.Guda;
import com.guks.KsAd;
import com.guks.KsAdCallBack;
import com.guks.KsAdResult;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the load listeners share: the request, the results handed to the host, and the host's
 * config reply, which closes the ad (isad=0) or shows it, full-screen with mv=1.
 */
public abstract class AbstractKsAd {
    public AdManager.AdSlot2 slot;
    public Activity activity;
    public KsAdCallBack callback;
    public boolean fullScreenMode;

    // Receives the host's config for this ad, then either closes or shows it
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                JSONObject config = new JSONObject((String) message.obj);
                if (config.optInt("isad", 1) == 0) {
                    closeAd();
                    return;
                }
                fullScreenMode = config.optInt("mv", 0) == 1;
            } catch (Exception e) {
                fullScreenMode = false;
            }
            showAd();
        }
    };

    public AbstractKsAd(AdManager.AdSlot2 slot, KsAdCallBack callback, Activity activity) {
        this.slot = slot;
        this.callback = callback;
        this.activity = activity;
    }

    public abstract void showAd();

    public void closeAd() {
        AdManager.getInstance().reset();
    }

    public void onError(int code, String msg) {
        fail(msg);
    }

    public final void fail(String msg) {
        callback.result(KsAdResult.ERROR);
    }

    public final void onAdOpen() {
        callback.result(KsAdResult.OPEN);
    }

    public final void onDismiss() {
        callback.result(KsAdResult.CLICK);
        closeAd();
    }

    public final void onFinish() {
        onDismiss();
    }

    public final void onReward() {
        callback.result(KsAdResult.REWARD);
    }

    public final void reportAd(AdInfo info) {
        try {
            JSONObject adJson = new JSONObject();
            adJson.put("appName", info.appName);
            adJson.put("adPkgName", info.packageName);
            adJson.put("adType", info.adType);
            adJson.put("adId", slot.slotId);
            if (info.enabled) {
                adJson.put("cmve", 1);
            }
            Guda.reportAd(activity, adJson, handler, KsAd.mClassLoader);
        } catch (JSONException e) {
            if (SdkBuildInfo.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    public final AdInfo parseAdInfo(AdTemplate template) {
        AdInfo info = new AdInfo(template.appPackageName, template.appName, template.interactionType);
        info.enabled = true;
        return info;
    }

    /**
     * Fills the layout's title, button, ad mark and close view from the ad, and registers the view
     * with the ad: a click dismisses the ad, a show in banner mode opens it.
     */
    public final void bindAdView(KsNativeAd ad, View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(ad.getAdDescription());
        ((TextView) view.findViewById(R.id.btn_install)).setText(ad.getActionDescription());
        ((TextView) view.findViewById(R.id.tv_ad_mark_text)).setText(ad.getAdSource());
        if (!TextUtils.isEmpty(ad.getAdSourceLogoUrl())) {
            Picasso.with(activity).load(ad.getAdSourceLogoUrl()).into((ImageView) view.findViewById(R.id.iv_ad_mark_logo));
        }
        View closeView = view.findViewById(R.id.close1);
        if (closeView == null) {
            closeView = view.findViewById(R.id.closeTv);
        }
        closeView.setOnClickListener(v -> closeAd());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        clickViews.add(view.findViewById(R.id.btn_install));
        ad.registerViewForInteraction((ViewGroup) view, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View clicked, KsNativeAd nativeAd) {
                onDismiss();
            }

            @Override
            public void onAdShow(KsNativeAd nativeAd) {
                // The full-screen dialog's loader reports OPEN itself.
                if (!fullScreenMode) {
                    onAdOpen();
                }
            }
        });
    }
}
