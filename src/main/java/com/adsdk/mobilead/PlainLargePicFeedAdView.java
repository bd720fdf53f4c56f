package com.adsdk.mobilead;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ta.sdk.openadsdk.R;
import cn.ta.sdk.openadsdk.TTFeedAd;
import cn.ta.sdk.openadsdk.TTImage;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Large-image feed ad without the floating ad logo bitmap.
 */
public class PlainLargePicFeedAdView extends BaseFeedAdView {

    private PlainLargePicFeedAdView(Activity context) {
        super(context);
    }

    private static PlainLargePicFeedAdView instance;

    /**
     * A call with another activity builds a new instance, so views are made in the caller's
     * activity.
     * Each createView overwrites the shared view fields.
     */
    public static PlainLargePicFeedAdView getInstance(Activity activity) {
        if (instance == null || instance.context != activity) {
            synchronized (PlainLargePicFeedAdView.class) {
                if (instance == null || instance.context != activity) {
                    instance = new PlainLargePicFeedAdView(activity);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_pic_landscape, parent, false);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_pic, parent, false);
        }
        titleView = convertView.findViewById(R.id.tv_listitem_ad_title);//标题
        sourceView = convertView.findViewById(R.id.tv_listitem_ad_source);//广告来源
        descView = convertView.findViewById(R.id.tv_listitem_ad_desc);//描述
        closeZoneView = convertView.findViewById(R.id.closeZone);//关闭区域
        rectButtonView = convertView.findViewById(R.id.rctBtn);//边框按钮
        ImageView imgView = convertView.findViewById(R.id.iv_listitem_image);//图片区域
        iconView = convertView.findViewById(R.id.iv_listitem_icon);//logo
        dislikeView = convertView.findViewById(R.id.iv_listitem_dislike);//dislike标识
        creativeButton = convertView.findViewById(R.id.btn_listitem_creative);//创意按钮
        //创建可点击视图列表
        List<View> clickViews = new ArrayList<>();
        clickViews.add(imgView);
        // This must follow the findViewById calls above, since bindAdViews reads those fields.
        bindAdViews(convertView, clickViews, ad, adContext, abstractAd, gvExpress);
        //绑定数据
        List<TTImage> imageList = ad.getImageList();
        // Only the first image is shown. A null, empty or invalid list leaves the image view
        // unchanged.
        if (imageList != null && !imageList.isEmpty()) {
            TTImage image = imageList.get(0);
            if (image != null && image.isValid()) {
                Picasso.with(context).load(image.getImageUrl()).into(imgView);
            }
        }
        return convertView;
    }

}
