package com.gu.ads.kuaishou;

import static com.guks.KsAdResult.CLICK;
import static com.guks.KsAdResult.ERROR;
import static com.guks.KsAdResult.OPEN;
import static com.guks.KsAdResult.READY_AD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bb.sdk.R;

import com.android.support.sdk.Guda;
import com.gu.util.FullScreenDialogUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The native ad, through AdManager.loadNativeAd and NativeAdLoader.loadNativeAd2. */
public class NativeAdTest extends PluginBTestBase {
    private KsNativeAd putNative(long id, int materialType) {
        KsNativeAd ad = new KsNativeAd();
        ad.appName = "Farm";
        ad.appPackageName = "com.example.farm";
        ad.interactionType = 1;
        ad.materialType = materialType;
        ad.adDescription = "Grow your farm";
        ad.actionDescription = "Install";
        ad.videoView = new View(activity);
        KsAdSDK.putAd(id, ad);
        return ad;
    }

    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        return container;
    }

    @Test
    public void nativeImageAdShowsBannerSizedSevenPointTwoToOne() throws Exception {
        putNative(101, 2);
        FrameLayout container = container();
        manager.loadNativeAd(container, activity, slot(101), callback);
        idle();
        JSONObject reported = Guda.reportedAds.get(0);
        assertEquals("Farm", reported.getString("appName"));
        assertEquals("com.example.farm", reported.getString("adPkgName"));
        View banner = container.getChildAt(0);
        assertNotNull(banner.findViewById(R.id.iv_image));
        assertEquals("Grow your farm", ((TextView) banner.findViewById(R.id.tv_title)).getText().toString());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, banner.getLayoutParams().width);
        assertEquals(Math.round(width / 7.2f), banner.getLayoutParams().height);
        banner.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList(READY_AD, OPEN, CLICK), results);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeBannerIsNineTenthsOfTheHeightWide() {
        putNative(102, 1);
        FrameLayout container = container();
        new NativeAdLoader().loadNativeAd2(container, activity, slot(102), callback);
        idle();
        View banner = container.getChildAt(0);
        assertNotNull(banner.findViewById(R.id.fl_video_container));
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals((int) (height * 0.9), banner.getLayoutParams().width);
        assertEquals(Math.round(height / 7.2f), banner.getLayoutParams().height);
        assertEquals(Arrays.asList(READY_AD, OPEN), results);
        banner.findViewById(R.id.close1).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void unknownMaterialTypeFails() {
        putNative(103, 9);
        putNative(104, 9);
        FrameLayout container = container();
        manager.loadNativeAd(container, activity, slot(103), callback);
        new NativeAdLoader().loadNativeAd2(container, activity, slot(104), callback);
        idle();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList(READY_AD, READY_AD, ERROR, ERROR), results);
    }

    @Test
    public void fullScreenNativeOpensOnceAndClosesAfterCloseDelayOrOnTheCloseView() {
        System.setProperty("guda.config", "{\"mv\":1}");
        putNative(105, 1);
        manager.loadNativeAd(container(), activity, slot(105), callback);
        idle();
        assertTrue(FullScreenDialogUtil.getInstance().mDialog.isShowing());
        assertNotNull(FullScreenDialogUtil.getInstance().mDialog.findViewById(R.id.closeTv));
        assertEquals(Arrays.asList(READY_AD, OPEN), results);
        idleFor(4900);
        assertTrue(FullScreenDialogUtil.getInstance().mDialog.isShowing());
        idleFor(100);
        assertFalse(FullScreenDialogUtil.getInstance().mDialog.isShowing());
        putNative(107, 2);
        manager.loadNativeAd(container(), activity, slot(107), callback);
        idle();
        FullScreenDialogUtil.getInstance().mDialog.findViewById(R.id.closeTv).performClick();
        assertFalse(FullScreenDialogUtil.getInstance().mDialog.isShowing());
    }

    @Test
    public void loadNativeAd2InFullScreenModeOpensItsBannerAndClosesItOnTheCloseView() {
        System.setProperty("guda.config", "{\"mv\":1}");
        putNative(108, 2);
        FrameLayout container = container();
        new NativeAdLoader().loadNativeAd2(container, activity, slot(108), callback);
        idle();
        assertEquals(Arrays.asList(READY_AD, OPEN), results);
        container.getChildAt(0).findViewById(R.id.close1).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void configWithIsadZeroShowsNothing() {
        System.setProperty("guda.config", "{\"isad\":0}");
        putNative(106, 2);
        FrameLayout container = container();
        manager.loadNativeAd(container, activity, slot(106), callback);
        idle();
        assertEquals(0, container.getChildCount());
        assertEquals(Collections.singletonList(READY_AD), results);
    }
}
