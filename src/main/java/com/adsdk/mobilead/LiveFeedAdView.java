package com.adsdk.mobilead;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ta.sdk.openadsdk.R;
import cn.ta.sdk.openadsdk.TTAdDislike;
import cn.ta.sdk.openadsdk.TTFeedAd;
import cn.ta.sdk.openadsdk.TTImage;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Live-stream feed ad with fan and watch counts. The ad's own view is placed in the video area.
 */
public class LiveFeedAdView extends BaseFeedAdView {

    private LiveFeedAdView(Activity context) {
        super(context);
    }

    private static LiveFeedAdView instance;

    /**
     * A call with another activity builds a new instance, so views are made in the caller's
     * activity.
     * Each createView overwrites the shared view fields.
     */
    public static LiveFeedAdView getInstance(Activity activity) {
        if (instance == null || instance.context != activity) {
            synchronized (LiveFeedAdView.class) {
                if (instance == null || instance.context != activity) {
                    instance = new LiveFeedAdView(activity);
                }
            }
        }
        return instance;
    }

    //绑定dislike、点击区域与广告数据
    private void bindLiveAdViews(View convertView, List<View> clickViews, TTFeedAd ad, AdContext adContext, AbstractAd abstractAd, boolean gvExpress) {
        TTAdDislike dislike = ad.getDislikeDialog((Activity) context);
        if (dislike != null) {
            ad.getDislikeDialog((Activity) context).setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Closing happens only when the choice is enforced, and a plain selection
                    // leaves the ad in place.
                    if (enforce) {
                        adContext.onAdClosed();
                        abstractAd.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }

            });
        }
        View clickView;
        View.OnClickListener onClickListener;
        if (!gvExpress && dislikeView != null) {//注册叉号的点击事件
            clickView = dislikeView;
            onClickListener = v -> {
                if (dislike != null) {
                    dislike.showDislikeDialog();
                }
            };
        } else {
            clickView = rectButtonView;
            onClickListener = v -> {
                if (dislike != null) {
                    dislike.showDislikeDialog();
                }
            };
        }
        clickView.setOnClickListener(onClickListener);
        List<View> clickViews1 = new ArrayList<>();
        clickViews1.add(convertView);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(creativeButton);
        ad.registerViewForInteraction((ViewGroup) convertView, clickViews, clickViews1, creativeViewList, dislikeView, adContext);
        titleView.setText(ad.getTitle());//标题
        descView.setText(ad.getDescription());//描述
        sourceView.setText(ad.getSource() == null ? "广告来源" : ad.getSource());
        TTImage icon = ad.getIcon();
        // The icon loads without an isValid check, unlike bindAdViews.
        if (icon != null) {
            Picasso.with(context).load(icon.getImageUrl()).into(iconView);
        }
        if (gvExpress && dislikeView != null) {
            dislikeView.setClickable(false);
        }
    }

    @Override
    public View createView(ViewGroup parent, TTFeedAd ad, AdContext adContext, AbstractAd abstractAd, boolean gvExpress) {
        //加载布局文件，装配广告视图
        View convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_vertical_live, parent, false);
        titleView = convertView.findViewById(R.id.feed_live_feed_title);//标题
        descView = convertView.findViewById(R.id.feed_live_feed_desc);//描述
        sourceView = convertView.findViewById(R.id.feed_live_feed_logo_desc);//广告来源
        FrameLayout videoContainer = convertView.findViewById(R.id.feed_live_feed_video);//视频区域
        iconView = convertView.findViewById(R.id.feed_live_feed_avatar);//logo
        dislikeView = convertView.findViewById(R.id.feed_live_feed_close);//dislike标识
        closeZoneView = convertView.findViewById(R.id.closeZone);//关闭区域
        rectButtonView = convertView.findViewById(R.id.rctBtn);//边框按钮
        creativeButton = convertView.findViewById(R.id.feed_live_btn);//创意按钮
        TextView fansCount = convertView.findViewById(R.id.feed_live_feed_fans);//粉丝数量
        TextView watchCount = convertView.findViewById(R.id.feed_live_feed_watch);//观看数量
        ImageView adImage = convertView.findViewById(R.id.feed_live_ad_img);//广告图片
        ImageView floatImg = convertView.findViewById(R.id.feed_live_feed_logo);//广告logo
        //可点击视图列表
        List<View> clickViews = new ArrayList<>();
        clickViews.add(videoContainer);
        floatImg.setImageBitmap(ad.getAdLogo());//展示广告logo
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(creativeButton);

        // Each count must be stored as an Integer for the casts below.
        Map<String, Object> mediaExtraInfo = ad.getMediaExtraInfo();
        //数量为负时隐藏对应视图，超过一万时以"w"为单位显示
        if (fansCount != null && mediaExtraInfo != null) {
            // A negative count hides both the count text and adImage, so either count can hide the
            // shared image.
            int followerCount = (int) mediaExtraInfo.get("live_author_follower_count");
            if (followerCount < 0) {
                fansCount.setVisibility(View.INVISIBLE);
                adImage.setVisibility(View.INVISIBLE);
            } else {
                // Counts above 10000 are shown in units of "w": 25000 gives "粉丝 2.5w", 12345 gives
                // "1.2345w", and exactly 10000 stays "10000".
                fansCount.setText(String.format("粉丝 %s", followerCount > 10000 ? (followerCount / 10000f + "w") : String.valueOf(followerCount)));
            }
        }
        if (watchCount != null && mediaExtraInfo != null) {
            int viewerCount = (int) mediaExtraInfo.get("live_watch_count");
            if (viewerCount < 0) {
                watchCount.setVisibility(View.INVISIBLE);
                adImage.setVisibility(View.INVISIBLE);
            } else {
                watchCount.setText(String.format("观看 %s", viewerCount > 10000 ? (viewerCount / 10000f + "w") : String.valueOf(viewerCount)));
            }
        }
        //绑定dislike
        TTAdDislike dislike = ad.getDislikeDialog((Activity) context);
        if (dislike != null) {
            ad.getDislikeDialog((Activity) context).setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (enforce) {
                        adContext.onAdClosed();
                        abstractAd.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }

            });
        }
        View clickView;
        View.OnClickListener onClickListener;
        // In template mode, or without a close view, the border button opens the dialog, so rctBtn
        // must exist then.
        if (!gvExpress && dislikeView != null) {//注册叉号的点击事件
            clickView = dislikeView;
            onClickListener = v -> {
                if (dislike != null) {
                    dislike.showDislikeDialog();
                }
            };
        } else {
            clickView = rectButtonView;
            onClickListener = v -> {
                if (dislike != null) {
                    dislike.showDislikeDialog();
                }
            };
        }
        clickView.setOnClickListener(onClickListener);
        //创建可点击视图列表
        List<View> clickViews1 = new ArrayList<>();
        clickViews1.add(convertView);
        // The click and creative lists above must be built before this call.
        ad.registerViewForInteraction((ViewGroup) convertView, clickViews, clickViews1, creativeViewList, dislikeView, adContext);
        //绑定数据
        titleView.setText(ad.getTitle());//标题
        descView.setText(ad.getDescription());//描述
        //显示来源
        sourceView.setText(ad.getSource() == null ? "广告来源" : ad.getSource());
        TTImage icon = ad.getIcon();
        if (icon != null) {
            //展示logo
            Picasso.with(context).load(icon.getImageUrl()).into(iconView);
        }
        // Set after registration so the close view stays unclickable in template mode.
        if (gvExpress && dislikeView != null) {
            dislikeView.setClickable(false);
        }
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
