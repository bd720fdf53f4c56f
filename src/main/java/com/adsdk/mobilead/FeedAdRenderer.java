/*
 * Builds the view for a feed ad with a title, source, description, icon, three images and buttons,
 * using one shared renderer per Activity. getInstance returns the held instance, or replaces it
 * when a different Activity is passed. createView inflates the layout and stores the views it
 * finds in the base class's fields. It then hands them to bindAdViews with the three images as
 * click views, and loads the first three images through Picasso.
 */
package com.adsdk.mobilead;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ta.sdk.openadsdk.R;
import cn.ta.sdk.openadsdk.TTFeedAd;
import cn.ta.sdk.openadsdk.TTImage;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A single instance per process, built anew when a call passes another Activity.
 */
public class FeedAdRenderer extends BaseFeedAdView {
    private static FeedAdRenderer instance;

    public static FeedAdRenderer getInstance(Activity activity) {
        // The Activity is compared by reference and checked again inside the lock, so a thread
        // that waited on the lock keeps the instance another thread just built.
        if (instance == null || instance.context != activity) {
            synchronized (FeedAdRenderer.class) {
                if (instance == null || instance.context != activity) {
                    instance = new FeedAdRenderer(activity);
                }
            }
        }
        return instance;
    }

    private FeedAdRenderer(Activity activity) {
        super(activity);
    }

    @Override
    public final View createView(final ViewGroup container, final TTFeedAd ad, final AdContext adContext, final AbstractAd abstractAd, final boolean gvExpress) {
        // attachToRoot is false, so the inflated view is not added to container here.
        View feedView = LayoutInflater.from(context)
                .inflate(R.layout.listitem_ad_group_pic, container, false);

        // These fields belong to the shared instance, so each call replaces the views that an
        // earlier call stored.
        titleView = feedView.findViewById(R.id.tv_listitem_ad_title);

        sourceView = feedView.findViewById(R.id.tv_listitem_ad_source);

        descView = feedView.findViewById(R.id.tv_listitem_ad_desc);

        ImageView imageView1 = feedView.findViewById(R.id.iv_listitem_image1);

        ImageView imageView2 = feedView.findViewById(R.id.iv_listitem_image2);

        ImageView imageView3 = feedView.findViewById(R.id.iv_listitem_image3);

        iconView = feedView.findViewById(R.id.iv_listitem_icon);

        dislikeView = feedView.findViewById(R.id.iv_listitem_dislike);

        creativeButton = feedView.findViewById(R.id.btn_listitem_creative);

        rectButtonView = feedView.findViewById(R.id.rctBtn);

        ArrayList<View> clickViews = new ArrayList<>();

        clickViews.add(imageView1);

        clickViews.add(imageView2);

        clickViews.add(imageView3);

        bindAdViews(feedView, clickViews, ad, adContext, abstractAd, gvExpress);

        // Images are loaded only when the list has at least three entries; with two, none are
        // loaded. A null or invalid image leaves its ImageView untouched.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            TTImage img1 = ad.getImageList().get(0);

            TTImage img2 = ad.getImageList().get(1);

            TTImage img3 = ad.getImageList().get(2);

            if (img1 != null && img1.isValid()) {
                Picasso.with(context).load(img1.getImageUrl()).into(imageView1);
            }

            if (img2 != null && img2.isValid()) {
                Picasso.with(context).load(img2.getImageUrl()).into(imageView2);
            }

            if (img3 != null && img3.isValid()) {
                Picasso.with(context).load(img3.getImageUrl()).into(imageView3);
            }
        }

        return feedView;
    }
}
