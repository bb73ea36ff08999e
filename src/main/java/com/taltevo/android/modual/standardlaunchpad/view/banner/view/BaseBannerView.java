package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;
import com.taltevo.rest.promotion.banner.BannerDTO;

import java.util.List;

/** How a banner widget shows its banners (one class per style, see ViewStyleMapping). */
public abstract class BaseBannerView {

    protected Activity mActivity;
    protected LayoutInflater mInflater;
    /** The widget's settings (ratio, auto scroll, dots), may be null. */
    protected Banners mConfig;
    protected LaunchPadTitleViewController mLaunchPadTitleViewController;
    protected List<BannerDTO> mBanners;
    protected int mWidgetCornersRadius;
    private boolean mFirstIndex;

    public BaseBannerView(Activity activity, LayoutInflater inflater, Banners config, LaunchPadTitleViewController titleViewController) {
        mActivity = activity;
        mInflater = inflater;
        mConfig = config;
        mLaunchPadTitleViewController = titleViewController;
    }

    public abstract View getView();

    public abstract void bindData(List<BannerDTO> banners);

    public void setWidgetCornersRadius(int widgetCornersRadius) {
        mWidgetCornersRadius = widgetCornersRadius;
    }

    public boolean isUnifiedSettingWidgetCorner() {
        return true;
    }

    /** Whether the banner is the first widget of the launch pad (under the toolbar). */
    public boolean isFirstIndex() {
        return mFirstIndex;
    }

    public void setFirstIndex(boolean firstIndex) {
        mFirstIndex = firstIndex;
    }

    public void onDestroy() {
    }
}
