package com.adsdk.mobilead;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ta.sdk.openadsdk.TTAdDislike;
import cn.ta.sdk.openadsdk.TTFeedAd;
import cn.ta.sdk.openadsdk.TTImage;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Base renderer for feed ads. A subclass inflates a layout, assigns the shared view fields, then
 * calls bindAdViews, which reads those fields.
 */
public abstract class BaseFeedAdView {
    protected Context context;

    /**
     * The constructor takes an Activity, so the casts of context to Activity below always hold.
     */
    public BaseFeedAdView(Activity context) {
        this.context = context;
    }

    /**
     * 加载布局并绑定广告数据，返回广告视图.
     */
    public abstract View createView(ViewGroup container, TTFeedAd ad, AdContext adContext, AbstractAd abstractAd, boolean gvNativeExpress);

    /**
     * All view fields must be set before this runs. rectButtonView gets a listener whenever the
     * dislike view is absent or template mode is on.
     */
    protected final void bindAdViews(View convertView,
            List<View> clickViews,
            TTFeedAd ad,
            AdContext adContext,
            AbstractAd abstractAd,
            boolean gvNativeExpress) {
        // The dislike dialog may be null. Then no callback is set, and tapping the dislike or
        // border button does nothing.
        TTAdDislike dislike = ad.getDislikeDialog((Activity) context);
        if (dislike != null) {
            ad.getDislikeDialog((Activity) context).setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Any dislike choice closes the ad here, while LiveFeedAdView closes only when
                    // enforce is true.
                    adContext.onAdClosed();
                    abstractAd.onAdClosed();
                }

                @Override
                public void onCancel() {

                }

            });
        }

        //非模板样式且有dislike标识时由其弹出dislike对话框，否则由边框按钮弹出
        View clickView;
        View.OnClickListener onClickListener;
        // A non-template layout with a dislike view uses that view. Otherwise the border button
        // opens the dialog.
        if (!gvNativeExpress && dislikeView != null) {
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
        // The whole item is the second click list, and the creative button is in both creative
        // lists.
        List<View> clickViews1 = new ArrayList<>();
        clickViews1.add(convertView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(creativeButton);
        List<View> extraCreativeViews = new ArrayList<>();
        extraCreativeViews.add(creativeButton);
        ad.registerViewForInteraction((ViewGroup) convertView, clickViews, clickViews1, creativeViews, extraCreativeViews, dislikeView, adContext);

        // This runs after registerViewForInteraction, so the dislike view stays unclickable in
        // template mode.
        if (gvNativeExpress) {
            if (dislikeView != null) {
                dislikeView.setClickable(false);
            }
        }

        titleView.setText(ad.getTitle());//标题
        descView.setText(ad.getDescription());//描述
        sourceView.setText(ad.getSource() == null ? "广告来源" : ad.getSource());//显示来源
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            //显示logo
            Picasso.with(context).load(icon.getImageUrl()).into(iconView);
        }
        //根据交互类型设置creativeButton
        Button creativeButton = this.creativeButton;
        // Types 2 and 3 show "查看详情", 5 shows "立即拨打", and 4 keeps the layout's text. Any other type
        // hides the button.
        switch (ad.getInteractionType()) {
            case 4: {
                //下载类广告
                if (context instanceof Activity) {
                    ad.setActivityForDownloadApp((Activity) context);
                }
                creativeButton.setVisibility(View.VISIBLE);

            }
            break;
            case 5: {
                //拨打电话类广告
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("立即拨打");

            }
            break;
            case 3:
            case 2: {
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("查看详情");

            }
            break;
            default:
                creativeButton.setVisibility(View.GONE);
        }
    }

    TextView titleView;//标题
    TextView descView;//描述
    TextView sourceView;//广告来源
    ImageView iconView;//logo
    View dislikeView;//dislike标识
    View closeZoneView;//关闭区域
    View rectButtonView;//边框按钮
    Button creativeButton;//创意（行为）按钮
}
