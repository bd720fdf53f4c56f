package com.adsdk.mobilead;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ta.sdk.openadsdk.R;
import cn.ta.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Large-video feed ad. The ad's own video view is placed in the container after layout.
 */
public class LargeVideoFeedAdView extends BaseFeedAdView {

    private LargeVideoFeedAdView(Activity context) {
        super(context);
    }

    private static LargeVideoFeedAdView instance;

    /**
     * A call with another activity builds a new instance, so views are made in the caller's
     * activity.
     * Each createView overwrites the shared view fields.
     */
    public static LargeVideoFeedAdView getInstance(Activity activity) {
        if (instance == null || instance.context != activity) {
            synchronized (LargeVideoFeedAdView.class) {
                if (instance == null || instance.context != activity) {
                    instance = new LargeVideoFeedAdView(activity);
                }
            }
        }
        return instance;
    }

    @Override
    public View createView(ViewGroup parent, TTFeedAd ad, AdContext adContext, AbstractAd abstractAd, boolean gvExpress) {
        View convertView;
        //加载布局文件，装配广告视图
        if (gvExpress && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_video_landscape, parent, false);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_video, parent, false);
        }
        titleView = convertView.findViewById(R.id.tv_listitem_ad_title);//标题
        descView = convertView.findViewById(R.id.tv_listitem_ad_desc);//描述
        sourceView = convertView.findViewById(R.id.tv_listitem_ad_source);//广告来源
        FrameLayout videoContainer = convertView.findViewById(R.id.iv_listitem_video);//视频区域
        iconView = convertView.findViewById(R.id.iv_listitem_icon);//logo
        dislikeView = convertView.findViewById(R.id.iv_listitem_dislike);//dislike标识
        closeZoneView = convertView.findViewById(R.id.closeZone);//关闭区域
        rectButtonView = convertView.findViewById(R.id.rctBtn);//边框按钮
        creativeButton = convertView.findViewById(R.id.btn_listitem_creative);//创意（行为）按钮
        ImageView floatImg = convertView.findViewById(R.id.img_logo);//广告logo
        //创建可点击视图列表
        List<View> clickViews = new ArrayList<>();
        // The video container is the direct click view. bindAdViews adds the whole item as a
        // separate list.
        clickViews.add(videoContainer);
        floatImg.setImageBitmap(ad.getAdLogo());//展示广告logo
        bindAdViews(convertView, clickViews, ad, adContext, abstractAd, gvExpress);
        //绑定广告模块到视频区域。
        if (videoContainer != null) {
            // Deferred to the UI queue so it runs after the item view is attached.
            videoContainer.post(() -> {
                View adView = ad.getAdView();
                //如果返回的view不为空且没有父view,则需要添加
                if (adView != null && adView.getParent() == null) {
                    videoContainer.removeAllViews();
                    videoContainer.addView(adView);
                }
            });
        }
        return convertView;
    }

}
